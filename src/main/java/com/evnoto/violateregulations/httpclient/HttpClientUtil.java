/*
 * Handles the app's HTTP traffic for violation queries, login, verification code and weather. Each
 * public query method builds a header map with a Referer and sends form data through execCommPost
 * or execCommGet. It then passes the response text to a private handler that scrapes HTML, matches
 * a regex or parses JSON. Every request goes through one static HttpClientService, so its cookie
 * state is shared across calls, and queryViolateNum clears it before and after its own request.
 * Failures come back as HttpClientResult objects carrying a result code, error message and payload
 * rather than as thrown exceptions, and weather data is cached in InitContainer once fetched.
 */
package com.evnoto.violateregulations.httpclient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.db.pojo.Weather;
import com.evnoto.violateregulations.db.pojo.weather_data;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.OLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 电子眼违章数据获取工具类
 */
public class HttpClientUtil {

	private static final OLog oLog = new OLog(OLog.ALLLOG, "HttpClientUtil");
	private static final boolean isDebug = false;

	/**
	 * Single instance used by every request in this class, so whatever state it holds is shared by
	 * all callers, including the cookies that clearCookies removes.
	 */
	private static HttpClientService httpClientService = new HttpClientService();

	// 编码类型常量
	private static final String ENCODING_UTF8 = "UTF8";
	/**
	 * Default request and response charset for the short GET and POST overloads.
	 */
	private static final String ENCODING_GB2312 = "GB2312";
	private static final String ENCODING_GBK = "GBK";

	/**
	 * 获取可用网络
	 */
	public static boolean checkAvailableNetwork(Context context) {
		// Stays false when the connectivity service is missing or there is no active network; only
		// an active network that reports isAvailable gives true.
		boolean bFound = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			bFound = info != null && info.isAvailable();
		}

