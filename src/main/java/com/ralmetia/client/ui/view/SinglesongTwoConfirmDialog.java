/*
 * Gives the last confirmation before a ring is set: it shows the title, validity and fee passed
 * in, then either goes back or completes the order. Cancel posts a 显示对话框 EventObject tagged for
 * each of SingleRingConfirmDialog, SingleRingConfirmNullYZM_TSDialog and SingleRingOrderUserLogin,
 * so whichever earlier dialog is still subscribed on EventBus reappears, and then this dialog
 * hides. Confirm hides and passes {mobile, verifyCode} to the listener under 设彩铃第二步. Both buttons
 * also report to Umeng with the stored type and ring item.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmDialogEventBusType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmNullYZMDialogEventBusType;
import com.ralmetia.client.domain.enums.EnumSingleRingOrderUserLoginEventBusType;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

/***
 * 单曲两次确认
 */
public class SinglesongTwoConfirmDialog extends CustomDialog implements
        View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Context mContext;
    private OnCallBackListener<Integer, String> mListener;
    private String mTitle;
    private String mMobile;
    private String mVdate;
    private String mFee;
    private String mVerifyCode;
    private RingItem mRingItem;
    private Integer mType;

    /**
     * This constructor leaves mRingItem and mType null, so the Umeng calls in onClick get nulls
     * for instances built this way.
     */
    public SinglesongTwoConfirmDialog(Context context, String title,
                                      String mobile, String vdate, String fee, String verifyCode,
                                      OnCallBackListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mMobile = mobile;
        this.mVdate = vdate;
        this.mFee = fee;
        this.mVerifyCode = verifyCode;
        this.mListener = listener;
    }

    /**
     * Same as above, but keeps the ring item and type for the Umeng calls.
     */
    public SinglesongTwoConfirmDialog(Context context, String title,
                                      String mobile, String vdate, String fee, String verifyCode, RingItem ringItem, Integer type,
                                      OnCallBackListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mMobile = mobile;
        this.mVdate = vdate;
        this.mFee = fee;
        this.mVerifyCode = verifyCode;
        this.mRingItem = ringItem;
        this.mType = type;
        this.mListener = listener;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext,
                R.layout.pop_singlesong_twocomfirm, Gravity.CENTER, true, true);
        TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
        TextView tv_vdate = (TextView) mDialog.getView(R.id.tv_vdate);
        TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);

        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);

        // The prefixes are joined to the constructor values as given, so a null value shows as the
        // text null through string concatenation.
        tv_title.setText("彩铃：" + mTitle);
        tv_vdate.setText("有效期：" + mVdate);
        tv_fee.setText("资费：" + mFee);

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
        switch (v.getId()) {
            case R.id.btn_cancel:
                // All three events go out every time; each subscriber checks the tag, so only the
                // dialog whose class name matches reacts, and one that has already unregistered
                // gets nothing.
                EventBus.getDefault()
                        .post(new EventObject<>(
                                SingleRingConfirmDialog.class
                                        .getSimpleName(),
                                EnumSingleRingConfirmDialogEventBusType.显示对话框
                                        .getValue()));
                EventBus.getDefault()
                        .post(new EventObject<>(
                                SingleRingConfirmNullYZM_TSDialog.class
                                        .getSimpleName(),
                                EnumSingleRingConfirmNullYZMDialogEventBusType.显示对话框
                                        .getValue()));
                EventBus.getDefault()
                        .post(new EventObject<>(
                                SingleRingOrderUserLogin.class.getSimpleName(),
                                EnumSingleRingOrderUserLoginEventBusType.显示对话框
                                        .getValue()));
                // Hiding comes after the posts, so the earlier dialog is asked to show before this
                // one disappears.
                hide();
                Umeng.UmengSinglesongTwoconfirmDialogCancle(mContext, mType, mRingItem);
                break;
            case R.id.btn_sure:
                // Here hide() runs before the callback, so this dialog is gone before the listener
                // starts the second step.
                hide();
                mListener.onCallBack(
                        EnumSetCrbtCallBackType.设彩铃第二步.getValue(),
                        new String[]{mMobile, mVerifyCode});
                Umeng.UmengSinglesongTwoconfirmDialogOnceSet(mContext, mType, mRingItem);
                break;
            default:
                break;
        }

    }
}
