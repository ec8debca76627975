/*
 * Exercises the home screen shown by MenuActivity_: the car list with its violation counts, the
 * refresh button and pull-to-refresh, the weather and limit panel, and the daily spending of
 * points together with the guide and the refuel dialog. Cars and config rows are written straight
 * into the xUtils database before start() launches the menu. The private helpers read the current
 * main fragment's views, so they only work once menu is set. setUp clears InitContainer's cache,
 * and tearDown undoes the failing weather host, the config parameters and the faked points, since
 * all of them are static and outlive a test.
 */
package com.evnoto.violateregulations.views.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.AppConfig;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.views.activitys.AddCarActivity_;
import com.evnoto.violateregulations.views.activitys.GuideHomeActivity_;
import com.evnoto.violateregulations.views.activitys.ViolateDetailActivity_;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened in each setUp on the application context, so the rows saved here are the ones the
     * screens read.
     */
    private DbUtils db;
    /**
     * Set by start() or by a test; every view helper reads through it.
     */
    private MenuActivity_ menu;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        InitContainer.clearCache();
        db = XUtilsDBHelper.createDb(app);
    }

    @After
    public void tearDown() {
        StubServer.setFailing("api.map.baidu.com", false);
        MobclickAgent.clearConfigParams();
        AppConnect.setPointsForTest(null);
    }

    /** Cars listed; the refresh button queries, shows and stores each count, then throttles; a tap opens details or tips. */
    @Test
    public void carsRefreshAndTap() throws Exception {
        int id = car("A12345", "5", "zhangsan").get_id();
        car("B67890", null, null);
        car("C13579", "7", null);
        start();
        // The list shows the newest car first, each with its stored count; a null count shows as
        // 0.
        assertEquals("津C13579 违章记录7条|津B67890 违章记录0条|津A12345 违章记录5条", rows());
        view(R.id.refreshDataImageButton).performClick();
        // After the refresh, the counts that StubServer answers replace the stored ones; the wait
        // allows 10000 ms for the queries to finish.
        assertTrue(TestSupport.settleUntil(() -> rows().equals("津C13579 违章记录1条|津B67890 违章记录0条|津A12345 违章记录2条"), 10000));
        String stored = "";
        List<CarInfo> cars = db.findAll(Selector.from(CarInfo.class).orderBy(CarInfo.Column_id, false));
        // Read in ascending id order, each car is marked = when its query date starts with today
        // and ? otherwise, so the string proves that every car was queried and stored today.
        for (CarInfo car : cars)
            stored += car.getVehicleNo() + (car.getQueryDate().startsWith(today()) ? "=" : "?") + car.getViolateNum() + " ";
        assertEquals("A12345=2 B67890=0 C13579=1 ", stored);
        view(R.id.refreshDataImageButton).performClick();
        // A second tap right after the refresh is refused with a toast and starts no further
        // query.
        assertEquals("正在努力查询数据,亲,不要再点了！", getTextOfLatestToast());

        ListView list = (ListView) view(R.id.violateCarListView);
        // Position 1 is a car without an account, which only gets a tip and starts nothing;
        // position 2 is the car saved with an account, whose id is passed to the detail screen.
        list.performItemClick(null, 1, 0);
        assertEquals("该车辆未填写交管平台账号，无法查看违章详情", getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(menu).getNextStartedActivity();
        assertEquals(ViolateDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra(CarInfo.Column_id, -1));
    }

    /** A pull offline gives the network tip; online it queries and stores; a second pull within 30 s is refused. */
    @Test
    public void pullToRefresh() throws Exception {
        car("A12345", "0", null);
        start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The previous network info is kept so it can be restored; with no active network the pull
        // ends with the network tip and the header returns to idle.
        shadowOf(cm).setActiveNetworkInfo(null);
        pull();
        assertTrue(TestSupport.settleUntil(() -> "网络不可用，请检查网络设置".equals(getTextOfLatestToast()), 3000));
        assertEquals("下拉可以刷新", text(R.id.description));

        shadowOf(cm).setActiveNetworkInfo(network);
        pull();
        // The header shows the refreshing text right after the pull, before the query completes.
        assertEquals("正在刷新…", text(R.id.description));
        assertTrue(TestSupport.settleUntil(() -> rows().equals("津A12345 违章记录2条"), 10000));
        CarInfo stored = db.findFirst(Selector.from(CarInfo.class));
        assertEquals("2", stored.getViolateNum());
        // Once the result is stored, the header returns to its idle text and the update time reads
        // as just now.
        assertEquals("下拉可以刷新 刚刚更新", text(R.id.description) + " " + text(R.id.updated_at));

        // This pull comes within 30 s of the last successful one, so it is refused.
        pull();
        assertTrue(TestSupport.settleUntil(() -> "请勿频繁刷新数据！".equals(getTextOfLatestToast()), 3000));
    }

    /** With no car a pull ends at once; a failed read of the cars gives the failure tip. */
    @Test
    public void pullWithoutCarsEndsAndAFailedReadTips() throws Exception {
        start();
        pull();
        // With no car the refresh ends, and the header returns to its idle text within 3000 ms.
        assertTrue(TestSupport.settleUntil(() -> "下拉可以刷新".equals(text(R.id.description)), 3000));

        // Dropping the car table makes the read on the next home visit fail, which shows as the
        // failure toast.
        db.execNonQuery("DROP TABLE T_Car_Info");
        home();
        assertEquals("更新失败！", getTextOfLatestToast());
    }

    /** Weather and today's limit from the stand-in; the fallback texts when the weather host fails; the add-car icon. */
    @Test
    public void weatherAndLimit() throws Exception {
        String limit = "今日限行: " + CarLimitStaticData.queryCarLimitData(new Date()).getCarlimitContent();
        start();
        // The first start reads weather and PM2.5 from StubServer; the limit line comes from
        // CarLimitStaticData for today.
        assertEquals("天津|PM2.5: 77|29 ~ 17℃|晴|南风3-4级|洗车: 较适宜|" + limit, weather());

        // The cache is cleared again so that the second start fetches the weather anew, now from a
        // failing host. Every weather field falls back to its unknown text while the limit still
        // shows.
        InitContainer.clearCache();
        StubServer.setFailing("api.map.baidu.com", true);
        start();
        assertEquals("天津|PM2.5: 未知|温度: 未知|未知|风向风力: 未知|洗车指数: 未知|" + limit, weather());
        // The update date still ends with today's month and day even when the weather fetch
        // failed.
        assertTrue(text(R.id.updateDate).endsWith(CommonUtils.dateToString(new Date(), "MM月dd日")));
        view(R.id.addCarImageView).performClick();
        assertEquals(AddCarActivity_.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first visit of a day (last use yesterday) records today and spends a day's points; the next one does not. */
    @Test
    public void firstVisitOfDaySpendsPoints() throws Exception {
        // Point checking is on, the balance is 100 and last_use_day is yesterday in the stored
        // yyyy-MM-dd HH:mm:ss form, so this start is the first of the day.
        MobclickAgent.setConfigParam("checkpoint_enable", "1");
        AppConnect.setPointsForTest(100);
        AppConfig last = new AppConfig();
        last.setConfigKey("last_use_day");
        last.setConfigValue(CommonUtils.dateToString(CommonUtils.getDateAfter(new Date(), -1), "yyyy-MM-dd HH:mm:ss"));
        db.save(last);
        start();
        assertTrue(lastUseDay().startsWith(today()));
        // 100 minus one day's 5 points leaves 95.
        assertEquals(95, InitContainer.userPointTotal);
        assertEquals("今日消耗5积分", getTextOfLatestToast());
        // last_use_day now holds today, so a second home visit spends nothing and the total stays
        // 95.
        home();
        assertEquals(95, InitContainer.userPointTotal);
    }

    /** The guide opens until it is closed. Unpaid: a visit reading the balance, once the guide was seen, asks to refuel. */
    @Test
    public void guideAndEmptyPointsDialog() throws Exception {
        MobclickAgent.setConfigParam("checkpoint_enable", "1");
        // guidesSeen is not called here, so the home guide is still unseen and starts with the
        // menu.
        menu = TestSupport.startMenu();
        assertTrue(lastUseDay().startsWith(today()));
        assertEquals(GuideHomeActivity_.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // While the guide has not been closed, a home visit starts it again and shows no refuel
        // dialog.
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent guide = shadowOf(menu).getNextStartedActivity();
        GuideHomeActivity_ guideScreen = Robolectric.buildActivity(GuideHomeActivity_.class, guide).setup().get();
        // Tapping the guide's close image finishes it, and the next visit then starts no guide.
        guideScreen.findViewById(R.id.zhidaoleImageView).performClick();
        assertTrue(guideScreen.isFinishing());

        home();
        // With no guide and no faked balance, the visit reads zero points and asks to refuel.
        assertNull(shadowOf(menu).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("积分不足", shadowOf(dialog).getTitle().toString());
        // The positive button switches the main fragment to the tank screen, with its title in the
        // action bar.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        TestSupport.settle(300);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof GastankFragment_);
        assertEquals("我的油箱", ((TextView) menu.findViewById(R.id.actionbar_functionname)).getText().toString());

        home();
        // The negative button finishes the menu activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
        TestSupport.settle(100);
        assertTrue(menu.isFinishing());
    }

    /**
     * Saves a car with province 津 and type 02. A user gives it the fixed password, and no user
     * leaves both null. saveBindingId sets the id on the object, which callers read back.
     */
    private CarInfo car(String plate, String count, String user) throws Exception {
        CarInfo car = new CarInfo();
        car.setAutoType("02");
        car.setProvice("津");
        car.setVehicleNo(plate);
        car.setViolateNum(count);
        car.setUsername(user);
        car.setPassword(user == null ? null : "zs123456");
        db.saveBindingId(car);
        return car;
    }

    /**
     * Marks the guides seen before starting, so no guide activity is queued ahead of the intents
     * the tests inspect.
     */
    private void start() throws Exception {
        TestSupport.guidesSeen();
        menu = TestSupport.startMenu();
    }

    private void home() throws Exception {
        menu.changeFunction(menu.ITEM_TAG_MYHOME);
        TestSupport.settle(500);
    }

    private static String today() {
        // The date part, the first ten characters of the current date string, compared by prefix
        // with stored timestamps.
        return CommonUtils.getCurrDateString().substring(0, 10);
    }

    private String lastUseDay() throws Exception {
        AppConfig day = db.findFirst(Selector.from(AppConfig.class).where(AppConfig.Column_configKey, "=", "last_use_day"));
        return day.getConfigValue();
    }

    private View view(int id) {
        // Looks inside the fragment currently in main_fragment, so it follows whichever function
        // the menu shows.
        return menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String weather() {
        String texts = text(R.id.currentCity);
        for (int id : new int[] { R.id.pm25, R.id.temperature, R.id.weatherInfo, R.id.windInfo, R.id.washCarIndex, R.id.carLimit })
            texts += "|" + text(id);
        return texts;
    }

    private String rows() {
        ListView list = (ListView) view(R.id.violateCarListView);
        String texts = "";
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built through the adapter and not read from the list's children, so every
            // car is read whether it is laid out or not.
            View row = list.getAdapter().getView(i, null, list);
            texts += (i > 0 ? "|" : "") + ((TextView) row.findViewById(R.id.carRemarks)).getText() + " "
                    + ((TextView) row.findViewById(R.id.violateNumTextView)).getText();
        }
        return texts;
    }

    /** Drags down on the list through the activity's touch dispatch (the side menu passes vertical drags on). */
    private void pull() {
        // The drag starts 100 px in and 20 px below the list's top, moves down by 30 and then by
        // 200 px, and releases there, with 50 ms per event.
        View list = view(R.id.myhome_refreshableview);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
        int[] dy = { 0, 30, 200, 200 };
        for (int i = 0; i < 4; i++)
            menu.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], at[0] + 100, at[1] + 20 + dy[i], 0));
    }
}
