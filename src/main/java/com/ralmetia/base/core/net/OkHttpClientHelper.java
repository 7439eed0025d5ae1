package com.ralmetia.base.core.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 共用的 OkHttpClient，用于同步下载
 */
public class OkHttpClientHelper {

	private static final OkHttpClientHelper INSTANCE = new OkHttpClientHelper();
	private OkHttpClient mClient;

	public static OkHttpClientHelper getInstance() {
		return INSTANCE;
	}

	public synchronized void init() {
		if (mClient == null) {
			mClient = new OkHttpClient.Builder()
					.connectTimeout(HttpClientUtil.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
					.readTimeout(HttpClientUtil.READ_TIMEOUT, TimeUnit.MILLISECONDS)
					.build();
		}
	}

	/**
	 * 同步 GET，带上给定的请求头；调用方负责读取并关闭响应
	 */
	public Response download(String url, Map<String, String> headers) throws IOException {
		init();
		Request.Builder builder = new Request.Builder().url(url);
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				builder.header(e.getKey(), e.getValue());
			}
		}
		return mClient.newCall(builder.build()).execute();
	}
}
