/*
 * Tests the money screen, opened from the ME section in its withdraw or deposit modes. The helpers
 * fill the fields, press the button, run the timers and return the latest toast, so each call is
 * one attempt; the database is then read back to check what was stored. The cases cover the
 * withdraw checks and bookkeeping, manual deposit requests, and auto deposits matched against
 * stored payments. Auto deposits are also checked for the one-time use record, the referrer bonus,
 * concurrent verifies, the method numbers and the live minimums.
 */
package com.Telsalor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MoneyTest extends TourTest {

    /**
     * USED and WRONG are whole toast texts compared exactly. The cases below expect USED for a
     * transaction id already used and WRONG for an id with no matching payment for the chosen
     * method.
     */
    static final String USED = "\u0986\u09aa\u09a8\u09be\u09b0 Transaction \u0986\u0987\u09a1\u09bf \u0986\u0997\u09c7 \u098f\u0995\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09be\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7!";
    static final String WRONG = "\u0986\u09aa\u09a8\u09be\u09b0 Transaction \u0986\u0987\u09a1\u09bf \u09ad\u09c1\u09b2!";

    /** The money screen as the start's ME section opens it with the given button. */
    static ShuvoMoneyActivity money(int button) throws Exception {
        ShuvoHomeActivity home = home("ME");
        click(home, button);
        return (ShuvoMoneyActivity) next(home);
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast, which can be left over from an earlier call when this attempt
     * shows a dialog or nothing. Callers that expect a dialog read the dialog instead.
     */
    static String withdraw(Activity money, String number, String amount) throws Exception {
        type(money, R.id.NumberW, number);
        type(money, R.id.AmountW, amount);
        click(money, R.id.Withdraw);
        waitForTimers();
        return ShadowToast.getTextOfLatestToast();
    }

    static String verify(Activity money, String trxId, String amount) throws Exception {
        type(money, R.id.Transaction, trxId);
        type(money, R.id.Taka, amount);
        click(money, R.id.Verify);
        waitForTimers();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The OK button sits in the latest dialog's own layout; idle lets the work its click queues
     * run.
     */
    static void closeDialog() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.OK).performClick();
        idle();
    }

    /**
     * Profiles live under Atlas_Users69x by user key, and their fields are compared as strings.
     */
    static Map<?, ?> user(String key) {
        return (Map<?, ?>) read("Atlas_Users69x /" + key);
    }

    @Test
    public void withdrawStoresTheRequestAndTakesItFromTheWinnings() throws Exception {
        ShuvoMoneyActivity money = money(R.id.Withdraw);
        assertEquals(View.VISIBLE, money.findViewById(R.id.withbg).getVisibility());
        assertEquals(View.GONE, money.findViewById(R.id.DepositBG).getVisibility());
        click(money, R.id.Nagad);
        // Winning 400 less 200 leaves 200, and the withdraw counter rises from 2 to 3. The
        // request's key is not known, so it is read as the single entry in the map.
        withdraw(money, "01712345678", "200");
        Map<?, ?> requests = (Map<?, ?>) read("Atlas_Withdraw69x ");
        assertEquals(1, requests.size());
        Map<?, ?> request = (Map<?, ?>) requests.values().iterator().next();
        assertEquals("200", request.get("Amount"));
        assertEquals("Nagad", request.get("Method"));
        assertEquals("01712345678", request.get("Payment"));
        assertEquals("Pending", request.get("Status"));
        assertEquals("200", user("player").get("Winning"));
        assertEquals("3", user("player").get("Total Withdraw"));
        TextView title = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title);
        assertTrue(title.getText().toString().startsWith("Withdrawal Successful"));
        // Nothing is started while the success dialog is up; only its OK button leads back to the
        // ME section.
        assertNull(shadowOf(money).peekNextStartedActivity());
        closeDialog();
        assertEquals(View.VISIBLE, next(money).findViewById(R.id.MeBG).getVisibility());
    }

    @Test
    public void withdrawRefusesWhatItsChecksDoNotPass() throws Exception {
        ShuvoMoneyActivity money = money(R.id.Withdraw);
        click(money, R.id.Bkash);
        assertEquals("Please Fill All Fields ", withdraw(money, "", "200"));
        assertEquals("Please Fill All Fields ", withdraw(money, "01712345678", ""));
        // An amount with a leading zero, 0200, gets the minimum message even though its value is
        // 200.
        assertEquals("Minimum Withdraw Amount Is  150TK", withdraw(money, "01712345678", "0200"));
        // A ten-digit number is refused; the accepted number has eleven digits.
        assertEquals("Invalid Number", withdraw(money, "0171234567", "200"));
        // The 149 case expects the same text as the 0200 case, so the toast is cleared first;
        // otherwise a missing toast would still pass.
        ShadowToast.reset();
        assertEquals("Minimum Withdraw Amount Is  150TK", withdraw(money, "01712345678", "149"));
        // 401 is one over the 400 winnings, so a dialog, not a toast, reports the shortfall along
        // with the available amount.
        withdraw(money, "01712345678", "401");
        TextView sms = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sms);
        assertEquals("Insufficient funds. Available balance: 400", sms.getText().toString());
        ConnectivityManager connectivity = (ConnectivityManager) money.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Your Internet Connection Is Too Poor", withdraw(money, "01712345678", "200"));
        // None of the refused attempts writes a request or changes the winnings.
        assertNull(read("Atlas_Withdraw69x "));
        assertEquals("400", user("player").get("Winning"));
    }

    @Test
    public void withdrawWorksBeforeTheProfileHasItsWinningsOrCounter() throws Exception {
        // A profile without Winning or Total Withdraw counts its winnings as 0 and starts the
        // counter at 1; once winnings are set, 300 - 200 = 100.
        remove("Atlas_Users69x /player/Winning");
        remove("Atlas_Users69x /player/Total Withdraw");
        ShuvoMoneyActivity money = money(R.id.Withdraw);
        click(money, R.id.Bkash);
        withdraw(money, "01712345678", "200");
        TextView sms = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sms);
        assertEquals("Insufficient funds. Available balance: 0", sms.getText().toString());
        write("Atlas_Users69x /player", "Winning", "300");
        withdraw(money, "01712345678", "200");
        assertEquals("1", user("player").get("Total Withdraw"));
        assertEquals("100", user("player").get("Winning"));
    }

    @Test
    public void manualDepositStoresAPendingRequest() throws Exception {
        ShuvoMoneyActivity money = money(R.id.Manual);
        assertEquals(View.VISIBLE, money.findViewById(R.id.DepositBG).getVisibility());
        // TL4 is visible in manual mode and gone in auto mode, where verify runs with an empty
        // amount.
        assertEquals(View.VISIBLE, money.findViewById(R.id.TL4).getVisibility());
        // The method is checked before the fields: with both fields filled and no method chosen,
        // the method message shows.
        assertEquals("Select your Payment Method!", verify(money, "ABC123", "100"));
        click(money, R.id.bKashD);
        assertEquals("Fill All Details", verify(money, "ABC123", ""));
        assertEquals("Request Send Successfully", verify(money, "ABC123", "100"));
        // A manual request is stored under its transaction id as Pending. Total Deposit already
        // counts it, but the balance stays at 30.
        Map<?, ?> request = (Map<?, ?>) read("Atlas_AddMoney69x /ABC123");
        assertEquals("Pending", request.get("Status"));
        assertEquals("100", request.get("Amount"));
        assertEquals("Bkash", request.get("Method"));
        assertEquals("1", user("player").get("Total Deposit"));
        assertEquals("30", user("player").get("Balance"));
        assertEquals(ShuvoHomeActivity.class, nextClass(money));
    }

    @Test
    public void autoDepositCreditsAPaymentOnceAndPaysTheReferrer() throws Exception {
        // SHUVO_REFER maps the key 69x to the referrer's user key, which is friend here.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHUVO_REFER", Context.MODE_PRIVATE).edit().putString("69x", "friend").commit();
        ShuvoMoneyActivity money = money(R.id.AddMoney);
        assertEquals(View.GONE, money.findViewById(R.id.TL4).getVisibility());
        click(money, R.id.bKashD);
        assertEquals("Deposit Successfully Added", verify(money, "TX100", ""));
        // TX100 credits 150, so 30 becomes 180. Its payment record is removed, the request is
        // saved as Success, and a used record keyed by method plus id, BkashTX100, stays behind.
        assertEquals("180", user("player").get("Balance"));
        assertEquals("1", user("player").get("Total Deposit"));
        assertEquals("Success", ((Map<?, ?>) read("Atlas_AddMoney69x /TX100")).get("Status"));
        assertNull(read("Atlas_Payment69x /TX100"));
        assertEquals("BkashTX100", ((Map<?, ?>) read("Atlas_Used69x /BkashTX100")).get("txid"));
        assertTrue(Double.parseDouble(user("friend").get("Balance").toString()) > 5);
        assertEquals(ShuvoHomeActivity.class, nextClass(money));
    }

    @Test
    public void paymentsVerifiedOnSeveralScreensAtOnceAreEachCreditedOnce() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("SHUVO_REFER", Context.MODE_PRIVATE).edit().putString("69x", "friend").commit();
        ShuvoMoneyActivity first = money(R.id.AddMoney);
        ShuvoMoneyActivity second = money(R.id.AddMoney);
        ShuvoMoneyActivity third = money(R.id.AddMoney);
        click(first, R.id.bKashD);
        click(second, R.id.NagadD);
        click(third, R.id.bKashD);
        type(first, R.id.Transaction, "TX100");
        type(second, R.id.Transaction, "TX200");
        type(third, R.id.Transaction, "TX100");
        first.findViewById(R.id.Verify).performClick();
        second.findViewById(R.id.Verify).performClick();
        third.findViewById(R.id.Verify).performClick();
        waitForTimers();
        // Two screens verify TX100 with bKash and one verifies TX200 with Nagad. One TX100 attempt
        // is refused as used, so the balance gets 150 once plus 60: 30 + 150 + 60 = 240.
        assertTrue(ShadowToast.showedToast(USED));
        assertEquals("240", user("player").get("Balance"));
    }

    @Test
    public void autoDepositRefusesUsedAndWrongIds() throws Exception {
        ShuvoMoneyActivity money = money(R.id.AddMoney);
        click(money, R.id.bKashD);
        // TX300 is already recorded as used and TX999 has no payment. TX200 is credited under
        // Nagad elsewhere, so with bKash it is wrong, and its payment record stays.
        assertEquals(USED, verify(money, "TX300", ""));
        assertEquals(WRONG, verify(money, "TX999", ""));
        assertEquals(WRONG, verify(money, "TX200", ""));
        assertEquals("30", user("player").get("Balance"));
        assertTrue(read("Atlas_Payment69x /TX200") != null);
    }

    @Test
    public void depositMethodShowsItsNumberAndCopiesIt() throws Exception {
        ShuvoMoneyActivity money = money(R.id.AddMoney);
        View screen = money.getWindow().getDecorView();
        click(money, R.id.NagadD);
        assertEquals("01800000002", text(screen, R.id.DpNumber));
        assertTrue(text(screen, R.id.Tv9).contains("*167#"));
        assertEquals(View.VISIBLE, money.findViewById(R.id.Img11).getVisibility());
        click(money, R.id.Copy);
        ClipboardManager clipboard = (ClipboardManager) money.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AlertDialog copied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Copied", ((TextView) copied.findViewById(R.id.title)).getText().toString());
        // Tapping the selected method again clears the choice: Img11 hides and verify asks for a
        // method.
        click(money, R.id.NagadD);
        assertEquals(View.GONE, money.findViewById(R.id.Img11).getVisibility());
        assertEquals("Select your Payment Method!", verify(money, "TX200", ""));
    }

    @Test
    public void minimumsNumbersAndWinningsLoadLive() throws Exception {
        ShuvoMoneyActivity money = money(R.id.Withdraw);
        View screen = money.getWindow().getDecorView();
        assertEquals("Minimum Withdrawal amount is \u09f3150", text(screen, R.id.mini));
        assertEquals("400", text(screen, R.id.Winning));
        // The minimum and the winnings follow the database live, and 1200 shows grouped as 1,200.
        // A withdraw of 130 is below the old 150 minimum but above the new 120, and it goes
        // through: 1200 - 130 = 1070.
        write("Atlas_Admin69x /Atlas_Admin", "Minimum Withdraw", "120");
        write("Atlas_Users69x /player", "Winning", "1200");
        assertEquals("Minimum Withdrawal amount is \u09f3120", text(screen, R.id.mini));
        assertEquals("1,200", text(screen, R.id.Winning));
        click(money, R.id.Bkash);
        withdraw(money, "01712345678", "130");
        assertEquals("1070", user("player").get("Winning"));
    }

    @Test
    public void backGoesToTheStartsMeSection() throws Exception {
        ShuvoMoneyActivity money = money(R.id.Withdraw);
        // Back starts the start screen with Type ME, the section the money screen was opened from.
        money.onBackPressed();
        Intent back = shadowOf(money).getNextStartedActivity();
        assertEquals(ShuvoHomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("ME", back.getStringExtra("Type"));
    }
}
