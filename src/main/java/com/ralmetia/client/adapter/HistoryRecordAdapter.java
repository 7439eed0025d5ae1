package com.ralmetia.client.adapter;

import android.content.Context;
import android.view.View;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.client.R;
import com.ralmetia.client.ui.activity.SearchActivity;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.List;

/**
 * 搜索页的搜索历史列表：每行一个关键字和删除按钮；删除后立即保存，删空时隐藏列表和"清空"行。
 */
public class HistoryRecordAdapter extends MyBaseAdapter<String> {

	private final List<String> mHistory;

	public HistoryRecordAdapter(Context context, List<String> list) {
		super(context, list, R.layout.item_keyword_history);
		mHistory = list;
	}

	@Override
	public void convert(final ViewHolder holder, String item) {
		holder.setText(R.id.keyword, item);
		holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mHistory.remove(holder.getPosition());
				SharePreferenceUtil.getInstance(mContext).setSearchHistoryRecord(mHistory);
				if (mHistory.isEmpty()) {
					SearchActivity.listview_history_record.setVisibility(View.GONE);
					SearchActivity.linearLayout_listview_history_record_footer.setVisibility(View.GONE);
				}
				notifyDataSetChanged();
			}
		});
	}
}
