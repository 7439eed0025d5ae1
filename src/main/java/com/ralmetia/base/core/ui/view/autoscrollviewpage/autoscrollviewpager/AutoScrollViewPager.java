package com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ralmetia.base.util.LogUtil;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager：按间隔翻到下一页，最后一页之后回到第一页；手指按下时暂停，
 * 轻点一页时回调 OnPageClickListener。
 */
public class AutoScrollViewPager extends ViewPager {

	/** 页面点击回调，position 为适配器中的页序号 */
	public interface OnPageClickListener {
		void onPageClick(AutoScrollViewPager autoScrollPager, int position);
	}

	public static final int DEFAULT_INTERVAL = 4000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final int mTouchSlop;
	private int mInterval = DEFAULT_INTERVAL;
	private boolean mAutoScroll;
	private OnPageClickListener mOnPageClickListener;
	private float mDownX, mDownY;
	private double mScrollFactor = 1;
	private FactorScroller mScroller;

	private final Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			showNext();
			schedule();
		}
	};

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** 以上次的间隔（默认 4 秒）开始轮播 */
	public void startAutoScroll() {
		startAutoScroll(mInterval);
	}

	/** 以 interval 毫秒为间隔开始轮播 */
	public void startAutoScroll(int interval) {
		mInterval = interval;
		mAutoScroll = true;
		schedule();
	}

	public void stopAutoScroll() {
		mAutoScroll = false;
		mHandler.removeCallbacks(mScrollTask);
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		mOnPageClickListener = listener;
	}

	/** 自动翻页时滑动动画时长的倍数（大于 1 变慢），手动滑动不受影响 */
	public void setScrollFactgor(double factor) {
		mScrollFactor = factor;
		if (mScroller == null) {
			try {
				Field field = ViewPager.class.getDeclaredField("mScroller");
				field.setAccessible(true);
				mScroller = new FactorScroller(getContext());
				field.set(this, mScroller);
			} catch (Exception e) {
				LogUtil.error("AutoScrollViewPager", "setScrollFactgor: " + e);
			}
		}
	}

	/** 翻到下一页；已是最后一页时直接回到第一页。页数不足两页时不动。 */
	public void showNext() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next >= adapter.getCount()) {
			setCurrentItem(0, false);
			return;
		}
		if (mScroller != null) {
			mScroller.factor = mScrollFactor;
		}
		setCurrentItem(next, true);
		if (mScroller != null) {
			mScroller.factor = 1;
		}
	}

	private void schedule() {
		mHandler.removeCallbacks(mScrollTask);
		if (mAutoScroll) {
			mHandler.postDelayed(mScrollTask, mInterval);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mHandler.removeCallbacks(mScrollTask);
			break;
		case MotionEvent.ACTION_UP:
			if (mOnPageClickListener != null && getAdapter() != null && getAdapter().getCount() > 0
					&& Math.abs(ev.getX() - mDownX) < mTouchSlop && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
				mOnPageClickListener.onPageClick(this, getCurrentItem());
			}
			schedule();
			break;
		case MotionEvent.ACTION_CANCEL:
			schedule();
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		schedule();
	}

	@Override
	protected void onDetachedFromWindow() {
		mHandler.removeCallbacks(mScrollTask);
		super.onDetachedFromWindow();
	}

	/** 可调时长的 Scroller，插值与 ViewPager 相同 */
	private static class FactorScroller extends Scroller {
		double factor = 1;

		FactorScroller(Context context) {
			super(context, new Interpolator() {
				@Override
				public float getInterpolation(float t) {
					t -= 1.0f;
					return t * t * t * t * t + 1.0f;
				}
			});
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
		}
	}
}
