/*
 * Looks up one configuration value off the main thread and hands it to a listener on the main
 * thread. doInBackground calls the blocking AppConnect lookup and substitutes the default when the
 * result is empty or the lookup throws. onPostExecute then delivers that string, so the listener
 * never sees the exception.
 */
package com.evnoto.violateregulations;

import android.os.AsyncTask;

class ConfigFetchTask extends AsyncTask {

	ConfigFetchTask(AppConnect connect, String configKey, String defaultValue, AppListener listener) {
		super();
        this.connect = connect;
		this.configKey = configKey;
		this.defaultValue = defaultValue;
		this.listener = listener;
	}

	/**
	 * The params array is not read; the key and the fallback both come from the constructor.
	 */
	protected String fetchConfig(String params[]) {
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

	protected void onConfigLoaded(String config) {
		if (listener != null)
			listener.onGetConfig(config);
	}

	@Override
	protected Object doInBackground(Object params[]) {
		return fetchConfig((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onConfigLoaded((String)result);
	}

	String configKey;
	String defaultValue;
	AppListener listener;
	final AppConnect connect;
}
