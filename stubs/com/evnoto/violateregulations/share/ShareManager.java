package com.evnoto.violateregulations.share;

import android.content.Context;

/** Stand-in for the Waps share panel: nothing is shared; the last content asked for is kept. */
public class ShareManager {

	private static final ShareManager instance = new ShareManager();
	public static String lastContent;

	public static ShareManager getInstance(Context context) {
		return instance;
	}

	public void share(Context context, int type, String content, String icon, String url, Object listener) {
		lastContent = content;
	}
}
