/*
 * Checks the built-in limit table on sample days: a rotation day, a weekend, a holiday, a special
 * day inside a rotation range and a day outside every range. It reads each day through
 * queryCarLimitData and also calls the text-only lookup queryLimitInfoByDate.
 */
package com.evnoto.violateregulations.db;

import com.evnoto.violateregulations.db.entity.CarLimitData;
import com.evnoto.violateregulations.util.CommonUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CarLimitStaticDataTest {

    @Test
    public void rotationWeekendHolidaySpecialAndOutsideEveryRange() {
        assertLimit("2014-04-14", "5和0", "");              // Monday of 2014-04-13#2014-07-12
        assertLimit("2014-04-19", "不限行", "周末不限行");
        assertLimit("2014-05-01", "不限行", "劳动节不限行");
        assertLimit("2014-11-06", "单号限行", "单号限行");   // special day inside a rotation range
        assertLimit("2016-01-04", "查询失败", "无法获得数据");
        // The scheduled reminder's lookup: the holiday text itself, "" outside every range.
        assertEquals("劳动节不限行", CarLimitStaticData.queryLimitInfoByDate(CommonUtils.stringToDate("2014-05-01")));
        assertEquals("", CarLimitStaticData.queryLimitInfoByDate(CommonUtils.stringToDate("2016-01-04")));
    }

    /**
     * Compares both the shown content and the remark. Outside every range queryCarLimitData still
     * returns data, with a failure text instead of null.
     */
    private static void assertLimit(String date, String content, String remark) {
        CarLimitData data = CarLimitStaticData.queryCarLimitData(CommonUtils.stringToDate(date));
        assertEquals(content, data.getCarlimitContent());
        assertEquals(remark, data.getCarlimitRemark());
    }
}
