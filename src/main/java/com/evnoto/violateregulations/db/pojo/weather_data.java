/*
 * Carries one day's forecast strings together with two bitmaps. The strings are fixed after
 * parsing, while the bitmaps start null and are set afterwards through the two setters. Callers
 * must handle null bitmaps until then.
 */
package com.evnoto.violateregulations.db.pojo;

import android.graphics.Bitmap;

/**
 * 单日天气,由Gson按天气JSON中weather_data数组的元素填充。两张图片由图片地址另行下载,
 * 标为transient,Gson不处理。
 */
public class weather_data {
	private String date;
	private String dayPictureUrl;
	private String nightPictureUrl;
	private String weather;
	private String wind;
	private String temperature;
	/**
	 * Java serialization also skips transient fields, so a serialized copy comes back with both
	 * bitmaps null.
	 */
	private transient Bitmap dayPictureBitmap;
	private transient Bitmap nightPictureBitmap;
	
	public String getDate() {
		return date;
	}
	public Bitmap getDayPictureBitmap() {
		return dayPictureBitmap;
	}
	public String getDayPictureUrl() {
		return dayPictureUrl;
	}
	public Bitmap getNightPictureBitmap() {
		return nightPictureBitmap;
	}
	public String getNightPictureUrl() {
		return nightPictureUrl;
	}
	public String getTemperature() {
		return temperature;
	}
	public String getWeather() {
		return weather;
	}
	public String getWind() {
		return wind;
	}
	public void setDayPictureBitmap(Bitmap dayPictureBitmap) {
		this.dayPictureBitmap = dayPictureBitmap;
	}
	public void setNightPictureBitmap(Bitmap nightPictureBitmap) {
		this.nightPictureBitmap = nightPictureBitmap;
	}
}
