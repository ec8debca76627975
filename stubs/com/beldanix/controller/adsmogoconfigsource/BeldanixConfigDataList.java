package com.beldanix.controller.adsmogoconfigsource;

/** Stand-in for the Mogo ad SDK configuration list. */
public class BeldanixConfigDataList {

	private final BeldanixConfigData curConfigData = new BeldanixConfigData();

	public BeldanixConfigData getCurConfigData() {
		return curConfigData;
	}
}
