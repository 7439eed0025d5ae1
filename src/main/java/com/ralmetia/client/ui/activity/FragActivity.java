/*
 * Hosts the app's bottom-tab screen: it swaps one fragment per tab in a shared container,
 * recolours the tab bar, and starts the billing SDK, update check, ads and push handling. Tab
 * clicks go through onClick, which records statistics, calls changeFragment and then repaintTab.
 * Push messages come in through MessageReceiver or a stored JPushInfo, and both paths go through
 * initOpenIntent to pick the target activity. EventBus, the network monitor and the broadcast
 * receiver are registered during creation and released in onDestroy. The back key needs two
 * presses within two seconds to exit.
 */
package com.ralmetia.client.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cmsc.cmmusic.init.InitCmmInterface;
import com.google.android.gms.ads.AdView;
import com.ralmetia.base.core.ui.BaseFragmentActivity;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.Manifest;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.JPushInfo;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumNotifyType;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.domain.enums.EnumShowOldOrNewIndexType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.sso.MobileRequester;
import com.ralmetia.client.module.video.FragVideo;
import com.ralmetia.client.module.video.MobileNetworkMonitor;
import com.ralmetia.client.ui.fragment.FragChannel;
import com.ralmetia.client.ui.fragment.FragClip;
import com.ralmetia.client.ui.fragment.FragHome;
import com.ralmetia.client.ui.fragment.FragJoke;
import com.ralmetia.client.ui.fragment.FragOldHome;
import com.ralmetia.client.ui.fragment.FragSearch;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.update.UpdateManager;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

/**
 * 底部各tab对应fragment的容器
 */
