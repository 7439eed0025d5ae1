/*
 * Builds the channel-category page inside a pull-to-refresh scroll view: a search entry, two large
 * top channels, a grid of further channels and a list of the remaining categories. Loading starts
 * in initData, which opens a progress dialog and reads the cached category list. Any cached result
 * is bound at once, and a network request always follows. The network result is kept in the resp
 * field, where initData(resp) binds it or listAllNull reports it; pulling down repeats only the
 * network step. The first category feeds the top images and the grid, the others feed the list,
 * and mHaveValueList keeps what was last bound so clicks can open the chosen channel.
 */
package com.ralmetia.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.ui.view.MyNoScrollGridView;
import com.ralmetia.base.core.ui.view.MyNoScrollListView;
import com.ralmetia.base.core.widget.HaveTextLoadingProgressDialog;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryRingChannelCategoryListResp;
import com.ralmetia.client.adapter.FragChannelColumnThreeGridAdapter;
import com.ralmetia.client.adapter.FragChannelColumnThreeListAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingChannelCategory;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.SearchActivity;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 
 * 频道分类Fragment 
 */
public class FragChannel extends BaseListFrag implements OnLoadDataListener, OnLoadFromCacheListener, PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener{
	
	private static final String TAG = "FragChannel";

    /** 搜索入口  */
    private LinearLayout LinearLayout_SearchLayout;
    /** 下拉刷新  */
    private PullToRefreshScrollView ptrsv_content;
    /**栏目二，MyNoScrollGridView*/
    private MyNoScrollGridView gv_1;
    /**适配器1*/
    private FragChannelColumnThreeGridAdapter mGridAdapter;
    /**适配器2*/
    private FragChannelColumnThreeListAdapter mAdapter;
    /** 分类栏 */
    private MyNoScrollListView mListView;
    /**栏目一前两项的图片*/
    private SimpleDraweeView sdv_1,sdv_2;
    /**栏目一前两项的文字*/
    private TextView tv_1,tv_2;
    /**QueryRingChannelCategoryListResp*/	//接口返回值
	private QueryRingChannelCategoryListResp resp;
	/**判断有无数据分类接口返回值*/
	List<RingChannelCategory> mHaveValueList = new ArrayList<RingChannelCategory>();
	/**真正请求网络，加载时进行的Dialog*/
	protected HaveTextLoadingProgressDialog mHaveTextLoadingProgressDialog;
	/**BizInterface*/
	private IBizInterface mBizInterface;

	/**
	 * 载入视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_channel, container, false);
		mActivity = getActivity();
		// mView and mActivity must be set before init, because the initView and initData overrides
		// here read both.
		init(savedInstanceState);
		return mView;
	}

	/**
	 * 初始化View
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		  vs_empty = (ViewStub) mView.findViewById(R.id.vs_empty);
		  mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		  LinearLayout_SearchLayout = (LinearLayout) mView.findViewById(R.id.LinearLayout_SearchLayout);
	      ptrsv_content = (PullToRefreshScrollView) mView.findViewById(R.id.ptrsv_content);
	      gv_1 = (MyNoScrollGridView) mView.findViewById(R.id.gv_1);
	      ptrsv_content.setOnRefreshListener(this);
		  mListView = (MyNoScrollListView) mView.findViewById(R.id.listview);
		  sdv_1 = (SimpleDraweeView) mView.findViewById(R.id.sdv_1);
		  sdv_2 = (SimpleDraweeView) mView.findViewById(R.id.sdv_2);
		  tv_1 = (TextView) mView.findViewById(R.id.tv_1);
		  tv_2 = (TextView) mView.findViewById(R.id.tv_2);
		  LinearLayout_SearchLayout.setOnClickListener(this);
		  sdv_1.setOnClickListener(this);
		  sdv_2.setOnClickListener(this);
		  // Starts the page at the top rather than at any remembered scroll position.
		  ptrsv_content.getRefreshableView().smoothScrollTo(0, 0);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		// The dialog opens before the cache load. initData(resp) closes it, and the network load
		// closes it when no data is bound.
		mHaveTextLoadingProgressDialog = new HaveTextLoadingProgressDialog(getActivity(), true);
		mHaveTextLoadingProgressDialog.show();
		onLoadFromCache();
	}
	
	/**
	 * 时长统计开始
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so page time is counted from
		// resume to pause.
		MobclickAgent.onPageStart("频道");
	}

	/**
	 * 时长统计结束
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("频道");
	}

	/**
	 * 销毁时注销事件并清除待处理消息
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Drops pending runnables on mHandler, such as the delayed dialog dismissal from
		// initData(resp) and the delayed setRefreshing from loadData, so none of them runs after
		// the fragment is destroyed.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A pull-down skips the cache and goes straight to the network; mIsRefresh is set before
		// the reload starts.
		mIsRefresh = true;
		stopPlayer();
		onLoadData();
	}

	/**
	 * 从缓存中进行数据加载
	 */
	@Override
	public void onLoadFromCache() {
		// Cached data is bound first so the page has content before the network answers. Either
		// way, onLoadData always follows. If the cache read throws, onError starts the network
		// load as well.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			// This local result shadows the resp field, so cached data never becomes the value
			// that onLoadData and listAllNull test.
			QueryRingChannelCategoryListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().queryCategoryList();
			}

