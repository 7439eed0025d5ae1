package com.ralmetia.client.adapter;

import android.content.Context;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.client.R;

import java.util.List;

/**
 * 搜索页输入时的联想词列表。点击由列表的 OnItemClickListener 处理，所以行上不设点击监听
 * （SearchKeywordsHintAdapter 在行上设监听，会吞掉列表的条目点击）。
 */
public class SearchAssociationAdapter extends MyBaseAdapter<String> {

	public SearchAssociationAdapter(Context context, List<String> list) {
		super(context, list, R.layout.item_search_hint);
	}

	@Override
	public void convert(ViewHolder holder, String item) {
		holder.setText(R.id.tv_search_hint_name, item);
	}
}
