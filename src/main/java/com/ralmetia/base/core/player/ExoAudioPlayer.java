package com.ralmetia.base.core.player;

import android.os.Handler;
import android.os.Looper;
import android.media.MediaPlayer;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.GlobalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 试听播放器（单例）：网络音频经 OkHttpClient 下载（命中其磁盘缓存时不走网络）到临时文件后用
 * MediaPlayer 播放；本地路径直接播放。同一时间只播放一个音频，开始新的会停掉旧的。
 */
public class ExoAudioPlayer extends AbsPlayer {

	private static final String TAG = ExoAudioPlayer.class.getSimpleName();
	/** 缓存中的音频视为不变，任意陈旧都直接使用 */
	private static final CacheControl ANY_STALE = new CacheControl.Builder()
			.maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build();

	private static ExoAudioPlayer sInstance;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private OkHttpClient mOkHttpClient;
	private Call mCall;
	/** 每次 play/stop 递增，过期的下载结果被丢弃 */
	private int mSeq;
	private String mSource;

	public static synchronized ExoAudioPlayer getInstance() {
		if (sInstance == null) {
			sInstance = new ExoAudioPlayer();
		}
		return sInstance;
	}

	private ExoAudioPlayer() {
	}

	public void setOkHttpClient(OkHttpClient client) {
		mOkHttpClient = client;
	}

	/** 当前（或最后）播放的地址 */
	public String getSource() {
		return mSource;
	}

	/**
	 * 播放 http(s) 地址或本地文件路径，需在主线程调用；先进入缓冲状态，准备好后回调 onStarted。
	 */
	public void play(String source) {
		cancelLoad();
		resetPlayer();
		mSource = source;
		mState = PREPARING;
		boolean remote = source != null && (source.startsWith("http://") || source.startsWith("https://"));
		if (!remote || mOkHttpClient == null) {
			// 本地文件，或没有 OkHttpClient 时由 MediaPlayer 直接拉流
			prepareSource(source);
			return;
		}
		final int seq = mSeq;
		final File target = new File(playDir(), "play_" + seq + extensionOf(source));
		Request request = new Request.Builder().url(source).cacheControl(ANY_STALE).build();
		mCall = mOkHttpClient.newCall(request);
		mCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				if (!call.isCanceled()) {
					postFailure(seq, e);
				}
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					save(response.body().byteStream(), target);
				} catch (IOException e) {
					target.delete();
					if (!call.isCanceled()) {
						postFailure(seq, e);
					}
					return;
				} finally {
					response.close();
				}
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (seq == mSeq) {
							deleteOldFiles(target);
							prepareSource(target.getAbsolutePath());
						} else {
							target.delete();
						}
					}
				});
			}
		});
	}

	@Override
	public void stop() {
		cancelLoad();
		super.stop();
	}

	private void prepareSource(String path) {
		MediaPlayer mp = mMediaPlayer;
		try {
			mp.setDataSource(path);
			mp.prepareAsync();
		} catch (Exception e) {
			onFailed(path, e);
		}
	}

	private void cancelLoad() {
		mSeq++;
		if (mCall != null) {
			mCall.cancel();
			mCall = null;
		}
	}

	private void postFailure(final int seq, final Exception e) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (seq == mSeq && mState == PREPARING) {
					onFailed(mSource, e);
				}
			}
		});
	}

	/** 下载到 .tmp 后改名，避免播放不完整的文件 */
	private static void save(InputStream in, File target) throws IOException {
		File tmp = new File(target.getPath() + ".tmp");
		OutputStream out = new FileOutputStream(tmp);
		try {
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			tmp.delete();
			throw e;
		}
		if (!tmp.renameTo(target)) {
			tmp.delete();
			throw new IOException("rename " + tmp);
		}
	}

	private static void deleteOldFiles(File keep) {
		File[] files = keep.getParentFile().listFiles();
		if (files != null) {
			for (File f : files) {
				if (!f.equals(keep) && f.getName().startsWith("play_") && !f.getName().endsWith(".tmp")) {
					f.delete();
				}
			}
		}
	}

	/** 播放用的临时文件目录：应用缓存目录下（不放进 OkHttp 的缓存目录） */
	private File playDir() {
		File base = GlobalApp.getInstance() != null ? GlobalApp.getInstance().getCacheDir() : null;
		if (base == null) {
			Cache cache = mOkHttpClient.cache();
			base = cache != null ? cache.directory().getParentFile() : new File(System.getProperty("java.io.tmpdir"));
		}
		File dir = new File(base, "audio_play");
		if (!dir.exists() && !dir.mkdirs()) {
			LogUtil.error(TAG, "创建目录失败: " + dir);
		}
		return dir;
	}

	/** 取地址中的扩展名（如 ".mp3"），帮助 MediaPlayer 识别格式 */
	private static String extensionOf(String url) {
		String path = url.replaceAll("[?#].*$", "");
		int dot = path.lastIndexOf('.');
		return dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : ".mp3";
	}
}
