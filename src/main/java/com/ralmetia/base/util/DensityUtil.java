package com.ralmetia.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DensityUtil {

	/** 屏幕宽度（px），getScreenDispaly 后有效 */
	public static int SCREEN_WIDTH;
	/** 屏幕高度（px），getScreenDispaly 后有效 */
	public static int SCREEN_HEIGHT;

	/**
	 * 读取屏幕宽高到 SCREEN_WIDTH / SCREEN_HEIGHT
	 */
	public static void getScreenDispaly(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
