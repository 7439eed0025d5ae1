/*
 * Shows one channel's ring list in pages, filling it first from the local cache and then from the
 * network, with pull-to-refresh, a search entry, banner ads and analytics page tracking. initData
 * calls onLoadFromCache, and each outcome of that cache read goes on to onLoadData, which asks
 * mBizInterface for page mCurrPage. Both paths merge results through refreshList into mList, the
 * same list the adapter renders. The flags mIsRefresh, mIsFirstLoad and mType, together with
 * mCurrPage, decide whether the progress dialog appears and whether a page replaces the rows or is
 * appended to them.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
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
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.biz.ShareResource;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RankingContentActivity extends BaseWithHeaderActivity implements OnLoadDataListener,
		PullToRefreshBase.OnRefreshListener2<ListView>,OnLoadFromCacheListener {
	
	private RingHomeAdapter mAdapter = null;
	/**
	 * Passed to the adapter in initView, so refreshList changes this list in place and then
	 * notifies the adapter.
	 */
	private List<RingItem> mList = new ArrayList<RingItem>();

	private final String mTag = RankingContentActivity.class.getSimpleName() + "_";

	/**
	 * 1 means the next non-empty page replaces the rows (pull-down); 2 means it is appended
	 * (pull-up).
	 */
	private int mType = 1;

	/**
	 * When true, onLoadData neither shows nor dismisses the loading dialog, and a cache-flagged
	 * network response is still applied to the list.
	 */
	protected boolean mIsRefresh;
	/**
	 * Set after a cache hit so the first network page clears the cached rows instead of adding to
	 * them.
	 */
	protected boolean mIsFirstLoad;
	/**
	 * Next page to request; starts at 1 and goes up by one after each successful response.
	 */
	private int mCurrPage = 1;

	protected LoadingProgressDialog mLoadingProgressDialog;

	private IBizInterface mBizInterface;
	private LinearLayout ll_search;
	private PullToRefreshListView lv_list;
	
	
	private Integer channel_type;
	
	private ShareResource mShareResource;
	private GoogleAdverty mGoogleAdverty;
	private AdView mAdView;
	
	private GDTAdverty mGDTAdverty;
	private ViewGroup bannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_content);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		mAdView = (AdView) findViewById(R.id.adView);
		bannerContainer = (ViewGroup) findViewById(R.id.bannerContainer);
		
		lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
		
		ll_search.setOnClickListener(this);
		lv_list.setOnRefreshListener(this);
		
		Intent intent=getIntent();
		mTitle=intent.getStringExtra("header_name");
		// Falls back to 0 when the extra is absent; used as the key for both the cache read and
		// the network query.
		channel_type=intent.getIntExtra("type", 0);
		
		mShowRight=true;
		mRequestClickListener=this;
		mLoadingProgressDialog=new LoadingProgressDialog(this, true);
		mBizInterface = BizInterfaceFactory.getBizInterface(this);
		
		mAdapter = new RingHomeAdapter(this, mList, R.layout.item_ring, mTag, channel_type, null);
		lv_list.setAdapter(mAdapter);
		// Pull-up stays off until a response reports more pages (see refreshList).
		lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		super.initView(savedInstanceState);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Reading the cache always ends in a network load, whether it hits, misses or fails.
		onLoadFromCache();
		
		mGoogleAdverty = new GoogleAdverty(mContext, mAdView);
		mGDTAdverty = new GDTAdverty(this, bannerContainer);
		mGoogleAdverty.showBannalAds();
		mGDTAdverty.showBannalAD();
		BizUtil.statistics(this, null, "channel_content");
	}

	/**
	 * Empty and without a super call, so no instance state is written.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
    public void onResume() 
    {
        super.onResume();
        MobclickAgent.onResume(this);
        // The title from the intent picks the analytics page; titles other than these two enum
        // names record no page.
        if (mTitle.equals(EnumRingtoneType.短信.name())) {
			MobclickAgent.onPageStart(EnumRingtoneType.短信.name());
			BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", 
					"9999", "source", "短信榜", "sub_type", "9999", "type", "9999");
			LogUtil.info("umeng","访问-短信榜");
		} else if (mTitle.equals(EnumRingtoneType.闹铃.name())) {
			MobclickAgent.onPageStart(EnumRingtoneType.闹铃.name());
			BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", 
					"9999", "source", "闹铃声榜", "sub_type", "9999", "type", "9999");
			LogUtil.info("umeng","访问-闹铃声榜");
		}

    }

	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// Matches the pageStart calls in onResume so each tracked page is ended.
		if (mTitle.equals(EnumRingtoneType.短信.name())) {
			MobclickAgent.onPageEnd(EnumRingtoneType.短信.name());
		} else if (mTitle.equals(EnumRingtoneType.闹铃.name())) {
			MobclickAgent.onPageEnd(EnumRingtoneType.闹铃.name());
		}
		
	}
	
	@Override
	protected void onDestroy()
	{
		// Ad views are released before the base class tears the activity down.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (mGDTAdverty != null) {
			mGDTAdverty.destroy();
		}
		super.onDestroy();
	}

	// =============================Pull==============================

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		// Pull-down restarts at page 1 in replace mode and stops any playing ring.
		mCurrPage = 1;
		mType = 1;
		stopPlayer();
		onLoadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up keeps mCurrPage, already advanced by the last success, and appends.
		mIsRefresh = true;
		mType = 2;
		onLoadData();
	}

	
	@Override
	public void onLoadFromCache(){
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRecommendListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().queryRecommendList(channel_type);
			}

			@Override
			public void onTaskComplete() {
				// On a cache hit the cached rows are shown, then the network is queried without a
				// dialog; on a miss or error mIsRefresh is false, so the dialog is shown.
				if (resp != null) {
					refreshList(resp);
					lv_list.onRefreshComplete();
					
					mIsRefresh = true;
					mIsFirstLoad = true;
					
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
		if (!mIsRefresh) {
			mLoadingProgressDialog.show();
		}
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRecommendListResp resp = null;

			@Override
			public void work() throws Exception {
				resp=mBizInterface.queryRecommendList(channel_type, mCurrPage, AppConstant.PAGE_SIZE);
			}

			@Override
			public void onTaskComplete() {
				// Waits 50 ms on the completion callback before dismissing the dialog.
				ThreadUtil.sleep(50L);
				if (!mIsRefresh) {
					mLoadingProgressDialog.dismiss();
				}
				if (resp.isFlag()) {
				mCurrPage++;
					// A cache-flagged result only replaces rows during a refresh, and it returns
					// early, skipping the empty-view update and refreshTop.
					if (resp.has_cache()) {
						if (mIsRefresh) {
							refreshList(resp);
						}
						lv_list.onRefreshComplete();
						return;
					}
					showOrHideView(resp.getRecord_count(), R.string.no_data, lv_list);
					refreshList(resp);
				} else {
					// A failed request that reports a cache keeps the current rows without an
					// error message.
					if (resp.has_cache()) {
						lv_list.onRefreshComplete();
						return;
					} else {
						listAllNull();
					}
				}
				lv_list.onRefreshComplete();
				refreshTop();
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

	
	/**
	 * An empty or null page changes nothing, so the earlier rows stay. For example, a pull-down
	 * with 20 items clears the list and adds 20; a following pull-up (mType 2) appends the next
	 * 20.
	 */
	private void refreshList(QueryRecommendListResp resp){

		RingChannel ringChannel=resp.getItem();
		if(ringChannel!=null){
			// mShareItem is replaced only when the response carries a channel.
			mShareItem=new ShareItem(ringChannel);
		}
		if (resp.getList() != null && !resp.getList().isEmpty()) {
			if (mType == 1 ||mIsFirstLoad) {
				mIsFirstLoad=false;
				mList.clear();
			}
			BizUtil.updateCollectState(resp.getList());
			mList.addAll(resp.getList());
			mAdapter.notifyDataSetChanged();
			
			// More pages turn on both pull directions; on the last page only pull-down stays, and
			// the end footer appears only if there are records.
			if(resp.has_more()){
				lv_list.setMode(PullToRefreshBase.Mode.BOTH);
			}else{
				lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if(resp.getRecord_count()>0){
					lv_list.showLoadCompleteFooterView();
				}
			}
		}
	}
	
	private void refreshTop(){
		// mIsLoaded limits this scroll-to-top to the first network load that reaches this point.
		if(!mIsLoaded){
			lv_list.post(new Runnable() {
				@Override
				public void run() {
					lv_list.getRefreshableView().scrollTo(0, 0);
				}
			});
			mIsLoaded=true;
		}
	}
	
	private void listAllNull() {
		// With no rows, an error view is shown and a reload is armed; otherwise a toast appears
		// and the existing rows are kept.
		if(mList.isEmpty()){
			mIsReload = true;
			showOrHideView(0, R.string.net_error, lv_list);
		}else{
			MsgUtil.toastLong(this, R.string.net_error);
		}
	}

	// =============================OnClickListener==============================

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_header_left:
			stopPlayer();
			finish();
			break;
		case R.id.tv_error_hint:
			// The error hint only reloads after listAllNull has set mIsReload; the reload starts
			// at page 1 with the dialog shown.
			if (mIsReload) {
				mIsRefresh = false;
				mCurrPage = 1;
				mType = 1;
				onLoadData();
				mIsReload = false;
			}
			break;
		case R.id.ll_search:
			Intent intent = new Intent(mContext, SearchActivity.class);
			// Request code 10 is handled in onActivityResult.
			startActivityForResult(intent, 10);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10:
			// The adapter is closed and redrawn on every return from search, whatever the result
			// code.
			mAdapter.close();
			mAdapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not its key repeats, stops playback and finishes; other keys
		// go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			stopPlayer();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