			@Override
			public void onTaskComplete() {
				if (null != resp) {
					FragChannel.this.initData(resp);
					// Ends any pull animation before the network request, which ends it again when
					// it answers.
					FragChannel.this.ptrsv_content.onRefreshComplete();
					FragChannel.this.onLoadData();
				} else {
					FragChannel.this.onLoadData();
				}
			}

			@Override
			public void onError(Exception ex) {
				FragChannel.this.onLoadData();
			}
		});
	}
	
	/**
	 * 加载远程数据
	 */
	@Override
	public void onLoadData() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			@Override
			public void work() throws Exception {
				// Writes the shared field, so listAllNull later sees this response; a request that
				// throws here leaves the previous value in place.
				resp = mBizInterface.queryCategoryList();
			}

			@Override
			public void onTaskComplete() {
				// has_cache() decides first: when it is true, whether or not isFlag() holds, the
				// request only ends the refresh and closes the dialog, leaving the bound views
				// untouched. Otherwise a flagged response is bound and an unflagged one goes to
				// listAllNull.
				if ((resp).isFlag()) {
					if (resp.has_cache()) {
						ptrsv_content.onRefreshComplete();
						dismissLoadingDialog();
						return;
					} else {
						initData(resp);
					}
				} else {
					if (resp.has_cache()) {
						ptrsv_content.onRefreshComplete();
						dismissLoadingDialog();
						return;
					} else {
						listAllNull();
					}
				}
				ptrsv_content.onRefreshComplete();
				// Queued behind the current work, so the jump to the top applies to the content
				// just rebound rather than to the old layout.
				ptrsv_content.post(new Runnable() {

					@Override
					public void run() {
						ptrsv_content.getRefreshableView().scrollTo(0, 0);
					}
				});
				
			}

			@Override
			public void onError(Exception ex) {
				// A request that throws is handled like an unflagged response without cached data.
				ptrsv_content.onRefreshComplete();
				listAllNull();
			}
		});
	}
	
	/**
	 * 当前页面无数据展示
	 */
	private void listAllNull() {
		// Only a response that arrived with a non-null empty list swaps the content for the empty
		// view. A null response, a null list or a non-empty list only shows a toast, so content
		// already bound stays visible. For example, a first request that throws leaves resp null
		// and gives just the toast.
		if (resp != null && resp.getList() != null && resp.getList().isEmpty()) {
			mIsReload = true;
			showOrHideView(0, R.string.net_error, ptrsv_content);
		} else {
			MsgUtil.toastLong(mActivity, R.string.net_error);
		}
		dismissLoadingDialog();
		}

	private void dismissLoadingDialog() {
		// Checks for null and for an already closed dialog, since several paths above can reach
		// this call.
		if (mHaveTextLoadingProgressDialog != null && mHaveTextLoadingProgressDialog.isShowing()) {
			mHaveTextLoadingProgressDialog.dismiss();
		}
	}

	private boolean hasTopItems() {
		// Same test as the top-item binding in initData(resp): the first category must hold at
		// least two items. mHaveValueList starts empty, so a click before any data arrives does
		// nothing instead of indexing an empty list.
		return mHaveValueList != null && !mHaveValueList.isEmpty()
				&& mHaveValueList.get(0).getItems() != null
				&& mHaveValueList.get(0).getItems().size() >= 2;
	}
	
	/**
	 * 初始化List数据，具体处理
	 * @param resp
	 */
	private void initData(QueryRingChannelCategoryListResp resp) {
		// A null or empty list keeps the previous mHaveValueList and views; only the dialog
		// dismissal at the end still runs.
		if (resp.getList() != null && resp.getList().size() != 0) {
			// Holds the response's own list, which the click handlers index later.
			mHaveValueList = resp.getList();
			if((mHaveValueList.get(0).getItems()!=null)&&(2<=mHaveValueList.get(0).getItems().size())){
				if(StringUtil.isNotBlank(mHaveValueList.get(0).getItems().get(0).getSimg_url())){
					FrescoUtil.loadImage(sdv_1, mHaveValueList.get(0).getItems().get(0).getSimg_url());
				}else{
					LogUtil.info(TAG, "栏目一，子栏目一，图片地址为空");
				}
				if(StringUtil.isNotBlank(mHaveValueList.get(0).getItems().get(1).getSimg_url())){
					FrescoUtil.loadImage(sdv_2, mHaveValueList.get(0).getItems().get(1).getSimg_url());
				}else{
					LogUtil.info(TAG, "栏目一，子栏目二，图片地址为空");
				}
				if(StringUtil.isNotBlank(mHaveValueList.get(0).getItems().get(0).getName())){
					// Names of up to 8 characters are centred at the top; longer ones keep their
					// gravity and get two leading spaces. For example, a 9-character name is shown
					// as two spaces plus the name.
					if(mHaveValueList.get(0).getItems().get(0).getName().length()<=8){
						tv_1.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				        tv_1.setText(mHaveValueList.get(0).getItems().get(0).getName());
					}else{
						tv_1.setText("  "+mHaveValueList.get(0).getItems().get(0).getName());
					}
				}else{
					LogUtil.info(TAG, "栏目一，子栏目二，文字字段为空");
				}
				if(StringUtil.isNotBlank(mHaveValueList.get(0).getItems().get(1).getName())){
					if(mHaveValueList.get(0).getItems().get(1).getName().length()<=8){
						tv_2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
						tv_2.setText(resp.getList().get(0).getItems().get(1).getName());
					}else{
						tv_2.setText("  "+mHaveValueList.get(0).getItems().get(1).getName());
					}
				}else{
					LogUtil.info(TAG, "栏目一，子栏目一，文字字段为空");
				}
			}else{
				LogUtil.info(TAG, "栏目一,无数据");
			}
			// The grid takes items from index 2 onward, but only when there are at least 6. For 7
			// items it gets indices 2 to 6, five channels. With 2 to 5 items the top two are bound
			// and the grid keeps whatever adapter it had.
			if((mHaveValueList.get(0).getItems()!=null)&&(6<=mHaveValueList.get(0).getItems().size())){
				  List<RingChannel> mRingChannelList=new ArrayList<RingChannel>();
				  for (int i = 2; i < mHaveValueList.get(0).getItems().size(); i++) {
					  mRingChannelList.add(mHaveValueList.get(0).getItems().get(i));
				  }
				   mGridAdapter = new FragChannelColumnThreeGridAdapter(mActivity, mRingChannelList);
				   gv_1.setAdapter(mGridAdapter);
			}else{
				LogUtil.info(TAG, "栏目二,无数据");
			}
			// Categories after the first go to the list; with 3 categories the list gets indices 1
			// and 2. A single category leaves the list's previous adapter in place.
			if ((mHaveValueList != null) && (2 <= mHaveValueList.size())) {
				List<RingChannelCategory> mList=new ArrayList<RingChannelCategory>();
				for (int i = 1; i < mHaveValueList.size(); i++) {
					mList.add(mHaveValueList.get(i));
				}
				mAdapter = new FragChannelColumnThreeListAdapter(mActivity, mList);
				mListView.setAdapter(mAdapter);
			}
		} else {
			LogUtil.info(TAG, "分类，没数据");
		}

		// Requires the dialog created in initData(Bundle). The dismissal waits 500 ms, and
		// onDestroy removes it if the fragment is destroyed first.
		if (mHaveTextLoadingProgressDialog.isShowing()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mHaveTextLoadingProgressDialog.dismiss();
				}
			}, 500);
		}
	}
	
	/**
	 * 进行下拉刷新操作
	 */
	@Override
	public void loadData() {
		// After 500 ms, setRefreshing puts the view into its refreshing state, which reports to
		// onRefresh and so starts a network reload.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrsv_content.setRefreshing();
			}
		}, 500);
		
	}

	/**
	 * 点击事件处理
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.LinearLayout_SearchLayout:// 搜索入口
			Intent intent = new Intent(mActivity, SearchActivity.class);
			startActivityForResult(intent, 9);
			// 淡入淡出
			mActivity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			break;
		case R.id.sdv_1:
			// Does nothing until a first category with at least two items has been bound.
			if (!hasTopItems()) {
				break;
			}
			Intent intent1 = new Intent(mActivity, ChannelContentActivity.class);
			intent1.putExtra("header_name", mHaveValueList.get(0).getItems().get(0).getName());
			intent1.putExtra("item_id", mHaveValueList.get(0).getItems().get(0).getId());
			// channel_type is fixed at 1 for both top images.
			intent1.putExtra("channel_type", 1);
			intent1.putExtra("share_url", mHaveValueList.get(0).getItems().get(0).getShare_url());
			intent1.putExtra("share_image_url", mHaveValueList.get(0).getItems().get(0).getSimg_url());
			intent1.putExtra("share_description", mHaveValueList.get(0).getItems().get(0).getDescription());
			intent1.putExtra("type", EnumHeadType.频道.getValue());
			mActivity.startActivity(intent1);
			// Reports the click to analytics and then writes a visit log for the same item id;
			// both top images send the label 顶部栏目1.
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES, "itemId", mHaveValueList.get(0).getItems().get(0).getId(),
					"name", mHaveValueList.get(0).getItems().get(0).getName(),"type","顶部栏目1");
			logRecord(mHaveValueList.get(0).getItems().get(0).getId());
			break;
		case R.id.sdv_2:
			// The second image needs the same two items, so it uses the same guard.
			if (!hasTopItems()) {
				break;
			}
			Intent intent2 = new Intent(mActivity, ChannelContentActivity.class);
			intent2.putExtra("header_name", mHaveValueList.get(0).getItems().get(1).getName());
			intent2.putExtra("item_id", mHaveValueList.get(0).getItems().get(1).getId());
			intent2.putExtra("channel_type", 1);
			intent2.putExtra("share_url", mHaveValueList.get(0).getItems().get(1).getShare_url());
			intent2.putExtra("share_image_url", mHaveValueList.get(0).getItems().get(1).getSimg_url());
			intent2.putExtra("share_description", mHaveValueList.get(0).getItems().get(1).getDescription());
			intent2.putExtra("type", EnumHeadType.频道.getValue());
			mActivity.startActivity(intent2);
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES, "itemId", mHaveValueList.get(0).getItems().get(1).getId(),
					"name", mHaveValueList.get(0).getItems().get(1).getName(),"type","顶部栏目1");
			logRecord(mHaveValueList.get(0).getItems().get(1).getId());
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 记录栏目访问日志
	 * @param item_id
	 */
	public void logRecord(String item_id){
		// Each record is a column visit with the visit action and the category page as its source;
		// only the column id changes from call to call.
		SaveLogReq saveLogReq = new SaveLogReq();
		saveLogReq.setType(EnumLogType.栏目访问.getValue());
		saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
		saveLogReq.setColumns_id(item_id);
		saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.分类.getValue());
		SaveLog.save(mActivity, saveLogReq);
	}
}
