package com.beldanix.controller;

import com.beldanix.adp.BeldanixAdapter;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Mogo ad SDK click registry: adapters waiting for the in-app browser's click report. */
public class ClickSingleton {

	private static Map<String, BeldanixAdapter> clickMap;

	public static synchronized void init() {
		if (clickMap == null) {
			clickMap = new HashMap<String, BeldanixAdapter>();
		}
	}

	public static Map<String, BeldanixAdapter> getClickMap() {
		return clickMap;
	}
}
