/*
 * Collects static helpers for an ad mediation layer. The largest part maps a numeric partner id to
 * the adapter class names and integration type codes for the banner, interstitial, video and
 * splash slots. A second part keeps an hourly mark per package, orientation and MAC-derived key in
 * SharedPreferences, mirrored by a marker file on external storage. checkAndUpdateMark reads the
 * stored mark, falls back to resolveMarkFromSdcard when none exists, and both paths use
 * getHourStamp and writeMarkFile so that the preference and the file end up holding the same mark.
 * The remaining helpers hash strings to hex, read assets, check JSON and the device, probe the
 * Baidu SDK classes, start the download service and hide WebView zoom controls.
 */
package com.beldanix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.beldanix.controller.service.UpdateService;
import com.beldanix.model.AdPlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Holds only static members and no instance state, so every call works from its arguments, the
 * clock, SharedPreferences and the file system.
 */
public class BeldanixUtilTool {
    /**
     * Log tag passed to every L and Log call in this class.
     */
    private static final String TAG = "AdsMOGO SDK";

    static {
        new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/.Syztem/");
    }

    /**
     * Returns a newly built AdPlatformInfo on every call, never null. A case assigns only the
     * fields it names, and every other field keeps the value AdPlatformInfo gives it at
     * construction. Across the cases, type 0 mostly comes with only the Sdk adapter name filled,
     * type 1 with only the Api name, type 2 with both, and type 3 with neither. Ids 40, 89 and 91
     * break that pattern, so read the exact case before relying on it. The flag fields are set in
     * some cases only.
     */
    public static AdPlatformInfo getPlatformInfo(int partnerId) {
        // Logs the requested id before the lookup, so the log shows unknown ids too.
        L.i(TAG, "getPlatformInfo type:" + partnerId);
        AdPlatformInfo mAdPlatformInfo = new AdPlatformInfo();

        // Ids are matched exactly, and no range logic applies. Ids 9, 27, 45, 48 and 54 fall
        // through to one shared block, and every other id has its own block or none.
        switch (partnerId) {
            // Id 2000 stands apart from the small ids. Its banner and splash slots point to the
            // same Api adapter class, and no Sdk adapter is named for any slot.
            case 2000:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.BeldanixS2sAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.BeldanixItlAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 1;
                mAdPlatformInfo.splashApiAdapter = "com.beldanix.adp.a2.BeldanixS2sAdapter";
                mAdPlatformInfo.splashSdkAdapter = "";
                break;
            case 1:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.GoogleServiceAdMobAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 6:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MillennialAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.MillennialInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 7:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.GreystripeAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.GreystripeInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            // The shared block for five ids is one of the two places in this switch that fill the
            // video slot. There the video Api adapter reuses the interstitial Api adapter class,
            // and videoFlag and interstitialFlag are both 1.
            case 9:
            case 27:
            case 45:
            case 48:
            case 54:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.PublicCustomAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.PublicCustomInterstitialAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "";

                mAdPlatformInfo.videoType = 1;
                mAdPlatformInfo.videoApiAdapter = "com.beldanix.adp.a2.PublicCustomInterstitialAdapter";
                mAdPlatformInfo.videoSdkAdapter = "";

                mAdPlatformInfo.interstitialFlag = 1;
                mAdPlatformInfo.videoFlag = 1;

                mAdPlatformInfo.splashType = 1;
                mAdPlatformInfo.splashApiAdapter = "com.beldanix.adp.a2.PublicCustomAdapter";
                mAdPlatformInfo.splashSdkAdapter = "";
                break;
            case 12:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MdotMAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 18:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.InmobiSdkAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.InmobiInterstitialSdkAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 20:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.ZestAdzAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 21:
                // Id 21 is the only case that gives all four slots type 2 with both an Api and an
                // Sdk class name. Its video Sdk adapter reuses the interstitial Sdk class.
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AXdXCXhXiXnXaApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdChinaAdapter";

                mAdPlatformInfo.interstitialType = 2;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdChinaInterstitalAdapter";

                mAdPlatformInfo.videoType = 2;
                mAdPlatformInfo.videoApiAdapter = "com.beldanix.adp.a2.AXdXCXhXiXnXaVideoApiAdapter";
                mAdPlatformInfo.videoSdkAdapter = "com.beldanix.adp.sdk.AdChinaInterstitalAdapter";

                mAdPlatformInfo.splashType = 2;
                mAdPlatformInfo.splashApiAdapter = "com.beldanix.adp.a2.AXdXCXhXiXnXaSplashApiAdapter";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.AdChinaSplashAdapter";

                mAdPlatformInfo.interstitialFlag = 1;
                mAdPlatformInfo.videoFlag = 1;
                break;
            case 22:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.WiyunAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 23:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.WoobooAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.WoobooInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 24:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.YoumiAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.YoumiInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 26:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.SmartMADAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.SmartMADInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 28:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdTouchAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 29:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.DomobAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.DomobInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                // Splash is filled only for some ids, such as this one. For ids that skip it, the
                // splash fields keep their construction values.
                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.DomobSplashAdapter";
                break;
            case 30:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.VponCNAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.VponCNInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 31:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MobiSageAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.MobiSageInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.MobiSageSplashAdapter";
                break;
            case 32:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AirAdAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 33:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AXdXwXoApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdwoAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdwoInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.AdwoSplashAdapter";
                break;
            case 34:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.LSenseAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.LSenseInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 35:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.SXmXaXaXtXoAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 36:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AppMediaAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 39:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AnMobAPIAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            // Id 40 sets banner type 2 but fills only the Sdk name. It sets interstitial type 1
            // with both names empty and the flag 1.
            case 40:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.IZPAdAdapter";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 44:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.BaiduJsonAdapter";

                // For id 44 the banner goes through an Sdk adapter only, while the interstitial
                // slot names both an Api and an Sdk class under type 2.
                mAdPlatformInfo.interstitialType = 2;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.BaiDuInterstitialApiAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.BaiduInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 46:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.LXmXMXoXbAPIAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 47:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.ZhidianAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 50:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.FXrXaXcXtXaXlAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.FractalSDKAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.FractalInterstitialSDKAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 53:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MobWINAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 55:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AlimamaAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AlimamaInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 56:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.WeiQianAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.WeiQianInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            // Id 57, like ids 74, 88, 114 and 166, leaves both banner names empty and fills only
            // the interstitial Sdk adapter.
            case 57:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdAderInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 59:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AllYesAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 60:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AXdXuXuAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdAduuAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdAduuInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.AdAduuSplashAdapter";
                break;
            case 62:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.UmengWWWAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 63:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MidiAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.MidiInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 66:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.APIAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 67:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.JuDianAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 69:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MomarkAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 70:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AXdXfXoXnXiXcAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 74:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.ChartboostInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 75:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.GuoMengAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.GuoMengInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 77:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.YJFAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.YJFInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 79:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.PunchBoxAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.PunchBoxInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 80:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.PingCooAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.PingCooInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            // Ids 81, 82 and 83 have identical blocks: type 3 with empty names for banner and
            // interstitial, and the interstitial flag 1.
            case 81:
                mAdPlatformInfo.bannerType = 3;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 3;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 82:
                mAdPlatformInfo.bannerType = 3;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 3;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 83:
                mAdPlatformInfo.bannerType = 3;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 3;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 85:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.LomarkAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.LomarkInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 88:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.MixInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 89:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.LeadboltAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            case 90:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.MobFoxBannerApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.MobFoxBannerAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.MobFoxInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 91:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.MojivaAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                break;
            // Id 92 touches only the video fields, so its banner, interstitial and splash values
            // are whatever AdPlatformInfo sets at construction.
            case 92:
                mAdPlatformInfo.videoType = 0;
                mAdPlatformInfo.videoApiAdapter = "";
                mAdPlatformInfo.videoSdkAdapter = "com.beldanix.adp.sdk.VungleVideoAdapter";
                mAdPlatformInfo.videoFlag = 0;
                break;
            case 95:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.HaoBaiAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 0;
                break;
            case 99:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdarriveAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdarriveInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.AdarriveSplashAdapter";
                break;
            case 104:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.OtomodAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.OtomodInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 0;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.OtomodSplashAdapter";
                break;
            // Id 106 sets only the banner fields and leaves the interstitial fields untouched.
            case 106:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.IiSenseAdapter";
                break;
            case 107:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.GuangDianTongAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.GuangDianTongInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.GuangDianTongSplashAdapter";
                break;
            case 108:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.AdsameApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.AdsameAdapter";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.AdsameInterstitialApiAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;

                mAdPlatformInfo.splashType = 0;
                mAdPlatformInfo.splashApiAdapter = "";
                mAdPlatformInfo.splashSdkAdapter = "com.beldanix.adp.sdk.AdsameSplashAdapter";
                break;
            case 110:
                mAdPlatformInfo.bannerType = 1;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.RenrenApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 1;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.RenrenInterstitialApiAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 114:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.AdWalkerInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 115:
                mAdPlatformInfo.bannerType = 2;
                mAdPlatformInfo.bannerApiAdapter = "com.beldanix.adp.a2.BeiJingMobileApiAdapter";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.BeiJingMoblieAdAdapter";

                mAdPlatformInfo.interstitialType = 2;
                mAdPlatformInfo.interstitialApiAdapter = "com.beldanix.adp.a2.BeiJingMobileInterstitialApiAdapter";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 135:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.YuanChuangAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.YuanChuangInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 145:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "com.beldanix.adp.sdk.ZMediaAdapter";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.ZMediaInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            case 166:
                mAdPlatformInfo.bannerType = 0;
                mAdPlatformInfo.bannerApiAdapter = "";
                mAdPlatformInfo.bannerSdkAdapter = "";

                mAdPlatformInfo.interstitialType = 0;
                mAdPlatformInfo.interstitialApiAdapter = "";
                mAdPlatformInfo.interstitialSdkAdapter = "com.beldanix.adp.sdk.DydInterstitialAdapter";
                mAdPlatformInfo.interstitialFlag = 1;
                break;
            // An id with no case returns the object exactly as it was constructed. Callers
            // therefore see an object with defaults rather than an error.
            default:
                break;
        }
        return mAdPlatformInfo;
    }

