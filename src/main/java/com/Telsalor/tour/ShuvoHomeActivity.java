/*
 * Home screen with a PLAY and a ME section switched by two tabs, plus buttons that open the other
 * screens through one shared Intent. Its initializeLogic stores the database root URL and the
 * signed-in user's email in preferences, under keys built at run time; the other screens compare
 * against these before they use any database update. A child listener on the match node keeps
 * MatchTypes, a map from match key to match type. After each change it rewrites six YES/NO flags
 * saying which match types currently have a match. Choosing a match type stores it in the
 * match-type preferences before the next screen is opened.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public class ShuvoHomeActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private LinearLayout PlayBG;
	private LinearLayout MeBG;
	private TextView BrMatch;
	private TextView CsMatch;
	private TextView LwMatch;
	private TextView VsMatch;
	private TextView LudoMatch;
	private TextView FreeMatch;
	private TextView Rules;
	private TextView Wallet;
	private TextView AddMoney;
	private TextView Manual;
	private TextView Withdraw;
	private TextView Play;
	private TextView Me;
	
	/**
	 * Maps a match key to its "Match Type" string, only for matches whose Position is "Match"; it
	 * is filled solely by listener events and lasts as long as this activity.
	 */
	private HashMap<String, Object> MatchTypes = new HashMap<>();
	
	private SharedPreferences SHUVO_SECURITY;
	private SharedPreferences SHUVO_NO_MATCH_FOUND;
	private SharedPreferences SHUVO_MATCH_TYPE;
	/**
	 * One Intent reused by every button; each handler sets its class and extras just before _Open
	 * starts it.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference("Shuvo_FreeFire69x ");
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shuvo_home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		PlayBG = findViewById(R.id.PlayBG);
		MeBG = findViewById(R.id.MeBG);
		BrMatch = findViewById(R.id.BrMatch);
		CsMatch = findViewById(R.id.CsMatch);
		LwMatch = findViewById(R.id.LwMatch);
		VsMatch = findViewById(R.id.VsMatch);
		LudoMatch = findViewById(R.id.LudoMatch);
		FreeMatch = findViewById(R.id.FreeMatch);
		Rules = findViewById(R.id.Rules);
		Wallet = findViewById(R.id.Wallet);
		AddMoney = findViewById(R.id.AddMoney);
		Manual = findViewById(R.id.Manual);
		Withdraw = findViewById(R.id.Withdraw);
		Play = findViewById(R.id.Play);
		Me = findViewById(R.id.Me);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		SHUVO_NO_MATCH_FOUND = getSharedPreferences("SHUVO_NO_MATCH_FOUND", Activity.MODE_PRIVATE);
		SHUVO_MATCH_TYPE = getSharedPreferences("SHUVO_MATCH_TYPE", Activity.MODE_PRIVATE);
		
		Play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Section("PLAY");
			}
		});
		
		Me.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_Section("ME");
			}
		});
		
		// Each of the six match buttons passes the exact type string that the flags in
		// _MatchChanged and the details screen's rules lookup compare against.
		BrMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("BR MATCH");
			}
		});
		
		CsMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("Clash Squad");
			}
		});
		
		LwMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("LONE WOLF");
			}
		});
		
		VsMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("CS 2 VS 2");
			}
		});
		
		LudoMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("Ludo");
			}
		});
		
		FreeMatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_MatchType("Free Match");
			}
		});
		
		Rules.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), RulesXamimActivity.class);
				_Open();
			}
		});
		
		Wallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
				_Open();
			}
		});
		
		AddMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoMoneyActivity.class);
				// "Add Type" tells the money screen whether the deposit is Auto or Manual; the
				// withdraw button sends only "Type".
				SHUVO_NEW_ACTIVITY.putExtra("Type", "DEPOSIT");
				SHUVO_NEW_ACTIVITY.putExtra("Add Type", "Auto");
				_Open();
			}
		});
		
		Manual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoMoneyActivity.class);
				SHUVO_NEW_ACTIVITY.putExtra("Type", "DEPOSIT");
				SHUVO_NEW_ACTIVITY.putExtra("Add Type", "Manual");
				_Open();
			}
		});
		
		Withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoMoneyActivity.class);
				SHUVO_NEW_ACTIVITY.putExtra("Type", "WITHDRAW");
				_Open();
			}
		});
		
		_Shuvo_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// Initial children arrive through onChildAdded, so routing them to onChildChanged
				// fills MatchTypes from the matches that already exist.
				onChildChanged(_param1, _param2);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				_MatchChanged(_param1.getKey(), _param1.getValue(_ind));
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				// Passing null makes _MatchChanged drop the key and recompute the flags.
				_MatchChanged(_param1.getKey(), null);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_FreeFire.addChildEventListener(_Shuvo_FreeFire_child_listener);
	}
	
	private void initializeLogic() {
		// The listeners' checks compare the current root URL against this stored value, so no
		// event passes them until this has been written; commit writes synchronously.
		SHUVO_SECURITY.edit().putString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), FirebaseDatabase.getInstance().getReference().toString()).commit();
		SHUVO_SECURITY.edit().putString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), FirebaseAuth.getInstance().getCurrentUser().getEmail()).commit();
		// The money screen comes back here with "Withdraw" after a request made from the ME section.
		if ("ME".equals(getIntent().getStringExtra("Type")) || getIntent().hasExtra("Withdraw")) {
			_Section("ME");
		}
		else {
			// Any other start, including one with no extras, shows PLAY.
			_Section("PLAY");
		}
	}
	
	public void _Section(final String _type) {
		// Only "PLAY" and "ME" are handled; any other value hides both sections and draws both
		// tabs as unselected. The selected tab is purple with white text, and the other tab has
		// these colours swapped.
		PlayBG.setVisibility(_type.equals("PLAY") ? View.VISIBLE : View.GONE);
		MeBG.setVisibility(_type.equals("ME") ? View.VISIBLE : View.GONE);
		Play.setBackgroundColor(Color.parseColor(_type.equals("PLAY") ? "#673AB7" : "#FFFFFF"));
		Play.setTextColor(Color.parseColor(_type.equals("PLAY") ? "#FFFFFF" : "#673AB7"));
		Me.setBackgroundColor(Color.parseColor(_type.equals("ME") ? "#673AB7" : "#FFFFFF"));
		Me.setTextColor(Color.parseColor(_type.equals("ME") ? "#FFFFFF" : "#673AB7"));
	}
	
	public void _MatchType(final String _type) {
		// commit finishes the write before the next screen is started.
		SHUVO_MATCH_TYPE.edit().putString("Type", _type).commit();
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoFreefireActivity.class);
		_Open();
	}
	
	/**
	 * Finishing removes home from the back stack, so the screens it opens start it again
	 * explicitly on back, as the wallet screen does.
	 */
	public void _Open() {
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}
	
	/** Keeps each match's type (null once it is gone) and sets the six found flags from them. */
	public void _MatchChanged(final String _key, final HashMap<String, Object> _match) {
		// If the check fails, the event is dropped without touching MatchTypes, so the flags
		// reflect only the events that were accepted.
		if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), "")) && !VpnDetection.IsVpnConnected(getApplicationContext())) {
			// A match counts only if it has "Match Type" and its Position is exactly "Match";
			// otherwise its key is removed, so a match whose Position changes drops out just as a
			// deleted one does.
			if (_match != null && _match.containsKey("Match Type") && "Match".equals(_match.get("Position"))) {
				MatchTypes.put(_key, _match.get("Match Type").toString());
			}
			else {
				MatchTypes.remove(_key);
			}
			// All six flags are rebuilt on each event from the whole map, not just from the
			// changed match: with two "Ludo" matches, removing one leaves LUDO FOUND at YES, and
			// removing both sets it to NO.
			SHUVO_NO_MATCH_FOUND.edit()
			.putString("BR FOUND", MatchTypes.containsValue("BR MATCH") ? "YES" : "NO")
			.putString("CS FOUND", MatchTypes.containsValue("Clash Squad") ? "YES" : "NO")
			.putString("LW FOUND", MatchTypes.containsValue("LONE WOLF") ? "YES" : "NO")
			.putString("2 VS 2 FOUND", MatchTypes.containsValue("CS 2 VS 2") ? "YES" : "NO")
			.putString("LUDO FOUND", MatchTypes.containsValue("Ludo") ? "YES" : "NO")
			.putString("FREE MATCH FOUND", MatchTypes.containsValue("Free Match") ? "YES" : "NO")
			.commit();
		}
	}
}
