/*
 * Robolectric tests that start the app from the splash screen against a stub server, set online
 * config switches through MobclickAgent, and check the menu's ads. They check which banner is
 * added to the content view and whether the two wall items show and open the walls. Setup starts
 * the server and marks the guides as seen. Teardown resets every static flag the tests touch.
 */
package com.evnoto.violateregulations;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldanix.av.BeldanixLayout;
import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.special.ResideMenu.ResideMenuItem;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MenuAdsTest {

    @Before
    public void setUp() throws Exception {
        // The guides are marked seen, so startFromSplash lands on the menu instead of a guide
        // screen.
        StubServer.start();
        TestSupport.guidesSeen();
    }

    @After
    public void tearDown() throws Exception {
        // These values are static and outlive a test, so each one is reset here to keep one test's
        // ads state out of the next.
        TestSupport.clearLoadedConfig();
        MobclickAgent.clearConfigParams();
        AppConnect.lastCall = null;
        InitContainer.adsEnable = false;
        // showBannerAdFlag is a private static field, so it is opened by reflection and set with a
        // null target.
        Field banner = WapsAdTools.class.getDeclaredField("showBannerAdFlag");
        banner.setAccessible(true);
        banner.set(null, false);
    }

    /** The first view of the type under the given one; for menu items, the one with that title. */
    private static <T extends View> T find(View view, Class<T> type, String title) {
        // A depth-first, pre-order search returning the first match. When a title is given, every
        // view of the type is expected to have a tv_title child; otherwise the lookup throws.
        if (type.isInstance(view) && (title == null
                || title.equals(((TextView) view.findViewById(com.special.ResideMenu.R.id.tv_title)).getText().toString()))) {
            return type.cast(view);
        }
        // The instanceof test is repeated on each pass, so leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** With ads and the Mogo switch on, the Mogo banner is added; its close control's dialog "是" turns it off. */
    @Test
    public void mogoBannerAndItsCloseDialog() throws Exception {
        // Ads on and the banner switch on, so the BeldanixLayout banner is added.
        MobclickAgent.setConfigParam("waps_enable", "1");
        MobclickAgent.setConfigParam("admogobanner_enable", "1");
        MenuActivity_ menu = TestSupport.startFromSplash();
        BeldanixLayout banner = find(menu.getWindow().getDecorView(), BeldanixLayout.class, null);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The banner's first child is its close control. Clicking it shows a confirm dialog whose
        // positive button is "是".
        banner.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets posted work run before visibility is read, since the banner is hidden after the
        // click has been handled.
        TestSupport.settle(100);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** With the Mogo switch off the Waps banner strip is added instead; the two wall items open the walls. */
    @Test
    public void wapsBannerAndWallItems() throws Exception {
        MobclickAgent.setConfigParam("waps_enable", "1");
        MobclickAgent.setConfigParam("adbanner_enable", "1");
        MenuActivity_ menu = TestSupport.startFromSplash();
        assertNull(find(menu.getWindow().getDecorView(), BeldanixLayout.class, null));
        // The content view holds the page plus the banner strip, hence 2, against 1 when ads are
        // off.
        assertEquals(2, ((ViewGroup) menu.findViewById(android.R.id.content)).getChildCount());

        // Each wall item calls AppConnect, which records the method name in lastCall.
        find(menu.getWindow().getDecorView(), ResideMenuItem.class, menu.getString(R.string.menu_applist)).performClick();
        assertEquals("showOffers", AppConnect.lastCall);
        find(menu.getWindow().getDecorView(), ResideMenuItem.class, menu.getString(R.string.menu_earnpoint)).performClick();
        assertEquals("showShareOffers", AppConnect.lastCall);
    }

    /** With ads off (the default online settings) no banner is added and the two wall items are hidden. */
    @Test
    public void adsOffHidesWallItems() throws Exception {
        // No config params are set, so the defaults leave ads off.
        MenuActivity_ menu = TestSupport.startFromSplash();
        assertEquals(1, ((ViewGroup) menu.findViewById(android.R.id.content)).getChildCount());
        assertEquals(View.GONE, find(menu.getWindow().getDecorView(), ResideMenuItem.class,
                menu.getString(R.string.menu_applist)).getVisibility());
        assertEquals(View.GONE, find(menu.getWindow().getDecorView(), ResideMenuItem.class,
                menu.getString(R.string.menu_earnpoint)).getVisibility());
    }
}
