package com.evnoto.violateregulations.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

/**
 * 
 * 软件配置信息
 * 
 */

@Table(name = "T_App_Config")
public class AppConfig {
    @Transient
    public static String TableName = "T_App_Config";
    @Transient
    public static String Column_id = "_id";
    @Transient
    public static String Column_configType = "configType";
    @Transient
    public static String Column_configKey = "configKey";
    @Transient
    public static String Column_configValue = "configValue";
    @Transient
    public static String Column_configVersion = "configVersion";
    @Transient
    public static String Column_appVersionCode = "appVersionCode";
    @Transient
    public static String Column_remarks = "remarks";

    /**
     * _id is the key column that xUtils uses for this table.
     */
    @Id
    @Column(column = "_id")
    private int _id;

    /**
     * configType is an int, unlike the other config fields, which are Strings.
     */
    @Column(column = "configType")
    private int configType;

    @Column(column = "configKey")
    private String configKey;

    @Column(column = "configValue")
    private String configValue;

    @Column(column = "configVersion")
    private String configVersion;

    /**
     * appVersionCode is stored as a String, not a number. Compare values as text unless callers
     * convert them.
     */
    @Column(column = "appVersionCode")
    private String appVersionCode;

    /**
     * remarks is free text with no constraint in this class.
     */
    @Column(column = "remarks")
    private String remarks;

    /**
     * @return the appVersionCode
     */
    public String getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * @return the configKey
     */
    public String getConfigKey() {
        return configKey;
    }

    /**
     * @return the configType
     */
    public int getConfigType() {
        return configType;
    }

    /**
     * @return the configValue
     */
    public String getConfigValue() {
        return configValue;
    }

    /**
     * @return the configVersion
     */
    public String getConfigVersion() {
        return configVersion;
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @return the _id
     */
    public int get_id() {
        return _id;
    }

    /**
     * @param appVersionCode
     *            the appVersionCode to set
     */
    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * @param configKey
     *            the configKey to set
     */
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * @param configType
     *            the configType to set
     */
    public void setConfigType(int configType) {
        this.configType = configType;
    }

    /**
     * @param configValue
     *            the configValue to set
     */
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    /**
     * @param configVersion
     *            the configVersion to set
     */
    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * @param remarks
     *            the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @param _id
     *            the _id to set
     */
    public void set_id(int _id) {
        this._id = _id;
    }

}
