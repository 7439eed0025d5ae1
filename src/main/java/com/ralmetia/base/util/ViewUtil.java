package com.ralmetia.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.TimerCount;

import java.io.File;

/**
 * 视图相关工具
 */
public class ViewUtil {

	/** 验证码按钮倒计时时长 */
	private static final long COUNT_DOWN_MILLIS = 60 * 1000;
	/** 倒计时数字的默认颜色 */
	private static final int COUNT_DOWN_COLOR = 0xFFFF4E4E;

	/**
	 * 获取验证码后按钮进入 60 秒倒计时，期间不可点
	 */
	public static void disableButton(View v, Button button) {
		startCountDown(button, COUNT_DOWN_COLOR);
	}

	/**
	 * 同上，倒计时数字用 colorResId 指定的颜色
	 */
	@SuppressWarnings("deprecation")
	public static void disableButton(View v, Button button, int colorResId) {
		startCountDown(button, v.getContext().getResources().getColor(colorResId));
	}

	private static void startCountDown(Button button, int textColor) {
		button.setClickable(false);
		new TimerCount(button, textColor, COUNT_DOWN_MILLIS, 1000).start();
	}

	/** 输入框获得焦点并把光标放到 index 处 */
	public static void editTextFocusIndex(EditText editText, int index) {
		editText.requestFocus();
		editText.setSelection(index);
	}

	/** 直接展开（显示）布局 */
	public static void expandLayoutNoAnimation(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setLayoutParams(lp);
		}
		view.setVisibility(View.VISIBLE);
	}

	/** 高度从 0 逐渐展开到内容高度 */
	public static void expandLayoutWithAnimation(final View view) {
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		final int target = view.getMeasuredHeight();
		view.getLayoutParams().height = 0;
		view.setVisibility(View.VISIBLE);
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float t, Transformation trans) {
				view.getLayoutParams().height = t >= 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * t);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		anim.setDuration(300);
		view.startAnimation(anim);
	}

	/** 读取本地图片，文件不存在或无法解码时返回 null */
	public static Bitmap getBitmap(String path) {
		if (!new File(path).isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	/** 视图尚未创建（null）时不处理，如 ViewPager 在页面建视图前调用 setUserVisibleHint(false) */
	public static void hideInputMethod(View view) {
		if (view != null) {
			InputTools.hideSoftInput(view);
		}
	}

	public static void showInputMethod(View view) {
		InputTools.showSoftInput(view);
	}

	/** 打开微信，未安装时提示 */
	public static void intentWeChat(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
		if (intent == null) {
			MsgUtil.toastShort(context, "未安装微信");
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Activity 为空、正在结束或已销毁 */
	public static boolean isActivityDestroyed(Activity activity) {
		return activity == null || activity.isFinishing() || activity.isDestroyed();
	}

	/** 获得焦点并弹出键盘 */
	public static void requestFocus(View view) {
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		InputTools.showSoftInput(view);
	}

	/** 在主线程延迟执行 */
	public static void runDelayed(Runnable runnable, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}

	/** 输入框左右抖动，提示内容不对 */
	public static void selectFrameShake(Context context, View view) {
		Animation shake = new TranslateAnimation(0, DensityUtil.dip2px(context, 8), 0, 0);
		shake.setInterpolator(new CycleInterpolator(4));
		shake.setDuration(500);
		view.startAnimation(shake);
	}

	/** 设置 TextView 上方的图标 */
	public static void setDrawableTop(Drawable drawable, TextView textView) {
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		textView.setCompoundDrawables(null, drawable, null, null);
	}

	/** 有内容时显示 view（如清除按钮），否则隐藏 */
	public static void toggleView(String value, View view) {
		view.setVisibility(StringUtil.isNotBlank(value) ? View.VISIBLE : View.GONE);
	}
}
