/*
 * Builds a grid of home-screen channel tiles from a list of IndexChannelItem, showing each item's
 * image and name. Tapping the image opens ChannelContentActivity for that item. getView reuses
 * cells through a ViewHolder kept in the cell's tag and sets the text's line count from the length
 * of the name. The click handler launches the channel, sends an analytics event, and then calls
 * logRecord to save a visit log marked as coming from the home page.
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
import com.ralmetia.client.domain.entity.IndexChannelItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumColumnsVisitFromType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.util.BizUtil;

import java.util.List;

public class IndexSub1Adapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<IndexChannelItem> mIndexChannelItemList;

    private String mTitle;

    public IndexSub1Adapter(Activity act, List<IndexChannelItem> indexChannelItemList, String title) {
        mActivity = act;
        mIndexChannelItemList = indexChannelItemList;
        mTitle = title;
        mInflater = LayoutInflater.from(act);
    }

    @Override
    public int getCount() {
        return mIndexChannelItemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for every row; item data is reached through the list inside getView and the
        // click handler instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new cell is inflated and looked up; a recycled cell returns its ViewHolder from
        // the tag.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mActivity);
            convertView = mInflater.inflate(R.layout.item_index_gridview_sub1, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.sdv = (SimpleDraweeView) convertView.findViewById(R.id.sdv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Names longer than 9 characters get two lines, others one. For example, a 12-character
        // name sets 2 lines and a 9-character name sets 1. Both branches set the count because a
        // recycled cell keeps whatever count its previous item needed.
        if(mIndexChannelItemList.get(position).getName().length() > 9){
            holder.tv.setLines(2);
        }else {
            holder.tv.setLines(1);
        }
        FrescoUtil.loadImage(holder.sdv, mIndexChannelItemList.get(position).getSimg_url());
        holder.tv.setText(mIndexChannelItemList.get(position).getName());
        // A new listener is attached on every bind and captures this call's position, so a
        // recycled cell opens the item it now shows.
        holder.sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (mActivity , ChannelContentActivity.class);
                intent.putExtra("header_name", mIndexChannelItemList.get(position).getName());
                intent.putExtra("item_id", mIndexChannelItemList.get(position).getId());
                intent.putExtra("channel_type", 1);
                intent.putExtra("share_image_url", mIndexChannelItemList.get(position).getSimg_url());
                intent.putExtra("name", mIndexChannelItemList.get(position).getName());
                // Started without a request for a result; the analytics event and the visit log
                // are sent only after the launch call.
                mActivity.startActivity(intent);
                BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES, "itemId", mIndexChannelItemList.get(position).getId(), "name", mIndexChannelItemList.get(position).getName(), "type", "顶部栏目2");
                logRecord(mIndexChannelItemList.get(position).getId());
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        SimpleDraweeView sdv;
        TextView tv;
    }

    /**
     * Builds a visit-log request for one channel id, with type EnumLogType.栏目访问, operate type
     * EnumColumnsOperateType.访问 and source EnumColumnsVisitFromType.首页, and passes it to
     * SaveLog.save with the activity as context. Because it is public, other code holding this
     * adapter can log a visit the same way.
     */
    public void logRecord(String id){
        SaveLogReq saveLogReq = new SaveLogReq();
        saveLogReq.setType(EnumLogType.栏目访问.getValue());
        saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getValue());
        saveLogReq.setColumns_id(id);
        saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.首页.getValue());
        SaveLog.save(mActivity, saveLogReq);
    }

}
