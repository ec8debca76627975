/*
 * Checks the fuel tank screen: the balance and remaining days read from the points service at
 * start, the buttons that open AppConnect's offer walls, and which views let a horizontal swipe
 * open the side menu. Every test starts from the splash, so that the start's balance read runs,
 * and then switches to the tank. tearDown clears the faked points, the last AppConnect call, the
 * config parameters and InitContainer's point totals, because these are static and would carry
 * into the next test.
 */
package com.evnoto.violateregulations.views.fragments;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.util.InitContainer;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GastankScreenTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.clearLoadedConfig();
        AppConnect.setPointsForTest(null);
        AppConnect.lastCall = null;
        MobclickAgent.clearConfigParams();
        InitContainer.userPointTotal = 0;
        InitContainer.userPointRemainDays = 0;
    }

    private static MenuActivity_ openGastank() throws Exception {
        MenuActivity_ menu = TestSupport.startFromSplash();
        menu.changeFunction(menu.ITEM_TAG_GASTANK);
        TestSupport.settle(500);
        return menu;
    }

    private static String text(MenuActivity_ menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /** A horizontal swipe starting on the view; true when it opened the menu. */
    private static boolean swipeOpensMenu(MenuActivity_ menu, int id) {
        // The swipe is a down at the view's centre, then a move 150 px to the right, then an up,
        // 10 ms apart. The menu is closed afterwards so that the next swipe starts from a closed
        // menu.
        Rect r = new Rect();
        menu.findViewById(id).getGlobalVisibleRect(r);
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, r.centerX() + 150, r.centerY(), 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, r.centerX() + 150, r.centerY(), 0));
        boolean opened = menu.getResideMenu().isOpened();
        menu.getResideMenu().closeMenu();
        return opened;
    }

    /** Unpaid, the tank shows 0 and 0 days; its buttons open the offer walls; the readme does not swipe the menu. */
    @Test
    public void unpaidTankShowsZeroAndItsButtonsOpenTheWalls() throws Exception {
        MenuActivity_ menu = openGastank();
        assertEquals("当前油量：0燃料", text(menu, R.id.currGasTankLeft));
        assertEquals("剩余天数：0天", text(menu, R.id.currGasTankRemainDays));

        menu.findViewById(R.id.downloadAppBtn).performClick();
        assertEquals("showOffers", AppConnect.lastCall);
        // With the config parameter offer_type set to 2, the same button opens the game wall in
        // place of the plain one.
        MobclickAgent.setConfigParam("offer_type", "2");
        menu.findViewById(R.id.downloadAppBtn).performClick();
        assertEquals("showGameOffers", AppConnect.lastCall);
        menu.findViewById(R.id.shareInfoBtn).performClick();
        assertEquals("showShareOffers", AppConnect.lastCall);

        // A swipe that starts on ignored_view leaves the menu shut, while one on the balance text
        // opens it.
        assertFalse(swipeOpensMenu(menu, R.id.ignored_view));
        assertTrue(swipeOpensMenu(menu, R.id.currGasTankLeft));
    }

    /** A balance the points service reports at start shows as points and whole days (5 points a day). */
    @Test
    public void balanceShowsAsPointsAndDays() throws Exception {
        AppConnect.setPointsForTest(123);
        MenuActivity_ menu = openGastank();
        assertEquals("当前油量：123燃料", text(menu, R.id.currGasTankLeft));
        // 123 points at 5 a day give 24.6, shown as 24 whole days.
        assertEquals("剩余天数：24天", text(menu, R.id.currGasTankRemainDays));
    }
}
