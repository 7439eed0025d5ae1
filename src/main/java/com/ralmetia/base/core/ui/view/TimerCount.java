/*
 * Counts down on a resend button. Each tick disables clicks and shows the remaining whole seconds,
 * with the digits coloured. On finish, the fixed text and clickability are restored. Backgrounds
 * are swapped only for positive resource ids, so the shorter constructor, which leaves them at 0,
 * never touches the background.
 */
package com.ralmetia.base.core.ui.view;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

public class TimerCount extends CountDownTimer {

	private Button mButton;
	private int mTextColor;
	private int mEnableBgResId;
	private int mDisableBgResId;

	public TimerCount(Button btn, int textColor, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mButton = btn;
		mTextColor = textColor;
	}

	public TimerCount(Button btn, int enableBgResId, int disableBgResId, int textColor, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mButton = btn;
		mEnableBgResId = enableBgResId;
		mDisableBgResId = disableBgResId;
		mTextColor = textColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mButton.setClickable(false);
		// Integer division truncates: 59500 ms shows 59, so the colour span covers two characters.
		String text = millisUntilFinished / 1000 + "秒后重新获取";
		Spannable span = new SpannableString(text);
		// Colors only the digits of the count, however many there are.
		span.setSpan(new ForegroundColorSpan(mTextColor), 0, String.valueOf(millisUntilFinished / 1000).length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		mButton.setText(span);
		// A zero id, as left by the shorter constructor, skips the background change.
		if (mDisableBgResId > 0) {
			mButton.setBackgroundResource(mDisableBgResId);
		}
	}

	@Override
	public void onFinish() {
		mButton.setText("重新获取");
		mButton.setClickable(true);
		if (mEnableBgResId > 0) {			
			mButton.setBackgroundResource(mEnableBgResId);
		}
	}

}
