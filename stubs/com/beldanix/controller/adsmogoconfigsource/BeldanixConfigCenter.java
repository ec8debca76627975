package com.beldanix.controller.adsmogoconfigsource;

/** Stand-in for the Mogo ad SDK configuration: no server sends one, so the values stay as set. */
public class BeldanixConfigCenter {

	public final BeldanixConfigDataList adsMogoConfigDataList = new BeldanixConfigDataList();
	public int adType;
	public String countryCode = "";

	public int getAdType() {
		return adType;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
