package com.ralmetia.client.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 后台下载服务：绑定后 addCallback 再 start，把 AppConstant.DOWNLOAD_URL 下载到本地文件，
 * 通知栏显示进度；apk 下载完成后打开安装界面。
 */
public class DownloadWcsApkService extends Service {

	private static final String TAG = DownloadWcsApkService.class.getSimpleName();
	private static final String CHANNEL_ID = "download";
	private static final int NOTIFY_ID = 2;

	private final DownloadBinder mBinder = new DownloadBinder();
	private final List<ICallbackResult> mCallbacks = new ArrayList<ICallbackResult>();
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private NotificationManager mNotificationManager;
	private volatile boolean mDownloading;

	public class DownloadBinder extends Binder {

		/** 添加界面返回监听，同一监听只加一次 */
		public void addCallback(ICallbackResult callback) {
			if (callback != null && !mCallbacks.contains(callback)) {
				mCallbacks.add(callback);
			}
		}

		/** 开始下载当前的 AppConstant.DOWNLOAD_URL；已在下载时忽略 */
		public void start() {
			download(AppConstant.DOWNLOAD_URL);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
		}
	}

	private void download(final String url) {
		if (mDownloading || StringUtil.isBlank(url)) {
			return;
		}
		mDownloading = true;
		// 以启动方式保持服务，解绑后下载也不中断，完成后 stopSelf
		startService(new Intent(this, DownloadWcsApkService.class));
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				File file = null;
				try {
					file = fetch(url);
				} catch (Exception ex) {
					LogUtil.error(TAG, "下载出错: " + url, ex);
				}
				finish(file);
			}
		});
	}

	/** 下载到文件并更新进度，返回下载好的文件 */
	private File fetch(String url) throws Exception {
		String name = Uri.parse(url).getLastPathSegment();
		if (StringUtil.isBlank(name)) {
			name = "download.apk";
		}
		File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = getFilesDir();
		}
		dir.mkdirs();
		File file = new File(dir, name);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("HTTP " + conn.getResponseCode());
			}
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				long done = 0;
				int lastPercent = -1;
				int n;
				notifyProgress(name, 0, total <= 0);
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					done += n;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent >= lastPercent + 5) {
						lastPercent = percent;
						notifyProgress(name, percent, total <= 0);
					}
				}
				// 连接中途断开时流会提前结束：不完整的安装包算下载失败
				if (total > 0 && done < total) {
					throw new IOException("下载不完整: " + done + "/" + total);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
		return file;
	}

	private void notifyProgress(String name, int percent, boolean indeterminate) {
		Notification.Builder builder = newBuilder().setContentTitle("正在下载 " + name)
				.setContentText(indeterminate ? "" : percent + "%").setProgress(100, percent, indeterminate).setOngoing(true);
		mNotificationManager.notify(NOTIFY_ID, builder.build());
	}

	private void finish(final File file) {
		Notification.Builder builder = newBuilder().setAutoCancel(true);
		Intent install = null;
		if (file == null) {
			builder.setContentTitle("下载失败");
		} else {
			builder.setContentTitle("下载完成").setContentText(file.getName());
			if (file.getName().toLowerCase().endsWith(".apk")) {
				install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(ApkFileProvider.uriFor(this, file), "application/vnd.android.package-archive");
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				builder.setContentIntent(PendingIntent.getActivity(this, 0, install,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		mNotificationManager.notify(NOTIFY_ID, builder.build());
		final Intent installIntent = install;
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				mDownloading = false;
				for (ICallbackResult callback : new ArrayList<ICallbackResult>(mCallbacks)) {
					callback.onBackResult(file == null ? "fail" : "finish");
				}
				if (installIntent != null) {
					try {
						startActivity(installIntent);
					} catch (Exception ex) {
						LogUtil.error(TAG, "打开安装界面出错", ex);
					}
				}
				stopSelf();
			}
		});
	}

	@SuppressWarnings("deprecation")
	private Notification.Builder newBuilder() {
		Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
		return builder.setSmallIcon(R.drawable.icon).setWhen(System.currentTimeMillis());
	}
}
