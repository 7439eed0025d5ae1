package com.ralmetia.client.adapter;

import android.content.Context;
import android.view.View;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.client.R;

import java.util.HashMap;
import java.util.List;

/**
 * 管理我的彩铃列表：每行可展开详情，同一时间只展开一行，再点已展开的行则收起。
 * 行数据的键：phoneType、price、discount、time、num。
 */
public class OneExpandAdapter extends MyBaseAdapter<HashMap<String, String>> {

	/** 当前展开的行，-1 表示都不展开 */
	private int mExpanded = -1;

	public OneExpandAdapter(Context context, List<HashMap<String, String>> list) {
		super(context, list, R.layout.item_one_expand);
	}

	@Override
	public void convert(final ViewHolder holder, HashMap<String, String> item) {
		holder.setText(R.id.tv_title, item.get("phoneType"));
		holder.setText(R.id.tv_price, "￥" + item.get("price"));
		holder.setText(R.id.tv_detail, "折扣：" + item.get("discount") + "折\n时间：" + item.get("time") + "\n数量：" + item.get("num"));
		holder.getView(R.id.ll_detail).setVisibility(holder.getPosition() == mExpanded ? View.VISIBLE : View.GONE);
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mExpanded = holder.getPosition() == mExpanded ? -1 : holder.getPosition();
				notifyDataSetChanged();
			}
		});
	}
}
