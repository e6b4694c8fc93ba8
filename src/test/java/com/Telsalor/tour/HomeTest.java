/*
 * Tests the start screen. The section passed to home decides which panel shows, with null giving
 * the PLAY panel. The cases check the per-type found flags kept in shared preferences while the
 * data changes, that a match button stores its type and opens the list, and where each ME button
 * leads. The last case checks that a VPN silences the data listeners.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

public class HomeTest extends TourTest {

    @Test
    public void startShowsPlayAndKeepsTheFoundFlagsCurrent() {
        ShuvoHomeActivity home = home(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.PlayBG).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.MeBG).getVisibility());
        SharedPreferences found = home.getSharedPreferences("SHUVO_NO_MATCH_FOUND", Context.MODE_PRIVATE);
        // The flags are stored as the strings YES and NO, one key per type; with this data BR and
        // CS have matches and LW has none.
        assertEquals("YES", found.getString("BR FOUND", ""));
        assertEquals("YES", found.getString("CS FOUND", ""));
        assertEquals("NO", found.getString("LW FOUND", ""));
        // Changing M3's type flips CS to NO and LW to YES in the same preferences, so M3 is the
        // only Clash Squad match here and the flags follow the data live.
        write("Shuvo_FreeFire69x /M3", "Match Type", "LONE WOLF");
        assertEquals("NO", found.getString("CS FOUND", ""));
        assertEquals("YES", found.getString("LW FOUND", ""));
        // Without M3 no LONE WOLF match is left, so LW drops back to NO.
        remove("Shuvo_FreeFire69x /M3");
        assertEquals("NO", found.getString("LW FOUND", ""));
    }

    @Test
    public void pickingAMatchTypeStoresItAndOpensTheList() throws Exception {
        ShuvoHomeActivity home = home("PLAY");
        click(home, R.id.CsMatch);
        // The stored value is the type's display name, which is the same string the list helpers
        // pass as a type.
        assertEquals("Clash Squad", home.getSharedPreferences("SHUVO_MATCH_TYPE", Context.MODE_PRIVATE).getString("Type", ""));
        assertEquals(ShuvoFreefireActivity.class, nextClass(home));
    }

    @Test
    public void meSectionOpensRulesWalletAndTheMoneyScreen() throws Exception {
        ShuvoHomeActivity home = home("ME");
        assertEquals(View.VISIBLE, home.findViewById(R.id.MeBG).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.PlayBG).getVisibility());
        click(home, R.id.Rules);
        assertEquals(RulesXamimActivity.class, nextClass(home));
        // Each button is clicked on a freshly opened ME section, so the started intent that is
        // checked belongs to that button alone.
        home = home("ME");
        click(home, R.id.Wallet);
        assertEquals(ShuvoWalletActivity.class, nextClass(home));
        home = home("ME");
        click(home, R.id.AddMoney);
        // AddMoney and Manual both open the money screen and differ in the Add Type extra, Auto or
        // Manual; Withdraw carries its mode in Type instead.
        Intent money = shadowOf(home).getNextStartedActivity();
        assertEquals(ShuvoMoneyActivity.class.getName(), money.getComponent().getClassName());
        assertEquals("Auto", money.getStringExtra("Add Type"));
        home = home("ME");
        click(home, R.id.Manual);
        assertEquals("Manual", shadowOf(home).getNextStartedActivity().getStringExtra("Add Type"));
        home = home("ME");
        click(home, R.id.Withdraw);
        assertEquals("WITHDRAW", shadowOf(home).getNextStartedActivity().getStringExtra("Type"));
    }

    @Test
    public void listenersDoNothingWhileAVpnIsOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The active network's capabilities are replaced before the screen opens, so the VPN check
        // sees TRANSPORT_VPN from the start.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        ShuvoHomeActivity home = home(null);
        // With a VPN on, the found flags are never written and the list opened next gets no
        // adapter, so neither screen reacts to the data.
        assertFalse(home.getSharedPreferences("SHUVO_NO_MATCH_FOUND", Context.MODE_PRIVATE).contains("BR FOUND"));
        click(home, R.id.BrMatch);
        ShuvoFreefireActivity list = (ShuvoFreefireActivity) next(home);
        assertNull(((RecyclerView) list.findViewById(R.id.MatchView)).getAdapter());
    }
}
