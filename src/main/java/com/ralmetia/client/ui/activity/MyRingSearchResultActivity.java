/*
 * Shows searchable ring results: a keyword or column id comes in through the intent or the search
 * box, and results fill a pull-to-refresh list. Loading runs in two stages: onLoadFromCache shows
 * cached results for the current id, then onLoadData always asks the network for the page in
 * mCurrPage. The flags mIsRefresh, mIsSearch, mIsFirstLoad and mType, plus the page counter, are
 * shared between these loads, the pull handlers and refreshList. Together they decide whether a
 * progress dialog appears, whether items replace or extend the list, and whether it scrolls to the
 * top. Each network result is also logged, and two optional banner ads are set up from constant
 * flags.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryHotWordListResp;
import com.ralmetia.client.access.model.resp.QuerySearchListResp;
import com.ralmetia.client.adapter.ChangeColorRingAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.ui.view.SearchKeywordsHint;
import com.ralmetia.client.ui.view.SearchKeywordsHistory;
import com.ralmetia.client.util.BizUtil;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyRingSearchResultActivity extends BaseWithHeaderActivity implements
		OnLoadDataListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, TextView.OnEditorActionListener,
		OnLoadFromCacheListener {
	/**
	 * The adapter is built over mList, so every change to mList must be followed by
	 * notifyDataSetChanged.
	 */
	private ChangeColorRingAdapter mAdapter = null;
	private List<RingItem> mList = null;
	/**
	 * Passed to the adapter as a tag prefix.
	 */
	private final String mTag = MyRingSearchResultActivity.class
			.getSimpleName() + "_";
	/**
	 * Next page to request; it is set to 1 for a new search or pull-down and goes up by one after
	 * each successful response.
	 */
	private int mCurrPage = 1;
	private String mFocusId = null;// 焦点id
	private String mFocusName;// 焦点名称
	private boolean mIsSearch; // 是否搜索
	private SearchKeywordsHint mSearchKeywordsHint = new SearchKeywordsHint();// 搜索提示词

	private IBizInterface mBizInterface;
	private EditText et_seek_hint;
	private TextView tx_select_music;
	private ImageView iv_btn_cancel;
	private LinearLayout ll_main;
	private LinearLayout mLinearLayout;
	private SearchKeywordsHistory searchKeywordsHistory = new SearchKeywordsHistory();
	private PullToRefreshListView lv_list;
	protected boolean mIsFirstLoad;
	protected boolean mIsRefresh;
	/**
	 * 1 means the next page replaces mList and 2 means it is appended. It starts at 0, so a first
	 * load only clears the list through mIsFirstLoad.
	 */
	private int mType;
	ViewGroup bannerContainer; // banner条幅广告位招租页面容器
	BannerView bv; // 广点通横幅广告

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first because initView looks up every view by id.
		setContentView(R.layout.activity_search_result);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		Intent intent = getIntent();
		mFocusName = intent.getStringExtra("focus_name");
		mFocusId = intent.getStringExtra("focus_id");
		// Runs before any view work because it only needs mFocusId from the intent.
		statistics();

		mLoadingProgressDialog = new LoadingProgressDialog(this, true);
		mBizInterface = BizInterfaceFactory.getBizInterface(this);
		ll_main = (LinearLayout) findViewById(R.id.ll_main);
		ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
		vs_empty = (ViewStub) findViewById(R.id.vs_empty);
		mRequestClickListener = this;
		ll_header_left.setOnClickListener(this);
		tx_select_music = (TextView) findViewById(R.id.tx_select_music);
		iv_btn_cancel = (ImageView) findViewById(R.id.iv_btn_cancel);
		iv_btn_cancel.setOnClickListener(this);
		tx_select_music.setOnClickListener(this);
		lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
		mList = new ArrayList<RingItem>();
		// The ring type comes from the intent extra and defaults to 0 when it is absent.
		mAdapter = new ChangeColorRingAdapter(this, mList,
				R.layout.item_change_color_ring, mTag, getIntent()
						.getIntExtra(AppConstant.MY_RING_TYPE, 0), 1);
		lv_list.setAdapter(mAdapter);

		// Only pull-down is allowed until a response reports more pages; refreshList then switches
		// the list to BOTH.
		lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lv_list.setOnRefreshListener(this);
		// google广告代码
		mAdView = (AdView) findViewById(R.id.adView);
		isShowAds();
		et_seek_hint = (EditText) findViewById(R.id.et_seek_hint);
		// When a name is passed in, the box is pre-filled, the cursor is put after the text and
		// the cancel button is shown.
		if (!StringUtil.isBlank(mFocusName)) {
			et_seek_hint.setText(mFocusName);
			ViewUtil.editTextFocusIndex(et_seek_hint, mFocusName.length());
			iv_btn_cancel.setVisibility(View.VISIBLE);
			tx_select_music.setText(mContext.getString(R.string.btn_select));
		}
		et_seek_hint.setOnEditorActionListener(this);

		mLinearLayout = (LinearLayout) findViewById(R.id.ll_auto_list);
		mSearchKeywordsHint.initializeActivitySearchHint(this,
				searchKeywordsHistory, null, et_seek_hint, tx_select_music);

		// banner 初始化
		bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
		// The banner is built and loaded only when both the global ad switch and the first flag in
		// ADVIEW_ADVERTIS are on; otherwise its container is hidden.
		if (AppConstant.SHOW_ADVERTIS
				&& AppConstant.ADVIEW_ADVERTIS[0].equals("1")) {
			bannerContainer.setVisibility(View.VISIBLE);
			initBanner();
			bv.loadAD();
		} else {
			bannerContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 创建广点通横幅广告
	 */
	private void initBanner() {
		// The banner uses the app and position ids from AppConstant, and its refresh interval
		// comes from BV_REFRESH. The listener only logs whether an ad arrived.
		this.bv = new BannerView(this, ADSize.BANNER, AppConstant.APP_ID,
				AppConstant.BANNER_POS_ID);
		bv.setRefresh(AppConstant.BV_REFRESH);
		bv.setADListener(new AbstractBannerADListener() {

			@Override
			public void onNoAD(int arg0) {
				Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
			}

			@Override
			public void onADReceiv() {
				Log.i("AD_DEMO", "ONBannerReceive");
			}
		});
		bannerContainer.addView(bv);
	}

	/**
	 * 谷歌广告展示
	 */

	public void isShowAds() {
		// Same gate as the banner but with GOOGLE_ADVERTIS. The view is hidden when an ad closes,
		// fails or sends the user out of the app, and shown again when one loads or opens.
		if (AppConstant.SHOW_ADVERTIS && AppConstant.GOOGLE_ADVERTIS[0].equals("1")) {
			AdListener adListener = new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					mAdView.setVisibility(View.GONE);
				}

				@Override
				public void onAdFailedToLoad(int i) {
					super.onAdFailedToLoad(i);
					mAdView.setVisibility(View.GONE);
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					mAdView.setVisibility(View.GONE);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					mAdView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					mAdView.setVisibility(View.VISIBLE);
				}
			};
			mAdView.setAdListener(adListener);//添加事件监听器
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		else {
			mAdView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Either ad view may never have been loaded, so each one is destroyed only if it exists.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (bv != null) {
			bv.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Neither super nor any field is saved; on recreation, state is read again from the intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		onLoadFromCache();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action from the search box is handled. A blank query shakes the box and
		// consumes the event; after a search the method still returns false.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				&& v.getId() == et_seek_hint.getId()) {
			String content = et_seek_hint.getEditableText().toString();

			if (StringUtil.isBlank(content)) {
				ViewUtil.selectFrameShake(this, et_seek_hint);
				return true;
			}
			search();
		}
		return false;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down restarts at page 1 with replace mode and without the progress dialog. It
		// also stops playback, because the rows are about to be swapped.
		mIsSearch = false;
		mIsRefresh = true;
		mCurrPage = 1;
		mType = 1;
		stopPlayer();
		onLoadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is not reset, so after page 1 loads (mCurrPage is 2) a pull-up requests page 2
		// and appends it.
		mIsSearch = false;
		mIsRefresh = true;
		mType = 2;
		onLoadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 取消按钮
			case R.id.iv_btn_cancel:
				iv_btn_cancel.setVisibility(View.GONE);
				et_seek_hint.setText("");
				InputTools.showSoftInput(et_seek_hint);
				break;
			// 返回按钮
			case R.id.ll_header_left:
				InputTools.hideSoftInput(et_seek_hint);
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				break;
			// mIsReload is set by listAllNull only when the list was empty, so this error view
			// retries the search once and then clears the flag.
			case R.id.tv_error_hint:
				if (mIsReload) {
					search();
					mIsReload = false;
				}
				break;
			case R.id.tx_select_music: {
				// 搜索中
				String state = et_seek_hint.getText().toString();
				if (StringUtil.isNotBlank(state)) {
					search();
				} else
					ViewUtil.selectFrameShake(mContext, et_seek_hint);
			}
			break;

			default:
				break;
		}
	}

	// 查找选择的热词是否存在
	private HotWord matchingSelestcName(String selectName) {
		// Returns the first cached hot word whose name exactly equals selectName. It returns null
		// when the cache or its list is missing or empty, or when nothing matches.
		QueryHotWordListResp resp = DataCacheAccess.getInstance()
				.queryHotWordList();
		List<HotWord> hotwords = null;
		if (resp != null) {
			hotwords = resp.getList();
		}
		if (hotwords != null && !hotwords.isEmpty()) {
			for (int i = 0; i < hotwords.size(); i++) {
				if (hotwords.get(i).getName().equals(selectName)) {
					return hotwords.get(i);
				}
			}
			return null;
		} else {
			return null;
		}

	}

	@Override
	protected void stopPlayer() {
		// Broadcasts a player_stop event with empty data on the default EventBus so any listening
		// player stops.
		PlayerEventData eventData = new PlayerEventData();
		EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop",
				eventData));
	}

	/**
	 * 列表全部为空
	 */
	private void listAllNull() {
		// With nothing on screen, the error view is shown and retry is armed; with items already
		// shown, they stay and only a toast reports the error.
		if (mList.isEmpty()) {
			mIsReload = true;
			showOrHideView(0, R.string.net_error, lv_list);
		} else {
			MsgUtil.toastLong(this, R.string.net_error);
		}
	}

	/**
	 * 下词查找
	 */
	private void search() {
		stopPlayer();
		InputTools.hideSoftInput(et_seek_hint);
		// The trimmed text becomes the new keyword. It is looked up among cached hot words: an
		// exact match gives its id, so the load is treated as a column visit; otherwise mFocusId
		// is cleared and it is logged as a search.
		mFocusName = et_seek_hint.getEditableText().toString().trim();
		mLinearLayout.setVisibility(View.GONE);
		searchKeywordsHistory.initializeSearchHistory(mFocusName);
		HotWord hot_word = matchingSelestcName(mFocusName);
		if (hot_word != null) {
			mFocusId = hot_word.getId();
		} else {
			mFocusId = null;
		}
		// A new search always starts at page 1 in replace mode with the dialog shown, and scrolls
		// to the top once results arrive.
		mIsSearch = true;
		mIsRefresh = false;
		mCurrPage = 1;
		mType = 1;
		statistics();
		onLoadData();
	}

	@Override
	public void onLoadFromCache() {
		// If the cache has results for mFocusId, they are shown at once. The following network
		// load then runs without a dialog, and mIsFirstLoad makes it replace the cached items
		// instead of appending to them. A cache miss or error falls through to a normal load with
		// the dialog.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QuerySearchListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().querySearchList(mFocusId);
			}

			@Override
			public void onTaskComplete() {
				if (resp != null) {
					refreshList(resp);
					lv_list.onRefreshComplete();
					mIsRefresh = true;
					mIsFirstLoad = true;
					onLoadData();
				} else {
					// 当缓存任务加载完成时，转入网络请求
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
		// The dialog is shown only for loads that are not refreshes, and the same check later
		// decides whether to dismiss it.
		if (!mIsRefresh) {
			mLoadingProgressDialog.show();
		}
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QuerySearchListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.querySearchList(mFocusName, mFocusId,
						mCurrPage, AppConstant.PAGE_SIZE);
			}

			@Override
			public void onTaskComplete() {
				if (!mIsRefresh) {
					mLoadingProgressDialog.dismiss();
				}
				boolean hasResult;
				if (resp.getList() == null || resp.getList().isEmpty()) {
					hasResult = false;
				} else {
					hasResult = true;
				}
				// 记录日志
				logRecord(hasResult);
				// On success the page is advanced first. If the response is marked as cached, the
				// list is refreshed for a pull or search, or only scrolled to the top otherwise,
				// and the method returns before mIsLoaded is set.
				if (resp.isFlag()) {
					mCurrPage++;
					if (resp.has_cache()) {
						if (mIsRefresh || mIsSearch) {
							refreshList(resp);
						} else {
							showDataTop();
						}
						lv_list.onRefreshComplete();
						return;
					}

					refreshList(resp);
					// The record count picks between the list and the no-search-results view.
					showOrHideView(resp.getRecord_count(), R.string.no_search, lv_list);

				} else {
					// On failure, a cached response keeps the current items and scrolls to the
					// top; without one, listAllNull shows the error.
					if (resp.has_cache()) {
						lv_list.onRefreshComplete();
						showDataTop();
						return;
					} else
						listAllNull();
				}
				mIsLoaded = true;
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

	/**
	 * 刷新页面
	 */
	private void refreshList(QuerySearchListResp resp) {
		// An empty or missing page changes nothing, so the existing items and the pull mode stay
		// as they were.
		if (resp.getList() != null && !resp.getList().isEmpty()) {
			if (mType == 1 || mIsFirstLoad) {
				mIsFirstLoad = false;
				mList.clear();
			}
			BizUtil.updateCollectState(resp.getList());
			mList.addAll(resp.getList());
			mAdapter.notifyDataSetChanged();
			if (resp.has_more()) {
				lv_list.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				// The load-complete footer appears only when the last page has been reached and
				// the total count is above zero.
				if (resp.getRecord_count() > 0) {
					lv_list.showLoadCompleteFooterView();
				}
			}
			if (mIsSearch) {
				showDataTop();
			}
		}
	}

	/**
	 * 记录搜索或栏目访问日志
	 */

	public void logRecord(boolean hasResult) {
		SaveLogReq req = new SaveLogReq();
		// A search log needs a keyword and no column id. Every other case, including a hot-word
		// match, is logged as a visit to column mFocusId.
		if (mFocusId == null && StringUtil.isNotBlank(mFocusName)) {
			req.setType(EnumLogType.搜索.getValue());
			req.setHas_result(hasResult);
			req.setSearch_keyword(mFocusName);
		} else {
			req.setType(EnumLogType.栏目访问.getValue());
			req.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
			req.setColumns_id(mFocusId);
		}
		SaveLog.save(this, req);
	}

	/**
	 * 数据统计
	 */
	public void statistics() {
		// A null id means the query was typed in; a set id means it came from a click or a
		// matching hot word.
		if (mFocusId == null) {
			BizUtil.statistics(this, null, "search_by_input");
		} else {
			BizUtil.statistics(this, null, "search_by_click");
		}
	}

	/**
	 * 挂起Activity
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 刷新到数据顶部
	 */
	public void showDataTop() {
		// Runs 100 ms later through mHandler, after the notifyDataSetChanged call that usually
		// comes just before it.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				lv_list.getRefreshableView().setSelection(0);
			}
		}, 100);
	}

	/**
	 * 处理返回健，关闭键盘
	 *
	 * @see Activity#onKeyDown(int, KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Only the first back press is handled here: it closes the keyboard, stops playback,
		// finishes with a fade and consumes the key. Repeats and other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			InputTools.hideSoftInput(et_seek_hint);
			stopPlayer();
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			flag = true;
		} else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}
}
