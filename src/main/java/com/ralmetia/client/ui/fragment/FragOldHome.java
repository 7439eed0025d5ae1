/*
 * Runs a home screen fragment with a banner carousel, a recommended ring list and a channel grid
 * inside a pull-to-refresh scroll view, plus shortcut entries that open other activities. Loading
 * starts by reading cached home data on a background task and showing it if found. A server query
 * through the business interface follows in every case, and the shared mIsRefresh flag decides
 * whether a blocking progress dialog appears. refreshList copies a response into the lists that
 * back the adapters and rebuilds the banner pager. EventBus events, activity results and the
 * hot-refresh button later update or replace the ring list.
 */
package com.ralmetia.client.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.ui.view.CustomGridView;
import com.ralmetia.base.core.ui.view.CustomListView;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.adapter.AutoViewPagerAdapter;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager.AutoScrollViewPager;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.viewpagerindicator.CirclePageIndicator;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryHomeDataResp;
import com.ralmetia.client.access.model.resp.QueryIndexListResp;
import com.ralmetia.client.access.model.resp.QueryRandomRingListResp;
import com.ralmetia.client.adapter.RecommendChannelAdapter;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.Banner;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumBannerH5Type;
import com.ralmetia.client.domain.enums.EnumBannerType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.download.DownloadWcsApkService;
import com.ralmetia.client.download.ICallbackResult;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.IndexRingRecommendActivity;
import com.ralmetia.client.ui.activity.RankingContentActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.activity.SearchActivity;
import com.ralmetia.client.ui.activity.WebActivity;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click, pull-refresh, data-load and cache-load listener interfaces so the views
 * and the base class can call back into this fragment.
 */
