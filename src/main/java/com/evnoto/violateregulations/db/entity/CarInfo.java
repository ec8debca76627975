package com.evnoto.violateregulations.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

/**
 * 车辆基本信息
 */
@Table(name = "T_Car_Info")
public class CarInfo {

    @Transient
    public static String TableName = "T_Car_Info";
    @Transient
    public static String Column_id = "_id";
    @Transient
    public static String Column_deviceId = "device_id";
    @Transient
    public static String Column_brandLogo = "brand_logo";
    @Transient
    public static String Column_brandName = "brand_name";
    @Transient
    public static String Column_autoType = "auto_type";
    @Transient
    public static String Column_provice = "provice";
    @Transient
    public static String Column_vehicleNo = "vehicle_no";
    @Transient
    public static String Column_username = "user_name";
    @Transient
    public static String Column_password = "pass_word";
    @Transient
    public static String Column_violateNum = "violate_num";
    @Transient
    public static String Column_remarks = "remarks";
    @Transient
    public static String Column_queryDate = "query_date";

    /**
     * This column and auto_limit_flag are added as TEXT by upgradeDbVersion1to2. A version 1
     * database lacks them until that upgrade runs.
     */
    @Transient
    public static String Column_autoQueryFlag = "auto_query_flag";

    @Transient
    public static String Column_autoLimitFlag = "auto_limit_flag";

    @Id
    @Column(column = "_id")
    private int _id;

    @Transient
    private int orderId;

    public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	@Column(column = "device_id")
    private String deviceId;

    /**
     * The brand logo is kept as raw bytes, which toStirng leaves out.
     */
    @Column(column = "brand_logo")
    private byte[] brandLogo;

    @Column(column = "brand_name")
    private String brandName;

    @Column(column = "auto_type")
    private String autoType;

    @Column(column = "provice")
    private String provice;

    @Column(column = "vehicle_no")
    private String vehicleNo;

    @Column(column = "user_name")
    private String username;

    @Column(column = "pass_word")
    private String password;

    /**
     * violateNum is stored as text, not a number.
     */
    @Column(column = "violate_num")
    private String violateNum;

    @Column(column = "remarks")
    private String remarks;

    /**
     * queryDate is a plain String, and its format is whatever callers store.
     */
    @Column(column = "query_date")
    private String queryDate;

    /**
     * Rows that existed before the version 2 upgrade hold NULL here, because ADD COLUMN gives them
     * no value.
     */
    @Column(column = "auto_query_flag")
    private String autoQueryFlag;

    @Column(column = "auto_limit_flag")
    private String autoLimitFlag;

    /**
     * @return the _id
     */
    public int get_id() {
        return _id;
    }

    /**
     * @param _id
     *            the _id to set
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the brandLogo
     */
    public byte[] getBrandLogo() {
        return brandLogo;
    }

    /**
     * @param brandLogo
     *            the brandLogo to set
     */
    public void setBrandLogo(byte[] brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * @return the brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * @param brandName
     *            the brandName to set
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * @return the autoType
     */
    public String getAutoType() {
        return autoType;
    }

    /**
     * @param autoType
     *            the autoType to set
     */
    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    /**
     * @return the provice
     */
    public String getProvice() {
        return provice;
    }

    /**
     * @param provice
     *            the provice to set
     */
    public void setProvice(String provice) {
        this.provice = provice;
    }

    /**
     * @return the vehicleNo
     */
    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     * @param vehicleNo
     *            the vehicleNo to set
     */
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username
     *            the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the violateNum
     */
    public String getViolateNum() {
        return violateNum;
    }

    /**
     * @param violateNum
     *            the violateNum to set
     */
    public void setViolateNum(String violateNum) {
        this.violateNum = violateNum;
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks
     *            the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return the queryDate
     */
    public String getQueryDate() {
        return queryDate;
    }

    /**
     * @param queryDate
     *            the queryDate to set
     */
    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    /**
     * @return the autoQueryFlag
     */
    public String getAutoQueryFlag() {
        return autoQueryFlag;
    }

    /**
     * @param autoQueryFlag
     *            the autoQueryFlag to set
     */
    public void setAutoQueryFlag(String autoQueryFlag) {
        this.autoQueryFlag = autoQueryFlag;
    }

    /**
     * @return the autoLimitFlag
     */
    public String getAutoLimitFlag() {
        
        return autoLimitFlag;
    }

    /**
     * @param autoLimitFlag
     *            the autoLimitFlag to set
     */
    public void setAutoLimitFlag(String autoLimitFlag) {

        this.autoLimitFlag = autoLimitFlag;
    }

    /**
     * The name is toStirng, not toString, so it does not override Object.toString. Concatenating
     * or logging a CarInfo will not call it.
     */
    public String toStirng() {

        // Fields are joined with no separator, for example "_id=3deviceId=...". Null fields print
        // as "null", and the username and password values are included.
        String ret = "carInfo:" + "_id=" + _id + "deviceId=" + deviceId
                + "brandName=" + brandName + "autoType=" + autoType
                + "provice=" + provice + "vehicleNo=" + vehicleNo
                + "username=" + username + "password=" + password
                + "violateNum=" + violateNum + "remarks=" + remarks
                + "queryDate=" + queryDate + "autoQueryFlag=" + autoQueryFlag
                + "autoLimitFlag=" + autoLimitFlag;
        return ret;

    }
}
