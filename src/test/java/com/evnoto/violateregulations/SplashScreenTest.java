/*
 * Runs the splash activity against StubServer and checks what it shows, the config it stores, its
 * timed hand-over to the main menu and its offline path. setUp grants READ_PHONE_STATE, marks the
 * guides as seen and empties the config that InitContainer holds in memory, so each test loads the
 * config as a new process would. Timing runs through the main looper: idleFor is used for exact
 * steps, and TestSupport.settle where background threads must also finish.
 */
package com.evnoto.violateregulations;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.AppConfig;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.views.fragments.HomeFragment_;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The Robolectric application, used for permissions, the database and checks on started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestSupport.guidesSeen();
        TestSupport.clearLoadedConfig();
    }

    /** Splash shows, loads the config into memory and the database, then starts home after 3 s. */
    @Test
    public void splashLoadsConfigAndStartsHome() throws Exception {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        TextView info2 = (TextView) splash.findViewById(R.id.info2);
        assertEquals("随时查询车辆违章", ((TextView) splash.findViewById(R.id.info1)).getText().toString());
        assertEquals(View.INVISIBLE, info2.getVisibility());
        // No toast has appeared yet, so the network counts as available here.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The config value is checked in two places: the database row and InitContainer's copy in
        // memory. Both hold 200 right after setup.
        AppConfig point = XUtilsDBHelper.createDb(app).findFirst(Selector.from(AppConfig.class)
                .where(AppConfig.Column_configKey, "=", "comm_vip_query_point"));
        assertEquals("200", point.getConfigValue());
        assertEquals("200", InitContainer.getConfigValue("comm_vip_query_point"));

        // At 1.1 s the second line is visible, but no next screen has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, info2.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Another 2 s takes the total past 3 s, when the splash starts the menu Intent and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The menu is built from the Intent the splash sent, as the system would build it.
        MenuActivity_ menu = Robolectric.buildActivity(MenuActivity_.class, next).setup().get();
        TestSupport.settle(300);
        assertEquals("违章查询", ((TextView) menu.findViewById(R.id.actionbar_functionname)).getText().toString());
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HomeFragment_);
    }

    /** Without an active network the splash tells so and still goes on to home. */
    @Test
    public void offlineSplashShowsTip() throws Exception {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity_.class).setup();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // A little over 3 s, so the hand-over also happens on the offline path.
        TestSupport.settle(3200);
        assertEquals(MenuActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
