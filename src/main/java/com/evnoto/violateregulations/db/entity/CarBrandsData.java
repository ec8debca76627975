package com.evnoto.violateregulations.db.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

/**
 * 车辆品牌Logo数据
 */
@Table(name = "T_Car_Brands_Data")
public class CarBrandsData {
    @Transient
    public static String TableName = "T_Car_Brands_Data";
    @Transient
    public static String Column_id = "_id";
    @Transient
    public static String Column_name = "name";
    /**
     * The constant's value is "imgbytearray", which matches the field's column and not the
     * constant's own name. Use the value in SQL.
     */
    @Transient
    public static String Column_imgbitmap = "imgbytearray";

    @Transient
    public static String Column_fletter = "fletter";

    @Id
    @Column(column = "_id")
    private int _id;

    @Column(column = "name")
    private String name;

    /**
     * The brand logo image is stored as raw bytes in this column.
     */
    @Column(column = "imgbytearray")
    private byte[] imgbytearray;

    @Column(column = "fletter")
    private String fletter;

    @Transient
    private String headerText;

    /**
     * @return the fletter
     */
    public String getFletter() {
        return fletter;
    }

    /**
     * @return the headerText
     */
    public String getHeaderText() {
        return headerText;
    }

    /**
     * @return the imgbytearray
     */
    public byte[] getImgbytearray() {
        return imgbytearray;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the _id
     */
    public int get_id() {
        return _id;
    }

    /**
     * @param fletter
     *            the fletter to set
     */
    public void setFletter(String fletter) {
        this.fletter = fletter;
    }

    /**
     * 
     * @param headerText
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * @param imgbytearray
     *            the imgbytearray to set
     */
    public void setImgbytearray(byte[] imgbytearray) {
        this.imgbytearray = imgbytearray;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param _id
     *            the _id to set
     */
    public void set_id(int _id) {
        this._id = _id;
    }

}
