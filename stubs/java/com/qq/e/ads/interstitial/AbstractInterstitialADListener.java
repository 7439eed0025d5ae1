// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): the interstitial listener.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
	/** No ad came; eCode tells why. */
	public abstract void onNoAD(int eCode);

	public abstract void onADReceive();

	public void onADClosed() {}
}
