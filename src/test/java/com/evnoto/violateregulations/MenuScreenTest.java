/*
 * Drives the main menu activity through its side menus, action-bar buttons and back key, and
 * checks which fragment fills main_fragment and how the action bar looks afterwards. setUp starts
 * StubServer and marks the first-run guides as seen, so no guide covers the screen. It then builds
 * the menu through TestSupport.startMenu, which also waits for the first loads. Each test clicks
 * real views, then calls TestSupport.settle so fragment swaps and background work finish before
 * the screen, title and icon helpers read the state.
 */
package com.evnoto.violateregulations;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.views.activitys.AddCarActivity_;
import com.evnoto.violateregulations.views.fragments.HomeFragment_;
import com.special.ResideMenu.ResideMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    /**
     * The activity under test, built again before every test.
     */
    private MenuActivity_ menu;
    /**
     * The activity's ResideMenu; the tests check its open state and its panels after clicks.
     */
    private ResideMenu side;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
        menu = TestSupport.startMenu();
        side = menu.getResideMenu();
    }

    /** Each item, left menu then right, opens its screen with title and icons; the offer walls keep the screen. */
    @Test
    public void eachItemOpensItsScreen() throws Exception {
        // Each entry reads as: the optional AppConnect.lastCall, the fragment class name, the
        // title, the left icon and the right icon, with "-" for a hidden icon. Entries 2 and 6
        // carry a call name and repeat the fragment of the item before them, so those items record
        // a call and leave the screen unchanged.
        String[] expected = { "HomeFragment_ 违章查询 menu menu", "CarsmgrFragment_ 车辆管理 return addcar",
                "showOffers CarsmgrFragment_ 车辆管理 return addcar", "QuestionFragment_ 常见问题 return -",
                "CarlimitFragment_ 限行日历 return -", "GastankFragment_ 我的油箱 return -",
                "showShareOffers GastankFragment_ 我的油箱 return -", "AboutappFragment_ 关于 return -" };
        View[] items = items();
        assertEquals(8, items.length);
        for (int i = 0; i < 8; i++) {
            // Cleared for every item, so a call recorded by an earlier item cannot show up in this
            // item's string.
            AppConnect.lastCall = null;
            // The first four items sit in the left panel and the rest in the right one, matching
            // the order items() builds; each item's side is opened before it is clicked.
            side.openMenu(i < 4 ? ResideMenu.DIRECTION_LEFT : ResideMenu.DIRECTION_RIGHT);
            items[i].performClick();
            // Gives the menu time to close and the fragment swap time to finish before the asserts
            // run.
            TestSupport.settle(300);
            assertFalse(side.isOpened());
            // For item 0 no call is recorded, so the prefix is empty and the string starts with
            // the class name.
            assertEquals(expected[i], (AppConnect.lastCall == null ? "" : AppConnect.lastCall + " ") + screen().getClass().getSimpleName()
                    + " " + title() + " " + icon(R.id.actionbar_leftmenu) + " " + icon(R.id.actionbar_rightmenu));
        }
    }

    /** On home the action-bar buttons open the side menus; on car management they return home and add a car. */
    @Test
    public void actionBarButtons() throws Exception {
        menu.findViewById(R.id.actionbar_leftmenu).performClick();
        // Only the panel's visibility is checked here; whether the left menu counts as opened is
        // not asserted.
        assertEquals(View.VISIBLE, side.findViewById(R.id.sv_left_menu).getVisibility());
        side.closeMenu();
        menu.findViewById(R.id.actionbar_rightmenu).performClick();
        assertTrue(side.isOpened());
        assertEquals(View.VISIBLE, side.findViewById(R.id.sv_right_menu).getVisibility());
        // Opening the right side hides the left panel, so only one side's items are shown at a
        // time.
        assertEquals(View.GONE, side.findViewById(R.id.sv_left_menu).getVisibility());

        // Item 1 is car management, whose left icon is return and whose right icon is addcar.
        items()[1].performClick();
        TestSupport.settle(300);
        menu.findViewById(R.id.actionbar_rightmenu).performClick();
        // The add-car screen is only checked as a started Intent; the test never builds it.
        assertEquals(AddCarActivity_.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.actionbar_leftmenu).performClick();
        TestSupport.settle(300);
        assertTrue(screen() instanceof HomeFragment_);
        assertFalse(side.isOpened());
    }

    /** Back elsewhere returns home with a toast; back on home asks to quit, and confirming closes the app. */
    @Test
    public void backKey() throws Exception {
        // Item 4 is a right-panel item, and it is clicked here without opening the menu first.
        items()[4].performClick();
        TestSupport.settle(300);
        back();
        TestSupport.settle(300);
        assertEquals("返回违章查询", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof HomeFragment_);
        assertEquals("违章查询", title());
        // The first back leaves the other screen with a toast and must not show the quit dialog
        // yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        back();
        // The second back, now on home, is expected to raise the quit AlertDialog.
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        assertFalse(menu.isFinishing());
        quit.getButton(BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        assertTrue(menu.isFinishing());
    }

    /**
     * Builds one array of the left panel's children followed by the right panel's children, so
     * index i is the i-th menu item across both panels. With eight items, indices 0 to 3 are on
     * the left and 4 to 7 on the right.
     */
    private View[] items() {
        ViewGroup left = (ViewGroup) side.findViewById(R.id.layout_left_menu), right = (ViewGroup) side.findViewById(R.id.layout_right_menu);
        View[] items = new View[left.getChildCount() + right.getChildCount()];
        for (int i = 0; i < items.length; i++)
            items[i] = i < left.getChildCount() ? left.getChildAt(i) : right.getChildAt(i - left.getChildCount());
        return items;
    }

    private void back() {
        // Both phases are sent, so the activity sees a complete key press.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private Fragment screen() {
        // The fragment now attached to the main_fragment container, or null if none is attached.
        return menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private String title() {
        return ((TextView) menu.findViewById(R.id.actionbar_functionname)).getText().toString();
    }

    /**
     * Turns an action-bar image into the short name used in the expected strings. A view that is
     * not visible gives "-". Otherwise it gives the drawable's resource entry name without the
     * actionbar_icon_ prefix, so actionbar_icon_menu becomes menu. This relies on Robolectric
     * recording which resource id a drawable was created from.
     */
    private String icon(int id) {
        ImageView view = (ImageView) menu.findViewById(id);
        return view.getVisibility() != View.VISIBLE ? "-"
                : menu.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId()).replace("actionbar_icon_", "");
    }
}
