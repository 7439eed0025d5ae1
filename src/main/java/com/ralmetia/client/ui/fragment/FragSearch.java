/*
 * Runs the search screen: a text box whose query opens SearchResultActivity, a panel of hot words,
 * and search history handled by SearchKeywordsHistory. initView wires the views, passes them to
 * the history helper and registers on EventBus, and initData then loads hot words from cache,
 * falling back to the network. Pressing the keyboard search key and tapping tx_select_music both
 * end in onClick, which records history, attaches a hot word id when the text matches one, and
 * starts the result screen with request code 8. mList is shared by both loaders, the matcher and
 * each HotWordFocus.
 */
package com.ralmetia.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnLoadFromCacheListener;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryHotWordListResp;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.ui.activity.SearchResultActivity;
import com.ralmetia.client.ui.view.HotWordFocus;
import com.ralmetia.client.ui.view.SearchKeywordsHint;
import com.ralmetia.client.ui.view.SearchKeywordsHistory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for clicks, cache and network loads, text changes and editor
 * actions; initView registers it for the text and click roles.
 */
public class FragSearch extends BaseListFrag implements View.OnClickListener,OnLoadFromCacheListener,OnLoadDataListener
,OnEditTextChangedListener,TextView.OnEditorActionListener{

	/**
	 * Holds the last query read from the box: untrimmed in onEditorAction, trimmed in onClick.
	 */
	private String content = null;
	private ImageView iv_btn_cancel;
	private ViewStub mEmptyVS;
	private LinearLayout mLinearLayout;
	private EditText et_seek_hint;
	private TextView tx_select_music;
	private LinearLayout mKeyWordsLayout = null;
	private LinearLayout mHistoryKeyWordsLayout = null;
	private HotWordFocus mFocus;
	private IBizInterface mBizInterface;
	/**
	 * Hot words from the latest successful load, always refilled in place rather than replaced, so
	 * holders of this reference (the history helper, HotWordFocus) see new contents.
	 */
	private ArrayList<HotWord> mList = new ArrayList<HotWord>();
	private SearchKeywordsHint mSearchKeywordsHint = new SearchKeywordsHint();
    private SearchKeywordsHistory mSearchKeywordsHistory = new SearchKeywordsHistory();
	private View mView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_search, container,false);
		mActivity = getActivity();
		init(savedInstanceState);
		return mView;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		tx_select_music = (TextView) mView.findViewById(R.id.tx_select_music);
		iv_btn_cancel = (ImageView) mView.findViewById(R.id.iv_btn_cancel);
		tx_select_music.setOnClickListener(this);
		iv_btn_cancel.setOnClickListener(this);
		iv_btn_cancel.setVisibility(View.GONE);
		et_seek_hint = (EditText) mView.findViewById(R.id.et_seek_hint);
		et_seek_hint.addTextChangedListener(new EditTextWatcher(this));
		et_seek_hint.setOnEditorActionListener(this);
		mLinearLayout = (LinearLayout) mView.findViewById(R.id.ll_auto_list);
		mKeyWordsLayout = (LinearLayout) mView.findViewById(R.id.keywords_layout);
		mHistoryKeyWordsLayout = (LinearLayout) mView.findViewById(R.id.history_keywords_layout);
		mEmptyVS = (ViewStub) mView.findViewById(R.id.view_stub);
		// Hands the shared views, this fragment and the mList reference to the history helper,
		// which needs them to show and update history around the search box.
		mSearchKeywordsHistory.initializeSearchHistory(mActivity, mList, mSearchKeywordsHistory, mLinearLayout, mView, et_seek_hint, tx_select_music, mEmptyVS, 
				mHistoryKeyWordsLayout, this);
		// Skips registration when already registered, so running view setup again does not
		// register twice; onDestroy unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		onLoadFromCache();
	}

	@Override
	public void afterTextChanged(String value) {
		// The clear button is shown only while StringUtil reports the text as not blank.
		if (StringUtil.isNotBlank(value)) {
			iv_btn_cancel.setVisibility(View.VISIBLE);
		} else {
			iv_btn_cancel.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// Only the search action is handled; any other action returns false so the default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (v.getId() == et_seek_hint.getId()) {
				content = et_seek_hint.getEditableText().toString();
				// Blank input shakes the box and returns true, consuming the action so nothing
				// else happens.
				if (StringUtil.isBlank(content)) {
					ViewUtil.selectFrameShake(mActivity, et_seek_hint);
					return true;
				} else {
					// Routes through onClick's tx_select_music case, which reads and trims the
					// text again, so both search paths behave the same.
					tx_select_music.performClick();
				}
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		
		//取消搜索
		case R.id.iv_btn_cancel:
			iv_btn_cancel.setVisibility(View.GONE);
			// Clearing the text also fires afterTextChanged with an empty value; the keyboard is
			// reopened so the user can type again at once.
			et_seek_hint.setText("");
			InputTools.showSoftInput(et_seek_hint);
			break;
			
			//搜索按钮
		case R.id.tx_select_music:
			// Trimming makes "  rain " search as "rain" and makes whitespace-only input blank,
			// which shakes the box.
			content = et_seek_hint.getEditableText().toString().trim();
			if (StringUtil.isNotBlank(content)) {
				//添加历史记录
			    mSearchKeywordsHistory.initializeSearchHistory(content);
				//进入搜索结果页面Intent
				mLinearLayout.setVisibility(View.GONE);
				InputTools.hideSoftInput(et_seek_hint);
				intent = new Intent(mActivity, SearchResultActivity.class);
				// Exact, case-sensitive match against the loaded hot words: a match sends both
				// focus_name and focus_id, free text sends only focus_name.
				HotWord hot_word = matchingSelectedName(content);
				if(hot_word != null) {
					intent.putExtra("focus_name", hot_word.getName());
					intent.putExtra("focus_id", hot_word.getId());
				}else {
					intent.putExtra("focus_name", content);
				}
			} else {
				ViewUtil.selectFrameShake(mActivity, et_seek_hint);
			}
			break;
		}
		
		// intent is set only by a non-blank search, so cancel and blank input start nothing.
		if (null != intent) {
			startActivityForResult(intent, 8);
			mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Page-end tracking pairs with the page-start call in onResume under the same class name.
		MobclickAgent.onPageEnd(FragSearch.class.getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(FragSearch.class.getSimpleName());
		// Also refreshes the history hint each time the screen returns to the foreground.
		mSearchKeywordsHistory.searchHint();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEventMainThread(EventObject<?> eventObj) {
		// Reloads hot words from the network only when the event carries this class's tag and the
		// data string HOME_REFRESH_HOT_WORDS.
		if(eventObj.isTagWith(FragSearch.class.getSimpleName())) {
			if (null != eventObj && eventObj.getData().equals("HOME_REFRESH_HOT_WORDS")){
				onLoadData();
			}
		}
	}
	
	/**
	 * Linear scan returning the first hot word whose name equals selectName, or null when none
	 * matches or the list is empty.
	 */
	private HotWord matchingSelectedName(String selectName) {
		for (int i = 0; i < mList.size(); i ++) {
			if (mList.get(i).getName().equals(selectName)) {
				return mList.get(i);
			}
		}
		return null;
	}
	/**
	 * 从缓存加载数据
	 */
	@Override
	public void onLoadFromCache() {
		// work reads the cached list; onTaskComplete or onError then decides whether the network
		// load is needed.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryHotWordListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().queryHotWordList();
			}
			@Override
			public void onTaskComplete() {
				// A missing or empty cache falls back to the network load. A cache read error
				// falls back to it as well.
				if(resp != null && resp.getList() != null && !resp.getList().isEmpty()) {
					mList.clear();
					mList.addAll(resp.getList());
					updateFocus(mList);
				}else {
					onLoadData();
				}
			}
			@Override
			public void onError(Exception ex) {
				onLoadData();
			}
		});
	}

	@Override
	public void onLoadData() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryHotWordListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryHotWordList();
			}
			@Override
			public void onTaskComplete() {
				// A non-empty network result replaces mList and rebuilds the panel; an empty list
				// keeps the current hot words, and errors are ignored.
				if(resp.getList() != null && !resp.getList().isEmpty()) {
					mList.clear();
					mList.addAll(resp.getList());
					updateFocus(mList);
				}
			}

			@Override
			public void onError(Exception ex) {
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 8 matches the request made in onClick, so the history hint is refreshed after
		// returning from the result screen; resultCode and data are not read.
		if(requestCode == 8) {
			mSearchKeywordsHistory.searchHint();
		}
	}
	
	private void updateFocus(List<HotWord> hotwords) {
		// Each call builds a new HotWordFocus, fills its labels from hotwords and redraws the
		// keyword layout.
		mFocus = new HotWordFocus(mActivity, mList,mSearchKeywordsHistory, mLinearLayout,et_seek_hint ,tx_select_music, mKeyWordsLayout);
        mFocus.mLabels.addAll(hotwords);
        mFocus.updateLabelView();
	}
}
