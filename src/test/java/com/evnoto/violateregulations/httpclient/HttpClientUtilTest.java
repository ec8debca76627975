/*
 * Calls HttpClientUtil's requests against StubServer and checks the HttpClientResult of each:
 * result code, error message and parsed object. The traffic-site calls depend on order. The
 * account that logged in last decides which car's details and counts the later queries can see, so
 * the test runs them in a fixed sequence. Before each test the server starts and InitContainer's
 * cache is cleared, so weather fetched in one test cannot answer another. form builds the posted
 * field maps from key and value pairs.
 */
package com.evnoto.violateregulations.httpclient;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.db.pojo.Weather;
import com.evnoto.violateregulations.db.pojo.weather_data;
import com.evnoto.violateregulations.util.InitContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class HttpClientUtilTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        InitContainer.clearCache();
    }

    /** As the screens call it: login, details (wrong account, then own), then the counts. */
    @Test
    public void trafficSiteLoginDetailsAndCounts() {
        // A wrong password gives "false" in the returned object rather than a FAIL code.
        assertEquals("false", HttpClientUtil.userLogin(form("username", "zhangsan", "password", "wrong")).getRetObject());
        assertEquals("true", HttpClientUtil.userLogin(form("username", "lisi", "password", "ls654321")).getRetObject());
        // With lisi logged in, the query for A12345 fails with the mismatch message, so this car
        // belongs to another account.
        HttpClientResult<ArrayList<ViolateDetail>> mismatch = HttpClientUtil.queryViolateDetail(car("A12345"));
        assertEquals(HttpClientResult.FAIL, mismatch.getResultCode());
        assertEquals("用户名和密码与该车牌号不相符，请修改。", mismatch.getErrorMsg());

        assertEquals("true", HttpClientUtil.userLogin(form("username", "zhangsan", "password", "zs123456")).getRetObject());
        HttpClientResult<ArrayList<ViolateDetail>> details = HttpClientUtil.queryViolateDetail(car("A12345"));
        assertEquals(HttpClientResult.SUCC, details.getResultCode());
        // This car has two records; the first carries the plate, type, time and both addresses.
        assertEquals(2, details.getRetObject().size());
        ViolateDetail first = details.getRetObject().get(0);
        assertEquals("A12345", first.getVehicleNo());
        assertEquals("小型汽车", first.getAutoType());
        assertEquals("2014-05-06 08:12:00", first.getViolateTime());
        assertEquals("卫津路与复康路交叉口", first.getViolateAddress());
        assertEquals("南开支队违法处理站", first.getViolateActionAddress());

        HttpClientResult<String> count = HttpClientUtil.queryViolateNum(car("A12345"));
        assertEquals(HttpClientResult.SUCC, count.getResultCode());
        assertEquals("2", count.getRetObject());
        // A car with no records gives the string "0", not a failure.
        assertEquals("0", HttpClientUtil.queryViolateNum(car("D24680")).getRetObject());
    }

    @Test
    public void weatherParsedWithFirstDayPicturesThenCached() {
        HttpClientResult<Weather> result = HttpClientUtil.queryWeatherInfo();
        assertEquals(HttpClientResult.SUCC, result.getResultCode());
        Weather weather = result.getRetObject();
        assertEquals("天津", weather.getCurrentCity());
        assertEquals("77", weather.getPm25());
        assertEquals("洗车", weather.getIndex()[1].getTitle());
        assertEquals("较适宜", weather.getIndex()[1].getZs());
        weather_data today = weather.getWeather_data()[0];
        assertEquals("晴", today.getWeather());
        assertEquals("29 ~ 17℃", today.getTemperature());
        // Only the first day's day and night pictures are loaded, as 24-pixel bitmaps; later days
        // keep null pictures.
        assertEquals(24, today.getDayPictureBitmap().getWidth());
        assertEquals(24, today.getNightPictureBitmap().getWidth());
        assertNull(weather.getWeather_data()[1].getDayPictureBitmap());

        // The second call returns the very same object, which shows the first result was cached
        // and not fetched again.
        assertSame(weather, HttpClientUtil.queryWeatherInfo().getRetObject());
        // The plain GET form, which has no form fields to send.
        assertEquals(HttpClientResult.SUCC, HttpClientUtil.execCommGet("http://www.tjits.cn/Code_14.asp", new HashMap<String, String>(), null).getResultCode());
    }

    /** A failing server gives FAIL with its message, and nothing is cached (home shows its fallback). */
    @Test
    public void failedWeatherRequestIsFailAndNotCached() {
        // Only the weather host fails. The finally block turns failing off again so later tests
        // see a working server.
        StubServer.setFailing("api.map.baidu.com", true);
        try {
            HttpClientResult<Weather> result = HttpClientUtil.queryWeatherInfo();
            assertEquals(HttpClientResult.FAIL, result.getResultCode());
            assertEquals("获取数据失败,请稍后重试！", result.getErrorMsg());
            // A failed fetch leaves the weather cache empty.
            assertNull(InitContainer.getWeatherCache());
        } finally {
            StubServer.setFailing("api.map.baidu.com", false);
        }
    }

    private static HashMap<String, String> car(String vehicleNo) {
        // The fields the traffic site's queries take: lei for the car type, then provice and
        // txtVehicleNo. Type and province are always the same here.
        return form("lei", "小型汽车", "provice", "津", "txtVehicleNo", vehicleNo);
    }

    /**
     * Reads the pairs two at a time, key then value. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps its last value.
     */
    private static HashMap<String, String> form(String... pairs) {
        HashMap<String, String> form = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return form;
    }
}
