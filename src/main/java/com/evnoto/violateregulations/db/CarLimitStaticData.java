/*
 * Works out, for a given date, which plate tail digits are restricted from driving, using three
 * static tables filled once when the class loads. queryCarLimitData checks limitSpecialData first,
 * then noLimitSpecialData, and only then scans the weekly rotation in commLimitData. It returns a
 * CarLimitData holding the date, weekday, content and remark. queryLimitInfoByDate runs a shorter
 * version of the same lookup: it skips limitSpecialData and returns the raw rotation entry as a
 * string.
 */
package com.evnoto.violateregulations.db;

import com.evnoto.violateregulations.db.entity.CarLimitData;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.StringUtil;

import java.util.Date;
import java.util.HashMap;

/**
 * 车辆限号静态数据
 */
public class CarLimitStaticData {

    /**
     * Each row is an inclusive day range "begin#end" and seven "#"-separated entries picked by
     * getDayOfWeek(date) - 1. A "-" entry means no restriction, and the first and last entries are
     * always "-". Rows are scanned in order, so the first range that covers the date wins.
     */
    private static String[][] commLimitData = {
            { "2014-03-01#2014-04-12", "-#1和6#2和7#3和8#4和9#5和0#-" },
            { "2014-04-13#2014-07-12", "-#5和0#1和6#2和7#3和8#4和9#-" },
            { "2014-07-13#2014-10-11", "-#4和9#5和0#1和6#2和7#3和8#-" },
            { "2014-10-12#2015-01-10", "-#3和8#4和9#5和0#1和6#2和7#-" },
            { "2015-01-11#2015-04-10", "-#2和7#3和8#4和9#5和0#1和6#-" },
            { "2015-04-11#2015-07-10", "-#1和6#2和7#3和8#4和9#5和0#-" } };

    // 特殊的不限行日期
    private static HashMap<String, String> noLimitSpecialData = new HashMap<String, String>();

    // 特殊的限行数据
    private static HashMap<String, String> limitSpecialData = new HashMap<String, String>();

    static {
        // 添加不限行日期
        // 2014年
        noLimitSpecialData.put("2014-04-07", "清明节不限行");// 清明节
        noLimitSpecialData.put("2014-05-01", "劳动节不限行");// 劳动节
        noLimitSpecialData.put("2014-05-02", "劳动节不限行");// 劳动节
        noLimitSpecialData.put("2014-06-02", "端午节不限行");// 端午节
        noLimitSpecialData.put("2014-09-08", "中秋节不限行");// 中秋节
        noLimitSpecialData.put("2014-10-01", "国庆节不限行");// 国庆节
        noLimitSpecialData.put("2014-10-02", "国庆节不限行");// 国庆节
        noLimitSpecialData.put("2014-10-03", "国庆节不限行");// 国庆节
        noLimitSpecialData.put("2014-10-06", "国庆节不限行");// 国庆节
        noLimitSpecialData.put("2014-10-07", "国庆节不限行");// 国庆节
        //2015年
        noLimitSpecialData.put("2015-01-01", "元旦节不限行");// 元旦节
        noLimitSpecialData.put("2015-01-02", "元旦节不限行");// 元旦节

        noLimitSpecialData.put("2015-02-18", "春    节不限行");// 春节
        noLimitSpecialData.put("2015-02-19", "春    节不限行");// 春节
        noLimitSpecialData.put("2015-02-20", "春    节不限行");// 春节
        noLimitSpecialData.put("2015-02-23", "春    节不限行");// 春节
        noLimitSpecialData.put("2015-02-24", "春    节不限行");// 春节

        noLimitSpecialData.put("2015-04-06", "清明节不限行");// 清明节

        noLimitSpecialData.put("2015-05-01", "劳动节不限行");// 劳动节

        noLimitSpecialData.put("2015-06-22", "端午节不限行");// 端午节

        // 添加特殊的限行日期
        limitSpecialData.put("2014-11-06", "单号限行");
        // Keys must be the yyyy-MM-dd strings built in queryCarLimitData. Because this map is
        // checked first there, it would win over noLimitSpecialData for a date present in both.
        limitSpecialData.put("2014-11-07", "双号限行");
        limitSpecialData.put("2014-11-08", "单号限行");
        limitSpecialData.put("2014-11-09", "双号限行");

        limitSpecialData.put("2014-11-10", "单号限行");
        limitSpecialData.put("2014-11-11", "双号限行");

    }

