/*
 * Opens the car-limit calendar from the right side menu and checks today's limit text and the nine
 * rows for the following days against CarLimitStaticData. openCalendar is public and static so
 * that other tests can reach the calendar the same way, finding the fragment by its class name
 * used as the tag.
 */
package com.evnoto.violateregulations.views.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarlimitScreenTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
    }

    /** The menu's car-limit item, as a user taps it; returns the calendar's view. */
    public static View openCalendar(MenuActivity_ menu) throws Exception {
        ((ViewGroup) menu.findViewById(com.special.ResideMenu.R.id.layout_right_menu)).getChildAt(0).performClick();
        // The 300 ms let the fragment transaction run, so the tag lookup below finds the fragment
        // and its view.
        TestSupport.settle(300);
        return menu.getSupportFragmentManager().findFragmentByTag(CarlimitFragment_.class.getName()).getView();
    }

    @Test
    public void showsTodayAndTheNextNineDaysAndOpensTheLimitSetting() throws Exception {
        MenuActivity_ menu = TestSupport.startMenu();
        View calendar = openCalendar(menu);
        ListView list = (ListView) calendar.findViewById(R.id.carLimitListView);
        // The adapter fills after the fragment starts, so the test waits up to 5000 ms for all
        // nine rows.
        assertTrue(TestSupport.settleUntil(() -> list.getAdapter().getCount() == 9, 5000));

        assertEquals("今日限行", text(calendar, R.id.carLimitTitleTextView));
        assertEquals(CarLimitStaticData.queryCarLimitData(new Date()).getCarlimitContent(),
                text(calendar, R.id.carLimitContentTextView));
        // day starts at today and is advanced before each row is read, so row 0 is tomorrow and
        // row 8 is nine days ahead; only the first two rows carry a suffix label.
        Calendar day = Calendar.getInstance();
        String[] labels = { "(明天)", "(后天)", "", "", "", "", "", "", "" };
        for (int i = 0; i < 9; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(day.getTime()) + labels[i], text(row, R.id.carlimitDate));
            assertEquals(CarLimitStaticData.queryCarLimitData(day.getTime()).getCarlimitContent(), text(row, R.id.carlimitContent));
        }

        calendar.findViewById(R.id.autoLimitSettingButton).performClick();
        // The setting button starts AutoLimitSettingActivity_ from the menu activity, seen as its
        // next started intent.
        assertEquals(AutoLimitSettingActivity_.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
