// Stand-in for the Umeng analytics SDK (an analytics service, not rebuilt): nothing is sent; each call
// is written to android.util.Log (tag "MobclickAgent") and kept in a short list of recent events
// that tests read through recentEvents() (the one member the SDK does not have).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
	static final String TAG = "MobclickAgent";
	private static final int MAX_EVENTS = 1000;
	private static final LinkedList<String> sEvents = new LinkedList<String>();

	private static void record(String event) {
		Log.i(TAG, event);
		synchronized (sEvents) {
			sEvents.add(event);
			if (sEvents.size() > MAX_EVENTS) {
				sEvents.removeFirst();
			}
		}
	}

	/** The last events, oldest first, e.g. "onEvent share {sharetype=QQ}" or "onPageStart FragHome". */
	public static List<String> recentEvents() {
		synchronized (sEvents) {
			return new ArrayList<String>(sEvents);
		}
	}

	public static void setDebugMode(boolean debug) {
		record("setDebugMode " + debug);
	}

	public static void openActivityDurationTrack(boolean track) {
		record("openActivityDurationTrack " + track);
	}

	public static void onResume(Context context) {
		record("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("onPause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		record("onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		record("onPageEnd " + page);
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		record("onEvent " + eventId + " " + attributes);
	}
}
