/*
 * Sends a violation-list query form by POST with jsoup, attaching a caller-supplied Cookie header
 * line and a Referer, and prints the returned HTML to standard output.
 */
package com.evnoto.violateregulations.httpclient;

import java.io.IOException;
import java.net.URLEncoder;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JsoupUtil {
	
	private static String RefererUrl = "http://www.tjits.cn/wfcx/index.asp";
	private static String queryViolateUrl = "http://www.tjits.cn/wfcx/vehiclelist____aacccccccccc.asp";
	public void queryViolateByJsoup(String cookiesLine){
		try {
			// Form values are percent-encoded as GB2312 before jsoup receives them; the vehicle
			// number is fixed in the code, and an IOException is only printed.
			Document doc = Jsoup.connect(queryViolateUrl)
					.data("lei", URLEncoder.encode("小型汽车","gb2312"))
					.data("provice", URLEncoder.encode("津","gb2312"))
					.data("txtVehicleNo", "A12345")
					.data("location","")
					.referrer(RefererUrl)
					.data("submit", "")
					.header("Cookie", cookiesLine)
					.method( Connection.Method.POST)
					.execute()
					.parse();
			
			System.out.println(doc.html());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
