/*
 * Drives a grid of channel tiles from a list of RingChannel, showing each channel's image (loaded
 * through FrescoUtil) and its name. Tapping a tile's image opens ChannelContentActivity with that
 * channel's name, id, share fields and a channel head type. The same tap then sends an analytics
 * event and saves a column-visit log through SaveLog. The adapter keeps only the activity and the
 * caller's list, and reads that list on every bind and click.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.util.BizUtil;

import java.util.List;

public class FragChannelColumnThreeGridAdapter extends BaseAdapter{
	
	private Activity mActivity;
	private List<RingChannel> mList;
	private LayoutInflater mInflater;
	
	public FragChannelColumnThreeGridAdapter(Activity activity, List<RingChannel> channels) {
		mActivity = activity;
		mList = channels;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * Returns the position itself, not the RingChannel, so a caller that wants the entity must
	 * index mList directly.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		// The holder is built only when a view is first inflated and is stored in its tag, so a
		// recycled view skips the findViewById lookups.
		if(convertView == null){
			mInflater = LayoutInflater.from(mActivity);
			// With a null parent, the layout params declared on the item layout's root are not
			// applied by the inflater.
			convertView = mInflater.inflate(R.layout.gridview_item_fragchannel_column2, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			holder.sdv = (SimpleDraweeView) convertView.findViewById(R.id.sdv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The image and text are set on every bind because a recycled view still shows the channel
		// it was last bound to.
		FrescoUtil.loadImage(holder.sdv, mList.get(position).getSimg_url());
		
		holder.tv.setText(mList.get(position).getName());
		
		// A new listener replaces the old one on each bind, and it captures the current position,
		// so a click always refers to the channel now shown. Only the image is clickable, not the
		// name.
		holder.sdv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					Intent intent =  new Intent(mActivity, ChannelContentActivity.class);
					intent.putExtra("header_name", mList.get(position).getName());
					intent.putExtra("item_id", mList.get(position).getId());
					// The channel type is fixed at 1 for every tile in this grid.
					intent.putExtra("channel_type", 1);
					intent.putExtra("share_url", mList.get(position).getShare_url());
					intent.putExtra("share_image_url", mList.get(position).getSimg_url());
					intent.putExtra("share_description", mList.get(position).getDescription());
					intent.putExtra("type", EnumHeadType.频道.getValue());
					mActivity.startActivity(intent);
				
			
				// The analytics type label here is a fixed string, unlike the two-column grid,
				// which passes in its category name.
				BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES,"itemId",mList.get(position).getId(),"name",mList.get(position).getName(),"type","顶部栏目2");
				logRecord(mList.get(position).getId());
			
			}
		});
		return convertView;
	}
	
	public static class ViewHolder{
		TextView tv;
		SimpleDraweeView sdv;
	}
	/**
	 * Every field of the request is a fixed enum value except the column id, so each call logs a
	 * visit to the given channel from the same source.
	 */
	public void logRecord(String item_id){
		SaveLogReq saveLogReq = new SaveLogReq();
		saveLogReq.setType(EnumLogType.栏目访问.getValue());
		saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
		saveLogReq.setColumns_id(item_id);
		saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.分类.getValue());
		  
		SaveLog.save(mActivity, saveLogReq);
	}
}
