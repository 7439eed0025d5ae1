/*
 * Builds the home screen: a pull-to-refresh scroll view whose content column is filled from an
 * index response, first from the local cache and then from the network. Every path of the cache
 * task ends in onLoadData, and each successful load goes through refreshList, which rebuilds the
 * whole column. The column holds a banner and quick-entry header, then one section per remaining
 * channel, each built by addSubView. A section's refresh button fetches another page through
 * onLoadRandomRingList; the pos field and each IndexItem's page counter link the two. Scroll
 * callbacks switch between two search bars, and a direct-download banner binds a download service
 * whose binder is started on connection.
 */
package com.ralmetia.client.ui.fragment;

import android.app.Service;
import android.content.ComponentName;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.ralmetia.base.core.widget.HaveTextLoadingProgressDialog;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryIndexListResp;
import com.ralmetia.client.access.model.resp.QueryIndexRingListResp;
import com.ralmetia.client.adapter.IndexQuickEntryAdapter;
import com.ralmetia.client.adapter.IndexRingHomeAdapter;
import com.ralmetia.client.adapter.IndexSub1Adapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.Banner;
import com.ralmetia.client.domain.entity.IndexChannelItem;
import com.ralmetia.client.domain.entity.IndexItem;
import com.ralmetia.client.domain.enums.EnumBannerH5Type;
import com.ralmetia.client.domain.enums.EnumBannerType;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.download.DownloadWcsApkService;
import com.ralmetia.client.download.ICallbackResult;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.activity.SearchActivity;
import com.ralmetia.client.ui.activity.WebActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class FragHome extends BaseListFrag implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView>, OnLoadFromCacheListener, OnLoadDataListener,
        PullToRefreshScrollView.ScrollViewListener {
    /**
     * Fragment标记
     */
    public static final String mTag = FragHome.class.getSimpleName() + "_";
    /**
     * Shared by all instances and read only in onEventMainThread, where the value 0 turns the
     * adapter reset off.
     */
    public static int CURRENT_INDEX = 0;

    private String TAG = FragHome.class.getSimpleName();

    /**
     * 视图组件
     */
    private PullToRefreshScrollView ptrsv_content;
    private LinearLayout ll_main;
    /**
     * Top search bar; it starts hidden and overScrollBy shows it once scrollY passes 1.
     */
    private LinearLayout LinearLayout_SearchLayout;
    /**
     * Search bar inside the banner header; it is assigned only when refreshList inflates the
     * header, so it stays null until the first list is built.
     */
    private LinearLayout search_layout_02;
    private RelativeLayout rl_psw;


    /**
     * 当前点击“换一批”的栏目位置
     */
    private int pos;
    /**
     * 热门推荐数据
     */
    private List<IndexItem> mIndexItemList;

    /**
     * 自动轮播数据
     */
    private List<Banner> mBannerList = null;

    /**
     * 业务处理接口
     */
    private IBizInterface mBizInterface;
    /**
     * Set in onServiceConnected and used there to register the callback and start the service.
     */
    private DownloadWcsApkService.DownloadBinder binder;
    /**
     * Becomes true after a direct-download banner binds the service; onDestroy unbinds only while
     * it is true and clears it first.
     */
    private boolean mServiceBound = false;
    /**
     * Shown in initData; refreshList dismisses it 1000 ms after a build, and listAllNull dismisses
     * it at once on failure.
     */
    protected HaveTextLoadingProgressDialog mHaveTextLoadingProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.frag_home, container, false);
        mActivity = this.getActivity();
        // initView and initData in this class read mView and mActivity, so both are set before
        // init runs.
        init(savedInstanceState);
        return mView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Makes this fragment the click handler kept by the base class; onClick handles the
        // tv_error_hint retry.
        mRequestClickListener = this;
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);

        ptrsv_content = (PullToRefreshScrollView) mView
                .findViewById(R.id.ptrsv_content);
        ll_main = (LinearLayout) mView.findViewById(R.id.ll_main);

        LinearLayout_SearchLayout = (LinearLayout) mView.findViewById(R.id.LinearLayout_SearchLayout);
        // Hidden at start so that only the in-header search bar shows at the top of the page.
        LinearLayout_SearchLayout.setVisibility(View.GONE);
        rl_psw = (RelativeLayout) mView.findViewById(R.id.rl_psw);

        ptrsv_content.setOnRefreshListener(this);
        LinearLayout_SearchLayout.setOnClickListener(this);
        ptrsv_content.setScrollViewListener(this);

        mBannerList = new ArrayList<Banner>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids registering twice if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHaveTextLoadingProgressDialog = new HaveTextLoadingProgressDialog(getActivity(), true);
        // The dialog is shown before the cache read so that it covers the whole first load.
        mHaveTextLoadingProgressDialog.show();

        onLoadFromCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the page statistics span for this screen; onPause closes it with the same name.
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mServiceBound) {
            // The flag is cleared before unbinding, so a second onDestroy does not unbind again.
            mServiceBound = false;
            mActivity.unbindService(conn);
        }
    }

    /**
     * EventBus delivers EventObject posts here on the main thread. For an event tagged with this
     * class and carrying notifyDataSetChanged, each section adapter is reset only if its parent
     * index differs from CURRENT_INDEX and equals the last index stored in preferences. Example:
     * CURRENT_INDEX 2 and a stored last index of 1 reset the adapter of the first section, whose
     * parent index is 1, and leave section 2 alone. When CURRENT_INDEX is 0, nothing is reset.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (eventObj.isTagWith(FragHome.class.getSimpleName()) && eventObj != null && eventObj.getData().equals("notifyDataSetChanged")) {
            for (IndexItem item : mIndexItemList) {
                if (item.getRingHomeAdapter() != null) {
                    if (CURRENT_INDEX != 0) {
                        if (item.getRingHomeAdapter().getParentIndex() != CURRENT_INDEX) {
                            if (item.getRingHomeAdapter().getParentIndex() == SharePreferenceUtil.getInstance(mActivity).getLastIndex()) {
                                item.getRingHomeAdapter().resetList();
                            }

                        }
                    }
                }
            }
            LogUtil.info(TAG, "刷新首页列表");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A pull stops playback before reloading, because the rebuild replaces the lists being
        // played from.
        mIsRefresh = true;
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onLoadFromCache() {
        // Reads the cached index response in work(); the callbacks then render it and always go on
        // to the network load.
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryIndexListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess.getInstance().queryIndexList();

            }

            @Override
            public void onTaskComplete() {
                if (resp != null) {
                    // Cached data is drawn first so the page is not empty while the network
                    // request runs; onLoadData follows either way and can replace it.
                    refreshList(resp);
                    // 刷新完成回调
                    ptrsv_content.onRefreshComplete();
                    onLoadData();
                } else {
                    onLoadData();
                }
            }

            @Override
            public void onError(Exception ex) {
                onLoadData();
            }
        });
    }

    @Override
    public void onLoadData() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryIndexListResp resp = null;

            @Override
            public void work() throws Exception {
                // Network query for the same index data that onLoadFromCache reads from the cache.
                resp = mBizInterface.query_index_list();
            }

            @Override
            public void onTaskComplete() {
                // On a flagged response with has_cache() true, the content already drawn is kept
                // and only the refresh indicator stops. Otherwise the column is rebuilt, and
                // showOrHideView decides the empty state from the returned count, which
                // refreshList always gives as 1.
                if (resp.isFlag()) {
                    if (resp.has_cache()) {
                        // 刷新完成回调
                        ptrsv_content.onRefreshComplete();

                    } else {
                        int total_count = refreshList(resp);
                        showOrHideView(total_count, R.string.no_data,
                                ptrsv_content);
                        // 刷新完成回调
                        ptrsv_content.onRefreshComplete();
                    }
                } else {
                    // On an unflagged response the content stays if a build already happened or
                    // has_cache() is true; only a first load with nothing shown reaches
                    // listAllNull and its error view.
                    if (mIsLoaded || resp.has_cache()) {
                        // 刷新完成回调
                        ptrsv_content.onRefreshComplete();
                    } else {
                        listAllNull();
                        // 刷新完成回调
                        ptrsv_content.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                // An exception ends the refresh and goes through the same failure handling as an
                // unflagged first response.
                ptrsv_content.onRefreshComplete();
                listAllNull();
            }
        });
    }

    /**
     * Rebuilds ll_main from resp and returns 1. Hot words are cached only when the list is
     * non-empty. The header holds the banner pager and a quick-entry grid built from channel 0,
     * and channels 1 to n-1 become sections. The channel list must have at least one entry,
     * because index 0 is read without a check.
     */
    private int refreshList(final QueryIndexListResp resp) {


        if (resp.getHotword_list() != null && !resp.getHotword_list().isEmpty()) {
            DataCacheAccess.getInstance().saveCacheForHotWords(resp);
        }
        // Clearing first makes a refresh replace the column instead of appending a second copy.
        ll_main.removeAllViews();
        ll_main.setVisibility(View.VISIBLE);
        //添加自动轮播

        View autoViewPage
                = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_home_auto_viewpage, null);
        RelativeLayout rl_banner = (RelativeLayout)autoViewPage
                .findViewById(R.id.rl_banner);
        AutoScrollViewPager iil_banner = (AutoScrollViewPager) autoViewPage
                .findViewById(R.id.iil_banner);
        CirclePageIndicator mIndicator = (CirclePageIndicator) autoViewPage
                .findViewById(R.id.svpi_indicator);
        CustomGridView cgv_recommend_ring = (CustomGridView) autoViewPage
                .findViewById(R.id.cgv_recommend_ring);
        search_layout_02 = (LinearLayout)autoViewPage.findViewById(R.id.search_layout_02);
        // Opens search with request code 9 and a fade transition, the same as the search_layout_02
        // case in onClick.
        search_layout_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivityForResult(intent, 9);
                mActivity.overridePendingTransition(R.anim.fade_in,
                        R.anim.fade_out);
            }
        });

        // With a null or empty banner list, the pager gets no adapter, click listener or
        // indicator; only rl_banner's visibility is set.
        if(resp.getBanner_list() == null || resp.getBanner_list().isEmpty()){
            rl_banner.setVisibility(View.VISIBLE);
        }else {
            iil_banner.setScrollFactgor(5.0);
            iil_banner.setOffscreenPageLimit(4);
            iil_banner.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(AutoScrollViewPager autoScrollPager, int position) {
                    BizUtil.statistics(mActivity, null, "visit_home_banner");
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "轮播图");
                    // position indexes straight into the banner list of the response captured at
                    // build time, so the pager's pages must follow that list's order.
                    Banner banner = resp.getBanner_list().get(position);
                    if (banner != null) {
                        Integer type = banner.getType();
                        logRecord(EnumOtherOperateType.点击首页Banner.getValue(), banner.getId());
                        Intent intent = null;
                        // Dispatch by banner type. A single item opens RingInfoActivity. A
                        // collection opens ChannelContentActivity and also logs a column visit. An
                        // H5 banner with a URL opens WebActivity for the page type, or starts the
                        // download service for the direct-download type. Any other combination
                        // does nothing beyond the Banner click log above.
                        if (type == EnumBannerType.单曲.getValue()) {
                            intent = new Intent(mActivity, RingInfoActivity.class);
                            intent.putExtra("item_id", banner.getRelated_id());

                            intent.putExtra("header_name", banner.getName());
                        } else if (type == EnumBannerType.合辑.getValue()) {
                            intent = new Intent(mActivity, ChannelContentActivity.class);
                            intent.putExtra("item_id", banner.getRelated_id());
                            intent.putExtra("header_name", banner.getName());
                            intent.putExtra("type", EnumHeadType.banner.getValue());
                            intent.putExtra("from_jpush_or_banner", true);
                            logRecord(banner.getRelated_id());
                        } else if (type == EnumBannerType.H5.getValue() && StringUtil.isNotBlank(banner.getH5_url()) &&
                                banner.getH5_type() == EnumBannerH5Type.H5页面.getValue()) {
                            intent = new Intent(mActivity, WebActivity.class);

                            intent.putExtra("title", banner.getName());
                            intent.putExtra("url", banner.getH5_url());
                        } else if (type == EnumBannerType.H5.getValue() && StringUtil.isNotBlank(banner.getH5_url())
                                && banner.getH5_type() == EnumBannerH5Type.直接下载.getValue()) {
                            MsgUtil.toastShort(mActivity, "正在后台下载...");
                            // The URL goes into the static AppConstant.DOWNLOAD_URL; the service
                            // intent carries no extras.
                            AppConstant.DOWNLOAD_URL = banner.getH5_url();
                            Intent intentDownload = new Intent(mActivity, DownloadWcsApkService.class);
                            mActivity.bindService(intentDownload, conn, Service.BIND_AUTO_CREATE);
                            mActivity.unbindService(conn);
                            mActivity.bindService(intentDownload, conn, Service.BIND_AUTO_CREATE);
                            // Marks the binding so onDestroy unbinds it.
                            mServiceBound = true;
                        }

                        // intent stays null for the download branch and for unmatched types, so no
                        // activity starts then.
                        if (intent != null) {
                            startActivityForResult(intent, 9);
                        }
                    }
                }
            });
            // The adapter receives the same banner list that the click handler indexes, and the
            // indicator follows this pager.
            iil_banner.setAdapter(new AutoViewPagerAdapter(getActivity()
                    .getLayoutInflater(), resp.getBanner_list()));
            mIndicator.setViewPager(iil_banner);
            mIndicator.setSnap(true);
        }

        // Channel 0's items feed the quick-entry grid; the loop below starts at 1 so this channel
        // is not shown again as a section.
        IndexQuickEntryAdapter mIndexQuickEntryAdapter = new IndexQuickEntryAdapter(
                mActivity, resp.getChannel_list().get(0).getItems());
        cgv_recommend_ring.setAdapter(mIndexQuickEntryAdapter);

        ll_main.addView(autoViewPage);

        // Auto-scroll starts only after the header is added, at the default interval.
        iil_banner.startAutoScroll(AutoScrollViewPager.DEFAULT_INTERVAL);

        //获取其他显示轮播和快捷栏以外的首页栏目

        mIndexItemList = new ArrayList<IndexItem>();
        // Example: a response with 4 channels gives 3 sections, at positions 0 to 2 with parent
        // indexes 1 to 3.
        for (int i = 1; i < resp.getChannel_list().size(); i++) {
            mIndexItemList.add(resp.getChannel_list().get(i));
        }

        // 热门推荐
        for (int i = 0; i < mIndexItemList.size(); i++) {

            // Sections are appended in list order below the header.
            addSubView(mIndexItemList, i);

        }
        // refreshTop acts only while mIsLoaded is false, so only the first build scrolls back to
        // the top.
        refreshTop();

        // From here on, failed loads keep the drawn content and show a toast instead of the error
        // view.
        mIsLoaded = true;

        if(mHaveTextLoadingProgressDialog.isShowing()){
            // The dismissal runs 1000 ms later through mHandler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHaveTextLoadingProgressDialog.dismiss();
                }
            },1000);
        }

        // A constant 1 makes showOrHideView treat every built response as having data.
        return 1;
    }

    /**
     * Inflates one section for the item at position and appends it to ll_main. Items with
     * show_type 1 go to the grid; every other item gets its own IndexRingHomeAdapter on the one
     * list view, so with several such items the last one set is both shown and stored. The first
     * section shows the refresh button in its header; later sections use the second refresh row,
     * visible only when they have a ring list.
     */
    private void addSubView(final List<IndexItem> mIndexItemList, final int position) {

        LayoutInflater mInflater = LayoutInflater.from(mActivity);

        View convertView = mInflater.inflate(R.layout.item_index_list,
                null);


        CustomGridView cgv_recommend_ring = (CustomGridView) convertView
                .findViewById(R.id.cgv_recommend_ring);

        final CustomListView clv_recommend_ring = (CustomListView) convertView.findViewById(R.id.clv_recommend_ring);
        SimpleDraweeView sdv_image = (SimpleDraweeView) convertView
                .findViewById(R.id.sdv_image);
        TextView tv_title = (TextView) convertView
                .findViewById(R.id.tv_title);
        final ImageView iv_refresh = (ImageView) convertView.findViewById(R.id.iv_refresh);
        final TextView iv_tv_refresh = (TextView) convertView.findViewById(R.id.iv_tv_refresh);


        final ImageView iv_refresh2 = (ImageView) convertView.findViewById(R.id.iv_refresh2);
        final TextView iv_tv_refresh2 = (TextView) convertView.findViewById(R.id.iv_tv_refresh2);


        final RelativeLayout rl_refresh2 = (RelativeLayout) convertView.findViewById(R.id.rl_refresh2);

        FrescoUtil.loadImage(sdv_image, mIndexItemList.get(position)
                .getSimg_url());
        tv_title.setText(mIndexItemList.get(position).getName());

        //设置tag为当前位置
        iv_refresh.setTag(position);

        //监听事件
        iv_refresh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // The rotation keeps running until onLoadRandomRingList clears it in either
                // callback.
                final Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_forever);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                v.startAnimation(operatingAnim);


                // pos takes the tag, which equals position; onLoadRandomRingList copies pos when
                // it is called, so pos must be set before that call.
                pos = (Integer) v.getTag();

                String id = null;

                // Finds the id of the show_type 2 item; when several match, the last one wins, and
                // when none match, id stays null.
                for (int j = 0; j < mIndexItemList.get(position).getItems().size(); j++) {
                    if (mIndexItemList.get(position).getItems().get(j).getShow_type().equals(2)) {
                        id = mIndexItemList.get(position).getItems().get(j).getId();
                    }
                }

                // Requests page currentPager + 1 and advances the counter at once, before the
                // result arrives. Example: counter 2 requests page 3 and becomes 3. When the
                // server reports no more pages, the counter is reset to 0, so the next tap asks
                // for page 1.
                onLoadRandomRingList(id, mIndexItemList.get(pos).getCurrentPager() + 1, v);
                mIndexItemList.get(pos).setCurrentPager(mIndexItemList.get(pos).getCurrentPager() + 1);

                // Reports the 换一批 tap with the section name as its source.
                BizUtil.umeng_ringoperation(mActivity, AppConstant.EVENTID_INDEX_TWO,
                        "itemId", "9999",
                        "name", "9999",
                        "source", mIndexItemList.get(position).getName(), "type", "换一批");


            }
        });


        // Same tag scheme as iv_refresh, for the second refresh row used by sections after the
        // first.
        iv_refresh2.setTag(position);

        //监听事件
        iv_refresh2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Same steps as the header refresh button above: spin, find the show_type 2 id,
                // request the next page, advance the counter and report the tap.
                final Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_forever);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                v.startAnimation(operatingAnim);


                pos = (Integer) v.getTag();
                String id = null;

                for (int j = 0; j < mIndexItemList.get(position).getItems().size(); j++) {
                    if (mIndexItemList.get(position).getItems().get(j).getShow_type().equals(2)) {
                        id = mIndexItemList.get(position).getItems().get(j).getId();
                    }
                }

                onLoadRandomRingList(id, mIndexItemList.get(pos).getCurrentPager() + 1, v);
                mIndexItemList.get(pos).setCurrentPager(mIndexItemList.get(pos).getCurrentPager() + 1);

                BizUtil.umeng_ringoperation(mActivity, AppConstant.EVENTID_INDEX_TWO,
                        "itemId", "9999",
                        "name", "9999",
                        "source", mIndexItemList.get(position).getName(), "type", "换一批");

            }
        });


        // show_type为1的放入宫格，其余作为铃声列表
        List<IndexChannelItem> mIndexChannelItemList = new ArrayList<IndexChannelItem>();
        for (int i = 0; i < mIndexItemList.get(position).getItems().size(); i++) {

            // show_type 1 items go to the grid; any other value, including 2, is treated as a ring
            // list.
            if (mIndexItemList.get(position).getItems().get(i).getShow_type().equals(1)) {
                mIndexChannelItemList.add(mIndexItemList.get(position).getItems().get(i));
            } else {
                // Each ring list gets the fragment tag and the 热门推荐 heading type, with the section
                // name as its source.
                IndexRingHomeAdapter mIndexRingHomeAdapter = new IndexRingHomeAdapter(mActivity, mIndexItemList.get(position).getItems().get(i).getItems(), R.layout.item_index_ring_home, com.ralmetia.client.ui.fragment.FragHome.mTag, EnumHeadType.热门推荐.getValue(), mIndexItemList.get(position).getName());
                // Parent indexes start at 1, so section 0 has index 1; onEventMainThread compares
                // this with CURRENT_INDEX and the stored last index.
                mIndexRingHomeAdapter.setParentIndex(position+1);
                clv_recommend_ring.setAdapter(mIndexRingHomeAdapter);
                // Stored on the item so onLoadRandomRingList and onEventMainThread can reach it
                // later.
                mIndexItemList.get(position).setRingHomeAdapter(mIndexRingHomeAdapter);
                if (position != 0) {
                    rl_refresh2.setVisibility(View.VISIBLE);
                }


            }

        }

        // A section with no show_type 1 items hides its grid, but the grid still gets an adapter
        // below.
        if (mIndexChannelItemList.size() == 0) {
            cgv_recommend_ring.setVisibility(View.GONE);
        }
        if (position > 0) {
            iv_refresh.setVisibility(View.INVISIBLE);
            iv_tv_refresh.setVisibility(View.INVISIBLE);

        } else {
            rl_refresh2.setVisibility(View.GONE);
            iv_refresh.setVisibility(View.VISIBLE);
            iv_tv_refresh.setVisibility(View.VISIBLE);

        }

        IndexSub1Adapter mIndexSub1Adapter = new IndexSub1Adapter(
                mActivity, mIndexChannelItemList, mIndexItemList.get(position).getName());
        cgv_recommend_ring.setAdapter(mIndexSub1Adapter);


        // Appended after the header and after any earlier sections.
        ll_main.addView(convertView);


    }

    public void onLoadRandomRingList(final String id, final int pageNum, final View v) {
        // The index is copied now because pos changes if another section's button is tapped before
        // this task completes.
        final int index = pos;

        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryIndexRingListResp resp = null;

            @Override
            public void work() throws Exception {

                // work() waits 1000 ms before querying, so the spinner turns for at least that
                // long.
                ThreadUtil.sleep(1000);

                resp = mBizInterface.query_index_ring_list(id, pageNum);

            }

            @Override
            public void onTaskComplete() {

                // On success, each show_type 2 entry has its ring list cleared and refilled with
                // the new page in place, and the section's stored adapter is notified.
                if (resp.isFlag()) {

                    for (int i = 0; i < mIndexItemList.get(index).getItems().size(); i++) {
                        if (mIndexItemList.get(index).getItems().get(i).getShow_type().equals(2)) {
                            mIndexItemList.get(index).getItems().get(i).getItems().clear();
                            mIndexItemList.get(index).getItems().get(i).getItems().addAll(resp.getList());
                            mIndexItemList.get(index).getRingHomeAdapter().notifyDataSetChanged();
                        }
                    }

                    // With no more pages the counter goes back to 0, so the next tap starts again
                    // at page 1.
                    if (!resp.has_more()) {
                    	
                    	mIndexItemList.get(index).setCurrentPager(0);

                    }


                    // Posts a player_stop EventObject on EventBus after the list is replaced.
                    PlayerEventData eventData = new PlayerEventData();
                    EventBus.getDefault().post(
                            new EventObject<PlayerEventData>(
                                    "player_stop", eventData));
                }
                    // Runs whether or not the flag was set, so the spinner always stops.
                    v.clearAnimation();
            }

            @Override
            public void onError(Exception ex) {

                // On an error the spinner stops, but the page counter advanced by the click stays
                // advanced.
                v.clearAnimation();

            }
        });
    }


    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_error_hint:
                // mIsReload is set only by listAllNull on a failed first load, so the retry works
                // only from that error view.
                if (mIsReload) {
                    mIsRefresh = false;
                    mIsReload = false;
                    vs_empty.setVisibility(View.GONE);
                    // ll_main stays invisible until refreshList makes it visible again.
                    ll_main.setVisibility(View.INVISIBLE);
                    ptrsv_content.setVisibility(View.VISIBLE);
                    loadData();
                }
                break;
            case R.id.LinearLayout_SearchLayout:
            case R.id.search_layout_02:
                intent = new Intent(mActivity, SearchActivity.class);
                startActivityForResult(intent, 9);
                mActivity.overridePendingTransition(R.anim.fade_in,
                        R.anim.fade_out);
                // Clearing intent after starting the activity keeps the check below from starting
                // it a second time.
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
    }

    /**
     * Scrolls the inner scroll view to the top in a posted runnable, so it runs after the new
     * views are laid out; it does this only before the first build.
     */
    private void refreshTop() {
        if (!mIsLoaded) {
            ptrsv_content.post(new Runnable() {

                @Override
                public void run() {
                    ptrsv_content.getRefreshableView()
                            .scrollTo(0, 0);
                }
            });
            mIsLoaded = true;
        }
    }

    @Override
    public void loadData() {
        // After 500 ms the list is set to its refreshing state, which goes on to onRefresh and
        // onLoadData.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrsv_content.setRefreshing();
            }
        }, 500);
    }

    /**
     * Shows the failure. On a first load it sets reload mode and the network-error view; once
     * content exists it shows a toast and keeps what is on screen. The dialog is dismissed in both
     * cases.
     */
    private void listAllNull() {
        if (mHaveTextLoadingProgressDialog.isShowing()) {
            mHaveTextLoadingProgressDialog.dismiss();
        }
        if (!mIsLoaded) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error,
                    ptrsv_content);
        } else {
            MsgUtil.toastLong(mActivity, R.string.net_error);
            ptrsv_content.onRefreshComplete();
        }
    }

    /**
     * 记录首页点击的Banner
     *
     * @param otherOperateType
     * @param otherOperatedId
     */
    public void logRecord(Integer otherOperateType, String otherOperatedId) {
        // Builds a log of the general type carrying the Banner click operation and the banner id,
        // then passes it to SaveLog.save.
        SaveLogReq slr = new SaveLogReq();
        slr.setOther_operate_type(otherOperateType);
        slr.setOther_operated_id(otherOperatedId);
        slr.setType(EnumLogType.其它.getValue());
        SaveLog.save(mActivity, slr);
    }

    @Override
    public void overScrollBy(int scrollY) {

        LogUtil.info(TAG, "scrollY:" + scrollY);
        // Example thresholds: scrollY 0 or 1 shows only the in-header search bar. Values from 2 to
        // 260 show the top bar with no background and the index search shape. 261 and above set
        // the header color and the plain search shape.
        if (scrollY <= 1) {
            LinearLayout_SearchLayout.setVisibility(View.GONE);
            search_layout_02.setVisibility(View.VISIBLE);
        } else if (scrollY < 261 && scrollY > 1) {

            LinearLayout_SearchLayout.setVisibility(View.VISIBLE);
            search_layout_02.setVisibility(View.GONE);
            LinearLayout_SearchLayout.setBackground(null);
            rl_psw.setBackground(getResources().getDrawable(R.drawable.btn_shape_gray_search_index));
        } else if (scrollY >= 261) {
            LinearLayout_SearchLayout.setVisibility(View.VISIBLE);
            LinearLayout_SearchLayout.setBackground(getResources().getDrawable(R.color.header_bg_color));
            rl_psw.setBackground(getResources().getDrawable(R.drawable.btn_shape_gray_search));

        }

    }

    /**
     * 记录首页专辑的点击事件
     *
     * @param item_id
     */
    public void logRecord(String item_id) {
        // Column-visit log with Banner as the source; the collection banner branch calls it with
        // the related id.
        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(item_id);
        saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.Banner.getValue());
        SaveLog.save(mActivity, saveLogReq);
    }

    /**
     * 返回结果的监听
     */
    private ICallbackResult callback = new ICallbackResult() {

        // Registered with the download binder in onServiceConnected; the service returns its
        // results here.
        @Override
        public void onBackResult(Object result) {
            if ("finish".equals(result)) {
            }
        }
    };

    /**
     * 服务代理连接监听
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast expects conn to be bound only to DownloadWcsApkService, as the banner click
            // does. The callback is added before start, so it is in place when the download
            // begins.
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            // 添加界面返回监听
            binder.addCallback(callback);
            // 开启启动服务
            binder.start();
        }
    };

}
