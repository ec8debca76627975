package com.beldanix.encryption;

import com.beldanix.util.BeldanixUtilTool;

/** Stand-in for the Mogo ad SDK MD5 helper: lower-case hex. */
public class MD5 {

	public static String MD5Encode(String text) {
		return BeldanixUtilTool.md5(text);
	}
}
