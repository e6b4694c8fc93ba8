/*
 * Shows game rules text in six selectable tabs, loaded from a Firebase Realtime Database node and
 * kept current while the screen is open. onCreate binds the views, attaches child listeners to
 * three database references, then styles the tab strip with List1 selected. Tab clicks and the
 * rules listener share two pieces of state: the six cached strings Rules1 to Rules6 and the
 * selected index Tab. Whichever of them runs last decides what the Rules view shows. The header
 * image and the back key both open another activity and finish this one, and onDestroy detaches
 * every listener added in initialize.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RulesXamimActivity extends AppCompatActivity {
	
	/**
	 * Created along with the activity and cancelled in onDestroy. A cancelled Timer cannot
	 * schedule further tasks, so it must not be reused after that.
	 */
	private Timer _timer = new Timer();
	private ChildEventListener _Shuvo_FreeFire_child_listener;
	private ChildEventListener _Shuvo_Joiners_child_listener;
	private ChildEventListener _Shuvo_Rules_child_listener;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private LinearLayout BG;
	private LinearLayout ResultBG;
	private LinearLayout Bg24;
	private LinearLayout Result;
	private TextView Rules;
	private ImageView Img1;
	private ImageView imageview1;
	private TextView Tv10;
	private HorizontalScrollView Scroll2;
	private LinearLayout Bg25;
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private LinearLayout List4;
	private LinearLayout List5;
	private LinearLayout List6;
	private TextView Tv11;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv14;
	private TextView Tv15;
	private TextView Tv16;
	
	private double JoiningValue = 0;
	private String Xml = "";
	private double Limit = 0;
	/**
	 * Cached rules text for each tab, Rules1 for List1 through Rules6 for List6. Each starts
	 * empty, so a tab shows nothing until the rules listener stores text for it.
	 */
	private String Rules1 = "";
	private String Rules2 = "";
	private String Rules3 = "";
	private String Rules4 = "";
	private String Rules5 = "";
	private String Rules6 = "";
	/**
	 * Selected tab number, 1 to 6, matching List1 to List6. It starts at 1 to agree with the
	 * styling in initializeLogic. The rules listener indexes a six-element array with (int) Tab -
	 * 1, so a value outside 1..6 would throw ArrayIndexOutOfBoundsException.
	 */
	private double Tab = 1;
	
	private ArrayList<HashMap<String, Object>> JoinersView = new ArrayList<>(); 
	
	private RequestNetwork WiFi;
	/**
	 * Private SharedPreferences file. The rules listener reads one string from it and compares
	 * that string with the database root URL before it accepts any data.
	 */
	private SharedPreferences SHUVO_SECURITY;
	/**
	 * The paths passed to getReference are used exactly as written, with the final space included,
	 * so the database node names must match them character for character.
	 */
	private DatabaseReference Shuvo_FreeFire = _firebase.getReference("Arena_FreeFire69x "); 	
	private DatabaseReference Shuvo_Joiners = _firebase.getReference("Arena_Joiners69x "); 	
	private AlertDialog.Builder SHUVO_DIALOG;
	/**
	 * One Intent is reused by both navigation paths. setClass retargets it each time, and any
	 * extra put on it stays on the object.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private TimerTask SHUVO_TIMER;
	private DatabaseReference Shuvo_Rules = _firebase.getReference("Arena_Rules69x "); 
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// setContentView must come before initialize, because findViewById only finds views after
		// the layout is inflated.
		setContentView(R.layout.rules_xamim);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// initializeLogic runs after initialize, so List1 to List6 are already bound when their
		// backgrounds are set.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		ResultBG = findViewById(R.id.ResultBG);
		Bg24 = findViewById(R.id.Bg24);
		Result = findViewById(R.id.Result);
		Rules = findViewById(R.id.Rules);
		Img1 = findViewById(R.id.Img1);
		imageview1 = findViewById(R.id.imageview1);
		Tv10 = findViewById(R.id.Tv10);
		Scroll2 = findViewById(R.id.Scroll2);
		Bg25 = findViewById(R.id.Bg25);
		List1 = findViewById(R.id.List1);
		List2 = findViewById(R.id.List2);
		List3 = findViewById(R.id.List3);
		List4 = findViewById(R.id.List4);
		List5 = findViewById(R.id.List5);
		List6 = findViewById(R.id.List6);
		Tv11 = findViewById(R.id.Tv11);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		Tv14 = findViewById(R.id.Tv14);
		Tv15 = findViewById(R.id.Tv15);
		Tv16 = findViewById(R.id.Tv16);
		WiFi = new RequestNetwork(this);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		SHUVO_DIALOG = new AlertDialog.Builder(this);
		
		// Opens ShuvoFreefireActivity with a left-to-right slide and finishes this activity, so it
		// is not left beneath the new one on the back stack.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoFreefireActivity.class);
				startActivity(SHUVO_NEW_ACTIVITY);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				finish();
			}
		});
		
		// Every tab handler restyles all six tabs. This keeps exactly one tab yellow and the rest
		// grey. Rules shows whatever the rules listener last stored for that tab, and Tab keeps the
		// selected tab for the listener.
		List1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules1);
				Tab = 1;
				_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		// Same pattern as the List1 handler with index 2. Only the view that gets the yellow style
		// differs, so a seventh tab would need a line in every handler and in initializeLogic.
		List2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules2);
				Tab = 2;
				_RippleRound(List2, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		List3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules3);
				Tab = 3;
				_RippleRound(List3, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		List4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules4);
				Tab = 4;
				_RippleRound(List4, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		List5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules5);
				Tab = 5;
				_RippleRound(List5, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		List6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Rules.setText(Rules6);
				Tab = 6;
				_RippleRound(List6, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		_Shuvo_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// GenericTypeIndicator is created as an anonymous subclass so the Firebase SDK can
				// read the full HashMap<String, Object> type at run time. A plain Class object
				// would lose the type arguments.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached as soon as it is built and removed in onDestroy with this same listener object.
		Shuvo_FreeFire.addChildEventListener(_Shuvo_FreeFire_child_listener);
		
		_Shuvo_Joiners_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached as soon as it is built and removed in onDestroy with this same listener object.
		Shuvo_Joiners.addChildEventListener(_Shuvo_Joiners_child_listener);
		
		// Callbacks for the WiFi RequestNetwork object. They receive the request tag with either
		// the response body and headers or an error message.
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		// Receives one callback per child under the rules node. At attach time it gets one for
		// each existing child, and after that one for each add, change or removal. Only the child
		// keyed Arena_Rules is acted on.
		_Shuvo_Rules_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Three conditions joined by && are evaluated left to right. The database root URL
				// must equal the string stored in SHUVO_SECURITY under a key built at run time
				// from a byte array. VpnDetection.IsVpnConnected must return false. The child key
				// must be Arena_Rules. If any condition fails, the update is dropped and the
				// cached rules and screen stay as they were.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
					int t;
					
					@Override
					public String toString() {
						t = -411843738;
						// The preference key is rebuilt from these bytes on every call. new
						// String(byte[]) decodes them with the platform default charset.
						byte[] bs = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
								(byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
								(byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
								(byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
						return new String(bs);
					}
				}.toString(), "")) && (!VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals("Arena_Rules"))) {
					// Each rules key is optional. A key that is absent leaves that tab's earlier
					// text in place. The selected tab's rules then go onto the screen.
					if (_childValue.containsKey("Br Rules")) {
						// toString passes a string value through unchanged. A number or nested map
						// from the database is shown in its Java text form instead.
						Rules1 = _childValue.get("Br Rules").toString();
					}
					if (_childValue.containsKey("Cs Rules")) {
						Rules2 = _childValue.get("Cs Rules").toString();
					}
					if (_childValue.containsKey("Lw Rules")) {
						Rules3 = _childValue.get("Lw Rules").toString();
					}
					if (_childValue.containsKey("Deal Rules")) {
						Rules4 = _childValue.get("Deal Rules").toString();
					}
					if (_childValue.containsKey("Ludo Rules")) {
						Rules5 = _childValue.get("Ludo Rules").toString();
					}
					if (_childValue.containsKey("Free Rules")) {
						Rules6 = _childValue.get("Free Rules").toString();
					}
					// With Tab = 3 the index is 2 and Rules3 is shown. An update that only carries
					// Cs Rules therefore changes Rules2 but leaves the screen as it is until List2
					// is clicked.
					Rules.setText(new String[]{Rules1, Rules2, Rules3, Rules4, Rules5, Rules6}[(int) Tab - 1]);
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// This applies the same gate as onChildAdded and stores each rules key present the
				// same way, then shows the selected tab's rules.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
					int t;
					
					@Override
					public String toString() {
						t = -411843738;
						byte[] bs = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
								(byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
								(byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
								(byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
						return new String(bs);
					}
				}.toString(), "")) && (!VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals("Arena_Rules"))) {
					if (_childValue.containsKey("Br Rules")) {
						Rules1 = _childValue.get("Br Rules").toString();
					}
					if (_childValue.containsKey("Cs Rules")) {
						Rules2 = _childValue.get("Cs Rules").toString();
					}
					if (_childValue.containsKey("Lw Rules")) {
						Rules3 = _childValue.get("Lw Rules").toString();
					}
					if (_childValue.containsKey("Deal Rules")) {
						Rules4 = _childValue.get("Deal Rules").toString();
					}
					if (_childValue.containsKey("Ludo Rules")) {
						Rules5 = _childValue.get("Ludo Rules").toString();
					}
					if (_childValue.containsKey("Free Rules")) {
						Rules6 = _childValue.get("Free Rules").toString();
					}
					// Deleting a single rules key inside Arena_Rules arrives here, not in
					// onChildRemoved. Only keys still present are copied, so that tab keeps
					// showing its old text.
					Rules.setText(new String[]{Rules1, Rules2, Rules3, Rules4, Rules5, Rules6}[(int) Tab - 1]);
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// This runs on the removed snapshot's last values: each removed tab's rules are
				// cleared, then the selected tab's rules are shown.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
					int t;
					
					@Override
					public String toString() {
						t = -411843738;
						byte[] bs = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
								(byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
								(byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
								(byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
						return new String(bs);
					}
				}.toString(), "")) && (!VpnDetection.IsVpnConnected(getApplicationContext()) && _childKey.equals("Arena_Rules"))) {
					// If the last snapshot held only Br Rules and Ludo Rules, Rules1 and Rules5
					// become empty and the other four keep their text.
					if (_childValue.containsKey("Br Rules")) {
						Rules1 = "";
					}
					if (_childValue.containsKey("Cs Rules")) {
						Rules2 = "";
					}
					if (_childValue.containsKey("Lw Rules")) {
						Rules3 = "";
					}
					if (_childValue.containsKey("Deal Rules")) {
						Rules4 = "";
					}
					if (_childValue.containsKey("Ludo Rules")) {
						Rules5 = "";
					}
					if (_childValue.containsKey("Free Rules")) {
						Rules6 = "";
					}
					Rules.setText(new String[]{Rules1, Rules2, Rules3, Rules4, Rules5, Rules6}[(int) Tab - 1]);
				}
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				// Errors on the rules node, such as a permission denial from the database rules,
				// are shown to the user through SketchwareUtil.showMessage. Errors on the other
				// two nodes are read but not shown.
				SketchwareUtil.showMessage(getApplicationContext(), _errorMessage);
			}
		};
		// Attached last, after the views and preferences the listener reads have been set.
		Shuvo_Rules.addChildEventListener(_Shuvo_Rules_child_listener);
	}
	
	private void initializeLogic() {
		// List1 starts as the selected tab, as Tab says.
		_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching stops callbacks that would otherwise write to the views of a finished
		// activity. Each call must pass the same listener object that was added.
		Shuvo_FreeFire.removeEventListener(_Shuvo_FreeFire_child_listener);
		Shuvo_Joiners.removeEventListener(_Shuvo_Joiners_child_listener);
		Shuvo_Rules.removeEventListener(_Shuvo_Rules_child_listener);
		// Cancelling ends the Timer's background thread.
		_timer.cancel();
	}

	@Override
	public void onBackPressed() {
		// Goes to ShuvoHomeActivity with the extra Type set to "ME" instead of the default back
		// behaviour. super.onBackPressed is not called, and finish closes this screen.
		SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
		SHUVO_NEW_ACTIVITY.putExtra("Type", "ME");
		startActivity(SHUVO_NEW_ACTIVITY);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
	
	public void _ProgressColors(final ProgressBar _progressBar, final String _color) {
		// SRC_IN recolours the opaque pixels of the indeterminate drawable only, so a determinate
		// bar keeps its own colours. Color.parseColor throws IllegalArgumentException for a string
		// it cannot parse.
		_progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	/**
	 * Replaces the view's whole background with a rounded, stroked shape that ripples on touch.
	 * Calling it again simply overwrites the previous background, which is how the tab handlers
	 * swap the yellow and grey styles.
	 */
	public void _RippleRound(final View _view, final String _color, final String _rippleColor, final double _radius, final double _strokeWidth, final String _strokeColor) {
		GradientDrawable _background = new GradientDrawable();
		_background.setColor(Color.parseColor(_color));
		// Radius and stroke width are raw pixels, not dp. A radius of 12 gives 12 px corners on
		// every screen density. The stroke width is truncated by the int cast, so 2.9 would become
		// 2.
		_background.setCornerRadius((float) _radius);
		// The stroke colour may be passed with or without the leading hash: "#757575" loses its
		// hash in replace and gets it back, giving "#757575" again. The fill and ripple colours go
		// straight to parseColor, so they must include it.
		_background.setStroke((int) _strokeWidth, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// The single empty state set matches every view state, so the ripple uses one colour
		// whether the view is pressed, focused or idle.
		ColorStateList _rippleColors = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_rippleColor)});
		// With a null mask, the ripple is clipped by the content layer, which keeps it inside the
		// rounded shape.
		_view.setBackground(new RippleDrawable(_rippleColors, _background, null));
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast shown with the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow writes x at index 0 and y at index 1, relative to the window rather
		// than the screen. The values only mean something once the view has been laid out.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same as getLocationX, but this one returns index 1, the y coordinate within the window.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Inclusive on both ends. With min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
		// gives 1 to 6. If max is less than min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// getCheckedItemPositions returns null when the list's choice mode is none, so the list
		// needs a choice mode set. The array can also keep false entries for positions that were
		// unchecked, which is why valueAt is tested.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the current density. At density 2.0, an input of 12 returns
		// 24.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the current display metrics, which change with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the current display metrics, which also change with orientation.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
