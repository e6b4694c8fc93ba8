/*
 * Tests the match list screen and holds the helpers other tests use to reach it. list opens a
 * type's list from the start screen, row and card find a card by title, and clickForDialog returns
 * the dialog a card button opens. Matches of other types keep a row in the RecyclerView but are
 * hidden with zero height, which is why card filters on the BG view. The cases cover live updates,
 * empty and offline states, countdowns, join and room states, dialogs and navigation.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MatchListTest extends TourTest {

    static ShuvoFreefireActivity list(String type) throws Exception {
        ShuvoHomeActivity home = home(null);
        // Any name other than BR MATCH or Clash Squad falls through to the Lone Wolf button.
        click(home, type.equals("BR MATCH") ? R.id.BrMatch : type.equals("Clash Squad") ? R.id.CsMatch : R.id.LwMatch);
        ShuvoFreefireActivity list = (ShuvoFreefireActivity) next(home);
        // Timers are run and a layout pass is forced, so the RecyclerView has bound its rows
        // before callers look for cards.
        waitForTimers();
        layout(list);
        return list;
    }

    /** The card of the match with this title, shown or hidden, or null. */
    static View row(Activity list, String title) {
        // Layout runs first so that changes to the data since the last pass are bound. Only the
        // RecyclerView's attached children are searched.
        layout(list);
        ViewGroup matches = list.findViewById(R.id.MatchView);
        for (int i = 0; i < matches.getChildCount(); i++) {
            View row = matches.getChildAt(i);
            if (text(row, R.id.Title).equals(title)) {
                return row;
            }
        }
        return null;
    }

    /** The shown card of the match with this title, or null. */
    static View card(Activity list, String title) {
        View row = row(list, title);
        // A row whose BG is hidden counts as absent, which is how matches of another type appear.
        return row != null && row.findViewById(R.id.BG).getVisibility() == View.VISIBLE ? row : null;
    }

    static AlertDialog clickForDialog(View card, int id) {
        card.findViewById(id).performClick();
        // Lets the work the click queues on the main looper run, so the dialog exists before the
        // latest one is read.
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsTheChosenTypesMatchesLive() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        assertEquals(View.VISIBLE, list.findViewById(R.id.MatchView).getVisibility());
        assertEquals("BR MATCH", text(list.getWindow().getDecorView(), R.id.Tv1));
        View card = card(list, "Solo Time");
        assertEquals("20 TK", text(card, R.id.Fee));
        assertEquals("500 TK", text(card, R.id.Prize));
        assertEquals("10 TK", text(card, R.id.Kill));
        assertEquals("#7", text(card, R.id.MatchNumber));
        assertEquals("Bermuda", text(card, R.id.Map));
        assertEquals("3/48", text(card, R.id.Joiner));
        // The spots left are the 48 places less the 3 joined: 48 - 3 = 45.
        assertEquals("Only 45 Spots Are Left", text(card, R.id.Spots));
        assertEquals(R.drawable.br_match, shadowOf(((ImageView) card.findViewById(R.id.Img1)).getDrawable()).getCreatedFromResId());
        assertNull(card(list, "Squad Fight"));
        // The other type's match is not dropped from the adapter; its row stays laid out with zero
        // height.
        assertEquals(0, row(list, "Squad Fight").getHeight());

        // Renaming M1 in the data updates its card without a refresh. Removing it drops that card
        // while Full House stays, so a removal leaves the other rows in place.
        write("Shuvo_FreeFire69x /M1", "Title", "Solo Night");
        assertTrue(card(list, "Solo Night") != null);
        remove("Shuvo_FreeFire69x /M1");
        assertNull(card(list, "Solo Night"));
        assertTrue(card(list, "Full House") != null);
    }

    @Test
    public void showsLoadingOfflineAndNoMatchesForAnEmptyType() throws Exception {
        // No LONE WOLF match exists in this data, so the no-match view and toast appear.
        ShuvoFreefireActivity list = list("LONE WOLF");
        assertEquals(View.VISIBLE, list.findViewById(R.id.FoundView).getVisibility());
        assertEquals("No More Matches To Load", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, refresh takes its offline path: the loading view stays up and
        // the list stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(list, R.id.Refresh);
        waitForTimers();
        assertEquals(View.VISIBLE, list.findViewById(R.id.LoadingView).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.MatchView).getVisibility());
    }

    @Test
    public void countsDownOrSaysTheMatchStartedOrTheDateIsBad() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        View coming = card(list, "Solo Time");
        // The countdown reads days, then two-digit hours, minutes and seconds, for example 2d 05h
        // 09m 03s.
        assertTrue(text(coming, R.id.day).matches("\\d+d \\d\\dh \\d\\dm \\d\\ds"));
        assertEquals(View.VISIBLE, coming.findViewById(R.id.sttext).getVisibility());
        View started = card(list, "Full House");
        assertTrue(text(started, R.id.day).contains("Room Details"));
        assertEquals(View.GONE, started.findViewById(R.id.sttext).getVisibility());

        ShuvoFreefireActivity squads = list("Clash Squad");
        // Squad Fight's start time can't be read, so the countdown field shows ERROR.
        assertEquals("ERROR", text(card(squads, "Squad Fight"), R.id.day));
    }

    @Test
    public void aRowRunsOnlyItsOwnCountdownAndAClosedListStopsAll() throws Exception {
        ShuvoHomeActivity home = home(null);
        click(home, R.id.BrMatch);
        // The list is built through a controller here rather than through list(), so the test can
        // destroy it later.
        ActivityController<ShuvoFreefireActivity> controller = Robolectric.buildActivity(ShuvoFreefireActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitForTimers();
        ShuvoFreefireActivity list = controller.get();
        RecyclerView matches = list.findViewById(R.id.MatchView);
        View coming = card(list, "Solo Time");
        // Solo Time's holder is rebound to Full House's position. After two seconds it shows Full
        // House's started state, so Solo Time's old countdown no longer writes into the reused
        // holder.
        matches.getAdapter().bindViewHolder(matches.getChildViewHolder(coming), matches.getChildViewHolder(card(list, "Full House")).getAdapterPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(coming, R.id.day).contains("Room Details"));

        list.onBackPressed();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int shown = matches.getAdapter().getItemCount();
        // M5 is a copy of M1 under a new key. Once the list is destroyed, the adapter count stays
        // the same and nothing remains scheduled on the main looper, so the data listener and
        // every countdown stopped with the screen.
        HashMap<String, Object> added = (HashMap<String, Object>) read("Shuvo_FreeFire69x /M1");
        added.put("Match Key", "M5");
        write("Shuvo_FreeFire69x /M5", added);
        assertEquals(shown, matches.getAdapter().getItemCount());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void refreshShowsTheMatchesAgain() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        click(list, R.id.Refresh);
        // Refresh hides the list until the timers fire; it then reappears with the header changed
        // from the type name to the full-map heading.
        assertEquals(View.GONE, list.findViewById(R.id.MatchView).getVisibility());
        waitForTimers();
        assertEquals(View.VISIBLE, list.findViewById(R.id.MatchView).getVisibility());
        assertEquals("FreeFire FullMap Matches", text(list.getWindow().getDecorView(), R.id.Tv1));
    }

    @Test
    public void joinOpensTheJoinScreenAndIsOffWhenJoinedOrFull() throws Exception {
        // M4 copies M1 with 48 players joined, which gives a full match without touching M1.
        HashMap<String, Object> crowded = (HashMap<String, Object>) read("Shuvo_FreeFire69x /M1");
        crowded.put("Match Key", "M4");
        crowded.put("Title", "Crowded");
        crowded.put("Player Join", "48");
        write("Shuvo_FreeFire69x /M4", crowded);
        ShuvoFreefireActivity list = list("BR MATCH");
        View joined = card(list, "Full House");
        // The player has joined Full House. Both joined and full cards disable Join and state the
        // reason in Tv7.
        assertEquals("Joined", text(joined, R.id.Tv7));
        assertFalse(joined.findViewById(R.id.Join).isEnabled());
        View full = card(list, "Crowded");
        assertEquals("Match Full", text(full, R.id.Tv7));
        assertFalse(full.findViewById(R.id.Join).isEnabled());

        View open = card(list, "Solo Time");
        assertEquals("Join", text(open, R.id.Tv7));
        open.findViewById(R.id.Join).performClick();
        // Join saves the match key in SHUVO_MATCH_DATA, opens the join screen and finishes the
        // list.
        assertEquals("M1", list.getSharedPreferences("SHUVO_MATCH_DATA", Context.MODE_PRIVATE).getString("Match Key", ""));
        assertEquals(ShuvoJoinActivity.class, nextClass(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void roomDetailsFollowWhetherJoinedAndSet() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        // For Full House the room is set, so its dialog shows the room and password, and copy1
        // puts the room on the clipboard.
        AlertDialog room = clickForDialog(card(list, "Full House"), R.id.Room);
        assertEquals("4455", ((android.widget.TextView) room.findViewById(R.id.room)).getText().toString());
        assertEquals("77", ((android.widget.TextView) room.findViewById(R.id.pass)).getText().toString());
        room.findViewById(R.id.copy1).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4455", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AlertDialog joinFirst = clickForDialog(card(list, "Solo Time"), R.id.Room);
        // Solo Time isn't joined, so its dialog uses a different layout, recognised here by its
        // BG100 view.
        assertTrue(joinFirst.findViewById(R.id.BG100) != null);

        ShuvoFreefireActivity squads = list("Clash Squad");
        // Squad Fight's room isn't set, so its dialog shows the match title and a Refresh button
        // instead of room details.
        AlertDialog notSet = clickForDialog(card(squads, "Squad Fight"), R.id.Room);
        assertEquals("Squad Fight", ((android.widget.TextView) notSet.findViewById(R.id.title)).getText().toString());
        assertTrue(notSet.findViewById(R.id.Refresh) != null);
    }

    @Test
    public void prizePoolShowsInADialog() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        AlertDialog pool = clickForDialog(card(list, "Solo Time"), R.id.Price);
        assertEquals("Solo Time", ((android.widget.TextView) pool.findViewById(R.id.Tv1)).getText().toString());
        assertEquals("1st 300 TK", ((android.widget.TextView) pool.findViewById(R.id.Tv2)).getText().toString());
    }

    @Test
    public void cardOpensTheMatchDetails() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        card(list, "Solo Time").findViewById(R.id.Bg1).performClick();
        android.content.Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ShuvoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M1", details.getStringExtra("Match Key"));
        // The list's type travels as Rules Type, which chooses the rules the details screen shows;
        // a Clash Squad list leads to the Clash Squad rules.
        assertEquals("BR MATCH", details.getStringExtra("Rules Type"));
    }

    @Test
    public void backGoesToTheStartsPlaySection() throws Exception {
        ShuvoFreefireActivity list = list("BR MATCH");
        // Back starts the start screen with Type PLAY, so the play section is what reopens.
        list.onBackPressed();
        android.content.Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(ShuvoHomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("PLAY", back.getStringExtra("Type"));
    }
}
