package com.ralmetia.base.core.player;

import com.ralmetia.base.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 音频请求监控：记录每个请求是命中磁盘缓存还是走了网络，以及耗时。
 */
public class CacheMonitorInterceptor implements Interceptor {

	private static final String TAG = CacheMonitorInterceptor.class.getSimpleName();

	@Override
	public Response intercept(Chain chain) throws IOException {
		long start = System.currentTimeMillis();
		Response response = chain.proceed(chain.request());
		boolean hit = response.networkResponse() == null && response.cacheResponse() != null;
		LogUtil.debug(TAG, (hit ? "缓存命中 " : "网络请求 ") + response.code() + " " + chain.request().url()
				+ " " + (System.currentTimeMillis() - start) + "ms");
		return response;
	}
}
