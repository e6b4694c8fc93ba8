package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;

public class HomeTest extends TourTest {

    @Test
    public void startShowsPlayAndKeepsTheFoundFlagsCurrent() {
        ShuvoHomeActivity home = home(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.PlayBG).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.MeBG).getVisibility());
        SharedPreferences found = home.getSharedPreferences("SHUVO_NO_MATCH_FOUND", Context.MODE_PRIVATE);
        assertEquals("YES", found.getString("BR FOUND", ""));
        assertEquals("YES", found.getString("CS FOUND", ""));
        assertEquals("NO", found.getString("LW FOUND", ""));
        write("Shuvo_FreeFire69x /M3", "Match Type", "LONE WOLF");
        assertEquals("NO", found.getString("CS FOUND", ""));
        assertEquals("YES", found.getString("LW FOUND", ""));
    }
}
