// Stand-in for Fresco's SimpleDraweeView (an image library, not served), a small working replacement:
// an ImageView that shows the image of the URI set on it. file:// (or a bare path) and http(s):// images
// are decoded on background threads (http ones kept on disk in cacheDir/image_cache, which ClearCacheActivity empties), scaled down to at most
// 1024 px a side, kept in a memory cache and shown on the main thread if the view still wants that URI.
// res:///<id> shows a resource at once; null clears the view.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.facebook.imagepipeline.core.PriorityThreadFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView {
	private static final String TAG = "SimpleDraweeView";
	private static final int MAX_SIDE = 1024;
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3,
			new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND));
	private static final LruCache<String, Bitmap> MEMORY =
			new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32 << 20)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};

	private Uri mUri;

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageURI(String uriString) {
		setImageURI(uriString == null ? null : Uri.parse(uriString));
	}

	@Override
	public void setImageURI(final Uri uri) {
		mUri = uri;
		if (uri == null) {
			setImageDrawable(null);
			return;
		}
		if ("res".equals(uri.getScheme())) {
			setImageResource(Integer.parseInt(uri.getLastPathSegment()));
			return;
		}
		final String key = uri.toString();
		Bitmap cached = MEMORY.get(key);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		setImageDrawable(null);
		final File cacheDir = new File(getContext().getCacheDir(), "image_cache");
		final Handler main = new Handler(Looper.getMainLooper());
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = decode(uri, cacheDir);
				} catch (Exception e) {
					Log.w(TAG, "load " + key + ": " + e);
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							MEMORY.put(key, result);
							if (uri.equals(mUri)) {
								setImageBitmap(result);
							}
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(Uri uri, File cacheDir) throws Exception {
		String scheme = uri.getScheme();
		File file;
		if ("http".equals(scheme) || "https".equals(scheme)) {
			file = new File(cacheDir, md5(uri.toString()));
			if (!file.exists()) {
				download(uri.toString(), file);
			}
		} else {
			file = new File(uri.getPath());
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeFile(file, options);
		int sample = 1;
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return decodeFile(file, options);
	}

	/** Decodes through a buffered stream (a plain FileInputStream would go by file descriptor). */
	private static Bitmap decodeFile(File file, BitmapFactory.Options options) throws IOException {
		if (!file.isFile()) {
			return null;
		}
		InputStream in = new BufferedInputStream(new FileInputStream(file));
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	private static void download(String url, File file) throws Exception {
		file.getParentFile().mkdirs();
		File part = new File(file.getPath() + ".part");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		if (!part.renameTo(file)) {
			throw new IOException("cannot keep " + file);
		}
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
