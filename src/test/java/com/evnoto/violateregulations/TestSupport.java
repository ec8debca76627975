/*
 * Holds the steps the screen tests share: running the main looper in real time, setting up
 * preferences and config in memory, starting the app's screens as the system does, and writing or
 * reading the app's database. The app's background work runs on real threads, so waiting
 * alternates looper idling with short sleeps instead of only idling the looper. The start helpers
 * expect StubServer to be running already.
 */
package com.evnoto.violateregulations;

import android.content.Context;
import android.os.Looper;

import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: the app's background tasks run on real threads. */
public final class TestSupport {

    /**
     * Only static helpers; no instances are made.
     */
    private TestSupport() {
    }

    /** Runs the main looper for the given time while the background tasks go on. */
    public static void settle(long millis) throws Exception {
        // The condition never holds, so this always waits the full time and never returns early.
        settleUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean settleUntil(Callable<Boolean> condition, long maxMillis) throws Exception {
        // The deadline uses the wall clock, because the background threads run in real time and
        // not on the looper's clock.
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.call()) {
            // The condition is tested before the deadline, so one that already holds returns true
            // at once, even with no time given.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each round moves the looper clock 100 ms but sleeps only 20 ms of real time. Looper
            // time therefore runs ahead of wall time, up to five times as fast: settle(300) lasts
            // about 300 ms of real time and more than that on the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return true;
    }

    /** Marks both first-run guides as seen, as the guide screens do. */
    public static void guidesSeen() {
        // commit writes at once, so both flags are stored before any activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("global_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("isopenedguideathome", true).putBoolean("isopenedguideatdetail", true).commit();
    }

    /** The main screen as the splash starts it, with home shown and its first loads done. */
    public static MenuActivity_ startMenu() throws Exception {
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class).setup().get();
        // 1.5 s lets the home fragment's first loads come in.
        settle(1500);
        return menu;
    }

    /** Empties the config values and versions the app loaded into memory, as a new process has them. */
    public static void clearLoadedConfig() throws Exception {
        // Reads the two static maps by reflection, since get(null) needs no instance. Clearing
        // them empties memory only; config rows in the database remain.
        for (String name : new String[]{"configValueMap", "configVersionMap"}) {
            java.lang.reflect.Field map = com.evnoto.violateregulations.util.InitContainer.class.getDeclaredField(name);
            map.setAccessible(true);
            ((java.util.Map<?, ?>) map.get(null)).clear();
        }
    }

    /** The app from its launcher: the splash loads the config (ads switch, points, QR image), then starts the main screen. */
    public static MenuActivity_ startFromSplash() throws Exception {
        // Cleared first so the splash has to load the config again instead of finding it in
        // memory.
        clearLoadedConfig();
        Robolectric.buildActivity(SplashActivity_.class).setup();
        settle(3500);
        // The Intent the splash started; null here means the menu was not started within 3.5 s.
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, next).setup().get();
        settle(1500);
        return menu;
    }

    /** The screen the given one started last, built from its Intent as the system does. */
    public static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> cls) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last started screen is of another class, before anything is built.
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A car of type 小型汽车 from 津 in the app's database, with that many stored violation records. */
    public static CarInfo storeCar(String plate, String username, String password, int records) throws Exception {
        DbUtils db = XUtilsDBHelper.createDb(RuntimeEnvironment.getApplication());
        CarInfo car = new CarInfo();
        car.setProvice("津");
        car.setAutoType("小型汽车");
        car.setVehicleNo(plate);
        car.setUsername(username);
        car.setPassword(password);
        car.setViolateNum(String.valueOf(records));
        car.setQueryDate("2014-01-01 00:00:00");
        // saveBindingId writes the generated _id back into car, and the records below need it as
        // their car id.
        db.saveBindingId(car);
        // With zero records no ViolateDetail rows are written, while violateNum still holds "0".
        for (int i = 0; i < records; i++) {
            ViolateDetail record = new ViolateDetail();
            record.setCarId(car.get_id());
            record.setViolateAction("stored");
            db.save(record);
        }
        return car;
    }

    /** The cars stored in the app's database. */
    public static java.util.List<CarInfo> cars() throws Exception {
        return XUtilsDBHelper.createDb(RuntimeEnvironment.getApplication()).findAll(Selector.from(CarInfo.class));
    }

    /** The number of violation records stored for the car with that id. */
    public static int records(int carId) throws Exception {
        // Counts rows by the carId column, so a car with no rows gives 0.
        return XUtilsDBHelper.createDb(RuntimeEnvironment.getApplication())
                .findAll(Selector.from(ViolateDetail.class).where(ViolateDetail.Column_carId, "=", carId)).size();
    }
}
