/*
 * Shows recommended ring channels as image-and-name tiles. Tapping a tile logs an analytics event
 * and opens ChannelContentActivity for a result. The intent carries the channel's name, id and
 * share data, the recommend channel type, and the type given at construction.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.enums.EnumChannelType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.util.BizUtil;

import java.util.List;

public class RecommendChannelAdapter extends MyBaseAdapter<RingChannel> {

    private Activity mActivity;
    /**
     * Nullable. It stays null unless the caller passes a type, and it goes into the intent as the
     * type extra unchanged.
     */
    private Integer  mType = null;

    public RecommendChannelAdapter(Activity context, List<RingChannel> mList, int itemLayoutId, Integer type) {
        super(context, mList, itemLayoutId);
        this.mActivity = context;
        this.mType = type;
    }

    @Override
    public void convert(ViewHolder holder, final RingChannel item) {

        SimpleDraweeView sdv_image = holder.getView(R.id.sdv_image);
        // The thumbnail is loaded from the same URL that is later sent as share_image_url.
        FrescoUtil.loadImage(sdv_image, item.getSimg_url());

        holder.setText(R.id.tv_text, item.getName());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BizUtil.umeng_mine(mContext, AppConstant.EVENTID_RINGHOME, "name", "精选频道");
                Intent intent = new Intent(mContext, ChannelContentActivity.class);
                intent.putExtra("header_name", item.getName());
                intent.putExtra("item_id", item.getId());
                // Channel type is always the 推荐 value here, unlike RingChannelAdapter, which takes
                // it from its caller.
                intent.putExtra("channel_type", EnumChannelType.推荐.getValue());
                intent.putExtra("share_url", item.getShare_url());
                intent.putExtra("share_image_url", item.getSimg_url());
                intent.putExtra("share_description", item.getDescription());
                intent.putExtra("type", mType);
                // Uses the activity rather than mContext because a result with request code 9
                // comes back to the hosting activity's onActivityResult.
                mActivity.startActivityForResult(intent, 9);
            }
        });
    }
}