public class FragOldHome extends BaseListFrag implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>,
        OnLoadDataListener, OnLoadFromCacheListener {

    private TextView tv_home_crbt;
    private TextView tv_home_ring;
    private TextView tv_home_sms;
    private TextView tv_home_alarm;
    private PullToRefreshScrollView ptrsv_content;
    private LinearLayout ll_main;
    private AutoScrollViewPager iil_banner;
    private CirclePageIndicator CirclePageIndicator_GuidePoint;
    private CustomListView lv_recommend_ring;
    private CustomGridView gv_recommend_columns;
    private LinearLayout ll_refresh;
    private LinearLayout LinearLayout_SearchLayout;

    private ImageView iv_refresh;

    /**
     * Adapters are created once in initView over the list fields below; onLoadRandomRingList
     * replaces the ring adapter but keeps the same list.
     */
    private RingHomeAdapter mRingHomeAdapter = null;
    private RecommendChannelAdapter mChannelAdapter = null;

    /**
     * Created once in initView and shared with the adapters, so later code clears and refills
     * these instances and then calls notifyDataSetChanged.
     */
    private List<Banner> mBannerList = null;
    private List<RingItem> mRingList = null;
    private List<RingChannel> mChannelList = null;

    private IBizInterface mBizInterface;
    protected LoadingProgressDialog mLoadingProgressDialog;

    /**
     * Passed to each RingHomeAdapter; its value is FragHome's simple name plus an underscore, the
     * same class name onEventMainThread filters events by.
     */
    private final String mTag = FragHome.class.getSimpleName() + "_";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView and mActivity are assigned before init so any setup it triggers can use them.
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.frag_old_home, container, false);
        mActivity = getActivity();
        init(savedInstanceState);
        return mView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this fragment as the base class's request click listener; onClick also handles
        // R.id.tv_error_hint, which is not wired below.
        mRequestClickListener = this;
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
        // Shown and dismissed only when a load runs with mIsRefresh false.
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);

        tv_home_crbt = (TextView) mView.findViewById(R.id.tv_home_crbt);
        tv_home_ring = (TextView) mView.findViewById(R.id.tv_home_ring);
        tv_home_sms = (TextView) mView.findViewById(R.id.tv_home_sms);
        tv_home_alarm = (TextView) mView.findViewById(R.id.tv_home_alarm);
        ptrsv_content = (PullToRefreshScrollView) mView.findViewById(R.id.ptrsv_content);
        ll_main = (LinearLayout) mView.findViewById(R.id.ll_main);
        iil_banner = (AutoScrollViewPager) mView.findViewById(R.id.iil_banner);
        CirclePageIndicator_GuidePoint = (CirclePageIndicator) mView.findViewById(R.id.CirclePageIndicator_GuidePoint);
        lv_recommend_ring = (CustomListView) mView.findViewById(R.id.lv_recommend_ring);
        gv_recommend_columns = (CustomGridView) mView.findViewById(R.id.gv_recommend_columns);
        ll_refresh = (LinearLayout) mView.findViewById(R.id.ll_refresh);
        iv_refresh = (ImageView) mView.findViewById(R.id.iv_refresh);
        LinearLayout_SearchLayout = (LinearLayout) mView.findViewById(R.id.LinearLayout_SearchLayout);

        // Each of these views is routed to the switch in onClick by its id.
        ptrsv_content.setOnRefreshListener(this);
        tv_home_crbt.setOnClickListener(this);
        tv_home_ring.setOnClickListener(this);
        tv_home_sms.setOnClickListener(this);
        tv_home_alarm.setOnClickListener(this);
        ll_refresh.setOnClickListener(this);
        LinearLayout_SearchLayout.setOnClickListener(this);

        mBannerList = new ArrayList<>();
        mRingList = new ArrayList<>();
        mChannelList = new ArrayList<>();

        // Both adapters hold the same list instances as the fields, so refilling the lists and
        // notifying is enough to redraw.
        mRingHomeAdapter = new RingHomeAdapter(mActivity, mRingList, R.layout.item_ring_home, mTag, EnumHeadType.热门推荐.getValue(), "Index");
        mChannelAdapter = new RecommendChannelAdapter(mActivity, mChannelList, R.layout.item_channel_recommend, EnumHeadType.精选频道.getValue());
        lv_recommend_ring.setAdapter(mRingHomeAdapter);
        gv_recommend_columns.setAdapter(mChannelAdapter);

        // Stays invisible until refreshList finds content or a server response without a cache
        // marker is rendered.
        ll_main.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // greenrobot EventBus rejects registering the same subscriber twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cache read chains into the server load on every path, including errors.
        onLoadFromCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel only auto-scrolls while the fragment is resumed; onPause stops it, and the
        // page start and end calls form a pair for page analytics.
        iil_banner.startAutoScroll();
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        iil_banner.stopAutoScroll();
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the service is unbound only if a banner download
        // set mIsBound.
        EventBus.getDefault().unregister(this);
        if (mIsBound) {
            mActivity.unbindService(conn);
            mIsBound = false;
        }
    }

    /**
     * EventBus calls this on the main thread. Events not tagged with FragHome's simple name are
     * dropped. A RefreshEventData payload refreshes the collect state of every ring in mRingList
     * before redrawing. A payload equal to the search-refresh string closes the ring adapter
     * before redrawing.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (!eventObj.isTagWith(FragHome.class.getSimpleName())) {
            return;
        }
        if (eventObj == null) {
            return;
        }
        Object obj = eventObj.getData();
        if (obj instanceof RefreshEventData) {
            BizUtil.updateCollectState(mRingList);
            if (mRingHomeAdapter != null) {
                mRingHomeAdapter.notifyDataSetChanged();
            }
        }

        if (eventObj.getData().equals("SEARCH_REFRESH_POPULAR_RECOMMENDATION")) {
            mRingHomeAdapter.close();
            mRingHomeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Setting mIsRefresh keeps onLoadData from showing the blocking dialog during a pull; the
        // player is stopped before the list may be rebuilt.
        mIsRefresh = true;
        stopPlayer();
        onLoadData();
    }

    /***********************************************数据加载**************************************************/

    @Override
    public void onLoadFromCache() {
        // work runs the cache read in the background and onTaskComplete or onError report back.
        // With cached data, it is rendered at once and the server is queried as a silent refresh.
        // With no cache or a read error, mIsRefresh is false, so the server load shows the dialog.
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryHomeDataResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess.getInstance().queryHomeData();
            }

            @Override
            public void onTaskComplete() {
                if (resp != null) {
                    refreshList(resp);
                    mIsRefresh = true;
                    onLoadData();
                } else {
                    mIsRefresh = false;
                    onLoadData();
                }
            }

            @Override
            public void onError(Exception ex) {
                mIsRefresh = false;
                onLoadData();
            }
        });
    }

    @Override
    public void onLoadData() {
        // The same flag gates dismiss in both callbacks, so the dialog is shown and dismissed as a
        // pair.
        if (!mIsRefresh) {
            mLoadingProgressDialog.show();
        }

        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryHomeDataResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryHomeData();
            }

            @Override
            public void onTaskComplete() {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }
                // On a successful flag with the cache marker set, the lists are rebuilt only
                // during a refresh; for example, a first load after an empty cache leaves the
                // screen unchanged and just ends the refresh indicator.
                if (resp.isFlag()) {
                    if (resp.has_cache()) {
                        if (mIsRefresh) {
                            refreshList(resp);
                        }
                        ptrsv_content.onRefreshComplete();
                    } else {
                        // refreshList returns 1 when any banner, ring or channel list has items
                        // and 0 otherwise; that count picks between content and the no_data state.
                        int total_count = refreshList(resp);
                        showOrHideView(total_count, R.string.no_data, ptrsv_content);
                        ptrsv_content.onRefreshComplete();
                        ll_main.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed flag goes through listAllNull whether or not the cache marker is
                    // set, then the pull indicator is closed.
                    if (!resp.has_cache()) {
                        listAllNull();
                        ptrsv_content.onRefreshComplete();
                    } else {
                        listAllNull();
                        ptrsv_content.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }
                // Allows the error-hint tap in onClick to retry the load.
                mIsReload = true;
                listAllNull();
            }
        });
    }

    /**
     * Spins iv_refresh with a linear interpolator so the rotation speed stays constant. The
     * background work sleeps one second before querying, so the spin lasts at least that long. On
     * success the ring list is refilled and a new adapter is set over it. On a failed flag the
     * list is left as it was, and the animation is cleared on every path.
     */
    public void onLoadRandomRingList() {
        stopPlayer();
        Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_forever);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_refresh.startAnimation(operatingAnim);
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRandomRingListResp resp = null;

            @Override
            public void work() throws Exception {
                ThreadUtil.sleep(1000L);
                resp = mBizInterface.queryRandomRingList();
            }

            @Override
            public void onTaskComplete() {
                if (resp.isFlag()) {
                    mRingList.clear();
                    mRingList.addAll(resp.getList());
                    mRingHomeAdapter = new RingHomeAdapter(mActivity, mRingList, R.layout.item_ring_home, mTag, EnumHeadType.热门推荐.getValue(), "Index");
                    lv_recommend_ring.setAdapter(mRingHomeAdapter);
                }
                iv_refresh.clearAnimation();
            }

            @Override
            public void onError(Exception ex) {
                iv_refresh.clearAnimation();
            }
        });
    }

    /**
     * Returns 1 when at least one of the banner, ring or channel lists is non-empty, otherwise 0.
     * For example, no banners, three rings and a null channel list returns 1. Hot words are cached
     * separately whenever present, even when the method returns 0.
     */
    private int refreshList(QueryHomeDataResp resp) {
        int i = 0;
        QueryIndexListResp queryIndexListResp = new QueryIndexListResp();
        queryIndexListResp.setHotword_list(resp.getHotword_list());
        queryIndexListResp.setNow(resp.getNow());
        if (resp.getHotword_list() != null && !resp.getHotword_list().isEmpty()) {
            DataCacheAccess.getInstance().saveCacheForHotWords(queryIndexListResp);
        }
        if ((resp.getBanner_list() != null && !resp.getBanner_list().isEmpty()) ||
                (resp.getRing_list() != null && !resp.getRing_list().isEmpty()) ||
                (resp.getChannel_list() != null && !resp.getChannel_list().isEmpty())) {
            // Cleared before refilling so a repeated load replaces rather than appends; the banner
            // pager receives a new adapter built directly from the response's banner list.
            mRingList.clear();
            mChannelList.clear();
            iil_banner.setAdapter(new AutoViewPagerAdapter(getActivity().getLayoutInflater(), resp.getBanner_list()));
            CirclePageIndicator_GuidePoint.setViewPager(iil_banner);
            CirclePageIndicator_GuidePoint.setSnap(true);
            // Configures the carousel's scroll factor, keeps four pages off screen, and restarts
            // auto-scroll at the pager's default interval.
            iil_banner.setScrollFactgor(5.0);
            iil_banner.setOffscreenPageLimit(4);
            iil_banner.startAutoScroll(AutoScrollViewPager.DEFAULT_INTERVAL);
            // The listener captures this response, so position indexes into its banner list. Each
            // click is logged, then routed by banner type: EnumBannerType.单曲 opens
            // RingInfoActivity. EnumBannerType.合辑 opens ChannelContentActivity with channel_type
            // 1. EnumBannerType.H5 with a non-blank URL either opens WebActivity or starts a
            // background download, depending on its H5 type.
            iil_banner.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(AutoScrollViewPager autoScrollPager, int position) {
                    BizUtil.statistics(mActivity, null, "visit_home_banner");
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "轮播图");
                    Banner banner = resp.getBanner_list().get(position);
                    if (banner != null) {
                        Integer type = banner.getType();
                        logRecord(EnumOtherOperateType.点击首页Banner.getValue(), banner.getId());
                        Intent intent = null;
                        if (type.intValue() == EnumBannerType.单曲.getValue()) {
                            intent = new Intent(mActivity, RingInfoActivity.class);
                            intent.putExtra("item_id", banner.getRelated_id());
                            intent.putExtra("header_name", banner.getName());
                        } else if (type.intValue() == EnumBannerType.合辑.getValue()) {
                            intent = new Intent(mActivity, ChannelContentActivity.class);
                            intent.putExtra("item_id", banner.getRelated_id());
                            intent.putExtra("header_name", banner.getName());
                            intent.putExtra("channel_type", 1);
                            intent.putExtra("from_jpush_or_banner", true);
                        } else if (type.intValue() == EnumBannerType.H5.getValue()
                                && StringUtil.isNotBlank(banner.getH5_url())
                                && banner.getH5_type().intValue() == EnumBannerH5Type.H5页面.getValue()) {
                            intent = new Intent(mActivity, WebActivity.class);
                            intent.putExtra("title", banner.getName());
                            intent.putExtra("url", banner.getH5_url());
                        } else if (type.intValue() == EnumBannerType.H5.getValue()
                                && StringUtil.isNotBlank(banner.getH5_url())
                                && banner.getH5_type().intValue() == EnumBannerH5Type.直接下载.getValue()) {
                            MsgUtil.toastShort(mActivity, "正在后台下载...");
                            // The download URL is stored in the static AppConstant field before
                            // the download service is bound.
                            AppConstant.DOWNLOAD_URL = banner.getH5_url();
                            Intent intentDownload = new Intent(mActivity, DownloadWcsApkService.class);
                            mActivity.bindService(intentDownload, conn, Context.BIND_AUTO_CREATE);
                            mActivity.unbindService(conn);
                            mActivity.bindService(intentDownload, conn, Context.BIND_AUTO_CREATE);
                            // Lets onDestroy know it must unbind the service.
                            mIsBound = true;
                        }
                        if (intent != null) {
                            // Request code 9 is shared with onClick, and onActivityResult closes
                            // the ring adapter when it comes back.
                            startActivityForResult(intent, 9);
                        }
                    }
                }
            });
            ll_main.setVisibility(View.VISIBLE);
            if (resp.getRing_list() != null) {
                // Collect state is updated on the response list before it is copied, so the shown
                // rings carry current flags.
                BizUtil.updateCollectState(resp.getRing_list());
                mRingList.addAll(resp.getRing_list());
            }
            if (resp.getChannel_list() != null) {
                mChannelList.addAll(resp.getChannel_list());
            }
            mRingHomeAdapter.notifyDataSetChanged();
            mChannelAdapter.notifyDataSetChanged();
            // Scrolls to the top only after the first successful render.
            refreshTop();
            i = 1;
        }
        return i;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_home_crbt:
                BizUtil.statistics(mActivity, null, "visit_home_crbt");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "彩铃");
                intent = new Intent(mActivity, IndexRingRecommendActivity.class);
                intent.putExtra("type", EnumRingtoneType.彩铃.getValue());
                break;
            case R.id.tv_home_ring:
                BizUtil.statistics(mActivity, null, "visit_home_calling");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "来电");
                intent = new Intent(mActivity, IndexRingRecommendActivity.class);
                intent.putExtra("type", EnumRingtoneType.来电.getValue());
                break;
            case R.id.tv_home_sms:
                BizUtil.statistics(mActivity, null, "visit_home_sms");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "短信");
                BizUtil.umeng_quick_entry(mActivity, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name",
                        "9999", "source", "短信榜", "sub_type", "9999", "type", "9999");

                intent = new Intent(mActivity, RankingContentActivity.class);
                intent.putExtra("type", EnumRingtoneType.短信.getValue());
                intent.putExtra("header_name", EnumRingtoneType.短信.name());
                break;
            case R.id.tv_home_alarm:
                BizUtil.statistics(mActivity, null, "visit_home_alarm");
                BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "闹钟");
                BizUtil.umeng_quick_entry(mActivity, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name",
                        "9999", "source", "闹铃声榜", "sub_type", "9999", "type", "9999");

                intent = new Intent(mActivity, RankingContentActivity.class);
                intent.putExtra("type", EnumRingtoneType.闹铃.getValue());
                intent.putExtra("header_name", EnumRingtoneType.闹铃.name());
                break;
            case R.id.tv_error_hint:
                // A retry only happens after a failed load set mIsReload. It clears both flags,
                // hides the empty view, shows the scroll view with its main content still
                // invisible, and then calls loadData.
                if (mIsReload) {
                    mIsRefresh = false;
                    mIsReload = false;
                    vs_empty.setVisibility(View.GONE);
                    ll_main.setVisibility(View.INVISIBLE);
                    ptrsv_content.setVisibility(View.VISIBLE);
                    loadData();
                }
                break;
            case R.id.ll_refresh:
                BizUtil.statistics(mActivity, null, "index_hot_refresh");
                onLoadRandomRingList();
                break;
            case R.id.LinearLayout_SearchLayout:
                intent = new Intent(mActivity, SearchActivity.class);
                // Search is started here so the fade transition can follow it; intent is then
                // nulled so the shared start below does not launch it a second time.
                startActivityForResult(intent, 9);
                mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                intent = null;
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, 9);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for request code 9 closes the ring adapter and redraws it, whatever the
        // result code.
        if (requestCode == 9) {
            mRingHomeAdapter.close();
            mRingHomeAdapter.notifyDataSetChanged();
        }
    }

    private void refreshTop() {
        // mIsLoaded makes this a one-time scroll. The post defers the scroll until the view has
        // processed its pending layout, so it applies to the filled content.
        if (!mIsLoaded) {
            ptrsv_content.post(new Runnable() {
                @Override
                public void run() {
                    ptrsv_content.getRefreshableView().scrollTo(0, 0);
                }
            });
            mIsLoaded = true;
        }
    }

    @Override
    public void loadData() {
        // Starts the pull-to-refresh state after a 500 ms delay on the base class's handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrsv_content.setRefreshing();
            }
        }, 500L);
    }

    private void listAllNull() {
        // If every list is empty, the full error state is shown with net_error and a retry is
        // enabled. Otherwise the existing content stays, a toast reports the error, and the
        // refresh indicator is closed.
        if (mBannerList.isEmpty() && mRingList.isEmpty() && mChannelList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, ptrsv_content);
        } else {
            MsgUtil.toastLong(mActivity, R.string.net_error);
            ptrsv_content.onRefreshComplete();
        }
    }

    /**
     * 记录其它类型的操作日志
     */
    public void logRecord(Integer otherOperateType, String otherOperatedId) {
        // Builds a log request of type EnumLogType.其它 carrying the operation type and the target
        // id, then hands it to SaveLog.save.
        SaveLogReq slr = new SaveLogReq();
        slr.setOther_operate_type(otherOperateType);
        slr.setOther_operated_id(otherOperatedId);
        slr.setType(EnumLogType.其它.getValue());
        SaveLog.save(mActivity, slr);
    }

    /**
     * Registered with the download binder when the service connects.
     */
    private com.ralmetia.client.download.ICallbackResult callback = new ICallbackResult() {
        @Override
        public void onBackResult(Object strValue) {
            if ("finish".equals(strValue)) {

            }
        }
    };
    /**
     * Assigned in onServiceConnected from the bound download service.
     */
    private DownloadWcsApkService.DownloadBinder binder;
    /**
     * Set after a banner download binds the service; onDestroy reads and clears it.
     */
    private boolean mIsBound = false;

    /**
     * Used for every bind and unbind of the download service. On connection it casts the binder to
     * DownloadBinder, adds the callback and starts the download.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @SuppressWarnings("static-access")
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            binder.addCallback(callback);
            binder.start();
        }
    };
}
