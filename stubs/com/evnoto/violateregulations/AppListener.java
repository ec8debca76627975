package com.evnoto.violateregulations;

/** Stand-in for the Waps SDK callbacks; callers override the ones they need. */
public class AppListener {

	public void onOffersClose() {
	}

	public void onGetConfig(String value) {
	}
}
