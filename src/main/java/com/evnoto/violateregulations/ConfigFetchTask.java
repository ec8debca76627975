package com.evnoto.violateregulations;

import android.os.AsyncTask;

class ConfigFetchTask extends AsyncTask {

	ConfigFetchTask(AppConnect conn, String s, String s1, AppListener applistener) {
		super();
        connect = conn;
		configKey = s;
		defaultValue = s1;
		listener = applistener;
	}

	protected String fetchConfig(String as[]) {
		String config = "";
		try {
			config = connect.getConfig_Sync(configKey);
			if (StringUtil2.isEmpty(config))
				config = defaultValue;
		} catch (Exception exception) {
			exception.printStackTrace();
			config = defaultValue;
		}
		return config;
	}

	protected void onConfigLoaded(String s) {
		if (listener != null)
			listener.onGetConfig(s);
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		return fetchConfig((String[])aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		onConfigLoaded((String)obj);
	}

	String configKey;
	String defaultValue;
	AppListener listener;
	final AppConnect connect;
}
