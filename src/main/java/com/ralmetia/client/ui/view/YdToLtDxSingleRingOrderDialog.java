/*
 * Shows a summary of a single ring order with its name, validity and fee, and forwards
 * confirmation to the next step. On confirm, the dialog hides and then branches on the user's
 * flag. If the user needs a second confirmation, it opens SinglesongTwoConfirmDialog with the same
 * ring details, code and listener. Otherwise it calls the listener directly with the mobile and
 * verification code as the second step. Cancel only hides the dialog.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;

public class YdToLtDxSingleRingOrderDialog extends CustomDialog implements View.OnClickListener {
    private String TAG = YdToLtDxSingleRingOrderDialog.class.getSimpleName();
    private CustomAlertDialog mDialog;
    private Context mContext;
    private RingItem mRingItem;
    private User mUser;
    /**
     * Carried unchanged into either the second confirmation dialog or the callback; this dialog
     * never checks it.
     */
    private String mVerifyCode;
    private OnCallBackListener<Integer,String> mListener;


    public YdToLtDxSingleRingOrderDialog(Context context,RingItem ringItem,User user,String verifyCode,
                                         OnCallBackListener listener) {
        mContext = context;
        mRingItem = ringItem;
        mUser = user;
        mVerifyCode = verifyCode;
        mListener = listener;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext, R.layout.pop_singlering_order,
                Gravity.CENTER,false,false);
        Button btn_cancel = (Button)mDialog.getView(R.id.btn_cancel);
        Button btn_sure = (Button)mDialog.getView(R.id.btn_sure);
        TextView tv_title = (TextView)mDialog.getView(R.id.tv_title);
        TextView tv_vdate = (TextView)mDialog.getView(R.id.tv_vdate);
        TextView tv_fee = (TextView)mDialog.getView(R.id.tv_fee);

        // The padded labels are fixed text. The validity and fee come from the ring's
        // mobile-specific fields, the same ones handed on to the confirm dialog.
        tv_title.setText("彩      铃："+ mRingItem.getName());
        tv_vdate.setText("有 效 期："+mRingItem.getMobile_vdate());
        tv_fee.setText("资      费："+mRingItem.getMobile_fee());

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                hide();
                break;
            case R.id.btn_sure:
                hide();
                // hide() runs before the branch, so this dialog is gone before the confirm dialog
                // opens or the listener continues the flow.
                if(mUser.isShow_confirm()){
                    LogUtil.info(TAG, "Channel_sub_type:" + mUser.getChannel_sub_type());
                    SinglesongTwoConfirmDialog singlesongTwoConfirmDialog = new SinglesongTwoConfirmDialog(mContext,mRingItem.getName(),mUser.getMobile(),
                            mRingItem.getMobile_vdate(),mRingItem.getMobile_fee(),mVerifyCode,mListener);
                    singlesongTwoConfirmDialog.show();
                }else{
                    // The array holds the mobile in its first slot and the code in its second, the
                    // same shape as the first step, where the code slot was null.
                    mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第二步.getValue(), new String[]{mUser.getMobile(),mVerifyCode});
                }
                break;
            default:break;
        }
    }
}
