// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): set-up of the SDK on this device.
// Set-up succeeds (code "0") so the order flow can run; the orders themselves answer unpaid
// (see RingbackManagerInterface). initCheck answers "0" only after initSDK or initCmmEnv.
package com.cmsc.cmmusic.init;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class InitCmmInterface {
	private static final String TAG = "InitCmmInterface";
	private static volatile boolean sInited;

	public static void initSDK(Context context) {
		sInited = true;
		Log.i(TAG, "initSDK");
	}

	public static Hashtable<String, String> initCmmEnv(Context context) {
		sInited = true;
		Hashtable<String, String> result = new Hashtable<String, String>();
		result.put("code", "0");
		result.put("desc", "initialised (billing answers unpaid)");
		Log.i(TAG, "initCmmEnv " + result);
		return result;
	}

	/** "0" when the SDK was set up, otherwise a failure code. */
	public static String initCheck(Context context) {
		return sInited ? "0" : "-1";
	}

	public static void exitApp(Context context) {
		sInited = false;
		Log.i(TAG, "exitApp");
	}
}
