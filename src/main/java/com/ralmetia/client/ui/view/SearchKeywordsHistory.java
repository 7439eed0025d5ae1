/*
 * Keeps a list of recent search terms, stored as one slash-separated string in shared preferences,
 * and shows them as tappable rows. The long initializeSearchHistory overload binds the views,
 * inflates the empty-state stub once and draws the rows. The String overload puts a term at the
 * front of the stored list, and SearchKeywordsHint calls it when a suggestion is tapped. Tapping a
 * row records the term and opens a result activity. Its delete button removes one term and redraws
 * through searchHint. The trailing clear row writes the literal "null", which getCachedHistory
 * reads as no history.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.ui.activity.MyRingSearchResultActivity;
import com.ralmetia.client.ui.activity.SearchResultActivity;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordsHistory {

	/**
	 * Number of earlier terms kept behind the newest one, so up to 10 are stored.
	 */
	private int saveCount = 9; // 保存搜索条数
	private LinearLayout mLinearLayout = null; // 历史搜索整个布局
	private LinearLayout mHistoryKeyWordsLayout = null; // 历史搜索关键字
	private View mView = null;
	private EditText mEditText = null; // 查询textView
	private TextView mTextView = null;
	private ViewStub mEmptyVS = null;
	private Intent intent = null;
	private View mEmptyViewLayout = null;
	private Activity mActivity = null;
	private LayoutInflater mLayoutInflater = null;
	/**
	 * Instance that row clicks record through; the caller passes it in, and it can be this object.
	 */
	private SearchKeywordsHistory mSearchKeywordsHistory = null;
	private ArrayList<HotWord> mList = new ArrayList<HotWord>();
	
	public void initializeSearchHistory(Activity activity, ArrayList<HotWord> list ,SearchKeywordsHistory searchKeywordsHistory, 
			LinearLayout linearLayout, View view, EditText editText, TextView textView, ViewStub viewStub,
			LinearLayout historyKeyWordsLayout, View.OnClickListener onClickListener) {
		
		this.mActivity = activity;
		this.mList = list;
		this.mSearchKeywordsHistory = searchKeywordsHistory;
		this.mLinearLayout = linearLayout;
		this.mView = view;
		this.mEditText = editText;
		this.mTextView = textView;
		this.mEmptyVS = viewStub;
		this.mHistoryKeyWordsLayout = historyKeyWordsLayout;
		mLayoutInflater = LayoutInflater.from(mActivity);
		// The viewStub argument is replaced by the stub found in mView. Clearing the field after
		// inflate reflects that a ViewStub can only be inflated once.
		mEmptyVS = (ViewStub) mView.findViewById(R.id.view_stub);
		mEmptyViewLayout = mEmptyVS.inflate();
		mEmptyViewLayout.setOnClickListener(onClickListener);
		mEmptyVS = null;
		
		updateHistoryKeyWords();
	
	}
	
	public void initializeSearchHistory(String historyNmae) {
		storageSearchRecord(historyNmae);
	}
	
	/**
	 * Redraws after a history change. With no history it only hides the rows; it does not show the
	 * empty view again.
	 */
	public void searchHint() {
		
		List<String> hintList = getCachedHistory();
		if(hintList != null && hintList.size() > 0) {
			mHistoryKeyWordsLayout.setVisibility(View.VISIBLE);
			updateHistoryKeyWords();
		} else {
			mHistoryKeyWordsLayout.setVisibility(View.GONE);
		}
		
	}
	
	private void updateHistoryKeyWords() {
		
		List<String> list = getCachedHistory();
	
		if (list == null || list.isEmpty()) {
			mHistoryKeyWordsLayout.setVisibility(View.GONE);

		} else {
			
			if (mEmptyViewLayout != null){
				mEmptyViewLayout.setVisibility(View.GONE);
			}
			
			mHistoryKeyWordsLayout.setVisibility(View.VISIBLE);
			mHistoryKeyWordsLayout.removeAllViews();
			// Each row is 48dp high and full width. FILL_PARENT and MATCH_PARENT are the same
			// constant, and the SDK check picks the older name below API 8.
			int h = DensityUtil.dip2px(mActivity, 48);
			int w = Build.VERSION.SDK_INT < 8 ? ViewGroup.LayoutParams.FILL_PARENT
					: ViewGroup.LayoutParams.MATCH_PARENT;
			for (int i = 0, size = list.size(); i < size; ++i) {

				final String key = list.get(i);
				
				if (key != null) {
					View view = mLayoutInflater.inflate(R.layout.item_keyword_history, null);
					TextView wordTv = (TextView) view.findViewById(R.id.keyword);
					View deleteBtn = view.findViewById(R.id.delete);
					wordTv.setText(key);
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Sets SearchKeywordsHint's static flag to false before the search is
							// launched.
							SearchKeywordsHint.startMonitor = false;
							InputTools.hideSoftInput(mEditText);
							if(StringUtil.isNotBlank(key)) {
								
								// Moves the tapped term to the front of the stored history before
								// the result screen opens.
								mSearchKeywordsHistory.initializeSearchHistory(key);
								mLinearLayout.setVisibility(View.GONE);
								InputTools.hideSoftInput(mEditText);
								// Same screen choice as a suggestion tap: FROM_MY_RING selects the
								// ring result activity and forwards MY_RING_TYPE.
								if(mActivity.getIntent().getBooleanExtra(AppConstant.FROM_MY_RING, false)){
									intent = new Intent(mActivity, MyRingSearchResultActivity.class);
									intent.putExtra(AppConstant.MY_RING_TYPE, mActivity.getIntent().getIntExtra(AppConstant.MY_RING_TYPE, 0));
								}else{
									intent = new Intent(mActivity, SearchResultActivity.class);
								}
								HotWord hot_word = matchingSelectedName(key);
								if (hot_word != null) {
									intent.putExtra("focus_name", hot_word.getName());
									intent.putExtra("focus_id", hot_word.getId());
								} else {
									intent.putExtra("focus_name", key);
								}
								
							} else {
								ViewUtil.selectFrameShake(mActivity, mEditText);
							}
							
							if (intent != null) {
								mActivity.startActivityForResult(intent , 8);
								mActivity.finish();
								mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
							}
							
						}
					});
					deleteBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Rewrites the stored string without this term, then searchHint
							// rebuilds all rows from storage.
							removeSearchHistory(key);
							
							searchHint();
						}
					});
					mHistoryKeyWordsLayout.addView(view, new LinearLayout.LayoutParams(w,h));
				}
			}

			// The clear-all row is always added after the term rows.
			View view = mLayoutInflater.inflate(R.layout.layout_keyword_history, null);
			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The literal "null" marks an empty history. getCachedHistory and
					// removeSearchHistory use the same marker.
					SharePreferenceUtil.getInstance(mActivity).setSearchRecord("null");
					searchHint();
				}
			});
			
			mHistoryKeyWordsLayout.addView(view, new LinearLayout.LayoutParams(w,h));
			
		}
		
	}
	
	/**
	 * Puts the term first, drops any other copy and keeps at most saveCount older terms. For
	 * example, with "b/a/c" stored, adding "a" writes "a/b/c". An empty term is ignored.
	 */
	public void storageSearchRecord(String historyNmae) {
		if (!TextUtils.isEmpty(historyNmae)) {
			List<String> searchRecordList = getCachedHistory();
			
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(historyNmae);
			
			if (searchRecordList != null && searchRecordList.size() > 0) {
				
				// If the term is already first, the store is left as is.
				if (searchRecordList.get(0).equals(historyNmae)) {
					return;
				}	

				for (int i = 0; i < searchRecordList.size(); i++) {
					if (searchRecordList.get(i).equals(historyNmae)) {
						searchRecordList.remove(i);
					}
				}
				
				// With more than saveCount older terms, only the first saveCount are kept. For
				// example, 12 older terms plus the new one are stored as 10.
				if (searchRecordList.size() > saveCount) {
					for (int i = 0; i < saveCount; i++) {
						stringBuffer.append("/");
						stringBuffer.append(searchRecordList.get(i).trim());
					}
				} else {
					for (int i = 0; i < searchRecordList.size(); i++) {
						stringBuffer.append("/");
						stringBuffer.append(searchRecordList.get(i).trim());
					}
				}
				
			}
			
			SharePreferenceUtil.getInstance(mActivity).setSearchRecord(
					stringBuffer.toString());
			
		}
		
	}

	// 获取搜索记录
	public List<String> getCachedHistory() {
		// Returns null, not an empty list, when the stored value is blank or the "null" marker.
		// Callers check for null before using it.
		String searchRecord = SharePreferenceUtil.getInstance(mActivity).getSearchRecord();

		List<String> historyList = null;
		if(!StringUtil.isBlank(searchRecord) && !searchRecord.equals("null")) {
			historyList = new ArrayList<String>();
			// Splits on "/" and trims each part. For example, "a/ b" gives ["a", "b"].
			String[] history = searchRecord.split("/");
			
			for (int i = 0; i < history.length; i++) {
				historyList.add(history[i].trim());
			}
		}

		return historyList;
		
	}
	
	/**
	 * Rebuilds the string from the entries that are not equal to the term. For example, [a, b, c]
	 * minus b writes "a/c". It expects a stored history, because getCachedHistory returns null
	 * when there is none.
	 */
	private void removeSearchHistory(String historyNmae) {
		
		List<String> hintList = getCachedHistory();
		
		StringBuffer stringBuffer = new StringBuffer();
		
		for (int i = 0; i < hintList.size(); i++) {
			  if (!hintList.get(i).equals(historyNmae)) {
				  stringBuffer.append(hintList.get(i));
				  if (i != hintList.size() - 1) {
					 stringBuffer.append("/");  
				  }
			  }
		}
		
		// When nothing is left, it stores the "null" marker instead of an empty string.
		if (StringUtil.isBlank(stringBuffer.toString())) {
			stringBuffer.append("null");
		}
		SharePreferenceUtil.getInstance(mActivity).setSearchRecord(stringBuffer.toString());
		
	}

	/**
	 * Returns the first hot word whose name equals selectName exactly, or null; mList must be
	 * non-null.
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
