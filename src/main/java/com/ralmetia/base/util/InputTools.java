package com.ralmetia.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class InputTools {

	public static void hideSoftInput(View view) {
		imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInput(View view) {
		view.requestFocus();
		imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/** 键盘显示时隐藏，隐藏时显示 */
	public static void toggleShowSoftInput(View view) {
		imm(view).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	static InputMethodManager imm(View view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
