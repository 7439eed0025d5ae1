// Stand-in for the JPush SDK (a push service, not rebuilt): every call is logged and nothing is sent.
// The push server can't be reached, so a setTags callback gets CODE_UNREACHABLE on the main looper.
// Push messages reach the app as the broadcast its receiver already listens for.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	private static final String TAG = "JPush";
	/** setTags answer: the push service is not reachable. */
	public static final int CODE_UNREACHABLE = -1;

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.i(TAG, "init (no push service here)");
	}

	public static void setTags(Context context, final Set<String> tags, final TagAliasCallback callback) {
		Log.i(TAG, "setTags " + tags);
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(CODE_UNREACHABLE, null, tags);
				}
			});
		}
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
