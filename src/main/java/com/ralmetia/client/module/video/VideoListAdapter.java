/*
 * Lists video ringback items, each row holding a JZVideoPlayerStandard player and a set-ringback
 * button. Tapping the button with a logged-in user whose operator type is EnumOperatorType.移动
 * hands the item to MobileGeneralVrbtDialog and posts a "query_vrbt_status" event. Other users get
 * a not-supported toast. With no user, a login is started with this adapter as the callback, and
 * onCallBack() repeats the same check once login finishes.
 */
package com.ralmetia.client.module.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.DisplayLoginForMobile;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.module.video.entity.VideoItem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VideoListAdapter extends BaseAdapter implements OnCallBackListener<Integer, VideoItem> {

    private LayoutInflater mInflater;
    private List<VideoItem> mList;
    private int mLayoutId;
    private Activity mActivity;

    /**
     * Copied onto an item as its tag id when that item's button is tapped.
     */
    private String mTagId;

    public VideoListAdapter(Activity activity, List<VideoItem> list, int layout_id,String tagId){
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mList = list;
        this.mLayoutId = layout_id;
        this.mTagId=tagId;
    }

    @Override
    public int getCount(){
        return this.mList.size();
    }

    @Override
    public Object getItem(int position){
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    /**
     * Inflates and sets up a row only when no recycled view is given; the player's back, tiny-back
     * and fullscreen controls are hidden once per inflated row and stay hidden when the row is
     * reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder vh = null;
        if(convertView==null){

            convertView = this.mInflater.inflate(this.mLayoutId, parent, false);
            vh=new ViewHolder();
            vh.vps_video = (JZVideoPlayerStandard) convertView.findViewById(R.id.vps_video);
            vh.tv_set_vrbt = (TextView) convertView.findViewById(R.id.tv_set_vrbt);

            vh.vps_video.tinyBackImageView.setVisibility(View.GONE);
            vh.vps_video.backButton.setVisibility(View.GONE);
            vh.vps_video.fullscreenButton.setVisibility(View.GONE);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }

        // The thumbnail uses the image URL when present and otherwise loads from the tone URL
        // itself.
        final VideoItem item = this.mList.get(position);

        if(StringUtil.isNotBlank(item.getImage_url())){
            Glide.with(mActivity).load(item.getImage_url()).into(vh.vps_video.thumbImageView);
        }else{
            Glide.with(mActivity).load(item.getTone_url()).into(vh.vps_video.thumbImageView);
        }

        // 1: list screen mode
        vh.vps_video.setUp(item.getTone_url(), 1, item.getName());

        // The item is stored on the button so the click handler reads whichever item this row was
        // last bound to.
        vh.tv_set_vrbt.setTag(item);
        vh.tv_set_vrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoItem videoItem = (VideoItem) v.getTag();

                videoItem.setTag_id(mTagId);

                // The global user is read at click time, so a login made after the row was drawn
                // is seen.
                User user = GlobalApp.getInstance().getUser_2();

                if (user != null) {
                    if (user.getOperator_type() == EnumOperatorType.移动.getValue()) {
                        MobileGeneralVrbtDialog.getInstance().setInfo(mActivity,videoItem);
                        EventBus.getDefault().post(new EventObject<>(MobileGeneralVrbtDialog.class.getSimpleName(), "query_vrbt_status"));
                    } else {
                        MsgUtil.toastShort(mActivity, mActivity.getString(R.string.txt_vrbt_not_support_tip));
                    }
                } else {
                    DisplayLoginForMobile loginForMobile=new DisplayLoginForMobile(mActivity);
                    loginForMobile.displayLoginForVrbt(item,VideoListAdapter.this);
                }
            }
        });


        return convertView;
    }

    public final class ViewHolder{
        public JZVideoPlayerStandard vps_video;
        public TextView tv_set_vrbt;
    }

    /**
     * Called after a login started from a row, with items[0] as the tapped item. operatorType is
     * not used; the branch depends on the global user, and a null user also gets the not-supported
     * toast.
     */
    @Override
    public void onCallBack(Integer operatorType, VideoItem[] items) {
        final User user = GlobalApp.getInstance().getUser_2();
        if (user != null && user.getOperator_type() == EnumOperatorType.移动.getValue()) {
            MobileGeneralVrbtDialog.getInstance().setInfo(mActivity,items[0]);
            EventBus.getDefault().post(new EventObject<>(MobileGeneralVrbtDialog.class.getSimpleName(), "query_vrbt_status"));
        } else {
            MsgUtil.toastShort(mActivity, mActivity.getString(R.string.txt_vrbt_not_support_tip));
        }
    }

}
