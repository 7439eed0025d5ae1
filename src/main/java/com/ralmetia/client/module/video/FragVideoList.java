/*
 * Shows the videos of one tag in a pull-to-refresh ListView and auto-plays the first fully visible
 * player. A refresh first shows the cached list for the tag and then always fetches page 1 from
 * the network, while load-more fetches the following pages and appends them. Scroll callbacks
 * record how many rows are visible, and autoPlayVideo uses that count when scrolling stops and on
 * resume. EventBus events tagged with this class's simple name carry a video status result, which
 * opens SetVrbtActivity or configures MobileGeneralVrbtDialog. The tag id from setVideoTag goes to
 * the adapter when initData builds it and to every cache and network request.
 */
package com.ralmetia.client.module.video;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryVideoListResp;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.QueryVrbtStatusEventData;
import com.ralmetia.client.module.video.entity.VideoItem;
import com.ralmetia.client.module.video.entity.VideoTag;
import com.ralmetia.client.ui.activity.WebActivity;
import com.ralmetia.client.ui.fragment.BaseListFrag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh, load-more and scroll listener; initView wires all three.
 */
public class FragVideoList extends BaseListFrag implements OnLoadDataListener, OnLoadFromCacheListener, OnRefreshListener, OnRefreshLoadMoreListener, AbsListView.OnScrollListener {

    private final static int PAGE_SIZE = 20;
    /**
     * Page numbers start at 1: onLoadData resets the index to 1 and onLoadMore raises it by one
     * per request, so the second page is requested with 2.
     */
    private int mPageIndex = 1;
    /**
     * Stays null until setVideoTag runs; it is used for the cache key, the network query, the
     * adapter and the event tag check.
     */
    private String mTagId;

    private SmartRefreshLayout mRefreshLayout;
    private ListView mVideoList;
    private List<VideoItem> mList;
    private VideoListAdapter mAdapter;

    private IBizInterface mBizInterface;
    /**
     * Holds the last player that autoPlayVideo examined.
     */
    private JZVideoPlayerStandard mPlayer;

    private View mHeadView;

