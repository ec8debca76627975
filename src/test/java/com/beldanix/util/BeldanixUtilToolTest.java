/*
 * Robolectric tests for BeldanixUtilTool covering three areas: the platform-id table of adapter
 * class names and flags, the hex and hash helpers, and the hourly mark stored in SharedPreferences
 * plus a marker file under external storage.
 */
package com.beldanix.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.beldanix.model.AdPlatformInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BeldanixUtilToolTest {

    @Test
    public void platformMapSharesGroupsAndKeepsDefaults() {
        // Id 45 maps to an entry that has a banner API adapter class and videoFlag 1.
        AdPlatformInfo shared = BeldanixUtilTool.getPlatformInfo(45);
        assertEquals("com.beldanix.adp.a2.PublicCustomAdapter", shared.bannerApiAdapter);
        assertEquals(1, shared.videoFlag);
        // Id 7 sets only some fields; unset flags stay 0 and unset class names stay null.
        AdPlatformInfo partial = BeldanixUtilTool.getPlatformInfo(7);
        assertEquals(1, partial.interstitialFlag);
        assertEquals(0, partial.videoFlag);
        assertNull(partial.splashSdkAdapter);
        // An unknown id still returns an object, with null class names, so the field access here
        // does not throw.
        assertNull(BeldanixUtilTool.getPlatformInfo(99999).bannerSdkAdapter);
    }

    @Test
    public void hashes() {
        // convertToHex and md5 give the same digest for "abc", the standard MD5 value of that
        // string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BeldanixUtilTool.convertToHex("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BeldanixUtilTool.md5("abc"));
        assertEquals("00000000000000000000000000000000", BeldanixUtilTool.convertToHex("000000000000000"));
        // null input yields an empty string rather than an exception.
        assertEquals("", BeldanixUtilTool.convertToHex(null));
        assertEquals("8990c983ea56d4295181e4b563f0b4b6", BeldanixUtilTool.encrypt("abc"));
    }

    @Test
    public void hourMarkIsNewThenSameHourThenNewDay() {
        // The marker file lives on external storage, so it is shown as mounted before any call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // The preferences file name is the package name, the mark type and a fixed suffix.
        String key = app.getPackageName() + "port" + "020000000000";
        // The first call in a fresh state returns 1, and a second call in the same hour returns 0.
        assertEquals(1, BeldanixUtilTool.checkAndUpdateMark(app, "port"));
        assertEquals(0, BeldanixUtilTool.checkAndUpdateMark(app, "port"));

        // Cleared preferences: the marker file under external storage still holds this hour.
        app.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(0, BeldanixUtilTool.checkAndUpdateMark(app, "port"));

        // Writes a stored mark that does not match the current time, so the next call counts as a
        // new day and returns 2.
        app.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString("mark", key + "Delimiter00010112").commit();
        assertEquals(2, BeldanixUtilTool.checkAndUpdateMark(app, "port"));
        // After that call the marker directory holds exactly one file, named after the mark now
        // stored in preferences.
        String[] files = new File(Environment.getExternalStorageDirectory(), "MOGO_AUDIANCE/" + key).list();
        assertArrayEquals(new String[] { app.getSharedPreferences(key, Context.MODE_PRIVATE).getString("mark", "") }, files);
    }
}
