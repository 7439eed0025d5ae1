/*
 * Shows a second confirmation for setting a ring, filled with the given title, postage and tip
 * plus a greeting built from the real mobile number. Confirm reports 设彩铃第二步 to the listener with
 * {realMobileNum, verifyCode} and then hides; cancel only hides. show() creates mDialog, so it
 * must come before hide() or any click.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;

public class SingleToDiyRingTwoConfirmDialog extends CustomDialog implements
        View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Context mContext;
    private OnCallBackListener<Integer, String> mListener;
    private String mTitle;
    private String mMobile;
    private String mPostage;
    private String mTip;
    private String mRealMobileNum;// 真实的手机号码
    private String mVerifyCode;

    /**
     * Takes a raw OnCallBackListener and stores it in the typed field through an unchecked
     * conversion.
     */
    public SingleToDiyRingTwoConfirmDialog(Context context, String title,
                                           String mobile, String postage, String tip, String realMobileNum,
                                           String verifyCode,
                                           OnCallBackListener listener) {
        this.mContext = context;
        this.mTitle = title;
        this.mMobile = mobile;
        this.mPostage = postage;
        this.mTip = tip;
        this.mRealMobileNum = realMobileNum;
        this.mVerifyCode = verifyCode;
        this.mListener = listener;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext,
                R.layout.pop_ringtwoconfirm, Gravity.CENTER, true, true);
        TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
        TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
        TextView tv_postage = (TextView) mDialog.getView(R.id.tv_postage);
        TextView tv_tip = (TextView) mDialog.getView(R.id.tv_tip);
        TextView tv_cancel = (TextView) mDialog.getView(R.id.tv_cancel);
        TextView tv_sure = (TextView) mDialog.getView(R.id.tv_sure);

        tv_title.setText(mTitle);
        // The greeting formats realMobileNum, not the mobile argument.
        tv_mobile.setText("尊敬的" + StringUtil.formatMobile(mRealMobileNum)
                + "用户，您好");
        tv_postage.setText(mPostage);
        tv_tip.setText(mTip);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                hide();

                break;
            case R.id.tv_sure:
                // The callback fires before hide(), so the listener runs while this dialog is
                // still showing; SinglesongTwoConfirmDialog does the reverse.
                mListener.onCallBack(
                        EnumSetCrbtCallBackType.设彩铃第二步.getValue(),
                        new String[]{mRealMobileNum, mVerifyCode});
                hide();
                break;
            default:
                break;
        }

    }
}
