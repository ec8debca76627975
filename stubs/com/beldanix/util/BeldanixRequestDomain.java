package com.beldanix.util;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Mogo ad SDK server names: placeholder names, no ad server. */
public class BeldanixRequestDomain {

	public static final String urlClick = "/clk.ashx?appid=%s&country=%s&nid=%s&type=%s&adtype=%s&download=%s&tag=%s&%s&uuid=%s";

	public static String getSecondDomain() {
		return "adserver";
	}

	public static String getThirdDomain() {
		return ".example";
	}

	public static List<String> getThirdDomains() {
		return Collections.singletonList(getThirdDomain());
	}
}
