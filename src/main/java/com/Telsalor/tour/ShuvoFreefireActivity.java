/*
 * Lists match records streamed from a Firebase Realtime Database node, shows only those of the
 * match type saved in SharedPreferences, and sends the user on to join, details or home screens. A
 * ChildEventListener keeps the shared Matches list in step with the node. It inserts new children
 * at index 0 and replaces or drops entries by "Match Key", and it rebuilds MatchViewAdapter after
 * each change. _MatchFound, run once from onCreate, and the Refresh button decide which of three
 * panels is visible (LoadingView, FoundView or MatchView), from connectivity and a per-type "YES"
 * flag, switching after a short delay on one shared Timer. Each row binds its labels, join state,
 * Room and Price dialogs, and a once-a-second countdown posted on the row view. onDestroy detaches
 * the listener and cancels the Timer.
 */
package com.Telsalor.tour;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields below are shared state. Firebase callbacks, Timer tasks and the inner adapter all read or
 * write them, and the Timer tasks hand their view work back to the main thread through
 * runOnUiThread before touching any of these views.
 */
public class ShuvoFreefireActivity extends AppCompatActivity {

    /**
     * One background Timer thread runs every delayed task here (SHUVO_TIMER and RefreshTimer).
     * TimerTask.run executes on that thread, not the UI thread, which is why each task wraps its
     * view changes in runOnUiThread. After onDestroy calls cancel, this Timer accepts no new
     * tasks, and schedule throws IllegalStateException.
     */
    private Timer _timer = new Timer();

    private LinearLayout BG;
    private LinearLayout TopBar;
    /**
     * LoadingView, FoundView and MatchView are switched as a set so that one of them shows.
     * LoadingView is shown while offline or during the short wait, FoundView when the type's flag
     * is not "YES", and MatchView for the list itself.
     */
    private LinearLayout LoadingView;
    private LinearLayout FoundView;
    /**
     * MatchView gets a brand-new MatchViewAdapter on every list change or refresh, rather than
     * change notifications, so every visible row re-binds and restarts its countdown each time.
     */
    private RecyclerView MatchView;
    private ImageView Img1;
    private TextView Tv1;
    private ImageView Refresh;
    private TextView Tv9;
    private ProgressBar Load1;
    private TextView Tv27;
    /**
     * Holds one flag per match type, under the keys "BR FOUND", "CS FOUND", "LW FOUND", "2 VS 2
     * FOUND", "LUDO FOUND" and "FREE MATCH FOUND". Only the exact value "YES" leads to the list.
     * Any other value, or a missing key, leads to FoundView and a "No More Matches To Load"
     * message.
     */
    private SharedPreferences SHUVO_NO_MATCH_FOUND;
    private RequestNetwork WiFi;
    private RequestNetwork.RequestListener _WiFi_request_listener;
    /**
     * Key "Type" selects which of six type strings this screen serves. It is read by _MatchFound,
     * by the Refresh task, and by every row bind to hide rows of other types and pick the row
     * image.
     */
    private SharedPreferences SHUVO_MATCH_TYPE;
    /**
     * Receives the chosen row's "Match Key" through a synchronous commit just before
     * ShuvoJoinActivity is started.
     */
    private SharedPreferences SHUVO_MATCH_DATA;
    /**
     * Stores the values that the child listener and the row binder compare against. The keys for
     * those lookups are assembled at runtime from byte arrays inside anonymous objects.
     */
    private SharedPreferences SHUVO_SECURITY;
    /**
     * Reassigned on every dialog Refresh tap, so it only ever references the most recently
     * scheduled label-reset task.
     */
    private TimerTask RefreshTimer;
    /**
     * Kept as a double and cast to int on each use. It serves as the list index in the change and
     * remove handlers and advances once per loop pass, in step with the loop counter.
     */
    private double MatchValue = 0;
    private String FORMAT = "";
    private HashMap<String, Object> FreeFire = new HashMap<>();
    private boolean hasShownToast = false;
    /**
     * Holds the latest delayed panel switch scheduled by _MatchFound or the Refresh button. It
     * stays null when _MatchFound runs offline or with an unknown type. onBackPressed cancels it
     * when set, so a pending switch is not run after leaving.
     */
    private TimerTask SHUVO_TIMER;
    /**
     * The single backing list. Every MatchViewAdapter built here stores this same ArrayList
     * reference, so listener edits are what the next adapter shows. It holds every child received,
     * whatever its type. Filtering by type happens per row during binding, not here.
     */
    private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
    private TimerTask TimerCountdown;

    private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

