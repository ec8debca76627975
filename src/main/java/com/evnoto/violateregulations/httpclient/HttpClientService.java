/*
 * Wraps one static Apache HttpClient with a pooled, thread-safe connection manager. The client is
 * built lazily the first time any instance is constructed, and every instance then shares it and
 * its cookie store. doGetSim and doPostSim run a request and keep the response in a per-instance
 * field, which dealHeader prints, so dealHeader must come after one of them. dealCookies copies
 * the shared store's cookies into this instance, and getCookies returns them, so getCookies gives
 * null until dealCookies has run. clearCookies empties the store for every instance at once.
 */
package com.evnoto.violateregulations.httpclient;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientService {

	/** 最大连接数  */    
	private static final int DEFAULT_MAX_CONNECTIONS = 30;    
	/** 默認連接數  */   
	private static final int DEFAULT_HOST_CONNECTIONS = 10;  
	/** socket超时 */   
	private static final int DEFAULT_SOCKET_TIMEOUT = 60 * 1000;  
	/** socket缓存大小 */   
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;  
	/***********Http请求头***************** */
	public static final String RSHEADER_ACCENC_KEY = "Accept-Encoding";
	/**
	 * Nothing in this class reads these header constants; headers reach a request only through the
	 * maps passed to iniHttpGetHeader or iniHttpPostHeader.
	 */
	public static final String RSHEADER_ACCLENC_VALUE = "gzip,deflate,sdch";
	public static final String RSHEADER_ACCLANG_KEY = "Accept-Language";
	public static final String RSHEADER_ACCLANG_VALUE = "zh-CN,zh;q=0.8";
	public static final String RSHEADER_ACC_KEY = "Accept";
	public static final String RSHEADER_ACC_VALUE_JSON = "application/json, text/javascript, */*";
	public static final String RSHEADER_ACC_VALUE_HTML = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";
	public static final String RSHEADER_ACC_VALUE_IMG = "image/webp,*/*;q=0.8";
	public static final String RSHEADER_CACONT_KEY = "Cache-Control";
	public static final String RSHEADER_CACONT_VALUE = "no-cache";
	public static final String RSHEADER_CONN_KEY = "Connection";
	public static final String RSHEADER_CONN_VALUE = "keep-alive";
	public static final String RSHEADER_PRAGMA_KEY = "Pragma";
	public static final String RSHEADER_PRAGMA_VALUE = "no-cache";
	public static final String RSHEADER_HOST_KEY = "Host";
	public static final String RSHEADER_HOST_VALUE = "www.tjmuchctims.org";
	public static final String RSHEADER_USERAGENT_KEY = "User-Agent";
	public static final String RSHEADER_USERAGENT_VALUE = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.57 Safari/537.36";
	public static final String RSHEADER_CONTYPE_KEY = "Content-Type";
	public static final String RSHEADER_CONTYPE_VALUE = "image/jpeg;charset=UTF-8";
	public static final String RSHEADER_XML_KEY = "X-Requested-With";
	public static final String RSHEADER_XML_VALUE = "XMLHttpRequest";
	/**
	 * Referer has no paired value constant here, so the caller supplies the value in its header
	 * map.
	 */
	public static final String RSHEADER_RF_KEY = "Referer";
	/***********************************/
	
	HttpResponse httpResponse = null;
	/**
	 * Static, so every instance and thread shares this one client, including its connection pool
	 * and cookie store.
	 */
	private static HttpClient httpClient = null;
	
	/**
	 * Per-instance field that stays null until dealCookies fills it.
	 */
	List<Cookie> cookies = null;
	
	/**
	 * 初始化HttpClient
	 */
	public HttpClientService(){
		// Only the first construction builds the client; later constructors get the same object
		// back.
		httpClient = getHttpClient();
	}
	
	/**
	 * 创建HttpClient连接池
	 */
	private static synchronized HttpClient getHttpClient(){
		// Synchronized static method, so concurrent first constructions cannot build two clients.
		if(null == httpClient){
			HttpParams httpParams = new BasicHttpParams();
			// Waits up to 1000 ms for a free pooled connection. With all 10 connections to one
			// route busy, an 11th request to that route fails after that second instead of
			// blocking.
			ConnManagerParams.setTimeout(httpParams, 1000); 
			HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);//连接超时
			HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);//读取超时
			// Ten connections per route and thirty in total, so three hosts can each use ten
			// before the total cap is reached.
			ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(DEFAULT_HOST_CONNECTIONS));
			ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_CONNECTIONS);  
			// With expect-continue on, a POST with a body first sends Expect: 100-continue and
			// waits for the server's go-ahead.
			HttpProtocolParams.setUseExpectContinue(httpParams, true);  
			HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);  
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);  
			HttpProtocolParams.setContentCharset(httpParams,"UTF-8");
			// Redirects are off, so a 3xx response is returned to the caller as it is, and the
			// caller must follow Location itself.
			HttpClientParams.setRedirecting(httpParams, false);//禁止自动重定向  
			// This is only the default User-Agent, and a User-Agent header set on the request
			// through the ini methods takes precedence.
			HttpProtocolParams.setUserAgent(httpParams,"Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");  
	        HttpConnectionParams.setTcpNoDelay(httpParams, true);  
	        HttpConnectionParams.setSocketBufferSize(httpParams, DEFAULT_SOCKET_BUFFER_SIZE);  
	          
			// Maps http to port 80 over plain sockets and https to port 443 using the default SSL
			// socket factory.
			SchemeRegistry schemeRegistry = new SchemeRegistry(); 
	        schemeRegistry.register(new Scheme( "http",PlainSocketFactory.getSocketFactory(), 80));
	        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

	        // The thread-safe manager lets several threads call execute on the shared client at
	        // once.
	        ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);  
			httpClient = new DefaultHttpClient(connectionManager,httpParams);
		}
		return httpClient;
	}
	public void clearCookies(){
		// The cast holds because getHttpClient only creates a DefaultHttpClient. The field is null
		// if no instance was ever constructed.
		DefaultHttpClient shareHttpClient = (DefaultHttpClient)httpClient;
		CookieStore cookieStore = shareHttpClient.getCookieStore();
		cookieStore.clear();
	}
	public void dealCookies(){
		DefaultHttpClient shareHttpClient = (DefaultHttpClient)httpClient;
		CookieStore cookieStore = shareHttpClient.getCookieStore();
		// The result is also what getCookies returns; apart from that, it is only printed to
		// standard output.
		cookies = cookieStore.getCookies();
		if (cookies.isEmpty()) {
			System.out.println(" cookies is None");
		} else {
			System.out.println("*****Cookies*****");
			for (int i = 0; i < cookies.size(); i++) {
				System.out.println("- " + cookies.get(i).toString());
			}
			System.out.println("*****Cookies*****");
		}
	}
	public void dealHeader(){
		System.out.println("*****HEAD*****");
        // Uses the response from this instance's last doGetSim or doPostSim; before either has run
        // it is null and this line throws.
        HeaderIterator headerIterator = httpResponse.headerIterator();  
        while ( headerIterator.hasNext()) {  
        	System.out.println(headerIterator.next());  
        }  
		System.out.println("*****HEAD*****");
	}
	
	public HttpResponse doGetSim(HttpGet httpGet) throws ClientProtocolException, IOException{
		// The response entity is not consumed here, so the caller must consume it to free the
		// pooled connection. Otherwise ten unconsumed responses to one host exhaust that route,
		// and the next request times out after 1 s.
		httpResponse = httpClient.execute(httpGet);
		return httpResponse;
	}
	public HttpResponse doPostSim(HttpPost httpPost) throws ClientProtocolException, IOException{
		// Overwrites the response kept from any earlier call on this instance, which dealHeader
		// then prints.
		httpResponse = httpClient.execute(httpPost);
		return httpResponse;
	}
	public List<Cookie> getCookies() {
		return cookies;
	}
	/**
	 * setHeader replaces any existing header with the same name, so map entries override headers
	 * already on the request. A null map throws.
	 */
	public void iniHttpGetHeader(HttpGet httpget,Map<String,String> header){
		Iterator<String> iterator = header.keySet().iterator();
        while (iterator.hasNext()) {  
        	String key = iterator.next();
        	httpget.setHeader(key, header.get(key));
        }  
	}
	/**
	 * Same logic as iniHttpGetHeader, applied to a POST request.
	 */
	public void iniHttpPostHeader(HttpPost httppost,Map<String,String> header){
		Iterator<String> iterator = header.keySet().iterator();
        while (iterator.hasNext()) {  
        	String key = iterator.next();
        	httppost.setHeader(key, header.get(key));
        }  
	}
	
}
