/*
 * Shows one page-by-page list of ring items for tab 1, with the category chosen from the hosting
 * activity's "type" intent extra. Its flow matches FragHomeDJ: initData starts onLoadFromCache,
 * which shows any cached response and then calls onLoadData for network data. Pull gestures reset
 * or advance mCurrPage and mType before onLoadData runs again, and refreshList merges results into
 * the mList that the adapter also reads. The mIsRefresh flag decides whether a progress dialog
 * covers a load and whether a has_cache response is applied. Unlike FragHomeDJ, initData also
 * sends a quick-entry analytics event, and a guarded notifyDataSetChanged is exposed to callers.
 */
package com.ralmetia.client.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragHomeHottest extends BaseListFrag implements OnLoadDataListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,OnLoadFromCacheListener {

    private PullToRefreshListView lv_list;
    private RingHomeAdapter mAdapter = null;
    /**
     * Shared with mAdapter by reference, so refreshList edits this list and then notifies the
     * adapter instead of handing over a new list.
     */
    private List<RingItem> mList = new ArrayList<RingItem>();

    private final String mTag = FragHomeHottest.class.getSimpleName() + "_";
    // 1 = first page, 2 = more pages
    private int mType = 1;
    /**
     * Page requested by the next onLoadData; it returns to 1 on pull-down, grows by one on
     * pull-up, and drops back by one when a pull-up fails.
     */
    private int mCurrPage = 1;

    /**
     * True suppresses the progress dialog in onLoadData and lets a has_cache response replace
     * rows; false means the user is waiting on an empty screen.
     */
    protected boolean mIsRefresh;
    /**
     * Marks that cached rows are showing, so the first network rows replace them instead of being
     * appended.
     */
    protected boolean mIsFirstLoad;
    protected LoadingProgressDialog mLoadingProgressDialog;
    private IBizInterface mBizInterface;
    private Integer mIndexringRecommendType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mView = inflater.inflate(R.layout.frag_user_recommend, container, false);
        mActivity = getActivity();
        // Only a "type" extra equal to 彩铃's value maps to 彩铃_tab1; every other value, including
        // the default 0 when the extra is absent, maps to 来电_tab1.
        if(getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
            this.mIndexringRecommendType=EnumIndexringRecommendType.彩铃_tab1.getValue();
        }else{
            this.mIndexringRecommendType=EnumIndexringRecommendType.来电_tab1.getValue();
        }
        init(savedInstanceState);
        return mView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lv_list = (PullToRefreshListView) mView.findViewById(R.id.lv_list);
        mAdapter = new RingHomeAdapter(getActivity(), mList,
                R.layout.item_ring, mTag, mIndexringRecommendType, null);

        lv_list.setOnRefreshListener(this);
        lv_list.setAdapter(mAdapter);
        // Pull-up stays disabled until a response reports has_more.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLoadingProgressDialog = new LoadingProgressDialog(getActivity(), true);
        mBizInterface = BizInterfaceFactory.getBizInterface(getActivity());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the cache read and then the network load, which onLoadFromCache chains on every
        // path.
        onLoadFromCache();
        // Sends a quick-entry analytics event whose source string follows the same intent test;
        // the other fields carry fixed string values, and the source is also written to the log.
        if( mActivity.getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
            BizUtil
                    .umeng_quick_entry(
                            mActivity,
                            AppConstant.EVENTID_QUICK_ENTRY,
                            "itemId",
                            "9999",
                            "name",
                            "9999",
                            "source",
                            "彩铃_tab1",
                            "sub_type",
                            "9999",
                            "type",
                            "9999");
            LogUtil.info("umeng", "访问-彩铃_tab1");
        }else{
            BizUtil
                    .umeng_quick_entry(
                            mActivity,
                            AppConstant.EVENTID_QUICK_ENTRY,
                            "itemId",
                            "9999",
                            "name",
                            "9999",
                            "source",
                            "铃声_tab1",
                            "sub_type",
                            "9999",
                            "type",
                            "9999");
            LogUtil.info("umeng", "访问-铃声_tab1");
        }

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        mCurrPage = 1;
        mType = 1;
        // Playback is stopped before a pull-down because page 1 replaces all current rows.
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        // For example, with pages 1 and 2 loaded, this asks for page 3, and a failure sets the
        // counter back to 2.
        mCurrPage++;
        mType = 2;
        onLoadData();
    }

    @Override
    public void onLoadFromCache() {
        // Runs the cache lookup as an async task; the completion and error callbacks decide
        // whether the following network load is silent or shows the dialog.
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRecommendListResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess
                        .getInstance()
                        .queryRecommendList(mIndexringRecommendType);
            }

            @Override
            public void onTaskComplete() {
                // show cached data first, then refresh from the network
                if (resp != null) {
                    refreshList(resp);
                    lv_list.onRefreshComplete();
                    // A silent refresh is enough because cached rows already fill the screen.
                    mIsRefresh=true;
                    mIsFirstLoad=true;
                    onLoadData();
                } else {
                    // No cached copy, or a failed read, leaves the screen empty, so the dialog is
                    // shown during the network load.
                    mIsRefresh=false;
                    onLoadData();
                }
            }

            @Override
            public void onError(Exception ex) {
                mIsRefresh=false;
                onLoadData();
            }
        });
    }


    @Override
    public void onLoadData() {
        if (!mIsRefresh) {
            mLoadingProgressDialog.show();
        }
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryRecommendListResp resp = null;

            @Override
            public void work() throws Exception {
                // Reads mCurrPage when the task runs, so the pull handlers must set it before
                // calling onLoadData.
                resp = mBizInterface.queryRecommendList(mIndexringRecommendType, mCurrPage, AppConstant.PAGE_SIZE);
            }

            @Override
            public void onTaskComplete() {
                // Pauses 50 ms before deciding whether to dismiss the dialog.
                ThreadUtil.sleep(50L);
                if (!mIsRefresh) {
                    if (mLoadingProgressDialog.isShowing()) {
                        mLoadingProgressDialog.dismiss();
                    }
                }
                // Four outcomes: success with has_cache applies rows only when refreshing and
                // returns before refreshTop; success without it updates the empty view, merges the
                // rows and logs the visit; failure rolls back a pull-up page, then either keeps
                // the rows quietly (has_cache) or reports a network error.
                if (resp.isFlag()) {
                    if(resp.has_cache()){ // 数据缓存了
                        if(mIsRefresh){
                            refreshList(resp);
                            logRecord(resp.getItem().getId());
                        }
                        lv_list.onRefreshComplete();
                        return;
                    }else{ // 数据没缓存
                        // Passes the record count with the no_data string, so a response with zero
                        // records can show the empty-state text in place of the list.
                        showOrHideView(resp.getRecord_count(), R.string.no_data, lv_list);
                        refreshList(resp);
                        logRecord(resp.getItem().getId());
                    }
                } else {
                    if (mType == 2) {
                        mCurrPage--;
                    }
                    // A cached copy means the current rows are still usable, so the failure is not
                    // shown to the user.
                    if(resp.has_cache()){
                        lv_list.onRefreshComplete();
                        return;
                    }else{
                        listAllNull();
                    }
                }
                lv_list.onRefreshComplete();
                refreshTop();
            }

            @Override
            public void onError(Exception ex) {
                // Exception path: dismisses the dialog only if one was shown, rolls back a pull-up
                // page, reports the error and ends the pull animation.
                if (!mIsRefresh) {
                    if (mLoadingProgressDialog.isShowing()) {
                        mLoadingProgressDialog.dismiss();
                    }
                }
                if (mType == 2) {
                    mCurrPage--;
                }
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });
    }

    /**
     * Null or empty item lists are ignored, leaving both rows and pull mode as they were.
     */
    private void refreshList(QueryRecommendListResp resp) {
        resp.getItem();
        List<RingItem> listItem = resp.getList();

        if (null != listItem && !listItem.isEmpty()) {
            // Rows are cleared on a first-page load or when replacing cached rows; a later-page
            // load appends. For example, page 2 with 20 items after page 1's 20 gives 40 rows.
            if (mType == 1 || mIsFirstLoad) {
                mIsFirstLoad = false;
                mList.clear();
            }
            // Collect state is updated on the incoming items before they become visible.
            BizUtil.updateCollectState(listItem);
            mList.addAll(listItem);
            mAdapter.notifyDataSetChanged();
            // has_more turns on pull-up; otherwise only pull-down stays, and the end footer
            // appears when any records exist.
            if (resp.has_more()) {
                lv_list.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if(resp.getRecord_count()>0){
                    lv_list.showLoadCompleteFooterView();
                }
            }
        }
    }

    /**
     * Runs the scroll-to-top only while the inherited mIsLoaded is false, then sets it, so only
     * the first completed load resets the position.
     */
    private void refreshTop() {
        if (!mIsLoaded) {
            // Deferred with post so the scroll runs after the list has laid out its new rows.
            lv_list.post(new Runnable() {

                @Override
                public void run() {
                    lv_list.getRefreshableView().scrollTo(0, 0);
                }
            });
            mIsLoaded = true;
        }
    }

    private void listAllNull() {
        // An empty list is swapped for the net_error view and mIsReload is set; a list with rows
        // keeps them and only shows a toast.
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(getActivity(), R.string.net_error);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must follow the same test as onPause so the analytics start and end pair
        // up.
        if(getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
            MobclickAgent.onPageStart("移动用户专享");
        }else{
            MobclickAgent.onPageStart("中文流行");
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
            MobclickAgent.onPageEnd("移动用户专享");
        }else{
            MobclickAgent.onPageEnd("中文流行");
        }
    }

    /**
     * Guarded because mAdapter stays null until initView has run.
     */
    public void notifyDataSetChanged() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both resetList and stopPlayer delegate to the adapter and, like initView's users, need it
     * created first.
     */
    public void resetList() {
        mAdapter.resetList();
    }

    @Override
    public void stopPlayer() {
        mAdapter.stopPlayer();
    }
    /**
     * Builds a column-visit log request for the item id, typed as an access that came through the
     * quick entry, and saves it through SaveLog.
     */
    public void logRecord(String item_id){
        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(item_id);
        saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.快捷入口.getValue());
        SaveLog.save(mActivity, saveLogReq);
    }
}
