/*
 * Asks the user for a mobile number before a ring is set, then passes the cleaned number to the
 * caller's callback as the first step of that flow. The constructor captures the ring, two integer
 * tags and the listener, and loads the current user and the business interface. showDialog() must
 * then be called to build the view and attach listeners. The confirm button checks the number and
 * the network before hiding the dialog and calling back, and the IME Go action replays that
 * button. Cancel, confirm and taps on the field each send three analytics events tagged with the
 * same ring data.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

public class VerifyMobileDialog implements TextView.OnEditorActionListener {
    private CustomAlertDialog mDialog = null;
    private Context mContext;
    private OnCallBackListener<Integer, String> mListener;
    private User mUser;
    private IBizInterface mBizInterface;
    /**
     * Kept as a field, unlike the other buttons, so that onEditorAction can trigger its click.
     */
    private Button btn_sure;
    private RingItem mRingItem;
    /**
     * mType and mDiyOrSingleRing are read here only as arguments to every analytics call.
     */
    private Integer mType;
    private Integer mDiyOrSingleRing;


    public VerifyMobileDialog(Context context,RingItem ringItem,Integer type,Integer diyOrSingleRing,
                              OnCallBackListener listener) {
        mContext = context;
        mRingItem = ringItem;
        mType = type;
        mDiyOrSingleRing = diyOrSingleRing;
        mListener = listener;
        init();
    }

    private void init() {
        mUser = GlobalApp.getInstance().getUser_2();
        mBizInterface = BizInterfaceFactory.getBizInterface(mContext);

    }


    public void showDialog() {
        mDialog = new CustomAlertDialog(mContext, R.layout.pop_verify_moblie, 1);

        final EditText et_mobile = (EditText) mDialog.getView(R.id.et_mobile);
        final LinearLayout ll_clear_mobile  = (LinearLayout) mDialog.getView(R.id.ll_clear_mobile);
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        btn_sure = (Button) mDialog.getView(R.id.btn_sure);

        //自动填充mobile
        et_mobile.setText(StringUtil.formatMobile(SharePreferenceUtil.getInstance(mContext).getMobile()));
        // The cursor is moved to the end of the prefilled text before the auto-split formatter is
        // attached.
        ViewUtil.editTextFocusIndex(et_mobile,et_mobile.getText().length());
        StringUtil.mobileNumAutoSplit(et_mobile,ll_clear_mobile);
        if(et_mobile.getText().toString().equals("")){
            ll_clear_mobile.setVisibility(View.GONE);
        }else{
            ll_clear_mobile.setVisibility(View.VISIBLE);
        }
        // When a current user exists, its mobile replaces the number just filled from preferences.
        if (mUser != null) {
            et_mobile.setText(mUser.getMobile());
        }
        ViewUtil.showInputMethod(et_mobile);
        et_mobile.setOnEditorActionListener(this);

        //输入框输入时，显示或隐藏清除按钮
        et_mobile.addTextChangedListener(new EditTextWatcher(new OnEditTextChangedListener() {
            @Override
            public void afterTextChanged(String value) {
                // Each text change shows or hides the clear control based on the new value,
                // keeping it in step after the initial check above.
                ViewUtil.toggleView(value, ll_clear_mobile);
            }
        }));

        //点击取消输入框按钮
        ll_clear_mobile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing also refocuses the field so typing can resume at once.
                et_mobile.setText(null);
                ViewUtil.requestFocus(et_mobile);
            }
        });

        //点击取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewUtil.hideInputMethod(et_mobile);
                mDialog.hide();
                Umeng.UmengVerifyMobileDialogCancle(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMonthlyOrderThreeVerifyMobileDialogCancle(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMobileMonthlyVerifyMobileDialogCancle(mContext,mType,mDiyOrSingleRing,mRingItem);
            }
        });

        //点击确定按钮
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Blanks are stripped by StringUtil.clearAllBlank before validation, so a
                // split-formatted entry is checked and sent without its spaces.
                String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
                boolean flag = BizUtil.checkMobile(mContext, mobile, et_mobile);
                if (flag) {
                    // 校验网络是否正常
                    boolean netFlag = NetUtil.isNetworkConnected(mContext);
                    if (netFlag) {
                        mDialog.hide();
                        // The second array slot is null because this first step carries no
                        // verification code yet. The dialog hides only when both the number check
                        // and the network check pass.
                        mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第一步.getValue(), new String[]{mobile,null});
                    } else {
                        MsgUtil.toastShort(mContext, R.string.net_error);
                    }
                }
                // The three analytics events fire on every tap, even when validation or the
                // network check fails.
                Umeng.UmengVerifyMobileDialogSure(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMonthlyOrderThreeVerifyMobileDialogSure(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMobileMonthlyVerifyMobileDialogSure(mContext,mType,mDiyOrSingleRing,mRingItem);

            }
        });

        et_mobile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_mobile.setCursorVisible(true);
                Umeng.UmengVerifyMobileDialogEditCode(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMonthlyOrderThreeVerifyMobileDialogInputMobileNum(mContext,mType,mDiyOrSingleRing,mRingItem);
                Umeng.UmengMobileMonthlyVerifyMobileDialogInputMobileNum(mContext,mType,mDiyOrSingleRing,mRingItem);


            }
        });

    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action is handled; returning false still lets the editor apply its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            btn_sure.performClick();
        }
        return false;
    }


}
