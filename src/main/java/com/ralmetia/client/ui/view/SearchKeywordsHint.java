/*
 * Shows a drop-down of suggested keywords under a search box while the user types, and runs a
 * search when a suggestion is tapped. One of the two setup methods binds the views and the
 * business interface, then initializeHint attaches a TextWatcher. On each change the text is
 * looked up in the search disk cache, or else sent to the server; server results are written back
 * to that cache. Both async paths drop their result if the box text has changed since the request.
 * A tap either fills the box and clicks the supplied search button (when there is no hot-word
 * list) or records history and opens a result activity directly.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QuerySuggestListResp;
import com.ralmetia.client.adapter.SearchKeywordsHintAdapter;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.entity.SuggestKeyword;
import com.ralmetia.client.ui.activity.MyRingSearchResultActivity;
import com.ralmetia.client.ui.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordsHint implements SearchKeywordsHintAdapter.OnSerachHintItemClickListener {
	
	private LinearLayout mLinearLayout = null;
	private ListView mListView = null;
	private SearchKeywordsHintAdapter mAdapter = null;
	private List<String> mSearchList = null;
	private Activity mActivity = null;
	private Context mContext = null;
	private String mSearchListDiskCache = null;
	private IBizInterface mBizInterface=null;
	private EditText mEditText = null;   //查询textView
	private View mView = null;
	private TextView mTextView = null;
	private Intent intent = null;
	private SearchKeywordsHistory mSearchKeywordsHistory = null;
	private ArrayList<HotWord> mList = new ArrayList<HotWord>();
	/**
	 * Set just before onItemClick fills the box, so the text change that follows hides the list
	 * instead of fetching suggestions again.
	 */
	private boolean mSearchResultFlag = false;
	private AbsDiskCache<String> mSearchDiskCache = null;
	public static boolean startMonitor = true; //启动监听
	
	/**
	 * Activity variant: views are looked up in the activity. A non-null list selects the
	 * record-and-launch path in onItemClick; null gives the fill-and-click path, as in the
	 * fragment variant.
	 */
	public void initializeActivitySearchHint(Activity activity, SearchKeywordsHistory searchKeywordsHistory,
			ArrayList<HotWord> list, EditText editText, final TextView textView) {
		
		this.mActivity = activity;
		this.mSearchKeywordsHistory = searchKeywordsHistory;
		this.mList = list;
		this.mEditText = editText;
		this.mTextView = textView;
		mSearchDiskCache = GlobalApp.getInstance().getSearchDiskCache();
		
		mBizInterface=BizInterfaceFactory.getBizInterface(mActivity);
		mLinearLayout = (LinearLayout)mActivity.findViewById(R.id.ll_auto_list);
		mListView = (ListView)mActivity.findViewById(R.id.lv_auto_list);
		
		mSearchList = new ArrayList<String>();
		mAdapter = new SearchKeywordsHintAdapter(activity, mSearchList, R.layout.item_search_hint, this);
		mListView.setAdapter(mAdapter);
		
		initializeHint(editText);
		
	}
	
	public void initializeFragmentSearchHint(Context context, View view, EditText editText, final TextView textView) {
		
		this.mContext = context;
		// 没有热词列表：点提示词时填入并点查询按钮，同 Activity 的调用方传入 null
		this.mList = null;
		this.mView = view;
		this.mEditText = editText;
		this.mTextView = textView;
		mSearchDiskCache = GlobalApp.getInstance().getSearchDiskCache();
		
		// mContext and mView must be assigned before this call, because initialize() reads both.
		initialize();
		initializeHint(editText);
		
	}
	
	/**
	 * Public, but it depends on mContext and mView already being set, so it only works after
	 * initializeFragmentSearchHint has stored them.
	 */
	public void initialize() {
		
		mBizInterface=BizInterfaceFactory.getBizInterface(mContext);
		mLinearLayout = (LinearLayout)mView.findViewById(R.id.ll_auto_list);
		mListView = (ListView)mView.findViewById(R.id.lv_auto_list);
		mSearchList = new ArrayList<String>();
		mAdapter = new SearchKeywordsHintAdapter(mContext, mSearchList, R.layout.item_search_hint, this);
		mListView.setAdapter(mAdapter);
		
	}
	
	private void initializeHint(final EditText editText) {

		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
		        
				// The flag is consumed by the first change after a suggestion tap, so later typing
				// fetches suggestions again.
				if (mSearchResultFlag) {
					mSearchResultFlag = false;
					mLinearLayout.setVisibility(View.GONE);
				} else { 
					if (!TextUtils.isEmpty(s)) {
						// The typed text is the cache key. For example, typing "ab" after a server
						// answer for "ab" was saved reads from disk instead of the network.
						if (mSearchDiskCache.exists(s.toString())) {
							loadSearchHintFromCache(s.toString());
						} else {
							loadSearchHint(s.toString());
						}
					} else {
						// An empty box hides the panel rather than querying for an empty string.
						mLinearLayout.setVisibility(View.GONE);
					}
				}
				
			}
	
			@Override
			public void afterTextChanged(Editable s) {
	            
			}
			
		});
		
	}
	
	public void loadSearchHintFromCache(final String searchName) {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			String cached = null;
			
			@Override
			public void work() throws Exception {
				cached = mSearchDiskCache.find(searchName);
			} 
			
			@Override
			public void onTaskComplete() {
				// The lookup may finish after the user typed more, so a stale result is thrown
				// away to keep it from replacing newer suggestions.
				if (!searchName.equals(mEditText.getText().toString())) {
					return;
				}
				mLinearLayout.setVisibility(View.VISIBLE);
				mSearchList.clear();
				List<String> list = JSON.parseObject(cached, List.class);
				
				// An entry that does not parse to a list is deleted and fetched from the server
				// instead, so it is not hit again on the next keystroke.
				if (list == null) {
					mSearchDiskCache.remove(searchName);
					loadSearchHint(searchName);
					mAdapter.notifyDataSetChanged();
				} else {
					mSearchList.addAll(list);
					mAdapter.notifyDataSetChanged();
				}		
				
			}
			
			@Override
			public void onError(Exception ex) {

			}
		});
		
	}
	
	//查询快捷检索列表
	public void loadSearchHint(final String searchName) {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QuerySuggestListResp resp = null;
			@Override
			public void work() throws Exception {
				resp=mBizInterface.querySuggestList(searchName);
				
			}

			@Override
			public void onTaskComplete() {
				
				// Same staleness guard as the cache path: only the answer for the current text is
				// shown.
				if (!searchName.equals(mEditText.getText().toString())) {
					return;
				}
				// When the flag is false, the panel is left unchanged.
				if(resp.isFlag()) {
					if (resp.getList().size() > 0) {
						mLinearLayout.setVisibility(View.VISIBLE);
						mSearchList.clear();
						for (SuggestKeyword s : resp.getList()) {
							mSearchList.add(s.getName());
						}
						mAdapter.notifyDataSetChanged();
						
						// Only the suggestion names are cached, as a JSON array, and an existing
						// entry is never overwritten.
						if (!mSearchDiskCache.exists(searchName)) {
							mSearchListDiskCache = JSON.toJSONString(mSearchList);
							mSearchDiskCache.save(searchName, mSearchListDiskCache);
						}
					} else {
						// No suggestions hides the panel rather than showing an empty list.
						mLinearLayout.setVisibility(View.GONE);
					}
					
				}
				
			}

			@Override
			public void onError(Exception ex) {
			}
		});
	}
	
	/**
	 * 返回数组中包含搜索字符的元素(去除首尾空格)
	 */
	private List<String> getListArray(String[] array, String selectName) {
		
		List<String> titleArray = new ArrayList<String>();
		for (int i=0; i<array.length; i++) {
			if (array[i].trim().indexOf(selectName) != -1) {
				titleArray.add(array[i].trim());
			}
		}
		
		return titleArray;
		
	}

	@Override
	public void onItemClick(String item) {
		
		// Without a hot-word list, the tap is handed to the search button, and the flag keeps the
		// setText from reopening suggestions.
		if (mList == null) {
			mSearchResultFlag = true;
			mEditText.setText(item);			
			mTextView.performClick();
		} else {
			mEditText.setText(item);
			// Moves the cursor to the end of the inserted text.
			ViewUtil.editTextFocusIndex(mEditText, item.length());
			InputTools.hideSoftInput(mEditText);
			if(StringUtil.isNotBlank(mEditText.getEditableText().toString().trim())) {
				
				mSearchKeywordsHistory.initializeSearchHistory(mEditText.getEditableText().toString().trim());
				InputTools.hideSoftInput(mEditText);
				// Callers that set FROM_MY_RING go to the ring result screen, which also gets
				// MY_RING_TYPE (default 0).
				if(mActivity.getIntent().getBooleanExtra(AppConstant.FROM_MY_RING, false)){
					intent = new Intent(mActivity, MyRingSearchResultActivity.class);
					intent.putExtra(AppConstant.MY_RING_TYPE, mActivity.getIntent().getIntExtra(AppConstant.MY_RING_TYPE, 0));
				}else{
					intent = new Intent(mActivity, SearchResultActivity.class);
				}
				// focus_id is sent only when the term exactly equals a hot word's name; otherwise
				// only focus_name is sent.
				HotWord hot_word = matchingSelectedName(mEditText.getEditableText().toString().trim());
				if (hot_word != null) {
					intent.putExtra("focus_name", hot_word.getName());
					intent.putExtra("focus_id", hot_word.getId());
				} else {
					intent.putExtra("focus_name", mEditText.getEditableText().toString().trim());
				}
				
			} else {
				ViewUtil.selectFrameShake(mActivity, mEditText);
			}
			
			if (intent != null) {
				// Request code 8; the search screen is finished right after starting the result
				// screen, with a fade transition.
				mActivity.startActivityForResult(intent , 8);
				mActivity.finish();
				mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
			
		}
		
	}
	
	/**
	 * Returns the first hot word whose name equals selectName exactly, or null. mList must be
	 * non-null, which holds because onItemClick only calls it when mList != null.
	 */
	private HotWord matchingSelectedName(String selectName) {
		HotWord hot_word = null;
		
		for (int i=0; i<mList.size(); i++) {
			if (mList.get(i).getName().equals(selectName)) {
				hot_word = mList.get(i);
				break;
			}
		}
		
		return hot_word;
		
	}
	
}
