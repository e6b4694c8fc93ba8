/*
 * Shows the signed-in user's balance and winnings from the users node, and opens the money screen
 * for deposits or withdrawals. The child listener uses only the child keyed by the stored email
 * without "@gmail.com", and only when the stored root URL matches and VpnDetection reports no VPN.
 * Both stored values come from the home screen, because this screen writes no preferences itself.
 * Each money button puts its extras on the shared Intent, and then _Money sets the class, starts
 * the screen and finishes this one. Back reopens home with Type "ME", so the ME section is shown.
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

public class ShuvoWalletActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private TextView Balance;
	private TextView Winning;
	private TextView AddMoney;
	private TextView Manual;
	private TextView Withdraw;
	
	private SharedPreferences SHUVO_SECURITY;
	/**
	 * A shared Intent: the extras a button puts on it are still there when _Money starts it, and
	 * onBackPressed adds "Type" "ME" to this same Intent.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private DatabaseReference Shuvo_Users = _firebase.getReference("Atlas_Users69x ");
	private ChildEventListener _Shuvo_Users_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shuvo_wallet);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Balance = findViewById(R.id.Balance);
		Winning = findViewById(R.id.Winning);
		AddMoney = findViewById(R.id.AddMoney);
		Manual = findViewById(R.id.Manual);
		Withdraw = findViewById(R.id.Withdraw);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		
		// ShuvoMoneyActivity knows by "Add Money" or "Withdraw" = "FROM WALLET" (its success paths)
		// and by "FROM WALLET" (its back button) that it goes back here.
		AddMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.putExtra("Type", "DEPOSIT");
				SHUVO_NEW_ACTIVITY.putExtra("Add Type", "Auto");
				SHUVO_NEW_ACTIVITY.putExtra("Add Money", "FROM WALLET");
				SHUVO_NEW_ACTIVITY.putExtra("FROM WALLET", "Add Money");
				_Money();
			}
		});
		
		Manual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.putExtra("Type", "DEPOSIT");
				SHUVO_NEW_ACTIVITY.putExtra("Add Type", "Manual");
				SHUVO_NEW_ACTIVITY.putExtra("Add Money", "FROM WALLET");
				SHUVO_NEW_ACTIVITY.putExtra("FROM WALLET", "Add Money");
				_Money();
			}
		});
		
		Withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A withdrawal sends no "Add Type"; only deposits say whether they are Auto or
				// Manual.
				SHUVO_NEW_ACTIVITY.putExtra("Type", "WITHDRAW");
				SHUVO_NEW_ACTIVITY.putExtra("Withdraw", "FROM WALLET");
				SHUVO_NEW_ACTIVITY.putExtra("FROM WALLET", "Withdraw");
				_Money();
			}
		});
		
		_Shuvo_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// Existing users arrive through onChildAdded, so the current balance shows when
				// the screen opens, not only after a change.
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""))) {
					// Values are shown as stored, so Balance 30 gives "Balance: 30 TK"; a missing
					// field keeps its previous text.
					if (_childValue.containsKey("Balance")) {
						Balance.setText("Balance: ".concat(_childValue.get("Balance").toString()).concat(" TK"));
					}
					if (_childValue.containsKey("Winning")) {
						Winning.setText("Winning: ".concat(_childValue.get("Winning").toString()).concat(" TK"));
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
	
	@Override
	public void onBackPressed() {
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
		// This extra makes the home screen's initializeLogic show the ME section instead of PLAY.
		SHUVO_NEW_ACTIVITY.putExtra("Type", "ME");
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
	
	public void _Money() {
		// The class is set here, after the button's extras, so all three buttons share the same
		// start and transition code.
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoMoneyActivity.class);
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}
}
