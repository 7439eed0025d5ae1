package com.ralmetia.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.client.ui.activity.GlobalDialogActivity;
import com.ralmetia.client.ui.activity.StartUpActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.ralmetia.stubserver.StubServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ralmetia.base.util.IOUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app the way Android would: the manifest's Application, then the launcher activity, then
 * each activity the app starts, with the stand-in server on this machine. Shared by the start and
 * the job tests.
 */
public final class AppDriver {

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

	/** The names of the rings in the stand-in server's seed data. */
	public static List<String> seedRingNames() throws Exception {
		List<String> names = new ArrayList<>();
		try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
			JSONArray rings = JSON.parseObject(new String(IOUtil.readBytesFromStream(in), "UTF-8")).getJSONArray("rings");
			for (int i = 0; i < rings.size(); i++) {
				names.add(rings.getJSONObject(i).getString("name"));
			}
		}
		return names;
	}

	/** Lets background work finish and runs what it posted to the main looper, for about the given time. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds and resumes an activity from the intent that started it. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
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

	/**
	 * The start: StartUpActivity from the launcher intent, then each activity the app goes on to
	 * start until it stays on one. Returns the screens reached, in order.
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
		return screens;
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
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** Draws a screen as it shows (native graphics) into a PNG file. */
	public static File screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		int w = 720, h = 1280;
		// Twice: lists fill their rows during the first layout.
		for (int pass = 0; pass < 2; pass++) {
			root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, w, h);
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
