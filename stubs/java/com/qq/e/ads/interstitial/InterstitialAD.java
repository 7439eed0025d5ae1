// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): an interstitial that never loads;
// loadAD reports onNoAD(InterstitialAD.NO_AD) on the main looper.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAD {
	/** Error code of a load with no ad (no ad service here). */
	public static final int NO_AD = 501;

	private final String mPosId;
	private AbstractInterstitialADListener mListener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		mPosId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		mListener = listener;
	}

	public void loadAD() {
		Log.i("InterstitialAD", "loadAD " + mPosId + ": no ad service here");
		final AbstractInterstitialADListener listener = mListener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onNoAD(NO_AD);
				}
			}
		});
	}

	/** Nothing is ever received, so there is nothing to show. */
	public void show() {
		Log.i("InterstitialAD", "show: no ad loaded");
	}
}
