/*
 * Builds rows of clickable hot-word labels inside mKeyWordsLayout and starts a search when one is
 * tapped. updateLabelView measures each label's text, wraps labels into horizontal rows that fit
 * the screen width, and stops after mLines rows, ending the last row with a "...更多" label that
 * rebuilds the view with every row shown. A tapped label is saved to the search history, the tip
 * view and keyboard are hidden, and a search result screen opens with the matching hot word's name
 * and id. If the launching intent carries the FROM_MY_RING flag, the ring-specific result screen
 * opens instead, and the current activity then finishes. Callers fill mLabels and call
 * updateLabelView; mList is used only to look up a hot word by name.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralmetia.client.util.BizUtil;

import java.util.ArrayList;
import java.util.List;

public class HotWordFocus {
	
	/**
	 * Row cap for updateLabelView; zero or less is turned into 99999 there, which is how the
	 * "more" label shows every row.
	 */
	private int mLines = 5;// 标签的行数
	
	/** Activity */
	private Activity mActivity;
	/**添加历史记录*/
	private SearchKeywordsHistory mSearchKeywordsHistory;
	private Intent intent;	
	private TextView mTextView;
	/** 编辑框 */
	private EditText mEditText;
	/** Label标签的父布局 */
	private LinearLayout mKeyWordsLayout = null;
	/**提示视图*/
	private LinearLayout mLinearLayout;
	/** Label 标签的高度 */
	private int mLabelTextHeight = 0;
	/** LayoutInflater */
	private LayoutInflater mLayoutInflater;
	/** LabelTextLeft */
	private int mLabelTextLeftMargin;
	/**所有热词集合*/
	private ArrayList<HotWord> mList = new ArrayList<HotWord>();
	/** 文本画笔 */
	private Paint mLabelTextPaint;
	/** Label 标签文字 */
	public List<HotWord> mLabels = new ArrayList<HotWord>();
	
	/** Label标签的标题的实际宽度 */
	private int mLabelLayoutWidth = 0;
	
	/**
	 * 构造。
	 * 
	 * @param activity
	 *            Activity
	 * @param arrayList
	 *            所有热词集合
	 * @param searchKeywordsHistory
	 *            搜索历史记录
	 * @param linearLayout
	 *            提示视图
	 * @param edit_text
	 *            编辑框
	 * @param text_view
	 *            文本视图
	 * @param linear_layout
	 *            Label标签的父布局
	 */
	public HotWordFocus(Activity activity,ArrayList<HotWord> arrayList,SearchKeywordsHistory searchKeywordsHistory,LinearLayout linearLayout,EditText edit_text,TextView text_view,LinearLayout linear_layout) {
		mActivity = activity;
		mList = arrayList;
		mSearchKeywordsHistory = searchKeywordsHistory;
		mLinearLayout = linearLayout;
		mEditText = edit_text;
		mTextView  = text_view;
		mKeyWordsLayout = linear_layout;
		mLayoutInflater = LayoutInflater.from(activity);
	}

	/**
	 * 更新Label的视图。
	 */
	public void updateLabelView() {
		
		if (mLines <= 0) {
			mLines = 99999;
		}

		// Old rows are cleared so each call rebuilds the whole layout from mLabels.
		mKeyWordsLayout.removeAllViews();



		// Label 标签可以显示的宽度
		// paddingLeft 12dp，paddingRight 12dp，共24dp
		if (mLabelLayoutWidth == 0) {
			// Computed once and cached: screen width minus 24dp of horizontal padding is the width
			// a row may fill.
			DensityUtil.getScreenDispaly(mActivity);
			mLabelLayoutWidth = DensityUtil.SCREEN_WIDTH - DensityUtil.dip2px(mActivity, 24);
		}


		// Label 控件之间的右间隔
		final int itemRightMargin = DensityUtil.dip2px(mActivity, 8);
		// 表格之间的底部间隔
		final int itemBottomMargin = DensityUtil.dip2px(mActivity, 12);


		// 总共显示了多少行
		int currentLine = 0;
		// Sum of getLabelWidth values in the current row; the 8dp right margin of each label is
		// not added to it.
		int currentWidth = 0;

		// The first row exists before the loop; a row is attached to mKeyWordsLayout only when it
		// overflows, in the "more" branch, or after the loop.
		LinearLayout tableRow = new LinearLayout(mActivity);

		// 标题标签的个数
		final int length = mLabels.size();
		for (int i = 0; i < length; i++) {
			// Once the "more" branch has run, currentLine equals mLines and the remaining labels
			// are ignored.
			if (currentLine >= mLines) {
				break;
			}
			// Blank names take no space and count toward no row.
			if (StringUtil.isBlank(mLabels.get(i).getName())) {
				continue;
			}

			final String label = mLabels.get(i).getName();

			TextView tv;

			// Only the label at index 0 of mLabels uses the hotword layout; if that entry is
			// blank, no label uses it.
			if (i == 0) {
				tv = (TextView) mLayoutInflater.inflate(R.layout.hotword_voice_search_label, null);
			}else {
				tv = (TextView) mLayoutInflater.inflate(R.layout.voice_search_label, null);
			}

			tv.setText(label);

			// 添加点击事件
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BizUtil.statistics(mActivity, null, "search_by_click");
					
					BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_ALLSEARCH, "name" ,label , "type","热词");
					
					InputTools.hideSoftInput(mEditText);
					if(StringUtil.isNotBlank(label)){
						mSearchKeywordsHistory.initializeSearchHistory(label);
						mLinearLayout.setVisibility(View.GONE);
						InputTools.hideSoftInput(mEditText);
						if (mActivity.getIntent().getBooleanExtra(AppConstant.FROM_MY_RING, false)) {
							intent = new Intent(mActivity, MyRingSearchResultActivity.class);
							intent.putExtra(AppConstant.MY_RING_TYPE, mActivity.getIntent().getIntExtra(AppConstant.MY_RING_TYPE, 0));
						}else {
							intent = new Intent(mActivity, SearchResultActivity.class);
						}
						
						// An exact name match in mList adds its id; otherwise only the label text
						// is passed.
						HotWord hot_word=  matchingSelectedName(label);
						if(hot_word != null){
							intent.putExtra("focus_name", hot_word.getName());
							intent.putExtra("focus_id", hot_word.getId());
						}else{
							intent.putExtra("focus_name", label);
						}
					}else{
						ViewUtil.selectFrameShake(mActivity, mEditText);
					}
					if(intent != null){
						// Request code 8; this activity finishes right after starting the result
						// screen.
						mActivity.startActivityForResult(intent, 8);
						mActivity.finish();
						mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					}
				}
			});

			// Label height is cached at 28dp and also sets each row's height in getTableRowLayout.
			if (mLabelTextHeight == 0) {
				mLabelTextHeight = DensityUtil.dip2px(mActivity, 28);
			}
			// Label 标签的参数
			LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mLabelTextHeight);
			tp.setMargins(0, 0, itemRightMargin, 0);
			tp.gravity = Gravity.CENTER_VERTICAL;

			// 获取当前label标签的宽度
			int itemWidth = getLabelWidth(label, tv);
			// 累加当前行的宽度
			currentWidth += itemWidth;

			// 如果当前标签的宽度已经放不下了
			if (currentWidth > mLabelLayoutWidth) {
				// 显示标签已经到这一行结束了

				// 行数是最后一行，则显示一个更多的标签
				if (currentLine == mLines - 1) {
					// Example at density 2: mLabelLayoutWidth 1000, moreWidth 120+16 = 136, so the
					// labels must fit 864. A row at 950 that overflows is cut back to 950, then
					// its last labels are dropped until the sum is at most 864. The "more" label
					// then fills the remaining width minus its margin.
					final String moreString = "...更多";
					// 更多标签的宽度
					final int moreWidth = DensityUtil.dip2px(mActivity, 60) + itemRightMargin;
					// 标签布局的实际宽度，需要减去更多标签的宽度
					final int labelLayoutWidth = mLabelLayoutWidth - moreWidth;

					// 回退一个标签的宽度
					currentWidth -= itemWidth;

					// Each pass removes the row's last label and subtracts its measured width.
					while (currentWidth > labelLayoutWidth) {
						// 回退一个标签
						tv = (TextView) tableRow.getChildAt(tableRow.getChildCount() - 1);
						tableRow.removeView(tv);
						// 回退总的宽度
						currentWidth -= getLabelWidth(tv.getText().toString(), tv);
					}

					// 添加一个更多的标签
					final TextView temptv = new TextView(mActivity);

					temptv.setTextSize(14);
					temptv.setTextColor(Color.parseColor("#666666"));
					temptv.setText(moreString);
					temptv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					// 更多标签的点击监听器
					temptv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 显示完整的标签
							mLines = -1;
							// -1 becomes 99999 at the top of updateLabelView, so the rebuild shows
							// every label.
							updateLabelView();
						}
					});

					// 宽度需要填补到以前的位置
					final LinearLayout.LayoutParams tp1 = new LinearLayout.LayoutParams(
							mLabelLayoutWidth - currentWidth - itemRightMargin, DensityUtil.dip2px(mActivity, 28));
					tp1.setMargins(0, 0, itemRightMargin, 0);
					tp1.gravity = Gravity.CENTER_VERTICAL;

					// 添加一个更多的静态标签
					tableRow.addView(temptv, tp1);

					// 添加表格
					mKeyWordsLayout.addView(tableRow, getTableRowLayout(itemBottomMargin));

					// 行数加一
					currentLine++;
				}
				else {
					// 重置当前宽度
					currentWidth = itemWidth;

					// 增加一个新的行
					if (tableRow.getChildCount() > 0) {
						// An empty row is not attached, so a first label wider than the row starts
						// its own row without leaving a blank one before it.
						mKeyWordsLayout.addView(tableRow, getTableRowLayout(itemBottomMargin));
						// 行数加一
						currentLine++;
					}
					// The new row starts with the label that overflowed, and currentWidth already
					// holds its width.
					tableRow = new LinearLayout(mActivity);
					// 增加一个标签
					tableRow.addView(tv, tp);
				}
			}
			// 当前行还能够放下一个标签
			else {
				// 增加一个标签
				tableRow.addView(tv, tp);
			}


		}

		// If the "more" row was the last one attached, currentLine equals mLines and the row in
		// progress is not added again.
		if (currentLine < mLines) {
			// 增加一个新的行
			mKeyWordsLayout.addView(tableRow, getTableRowLayout(itemBottomMargin));
		}

	}


	/**
	 * 获取一个标签的宽度。
	 * 
	 * @param text
	 *            文本
	 * @param tv
	 *            标签
	 * @return 标签的宽度
	 */
	private int getLabelWidth(String text, TextView tv) {
		int width = 0;
		if (StringUtil.isNotBlank(text)) {
			// The paint of the first label measured is cached and used for all later measurements;
			// 28dp covers 14dp of padding on each side.
			if (mLabelTextPaint == null) {
				mLabelTextPaint = tv.getPaint();

				// 左右margin 各14dp
				mLabelTextLeftMargin = DensityUtil.dip2px(mActivity, 28);
			}
			// Blank text returns 0; otherwise the width is the text's pixel width plus the 28dp
			// padding.
			final int textWidth = (int) mLabelTextPaint.measureText(text, 0, text.length());
			width = textWidth + mLabelTextLeftMargin;
		}
		return width;
	}

	/**
	 * 获取表格的布局。
	 * 
	 * @param bottomMargin
	 *            底部的间隔
	 * @return 表格的布局
	 */
	private LinearLayout.LayoutParams getTableRowLayout(int bottomMargin) {
		LinearLayout.LayoutParams layoutLp;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mLabelTextHeight + 2);
		}
		else {
			layoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mLabelTextHeight + 2);
		}
		layoutLp.setMargins(0, 0, 0, bottomMargin);
		return layoutLp;
	}
	
	private HotWord matchingSelectedName(String selectName){
		HotWord hot_word = null;
		int size = mList.size();
		for (int i = 0; i < size; i++) {
			// Linear search that returns the first hot word whose name equals selectName exactly,
			// or null if none does.
			if (mList.get(i).getName().equals(selectName)) {
				hot_word = mList.get(i);
				break;
			}
		}
		return hot_word;
	}
	
}
