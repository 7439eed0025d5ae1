/*
 * Stand-in for the app's back-end (API and file server), which is not part of this repository: a
 * small working replacement on the JDK's HttpServer and fastjson. It answers every path that
 * BizInterfaceImpl posts to, over the seed data in seed.json beside this class (rings, channels,
 * banners, hot words, videos), keeps users, login codes, collections, works and uploads for its own
 * life, and serves generated tones, placeholder images and an update package under /files/.
 * The login code it makes is printed to its log (standing in for the SMS gateway). Carrier
 * ordering is billing: those paths always answer unpaid / not subscribed.
 * Run: java com.ralmetia.stubserver.StubServer [port] (default 18765, AppConstant.LOCAL_SERVER_PORT);
 * in tests: start(0), baseUrl(), stop().
 */
package com.ralmetia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

	public static final int DEFAULT_PORT = 18765;

	/** 配置接口下发的开关，测试可改；默认关 */
	public static volatile boolean showH5Tab, showSplash, newVersion;
	/** 广告开关（show_advertis 及 google_advertis、adview_advertis 各位），默认关 */
	public static volatile boolean showAds;
	/** 计费版本且渠道配了单曲产品（列表和铃声页显示设彩铃按钮；订购仍一律未付费）；默认关 */
	public static volatile boolean charged;
	/** 未登录时配置下发的运营商：1 移动，2 联通，3 电信 */
	public static volatile int guestOperator = 1;

	private static final Object LOCK = new Object();
	private static final Random RANDOM = new Random();
	private static final Pattern TONE = Pattern.compile("/files/(ring|video)/(\\d+)\\.wav");
	private static final Pattern IMAGE = Pattern.compile("/files/img/([\\w.-]+)\\.png");
	private static final Pattern APK = Pattern.compile("/files/app/([\\w.-]+)\\.apk");

	private static HttpServer sServer;
	private static ExecutorService sPool;

	// 服务器存活期间的数据（start 时重置）
	private static JSONObject seed;
	private static final Map<String, JSONObject> rings = new LinkedHashMap<String, JSONObject>();
	private static final Map<String, JSONObject> channels = new LinkedHashMap<String, JSONObject>();
	private static final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
	private static final Map<String, String> userIdByMobile = new HashMap<String, String>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final Map<String, List<String>> collects = new HashMap<String, List<String>>();
	private static final Map<String, List<JSONObject>> works = new HashMap<String, List<JSONObject>>();
	private static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private static final List<JSONObject> advices = new ArrayList<JSONObject>();
	private static final List<JSONObject> logs = new ArrayList<JSONObject>();
	private static String stamp;
	private static int seq;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
	}

	/** 在 127.0.0.1:port 上启动（0 为任一空闲端口），返回基地址；已启动时先停止 */
	public static synchronized String start(int port) throws IOException {
		stop();
		synchronized (LOCK) {
			seed = JSON.parseObject(read(StubServer.class.getResourceAsStream("seed.json")));
			rings.clear();
			channels.clear();
			for (Object o : seed.getJSONArray("rings")) {
				rings.put(((JSONObject) o).getString("id"), (JSONObject) o);
			}
			for (Object o : seed.getJSONArray("channels")) {
				channels.put(((JSONObject) o).getString("id"), (JSONObject) o);
			}
			users.clear();
			userIdByMobile.clear();
			codes.clear();
			collects.clear();
			works.clear();
			uploads.clear();
			advices.clear();
			logs.clear();
			seq = 0;
			stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		sPool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}
		});
		server.setExecutor(sPool);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
		server.start();
		sServer = server;
		log("started at " + baseUrl());
		return baseUrl();
	}

	public static synchronized void stop() {
		if (sServer != null) {
			sServer.stop(0);
			sPool.shutdownNow();
			sServer = null;
			log("stopped");
		}
	}

	/** 监听端口，未启动时为 -1 */
	public static synchronized int port() {
		return sServer == null ? -1 : sServer.getAddress().getPort();
	}

	/** 基地址，如 http://127.0.0.1:18765（AppConstant.SERVER_URL / FILE_SERVER_URL 用它） */
	public static String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	/** 最近一次发给该号码、尚未用掉的登录验证码（短信网关的替身，供测试读取） */
	public static String loginCode(String mobile) {
		synchronized (LOCK) {
			return codes.get(mobile);
		}
	}

	/** 收到的意见反馈（/user/submit_adivce 的请求），先到先列 */
	public static List<JSONObject> advices() {
		synchronized (LOCK) {
			return new ArrayList<JSONObject>(advices);
		}
	}

	/** 该号码的用户资料（昵称、头像等）的副本，未注册时为 null */
	public static JSONObject userByMobile(String mobile) {
		synchronized (LOCK) {
			String id = userIdByMobile.get(mobile);
			return id == null ? null : user(id);
		}
	}

	/** 收到的操作日志与错误日志（/log/save、/common/save_error_log 的请求），先到先列 */
	public static List<JSONObject> savedLogs() {
		synchronized (LOCK) {
			return new ArrayList<JSONObject>(logs);
		}
	}

	/* ---------- HTTP ---------- */

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
			byte[] body = readBytes(ex.getRequestBody());
			if (path.startsWith("/files/")) {
				byte[] f = file(path);
				send(ex, f == null ? 404 : 200, StubMedia.mime(path), f == null ? new byte[0] : f);
			} else if (path.startsWith("/view/")) {
				send(ex, 200, "text/html;charset=UTF-8", page(path.substring(6)).getBytes(StandardCharsets.UTF_8));
			} else {
				JSONObject r;
				if (path.equals("/sync/upload") || path.equals("/sync/upload_mp3")) {
					r = upload(path, ex.getRequestHeaders().getFirst("Content-Type"), body, base);
				} else {
					String text = new String(body, StandardCharsets.UTF_8).trim();
					JSONObject q = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
					synchronized (LOCK) {
						r = api(path, q, base);
					}
				}
				int status = 200;
				if (r == null) {
					status = 404;
					r = fail("接口不存在：" + path);
					r.put("code", "404");
				}
				send(ex, status, "application/json;charset=UTF-8", JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			log("error: " + e);
			JSONObject r = fail("服务端错误：" + e.getMessage());
			r.put("code", "500");
			send(ex, 500, "application/json;charset=UTF-8", JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean empty = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(status, empty ? -1 : body.length);
		if (!empty) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	private static String read(InputStream in) throws IOException {
		return new String(readBytes(in), StandardCharsets.UTF_8);
	}

	private static byte[] readBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** 生成的文件：铃声音调、占位图、升级包，以及上传的文件 */
	private static byte[] file(String path) throws IOException {
		Matcher m = TONE.matcher(path);
		if (m.matches()) {
			String id = m.group(2);
			JSONObject ring = rings.get(id);
			if (ring == null && !hasVideo(id)) {
				return null;
			}
			double freq = 220 * Math.pow(2, (Integer.parseInt(id) % 24) / 12.0);
			return StubMedia.wav(freq, ring == null ? 2 : ring.getIntValue("seconds"));
		}
		if ((m = IMAGE.matcher(path)).matches()) {
			String name = m.group(1);
			if (name.startsWith("banner")) return StubMedia.png(name, 720, 320);
			if (name.startsWith("splash")) return StubMedia.png(name, 720, 1280);
			return StubMedia.png(name, name.startsWith("tab") ? 96 : 240, name.startsWith("tab") ? 96 : 240);
		}
		if ((m = APK.matcher(path)).matches()) {
			return StubMedia.apk(m.group(1));
		}
		synchronized (LOCK) {
			return uploads.get(path);
		}
	}

	private static boolean hasVideo(String id) {
		for (Object o : seed.getJSONArray("videos")) {
			if (id.equals(((JSONObject) o).getString("vrbt_id"))) {
				return true;
			}
		}
		return false;
	}

	/** /view/ 下的网页：版权、视频彩铃、H5 tab、活动 */
	private static String page(String name) {
		String title = "活动", text = "铃声活动页面。", script = "";
		if (name.equals("copyright")) {
			title = "版权声明";
			text = "本应用中的铃声与图片均为演示内容，版权归各自作者所有。";
		} else if (name.equals("vrbt")) {
			title = "视频彩铃";
			text = "当前号码未开通视频彩铃业务，暂不能设置。";
			script = VRBT_SCRIPT;
		} else if (name.equals("joke")) {
			title = "发现";
			text = "每天一点新鲜事。";
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3><p>" + text + "</p>" + script + "</body></html>";
	}

	/** 开通视频彩铃的应答：未付费 */
	public static final String VRBT_UNPAID = "视频彩铃开通未成功：当前号码未付费|我知道了";
	/**
	 * 视频彩铃 H5（移动计费页的替身），经 JsBridge 应答 MobileGeneralVrbtDialog：载入后隐藏自己；
	 * 查询时 VoLTE 与视频彩铃都未开通；开通一律未付费（提示框文字|按钮）
	 */
	static final String VRBT_SCRIPT = "<script>document.addEventListener('WebViewJavascriptBridgeReady',function(e){var b=e.bridge;"
			+ "function a(f,x,m){b.callHandler('callAndroid',{func_name:f,flag:x,msg:m&&encodeURIComponent(m)});}a('hide_page');"
			+ "b.registerHandler('callH5',function(d){var f=JSON.parse(atob(d)).func_name;"
			+ "if(f=='query_vrbt_status'){a('query_volte_status','0');a('query_vrbt_status','0');}"
			+ "else if(f=='open_vrbt'){a('open_vrbt','','" + VRBT_UNPAID + "');}});});</script>";

	private static JSONObject upload(String path, String contentType, byte[] body, String base) {
		Object[] f = StubMedia.filePart(contentType, body);
		if (f == null) {
			return fail("没有收到上传的文件");
		}
		String name = (String) f[0];
		int dot = name.lastIndexOf('.');
		String ext = dot >= 0 ? name.substring(dot).toLowerCase() : path.endsWith("mp3") ? ".mp3" : ".jpg";
		String p;
		synchronized (LOCK) {
			p = "/files/upload/" + (++seq) + ext;
			uploads.put(p, (byte[]) f[1]);
		}
		log("upload " + name + " -> " + p + " (" + ((byte[]) f[1]).length + " bytes)");
		JSONObject r = ok("上传成功");
		r.put("file_url", base + p);
		return r;
	}

	/* ---------- 接口 ---------- */

	/** 一个接口路径的应答；未知路径为 null */
	private static JSONObject api(String path, JSONObject q, String base) {
		JSONObject r = ok("成功");
		String userId = q.getString("user_id");
		switch (path) {
		case "/common/check_version":
			return ok(newVersion ? "发现新版本" : "已是最新版本");
		case "/common/check_url_version":
			r.put("version", "1");
			r.put("api_url", "");
			return r;
		case "/common/check_api_url":
			return ok("接口地址可用");
		case "/common/query_config_info":
			return config(r, users.get(userId), base);
		case "/common/save_error_log":
		case "/log/save":
			logs.add(q);
			log(path + " " + q.toJSONString());
			return r;
		case "/biz/save_vcode":
			log(path + " " + q.toJSONString());
			return r;
		case "/crbt/ring/query_home_data":
			r.put("banner_list", banners(base));
			r.put("ring_list", ringList(channels.get("201").getJSONArray("rings").subList(0, 10), base, "201"));
			r.put("channel_list", channelList(seed.getJSONArray("home_channels"), base));
			r.put("hotword_list", seed.getJSONArray("hot_words"));
			return cached(r, q);
		case "/crbt/ring/query_index_list":
			r.put("banner_list", banners(base));
			r.put("channel_list", indexItems(base));
			r.put("hotword_list", seed.getJSONArray("hot_words"));
			return cached(r, q);
		case "/crbt/ring/query_index_ring_list": {
			JSONObject c = channels.get(q.getString("id"));
			if (c == null) {
				return fail("栏目不存在");
			}
			// 换一批：末页之后回到第一页，有铃声的栏目总有一批铃声
			JSONArray all = ringList(c.getJSONArray("rings"), base, c.getString("id"));
			int pages = (all.size() + pageSize(q) - 1) / pageSize(q);
			if (pages > 0) {
				q.put("page_index", (Math.max(1, q.getIntValue("page_index")) - 1) % pages + 1);
			}
			return page(r, all, q);
		}
		case "/crbt/ring/query_random_list": {
			List<String> ids = new ArrayList<String>(rings.keySet());
			Collections.shuffle(ids, RANDOM);
			r.put("list", ringList(ids.subList(0, 10), base, null));
			return r;
		}
		case "/crbt/ring/query_info": {
			JSONObject ring = rings.get(q.getString("id"));
			if (ring == null) {
				return fail("铃声不存在或已下架");
			}
			List<String> related = new ArrayList<String>();
			for (JSONObject o : rings.values()) {
				if (o != ring && o.getString("author").equals(ring.getString("author"))) related.add(o.getString("id"));
			}
			for (String id : rings.keySet()) {
				if (!id.equals(ring.getString("id")) && !related.contains(id) && related.size() < 6) related.add(id);
			}
			r.put("item", ring(ring, base, null, 1));
			r.put("list", ringList(related, base, null));
			return r;
		}
		case "/crbt/ring/channel/query_index_list":
			return cached(r, q);
		case "/crbt/ring/channel/query_category_list": {
			JSONArray list = new JSONArray();
			for (Object o : seed.getJSONArray("categories")) {
				JSONObject cat = (JSONObject) o, c = new JSONObject(true);
				c.put("name", cat.getString("name"));
				c.put("simg_url", base + "/files/img/category_" + list.size() + ".png");
				c.put("items", channelList(cat.getJSONArray("channels"), base));
				list.add(c);
			}
			r.put("list", list);
			return cached(r, q);
		}
		case "/crbt/ring/channel/query_list": {
			int type = q.getIntValue("type");
			List<Object> ids = new ArrayList<Object>();
			for (JSONObject c : channels.values()) {
				if (type == 0 || c.getIntValue("type") == type) ids.add(c.getString("id"));
			}
			r.put("list", channelList(ids, base));
			return cached(r, q);
		}
		case "/crbt/ring/channel/query_content":
			return channelContent(r, channels.get(q.getString("id")), q, base);
		case "/user/query_recommend_list":
			return channelContent(r, channels.get(seed.getJSONObject("recommend").getString(q.getString("type"))), q, base);
		case "/crbt/search/query_hot_word_list":
			r.put("list", seed.getJSONArray("hot_words"));
			return cached(r, q);
		case "/crbt/search/query_list":
			return search(r, q, base);
		case "/crbt/search/query_suggest_list": {
			String k = lower(q.getString("keyword"));
			List<String> names = new ArrayList<String>();
			for (JSONObject o : rings.values()) {
				for (String s : Arrays.asList(o.getString("name"), o.getString("author"))) {
					if (!k.isEmpty() && lower(s).contains(k) && !names.contains(s) && names.size() < 10) names.add(s);
				}
			}
			JSONArray list = new JSONArray();
			for (String s : names) {
				list.add(new JSONObject().fluentPut("name", s));
			}
			r.put("list", list);
			return r;
		}
		case "/biz/send_login_code":
		case "/unicom/send_sms": {
			String mobile = q.getString("mobile");
			if (!isMobile(mobile)) {
				return fail("请输入正确的手机号码");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			codes.put(mobile, code);
			log("SMS gateway stand-in: login code for " + mobile + " is " + code);
			r = ok("验证码已发送");
			r.put("operator_type", operator(mobile));
			return r;
		}
		case "/user/login":
		case "/user/login_for_video": {
			String mobile = q.getString("mobile"), code = q.getString("verify_code");
			if (!isMobile(mobile)) {
				return fail("请输入正确的手机号码");
			}
			if (code == null || !code.equals(codes.get(mobile))) {
				return fail("验证码错误，请重新输入");
			}
			codes.remove(mobile);
			r = ok("登录成功");
			r.put("user", user(register(mobile)));
			return r;
		}
		case "/user/logout":
			return ok("已退出登录");
		case "/user/query_info":
			return withUser(users.containsKey(userId) ? userId : null);
		case "/user/query_info_by_mobile":
		case "/user/query_info_by_mobile_for_mobile":
			return withUser(userIdByMobile.get(q.getString("mobile")));
		case "/user/edit_nick_name":
		case "/user/edit_avatar": {
			boolean nick = path.endsWith("nick_name");
			String value = q.getString(nick ? "nick_name" : "avatar");
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			if (value == null || value.trim().isEmpty()) {
				return fail(nick ? "昵称不能为空" : "头像地址不能为空");
			}
			users.get(userId).put(nick ? "nick_name" : "avatar", value.trim());
			return ok("修改成功");
		}
		case "/biz/collect": {
			JSONObject ring = rings.get(q.getString("resource_id"));
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			if (ring == null) {
				return fail("铃声不存在或已下架");
			}
			List<String> list = collected(userId);
			list.remove(ring.getString("id"));
			boolean add = q.getIntValue("type") == 1;
			if (add) {
				list.add(0, ring.getString("id"));
			}
			r = ok(add ? "收藏成功" : "已取消收藏");
			r.put("collected_id_list", new ArrayList<String>(list));
			return r;
		}
		case "/user/query_collect_list": {
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			JSONArray all = ringList(collected(userId), base, null);
			for (Object o : all) {
				((JSONObject) o).put("collected", true);
			}
			return page(r, all, q);
		}
		case "/biz/share":
			log("share " + q.getString("type") + " " + q.getString("related_id"));
			return ok("分享成功");
		case "/user/submit_adivce": {
			if (q.getString("content") == null || q.getString("content").trim().isEmpty()) {
				return fail("请输入反馈内容");
			}
			advices.add(q);
			log("advice from " + userId + ": " + q.getString("content") + " / " + q.getString("contact"));
			return ok("感谢您的反馈");
		}
		case "/user/query_work_list": {
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			List<Object> list = new ArrayList<Object>();
			for (JSONObject w : works(userId)) {
				list.add(copy(w).fluentPut("index", String.valueOf(list.size() + 1)));
			}
			return page(r, list, q);
		}
		case "/user/save_work": {
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			if (blank(q.getString("name")) || blank(q.getString("url"))) {
				return fail("作品名称和文件不能为空");
			}
			JSONObject w = new JSONObject(true);
			w.put("id", String.valueOf(9000 + ++seq));
			w.put("name", q.getString("name"));
			w.put("author", q.getString("author"));
			w.put("description", q.getString("description"));
			w.put("play_url", q.getString("url"));
			w.put("type", 5);
			works(userId).add(0, w);
			return ok("作品已保存");
		}
		case "/user/delete_work": {
			if (!users.containsKey(userId)) {
				return fail("请先登录");
			}
			List<String> ids = Arrays.asList(String.valueOf(q.getString("ids")).split(","));
			int before = works(userId).size();
			for (JSONObject w : new ArrayList<JSONObject>(works(userId))) {
				if (ids.contains(w.getString("id"))) works(userId).remove(w);
			}
			return before == works(userId).size() ? fail("作品不存在") : ok("删除成功");
		}
		case "/biz/find_mobile":
			return fail("无法识别本机号码，请手动输入");
		case "/video/query_video_tag":
			r.put("list", seed.getJSONArray("video_tags"));
			return r;
		case "/video/query_video_list": {
			JSONArray all = new JSONArray();
			for (Object o : seed.getJSONArray("videos")) {
				JSONObject v = (JSONObject) o;
				if (v.getString("tag_id").equals(q.getString("tag_id"))) {
					JSONObject item = copy(v);
					item.put("image_url", base + "/files/img/video_" + v.getString("vrbt_id") + ".png");
					item.put("tone_url", base + "/files/video/" + v.getString("vrbt_id") + ".wav");
					all.add(item);
				}
			}
			return cached(page(r, all, q), q);
		}
		case "/biz/verify_set": {
			// 设彩铃第一步只是确认：号码未订购，下发单曲确认框（show_msg 即资费）；订购本身见 billing
			JSONObject ring = rings.get(q.getString("resource_id"));
			if (!isMobile(q.getString("mobile"))) {
				return fail("请输入正确的手机号码");
			}
			if (ring == null) {
				return fail("铃声不存在或已下架");
			}
			r = ok("请确认订购");
			r.put("user", user(register(q.getString("mobile"))));
			r.put("show_type", 3);
			r.put("show_msg", "2元/首");
			r.put("fee_info", "开通彩铃并将《" + ring.getString("name") + "》设为彩铃，信息费2元，由运营商代收");
			r.put("succeed", false);
			return r;
		}
		case "/unicom/check_verify_code": {
			// 联通订购前核对短信验证码（不是计费）；对了才进入二次确认，订购见 billing
			String mobile = q.getString("mobile"), code = q.getString("verify_code");
			if (code == null || !code.equals(codes.get(mobile))) {
				return fail("验证码错误，请重新输入").fluentPut("code", "300001");
			}
			codes.remove(mobile);
			return ok("验证码正确").fluentPut("code", "0");
		}
		case "/biz/send_sms":
		case "/biz/recommend_send_sms":
		case "/biz/send_account_sms":
		case "/biz/open_account":
		case "/biz/open_set":
		case "/biz/recommend_open_set":
		case "/biz/activity_open_set":
		case "/biz/validate":
		case "/biz/confirm":
		case "/biz/cancel":
		case "/unicom/open_account":
		case "/unicom/sub_product":
		case "/unicom/sub_product_confirm":
		case "/unicom/buy_tone":
		case "/unicom/unsub_product":
			return billing(path, q);
		default:
			return null;
		}
	}

	/** 运营商订购、彩铃设置是计费业务：一律未付费 / 未开通 */
	private static JSONObject billing(String path, JSONObject q) {
		boolean cancel = path.contains("cancel") || path.contains("unsub");
		String msg = cancel ? "当前号码未订购该业务，无需退订" : "当前号码未开通彩铃业务或未付费，订购未成功";
		log("billing " + path + " " + q.getString("mobile") + ": " + msg);
		JSONObject r = fail(msg);
		r.put("code", "000001");
		r.put("show_type", 5);
		r.put("show_msg", msg);
		r.put("toast_msg", msg);
		r.put("succeed", false);
		return r;
	}

	private static JSONObject config(JSONObject r, JSONObject user, String base) {
		r.put("url_updated", false);
		r.put("advertis_configs", "");
		r.put("max_req_duration", 5);
		r.put("product_name", "悦铃");
		r.put("product_logo", base + "/files/img/logo.png");
		r.put("product_desc", "海量铃声，随心设置");
		r.put("site_url", base + "/view/site");
		r.put("has_new_version", newVersion);
		r.put("new_version", newVersion ? "9.9.0" : "");
		r.put("version_url", base + "/files/app/update-9.9.0.apk");
		r.put("version_remark", newVersion ? "1. 新增视频铃声\n2. 修复已知问题" : "");
		r.put("enable_suggest", newVersion);
		r.put("suggest_type", 1);
		r.put("enable_check", true);
		r.put("configed_product", charged);
		r.put("sub_type", 1);
		r.put("operator_type", user == null ? guestOperator : user.getIntValue("operator_type"));
		r.put("is_charged", charged);
		r.put("show_hide_advertis", false);
		r.put("vip_fee_info", "");
		r.put("mobile_type", 1);
		r.put("auto_pay", false);
		r.put("show_set_ring", true);
		r.put("mobile_js_name", "");
		r.put("mobile_vrbt_info", "");
		r.put("mobile_co_info", "");
		r.put("show_advertis", showAds);
		r.put("google_advertis", showAds ? "1,1" : "0,0");
		r.put("adview_advertis", showAds ? "1,1,1,1,1,1,1,1,1,1" : "0,0,0,0,0,0,0,0,0,0");
		r.put("hide_advertis", "0,0,0,0,0,0,0,0,0,0");
		r.put("mobile_number", "");
		r.put("unicom_number", "");
		r.put("telecom_number", "");
		r.put("unicom_second_confirm", false);
		r.put("show_h5_tab", showH5Tab);
		r.put("tab_name", "发现");
		r.put("tab_img_url", base + "/files/img/tab_joke.png");
		r.put("tab_h5_url", base + "/view/joke");
		JSONArray images = new JSONArray();
		if (showSplash) {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
			images.add(new JSONObject(true).fluentPut("name", "夏日铃声季").fluentPut("image_url", base + "/files/img/splash_1.png")
					.fluentPut("start_time", f.format(new Date(now - day))).fluentPut("end_time", f.format(new Date(now + 30 * day)))
					.fluentPut("status", 1).fluentPut("h5_type", 1).fluentPut("h5_url", base + "/view/activity"));
		}
		r.put("start_up_images", images);
		return r;
	}

	private static JSONObject search(JSONObject r, JSONObject q, String base) {
		String k = q.getString("keyword");
		if (blank(k) && !blank(q.getString("key_id"))) {
			for (Object o : seed.getJSONArray("hot_words")) {
				if (q.getString("key_id").equals(((JSONObject) o).getString("id"))) k = ((JSONObject) o).getString("name");
			}
		}
		if (blank(k)) {
			return cached(fail("请输入搜索关键词"), q);
		}
		k = lower(k.trim());
		List<String> ids = new ArrayList<String>();
		for (JSONObject o : rings.values()) {
			if (lower(o.getString("name")).contains(k) || lower(o.getString("author")).contains(k)) ids.add(o.getString("id"));
		}
		return cached(page(r, ringList(ids, base, null), q), q);
	}

	private static JSONObject channelContent(JSONObject r, JSONObject c, JSONObject q, String base) {
		if (c == null) {
			return cached(fail("栏目不存在"), q);
		}
		r.put("item", channel(c, base));
		return cached(page(r, ringList(c.getJSONArray("rings"), base, c.getString("id")), q), q);
	}

	/* ---------- 数据 ---------- */

	private static JSONObject ring(JSONObject s, String base, String columnsId, int index) {
		String id = s.getString("id");
		JSONObject r = new JSONObject(true);
		r.put("id", id);
		r.put("name", s.getString("name"));
		r.put("author", s.getString("author"));
		r.put("description", s.getString("description"));
		r.put("play_url", base + "/files/ring/" + id + ".wav");
		r.put("duration", String.format("00:%02d", s.getIntValue("seconds")));
		r.put("hot_count", s.getString("hot"));
		r.put("index", String.valueOf(index));
		r.put("attributes", s.getString("attributes"));
		r.put("columns_id", columnsId);
		r.put("type", 1);
		r.put("sub_type", 1);
		r.put("mobile_code", "69900" + id);
		r.put("mobile_fee", "2元/首");
		r.put("mobile_vdate", "2030-12-31");
		if (Integer.parseInt(id) % 2 == 0) {
			r.put("unicom_code", "79900" + id);
			r.put("unicom_fee", "2元/首");
			r.put("unicom_vdate", "2030-12-31");
			r.put("telecom_code", "89900" + id);
			r.put("telecom_fee", "2元/首");
			r.put("telecom_vdate", "2030-12-31");
		}
		return r;
	}

	private static JSONArray ringList(List<?> ids, String base, String columnsId) {
		JSONArray list = new JSONArray();
		for (Object id : ids) {
			if (rings.containsKey(String.valueOf(id))) list.add(ring(rings.get(String.valueOf(id)), base, columnsId, list.size() + 1));
		}
		return list;
	}

	private static JSONObject channel(JSONObject c, String base) {
		String id = c.getString("id");
		return new JSONObject(true).fluentPut("id", id).fluentPut("name", c.getString("name"))
				.fluentPut("description", c.getString("description"))
				.fluentPut("simg_url", base + "/files/img/channel_" + id + ".png")
				.fluentPut("share_url", base + "/view/channel?id=" + id);
	}

	private static JSONArray channelList(List<?> ids, String base) {
		JSONArray list = new JSONArray();
		for (Object id : ids) {
			list.add(channel(channels.get(String.valueOf(id)), base));
		}
		return list;
	}

	private static JSONArray banners(String base) {
		JSONArray list = new JSONArray();
		for (Object o : seed.getJSONArray("banners")) {
			JSONObject b = copy((JSONObject) o);
			b.put("simg_url", base + "/files/img/banner_" + b.getString("id") + ".png");
			if (b.getString("h5_url") != null && b.getString("h5_url").startsWith("/")) b.put("h5_url", base + b.getString("h5_url"));
			list.add(b);
		}
		return list;
	}

	/** 新首页栏目：第 0 项是快捷入口；其余为栏目宫格（show_type 1）加一个铃声列表（show_type 2，前 5 首） */
	private static JSONArray indexItems(String base) {
		JSONArray list = new JSONArray();
		for (Object o : seed.getJSONArray("index")) {
			JSONObject s = (JSONObject) o;
			JSONArray items = new JSONArray();
			for (Object id : s.getJSONArray("tiles")) {
				items.add(channel(channels.get(String.valueOf(id)), base).fluentPut("show_type", 1));
			}
			JSONObject c = channels.get(s.getString("list"));
			if (c != null) {
				JSONArray five = ringList(c.getJSONArray("rings"), base, c.getString("id"));
				items.add(channel(c, base).fluentPut("show_type", 2)
						.fluentPut("items", new JSONArray(new ArrayList<Object>(five.subList(0, Math.min(5, five.size()))))));
			}
			// currentPager: the ring page shown with the section (换一批 asks for the next)
			list.add(new JSONObject(true).fluentPut("name", s.getString("name")).fluentPut("currentPager", 1)
					.fluentPut("simg_url", base + "/files/img/index_" + list.size() + ".png").fluentPut("items", items));
		}
		return list;
	}

	/**
	 * 带缓存的查询：客户端带来的 last_update_time 与本次数据时间相同时 has_new 为 false（客户端用它的缓存）；
	 * 失败的应答 has_new 为 true 且不带 now，客户端才会显示它的 msg
	 */
	private static JSONObject cached(JSONObject r, JSONObject q) {
		boolean ok = r.getBooleanValue("flag");
		r.put("has_new", !ok || !stamp.equals(q.getString("last_update_time")));
		if (ok) {
			r.put("now", stamp);
		}
		return r;
	}

	/** 每页条数：page_size，缺省 20 */
	private static int pageSize(JSONObject q) {
		return q.getIntValue("page_size") > 0 ? q.getIntValue("page_size") : 20;
	}

	/** 按 page_index（从 1 起）、page_size 分页 */
	private static JSONObject page(JSONObject r, List<Object> all, JSONObject q) {
		int size = pageSize(q);
		int from = Math.min(all.size(), (Math.max(1, q.getIntValue("page_index")) - 1) * size);
		int to = Math.min(all.size(), from + size);
		r.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
		r.put("record_count", all.size());
		r.put("has_more", to < all.size());
		return r;
	}

	private static String register(String mobile) {
		String id = userIdByMobile.get(mobile);
		if (id == null) {
			id = String.valueOf(100001 + users.size());
			JSONObject u = new JSONObject(true);
			u.put("id", id);
			u.put("mobile", mobile);
			u.put("nick_name", "铃友" + mobile.substring(7));
			u.put("avatar", "");
			u.put("operator_type", operator(mobile));
			u.put("vip_user", false);
			u.put("vip_fee", "");
			u.put("fee_info", "5元/月");
			u.put("channel_configed_product", false);
			u.put("channel_sub_type", 1);
			u.put("need_verify_code", true);
			u.put("show_confirm", false);
			u.put("show_recommend", false);
			users.put(id, u);
			userIdByMobile.put(mobile, id);
			log("new user " + id + " for " + mobile);
		}
		return id;
	}

	private static JSONObject user(String id) {
		JSONObject u = copy(users.get(id));
		u.put("collected_id_list", new ArrayList<String>(collected(id)));
		u.put("channel_configed_product", charged);
		return u;
	}

	private static JSONObject withUser(String id) {
		if (id == null) {
			return fail("用户不存在，请先登录");
		}
		JSONObject r = ok("成功");
		r.put("user", user(id));
		return r;
	}

	private static List<String> collected(String userId) {
		if (!collects.containsKey(userId)) collects.put(userId, new ArrayList<String>());
		return collects.get(userId);
	}

	private static List<JSONObject> works(String userId) {
		if (!works.containsKey(userId)) works.put(userId, new ArrayList<JSONObject>());
		return works.get(userId);
	}

	/** 号段判断运营商：1 移动，2 联通，3 电信 */
	private static int operator(String mobile) {
		String p = mobile.substring(0, 3);
		if ("130 131 132 145 155 156 166 175 176 185 186".contains(p)) return 2;
		if ("133 149 153 173 177 180 181 189 190 191 193 199".contains(p)) return 3;
		return 1;
	}

	private static boolean isMobile(String s) {
		return s != null && s.matches("1\\d{10}");
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String lower(String s) {
		return s == null ? "" : s.toLowerCase();
	}

	private static JSONObject copy(JSONObject o) {
		return new JSONObject(new LinkedHashMap<String, Object>(o));
	}

	private static JSONObject ok(String msg) {
		return new JSONObject(true).fluentPut("flag", true).fluentPut("msg", msg);
	}

	private static JSONObject fail(String msg) {
		return new JSONObject(true).fluentPut("flag", false).fluentPut("msg", msg);
	}

	private static void log(String msg) {
		System.out.println("[stub-server] " + msg);
	}
}
