/*
 * Converts a JSON string into a Weather object with Gson, creating a new Gson instance on each
 * call.
 */
package com.evnoto.violateregulations.util;

import com.google.gson.Gson;
import com.evnoto.violateregulations.db.pojo.Weather;

public class WeatherUtil {
	public static void main(String[] args){
	}
	public static Weather parseBeanFromJson(String json){
		Gson gson = new Gson();
		Weather weather= gson.fromJson(json, Weather.class);
		return weather;
	}
}
