// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): initialisation only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String applicationCode) {
		Log.i("MobileAds", "initialize " + applicationCode + " (no ad service here)");
	}
}
