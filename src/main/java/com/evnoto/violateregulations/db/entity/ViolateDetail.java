/*
 * Maps one violation record to a row of table T_Violate_Detail through xUtils DB annotations, with
 * one @Column field per database column. The static @Transient strings repeat the table and column
 * names as plain text, and @Transient keeps them out of the mapping. Getters and setters only read
 * and write the fields, without any checks or conversion.
 */
package com.evnoto.violateregulations.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

/**
 * This name must stay equal to TableName below, because the constant is a separate copy of the
 * same string.
 */
@Table(name="T_Violate_Detail")
public class ViolateDetail {
	@Transient
	public static String TableName = "T_Violate_Detail";
	@Transient
	public static String Column_id = "_id";
	@Transient
	public static String Column_carId = "carId";
	@Transient
	public static String Column_provice = "provice";
	@Transient
	public static String Column_vehicleNo = "vehicleNo";
	@Transient
	public static String Column_autoType = "autoType";
	@Transient
	public static String Column_violateTime = "violateTime";
	@Transient
	public static String Column_violateCode = "violateCode";
	@Transient
	public static String Column_violateAddress = "violateAddress";
	@Transient
	public static String Column_violateAction = "violateAction";
	@Transient
	public static String Column_violateActionAddress = "violateActionAddress";
	@Transient
	public static String Column_cameraPolice = "cameraPolice";
	@Transient
	public static String Column_queryDate = "queryDate";
	
    @Id
    @Column(column = "_id")
	private int _id;
    
    /**
     * carId is stored as a plain int column, and no link to any other table is declared here.
     */
    @Column(column = "carId")
    private int carId;
    @Column(column = "provice")
    private String provice;
    @Column(column = "vehicleNo")
    private String vehicleNo;
    //车型
    @Column(column = "autoType")
    private String autoType;
    //违章时间
    @Column(column = "violateTime")
    private String violateTime;
    //违规条例编号
    @Column(column = "violateCode")
    private String violateCode;
    //违规地址
    @Column(column = "violateAddress")
    private String violateAddress;
    //违章处理
    @Column(column = "violateAction")
    private String violateAction;
    //违章处置地址
    @Column(column = "violateActionAddress")
    private String violateActionAddress;
    /**
     * This field has no comment of its own, but like the others it is stored as free text.
     */
    @Column(column = "cameraPolice")
    private String cameraPolice;
    /**
     * queryDate is a String column, so any date format is kept exactly as given and nothing parses
     * it.
     */
    @Column(column = "queryDate")
    private String queryDate;
    
	/**
	 * Accessors return the stored values as they are, which can be null until a setter runs or a
	 * row is loaded.
	 */
	public String getAutoType() {
		return autoType;
	}
	public String getCameraPolice() {
		return cameraPolice;
	}
	public int getCarId() {
		return carId;
	}
	public String getProvice() {
		return provice;
	}
	public String getQueryDate() {
		return queryDate;
	}
	public String getVehicleNo() {
		return vehicleNo;
	}
	public String getViolateAction() {
		return violateAction;
	}
	public String getViolateActionAddress() {
		return violateActionAddress;
	}
	public String getViolateAddress() {
		return violateAddress;
	}
	public String getViolateCode() {
		return violateCode;
	}
	public String getViolateTime() {
		return violateTime;
	}
	/**
	 * get_id and set_id keep the underscore of the field name rather than using a getId/setId
	 * pair.
	 */
	public int get_id() {
		return _id;
	}
	public void setAutoType(String autoType) {
		this.autoType = autoType;
	}
	public void setCameraPolice(String cameraPolice) {
		this.cameraPolice = cameraPolice;
	}
	public void setCarId(int carId) {
		this.carId = carId;
	}
	public void setProvice(String provice) {
		this.provice = provice;
	}
	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}
	public void setViolateAction(String violateAction) {
		this.violateAction = violateAction;
	}
	public void setViolateActionAddress(String violateActionAddress) {
		this.violateActionAddress = violateActionAddress;
	}
	public void setViolateAddress(String violateAddress) {
		this.violateAddress = violateAddress;
	}
	public void setViolateCode(String violateCode) {
		this.violateCode = violateCode;
	}
	public void setViolateTime(String violateTime) {
		this.violateTime = violateTime;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
    
}
