package com.ralmetia.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.GlobalDialogActivity;
import com.ralmetia.client.ui.activity.StartUpActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.ralmetia.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs the app the way Android would: the manifest's Application, then the launcher activity, then
 * each activity the app starts, with the stand-in server on this machine. Shared by the start and
 * the job tests.
 */
public final class AppDriver {

	/** The screens opened since the last finish(). */
	private static final List<Activity> OPENED = new ArrayList<>();

	private AppDriver() {
	}

	/** Starts the stand-in server (port 0: a free one) and points the app's settings at it. */
	public static String startServer(int port) throws Exception {
		String url = StubServer.start(port);
		pointAppAt(url);
		return url;
	}

	/** Points the app at a server URL, as a saved setting (what StartUpActivity reads). */
	public static void pointAppAt(String url) {
		SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveSingleApiUrl(url);
		AppConstant.SERVER_URL = url;
	}

	/** The stand-in server's seed data. */
	public static JSONObject seed() throws Exception {
		try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
			return JSON.parseObject(new String(IOUtil.readBytesFromStream(in), "UTF-8"));
		}
	}

	/** The names of the rings in the stand-in server's seed data. */
	public static List<String> seedRingNames() throws Exception {
		List<String> names = new ArrayList<>();
		JSONArray rings = seed().getJSONArray("rings");
		for (int i = 0; i < rings.size(); i++) {
			names.add(rings.getJSONObject(i).getString("name"));
		}
		return names;
	}

	/** A mounted storage card with room to spare. */
	public static void mountExternalStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
	}

	/** Lets background work finish and runs what it posted to the main looper, for about the given time. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sleep(20);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits on this thread alone: the main looper does not run meanwhile. */
	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Lets the app work (settle) until the condition holds; fails after maxMillis. */
	public static void until(BooleanSupplier condition, long maxMillis) {
		long end = System.currentTimeMillis() + maxMillis;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out after " + maxMillis + " ms", System.currentTimeMillis() < end);
			settle(100);
		}
	}

	/** Builds and resumes an activity from the intent that started it. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		OPENED.add(c.get());
		return c.get();
	}

	/** The next activity that the given one started, opened, or null when it started none. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return null;
		}
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		return open(cls, next);
	}

	/** Hands a finished screen's result back to the screen that started it, as Android does. */
	public static void handBack(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle(500);
	}

	/** The stand-in server, then the app from its launcher intent to the main screen. */
	public static FragActivity launchToMainScreen() throws Exception {
		startServer(0);
		return last(launch(15000), FragActivity.class);
	}

	/**
	 * The start: StartUpActivity from the launcher intent, then each activity the app goes on to
	 * start until it stays on one. Returns the screens reached, in order, with GlobalApp bound to
	 * BizService (as on a device, the system creates it and hands its binder to GlobalApp).
	 */
	public static List<Activity> launch(long maxMillis) throws Exception {
		List<Activity> screens = new ArrayList<>();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity current = open(StartUpActivity.class, launcher);
		screens.add(current);
		long end = System.currentTimeMillis() + maxMillis;
		while (System.currentTimeMillis() < end) {
			settle(300);
			Activity next = follow(current);
			if (next != null) {
				screens.add(next);
				// The dialog host moves its own task to the back: the user stays on the screen below.
				if (!(next instanceof GlobalDialogActivity)) {
					current = next;
				}
			} else if (current.isFinishing() == false && screens.size() > 1) {
				settle(1000);
				if (shadowOf(current).peekNextStartedActivity() == null) {
					break;
				}
			}
		}
		until(() -> GlobalApp.getBizService() != null, 5000);
		return screens;
	}

	/** StartUpActivity from the given intent, then the screens it starts until one of the class opens. */
	public static <T extends Activity> T launchTo(Intent intent, Class<T> cls) throws Exception {
		Activity current = open(StartUpActivity.class, intent);
		long end = System.currentTimeMillis() + 15000;
		while (current.getClass() != cls && System.currentTimeMillis() < end) {
			settle(200);
			Activity next = follow(current);
			if (next != null) {
				current = next;
			}
		}
		until(() -> GlobalApp.getBizService() != null, 5000);
		return cls.cast(current);
	}

	/**
	 * The end of a test that ran the app, so that none of it runs on into the next test: the play
	 * buttons' 50 ms progress timers ask GlobalApp for its service, and in the next test, before
	 * its app is bound, that throws into MyCrashHandler, whose System.exit ends the JVM. Also the
	 * service's EventBus subscription, the shared player and the stand-in server. Then it waits for
	 * the app's HTTP calls to end: Robolectric ends the app after the test (GlobalApp.onTerminate
	 * closes the audio cache), and a cancelled load that discards its body after that aborts the
	 * closed cache's editor again, which throws into MyCrashHandler.
	 */
	public static void finish() {
		for (Activity a : OPENED) {
			stopPlayButtons(a.getWindow().getDecorView());
		}
		OPENED.clear();
		// Timers of rows that their lists dropped are out of reach: a throw ends only such a timer.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("Timer-")) {
				t.setUncaughtExceptionHandler((thread, e) -> { });
			}
		}
		BizService service = GlobalApp.getBizService();
		if (service != null) {
			service.onDestroy();
		}
		ExoAudioPlayer.getInstance().release();
		StubServer.stop();
		long end = System.currentTimeMillis() + 20000;
		while (httpCallRunning()) {
			assertTrue("an HTTP call of the app still runs", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	/** Whether an OkHttp thread runs a call: while it does, OkHttp names it "OkHttp " and the call's URL. */
	private static boolean httpCallRunning() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("OkHttp http")) {
				return true;
			}
		}
		return false;
	}

	/** Stops the play buttons under a view, in the rows that lists keep for reuse too. */
	private static void stopPlayButtons(View v) {
		List<View> children = new ArrayList<>();
		if (v instanceof PlayButton) {
			((PlayButton) v).stop();
		} else if (v instanceof AbsListView) {
			((AbsListView) v).reclaimViews(children);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				children.add(((ViewGroup) v).getChildAt(i));
			}
		}
		for (View child : children) {
			stopPlayButtons(child);
		}
	}

	/** The last screen of the given class that the start reached; fails when there is none. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T last(List<Activity> screens, Class<T> cls) {
		for (int i = screens.size() - 1; i >= 0; i--) {
			if (screens.get(i).getClass() == cls) {
				return (T) screens.get(i);
			}
		}
		throw new AssertionError(cls.getSimpleName() + " not reached: " + screens);
	}

	/** The texts of the visible TextViews on a screen, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		for (TextView v : shownViews(root, TextView.class)) {
			CharSequence t = v.getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		return out;
	}

	/** The first shown TextView under root whose text starts with the given text. */
	public static TextView textStartingWith(View root, String start) {
		for (TextView t : shownViews(root, TextView.class)) {
			if (t.getText().toString().startsWith(start)) {
				return t;
			}
		}
		throw new AssertionError("no text \"" + start + "\" in " + texts(root));
	}

	/** The shown views of a type under root, in layout order. */
	public static <T extends View> List<T> shownViews(View root, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (View v : find(root, true, type::isInstance, new ArrayList<>())) {
			out.add(type.cast(v));
		}
		return out;
	}

	/** The views with the id under root, shown or not, in layout order. */
	public static List<View> viewsWithId(View root, int id) {
		return find(root, false, v -> v.getId() == id, new ArrayList<>());
	}

	private static List<View> find(View v, boolean shownOnly, Predicate<View> test, List<View> out) {
		if (shownOnly && v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (test.test(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), shownOnly, test, out);
			}
		}
		return out;
	}

	/** The rows of a pull-to-refresh list, without its header and footer. */
	public static int rowCount(PullToRefreshListView list) {
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
	}

	/** A finger put down and lifted at a point of a view, then the app's answer. */
	public static void touch(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle(100);
	}

	/** A finger drag over a view in even steps, stepMillis apart, then the app's answer. */
	public static void drag(View v, float fromX, float fromY, float toX, float toY, int steps, long stepMillis) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= steps; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMillis, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + (steps + 1) * stepMillis, MotionEvent.ACTION_UP, toX, toY, 0));
		settle(100);
	}

	/** A pull over a pull-to-refresh view down its middle, in 10 px steps so that it passes through "pull" before "release". */
	public static void pull(View v, float fromY, float toY) {
		float x = v.getWidth() / 2f;
		drag(v, x, fromY, x, toY, (int) Math.abs(toY - fromY) / 10, 10);
	}

	/** Scrolls a list to its last ring. */
	public static void scrollToEnd(PullToRefreshListView list) {
		list.getRefreshableView().setSelection(rowCount(list));
		settle(100);
	}

	/** Scrolls a list to its end and pulls up (load more). */
	public static void pullUp(PullToRefreshListView list) {
		scrollToEnd(list);
		pull(list, list.getHeight() - 50, 100);
	}

	/** Scrolls a list to its top and pulls down (refresh). */
	public static void pullDown(PullToRefreshListView list) {
		list.getRefreshableView().setSelection(1);
		settle(100);
		pull(list, 50, list.getHeight() - 100);
	}

	/** Draws a screen as it shows (native graphics) into a PNG file. */
	public static File screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		shadowOf(Looper.getMainLooper()).idle();
		int w = root.getWidth(), h = root.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
