// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the ad event listener; every event is a no-op until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdLeftApplication() {}

	public void onAdOpened() {}

	public void onAdLoaded() {}
}
