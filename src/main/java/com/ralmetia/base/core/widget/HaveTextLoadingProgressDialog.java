package com.ralmetia.base.core.widget;

import android.content.Context;

/**
 * 带“正在加载...”文字的加载中对话框
 */
public class HaveTextLoadingProgressDialog extends LoadingProgressDialog {

	public HaveTextLoadingProgressDialog(Context context, boolean cancelable) {
		super(context, "正在加载...", cancelable);
	}
}
