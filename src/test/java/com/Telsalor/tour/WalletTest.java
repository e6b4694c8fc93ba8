/*
 * Robolectric tests of the wallet screen, opened from home's Wallet button: its balance texts
 * follow writes to the user node live, back returns home as type "ME", and withdraw and deposit
 * flows started from it through ShuvoMoneyActivity come back to the wallet.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

public class WalletTest extends TourTest {

    static ShuvoWalletActivity wallet() throws Exception {
        ShuvoHomeActivity home = home("ME");
        click(home, R.id.Wallet);
        return (ShuvoWalletActivity) next(home);
    }

    @Test
    public void showsTheBalancesLive() throws Exception {
        ShuvoWalletActivity wallet = wallet();
        View screen = wallet.getWindow().getDecorView();
        assertEquals("Balance: 30 TK", text(screen, R.id.Balance));
        assertEquals("Winning: 400 TK", text(screen, R.id.Winning));
        // Balance is stored as the string "75"; the screen puts "Balance: " and " TK" around it.
        write("Atlas_Users69x /player", "Balance", "75");
        assertEquals("Balance: 75 TK", text(screen, R.id.Balance));
        wallet.onBackPressed();
        Intent back = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ShuvoHomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ME", back.getStringExtra("Type"));
    }

    @Test
    public void aWithdrawFromTheWalletComesBackToIt() throws Exception {
        ShuvoWalletActivity wallet = wallet();
        click(wallet, R.id.Withdraw);
        ShuvoMoneyActivity money = (ShuvoMoneyActivity) next(wallet);
        click(money, R.id.Rocket);
        MoneyTest.withdraw(money, "01912345678", "150");
        // db.json starts Winning at 400, as the screen showed, so withdrawing 150 leaves "250".
        assertEquals("250", MoneyTest.user("player").get("Winning"));
        MoneyTest.closeDialog();
        assertEquals(ShuvoWalletActivity.class, nextClass(money));
    }

    @Test
    public void depositsFromTheWalletComeBackToIt() throws Exception {
        ShuvoWalletActivity wallet = wallet();
        click(wallet, R.id.AddMoney);
        ShuvoMoneyActivity money = (ShuvoMoneyActivity) next(wallet);
        // Opened from AddMoney, the money screen hides the view TL4.
        assertEquals(View.GONE, money.findViewById(R.id.TL4).getVisibility());
        money.onBackPressed();
        assertEquals(ShuvoWalletActivity.class, nextClass(money));

        wallet = wallet();
        click(wallet, R.id.Manual);
        money = (ShuvoMoneyActivity) next(wallet);
        click(money, R.id.RocketD);
        MoneyTest.verify(money, "XYZ9", "60");
        // The deposit is recorded under the key XYZ9 given to verify, with Status "Pending".
        assertEquals("Pending", ((java.util.Map<?, ?>) read("Atlas_AddMoney69x /XYZ9")).get("Status"));
        assertEquals(ShuvoWalletActivity.class, nextClass(money));
    }
}
