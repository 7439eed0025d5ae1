package com.ralmetia.base.core.net;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步 HTTP 请求，须在后台线程调用
 */
public class HttpClientUtil {

	public static final int CONNECT_TIMEOUT = 8000;
	public static final int READ_TIMEOUT = 8000;

	/**
	 * POST 一段 JSON，返回响应正文。
	 * HTTP 状态不是 200 时返回 {"flag":false,"code":"状态码","msg":...}，调用方按 BaseResp 解析；
	 * 连接失败、超时时抛出 IOException。
	 */
	public static String postJson(String url, String json) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			byte[] body = (json == null ? "" : json).getBytes("UTF-8");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				JSONObject error = new JSONObject();
				error.put("flag", false);
				error.put("code", String.valueOf(status));
				error.put("msg", "HTTP " + status);
				return error.toJSONString();
			}
			return read(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return bos.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
