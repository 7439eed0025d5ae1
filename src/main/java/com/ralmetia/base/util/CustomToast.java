package com.ralmetia.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 可指定显示时长、且连续调用时只保留一个的 Toast
 */
public class CustomToast {

	private static Toast mToast;
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static final Runnable CANCEL = new Runnable() {
		@Override
		public void run() {
			if (mToast != null) {
				mToast.cancel();
			}
		}
	};

	/**
	 * 显示 text，duration 毫秒后取消；之前未消失的同类提示直接被替换
	 */
	public static void showToast(Context context, String text, int duration) {
		HANDLER.removeCallbacks(CANCEL);
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
		mToast.show();
		HANDLER.postDelayed(CANCEL, duration);
	}
}
