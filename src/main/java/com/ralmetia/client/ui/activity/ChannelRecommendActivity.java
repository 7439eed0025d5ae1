/*
 * Shows the recommended channels of one channel type in a grid inside a pull-to-refresh scroll
 * view. initView reads the title and type from the Intent and builds the adapter. initData then
 * triggers the pull-to-refresh view after a short delay, and its onRefresh callback runs
 * onLoadData. onLoadData fetches the channel list through the service interface and refreshList
 * replaces the grid's contents. Empty or failed results switch to the empty or network-error view
 * and arm mIsReload, so a tap on the error hint can start the load again.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.ui.view.CustomGridView;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryRingChannelListResp;
import com.ralmetia.client.adapter.RingChannelAdapter;
import com.ralmetia.client.domain.entity.RingChannel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChannelRecommendActivity extends BaseWithHeaderActivity implements
        OnLoadDataListener, OnLoadFromCacheListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    private static String TAG = "ChannelRecommendActivity";
    private PullToRefreshScrollView ptrsv_content;
    private CustomGridView gv_recommend;
    private RingChannelAdapter mAdapter = null;
    private List<RingChannel> mList = new ArrayList<RingChannel>();
    private IBizInterface mBizInterface;
    private Integer channel_type;
    /**
     * Set true once cached channels have been shown.
     */
    private boolean mHasCache = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_recommend);

        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The channel type is read here rather than in initData because the adapter built below
        // takes it.
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("header_name");
        channel_type = intent.getIntExtra("channel_type", 0);

        mBizInterface = BizInterfaceFactory.getBizInterface(this);
        mRequestClickListener = this;

        ptrsv_content = (PullToRefreshScrollView) findViewById(R.id.ptrsv_content);
        ptrsv_content.setOnRefreshListener(this);

        gv_recommend = (CustomGridView) findViewById(R.id.gv_recommend);

        mAdapter = new RingChannelAdapter(this, mList, R.layout.item_channel_recommend, channel_type);
        gv_recommend.setAdapter(mAdapter);

        super.initView(savedInstanceState);
        // Set after super.initView, so this visibility is the last one applied to the header's
        // right area.
        ll_header_right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The delayed setRefreshing shows the refresh header and lets the pull-to-refresh view
        // fire onRefresh, which does the actual load.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrsv_content.setRefreshing();
            }
        }, 500);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPause(){
        super.onPause();
        // Page statistics are reported on every pause and resume of this screen.
        MobclickAgent.onPause(this);
        LogUtil.debug(TAG,"onPause");
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        onLoadData();
    }

    @Override
    public void onLoadFromCache() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRingChannelListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess.getInstance().queryRingChannelList(channel_type);
            }

            @Override
            public void onTaskComplete() {
                // A null cache result leaves the grid and the refresh state untouched.
                if (resp != null) {
                    mHasCache = true;
                    List<RingChannel> channelList = resp.getList();
                    refreshList(channelList);

                    ptrsv_content.onRefreshComplete();
                }
            }

            @Override
            public void onError(Exception ex) {
                // A cache read failure shows the empty view and ends the refresh gesture.
                showOrHideView(0, ptrsv_content);
                ptrsv_content.onRefreshComplete();
            }
        });
    }

    @Override
    public void onLoadData() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRingChannelListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryRingChannelList(channel_type);
            }

            @Override
            public void onTaskComplete() {
                // A successful but empty list shows the empty view, arms mIsReload and returns
                // before the rest of this callback.
                if (resp.isFlag()) {
                    if(resp.getList() == null || resp.getList().isEmpty()){
                        showOrHideView(0, ptrsv_content);
                        mIsReload = true;
                        return;
                    }
                    refreshList(resp.getList());
                }else{
                    showOrHideView(0, R.string.net_error, ptrsv_content);
                }

                // Reload is armed after each completed load that reaches this point, so the error
                // hint allows another try.
                mIsReload = true;
                ptrsv_content.onRefreshComplete();
            }

            @Override
            public void onError(Exception ex) {
                // An exception shows the network-error view and arms a retry.
                mIsReload = true;
                showOrHideView(0, R.string.net_error, ptrsv_content);
            }
        });
    }

    /**
     * Replaces the whole grid with the given list; null or empty input leaves the previous
     * channels on screen. The white background is set only once there is data.
     */
    private void refreshList(List<RingChannel> list) {
        if (list != null && !list.isEmpty()) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();

            ptrsv_content.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the error hint is handled here.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_error_hint:
                // The retry goes through the same delayed setRefreshing as the first load.
                // Clearing mIsReload ignores further taps until a load completes and arms it
                // again.
                if (mIsReload) {
                    mIsRefresh = false;
                    mIsLoaded = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ptrsv_content.setRefreshing();
                        }
                    }, 500);
                    mIsReload = false;
                }
                break;
            default:
                break;
        }
    }
}
