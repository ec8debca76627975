package com.evnoto.violateregulations;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

class ShareInfoLoadTask extends AsyncTask {

	ShareInfoLoadTask(AppConnect connpara, Context context) {
		super();
		this.connect = connpara;
		this.content = "";
		this.icon = "";
		this.url = "";
		this.title = "";
		this.context = context;
	}

	protected String parseShareXml(String[] as) {
		try (InputStream in = context.getAssets().open("share.html")) {
			Document document = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder()
					.parse(in);
			content = AppConnect.access$3500(this.connect, document.getElementsByTagName("Content"));
			icon = AppConnect.access$3500(this.connect, document.getElementsByTagName("Icon"));
			url = AppConnect.access$3500(this.connect, document.getElementsByTagName("Url"));
		} catch(Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void showShareDialog(String shareContentPara) {
		((Activity)this.context).runOnUiThread(new ShareInfoRunnable(this));
	}

	@Override
	protected Object doInBackground(Object[] aobj) {
		return parseShareXml((String[])aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showShareDialog((String)obj);
	}

	String content;
	String icon;
	String url;
	String title;
	Context context;
	final AppConnect connect;

}
