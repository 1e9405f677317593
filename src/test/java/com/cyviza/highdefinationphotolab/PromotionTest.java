package com.cyviza.highdefinationphotolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.Exit.ExitTestingActivity;
import com.cyviza.highdefinationphotolab.Exit.SkipTestingActivity;
import com.cyviza.highdefinationphotolab.Exit.ThankyouActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** With the feed stand-in serving four apps: skip screen, gift, exit dialog, exit and thank-you screens. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server on a free port.
     */
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        App.resetFeed();
        server = App.feedServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The grid of promoted apps on a screen: three columns, the feed's four apps. */
    private static RecyclerView grid(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView_Trending);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Four matches the number of apps the feed server serves.
        assertEquals(4, grid.getAdapter().getItemCount());
        return grid;
    }

    /** Taps the grid's first app, which opens its store page. */
    private static void tapFirstApp(Activity screen, String expectedPackage) {
        RecyclerView.ViewHolder first = grid(screen).findViewHolderForAdapterPosition(0);
        // The row must show a non-empty app name before it is tapped.
        assertTrue(((TextView) first.itemView.findViewById(R.id.txtAppName)).getText().length() > 0);
        first.itemView.performClick();
        assertEquals("market://details?id=" + expectedPackage, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    private static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Each call consumes the intent it returns, so the next call sees only activities started
        // later.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static StartActivity home() throws Exception {
        // The cast to SkipTestingActivity only holds when the feed was loaded, which setUp
        // arranges.
        SkipTestingActivity skip = App.afterSplash(true);
        skip.findViewById(R.id.skip).performClick();
        return App.next(skip);
    }

    @Test
    public void skipScreenListsAppsOpensStoreAndSkipsToHome() throws Exception {
        SkipTestingActivity skip = App.afterSplash(true);
        assertEquals("Sketch Maker", ((TextView) grid(skip).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAppName)).getText());
        tapFirstApp(skip, "com.example.sketchmaker");
        // Back on the skip screen starts nothing and does not finish it; only the skip controls
        // leave it.
        skip.onBackPressed();
        assertNull(nextScreen(skip));
        assertFalse(skip.isFinishing());
        skip.findViewById(R.id.skip).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen(skip));
        App.offline();
        // Offline, the separate skip text still leads Home.
        skip.findViewById(R.id.txtSkip).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen(skip));
    }

    @Test
    public void giftOpensTheFeedsGiftApp() throws Exception {
        StartActivity home = home();
        home.findViewById(R.id.gift).performClick();
        // The gift button links to the gift package named in the feed.
        assertEquals("market://details?id=com.example.giftgame", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitDialogCountsDownThenOpensExitScreenOrClosesTheApp() throws Exception {
        StartActivity home = home();
        // Back on Home opens an exit dialog; its rating bar opens the app's own store page, and No
        // closes the dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratingbar1).performClick();
        assertEquals("market://details?id=com.cyviza.highdefinationphotolab", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        Button yes = ShadowDialog.getLatestDialog().findViewById(R.id.btnYes);
        // Yes starts disabled and counts down on the main looper: after 2 s it reads 4, and after
        // 6 s in all it reads Yes.
        assertFalse(yes.isEnabled());
        App.idle(2);
        assertEquals("4", yes.getText().toString());
        App.idle(4);
        assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        // With the feed lists filled, Yes opens the exit screen.
        assertEquals(ExitTestingActivity.class.getName(), nextScreen(home));

        App.resetFeed();
        App.offline();
        home.onBackPressed();
        App.idle(6);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // With the lists emptied and no network, Yes finishes Home instead of opening the exit
        // screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenListsAppsAndItsButtonsMoveOn() throws Exception {
        StartActivity home = home();
        ExitTestingActivity exit = App.start(new Intent(home, ExitTestingActivity.class));
        tapFirstApp(exit, "com.example.sketchmaker");
        TextView yesh = exit.findViewById(R.id.yesh);
        // The yesh button starts disabled; after 6 s of looper time it opens the thank-you screen.
        assertFalse(yesh.isEnabled());
        App.idle(6);
        yesh.performClick();
        assertEquals(ThankyouActivity.class.getName(), nextScreen(exit));
        exit.onBackPressed();
        // Both back and No on the exit screen go Home, and No also finishes the exit screen.
        assertEquals(StartActivity.class.getName(), nextScreen(exit));
        exit.findViewById(R.id.exit_no).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen(exit));
        assertTrue(exit.isFinishing());

        ExitTestingActivity other = App.start(new Intent(home, ExitTestingActivity.class));
        App.offline();
        App.idle(6);
        other.findViewById(R.id.yesh).performClick();
        // The same path works offline, and exit_yes finishes the screen.
        assertEquals(ThankyouActivity.class.getName(), nextScreen(other));
        other.findViewById(R.id.exit_yes).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void thankYouScreenListsAppsAndServesItsButtons() throws Exception {
        StartActivity home = home();
        ThankyouActivity thanks = App.start(new Intent(home, ThankyouActivity.class));
        grid(thanks);
        thanks.findViewById(R.id.txtSkip).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen(thanks));
        thanks.findViewById(R.id.exit_rate).performClick();
        assertEquals("market://details?id=com.cyviza.highdefinationphotolab", shadowOf(thanks).getNextStartedActivity().getDataString());
        shadowOf(thanks.getApplication()).checkActivities(true);
        thanks.findViewById(R.id.exit_rate).performClick();
        // After checkActivities is turned on the store intent finds no activity, so the thank-you
        // screen shows its own toast.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        thanks.findViewById(R.id.exit_dialog_cancel).performClick();
        // Cancel on the thank-you screen goes back to the skip screen and finishes this one.
        assertEquals(SkipTestingActivity.class.getName(), nextScreen(thanks));
        assertTrue(thanks.isFinishing());

        ThankyouActivity other = App.start(new Intent(home, ThankyouActivity.class));
        other.findViewById(R.id.exit_dialog_exit).performClick();
        // The exit button finishes a fresh thank-you screen.
        assertTrue(other.isFinishing());
    }
}
