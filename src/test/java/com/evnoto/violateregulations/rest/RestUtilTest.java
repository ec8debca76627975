/*
 * Checks that RestUtil.pushCarInfo delivers a car to the server: the test fills a CarInfo, pushes
 * it, then parses the newest body StubServer recorded as merged and compares three fields.
 */
package com.evnoto.violateregulations.rest;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.db.entity.CarInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RestUtilTest {

    /** The push logs in first (the merge needs the session cookie), then the car reaches the server. */
    @Test
    public void pushCarInfoLogsInAndMergesTheCar() throws Exception {
        // StubServer must be running before the push, because merged() reports only what the
        // server received.
        StubServer.start();
        CarInfo carInfo = new CarInfo();
        carInfo.setProvice("津");
        carInfo.setVehicleNo("A12345");
        carInfo.setAutoType("小型汽车");
        carInfo.setViolateNum("2");
        RestUtil.pushCarInfo(carInfo);
        List<String> merged = StubServer.merged();
        // The list is read right after pushCarInfo returns, so the push has to finish within that
        // call; the newest entry is the one this push made.
        JSONObject pushed = new JSONObject(merged.get(merged.size() - 1));
        assertEquals("A12345", pushed.getString("vehicleNo"));
        assertEquals("小型汽车", pushed.getString("autoType"));
        assertEquals("2", pushed.getString("violateNum"));
    }
}
