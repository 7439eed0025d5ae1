package com.ralmetia.base.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表基础适配器：每项用 itemLayoutId 布局，子类在 convert 中填充数据。
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mList;
	protected final int mItemLayoutId;

	public MyBaseAdapter(Context context, List<T> list, int itemLayoutId) {
		mContext = context;
		mList = list;
		mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/** 填充一项 */
	public abstract void convert(ViewHolder holder, T item);
}
