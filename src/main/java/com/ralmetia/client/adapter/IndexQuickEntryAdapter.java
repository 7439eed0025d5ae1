/*
 * Builds a grid of home-screen shortcut tiles. Each tile shows an image loaded through Fresco and
 * the name of the IndexChannelItem at its position, and a tap on the image opens a screen chosen
 * by the tile's index. getView reuses cells through a ViewHolder kept in each cell's tag. The list
 * passed to the constructor is read directly on every bind and click, so its order decides which
 * tile gets which behaviour. Positions 0 and 1 open the ring-recommend screen with a ringtone
 * type, positions 2 and 3 log analytics and open a channel page, and every later position opens a
 * channel page without waiting for a result.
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
import com.ralmetia.client.domain.entity.IndexChannelItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.IndexRingRecommendActivity;
import com.ralmetia.client.util.BizUtil;

import java.util.List;

public class IndexQuickEntryAdapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Stored by reference, so changes the caller makes to this list appear once
     * notifyDataSetChanged triggers a rebind.
     */
    private List<IndexChannelItem> mIndexChannelItemList;

    public IndexQuickEntryAdapter(Activity act, List<IndexChannelItem> indexChannelItemList) {
        mActivity = act;
        mIndexChannelItemList = indexChannelItemList;
        mInflater = LayoutInflater.from(act);
    }

    @Override
    public int getCount() {
        return mIndexChannelItemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Row data is not exposed here: getItem gives null and getItemId gives 0 for every row,
        // and clicks are wired on the image view in getView instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new cell needs inflating and view lookups; a recycled cell already carries its
        // ViewHolder as its tag.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mActivity);
            convertView = mInflater.inflate(R.layout.gridview_item_fragindex_quick_entry, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.sdv = (SimpleDraweeView) convertView.findViewById(R.id.sdv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image, text, tag and listener are set on every bind because a recycled cell still holds
        // the content of the position it showed before.
        FrescoUtil.loadImage(holder.sdv, mIndexChannelItemList.get(position).getSimg_url());
        holder.tv.setText(mIndexChannelItemList.get(position).getName());
        // The click handler reads the position back from this tag to pick a branch, so the branch
        // follows the latest bind of this view.
        holder.sdv.setTag(position);
        holder.sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // For example, the third tile stored 2 at bind time and takes the pos == 2 branch.
                int pos = (Integer) holder.sdv.getTag();
                if (pos == 0) {
                    BizUtil.statistics(mActivity, null, "visit_home_crbt");
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "彩铃");
                    intent = new Intent(mActivity , IndexRingRecommendActivity.class);
                    intent.putExtra("type", EnumRingtoneType.彩铃.getValue());
                    intent.putExtra("name", "快捷入口");
                    // Launched for a result with request code 9, so the hosting activity's
                    // onActivityResult is called when that screen finishes.
                    mActivity.startActivityForResult(intent, 9);
                } else if (pos == 1){
                    BizUtil.statistics(mActivity, null, "visit_home_calling");
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "来电");
                    intent = new Intent(mActivity , IndexRingRecommendActivity.class);
                    intent.putExtra("type", EnumRingtoneType.来电.getValue());
                    intent.putExtra("name", "快捷入口");
                    mActivity.startActivityForResult(intent, 9);
                }else if(pos == 2){
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "闹钟");
                    BizUtil.umeng_quick_entry(mActivity, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "闹铃声榜","sub_type", "9999","type", "9999");

                    // Unlike positions 0 and 1, this branch takes the item id, header name and
                    // share image from the tapped list entry, while the type stays fixed to the
                    // quick-entry header type.
                    intent = new Intent(mActivity , ChannelContentActivity.class);
                    intent.putExtra("item_id", mIndexChannelItemList.get(position).getId());
                    intent.putExtra("header_name", mIndexChannelItemList.get(position).getName());
                    intent.putExtra("type", EnumHeadType.快捷入口.getValue());
                    intent.putExtra("name", "快捷入口");
                    intent.putExtra("channel_type", 1);
                    intent.putExtra("share_image_url", mIndexChannelItemList.get(position).getSimg_url());
                    mActivity.startActivityForResult(intent, 9);
                }else if(pos == 3){
                    BizUtil.statistics(mActivity, null, "visit_home_sms");
                    BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_RINGHOME, "name", "短信");
                    BizUtil.umeng_quick_entry(mActivity, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "短信榜","sub_type", "9999","type", "9999");

                    intent = new Intent(mActivity , ChannelContentActivity.class);
                    intent.putExtra("item_id", mIndexChannelItemList.get(position).getId());
                    intent.putExtra("header_name", mIndexChannelItemList.get(position).getName());
                    intent.putExtra("type", EnumHeadType.快捷入口.getValue());
                    intent.putExtra("channel_type", 1);
                    intent.putExtra("share_image_url", mIndexChannelItemList.get(position).getSimg_url());
                    mActivity.startActivityForResult(intent, 9);
                }else {
                    intent = new Intent(mActivity , ChannelContentActivity.class);
                    intent.putExtra("header_name", mIndexChannelItemList.get(position).getName());
                    intent.putExtra("item_id", mIndexChannelItemList.get(position).getId());
                    intent.putExtra("channel_type", 1);
                    intent.putExtra("share_image_url", mIndexChannelItemList.get(position).getSimg_url());
                    intent.putExtra("type", EnumHeadType.快捷入口.getValue());
                    intent.putExtra("name", "快捷入口");
                    mActivity.startActivity(intent);
                    BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_CLASSES, "itemId", mIndexChannelItemList.get(position).getId(), "name", mIndexChannelItemList.get(position).getName(), "type", "顶部栏目2");
                }
            }
        });
        return convertView;
    }

    /**
     * Holds a cell's image and text views so rebinding skips findViewById. It is stored as the
     * cell's tag.
     */
    public final class ViewHolder {
        SimpleDraweeView sdv;
        TextView tv;
    }
}
