// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): creating a splash ad starts its load,
// which reports onNoAD(SplashAD.NO_AD) on the main looper; the container is left empty.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

public class SplashAD {
	/** Error code of a load with no ad (no ad service here). */
	public static final int NO_AD = 501;

	public SplashAD(Activity activity, ViewGroup container, String appId, String posId, final SplashADListener listener) {
		Log.i("SplashAD", "load " + posId + ": no ad service here");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onNoAD(NO_AD);
				}
			}
		});
	}
}