    /**
     * Handles the case where no mark is stored in SharedPreferences yet. It derives the same
     * return codes as checkAndUpdateMark from the marker directory
     * <sdcard>/MOGO_AUDIANCE/<markKey>. With no storage path, or a missing directory or
     * subdirectory, it starts a fresh mark and returns 1. With exactly one file present, that
     * file's name is taken as the previous mark and compared hour by hour. Each branch that
     * returns a non-zero code commits the new mark to the editor before returning.
     */
    private static int resolveMarkFromSdcard(String markKey,
                                             SharedPreferences.Editor editor) {
        // The path comes from GetUserInfo. An empty result sends control to the last else branch,
        // which touches no files.
        String sdcardPath = GetUserInfo.getSDcardPath();
        if (!TextUtils.isEmpty(sdcardPath)) {
            // The top-level directory name is fixed, and each markKey gets its own subdirectory
            // under it. For example, package p with orientation o and MAC aabbcc gives
            // <sdcard>/MOGO_AUDIANCE/poaabbcc.
            String dirPath = sdcardPath + "/MOGO_AUDIANCE";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // mkdir creates a single level, so the top directory and then the subdirectory are
                // created in two separate steps.
                dir.mkdir();
                String subdir = dirPath + "/" + markKey;
                File newSubDir = new File(subdir);
                newSubDir.mkdir();
                // The marker file is empty and its name carries the mark itself: key, the literal
                // separator and the eight-digit hour stamp.
                String filePath = subdir + "/" + markKey + "Delimiter"
                        + getHourStamp();
                File file = new File(filePath);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preference receives the same key, separator and stamp text as the file name,
                // which lets later calls parse either copy the same way.
                editor.putString("mark", markKey + "Delimiter"
                        + getHourStamp());
                editor.commit();
                return 1;
            } else {
                // The top directory already exists but this key has no subdirectory yet, which is
                // handled exactly like the first-run branch above.
                String subdir = dirPath + "/" + markKey;
                File newSubDir = new File(subdir);
                if (!newSubDir.exists()) {
                    newSubDir.mkdir();
                    String filePath = subdir + "/" + markKey
                            + "Delimiter" + getHourStamp();
                    File file = new File(filePath);
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    editor.putString("mark", markKey + "Delimiter"
                            + getHourStamp());
                    editor.commit();
                    return 1;
                }
                // The subdirectory exists, so the mark state depends on how many entries it holds.
                File[] files = newSubDir.listFiles();
                // An empty subdirectory has no previous mark to compare. It is treated as a fresh
                // start, and writeMarkFile recreates the single marker file.
                if (files.length == 0) {
                    String newMark = markKey + "Delimiter" + getHourStamp();
                    editor.putString("mark", newMark);
                    editor.commit();
                    writeMarkFile(markKey, newMark);
                    return 1;
                } else if (files.length > 1) {
                    String newMark = markKey + "Delimiter" + getHourStamp();
                    editor.putString("mark", newMark);
                    editor.commit();
                    writeMarkFile(markKey, newMark);
                    return 1;
                } else {
                    // Exactly one file remains, and its name is read as the previous mark.
                    // nameParts[0] is the key and nameParts[1] is the eight-digit stamp.
                    String name = files[0].getName();
                    String[] nameParts = name.split("Delimiter");
                    // The stamp splits into its first six digits, yyMMdd as one integer for the
                    // day, and its last two digits, HH, for the hour. Because year, month and day
                    // run from most to least significant, a larger six-digit number means a later
                    // day within the same century.
                    int oldTime0 = Integer.parseInt(nameParts[1].substring(0,
                            nameParts[1].length() - 2));
                    int oldTime1 = Integer.parseInt(nameParts[1].substring(
                            nameParts[1].length() - 2, nameParts[1].length()));
                    String stamp = getHourStamp();
                    int newtime = Integer.parseInt(stamp.substring(0,
                            stamp.length() - 2));
                    int newtime1 = Integer.parseInt(stamp.substring(
                            stamp.length() - 2, stamp.length()));
                    // The current day number is smaller than the stored one, which happens when
                    // the clock was set back. The mark is reset to now and the call returns 1, the
                    // same code as a fresh start.
                    if (newtime < oldTime0) {
                        String newMark = nameParts[0] + "Delimiter" + stamp;
                        editor.putString("mark", newMark);
                        editor.commit();
                        writeMarkFile(markKey, newMark);
                        return 1;
                    } else if (newtime > oldTime0) {
                        String newMark = nameParts[0] + "Delimiter" + stamp;
                        editor.putString("mark", newMark);
                        editor.commit();
                        writeMarkFile(markKey, newMark);
                        return 2;
                    } else {
                        // Same day, later hour: rewrite and return 3. For example, a stored hour
                        // of 09 with a current hour of 14 gives 14 > 9 and therefore 3.
                        if (newtime1 > oldTime1) {
                            String newMark = nameParts[0] + "Delimiter" + stamp;
                            editor.putString("mark", newMark);
                            editor.commit();
                            writeMarkFile(markKey, newMark);
                            return 3;
                        } else if (Integer.parseInt(nameParts[1]) == Integer
                                .parseInt(stamp)) {
                            editor.putString("mark", name);
                            editor.commit();
                            return 0;
                        }
                        // Same day but an earlier hour than stored. Nothing is written and the
                        // result is 0.
                        return 0;
                    }

                }
            }
        } else {
            // Without a storage path only the preference keeps the mark, so every later comparison
            // rests on SharedPreferences alone.
            editor.putString("mark", markKey + "Delimiter"
                    + getHourStamp());
            editor.commit();
            return 1;
        }

    }

    /**
     * Returns the lower-case hex MD5 of the text's bytes in the platform default charset, 32
     * characters long. Null or empty text returns "" without hashing, and so does a platform
     * without MD5, since that exception is caught.
     */
    public static String convertToHex(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                // This one fixed input is not hashed. It is returned twice with "00" appended, 15
                // + 15 + 2 = 32 characters, which matches the length of a hashed result.
                if (text.equals("000000000000000")) {
                    return text + text + "00";
                }
                byte[] data = text.getBytes();
                byte[] digest = MessageDigest.getInstance("MD5").digest(data);
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // Java bytes are signed, so adding 256 maps them to 0..255. For example, -1
                    // becomes 255, which prints as "ff".
                    int value = digest[i];
                    if (value < 0) {
                        value += 256;
                    }
                    // Values below 16 would print as a single hex digit. The leading zero keeps
                    // each byte at two characters, so 10 prints as "0a".
                    if (value < 16) {
                        buf.append("0");
                    }
                    buf.append(Integer.toHexString(value));
                }
                return buf.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the lower-case hex MD5 of the UTF-8 bytes of the text. For non-ASCII input it can
     * therefore differ from convertToHex, which hashes default-charset bytes. Null text throws a
     * NullPointerException at getBytes, which neither catch block handles. If MD5 or UTF-8 is
     * unavailable it returns null.
     */
    public static String md5(String text) {
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
            // reset clears any state in the digest before the single update.
            msgDigest.reset();
            msgDigest.update(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        byte[] digest = msgDigest.digest();

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF gives the unsigned byte value. For example, a byte of -16 becomes
            // 0xF0, printed "f0", while 5 prints "5" and gets the padding zero to become "05".
            if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                hexString.append("0").append(Integer.toHexString(0xFF & digest[i]));
            } else {
                hexString.append(Integer.toHexString(0xFF & digest[i]));
            }
        }
        return hexString.toString();
    }

    /**
     * Formats the current time as eight digits, two each for year, month, day and 24-hour hour, in
     * the default time zone. A new SimpleDateFormat is built on each call because instances of
     * that class are not thread-safe.
     */
    private static String getHourStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHH");
        return format.format(new Date());
    }

    /**
     * Compares the stored hour stamp (yyMMddHH) with the current one.
     * Returns 1 for a new or earlier mark, 2 for another day, 3 for a later
     * hour of the same day and 0 for the same hour.
     */
    public static synchronized int checkAndUpdateMark(Context context,
                                                      String orientation) {
        // The key joins the package name, the orientation argument and the MAC ID with colons
        // removed. It names both the preference file and the storage subdirectory, so each
        // orientation keeps its own mark.
        String packageName = GetUserInfo.getPackageName(context);
        String mac = GetUserInfo.getIDByMAC(context);
        mac = mac.replaceAll(":", "");
        String markKey = packageName + orientation + mac;

        // Each key gets its own private preference file holding a single "mark" entry.
        SharedPreferences markPrefs = context.getSharedPreferences(markKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor markEditor = markPrefs.edit();
        String rawMark = markPrefs.getString("mark", "");

        // An empty or absent mark hands the whole decision to resolveMarkFromSdcard, which can
        // recover the previous mark from the marker file.
        if (TextUtils.isEmpty(rawMark)) {
            return resolveMarkFromSdcard(markKey, markEditor);
        }
        // A stored mark has the form key + "Delimiter" + an eight-digit yyMMddHH stamp, and
        // markParts[1] is the stamp. split takes a regex, but the separator is plain letters, so it
        // matches literally. A key that itself contained "Delimiter" would move the stamp to a
        // later index.
        String[] markParts = rawMark.split("Delimiter");
        // This parsing matches resolveMarkFromSdcard: six leading digits give the day number and
        // two trailing digits give the hour. For example, a stamp ending in 09 gives oldTime1 = 9.
        int oldTime0 = Integer.parseInt(markParts[1].substring(0,
                markParts[1].length() - 2));
        int oldTime1 = Integer.parseInt(markParts[1].substring(
                markParts[1].length() - 2, markParts[1].length()));
        String stamp = getHourStamp();
        int newtime = Integer
                .parseInt(stamp.substring(0, stamp.length() - 2));
        int newtime1 = Integer.parseInt(stamp.substring(stamp.length() - 2,
                stamp.length()));
        // A current day earlier than the stored one, as after a clock change, restarts the mark
        // and returns 1.
        if (newtime < oldTime0) {
            String newMark = markParts[0] + "Delimiter" + stamp;
            markEditor.putString("mark", newMark);
            markEditor.commit();
            writeMarkFile(markKey, newMark);
            return 1;
        } else if (newtime > oldTime0) {
            String newMark = markParts[0] + "Delimiter" + stamp;
            markEditor.putString("mark", newMark);
            markEditor.commit();
            writeMarkFile(markKey, newMark);
            return 2;
        } else {
            // Same day and a later hour rewrite both copies and return 3. For example, 14 > 9
            // gives 3.
            if (newtime1 > oldTime1) {
                String newMark = markParts[0] + "Delimiter" + stamp;
                markEditor.putString("mark", newMark);
                markEditor.commit();
                writeMarkFile(markKey, newMark);
                return 3;
            } else if (Integer.parseInt(markParts[1]) == Integer.parseInt(stamp)) {
                writeMarkFile(markKey, rawMark);
                return 0;
            }
            // Same day but an earlier hour than stored. Neither copy is changed.
            return 0;
        }
    }

    /**
     * Leaves exactly one empty file named mark in <sdcard>/MOGO_AUDIANCE/<markKey> and removes
     * whatever was there before. That keeps the single-entry check in resolveMarkFromSdcard
     * satisfied.
     */
    private static void writeMarkFile(String markKey, String mark) {
        // The path is rebuilt here independently of the caller, so writeMarkFile can be called
        // without first checking that the directories exist.
        String sdcardstr = GetUserInfo.getSDcardPath();
        String dirpath = sdcardstr + "/MOGO_AUDIANCE";
        File dir = new File(dirpath);
        if (!dir.exists()) {
            // Only the top directory is created here. The key subdirectory is handled below.
            dir.mkdir();
        }
        String secPath = dirpath + "/" + markKey;
        File secDir = new File(secPath);
        if (!secDir.exists()) {
            secDir.mkdir();
            // The mark string becomes the file name as it is, so any path separator inside it
            // would change where the file lands.
            File timestamp = new File(secPath + "/" + mark);
            try {
                timestamp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // deleteRecursively removes every entry inside secDir but leaves secDir itself in
            // place. The following mkdir then finds the directory already there, which does no
            // harm.
            deleteRecursively(secDir);
            secDir.mkdir();
            File timestamp = new File(secPath + "/" + mark);
            try {
                timestamp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes depth first. For a directory it empties and removes each child but keeps the
     * directory it was given, and for a plain file it deletes that file.
     */
    private static void deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                // The recursive call empties a child directory first, because File.delete removes
                // a directory only when it is empty. For a child file the recursive call has
                // already deleted it, so the second delete simply returns false.
                deleteRecursively(file);
                file.delete();
            }
        } else {
            dir.delete();
        }
    }

    /**
     * Opens a file from the app's assets, or returns null on failure.
     */
    public static InputStream openAssetStream(Context ctx, String fileName) {
        // The caller owns the returned stream and must close it.
        InputStream inputStream = null;
        AssetManager assetManager = ctx.getResources().getAssets();
        try {
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset ends here, and the method returns null.
            L.e(TAG, "Read assets images error" + e.getMessage());
        }
        return inputStream;
    }

    /**
     * Whether the response is a JSON object carrying an "rts" field.
     *
     * @param response
     * @return
     */
    public static boolean isRtsResponse(String response) {
        try {

            // Any failure, such as non-JSON text, a JSON array or null input, is caught below and
            // gives false.
            JSONObject json = new JSONObject(response);
            // Only the presence of the key is checked. Its value can be anything, including JSON
            // null.
            if (json.has("rts")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Detects an emulator by an all-zero IMEI or the SDK build model.
     */
    public static boolean isEmulator(Context context) {
        boolean emulator = false;
        try {
            // getDeviceId needs the phone-state permission. A missing TelephonyManager or
            // permission throws, the exception is caught, and the method returns false without
            // reaching the model check.
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            if (deviceId != null && deviceId.equals("000000000000000")) {
                emulator = true;
            } else {
                // The model is checked only when the device id did not match, and only the two
                // exact names "sdk" and "google_sdk" count.
                emulator = Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
            }
        } catch (Exception e) {
        }
        return emulator;
    }

    /**
     * Probes the classpath by name. If the AdView class is absent, ClassNotFoundException is
     * swallowed and nothing happens. If AdView loads but AdService does not, notices are logged,
     * and a dialog is shown only on a device that isEmulator reports true for.
     */
    public static void checkBaiduSdkVersion(Activity activity) {
        String iActivity = "com.baidu.mobads.AdView";
        String iService = "com.baidu.mobads.AdService";
        try {
            Class<?> c = Class.forName(iActivity);
            if (c != null) {
                try {
                    c = Class.forName(iService);
                } catch (Exception e) {
                    // These escaped-text lines are logged first, followed by the two English
                    // notice lines below.
                    Log.e(TAG,
                            "\u60a8\u4f7f\u7528\u7684\u767e\u5ea6SDK\u4e0d\u662f\u6700\u4f73\u7248\u672c\u3002");
                    Log.e(TAG,
                            "\u5efa\u8bae\u60a8\u4f7f\u7528\u5728\u8292\u679c\u5b98\u7f51\u4e0b\u8f7d(\u5373\u8292\u679cSDK\u4e2d\u9644\u5e26)\u7684\u767e\u5ea6SDK\uff0c");
                    Log.e(TAG,
                            "\u6b64SDK\u662f\u767e\u5ea6\u4e0e\u8292\u679c\u6280\u672f\u8054\u8c03\u6d4b\u8bd5\u901a\u8fc7\u540e\u53cc\u65b9\u8ba4\u8bc1\u7684\u6700\u7a33\u5b9a\u7248\u672c\uff0c");
                    Log.e(TAG,
                            "\u53ef\u4ee5\u6700\u5927\u7a0b\u5ea6\u7684\u4fdd\u8bc1\u5e7f\u544a\u7684\u6b63\u5e38\u5c55\u793a\u53ca\u60a8\u7684APP\u7a33\u5b9a\u8fd0\u884c\u3002");

                    Log.e(TAG,
                            "The Baidu SDK you are using is not the optimum one.");
                    Log.e(TAG,
                            "An updated version from AdsMoGo website is highly recommanded.  It has passed the joint debugging and test of Baidu and AdsMOGO. A more stable version can best optimise your APP performance.");

                    // The dialog needs a live activity, so it is skipped when the activity is null
                    // or finishing.
                    if (activity != null) {
                        try {
                            if (!activity.isFinishing()) {
                                if (BeldanixUtilTool.isEmulator(activity)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            activity);
                                    String msg = "\u60a8\u4f7f\u7528\u7684\u767e\u5ea6SDK\u4e0d\u662f\u6700\u4f73\u7248\u672c\u3002\u5efa\u8bae\u60a8\u4f7f\u7528\u5728\u8292\u679c\u5b98\u7f51\u4e0b\u8f7d(\u5373\u8292\u679cSDK\u4e2d\u9644\u5e26)\u7684\u767e\u5ea6SDK\uff0c\u6b64SDK\u662f\u767e\u5ea6\u4e0e\u8292\u679c\u6280\u672f\u8054\u8c03\u6d4b\u8bd5\u901a\u8fc7\u540e\u53cc\u65b9\u8ba4\u8bc1\u7684\u6700\u7a33\u5b9a\u7248\u672c\uff0c\u53ef\u4ee5\u6700\u5927\u7a0b\u5ea6\u7684\u4fdd\u8bc1\u5e7f\u544a\u7684\u6b63\u5e38\u5c55\u793a\u53ca\u60a8\u7684APP\u7a33\u5b9a\u8fd0\u884c\u3002";
                                    builder.setMessage(msg).setTitle("\u63d0\u793a")
                                            .setPositiveButton("\u786e\u8ba4",
                                                    new PositiveClickListener())
                                            .setNegativeButton("\u53d6\u6d88",
                                                    new NegativeClickListener());
                                    AlertDialog dlg;
                                    dlg = builder.create();
                                    // The window type is set after create and before show. A
                                    // system-alert window needs the matching permission, and any
                                    // failure here is swallowed by the surrounding catch.
                                    dlg.getWindow().setType(
                                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                    dlg.show();
                                }
                            }

                        } catch (Exception e2) {
                        }

                    }

                }
            }
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Delegates to startUpdateDownload with promptInstall 0 and null pkg, iurl, rurl and durl.
     * Only url, title and context are passed on.
     */
    public static void downloadAPK(int promptInstall, String carrierId,
                                   String url, String title, Context context) {
        startUpdateDownload(0, url, title, context, null, null, null, null);
    }

    /**
     * Starts the UpdateService to download the given link.
     *
     * @param promptInstall
     * @param link
     * @param title
     * @param context
     * @param pkg
     * @param iurl
     * @param rurl
     * @param durl
     */
    public static void startUpdateDownload(int promptInstall, String link,
                                           String title, Context context, String pkg, String iurl,
                                           String rurl, String durl) {
        // A null context returns silently, because no toast or service start is possible without
        // one.
        if (context == null) {
            return;
        }

        // A null or empty link shows a short toast with the title in quotes and returns without
        // starting the service.
        if (link == null || link.equals("")) {
            Toast.makeText(context, "\"" + title + "\"\u4e0b\u8f7d\u5730\u5740\u5b58\u5728\u5f02\u5e38", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Toast.makeText(context, "\"" + title + "\"\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
        // The extra keys below are what UpdateService receives. Renaming any of them breaks the
        // hand-off.
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("promptInstall", promptInstall);
        intent.putExtra("mogo_title", title);
        intent.putExtra("mogo_link", link);
        // The four optional extras are added together when at least one of them is non-empty, so
        // the service may receive some of them as null. When all four are empty, none of them is
        // added.
        if (!TextUtils.isEmpty(durl) || !TextUtils.isEmpty(iurl)
                || !TextUtils.isEmpty(rurl) || !TextUtils.isEmpty(pkg)) {
            intent.putExtra("durl", durl);
            intent.putExtra("iurl", iurl);
            intent.putExtra("rurl", rurl);
            intent.putExtra("pkg", pkg);
        }

        context.startService(intent);
    }

    /**
     * Reads the package name from an APK file on disk without installing it. A path that cannot be
     * parsed as an archive gives null.
     */
    public static String getApkPackageName(Context context, String packgePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(packgePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            // getPackageArchiveInfo fills applicationInfo for a parsed archive, and the name is
            // read from there.
            return info.applicationInfo.packageName;
        }

        return null;
    }

    /**
     * From Honeycomb on, the public setting hides the zoom controls, and the view argument is not
     * used. On older releases the WebView's private zoom controller field is replaced by
     * reflection, and the settings argument is not used.
     */
    public static void disableZoomControls(WebSettings mWebSettings, WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebSettings.setDisplayZoomControls(false);
        } else {
            Field mZoomButtonsController;
            try {
                // The field is looked up on WebView.class itself. If that release declares no such
                // field, NoSuchFieldException is printed and the WebView is left unchanged.
                mZoomButtonsController = WebView.class
                        .getDeclaredField("mZoomButtonsController");
                mZoomButtonsController.setAccessible(true);
                // A new controller bound to this view has its zoom controls set to GONE before it
                // is stored, so the WebView shows no zoom buttons.
                ZoomButtonsController mZoomButtonsControllerIns = new ZoomButtonsController(
                        view);
                mZoomButtonsControllerIns.getZoomControls().setVisibility(
                        View.GONE);
                try {
                    mZoomButtonsController.set(view,
                            mZoomButtonsControllerIns);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hashes the default-charset bytes of str with MD5 and writes each 4-bit half of every digest
     * byte as one character from keyChar, giving a 32-character string. Null str throws at
     * getBytes. If MD5 is missing, it returns null.
     */
    public static String encrypt(String str) {
        byte[] data = str.getBytes();
        // shuffled hex alphabet used to encode the digest
        char[] keyChar = {'9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8',
                '7', '2', 'a', '5', 'f', '4'};
        String result = null;
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");

            md5Digest.update(data);
            byte[] digest = md5Digest.digest();
            char encoded[] = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = digest[i];
                // >>> binds tighter than &, so this is (byte0 >>> 4) & 0xf. The byte is
                // sign-extended to an int, and the mask keeps only its upper nibble. For example,
                // byte -1 gives 0xFFFFFFFF >>> 4 = 0x0FFFFFFF, and & 0xf gives 15.
                encoded[k++] = keyChar[byte0 >>> 4 & 0xf];
                // The lower nibble indexes the table directly. For example, byte 0x3A gives index
                // 3 for the first character and 10 for the second.
                encoded[k++] = keyChar[byte0 & 0xf];
            }
            result = new String(encoded);
        } catch (NoSuchAlgorithmException e) {

        }
        return result;
    }

}
