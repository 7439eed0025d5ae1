// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): the banner listener.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	/** No ad came; eCode tells why. */
	public abstract void onNoAD(int eCode);

	public abstract void onADReceiv();
}