    public void setVideoTag(VideoTag videoTag) {
        mTagId = videoTag.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView and mActivity are set before init, because initView and initData read both of
        // them.
        mView = inflater.inflate(R.layout.frag_video_list, container, false);
        mActivity = getActivity();
        init(savedInstanceState);
        return mView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.srl_video_list);
        mVideoList = (ListView) mView.findViewById(R.id.lv_video_list);
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mVideoList.setOnScrollListener(this);
        // Registering the same subscriber twice makes EventBus throw, so a repeated initView
        // registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // mList is shared with the adapter, so every later change to it is followed by
        // notifyDataSetChanged.
        mAdapter = new VideoListAdapter(mActivity, mList, R.layout.item_video, mTagId);
        mVideoList.setAdapter(mAdapter);
        mHeadView = mActivity.getLayoutInflater().inflate(R.layout.layout_video_header, null);
        // The header becomes list position 0 and child 0 while the list is scrolled to the top; a
        // click on it opens the info page.
        mVideoList.addHeaderView(mHeadView);
        mVideoList.setHeaderDividersEnabled(false);
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoVrbtInfo();
            }
        });
    }

    private void gotoVrbtInfo() {
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("url", AppConstant.HTTP_SERVER_URL + "/view/vrbt");
        intent.putExtra("title", mActivity.getString(R.string.txt_vrbt_info));
        mActivity.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh goes through the cache first; onLoadFromCache then always moves on to
        // onLoadData.
        onLoadFromCache();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void loadData() {
        // Posting with a zero delay runs autoRefresh on a later pass of the message loop, and
        // autoRefresh then calls onRefresh.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players stop while the fragment is paused; onResume starts a fully visible one again.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoPlayVideo(mVideoList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收视频状态查询结果并打开彩铃设置
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        // An event is ignored unless it is tagged with this class's simple name and, below, its
        // item matches this fragment's tag.
        if (eventObj == null || !eventObj.isTagWith(FragVideoList.class.getSimpleName())) {
            return;
        }
        if (eventObj.getData() != null && eventObj.getData() instanceof QueryVrbtStatusEventData) {
            QueryVrbtStatusEventData data = (QueryVrbtStatusEventData) eventObj.getData();
            VideoItem videoItem = data.getVideo_item();
            if (videoItem == null || !videoItem.isSameTag(mTagId)) {//视频状态并不是在自己页面检查的，忽略此结果
                return;
            }
            // If the status is not opened, the dialog's progress is hidden and SetVrbtActivity is
            // started with the item; otherwise the dialog receives the item and is told to open.
            if (!data.isOpened()) {
                EventBus.getDefault().post(new EventObject<>(MobileGeneralVrbtDialog.class.getSimpleName(), "hide_progress"));
                Intent intent = new Intent(mActivity, SetVrbtActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("video_item", data.getVideo_item());
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                MobileGeneralVrbtDialog.getInstance().setInfo(mActivity, data.getVideo_item());
                EventBus.getDefault().post(new EventObject<>(MobileGeneralVrbtDialog.class.getSimpleName(), "open_vrbt"));
            }
        }
    }

    @Override
    public void onLoadFromCache() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryVideoListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess.getInstance().queryVideoList(mTagId);
            }

            @Override
            public void onTaskComplete() {
                // Cached rows go into mList and the adapter is notified at once, before the
                // network step in onLoadData.
                if (resp != null && resp.getList() != null) {
                    mList.clear();
                    mList.addAll(resp.getList());
                    mAdapter.notifyDataSetChanged();
                    mHeadView.setVisibility(View.VISIBLE);
                }
                // The network load runs on a cache hit, on a miss and, through onError, on a
                // failed cache read.
                onLoadData();
            }

            @Override
            public void onError(Exception ex) {
                onLoadData();
            }
        });
    }

    @Override
    public void onLoadData() {
        mPageIndex = 1;
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryVideoListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryVideoList(mTagId, mPageIndex, PAGE_SIZE);
            }

            @Override
            public void onTaskComplete() {
                // A null response only stops the spinners and leaves the list as it is.
                if (resp == null) {
                    onRefreshComplete();
                } else {
                    // The list is replaced only when the response succeeds and has_cache is false;
                    // when has_cache is true the list already shown stays. A failed response
                    // without has_cache shows a toast.
                    if (resp.isFlag()) {
                        if (!resp.has_cache()) {
                            mList.clear();
                            mList.addAll(resp.getList());
                        }
                    } else {
                        if (!resp.has_cache()) {
                            listAllNull();
                        }
                    }
                    mHeadView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                    // When has_more is false, further load-more requests are disabled until the
                    // next refresh.
                    mRefreshLayout.setNoMoreData(!resp.has_more());
                    onRefreshComplete();
                }
            }

            @Override
            public void onError(Exception ex) {
                // A failed request keeps the current rows and shows a network or retry toast.
                onRefreshComplete();
                listAllNull();
            }
        });
    }

    public void onLoadMore() {
        // Raised before the request and lowered again if the request fails or returns nothing.
        mPageIndex++;
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryVideoListResp resp = null;

            @Override
            public void work() throws Exception {
                // Example: after page 1, this asks for page 2; if that fails, the index returns to
                // 1, so the next attempt asks for page 2 again.
                resp = mBizInterface.queryVideoList(mTagId, mPageIndex, PAGE_SIZE);
            }

            @Override
            public void onTaskComplete() {
                if (resp == null) {
                    mPageIndex--;
                    onRefreshComplete();
                } else {
                    if (resp.isFlag()) {
                        if (!resp.has_cache()) {
                            // New rows are appended after the existing ones and no duplicates are
                            // removed.
                            mList.addAll(resp.getList());
                        }
                    } else {
                        if (!resp.has_cache()) {
                            listAllNull();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The value in has_more decides whether load-more stays available after this
                    // page.
                    mRefreshLayout.setNoMoreData(!resp.has_more());
                    onRefreshComplete();
                }
            }

            @Override
            public void onError(Exception ex) {
                mPageIndex--;
                onRefreshComplete();
            }
        });
    }

    private void onRefreshComplete() {
        // Both finish calls are made because the same helper ends both refresh and load-more,
        // whichever one is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void listAllNull() {
        // The toast text depends on whether a network is connected at the moment of the failure.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            MsgUtil.toastLong(mActivity, R.string.net_error);
        } else {
            MsgUtil.toastLong(mActivity, R.string.txt_retry);
        }
    }

    private int mFirstVisibleItem;
    /**
     * Used as the loop bound in autoPlayVideo; it is 0 until the first onScroll call, and then no
     * player is started.
     */
    private int mVisibleItemCount;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        switch (state) {
            // Only the idle state triggers auto-play, so no player starts while the list is
            // moving.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                autoPlayVideo(absListView);
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The first visible position is recorded when it changes; the visible count is recorded
        // on every call.
        if (mFirstVisibleItem != firstVisibleItem) {
            mFirstVisibleItem = firstVisibleItem;
        }
        mVisibleItemCount = visibleItemCount;
    }

    /**
     * 自动播放视频
     */
    private void autoPlayVideo(AbsListView view) {
        try {
            // Child indexes count the visible rows from the top; the header child has no player
            // and is skipped.
            for (int i = 0; i < mVisibleItemCount; i++) {
                if (view == null || view.getChildAt(i) == null) {
                    continue;
                }
                mPlayer = view.getChildAt(i).findViewById(R.id.vps_video);
                if (mPlayer == null) {
                    continue;
                }
                Rect rect = new Rect();
                mPlayer.getLocalVisibleRect(rect);
                int videoHeight = mPlayer.getHeight();
                // A player counts as fully visible only if its visible rect covers its whole
                // height; with a height of 300, a rect from 0 to 300 passes but one from 40 to 300
                // does not.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    // The first fully visible player ends the search. It is started only when it
                    // is idle, failed or finished: other videos are released and its start button
                    // is clicked. A player that is already active is left as it is.
                    if (mPlayer.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL
                            || mPlayer.currentState == JZVideoPlayer.CURRENT_STATE_ERROR
                            || mPlayer.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                        JZVideoPlayer.releaseAllVideos();
                        mPlayer.startButton.performClick();
                        break;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so a failure in auto-play does not reach the
            // scroll or resume callback.
            LogUtil.error("Test", "自动播放出错", e);
        }
    }

}
