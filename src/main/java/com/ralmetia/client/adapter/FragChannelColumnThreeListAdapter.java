/*
 * Renders a list of channel categories. Each row shows the category's image and name above a
 * non-scrolling grid of its channels. That grid is driven by FragChannelColumnTwoGridAdapter,
 * which also receives the category name.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.ui.view.MyNoScrollGridView;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingChannelCategory;

import java.util.ArrayList;
import java.util.List;

public class FragChannelColumnThreeListAdapter extends BaseAdapter{
	
	private Activity mActivity;
	private LayoutInflater mInflater;
	private List<RingChannelCategory> mList;
	

	public FragChannelColumnThreeListAdapter(Activity activity, List<RingChannelCategory> list) {
		mActivity = activity;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// convertView is ignored and a fresh row is inflated on every call, so each bind also
		// builds a new nested grid adapter.
		mInflater = LayoutInflater.from(mActivity);
		convertView = mInflater.inflate(R.layout.list_item_fragchannel, null);
		SimpleDraweeView sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		MyNoScrollGridView gv_1 = (MyNoScrollGridView) convertView.findViewById(R.id.gv_1);
		FrescoUtil.loadImage(sdv_image, mList.get(position).getSimg_url());
		tv_name.setText(mList.get(position).getName());
		// Copies the category's channels into a new list, so later changes to the category's own
		// list do not reach the nested grid.
		List<RingChannel> list1 = new ArrayList<RingChannel>();
		for (int i = 0; i < mList.get(position).getItems().size(); i++) {
			list1.add(mList.get(position).getItems().get(i));
		}
		// The category name passed here becomes the analytics type label when a channel in this
		// grid is tapped.
		FragChannelColumnTwoGridAdapter adapter1 = new FragChannelColumnTwoGridAdapter(mActivity, mList.get(position).getName(),list1);
		gv_1.setAdapter(adapter1);
		
	
		
		return convertView;
	}
	
}
