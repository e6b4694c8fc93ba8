/*
 * Shows one match's details and the rules text for its match type, filled live from two database
 * nodes. initializeLogic reads the match key and the rules type from the launching intent into Key
 * and RulesKey. The child listeners registered in initialize then copy fields only from the match
 * child whose key equals Key, and from the child keyed "Arena_Rules", where they take the field
 * named by RulesKey. Each update is applied only when the current database root URL equals the one
 * the home screen stored in preferences and VpnDetection.IsVpnConnected returns false.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class ShuvoDetailsActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private TextView Title;
	private TextView Time;
	private TextView Fee;
	private TextView Prize;
	private TextView Kill;
	private TextView Map;
	private TextView Version;
	private TextView Entry;
	private TextView Pool;
	private TextView Players;
	private TextView Rules;
	
	/**
	 * Empty until initializeLogic reads the "Match Key" extra; match children with any other key
	 * are ignored.
	 */
	private String Key = "";
	/**
	 * Names the field of the rules child to show; stays empty if the "Rules Type" extra matches
	 * none of the six types.
	 */
	private String RulesKey = "";
	
	private SharedPreferences SHUVO_SECURITY;
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference("Shuvo_FreeFire69x ");
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	private DatabaseReference Shuvo_Rules = _firebase.getReference("Arena_Rules69x ");
	private ChildEventListener _Shuvo_Rules_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shuvo_details);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Title = findViewById(R.id.Title);
		Time = findViewById(R.id.Time);
		Fee = findViewById(R.id.Fee);
		Prize = findViewById(R.id.Prize);
		Kill = findViewById(R.id.Kill);
		Map = findViewById(R.id.Map);
		Version = findViewById(R.id.Version);
		Entry = findViewById(R.id.Entry);
		Pool = findViewById(R.id.Pool);
		Players = findViewById(R.id.Players);
		Rules = findViewById(R.id.Rules);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		
		_Shuvo_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// Existing children arrive through onChildAdded, so routing them here fills the
				// screen on open, not only after a change.
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The preference key is built at run time from a byte array and holds the root URL
				// written by the home screen; if nothing was stored there, the comparison fails
				// and no field is filled.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals(Key)) {
					_Field(Title, _childValue, "Title", "", "");
					_Field(Time, _childValue, "Time", "Time: ", "");
					// Worked example: a match map with "Entry Fee" 20 gives the text "Entry Fee:
					// 20 TK".
					_Field(Fee, _childValue, "Entry Fee", "Entry Fee: ", " TK");
					_Field(Prize, _childValue, "Win Prize", "Win Prize: ", " TK");
					_Field(Kill, _childValue, "Per Kill", "Per Kill: ", " TK");
					_Field(Map, _childValue, "Play Map", "Map: ", "");
					_Field(Version, _childValue, "Version", "Version: ", "");
					_Field(Entry, _childValue, "Entry Type", "Entry Type: ", "");
					_Field(Pool, _childValue, "Prize Pool", "Prize Pool: ", "");
					// Both counts must be present: with Player Join 5 and Player Need 48 the text
					// is "Players: 5/48".
					if (_childValue.containsKey("Player Join") && _childValue.containsKey("Player Need")) {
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
		
		_Shuvo_Rules_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The same check as the match listener, but only the child keyed "Arena_Rules" is
				// used, whatever match is shown.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals("Arena_Rules")) {
					// RulesKey picks which rules text to show, for example "Cs Rules" for a "Clash
					// Squad" match; the value is shown with no label or unit.
					_Field(Rules, _childValue, RulesKey, "", "");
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
		Shuvo_Rules.addChildEventListener(_Shuvo_Rules_child_listener);
	}
	
	private void initializeLogic() {
		Key = getIntent().getStringExtra("Match Key");
		// The rules tabs' order: Br, Cs, Lw, Deal, Ludo, Free.
		String _type = getIntent().getStringExtra("Rules Type");
		// Each comparison is exact and case-sensitive, and the six strings are the same ones the
		// home screen stores as the chosen match type, so "LONE WOLF" and "Clash Squad" must keep
		// their spelling.
		if (_type.equals("BR MATCH")) {
			RulesKey = "Br Rules";
		}
		if (_type.equals("Clash Squad")) {
			RulesKey = "Cs Rules";
		}
		if (_type.equals("LONE WOLF")) {
			RulesKey = "Lw Rules";
		}
		if (_type.equals("CS 2 VS 2")) {
			RulesKey = "Deal Rules";
		}
		if (_type.equals("Ludo")) {
			RulesKey = "Ludo Rules";
		}
		if (_type.equals("Free Match")) {
			RulesKey = "Free Rules";
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back starts the same activity the home screen opens for a match type, with a left slide,
		// and finishes this one instead of popping the back stack.
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoFreefireActivity.class);
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
	
	/**
	 * Sets the text only when the key is present, so a missing field keeps whatever the view
	 * showed before; the value is rendered with toString, e.g. label "Version: " and value 2 give
	 * "Version: 2".
	 */
	public void _Field(final TextView _view, final HashMap<String, Object> _map, final String _key, final String _label, final String _unit) {
		if (_map.containsKey(_key)) {
			_view.setText(_label.concat(_map.get(_key).toString()).concat(_unit));
		}
	}
}
