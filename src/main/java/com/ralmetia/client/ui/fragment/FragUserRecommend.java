/*
 * Shows a paged, pull-to-refresh list of recommended ring items for the ring type passed in the
 * arguments under "change_ring_type". initData reads a cached response on a background task, shows
 * it if present, and then requests from the network via onLoadData in every case. onLoadData shows
 * a progress dialog only when mIsRefresh is false and calls queryRecommendList with type,
 * mCurrPage and AppConstant.PAGE_SIZE. Results go through refreshList, which either clears the
 * list or appends to it and switches the pull mode by has_more. A failed pull-up rolls mCurrPage
 * back, and a failure on an empty list shows an error hint whose tap retries from page 1.
 */
package com.ralmetia.client.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.adapter.ChangeColorRingAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户-(彩铃、来电)-推荐页面
 */
public class FragUserRecommend extends BaseListFrag implements View.OnClickListener, OnLoadDataListener, PullToRefreshBase.OnRefreshListener2<ListView>, OnLoadFromCacheListener {

    private PullToRefreshListView lv_list;
    private ChangeColorRingAdapter mAdapter = null;
    private List<RingItem> mList = null;
    private IBizInterface mBizInterface;
    private final String mTag = FragUserRecommend.class.getSimpleName() + "_";
    /**
     * 1 means reload from the first page (pull-down) and 2 means load the next page (pull-up); it
     * decides whether refreshList clears the list and whether a failure rolls mCurrPage back.
     */
    private int mType = 1;
    /**
     * 1-based page index sent with each request.
     */
    private int mCurrPage = 1;
    private Integer type;
    /**
     * Set after cached rows are shown so that the next non-empty network result replaces them once
     * instead of appending.
     */
    protected boolean mIsFirstLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.frag_user_recommend, container, false);
        mActivity = getActivity();
        init(savedInstanceState);
        return mView;
    }

    /**
     * init控件
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null here; if the key is absent, getInt returns 0, which
        // matches neither ring type checked in onResume and onPause.
        type = getArguments().getInt("change_ring_type");
        mList = new ArrayList<RingItem>();
        // Registers this fragment as the request click listener; its onClick handles the retry tap
        // on tv_error_hint.
        mRequestClickListener = this;
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);

        mAdapter = new ChangeColorRingAdapter(mActivity, mList, R.layout.item_change_color_ring, mTag, type, 1);

        lv_list = (PullToRefreshListView) mView.findViewById(R.id.lv_list);
        vs_empty = (ViewStub) mView.findViewById(R.id.vs_empty);

        lv_list.setOnRefreshListener(this);
        lv_list.setAdapter(mAdapter);
        // Only pull-down is allowed at first; refreshList enables pull-up once a response reports
        // has_more.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        Umeng.UmengFragUserRecommendOpereation(mActivity, type);
    }

    /**
     * 请求数据
     */
    @Override
    public void initData(Bundle savedInstanceStatebundle) {
        BizUtil.statistics(mActivity, null, "Ring_change_offer");
        // 从缓存中加载数据
        onLoadFromCache();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Types other than the two checked here start no analytics page, and onPause mirrors the
        // same check.
        if (type.equals(EnumRingtoneType.彩铃.getValue())) {
            MobclickAgent.onPageStart("\u5f69\u94c3-\u63a8\u8350");
        } else if (type.equals(EnumRingtoneType.来电.getValue())) {
            MobclickAgent.onPageStart("\u6765\u7535-\u63a8\u8350");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (type.equals(EnumRingtoneType.彩铃.getValue())) {
            MobclickAgent.onPageEnd("\u5f69\u94c3-\u63a8\u8350");
        } else if (type.equals(EnumRingtoneType.来电.getValue())) {
            MobclickAgent.onPageEnd("\u6765\u7535-\u63a8\u8350");
        }
    }

    /**
     * 数据重新刷新的回调
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            // The adapter's current item is reset before the redraw so no row keeps its earlier
            // state.
            mAdapter.resetCurrentItem();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 滑动刷新监听
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // mIsRefresh suppresses the progress dialog because the pull header already shows
        // progress.
        mIsRefresh = true;
        mCurrPage = 1;
        mType = 1;
        // 停止播放
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        // The page is advanced before the request and decremented on failure; if page 3 fails,
        // mCurrPage returns to 2 so the next pull-up asks for 3 again.
        mCurrPage++;
        mType = 2;
        onLoadData();
    }

    /**
     * 从本地缓存中加载数据
     */
    @Override
    public void onLoadFromCache() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRecommendListResp resp = null;

            @Override
            public void work() throws Exception {
                // The cache is looked up per ring type, so each type keeps its own cached list.
                resp = DataCacheAccess.getInstance().queryRecommendList(type);
            }

            @Override
            public void onTaskComplete() {
                // On a cache hit, mIsRefresh skips the dialog for the follow-up network load and
                // mIsFirstLoad makes that load replace the cached rows; on a miss or error the
                // dialog is shown.
                if (resp != null) {
                    refreshList(resp);
                    lv_list.onRefreshComplete();
                    mIsRefresh = true;
                    mIsFirstLoad = true;
                    // 直接从网络查询
                    onLoadData();
                } else {
                    mIsRefresh = false;
                    // 加载服务器数据
                    onLoadData();
                }
            }

            @Override
            public void onError(Exception ex) {
                mIsRefresh = false;
                // 加载服务器数据
                onLoadData();
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void onLoadData() {
        if (!mIsRefresh) {
            mLoadingProgressDialog.show();
        }
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRecommendListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryRecommendList(type, mCurrPage, AppConstant.PAGE_SIZE);
            }

            @Override
            public void onTaskComplete() {
                if (!mIsRefresh) {
                    if (mLoadingProgressDialog.isShowing()) {
                        mLoadingProgressDialog.dismiss();
                    }
                }
                // On success with has_cache, rows are replaced only during a refresh, and the
                // early return skips showOrHideView and mIsLoaded; without has_cache the list, the
                // visit log and the empty view are all updated.
                if (resp.isFlag()) {
                    if (resp.has_cache()) {
                        if (mIsRefresh) {
                            //刷新页面
                            refreshList(resp);
                            logRecord(resp.getItem().getId());
                        }
                        lv_list.onRefreshComplete();
                        return;
                    } else {
                        refreshList(resp);
                        logRecord(resp.getItem().getId());
                        showOrHideView(resp.getRecord_count(), R.string.no_data, lv_list);
                    }
                } else {
                    // On failure, a pull-up gives its page back; with has_cache only the pull
                    // header is closed, otherwise listAllNull shows the error.
                    if (mType == 2) {
                        mCurrPage--;
                    }
                    if (resp.has_cache()) {
                        lv_list.onRefreshComplete();
                        return;
                    } else {
                        listAllNull();
                    }
                }
                // Reached only on paths that do not return early.
                mIsLoaded = true;
                lv_list.onRefreshComplete();
            }

            @Override
            public void onError(Exception ex) {
                if (!mIsRefresh) {
                    if (mLoadingProgressDialog.isShowing()) {
                        mLoadingProgressDialog.dismiss();
                    }
                }
                // A thrown error is handled like a failed response without cache: the page is
                // rolled back, the error is shown and the pull header is closed.
                if (mType == 2) {
                    mCurrPage--;
                }
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error_hint:
                //网络加载失败处理
                if (mIsReload) {
                    //网络请求失败才点击加载
                    mIsRefresh = false;
                    mCurrPage = 1;
                    onLoadData();
                    //将标识符重置
                    mIsReload = false;
                }
                break;
        }
    }

    /**
     * 网络异常时的数据设定
     */
    private void listAllNull() {
        // 第一次加载界面界面,显示网络加载失败提示
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(mActivity, R.string.net_error);
        }
    }

    /**
     * 对加载的数据进行刷新显示
     */
    private void refreshList(QueryRecommendListResp resp) {
        // A null or empty page returns before any mode change, so existing rows and the pull mode
        // are kept.
        if (resp.getList() == null || resp.getList().isEmpty()) {
            return;
        }
        //标示可多次加载数据标识
        if (mType == 1 || mIsFirstLoad) {
            mIsFirstLoad = false;
            mList.clear();
        }
        if (resp.has_more()) {
            // 有更多数据
            lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // 所有数据已经加载完成
            lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // The "load complete" footer appears only when there are no further pages and the
            // server reports at least one record.
            if (resp.getRecord_count() > 0) {
                lv_list.showLoadCompleteFooterView();
            }
        }
        mList.addAll(resp.getList());
        // 更新显示
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 重置播放按钮
     */
    public void resetPlayButton() {
        // Stops playback first, then tells the adapter directly so its play button resets.
        stopPlayer();
        if (mAdapter != null) {
            mAdapter.onStopped(true);
        }
    }


    /**
     * 日志记录
     */
    public void logRecord(String item_id) {
        // Builds a column-visit log entry for item_id from the enum values below and hands it to
        // SaveLog.save.
        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(item_id);
        saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.我的.getValue());

        SaveLog.save(mActivity, saveLogReq);
    }
}
