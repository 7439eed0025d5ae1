// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): a banner is a plain empty view;
// loadAD reports onNoAD(BannerView.NO_AD) on the main looper.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	/** Error code of a load with no ad (no ad service here). */
	public static final int NO_AD = 501;

	private final String mPosId;
	private AbstractBannerADListener mListener;
	private int mRefresh;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		mPosId = posId;
	}

	/** Seconds between banner rotations (0: none); kept, nothing rotates here. */
	public void setRefresh(int seconds) {
		mRefresh = seconds;
	}

	public void setADListener(AbstractBannerADListener listener) {
		mListener = listener;
	}

	public void loadAD() {
		Log.i("BannerView", "loadAD " + mPosId + " refresh " + mRefresh + ": no ad service here");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onNoAD(NO_AD);
				}
			}
		});
	}

	public void destroy() {
		mListener = null;
	}
}
