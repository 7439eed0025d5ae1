/*
 * Drives a grid of channel names shown as plain text cells. Tapping a name opens
 * ChannelContentActivity with the channel's name, id, share fields and a channel head type. It
 * then sends an analytics event that uses the owning category's name as its type label, and saves
 * a column-visit log. The list and the name come from the constructor and are read on every bind
 * and click.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmetia.base.util.LogUtil;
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

public class FragChannelColumnTwoGridAdapter extends BaseAdapter{
	
	/**
	 * Log tag; each bind writes the bound channel's name at debug level under it.
	 */
	private String TAG = FragChannelColumnTwoGridAdapter.class.getSimpleName();
	private Activity mActivity;
	private List<RingChannel> mList;
	private LayoutInflater mInflater;
	/**
	 * Category name, sent as the "type" value of the analytics event on every click in this grid.
	 */
	private String mName;
	
	public FragChannelColumnTwoGridAdapter(Activity activity,String name, List<RingChannel> channels) {
		mActivity = activity;
		mList = channels;
		mName=name;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the channel; callers must use mList to get the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		// The holder is created once per inflated view and cached in the tag, so later binds skip
		// findViewById.
		if(convertView == null){
			mInflater = LayoutInflater.from(mActivity);
			convertView = mInflater.inflate(R.layout.gridview_item_fragchannel, null);
			holder = new ViewHolder();
			holder.tv_gridview_item = (TextView) convertView.findViewById(R.id.tv_gridview_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
			// The text is reset on every bind because a recycled cell still shows its previous
			// channel.
			holder.tv_gridview_item.setText(mList.get(position).getName());
			LogUtil.debug(TAG, mList.get(position).getName());

		// Only the text view gets the listener, and a new one replaces the old on each bind. The
		// final position it captures keeps the click tied to the channel currently bound.
		holder.tv_gridview_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					Intent intent =  new Intent(mActivity, ChannelContentActivity.class);
					intent.putExtra("header_name", mList.get(position).getName());
					intent.putExtra("item_id", mList.get(position).getId());
					// The channel type is fixed at 1, the same value the three-column grid sends.
					intent.putExtra("channel_type", 1);
					intent.putExtra("share_url", mList.get(position).getShare_url());
					intent.putExtra("share_image_url", mList.get(position).getSimg_url());
					intent.putExtra("share_description", mList.get(position).getDescription());
					intent.putExtra("type", EnumHeadType.频道.getValue());
					mActivity.startActivity(intent);
					
				// The label comes from mName, so taps are reported per category rather than under
				// one fixed label.
				BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES,"itemId",mList.get(position).getId(),"name",mList.get(position).getName(),"type",mName	);
				logRecord(mList.get(position).getId());
			}
		});
		return convertView;
	}
	
	public static class ViewHolder{
		TextView tv_gridview_item;
	}
	/**
	 * Only the column id varies; the log type, operation and visit source are fixed enum values.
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
