/*
 * Robolectric test of splash click and exposure reporting. It reads BeldanixNetWorkHelper.lastUrl
 * after each call to see the last address that was requested. It covers a click without an S2S
 * key, the same click with one, and an exposure.
 */
package com.beldanix.splash;

import com.beldanix.controller.BeldanixNetWorkHelper;
import com.beldanix.controller.count.AdsCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashCounterTest {

    /** A click goes to the third-party click addresses, then to the S2S address only when its fields are all there. */
    @Test
    public void clickSendsThirdPartyClicksThenS2sWhenComplete() {
        // One AdsCount is reused and filled in step by step, so each call sees the fields set so
        // far.
        AdsCount count = new AdsCount();
        count.aid = "A1";
        count.type = "3";
        count.clickList = Arrays.asList("http://one.example/c", "http://two.example/c");
        count.s2sSid = "S1";
        count.s2sType = "T1";
        new SplashCounter().countClick(count, RuntimeEnvironment.getApplication());
        // s2sKey is still missing, so no S2S request follows. The last address is the second click
        // address, showing that click addresses go out in list order.
        assertEquals("http://two.example/c", BeldanixNetWorkHelper.lastUrl);

        count.s2sKey = "K1";
        new SplashCounter().countClick(count, RuntimeEnvironment.getApplication());
        // With s2sKey set, the S2S address goes out after the click addresses. It carries aid,
        // s2sSid and s2sType in that order.
        assertEquals("http://api2.adserver.example/clk/327/A1/S1/T1", BeldanixNetWorkHelper.lastUrl);

        count.impList = Arrays.asList("http://imp.example/i");
        new SplashCounter().countExposure(count, RuntimeEnvironment.getApplication());
        // An exposure requests the impList address.
        assertEquals("http://imp.example/i", BeldanixNetWorkHelper.lastUrl);
    }
}
