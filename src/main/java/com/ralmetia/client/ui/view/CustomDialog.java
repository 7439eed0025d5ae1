package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.app.Dialog;

import com.ralmetia.base.util.ViewUtil;

/**
 * 订购、提示类对话框的基类：子类自己建对话框，show() 显示，hide() 隐藏。
 */
public abstract class CustomDialog {

	/** 显示对话框 */
	public abstract void show();

	/** 隐藏对话框 */
	public abstract void hide();

	/**
	 * Dismisses a dialog, unless the screen it was made for is finishing or gone: such a dialog
	 * went with that screen's window, and dismissing it would throw.
	 */
	protected static void dismissUnlessGone(Dialog dialog, Activity activity) {
		if (dialog != null && !ViewUtil.isActivityDestroyed(activity)) {
			dialog.dismiss();
		}
	}
}
