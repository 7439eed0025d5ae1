package com.ralmetia.base.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单的 ViewPager 标签栏：等分的文字标签，选中项变色，底部指示条随页面滑动。
 */
public class SimpleViewPagerIndicator extends LinearLayout {

	private static final int COLOR_NORMAL = 0xFF666666;
	private static final int COLOR_SELECTED = 0xFFF0463C;

	/** 标签点击回调 */
	public interface OnItemClickListener {
		void onClick(View view, int index);
	}

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String[] mTitles = new String[0];
	private TextView[] mTabs = new TextView[0];
	private ViewPager mViewPager;
	private OnItemClickListener mListener;
	private int mSelected;
	private float mOffset;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		mPaint.setColor(COLOR_SELECTED);
	}

	public void setTitles(String[] titles) {
		mTitles = titles == null ? new String[0] : titles;
		removeAllViews();
		mTabs = new TextView[mTitles.length];
		for (int i = 0; i < mTitles.length; i++) {
			final int index = i;
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setText(mTitles[i]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
					if (mListener != null) {
						mListener.onClick(v, index);
					}
				}
			});
			addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			mTabs[i] = tv;
		}
		highlight(mSelected);
	}

	/** 关联 ViewPager，页面切换时同步选中标签 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mSelected = position;
				mOffset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				highlight(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/** 选中第 index 个标签并切换 ViewPager 的页面 */
	public void setCurrentItem(int index) {
		highlight(index);
		if (mViewPager != null && mViewPager.getCurrentItem() != index) {
			mViewPager.setCurrentItem(index);
		}
	}

	public void setListener(OnItemClickListener listener) {
		mListener = listener;
	}

	private void highlight(int index) {
		mSelected = index;
		mOffset = 0;
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mTabs.length == 0) {
			return;
		}
		float tabWidth = getWidth() / (float) mTabs.length;
		float lineHeight = 2 * getResources().getDisplayMetrics().density;
		float left = (mSelected + mOffset) * tabWidth;
		canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), mPaint);
	}
}
