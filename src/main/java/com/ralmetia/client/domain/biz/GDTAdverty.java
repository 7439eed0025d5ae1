/*
 * Shows a screen's ads (banner, interstitial or launch splash) and moves the launch screen onward
 * once the splash ad ends or fails. VIP users, read from SharePreferenceUtil, get no banners or
 * interstitials, and the launch flow goes straight to navigation for them. Ad settings read from
 * preferences are copied into static AppConstant fields, which other code shares. When an
 * interstitial closes, the page key saved by showInterstitialAD picks a preference flag; together
 * with the user's login, channel and operator type, that flag decides which VIP or order dialog
 * appears. Navigation happens either at once or after a main-looper delay that keeps the launch
 * screen up for at least two seconds.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumChannelSubType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.SplashActivity;
import com.ralmetia.client.ui.view.GetVipPrivilegeDialog;
import com.ralmetia.client.ui.view.GetVipPrivilegeLoginDialog;
import com.ralmetia.client.ui.view.MobileGeneralDialog;
import com.ralmetia.client.ui.view.MobileRingOrderGeneralSecondOrderDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.io.File;

/**
 * Acts as its own splash-ad listener, so the splash callbacks below drive navigation away from the
 * launch activity.
 */
public class GDTAdverty implements SplashADListener {

    private ViewGroup bannerContainer;//Banner占位控件
    private static String TAG = GDTAdverty.class.getSimpleName();

    private BannerView bv;
    private Activity mActivity;
    private FrameLayout container;//开屏广告占位控件
    private InterstitialAD iad;//插屏广告

    /**
     * Page key set by showInterstitialAD and compared in onADClosed; it must be non-null by then.
     */
    private String mCurrentShowInterstitialadActivity;//当前展示插屏广告的页面

    /**
     * Handler message codes; mHandler acts only on the first two.
     */
    private static final int MSG_ENTRY_INDEX = 1;//进入首页
    private static final int MSG_ENTRY_SPLASH = 2;//进入闪屏结合页面
    private static final int MSG_ENTRY_LOADDATE_OUTTIME_INDEX = 3;//处理开屏广告加载数据超时逻辑

    /**
     * Banner constructor. It leaves container unset, so instances built this way serve the banner
     * and interstitial methods.
     */
    public GDTAdverty(Activity activity, ViewGroup bannerContainer) {
        mActivity = activity;
        this.bannerContainer = bannerContainer;

    }

    /**
     * Splash constructor. It leaves bannerContainer unset, so the banner methods need the other
     * constructor.
     */
    public GDTAdverty(Activity activity, FrameLayout container) {
        mActivity = activity;
        this.container = container;

    }

