/*
 * Reports splash ad exposures and clicks by sending HTTP GET requests to tracking servers. It then
 * forwards the same event to the third-party URLs carried by the AdsCount model. countExposure
 * sends one impression request and then each URL from getImpList. countClick sends a signed click
 * request, then each URL from getClickList, then an optional server-to-server click. Every send
 * sits in its own try block, so a failure is only logged and never stops the later sends.
 */
package com.beldanix.splash;

import android.content.Context;
import android.text.TextUtils;

import com.beldanix.controller.CountryHelper;
import com.beldanix.controller.BeldanixNetWorkHelper;
import com.beldanix.controller.count.AdsCount;
import com.beldanix.encryption.MD5;
import com.beldanix.util.GetUserInfo;
import com.beldanix.util.L;
import com.beldanix.util.BeldanixRequestDomain;
import com.beldanix.util.BeldanixUtilTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SplashCounter {
	
	public final void countExposure(AdsCount model, Context context){
		try {			
			L.i("AdsMOGO SDK", "BeldanixSplashCount countExmet finish start");
			
			// Nine placeholders are filled in order, with appver fixed at 327, adtype at 12, and
			// download and favorite at 0; an empty getThirdDomains list makes get(0) throw, which
			// the catch below turns into a skipped request.
			String exmetUrl = String.format("http://imp." + BeldanixRequestDomain.getSecondDomain()
					+ BeldanixRequestDomain.getThirdDomains().get(0) 
					+ "/exmet.ashx?appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s&uuid=%s", 
					new Object[]{ model.getAid(), model.getNid(), 327, CountryHelper.getCountryCode(context), model.getType(), 
					12, 0, 0, GetUserInfo.getDeviceID(context)});
			
			int statusCode = new BeldanixNetWorkHelper()
									.getStatusCodeByGetType(exmetUrl);
			
			L.i("AdsMOGO SDK", "BeldanixSplashCount countExmet finish url" 
					+ exmetUrl + ", code-->" + statusCode);
			
		} catch (Exception e) {
			L.d("AdsMOGO SDK", "BeldanixSplashCount countExmet e :" 
					+ e.getMessage());
		}
		// Called outside the try, so third-party impressions still go out when the request above
		// throws.
		sendThirdImpressions(model);
		
	}
	
	public final void countClick(AdsCount model, Context context){
		try {
			L.i("AdsMOGO SDK", "BeldanixSplashCount countClick finish start");
			
			// The arguments fill the placeholders of urlClick by position, so their order must
			// match that format; an empty action tag is sent as "0".
			String clkUrl = String.format("http://imp." + BeldanixRequestDomain.getSecondDomain()
					+ BeldanixRequestDomain.getThirdDomain() + BeldanixRequestDomain.urlClick, 
					model.getAid(), CountryHelper.getCountryCode(context), 
					model.getNid(), model.getType(), 12, "0", 
					TextUtils.isEmpty(model.getActionTag()) ? "0" : model.getActionTag(), "?", 
					GetUserInfo.getDeviceID(context));
			
		   	// Concatenates country, aid, nid, type, "12" and device ID, lowercases them, and only
		   	// then appends the fixed suffix, so the suffix keeps its case; these values must match
		   	// the ones placed in clkUrl.
		   	String signSource = (CountryHelper.getCountryCode(context) + model.getAid() + model.getNid() + model.getType() + "12" +
			GetUserInfo.getDeviceID(context)).toLowerCase()  + "Q8tFVImbNuvsmBwWwdqsPE6jsRQsSPkQ";
			// The hex result is sent separately from the URL, as the "c" entry in the properties
			// map below.
			String verifyCode = BeldanixUtilTool.convertToHex(signSource);	
	
			Map<String, String> properties = new HashMap<String,String>();
			properties.put("c", verifyCode);
			
			int statusCode = new BeldanixNetWorkHelper()
			.getStatusCodeByGetType(clkUrl, properties);		

			L.i("AdsMOGO SDK", "BeldanixSplashCount countClick finish url" 
					+ clkUrl + ", code-->" + statusCode);
			
		} catch (Exception e) {
			L.d("AdsMOGO SDK", "BeldanixSplashCount countClick e :" 
					+ e.getMessage());
		}		
		
		// Both follow the click request and run even if it failed; sendS2sClick also runs when the
		// third-party clicks fail, because each catches its own exceptions.
		sendThirdClicks(model);
		sendS2sClick(model);
    }
	
	 /**
     * 发送第三方曝光
     */
    private static void sendThirdImpressions(AdsCount adslog) {
        try {
            //发送第三方统计
            List<String> impList = adslog.getImpList();
            // A null list sends nothing; because the try wraps the whole loop, one failing URL
            // stops the remaining URLs in the list.
            if (impList != null) {
                L.i("AdsMOGO SDK", "sendThirdImp imp start size:" + impList.size());
                for (int i = 0; i < impList.size(); i++) {
                    String _impUrl = impList.get(i);
                    int statusCode = new BeldanixNetWorkHelper().getStatusCodeByGetType(_impUrl);
                    L.i("AdsMOGO SDK", "sendThirdImp imp url:" + _impUrl + " finish code:" + statusCode);
                }
            }
        } catch (Exception ex) {
            L.e("AdsMOGO SDK", "sendThirdImp e:" + ex.getMessage());
        }
    }

    /**
     * 发送第三方点击
     */
    private static void sendThirdClicks(AdsCount adslog) {
        try {
            //发送第三方统计
            List<String> clickList = adslog.getClickList();
            // Same rule as impressions: null skips the loop, and an exception on one URL skips the
            // rest.
            if (clickList != null) {
                L.i("AdsMOGO SDK", "sendThirdClick click start size:" + clickList.size());
                for (int i = 0; i < clickList.size(); i++) {
                    String _clickUrl = clickList.get(i);
                    int statusCode = new BeldanixNetWorkHelper().getStatusCodeByGetType(_clickUrl);
                    L.i("AdsMOGO SDK", "sendThirdClick click url:" + _clickUrl + " finish code:" + statusCode);
                }
            }
        } catch (Exception ex) {
            L.e("AdsMOGO SDK", "sendThirdClick e:" + ex.getMessage());
        }
    }

    /**
     * Sends the server-to-server click with a signed header when the S2S fields are present.
     */
    private static void sendS2sClick(AdsCount adslog) {
        try {
            // All three S2S fields must be non-null; if any is missing, no request is made.
            if (adslog.getS2sSid() != null && adslog.getS2sKey() != null && adslog.getS2sType() != null) {
                String urlFormat = "http://api2.%s%s/clk/%s/%s/%s/%s";
                // The path is filled as version 327, aid, sid, type.
                String s2surl = String.format(urlFormat, BeldanixRequestDomain.getSecondDomain(), BeldanixRequestDomain.getThirdDomain(),
                        327, adslog.getAid(), adslog.getS2sSid(), adslog.getS2sType());
                L.v("AdsMOGO SDK", "s2s click url:" + s2surl);
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("AuthKey", "mogo_sdk");
                String appVer = 327 + "";
                // The signature order is version, aid, type, sid, key, macid, which differs from
                // the URL path order; the key goes only into this hash and never into the URL.
                String sig = MD5.MD5Encode(appVer + adslog.getAid() + adslog.getS2sType()
                        + adslog.getS2sSid() + adslog.getS2sKey() + adslog.getMacid());
                headers.put("Signature", sig);
                int statusCode = new BeldanixNetWorkHelper().getStatusCodeByGetType(s2surl, headers);
                L.v("AdsMOGO SDK", "s2s send StatusCode:" + statusCode);
            }
        } catch (Exception ex) {
            L.e("AdsMOGO SDK", "sendS2sClick e:" + ex.getMessage());
        }
    }
	
	
}
