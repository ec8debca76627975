/*
 * Stands in for the app's remote hosts on 127.0.0.1:80 (stubs/hosts maps them here), answering by
 * Host header from server-data.txt: the traffic site www.tjits.cn (login, violation count and detail
 * page, code image), the weather API api.map.baidu.com and its pictures, the auto-query page
 * weizhangchaxun.zaitianjin.net, the REST car-info server api.example and the QR image host.
 */
package com.evnoto.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
	private static final String DATA = "stubs/com/evnoto/stubserver/server-data.txt";
	private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAIAAABvFaqvAAAAH0lEQVR42mP4sMCAKohh1KBRg0YNGjVo1KBRgwbeIADBDfAu/3MXbQAAAABJRU5ErkJggg==");
	private static final List<String[]> data = new ArrayList<String[]>();
	/** Site session id => plate of the logged-in account; REST session id => REST user. */
	private static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> restSessions = new ConcurrentHashMap<String, String>();

	/**
	 * Starts the server once per JVM. The started mark and the test hooks live in system properties,
	 * so every class loader (each Robolectric sandbox has its own copy of this class) shares them.
	 */
	public static void start() throws IOException {
		// Rows load once, at the JVM's first start, so later edits to the data file go unseen
		// until a new JVM, unlike the real hosts, which answer from their own live data.
		synchronized (System.getProperties()) {
			if (System.getProperty("stubserver.started") != null)
				return;
			for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8))
				if (!line.isEmpty() && !line.startsWith("#"))
					data.add(line.split("\\|"));
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", StubServer::handle);
			server.start();
			System.setProperty("stubserver.started", "1");
		}
	}

	/** While failing, every request to the host is answered with status 500. */
	public static void setFailing(String host, boolean failing) {
		if (failing)
			System.setProperty("stubserver.fail." + host, "1");
		else
			System.clearProperty("stubserver.fail." + host);
	}

	/** The JSON bodies pushed to api.example's carinfoservice/merge, oldest first. */
	public static List<String> merged() {
		String all = System.getProperty("stubserver.merged", "");
		return all.isEmpty() ? new ArrayList<String>() : Arrays.asList(all.split("\n"));
	}

	private static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String at = host + ex.getRequestURI().getPath();
		String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
		// Every image request, code image or weather picture alike, gets the same fixed PNG, so
		// the code image never changes as a real one would.
		if (System.getProperty("stubserver.fail." + host) != null)
			send(ex, 500, null, new byte[0]);
		else if (at.equals("www.tjits.cn/Code_14.asp") || at.startsWith("api.map.baidu.com/images/weather/")
				|| at.startsWith("imgb.mumayi.com/") && at.endsWith(".png"))
			send(ex, 200, "image/png", PNG);
		else if (at.equals("www.tjits.cn/login.asp"))
			login(ex, form(body, "GB2312"));
		else if (at.equals("www.tjits.cn/wfcx/vehiclelist____aacccccccccc.asp"))
			vehicleList(ex, form(body, "GB2312"));
		else if (at.equals("weizhangchaxun.zaitianjin.net/android_3.7.php")) {
			// lei and provice come URL-encoded in GB2312 and then form-encoded again in UTF-8.
			Map<String, String> f = form(body, "UTF-8", "GB2312");
			// A plate the site cannot read gets its error page, which has no #msg.
			html(ex, !f.get("txtVehicleNo").matches("[A-Za-z0-9]+") ? "车牌号码有误"
					: "<div id=\"msg\">" + countText(f.get("provice") + f.get("txtVehicleNo")) + "</div>");
		} else if (at.equals("api.map.baidu.com/telematics/v3/weather"))
			weather(ex, form(ex.getRequestURI().getRawQuery(), "UTF-8").get("location"));
		else if (host.equals("api.example"))
			rest(ex, ex.getRequestURI().getPath(), body);
		else
			send(ex, 404, null, new byte[0]);
	}

	private static void login(HttpExchange ex, Map<String, String> f) throws IOException {
		for (String[] a : rows("account", 1, f.get("username")))
			if (a[2].equals(f.get("password"))) {
				String id = UUID.randomUUID().toString().replace("-", "");
				// Sessions stay valid until the JVM ends, while a real site's session times out
				// after idle time.
				sessions.put(id, a[3]);
				ex.getResponseHeaders().add("Set-Cookie", "ASPSESSIONIDSTUB=" + id + "; path=/");
				html(ex, "<script>alert('登录成功');location.href='wfcx/index.asp';</script>");
				return;
			}
		html(ex, "<script>alert('用户名或密码错误');history.back();</script>");
	}

	private static void vehicleList(HttpExchange ex, Map<String, String> f) throws IOException {
		String plate = f.get("provice") + f.get("txtVehicleNo");
		String registered = sessions.get(cookie(ex, "ASPSESSIONIDSTUB"));
		if (registered != null && !registered.equals(plate)) {
			html(ex, "<script>alert('您输入的车牌号与您注册的车牌号不相符，如需查询请重新注册');history.back();</script>");
			return;
		}
		StringBuilder page = new StringBuilder(countText(plate));
		page.append("<table class=\"txthigher\"><tr bgcolor=\"#D5EAFD\"><td>违法时间</td><td>违法行为</td><td>违法地点</td></tr>");
		for (String[] v : rows("violation", 1, plate)) {
			page.append("<tr><td>").append(v[2]).append("</td><td>").append(v[3]).append("</td><td>").append(v[4]);
			String[] hidden = { "HPHM", f.get("txtVehicleNo"), "HPZL", f.get("lei"), "WFSJ", v[2], "WFXW", v[3],
					"WFDZ", v[4], "WFDD", v[5], "CJJG", v[6], "qrydept", v[7] };
			for (int i = 0; i < hidden.length; i += 2)
				page.append("<input type=\"hidden\" name=\"").append(hidden[i]).append("\" value=\"").append(hidden[i + 1]).append("\">");
			page.append("</td></tr>");
		}
		html(ex, page.append("</table>").toString());
	}

	private static String countText(String plate) {
		if (rows("plate", 1, plate).isEmpty())
			return "未查询到该车辆的信息";
		return plate + " 共有违法记录<font color=red>" + rows("violation", 1, plate).size() + "</font>条";
	}

	private static void weather(HttpExchange ex, String city) throws IOException {
		String json = "{\"error\":-3,\"status\":\"No result available\"}";
		for (String[] w : rows("weather", 1, city)) {
			StringBuilder index = new StringBuilder(), days = new StringBuilder();
			for (String[] i : rows("index", 1, city))
				index.append(index.length() == 0 ? "" : ",").append(String.format("{\"title\":\"%s\",\"zs\":\"%s\"}", i[2], i[3]));
			Calendar day = Calendar.getInstance();
			String pictures = "http://api.map.baidu.com/images/weather/";
			for (String[] d : rows("day", 1, city)) {
				days.append(days.length() == 0 ? "" : ",").append(String.format("{\"date\":\"%s\",\"dayPictureUrl\":\"%s\","
						+ "\"nightPictureUrl\":\"%s\",\"weather\":\"%s\",\"wind\":\"%s\",\"temperature\":\"%s\"}",
						new SimpleDateFormat("EEE MM月dd日", Locale.CHINA).format(day.getTime()), pictures + "day/" + d[3] + ".png",
						pictures + "night/" + d[4] + ".png", d[2], d[5], d[6]));
				day.add(Calendar.DATE, 1);
			}
			json = String.format("{\"error\":0,\"status\":\"success\",\"results\":[{\"currentCity\":\"%s\",\"pm25\":\"%s\","
					+ "\"index\":[%s],\"weather_data\":[%s]}]}", city, w[2], index, days);
		}
		send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void rest(HttpExchange ex, String path, String body) throws IOException {
		Matcher login = Pattern.compile("/rest/userservice/login/([^/]+)/([^/]+)").matcher(path);
		if (login.matches())
			for (String[] r : rows("rest", 1, login.group(1)))
				if (r[2].equals(login.group(2))) {
					String id = UUID.randomUUID().toString().replace("-", "");
					restSessions.put(id, r[1]);
					ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
					send(ex, 200, "application/json; charset=utf-8", "{\"result\":\"true\"}".getBytes(StandardCharsets.UTF_8));
					return;
				}
		// The body is only echoed back and appended to the merged property for tests to read; no
		// later answer from this server reflects it.
		if (path.equals("/rest/carinfoservice/merge") && restSessions.containsKey(cookie(ex, "JSESSIONID"))) {
			synchronized (System.getProperties()) {
				String all = System.getProperty("stubserver.merged", "");
				System.setProperty("stubserver.merged", all.isEmpty() ? body : all + "\n" + body);
			}
			send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(ex, 401, null, new byte[0]);
	}

	private static List<String[]> rows(String kind, int column, String value) {
		List<String[]> found = new ArrayList<String[]>();
		for (String[] r : data)
			if (r[0].equals(kind) && r[column].equals(value))
				found.add(r);
		return found;
	}

	private static Map<String, String> form(String encoded, String... charsets) throws IOException {
		Map<String, String> f = new HashMap<String, String>();
		for (String pair : String.valueOf(encoded).split("&")) {
			String[] kv = pair.split("=", 2);
			String value = kv.length > 1 ? kv[1] : "";
			for (String charset : charsets)
				value = URLDecoder.decode(value, charset);
			f.put(kv[0], value);
		}
		return f;
	}

	private static String cookie(HttpExchange ex, String name) {
		Matcher m = Pattern.compile(name + "=([^;]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
		return m.find() ? m.group(1) : "";
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void html(HttpExchange ex, String content) throws IOException {
		send(ex, 200, "text/html; charset=gb2312", ("<html><body>" + content + "</body></html>").getBytes("GB2312"));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		if (type != null)
			ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
