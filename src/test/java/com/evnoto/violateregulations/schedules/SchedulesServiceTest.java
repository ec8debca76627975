/*
 * Runs SchedulesService_ end to end for its two alarm tasks: code 1 queries violations for a saved
 * car, and code 2 reminds about today's tail-number limit. Inputs go into shared preferences
 * first. runTask then sets the task's alarm through SchedulesUtil, fires it, starts the service
 * with the intent the alarm sent, and waits up to 2 s for a notification. Each test runs several
 * rounds in a row, so runTask clears the previous round's alarm and notifications before it starts
 * the service.
 */
package com.evnoto.violateregulations.schedules;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchedulesServiceTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void queryTaskNotifiesTheCountNothingOrTheFailure() throws Exception {
        // These keys give the car type, province and plate that the query task reads; for A12345
        // the server reports 2 records, which the text below spells out.
        prefs("autoquery_info").putString("lei", "小型汽车").putString("provice", "津").putString("txtVehicleNo", "A12345").commit();
        Notification n = runTask(1);
        assertEquals("自动查违章提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("津A12345 的车辆查询到2条违章记录！", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open MenuActivity_, checked through the intent saved in
        // its content PendingIntent.
        assertEquals(MenuActivity_.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        prefs("autoquery_info").putString("txtVehicleNo", "B67890").commit();
        // With this plate the service posts nothing, so runTask returns null after its 2 s wait.
        assertNull(runTask(1));

        // A plate containing a hyphen leads to the failure notification rather than to a count.
        prefs("autoquery_info").putString("txtVehicleNo", "B-67890").commit();
        assertEquals("自动查违章失败", runTask(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // A failing query host must also give the failure title; the finally block switches the
        // failure off again so later rounds and tests see a working server.
        StubServer.setFailing("weizhangchaxun.zaitianjin.net", true);
        try {
            assertEquals("自动查违章失败", runTask(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        } finally {
            StubServer.setFailing("weizhangchaxun.zaitianjin.net", false);
        }
    }

    @Test
    public void limitTaskNotifiesWhenTodaysLimitCoversTheTailNumber() throws Exception {
        // Tail number 8 is stored before each limit run; the second part later swaps it for 5.
        prefs("autolimit_info").putString("tailNumber", "8").commit();
        // The running date lies past the limit table: no limit known, no reminder.
        assertEquals("", CarLimitStaticData.queryLimitInfoByDate(new Date()));
        assertNull(runTask(2));

        // The service reads the date itself, so the table gets a row for today.
        Field table = CarLimitStaticData.class.getDeclaredField("commLimitData");
        // setAccessible lets reflection read and replace the static table whatever the field's
        // access.
        table.setAccessible(true);
        // The original table is kept so the finally block can put it back for other tests.
        Object kept = table.get(null);
        String today = CommonUtils.dateToString(new Date());
        // The single row spans today to today, and all seven '#'-separated entries read 3和8, so
        // whichever entry the service picks for today it finds 3和8, which covers tail 8.
        table.set(null, new String[][] { { today + "#" + today, "3和8#3和8#3和8#3和8#3和8#3和8#3和8" } });
        try {
            Notification n = runTask(2);
            assertEquals("尾号限行提醒：今日限行3和8", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("您的尾号为8的车辆今日限号！", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // Tail 5 is not in 3和8, so the same table gives no reminder.
            prefs("autolimit_info").putString("tailNumber", "5").commit();
            assertNull(runTask(2));
        } finally {
            table.set(null, kept);
        }
    }

    /**
     * Returns an editor so callers can chain puts; commit writes synchronously, so the service
     * reads the new values when it starts.
     */
    private static SharedPreferences.Editor prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    /**
     * Sets the task's alarm as the setting screens do, fires it, starts the service with the intent it
     * sent and returns the notification it posts (null if none within 2 s).
     */
    private static Notification runTask(int task) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 86400000 ms is one day; the alarm starts from the current time.
        SchedulesUtil.sendUpdateBroadcastRepeat(app, task, Calendar.getInstance(), 86400000L);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Firing sends the alarm's PendingIntent, so the started service intent is exactly the one
        // SchedulesUtil built, task code included.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent sent = shadowOf(app).getNextStartedService();
        // Cancelling stops this alarm from being the next scheduled one when runTask is called
        // again.
        SchedulesUtil.cancelUpdateBroadcast(app, task);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing old notifications makes sure the first notification returned below belongs to
        // this run.
        nm.cancelAll();
        // create followed by startCommand with flags 0 and start id 1 hands the alarm's intent to
        // the service the way the system would.
        Robolectric.buildService(SchedulesService_.class, sent).create().startCommand(0, 1);
        ShadowNotificationManager shadow = shadowOf(nm);
        // The service may post after startCommand returns, for example once the server answers, so
        // this polls for up to 2000 ms.
        TestSupport.settleUntil(() -> shadow.size() > 0, 2000);
        return shadow.size() > 0 ? shadow.getAllNotifications().get(0) : null;
    }
}
