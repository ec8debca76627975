/*
 * Plain holder for one weather result: the current city, a PM2.5 reading kept as a string, and
 * arrays of index and weather_data entries. Setters store the given array references and getters
 * return the same references.
 */
package com.evnoto.violateregulations.db.pojo;

public class Weather {
	private String currentCity;
	/**
	 * The field shares its name with its type, and the array stays null until setIndex is called.
	 */
	private index[] index;
	private String pm25;
	private weather_data[] weather_data;
	
	public String getCurrentCity() {
		return currentCity;
	}
	public index[] getIndex() {
		return index;
	}
	public String getPm25() {
		return pm25;
	}
	public weather_data[] getWeather_data() {
		return weather_data;
	}
	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}
	public void setIndex(index[] index) {
		this.index = index;
	}
	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}
	public void setWeather_data(weather_data[] weather_data) {
		this.weather_data = weather_data;
	}
}
