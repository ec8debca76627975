package com.evnoto.violateregulations.db.entity;

/**
 * 车辆限号数据
 */
public class CarLimitData {

    /**
     * There are no xUtils annotations here, so these constants drive no mapping. Objects are built
     * in memory by CarLimitStaticData.
     */
    public static String TableName = "CarLimtData";
    public static String Column_id = "_id";
    public static String Column_carlimitDate = "carlimitDate";
    public static String Column_carlimitWeek = "carlimitWeek";
    public static String Column_carlimitContent = "carlimitContent";
    public static String Column_carlimitRemark = "carlimitRemark";

    private int _id;
    /**
     * This is a display string in "yyyy年MM月dd日" form, set by queryCarLimitData.
     */
    private String carlimitDate;
    private String carlimitWeek;
    /**
     * Holds a number pair such as "1和6", a special-day text, "不限行", or "查询失败".
     */
    private String carlimitContent;
    /**
     * This is "" on ordinary restricted days and a reason text otherwise.
     */
    private String carlimitRemark;

    /**
     * @return the carlimitContent
     */
    public String getCarlimitContent() {
        return carlimitContent;
    }

    /**
     * @return the carlimitDate
     */
    public String getCarlimitDate() {
        return carlimitDate;
    }

    /**
     * @return the carlimitRemark
     */
    public String getCarlimitRemark() {
        return carlimitRemark;
    }

    /**
     * @return the carlimitWeek
     */
    public String getCarlimitWeek() {
        return carlimitWeek;
    }

    /**
     * @return the _id
     */
    public int get_id() {
        return _id;
    }

    /**
     * @param carlimitContent
     *            the carlimitContent to set
     */
    public void setCarlimitContent(String carlimitContent) {
        this.carlimitContent = carlimitContent;
    }

    /**
     * @param carlimitDate
     *            the carlimitDate to set
     */
    public void setCarlimitDate(String carlimitDate) {
        this.carlimitDate = carlimitDate;
    }

    /**
     * @param carlimitRemark
     *            the carlimitRemark to set
     */
    public void setCarlimitRemark(String carlimitRemark) {
        this.carlimitRemark = carlimitRemark;
    }

    /**
     * @param carlimitWeek
     *            the carlimitWeek to set
     */
    public void setCarlimitWeek(String carlimitWeek) {
        this.carlimitWeek = carlimitWeek;
    }

    /**
     * @param _id
     *            the _id to set
     */
    public void set_id(int _id) {
        this._id = _id;
    }
}
