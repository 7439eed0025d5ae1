package com.ralmetia.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.client.service.BizService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** View, gesture and service helpers shared by the home, audition and channel job tests. */
final class HomeJobsSupport {

	private HomeJobsSupport() {
	}

	/**
	 * What Android does for GlobalApp's bindService: creates BizService and hands its binder to
	 * the connection the app registered (Robolectric connects it with a null binder).
	 */
	static BizService connectPlayerService() {
		Application app = RuntimeEnvironment.getApplication();
		await("GlobalApp binds BizService", () -> !shadowOf(app).getBoundServiceConnections().isEmpty(), 10000);
		BizService service = Robolectric.setupService(BizService.class);
		for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
			c.onServiceConnected(new ComponentName(app, BizService.class), service.onBind(new Intent(app, BizService.class)));
		}
		return service;
	}

	/** Lets the app work (AppDriver.settle) until the condition holds; fails after maxMillis. */
	static void await(String what, BooleanSupplier condition, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			AppDriver.settle(100);
		}
		assertTrue("timed out: " + what, condition.getAsBoolean());
	}

	/** The shown views of a type under root, in layout order. */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> out = new ArrayList<>();
		collect(root, type, out);
		return out;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}

	/** The first shown TextView under root whose text starts with the given text. */
	static TextView text(View root, String start) {
		for (TextView t : all(root, TextView.class)) {
			if (t.getText().toString().startsWith(start)) {
				return t;
			}
		}
		throw new AssertionError("no text \"" + start + "\" in " + AppDriver.texts(root));
	}

	/** The drawable resource an image view shows, by name. */
	static String icon(ImageView v) {
		return v.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
	}

	/** The rows of a pull-to-refresh list, without its header and footer. */
	static int rows(PullToRefreshListView list) {
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	/** A finger put down and lifted at the middle of a view. */
	static void touch(View v) {
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A finger drag over a pull-to-refresh view, in 10 px steps so that it passes through "pull" before "release". */
	static void drag(View v, float fromY, float toY) {
		float x = v.getWidth() / 2f;
		long t = SystemClock.uptimeMillis();
		int steps = (int) Math.abs(toY - fromY) / 10;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= steps; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / steps, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 10 + 10, MotionEvent.ACTION_UP, x, toY, 0));
	}

	/** Scrolls a list to its last ring. */
	static void scrollToEnd(PullToRefreshListView list) {
		list.getRefreshableView().setSelection(rows(list));
		AppDriver.settle(100);
	}

	/** Scrolls a list to its end and pulls up (load more). */
	static void pullUp(PullToRefreshListView list) {
		scrollToEnd(list);
		drag(list, list.getHeight() - 50, 100);
	}

	/** Scrolls a list to its top and pulls down (refresh). */
	static void pullDown(PullToRefreshListView list) {
		list.getRefreshableView().setSelection(1);
		AppDriver.settle(100);
		drag(list, 50, list.getHeight() - 100);
	}
}
