/*
 * Runs the screen where a user either requests a withdrawal from their winnings or submits a
 * deposit made through one of three payment methods; the Type intent extra decides which panel is
 * shown. initialize attaches listeners to six database nodes, and the ones on the user and admin
 * nodes copy the user's record, the minimum amounts and the payment numbers into fields. Click
 * handlers read those fields, check the input after a short random delay on a shared Timer, and
 * write request records and counter updates back to the database. Automatic deposits are matched
 * against a pending-payment list and claimed through a database transaction before the balance is
 * credited. onDestroy detaches every listener and cancels the timer.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All state lives in fields shared by click handlers, timer tasks and database callbacks. Timer
 * work is posted back through runOnUiThread, and the database library delivers its callbacks on
 * the main thread, so these fields are read and written from that one thread.
 */
public class ShuvoMoneyActivity extends AppCompatActivity {
	
	/**
	 * One Timer serves every delayed check on this screen. Cancelling it in onDestroy drops any
	 * task that has not run yet, and a cancelled Timer accepts no new tasks.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * View references are bound one by one in initialize. Each stays null until initialize has
	 * run, so initializeLogic and every handler depend on that order in onCreate.
	 */
	private LinearLayout TopBar;
	private LinearLayout BG;
	private LinearLayout withbg;
	private LinearLayout DepositBG;
	private CardView cardview1;
	private CardView cardview2;
	private CardView cardview3;
	private LinearLayout linear3;
	private ImageView imageview1;
	private TextView textview17;
	private TextView Winning;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private ImageView imageview2;
	private TextView textview19;
	private LinearLayout Bkash;
	private LinearLayout Nagad;
	private LinearLayout Rocket;
	private LinearLayout Bg7;
	private LinearLayout Bg6;
	private ImageView Img3;
	private ImageView DxM_1;
	private TextView Tv2;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private ImageView imageview3;
	private ImageView DxM_2;
	private TextView textview20;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private ImageView imageview5;
	private ImageView DxM_3;
	private TextView textview21;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private LinearLayout Withdraw;
	private ImageView imageview7;
	private TextView textview22;
	private ImageView imageview8;
	private EditText NumberW;
	private ImageView imageview9;
	private EditText AmountW;
	private LinearLayout linear16;
	private TextView mini;
	private ImageView imageview10;
	private ImageView imageview11;
	private TextView textview24;
	private LinearLayout Bg12;
	private LinearLayout Bg13;
	private LinearLayout Verify;
	private LinearLayout bKashD;
	private LinearLayout RocketD;
	private LinearLayout NagadD;
	private ImageView Img9;
	private LinearLayout Bg16;
	private LinearLayout Bg17;
	private ImageView Img10;
	private TextView Tv15;
	private ImageView Img13;
	private LinearLayout Bg20;
	private LinearLayout Bg21;
	private ImageView Img14;
	private TextView Tv17;
	private ImageView Img11;
	private LinearLayout Bg18;
	private LinearLayout Bg19;
	private ImageView Img12;
	private TextView Tv16;
	private TextView Tv7;
	private TextInputLayout TL3;
	private TextView Tv20;
	private TextInputLayout TL4;
	private LinearLayout Bg14;
	private EditText Transaction;
	private EditText Taka;
	private TextView Tv9;
	private LinearLayout Bg22;
	private TextView Tv11;
	private LinearLayout Bg15;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv10;
	private TextView Tv19;
	private TextView DpNumber;
	private LinearLayout Copy;
	private ImageView Img8;
	private TextView Tv14;
	private TextView Tv18;
	
	/**
	 * Default database instance. Every handler compares its root reference, as text, with a value
	 * stored in SHUVO_SECURITY, and reads or writes nothing unless the two match.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * The selected payment method. The literal NULL means no method is chosen, and Bkash, Nagad or
	 * Rocket select one. The same field serves both the withdrawal pickers and the deposit
	 * pickers. Its value is written as Method in every request and is also prefixed to transaction
	 * ids in the used node.
	 */
	private String Type = "";
	/**
	 * Alphabet for generated withdrawal ids. initializeLogic sets it to the 26 capital letters
	 * followed by the 10 digits, 36 characters in all.
	 */
	private String All = "";
	/**
	 * The last generated withdrawal id. _TransactionGenerator rebuilds it before each request, and
	 * it becomes that request's database key and the id shown in the success dialog.
	 */
	private String TrxID = "";
	/**
	 * Minimum withdrawal amount as text, taken from the admin record. initializeLogic sets it to
	 * 100 only if it is still empty at that moment, and a later admin event replaces it.
	 */
	private String WD = "";
	private String Trx = "";
	private HashMap<String, Object> SHUVO_USERS = new HashMap<>();
	private HashMap<String, Object> Money = new HashMap<>();
	/**
	 * The user's Winning balance as text. It starts at 0 until the user listener delivers the
	 * record. Withdrawals are checked against it, and the new Winning is computed from it.
	 */
	private String Win = "0";
	/**
	 * Name and Num hold the Username and Number from the user's record. Every request written from
	 * this screen copies both of them.
	 */
	private String Name = "";
	private String Num = "";
	private String UpperCase = "";
	private String Numbers = "";
	private String DP = "";
	private double Pos = 0;
	private double Num1 = 0;
	private HashMap<String, Object> TrxlD = new HashMap<>();
	private double Num2 = 0;
	private String Bal = "";
	/**
	 * Payment numbers from the admin record, one per method. A deposit picker copies its method's
	 * number into DpNumber and into NB.
	 */
	private String BkashNB = "";
	private String NagadNB = "";
	private String RocketNB = "";
	/**
	 * The number shown for the most recently chosen deposit method. Deselecting a method puts NB
	 * back into DpNumber, so the display keeps that number instead of going blank.
	 */
	private String NB = "";
	/**
	 * Count of the user's deposits as text, starting at 0. Each deposit request takes count + 1 as
	 * its Position and writes that value back as Total Deposit. For example, TotalDP 4 gives
	 * Position 5 and a new Total Deposit of 5.
	 */
	private String TotalDP = "0";
	/**
	 * The Reffer Account field of the user's record. _OnPaySuccess pays the referral bonus only
	 * when it equals YES.
	 */
	private String Refered = "";
	/**
	 * Balance of the referrer's node, filled by the user listener whenever an event arrives for
	 * the key stored under 69x.
	 */
	private String TK = "";
	private double XeRoX = 0;
	private String Code = "";
	private HashMap<String, Object> SHUVO_REFFER = new HashMap<>();
	/**
	 * Count of the user's withdrawals as text, starting at 0. Position and Total Withdraw are both
	 * computed as this count + 1 when a withdrawal is written.
	 */
	private String TotalWD = "0";
	/**
	 * The FcmID field of the user record. It is copied into each request record so the request
	 * carries the user's messaging id.
	 */
	private String FcmID = "";
	/**
	 * One-character strings that _TransactionGenerator draws from. _TxnChoice clears and refills
	 * the list on every generation.
	 */
	private ArrayList<String> Choice = new ArrayList<>();
	/**
	 * Snapshots of the used node and the pending payment node. Both are rebuilt from scratch on
	 * each automatic verification, one map per child.
	 */
	private ArrayList<HashMap<String, Object>> TrxSuccess = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> TrxPending = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Alien = new ArrayList<>();
	
