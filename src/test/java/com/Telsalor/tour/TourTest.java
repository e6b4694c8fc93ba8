/*
 * Base of the screen tests: before each test it signs in a user by system property and clears
 * FirebaseDatabase's singleton, so the next getInstance() reloads db.json and no writes or
 * listeners carry over. Helpers start activities through Robolectric and then idle the main
 * looper, because database callbacks are posted there and run only when it is drained. read, write
 * and remove go through the same database and also idle, so a screen's listeners have updated it
 * by the time they return.
 */
package com.Telsalor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Each test starts with the stand-in database loaded from db.json and "player@gmail.com" signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class TourTest {

    @Before
    public void freshDatabase() throws Exception {
        System.setProperty("firebase.auth.email", "player@gmail.com");
        System.setProperty("firebase.database.json", "src/test/resources/db.json");
        // Both properties must be set before this reset, since the database reads them only when
        // getInstance() builds it.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' java.util.Timer tasks (at most 500 ms) run, then what they posted. */
    static void waitForTimers() throws InterruptedException {
        // Timer tasks run on their own thread, not the looper, so real time must pass; 1000 ms
        // covers the 500 ms limit.
        Thread.sleep(1000);
        idle();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs create, start and resume; the idle then delivers the callbacks that the
        // screen's listeners queued meanwhile.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    static ShuvoHomeActivity home(String type) {
        Intent intent = new Intent();
        if (type != null) {
            intent.putExtra("Type", type);
        }
        return start(ShuvoHomeActivity.class, intent);
    }

    /** Starts, as the system would, the screen that from asked for last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from Robolectric's queue, unlike the peek in
        // nextClass; with nothing started it is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The screen that from asked for last, without starting it. */
    static Class<?> nextClass(Activity from) throws ClassNotFoundException {
        return Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Lets a frame lay the screen out (robolectric.properties gives a tall screen, so all cards show). */
    static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The database's value under path, as the app reads it. */
    static Object read(String path) {
        // The callback is only posted, so value[0] stays null until idle() runs it; an absent node
        // also gives null.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(new GenericTypeIndicator<Object>() {});
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    static void write(String path, String key, Object value) {
        HashMap<String, Object> update = new HashMap<>();
        update.put(key, value);
        write(path, update);
    }

    static void write(String path, Map<String, Object> values) {
        // updateChildren merges: other children of path stay as they are.
        FirebaseDatabase.getInstance().getReference(path).updateChildren(values);
        idle();
    }

    static void remove(String path) {
        FirebaseDatabase.getInstance().getReference(path).removeValue();
        idle();
    }
}
