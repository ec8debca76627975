/*
 * Checks that ConfigFetchTask passes the given default value to its listener when the server's
 * value is empty.
 */
package com.evnoto.violateregulations;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTaskTest {

    private String received;

    @Test
    public void emptyServerValueFallsBackToDefault() throws Exception {
        ConfigFetchTask task = new ConfigFetchTask(new AppConnect(), "offer_type", "2", new AppListener() {
            @Override
            public void onGetConfig(String value) {
                received = value;
            }
        });
        // get() waits for the background work. Idling the main looper then runs the posted result,
        // which calls onGetConfig.
        task.execute(new String[0]).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", received);
    }
}