    /**
     * Node whose direct children are the match records. The child listener attached in initialize
     * observes it, and onDestroy detaches that listener.
     */
    private DatabaseReference Shuvo_FreeFire = _firebase.getReference("Shuvo_FreeFire69x ");
    private ChildEventListener _Shuvo_FreeFire_child_listener;
    /**
     * One Intent object reused by every navigation in this class (Img1, Join, Bg1, back). Extras
     * put by an earlier click, such as "Type", "Match Key" or "Rules Type", stay on it because
     * putExtra adds to the same object.
     */
    private Intent SHUVO_NEW_ACTIVITY = new Intent();

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.shuvo_freefire);
        // initialize looks up views and registers the Firebase listener. initializeLogic then sets
        // the layout manager and FORMAT. Both run synchronously inside onCreate, so FORMAT already
        // holds its pattern when the first listener callback creates an adapter and rows bind.
        initialize(_savedInstanceState);
        FirebaseApp.initializeApp(this);
        initializeLogic();
    }

    /**
     * Looks up every view and opens the four preference files. It then wires the Img1 and Refresh
     * clicks and builds and attaches the child listener. Everything later in the class relies on
     * these fields being set here first.
     */
    private void initialize(Bundle _savedInstanceState) {
        BG = findViewById(R.id.BG);
        TopBar = findViewById(R.id.TopBar);
        LoadingView = findViewById(R.id.LoadingView);
        FoundView = findViewById(R.id.FoundView);
        MatchView = findViewById(R.id.MatchView);
        Img1 = findViewById(R.id.Img1);
        Tv1 = findViewById(R.id.Tv1);
        Refresh = findViewById(R.id.Refresh);
        Tv9 = findViewById(R.id.Tv9);
        Load1 = findViewById(R.id.Load1);
        Tv27 = findViewById(R.id.Tv27);
        SHUVO_NO_MATCH_FOUND = getSharedPreferences("SHUVO_NO_MATCH_FOUND", Activity.MODE_PRIVATE);
        WiFi = new RequestNetwork(this);
        SHUVO_MATCH_TYPE = getSharedPreferences("SHUVO_MATCH_TYPE", Activity.MODE_PRIVATE);
        SHUVO_MATCH_DATA = getSharedPreferences("SHUVO_MATCH_DATA", Activity.MODE_PRIVATE);
        SHUVO_SECURITY = getSharedPreferences("SHUVO_SECURITY", Activity.MODE_PRIVATE);
        MatchView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView _recyclerView, int _scrollState) {
                super.onScrollStateChanged(_recyclerView, _scrollState);
            }

            @Override
            public void onScrolled(RecyclerView _recyclerView, int _dx, int _dy) {
                super.onScrolled(_recyclerView, _dx, _dy);
            }
        });

        // Returns to ShuvoHomeActivity with "Type" set to "PLAY", slides in from the left, then
        // finishes this screen so it is removed from the back stack. The path is the same as
        // onBackPressed.
        Img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
                SHUVO_NEW_ACTIVITY.putExtra("Type", "PLAY");
                startActivity(SHUVO_NEW_ACTIVITY);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });

        Refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // All three panels are hidden at once, so the screen body stays blank until the
                // delayed task below chooses a panel. If the saved Type matches none of the six
                // strings, nothing is shown again after a refresh.
                LoadingView.setVisibility(View.GONE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
                // Built afresh on each tap and stored in SHUVO_TIMER, so onBackPressed can cancel
                // it. Its delay comes from SketchwareUtil.getRandom(100, 300), and Timer.schedule
                // reads that delay as milliseconds.
                SHUVO_TIMER = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rebinds the whole list with a new adapter before the panel is
                                // chosen, so a refresh also restarts every row's countdown
                                // runnable.
                                MatchView.setAdapter(new MatchViewAdapter(Matches));
                                // Uses the same decision table as _MatchFound but without the
                                // loading stage. Connected with the flag "YES" shows MatchView.
                                // Connected with the flag missing or not "YES" shows FoundView
                                // plus a toast. Offline shows LoadingView only. Example: Type "BR
                                // MATCH" with "BR FOUND" = "NO" while online ends on FoundView.
                                // The header strings set in these blocks differ from those
                                // _MatchFound sets, so Tv1 changes text after a refresh.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("BR MATCH")) {
                                    Tv1.setText("FreeFire FullMap Matches");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("BR FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("BR FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }
                                // Type "Clash Squad" uses the flag key "CS FOUND". The six type
                                // strings are distinct, so at most one of these independent if
                                // blocks acts per run.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Clash Squad")) {
                                    Tv1.setText("Clash Squad Matches");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("CS FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("CS FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }

                                // Type "LONE WOLF" uses the flag key "LW FOUND". The branches are
                                // otherwise identical to the block above.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("LONE WOLF")) {
                                    Tv1.setText("Lone Wolf");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("LW FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("LW FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }
                                // Type "CS 2 VS 2" uses the flag key "2 VS 2 FOUND". Its header
                                // text is the same as the one _MatchFound sets for this type.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("CS 2 VS 2")) {
                                    Tv1.setText("CS 1v1 2v2");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("2 VS 2 FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("2 VS 2 FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }

                                // Type "Ludo" uses the flag key "LUDO FOUND". The header set here
                                // is "Grand Match", while _MatchFound sets a different label for
                                // the same type.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Ludo")) {
                                    Tv1.setText("Grand Match");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("LUDO FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("LUDO FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }

                                // Type "Free Match" uses the flag key "FREE MATCH FOUND". Any Type
                                // outside these six strings falls through every block and leaves
                                // the panels hidden.
                                if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Free Match")) {
                                    Tv1.setText("Free Matches");
                                    if (SketchwareUtil.isConnected(getApplicationContext())) {
                                        if (SHUVO_NO_MATCH_FOUND.contains("FREE MATCH FOUND")) {
                                            if (SHUVO_NO_MATCH_FOUND.getString("FREE MATCH FOUND", "").equals("YES")) {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.GONE);
                                                MatchView.setVisibility(View.VISIBLE);
                                            } else {
                                                LoadingView.setVisibility(View.GONE);
                                                FoundView.setVisibility(View.VISIBLE);
                                                MatchView.setVisibility(View.GONE);
                                                SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                            }
                                        } else {
                                            LoadingView.setVisibility(View.GONE);
                                            FoundView.setVisibility(View.VISIBLE);
                                            MatchView.setVisibility(View.GONE);
                                            SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                        }
                                    } else {
                                        LoadingView.setVisibility(View.VISIBLE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }
                };
                _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 300));
            }
        });

        // Keeps Matches in step with the node's children. Each handler ends by creating a new
        // adapter, so every event re-binds the full list. Changed and removed children are found
        // by comparing the snapshot key with each entry's "Match Key" field.
        _Shuvo_FreeFire_child_listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot _childSnapshot, String _previousChildName) {
                // The GenericTypeIndicator subclass carries the full generic type, so getValue can
                // return the child as a HashMap<String, Object> of its fields.
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                final String _childKey = _childSnapshot.getKey();
                final HashMap<String, Object> _childValue = _childSnapshot.getValue(_ind);
                // An event is applied only when the root reference's URL string equals the
                // SHUVO_SECURITY value stored under a key built at runtime. When no value is
                // stored, the default "" is compared against a non-empty URL, the comparison
                // fails, and the event is ignored.
                if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
                    int seed;

                    @Override
                    public String toString() {
                        seed = -411843738;
                        // Each entry is an int shifted right and cast to a byte, which keeps only
                        // the low eight bits. new String(byte[]) then decodes the bytes with the
                        // platform default charset to form the lookup key.
                        byte[] buf = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
                                (byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
                                (byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
                                (byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
                        return new String(buf);
                    }
                }.toString(), ""))) {
                    // The add is skipped whenever VpnDetection.IsVpnConnected reports true, so
                    // children arriving in that state are never added to Matches, even later.
                    if (!VpnDetection.IsVpnConnected(getApplicationContext())) {
                        // Firebase replays every existing child through onChildAdded when the
                        // listener attaches, so the initial load also passes through here.
                        // Inserting at index 0 places later arrivals above earlier ones in the
                        // list.
                        Matches.add(0, _childValue);
                        MatchView.setAdapter(new MatchViewAdapter(Matches));
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot _childSnapshot, String _previousChildName) {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                final String _childKey = _childSnapshot.getKey();
                final HashMap<String, Object> _childValue = _childSnapshot.getValue(_ind);
                if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
                    int seed;

                    @Override
                    public String toString() {
                        seed = -411843738;
                        byte[] buf = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
                                (byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
                                (byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
                                (byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
                        return new String(buf);
                    }
                }.toString(), ""))) {
                    if (!VpnDetection.IsVpnConnected(getApplicationContext())) {
                        // Linear scan by "Match Key". When an entry's key equals the changed
                        // child's key, it is replaced in place, by remove then add at the same
                        // index, which keeps list order. Example: keys [A, B, C] with B changed
                        // swaps index 1 and the order stays A, B, C. Each entry needs a "Match
                        // Key" value, or toString throws a NullPointerException.
                        MatchValue = 0;
                        for (int _repeat150 = 0; _repeat150 < Matches.size(); _repeat150++) {
                            if (_childKey.equals(Matches.get((int) (MatchValue)).get("Match Key").toString())) {
                                Matches.remove((int) (MatchValue));
                                Matches.add((int) (MatchValue), _childValue);
                            }
                            MatchValue++;
                        }
                        MatchView.setAdapter(new MatchViewAdapter(Matches));
                    }
                }
            }

            @Override
            public void onChildMoved(DataSnapshot _childSnapshot, String _previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot _childSnapshot) {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                final String _childKey = _childSnapshot.getKey();
                final HashMap<String, Object> _childValue = _childSnapshot.getValue(_ind);
                if (FirebaseDatabase.getInstance().getReference().toString().equals(SHUVO_SECURITY.getString(new Object() {
                    int seed;

                    @Override
                    public String toString() {
                        seed = -411843738;
                        byte[] buf = {(byte) (1189016422 >>> 24), (byte) (-643422813 >>> 18), (byte) (1447969543 >>> 13),
                                (byte) (1905044990 >>> 13), (byte) (-196716414 >>> 6), (byte) (-518321856 >>> 11),
                                (byte) (-1659422768 >>> 12), (byte) (1507111633 >>> 7), (byte) (-469356196 >>> 21),
                                (byte) (844483769 >>> 16), (byte) (-1541059694 >>> 3), (byte) (-411843738 >>> 3)};
                        return new String(buf);
                    }
                }.toString(), ""))) {
                    if (!VpnDetection.IsVpnConnected(getApplicationContext())) {
                        // Scans by "Match Key" and drops the entry whose key equals the removed
                        // child's key. The snapshot value is read but only the key is used.
                        // Entries without a "Match Key" value make toString throw.
                        MatchValue = 0;
                        for (int _repeat168 = 0; _repeat168 < Matches.size(); _repeat168++) {
                            if (_childKey.equals(Matches.get((int) (MatchValue)).get("Match Key").toString())) {
                                Matches.remove((int) (MatchValue));
                            }
                            MatchValue++;
                        }
                        MatchView.setAdapter(new MatchViewAdapter(Matches));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError _databaseError) {
                final int _errorCode = _databaseError.getCode();
                final String _errorMessage = _databaseError.getMessage();
                // Only the database error message is surfaced, as a toast. The error code is read
                // into a local but does not affect what is shown.
                SketchwareUtil.showMessage(getApplicationContext(), _errorMessage);

            }
        };
        // Attached once per activity instance. onDestroy removes this same listener object, which
        // is why it is kept in a field rather than passed inline.
        Shuvo_FreeFire.addChildEventListener(_Shuvo_FreeFire_child_listener);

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
    }

    /**
     * Styles the window and fonts, fixes the date pattern, then runs _MatchFound. It must follow
     * initialize because it uses the views and preferences looked up there.
     */
    private void initializeLogic() {
        Window window = ShuvoFreefireActivity.this.getWindow();
        // Clearing translucent status and enabling system-bar background drawing lets
        // setStatusBarColor take effect. LAYOUT_FULLSCREEN lets content extend under the now
        // transparent bar, and the light-status-bar flag asks for dark icons on it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // setDefaultNightMode is process-wide. It forces light mode for every AppCompat activity
        // in the app, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // A RecyclerView lays out no rows without a layout manager. Adapters assigned later by the
        // listener and by Refresh depend on this being set.
        MatchView.setLayoutManager(new LinearLayoutManager(this));
        // Typeface.createFromAsset throws when the named asset file is missing, so each font path
        // used in this class must exist under assets/fonts.
        Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
        Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        Tv27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);
        _ProgressColors(Load1, "#48454E");
        // Every row parses its "Input" value with this pattern in the default locale. The value
        // must be four-digit year, month and day separated by dashes, then 24-hour hours, minutes
        // and seconds separated by colons, or the row shows "ERROR".
        FORMAT = "yyyy-MM-dd HH:mm:ss";
        // Chooses the initial panel. It also sets SHUVO_TIMER when a delayed switch is scheduled,
        // which onBackPressed later checks.
        _MatchFound();
    }

