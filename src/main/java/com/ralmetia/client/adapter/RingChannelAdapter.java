/*
 * Shows ring channels as image-and-name tiles. A tap opens ChannelContentActivity with the
 * channel's name, id and share data, the channel type given at construction, and the type fixed to
 * 频道.
 */
package com.ralmetia.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;

import java.util.List;

public class RingChannelAdapter extends MyBaseAdapter<RingChannel> {

    /**
     * Copied into every intent as channel_type. Being a boxed Integer, a null from the caller is
     * passed on as is.
     */
    private Integer channel_type;

    public RingChannelAdapter(Context context, List<RingChannel> mList, int itemLayoutId, Integer channel_type) {
        super(context, mList, itemLayoutId);
        this.channel_type = channel_type;
    }

    @Override
    public void convert(ViewHolder holder, final RingChannel item) {

        SimpleDraweeView sdv_image = holder.getView(R.id.sdv_image);
        FrescoUtil.loadImage(sdv_image, item.getSimg_url());

        holder.setText(R.id.tv_text, item.getName());

        // The listener is set on every bind, so a recycled row opens the channel of the item it
        // now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChannelContentActivity.class);
                intent.putExtra("header_name", item.getName());
                intent.putExtra("item_id", item.getId());
                intent.putExtra("channel_type", channel_type);
                intent.putExtra("share_url", item.getShare_url());
                intent.putExtra("share_image_url", item.getSimg_url());
                intent.putExtra("share_description", item.getDescription());
                intent.putExtra("type", EnumHeadType.频道.getValue());
                // Started without a result, so nothing comes back to the caller, unlike the
                // recommend adapter.
                mContext.startActivity(intent);
            }
        });
    }
}
