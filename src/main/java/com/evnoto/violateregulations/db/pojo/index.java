/*
 * A read-only title and zs pair with no setters, so only reflection sets the fields.
 */
package com.evnoto.violateregulations.db.pojo;

/**
 * 天气指数(如洗车指数),由Gson按天气JSON中index数组的元素填充
 */
public class index {
	private String title;
	private String zs;
	
	public String getTitle() {
		return title;
	}
	public String getZs() {
		return zs;
	}
}
