/*
 * Exercises the violation detail screen opened from the home list. Stored records show at once, a
 * refresh fetches from the server and replaces them, a car without records logs in and queries,
 * and a wrong account or a missing car ends in a tip. storeCar seeds a car with a given number of
 * records, and records counts the rows stored for a car id. Whether the guide opens depends on the
 * isopenedguideatdetail flag in global_setting.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.evnoto.violateregulations.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViolateDetailScreenTest {

    @Before
    public void setUp() throws Exception {
        com.evnoto.stubserver.StubServer.start();
        guidesSeen();
    }

    /** Taps the home car at that row, as the user opens its details. */
    static ViolateDetailActivity_ openDetail(MenuActivity_ menu, int position) throws Exception {
        ListView home = (ListView) menu.findViewById(R.id.violateCarListView);
        // Home loads its cars after it starts, so the test waits until the requested row exists.
        assertTrue(settleUntil(() -> home.getAdapter().getCount() > position, 5000));
        home.performItemClick(null, position, 0);
        return started(menu, ViolateDetailActivity_.class);
    }

    static String text(ViolateDetailActivity_ detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void storedRecordsShowRefreshReplacesThemAndTheGuideOpensOnTheFirstVisitOnly() throws Exception {
        // The flag is set to false so that the first open launches GuideDetailActivity_.
        RuntimeEnvironment.getApplication().getSharedPreferences("global_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("isopenedguideatdetail", false).commit();
        CarInfo car = storeCar("A12345", "zhangsan", "zs123456", 1);
        MenuActivity_ menu = startMenu();
        ViolateDetailActivity_ detail = openDetail(menu, 0);
        GuideDetailActivity_ guide = started(detail, GuideDetailActivity_.class);
        guide.findViewById(R.id.zhidaoleDetailImageView).performClick();
        assertTrue(guide.isFinishing());

        ListView list = (ListView) detail.findViewById(R.id.violateDetailListView);
        assertTrue(settleUntil(() -> list.getAdapter().getCount() == 1, 5000));
        // The extra wait means that a fetch started on open would already have replaced the row,
        // yet it still reads "stored".
        settle(500);
        assertEquals("stored", ((ViolateDetail) list.getAdapter().getItem(0)).getViolateAction());
        assertEquals("津A12345", text(detail, R.id.violatedetailcarRemarks));
        assertEquals("违法条数：1条", text(detail, R.id.violatedetailviolateNumTextView));

        detail.findViewById(R.id.refreshDetailDataImageButton).performClick();
        // The refresh replaces the single stored record with the server's two, and the count 2 is
        // written back to the car's row.
        assertTrue(settleUntil(() -> list.getAdapter().getCount() == 2, 10000));
        assertEquals(2, records(car.get_id()));
        assertEquals("2", XUtilsDBHelper.createDb(detail).findById(CarInfo.class, car.get_id()).getViolateNum());
        assertEquals("违法条数：2条", text(detail, R.id.violatedetailviolateNumTextView));
        // Only the first ten characters, the date part, are compared, so the time of day does not
        // matter.
        assertTrue(text(detail, R.id.violatedetailqueryDate).startsWith("查询时间：" + CommonUtils.getCurrDateString().substring(0, 10)));

        // The second open starts no guide, because the first visit set the flag.
        assertNull(shadowOf(openDetail(menu, 0)).getNextStartedActivity());
    }

    @Test
    public void withoutStoredRecordsTheyComeFromLoginAndQueryAndAWrongAccountGivesItsTip() throws Exception {
        CarInfo car = storeCar("A12345", "zhangsan", "zs123456", 0);
        storeCar("B67890", "lisi", "wrong", 0);
        MenuActivity_ menu = startMenu();
        // Row 1 is the first car stored, so home lists the newer car first; this car has no
        // records and gets them through login and query.
        ListView list = (ListView) openDetail(menu, 1).findViewById(R.id.violateDetailListView);
        assertTrue(settleUntil(() -> list.getAdapter().getCount() == 2, 10000));
        assertEquals(2, records(car.get_id()));

        ViolateDetailActivity_ wrong = openDetail(menu, 0);
        String tip = wrong.getString(R.string.violateDetailInvalidUser);
        assertTrue(settleUntil(() -> tip.equals(ShadowToast.getTextOfLatestToast()), 10000));
        refreshEndsWith(wrong, tip);
    }

    /** Without a car in its extras the screen tips, and a refresh tips the same and frees the button. */
    @Test
    public void withoutACarTheRefreshTipsAndEnds() throws Exception {
        // Built without extras, the screen has no car and shows its invalid-parameter tip during
        // setup.
        ViolateDetailActivity_ detail = Robolectric.buildActivity(ViolateDetailActivity_.class).setup().get();
        String tip = detail.getString(R.string.violateDetailInvalidParam);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        refreshEndsWith(detail, tip);
    }

    /** Taps refresh and waits for its tip; the button then takes a new tap. */
    static void refreshEndsWith(ViolateDetailActivity_ detail, String tip) throws Exception {
        // The toast count is taken first so the wait detects a new toast even when its text
        // matches the previous one.
        int shown = ShadowToast.shownToastCount();
        detail.findViewById(R.id.refreshDetailDataImageButton).performClick();
        assertTrue(settleUntil(() -> ShadowToast.shownToastCount() > shown, 10000));
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.refreshDetailDataImageButton).performClick();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }
}
