package com.evnoto.violateregulations;

import android.content.Context;

/** Stand-in for the Waps app downloader: nothing is downloaded; the last request is kept. */
class AppDownloader {

	static String lastUrl;
	static String lastName;

	void download(Context context, String url, String name) {
		lastUrl = url;
		lastName = name;
	}
}
