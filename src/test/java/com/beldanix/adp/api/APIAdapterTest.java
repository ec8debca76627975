/*
 * Robolectric tests for the API ad adapter and its action listener. The first test parses an ad
 * JSON into adData and checks that bad JSON clears adData and triggers the failure callback. The
 * second gives the adapter a config interface, then checks the intents the listener starts: a dial
 * for a call, the in-app web view for a link, and the update service for a download. The adapter's
 * callbacks write "success" or "fail" into the result field so the tests can see which one fired.
 */
package com.beldanix.adp.api;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.beldanix.av.BeldanixWebView;
import com.beldanix.controller.ClickSingleton;
import com.beldanix.controller.adsmogoconfigsource.BeldanixConfigCenter;
import com.beldanix.controller.listener.BeldanixCoreListener;
import com.beldanix.controller.service.UpdateService;
import com.beldanix.itl.BeldanixConfigInterface;
import com.beldanix.model.obj.Ration;
import com.beldanix.util.Scheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class APIAdapterTest {

    /**
     * A real Robolectric activity, so started activities and services can be read back from its
     * shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * Starts empty, so an unchanged "" proves that neither callback ran.
     */
    private String result = "";

    private APIAdapter adapter() {
        // The instance initializer block sets the adapter's adsMogoCoreListener, so that success
        // and failure land in result.
        APIAdapter adapter = new APIAdapter(null, new Ration()) {{
            adsMogoCoreListener = new BeldanixCoreListener() {
                public void requestAdSuccess(ViewGroup adView, int type, int width, int height) { result = "success"; }
                public void requestAdFail(ViewGroup adView) { result = "fail"; }
            };
        }};
        adapter.activity = activity;
        return adapter;
    }

    @Test
    public void parsesTheAdAndFailsOnBadJson() {
        APIAdapter adapter = adapter();
        APIAdapter.parseAd(adapter, "{\"sid\":\"s1\",\"ad_text\":\"text\",\"link_url\":\"http://ad.example/a\",\"ad_type\":2,\"link_type\":3}");
        assertEquals("s1", adapter.adData.id);
        assertEquals("text", adapter.adData.text);
        assertEquals("http://ad.example/a", adapter.adData.link_Url);
        // The JSON has no "img" key; parsing leaves an empty string rather than null. ad_type and
        // link_type arrive as ints.
        assertEquals("", adapter.adData.img);
        assertEquals(2, adapter.adData.type);
        assertEquals(3, adapter.adData.link_Type);
        // A successful parse fires no callback.
        assertEquals("", result);

        APIAdapter bad = adapter();
        APIAdapter.parseAd(bad, "not json");
        assertNull(bad.adData);
        // Unparseable JSON leaves adData null and calls requestAdFail on the adapter's listener.
        assertEquals("fail", result);
    }

    @Test
    public void actionListenerBuildsIntents() {
        APIAdapter adapter = adapter();
        APIAdapter.parseAd(adapter, "{\"sid\":\"s1\"}");
        // The config interface returns the test activity, a null scheduler and a new config
        // center. getDownloadIsShowDialog returns false, and under that setting the test expects
        // downloadApp to start UpdateService.
        adapter.configInterface = new BeldanixConfigInterface() {
            public WeakReference<Activity> getActivityReference() { return new WeakReference<Activity>(activity); }
            public Scheduler getScheduler() { return null; }
            public BeldanixConfigCenter getBeldanixConfigCenter() { return new BeldanixConfigCenter(); }
            public boolean getDownloadIsShowDialog() { return false; }
        };
        ApiActionListener listener = new ApiActionListener(adapter, activity, null);
        ShadowActivity shadow = shadowOf(activity);

        // The number ends up as a tel: URI on an ACTION_DIAL intent.
        listener.makeCall("10086");
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        listener.openInnerBrowser("http://ad.example/page");
        Intent inner = shadow.getNextStartedActivity();
        assertEquals(BeldanixWebView.class.getName(), inner.getComponent().getClassName());
        assertEquals("http://ad.example/page", inner.getStringExtra("link"));
        // The intent's "sendClickSingleton" extra is a key under which ClickSingleton's click map
        // holds this very adapter.
        assertSame(adapter, ClickSingleton.getClickMap().get(inner.getStringExtra("sendClickSingleton")));

        listener.downloadApp("http://ad.example/app.apk", "", "");
        // A download starts a service, not an activity, with the address in the "mogo_link" extra.
        Intent download = shadow.getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://ad.example/app.apk", download.getStringExtra("mogo_link"));
    }
}
