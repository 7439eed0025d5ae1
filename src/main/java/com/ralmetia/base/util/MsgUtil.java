package com.ralmetia.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示消息工具
 */
public class MsgUtil {

	private static final long TOAST_REPEAT_MILLIS = 3000;

	public static void toastShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void toastShort(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void toastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void toastLong(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 把 toast 连续显示 millis 毫秒（超过系统 LENGTH_LONG 时重复 show），到时取消
	 */
	public static void showMyToast(final Toast toast, final int millis) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final long end = System.currentTimeMillis() + millis;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (System.currentTimeMillis() < end) {
					toast.show();
					handler.postDelayed(this, TOAST_REPEAT_MILLIS);
				}
			}
		});
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toast.cancel();
			}
		}, millis);
	}

	/**
	 * 收藏 / 取消收藏的提示：屏幕中间的圆角深色方块
	 */
	@SuppressWarnings("deprecation")
	public static void showCustomLayoutCollectToast(Context context, String msg) {
		int pad = DensityUtil.dip2px(context, 16);
		TextView tv = new TextView(context);
		tv.setText(msg);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(15);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(pad * 2, pad, pad * 2, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xCC000000);
		bg.setCornerRadius(DensityUtil.dip2px(context, 8));
		tv.setBackgroundDrawable(bg);
		Toast toast = new Toast(context);
		toast.setView(tv);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