		return bFound;
	}

	/**
	 * 公用GET请求
	 */
	public static HttpClientResult<String> execCommGet(String reqEncoding,
			String respEncoding, String url,
			Map<String, String> headerParamsMap, HashMap<String, String> params) {
		// The result code is set to SUCC only when the status is 200 and a body exists; every
		// other outcome, including any caught exception, sets FAIL.
		HttpClientResult<String> commGetResult = new HttpClientResult<String>();
		HttpGet httpGet = new HttpGet(url);

		// 初始化HttpGet请求头
		httpClientService.iniHttpGetHeader(httpGet, headerParamsMap);
		try {
			HttpResponse response = httpClientService.doGetSim(httpGet);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					// The body is decoded with the caller's respEncoding, e.g. GB2312 through the
					// short overload or UTF8 for the weather request, and is then consumed so the
					// connection is released.
					String entityContent = EntityUtils.toString(entity,
							respEncoding);
					entity.consumeContent();
					commGetResult.setRetObject(entityContent);
					commGetResult.setResultCode(HttpClientResult.SUCC);
				} else {
					commGetResult.setResultCode(HttpClientResult.FAIL);
					commGetResult.setErrorMsg("entity is empty");
				}
			} else {
				commGetResult.setResultCode(HttpClientResult.FAIL);
				commGetResult.setErrorMsg("StatusCode:"
						+ response.getStatusLine().getStatusCode());
			}
		} catch (ClientProtocolException e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("IOException");
			e.printStackTrace();
		} catch (IllegalStateException e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("IllegalStateException");
			e.printStackTrace();
		} catch (Exception e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("Exception");
			e.printStackTrace();
		}

		// Every path reaches this line, success included, so the returned message is always this
		// generic text and callers must read the result code to tell the outcomes apart.
		commGetResult.setErrorMsg("获取数据失败,请稍后重试！");
		return commGetResult;
	}

	/**
	 * 默认获取GB2312编码,公用GET请求
	 */
	public static HttpClientResult<String> execCommGet(String url,
			Map<String, String> headParamMap, HashMap<String, String> params) {
		// GB2312 is used for both the request and the response.
		return execCommGet(ENCODING_GB2312, ENCODING_GB2312, url,
				headParamMap, params);
	}

	/**
	 * 公用POST请求
	 */
	public static HttpClientResult<String> execCommPost(String reqEncoding,
			String respEncoding, String url,
			Map<String, String> headerParamsMap, HashMap<String, String> params) {

		HttpClientResult<String> commPostResult = new HttpClientResult<String>();
		HttpPost httpost = new HttpPost(url);
		// 初始化设置HttpPost header信息
		httpClientService.iniHttpPostHeader(httpost, headerParamsMap);
		// Each params entry becomes one form field; a null params map throws NullPointerException
		// here, before the try block.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		try {
			// The form body is URL-encoded in reqEncoding; an unknown charset name raises
			// UnsupportedEncodingException, which is caught below.
			httpost.setEntity(new UrlEncodedFormEntity(nvps, reqEncoding));
			HttpResponse response = httpClientService.doPostSim(httpost);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					EntityUtils.getContentCharSet(entity);
					String entityContent = EntityUtils.toString(entity,
							respEncoding);
					entity.consumeContent();
					commPostResult.setRetObject(entityContent);
					commPostResult.setResultCode(HttpClientResult.SUCC);

				} else {
					commPostResult.setResultCode(HttpClientResult.FAIL);
					commPostResult.setErrorMsg("entity is empty");
					oLog.e("execCommPost", "entity is empty");
				}

			} else {
				commPostResult.setResultCode(HttpClientResult.FAIL);
				commPostResult.setErrorMsg("StatusCode:"
						+ response.getStatusLine().getStatusCode());
				oLog.e("execCommPost", "StatusCode");
			}

		} catch (UnsupportedEncodingException e) {
			commPostResult.setResultCode(HttpClientResult.FAIL);
			commPostResult.setErrorMsg("UnsupportedEncodingException");
			oLog.e("execCommPost", "UnsupportedEncodingException");
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			commPostResult.setResultCode(HttpClientResult.FAIL);
			commPostResult.setErrorMsg("ClientProtocolException");
			oLog.e("execCommPost", "ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			commPostResult.setResultCode(HttpClientResult.FAIL);
			commPostResult.setErrorMsg("IOException");
			oLog.e("execCommPost", "IOException");
			e.printStackTrace();
		} catch (ParseException e) {
			commPostResult.setResultCode(HttpClientResult.FAIL);
			commPostResult.setErrorMsg("ParseException");
			oLog.e("execCommPost", "ParseException");
			e.printStackTrace();
		}
		// As in execCommGet, this replaces any specific message on every path, success included.
		commPostResult.setErrorMsg("获取数据失败,请稍后重试！");
		return commPostResult;
	}

	/**
	 * 默认GB2312编码,公用post请求
	 */
	public static HttpClientResult<String> execCommPost(String url,
			Map<String, String> headerParamsMap, HashMap<String, String> params) {

		return execCommPost(ENCODING_GB2312, ENCODING_GB2312, url,
				headerParamsMap, params);
	}

	/**
	 * 根据Url取得位图对象
	 */
	public static Bitmap getBitmapByUrl(String url) {
		// Returns null when the URL is malformed, the stream fails, or BitmapFactory cannot decode
		// the data; errors are only printed.
		Bitmap bitmap = null;
		try {
			URL picture = new URL(url);
			InputStream in = picture.openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 根据Url取得字节数组
	 */
	public static byte[] getByteArrayByUrl(String vurl) {
		// Null on any failure; on success readInputStream has already closed the stream.
		byte[] buf = null;
		try {
			URL url = new URL(vurl);
			InputStream inStream = url.openStream();
			buf = readInputStream(inStream);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return buf;
	}

	/**
	 * 处理登录结果
	 */
	private static String handlerLoginResult(String entityContent) {

		oLog.d("handlerLoginResult", "entityContent" +entityContent);
		// Returns the string "true" or "false" rather than a boolean; it is "true" only when the
		// success text is found at an index above 0.
		String loginResult = "false";
		if (CommonUtils.isNotEmptyString(entityContent)) {
			
			if (entityContent.indexOf("登录成功") > 0){
				loginResult = "true";
			}
		}
		return loginResult;
	}

	/**
	 * 处理违章详情信息
	 */
	private static ArrayList<ViolateDetail> handlerViolateDetailResult(
			String entityContent) throws Exception {

		// Returns an empty list, never null, when the content is empty or the table is missing.
		ArrayList<ViolateDetail> violateDetailList = new ArrayList<ViolateDetail>();

		if (CommonUtils.isNotEmptyString(entityContent)) {
			Document jsoupContent = Jsoup.parse(entityContent);
			// Only the first table with class txthigher is read; any later matches are ignored.
			Element infoTable = jsoupContent.select("table.txthigher").first();
			if (infoTable != null) {
				// Keeps rows whose bgcolor differs from that value, rows without a bgcolor
				// attribute included, and turns each kept row into one record.
				Elements trElements = infoTable.select("tr[bgcolor!=#D5EAFD]");
				if(trElements != null){
					// One map is reused and cleared for each row, so a field missing from a row
					// reads as null instead of carrying over the previous row's value.
					HashMap<String, String> violateParams = new HashMap<String, String>();
					ViolateDetail violateDetail = null;
					for (Element trElement : trElements) {
						violateDetail = new ViolateDetail();
						violateParams.clear();
						Elements inputElements = trElement.select("input[type=hidden]");
						for (Element inputElement : inputElements) {
							violateParams.put(inputElement.attr("name"), inputElement.val());
						}
						// Keys are the hidden inputs' name attributes exactly as the page sends
						// them; a row lacking one leaves that field null.
						violateDetail.setVehicleNo(violateParams.get("HPHM"));
						violateDetail.setAutoType(violateParams.get("HPZL"));
						violateDetail.setViolateTime(violateParams.get("WFSJ"));
						violateDetail.setViolateAction(violateParams.get("WFXW"));
						violateDetail.setViolateAddress(violateParams.get("WFDZ"));
						violateDetail.setCameraPolice(violateParams.get("CJJG"));
						violateDetail.setViolateActionAddress(violateParams.get("qrydept"));
						violateDetail.setViolateCode(violateParams.get("WFDD"));
						// Each record is stamped with the date of this query, not with a date
						// taken from the page.
						violateDetail.setQueryDate(CommonUtils.getCurrDateString());
						violateDetailList.add(violateDetail);
					}
				}
			}
		}

		return violateDetailList;
	}

	/**
	 * 处理违章统计信息
	 */
	private static String handlerViolateNumResult(String entityContent) {
		// Stays empty when nothing matches.
		String violateNum = "";
		if (CommonUtils.isNotEmptyString(entityContent)) {
			// 数字
			String regex = "red>(\\d.*?)</font>";
			Matcher m = Pattern.compile(regex).matcher(entityContent);
			// Each later match overwrites the earlier one, so the last such number on the page
			// wins.
			while (m.find()) {
				String targetStr = m.group();
				violateNum = targetStr.substring(4, targetStr.length() - 7);
			}

		}
		return violateNum;
	}

	/**
	 * 解析天气信息并缓存
	 */
	public static Weather handlerWeatherInfo(String entityContent)
			throws JSONException {
		// Starts as an empty Weather, so empty input returns a non-null object and leaves the
		// cache untouched.
		Weather weatherJson = new Weather();
		// 处理获取到的天气预报数据
		if (CommonUtils.isNotEmptyString(entityContent)) {
			JSONTokener jsonTokener = new JSONTokener(entityContent);

			JSONObject entitJsonObject = new JSONObject();
			// The cast throws ClassCastException if the top-level JSON is not an object;
			// queryWeatherInfo catches that along with other exceptions.
			entitJsonObject = (JSONObject) jsonTokener.nextValue();
			JSONArray results = entitJsonObject.getJSONArray("results");

			Gson gson = new Gson();
			// Gson maps only the first element of results; any further elements are ignored.
			weatherJson = gson.fromJson(results.get(0).toString(),
					Weather.class);

			if (weatherJson != null) {
				weather_data[] wd = weatherJson.getWeather_data();

				// 仅加载第一天的天气图片
				for (int i = 0; i < 1 && i < wd.length; i++) {
					wd[i].setDayPictureBitmap(getBitmapByUrl(wd[i]
							.getDayPictureUrl()));
					wd[i].setNightPictureBitmap(getBitmapByUrl(wd[i]
							.getNightPictureUrl()));
				}
				// Caching here makes later queryWeatherInfo calls skip the network entirely.
				InitContainer.setWeatherCache(weatherJson);
			}
		}

		return weatherJson;
	}

	/**
	 * 登录获取Cookie之前的准备工作
	 */
	public static void prepareLoginGet(Map<String, String> headParamMap) {

		// Fills the caller's map in place with browser-style headers, which the caller later
		// passes to a request.
		headParamMap.put("User-Agent", "");
		headParamMap.put("User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:22.0) Gecko/20100101 Firefox/22.0");
		headParamMap.put("Host", "ww.eztcn.com");
		headParamMap.put("Connection", "keep-alive");
		headParamMap.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
		headParamMap.put("Accept-Encoding", "gzip, deflate");
		headParamMap.put("Accept", "image/png,image/*;q=0.8,*/*;q=0.5");
		headParamMap.put("Referer",
				"http://www.eztcn.com/eztcn/toIndexPage.ezt?locSymbol=TianJin");
	}

	/**
	 * 登录获取Cookie之前的准备工作
	 */
	public static void prepareLoginPost(Map<String, String> headParamMap) {

		// Same header set as prepareLoginGet except for the Referer value.
		headParamMap
				.put("User-Agent",
						"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:22.0) Gecko/20100101 Firefox/22.0");
		headParamMap.put("Host", "ww.eztcn.com");
		headParamMap.put("Connection", "keep-alive");
		headParamMap.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
		headParamMap.put("Accept-Encoding", "gzip, deflate");
		headParamMap.put("Accept", "image/png,image/*;q=0.8,*/*;q=0.5");
		headParamMap.put("Referer",
				"http://www.eztcn.com/eztcn/doctorRegisterRush.ezt");
	}

	/**
	 * 查询验证码
	 */
	public static HttpClientResult queryCode() {
		// Uses the raw HttpClientResult type because the payload is the response body as a byte
		// array, not text.
		String url = "http://www.tjits.cn/Code_14.asp";
		HttpGet httpGet = new HttpGet(url);
		HttpResponse response = null;
		HttpClientResult commGetResult = new HttpClientResult();
		HashMap<String, String> headParamMap = new HashMap<String, String>();
		// Starts from an empty map, so the only headers are whatever iniHttpGetHeader adds by
		// itself.
		httpClientService.iniHttpGetHeader(httpGet, headParamMap);

		try {
			response = httpClientService.doGetSim(httpGet);

		} catch (ClientProtocolException e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("ClientProtocolException");
			e.printStackTrace();
		} catch (IOException e) {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("IOException");
			e.printStackTrace();
		}

		// 请求失败时直接返回失败结果
		if (response == null) {
			return commGetResult;
		}

		if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				try {
					// readInputStream buffers the whole body in memory and closes the content
					// stream.
					byte[] entityContent = readInputStream(entity.getContent());

					entity.consumeContent();
					commGetResult.setResultCode(HttpClientResult.SUCC);
					commGetResult.setRetObject(entityContent);
				} catch (IllegalStateException e) {
					commGetResult.setResultCode(HttpClientResult.FAIL);
					commGetResult.setErrorMsg("IllegalStateException");
					e.printStackTrace();
				} catch (IOException e) {
					commGetResult.setResultCode(HttpClientResult.FAIL);
					commGetResult.setErrorMsg("IOException");
					e.printStackTrace();
				} catch (Exception e) {
					commGetResult.setResultCode(HttpClientResult.FAIL);
					commGetResult.setErrorMsg("Exception");
					e.printStackTrace();
				}

			} else {
				commGetResult.setResultCode(HttpClientResult.FAIL);
				commGetResult.setErrorMsg("entity is empty");
			}
		} else {
			commGetResult.setResultCode(HttpClientResult.FAIL);
			commGetResult.setErrorMsg("StatusCode:"
					+ response.getStatusLine().getStatusCode());
		}
		return commGetResult;
	}

	/**
	 * 查询违章详情
	 */
	public static HttpClientResult<ArrayList<ViolateDetail>> queryViolateDetail(
			HashMap<String, String> violateQueryForm) {

		// Same endpoint as queryViolateNum, but this method does not clear the shared service's
		// cookies, so whatever cookies the service holds go with this request.
		String violateDetailUrl = "http://www.tjits.cn/wfcx/vehiclelist____aacccccccccc.asp";
		String refererUrl = "http://www.tjits.cn/wfcx/index.asp";

		HttpClientResult<ArrayList<ViolateDetail>> violateDetailResult = new HttpClientResult<ArrayList<ViolateDetail>>();
		Map<String, String> headerParamsMap = new HashMap<String, String>();

		// 添加Referer
		headerParamsMap.put("Referer", refererUrl);

		HttpClientResult<String> queryViolateDetailCommResult = HttpClientUtil
				.execCommPost(violateDetailUrl, headerParamsMap, violateQueryForm);
		// Tests the payload rather than the result code; execCommPost sets a payload only after a
		// 200 response with a body.
		if (queryViolateDetailCommResult.getRetObject() != null) {
			String entityContent = queryViolateDetailCommResult.getRetObject();
			// 判断车辆信息与账户的匹配性
			if (CommonUtils.isNotEmptyString(entityContent)
					&& entityContent.indexOf("您输入的车牌号与您注册的车牌号不相符，如需查询请重新注册") > 0) {
				// A page reporting that the plate does not match the registered account becomes a
				// failure with a user-facing message and no list.
				violateDetailResult.setResultCode(HttpClientResult.FAIL);
				violateDetailResult.setErrorMsg("用户名和密码与该车牌号不相符，请修改。");
				violateDetailResult.setRetObject(null);
			} else {
				// 获取违章详情
				violateDetailResult.setResultCode(queryViolateDetailCommResult
						.getResultCode());
				// The result code is copied from the POST and downgraded to FAIL if parsing
				// throws; only that case and the mismatch case set an error message here.
				try {
					// 分析违章详情
					violateDetailResult.setRetObject(handlerViolateDetailResult(entityContent));
				} catch (Exception e) {
					e.printStackTrace();

					violateDetailResult.setResultCode(HttpClientResult.FAIL);
					violateDetailResult.setErrorMsg("解析数据失败,请稍后重试或反馈给作者！");
				}

			}
		} else {
			violateDetailResult.setResultCode(HttpClientResult.FAIL);
			violateDetailResult.setErrorMsg("获取数据失败,请稍后重试！");
			violateDetailResult.setRetObject(null);
		}

		return violateDetailResult;
	}

	/**
	 * 查询违章数量
	 */
	public static HttpClientResult<String> queryViolateNum(
			HashMap<String, String> violateQueryForm) {

		HttpClientResult<String> queryViolateNumResult = new HttpClientResult<String>();

		String violateNumUrl = "http://www.tjits.cn/wfcx/vehiclelist____aacccccccccc.asp";
		String refererUrl = "http://www.tjits.cn/wfcx/index.asp";
		Map<String, String> headerParamsMap = new HashMap<String, String>();

		// 添加Referer
		headerParamsMap.put("Referer", refererUrl);
		// 清空之前登录留下的cookies
		httpClientService.clearCookies();

		// Cookies are cleared before and after this call, so the POST carries no session from an
		// earlier login and leaves none for the next request.
		HttpClientResult<String> queryViolateCommResult = HttpClientUtil
				.execCommPost(violateNumUrl, headerParamsMap, violateQueryForm);
		queryViolateNumResult.setResultCode(queryViolateCommResult
				.getResultCode());
		queryViolateNumResult.setErrorMsg((queryViolateCommResult
				.getErrorMsg()));
		// The count string from handlerViolateNumResult is empty when the page has no matching
		// number; the copied error message is execCommPost's generic text.
		queryViolateNumResult.setRetObject(HttpClientUtil
				.handlerViolateNumResult(queryViolateCommResult.getRetObject()));

		// 清空HttpClientService中缓存的cookies
		httpClientService.clearCookies();

		return queryViolateNumResult;
	}

	/**
	 * 从互联网获取天气信息
	 */
	public static HttpClientResult<Weather> queryWeatherInfo() {
		HttpClientResult<Weather> queryWeatherResult = new HttpClientResult<Weather>();
		String weatherUrl = "http://api.map.baidu.com/telematics/v3/weather?location=天津&output=json&ak=YOUR_BAIDU_AK";

		Map<String, String> headParamMap = new HashMap<String, String>();
		HashMap<String, String> weatherQueryForm = new HashMap<String, String>();
		// 从缓存中获取数据,如果缓存中没有则从互联网获取后缓存一份
		if (InitContainer.getWeatherCache() != null) {
			queryWeatherResult.setResultCode(HttpClientResult.SUCC);
			queryWeatherResult.setRetObject(InitContainer.getWeatherCache());
			oLog.d("handlerWeatherInfo", "从缓存中取得数据&&&&&&&&&&&&&&&&");

		} else {
			// UTF8 is used both ways here, not the GB2312 default used for the other site.
			HttpClientResult<String> queryWeatherCommResult = execCommGet(
					ENCODING_UTF8, ENCODING_UTF8, weatherUrl, headParamMap,
					weatherQueryForm);
			queryWeatherResult.setResultCode(queryWeatherCommResult
					.getResultCode());
			queryWeatherResult.setErrorMsg(queryWeatherCommResult
					.getErrorMsg());
			// Parsing errors such as bad JSON, a failed cast or a Gson failure set FAIL with a
			// null payload, overriding the code copied above.
			try {
				queryWeatherResult.setRetObject(handlerWeatherInfo(queryWeatherCommResult.getRetObject()));
			} catch (Exception e) {
				queryWeatherResult.setResultCode(HttpClientResult.FAIL);
				queryWeatherResult.setErrorMsg("无法从服务器获得天气预报数据");
				queryWeatherResult.setRetObject(null);
				e.printStackTrace();
			}
		}

		return queryWeatherResult;
	}

	// 由输入流返回字节数组
	public static byte[] readInputStream(InputStream inStream) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1, so an empty stream gives a
		// zero-length array; it then closes the caller's stream.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, len);
		}
		inStream.close();
		return outputStream.toByteArray();
	}

	/**
	 * Downloads the named day weather icon, decodes it and writes it as PNG into the app cache
	 * directory under the same name; nothing is written if decoding fails, and IO errors are only
	 * printed.
	 */
	public static void saveBitmap(Context mContext, String bitmapName) {
		try {
			File file = new File(mContext.getCacheDir(), bitmapName);
			URL picture = new URL(
					"http://api.map.baidu.com/images/weather/day/"
							+ bitmapName);
			InputStream in = picture.openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap != null) {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality argument 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录操作
	 */
	public static HttpClientResult<String> userLogin(
			HashMap<String, String> loginForm) {

		HttpClientResult<String> userLoginResult = new HttpClientResult<String>();

		String loginUrl = "http://www.tjits.cn/login.asp";

		String refererUrl = "http://www.tjits.cn/index.asp";
		Map<String, String> headParamMap = new HashMap<String, String>();

		// 添加Referer
		headParamMap.put("Referer", refererUrl);
		HttpClientResult<String> loginCommResult = HttpClientUtil.execCommPost(
				loginUrl, headParamMap, loginForm);
		// The error message is execCommPost's generic text even on success; the payload is the
		// "true"/"false" string from handlerLoginResult.
		userLoginResult.setResultCode(loginCommResult.getResultCode());
		userLoginResult.setErrorMsg(loginCommResult.getErrorMsg());
		// 处理登陆结果
		userLoginResult.setRetObject(handlerLoginResult(loginCommResult
				.getRetObject()));

		return userLoginResult;
	}

}