    /**
     * 获得车辆限行信息
     * 
     * @param date
     * @return
     */
    public static CarLimitData queryCarLimitData(Date date) {
        // Date and weekday are set before any branch, so every return path carries them.
        CarLimitData carLimitData = new CarLimitData();
        String strDate = CommonUtils.dateToString(date, "yyyy-MM-dd");

        // Only used for display; the map lookups use strDate.
        carLimitData.setCarlimitDate(CommonUtils.dateToString(date,
                "yyyy年MM月dd日"));
        carLimitData.setCarlimitWeek(CommonUtils.getDayOfWeekName(date));
        // 查看是否在特殊的限行日期中
        if (CommonUtils.isNotEmptyString(strDate)
                && CommonUtils.isNotEmptyString(limitSpecialData.get(strDate))) {
            // Content and remark both get the same special text, e.g. 2014-11-06 yields "单号限行"
            // twice.
            carLimitData.setCarlimitContent(limitSpecialData.get(strDate));
            carLimitData.setCarlimitRemark(limitSpecialData.get(strDate));
            return carLimitData;
        }

        // 查看是否在特殊的不限行日期中
        else if (CommonUtils.isNotEmptyString(strDate)
                && CommonUtils.isNotEmptyString(noLimitSpecialData
                        .get(strDate))) {
            carLimitData.setCarlimitContent("不限行");
            // The holiday text goes into the remark while the content is fixed to "不限行".
            carLimitData.setCarlimitRemark(noLimitSpecialData.get(strDate));
            return carLimitData;
        } else {

            // The six ranges are contiguous and do not overlap, so at most one row can match a
            // date.
            for (String[] arr : commLimitData) {
                Date begDate = CommonUtils.stringToDate(arr[0].split("#")[0]);
                Date endDate = CommonUtils.stringToDate(arr[0].split("#")[1]);
                String[] limitStr = arr[1].split("#");

                // Both ends are inclusive at day granularity: 2014-04-12 matches the first row and
                // 2014-04-13 matches the second.
                if (CommonUtils.dateNotBefore(date, begDate,
                        CommonUtils.COMPARE_TYPE_DAY)
                        && CommonUtils.dateNotAfter(date, endDate,
                                CommonUtils.COMPARE_TYPE_DAY)) {

                    // getDayOfWeek must return 1 through 7. Any other value indexes outside the
                    // seven-entry array and throws.
                    String curData = limitStr[CommonUtils.getDayOfWeek(date) - 1];
                    // The remark calls every "-" entry a weekend, so a "-" placed elsewhere in a
                    // row would be mislabelled.
                    if (curData.equals("-")) {
                        carLimitData.setCarlimitContent("不限行");
                        carLimitData.setCarlimitRemark("周末不限行");
                    } else {
                        // Example: on 2014-04-15 the second row matches, and if getDayOfWeek
                        // returns 3 the entry at index 2, "1和6", is shown.
                        carLimitData.setCarlimitContent(curData);
                        carLimitData.setCarlimitRemark("");
                    }
                    return carLimitData;
                } else {
                    // This failure text is written for each non-matching row and is only replaced
                    // if a later row matches. A date outside every range therefore ends with
                    // "查询失败".
                    carLimitData.setCarlimitContent("查询失败");
                    carLimitData.setCarlimitRemark("无法获得数据");
                }
            }

        }

        // Reached only when no range covers the date.
        return carLimitData;
    }

    /**
     * 根据日期获得限行信息
     * 
     * @param date
     * @return
     */
    public static String queryLimitInfoByDate(Date date) {
        // This uses the single-argument dateToString, so holiday lookups only hit if that format
        // matches the yyyy-MM-dd keys.
        String strDate = CommonUtils.dateToString(date);
        // 查看是否在特殊的不限行日期中
        if (StringUtil.isNotEmpty(strDate)
                && StringUtil.isNotEmpty(noLimitSpecialData.get(strDate))) {
            // limitSpecialData is never consulted here, so 2014-11-06 falls through to the weekly
            // table.
            return noLimitSpecialData.get(strDate);

        } else {

            for (String[] arr : commLimitData) {
                Date begDate = CommonUtils.stringToDate(arr[0].split("#")[0]);
                Date endDate = CommonUtils.stringToDate(arr[0].split("#")[1]);
                String[] limitStr = arr[1].split("#");

                if (CommonUtils.dateNotBefore(date, begDate,
                        CommonUtils.COMPARE_TYPE_DAY)
                        && CommonUtils.dateNotAfter(date, endDate,
                                CommonUtils.COMPARE_TYPE_DAY)) {

                    String curData = limitStr[CommonUtils.getDayOfWeek(date) - 1];
                    // Returns the raw entry, including "-" on unrestricted days, not the "不限行"
                    // text.
                    return curData;
                }
            }

        }

        // Empty string when no range covers the date.
        return "";

    }

}
