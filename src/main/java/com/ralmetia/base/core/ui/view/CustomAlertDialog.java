package com.ralmetia.base.core.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 自定义布局的弹出框。参数：布局，对话框显示的位置，是否可按返回隐藏对话框，是否可点击外边隐藏对话框。
 * 创建即显示（调用方的 showDialog() 只创建它）；hide() 只隐藏，之后可再次 show()；realHide() 真正关闭并销毁窗口。
 */
public class CustomAlertDialog extends Dialog {

	private final View mView;

	/** 默认从底部弹出，可返回、可点外部关闭 */
	public CustomAlertDialog(Context context, int layoutId) {
		this(context, layoutId, Gravity.BOTTOM);
	}

	public CustomAlertDialog(Context context, int layoutId, int gravity) {
		this(context, layoutId, gravity, true, true);
	}

	public CustomAlertDialog(Context context, int layoutId, int gravity, boolean cancelable, boolean canceledOnTouchOutside) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mView = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(mView);
		// setCanceledOnTouchOutside(true) also turns cancelable on, so it goes first
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		setCancelable(cancelable);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(gravity);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		show();
	}

	/** 取布局中的控件 */
	public View getView(int id) {
		return mView.findViewById(id);
	}

	/** 将对话框真正隐藏掉，并且销毁对话框 */
	public void realHide() {
		dismiss();
	}
}
