/*
 * Robolectric test feeding magnetic-field readings to MagneticSensorListener and checking the
 * level it sets on an AdWebView. It also checks the script the view last loads after the final
 * reading.
 */
package com.beldanix.ycm.android.ads.views;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagneticSensorListenerTest {

    @Test
    public void fieldStrengthGivesLevelAndPageScript() {
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication());
        MagneticSensorListener listener = new MagneticSensorListener(view);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The readings are paired with the expected levels. 149.9 stays at level 1 while 150 moves
        // to 2, 499 gives 3, and (300, 400, 0) gives 4.
        float[][] values = { { 30, 40, 0 }, { 0, 149.9f, 0 }, { 0, 150, 0 }, { 0, 0, 499 }, { 300, 400, 0 } };
        int[] levels = { 1, 1, 2, 3, 4 };
        for (int i = 0; i < values.length; i++) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values[i]).build());
            assertEquals(levels[i], view.magneticLevel);
        }
        // The last loaded URL is devicemagneticfieldJs filled with level 4 and the raw x, y and z
        // values of the final reading.
        assertEquals(String.format(view.devicemagneticfieldJs, 4, 300f, 400f, 0f), shadowOf(view).getLastLoadedUrl());
    }
}
