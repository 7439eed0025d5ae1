package com.ralmetia.base.core;

import android.os.Handler;
import android.os.Looper;

import com.ralmetia.base.util.LogUtil;

/**
 * 异步任务：work 在新的后台线程执行，完成或出错后在主线程回调
 */
public class AsyncUtil {

	private static final String TAG = AsyncUtil.class.getSimpleName();

	/**
	 * 每个任务一个新线程，work 里可以 Looper.prepare 而不影响其它任务
	 */
	public static void invoke(final SyncTask task) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.work();
				} catch (final Exception ex) {
					LogUtil.error(TAG, "异步任务执行出错", ex);
					handler.post(new Runnable() {
						@Override
						public void run() {
							task.onError(ex);
						}
					});
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						task.onTaskComplete();
					}
				});
			}
		}, TAG).start();
	}

	/**
	 * 后台工作 + 主线程回调
	 */
	public static abstract class SyncTask {

		/** 后台线程执行 */
		public abstract void work() throws Exception;

		/** work 正常结束后在主线程执行 */
		public abstract void onTaskComplete();

		/** work 抛出异常后在主线程执行 */
		public abstract void onError(Exception ex);
	}
}
