/*
 * Shows a paged ringtone search list for one keyword, typed by the user or passed in through the
 * launching intent together with an optional column id. On start it reads cached results for the
 * current id and shows them if any exist. It then fetches from the network through onLoadData. A
 * new search, a pull-down and a pull-up each set the page counter, mType and the
 * mIsSearch/mIsRefresh flags before calling onLoadData, whose completion handler reads those flags
 * to choose between replacing the rows, appending to them or only scrolling to the top. A typed
 * keyword that exactly matches a cached hot word takes that hot word's id, which moves logging and
 * statistics onto the column path.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.ui.view.SearchKeywordsHint;
import com.ralmetia.client.ui.view.SearchKeywordsHistory;
import com.ralmetia.client.util.BizUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表页面
 *
 */
public class SearchResultActivity extends BaseWithHeaderActivity
        implements OnLoadDataListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, TextView.OnEditorActionListener,OnLoadFromCacheListener {

    //adapter
    private RingHomeAdapter mAdapter = null;
    /**
     * Backing list shared with mAdapter; refreshList changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    private List<RingItem> mList = null;
    private final String mTag = SearchResultActivity.class.getSimpleName() + "_";
    /**
     * Next page to request: reset to 1 for a new search or a pull-down, and incremented after each
     * successful response, so a pull-up asks for the following page.
     */
    private int mCurrPage = 1;
    /**
     * 1 means the next non-empty page replaces the rows and 2 means it is appended (see
     * refreshList).
     */
    private int mType;
    private IBizInterface mBizInterface;
    private PullToRefreshListView lv_list;//内容列表
    private EditText et_seek_hint;
    private String mFocusName;
    /**
     * Null means a free-text search; non-null switches the adapter header type, the statistics
     * label and the log type to the column path.
     */
    private String mFocusId = null;
    private boolean mIsSearch; //是否点击搜索
    /**
     * When true, onLoadData runs without the loading dialog, and a cached response replaces the
     * rows instead of only scrolling.
     */
    protected boolean mIsRefresh; //下拉刷新
    private SearchKeywordsHint mSearchKeywordsHint = new SearchKeywordsHint();
    private LinearLayout ll_main,mLinearLayout;
    private TextView tx_select_music;
    private ImageView iv_btn_cancel;

    private SearchKeywordsHistory searchKeywordsHistory = new SearchKeywordsHistory();

    private GoogleAdverty mGoogleAdverty;
    private GDTAdverty mGDTAdverty;
    private AdView mAdView;
    private ViewGroup bannerContainer;

    /**
     * Set once cached rows are shown, so that the first network page replaces them even in append
     * mode.
     */
    protected boolean mIsFirstLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The keyword and id are read before statistics(), which picks its label from mFocusId.
        Intent intent = getIntent();
        mFocusName = intent.getStringExtra("focus_name");
        mFocusId = intent.getStringExtra("focus_id");
        statistics();
        mLoadingProgressDialog = new LoadingProgressDialog(this, true);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        vs_empty = (ViewStub) findViewById(R.id.vs_empty);
        // Routes clicks on the empty-view error hint to onClick.
        mRequestClickListener = this;
        ll_header_left.setOnClickListener(this);

        tx_select_music = (TextView) findViewById(R.id.tx_select_music);
        iv_btn_cancel = (ImageView) findViewById(R.id.iv_btn_cancel);
        iv_btn_cancel.setOnClickListener(this);
        tx_select_music.setOnClickListener(this);

        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        mList = new ArrayList<RingItem>();
        int enumHeadType;
        // A non-blank id marks a column entry rather than a search, and this selects the adapter's
        // header type.
        if (StringUtil.isNotBlank(mFocusId)) {
            enumHeadType = EnumHeadType.栏目操作.getValue();
        } else {
            enumHeadType = EnumHeadType.搜索操作.getValue();
        }
        mAdapter = new RingHomeAdapter(this, mList, R.layout.item_ring, mTag, enumHeadType, mFocusName);
        lv_list.setAdapter(mAdapter);
        // Only pull-down is allowed at first; refreshList enables pull-up once the server reports
        // more pages.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lv_list.setOnRefreshListener(this);

        mAdView = (AdView) findViewById(R.id.adView);
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);


        et_seek_hint = (EditText) findViewById(R.id.et_seek_hint);
        // Prefills the box with the incoming keyword, puts the cursor at its end and shows the
        // clear button.
        if (!StringUtil.isBlank(mFocusName)) {
            et_seek_hint.setText(mFocusName);
            ViewUtil.editTextFocusIndex(et_seek_hint, mFocusName.length());
            iv_btn_cancel.setVisibility(View.VISIBLE);
            tx_select_music.setText(mContext.getString(R.string.btn_select));
        }
        et_seek_hint.setOnEditorActionListener(this);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_auto_list);
        mSearchKeywordsHint.initializeActivitySearchHint(this, searchKeywordsHistory, null, et_seek_hint, tx_select_music);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad objects exist only after initData, so the null checks cover a destroy that
        // happens before it.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mGDTAdverty != null) {
            mGDTAdverty.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGoogleAdverty = new GoogleAdverty(mContext, mAdView);
        mGDTAdverty = new GDTAdverty(this, bannerContainer);
        mGoogleAdverty.showBannalAds();
        mGDTAdverty.showBannalAD();

        // Starts the cache read, whose completion triggers the network load.
        onLoadFromCache();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the search action on the keyword box is handled. A blank query shakes the box
            // and consumes the event, and every other action returns false so default handling
            // continues.
            case EditorInfo.IME_ACTION_SEARCH:
                if (v.getId() == et_seek_hint.getId()) {
                    String content = et_seek_hint.getEditableText().toString();
                    if (StringUtil.isBlank(content)) {
                        ViewUtil.selectFrameShake(this, et_seek_hint);
                        return true;
                    }
                    search();
                }
                break;
        }
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsSearch = false;
        mIsRefresh = true;
        // Goes back to page 1 in replace mode and stops playback, because the rows are about to
        // change.
        mCurrPage = 1;
        mType = 1;
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mIsSearch = false;
        mIsRefresh = true;
        // Keeps mCurrPage, which the last successful load already advanced, and appends.
        mType = 2;
        onLoadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_cancel:
                iv_btn_cancel.setVisibility(View.GONE);
                et_seek_hint.setText("");
                InputTools.showSoftInput(et_seek_hint);
                break;
            case R.id.ll_header_left:
                InputTools.hideSoftInput(et_seek_hint);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            // listAllNull arms mIsReload only when the list is empty, so each error allows one
            // retry from the hint.
            case R.id.tv_error_hint:
                if (mIsReload) {
                    search();
                    mIsReload = false;
                }
                break;
            case R.id.tx_select_music:
                String state = et_seek_hint.getText().toString();
                if (StringUtil.isNotBlank(state)) {
                    search();
                } else {
                    ViewUtil.selectFrameShake(mContext, et_seek_hint);
                }
                break;
        }
    }

    /**
     * Scans the cached hot-word list for an exact, case-sensitive name match and returns null when
     * the cache is missing, empty or has no match. For example, "abc" matches only a hot word
     * named exactly "abc", not "ABC".
     */
    private HotWord matchingSelestcName(String selectName) {

        QueryHotWordListResp resp = DataCacheAccess.getInstance().queryHotWordList();

        List<HotWord> hotwords = null;

        if (resp != null)
            hotwords = resp.getList();

        if (hotwords != null && !hotwords.isEmpty()) {
            for (int i = 0; i < hotwords.size(); i++) {
                if (hotwords.get(i).getName().equals(selectName))
                    return hotwords.get(i);
            }
            return null;
        } else {
            return null;

        }
    }

    @Override
    protected void stopPlayer() {
        // Stops playback by posting a "player_stop" event with an empty payload on the default
        // EventBus instead of calling a player directly.
        PlayerEventData eventData = new PlayerEventData();
        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
    }

    private void listAllNull() {
        // With nothing on screen, the error view replaces the list and arms a retry; otherwise the
        // existing rows stay and only a toast appears.
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(this, R.string.net_error);
        }
    }


    private void search() {
        stopPlayer();
        InputTools.hideSoftInput(et_seek_hint);
        // The trimmed text becomes the keyword, and the adapter's copy is updated to match.
        mFocusName = et_seek_hint.getEditableText().toString().trim();
        mAdapter.mFocusName = mFocusName;
        mLinearLayout.setVisibility(View.GONE);
        searchKeywordsHistory.initializeSearchHistory(mFocusName);
        // The id is recomputed on every search, so an id from the intent is dropped unless the new
        // text matches a hot word.
        HotWord hot_word = matchingSelestcName(mFocusName);

        if (hot_word != null) {
            mFocusId = hot_word.getId();
        } else {
            mFocusId = null;
        }
        // mIsSearch makes refreshList scroll to the top and lets a cached response replace the
        // rows.
        mIsSearch = true;
        mIsRefresh = false;
        mCurrPage = 1;
        mType = 1;

        // Runs after mFocusId is recomputed, so the label reflects the hot-word match.
        statistics();
        onLoadData();
    }

    @Override
    public void onLoadFromCache() {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {

            QuerySearchListResp resp = null;
            @Override
            public void work() throws Exception {
                // The cache is keyed only by the column id.
                resp = DataCacheAccess.getInstance().querySearchList(mFocusId);

            }
            @Override
            public void onTaskComplete() {
                // With a cached response, the rows are shown and mIsRefresh is set, so the network
                // load that follows runs without the dialog, and mIsFirstLoad makes its first page
                // replace the cached rows. Without one, the load shows the dialog.
                if (resp != null) {
                    refreshList(resp);
                    lv_list.onRefreshComplete();
                    mIsRefresh = true;
                    mIsFirstLoad=true;
                    onLoadData();
                }else{
                    mIsRefresh = false;
                    onLoadData();
                }

            }

            // A failed cache read is ignored, and no network load follows it.
            @Override
            public void onError(Exception ex) {

            }
        });
    }
    @Override
    public void onLoadData() {
        // The dialog appears only for foreground loads; refreshes show the pull indicator instead.
        if (!mIsRefresh){
            mLoadingProgressDialog.show();
        }
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {

            QuerySearchListResp resp=null;
            @Override
            public void work() throws Exception {
                resp = mBizInterface.querySearchList(mFocusName,mFocusId,mCurrPage,AppConstant.PAGE_SIZE);

            }

            @Override
            public void onTaskComplete() {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }
                // hasResult is false for a null or empty list and is logged for every completed
                // request, successful or not.
                boolean hasResult = (resp.getList() == null || resp.getList().isEmpty()) ? false : true;
                logRecord(hasResult);

                if (resp.isFlag()) {
                    // The counter advances before the rows are handled, so the next pull-up asks
                    // for the following page.
                    mCurrPage ++;
                    // A cache-backed response replaces the rows only during a refresh or search
                    // and otherwise just scrolls to the top. It returns early, so mIsLoaded stays
                    // unset.
                    if(resp.has_cache()){
                        if(mIsRefresh || mIsSearch){
                            refreshList(resp);
                        }else{
                            showDataTop();
                        }
                        lv_list.onRefreshComplete();
                        return;
                    }else{
                        // Fresh results go through refreshList, and the no-results hint appears
                        // when the record count is zero.
                        refreshList(resp);
                        // 列表没有数据情况下 显示提示信息
                        showOrHideView(resp.getRecord_count(), R.string.no_search, lv_list);
                    }
                } else {
                    // On failure with cache available, the current rows are kept and the list only
                    // scrolls to the top.
                    if(resp.has_cache()){ // 有缓存数据 显示缓存数据
                        lv_list.onRefreshComplete();
                        showDataTop();
                        return;
                    }else{
                        listAllNull();
                    }
                }
                mIsLoaded = true;
                lv_list.onRefreshComplete();
            }
            // Exceptions take the same path as a failure without cache: dismiss the dialog, then
            // show the error.
            @Override
            public void onError(Exception ex) {
                // 停止刷新
                if (!mIsRefresh){
                    mLoadingProgressDialog.dismiss();
                }
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });
    }

    private void refreshList(QuerySearchListResp resp) {
        // A null or empty page changes nothing, including the pull mode. Example: a search gets
        // page 1 with has_more and replaces the rows, so mode becomes BOTH; a pull-up sets mType 2
        // and page 2 is appended; when has_more turns false, the mode returns to PULL_FROM_START
        // and the footer appears if record_count > 0.
        if (resp.getList() != null && !resp.getList().isEmpty()) {
            if (mType == 1 || mIsFirstLoad) {
                mIsFirstLoad=false;
                mList.clear();
            }
            // Collect state is applied to the new items before they join the shared list.
            BizUtil.updateCollectState(resp.getList());
            mList.addAll(resp.getList());
            mAdapter.notifyDataSetChanged();
            if (resp.has_more()) {
                lv_list.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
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
     * 搜索成功与否记录
     * @param hasResult true:搜索到记录
     */
    public void logRecord(boolean hasResult) {
        SaveLogReq req = new SaveLogReq();
        // A keyword with no id is logged as a search, with the result flag and keyword. Any other
        // case is logged as a column visit carrying mFocusId.
        if(mFocusId == null && StringUtil.isNotBlank(mFocusName)) {
            req.setType(EnumLogType.搜索.getValue());
            req.setHas_result(hasResult);
            req.setSearch_keyword(mFocusName);
        }else {
            req.setType(EnumLogType.栏目访问.getValue());
            req.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
            req.setColumns_id(mFocusId);
        }
        SaveLog.save(this, req);
    }

    public void statistics() {
        // The label depends only on mFocusId: input for null, click otherwise.
        if (mFocusId == null) {
            BizUtil.statistics(this, null, "search_by_input");
        } else {
            BizUtil.statistics(this, null, "search_by_click");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showDataTop() {
        // The 100 ms delay lets the list apply the adapter change before row 0 is selected.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv_list.getRefreshableView().setSelection(0);
            }
        }, 100L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press (repeat count 0); held-key repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 按返回键，停止播放
            InputTools.hideSoftInput(et_seek_hint);
            stopPlayer();
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
