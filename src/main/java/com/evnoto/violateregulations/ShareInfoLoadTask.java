/*
 * Reads share text, icon and link from the bundled asset "share.html" on a background thread, then
 * opens the share dialog. The asset is parsed as XML, and each field takes the first matching
 * element's text through AppConnect.firstNodeText. onPostExecute posts a ShareInfoRunnable, which
 * reads the fields back from this task.
 */
package com.evnoto.violateregulations;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

class ShareInfoLoadTask extends AsyncTask {

	ShareInfoLoadTask(AppConnect connect, Context context) {
		super();
		this.connect = connect;
		this.content = "";
		this.icon = "";
		this.url = "";
		this.title = "";
		this.context = context;
	}

	protected String parseShareXml(String[] params) {
		// The asset stream is closed on every path. A read or parse failure leaves every field at
		// "", and the share still runs with empty values.
		try (InputStream in = context.getAssets().open("share.html")) {
			Document document = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder()
					.parse(in);
			content = AppConnect.firstNodeText(this.connect, document.getElementsByTagName("Content"));
			icon = AppConnect.firstNodeText(this.connect, document.getElementsByTagName("Icon"));
			url = AppConnect.firstNodeText(this.connect, document.getElementsByTagName("Url"));
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Always returns null, so the task's result carries nothing and the values travel through
		// the fields.
		return null;
	}

	/**
	 * The context must be an Activity, because it is cast to one here.
	 */
	protected void showShareDialog(String result) {
		((Activity)this.context).runOnUiThread(new ShareInfoRunnable(this));
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return parseShareXml((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showShareDialog((String)result);
	}

	String content;
	String icon;
	String url;
	String title;
	Context context;
	final AppConnect connect;

}
