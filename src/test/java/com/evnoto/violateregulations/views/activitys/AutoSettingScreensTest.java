/*
 * Covers the two automatic-task setting screens: the tail-limit reminder, which is task 2 and runs
 * daily, and the auto query, which is task 1 and repeats every chosen number of days. Each test
 * seeds the screen's preferences, opens the screen through the app's navigation, checks that the
 * views restore those values, changes them, and leaves through the points dialog that a user
 * without points sees. Leaving is what saves the values and schedules one repeating alarm for
 * SchedulesService_. Reopening with the switch on, switching it off and leaving again removes the
 * alarm.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.TestSupport;
import com.evnoto.violateregulations.schedules.SchedulesService_;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.views.fragments.CarlimitScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoSettingScreensTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TestSupport.guidesSeen();
        InitContainer.userPointTotal = 0; // unpaid, as the points stand-in answers
    }

    @Test
    public void limitSettingRestoresSavesOnLeavingAndSetsAlarm2() throws Exception {
        SharedPreferences prefs = prefs("autolimit_info");
        prefs.edit().putString("switchState", "true").putString("HOUR", "7").putString("MINUTE", "5")
                .putString("tailNumber", "3").commit();
        MenuActivity_ menu = TestSupport.startMenu();
        CarlimitScreenTest.openCalendar(menu).findViewById(R.id.autoLimitSettingButton).performClick();
        ActivityController<AutoLimitSettingActivity_> screen = next(menu, AutoLimitSettingActivity_.class);
        Activity a = screen.get();
        assertEquals(View.GONE, a.findViewById(R.id.actionbar_rightmenu).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.autolimitsetting_linearLayout).getVisibility());
        // The time reads hour:minute without zero padding, so the saved 7 and 5 show as 7:5.
        assertEquals("true|7:5|3", shown(a, R.id.autolimit_switch, R.id.autolimit_selecttime, R.id.autolimitgroup_spinner));

        AlertDialog points = pointsDialog();
        // One hour back means the time has already passed today, so assertAlarm's next-24-hours
        // check forces the first trigger onto tomorrow.
        String at = pickTime(a, R.id.autolimit_selecttime, -1);
        ((Spinner) a.findViewById(R.id.autolimitgroup_spinner)).setSelection(7);
        // Values are checked only after the screen has been torn down, because saving happens when
        // it is left.
        closeBy(points, screen);

        // The switch stays on, the picked hour and minute are saved, and tail 8 is kept.
        assertEquals("true|" + at + "|8", saved(prefs, "switchState", "HOUR", "MINUTE", "tailNumber"));
        // 86400000 ms gives one day between triggers.
        assertAlarm(a, 2, at, 86400000L);

        switchOffAndLeave(a, AutoLimitSettingActivity_.class, R.id.autolimit_switch);
        assertEquals("false|" + at + "|8", saved(prefs, "switchState", "HOUR", "MINUTE", "tailNumber"));
    }

    @Test
    public void querySettingRestoresSavesOnLeavingAndSetsAlarm1() throws Exception {
        SharedPreferences prefs = prefs("autoquery_info");
        prefs.edit().putString("switchState", "false").putString("repeatDay", "3").putString("lei", "大型汽车")
                .putString("provice", "京").putString("txtVehicleNo", "B67890").commit();
        MenuActivity_ menu = TestSupport.startMenu();
        menu.findViewById(R.id.addCarImageView).performClick();
        Activity addCar = next(menu, AddCarActivity_.class).get();
        // The query settings are reached through the add-car form's auto-query link.
        addCar.findViewById(R.id.autoQueryTextview).performClick();
        ActivityController<AutoQuerySettingActivity_> screen = next(addCar, AutoQuerySettingActivity_.class);
        Activity a = screen.get();
        assertEquals(View.GONE, a.findViewById(R.id.actionbar_rightmenu).getVisibility());
        // With the switch off the settings block is hidden; switching it on below makes it
        // visible.
        assertEquals(View.GONE, a.findViewById(R.id.autoquerysetting_linearLayout).getVisibility());
        // No HOUR or MINUTE is seeded, so 19:30 is the time shown when none is saved.
        assertEquals("false|19:30|3|大型汽车|京|B67890", shown(a, R.id.autoquery_switch, R.id.autoquery_selecttime,
                R.id.autoqueryrepeatday_spinner, R.id.autoTypeSpinner, R.id.citySpinner, R.id.autoNumberPlatesEditText));

        AlertDialog points = pointsDialog();
        a.findViewById(R.id.autoquery_switch).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.autoquerysetting_linearLayout).getVisibility());
        // One hour ahead keeps the first trigger later today.
        String at = pickTime(a, R.id.autoquery_selecttime, 1);
        ((Spinner) a.findViewById(R.id.autoqueryrepeatday_spinner)).setSelection(4);
        ((TextView) a.findViewById(R.id.autoNumberPlatesEditText)).setText("A12345");
        closeBy(points, screen);

        // The province is not touched, so 京 is kept while the plate becomes A12345.
        assertEquals("true|7|A12345|京", saved(prefs, "switchState", "repeatDay", "txtVehicleNo", "provice"));
        assertAlarm(a, 1, at, 7 * 86400000L);

        switchOffAndLeave(a, AutoQuerySettingActivity_.class, R.id.autoquery_switch);
        assertEquals("false|7|A12345", saved(prefs, "switchState", "repeatDay", "txtVehicleNo"));
    }

    /** The dialog's earn button opens the offer wall, which closes at once; the screen then checks the points again. */
    @Test
    public void earnButtonChecksThePointsAgainWhenTheWallCloses() throws Exception {
        MenuActivity_ menu = TestSupport.startMenu();
        CarlimitScreenTest.openCalendar(menu).findViewById(R.id.autoLimitSettingButton).performClick();
        next(menu, AutoLimitSettingActivity_.class);
        AlertDialog points = pointsDialog();
        // With zero points the wall closes straight away and the dialog stays, now showing
        // dialog_limit_msg2 with its point parameter filled from comm_vip_limit_point.
        points.getButton(BUTTON_POSITIVE).performClick();
        TestSupport.settle(400);
        assertTrue(points.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(CommonUtils.replaceStringParam(InitContainer.getConfigValue("dialog_limit_msg2"), "point",
                InitContainer.getConfigValue("comm_vip_limit_point")), shadowOf(points).getMessage().toString());

        // 100000 points lets the second check pass; the finally block resets the value to null so
        // other tests are not affected.
        AppConnect.setPointsForTest(100000);
        try {
            points.getButton(BUTTON_POSITIVE).performClick();
            TestSupport.settle(400);
        } finally {
            AppConnect.setPointsForTest(null);
        }
        // Once the points suffice, the screen thanks the user and the dialog detaches.
        assertEquals("感谢您的支持，设置参数后就可以享受自动违章查询的便捷了！", ShadowToast.getTextOfLatestToast());
        assertFalse(points.getWindow().getDecorView().isAttachedToWindow());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The activity that `from` started last, built from its intent. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the launch off the queue; setup then runs the activity up
        // to resumed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Without points the screen shows, 300 ms on, a dialog that back cannot close. */
    private static AlertDialog pointsDialog() throws Exception {
        // 400 ms covers the screen's 300 ms delay before it shows the dialog.
        TestSupport.settle(400);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    /** Picks the time `hours` from now in the screen's picker; returns "hour|minute". */
    private static String pickTime(Activity a, int id, int hours) throws Exception {
        Calendar c = Calendar.getInstance();
        // A negative hours value works too; Calendar carries the change across midnight.
        c.add(Calendar.HOUR_OF_DAY, hours);
        a.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.getButton(BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        // The picked time must appear on the screen as unpadded hour:minute, for example 9:5.
        assertEquals(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE), shown(a, id));
        // The "|" join matches the HOUR|MINUTE layout that saved() produces.
        return c.get(Calendar.HOUR_OF_DAY) + "|" + c.get(Calendar.MINUTE);
    }

    /** The dialog's negative button closes the screen, which Android then ends. */
    private static void closeBy(AlertDialog points, ActivityController<?> screen) throws Exception {
        points.getButton(BUTTON_NEGATIVE).performClick();
        TestSupport.settle(100);
        assertFalse(points.isShowing());
        assertTrue(screen.get().isFinishing());
        // Pausing, stopping and destroying the screen runs its leave-time saving before the caller
        // checks anything.
        screen.pause().stop().destroy();
    }

    /** One repeating alarm that starts the service with the task code, first at the next h:m. */
    private static void assertAlarm(Activity a, int task, String at, long interval) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(a);
        // Exactly one alarm means leaving replaced any earlier alarm instead of adding a second.
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(interval, alarm.getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(at, first.get(Calendar.HOUR_OF_DAY) + "|" + first.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // For example, at 10:00 a pick of 9:00 must trigger at 9:00 tomorrow, 23 hours ahead and
        // inside the window.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 86400000L);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isServiceIntent());
        // Both the request code and the taskCode extra carry the task number, 1 or 2.
        assertEquals(task, operation.getRequestCode());
        assertEquals(SchedulesService_.class.getName(), operation.getSavedIntent().getComponent().getClassName());
        assertEquals(task, operation.getSavedIntent().getIntExtra("taskCode", 0));
    }

    /** Reopened with the switch on, switched off and left: the screen's alarm is gone. */
    private static void switchOffAndLeave(Activity from, Class<? extends Activity> cls, int switchId) {
        // Opening the screen directly reads the preferences the earlier leave saved, so its switch
        // starts on.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, new Intent(from, cls)).setup();
        Activity a = screen.get();
        assertEquals("true", shown(a, switchId));
        a.findViewById(switchId).performClick();
        screen.pause().stop().destroy();
        // With the switch off, leaving must cancel the screen's alarm, leaving none scheduled.
        assertEquals(0, alarms(a).size());
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(Activity a) {
        return shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** What the views show: switch state, text or selected item, joined by "|". */
    private static String shown(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            // Switches give true or false, spinners their selected item and other views their
            // text, for example "true|7:5|3".
            b.append(b.length() > 0 ? "|" : "").append(v instanceof CompoundButton ? ((CompoundButton) v).isChecked()
                    : v instanceof Spinner ? ((Spinner) v).getSelectedItem() : ((TextView) v).getText());
        }
        return b.toString();
    }

    private static String saved(SharedPreferences prefs, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String key : keys) {
            // A missing key appears as "null" in the joined string.
            b.append(b.length() > 0 ? "|" : "").append(prefs.getString(key, null));
        }
        return b.toString();
    }
}
