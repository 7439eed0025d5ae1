/*
 * Draws a vertical index bar of A–Z plus "#" and reports which letter the finger is on. onDraw
 * splits the view height into 27 equal slots and centres a letter in each, painting the touched
 * one orange. dispatchTouchEvent maps the touch y to a slot, clamps it, tells the listener and
 * redraws. The static IS_SELECT is true only after an up event, and the next draw or a non-up
 * touch sets it back to false.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.LogUtil;

public class SideBar extends View {
	private static final String[] INDEX_ARRAY = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", "#" };

	private Paint mPaint;
	private int mTouchIndex = -1;
	private onLetterTouchedChangeListener onLetterTouchedChangeListener = null;
	public static boolean IS_SELECT = false;
	private String TAG = SideBar.class.getSimpleName();

	public interface onLetterTouchedChangeListener {
		public void onTouchedLetterChange(String letter);
	}

	public void setOnLetterTouchedChangeListener(onLetterTouchedChangeListener onLetterTouchedChangeListener) {
		this.onLetterTouchedChangeListener = onLetterTouchedChangeListener;
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mPaint = new Paint();

		int width = getWidth();
		int height = getHeight();
		// Integer division: with a height of 540 each slot is 20px, and letter i has its baseline
		// at 20*i + 10.
		int eachHeight = height / INDEX_ARRAY.length;
		int fontSize = DensityUtil.dip2px(getContext(), 15);

		for (int i = 0; i < INDEX_ARRAY.length; i++) {

			if (i == mTouchIndex) {
				mPaint.setColor(Color.parseColor("#f9672b"));
			} else {
				mPaint.setColor(Color.WHITE);
			}
			mPaint.setTextSize(fontSize);
			mPaint.setAntiAlias(true);
			mPaint.setFakeBoldText(true);
			mPaint.setTypeface(Typeface.DEFAULT_BOLD);
			canvas.drawText(INDEX_ARRAY[i], width / 2, eachHeight * i + eachHeight / 2, mPaint);

		}

		IS_SELECT = false;

	}

	/**
	 * 设置当前手触敏的是哪个字符串
	 */
	public void setIndexChar(String indexChar) {

		for (int i = 0; i < INDEX_ARRAY.length; i++) {
			if (INDEX_ARRAY[i].equals(indexChar)) {
				mTouchIndex = i;
				invalidate();
			}
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float y = 0;
		// A negative y (finger above the bar) is treated as 0, which selects "A".
		if (event.getY() > 0) {
			y = event.getY();
		}
		LogUtil.info(TAG, "触摸的y值:" + y);

		if (event.getAction() == MotionEvent.ACTION_UP) {
			IS_SELECT = true;
			// The slot comes from the share of the height. For example, y = 275 on a 540px bar
			// gives 275/540*27 = 13.75, which becomes 13, "N".
			mTouchIndex = (int) ((y / getHeight()) * INDEX_ARRAY.length);
			// 手指移出底部时取最后一个索引
			if (mTouchIndex >= INDEX_ARRAY.length) {
				mTouchIndex = INDEX_ARRAY.length - 1;
			}
			LogUtil.info(TAG, "触摸的那个索引ACTION_UP:" + mTouchIndex);
			if (onLetterTouchedChangeListener != null) {
				onLetterTouchedChangeListener.onTouchedLetterChange(INDEX_ARRAY[mTouchIndex]);
			}
		} else {
			// Every non-up event (down, move, cancel) reports the letter under the finger too;
			// only IS_SELECT differs from the up branch.
			IS_SELECT = false;
			mTouchIndex = (int) ((y / getHeight()) * INDEX_ARRAY.length);
			if (mTouchIndex >= INDEX_ARRAY.length) {
				mTouchIndex = INDEX_ARRAY.length - 1;
			}
			LogUtil.info(TAG, "触摸的那个索引ELSE:" + mTouchIndex);
			if (onLetterTouchedChangeListener != null) {
				onLetterTouchedChangeListener.onTouchedLetterChange(INDEX_ARRAY[mTouchIndex]);
			}
		}

		invalidate();

		// Returns true for every event, so the bar keeps receiving the whole gesture.
		return true;

	}

}
