/*
 * Tests the custom-event interstitial adapter through an anonymous subclass with no-op ad steps.
 * The subclass records each request and close report as a string in a shared list. One test checks
 * how the two app ids are read from the ration key; the other checks that both timeouts report
 * failure.
 */
package com.beldanix.adp;

import com.beldanix.model.obj.Ration;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BeldanixInterstitialAdapterTest {

    /**
     * Per-test list, because JUnit creates a new instance for each test. Entries appear in the
     * order the adapter reports.
     */
    private final List<String> reports = new ArrayList<String>();

    /**
     * Builds an adapter with a null first argument and a ration named "custom" whose key is the
     * given JSON.
     */
    private BeldanixInterstitialCustomEventPlatformAdapter adapter(String key) {
        Ration ration = new Ration();
        ration.name = "custom";
        ration.key = key;
        return new BeldanixInterstitialCustomEventPlatformAdapter(null, ration) {
            public void onFinishClearCache() {}
            public void startRequestInterstitialAd() {}
            public void startShowInterstitialAd() {}
            @Override protected void sendInterstitialRequestResult(boolean success) { reports.add("request " + success); }
            @Override protected void sendInterstitialCloseed(boolean byUser) { reports.add("closed " + byUser); }
        };
    }

    @Test
    public void readsBothAppIdsFromTheRationKey() {
        BeldanixInterstitialCustomEventPlatformAdapter adapter = adapter("{\"APPID-1\":\"a1\",\"APPID-2\":\"b2\"}");
        assertEquals("a1", adapter.getAPPID_1());
        assertEquals("b2", adapter.getAPPID_2());
        // A key without "APPID-2" yields an empty string, not null.
        assertEquals("", adapter("{\"APPID-1\":\"a1\"}").getAPPID_2());
    }

    @Test
    public void requestAndCloseTimeoutsReportFailure() {
        BeldanixInterstitialCustomEventPlatformAdapter adapter = adapter("{}");
        adapter.requestTimeOut();
        new CloseTimeOutTask(adapter).run();
        // The request timeout reports an unsuccessful request, and the close timeout task reports
        // a close not made by the user, in that order.
        assertEquals(Arrays.asList("request false", "closed false"), reports);
    }
}
