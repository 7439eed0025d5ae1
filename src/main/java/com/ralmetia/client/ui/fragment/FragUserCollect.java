/*
 * Shows the signed-in user's collected ring items of one type, set by the change_ring_type
 * argument, in a pull-to-refresh list with paging. Loads start from EventBus events (the string
 * refresh_my_collect or a RefreshEventData), from onRefresh, from pulls, or from tapping the error
 * hint. Each load asks for page mCurrPage of AppConstant.PAGE_SIZE for user_id, so user_id must be
 * set first, which only the event handler and onRefresh do. mType 1 replaces the list and mType 2
 * appends to it; mIsRefresh decides whether a progress dialog shows. On failure a load-more rolls
 * back its page, and the user sees an error view or a toast.
 */
package com.ralmetia.client.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryCollectListResp;
import com.ralmetia.client.adapter.ChangeColorRingAdapter;
import com.ralmetia.client.domain.biz.DisplayLoginForMobile;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragUserCollect extends BaseListFrag implements View.OnClickListener,
		OnLoadDataListener, PullToRefreshBase.OnRefreshListener2<ListView>,
		OnRefreshListener<Integer, Integer, RingItem> {
	private PullToRefreshListView lv_list;
	private LoadingProgressDialog mProgressDialog;
	private ChangeColorRingAdapter mAdapter = null;
	private List<RingItem> mList = null;
	private ViewStub vs_on_login;
	private TextView btn_login;
	private IBizInterface mBizInterface;
	/**
	 * Tag handed to the adapter to identify this list.
	 */
	private final String mTag = FragUserCollect.class.getSimpleName() + "_";
	private User mUser;
	private String user_id;
	/**
	 * Load mode: 1 replaces the list with page 1 (pull-down), 2 appends the next page (pull-up).
	 */
	private int mType = 1;
	private int mCurrPage = 1;
	/**
	 * Ring type from the fragment arguments, used by the adapter and to choose which page name is
	 * tracked.
	 */
	private Integer type;
	private String TAG = FragUserCollect.class.getName().toString();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container,savedInstanceState);
		mView = inflater.inflate(R.layout.frag_user_collect, container,
				false);
		mActivity = getActivity();
		init(savedInstanceState);
		return mView;
	}

	@Override
	public void initView(Bundle savedInstanceState)
	{
		type = getArguments().getInt("change_ring_type");
		mList = new ArrayList<RingItem>();
		mRequestClickListener = this;
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		// The adapter shares mList, so every change to mList below is followed by
		// notifyDataSetChanged.
		mAdapter = new ChangeColorRingAdapter(mActivity, mList,
				R.layout.item_change_color_ring, mTag, type,2);
		vs_on_login = (ViewStub)mView.findViewById(R.id.vs_on_login);
		lv_list = (PullToRefreshListView) mView.findViewById(R.id.lv_list);
		vs_empty = (ViewStub) mView.findViewById(R.id.vs_empty);
		lv_list.setOnRefreshListener(this);
		lv_list.setAdapter(mAdapter);
		// Starts with pull-down only; refreshList enables pull-up once the server reports more
		// pages.
		lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		BizUtil.statistics(mActivity, null, "Ring_change_collect");
		Umeng.UmengFraUserCollectOpereation(mActivity, type);
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		// Registering here lets the first events start the first load.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Only the two listed ring types record a page; any other type records nothing, and
		// onPause mirrors the same check.
		if(type.equals(EnumRingtoneType.彩铃.getValue())) {
			MobclickAgent.onPageStart("\u5f69\u94c3-\u6536\u85cf");
		}else if (type.equals(EnumRingtoneType.来电.getValue())) {
			MobclickAgent.onPageStart("\u6765\u7535-\u6536\u85cf");
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(type.equals(EnumRingtoneType.彩铃.getValue())) {
			MobclickAgent.onPageEnd("\u5f69\u94c3-\u6536\u85cf");
		}else if(type.equals(EnumRingtoneType.来电.getValue())) {
			MobclickAgent.onPageEnd("\u6765\u7535-\u6536\u85cf");
		}
	}


	public void onEventMainThread(EventObject<?> eventObj) {
		// The user is read again on every event: with no user the login stub is shown and no load
		// happens.
		mUser = GlobalApp.getInstance().getUser_2();
		if(mUser != null) {
			user_id = mUser.getId();
			vs_on_login.setVisibility(View.GONE);
			if (eventObj.isTagWith(FragUserCollect.class.getSimpleName()) && null != eventObj) {
				// Once a load has completed, events only reset the adapter's current item and
				// redraw; before that, a matching string (case ignored) or a RefreshEventData
				// triggers the load.
				if(mIsLoaded && null != mAdapter){
					mAdapter.resetCurrentItem();
					mAdapter.notifyDataSetChanged();
				}else {
					if(eventObj.getData() instanceof String && ((String)eventObj.getData()).equalsIgnoreCase("refresh_my_collect")) {
						onLoadData();
					}
					Object obj = eventObj.getData();
					if(obj instanceof RefreshEventData) {
						onLoadData();
					}
				}
			}
		}else {
			vs_on_login.setVisibility(View.VISIBLE);
			btn_login = (TextView) mView.findViewById(R.id.btn_login);
			btn_login.setOnClickListener(this);
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts from page 1 in replace mode and stops playback before reloading.
		mIsRefresh = true;
		mCurrPage = 1;
		mType = 1;
		this.stopPlayer();
		onLoadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		// Pull-up asks for the next page in append mode; listAllNull undoes the increment if it
		// fails.
		mCurrPage++;
		mType = 2;
		onLoadData();
	}

	@Override
	public void onLoadData() {
		// Only non-pull loads (event, onRefresh, retry) show a modal dialog; pulls rely on the
		// list's own indicator.
		if(!mIsRefresh) {
			mProgressDialog = new LoadingProgressDialog(mActivity, false);
			mProgressDialog.show();
		}
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			private QueryCollectListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryCollectList(user_id,mCurrPage, AppConstant.PAGE_SIZE);
			}

			@Override
			public void onTaskComplete() {
				// An IllegalArgumentException from dismissing the dialog is logged instead of
				// stopping the completion steps.
				try{
				      if (!mIsRefresh) {
				          mProgressDialog.dismiss();
				      }
				} catch (IllegalArgumentException e) {
				    LogUtil.error(TAG, e.getMessage());
				}
				// A false flag is handled like a network failure.
				if(resp.isFlag()) {
					refreshList(resp);
					showOrHideView(resp.getRecord_count(),R.string.no_collect,lv_list);
				}else {
					listAllNull();
				}
				// Set after any completed response, including a false flag, so later events no
				// longer trigger loads.
				mIsLoaded = true;
				lv_list.onRefreshComplete();
			}

			@Override
			public void onError(Exception ex) {
				if (!mIsRefresh) {
					mProgressDialog.dismiss();
				}
				listAllNull();
				lv_list.onRefreshComplete();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
			case R.id.btn_login:
			DisplayLoginForMobile displayLoginForMobile = new DisplayLoginForMobile(mActivity);
			displayLoginForMobile.displayLogin(this);
			break;
			//点击刷新重新加载 再次网络请求
			case R.id.tv_error_hint:
				// mIsReload is set only when a failure left the list empty; retry reloads page 1
				// with the dialog and clears the flag so repeated taps issue one request.
				if(mIsReload) {
					mIsRefresh = false;
					mCurrPage = 1;
					onLoadData();
					mIsReload = false;
				}
				break;
		}
		
	}

	@Override
	public void onRefresh(Integer bizType, Integer subType, RingItem ringItem) {
		// The arguments are ignored; the list reloads only when a user is signed in.
		mUser = GlobalApp.getInstance().getUser_2();
		if(mUser != null) {
			vs_empty.setVisibility(View.GONE);
			user_id = mUser.getId();
			mIsRefresh = false;
			onLoadData();
		}
	}

	private void listAllNull() {
		// Example: a pull-up moves mCurrPage from 2 to 3; on failure it drops back to 2, so the
		// next pull-up asks for page 3 again.
		if (mIsRefresh && mType == 2) {
			mCurrPage--;
		}
		// With nothing shown, the error view replaces the list and retry is allowed; otherwise a
		// toast keeps the items already loaded.
		if (mList.isEmpty()) {
			mIsReload = true;
			showOrHideView(0, R.string.net_error, lv_list);
		} else {
			MsgUtil.toastLong(mActivity, R.string.net_error);
		}
	}
	
	private void refreshList(QueryCollectListResp resp) {
		// A null or empty page changes neither the list nor the pull mode.
		if (resp.getList() != null && !resp.getList().isEmpty()) {
			if (mType == 1) {
				mList.clear();
			}
			// When more pages exist, pull-up is enabled; otherwise only pull-down remains, and the
			// load-complete footer shows if the count is positive.
			if(resp.has_more()) {
				lv_list.setMode(PullToRefreshBase.Mode.BOTH);
			}else {
				lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				if(resp.getRecord_count()>0) {
					lv_list.showLoadCompleteFooterView();
				}
			}
			mList.addAll(resp.getList());
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Stops playback and tells the adapter; the null check covers calls made before initView
	 * creates the adapter.
	 */
	public void resetPlayButton() {
	    this.stopPlayer();
	    if(mAdapter != null) {
	        mAdapter.onStopped(true);
	    }
    }
}
