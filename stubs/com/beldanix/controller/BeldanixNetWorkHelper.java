package com.beldanix.controller;

import java.util.Map;

/** Stand-in for the Mogo ad SDK HTTP helper: there is no ad server, so nothing is sent; the last address is kept. */
public class BeldanixNetWorkHelper {

	public static String lastUrl;

	public int getStatusCodeByGetType(String url) {
		return getStatusCodeByGetType(url, null);
	}

	public int getStatusCodeByGetType(String url, Map<String, String> headers) {
		lastUrl = url;
		return 0;
	}
}
