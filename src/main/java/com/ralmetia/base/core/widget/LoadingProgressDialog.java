package com.ralmetia.base.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：居中的转圈进度条，可带一行文字。cancelable 决定返回键能否关闭它，点外部不关闭。
 */
public class LoadingProgressDialog extends Dialog {

	public LoadingProgressDialog(Context context, boolean cancelable) {
		this(context, null, cancelable);
	}

	public LoadingProgressDialog(Context context, String text, boolean cancelable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);

		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (20 * density);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		box.setPadding(pad, pad, pad, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xCC000000);
		bg.setCornerRadius(8 * density);
		box.setBackground(bg);
		box.addView(new ProgressBar(context));
		if (text != null && text.length() > 0) {
			TextView tv = new TextView(context);
			tv.setText(text);
			tv.setTextColor(Color.WHITE);
			tv.setPadding(0, pad / 2, 0, 0);
			box.addView(tv);
		}
		setContentView(box);
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}
}
