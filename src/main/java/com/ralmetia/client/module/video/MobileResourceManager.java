/*
 * Serves bundled web assets as streams and downloads one resource at a time in the background.
 * init must run first, because it sets the cache directory and the context that the stream getters
 * use. download clears the previous result, then a two-thread pool fetches the URL with up to 20
 * attempts. getBytes and getHeaders return null until an attempt succeeds. The worker thread
 * writes these results and the caller reads them from its own thread.
 */
package com.ralmetia.client.module.video;

import android.content.Context;
import android.os.Process;

import com.facebook.imagepipeline.core.PriorityThreadFactory;
import com.ralmetia.base.core.net.OkHttpClientHelper;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.domain.entity.JsFile;
import com.ralmetia.client.util.BizUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Response;

/**
 * 移动版-资源管理器
 */
public class MobileResourceManager {
	/**
	 * Formatting a file name with this template gives its path under web/ in the assets, for
	 * example "app.js" becomes "web/app.js".
	 */
	private static String ASSETS_TMPL = "web/%s";

	/**
	 * Static, and set only by init.
	 */
	private static String CACHE_DIR;
	
	private String TAG = MobileResourceManager.class.getSimpleName();

	private byte[] mBytes;

	private Map<String, String> mHeaders;

	private Context mContext;

	// ///////////////////////////单例类 开始/////////////////////////////////////
	private static class MobileResourceManagerHolder {
		private static MobileResourceManager INSTANCE = new MobileResourceManager();
	}

	public static MobileResourceManager getInstance() {
		return MobileResourceManagerHolder.INSTANCE;
	}

	// ///////////////////////////单例类 结束/////////////////////////////////////

	public void init(Context context) {
		CACHE_DIR = BizUtil.getWebViewCacheDir();
		this.mContext = context;
	}

	/**
	 * A cached file is looked up as name_version inside CACHE_DIR when a JsFile entry is present.
	 * If no cached stream was opened, the bundled asset is used, and a missing asset throws
	 * IOException.
	 */
	public InputStream getJsStream(String js_file) throws IOException {
		JsFile cache = null;
		InputStream stream = null;

		if (cache != null) {
			File target = new File(CACHE_DIR + File.separator + js_file + "_"
					+ cache.getVersion());

			if (target.exists()) {
				stream = new FileInputStream(target);

				LogUtil.info(TAG, "read stream from cache file: "
						+ target.getName());
			}
		}

		if (stream == null) {
			String url = String.format(ASSETS_TMPL, js_file);
			stream = mContext.getAssets().open(url);
		}

		return stream;
	}

	/**
	 * Opens the asset path exactly as given, with no web/ prefix.
	 */
	public InputStream getStream(String file_name) throws IOException {
		return mContext.getAssets().open(file_name);
	}

	public void download(final String url, final Map<String, String> headers) {
		// Clearing first means the caller cannot read the previous download's bytes or headers
		// while this one is running.
		this.restValues();

		ThreadFactory backgroundPriorityThreadFactory = new PriorityThreadFactory(
				Process.THREAD_PRIORITY_MORE_FAVORABLE);

		// The pool is created lazily under a lock, so concurrent first calls still create only one
		// executor.
		synchronized (this) {
			if (mBackgroundExecutor == null) {
				mBackgroundExecutor = Executors.newFixedThreadPool(2,
						backgroundPriorityThreadFactory);
			}
		}

		mBackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				int i = 0;
				boolean needRetry = true;
				// Makes at most 20 attempts. The bytes are stored before the headers, and if every
				// attempt fails both stay null.
				while (needRetry && i < 20) {
					try {
						Response response = OkHttpClientHelper.getInstance()
								.download(
										url, headers);
						mBytes = response.body().bytes();
						needRetry = false;
						mHeaders = convertHeaders(response.headers()
								.toMultimap());
					} catch (Exception ex) {
						LogUtil.info(TAG, "重试一次，已重试：" + i);
						i++;
					}
				}
			}
		});
	}

	private Executor mBackgroundExecutor;

	/**
	 * Joins every value list with commas; for example, a header with values "a" and "b" becomes
	 * "a,b".
	 */
	private Map<String, String> convertHeaders(Map<String, List<String>> map) {
		Map<String, String> result = new HashMap<String, String>();

		for (Map.Entry<String, List<String>> item : map.entrySet()) {
			List<String> list = new ArrayList<String>();
			for (String s : item.getValue()) {
				list.add(s);
			}
			String value = StringUtil.join(list, ",");
			result.put(item.getKey(), value);
		}
		return result;
	}

	public void restValues() {
		mBytes = null;
		mHeaders = null;
	}

	public byte[] getBytes() {
		return mBytes;
	}

	public Map<String, String> getHeaders() {
		return mHeaders;
	}
}
