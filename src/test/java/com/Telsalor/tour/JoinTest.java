/*
 * Tests the join screen reached from a BR MATCH card. The cases check that joining moves the fee
 * from the balance into the match, that a low balance or a full match refuses the join without
 * writing anything, and that back returns to the list.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class JoinTest extends TourTest {

    /**
     * The title must name a shown BR MATCH card whose Join is enabled; otherwise card returns null
     * and the click throws.
     */
    static ShuvoJoinActivity joinScreen(String title) throws Exception {
        ShuvoFreefireActivity list = MatchListTest.list("BR MATCH");
        MatchListTest.card(list, title).findViewById(R.id.Join).performClick();
        return (ShuvoJoinActivity) next(list);
    }

    @Test
    public void joiningPaysTheFeeAndCountsThePlayer() throws Exception {
        ShuvoJoinActivity join = joinScreen("Solo Time");
        View screen = join.getWindow().getDecorView();
        assertEquals("Solo Time", text(screen, R.id.Title));
        assertEquals("Balance: 30 TK", text(screen, R.id.Balance));
        click(join, R.id.Join);
        // The balance of 30 less Solo Time's 20 TK fee leaves 10. The join count rises from 3 to
        // 4, and the match gains a TRUE entry keyed by the player's user key.
        assertEquals("10", ((Map<?, ?>) read("Atlas_Users69x /player")).get("Balance"));
        Map<?, ?> match = (Map<?, ?>) read("Shuvo_FreeFire69x /M1");
        assertEquals("4", match.get("Player Join"));
        assertEquals("TRUE", match.get("player"));

        ShuvoFreefireActivity list = (ShuvoFreefireActivity) next(join);
        waitForTimers();
        layout(list);
        assertEquals("Joined", text(MatchListTest.card(list, "Solo Time"), R.id.Tv7));
    }

    @Test
    public void joiningIsRefusedWithTooLittleBalanceOrAFullMatch() throws Exception {
        write("Atlas_Users69x /player", "Balance", "5");
        ShuvoJoinActivity join = joinScreen("Solo Time");
        click(join, R.id.Join);
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((Map<?, ?>) read("Atlas_Users69x /player")).get("Balance"));
        assertEquals("3", ((Map<?, ?>) read("Shuvo_FreeFire69x /M1")).get("Player Join"));

        // The balance of 5 is still below the fee, yet Match Full shows, so fullness (48 of 48) is
        // checked before the balance.
        write("Shuvo_FreeFire69x /M1", "Player Join", "48");
        click(join, R.id.Join);
        assertEquals("Match Full", ShadowToast.getTextOfLatestToast());
        assertNull(((Map<?, ?>) read("Shuvo_FreeFire69x /M1")).get("player"));
    }

    @Test
    public void backReturnsToTheList() throws Exception {
        ShuvoJoinActivity join = joinScreen("Solo Time");
        join.onBackPressed();
        assertEquals(ShuvoFreefireActivity.class, nextClass(join));
        assertTrue(join.isFinishing());
    }
}
