/*
 * Checks how InitConfigUtils_.getAllConfigByReflect merges the online config into InitContainer
 * and the AppConfig table. The test seeds three keys with cached versions and values, runs one
 * refresh against StubServer, and then reads both the in-memory container and the stored row.
 */
package com.evnoto.violateregulations.util;

import android.app.Activity;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.AppConfig;
import com.evnoto.violateregulations.util.InitContainer.ConfigKey;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InitConfigUtilsTest {

    /**
     * The online config answers each key's "app#version#value" default: a newer version replaces
     * the cached value, an older version or an entry without a value leaves it.
     */
    @Test
    public void onlyNewerWellFormedEntriesReplaceTheCache() throws Exception {
        StubServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cached at version 0, so the server's version 1 counts as newer and its value 0111
        // replaces 1000.
        InitContainer.setConfigVersion(ConfigKey.COMM_SHOWAD_CONFIG, "0");
        InitContainer.setConfigValue(ConfigKey.COMM_SHOWAD_CONFIG, "1000");
        // This key is cached at version 2 with value 5; the refresh must leave 5 in place.
        InitContainer.setConfigVersion(ConfigKey.COMM_SHOWOFFERSTYPE_CONFIG, "2");
        InitContainer.setConfigValue(ConfigKey.COMM_SHOWOFFERSTYPE_CONFIG, "5");
        // Only a value is cached for this key; the refresh must leave "cached" unchanged.
        InitContainer.setConfigValue(ConfigKey.COMM_NOTICE_CONTENT, "cached");

        InitConfigUtils_.getInstance_(activity).getAllConfigByReflect();

        assertEquals("0111", InitContainer.getConfigValue(ConfigKey.COMM_SHOWAD_CONFIG));
        assertEquals("1", InitContainer.getConfigVersion(ConfigKey.COMM_SHOWAD_CONFIG));
        // The row is read back by key to prove that the new value and version reached the
        // database, not only memory.
        AppConfig saved = XUtilsDBHelper.createDb(activity).findFirst(Selector.from(AppConfig.class)
                .where(AppConfig.Column_configKey, "=", ConfigKey.COMM_SHOWAD_CONFIG));
        assertEquals("0111", saved.getConfigValue());
        assertEquals("1", saved.getConfigVersion());
        assertEquals("5", InitContainer.getConfigValue(ConfigKey.COMM_SHOWOFFERSTYPE_CONFIG));
        assertEquals("cached", InitContainer.getConfigValue(ConfigKey.COMM_NOTICE_CONTENT));
    }
}
