/*
 * Sends JSON requests to a REST backend through one shared static DefaultHttpClient and returns
 * the response body as a string. Each public call builds a URL under RootUrl and delegates to
 * sendRequest. When asked to, sendRequest first runs dealCookies, so an empty cookie store
 * triggers login with the stored credentials. Because the client and its cookie store are static,
 * the session cookie from one call is reused by every later call. Network and HTTP failures are
 * printed rather than thrown, and the caller receives null.
 */
package com.evnoto.violateregulations.rest;

import com.evnoto.violateregulations.db.entity.CarInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class RestUtil {

    // RootURL
    private final static String RootUrl = "http://api.example";
    // 用户名称
    private final static String USERNAME = "YOUR_USERNAME";
    // 密码
    private final static String PASSWORD = "YOUR_PASSWORD";

    // 本地编码
    private static final String DEFAULT_LOCAL_ENCODE = "UTF-8";
    // 远程编码
    private static final String DEFAULT_REMOTE_ENCODE = "UTF-8";

    private static final int HTTP_200 = HttpStatus.SC_OK;

    // 创建HttpClient对象
    private static DefaultHttpClient httpClient = new DefaultHttpClient();

    static{
        // The 5000 ms read timeout and 3000 ms connect timeout cover every request, since all
        // requests use this one client. A stalled server makes execute throw, and sendRequest
        // turns that into null.
        httpClient.getParams().setParameter(
                CoreConnectionPNames.SO_TIMEOUT, 5000);
        httpClient.getParams().setParameter(
                CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
    }

    /***
     * 创建数据产品
     *
     * @param paras
     * @return
     */
    public static String createProduct(Map<String, String> paras) {
        // The paras map is sent as a flat JSON object in the POST body, after the session check.
        String urlPath = RootUrl + "/rest/productservice/product";
        return sendRequest(HttpRequestMethod.HttpPost, urlPath, paras, true);
    }

    /***
     * Session处理，如果登录得Cookies不存在，即返回接口登陆，否则进行下一步。
     *
     */
    public static void dealCookies() {
        // 判断是否需要重新获取cookie
        if (httpClient.getCookieStore().getCookies().isEmpty()) {
            //重新获取cookie
            RestUtil.login(RestUtil.USERNAME, RestUtil.PASSWORD);
        }
    }

    /***
     * 获取产品列表
     * @return
     */
    public static String getProducts() {
        HashMap<String, String> params = new HashMap<String, String>();
        String urlPath =RootUrl + "/rest/productservice/product/1";
        // Passes null parameters because HttpGet is not an HttpEntityEnclosingRequest. A non-null
        // map would make the cast in sendRequest throw, and the catch there would return null.
        return sendRequest(HttpRequestMethod.HttpGet, urlPath, null, true);
    }

    /***
     * 函数功能描述：参数格式转换，将<key, value>转换为NameValuePair，为电子表单准备
     *
     * @param sParaTemp
     *            请求参数集合
     * @return 电子表单的值
     *
     */
    static List<NameValuePair> keyValueToValuePairList(Map<String, String> sParaTemp) {
        // 生成电子表单要提交的参数值
        List<NameValuePair> paras = new ArrayList<NameValuePair>();
        // Pairs follow the map's own iteration order, so a HashMap gives no fixed order. An empty
        // map yields an empty list.
        for (Map.Entry<String, String> entry : sParaTemp.entrySet()) {
            String name = entry.getKey();
            String val = entry.getValue();
            paras.add(new BasicNameValuePair(name, val));
        }
        return paras;
    }

    /***
     *
     * 登陆，返回JsonRsult
     *
     * @param username
     * @param password
     * @return
     */
    public static String login(String username, String password) {
        // The credentials form the last two path segments, and the POST carries no body.
        String urlPath = RootUrl+"/rest/userservice/login/" + username + "/" + password;
        // validateSession must stay false here. With true, sendRequest would call dealCookies,
        // which calls login again while the cookie store is still empty, recursing.
        return sendRequest(HttpRequestMethod.HttpPost, urlPath, null, false);
    }

    /***
     * 发送车牌信息
     *
     * @param carInfo
     * @return
     */
    public static String pushCarInfo(CarInfo carInfo) {
        // The result stays "" only if sendRequest throws past its own try block. A failed request
        // inside sendRequest returns null, and that null is passed back unchanged.
        String result = "";

        // 要发送的数据
        Map<String, String> paras = new HashMap<String, String>();
        // These keys, spelled as written, become the JSON field names sent to the merge endpoint.
        // carInfo must be non-null.
        paras.put("deviceId", carInfo.getDeviceId());
        paras.put("brandName", carInfo.getBrandName());
        paras.put("autoType", carInfo.getAutoType());
        paras.put("provice", carInfo.getProvice());
        paras.put("vehicleNo", carInfo.getVehicleNo());
        paras.put("userName", carInfo.getUsername());
        paras.put("passWord", carInfo.getPassword());
        paras.put("violateNum", carInfo.getViolateNum());
        paras.put("remarks", carInfo.getRemarks());
        paras.put("queryDate", carInfo.getQueryDate());
        paras.put("autoQueryFlag", carInfo.getAutoQueryFlag());
        paras.put("autoLimitFlag", carInfo.getAutoLimitFlag());

        // 发送Post请求
        String urlPath = RootUrl + "/rest/carinfoservice/merge";

        try {
            result = sendRequest(HttpRequestMethod.HttpPost, urlPath, paras, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 发送请求
     *
     * @param httpRequestMethod
     * @param urlPath
     * @param paras
     * @param validateSession
     * @return
     */
    public static String sendRequest(HttpRequestMethod httpRequestMethod,
                                     String urlPath, Map<String, String> paras, boolean validateSession) {

        // Stays null for any status other than 200 and for any exception inside the try block.
        String result = null;
        // 验证Sesson管理
        if (validateSession) {
            // Runs before the request is built, so a needed login stores its cookie in the shared
            // client before this request executes with it.
            dealCookies();
        }

        // The JSON Content-Type header is added even when no body follows, as with GET and login.
        HttpUriRequest httpRequest = null;
        // 1.创建httpRequest
        httpRequest = httpRequestMethod.createRequest(urlPath);
        // 2.设置请求头部
        httpRequest.addHeader("Content-Type", "application/json");
        try {
            if (paras != null) {
                // The map becomes a flat JSON object, for example deviceId=7 becomes
                // {"deviceId":"7"}, encoded as UTF-8. The cast below only succeeds for POST and
                // PUT requests.
                JSONObject jo = new JSONObject(paras);
                StringEntity entity = new StringEntity(jo.toString(), "utf-8");// 将json字符串放到实体对象中
                // 执行报文
                ((HttpEntityEnclosingRequest) httpRequest).setEntity(entity);
            }
            // Executes synchronously on the caller's thread. Cookies set by the response stay in
            // the shared store for later calls.
            HttpResponse httpResponse = httpClient.execute(httpRequest);

            // Equality is exact, so a 201 or 204 reply takes the failure branch and returns null.
            if (httpResponse.getStatusLine().getStatusCode() == HTTP_200) {
                result = EntityUtils.toString(httpResponse.getEntity(),
                        DEFAULT_REMOTE_ENCODE);
                System.out.println("succ reuslt=" + result);
            } else {
                System.out.println("fail StatusCode()="
                        + httpResponse.getStatusLine().getStatusCode());
                // Reading or consuming the entity releases the client's connection before the next
                // request reuses it.
                EntityUtils.consume(httpResponse.getEntity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;

    }

}