    /**
     * 展示横幅广告
     */
    public void showBannalAD() {
        LogUtil.info(TAG, "isVip" + SharePreferenceUtil.getInstance(mActivity).isVip());
        // For VIP users nothing happens, not even hiding the container.
        if (!SharePreferenceUtil.getInstance(mActivity).isVip()) {
            // 1. banner信息
            AppConstant.SHOW_ADVERTIS = SharePreferenceUtil.getInstance(mActivity).get_Show_Advertis();
            AppConstant.ADVIEW_ADVERTIS = SharePreferenceUtil.getInstance(mActivity).get_Adview_Advertis();

            // 2. 展示banner
            if (AppConstant.SHOW_ADVERTIS && AppConstant.ADVIEW_ADVERTIS[0].equals("1")) {
                // Reached only when the global switch is on and the first entry of the ad-view
                // array is "1". Each call builds a new BannerView through initBanner and adds it
                // to the container.
                bannerContainer.setVisibility(View.VISIBLE);
                LogUtil.debug(TAG, "start request BannalAD");
                initBanner();
                bv.loadAD();
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitialAD(String isShow, String currentShowInterstitialadActivity) {
        // 0.保存当前页面
        mCurrentShowInterstitialadActivity = currentShowInterstitialadActivity;

        // 1. 是否为vip(会员免广告)
        LogUtil.info(TAG, "isVip" + SharePreferenceUtil.getInstance(mActivity).isVip());
        // The page key is stored before this check, so it is kept even for VIP users. isShow must
        // be non-null, since equals is called on it.
        if (!SharePreferenceUtil.getInstance(mActivity).isVip()) {
            AppConstant.SHOW_ADVERTIS = SharePreferenceUtil.getInstance(mActivity).get_Show_Advertis();
            // 2. 展示广告
            if (AppConstant.SHOW_ADVERTIS && isShow.equals("1")) {
                // 展示广告
                showAD();
                LogUtil.debug(TAG, "start request interstitialAD");
            }
        }
    }

    /**
     * 展示全屏广告
     */
    public void showFullScreenAD() {
        // 1. 是否为vip(会员免广告)
        LogUtil.info(TAG, "isVip" + SharePreferenceUtil.getInstance(mActivity).isVip());
        // VIP users take the delayed path at once, so the two-second minimum still applies. Other
        // users get a SplashAD whose callbacks on this object decide where to go next.
        if (SharePreferenceUtil.getInstance(mActivity).isVip()) {
            // 2. 直接进入页面
            entryMainOrSplash(true);
        } else {
            // 3. 展示广告
            new SplashAD(mActivity, container, AppConstant.APP_ID, AppConstant.SPLASH_POS_ID, this);
        }
    }

    /**
     * 横幅广告初始化
     **/
    private void initBanner() {
        bv = new BannerView(mActivity, ADSize.BANNER, AppConstant.APP_ID,
                AppConstant.BANNER_POS_ID);
        LogUtil.info(TAG, "AppConstant.APP_ID:" + AppConstant.APP_ID);
        LogUtil.info(TAG, "AppConstant.BANNER_POS_ID:" + AppConstant.BANNER_POS_ID);
        // The refresh interval comes from AppConstant.BV_REFRESH. Both listener methods only log
        // and report through BizUtil.umeng_mine.
        bv.setRefresh(AppConstant.BV_REFRESH);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(int eCode) {
                Log.i(TAG, "BannerNoAD，eCode=" + eCode);
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_BANNER, "BannerNoAD", "eCode:" + eCode);
            }

            @Override
            public void onADReceiv() {
                Log.i(TAG, "ONBannerReceive");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_BANNER, "BannerNoAD", "Receive");
            }
        });
        bannerContainer.addView(bv);
    }

    /**
     * Releases only the banner; the interstitial and splash objects are not touched here.
     */
    public void destroy() {
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * 插屏广告展示
     */
    private void showAD() {
        // getIAD creates the interstitial once and reuses it. Each call replaces the listener with
        // a fresh one, and loadAD then starts the request.
        getIAD().setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(int eCode) {
                Log.i(TAG, "LoadInterstitialAd Fail:" + eCode);
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_INTERSTITIAL, "InterstitialAd", "eCode:" + eCode);
            }

            @Override
            public void onADReceive() {
                // The ad is shown only after it loads. After onNoAD nothing is shown and no dialog
                // follows, since onADClosed never fires.
                iad.show();
                Log.i(TAG, "onADReceive");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_INTERSTITIAL, "InterstitialAd", "Receive");
            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                Log.i(TAG, "onADClosed");

                // 引导界面dialog(此窗口可关闭)
                String isShowGetVipPrivilegeDialog = null;
                // <1>FragActivity
                if (mCurrentShowInterstitialadActivity.equals(FragActivity.class.getSimpleName())) {
                    // Each page reads its own slot of the hide-advertis array: index 3 for
                    // FragActivity, index 2 for ChangeColorRingActivity with the 来电 value and
                    // index 5 with the 彩铃 value. Any other key leaves the flag null, and
                    // "1".equals(null) is false, so no dialog appears.
                    isShowGetVipPrivilegeDialog = SharePreferenceUtil.getInstance(mActivity).get_Hide_Advertis()[3];
                }
                // <2>ChangeColorRingActivity来电
                else if (mCurrentShowInterstitialadActivity.equals(ChangeColorRingActivity.class.getSimpleName() + EnumRingtoneType.来电.getValue())) {
                    isShowGetVipPrivilegeDialog = SharePreferenceUtil.getInstance(mActivity).get_Hide_Advertis()[2];
                }
                // <3>ChangeColorRingActivity彩铃
                else if (mCurrentShowInterstitialadActivity.equals(ChangeColorRingActivity.class.getSimpleName() + EnumRingtoneType.彩铃.getValue())) {
                    isShowGetVipPrivilegeDialog = SharePreferenceUtil.getInstance(mActivity).get_Hide_Advertis()[5];
                }

                //获取会员信息
                User user = SharePreferenceUtil.getInstance(mActivity).getUser();
                // With no stored user, a dialog needs a charged install of DIY subtype, the
                // hide-advertis switch on and the page flag "1". An empty IMSI mobile number leads
                // to the login dialog; otherwise the privilege dialog is shown.
                if (user == null) {
                    LogUtil.info(TAG, "IsCharged:" + SharePreferenceUtil.getInstance(mActivity).getIsCharged());
                    LogUtil.info(TAG, "Sub_Type:" + SharePreferenceUtil.getInstance(mActivity).getSub_Type());
                    if (SharePreferenceUtil.getInstance(mActivity).getIsCharged() &&
                            (SharePreferenceUtil.getInstance(mActivity).getSub_Type() == EnumChannelSubType.DIY.getValue())
                            && SharePreferenceUtil.getInstance(mActivity).getIsShowHideAdvertis()
                            && ("1".equals(isShowGetVipPrivilegeDialog))) {
                        //此处为DIY渠道用户并且未登录
                        if (SharePreferenceUtil.getInstance(mActivity).getImsiMobile().equalsIgnoreCase("")) {
                            //无登录手机号，要先登录
                            GetVipPrivilegeLoginDialog getVipPrivilegeLoginDialog = new GetVipPrivilegeLoginDialog(GDTAdverty.this.mActivity);
                            getVipPrivilegeLoginDialog.show();
                        } else {
                            //已有手机号
                            GetVipPrivilegeDialog getVipPrivilegeDialog = new GetVipPrivilegeDialog(GDTAdverty.this.mActivity);
                            getVipPrivilegeDialog.show();
                        }
                    }
                } else {
                    //当前已登录
                    LogUtil.info(TAG, "Channel_configed_product:" + (GlobalApp.getInstance().getUser_2()).isChannel_configed_product());
                    LogUtil.info(TAG, "Channel_sub_type:" + (GlobalApp.getInstance().getUser_2()).getChannel_sub_type());
                    // When logged in, besides the flag and switch checks, the user needs a
                    // configured DIY channel product and no VIP status. The log lines above read
                    // GlobalApp's user, while these checks use the user stored in preferences.
                    if (user.isChannel_configed_product() &&
                            user.getChannel_sub_type() == EnumChannelSubType.DIY.getValue() &&
                            "1".equals(isShowGetVipPrivilegeDialog) &&
                            SharePreferenceUtil.getInstance(mActivity).getIsShowHideAdvertis() && (!user.isVip_user())) {

                        //此处为DIY渠道并已登录，且未拥有会员权限
                        if (user.getOperator_type() == EnumOperatorType.电信.getValue() || user.getOperator_type() == EnumOperatorType.联通.getValue()) {
                            //电信联通用户
                            GetVipPrivilegeDialog getVipPrivilegeDialogNew = new GetVipPrivilegeDialog(GDTAdverty.this.mActivity);
                            getVipPrivilegeDialogNew.show();
                        }
                        // The operator checks are separate ifs; a user matching none of the three
                        // operator types gets no dialog.
                        if (user.getOperator_type() == EnumOperatorType.移动.getValue()) {
                            //移动用户
                            //订购界面
                            MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.会员去广告.getValue();
                            // The order source is set on the shared MobileGeneralDialog instance
                            // before setInfo. The second-confirmation dialog is then set up with
                            // the user's mobile number and shown.
                            MobileGeneralDialog.getInstance().setInfo(mActivity, user, null, EnumHeadType.插屏广告.getValue());
                            //二次确定界面
                            MobileRingOrderGeneralSecondOrderDialog.getInstance().init(mActivity, user.getMobile(), EnumHeadType.插屏广告.getValue(), user);
                            MobileRingOrderGeneralSecondOrderDialog.getInstance().show();
                        }
                    }
                }
            }
        });
        iad.loadAD();

    }

    /**
     * Builds the interstitial on first use, so later calls share one InterstitialAD.
     */
    private InterstitialAD getIAD() {
        if (iad == null) {
            iad = new InterstitialAD(mActivity, AppConstant.APP_ID, AppConstant.INTERTERISTAL_POS_ID);
            LogUtil.info(TAG, "AppConstant.APP_ID:" + AppConstant.APP_ID);
            LogUtil.info(TAG, "AppConstant.INTERTERISTAL_POS_ID:" + AppConstant.INTERTERISTAL_POS_ID);
        }
        return iad;
    }

    /**
     * 开屏接口
     */
    @Override
    public void onADDismissed() {
        // 广告关闭后进入闪屏结合页面或首页
        entryMainOrSplash(false);
        LogUtil.info(TAG, "FullScreenAD-SplashDismissed");
    }

    /**
     * Unlike onADDismissed, which navigates at once, a failure takes the delayed path; the error
     * code is then logged and reported.
     */
    @Override
    public void onNoAD(int errCode) {
        // 广告加载失败，延迟进入闪屏结合页面
        // 或者直接进入软件首页
        entryMainOrSplash(true);
        LogUtil.info(TAG, "FullScreenAD-SplashFail" + errCode);
        BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_FULLSCREEN, "FullScreenAD", "eCode:" + errCode);
    }

    @Override
    public void onADPresent() {
        Log.i(TAG, "FullScreenAD-SplashPresent");
        BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_FULLSCREEN, "FullScreenAD", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "FullScreenAD-onADClicked");
    }

    /**
     * 进入软件首页
     */
    private void entryMain() {
        // Starts the home activity, finishes the current one and applies a fade. The transition
        // override comes right after startActivity and finish, so it applies to this switch.
        Intent intent = new Intent(mActivity, FragActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 进入闪屏结合页面
     */
    private void entrySplash() {
        Intent intent = new Intent(mActivity, SplashActivity.class);
        // The splash page receives the local image path, display duration, H5 link name and H5 URL
        // from AppConstant.
        intent.putExtra("image_url", AppConstant.SPLASH_LOCAL_URL);
        intent.putExtra("show_duration", AppConstant.SPLASH_SHOW_DURATION);
        intent.putExtra("url_name", AppConstant.SPLASH_H5_URL_NAME);
        intent.putExtra("h5_url", AppConstant.SPLASH_H5_URL);
        mActivity.startActivity(intent);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    // 启动延迟，保证至少等待2秒
    private void delayEntryMainOrSplash(int msg) {
        // Measures the time from AppConstant.MIN_WAITING_MILLIS_START to now and stores now in
        // MIN_WAITING_MILLIS_END. Example: after 1200 ms the same code is posted with an 800 ms
        // delay, and mHandler then opens the page without measuring again. At 2000 ms or more the
        // page opens at once. Any other code does nothing.
        switch (msg) {
            // entryMain
            case MSG_ENTRY_INDEX: {
                AppConstant.MIN_WAITING_MILLIS_END = System.currentTimeMillis();
                Long diff = AppConstant.MIN_WAITING_MILLIS_END - AppConstant.MIN_WAITING_MILLIS_START;
                if (diff < 2 * 1000) {
                    mHandler.sendEmptyMessageDelayed(MSG_ENTRY_INDEX, 2 * 1000 - diff);
                } else {
                    entryMain();
                }
                break;
            }
            // entrySplash
            case MSG_ENTRY_SPLASH: {
                AppConstant.MIN_WAITING_MILLIS_END = System.currentTimeMillis();
                Long diff = AppConstant.MIN_WAITING_MILLIS_END - AppConstant.MIN_WAITING_MILLIS_START;
                if (diff < 2 * 1000) {
                    mHandler.sendEmptyMessageDelayed(MSG_ENTRY_SPLASH, 2 * 1000 - diff);
                } else {
                    entrySplash();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 进入闪屏或首页
     * @param isLoadSplashAction 是否延迟进入
     */
    public void entryMainOrSplash(boolean isLoadSplashAction) {
        // Both branches pick the splash page only when SHOW_ADVERTIS_SPLASHIMAGE is on and an
        // image file exists at SPLASH_LOCAL_URL; otherwise they pick the home page.
        if (isLoadSplashAction) {
            // 1.延迟进入
            if (AppConstant.SHOW_ADVERTIS_SPLASHIMAGE) {
                // 1.1 检查闪屏本地图片是否存在
                File splashLocalFile = new File(AppConstant.SPLASH_LOCAL_URL);
                if (splashLocalFile.exists()) {
                    delayEntryMainOrSplash(MSG_ENTRY_SPLASH);

                } else {
                    // 直接进入首页
                    delayEntryMainOrSplash(MSG_ENTRY_INDEX);
                }
            } else {
                // 直接进入首页
                delayEntryMainOrSplash(MSG_ENTRY_INDEX);
            }
        } else {
            // 2.立即进入
            if (AppConstant.SHOW_ADVERTIS_SPLASHIMAGE) {
                // 2.1 检查闪屏本地图片是否存在
                File splashLocalFile = new File(AppConstant.SPLASH_LOCAL_URL);
                if (splashLocalFile.exists()) {
                    entrySplash();

                } else {
                    entryMain();
                }
            } else {
                entryMain();
            }
        }
    }

    //延迟进入首页或闪屏结合页面
    private MyHandler mHandler = new MyHandler(Looper.getMainLooper()) {
        // Declared after the methods but created during construction, so it exists before any
        // delayed message is sent.
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread once the delay from delayEntryMainOrSplash ends and
            // navigates directly; codes other than these two are ignored.
            switch (msg.what) {
                case MSG_ENTRY_INDEX:
                    entryMain();
                    break;
                case MSG_ENTRY_SPLASH:
                    entrySplash();
                    break;
            }
        }
    };


}
