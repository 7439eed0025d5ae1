/*
 * Second confirmation step for a ring order: it shows a title, a greeting built from the mobile, a
 * fee text and a tip, and answers through the caller's OnCallBackListener. Sure sends 设彩铃第二步 with
 * the mobile and code, and cancel sends 显示对话框 with an empty array. Both then hide this dialog and
 * make two Umeng calls.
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
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;

public class RingTwoConfirmDialog extends CustomDialog implements View.OnClickListener {

    private Context mContext;
    private CustomAlertDialog mDialog;
    private OnCallBackListener<Integer, String> mListener;
    private String mTitle;
    private String mMobile;
    private String mVerify_code;
    private String mPostage;
    private String mTip;
    /**
     * Type and id only feed the Umeng calls; the shorter constructor sets both to null.
     */
    private Integer mType = null;
    private String mId;

    public RingTwoConfirmDialog(Context context, String title, String mobile, String verify_code, String postage, String tip, Integer type, String id, OnCallBackListener mListener) {
        this.mContext = context;
        this.mTitle = title;
        this.mMobile = mobile;
        this.mVerify_code = verify_code;
        this.mPostage = postage;
        this.mTip = tip;
        this.mType = type;
        this.mId = id;
        this.mListener = mListener;
    }

    /**
     * For callers without a type or id; it delegates with null for both.
     */
    public RingTwoConfirmDialog(Context context, String title, String mobile, String verify_code, String postage, String tip, OnCallBackListener mListener) {
        this(context, title, mobile, verify_code, postage, tip, null, null, mListener);
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext, R.layout.pop_ringtwoconfirm, Gravity.CENTER, true, true);
        TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
        TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
        TextView tv_postage = (TextView) mDialog.getView(R.id.tv_postage);
        TextView tv_tip = (TextView) mDialog.getView(R.id.tv_tip);
        TextView tv_cancel = (TextView) mDialog.getView(R.id.tv_cancel);
        TextView tv_sure = (TextView) mDialog.getView(R.id.tv_sure);

        tv_title.setText(mTitle);
        // The mobile appears here as given; only the sure callback passes it through
        // StringUtil.clearAllBlank.
        tv_mobile.setText("尊敬" + mMobile + "用户，您好");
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
            case R.id.tv_cancel: {
                // An empty array rather than null, so a listener reading its length sees zero.
                mListener.onCallBack(EnumSetCrbtCallBackType.显示对话框.getValue(), new String[]{});
                hide();
                Umeng.UmengRingTwoConfirmDialogCancle(mContext, mType, mTitle);
                Umeng.UmengMonthlyOrderThreeRingTwoConfirmDialogCancle(mContext, mType, mId);
                break;
            }
            case R.id.tv_sure: {
                // The mobile goes through StringUtil.clearAllBlank, and the verification code is
                // passed on unchanged.
                mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第二步.getValue(), new String[]{StringUtil.clearAllBlank(mMobile), mVerify_code});
                hide();
                Umeng.UmengRingTwoConfirmDialogOnceSet(mContext, mType, mTitle);
                Umeng.UmengMonthlyOrderThreeRingTwoConfirmDialogSure(mContext, mType, mId);
                break;
            }
            default:
                break;
        }
    }

}
