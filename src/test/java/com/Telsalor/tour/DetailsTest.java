/*
 * Opens the details screen from a Clash Squad card and checks that it shows that match's fields
 * and the Clash Squad rules. It also checks that the rules follow the database live and that back
 * returns to the match list.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class DetailsTest extends TourTest {

    @Test
    public void showsTheMatchAndTheRulesOfItsType() throws Exception {
        ShuvoFreefireActivity list = MatchListTest.list("Clash Squad");
        MatchListTest.card(list, "Squad Fight").findViewById(R.id.Bg1).performClick();
        ShuvoDetailsActivity details = (ShuvoDetailsActivity) next(list);
        View screen = details.getWindow().getDecorView();
        assertEquals("Squad Fight", text(screen, R.id.Title));
        assertEquals("Entry Fee: 50 TK", text(screen, R.id.Fee));
        assertEquals("Map: Kalahari", text(screen, R.id.Map));
        assertEquals("Prize Pool: Winner 200 TK", text(screen, R.id.Pool));
        assertEquals("Players: 1/8", text(screen, R.id.Players));
        assertEquals("CS rules text", text(screen, R.id.Rules));
        // The rules entry is changed while the screen is open, so the rules text must come from a
        // live listener rather than a single read.
        write("Arena_Rules69x /Arena_Rules", "Cs Rules", "New CS rules");
        assertEquals("New CS rules", text(screen, R.id.Rules));

        details.onBackPressed();
        assertEquals(ShuvoFreefireActivity.class, nextClass(details));
    }
}