/**
 * Non-static inner adapter, so it reads the activity's preferences, FORMAT, shared Intent, Timer
 * and helper methods directly. All rows inflate R.layout.match. Rows of other types or positions
 * stay in the list but are hidden during binding.
 */
public class MatchViewAdapter extends RecyclerView.Adapter<MatchViewAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference, not a copy, so the Firebase listener's edits to Matches
     * are seen through it.
     */
    ArrayList<HashMap<String, Object>> _data;

    public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;
    }

    @Override
    public MatchViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _i) {
        // Inflating with a null parent drops the layout's own root layout params. The
        // RecyclerView.LayoutParams set just below then give each row full width and content
        // height.
        View _view = getLayoutInflater().inflate(R.layout.match, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        _view.setLayoutParams(_lp);
        return new ViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        // The row is rebuilt completely on every bind: backgrounds, labels, join state, the Room
        // and Price dialogs, details navigation, fonts and a fresh countdown. Nothing from a
        // previous binding is relied on except the countdown tag.
        View _view = _holder.itemView;

        LinearLayout BG = _view.findViewById(R.id.BG);
        LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
        LinearLayout TimerBG = _view.findViewById(R.id.TimerBG);
        LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
        LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
        LinearLayout linear1 = _view.findViewById(R.id.linear1);
        LinearLayout Bg8 = _view.findViewById(R.id.Bg8);
        LinearLayout Bg11 = _view.findViewById(R.id.Bg11);
        ImageView Img1 = _view.findViewById(R.id.Img1);
        LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
        LinearLayout Bg69 = _view.findViewById(R.id.Bg69);
        TextView Title = _view.findViewById(R.id.Title);
        TextView Time = _view.findViewById(R.id.Time);
        TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
        LinearLayout Bg5 = _view.findViewById(R.id.Bg5);
        LinearLayout Bg6 = _view.findViewById(R.id.Bg6);
        LinearLayout Bg7 = _view.findViewById(R.id.Bg7);
        TextView Tv1 = _view.findViewById(R.id.Tv1);
        TextView Prize = _view.findViewById(R.id.Prize);
        TextView Tv2 = _view.findViewById(R.id.Tv2);
        TextView Kill = _view.findViewById(R.id.Kill);
        TextView Tv5 = _view.findViewById(R.id.Tv5);
        TextView Fee = _view.findViewById(R.id.Fee);
        LinearLayout linear2 = _view.findViewById(R.id.linear2);
        LinearLayout linear3 = _view.findViewById(R.id.linear3);
        LinearLayout linear4 = _view.findViewById(R.id.linear4);
        TextView Entry = _view.findViewById(R.id.Entry);
        TextView Map = _view.findViewById(R.id.Map);
        TextView Version = _view.findViewById(R.id.Version);
        LinearLayout Bg9 = _view.findViewById(R.id.Bg9);
        LinearLayout Join = _view.findViewById(R.id.Join);
        ProgressBar Progress = _view.findViewById(R.id.Progress);
        LinearLayout Bg10 = _view.findViewById(R.id.Bg10);
        LinearLayout Bg12 = _view.findViewById(R.id.Bg12);
        TextView Spots = _view.findViewById(R.id.Spots);
        TextView Joiner = _view.findViewById(R.id.Joiner);
        TextView Tv7 = _view.findViewById(R.id.Tv7);
        LinearLayout Room = _view.findViewById(R.id.Room);
        LinearLayout Price = _view.findViewById(R.id.Price);
        ImageView Img2 = _view.findViewById(R.id.Img2);
        TextView Tv8 = _view.findViewById(R.id.Tv8);
        ImageView Img4 = _view.findViewById(R.id.Img4);
        TextView Tv9 = _view.findViewById(R.id.Tv9);
        ImageView Img7 = _view.findViewById(R.id.Img7);
        TextView sttext = _view.findViewById(R.id.sttext);
        TextView day = _view.findViewById(R.id.day);

        // Density is truncated to an int. Example: a density of 2.75 gives ds = 2, so the bottom
        // radius is 40 px and the elevation is 10 px.
        int ds = (int) getApplicationContext().getResources().getDisplayMetrics().density;
        int[] colors = {0xFFF23E3B, 0xFFEA225B}; // রঙ নির্ধারণ
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        // CornerRadius নির্ধারণ
        float radius = 0 * ds; // উপরের CornerRadius
        float bottomRadius = 20 * ds; // নিচের radius
        // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left.
        // With radius 0, only the two bottom corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{
                radius, radius,     // Top-left corner
                radius, radius,     // Top-right corner
                bottomRadius, bottomRadius, // Bottom-right corner
                bottomRadius, bottomRadius  // Bottom-left corner
        });
        // Elevation নির্ধারণ
        float elevation = 5 * ds;
        TimerBG.setElevation(elevation);
        // GradientDrawable ব্যাকগ্রাউন্ডে প্রয়োগ করুন
        TimerBG.setBackground(gradientDrawable);
        // রঙ নির্ধারণ
        int[] gradientColors = {0xFF673AB7, 0xFF673AB7, 0xFF673AB7, 0xFF3F51B5};
        // GradientDrawable তৈরি করুন
        GradientDrawable bannerDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
        // কোণার ব্যাসার্ধ নির্ধারণ করুন
        bannerDrawable.setCornerRadius(15);
        // Four colour stops laid out right to left at 0, 1/3, 2/3 and 1 of the width. The first
        // three are identical, so the strip is solid and only blends toward the second colour
        // across its leftmost third. The corner radius here is a raw 15 px, not scaled by density.
        Bg69.setBackgroundDrawable(bannerDrawable);

        // The arguments are fill colour, ripple colour, corner radius in px, stroke width in px
        // and stroke colour. The three Bg5 to Bg7 calls use the same colour for fill and ripple.
        _RippleRound(Join, "#00C484", "#9E9E9E", 30, 2, "#00C484");
        _RippleRound(Price, "#EEEEEE", "#9E9E9E", 30, 3, "#757575");
        _RippleRound(Room, "#EEEEEE", "#9E9E9E", 30, 3, "#757575");
        _RippleRound(Bg5, "#E9E9E9", "#E9E9E9", 12, 1, "#CCCCCC");
        _RippleRound(Bg6, "#E9E9E9", "#E9E9E9", 12, 1, "#CCCCCC");
        _RippleRound(Bg7, "#E9E9E9", "#E9E9E9", 12, 1, "#CCCCCC");

        // A row is visible only when "Position" is "Match" and its "Match Type" equals the saved
        // Type. Example: with Type "Ludo", a row of type "Clash Squad" is set GONE. A row missing
        // either key throws on toString.
        if (_data.get(_position).get("Position").toString().equals("Match")) {
            if (_data.get(_position).get("Match Type").toString().equals(SHUVO_MATCH_TYPE.getString("Type", ""))) {
                BG.setVisibility(View.VISIBLE);
            } else {
                BG.setVisibility(View.GONE);
            }
        } else {
            BG.setVisibility(View.GONE);
        }

        // Each optional field is written only when its key is present. Absent keys leave the
        // TextView's current text untouched.
        if (_data.get(_position).containsKey("Title")) {
            Title.setText(_data.get(_position).get("Title").toString());
        }

        if (_data.get(_position).containsKey("Time")) {
            Time.setText(_data.get(_position).get("Time").toString());
        }

        // Amounts get " TK" appended as-is, so a value of 20 shows as "20 TK".
        if (_data.get(_position).containsKey("Entry Fee")) {
            Fee.setText(_data.get(_position).get("Entry Fee").toString().concat(" TK"));
        }

        if (_data.get(_position).containsKey("Win Prize")) {
            Prize.setText(_data.get(_position).get("Win Prize").toString().concat(" TK"));
        }

        if (_data.get(_position).containsKey("Entry Type")) {
            Entry.setText(_data.get(_position).get("Entry Type").toString());
        }

        if (_data.get(_position).containsKey("Match Number")) {
            // The match number is prefixed with "#", so a value of 7 shows as "#7".
            MatchNumber.setText("#".concat(_data.get(_position).get("Match Number").toString()));
        }

        if (_data.get(_position).containsKey("Play Map")) {
            Map.setText(_data.get(_position).get("Play Map").toString());
        }

        if (_data.get(_position).containsKey("Per Kill")) {
            Kill.setText(_data.get(_position).get("Per Kill").toString().concat(" TK"));
        }

        if (_data.get(_position).containsKey("Version")) {
            Version.setText(_data.get(_position).get("Version").toString());
        }

        // Both counts are parsed as doubles, so "12" and "12.0" both work. Example: need 50 and
        // join 12 shows "12/50" and "Only 38 Spots Are Left", with progress 12 of a maximum of 50.
        // A non-numeric value throws NumberFormatException.
        if (_data.get(_position).containsKey("Player Join") && _data.get(_position).containsKey("Player Need")) {
            Joiner.setText(_data.get(_position).get("Player Join").toString().concat("/".concat(_data.get(_position).get("Player Need").toString())));
            Spots.setText("Only ".concat(String.valueOf((long) (Double.parseDouble(_data.get(_position).get("Player Need").toString()) - Double.parseDouble(_data.get(_position).get("Player Join").toString()))).concat(" Spots Are Left")));
            Progress.setMax((int) Double.parseDouble(_data.get(_position).get("Player Need").toString()));
            Progress.setProgress((int) Double.parseDouble(_data.get(_position).get("Player Join").toString()));
        }

        // A row counts as joined when it has a field named after a SHUVO_SECURITY value, read
        // under a runtime-built key with any "@gmail.com" text removed, and that field's value is
        // exactly "TRUE". When nothing is stored, the lookup name is "".
        if (_data.get(_position).containsKey(SHUVO_SECURITY.getString(new Object() {
            int seed;

            @Override
            public String toString() {
                seed = 1165400429;
                byte[] buf = {(byte) (180171540 >>> 21), (byte) (1807869758 >>> 4), (byte) (1005505234 >>> 9),
                        (byte) (1992457444 >>> 1), (byte) (1670757147 >>> 10), (byte) (386674058 >>> 13),
                        (byte) (93317995 >>> 3), (byte) (1165400429 >>> 6)};
                return new String(buf);
            }
        }.toString(), "").replace("@gmail.com", ""))) {
            if (_data.get(_position).get(SHUVO_SECURITY.getString(new Object() {
                int seed;

                @Override
                public String toString() {
                    seed = 1165400429;
                    byte[] buf = {(byte) (180171540 >>> 21), (byte) (1807869758 >>> 4), (byte) (1005505234 >>> 9),
                            (byte) (1992457444 >>> 1), (byte) (1670757147 >>> 10), (byte) (386674058 >>> 13),
                            (byte) (93317995 >>> 3), (byte) (1165400429 >>> 6)};
                    return new String(buf);
                }
            }.toString(), "").replace("@gmail.com", "")).toString().equals("TRUE")) {
                Join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {}
                });
                // A joined row gets a no-op click handler and a disabled Join button labelled
                // "Joined".
                Tv7.setText("Joined");
                Join.setEnabled(false);
            } else {
                // The match counts as full when either count is missing or join is at least need.
                // Example: join 50 with need 50, or join 51 with need 50, both show "Match Full".
                // The short-circuit || stops before parsing when a key is missing, so no exception
                // is thrown.
                if (!_data.get(_position).containsKey("Player Join") || !_data.get(_position).containsKey("Player Need") || Double.parseDouble(_data.get(_position).get("Player Join").toString()) > Double.parseDouble(_data.get(_position).get("Player Need").toString()) || Double.parseDouble(_data.get(_position).get("Player Join").toString()) == Double.parseDouble(_data.get(_position).get("Player Need").toString())) {
                    Join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {}
                    });
                    Tv7.setText("Match Full");
                    Join.setEnabled(false);
                } else {
                    // Open match. A Join tap commits "Match Key" synchronously with commit()
                    // before ShuvoJoinActivity starts, then finishes this screen. The position is
                    // captured at bind time and read from _data again when the tap happens.
                    Tv7.setText("Join");
                    Join.setEnabled(true);
                    Join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            SHUVO_MATCH_DATA.edit().putString("Match Key", _data.get(_position).get("Match Key").toString()).commit();
                            SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoJoinActivity.class);
                            startActivity(SHUVO_NEW_ACTIVITY);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                        }
                    });
                    // In this branch the row has the joined field but it is not "TRUE". The Room
                    // listener set later only covers the "TRUE" and field-absent cases, so this
                    // dialog is the one that stays for such rows.
                    Room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            // The transparent window background lets the rounded BG_ drawable
                            // define the dialog's visible shape.
                            final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                            final View view = getLayoutInflater().inflate(R.layout.mehedi90x, null, false);
                            Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            Dialog.setView(view);
                            LinearLayout BG_ = view.findViewById(R.id.smsBG);
                            TextView Title = view.findViewById(R.id.title);
                            TextView sms = view.findViewById(R.id.sms);
                            TextView Close = view.findViewById(R.id.Close);
                            TextView Refresh = view.findViewById(R.id.Refresh);
                            TextView Tv11 = view.findViewById(R.id.Tv11);

                            Title.setText(_data.get(_position).get("Title").toString());
                            // Anonymous GradientDrawable subclass whose getIns sets radius and
                            // colour and returns itself, so the drawable can be built and
                            // configured inside one expression.
                            BG_.setBackground(new GradientDrawable() {
                                public GradientDrawable getIns(int a, int b) {
                                    this.setCornerRadius(a);
                                    this.setColor(b);
                                    return this;
                                }
                            }.getIns(30, 0xFFFEF7FF));

                            _RippleRound(Refresh, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                            _RippleRound(Close, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                            Refresh.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
                            Close.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                            Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                            Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);

                            ImageView icon = view.findViewById(R.id.icon);
                            _colorTransform(icon, "#2979FF");

                            Close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    Dialog.dismiss();
                                }
                            });

                            Refresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    // The Refresh button only changes its own label: it shows "⚙
                                    // Loading..." and, 100 ms later on the Timer, puts "⚙ Refresh"
                                    // back via runOnUiThread.
                                    Refresh.setText("⚙ Loading...");
                                    RefreshTimer = new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Refresh.setText("⚙ Refresh");
                                                }
                                            });
                                        }
                                    };
                                    _timer.schedule(RefreshTimer, 100);
                                }
                            });

                            Dialog.setCancelable(true);
                            Dialog.show();
                            // Scales the dialog content from 70% to full size around its centre
                            // over 200 ms. fillAfter keeps the final scale once the animation
                            // ends.
                            final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                            anim.setDuration(200);
                            anim.setFillAfter(true);
                            view.startAnimation(anim);
                        }
                    });
                }
            }
        } else {
            // Rows without the joined field use the same full or open rule as above. An open match
            // gets an enabled Join that saves "Match Key" and opens ShuvoJoinActivity.
            if (!_data.get(_position).containsKey("Player Join") || !_data.get(_position).containsKey("Player Need") || Double.parseDouble(_data.get(_position).get("Player Join").toString()) > Double.parseDouble(_data.get(_position).get("Player Need").toString()) || Double.parseDouble(_data.get(_position).get("Player Join").toString()) == Double.parseDouble(_data.get(_position).get("Player Need").toString())) {
                Join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {}
                });
                Tv7.setText("Match Full");
                Join.setEnabled(false);
            } else {
                Tv7.setText("Join");
                Join.setEnabled(true);
                Join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        SHUVO_MATCH_DATA.edit().putString("Match Key", _data.get(_position).get("Match Key").toString()).commit();
                        SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoJoinActivity.class);
                        startActivity(SHUVO_NEW_ACTIVITY);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                });
                // setOnClickListener keeps only the last listener set. For rows without the joined
                // field, the Room handling further down sets its own Room listener after this one.
                Room.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                        final View view = getLayoutInflater().inflate(R.layout.mehedi90x, null, false);
                        Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        Dialog.setView(view);
                        LinearLayout BG_ = view.findViewById(R.id.smsBG);
                        TextView Title = view.findViewById(R.id.title);
                        TextView sms = view.findViewById(R.id.sms);
                        TextView Close = view.findViewById(R.id.Close);
                        TextView Refresh = view.findViewById(R.id.Refresh);
                        TextView Tv11 = view.findViewById(R.id.Tv11);

                        Title.setText(_data.get(_position).get("Title").toString());
                        BG_.setBackground(new GradientDrawable() {
                            public GradientDrawable getIns(int a, int b) {
                                this.setCornerRadius(a);
                                this.setColor(b);
                                return this;
                            }
                        }.getIns(30, 0xFFFEF7FF));

                        _RippleRound(Refresh, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                        _RippleRound(Close, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                        // This copy of the dialog uses the mehedi font for Refresh, while the
                        // joined-field branch above uses xerox.
                        Refresh.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                        Close.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                        Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                        Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);

                        ImageView icon = view.findViewById(R.id.icon);
                        _colorTransform(icon, "#2979FF");

                        Close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View _view) {
                                Dialog.dismiss();
                            }
                        });

                        Refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View _view) {
                                Refresh.setText("⚙ Loading...");
                                RefreshTimer = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Refresh.setText("⚙ Refresh");
                                            }
                                        });
                                    }
                                };
                                _timer.schedule(RefreshTimer, 100);
                            }
                        });

                        Dialog.setCancelable(true);
                        Dialog.show();
                        final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(200);
                        anim.setFillAfter(true);
                        view.startAnimation(anim);
                    }
                });
            }
        }

        // Chooses the Room dialog from the joined state. Joined with both room values exactly
        // "FALSE" gives the message dialog. Joined with any other values gives the dialog showing
        // room ID and password. Joined without those keys gives the message dialog. No joined
        // field at all gives the dialog2 notice. Joined field not "TRUE" keeps the listener set
        // earlier.
        if (_data.get(_position).containsKey(SHUVO_SECURITY.getString(new Object() {
            int seed;

            @Override
            public String toString() {
                seed = 1165400429;
                byte[] buf = {(byte) (180171540 >>> 21), (byte) (1807869758 >>> 4), (byte) (1005505234 >>> 9),
                        (byte) (1992457444 >>> 1), (byte) (1670757147 >>> 10), (byte) (386674058 >>> 13),
                        (byte) (93317995 >>> 3), (byte) (1165400429 >>> 6)};
                return new String(buf);
            }
        }.toString(), "").replace("@gmail.com", ""))) {
            if (_data.get(_position).get(SHUVO_SECURITY.getString(new Object() {
                int seed;

                @Override
                public String toString() {
                    seed = 1165400429;
                    byte[] buf = {(byte) (180171540 >>> 21), (byte) (1807869758 >>> 4), (byte) (1005505234 >>> 9),
                            (byte) (1992457444 >>> 1), (byte) (1670757147 >>> 10), (byte) (386674058 >>> 13),
                            (byte) (93317995 >>> 3), (byte) (1165400429 >>> 6)};
                    return new String(buf);
                }
            }.toString(), "").replace("@gmail.com", "")).toString().equals("TRUE")) {
                if (_data.get(_position).containsKey("Room ID") && _data.get(_position).containsKey("Room Pass")) {
                    // Both values must be exactly "FALSE" to take this branch. Room ID "FALSE"
                    // with password "1234" goes to the room-details dialog instead.
                    if (_data.get(_position).get("Room ID").toString().equals("FALSE") && _data.get(_position).get("Room Pass").toString().equals("FALSE")) {
                        Room.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View _view) {
                                final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                                final View view = getLayoutInflater().inflate(R.layout.mehedi90x, null, false);
                                Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                Dialog.setView(view);
                                LinearLayout BG_ = view.findViewById(R.id.smsBG);
                                TextView Title = view.findViewById(R.id.title);
                                TextView sms = view.findViewById(R.id.sms);
                                TextView Close = view.findViewById(R.id.Close);
                                TextView Refresh = view.findViewById(R.id.Refresh);
                                TextView Tv11 = view.findViewById(R.id.Tv11);

                                Title.setText(_data.get(_position).get("Title").toString());
                                BG_.setBackground(new GradientDrawable() {
                                    public GradientDrawable getIns(int a, int b) {
                                        this.setCornerRadius(a);
                                        this.setColor(b);
                                        return this;
                                    }
                                }.getIns(30, 0xFFFEF7FF));

                                _RippleRound(Refresh, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                                _RippleRound(Close, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                                Refresh.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                                Close.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                                Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                                Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);

                                ImageView icon = view.findViewById(R.id.icon);
                                _colorTransform(icon, "#2979FF");

                                Close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View _view) {
                                        Dialog.dismiss();
                                    }
                                });

                                Refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View _view) {
                                        Refresh.setText("⚙ Loading...");
                                        RefreshTimer = new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Refresh.setText("⚙ Refresh");
                                                    }
                                                });
                                            }
                                        };
                                        _timer.schedule(RefreshTimer, 100);
                                    }
                                });

                                Dialog.setCancelable(true);
                                Dialog.show();
                                final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                                anim.setDuration(200);
                                anim.setFillAfter(true);
                                view.startAnimation(anim);
                            }
                        });
                    } else {
                        // Shows the row's "Room ID" and "Room Pass" with one copy button for each.
                        // The values are read when the dialog opens, not at bind time.
                        Room.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View _view) {
                                final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                                final View view = getLayoutInflater().inflate(R.layout.dxm_room_pass, null, false);
                                Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                Dialog.setView(view);
                                LinearLayout BG_ = view.findViewById(R.id.BG);
                                LinearLayout top = view.findViewById(R.id.dxm1);
                                LinearLayout bot = view.findViewById(R.id.dxm2);
                                TextView Title = view.findViewById(R.id.title);
                                TextView room = view.findViewById(R.id.room);
                                TextView pass = view.findViewById(R.id.pass);
                                TextView Close = view.findViewById(R.id.Close);
                                ImageView copy = view.findViewById(R.id.copy1);
                                ImageView copy2 = view.findViewById(R.id.copy2);

                                Title.setText(_data.get(_position).get("Title").toString());
                                room.setText(_data.get(_position).get("Room ID").toString());
                                pass.setText(_data.get(_position).get("Room Pass").toString());

                                // Same self-returning builder pattern, extended with a stroke. The
                                // stroke width is passed as 0 with a grey colour, and the fill is
                                // white with 20 px corners.
                                top.setBackground(new GradientDrawable() {
                                    public GradientDrawable getIns(int a, int b, int c, int d) {
                                        this.setCornerRadius(a);
                                        this.setStroke(b, c);
                                        this.setColor(d);
                                        return this;
                                    }
                                }.getIns(20, 0, 0xFF9E9E9E, 0xFFFFFFFF));
                                bot.setBackground(new GradientDrawable() {
                                    public GradientDrawable getIns(int a, int b, int c, int d) {
                                        this.setCornerRadius(a);
                                        this.setStroke(b, c);
                                        this.setColor(d);
                                        return this;
                                    }
                                }.getIns(20, 0, 0xFF9E9E9E, 0xFFFFFFFF));
                                // Elevation here is a raw 5 px, not multiplied by density as
                                // TimerBG's is.
                                top.setElevation(5);
                                bot.setElevation(5);

                                // Copies whatever the room TextView currently shows, under the
                                // clip label "clipboard", then confirms with a toast.
                                copy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View _view) {
                                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", room.getText().toString()));
                                        SketchwareUtil.showMessage(getApplicationContext(), "Room Id Copied !");
                                    }
                                });

                                copy2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View _view) {
                                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", pass.getText().toString()));
                                        SketchwareUtil.showMessage(getApplicationContext(), "Room Pass Copied !");
                                    }
                                });

                                Close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View _view) {
                                        Dialog.dismiss();
                                    }
                                });

                                Dialog.setCancelable(true);
                                Dialog.show();
                                final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                                anim.setDuration(200);
                                anim.setFillAfter(true);
                                view.startAnimation(anim);
                            }
                        });
                    }
                } else {
                    // Joined rows lacking "Room ID" or "Room Pass" get the same message dialog as
                    // the both-"FALSE" case.
                    Room.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                            final View view = getLayoutInflater().inflate(R.layout.mehedi90x, null, false);
                            Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            Dialog.setView(view);
                            LinearLayout BG_ = view.findViewById(R.id.smsBG);
                            TextView Title = view.findViewById(R.id.title);
                            TextView sms = view.findViewById(R.id.sms);
                            TextView Close = view.findViewById(R.id.Close);
                            TextView Refresh = view.findViewById(R.id.Refresh);
                            TextView Tv11 = view.findViewById(R.id.Tv11);

                            Title.setText(_data.get(_position).get("Title").toString());
                            BG_.setBackground(new GradientDrawable() {
                                public GradientDrawable getIns(int a, int b) {
                                    this.setCornerRadius(a);
                                    this.setColor(b);
                                    return this;
                                }
                            }.getIns(30, 0xFFFEF7FF));

                            _RippleRound(Refresh, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                            _RippleRound(Close, "#FFFFFF", "#D1C4E9", 10, 0, "#D1C4E9");
                            Refresh.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                            Close.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                            Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mehedi.ttf"), Typeface.NORMAL);
                            Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), Typeface.NORMAL);

                            ImageView icon = view.findViewById(R.id.icon);
                            _colorTransform(icon, "#2979FF");

                            Close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    Dialog.dismiss();
                                }
                            });

                            Refresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View _view) {
                                    Refresh.setText("⚙ Loading...");
                                    RefreshTimer = new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Refresh.setText("⚙ Refresh");
                                                }
                                            });
                                        }
                                    };
                                    _timer.schedule(RefreshTimer, 100);
                                }
                            });

                            Dialog.setCancelable(true);
                            Dialog.show();
                            final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                            anim.setDuration(200);
                            anim.setFillAfter(true);
                            view.startAnimation(anim);
                        }
                    });
                }
            }
        } else {
            // Rows without the joined field get this notice dialog with a single OK that dismisses
            // it. It is set whatever the full or open state chosen above.
            Room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                    final View view = getLayoutInflater().inflate(R.layout.dialog2, null, false);
                    Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Dialog.setView(view);
                    LinearLayout ImgBG = view.findViewById(R.id.ImgBG);
                    LinearLayout BG = view.findViewById(R.id.BG100);
                    LinearLayout OK = view.findViewById(R.id.OK);

                    // A 360 px corner radius rounds ImgBG fully into a circle or pill for any view
                    // up to 720 px on its shorter side, since GradientDrawable limits the radius
                    // to half the size.
                    ImgBG.setBackground(new GradientDrawable() {
                        public GradientDrawable getIns(int a, int b) {
                            this.setCornerRadius(a);
                            this.setColor(b);
                            return this;
                        }
                    }.getIns(360, 0xFFEF6C00));
                    BG.setBackground(new GradientDrawable() {
                        public GradientDrawable getIns(int a, int b) {
                            this.setCornerRadius(a);
                            this.setColor(b);
                            return this;
                        }
                    }.getIns(35, 0xFFFFFFFF));
                    OK.setBackground(new GradientDrawable() {
                        public GradientDrawable getIns(int a, int b) {
                            this.setCornerRadius(a);
                            this.setColor(b);
                            return this;
                        }
                    }.getIns(20, 0xFFEF6C00));

                    OK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            Dialog.dismiss();
                        }
                    });

                    Dialog.setCancelable(true);
                    Dialog.show();
                    final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(200);
                    anim.setFillAfter(true);
                    view.startAnimation(anim);
                }
            });
        }

        // Shows the row's "Title" and "Prize Pool" in a dialog. Both keys must exist when tapped,
        // or toString throws a NullPointerException.
        Price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                final AlertDialog Dialog = new AlertDialog.Builder(ShuvoFreefireActivity.this).create();
                final View view = getLayoutInflater().inflate(R.layout.prize_poll, null, false);
                Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Dialog.setView(view);
                LinearLayout BG = view.findViewById(R.id.BG);
                TextView tv1 = view.findViewById(R.id.Tv1);
                TextView Prize = view.findViewById(R.id.Tv2);
                Button OK = view.findViewById(R.id.OK);

                tv1.setText(_data.get(_position).get("Title").toString());
                Prize.setText(_data.get(_position).get("Prize Pool").toString());
                BG.setBackground(new GradientDrawable() {
                    public GradientDrawable getIns(int a, int b) {
                        this.setCornerRadius(a);
                        this.setColor(b);
                        return this;
                    }
                }.getIns(20, 0xFFFFFFFF));
                _RippleRound(OK, "#674FA3", "#9E9E9E", 20, 0, "#757575");

                OK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        Dialog.dismiss();
                    }
                });

                Dialog.setCancelable(true);
                Dialog.show();
                final android.view.animation.ScaleAnimation anim = new android.view.animation.ScaleAnimation(0.7f, 1f, 0.7f, 1f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(200);
                anim.setFillAfter(true);
                view.startAnimation(anim);
            }
        });

        // Tapping the header opens ShuvoDetailsActivity. The row's "Match Type" is passed under
        // the extra name "Rules Type", next to its "Match Key".
        Bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoDetailsActivity.class);
                SHUVO_NEW_ACTIVITY.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
                SHUVO_NEW_ACTIVITY.putExtra("Rules Type", _data.get(_position).get("Match Type").toString());
                startActivity(SHUVO_NEW_ACTIVITY);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        });

        // Get the saved match type from SharedPreferences
        String matchType = SHUVO_MATCH_TYPE.getString("Type", null);

        // Unlike the other reads, the default here is null, and it is guarded. An unknown or
        // missing Type leaves Img1 with whatever image it already has.
        if (matchType != null) {
            // Set image based on match type
            if (matchType.equals("BR MATCH")) {
                Img1.setImageResource(R.drawable.br_match);
            } else if (matchType.equals("Clash Squad")) {
                Img1.setImageResource(R.drawable.cs_match);
            } else if (matchType.equals("LONE WOLF")) {
                Img1.setImageResource(R.drawable.lw_match);
            } else if (matchType.equals("CS 2 VS 2")) {
                Img1.setImageResource(R.drawable.verses_match);
            } else if (matchType.equals("Ludo")) {
                Img1.setImageResource(R.drawable.ludo_match);
            } else if (matchType.equals("Free Match")) {
                Img1.setImageResource(R.drawable.free_match);
            }
        }

        MatchNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox.ttf"), Typeface.NORMAL);
        day.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), Typeface.NORMAL);
        // Bold is requested twice: through the Typeface style and through the Paint's fake-bold
        // flag, which synthesises bold when the font has no bold face.
        Tv7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/xerox2.ttf"), Typeface.BOLD);
        Tv7.getPaint().setFakeBoldText(true);
        Joiner.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
        Spots.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/latoreg.ttf"), Typeface.NORMAL);
        Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), Typeface.NORMAL);
        Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), Typeface.NORMAL);

        // Two identical white stops make the gradient a solid white. Only the top two corners get
        // the 22 px radius, so the header meets the body below with square corners.
        int[] headerColors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")
        };
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, headerColors);
        float headerRadius = 22f; // উপরের CornerRadius

        gd.setCornerRadii(new float[]{headerRadius, headerRadius, headerRadius, headerRadius, // Top-left, top-right corner
                0, 0, // Bottom-right corner
                0, 0 // Bottom-left corner
        });
        gd.setStroke(0, Color.parseColor("#000000"));
        float rd = 5f;
        Bg1.setElevation(rd);
        Bg1.setBackground(gd);

        _colorTransform(Img2, "#124595");
        _colorTransform(Img4, "#124595");

        // setTextSize(float) uses scaled pixels, so these sizes follow the user's font-scale
        // setting.
        Title.setTextSize(16);
        Tv1.setTextSize(14);
        Tv5.setTextSize(14);
        Prize.setTextSize(16);
        Kill.setTextSize(16);
        Fee.setTextSize(16);
        Tv2.setTextSize(14);
        Kill.setTextSize(16);
        Map.setTextSize(16);
        Entry.setTextSize(16);
        Version.setTextSize(16);

        // A new formatter for each bind. It is used only by this row's runnable, which always runs
        // on the main thread through the view's message queue.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
        // Cancels the countdown left on a recycled view by its previous binding, so one view never
        // runs two countdowns. On a fresh view the tag is null and nothing is removed.
        _view.removeCallbacks((Runnable) _view.getTag());
        Runnable counter = new Runnable() {
            @Override
            public void run() {
                // A missing "Input" key throws a NullPointerException and an unparsable value
                // throws a ParseException. The catch below handles both.
                try {
                    // "Input" তারিখ এবং সময়
                    String inputTRX = _data.get(_position).get("Input").toString();
                    Date mainDate = dateFormat.parse(inputTRX);
                    Date currentDate = new Date();

                    // Once the start time has passed, a fixed message replaces the countdown,
                    // sttext is hidden, and the runnable stops rescheduling itself.
                    if (currentDate.after(mainDate)) {
                        // ম্যাচ শুরু হয়ে গিয়েছে
                        day.setText("\u09ae\u09cd\u09af\u09be\u099a \u09b0\u09c7\u09a1\u09bf Room Details \u09a5\u09c7\u0995\u09c7 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u09b8\u0993\u09af\u09bc\u09be\u09b0\u09cd\u09a1 \u09a8\u09bf\u09af\u09bc\u09c7 \u09a8\u09bf\u09a8");
                        sttext.setVisibility(View.GONE);
                    } else {
                        // ম্যাচ শুরু হইতে বাকি সময়ের হিসাব
                        long diffInMillis = mainDate.getTime() - currentDate.getTime();

                        // কাউন্টডাউন এর সময় হিসাব করুন
                        long days = diffInMillis / (1000 * 60 * 60 * 24);
                        // Example: 90061000 ms left gives days 1 (86400000 ms), hours 25 mod 24 =
                        // 1, minutes 1501 mod 60 = 1 and seconds 90061 mod 60 = 1, shown as "01d
                        // 01h 01m 01s". Integer division truncates, so the shown seconds never run
                        // ahead of the real remainder.
                        long hours = (diffInMillis / (1000 * 60 * 60)) % 24;
                        long minutes = (diffInMillis / (1000 * 60)) % 60;
                        long seconds = (diffInMillis / 1000) % 60;

                        // সময়ের ফর্ম্যাট নির্ধারণ
                        String countdown = String.format(Locale.getDefault(), "%02d", days) + "d " +
                                String.format(Locale.getDefault(), "%02d", hours) + "h " +
                                String.format(Locale.getDefault(), "%02d", minutes) + "m " +
                                String.format(Locale.getDefault(), "%02d", seconds) + "s";

                        // While the start time is still ahead, the runnable re-posts itself every
                        // 1000 ms on the row view. It keeps going until the time passes, an error
                        // occurs, or the next bind removes it.
                        day.setText(countdown);
                        sttext.setVisibility(View.VISIBLE);

                        // প্রতি সেকেন্ডে টাইমার আপডেট করতে row-এর view-এ রান করুন
                        _view.postDelayed(this, 1000);
                    }
                } catch (Exception e) {
                    // এরর হ্যান্ডলিং যদি ডেটা ফর্ম্যাট ভুল হয়
                    day.setText("ERROR");
                    // After an error the runnable is not re-posted, so the row stays on "ERROR"
                    // until it is bound again.
                    sttext.setVisibility(View.GONE);
                    Log.e("CountdownTimerError", "Exception occurred", e);
                }
            }
        };
        // The tag stores this runnable so the next bind of the same view can cancel it. post
        // queues the first tick on the main thread straight away.
        _view.setTag(counter);
        _view.post(counter);
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the list, including rows that binding hides because of their
        // position or type.
        return _data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops database callbacks from rebuilding adapters on a destroyed
        // screen. Cancelling the Timer discards pending panel switches and label resets.
        Shuvo_FreeFire.removeEventListener(_Shuvo_FreeFire_child_listener);
        _timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Both branches navigate home the same way, with "Type" = "PLAY" and the left slide, and
        // finish. They differ only in cancelling a pending SHUVO_TIMER first. super.onBackPressed
        // is not called.
        if (SHUVO_TIMER != null) {
            SHUVO_TIMER.cancel();
            SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
            SHUVO_NEW_ACTIVITY.putExtra("Type", "PLAY");
            startActivity(SHUVO_NEW_ACTIVITY);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else {
            SHUVO_NEW_ACTIVITY.setClass(getApplicationContext(), ShuvoHomeActivity.class);
            SHUVO_NEW_ACTIVITY.putExtra("Type", "PLAY");
            startActivity(SHUVO_NEW_ACTIVITY);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
    }

    public void _ProgressColors(final ProgressBar _progressBar, final String _color) {
        // SRC_IN tints the indeterminate spinner's pixels with the given colour while keeping
        // their shape. Color.parseColor throws on an invalid colour string.
        _progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Chooses the initial panel for the saved Type. Offline keeps LoadingView and schedules
     * nothing. Online first shows LoadingView, then after a delay from
     * SketchwareUtil.getRandom(100, 500) shows MatchView when the flag is "YES", or FoundView plus
     * a toast otherwise. A Type outside the six strings changes nothing.
     */
    public void _MatchFound() {
        // 1. BR MATCH
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("BR MATCH")) {
            Tv1.setText("BR MATCH");

            // Network Check for BR MATCH
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("BR FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("BR FOUND", "").equals("YES")) {
                        // LoadingView shows during the delay. The switch to MatchView only changes
                        // visibility, because rows come from the Firebase listener, which may
                        // still be adding entries.
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        // A flag value other than "YES" still shows LoadingView briefly, then
                        // lands on FoundView with a message.
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    // A flag key that was never written is handled the same as a value other than
                    // "YES".
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                // Offline with no timer scheduled, LoadingView stays up until the user taps
                // Refresh or leaves. SHUVO_TIMER keeps whatever value it had, possibly null.
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }

        // 2. CS MATCH
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Clash Squad")) {
            // Clash Squad follows the same three-way pattern, keyed by "CS FOUND".
            Tv1.setText("CLASH SQUAD");

            // Network Check for CS MATCH
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("CS FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("CS FOUND", "").equals("YES")) {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }

        // 3. LW MATCH
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("LONE WOLF")) {
            // Lone Wolf follows the same pattern, keyed by "LW FOUND".
            Tv1.setText("LONE WOLF");

            // Network Check for LW MATCH
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("LW FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("LW FOUND", "").equals("YES")) {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }

        // 4. CS MATCH 2V2
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("CS 2 VS 2")) {
            // The 2v2 type follows the same pattern, keyed by "2 VS 2 FOUND".
            Tv1.setText("CS 1v1 2v2");

            // Network Check for CS MATCH 2V2
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("2 VS 2 FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("2 VS 2 FOUND", "").equals("YES")) {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }

        // 5. LUDO MATCH
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Ludo")) {
            // For Type "Ludo" the initial header is "BR SURVIVAL". The Refresh task later sets
            // "Grand Match" for the same type.
            Tv1.setText("BR SURVIVAL");

            // Network Check for LUDO MATCH
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("LUDO FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("LUDO FOUND", "").equals("YES")) {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }

        // 6. FREE MATCH
        if (SHUVO_MATCH_TYPE.getString("Type", "").equals("Free Match")) {
            // Free matches follow the same pattern, keyed by "FREE MATCH FOUND". This is the last
            // of the six type blocks.
            Tv1.setText("FREE MATCH");

            // Network Check for FREE MATCH
            if (SketchwareUtil.isConnected(getApplicationContext())) {
                if (SHUVO_NO_MATCH_FOUND.contains("FREE MATCH FOUND")) {
                    if (SHUVO_NO_MATCH_FOUND.getString("FREE MATCH FOUND", "").equals("YES")) {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.GONE);
                                        MatchView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    } else {
                        LoadingView.setVisibility(View.VISIBLE);
                        FoundView.setVisibility(View.GONE);
                        MatchView.setVisibility(View.GONE);
                        SHUVO_TIMER = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingView.setVisibility(View.GONE);
                                        FoundView.setVisibility(View.VISIBLE);
                                        MatchView.setVisibility(View.GONE);
                                        SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                    }
                                });
                            }
                        };
                        _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                    }
                } else {
                    LoadingView.setVisibility(View.VISIBLE);
                    FoundView.setVisibility(View.GONE);
                    MatchView.setVisibility(View.GONE);
                    SHUVO_TIMER = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingView.setVisibility(View.GONE);
                                    FoundView.setVisibility(View.VISIBLE);
                                    MatchView.setVisibility(View.GONE);
                                    SketchwareUtil.showMessage(getApplicationContext(), "No More Matches To Load");
                                }
                            });
                        }
                    };
                    _timer.schedule(SHUVO_TIMER, SketchwareUtil.getRandom(100, 500));
                }
            } else {
                LoadingView.setVisibility(View.VISIBLE);
                FoundView.setVisibility(View.GONE);
                MatchView.setVisibility(View.GONE);
            }
        }
    }
    public void _colorTransform(final ImageView _imageview, final String _Color) {
        // Clearing first replaces any earlier tint. setColorFilter(int) then applies the parsed
        // colour in SRC_ATOP mode, recolouring the image's visible pixels.
        _imageview.clearColorFilter();
        _imageview.setColorFilter(Color.parseColor(_Color.toString()));
    }

    /**
     * Builds a rounded filled rectangle with a stroke and wraps it as the content layer of a
     * RippleDrawable. The ColorStateList has one empty state set, so the pressed colour applies in
     * every state.
     */
    public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
        GradientDrawable GG = new GradientDrawable();
        GG.setColor(Color.parseColor(_focus));
        GG.setCornerRadius((float) _round);
        // The stroke colour is normalised by stripping and re-adding "#", so "757575" and
        // "#757575" both parse. Width and radius are truncated to int and float pixels without
        // density scaling.
        GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
        android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
        _view.setBackground(RE);
    }

    @Deprecated
    public void showMessage(String _s) {
        // Short toast using the application context, so it does not depend on this activity
        // staying alive.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    public int getLocationX(View _v) {
        // getLocationInWindow fills the array with the view's x and y in window coordinates, and
        // index 0 is returned.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[0];
    }

    @Deprecated
    public int getLocationY(View _v) {
        // Same lookup as getLocationX, returning index 1, the y coordinate.
        int _location[] = new int[2];
        _v.getLocationInWindow(_location);
        return _location[1];
    }

    @Deprecated
    public int getRandom(int _min, int _max) {
        Random random = new Random();
        // Both bounds are inclusive. Example: min 100 and max 500 call nextInt(401), giving 100 to
        // 500. If min is greater than max, the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return random.nextInt(_max - _min + 1) + _min;
    }

    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        // getCheckedItemPositions returns null when the list's choice mode is none, and the loop
        // would then throw, so the list needs a choice mode set.
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        // Walks the sparse array's entries and keeps only positions whose value is true. Unchecked
        // entries can remain stored as false.
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
                _result.add((double) _arr.keyAt(_iIdx));
        }
        return _result;
    }

    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels with the screen's density. Example: 10 dp at density 2.0 returns
        // 20.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }

    @Deprecated
    public int getDisplayWidthPixels() {
        // Width in pixels from the resources' display metrics for the current configuration.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Deprecated
    public int getDisplayHeightPixels() {
        // Height in pixels from the same display metrics, which may exclude system bars depending
        // on the device.
        return getResources().getDisplayMetrics().heightPixels;
    }
}
