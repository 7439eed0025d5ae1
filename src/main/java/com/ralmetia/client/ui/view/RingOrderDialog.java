/*
 * Drives the one-step ring order prompt: show() builds the dialog from pop_crbt_ringorder, fills
 * its texts from the pipe-separated fee_info, and either hides the code rows or requests an SMS
 * code at once. Button taps and the back key go through onClick and onKey, which report to the
 * caller's OnCallBackListener as an EnumSetCrbtCallBackType value plus a string array. Confirming
 * does not close the dialog; it stays open until an EventBus event tagged with this class's simple
 * name carries RefreshEventData, so show() registers with EventBus and hide() unregisters.
 * Cancelling logs the cancel and may open a follow-up red bag or lottery dialog, depending on the
 * stored user.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class RingOrderDialog extends CustomDialog implements View.OnClickListener, android.content.DialogInterface.OnKeyListener {

    private CustomAlertDialog mDialog;
    private OnCallBackListener mListener;
    private Activity mActivity;
    /**
     * Passed unchanged to the Umeng calls and to RingTwoConfirmDialog; it may be null.
     */
    private Integer mType = null;
    private Integer mOperator_type;
    private String resource_id;

    private int resource_type;
    private String mobile;
    private EditText et_verify_code;
    private Button btn_get_verify_code;
    private LinearLayout ll_clear_verify_code;
    /**
     * Overwritten from the input box on each confirm tap before it is sent on.
     */
    private String verify_code;
    /**
     * When false, the mobile and code rows are hidden and confirm goes ahead even if the code
     * check fails.
     */
    private boolean show_verify_code;

    /**
     * When true, confirm opens RingTwoConfirmDialog instead of calling the listener directly.
     */
    private boolean show_confirm;
    /**
     * Pipe-separated texts for RingTwoConfirmDialog; at least three fields are needed for it to
     * open.
     */
    private String confirm_msg;
    /**
     * Pipe-separated dialog texts; show() reads fields 0, 4, 5 and 6, so it needs at least seven
     * fields.
     */
    private String fee_info;

    private String mRingTitle = "";

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit that leaves exactly four characters, so deleting from five back
            // to four fires it again.
            if (s.length() == 4) {
                Umeng.UmengRingOrderDialogInputFourCode(mActivity, mType, mRingTitle);
                Umeng.UmengMonthlyOrderThreeRingOrderDialogInputCode(mActivity, mOperator_type, mType, resource_id);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Local copy only; the verify_code field is not touched here.
            String verify_code = s.toString();
            // Blank input hides the clear control and the soft keyboard, and any other input shows
            // the control. INVISIBLE keeps its space, so the row does not shift.
            if (StringUtil.isBlank(verify_code)) {
                ll_clear_verify_code.setVisibility(View.INVISIBLE);
                ViewUtil.hideInputMethod(ll_clear_verify_code);
            } else {
                ll_clear_verify_code.setVisibility(View.VISIBLE);
            }
        }
    };

    protected LoadingProgressDialog mLoadingProgressDialog;

    public RingOrderDialog(Activity activity, String mobile, String verify_code, int resource_type, String resource_id,
                           String show_msg, boolean show_verify_code, boolean show_confirm, String confirm_msg, String fee_info,
                           Integer mType, String title, Integer operator_type, String author, OnCallBackListener<Integer, String> listener) {
        this.mActivity = activity;
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
        this.show_verify_code = show_verify_code;
        this.show_confirm = show_confirm;
        this.confirm_msg = confirm_msg;
        this.fee_info = fee_info;
        this.mListener = listener;

        this.mType = mType;
        this.mRingTitle = title;

        this.mOperator_type = operator_type;

    }

    @Override
    public void show() {
        // Records this class's simple name in the shared static AppConstant.VIMAGE_WHO_OPEN before
        // the dialog appears.
        AppConstant.VIMAGE_WHO_OPEN = RingOrderDialog.class.getSimpleName();
        // Registration lets onEventMainThread close the dialog; hide() undoes it and shows()
        // redoes it.
        EventBus.getDefault().register(this);
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_crbt_ringorder, Gravity.CENTER, true, true);
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
        LinearLayout ll_mobile = (LinearLayout) mDialog.getView(R.id.ll_mobile);
        et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);

        // Added once per show(); it drives the clear control's visibility and the four-character
        // Umeng calls.
        et_verify_code.addTextChangedListener(mTextWatcher);

        ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
        btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
        LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);
        TextView tv_2 = (TextView) mDialog.getView(R.id.tv_2);
        TextView tv_9 = (TextView) mDialog.getView(R.id.tv_9);
        TextView tv_10 = (TextView) mDialog.getView(R.id.tv_10);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
        View v_no_code_btn_sure_top = mDialog.getView(R.id.v_no_code_btn_sure_top);

        btn_cancel.setOnClickListener(this);
        ll_clear_verify_code.setOnClickListener(this);
        et_verify_code.setOnClickListener(this);
        btn_get_verify_code.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        mDialog.setOnKeyListener(this);
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);

        // split takes a regex, so "[|]" matches a literal pipe. With mobile "123", "Dear
        // %s|x|y|z|OK|A|B" gives tv_2 "Dear 123", button "OK", tv_9 "A" and tv_10 "B"; fields 1 to
        // 3 are not read. Fewer than seven fields throws ArrayIndexOutOfBoundsException.
        String[] strings = fee_info.split("[|]");
        tv_2.setText(strings[0].replace("%s", mobile));
        btn_sure.setText(strings[4]);
        tv_9.setText(strings[5]);
        tv_10.setText(strings[6]);

        if (show_verify_code) {
            // Runs the btn_get_verify_code branch of onClick right away, so the SMS request goes
            // out as soon as the dialog opens.
            btn_get_verify_code.performClick();
        } else {
            // Without a code step, the spacer above the confirm button is shown and the mobile and
            // code rows are removed from layout.
            v_no_code_btn_sure_top.setVisibility(View.VISIBLE);
            ll_mobile.setVisibility(View.GONE);
            ll_verify_code.setVisibility(View.GONE);
        }
        // Only the shown text goes through StringUtil.formatMobile; the callbacks receive the raw
        // mobile.
        tv_mobile.setText("手机号码：" + StringUtil.formatMobile(mobile));
        mDialog.show();
    }

    @Override
    public void hide() {
        // After this call a hidden dialog no longer reacts to refresh events until shows()
        // registers it again.
        EventBus.getDefault().unregister(this);
        mDialog.hide();
    }

    /**
     * Shows the existing dialog again without rebuilding views, registering with EventBus again
     * if hide() removed it. show() must have run first.
     */
    public void shows() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                // Hides the dialog, logs the cancel and may open a follow-up dialog before the
                // cancel Umeng call runs.
                closeDialogIsShowActiviy();
                Umeng.UmengUnicomOrTelecomSecondaryMarketingRingOrderDialogCancle(mActivity, mOperator_type, mType, resource_id);
                break;
            }
            case R.id.btn_get_verify_code: {
                ViewUtil.disableButton(view, btn_get_verify_code);
                // Asks the host to send the code, passing 发短信 and a one-element array holding the
                // mobile.
                mListener.onCallBack(EnumSetCrbtCallBackType.发短信.getValue(), new String[]{mobile});
                // Stored as a decimal string of epoch milliseconds.
                AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
                BizUtil.monitorNumber(mActivity, et_verify_code);
                // The label is compared with the literal "重新获取" to tell a repeat request from the
                // first one, and that choice picks the Umeng calls.
                if(btn_get_verify_code.getText().toString().equals("重新获取")){
                    Umeng.UmengMonthlyOrderThreeRingOrderDialogAgainGetCode(mActivity, mOperator_type, mType, resource_id);
                } else {
                    Umeng.UmengRingOrderDialogGetCode(mActivity, mType, mRingTitle);
                    Umeng.UmengMonthlyOrderThreeRingOrderDialogGetCode(mActivity, mOperator_type, mType, resource_id);
                }
                break;
            }
            case R.id.btn_sure: {
                verify_code = et_verify_code.getText().toString();
                // checkVerifyCode is evaluated first even when show_verify_code is false; the
                // negated flag then lets confirm proceed without a valid code.
                if (BizUtil.checkVerifyCode(mActivity, verify_code, et_verify_code) || !show_verify_code) {
                    // The confirm log is written before either branch, so it is saved even when no
                    // dialog or callback follows, as with a blank confirm_msg or one with fewer
                    // than three fields.
                    saveConfirmLog();
                    if (show_confirm) {
                        if (StringUtil.isNotBlank(confirm_msg)) {
                            String[] confirm_msgs = confirm_msg.split("[|]");
                            if (confirm_msgs.length >= 3) {
                                RingTwoConfirmDialog ringTwoConfirmDialog = new RingTwoConfirmDialog(mActivity, confirm_msgs[0], mobile, verify_code, "        " + confirm_msgs[1], "温馨提示：\n" + confirm_msgs[2].replace("\\r\\n", "\n").replace("-", " "), mType, resource_id, mListener);
                                ringTwoConfirmDialog.show();
                            }
                        }
                    } else {
                        // Without the second confirmation, the host gets 设彩铃第二步 with the mobile
                        // and the typed code directly, and this dialog stays open.
                        mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第二步.getValue(), new String[]{mobile, verify_code});
                    }
                } else {
                    // A failed check shakes the box and breaks early, so the confirm Umeng calls
                    // below run only after a passing check.
                    ViewUtil.selectFrameShake(mActivity, et_verify_code);
                    break;
                }
                Umeng.UmengRingOrderDialogOnceSet(mActivity, mType, mRingTitle);
                Umeng.UmengMonthlyOrderThreeRingOrderDialogSure(mActivity, mOperator_type, mType, resource_id);
                break;
            }
            case R.id.et_verify_code: {
                et_verify_code.setCursorVisible(true);
                Umeng.UmengRingOrderDialogInputCode(mActivity, mType, mRingTitle);
                break;
            }
            case R.id.ll_clear_verify_code: {
                et_verify_code.setText("");
                Umeng.UmengRingOrderDialogClearCode(mActivity, mType, mRingTitle);
                break;
            }
            default:
                break;
        }

    }

    /**
     * EventBus calls this on the main thread for each posted EventObject while the dialog is
     * registered. Only events tagged with this class's simple name and carrying RefreshEventData
     * close the dialog.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (eventObj.isTagWith(RingOrderDialog.class.getSimpleName())) {
            if (eventObj != null) {
                Object obj = eventObj.getData();
                if (obj instanceof RefreshEventData) {
                    hide();
                }
            }
        }
    }

    /**
     * Shared by the cancel button and the back key. Follow-up dialogs open only when the stored
     * user has show_recommend set: 联通 gets FirstMonthFreeNewPersonRedBagDialog and 电信 gets
     * LotteryDialog.
     */
    public void closeDialogIsShowActiviy() {
        hide();
        saveCancelLog();
        if (SharePreferenceUtil.getInstance(mActivity).getUser().isShow_recommend()
                && SharePreferenceUtil.getInstance(mActivity).getUser().getOperator_type() == EnumOperatorType.联通.getValue()) {
            //红包
            FirstMonthFreeNewPersonRedBagDialog mFirstMonthFreeNewPersonRedBagDialog = new FirstMonthFreeNewPersonRedBagDialog(mActivity, mobile, resource_type, resource_id, mType, show_verify_code);
            mFirstMonthFreeNewPersonRedBagDialog.show();
        }
        if (SharePreferenceUtil.getInstance(mActivity).getUser().isShow_recommend()
                && SharePreferenceUtil.getInstance(mActivity).getUser().getOperator_type() == EnumOperatorType.电信.getValue()) {
            //转盘
            LotteryDialog mLotteryDialog = new LotteryDialog(mActivity, mobile, resource_type, resource_id, mType);
            mLotteryDialog.show();
        }
        // Runs on every close path, and the cancel button adds a second Umeng call after it.
        Umeng.UmengMonthlyOrderThreeRingOrderDialogCancle(mActivity, mOperator_type, mType, resource_id);
    }

    /**
     * Both logs send a CancelSetCrbtReq built from 一次订购 and the mobile; only the SaveLog method
     * differs.
     */
    public void saveConfirmLog() {
        CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.一次订购.getValue(), mobile);
        SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
    }

    public void saveCancelLog() {
        CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.一次订购.getValue(), mobile);
        SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Matching only ACTION_UP with repeat count 0 handles one back press once; the down event
        // and auto-repeats are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            closeDialogIsShowActiviy();
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs
        // after the close.
        return false;
    }
}
