package com.ralmetia.base.core.ui.view.dhearimage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 创建手势检测器：单指拖动（超过 touch slop 才开始）、抬起时的抛动、双指缩放。
 */
public final class VersionedGestureDetector {

	private VersionedGestureDetector() {
	}

	public static GestureDetector newInstance(Context context, OnGestureListener listener) {
		return new Detector(context, listener);
	}

	private static class Detector implements GestureDetector {
		private final OnGestureListener mListener;
		private final ScaleGestureDetector mScaleDetector;
		private final float mTouchSlop;
		private final float mMinimumVelocity;
		private VelocityTracker mVelocityTracker;
		private boolean mIsDragging;
		private float mLastX, mLastY;
		private int mActivePointerId = -1;

		Detector(Context context, OnGestureListener listener) {
			mListener = listener;
			ViewConfiguration configuration = ViewConfiguration.get(context);
			mTouchSlop = configuration.getScaledTouchSlop();
			mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
			mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					float factor = detector.getScaleFactor();
					if (Float.isNaN(factor) || Float.isInfinite(factor)) {
						return false;
					}
					mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
					return true;
				}
			});
		}

		@Override
		public boolean isScaling() {
			return mScaleDetector.isInProgress();
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			mScaleDetector.onTouchEvent(ev);
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mActivePointerId = ev.getPointerId(0);
				mVelocityTracker = VelocityTracker.obtain();
				mVelocityTracker.addMovement(ev);
				mLastX = ev.getX();
				mLastY = ev.getY();
				mIsDragging = false;
				break;
			case MotionEvent.ACTION_MOVE: {
				int index = Math.max(0, ev.findPointerIndex(mActivePointerId));
				float x = ev.getX(index);
				float y = ev.getY(index);
				float dx = x - mLastX;
				float dy = y - mLastY;
				if (!mIsDragging) {
					mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
				}
				if (mIsDragging) {
					mListener.onDrag(dx, dy);
					mLastX = x;
					mLastY = y;
					if (mVelocityTracker != null) {
						mVelocityTracker.addMovement(ev);
					}
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				// 抬起的是当前跟踪的手指时，改为跟踪另一根
				int index = ev.getActionIndex();
				if (ev.getPointerId(index) == mActivePointerId) {
					int newIndex = index == 0 ? 1 : 0;
					mActivePointerId = ev.getPointerId(newIndex);
					mLastX = ev.getX(newIndex);
					mLastY = ev.getY(newIndex);
				}
				break;
			}
			case MotionEvent.ACTION_UP:
				if (mIsDragging && mVelocityTracker != null) {
					mVelocityTracker.addMovement(ev);
					mVelocityTracker.computeCurrentVelocity(1000);
					float vx = mVelocityTracker.getXVelocity();
					float vy = mVelocityTracker.getYVelocity();
					if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinimumVelocity) {
						mListener.onFling(mLastX, mLastY, -vx, -vy);
					}
				}
				// fall through
			case MotionEvent.ACTION_CANCEL:
				if (mVelocityTracker != null) {
					mVelocityTracker.recycle();
					mVelocityTracker = null;
				}
				mActivePointerId = -1;
				break;
			default:
				break;
			}
			return true;
		}
	}
}
