/*
 * Join screen for one match, whose key comes from the "Match Key" entry of the match-data
 * preferences. Two child listeners keep the numbers current. The match node supplies the title,
 * the entry fee and the player counts into EntryFee, PlayerJoin and PlayerNeed. The users node
 * supplies Bal from the child keyed by the stored email without "@gmail.com". Both listeners apply
 * updates only when the stored root URL matches and VpnDetection reports no VPN. The Join button
 * checks for room first and the balance second, then writes the reduced balance to the user and
 * adds the user and a raised join count to the match before going back.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public class ShuvoJoinActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private TextView Title;
	private TextView Fee;
	private TextView Players;
	private TextView Balance;
	private TextView Join;
	
	private String Key = "";
	/**
	 * Bal, EntryFee and both counts start at 0 and hold the last values the listeners parsed;
	 * until match data arrives, PlayerJoin 0 >= PlayerNeed 0, so Join reports "Match Full".
	 */
	private double Bal = 0;
	private double EntryFee = 0;
	private double PlayerJoin = 0;
	private double PlayerNeed = 0;
	/**
	 * Fresh maps are built for each join, so updateChildren sends only the listed fields and
	 * leaves the user's and match's other fields as they are.
	 */
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private HashMap<String, Object> MATCH = new HashMap<>();
	
	private SharedPreferences SHUVO_MATCH_DATA;
	private SharedPreferences SHUVO_SECURITY;
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference("Shuvo_FreeFire69x ");
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	private DatabaseReference Shuvo_Users = _firebase.getReference("Atlas_Users69x ");
	private ChildEventListener _Shuvo_Users_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shuvo_join);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Title = findViewById(R.id.Title);
		Fee = findViewById(R.id.Fee);
		Players = findViewById(R.id.Players);
		Balance = findViewById(R.id.Balance);
		Join = findViewById(R.id.Join);
		SHUVO_MATCH_DATA = getSharedPreferences("SHUVO_MATCH_DATA", Activity.MODE_PRIVATE);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The room check comes first: with 48 of 48 joined, the balance is never looked
				// at.
				if (PlayerJoin >= PlayerNeed) {
					SketchwareUtil.showMessage(getApplicationContext(), "Match Full");
				}
				else {
					// An equal balance is enough: balance 20 and fee 20 passes and leaves 0.
					if (Bal < EntryFee) {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Balance");
					}
					else {
						SHUVO_USERS = new HashMap<>();
						// Stored as a whole-number string; the cast truncates, so 50.5 - 20 = 30.5
						// is written as "30".
						SHUVO_USERS.put("Balance", String.valueOf((long)(Bal - EntryFee)));
						Shuvo_Users.child(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
						MATCH = new HashMap<>();
						// The user's key becomes a child of the match with the value "TRUE",
						// recording who joined.
						MATCH.put(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""), "TRUE");
						// Counted from the last value seen, so 5 is written as "6".
						MATCH.put("Player Join", String.valueOf((long)(PlayerJoin + 1)));
						Shuvo_FreeFire.child(Key).updateChildren(MATCH);
						SketchwareUtil.showMessage(getApplicationContext(), "Joined Successfully");
						// Leaves through onBackPressed, so after joining the user lands on the
						// same screen Back leads to.
						onBackPressed();
					}
				}
			}
		});
		
		_Shuvo_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals(Key)) {
					if (_childValue.containsKey("Title")) {
						Title.setText(_childValue.get("Title").toString());
					}
					if (_childValue.containsKey("Entry Fee")) {
						// Parsed from toString, so the fee may be stored either as a number or as
						// a numeric string.
						EntryFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
						Fee.setText("Entry Fee: ".concat(_childValue.get("Entry Fee").toString()).concat(" TK"));
					}
					if (_childValue.containsKey("Player Join") && _childValue.containsKey("Player Need")) {
						// Both counts are kept as doubles only for the room check on Join.
						PlayerJoin = Double.parseDouble(_childValue.get("Player Join").toString());
						PlayerNeed = Double.parseDouble(_childValue.get("Player Need").toString());
						Players.setText("Players: ".concat(_childValue.get("Player Join").toString()).concat("/").concat(_childValue.get("Player Need").toString()));
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_FreeFire.addChildEventListener(_Shuvo_FreeFire_child_listener);
		
		_Shuvo_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Only the child whose key equals the stored email without "@gmail.com" is used,
				// so Bal is the signed-in user's balance.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Balance")) {
						Bal = Double.parseDouble(_childValue.get("Balance").toString());
						Balance.setText("Balance: ".concat(_childValue.get("Balance").toString()).concat(" TK"));
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_Users.addChildEventListener(_Shuvo_Users_child_listener);
	}
	
	private void initializeLogic() {
		// The key comes from preferences, not from the intent that started this screen.
		Key = SHUVO_MATCH_DATA.getString("Match Key", "");
	}
	
	@Override
	public void onBackPressed() {
		// Back starts the same activity the home screen opens for a match type and finishes this
		// screen.
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoFreefireActivity.class);
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
}