public class FragActivity extends BaseFragmentActivity implements View.OnClickListener,
        OnCallBackListener<Integer, Integer> {

    private static final String TAG = "FragActivity";

    /**
     * 退出程序返回前判断的时间戳
     */
    private long mFirstTime = 0;

    /**
     * Static container for the GDT banner; it is assigned in initView and passed to GDTAdverty in
     * initData.
     */
    public static ViewGroup bannerContainer;
    private LinearLayout ll_tab_recommend;
    private LinearLayout ll_tab_channel;
    private LinearLayout ll_tab_clip;
    private LinearLayout ll_tab_video;
    private LinearLayout ll_tab_user;
    private LinearLayout ll_tab_joke;

    private ImageView iv_tab_recommend;
    private ImageView iv_tab_channel;
    private ImageView iv_tab_clip;
    private ImageView iv_tab_video;
    private ImageView iv_tab_user;
    private ImageView iv_tab_joke;

    private TextView tv_tab_recommend;
    private TextView tv_tab_channel;
    private TextView tv_tab_clip;
    private TextView tv_tab_video;
    private TextView tv_tab_user;
    private TextView tv_tab_joke;

    private FragHome mFragHome;
    private FragOldHome mFragOldHome;
    private FragChannel mFragChannel;
    private FragUser mFragUser;
    private FragClip mFragClip;
    private FragVideo mFragVideo;
    private FragJoke mFragJoke;

    /**
     * Fragments already added to the fl_fragment container; changeFragment uses it to choose
     * between adding a fragment and just showing it, so each fragment is added at most once.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Holds a colour resource ID rather than a colour value; repaintTab resolves it through
     * getResources().getColor.
     */
    private int mCheckedColor;

    private int mNormalColor;

    private AdView mAdView;

    private GoogleAdverty mGoogleAdverty;
    private com.ralmetia.client.domain.biz.GDTAdverty mGDTAdverty;
    /**
     *
     * 初始化失败重试的次数
     */
    private int mCurrentRetryTimes = 0;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复旧的 frag：下面会重新加上首页，恢复的会叠在底下
        super.onCreate(null);
        setContentView(R.layout.activity_fragment);
        // initView and initData are overridden below; initData reads the tab views that initView
        // looks up, so it must run after initView.
        init(savedInstanceState);
        // Registration is what lets onEventMainThread receive events; it is undone at the end of
        // onDestroy.
        EventBus.getDefault().register(this);
        MobileNetworkMonitor.getInstance().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.ll_tab_recommend = (LinearLayout) this.findViewById(R.id.ll_tab_recommend);
        this.ll_tab_channel = (LinearLayout) this.findViewById(R.id.ll_tab_channel);
        this.ll_tab_clip = (LinearLayout) this.findViewById(R.id.ll_tab_clip);
        this.ll_tab_video = (LinearLayout) this.findViewById(R.id.ll_tab_video);
        this.ll_tab_user = (LinearLayout) this.findViewById(R.id.ll_tab_user);
        this.ll_tab_joke = (LinearLayout) this.findViewById(R.id.ll_tab_joke);

        this.iv_tab_recommend = (ImageView) this.findViewById(R.id.iv_tab_recommend);
        this.iv_tab_channel = (ImageView) this.findViewById(R.id.iv_tab_channel);
        this.iv_tab_clip = (ImageView) this.findViewById(R.id.iv_tab_clip);
        this.iv_tab_video = (ImageView) this.findViewById(R.id.iv_tab_video);
        this.iv_tab_user = (ImageView) this.findViewById(R.id.iv_tab_user);
        this.iv_tab_joke = (ImageView) this.findViewById(R.id.iv_tab_joke);

        this.tv_tab_recommend = (TextView) this.findViewById(R.id.tv_tab_recommend);
        this.tv_tab_channel = (TextView) this.findViewById(R.id.tv_tab_channel);
        this.tv_tab_clip = (TextView) this.findViewById(R.id.tv_tab_clip);
        this.tv_tab_video = (TextView) this.findViewById(R.id.tv_tab_video);
        this.tv_tab_user = (TextView) this.findViewById(R.id.tv_tab_user);
        this.tv_tab_joke = (TextView) this.findViewById(R.id.tv_tab_joke);

        this.mAdView = (AdView) this.findViewById(R.id.adView);
        // Writes the static field, so the most recently created instance's banner container is the
        // one visible to other code.
        this.bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);

        this.ll_tab_recommend.setOnClickListener(this);
        this.ll_tab_channel.setOnClickListener(this);
        this.ll_tab_clip.setOnClickListener(this);
        this.ll_tab_video.setOnClickListener(this);
        this.ll_tab_user.setOnClickListener(this);
        this.ll_tab_joke.setOnClickListener(this);

        // Each fragment is created once per activity and reused for every later switch to its tab.
        mFragHome = new FragHome();
        mFragOldHome = new FragOldHome();
        mFragChannel = new FragChannel();
        mFragUser = new FragUser();
        mFragClip = new FragClip();
        mFragJoke = new FragJoke();
        mFragVideo = new FragVideo();

        MobileRequester.getInstance().init(FragActivity.this);
        // Only posts to the main handler, so the dialog activity starts after the current
        // UI-thread work, including the rest of activity setup, has finished.
        loadGlobalDialogActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        InitCmmInterface.initSDK(this);// 初始化和包月
        initMiguSDk();// 计费代码初始化

        UpdateManager.getInstance(this).suggestUpdate(null);// 程序升级

        // The joke tab appears only if the preference flag is on, the network is connected, local
        // images exist and the tab image loads; if the bitmap is null, the visibility is left as
        // the layout set it.
        if(SharePreferenceUtil.getInstance(mContext).getShow_H5_Tab() && NetUtil.isNetworkConnected(mContext) && AppConstant.HAS_LOCAL_IMAGE){
            Bitmap bitmap = ViewUtil.getBitmap(BizUtil.getImageDir()+ File.separator + "tab_joke.png");
            if(bitmap!=null){
                this.ll_tab_joke.setVisibility(View.VISIBLE);
                this.tv_tab_joke.setText(AppConstant.TAB_NAME);
                this.iv_tab_joke.setImageBitmap(bitmap);
                LogUtil.debug(TAG, "显示tab5,笑话页面");
            }
        }else{
            this.ll_tab_joke.setVisibility(View.GONE);
        }

        // These must be set before loadDefaultFrag, because its call to repaintTab passes them to
        // getColor, and an unset ID of 0 would throw Resources.NotFoundException.
        this.mCheckedColor = R.color.color_ff0000;
        this.mNormalColor = R.color.color_9393;
        this.loadDefaultFrag();
        // Clears the exit and destroyed flags left by a previous session; onKeyDown and onDestroy
        // set them to true again.
        SharePreferenceUtil.getInstance(mContext).setIsExited(false);
        SharePreferenceUtil.getInstance(mContext).setIsFragActivityDestroyed(false);
        mGoogleAdverty = new GoogleAdverty(mContext, mAdView);
        mGDTAdverty = new GDTAdverty(this, bannerContainer);
        mGoogleAdverty.showInterstitialAds();/**google插屏广告*/
        mGoogleAdverty.showBannalAds();/**AdMob广告*/
        mGDTAdverty.showBannalAD();/**广点通banner广告*/
        // Passes the entry at index 7 of the stored advert settings array, and the class name as a
        // tag.
        mGDTAdverty.showInterstitialAD(SharePreferenceUtil.getInstance(mContext).get_Adview_Advertis()[7], FragActivity.class.getSimpleName());/**广点通插屏广告*/
        // The receiver created here is the one that onDestroy unregisters.
        this.registerMessageReceiver();

        // A push received while no receiver was registered is saved in preferences; initOpenIntent
        // clears it, so it opens only once.
        JPushInfo jpushInfo = SharePreferenceUtil.getInstance(mContext).getJPushInfo();
        if(jpushInfo != null && jpushInfo.isReceived_push_msg() ){
            Intent intent = initOpenIntent(jpushInfo.getPush_extras());
            if( intent!=null ){
                startActivity(intent);
            }
        }
    }

    public void onEventMainThread(EventObject<?> eventObj){
        // EventBus calls this method on the UI thread because of its name; only events tagged with
        // this class's simple name reopen the global dialog.
        if( eventObj!=null && eventObj.isTagWith( FragActivity.class.getSimpleName() ) ){
            loadGlobalDialogActivity();
        }
    }

    /**
     * 加载全局对话框Activity
     */
    private void loadGlobalDialogActivity(){
        try{
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intentDialog = new Intent(FragActivity.this, GlobalDialogActivity.class);
                    startActivity(intentDialog);
                }
            });
        }catch (Exception ex){
            LogUtil.error(TAG, "加载全局对话框Activity出错", ex);
        }
    }

    /**
     * 加载默认的frag
     */
    private void loadDefaultFrag() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The same constant check appears in the home-tab branch of onClick, so the fragment added
        // here is the one that branch later shows.
        if(AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX== EnumShowOldOrNewIndexType.显示老版首页.getValue()){
            ft.add(R.id.fl_fragment, mFragOldHome).commit();
            // Recording it means the next switch to the home tab shows this instance instead of
            // adding it a second time.
            mFragments.add(mFragOldHome);
        }else{
            ft.add(R.id.fl_fragment, mFragHome).commit();
            mFragments.add(mFragHome);
        }
        this.repaintTab(true, false, false, false, false, false);
    }

    /**
     * 改变frag
     *
     * @param frag
     */
    private void changeFragment(Fragment frag) {
        try {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Every known fragment is hidden first, so only the target is visible once the
            // transaction commits.
            for (Fragment item : this.mFragments)
                ft.hide(item);
            if (this.mFragments.contains(frag)) {
                ft.show(frag).commit();
            } else {
                // A fragment is added to the list before it joins the container, so a later click
                // on the same tab takes the show branch.
                this.mFragments.add(frag);
                ft.add(R.id.fl_fragment, frag).commit();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_recommend:
                BizUtil.statistics(this, null, "visit_home");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "推荐");
                if(AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX== EnumShowOldOrNewIndexType.显示老版首页.getValue()){
                    this.changeFragment(mFragOldHome);
                }else{
                    this.changeFragment(mFragHome);
                }
                // Tells the home fragment to refresh its popular recommendations each time this
                // tab is tapped, including when it is already showing.
                EventBus.getDefault().post(new EventObject<>(FragHome.class.getSimpleName(),"SEARCH_REFRESH_POPULAR_RECOMMENDATION"));
                this.repaintTab(true, false, false, false, false, false);
                break;
            case R.id.ll_tab_channel:
                BizUtil.statistics(this, null, "visit_channel");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "频道");
                this.changeFragment(mFragChannel);
                this.repaintTab(false, true, false, false, false, false);
                break;
            case R.id.ll_tab_clip:
                BizUtil.statistics(this, null, "visit_clip");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "剪辑");
                this.changeFragment(mFragClip);
                // The refresh event is tagged with FragSearch's class name, so it reaches handlers
                // that check for that tag.
                EventBus.getDefault().post(new EventObject<>(FragSearch.class.getSimpleName(),"HOME_REFRESH_HOT_WORDS"));
                this.repaintTab(false, false, true, false, false, false);
                break;
            case R.id.ll_tab_video:
                BizUtil.statistics(this, null, "visit_video");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "视频");
                this.changeFragment(mFragVideo);
                this.repaintTab(false, false, false, true, false, false);
                break;
            case R.id.ll_tab_user:
                BizUtil.statistics(this, null, "visit_mine");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "我的");
                this.changeFragment(mFragUser);
                this.repaintTab(false, false, false, false, true, false);
                break;
            case R.id.ll_tab_joke:
                BizUtil.statistics(this, null, "visit_joke");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_TAB, "tabName", "笑话");
                // The refresh event is posted before the fragment is switched, so on the first
                // visit the joke fragment may not be registered yet when the event is sent.
                EventBus.getDefault().post(new EventObject<>(FragHome.class.getSimpleName(),"JOKE_REFRESH_PAGE"));
                this.changeFragment(mFragJoke);
                this.repaintTab(false, false, false, false, false, true);
                break;
        }
    }

    /**
     * 对切换进来的页面按钮重新着色
     *
     * @param iv_recommend
     * @param iv_channel
     * @param iv_clip
     * @param iv_video
     * @param iv_user
     * @param iv_joke
     */
    private void repaintTab(boolean iv_recommend, boolean iv_channel, boolean iv_clip, boolean iv_video, boolean iv_user ,boolean iv_joke) {
        // Each call shown passes exactly one true flag, so exactly one tab is drawn as selected.
        this.iv_tab_recommend.setEnabled(iv_recommend);
        this.iv_tab_channel.setEnabled(iv_channel);
        this.iv_tab_clip.setEnabled(iv_clip);
        this.iv_tab_video.setEnabled(iv_video);
        this.iv_tab_user.setEnabled(iv_user);
        // The joke tab swaps bitmaps from the image directory instead of using the enabled state;
        // if the file fails to load, the previous image stays.
        if(iv_joke){
            Bitmap bitmap = ViewUtil.getBitmap(BizUtil.getImageDir()+File.separator + "tab_joke_checked.png");
            if(bitmap!=null){
                this.iv_tab_joke.setImageBitmap(bitmap);
            }
        }else{
            Bitmap bitmap = ViewUtil.getBitmap(BizUtil.getImageDir() + File.separator+"tab_joke.png");
            if(bitmap!=null){
                this.iv_tab_joke.setImageBitmap(bitmap);
            }
        }
        this.tv_tab_recommend.setTextColor(getResources().getColor(iv_recommend ? this.mCheckedColor : this.mNormalColor));
        this.tv_tab_channel.setTextColor(getResources().getColor(iv_channel ? this.mCheckedColor : this.mNormalColor));
        this.tv_tab_clip.setTextColor(getResources().getColor(iv_clip ? this.mCheckedColor : this.mNormalColor));
        this.tv_tab_video.setTextColor(getResources().getColor(iv_video ? this.mCheckedColor : this.mNormalColor));
        this.tv_tab_user.setTextColor(getResources().getColor(iv_user ? this.mCheckedColor : this.mNormalColor));
        this.tv_tab_joke.setTextColor(getResources().getColor(iv_joke?this.mCheckedColor:this.mNormalColor));
    }

    /**
     *
     * 初始化计费接口初始化
     *
     */
    private void initMiguSDk(){
        // mHandler comes from the base class; the SDK call itself runs on the cache pool, so only
        // the counting and rescheduling run on this handler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCurrentRetryTimes++;
                // Keeps a reference to this same runnable so that a retry re-enters it and
                // increments the counter again.
                final Runnable retryTask = this;
                ThreadUtil.executeByCachePool(new Runnable() {
                    @Override
                    public void run() {
                        Hashtable<String,String> hashtable = InitCmmInterface.initCmmEnv(mContext);
                        LogUtil.info(TAG, "用户初始化接口调用,重试第" + mCurrentRetryTimes + "次：hashtable:" + hashtable.toString());
                        // Any code other than "0" counts as a failure. Trace: attempts 1 and 2
                        // fail and each reposts after 30000 ms; attempt 3 fails, resets the
                        // counter to 0 and stops, so there are at most three attempts per call. A
                        // success leaves the counter unchanged.
                        if(!hashtable.get("code").equals("0")){//初始化不成功,隔30秒继续重试
                            if(mCurrentRetryTimes<3){
                                mHandler.postDelayed(retryTask,30000);
                            }else{
                                mCurrentRetryTimes = 0;
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global background flag follows this activity's resume and pause, so other code sees
        // the app as in the background whenever this screen is paused.
        GlobalApp.getInstance().setIs_background(false);
        // 友盟App 统计
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalApp.getInstance().setIs_background(true);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ads are released first, then the player is stopped, and then the receiver, monitor and
        // EventBus registrations from creation are undone.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mGDTAdverty != null) {
            mGDTAdverty.destroy();
        }
        this.stopPlayer();// 停止播放
        // Needs the receiver created by registerMessageReceiver in initData.
        unregisterReceiver(mMessageReceiver);
        GlobalApp.getInstance().closeDiskCache();
        SharePreferenceUtil.getInstance(mContext).setIsFragActivityDestroyed(true);
        MobileNetworkMonitor.getInstance().unregister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 退出主程序时停止播放音乐
     */
    protected void stopPlayer(){
        PlayerEventData eventData = new PlayerEventData();
        // Broadcasts a stop with an empty PlayerEventData under the "player_stop" tag; any
        // subscriber listening for that tag handles it.
        EventBus.getDefault().post(new EventObject<>("player_stop", eventData));
    }

    /**
     * 注册推送信息的广播接收者
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority affects only ordered broadcasts, where a higher value gets the broadcast
        // earlier.
        filter.setPriority(1000);
        filter.addAction("com.ralmetia.client.MESSAGE_RECEIVED_ACTION");
        // 只收本应用发出的推送广播，其它应用不能借此弹通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, Manifest.permission.JPUSH_MESSAGE, null);
        }
    }

    /**
     * Replaced on each registerMessageReceiver call; onDestroy unregisters whichever instance was
     * stored last.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Fetched on the first push broadcast, which is also when the "push" channel is created, so
     * the channel is set up once per activity.
     */
    private NotificationManager mNotificationManager;

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ralmetia.client.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String title = intent.getStringExtra("title");
                String message = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                // 获取Notification
                if (mNotificationManager == null) {
                    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8.0 起没有渠道的通知不会显示
                        mNotificationManager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                    }
                }
                //点击通知时跳转的Activity
                Intent openIntent = initOpenIntent(extras);
                // A random request code keeps each push's PendingIntent separate, so
                // FLAG_UPDATE_CURRENT does not overwrite an earlier push's extras. FLAG_IMMUTABLE
                // is required from API 31. When initOpenIntent returns null, no content intent is
                // set.
                PendingIntent mainPendingIntent = openIntent == null ? null : PendingIntent.getActivity(FragActivity.this, UUID.randomUUID().hashCode(), openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // On API 26 and above the builder must name the channel created above, or the
                // notification is not shown.
                Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? new Notification.Builder(FragActivity.this, "push") : new Notification.Builder(FragActivity.this);
                Notification notification = builder
                        .setSmallIcon(R.drawable.icon)
                        .setTicker("jpush message")
                        .setContentTitle(title)
                        .setContentText(message)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setContentIntent(mainPendingIntent)
                        .build();
                // 发出通知
                mNotificationManager.notify(1, notification);
            }
        }
    }

    @Override
    public void onCallBack(Integer type, Integer[] param) {

    }

    /**
     * 根据推送过来的参数,处理点击逻辑,返回整理好的Intent
     * @param extras 推送过来的参数,json类型
     * @return 组装好的点击推送 跳转到的Intent
     */
    private Intent initOpenIntent(String extras){
        Intent intent = null;
        // Blank extras return null before the stored push is cleared or any click is logged.
        if(StringUtil.isBlank(extras)){
            return intent;
        }
        SharePreferenceUtil.getInstance(mContext).clearJPushInfo();
        logRecord(EnumOtherOperateType.点击推送消息.getValue());//后台记录日志
        BizUtil.statistics(this, null, "push_click");//channel统计
        JSONObject extrasJson = JSONObject.parseObject(extras);
        // fastjson's getIntValue yields 0 for a missing key, so a push without item_type takes
        // none of the branches and returns null.
        int itemType = extrasJson.getIntValue("item_type");
        if( EnumNotifyType.单曲.getValue()==itemType){//单曲

            BizUtil.statistics(this, null, "push_entry_single_ring");//channel统计

            String itemId = extrasJson.getString("item_id");
            String itemName = extrasJson.getString("item_name");
            // A single-ring push opens RingInfoActivity with the item ID and uses the item name as
            // the header.
            intent = new Intent(FragActivity.this, RingInfoActivity.class);
            intent.putExtra("item_id", itemId);
            intent.putExtra("header_name", itemName);
            BizUtil.umeng_share(this, AppConstant.EVENTID_MESSAGEPUSH, "itemId", itemId, "name", itemName, "type", "单曲");

        }else if( EnumNotifyType.合辑.getValue()==itemType ){//合辑

            BizUtil.statistics(this, null, "push_entry_columns");//channel统计

            String itemId = extrasJson.getString("item_id");
            String itemName = extrasJson.getString("item_name");
            intent = new Intent(FragActivity.this, ChannelContentActivity.class);
            intent.putExtra("item_id", itemId);
            intent.putExtra("header_name", itemName);
            // A collection push opens the channel content screen with channel_type 1, marked as
            // coming from a push or banner.
            intent.putExtra("channel_type", 1);
            intent.putExtra("from_jpush_or_banner", true);
            BizUtil.umeng_share(this, AppConstant.EVENTID_MESSAGEPUSH, "itemId", itemId, "name", itemName, "type", "合集");

        }else if( EnumNotifyType.活动.getValue()==itemType ){//活动

            // An activity push only records statistics; the intent stays null, so neither caller
            // opens anything.
            BizUtil.statistics(this, null, "push_entry_activity");//channel统计

            BizUtil.umeng_share(this, AppConstant.EVENTID_MESSAGEPUSH, "itemId", "暂无", "name", "暂无", "type", "活动");
        }
        return intent;
    }

    /**
     * 后台记录日志
     * @param otherOperateType
     */
    public void logRecord(Integer otherOperateType) {
        // Every call is saved with the log type 其它, and the specific action goes in
        // other_operate_type.
        SaveLogReq slr = new SaveLogReq();
        slr.setOther_operate_type(otherOperateType);
        slr.setType(EnumLogType.其它.getValue());
        SaveLog.save(mContext, slr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Trace: the first press at t=10000 with mFirstTime 0 gives a gap of 10000 > 2000,
                // so it shows the toast, stores 10000 and consumes the key. A press at 11500 (gap
                // 1500) exits. A press at 12500 instead (gap 2500) shows the toast again.
                if(secondTime - mFirstTime > 2000){
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mFirstTime = secondTime;
                    break;
                }else{
                    // The exit path has no break, so it falls through to the default case and
                    // returns the superclass's result for the back key.
                    SharePreferenceUtil.getInstance(mContext).setIsExited(true);
                    GlobalApp.getInstance().exit();
                    InitCmmInterface.exitApp(mContext);
                }
            default :
                flag = super.onKeyDown(keyCode,event);
        }
        return flag;
    }
}
