/*
 * Shows a paged list of recommended ring items in a pull-to-refresh list, filling it first from a
 * local cache and then from the network. The host activity's intent extra "type" picks the
 * recommend type, which becomes the cache key, the request parameter and an adapter argument.
 * onLoadFromCache always ends in onLoadData. Every non-empty response goes through refreshList,
 * which either replaces or extends mList, the list the adapter shows. mType, mCurrPage, mIsRefresh
 * and mIsFirstLoad are shared between the pull callbacks and the async callbacks, and they decide
 * whether a page replaces or appends, which page is requested and whether the blocking dialog
 * appears.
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragHomeNewest extends BaseListFrag implements OnLoadDataListener, PullToRefreshBase.OnRefreshListener2<ListView>,OnLoadFromCacheListener {

	private PullToRefreshListView lv_list;
	private RingHomeAdapter mAdapter = null;
	/**
	 * The adapter holds this same list object, so refreshList changes it in place and then
	 * notifies the adapter; reassigning the field would detach it from the adapter.
	 */
	private List<RingItem> mList = new ArrayList<RingItem>();
	private final String mTag = FragHomeNewest.class.getSimpleName() + "_";
	
	/**
	 * refreshList reads this to choose between replacing and appending, and failure paths read it
	 * to decide whether to roll back mCurrPage.
	 */
	private int mType = 1; // 1:刷新 2:加载更多
	/**
	 * A 1-based page number for queryRecommendList; pull-up increments it, and a failed pull-up
	 * decrements it again.
	 */
	private int mCurrPage = 1;
	private IBizInterface mBizInterface;
	
	private Integer mIndexringRecommendType;
	/**
	 * Set on a cache hit so that the next non-empty page clears the cached rows, even if mType is
	 * 2.
	 */
	protected boolean mIsFirstLoad;
	
	protected LoadingProgressDialog mLoadingProgressDialog;
	/**
	 * When this is false, onLoadData shows the blocking dialog; pulls and cache hits set it to
	 * true.
	 */
	protected boolean mIsRefresh;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_user_recommend, container, false);
		mActivity = this.getActivity();
		
		// getIntExtra returns 0 when the extra is absent, and that case takes the else branch.
		if(this.getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
			mIndexringRecommendType = EnumIndexringRecommendType.彩铃_tab2.getValue();
		}else{
			mIndexringRecommendType = EnumIndexringRecommendType.来电_tab2.getValue();
		}
		
		// mIndexringRecommendType has to be set before this call because initView passes it to the
		// adapter.
		init(savedInstanceState);
		return mView;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mLoadingProgressDialog = new LoadingProgressDialog(this.getActivity(), true);
		mBizInterface = BizInterfaceFactory.getBizInterface(getActivity());
		
		lv_list = (PullToRefreshListView) mView.findViewById(R.id.lv_list);

		mAdapter = new RingHomeAdapter(getActivity(), mList, R.layout.item_ring, mTag,mIndexringRecommendType,null);

		lv_list.setOnRefreshListener(this);
		lv_list.setAdapter(mAdapter);
		// Only pull-down at first; refreshList switches to BOTH when the server reports more
		// pages.
		lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		super.initView(savedInstanceState);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		onLoadFromCache();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down reloads page 1 with mType 1 so the result replaces the list; playback in the
		// adapter is stopped before its rows change.
		mIsRefresh = true;
		mCurrPage = 1;
		mType = 1;
		stopPlayer();
		onLoadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		// Pull-up requests the next page with mType 2 so the rows append; a failure restores
		// mCurrPage, e.g. 3 goes back to 2, so the next pull retries page 3.
		mCurrPage ++;
		mType = 2;
		onLoadData();
	}

	@Override
	public void onLoadFromCache() {
		// The cache is read in work() and applied in onTaskComplete; a hit, a miss and an error
		// all end by calling onLoadData, so a network load always follows.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRecommendListResp resp =  null; 
			
			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().queryRecommendList(mIndexringRecommendType);
			}

			@Override
			public void onTaskComplete() {
				if(resp != null){
					// Cached rows show at once; mIsRefresh suppresses the dialog and mIsFirstLoad
					// makes the network page replace these rows.
					refreshList(resp);
					lv_list.onRefreshComplete();
					mIsRefresh = true;
					mIsFirstLoad = true;
					onLoadData();
				}else{
					// No cached rows, so the network load runs with the blocking dialog.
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
		if (!mIsRefresh){
			mLoadingProgressDialog.show();
		}
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRecommendListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryRecommendList(mIndexringRecommendType,mCurrPage,AppConstant.PAGE_SIZE);
			}

			@Override
			public void onTaskComplete() {
				ThreadUtil.sleep(50);
				if (!mIsRefresh){
					if (mLoadingProgressDialog.isShowing()){
						mLoadingProgressDialog.dismiss();
					}
				}
				// With has_cache set, the list is replaced only when mIsRefresh is true, and the
				// early return skips refreshTop.
				if (resp.isFlag()) {
					if (resp.has_cache()) { // 缓存
						if (mIsRefresh) { // 刷新
							refreshList(resp);
							logRecord(resp.getItem().getId());
						}
						lv_list.onRefreshComplete();
						return;
					} else {
						showOrHideView(resp.getRecord_count(), R.string.no_data, lv_list);
						refreshList(resp);
						logRecord(resp.getItem().getId());
					}
				} else {
					// Failed page: roll back a pull-up's page; with has_cache the current rows
					// stay, otherwise listAllNull reports the error.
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

				lv_list.onRefreshComplete();
				// Reached only on the paths without has_cache.
				refreshTop();
			}

			@Override
			public void onError(Exception ex) {
				if (!mIsRefresh){
					if (mLoadingProgressDialog.isShowing()){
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
	 * A null or empty page changes nothing, not even the pull mode. Example: 20 cached rows, then
	 * network page 1 with 20 rows clears and leaves 20; a pull-up page 2 with 20 rows then gives
	 * 40.
	 */
	private void refreshList(QueryRecommendListResp resp) {
		resp.getItem();
		if (resp.getList() != null && !resp.getList().isEmpty()) {
			if (mType == 1 || mIsFirstLoad) {
				mIsFirstLoad = false;
				mList.clear();
			}
			BizUtil.updateCollectState(resp.getList());
			mList.addAll(resp.getList());
			mAdapter.notifyDataSetChanged();
			
			// Pull-up is enabled only while has_more is set; otherwise the complete footer appears
			// when record_count is positive.
			if (resp.has_more()) {
				lv_list.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if(resp.getRecord_count() > 0){
					lv_list.showLoadCompleteFooterView();
				}
			}
		}
	}

	private void refreshTop() {// 只在首次加载后滚动到顶部

		if (!mIsLoaded) {
			// Posted so the scroll runs after the list has laid out the new rows.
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
		// With no rows, the base-class error view is shown and mIsReload is set; with rows
		// present, only a toast appears, so the loaded data stays visible.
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
		// Uses the same intent test as onPause, so each onPageStart name pairs with the matching
		// onPageEnd.
		if(this.getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
			MobclickAgent.onPageStart("\u6700\u70ed\u699c");
		}else{
			MobclickAgent.onPageStart("\u5e7d\u9ed8\u641e\u7b11");
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(this.getActivity().getIntent().getIntExtra("type", 0) == EnumIndexringRecommendType.彩铃.getValue()){
			MobclickAgent.onPageEnd("\u6700\u70ed\u699c");
		}else{
			MobclickAgent.onPageEnd("\u5e7d\u9ed8\u641e\u7b11");
		}
	}

	public void resetList() {
		mAdapter.resetList();
	}

	@Override
	public void stopPlayer() {
		mAdapter.stopPlayer();
	}

	/**
	 * Builds a column-visit log whose column id is the given item id, and sends it through SaveLog
	 * with the host activity; called after each non-cache refresh and each refresh with mIsRefresh
	 * set.
	 */
	public void logRecord(String item_id) {
		SaveLogReq saveLogReq = new SaveLogReq();
		saveLogReq.setType(EnumLogType.栏目访问.getValue());
		saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
		saveLogReq.setColumns_id(item_id);//栏目ID
		saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.快捷入口.getValue());
		SaveLog.save(mActivity, saveLogReq);
	}
}
