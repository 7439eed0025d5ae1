// Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): the splash ad listener.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onADDismissed();

	/** No ad came; errCode tells why. */
	void onNoAD(int errCode);

	void onADPresent();

	void onADClicked();
}
