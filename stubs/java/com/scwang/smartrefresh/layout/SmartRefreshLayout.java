// Stand-in for SmartRefreshLayout (a refresh layout library, not served in this package), a small working
// replacement: wraps one content view (from XML); dragging down at the content's top past the header's
// height refreshes (onRefresh), dragging up at its end loads more (onLoadMore) unless there is no more
// data. autoRefresh shows the header and calls onRefresh; finishRefresh / finishLoadMore put it back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
	private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2;

	private final TextView mHeader, mFooter;
	private final int mTouchSlop;
	private View mContent;
	private OnRefreshListener mRefreshListener;
	private OnLoadMoreListener mLoadMoreListener;
	private boolean mRefreshing, mLoading, mNoMoreData;
	private int mDrag = IDLE;
	private float mDownY, mOffset;

	public SmartRefreshLayout(Context context) {
		this(context, null);
	}

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		mHeader = label(context, "下拉刷新", pad);
		mFooter = label(context, "上拉加载更多", pad);
		addView(mHeader);
		addView(mFooter);
	}

	private TextView label(Context context, String text, int pad) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, pad, 0, pad);
		return view;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (child != mHeader && child != mFooter) {
			mContent = child;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		if (mContent != null) {
			mContent.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mHeader.measure(exactWidth, free);
		mFooter.measure(exactWidth, free);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l, height = b - t;
		if (mContent != null) {
			mContent.layout(0, 0, width, height);
		}
		mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
		mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
	}

	private void setOffset(float offset) {
		mOffset = offset;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setTranslationY(offset);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mContent == null || mRefreshing || mLoading) {
			return false;
		}
		track(ev);
		return mDrag != IDLE;
	}

	/** Notes where a touch starts and whether it became a pull at the content's top or end. */
	private void track(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			mDrag = IDLE;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == IDLE) {
			float dy = ev.getY() - mDownY;
			if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
				mDrag = PULL_DOWN;
			} else if (dy < -mTouchSlop && !mContent.canScrollVertically(1) && canLoadMore()) {
				mDrag = PULL_UP;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// reached by intercepted pulls, and by every touch when the content takes none
		if (mContent == null || mRefreshing || mLoading) {
			return false;
		}
		if (mDrag == IDLE) {
			track(ev);
			if (mDrag == IDLE) {
				return true;
			}
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				float dy = (ev.getY() - mDownY) / 2;
				setOffset(mDrag == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
				boolean past = Math.abs(mOffset) >= (mDrag == PULL_DOWN ? mHeader : mFooter).getHeight();
				if (mDrag == PULL_DOWN) {
					mHeader.setText(past ? "释放立即刷新" : "下拉刷新");
				} else {
					mFooter.setText(past ? "释放立即加载" : "上拉加载更多");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int drag = mDrag;
				mDrag = IDLE;
				if (drag == PULL_DOWN && mOffset >= mHeader.getHeight()) {
					startRefresh();
				} else if (drag == PULL_UP && -mOffset >= mFooter.getHeight()) {
					startLoadMore();
				} else {
					setOffset(0);
				}
				break;
		}
		return true;
	}

	private boolean canLoadMore() {
		return mLoadMoreListener != null && !mNoMoreData;
	}

	private void startRefresh() {
		mRefreshing = true;
		mHeader.setText("正在刷新...");
		setOffset(mHeader.getHeight());
		if (mRefreshListener != null) {
			mRefreshListener.onRefresh(this);
		}
	}

	private void startLoadMore() {
		mLoading = true;
		mFooter.setText("正在加载...");
		setOffset(-mFooter.getHeight());
		mLoadMoreListener.onLoadMore(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mRefreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	@Override
	public void autoRefresh() {
		if (!mRefreshing && !mLoading) {
			startRefresh();
		}
	}

	@Override
	public void finishRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			mHeader.setText("下拉刷新");
			setOffset(0);
		}
	}

	@Override
	public void finishLoadMore() {
		if (mLoading) {
			mLoading = false;
			mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
			setOffset(0);
		}
	}

	@Override
	public void setNoMoreData(boolean noMoreData) {
		mNoMoreData = noMoreData;
		mFooter.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
	}
}
