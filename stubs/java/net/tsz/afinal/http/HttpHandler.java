// Stand-in for afinal's FinalHttp (an HTTP library, not served), a small working replacement: one running
// request. It runs on OkHttp's threads and calls the AjaxCallBack on the main thread: onStart, onLoading
// (downloads), then onSuccess (the File, or the response text) or onFailure. After stop() no callback comes.
package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpHandler<T> {
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private final Call mCall;
	private final File mTarget;
	private final AjaxCallBack<T> mCallBack;
	private volatile boolean mStopped;

	/** @param target the file to download to, or null to answer with the response text */
	public HttpHandler(Call call, File target, AjaxCallBack<T> callBack) {
		mCall = call;
		mTarget = target;
		mCallBack = callBack;
	}

	/** Starts the request in the background. */
	public HttpHandler<T> start() {
		deliver(new Runnable() {
			@Override
			public void run() {
				mCallBack.onStart();
			}
		});
		mCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				failure(e, 0, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful()) {
						failure(new IOException("HTTP " + response.code()), response.code(), response.message());
					} else if (mTarget == null) {
						success(response.body().string());
					} else {
						save(response.body());
						success(mTarget);
					}
				} catch (IOException e) {
					failure(e, 0, e.getMessage());
				} finally {
					response.close();
				}
			}
		});
		return this;
	}

	/** Cancels the request; its callbacks stop. */
	public void stop() {
		mStopped = true;
		mCall.cancel();
	}

	private void save(ResponseBody body) throws IOException {
		final long count = body.contentLength();
		File dir = mTarget.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		InputStream in = body.byteStream();
		OutputStream out = new FileOutputStream(mTarget);
		try {
			byte[] buffer = new byte[8192];
			long current = 0, last = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				long now = SystemClock.uptimeMillis();
				if (mCallBack.isProgress() && now - last >= mCallBack.getRate()) {
					last = now;
					loading(count, current);
				}
			}
			if (mCallBack.isProgress()) {
				loading(count, current);
			}
		} finally {
			out.close();
		}
	}

	private void loading(final long count, final long current) {
		deliver(new Runnable() {
			@Override
			public void run() {
				mCallBack.onLoading(count, current);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void success(final Object result) {
		deliver(new Runnable() {
			@Override
			public void run() {
				mCallBack.onSuccess((T) result);
			}
		});
	}

	private void failure(final Throwable t, final int errorNo, final String msg) {
		deliver(new Runnable() {
			@Override
			public void run() {
				mCallBack.onFailure(t, errorNo, msg);
			}
		});
	}

	private void deliver(final Runnable task) {
		if (mCallBack == null || mStopped) {
			return;
		}
		mMain.post(new Runnable() {
			@Override
			public void run() {
				if (!mStopped) {
					task.run();
				}
			}
		});
	}
}