	/**
	 * Every node path here has a trailing space inside the quotes. The database keys include that
	 * space, so any other code reading these nodes must use exactly the same string.
	 */
	private DatabaseReference Shuvo_Users = _firebase.getReference("Atlas_Users69x ");
	private ChildEventListener _Shuvo_Users_child_listener;
	/**
	 * A single Intent reused for every navigation. Extras put on it stay on it, so a later
	 * startActivity also carries any extras added earlier.
	 */
	private Intent SHUVO_NEW_ACTIVITY = new Intent();
	private DatabaseReference Shuvo_Admin = _firebase.getReference("Atlas_Admin69x ");
	private ChildEventListener _Shuvo_Admin_child_listener;
	private DatabaseReference Shuvo_Withdraw = _firebase.getReference("Atlas_Withdraw69x ");
	private ChildEventListener _Shuvo_Withdraw_child_listener;
	private Calendar SHUVO_CALENDAR = Calendar.getInstance();
	/**
	 * SHUVO_REFER's 69x entry holds the referrer's user key. SHUVO_SECURITY holds two values: the
	 * one compared with the root reference, and an account string that becomes this user's node
	 * key once its mail-domain suffix is removed.
	 */
	private SharedPreferences SHUVO_REFER;
	private DatabaseReference Shuvo_Used = _firebase.getReference("Atlas_Used69x ");
	private ChildEventListener _Shuvo_Used_child_listener;
	private DatabaseReference Shuvo_AddMoney = _firebase.getReference("Atlas_AddMoney69x ");
	private ChildEventListener _Shuvo_AddMoney_child_listener;
	private SharedPreferences SHUVO_SECURITY;
	private DatabaseReference Shuvo_Payment = _firebase.getReference("Atlas_Payment69x ");
	private ChildEventListener _Shuvo_Payment_child_listener;
	/**
	 * The most recently scheduled task. Each handler replaces this field, but earlier tasks still
	 * run because the Timer keeps its own queue.
	 */
	private TimerTask SHUVO_TIMER;
	/**
	 * A single progress dialog, created by _Loading on first use and reused afterwards.
	 */
	private ProgressDialog prog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shuvo_money);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds every view, opens both preference files, sets the click handlers and attaches the six
	 * child listeners. It is called once from onCreate right after setContentView, because
	 * findViewById needs the inflated layout.
	 */
	private void initialize(Bundle _savedInstanceState) {
		TopBar = findViewById(R.id.TopBar);
		BG = findViewById(R.id.BG);
		withbg = findViewById(R.id.withbg);
		DepositBG = findViewById(R.id.DepositBG);
		cardview1 = findViewById(R.id.cardview1);
		cardview2 = findViewById(R.id.cardview2);
		cardview3 = findViewById(R.id.cardview3);
		linear3 = findViewById(R.id.linear3);
		imageview1 = findViewById(R.id.imageview1);
		textview17 = findViewById(R.id.textview17);
		Winning = findViewById(R.id.Winning);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		imageview2 = findViewById(R.id.imageview2);
		textview19 = findViewById(R.id.textview19);
		Bkash = findViewById(R.id.Bkash);
		Nagad = findViewById(R.id.Nagad);
		Rocket = findViewById(R.id.Rocket);
		Bg7 = findViewById(R.id.Bg7);
		Bg6 = findViewById(R.id.Bg6);
		Img3 = findViewById(R.id.Img3);
		DxM_1 = findViewById(R.id.DxM_1);
		Tv2 = findViewById(R.id.Tv2);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		imageview3 = findViewById(R.id.imageview3);
		DxM_2 = findViewById(R.id.DxM_2);
		textview20 = findViewById(R.id.textview20);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		imageview5 = findViewById(R.id.imageview5);
		DxM_3 = findViewById(R.id.DxM_3);
		textview21 = findViewById(R.id.textview21);
		linear11 = findViewById(R.id.linear11);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		Withdraw = findViewById(R.id.Withdraw);
		imageview7 = findViewById(R.id.imageview7);
		textview22 = findViewById(R.id.textview22);
		imageview8 = findViewById(R.id.imageview8);
		NumberW = findViewById(R.id.NumberW);
		imageview9 = findViewById(R.id.imageview9);
		AmountW = findViewById(R.id.AmountW);
		linear16 = findViewById(R.id.linear16);
		mini = findViewById(R.id.mini);
		imageview10 = findViewById(R.id.imageview10);
		imageview11 = findViewById(R.id.imageview11);
		textview24 = findViewById(R.id.textview24);
		Bg12 = findViewById(R.id.Bg12);
		Bg13 = findViewById(R.id.Bg13);
		Verify = findViewById(R.id.Verify);
		bKashD = findViewById(R.id.bKashD);
		RocketD = findViewById(R.id.RocketD);
		NagadD = findViewById(R.id.NagadD);
		Img9 = findViewById(R.id.Img9);
		Bg16 = findViewById(R.id.Bg16);
		Bg17 = findViewById(R.id.Bg17);
		Img10 = findViewById(R.id.Img10);
		Tv15 = findViewById(R.id.Tv15);
		Img13 = findViewById(R.id.Img13);
		Bg20 = findViewById(R.id.Bg20);
		Bg21 = findViewById(R.id.Bg21);
		Img14 = findViewById(R.id.Img14);
		Tv17 = findViewById(R.id.Tv17);
		Img11 = findViewById(R.id.Img11);
		Bg18 = findViewById(R.id.Bg18);
		Bg19 = findViewById(R.id.Bg19);
		Img12 = findViewById(R.id.Img12);
		Tv16 = findViewById(R.id.Tv16);
		Tv7 = findViewById(R.id.Tv7);
		TL3 = findViewById(R.id.TL3);
		Tv20 = findViewById(R.id.Tv20);
		TL4 = findViewById(R.id.TL4);
		Bg14 = findViewById(R.id.Bg14);
		Transaction = findViewById(R.id.Transaction);
		Taka = findViewById(R.id.Taka);
		Tv9 = findViewById(R.id.Tv9);
		Bg22 = findViewById(R.id.Bg22);
		Tv11 = findViewById(R.id.Tv11);
		Bg15 = findViewById(R.id.Bg15);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		Tv10 = findViewById(R.id.Tv10);
		Tv19 = findViewById(R.id.Tv19);
		DpNumber = findViewById(R.id.DpNumber);
		Copy = findViewById(R.id.Copy);
		Img8 = findViewById(R.id.Img8);
		Tv14 = findViewById(R.id.Tv14);
		Tv18 = findViewById(R.id.Tv18);
		SHUVO_REFER = getSharedPreferences("SHUVO_REFER", Activity.MODE_PRIVATE);
		SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
		
		// Withdrawal method picker. It highlights the tapped card, whitens the other two, shows
		// only its own check mark and stores the method in Type. The Nagad and Rocket handlers
		// below follow the same pattern with their own indicator.
		Bkash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_RippleRound(Bkash, "#F3ECFE", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Nagad, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Rocket, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				DxM_1.setVisibility(View.VISIBLE);
				DxM_2.setVisibility(View.INVISIBLE);
				DxM_3.setVisibility(View.INVISIBLE);
				Type = "Bkash";
			}
		});
		
		Nagad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_RippleRound(Bkash, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Nagad, "#F3ECFE", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Rocket, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				DxM_1.setVisibility(View.INVISIBLE);
				DxM_2.setVisibility(View.VISIBLE);
				DxM_3.setVisibility(View.INVISIBLE);
				Type = "Nagad";
			}
		});
		
		Rocket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_RippleRound(Bkash, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Nagad, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
				_RippleRound(Rocket, "#F3ECFE", "#BDBDBD", 10, 0, "#000000");
				DxM_1.setVisibility(View.INVISIBLE);
				DxM_2.setVisibility(View.INVISIBLE);
				DxM_3.setVisibility(View.VISIBLE);
				Type = "Rocket";
			}
		});
		
		// Checks run in two stages. The quick ones run at once: the gate, a chosen method and
		// non-empty fields. The amount and balance checks run after a random delay, with the
		// progress dialog showing, on the UI thread.
		Withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Continues only when the root reference text equals the gate value stored under a
				// key built from a byte array. When they differ, the tap does nothing visible.
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (Type.equals("NULL")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Please Select A Payment Method ");
					}
					else {
						if (NumberW.getText().toString().equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please Fill All Fields ");
						}
						else {
							if (AmountW.getText().toString().equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Please Fill All Fields ");
							}
							else {
								_Loading(true, "Proccessing Withdraw...");
								SHUVO_TIMER = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												// An amount beginning with 0, such as 050, is
												// refused with the minimum-amount message before any
												// number is parsed.
												if (AmountW.getText().toString().startsWith("0")) {
													_Loading(false, "Proccessing Withdraw...");
													SketchwareUtil.showMessage(getApplicationContext(), "Minimum Withdraw Amount Is  ".concat(WD.concat("TK")));
												}
												else {
													// The payout number must be exactly 11 characters
													// long. Only its length is tested, not what the
													// characters are.
													if (NumberW.getText().toString().length() == 11) {
														// amount > WD - 1 accepts whole amounts at or above
														// the minimum. With WD 100, an amount of 100 passes
														// because 100 > 99, and 99 fails with the
														// minimum-amount message.
														if (Double.parseDouble(AmountW.getText().toString()) > Double.parseDouble(WD) - 1) {
															// Win > amount - 1 allows the whole balance to be
															// withdrawn. With Win 250, an amount of 250 passes
															// because 250 > 249, while 251 fails and opens the
															// insufficient-funds dialog.
															if (Double.parseDouble(Win) > Double.parseDouble(AmountW.getText().toString()) - 1) {
																if (SketchwareUtil.isConnected(getApplicationContext())) {
																	// A fresh TrxID is built first, because the request
																	// record is keyed by it and the success dialog shows
																	// it.
																	_TransactionGenerator();
																	Money = new HashMap<>();
																	Money.put("Username", Name);
																	Money.put("Number", Num);
																	Money.put("Method", Type);
																	Money.put("Payment", NumberW.getText().toString());
																	Money.put("Amount", AmountW.getText().toString());
																	Money.put("Status", "Pending");
																	Money.put("FcmID", FcmID);
																	Money.put("TrxID", TrxID);
																	// Position is the request's number among the user's
																	// withdrawals, so TotalWD 2 gives 3. The value
																	// passes through double and then long, which drops
																	// any fraction in the stored text.
																	Money.put("Position", String.valueOf((long)(Double.parseDouble(TotalWD) + 1)));
																	SHUVO_CALENDAR = Calendar.getInstance();
																	// The pattern is day-month-year followed by 24-hour
																	// time and the AM/PM marker, formatted with the
																	// device's default locale and time zone.
																	Money.put("Time", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a").format(SHUVO_CALENDAR.getTime()));
																	// updateChildren merges these fields under
																	// Withdraw/<TrxID>. A later request that produced
																	// the same id would overwrite the matching fields.
																	Shuvo_Withdraw.child(Money.get("TrxID").toString()).updateChildren(Money);
																	Money.clear();
																	SHUVO_USERS = new HashMap<>();
																	// The new Winning is the locally held Win minus the
																	// amount, truncated to a whole number. For example,
																	// Win 250 and amount 100 give 150.
																	SHUVO_USERS.put("Winning", String.valueOf((long)(Double.parseDouble(Win) - Double.parseDouble(AmountW.getText().toString()))));
																	SHUVO_USERS.put("WITHDRAW", "YES");
																	SHUVO_USERS.put("Total Withdraw", String.valueOf((long)(Double.parseDouble(TotalWD) + 1)));
																	// The user's node key is the stored account string
																	// with its mail-domain suffix removed. This is the
																	// same key the user listener matches against.
																	Shuvo_Users.child(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
																	SHUVO_USERS.clear();
																	_Loading(false, "Proccessing Withdraw...");
																	// Success dialog. The rounded backgrounds come from
																	// anonymous GradientDrawable subclasses whose getIns
																	// sets the radius and color and returns the drawable
																	// itself, so each one is built in a single
																	// expression.
																	final AlertDialog Dialog = new AlertDialog.Builder(ShuvoMoneyActivity.this).create();
																	View inflate = getLayoutInflater().inflate(R.layout.dialog, null);
																	Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
																	Dialog.setView(inflate);
																	
																	final LinearLayout l = inflate.findViewById(R.id.ImgBG);
																	final LinearLayout l1 = inflate.findViewById(R.id.BG100);
																	final TextView t = inflate.findViewById(R.id.title);
																	final TextView t2 = inflate.findViewById(R.id.sms);
																	final Button b1 = inflate.findViewById(R.id.OK);
																	l.setBackground(new GradientDrawable() 
																	{ 
																		public GradientDrawable getIns(int a, int b) 
																		{ 
																			this.setCornerRadius(a); 
																			this.setColor(b); 
																			return this; 
																		} 
																	}.getIns(360, 0xFF4CAF50)); 
																	l1.setBackground(new GradientDrawable() 
																	{ 
																		public GradientDrawable getIns(int a, int b) 
																		{ 
																			this.setCornerRadius(a); 
																			this.setColor(b); 
																			return this; 
																		} 
																	}.getIns(35, Color.WHITE)); 
																	b1.setBackground(new GradientDrawable() 
																	{ 
																		public GradientDrawable getIns(int a, int b) 
																		{ 
																			this.setCornerRadius(a); 
																			this.setColor(b); 
																			return this; 
																		} 
																	}.getIns(20, 0xFF4CAF50)); 
																	ImageView i1 = inflate.findViewById(R.id.img); 
																	i1.setImageResource(R.drawable.ic_done_white); 
																	
																	t.setTextColor(0xFF4CAF50); 
																	
																	t.setText("Withdrawal Successful\nTNXID: "
																	.concat(TrxID)); 
																	t2.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u0989\u0987\u09a5\u09a1\u09cd\u09b0 \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7\u0964");
																	b1.setOnClickListener(new View.OnClickListener() {
																		@Override
																		public void onClick(View _view) {
																			Dialog.dismiss();
																		}
																	});
																	Dialog.setCancelable(true);
																	Dialog.show();
																	// Grows the dialog content from 70% to full size
																	// around its center over 200 ms. setFillAfter keeps
																	// the final scale once the animation ends.
																	ScaleAnimation anim = new ScaleAnimation(
																	0.7f, 1.0f, 0.7f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f,
																	
																	Animation.RELATIVE_TO_SELF, 0.5f); 
																	anim.setDuration(200); 
																	anim.setFillAfter(true); 
																	inflate.startAnimation(anim);
																	// Both fields are cleared while the dialog is still
																	// open, so a second tap on Withdraw stops at the
																	// empty-field check.
																	NumberW.setText("");
																	AmountW.setText("");
																	// Navigation waits until the dialog closes. A FROM
																	// WALLET value under either the Add Money or the
																	// Withdraw extra returns to the wallet screen;
																	// otherwise home opens with Withdraw set to TRUE.
																	// finish then removes this screen from the back
																	// stack.
																	Dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
																		@Override
																		public void onDismiss(DialogInterface _dialog) {
																			Intent intent = getIntent();
																	
																			String addMB = intent.getStringExtra("Add Money");
																			String withB = intent.getStringExtra("Withdraw");
																			if (("FROM WALLET".equals(addMB)) || ("FROM WALLET".equals(withB))) {
																				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
																				startActivity(SHUVO_NEW_ACTIVITY);
																				finish();
																		
																			}
																			else {
																				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
																				SHUVO_NEW_ACTIVITY.putExtra("Withdraw", "TRUE");
																				startActivity(SHUVO_NEW_ACTIVITY);
																				finish();
																			}
																		}
																	});
																}
																else {
																	_Loading(false, "Proccessing Withdraw...");
																	SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
																}
															}
															else {
																// The progress dialog is closed before the
																// insufficient-funds dialog opens. That dialog
																// reports the Win text as the available balance, and
																// Close and Refresh both just dismiss it.
																_Loading(false, "Proccessing Withdraw...");
																final AlertDialog Dialog = new AlertDialog.Builder(ShuvoMoneyActivity.this).create();
																View inflate = getLayoutInflater().inflate(R.layout.toxic90x, null);
																Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
																Dialog.setView(inflate);
																
																LinearLayout ll = inflate.findViewById(R.id.smsBG);
																ll.setBackground(new GradientDrawable() 
																{ 
																	public GradientDrawable getIns(int a, int b) 
																	{ 
																		this.setCornerRadius(a); 
																		this.setColor(b); 
																		return this; 
																	} 
																}.getIns(30, 0xFFFFEBEE)); 
																LinearLayout l3 = inflate.findViewById(R.id.info);
																l3.setBackground(new GradientDrawable() 
																{ 
																	public GradientDrawable getIns(int a, int b) 
																	{ 
																		this.setCornerRadius(a); 
																		this.setColor(b); 
																		return this; 
																	} 
																}.getIns(360, 0xFFEF5350));
																
																final TextView t = inflate.findViewById(R.id.title);
																final TextView t1 = inflate.findViewById(R.id.sms);
																final TextView c = inflate.findViewById(R.id.Close); 
																final TextView r = inflate.findViewById(R.id.Refresh); 
																t1.setText("Insufficient funds. Available balance: "
																.concat(Win)); 
																_RippleRound(c, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
																_RippleRound(r, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
																// The fonts are loaded from assets each time this
																// dialog is built; nothing caches them.
																r.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/xerox.ttf"), Typeface.NORMAL);
																c.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/xerox.ttf"), Typeface.NORMAL);
																Tv11.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), Typeface.NORMAL);
																t.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), Typeface.NORMAL);
																t1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), Typeface.NORMAL);
																ImageView i2 = inflate.findViewById(R.id.icon); 
																_colorTransform(i2, "#F44336"); 
																c.setOnClickListener(new View.OnClickListener() {
																	@Override
																	public void onClick(View _view) {
																		Dialog.dismiss();
																	}
																});
																r.setOnClickListener(new View.OnClickListener() {
																	@Override
																	public void onClick(View _view) {
																		Dialog.dismiss();
																	}
																});
																final TextView t2 = inflate.findViewById(R.id.Tv11); 
																
																Dialog.setCancelable(true);
																Dialog.show();
																ScaleAnimation anim = new ScaleAnimation(
																0.7f, 1.0f, 0.7f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f,
																
																Animation.RELATIVE_TO_SELF, 0.5f); 
																anim.setDuration(200); 
																anim.setFillAfter(true); 
																inflate.startAnimation(anim);
															}
														}
														else {
															_Loading(false, "Proccessing Withdraw...");
															SketchwareUtil.showMessage(getApplicationContext(), "Minimum Withdraw Amount Is  ".concat(WD.concat("TK")));
														}
													}
													else {
														_Loading(false, "Proccessing Withdraw...");
														SketchwareUtil.showMessage(getApplicationContext(), "Invalid Number");
													}
												}
											}
										});
									}
								};
								// The delay comes from SketchwareUtil.getRandom with bounds 200
								// and 500, in milliseconds. The timer thread only posts the checks
								// back to the UI thread, where views may be read.
								_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(200, 500));
							}
						}
					}
				}
			}
		});
		
		// Handles deposits in two modes chosen by the Add Type intent extra. Auto claims a payment
		// already listed in the pending node; any other value submits a pending request for manual
		// review. Without an Add Type extra, the tap does nothing once the gate passes.
		Verify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (getIntent().hasExtra("Add Type")) {
						if (getIntent().getStringExtra("Add Type").equals("Auto")) {
							_Loading(true, "Verifying...");
							SHUVO_TIMER = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// These checks run inside the delayed task, after the
											// progress dialog is already showing, so each refusal
											// also has to hide it.
											if (Type.equals("NULL")) {
												SketchwareUtil.showMessage(getApplicationContext(), "Select your Payment Method!");
												_Loading(false, "");
											}
											else {
												if (Transaction.getText().toString().isEmpty()) {
													SketchwareUtil.showMessage(getApplicationContext(), "Fill All Details");
													_Loading(false, "");
												}
												else {
													try {
														// The used node is read once, and the pending node
														// is read inside that callback. This nesting makes
														// sure both lists are complete before matching
														// starts.
														Shuvo_Used.addListenerForSingleValueEvent(new ValueEventListener() {
															@Override
															public void onDataChange(DataSnapshot _dataSnapshot) {
																// If a child cannot be mapped to a HashMap, the
																// catch ends the loop, and the list keeps only the
																// entries read before it.
																TrxSuccess = new ArrayList<>();
																try {
																	GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
																	for (DataSnapshot _data : _dataSnapshot.getChildren()) {
																		HashMap<String, Object> _map = _data.getValue(_ind);
																		TrxSuccess.add(_map);
																	}
																}
																catch (Exception _e) {
																	_e.printStackTrace();
																}
																Shuvo_Payment.addListenerForSingleValueEvent(new ValueEventListener() {
																	@Override
																	public void onDataChange(DataSnapshot _dataSnapshot) {
																		TrxPending = new ArrayList<>();
																		try {
																			GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
																			for (DataSnapshot _data : _dataSnapshot.getChildren()) {
																				HashMap<String, Object> _map = _data.getValue(_ind);
																				TrxPending.add(_map);
																			}
																		}
																		catch (Exception _e) {
																			_e.printStackTrace();
																		}
																		
																		// Used entries store the method value joined to the
																		// id. For example, method Nagad with id ABC123 gives
																		// NagadABC123, so the same id under two different
																		// methods counts as two separate payments.
																		boolean trxUsed = false;
																		for(HashMap<String, Object> map : TrxSuccess) {
																			if(map.get("txid").toString().equals(Type + Transaction.getText().toString())) {
																				trxUsed = true;
																				break;
																			}
																		}
																		
																		if(trxUsed) {
																			SketchwareUtil.showMessage(getApplicationContext(), "\u0986\u09aa\u09a8\u09be\u09b0 Transaction \u0986\u0987\u09a1\u09bf \u0986\u0997\u09c7 \u098f\u0995\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09be\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7!");
																			_Loading(false, "");
																		} else {
																			boolean valid = false;
																			// Pending entries hold the bare id in txid, a
																			// one-letter method code in type, and the paid
																			// amount. The first entry that matches both the id
																			// and the method is the one used.
																			for(HashMap<String, Object> map : TrxPending) {
																				String trxId = map.get("txid").toString();
																				String TrxMethod = map.get("type").toString();
																				String TrxAmount = map.get("amount").toString();
																				if(!trxId.equals(Transaction.getText().toString())) {
																					continue;
																				} else {
																					// && binds tighter than ||, so this condition reads
																					// as three pairs: Bkash with B, Nagad with N, and
																					// Rocket with R.
																					if(Type.equals("Bkash") && TrxMethod.equals("B") || Type.equals("Nagad") && TrxMethod.equals("N") || Type.equals("Rocket") && TrxMethod.equals("R")) {
																						// mapToAdd is final so that the transaction handler
																						// below can capture it.
																						final HashMap<String, Object> mapToAdd = new HashMap<>();
																						mapToAdd.put("txid", Type + Transaction.getText().toString());
																						// The id is marked used in the same step as the check that it is not, so it is credited once
																						Shuvo_Used.child(Type + Transaction.getText().toString()).runTransaction(new Transaction.Handler() {
																							@Override
																							public Transaction.Result doTransaction(MutableData _data) {
																								// If any value already exists at the key, the
																								// transaction aborts. It then reaches onComplete
																								// with committed false and no error, which shows the
																								// already-used message.
																								if (_data.getValue() != null) {
																									return com.google.firebase.database.Transaction.abort();
																								}
																								_data.setValue(mapToAdd);
																								return com.google.firebase.database.Transaction.success(_data);
																							}
																							
																							@Override
																							public void onComplete(DatabaseError _error, boolean _committed, DataSnapshot _snapshot) {
																								// The progress dialog is closed here rather than
																								// after the loop, because the outcome is known only
																								// once the transaction completes.
																								_Loading(false, "");
																								if (_committed) {
																									// Removes the pending entry by its bare id, then
																									// credits the amount read from that entry, not any
																									// value typed on the screen.
																									Shuvo_Payment.child(trxId).removeValue();
																									_OnPaySuccess(TrxAmount);
																								}
																								else {
																									SketchwareUtil.showMessage(getApplicationContext(), _error == null ? "\u0986\u09aa\u09a8\u09be\u09b0 Transaction \u0986\u0987\u09a1\u09bf \u0986\u0997\u09c7 \u098f\u0995\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09be\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7!" : _error.getMessage());
																								}
																							}
																						});
																						// valid records that a match started a claim, and
																						// the break stops at the first matching entry.
																						valid = true;
																						break;
																					} else {
																						continue;
																					}
																				}
																			}
																			
																			// If no pending entry matches both the id and the
																			// method, the wrong-id message is shown.
																			if(!valid) {
																				SketchwareUtil.showMessage(getApplicationContext(), "\u0986\u09aa\u09a8\u09be\u09b0 Transaction \u0986\u0987\u09a1\u09bf \u09ad\u09c1\u09b2!");
																				_Loading(false, "");
																			}
																		}
																	}
																	@Override
																	public void onCancelled(DatabaseError _databaseError) {
																		_Loading(false, "");
																	}
																});
															}
															@Override
															public void onCancelled(DatabaseError _databaseError) {
																_Loading(false, "");
															}
														});	
													} catch (Exception ex) {
														ex.printStackTrace();
														_Loading(false, "");
													}
												}
											}
										}
									});
								}
							};
							_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 500));
						}
						else {
							// Manual mode shows the progress dialog first. Each of the three
							// outcomes below hides it after its own random delay of 150 to 500 ms.
							_Loading(true, "Verifying...");
							if (Type.equals("NULL")) {
								SHUVO_TIMER = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_Loading(false, "Verifying...");
												SketchwareUtil.showMessage(getApplicationContext(), "Select your Payment Method!");
											}
										});
									}
								};
								_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 500));
							}
							else {
								// Both the id and the typed amount are required here, and the
								// amount is stored exactly as typed.
								if (Transaction.getText().toString().isEmpty() || Taka.getText().toString().isEmpty()) {
									SHUVO_TIMER = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													_Loading(false, "Verifying...");
													SketchwareUtil.showMessage(getApplicationContext(), "Fill All Details");
												}
											});
										}
									};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 500));
								}
								else {
									SHUVO_TIMER = new TimerTask() {
										@Override
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													_Loading(false, "Verifying...");
													// The request is keyed by the typed id under the
													// add-money node with status Pending. On the user,
													// only the deposit counter and the DEPOSIT flag
													// change; the balance is not touched.
													Money = new HashMap<>();
													Money.put("Username", Name);
													Money.put("Number", Num);
													Money.put("Method", Type);
													Money.put("TrxID", Transaction.getText().toString());
													Money.put("Amount", Taka.getText().toString());
													Money.put("Status", "Pending");
													Money.put("FcmID", FcmID);
													Money.put("Position", String.valueOf((long)(Double.parseDouble(TotalDP) + 1)));
													SHUVO_CALENDAR = Calendar.getInstance();
													Money.put("Time", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a").format(SHUVO_CALENDAR.getTime()));
													Shuvo_AddMoney.child(Money.get("TrxID").toString()).updateChildren(Money);
													Money.clear();
													SHUVO_USERS = new HashMap<>();
													SHUVO_USERS.put("Total Deposit", String.valueOf((long)(Double.parseDouble(TotalDP) + 1)));
													SHUVO_USERS.put("DEPOSIT", "YES");
													Shuvo_Users.child(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", "")).updateChildren(SHUVO_USERS);
													SHUVO_USERS.clear();
													// Once the request is written, navigation follows
													// the same FROM WALLET rule as the withdrawal
													// success path.
													SketchwareUtil.showMessage(getApplicationContext(), "Request Send Successfully");
													Intent intent = getIntent();
													
													String addMB = intent.getStringExtra("Add Money");
													String withB = intent.getStringExtra("Withdraw");
													if (("FROM WALLET".equals(addMB)) || ("FROM WALLET".equals(withB))) {
														SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
														startActivity(SHUVO_NEW_ACTIVITY);
														finish();
														
													}
													else {
														SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
														SHUVO_NEW_ACTIVITY.putExtra("Withdraw", "TRUE");
														startActivity(SHUVO_NEW_ACTIVITY);
														finish();
													}
												}
											});
										}
									};
									_timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(150, 500));
								}
							}
						}
					}
				}
			}
		});
		
		// Deposit picker that works as a toggle. Tapping the method already selected sets Type
		// back to NULL and resets all three outlines. Tapping another method shows its admin
		// number, stores it in NB, recolors the header and the Verify button, sets the dialing
		// instruction and shows only its own check mark. RocketD and NagadD below repeat this with
		// their own numbers and colors.
		bKashD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Type.equals("Bkash")) {
					Type = "NULL";
					// NB still holds the number of the last chosen method, so the display stays as
					// it is instead of going blank.
					DpNumber.setText(NB);
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Bkash";
					DpNumber.setText(BkashNB);
					NB = DpNumber.getText().toString();
					Bg13.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFE91E63)); 
					Verify.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFE91E63)); 
					Tv9.setText("\u26aa *247# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 BKASH \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be BKASH \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
					Img9.setVisibility(View.VISIBLE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		RocketD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Type.equals("Rocket")) {
					Type = "NULL";
					DpNumber.setText(NB);
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Rocket";
					DpNumber.setText(RocketNB);
					NB = DpNumber.getText().toString();
					Bg13.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFAA47BC)); 
					Verify.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFAA47BC)); 
					Tv9.setText("\u26aa *322# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 Rocket \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be Rocket \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.VISIBLE);
					_rippleRoundStroke(RocketD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		NagadD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Type.equals("Nagad")) {
					Type = "NULL";
					DpNumber.setText(NB);
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Nagad";
					DpNumber.setText(NagadNB);
					NB = DpNumber.getText().toString();
					Bg13.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFEF6C00)); 
					Verify.setBackground(new GradientDrawable() 
					{ 
						public GradientDrawable getIns(int a, int b) 
						{ 
							this.setCornerRadius(a); 
							this.setColor(b); 
							return this; 
						} 
					}.getIns(12, 0xFFE65100)); 
					Tv9.setText("\u26aa *167# \u09a1\u09be\u09af\u09bc\u09be\u09b2 \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 NAGAD \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09ae\u09c7\u09a8\u09c1\u09a4\u09c7 \u09af\u09be\u09a8 \u0985\u09a5\u09ac\u09be NAGAD \u0985\u09cd\u09af\u09be\u09aa \u098f \u09af\u09be\u09a8 \u0964");
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.VISIBLE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(NagadD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		// Copies the shown payment number to the clipboard, then confirms with the same dialog
		// layout the withdrawal success uses.
		Copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", DpNumber.getText().toString()));
				final AlertDialog Dialog = new AlertDialog.Builder(ShuvoMoneyActivity.this).create();
				View inflate = getLayoutInflater().inflate(R.layout.dialog, null);
				Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				Dialog.setView(inflate);
				
				final LinearLayout l = inflate.findViewById(R.id.ImgBG);
				final LinearLayout l1 = inflate.findViewById(R.id.BG100);
				final TextView t = inflate.findViewById(R.id.title);
				final TextView t2 = inflate.findViewById(R.id.sms);
				final Button b1 = inflate.findViewById(R.id.OK);
				l.setBackground(new GradientDrawable() 
				{ 
					public GradientDrawable getIns(int a, int b) 
					{ 
						this.setCornerRadius(a); 
						this.setColor(b); 
						return this; 
					} 
				}.getIns(360, 0xFF4CAF50)); 
				l1.setBackground(new GradientDrawable() 
				{ 
					public GradientDrawable getIns(int a, int b) 
					{ 
						this.setCornerRadius(a); 
						this.setColor(b); 
						return this; 
					} 
				}.getIns(35, Color.WHITE)); 
				b1.setBackground(new GradientDrawable() 
				{ 
					public GradientDrawable getIns(int a, int b) 
					{ 
						this.setCornerRadius(a); 
						this.setColor(b); 
						return this; 
					} 
				}.getIns(20, 0xFF674FA3)); 
				ImageView i1 = inflate.findViewById(R.id.img); 
				i1.setImageResource(R.drawable.ic_done_white); 
				
				t.setTextColor(0xFF4CAF50); 
				
				t.setText("Copied"); 
				t2.setText("Payment number copied to clipboard");
				// OK dismisses the dialog at once, then starts a shrink animation on the content
				// from full size to 70% over 150 ms.
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Dialog.dismiss();
						ScaleAnimation anim = new ScaleAnimation(
						1.0f, 0.7f, 1.0f, 0.7f,Animation.RELATIVE_TO_SELF, 0.5f,
						
						Animation.RELATIVE_TO_SELF, 0.5f); 
						anim.setDuration(150); 
						anim.setFillAfter(true);
						
						anim.setAnimationListener(new Animation.AnimationListener() 
						{ 
							public void onAnimationEnd(Animation animation) 
							{ 
								Dialog.dismiss(); 
							} 
							
							public void onAnimationRepeat(Animation animation) 
							{ 
								
							} 
							
							public void onAnimationStart(Animation animation) 
							{ 
								
							} 
						});
						inflate.startAnimation(anim);
					}
				});
				Dialog.setCancelable(true);
				Dialog.show();
				ScaleAnimation anim = new ScaleAnimation(
				0.7f, 1.0f, 0.7f, 1.0f,Animation.RELATIVE_TO_SELF, 0.5f,
				
				Animation.RELATIVE_TO_SELF, 0.5f); 
				anim.setDuration(200); 
				anim.setFillAfter(true); 
				inflate.startAnimation(anim);
			}
		});
		
		// Added, changed and removed events all run the same code. After the gate and the VPN
		// check, the user's own node fills the profile fields and the Winning label, and the
		// referrer's node fills TK. When the listener is first attached, every existing child
		// arrives as an added event, so the fields fill without a separate read.
		_Shuvo_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					// VpnDetection.IsVpnConnected is checked on every event. While it reports a
					// VPN, no field is updated, so the screen keeps the values it already had.
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""))) {
							if (_childValue.containsKey("Username")) {
								// Each key is copied only when present, so a key missing from an
								// update leaves that field's earlier value in place.
								Name = _childValue.get("Username").toString();
							}
							if (_childValue.containsKey("Number")) {
								Num = _childValue.get("Number").toString();
							}
							if (_childValue.containsKey("Winning")) {
								Win = _childValue.get("Winning").toString();
							}
							if (_childValue.containsKey("Balance")) {
								Bal = _childValue.get("Balance").toString();
							}
							if (_childValue.containsKey("Total Deposit")) {
								TotalDP = _childValue.get("Total Deposit").toString();
							}
							if (_childValue.containsKey("Total Withdraw")) {
								TotalWD = _childValue.get("Total Withdraw").toString();
							}
							if (_childValue.containsKey("Reffer Account")) {
								Refered = _childValue.get("Reffer Account").toString();
							}
							if (_childValue.containsKey("FcmID")) {
								FcmID = _childValue.get("FcmID").toString();
							}
							if (_childValue.containsKey("Winning")) {
								// DecimalFormat with #,###,### groups thousands and prints no
								// fraction. For example, 12345 shows as 12,345, and 12345.6 rounds
								// to 12,346.
								Winning.setText(new DecimalFormat("#,###,###").format(Double.parseDouble(_childValue.get("Winning").toString())));
							}
						}
						// The referrer key comes from the 69x preference. This check is
						// independent of the one above, so the same event can feed both blocks.
						if (_childKey.equals(SHUVO_REFER.getString("69x", ""))) {
							if (_childValue.containsKey("Balance")) {
								TK = _childValue.get("Balance").toString();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""))) {
							if (_childValue.containsKey("Username")) {
								Name = _childValue.get("Username").toString();
							}
							if (_childValue.containsKey("Number")) {
								Num = _childValue.get("Number").toString();
							}
							if (_childValue.containsKey("Winning")) {
								Win = _childValue.get("Winning").toString();
							}
							if (_childValue.containsKey("Balance")) {
								Bal = _childValue.get("Balance").toString();
							}
							if (_childValue.containsKey("Total Deposit")) {
								TotalDP = _childValue.get("Total Deposit").toString();
							}
							if (_childValue.containsKey("Total Withdraw")) {
								TotalWD = _childValue.get("Total Withdraw").toString();
							}
							if (_childValue.containsKey("Reffer Account")) {
								Refered = _childValue.get("Reffer Account").toString();
							}
							if (_childValue.containsKey("FcmID")) {
								FcmID = _childValue.get("FcmID").toString();
							}
							if (_childValue.containsKey("Winning")) {
								Winning.setText(new DecimalFormat("#,###,###").format(Double.parseDouble(_childValue.get("Winning").toString())));
							}
						}
						if (_childKey.equals(SHUVO_REFER.getString("69x", ""))) {
							if (_childValue.containsKey("Balance")) {
								TK = _childValue.get("Balance").toString();
							}
						}
					}
				}
			}
			
			// A removed child still carries its last data. Removal of the user's node therefore
			// applies those last values rather than clearing the fields.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", ""))) {
							if (_childValue.containsKey("Username")) {
								Name = _childValue.get("Username").toString();
							}
							if (_childValue.containsKey("Number")) {
								Num = _childValue.get("Number").toString();
							}
							if (_childValue.containsKey("Winning")) {
								Win = _childValue.get("Winning").toString();
							}
							if (_childValue.containsKey("Balance")) {
								Bal = _childValue.get("Balance").toString();
							}
							if (_childValue.containsKey("Total Deposit")) {
								TotalDP = _childValue.get("Total Deposit").toString();
							}
							if (_childValue.containsKey("Total Withdraw")) {
								TotalWD = _childValue.get("Total Withdraw").toString();
							}
							if (_childValue.containsKey("Reffer Account")) {
								Refered = _childValue.get("Reffer Account").toString();
							}
							if (_childValue.containsKey("FcmID")) {
								FcmID = _childValue.get("FcmID").toString();
							}
							if (_childValue.containsKey("Winning")) {
								Winning.setText(new DecimalFormat("#,###,###").format(Double.parseDouble(_childValue.get("Winning").toString())));
							}
						}
						if (_childKey.equals(SHUVO_REFER.getString("69x", ""))) {
							if (_childValue.containsKey("Balance")) {
								TK = _childValue.get("Balance").toString();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attaching starts delivery of events, and the listener stays attached until onDestroy
		// removes it.
		Shuvo_Users.addChildEventListener(_Shuvo_Users_child_listener);
		
		// Only the child keyed Atlas_Admin is read. It supplies both minimum amounts, the
		// minimum-withdrawal label and the three payment numbers, and the same code runs for
		// added, changed and removed events.
		_Shuvo_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals("Atlas_Admin")) {
							if (_childValue.containsKey("Minimum Deposit")) {
								DP = _childValue.get("Minimum Deposit").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								WD = _childValue.get("Minimum Withdraw").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								// The label shows the minimum withdrawal straight from the
								// record's text, after a fixed prefix and a currency sign.
								mini.setText("Minimum Withdrawal amount is \u09f3".concat(_childValue.get("Minimum Withdraw").toString()));
							}
							if (_childValue.containsKey("Bkash Number")) {
								BkashNB = _childValue.get("Bkash Number").toString();
							}
							if (_childValue.containsKey("Nagad Number")) {
								NagadNB = _childValue.get("Nagad Number").toString();
							}
							if (_childValue.containsKey("Rocket Number")) {
								RocketNB = _childValue.get("Rocket Number").toString();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals("Atlas_Admin")) {
							if (_childValue.containsKey("Minimum Deposit")) {
								DP = _childValue.get("Minimum Deposit").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								WD = _childValue.get("Minimum Withdraw").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								mini.setText("Minimum Withdrawal amount is \u09f3".concat(_childValue.get("Minimum Withdraw").toString()));
							}
							if (_childValue.containsKey("Bkash Number")) {
								BkashNB = _childValue.get("Bkash Number").toString();
							}
							if (_childValue.containsKey("Nagad Number")) {
								NagadNB = _childValue.get("Nagad Number").toString();
							}
							if (_childValue.containsKey("Rocket Number")) {
								RocketNB = _childValue.get("Rocket Number").toString();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=-411843738;byte[]bs=new byte[]{(byte)(1189016422>>>24),(byte)(-643422813>>>18),(byte)(1447969543>>>13),(byte)(1905044990>>>13),(byte)(-196716414>>>6),(byte)(-518321856>>>11),(byte)(-1659422768>>>12),(byte)(1507111633>>>7),(byte)(-469356196>>>21),(byte)(844483769>>>16),(byte)(-1541059694>>>3),(byte)(-411843738>>>3)};return new String(bs);}}.toString(), ""))) {
					if (!VpnDetection.IsVpnConnected(ShuvoMoneyActivity.this.getApplicationContext())) {
						if (_childKey.equals("Atlas_Admin")) {
							if (_childValue.containsKey("Minimum Deposit")) {
								DP = _childValue.get("Minimum Deposit").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								WD = _childValue.get("Minimum Withdraw").toString();
							}
							if (_childValue.containsKey("Minimum Withdraw")) {
								mini.setText("Minimum Withdrawal amount is \u09f3".concat(_childValue.get("Minimum Withdraw").toString()));
							}
							if (_childValue.containsKey("Bkash Number")) {
								BkashNB = _childValue.get("Bkash Number").toString();
							}
							if (_childValue.containsKey("Nagad Number")) {
								NagadNB = _childValue.get("Nagad Number").toString();
							}
							if (_childValue.containsKey("Rocket Number")) {
								RocketNB = _childValue.get("Rocket Number").toString();
							}
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Admin values arrive asynchronously, so fields such as WD and BkashNB hold their initial
		// values until the first event comes in.
		Shuvo_Admin.addChildEventListener(_Shuvo_Admin_child_listener);
		
		_Shuvo_Withdraw_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_Withdraw.addChildEventListener(_Shuvo_Withdraw_child_listener);
		
		_Shuvo_Used_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_Used.addChildEventListener(_Shuvo_Used_child_listener);
		
		_Shuvo_AddMoney_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_AddMoney.addChildEventListener(_Shuvo_AddMoney_child_listener);
		
		_Shuvo_Payment_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _childKey = _param1.getKey();
				HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		Shuvo_Payment.addChildEventListener(_Shuvo_Payment_child_listener);
	}
	
	/**
	 * Styles the window and views, sets the starting selection and picks which panel to show. It
	 * reads the Type and Add Type intent extras, and getStringExtra for Type is followed directly
	 * by equals, so callers must supply a Type extra.
	 */
	private void initializeLogic() {
		android.view.Window w = ShuvoMoneyActivity.this.getWindow();
		
		// Makes the status bar transparent and draws the layout under it with dark icons. Night
		// mode is forced off through the app-wide default.
		w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
		w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
		
		w.setStatusBarColor(android.graphics.Color.TRANSPARENT); 
		w.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		android.view.Window setStatus = ShuvoMoneyActivity.this.getWindow();
		
		setStatus.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
		setStatus.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 
		
		setStatus.setStatusBarColor(android.graphics.Color.TRANSPARENT); 
		setStatus.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		Img9.setVisibility(View.GONE);
		Img11.setVisibility(View.GONE);
		Img13.setVisibility(View.GONE);
		bKashD.setElevation(7);
		NagadD.setElevation(7);
		RocketD.setElevation(7);
		Copy.setElevation(5);
		_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#000000");
		_rippleRoundStroke(Rocket, "#FAFAFA", "#BDBDBD", 8, 0, "#000000");
		_rippleRoundStroke(Nagad, "#FAFAFA", "#BDBDBD", 8, 0, "#000000");
		_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#000000");
		_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#000000");
		Tv15.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), Typeface.NORMAL);
		Tv16.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), Typeface.NORMAL);
		Tv17.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), Typeface.NORMAL);
		_colorTransform(Img9, "#6200EA");
		_colorTransform(Img11, "#6200EA");
		_colorTransform(Img13, "#6200EA");
		Tv14.setTextSize(13);
		FirebaseDatabase.getInstance().getReference("Atlas_Admin69x ").addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot s) {
				if (s.hasChild("Bkash Number")) {
					String value = s.child("Bkash Number").getValue(String.class);
				}
				if (s.hasChild("Nagad Number")) {
					String value = s.child("Nagad Number").getValue(String.class);
				}
				if (s.hasChild("Rocket Number")) {
					String value = s.child("Rocket Number").getValue(String.class);
				}
			}
			
			@Override
			public void onCancelled(DatabaseError error) {
				
			}
		});
		// WD is still empty here unless the admin event has already arrived. Until the admin
		// record replaces it, 100 serves as the minimum.
		if (WD.equals("")) {
			WD = "100";
		}
		// Type starts as NULL, so the deposit panel opens with no method chosen.
		Type = "NULL";
		Bg13.setBackground(new GradientDrawable() 
		{ 
			public GradientDrawable getIns(int a, int b) 
			{ 
				this.setCornerRadius(a); 
				this.setColor(b); 
				return this; 
			} 
		}.getIns(12, 0xFFE91E63)); 
		Verify.setBackground(new GradientDrawable() 
		{ 
			public GradientDrawable getIns(int a, int b) 
			{ 
				this.setCornerRadius(a); 
				this.setColor(b); 
				return this; 
			} 
		}.getIns(12, 0xFFE91E63)); 
		Bg13.setElevation(2);
		Verify.setElevation(2);
		Copy.setBackground(new GradientDrawable() 
		{ 
			public GradientDrawable getIns(int a, int b) 
			{ 
				this.setCornerRadius(a); 
				this.setColor(b); 
				return this; 
			} 
		}.getIns(10, 0xFF999999)); 
		// A Type extra of WITHDRAW shows the withdrawal panel; any other value shows the deposit
		// panel.
		if (getIntent().getStringExtra("Type").equals("WITHDRAW")) {
			withbg.setVisibility(View.VISIBLE);
			DepositBG.setVisibility(View.GONE);
			// bKash is shown selected below, so it is the method until another is tapped
			Type = "Bkash";
		}
		else {
			withbg.setVisibility(View.GONE);
			DepositBG.setVisibility(View.VISIBLE);
		}
		Tv18.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), Typeface.NORMAL);
		DpNumber.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), Typeface.NORMAL);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), Typeface.NORMAL);
		// _Remove blocks whitespace in the transaction id field, so a pasted id that contains
		// spaces is refused as a whole.
		_Remove(Transaction);
		UpperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Numbers = "0123456789";
		All = UpperCase.concat(Numbers);
		if (Type.equals("NULL")) {
			DpNumber.setText(BkashNB);
		}
		// Auto mode hides the amount field because the credited amount comes from the matched
		// pending entry. Otherwise the amount field is shown and the instructions ask for both
		// values.
		if (getIntent().hasExtra("Add Type")) {
			if (getIntent().getStringExtra("Add Type").equals("Auto")) {
				Tv20.setVisibility(View.GONE);
				TL4.setVisibility(View.GONE);
				Tv13.setText("\u26aa \u098f\u0996\u09a8 \u0989\u09aa\u09b0\u09c7\u09b0 \u09ac\u0995\u09cd\u09b8\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 Transaction ID \u09a6\u09bf\u09a8 \u0986\u09b0 \u09a8\u09bf\u099a\u09c7\u09b0 VERIFY \u09ac\u09be\u099f\u09a8 \u098f \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 \u0964");
			}
			else {
				Tv20.setVisibility(View.VISIBLE);
				TL4.setVisibility(View.VISIBLE);
				Tv13.setText("\u26aa \u098f\u0996\u09a8 \u0989\u09aa\u09b0\u09c7\u09b0 \u09ac\u0995\u09cd\u09b8\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 Transaction ID \u098f\u09ac\u0982 Amount \u09a6\u09bf\u09a8 \u0986\u09b0 \u09a8\u09bf\u099a\u09c7\u09b0 VERIFY \u09ac\u09be\u099f\u09a8 \u098f \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 \u0964");
			}
		}
		// A corner radius of 100 turns the Withdraw button into a pill shape, with a white stroke
		// of width 0.
		_rippleRoundStroke(Withdraw, "#07C28C", "#FFBDBDBD", 100, 0, "#FFFFFF");
		Bkash.setElevation(5);
		_RippleRound(Bkash, "#F3ECFE", "#BDBDBD", 10, 0, "#000000");
		Nagad.setElevation(5);
		_RippleRound(Nagad, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
		Rocket.setElevation(5);
		_RippleRound(Rocket, "#FFFFFF", "#BDBDBD", 10, 0, "#000000");
		DxM_1.setVisibility(View.VISIBLE);
		DxM_2.setVisibility(View.INVISIBLE);
		DxM_3.setVisibility(View.INVISIBLE);
		_ImageColor(DxM_1, "#6200ED");
		_ImageColor(DxM_2, "#6200ED");
		_ImageColor(DxM_3, "#6200ED");
	}
	
	/**
	 * Detaches all six listeners so no database callback touches views after the screen is gone.
	 * It then cancels the timer, which drops any delayed check still waiting.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Shuvo_Users.removeEventListener(_Shuvo_Users_child_listener);
		Shuvo_Admin.removeEventListener(_Shuvo_Admin_child_listener);
		Shuvo_Withdraw.removeEventListener(_Shuvo_Withdraw_child_listener);
		Shuvo_Used.removeEventListener(_Shuvo_Used_child_listener);
		Shuvo_AddMoney.removeEventListener(_Shuvo_AddMoney_child_listener);
		Shuvo_Payment.removeEventListener(_Shuvo_Payment_child_listener);
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = getIntent();
		if (intent.hasExtra("FROM WALLET")) {
			if (!intent.getStringExtra("FROM WALLET").equals("Add Money")) {
				SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
				startActivity(SHUVO_NEW_ACTIVITY);
				ShuvoMoneyActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				finish();
			}
			else {
				if (!intent.getStringExtra("FROM WALLET").equals("Withdraw")) {
					SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
					startActivity(SHUVO_NEW_ACTIVITY);
					ShuvoMoneyActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					finish();
				}
				else {
					SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
					SHUVO_NEW_ACTIVITY.putExtra("Type", "ME");
					startActivity(SHUVO_NEW_ACTIVITY);
					ShuvoMoneyActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					finish();
				}
			}
		}
		else {
			SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
			SHUVO_NEW_ACTIVITY.putExtra("Type", "ME");
			startActivity(SHUVO_NEW_ACTIVITY);
			ShuvoMoneyActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			finish();
		}
		
	}
	/**
	 * Sets a background filled with _focus, with rounded corners and a stroke, wrapped in a ripple
	 * of color _pressed. The empty state set in the ColorStateList matches every state, so the
	 * ripple color is fixed. Any # in the stroke color is stripped and one added back, so 000000
	 * and #000000 give the same color.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// RippleDrawable takes no mask here, so the ripple is bounded by the GradientDrawable
		// content, rounded corners included.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Tints the indeterminate drawable of a progress bar with SRC_IN. The color replaces the
	 * drawable's own color while keeping its shape.
	 */
	public void _ProgressBarColor(final ProgressBar _pgs, final String _color) {
		_pgs.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Gives the view a flat rounded background of the given color and sets its elevation. Both
	 * radius and elevation are cast to int first, so 4.7 becomes 4.
	 */
	public void _Shadow(final double _elevation, final double _radius, final String _color, final View _view) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_color));
		GG.setCornerRadius((int) _radius);
		_view.setElevation((int) _elevation);
		_view.setBackground(GG);
	}
	
	
	/**
	 * Clears any previous filter, then tints the image with the parsed color. setColorFilter with
	 * a single color uses SRC_ATOP, so transparent pixels stay transparent.
	 */
	public void _colorTransform(final ImageView _img, final String _color) {
		_img.clearColorFilter();  _img.setColorFilter(Color.parseColor(_color.toString())
		); 
	}
	
	
	/**
	 * Installs an input filter. If any character being inserted is whitespace, the whole insertion
	 * is replaced by nothing: pasting AB C inserts nothing, while typing it key by key drops only
	 * the space. Returning null keeps the insertion unchanged. The new array replaces any filters
	 * the view already had.
	 */
	public void _Remove(final TextView _tv) {
		_tv.setFilters(new InputFilter[] {new InputFilter() { 
				public CharSequence filter(CharSequence s, int start, int end, Spanned d, int ds, int de) { 
					for (int i = start; i < end; i++) 
					{ if (Character.isWhitespace(s.charAt(i))) { return "";} 
					} 
					return null; } }});
	}
	
	
	/**
	 * Shows or hides the shared progress dialog. Showing creates it on first use as indeterminate
	 * and not cancellable, so the user cannot dismiss it by touch or back. Every later show only
	 * updates the message. Hiding does nothing if the dialog was never created.
	 */
	public void _Loading(final boolean _show, final String _msg) {
		if (_show) {
			if (prog == null) { prog = new ProgressDialog(ShuvoMoneyActivity.this); prog.setMax(100);
					prog.setIndeterminate(true);
					prog.setCancelable(false);
					prog.setCanceledOnTouchOutside(false); }
			prog.setMessage(_msg);
			prog.show();try {
					// Looks up the platform progress view by its framework id name to tint it. A
					// failed lookup returns 0, findViewById then gives null, and the tint is
					// skipped; any other failure is caught and ignored.
					int resId = getResources().getIdentifier("progress", "id", "android");
					ProgressBar progressBar = prog.findViewById(resId);
					if (progressBar != null) { progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"),
							android.graphics.PorterDuff.Mode.SRC_IN); }
				}
				catch (Exception e) {
				}
		}
		else {
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Fills TrxID with 10 characters drawn from the 36-character alphabet, which gives 36^10, or
	 * 3,656,158,440,062,976, possible ids. The alphabet list is rebuilt before every generation.
	 */
	public void _TransactionGenerator() {
		_TxnChoice(All);
		TrxID = "";
		for(int _repeat30 = 0; _repeat30 < 10; _repeat30++) {
			// The index comes from SketchwareUtil.getRandom with bounds 0 and Choice.size() - 1,
			// which is 35 for this alphabet.
			TrxID = TrxID.concat(Choice.get(SketchwareUtil.getRandom(0, Choice.size() - 1)));
		}
	}
	
	
	/**
	 * Splits the text into one-character strings in order, so AB1 gives A, B and 1. Pos is a
	 * double counter that is cast to int for each substring.
	 */
	public void _TxnChoice(final String _txt) {
		Pos = 0;
		Choice.clear();
		for(int _repeat10 = 0; _repeat10 < _txt.length(); _repeat10++) {
			Choice.add(_txt.substring((int)(Pos), (int)(Pos + 1)));
			Pos++;
		}
	}
	
	
	/**
	 * Records a credited automatic deposit and then navigates away. It writes a Success record
	 * keyed by the typed id, raises the deposit counter, adds the amount to Balance through
	 * _AddBalance, pays the referral bonus when it is due, and routes like the other success
	 * paths.
	 */
	public void _OnPaySuccess(final String _amount) {
		Money = new HashMap<>();
		Money.put("Username", Name);
		Money.put("Number", Num);
		Money.put("Method", Type);
		Money.put("Amount", _amount);
		Money.put("Status", "Success");
		Money.put("TrxID", Transaction.getText().toString());
		SHUVO_CALENDAR = Calendar.getInstance();
		Money.put("Time", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a").format(SHUVO_CALENDAR.getTime()));
		Money.put("Position", String.valueOf((long)(Double.parseDouble(TotalDP) + 1)));
		// The key is the typed id without the method prefix, so it differs from the key written in
		// the used node for the same payment.
		Shuvo_AddMoney.child(Money.get("TrxID").toString()).updateChildren(Money);
		Money.clear();
		SHUVO_USERS = new HashMap<>();
		SHUVO_USERS.put("Total Deposit", String.valueOf((long)(Double.parseDouble(TotalDP) + 1)));
		SHUVO_USERS.put("DEPOSIT", "YES");
		_AddBalance(Shuvo_Users.child(SHUVO_SECURITY.getString(new Object(){int t;public String toString(){t=1165400429;byte[]bs=new byte[]{(byte)(180171540>>>21),(byte)(1807869758>>>4),(byte)(1005505234>>>9),(byte)(1992457444>>>1),(byte)(1670757147>>>10),(byte)(386674058>>>13),(byte)(93317995>>>3),(byte)(1165400429>>>6)};return new String(bs);}}.toString(), "").replace("@gmail.com", "")), Double.parseDouble(_amount), SHUVO_USERS);
		SHUVO_USERS.clear();
		// The referral bonus needs three things: Refered is YES, TotalDP as last read is 0, and
		// the amount is at least 100. With 100, the test 100 > 100 fails but 100 == 100 passes;
		// with 99, both tests fail.
		if (Refered.equals("YES") && Double.parseDouble(TotalDP) == 0 && (Double.parseDouble(_amount) > 100 || Double.parseDouble(_amount) == 100)) {
			SHUVO_USERS = new HashMap<>();
			// The referrer's node gets a fixed amount, parsed from a string built from a byte
			// array. An empty update map is passed, so only the referrer's Balance changes.
			_AddBalance(Shuvo_Users.child(SHUVO_REFER.getString("69x", "")), Double.parseDouble(new Object(){ int t;public String toString() {t=-426670830;byte[] buf = new byte[]{(byte)(207652865>>>22),(byte)(-426670830>>>11)};return new String(buf);}}.toString()), SHUVO_USERS);
			SHUVO_USERS.clear();
		}
		SketchwareUtil.showMessage(getApplicationContext(), "Deposit Successfully Added");
		Intent intent = getIntent();
		
		String addMB = intent.getStringExtra("Add Money");
		String withB = intent.getStringExtra("Withdraw");
		if (("FROM WALLET".equals(addMB)) || ("FROM WALLET".equals(withB))) {
			SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoWalletActivity.class);
			startActivity(SHUVO_NEW_ACTIVITY);
			finish();
			
		}
		else {
			SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
			SHUVO_NEW_ACTIVITY.putExtra("Withdraw", "TRUE");
			startActivity(SHUVO_NEW_ACTIVITY);
			finish();
		}
	}
	
	
	/**
	 * Writes _values to the node, then adds _amount to its Balance inside a transaction; these are
	 * two separate writes. Balance is kept as text: a missing Balance counts as 0, and the sum is
	 * truncated to a whole number, so Balance 150 plus 50.7 stores 200.
	 */
	public void _AddBalance(final DatabaseReference _user, final double _amount, final HashMap<String, Object> _values) {
		_user.updateChildren(_values);
		// The amount is added to the balance that the database holds as it is written, not to a copy read before
		_user.child("Balance").runTransaction(new Transaction.Handler() {
			@Override
			public Transaction.Result doTransaction(MutableData _data) {
				// The database may call this handler more than once with a newer value. It
				// therefore computes only from _data and changes nothing outside it.
				_data.setValue(String.valueOf((long)((_data.getValue() == null ? 0 : Double.parseDouble(_data.getValue().toString())) + _amount)));
				return com.google.firebase.database.Transaction.success(_data);
			}
			
			@Override
			public void onComplete(DatabaseError _error, boolean _committed, DataSnapshot _snapshot) {
			}
		});
	}
	
	
	/**
	 * Builds the same ripple background as _rippleRoundStroke: a rounded fill, a stroke whose
	 * color may be given with or without a #, and a fixed ripple color.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Does the same as _colorTransform: it replaces any color filter on the image with a SRC_ATOP
	 * tint of _color.
	 */
	public void _ImageColor(final ImageView _img, final String _color) {
		_img.clearColorFilter();  _img.setColorFilter(Color.parseColor(_color.toString())
		);  
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast through the application context, so it does not depend on this
		// screen still being visible.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	
	@Deprecated
	public int getLocationX(View _v) {
		// Fills a two-element array with the view's position in window coordinates and returns the
		// x value at index 0; getLocationY below returns the y value at index 1.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	
	/**
	 * Returns a whole number from _min to _max inclusive: bounds 200 and 500 give nextInt(301) +
	 * 200, covering 200 to 500. If _max is below _min, the bound is not positive and nextInt
	 * throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		// Collects the positions whose checked flag is true, as doubles, in ascending key order as
		// SparseBooleanArray stores them. Positions that were unchecked but are still recorded are
		// skipped.
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density, so 10 dp on a screen of density 2 gives
		// 20 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	
	/**
	 * Returns the current display width in pixels, taken from the resources' display metrics;
	 * getDisplayHeightPixels below does the same for height.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
