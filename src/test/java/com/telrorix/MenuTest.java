/*
 * Checks the launcher's menu activity and supplies helpers that GameScreenTest imports: launch,
 * banners, idleFor and logs. Timed work such as banners and delayed ads runs only when idleFor
 * moves the main looper's clock forward. The ad libraries' calls are observed through the log tags
 * they write, so the tests read logs instead of inspecting views.
 */
package com.telrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dsfreegame.candyqingmid.R;
import com.ui.localAdView;
import com.wxcs.wxcs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Starts the manifest's launcher activity, as the device's launcher would. */
    public static mainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so the assert fails if the launcher entry points anywhere
        // but mainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(mainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(mainActivity.class, intent).setup().get();
    }

    /**
     * Only direct children of the content frame are checked; a view nested inside a layout is
     * found through its parent.
     */
    public static List<View> banners(Activity activity, Class<?> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> found = new ArrayList<View>();
        for (int i = 0; i < content.getChildCount(); i++)
            if (type.isInstance(content.getChildAt(i)))
                found.add(content.getChildAt(i));
        return found;
    }

    /**
     * Moves the clock forward by millis and runs every task due by then; 0 runs only the tasks
     * already due.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static List<String> logs(String tag) {
        // Returns message texts only, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void launcherOpensMenuWithItsButtons() {
        mainActivity menu = launch();
        for (int id : new int[] {R.id.startgame, R.id.quit, R.id.free})
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.selectmap).getVisibility());
        // The wxcs static must hold the menu, because the game screen later replaces it with
        // itself.
        assertSame(menu, wxcs.s_MainActivity);
    }

    @Test
    public void startGameOpensGameScreenAboveMenu() {
        mainActivity menu = launch();
        menu.findViewById(R.id.startgame).performClick();
        assertEquals(sdsaicheActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The menu stays open underneath the game screen.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void quitFinishesMenu() {
        mainActivity menu = launch();
        menu.findViewById(R.id.quit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void freeOpensOfferWall() {
        launch().findViewById(R.id.free).performClick();
        assertEquals(List.of("freeguanggao"), logs("myofferwall"));
    }

    @Test
    public void backKeyIsConsumedAndQuitsOtherKeysAreNot() {
        mainActivity menu = launch();
        // Other keys are not consumed and leave the menu open, while back is consumed and finishes
        // it.
        assertFalse(menu.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(menu.isFinishing());
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void oneFullWidthBannerComesAfterOneSecond() {
        mainActivity menu = launch();
        idleFor(900);
        assertEquals(0, banners(menu, localAdView.class).size());
        // Nothing at 0.9 s; by 1.1 s there is one banner spanning the full width.
        idleFor(200);
        List<View> added = banners(menu, localAdView.class);
        assertEquals(1, added.size());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, added.get(0).getLayoutParams().width);
        idleFor(1000);
        // Neither a null activity nor a plain View adds another localAdView.
        mainActivity.AddAdview(null, null);
        mainActivity.AddAdview(menu, new View(menu));
        assertEquals(1, banners(menu, localAdView.class).size());
    }

    @Test
    public void delayedAdsRunOnlyOnceTheDelayHasPassed() {
        launch();
        assertTrue(logs("kgnotify").isEmpty());
        assertTrue(logs("wxcs").isEmpty());
        // The first launch fires no delayed ads; a launch 201 s later finds the delay has passed
        // and logs all three.
        idleFor(201000);
        launch();
        assertEquals(List.of("showkuzai", "pushkg"), logs("kgnotify"));
        assertEquals(List.of("showkgMedia"), logs("wxcs"));
    }
}
