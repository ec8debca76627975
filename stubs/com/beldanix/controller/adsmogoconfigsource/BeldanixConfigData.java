package com.beldanix.controller.adsmogoconfigsource;

/** Stand-in for the Mogo ad SDK current configuration: no extra settings. */
public class BeldanixConfigData {

	public String getExtra() {
		return "";
	}
}
