/*
 * Robolectric tests of the rules screen, RulesXamimActivity, which the home screen opens from its
 * Rules button. Rule texts come from db.json, which TourTest loads before each test. The tests
 * check that tab clicks swap the text and the highlighted tab, that database writes reach an open
 * screen but not a destroyed one, and where the top-left image and the back button lead.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class RulesTest extends TourTest {

    /**
     * Opens home as type "ME", clicks Rules and starts whatever activity home asked for; the cast
     * fails if that is not the rules screen.
     */
    static RulesXamimActivity rules() throws Exception {
        ShuvoHomeActivity home = home("ME");
        click(home, R.id.Rules);
        return (RulesXamimActivity) next(home);
    }

    /**
     * Reads a tab's fill: its background must be a RippleDrawable whose first layer is a
     * GradientDrawable, or the casts throw.
     */
    static int color(View tab) {
        return ((GradientDrawable) ((RippleDrawable) tab.getBackground()).getDrawable(0)).getColor().getDefaultColor();
    }

    @Test
    public void tabsShowTheirRulesWithOneHighlighted() throws Exception {
        RulesXamimActivity rules = rules();
        View screen = rules.getWindow().getDecorView();
        assertEquals("BR rules text", text(screen, R.id.Rules));
        // The first tab starts selected with fill 0xFFFEC107; selecting another tab gives it that
        // fill and sets the old one to 0xFFC5CAE8.
        assertEquals(0xFFFEC107, color(rules.findViewById(R.id.List1)));
        click(rules, R.id.List4);
        assertEquals("Deal rules text", text(screen, R.id.Rules));
        assertEquals(0xFFFEC107, color(rules.findViewById(R.id.List4)));
        assertEquals(0xFFC5CAE8, color(rules.findViewById(R.id.List1)));
        click(rules, R.id.List6);
        assertEquals("Free rules text", text(screen, R.id.Rules));
    }

    @Test
    public void rulesAddedLaterShowLive() throws Exception {
        remove("Arena_Rules69x ");
        RulesXamimActivity rules = rules();
        assertEquals("", text(rules.getWindow().getDecorView(), R.id.Rules));
        write("Arena_Rules69x /Arena_Rules", "Br Rules", "Late BR rules");
        assertEquals("Late BR rules", text(rules.getWindow().getDecorView(), R.id.Rules));
    }

    @Test
    public void aClosedRulesScreenNoLongerListens() throws Exception {
        ShuvoHomeActivity home = home("ME");
        click(home, R.id.Rules);
        // Built here rather than through next() to keep the controller, so the screen can be
        // destroyed before the write.
        ActivityController<RulesXamimActivity> controller = Robolectric.buildActivity(RulesXamimActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        idle();
        RulesXamimActivity rules = controller.get();
        rules.onBackPressed();
        controller.destroy();
        write("Arena_Rules69x /Arena_Rules", "Br Rules", "New BR rules");
        assertEquals("BR rules text", text(rules.getWindow().getDecorView(), R.id.Rules));
    }

    @Test
    public void topLeftOpensTheListAndBackTheStartsMeSection() throws Exception {
        RulesXamimActivity rules = rules();
        click(rules, R.id.Img1);
        assertEquals(ShuvoFreefireActivity.class, nextClass(rules));
        rules = rules();
        rules.onBackPressed();
        Intent back = Shadows.shadowOf(rules).getNextStartedActivity();
        assertEquals(ShuvoHomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ME", back.getStringExtra("Type"));
    }
}
