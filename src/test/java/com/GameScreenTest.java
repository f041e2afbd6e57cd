/*
 * Drives the game activity, opened by the menu's Start game button, through the events its native
 * code sends to GameJavaHelper, and checks what comes back. Play event ids used here are 10 for
 * sign in, 11 for sign out, 12 for leaderboards, 13 for a score, 14 for achievements and 15 for an
 * achievement. Whether sign-in succeeds depends only on whether a "com.google" account exists when
 * a client connects, which open controls. Notices to native code are read back from the "game" log
 * after nativeCalls runs queued looper work.
 */
package com;

import static com.telrorix.MenuTest.banners;
import static com.telrorix.MenuTest.idleFor;
import static com.telrorix.MenuTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dsfreegame.candyqingmid.R;
import com.imgview.AdViewLayout;
import com.telrorix.MenuTest;
import com.telrorix.mainActivity;
import com.telrorix.sdsaicheActivity;
import com.ui.localAdView;
import com.vellano.candyblitz.candyblitz;
import com.wxcs.wxcs;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The game screen, opened from the menu's Start game, and the calls its native code makes. Never destroyed: that exits. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The clients' connect looks for an account of this type, so adding one makes the next connect
     * succeed; an account added after an attempt only affects later attempts.
     */
    static void addAccount() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
    }

    static ActivityController<sdsaicheActivity> open(boolean withAccount) {
        if (withAccount)
            addAccount();
        mainActivity menu = MenuTest.launch();
        menu.findViewById(R.id.startgame).performClick();
        // The game is built from the intent the menu actually started, and setup takes it through
        // create, start and resume, so the silent sign-in begins here.
        return Robolectric.buildActivity(sdsaicheActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    /** What native code was told, as its stand-in logs it. */
    static List<String> nativeCalls() {
        // Runs the work already due on the main looper first, so a notice posted there is logged
        // before the tag is read.
        idleFor(0);
        return logs("game");
    }

    static Intent startedForResult(sdsaicheActivity game, int playEvent) {
        GameJavaHelper.onPlayEvent(playEvent, "", 0);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // Both the leaderboards and the achievements screens are expected to use request code
        // 5001.
        assertEquals(5001, started.requestCode);
        return started.intent;
    }

    @Test
    public void opensWithNativeLibraryAndBothHelpersAndSignsInSilently() {
        ActivityController<sdsaicheActivity> game = open(true);
        assertNotNull(candyblitz.gameHelper);
        assertNotNull(GameJavaHelper.sAdPlugin);
        assertSame(game.get(), GameJavaHelper.sPlayHelper.mainAct);
        assertTrue(GameJavaHelper.sPlayHelper.isSignedIn());
        // "onGameCall 0 0 0" reports a successful sign-in; the tests below expect "onGameCall 0 1
        // 0" after a failed user sign-in or a sign-out.
        assertEquals(List.of("onGameCall 0 0 0"), nativeCalls());
        game.pause().stop();
        // Stopping the activity leaves every client disconnected.
        assertFalse(GameJavaHelper.sPlayHelper.isSignedIn());
    }

    @Test
    public void silentSignInWithoutAccountIsOnlyLogged() {
        open(false);
        // A failed silent sign-in reaches neither native code nor the user; only the
        // GamePlayHelper log records it.
        assertTrue(nativeCalls().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("sign in failed", logs("GamePlayHelper").get(0));
    }

    @Test
    public void bottomBannerComesAfterTenSeconds() {
        sdsaicheActivity game = open(false).get();
        // At 9 s there is no banner yet; by 10.1 s there is exactly one localAdView, anchored to
        // the bottom.
        idleFor(9000);
        assertTrue(banners(game, localAdView.class).isEmpty());
        idleFor(1100);
        List<View> added = banners(game, localAdView.class);
        assertEquals(1, added.size());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) added.get(0).getLayoutParams()).gravity);
    }

    @Test
    public void toStartAddsAdViewLayout() {
        sdsaicheActivity game = open(false).get();
        game.toStart();
        LinearLayout layout = (LinearLayout) banners(game, LinearLayout.class).get(0);
        // The LinearLayout is a direct child of the content frame; the AdViewLayout is nested
        // inside it as its first child.
        assertTrue(layout.getChildAt(0) instanceof AdViewLayout);
    }

    @Test
    public void backShowsAdThenQuits() {
        sdsaicheActivity game = open(false).get();
        // Counted before the key press, because opening the game may already have logged entries
        // under this tag.
        int shown = logs("myweigo").size();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(shown + 1, logs("myweigo").size());
        assertTrue(game.isFinishing());
        // A second game checks onBackPressed on its own, since the first is already finishing.
        sdsaicheActivity other = open(false).get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adEventsCountPausesPassesAndFailsApart() {
        open(false);
        // Id 2 counts a pause, 3 a passed level and 4 a failed level. Id 9 changes no counter, so
        // these seven events give 3, 1 and 2.
        for (int eid : new int[] {2, 2, 2, 3, 4, 4, 9})
            GameJavaHelper.onAdEvent(eid);
        assertEquals(3, GameJavaHelper.sAdPlugin.pauseCount);
        assertEquals(1, GameJavaHelper.sAdPlugin.levelPassCount);
        assertEquals(2, GameJavaHelper.sAdPlugin.levelFailCount);
    }

    @Test
    public void adEventFiveAsksBeforeQuitting() {
        sdsaicheActivity game = open(false).get();
        assertSame(game, wxcs.s_MainActivity);
        // The positive button leaves the game running, which the second pass's isFinishing check
        // proves; the negative button is the one that finishes it.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            assertFalse(game.isFinishing());
            GameJavaHelper.onAdEvent(5);
            // The dialog is only posted, so the looper must run before it is looked up.
            idleFor(0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Are you sure to quit?", shadowOf(dialog).getMessage());
            dialog.getButton(button).performClick();
            idleFor(0);
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void userSignInTellsNativeCodeOnceSignedIn() {
        open(false);
        addAccount();
        GameJavaHelper.onPlayEvent(10, "", 0);
        assertEquals(List.of("onGameCall 0 0 0"), nativeCalls());
        // A second 10 while already signed in starts no attempt and adds no notice.
        GameJavaHelper.onPlayEvent(10, "", 0);
        assertFalse(GameJavaHelper.sPlayHelper.mHelper.isConnecting());
        assertEquals(1, nativeCalls().size());
    }

    @Test
    public void failedUserSignInTellsNativeCodeAndUser() {
        open(false);
        GameJavaHelper.onPlayEvent(10, "", 0);
        // A failed user sign-in is reported to native code and shown to the user in a toast.
        assertEquals(List.of("onGameCall 0 1 0"), nativeCalls());
        assertEquals("Sign in failed, try later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutIsReportedAndStopsSilentSignIn() {
        ActivityController<sdsaicheActivity> game = open(true);
        GameJavaHelper.onPlayEvent(11, "", 0);
        assertFalse(GameJavaHelper.sPlayHelper.isSignedIn());
        // Restarting after a sign-out must not sign in silently, even though the account is still
        // there.
        game.stop().start();
        idleFor(0);
        assertFalse(GameJavaHelper.sPlayHelper.isSignedIn());
        GameJavaHelper.onPlayEvent(11, "", 0);
        // Each sign-out is reported, even when already signed out, so the second 11 adds another
        // "0 1 0".
        assertEquals(List.of("onGameCall 0 0 0", "onGameCall 0 1 0", "onGameCall 0 1 0"), nativeCalls());
    }

    @Test
    public void screensOpenWhenSignedInElseSignInIsOffered() {
        sdsaicheActivity game = open(true).get();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", startedForResult(game, 12).getAction());
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", startedForResult(game, 14).getAction());
        for (int eid : new int[] {12, 14}) {
            // While signed out, asking for a screen offers sign-in instead; accepting the offer
            // signs in once the looper runs.
            GameJavaHelper.onPlayEvent(11, "", 0);
            GameJavaHelper.onPlayEvent(eid, "", 0);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(offer.isShowing());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(0);
            assertTrue(GameJavaHelper.sPlayHelper.isSignedIn());
        }
        GameJavaHelper.onPlayEvent(11, "", 0);
        // No idle follows, so this sign-in is still in progress when 12 arrives, and 12 only gets
        // the wait toast.
        GameJavaHelper.onPlayEvent(10, "", 0);
        GameJavaHelper.onPlayEvent(12, "", 0);
        assertEquals("please wait,sign in in the process!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoresKeepEachBoardsBestAndAchievementsTheirIds() {
        sdsaicheActivity game = open(true).get();
        GameJavaHelper.onPlayEvent(13, "board1", 80);
        // board1 keeps 80 because 50 is lower. The best scores and the unlocked achievement ids
        // come back as the extras of the screens' intents.
        GameJavaHelper.onPlayEvent(13, "board1", 50);
        GameJavaHelper.onPlayEvent(13, "board2", 30);
        GameJavaHelper.onPlayEvent(15, "first", 0);
        GameJavaHelper.onPlayEvent(15, "second", 0);
        Intent leaderboards = startedForResult(game, 12);
        assertEquals(80, leaderboards.getLongExtra("board1", 0));
        assertEquals(30, leaderboards.getLongExtra("board2", 0));
        assertEquals(Set.of("first", "second"), startedForResult(game, 14).getExtras().keySet());
    }

    @Test
    public void scoresAndAchievementsSentSignedOutAreDropped() {
        sdsaicheActivity game = open(false).get();
        // Sent while signed out, these are dropped, so after signing in both screens open with
        // empty extras.
        GameJavaHelper.onPlayEvent(13, "board1", 80);
        GameJavaHelper.onPlayEvent(15, "first", 0);
        addAccount();
        GameJavaHelper.onPlayEvent(10, "", 0);
        idleFor(0);
        assertTrue(startedForResult(game, 12).getExtras().isEmpty());
        assertTrue(startedForResult(game, 14).getExtras().isEmpty());
    }

    @Test
    public void otherPlayIdsAreIgnored() {
        sdsaicheActivity game = open(true).get();
        // An unknown id starts nothing, shows no dialog, adds no notice beyond the sign-in's and
        // records no score.
        GameJavaHelper.onPlayEvent(99, "board1", 80);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, nativeCalls().size());
        assertTrue(startedForResult(game, 12).getExtras().isEmpty());
    }
}
