package com.ralmetia.base.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 剪辑波形上的起止标记。触摸位置用屏幕坐标（getRawX），因为拖动时标记自身在移动。
 */
public class MarkerView extends ImageView {

	public interface MarkerListener {
		void markerTouchStart(MarkerView marker, float pos);

		void markerTouchMove(MarkerView marker, float pos);

		void markerTouchEnd(MarkerView marker);

		void markerFocus(MarkerView marker);

		void markerLeft(MarkerView marker, int velocity);

		void markerRight(MarkerView marker, int velocity);

		void markerEnter(MarkerView marker);

		void markerKeyUp();

		void markerDraw();
	}

	private MarkerListener mListener;
	/** 方向键连按次数，按住越久移动越快 */
	private int mVelocity;

	public MarkerView(Context context) {
		this(context, null);
	}

	public MarkerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
	}

	public void setListener(MarkerListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mListener == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			requestFocus();
			mListener.markerTouchStart(this, event.getRawX());
			break;
		case MotionEvent.ACTION_MOVE:
			mListener.markerTouchMove(this, event.getRawX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mListener.markerTouchEnd(this);
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus && mListener != null) {
			mListener.markerFocus(this);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mListener != null) {
			mListener.markerDraw();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		mVelocity++;
		int velocity = (int) Math.sqrt(1 + mVelocity / 2);
		if (mListener != null) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				mListener.markerLeft(this, velocity);
				return true;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				mListener.markerRight(this, velocity);
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				mListener.markerEnter(this);
				return true;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		mVelocity = 0;
		if (mListener != null) {
			mListener.markerKeyUp();
		}
		return super.onKeyUp(keyCode, event);
	}
}
