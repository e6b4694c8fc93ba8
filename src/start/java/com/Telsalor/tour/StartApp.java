/*
 * Runs the app headlessly in one Robolectric test. It puts the chosen data file and account into
 * system properties, launches the activity the manifest marks as launcher, and lets the main
 * looper run for a second. It then walks the window's view tree twice: once to print the visible
 * texts and once to draw them into a bitmap saved as a PNG.
 */
package com.Telsalor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here (see README): the manifest's launcher activity, with the
 * stand-in database loaded from -Ddb (default stubs/database.json) and -Dfirebase.auth.email signed in
 * (default player@gmail.com). It prints the texts on the screen and writes a PNG of it to -Dpng
 * (default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Both properties are set before any activity is built, so whatever reads them during
        // start-up already sees the chosen values.
        System.setProperty("firebase.database.json", System.getProperty("db", "stubs/database.json"));
        System.setProperty("firebase.auth.email", System.getProperty("firebase.auth.email", "player@gmail.com"));
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted before launch, so the first screen finds READ_EXTERNAL_STORAGE
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent's component, so the run follows whichever
        // activity the manifest names; setup() takes it through create, start and resume and makes
        // it visible.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs what is queued on the main looper within one simulated second, such as delayed UI
        // updates, before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(decor);
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp
        // qualifiers on the class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    /**
     * Walks the tree depth-first in child order. A view that isn't shown cuts off its whole
     * subtree, and TextViews with empty text are skipped. Buttons and edit fields are TextViews
     * too, so their texts print as well, each indented by two spaces whatever its depth.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
