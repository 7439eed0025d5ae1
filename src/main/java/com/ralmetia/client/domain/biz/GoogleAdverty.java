/*
 * Shows a banner in a supplied AdView and an interstitial that appears after a fixed delay. Each
 * is gated by a stored show-ads flag and by its own entry in AppConstant.GOOGLE_ADVERTIS. The
 * class is itself the banner's AdListener, so its callbacks hide or reveal the banner. The
 * interstitial has its own anonymous listener that loads a new ad after each close and otherwise
 * only logs. showInterstitialAds builds a Handler on the calling thread, so that thread must have
 * a Looper.
 */
package com.ralmetia.client.domain.biz;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.util.SharePreferenceUtil;

public class GoogleAdverty extends AdListener {
    /**
     * 10 * 1000 gives 10000 ms, so the single show attempt happens ten seconds after the
     * interstitial load begins.
     */
    private static final long INTERSTITIAL_DELAY_MILLIS = 10 * 1000; // 毫秒
    private String TAG = "GoogleAdverty";
    private Context mContext;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    public GoogleAdverty(Context context, AdView adView) {
        this.mContext = context;
        this.mAdView = adView;
    }

    public void showBannalAds() {
        //如果广告还未初始化，需要初始化一下
        MobileAds.initialize(mContext, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Re-reads the preference on every call and writes it into the global AppConstant field,
        // so other readers of SHOW_ADVERTIS see the refreshed value too.
        AppConstant.SHOW_ADVERTIS =SharePreferenceUtil.getInstance(mContext).get_Show_Advertis();
        // Index 0 of GOOGLE_ADVERTIS switches the banner and index 1 the interstitial; only the
        // exact string "1" enables either.
        if (AppConstant.SHOW_ADVERTIS&&AppConstant.GOOGLE_ADVERTIS[0].equals("1")) {
            // Registers this object so the overrides at the bottom of the class drive the banner's
            // visibility.
            mAdView.setAdListener(this);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }else{
            // With either switch off, no request is made and the banner takes no layout space.
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * 插屏广告，延时10秒后展示
     */
    public void showInterstitialAds() {

        AppConstant.SHOW_ADVERTIS =SharePreferenceUtil.getInstance(mContext).get_Show_Advertis();
        if (AppConstant.SHOW_ADVERTIS&&AppConstant.GOOGLE_ADVERTIS[1].equals("1")) {
            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.ad_unit_id));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Starts loading the next interstitial as soon as one closes, so
                    // mInterstitialAd holds a fresh ad afterwards.
                    requestNewInterstitial();
                    LogUtil.info(TAG,"InterstitialAd-onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    LogUtil.info(TAG,"InterstitialAd-onAdFailedToLoad" + i);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    LogUtil.info(TAG,"InterstitialAd-onAdLeftApplication");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    LogUtil.info(TAG,"InterstitialAd-onAdOpened");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    LogUtil.info(TAG,"InterstitialAd-onAdLoaded");
                }
            });
            requestNewInterstitial();
            // The no-arg Handler is bound to the calling thread's Looper, and the Runnable is
            // posted once.
            final Handler mHandler = new Handler();
            final Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            };
            // If loading has not finished or has failed when the delay ends, showInterstitial only
            // logs and this call never retries.
            mHandler.postDelayed(mRunnable,INTERSTITIAL_DELAY_MILLIS);
        }else{
            LogUtil.info(TAG,"未请求到插屏广告，或者后台未打开插屏广告");
        }
    }

    private void requestNewInterstitial() {
        // Registers the emulator as a test device, so emulator runs get test interstitials; banner
        // requests do not set this.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {

        // isLoaded is false while a load is in progress or after it failed, and the null check
        // covers a missing interstitial.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Log.i(TAG,"Ad did load");
        } else {
            Log.i(TAG,"Ad did not load");
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Closing, failing to load and leaving the app all hide the banner; only loaded and opened
        // make it visible.
        mAdView.setVisibility(View.GONE);
        Log.i(TAG,"Bannal-onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        mAdView.setVisibility(View.GONE);
        Log.i(TAG,"Bannal-onAdFailedToLoad" + i);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        mAdView.setVisibility(View.GONE);
        Log.i(TAG,"Bannal-onAdLeftApplication");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        mAdView.setVisibility(View.VISIBLE);
        Log.i(TAG,"Bannal-onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        mAdView.setVisibility(View.VISIBLE);
        Log.i(TAG,"Bannal-onAdLoaded");
    }
}
