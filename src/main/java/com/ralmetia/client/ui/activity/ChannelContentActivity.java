/*
 * Shows the ring items of one channel in a pull-to-refresh list, first from the local cache and
 * then from the network, one page at a time. initData reads the channel id, type, title and share
 * data from the launching Intent, records the visit and starts onLoadFromCache; each outcome of
 * that cache read leads into onLoadData. onLoadData fetches page mCurrPage, and refreshList merges
 * the result into mList, clearing it for a fresh load or appending for load-more, and switches the
 * list between pull-down only and both directions. Each callback sets the shared flags mIsRefresh,
 * mIsFirstLoad and mType before it calls onLoadData, and these flags decide whether the progress
 * dialog shows and whether old items are dropped.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryRingChannelContentResp;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.ShareResource;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目详情
 */
public class ChannelContentActivity extends BaseWithHeaderActivity implements
        OnLoadDataListener, PullToRefreshBase.OnRefreshListener2<ListView>, OnLoadFromCacheListener {
    private String TAG = ChannelContentActivity.class.getSimpleName();

    private LinearLayout ll_search;
    
    private RingHomeAdapter mAdapter = null;
    /**
     * Backing list shared with mAdapter; refreshList changes it in place and then notifies the
     * adapter.
     */
    private List<RingItem> mList = new ArrayList<>();
    private PullToRefreshListView lv_list;

    protected LoadingProgressDialog mLoadingProgressDialog;
    /**
     * When true the load runs without the blocking progress dialog, as for a pull gesture or a
     * load that follows cached data. onLoadData and its callbacks both read it, so it must be set
     * before onLoadData is called.
     */
    protected boolean mIsRefresh;
    /**
     * Set after cached data is shown so that the first network page replaces the cached items
     * instead of being appended; refreshList clears it once it has been used.
     */
    protected boolean mIsFirstLoad;


    private final String mTag = ChannelContentActivity.class.getSimpleName() + "_";
    // 1 = refresh, 2 = load more
    private int mType = 1;
    /**
     * Next page number to request. It goes up after each successful response, so once page 1 has
     * loaded a pull-up asks for page 2; a pull-down or a retry resets it to 1.
     */
    private int mCurrPage = 1;

    private IBizInterface mBizInterface;

    private Integer channel_type;
    private String item_id;
    
    private Integer type = null;
    private String mName = null;
    /**
     * True when the screen was opened from a push notification or a banner. It makes refreshList
     * build the share data from the response, turns on page statistics in onResume and onPause,
     * and makes leaving the screen reopen FragActivity.
     */
    private boolean from_jpush_or_banner;
    private String FROM_JPUSH_OR_BANNER;
    private String share_url;//分享的网址

	private GoogleAdverty mGoogleAdverty;

	private GDTAdverty mGDTAdverty;

	private ViewGroup bannerContainer;
	private ShareResource mShareResource;
	private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_content);

        init(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ll_search = (LinearLayout)findViewById(R.id.ll_search);
        
        mAdView = (AdView) this.findViewById(R.id.adView);
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        
        ll_search.setOnClickListener(this);

        lv_list.setOnRefreshListener(this);
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        super.initView(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("header_name");
        tv_header_title.setText(mTitle);
        item_id = intent.getStringExtra("item_id");
        from_jpush_or_banner = intent.getBooleanExtra("from_jpush_or_banner", false);
        channel_type = intent.getIntExtra("channel_type", 0);
        type = intent.getIntExtra("type", 0);
        mName = intent.getStringExtra("name");

        Umeng.UmengChannelContentActivityChannelRecord(this,mTitle,item_id,channel_type);
        
        // Records the channel visit through logRecord once, when the screen is set up.
        logRecord(item_id);
        
        //发送消息分享
        from_jpush_or_banner = intent.getBooleanExtra("from_jpush_or_banner", false);
        // For ordinary launches the share data comes from the Intent; for push or banner launches
        // refreshList builds mShareItem from the channel in the response instead.
        if(!from_jpush_or_banner){
        	String share_description = intent.getStringExtra("share_description");
            String share_image_url = intent.getStringExtra("share_image_url");

            this.share_url = intent.getStringExtra("share_url");
            mShareItem = new ShareItem(item_id, share_url , mTitle, share_description, share_image_url);
        }

        // The dialog, service interface and adapter must exist before onLoadFromCache, because its
        // callbacks reach all three through refreshList and onLoadData.
        mLoadingProgressDialog = new LoadingProgressDialog(this, true);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);

        mShowRight = true;
        mRequestClickListener = this;

        mAdapter = new RingHomeAdapter(this, mList, R.layout.item_ring, mTag, type, mName);
        lv_list.setAdapter(mAdapter);

        // 数据加载
        onLoadFromCache();
        
        
		mGoogleAdverty = new GoogleAdverty(mContext,mAdView);
		mGDTAdverty = new GDTAdverty(this, bannerContainer);
		mGoogleAdverty.showBannalAds();
		mGDTAdverty.showBannalAD();
		
		BizUtil.statistics(this, null, "channel_content");
    }
    
    /**
     * Sends one log entry for the given channel id, tagged with the channel-visit log type and the
     * visit operation type.
     */
    public void logRecord(String item_id){
        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(item_id);
        SaveLog.save(this, saveLogReq);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are reported only for push or banner launches.
        if(from_jpush_or_banner){
        	MobclickAgent.onResume(this);
        	MobclickAgent.onPageStart("合辑页");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(from_jpush_or_banner){
        	MobclickAgent.onPause(this);
        	MobclickAgent.onPageEnd("合辑页");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both ad views so that they do not outlive the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mGDTAdverty != null) {
            mGDTAdverty.destroy();
        }
    }
 
    /**
     * Resets to page 1 and mode 1 so that refreshList clears the list before adding the new first
     * page. Playback is stopped before the items are replaced.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        mCurrPage = 1;
        mType = 1;
        stopPlayer();
        onLoadData();
    }

    /**
     * Keeps mCurrPage, which already points at the page after the last one loaded, and sets mode 2
     * so that refreshList appends.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsRefresh = true;
        mType = 2;
        onLoadData();
    }

    @Override
    public void onLoadFromCache() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            private QueryRingChannelContentResp resp = null;

            @Override
            public void work() throws Exception {
                resp = DataCacheAccess.getInstance().queryRingChannelContent(
                        item_id, channel_type);
                Log.i(TAG, "onLoadData-channel_type:" + String.valueOf(channel_type));
            }

            @Override
            public void onTaskComplete() {
                // With cached data shown, the network load runs without the dialog, and
                // mIsFirstLoad makes its first page replace the cached items. Without a cache the
                // load shows the progress dialog.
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
                // A failed cache read falls back to a network load with the dialog.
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
            QueryRingChannelContentResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryRingChannelContent(item_id, channel_type, mCurrPage, AppConstant.PAGE_SIZE);
                Log.i(TAG, "onLoadData-channel_type:" + String.valueOf(channel_type));

            }

            @Override
            public void onTaskComplete() {
                // Dismisses the dialog only when this load showed it, matching the check made
                // before the task started.
                if (!mIsRefresh) {
                	mLoadingProgressDialog.dismiss();
                }

                if (resp.isFlag()) {
                    mCurrPage++;

                    // A response marked has_cache replaces the list only on a refresh-style load
                    // and returns early, skipping the empty-view update and refreshTop.
                    if(resp.has_cache()){
                        if (mIsRefresh) {
                            refreshList(resp);
                        }
                        lv_list.onRefreshComplete();
                        return;
                    }

                    showOrHideView(resp.getRecord_count(),
                            R.string.no_data, lv_list);

                    refreshList(resp);

                } else {
                    // A failed response that still reports has_cache keeps the current list and
                    // shows no error.
                    if(resp.has_cache()){
                        lv_list.onRefreshComplete();
                        return;
                    }

                    listAllNull();
                }
                lv_list.onRefreshComplete();
                refreshTop();
            }

            @Override
            public void onError(Exception ex) {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }

                // Any exception is handled like a failed response: the error view or a toast, then
                // the pull gesture is ended.
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });
    }

    private void refreshList(QueryRingChannelContentResp resp) {
        if(from_jpush_or_banner){
            RingChannel ringChannel = resp.getItem();
            if(ringChannel != null){
                mShareItem = new ShareItem(ringChannel);
            }
        }

        // A null or empty page changes neither the list nor the pull mode.
        if (resp.getList() != null && !resp.getList().isEmpty()) {
            // Mode 1, or the first network page after cached data, drops the old items; mode 2
            // appends to them.
            if (mType == 1 || mIsFirstLoad) {
                mIsFirstLoad = false;
                mList.clear();
            }

            BizUtil.updateCollectState(resp.getList());

            mList.addAll(resp.getList());
            mAdapter.notifyDataSetChanged();

            // While more pages exist, pulling up is enabled. On the last page only pull-down
            // remains, and the load-complete footer is shown when the total record count is above
            // zero.
            if (resp.has_more()) {
                lv_list.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (resp.getRecord_count() > 0) {
                    lv_list.showLoadCompleteFooterView();
                }
            }
        }
    }

    /**
     * Scrolls the list to the top once, guarded by mIsLoaded. Posting to the view runs the scroll
     * on a later pass of the UI thread, after the adapter change has been handled.
     */
    private void refreshTop(){
        if(!mIsLoaded){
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
        // When nothing is shown, the network-error view takes the list's place and mIsReload lets
        // a tap on the error hint retry. When items are already shown they stay, and only a toast
        // appears.
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0,
                    R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(this, R.string.net_error);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
   			 // CLEAR_TOP with SINGLE_TOP brings an existing FragActivity forward and closes the
   			 // activities above it, instead of stacking a new one.
   			 if(from_jpush_or_banner){
 	        	Intent intent = new Intent(ChannelContentActivity.this, FragActivity.class);
 	        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
 	        	startActivity(intent);
 	        }
   			 stopPlayer();
             finish();
                break;
            case R.id.tv_error_hint:
                // A retry starts again from page 1 in mode 1 and shows the progress dialog.
                // Clearing mIsReload keeps a second tap from starting another load.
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
                // Request code 10 is matched in onActivityResult when the search screen returns.
                startActivityForResult(intent, 10);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the search screen the adapter is closed and redrawn.
        if (requestCode == 10) {
            mAdapter.close();
            mAdapter.notifyDataSetChanged();
        }
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press behaves like the header's left button; auto-repeats are ignored,
		// and returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        if(from_jpush_or_banner){
	        	Intent intent = new Intent(ChannelContentActivity.this, FragActivity.class);
	        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        	startActivity(intent);
	        }
			stopPlayer();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
