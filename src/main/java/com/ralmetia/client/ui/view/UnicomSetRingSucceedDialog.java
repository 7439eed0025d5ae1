/*
 * Shows a centered popup confirming that a ring request for mRingItem was submitted, then records
 * that ring on the current user and asks the user screen to refresh. The constructor only stores
 * its arguments. show() builds the dialog, picks the message by mVipUser and wires the acknowledge
 * button, then publishes the updated user to preferences, to the app singleton and to the event
 * bus. hide() and the click handler both only hide the dialog, so show() must have run first.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class UnicomSetRingSucceedDialog extends CustomDialog implements View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Activity mActivity;
    private RingItem mRingItem;
    /**
     * When false, the message also announces the new monthly subscription; when true, it mentions
     * only the ring request.
     */
    private boolean mVipUser;

    public UnicomSetRingSucceedDialog(Activity activity,RingItem ringItem, boolean vipUser) {
        mActivity = activity;
        mRingItem = ringItem;
        mVipUser = vipUser;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_set_ring_succeed_tip, Gravity.CENTER,true,true);
        TextView tv_tips = (TextView)mDialog.getView(R.id.tv_tips);
        TextView tv_i_know = (TextView)mDialog.getView(R.id.tv_i_know);

        if(!mVipUser){
            tv_tips.setText("恭喜亲，已成功开通炫铃包月啦，同时已提交彩铃《"+mRingItem.getName()+"》的设置申请，12小时内生效，请耐心等待哦...");
        }else{
            tv_tips.setText("恭喜亲，已提交彩铃《"+mRingItem.getName()+"》的设置申请，12小时内生效，请耐心等待哦...");
        }

        tv_i_know.setOnClickListener(this);

        mDialog.show();

        // The updated user is saved to preferences before it replaces the in-memory copy, and the
        // event names FragUser's simple name as its target.
        if(mRingItem!=null){
            User user = GlobalApp.getInstance().getUser_2();
            user.initRingInfo(mRingItem);
            SharePreferenceUtil.getInstance(mActivity).setUser(user);
            GlobalApp.getInstance().setUser(user);
            EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(),new RefreshEventData()));
        }
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        mDialog.hide();
    }
}
