/*
 * Renders the home index as sections, one per IndexItem, each with an image, a title, a grid and a
 * list. Channel items whose show type is 1 go to the grid through IndexSub1Adapter. The rings of
 * all other channel items are merged into the list through IndexRingHomeAdapter. A refresh button
 * writes the section index into the shared pos field and advances that section's page counter.
 * onLoadRandomRingList then reads pos, fetches the next page of rings for the section's last
 * channel item, replaces that item's rings, redraws, and posts a player_stop event.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomGridView;
import com.ralmetia.base.core.ui.view.CustomListView;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.model.resp.QueryIndexRingListResp;
import com.ralmetia.client.domain.entity.IndexChannelItem;
import com.ralmetia.client.domain.entity.IndexItem;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.ui.fragment.FragHome;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends BaseAdapter {

    /**
     * Reassigned on every bind; the click listeners never read it, so it only refers to the row
     * being bound at that moment.
     */
    private ViewHolder holder = null;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<IndexItem> mIndexItemList;
    /**
     * Section index of the latest refresh click. onLoadRandomRingList copies it when it starts, so
     * it must be set before that call.
     */
    private int pos;
    public final class ViewHolder {
        public SimpleDraweeView sdv_image;
        public TextView tv_title;
        public CustomGridView cgv_recommend_ring;
        public CustomListView clv_recommend_ring;

        public ImageView iv_refresh;
        public TextView iv_tv_refresh;
        public ImageView iv_refresh2;
        public TextView iv_tv_refresh2;

        public RelativeLayout rl_refresh2;

    }

    public IndexAdapter(Activity mActivity, List<IndexItem> list) {

        this.mActivity = mActivity;
        this.mIndexItemList = list;
        // The inflater is made once here and reused by every getView call.
        this.mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return mIndexItemList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item or stable id is exposed; getItem is always null and getItemId is always 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // Passing the parent with attach false keeps the root layout params without adding the
            // view to the list.
            convertView = mInflater.inflate(R.layout.item_index_list, viewGroup, false);
            holder = new ViewHolder();
            holder.cgv_recommend_ring = (CustomGridView) convertView.findViewById(R.id.cgv_recommend_ring);

            holder.clv_recommend_ring = (CustomListView) convertView.findViewById(R.id.clv_recommend_ring);

            holder.sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_refresh = (ImageView) convertView.findViewById(R.id.iv_refresh);
            holder.iv_tv_refresh = (TextView) convertView.findViewById(R.id.iv_tv_refresh);
            holder.iv_refresh2 = (ImageView) convertView.findViewById(R.id.iv_refresh2);
            holder.iv_tv_refresh2 = (TextView) convertView.findViewById(R.id.iv_tv_refresh2);
            holder.rl_refresh2 = (RelativeLayout) convertView.findViewById(R.id.rl_refresh2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tag carries the row position into the listener, which reads it back into pos on
        // click.
        holder.iv_refresh.setTag(position);
        holder.iv_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rotation keeps running until onLoadRandomRingList clears it on completion or
                // error.
                Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_forever);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                v.startAnimation(operatingAnim);
                pos = (int) v.getTag();

                // Load the next page of the last channel item in this section
                onLoadRandomRingList(mIndexItemList.get(pos).getItems().get(mIndexItemList.get(pos).getItems().size() - 1).getId(), (mIndexItemList.get(pos).getCurrentPager() + 1), v);
                // The counter advances as soon as the request starts, whatever its outcome. For
                // example, a counter at 1 requests page 2 and then becomes 2. The line above needs
                // the section to have at least one channel item.
                mIndexItemList.get(pos).setCurrentPager(mIndexItemList.get(pos).getCurrentPager() + 1);

            }
        });
        // This button sits inside rl_refresh2, which is shown only for later sections that have
        // rings. Its click does the same work as the top button's.
        holder.iv_refresh2.setTag(position);
        holder.iv_refresh2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation operatingAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_forever);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                v.startAnimation(operatingAnim);
                pos = (int) v.getTag();

                onLoadRandomRingList(mIndexItemList.get(pos).getItems().get(mIndexItemList.get(pos).getItems().size() - 1).getId(), (mIndexItemList.get(pos).getCurrentPager() + 1), v);
                mIndexItemList.get(pos).setCurrentPager(mIndexItemList.get(pos).getCurrentPager() + 1);

            }
        });

        FrescoUtil.loadImage(holder.sdv_image, mIndexItemList.get(position).getSimg_url());

        holder.tv_title.setText(mIndexItemList.get(position).getName());

        // Both branches set visibility explicitly because a recycled row keeps the state of the
        // row it last showed. INVISIBLE keeps the top button's space in later sections.
        if (position > 0) {
            holder.iv_refresh.setVisibility(View.INVISIBLE);
            holder.iv_tv_refresh.setVisibility(View.INVISIBLE);
        } else {
            holder.rl_refresh2.setVisibility(View.GONE);
            holder.iv_refresh.setVisibility(View.VISIBLE);
            holder.iv_tv_refresh.setVisibility(View.VISIBLE);
        }
        // Splits the section's channel items. For example, [A with show type 1, B with show type 2
        // holding 3 rings] gives the grid A and the list B's 3 rings.
        List<IndexChannelItem> mIndexChannelItemList = new ArrayList<IndexChannelItem>();
        List<RingItem> mRingItemList = new ArrayList<RingItem>();
        for (IndexChannelItem i : mIndexItemList.get(position).getItems()) {
            if (i.getShow_type().equals(1)) {
                mIndexChannelItemList.add(i);
            } else {
                mRingItemList.addAll(i.getItems());
            }
        }
        // A section after the first shows its second refresh bar only when it has rings; the first
        // section never shows that bar.
        if (mRingItemList.size() != 0) {

            if (position == 0) {
                holder.rl_refresh2.setVisibility(View.GONE);
            } else {
                holder.rl_refresh2.setVisibility(View.VISIBLE);

            }
        } else {
            holder.rl_refresh2.setVisibility(View.GONE);
        }

        // New child adapters are built on every bind, so notifyDataSetChanged is enough to show
        // replaced rings.
        IndexSub1Adapter mIndexSub1Adapter = new IndexSub1Adapter(mActivity, mIndexChannelItemList, mIndexItemList.get(position).getName());
        holder.cgv_recommend_ring.setAdapter(mIndexSub1Adapter);

        IndexRingHomeAdapter mRingHomeAdapter = new IndexRingHomeAdapter(mActivity, mRingItemList, R.layout.item_ring_home, FragHome.mTag, EnumHeadType.热门推荐.getValue(), "Index");

        holder.clv_recommend_ring.setAdapter(mRingHomeAdapter);

        return convertView;
    }

    public void onLoadRandomRingList(final String id, final int pageNum, final View v) {
        // Captures pos now, so a later click on another section cannot redirect where this result
        // is written.
        final int section = pos;
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryIndexRingListResp resp = null;

            @Override
            public void work() throws Exception {
                // Pauses one second before querying the page for the given channel item id.
                ThreadUtil.sleep(1000L);
                resp = BizInterfaceFactory.getBizInterface(mActivity).query_index_ring_list(id, pageNum);
            }


            @Override
            public void onTaskComplete() {
                if (resp.isFlag()) {
                    // Replaces the rings of the section's last channel item, the same item whose
                    // id was queried, with the returned page.
                    mIndexItemList.get(section).getItems().get(mIndexItemList.get(section).getItems().size() - 1).getItems().clear();
                    mIndexItemList.get(section).getItems().get(mIndexItemList.get(section).getItems().size() - 1).getItems().addAll(resp.getList());

                    // Rebinds the rows, which rebuilds the ring list from the updated items.
                    notifyDataSetChanged();

                    PlayerEventData eventData = new PlayerEventData();
                    EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
                }

                // Runs whether or not the response flag is set, so the spinner always stops.
                v.clearAnimation();
            }

            @Override
            public void onError(Exception ex) {
                // Only the spinner stops on error; the page counter incremented at click time is
                // left as it is.
                v.clearAnimation();
            }
        });
    }
}
