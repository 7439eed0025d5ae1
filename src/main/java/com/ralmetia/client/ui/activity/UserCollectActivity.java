/*
 * Lists the current user's collected ring items in a pull-to-refresh list, page by page. mList is
 * owned by the adapter view and filled only by refreshList. Pull-down resets to page 1 and
 * replaces the list; pull-up asks for the next page and appends it. onLoadData runs
 * queryCollectList as an AsyncUtil task. On success it moves the page counter on, updates the
 * empty view and merges the items. On failure it shows an error view with a reload tap, or a toast
 * if items are already shown.
 */
package com.ralmetia.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshDataListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryCollectListResp;
import com.ralmetia.client.adapter.UserCollectAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserCollectActivity extends BaseWithHeaderActivity implements View.OnClickListener, OnLoadDataListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, OnRefreshDataListener<Integer, Object> {

    // 数据列表
    private UserCollectAdapter mAdapter = null;
    // 数据列表
    private List<RingItem> mList = new ArrayList<RingItem>();
    /**
     * Passed to the adapter along with the list and item layout.
     */
    private final String mTag = UserCollectActivity.class.getSimpleName() + "_";
    // 前端显示类型
    private int mType = 1;
    // 下一次请求页码
    private int mCurrPage = 1;
    // 铃声列表View
    private PullToRefreshListView lv_list;
    // 业务接口
    private IBizInterface mBizInterface;
    private User mUser;
    /**
     * Stays null when no user is loaded; the query is still sent with it.
     */
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collect);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String header_name = getIntent().getStringExtra("header_name");
        // These base-class fields are set before super.initView(...) runs at the end of this
        // method.
        mTitle = header_name;
        mShowLeft = true;
        mShowRight = false;
        vs_empty = (ViewStub) findViewById(R.id.vs_empty);
        mRequestClickListener = this;
        mLoadingProgressDialog = new LoadingProgressDialog(this, true);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);
        // The adapter is built on mList itself, so refreshList changes that list and then calls
        // notifyDataSetChanged.
        mAdapter = new UserCollectAdapter(this, mList, R.layout.item_user_collect, mTag,
                EnumHeadType.收藏铃声.getValue()); // 列表的默认数据为空
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        lv_list.setOnRefreshListener(this);
        lv_list.setAdapter(mAdapter);
        // Only pull-down is allowed at first; refreshList turns on pull-up when the server reports
        // more pages.
        lv_list.setMode(Mode.PULL_FROM_START);
        super.initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("我收藏的铃声");
    }

    // 暂停
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("我收藏的铃声");
    }

    // 销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        BizUtil.statistics(this, null, "user_collect");

        // With no user loaded, user_id stays null and the first load still runs.
        mUser = GlobalApp.getInstance().getUser_2();
        if (mUser != null) {
            user_id = mUser.getId();
        }

        // 请求加载数据
        onLoadData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // mIsRefresh suppresses the progress dialog, since the list shows its own refresh
        // indicator. Playback is stopped before the list is replaced.
        mIsRefresh = true;
        mCurrPage = 1;
        mType = 1;
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        // mCurrPage is not reset, so this asks for the page after the last successful one.
        mType = 2;
        onLoadData();
    }

    @Override
    public void onLoadData() {
        // The modal dialog appears only for the first load and for tap-to-reload, not for pulls.
        if (!mIsRefresh) {
            mLoadingProgressDialog.show();
        }
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryCollectListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryCollectList(user_id, mCurrPage, AppConstant.PAGE_SIZE);
            }

            @Override
            public void onTaskComplete() {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }
                if (resp.isFlag()) {
                    // After page 1 loads, mCurrPage becomes 2, and the next pull-up asks for page
                    // 2.
                    mCurrPage++;
                    // A record count of 0 shows the no_collect text instead of the list.
                    showOrHideView(resp.getRecord_count(), R.string.no_collect, lv_list);
                    refreshList(resp);
                } else {
                    listAllNull();
                }
                // Set only on success, not in onError.
                mIsLoaded = true;
                // Called on both paths so the pull indicator always stops.
                lv_list.onRefreshComplete();
            }

            @Override
            public void onError(Exception ex) {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });
    }

    @Override
    public void onRefresh(Integer type, Object obj) {
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_error_hint:
                // mIsReload is true only after listAllNull found the list empty. It is cleared
                // after starting a load, so repeated taps do not start parallel requests;
                // mIsRefresh is set to false so the dialog shows.
                if (mIsReload) {
                    mIsRefresh = false;
                    mCurrPage = 1;
                    mType = 1;
                    onLoadData();
                    mIsReload = false;
                }
                break;
        }
    }

    /** 所有列表都无数据 */
    private void listAllNull() {
        // With nothing on screen, the error view becomes the reload target. With items already
        // shown, they stay and only a toast is shown.
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(this, R.string.net_error);
        }
    }

    public void showNoData() {
        showOrHideView(0, R.string.no_collect, lv_list);
    }

    private void refreshList(QueryCollectListResp resp) {
        // An empty or missing page leaves the items and the pull mode unchanged, even though
        // mCurrPage has already been moved forward.
        if (resp.getList() == null || resp.getList().isEmpty()) {
            return;
        }

        // 刷新重新加载
        if (mType == 1) {
            mList.clear();
        }
        // More pages turn on pull-up (Mode.BOTH). On the last page only pull-down stays, and the
        // "all loaded" footer is shown when any records exist.
        if (resp.has_more()) {
            lv_list.setMode(Mode.BOTH);
        } else {
            lv_list.setMode(Mode.PULL_FROM_START);
            // 显示已加载完
            if (resp.getRecord_count() > 0) {
                lv_list.showLoadCompleteFooterView();
            }
        }
        // Collected state is set on the new items before they join mList.
        BizUtil.updateCollectState(resp.getList());
        mList.addAll(resp.getList());
        // 有数据，则刷新数据
        mAdapter.notifyDataSetChanged();
    }
}
