// Stand-in for the Umeng analytics SDK (an analytics service, not rebuilt): the encryption switch is only logged (nothing is sent).
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {
	public static void enableEncrypt(boolean enable) {
		Log.i(MobclickAgent.TAG, "enableEncrypt " + enable);
	}
}
