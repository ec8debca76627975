package com.evnoto.violateregulations;

/** Stand-in for the Waps ad server addresses: there is no ad server. */
class ServerUrls {

	static String getServerUrl() {
		return "";
	}

	static String getAdPagePath() {
		return "";
	}
}
