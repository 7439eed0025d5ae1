/*
 * Runs the search screen: hot words shown as wrapped rows of tappable labels, the saved search
 * history list, and suggestions for the text being typed. Hot words come from a local data cache
 * first and from the business interface only when the cache yields nothing. Suggestions come from
 * a disk cache keyed by the typed text, or from the interface, whose results are then written back
 * to that cache. Choosing a word by any route opens a result screen and moves the word to the end
 * of the history, which is persisted through SharePreferenceUtil. initData relies on the views
 * that initView looks up.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.core.ui.BaseActivity;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.QueryHotWordListResp;
import com.ralmetia.client.access.model.resp.QuerySuggestListResp;
import com.ralmetia.client.adapter.HistoryRecordAdapter;
import com.ralmetia.client.adapter.SearchAssociationAdapter;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.entity.SuggestKeyword;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private EditText et_seek_hint;
	private ImageView iv_btn_cancel;

	private LinearLayout ll_header_left , ll_search;
	private LinearLayout linearlayout_searchlayout;

	private LinearLayout mKeywordsLayout;

    /**
     * Static, so they hold the views of the most recently created instance; the footer's click
     * handler hides both when history is cleared.
     */
    public static LinearLayout linearLayout_listview_history_record_footer;
    public  static ListView listview_history_record;
    private ListView listview_search_association;
    
	/**
	 * Pixel sizes for hot word labels; they stay 0 until initData converts 6dp (vertical) and 8dp
	 * (horizontal) for the current screen density.
	 */
	private static int PADING_TOP_BOTTOM = 0;
	private static int PADING_LEFT_RIGHT = 0;
	private static int MARGIN_LEFT_RIGHT = 0;
	private static int MARGIN_TOP_BOTTOM = 0;

	private ArrayList<HotWord> mHotWordList;
	private ArrayList<String> mHistoryWordList;
	
	private IBizInterface mBizInterface;
	/**
	 * Row budget for hot words: each new row decrements it, and once it is below zero the last
	 * label is swapped for a "more" label and layout stops. Clicking that label sets it back to
	 * 9999. It is not reset at the start of initSearchKeywordsView, so repeated layouts keep
	 * lowering it.
	 */
	private int HOT_WORD_MAX_LINE = 9999;
	private List<String> mSearchAssociationList = null;
	private SearchAssociationAdapter mSearchAssociationAdapter;
	private HistoryRecordAdapter mHistoryRecordAdapter;

	/**
	 * Last JSON array string written to the suggestion disk cache.
	 */
	private String mSearchListDiskCache;
	/**
	 * Maps a typed text to the JSON array of suggestion names fetched for it.
	 */
	private AbsDiskCache<String> mSearchDiskCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
		et_seek_hint = (EditText) findViewById(R.id.et_seek_hint);
		iv_btn_cancel = (ImageView) findViewById(R.id.iv_btn_cancel);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		linearlayout_searchlayout = (LinearLayout) findViewById(R.id.linearlayout_searchlayout);
		mKeywordsLayout = (LinearLayout) findViewById(R.id.tab_content_linearLayout);
		listview_search_association = (ListView) findViewById(R.id.listview_search_association);
        listview_history_record = (ListView) findViewById(R.id.listview_history_record);
		
		// 将X封闭，用来控制让他显示或者隐藏
		iv_btn_cancel.setVisibility(View.GONE);
		ll_header_left.setOnClickListener(this);
		ll_search.setOnClickListener(this);
        listview_history_record.setOnItemClickListener(this);
        listview_search_association.setOnItemClickListener(this);
		iv_btn_cancel.setOnClickListener(this);

		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // The footer row clears history; it is inflated with no parent because ListView attaches
        // it itself.
        linearLayout_listview_history_record_footer = (LinearLayout)mLayoutInflater.inflate(R.layout.listview_footer_history_record_clear_all, null);
        LinearLayout linearLayout_listview_history_record_header = (LinearLayout) mLayoutInflater.inflate(R.layout.listview_header_line, null);
        listview_history_record.addHeaderView(linearLayout_listview_history_record_header);
        // Both lists get the same header row, so every data position in them is offset by one,
        // which onItemClick undoes.
        listview_search_association.addHeaderView(linearLayout_listview_history_record_header);
        listview_history_record.addFooterView(linearLayout_listview_history_record_footer);
        linearLayout_listview_history_record_footer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	// Clears the very list object given to the history adapter in initData, saves the
            	// empty list, hides list and footer, then refreshes the adapter.
            	mHistoryWordList.clear();
            	SharePreferenceUtil.getInstance(getBaseContext()).setSearchHistoryRecord(mHistoryWordList);
                linearLayout_listview_history_record_footer.setVisibility(View.GONE);
                listview_history_record.setVisibility(View.GONE);
                mHistoryRecordAdapter.notifyDataSetChanged();
            }
        });
		
		
		// The text watcher is attached before the keyboard is shown, so every edit from the first
		// keystroke triggers a suggestion lookup.
		initializeHint(et_seek_hint);
        InputTools.toggleShowSoftInput(et_seek_hint);
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		
		PADING_TOP_BOTTOM = DensityUtil.dip2px(this, 6f);
		PADING_LEFT_RIGHT = DensityUtil.dip2px(this, 8f);
		MARGIN_LEFT_RIGHT = DensityUtil.dip2px(this, 8f);
		MARGIN_TOP_BOTTOM = DensityUtil.dip2px(this, 6f);
		
		mHotWordList = new ArrayList<HotWord>();
		mHistoryWordList = new ArrayList<String>();
        mSearchAssociationList = new ArrayList<String>();
        
        // Replaces the empty list created above with the stored history; the cast requires the
        // stored list to be an ArrayList. With no history, both the list and its clear-all footer
        // are hidden.
        mHistoryWordList = (ArrayList<String>) SharePreferenceUtil.getInstance(getBaseContext()).getSearchHistoryRecord();
        if (mHistoryWordList.isEmpty()) {
            listview_history_record.setVisibility(View.GONE);
            linearLayout_listview_history_record_footer.setVisibility(View.GONE);
        }
		mBizInterface = BizInterfaceFactory.getBizInterface(mContext);
        // Adapters are built on the same list objects that later code clears and refills in place,
        // followed by notifyDataSetChanged.
        mHistoryRecordAdapter = new HistoryRecordAdapter(this, mHistoryWordList);
        mSearchAssociationAdapter = new SearchAssociationAdapter(this, mSearchAssociationList);
        listview_history_record.setAdapter(mHistoryRecordAdapter);
        listview_search_association.setAdapter(mSearchAssociationAdapter);
		
		// Starts the hot word load; mSearchDiskCache is assigned after this call and must be set
		// before the text watcher fires, because the watcher calls exists on it.
		onLoadFromCache();
		mSearchDiskCache = GlobalApp.getInstance().getSearchDiskCache();
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
        // History is saved again on destroy, on top of the save done after each addition.
        SharePreferenceUtil.getInstance(getBaseContext()).setSearchHistoryRecord(mHistoryWordList);
    }

	/**
	 * Reads hot words from the local data cache. A null response, null list or empty list falls
	 * back to onLoadData. A non-empty list replaces mHotWordList and lays out the labels. An error
	 * is ignored, so no network load follows.
	 */
	public void onLoadFromCache() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {

			QueryHotWordListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = DataCacheAccess.getInstance().queryHotWordList();
			}

			@Override
			public void onTaskComplete() {
				if (resp == null || resp.getList() == null || resp.getList().isEmpty()) {
					onLoadData();
					return;
				}
				mHotWordList.clear();
				mHotWordList.addAll(resp.getList());
				//设置热词
				initSearchKeywordsView(mHotWordList);
				
				mHistoryRecordAdapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Exception ex) {

			}
		});
	}

	// 加载栏目热词
	public void onLoadData() {
		// Loads hot words from the business interface. If the flag is false, the server message is
		// shown as a toast. If the flag is true and the list is empty, the panel stays as it is.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {

			QueryHotWordListResp resp = null;
			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryHotWordList();
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					if (resp.getList() == null || resp.getList().isEmpty()) return;
					mHotWordList.clear();
					mHotWordList.addAll(resp.getList());
					//设置热词
					initSearchKeywordsView(mHotWordList);
					
					mHistoryRecordAdapter.notifyDataSetChanged();

				} else {
					MsgUtil.toastShort(mContext, resp.getMsg());
				}

			}

			@Override
			public void onError(Exception ex) {

			}
		});
	}
	
	/**
	 * Fills suggestions from the disk cache. The result is dropped if the box text no longer
	 * equals searchName. Example: "ab" is requested, the user types "c", and the "ab" result
	 * arrives after the text reads "abc", so it is ignored. If the cached string parses to null,
	 * the entry is removed and a network fetch replaces it.
	 */
	public void loadSearchHintFromCache(final String searchName) {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            String cached = null;
            @Override
            public void work() throws Exception {
                cached = mSearchDiskCache.find(searchName);
                
            }

            @Override
            public void onTaskComplete() {
                if (!searchName.equals(et_seek_hint.getText().toString())) {
                    return;
                }
                // Hiding this layout makes room for the suggestion list over the hot word panel.
                linearlayout_searchlayout.setVisibility(View.GONE);
                mSearchAssociationList.clear();
                List<String> list = JSON.parseObject(cached, List.class);
                if(list == null){
	                mSearchDiskCache.remove(searchName);
                	loadSearchHint(searchName);
	                mSearchAssociationAdapter.notifyDataSetChanged();
                }else{
                	mSearchAssociationList.addAll(list);
                	mSearchAssociationAdapter.notifyDataSetChanged();
                }
               
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * Fetches suggestions for searchName, with the same stale-text check as the cache path. A
     * non-empty list hides the hot word panel and replaces the suggestions. An empty list shows
     * the panel again. A false flag changes nothing.
     */
    public void loadSearchHint(final String searchName) {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {

        	QuerySuggestListResp resp = null;
            @Override
            public void work() throws Exception {
                resp = mBizInterface.querySuggestList(searchName);
            }

            @Override
            public void onTaskComplete() {
            	if (!searchName.equals(et_seek_hint.getText().toString())) {
            		return;
            	}
            	if (resp.isFlag()) {
            		if (resp.getList().size() > 0) {
            			linearlayout_searchlayout.setVisibility(View.GONE);
            			mSearchAssociationList.clear();
            			for (SuggestKeyword s : resp.getList()) {
            				mSearchAssociationList.add(s.getName());
            			}
            			mSearchAssociationAdapter.notifyDataSetChanged();
            			
            			// The first fetch for a text is the one cached; entries that already exist
            			// are not overwritten.
            			if (!mSearchDiskCache.exists(searchName)) {
            				mSearchListDiskCache = JSON.toJSONString(mSearchAssociationList);
            				mSearchDiskCache.save(searchName, mSearchListDiskCache);
            			}
            			
            		} else {
            			linearlayout_searchlayout.setVisibility(View.VISIBLE);
            		}
            	}
                
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

	/**
	 * Builds one hot word label. Only the first label after recordFirstHotWord is reset to 1 gets
	 * the highlighted colour and background. Every call increments the counter, so labels 2, 3 and
	 * so on use the normal style.
	 */
	private TextView createTextView(String text) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = MARGIN_LEFT_RIGHT;
		lp.topMargin = MARGIN_TOP_BOTTOM;
		lp.bottomMargin = MARGIN_TOP_BOTTOM;
		TextView view = new TextView(getApplicationContext());
		view.setText(text);
		view.setTextSize(14);
		view.setLayoutParams(lp);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(PADING_LEFT_RIGHT, PADING_TOP_BOTTOM, PADING_LEFT_RIGHT, PADING_TOP_BOTTOM);
		view.setFocusableInTouchMode(false);
		view.setGravity(Gravity.CENTER);;
		if(recordFirstHotWord == 1){
			view.setTextColor(getResources().getColorStateList( R.color.btn_select_text_color_first ));
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice_search_label_bg_one));
		}else{
			view.setTextColor(getResources().getColorStateList( R.color.btn_select_text_color ));
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.voice_search_label_bg));
		}
		recordFirstHotWord +=1;
		return view;
	}

	/**
	 * The "more" label has no left margin and no background, only the tab colour.
	 */
	private TextView createMoreTextView(String text) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = MARGIN_TOP_BOTTOM;
		lp.bottomMargin = MARGIN_TOP_BOTTOM;
		TextView view = new TextView(getApplicationContext());
		view.setText(text);
		view.setTextSize(14);
		view.setLayoutParams(lp);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(PADING_LEFT_RIGHT, PADING_TOP_BOTTOM, PADING_LEFT_RIGHT, PADING_TOP_BOTTOM);
		view.setFocusableInTouchMode(false);
		view.setGravity(Gravity.CENTER);;
		view.setTextColor(getResources().getColorStateList( R.color.tab_change ));
		return view;
	}

	/**
	 * Counts labels built since the last layout and drives the first-label highlight in
	 * createTextView.
	 */
	int recordFirstHotWord = 1;
	
	/**
	 * Wraps labels greedily into horizontal rows no wider than the display. Each label's width is
	 * its measured text plus two horizontal paddings and one left margin. Example at 3x density:
	 * text 100 px + 2×24 + 24 = 172 px. Rows are appended to mKeywordsLayout without clearing it
	 * first.
	 */
	private void initSearchKeywordsView(ArrayList<HotWord> keywords) {
		recordFirstHotWord = 1;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int displayWidth = SearchActivity.this.getWindowManager().getDefaultDisplay().getWidth();
		float rowWidth = 0;
		LinearLayout rowLayout = null;
		for (int i = 0, length = keywords.size(); i < length; i++) {
			// The hot word id is captured for the visit log sent on click.
			final String id  = keywords.get(i).getId();
			String name = keywords.get(i).getName();
			final TextView keywordView = createTextView(name);
			keywordView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					logRecord(id);
					intentToSearchResultActivity(keywordView.getText().toString());
					addSearchHistoryWord(keywordView.getText().toString());
				}
			});
			float textWidth = keywordView.getPaint().measureText(name, 0, name.length()) + PADING_LEFT_RIGHT * 2 + MARGIN_LEFT_RIGHT;
			rowWidth += textWidth;
			// The first label always opens a row, because rowLayout is still null. After that, a
			// row is opened once the running sum passes the display width.
			if (rowLayout == null || (rowWidth > displayWidth)) {
				HOT_WORD_MAX_LINE--;
				if (HOT_WORD_MAX_LINE < 0 && HOT_WORD_MAX_LINE!=9999) {
					// The last label of the current row makes room for the "more" label; the label
					// being processed is never added.
					rowLayout.removeView(rowLayout.getChildAt(rowLayout.getChildCount() - 1));
					TextView moreView = createMoreTextView("...更多");
					rowLayout.addView(moreView);
					moreView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							HOT_WORD_MAX_LINE = 9999;
							mKeywordsLayout.removeAllViews();
							initSearchKeywordsView(mHotWordList);
						}
					});
					return;
				}
				// The new row's running width starts from the label that overflowed, not from
				// zero.
				rowWidth = textWidth;
				rowLayout = getHorizontalLinearLayout(lp);
				mKeywordsLayout.addView(rowLayout);
			}
			rowLayout.addView(keywordView);
		}
	}

	private LinearLayout getHorizontalLinearLayout(LinearLayout.LayoutParams lp) {
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(lp);
		return layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_btn_cancel:
			et_seek_hint.setText("");
			iv_btn_cancel.setVisibility(View.GONE);
			break;
		case R.id.ll_header_left:
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		case R.id.ll_search:
				String content = et_seek_hint.getText().toString();
				// Blank or whitespace-only text shakes the input instead of searching.
				if (StringUtil.isNotBlank(content)) {
					intentToSearchResultActivity(content);
					addSearchHistoryWord(content);
				} else {
					ViewUtil.selectFrameShake(mContext, et_seek_hint);
				}
			break;
		}
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// 列表首行是分隔线头部
    	int i = position-1;
    	if (i < 0) {
    		return;
    	}
    	// The list is told apart by object identity, and i indexes the data list behind that list.
    	if(parent == listview_history_record){
    		intentToSearchResultActivity(mHistoryWordList.get(i));
			addSearchHistoryWord(mHistoryWordList.get(i));
            
    	}
    	if(parent == listview_search_association){
    		intentToSearchResultActivity(mSearchAssociationList.get(i));
			addSearchHistoryWord(mSearchAssociationList.get(i));
    	}
    }
	
	// 输入框内容变化时加载联想词
	private void initializeHint(final EditText edit_text) {

		// Each non-empty change starts exactly one lookup: from disk if the text is cached,
		// otherwise from the network. Empty text hides the clear button and shows the hot word
		// panel, but leaves the suggestion list contents untouched.
		edit_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					iv_btn_cancel.setVisibility(View.VISIBLE);
					
					if (mSearchDiskCache.exists(s.toString())) {
						loadSearchHintFromCache(s.toString());
					} else {
						loadSearchHint(s.toString());
					}

				} else {
					iv_btn_cancel.setVisibility(View.GONE);
					linearlayout_searchlayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Moves the word to the end of the history, so the newest entry is last, then saves the list
	 * at once.
	 */
	public void addSearchHistoryWord(String historyWord) {
	    for(int i =0; i < mHistoryWordList.size(); i++){
	    	if(historyWord.equals(mHistoryWordList.get(i)))
	            mHistoryWordList.remove(i);
	    }
	    mHistoryWordList.add(historyWord);
	    SharePreferenceUtil.getInstance(getBaseContext()).setSearchHistoryRecord(mHistoryWordList);
	}
	
	/**
	 * When the launching intent has FROM_MY_RING set, the search goes to the ring result screen
	 * and forwards the ring type (default 0). Otherwise it goes to the general result screen. The
	 * word travels under the key "focus_name", and this screen finishes right after starting the
	 * next one.
	 */
	public void intentToSearchResultActivity(String searchWord) {
		Intent intent;
		if (getIntent().getBooleanExtra(AppConstant.FROM_MY_RING, false)) {
			intent = new Intent(mContext, MyRingSearchResultActivity.class);
			intent.putExtra(AppConstant.MY_RING_TYPE, getIntent().getIntExtra(AppConstant.MY_RING_TYPE, 0));
		} else {
			intent =new Intent(mContext, SearchResultActivity.class);
		}
		intent.putExtra("focus_name", searchWord);
        startActivityForResult(intent, 8);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade animation, and the key is still passed to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
				finish();
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a visit log for a hot word click, tagged with the column visit, visit operation and
     * hot-word source values, for the given item id.
     */
    public void logRecord(String item_id) {

        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(item_id);
        saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.热词.getValue());

        SaveLog.save(this, saveLogReq);
    }
}
