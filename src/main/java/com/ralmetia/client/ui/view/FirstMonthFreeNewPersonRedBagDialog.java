/*
 * Shows a dialog that sends an SMS verification code and then places a first-month-free order,
 * tagging both the requests and the save-log calls with the secondary-marketing source, and
 * reporting the user's actions to analytics. show() builds the views and wires the listeners; with
 * mShowVerifyCode set it requests a code at once by clicking the code button, and without it the
 * code row is hidden and confirming orders without a code. recommendSendSms and recommendOpenSet
 * run their network calls through AsyncUtil, share the loading dialog and toast the outcome; a
 * successful order opens FirstMonthFreeOrderSucceedTipDialog and hides this one. The instance
 * stays registered on EventBus until hide() or a cancel, so a tagged RefreshEventData can close
 * it.
 */
package com.ralmetia.client.ui.view;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.resp.SetCrbtResp;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.util.BizUtil;

public class FirstMonthFreeNewPersonRedBagDialog extends CustomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Created in show(), so both request methods must run only after show() has been called.
     */
    protected LoadingProgressDialog mLoadingProgressDialog;

    private CustomAlertDialog mDialog;
    private Activity mActivity;
    private IBizInterface mBizInterface;
    private String mMobile;
    /**
     * mType and mId go unchanged into both requests; mId and mUmengType are also passed with each
     * analytics event.
     */
    private int mType;
    private String mId;
    /**
     * Filled from the field when confirm is clicked; the order request reads it later on the
     * worker side.
     */
    private String mVerifyCode;
    private Integer mUmengType;
    private boolean mShowVerifyCode;

    private LinearLayout ll_clear_verify_code;
    private Button btn_get_verify_code;
    private EditText et_verify_code;

    public FirstMonthFreeNewPersonRedBagDialog(Activity activity, String mobile, int type, String id, Integer umeng_type, boolean show_verify_code) {
        this.mActivity = activity;
        this.mMobile = mobile;
        this.mType = type;
        this.mId = id;
        this.mUmengType = umeng_type;
        this.mShowVerifyCode = show_verify_code;
        // Registered here, and show() registers again if hide() or a cancel has dropped the
        // registration, so a reshown instance still receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void show() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);
        // The loading dialog and business interface are rebuilt on each show(), so both request
        // methods depend on show() having run.
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);

        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_first_month_free_new_person_red_bag, Gravity.CENTER, true, true);
        ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
        btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
        et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
        ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
        LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);

        iv_close.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        ll_clear_verify_code.setOnClickListener(this);
        et_verify_code.setOnClickListener(this);
        // The watcher drives the clear control's visibility and the input analytics.
        et_verify_code.addTextChangedListener(mTextWatcher);
        btn_get_verify_code.setOnClickListener(this);
        mDialog.setOnKeyListener(this);
        // A touch outside cancels the dialog without hide(), so the bus lets it go here too.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(FirstMonthFreeNewPersonRedBagDialog.this)) {
                    EventBus.getDefault().unregister(FirstMonthFreeNewPersonRedBagDialog.this);
                }
            }
        });

        if (mShowVerifyCode) {
            // performClick runs the code-button branch of onClick, so the code request and its
            // loading dialog start before the main dialog is shown.
            btn_get_verify_code.performClick();
        } else {
            // With the row gone, the check at confirm passes through !mShowVerifyCode, and the
            // order is sent with whatever the field holds, normally empty.
            ll_verify_code.setVisibility(View.GONE);
        }
        mDialog.show();
    }

    @Override
    public void hide() {
        // Hiding alone would leave the instance on the bus, so it is unregistered here as well.
        mDialog.hide();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verify_code:
                // The button is disabled before the request so it cannot be tapped again while the
                // code is being sent.
                ViewUtil.disableButton(v, btn_get_verify_code, R.color.white);
                //发起验证码
                recommendSendSms();
                //点击获取验证码 记录时间
                AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
                BizUtil.monitorNumber(mActivity, et_verify_code);
                // The current button label picks the analytics event: the retry text sends the two
                // "again" events, any other text sends the first-request event.
                if (btn_get_verify_code.getText().toString().equals("重新获取")) {
                    Umeng.UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogAgainGetCode(mActivity, mUmengType, mId);
                    Umeng.UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogAgainGetCode(mActivity, mUmengType, mId);
                } else {
                    Umeng.UmengMonthlyOrderThreeFirstMonthFreeOrderDialogGetCode(mActivity, mUmengType, mId);
                }
                break;
            case R.id.btn_sure:
                // Stored in the field so recommendOpenSet sends exactly what was in the box at the
                // time of the click.
                mVerifyCode = et_verify_code.getText().toString();
                // checkVerifyCode is evaluated first even when the code row is hidden; the order
                // proceeds if it accepts the code or if no code is required.
                if (BizUtil.checkVerifyCode(mActivity, mVerifyCode, et_verify_code) || !mShowVerifyCode) {
                    //保存点击确认订购日志
                    saveConfirmLog();
                    //首月免开通
                    recommendOpenSet();
                    Umeng.UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogSure(mActivity, mUmengType, mId);
                    Umeng.UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogSure(mActivity, mUmengType, mId);

                } else {
                    // A rejected code leaves the dialog open and shakes the input to draw
                    // attention.
                    ViewUtil.selectFrameShake(mActivity, et_verify_code);
                }
                break;
            case R.id.et_verify_code:
                et_verify_code.setCursorVisible(true);
                break;
            case R.id.ll_clear_verify_code:
                // Clearing the text makes the watcher hide the clear control and the keyboard.
                et_verify_code.setText("");
                break;
            case R.id.iv_close:
                // Closing by the icon counts as a cancel: the dialog is hidden, the cancel log is
                // saved and two cancel events are sent.
                hide();
                //保存点击取消订购日志
                saveCancelLog();
                Umeng.UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogCancle(mActivity, mUmengType, mId);
                Umeng.UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogCancle(mActivity, mUmengType, mId);
                break;
        }
    }

    /**
     * 获取推荐开通短信验证码
     */
    public void recommendSendSms() {
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            // Written by work() and read in onTaskComplete(); onError() handles a thrown exception
            // and does not read it.
            BaseResp resp = null;

            @Override
            public void work() throws Exception {
                // The order-source value of the secondary-marketing enum entry tags the request.
                resp = mBizInterface.recommend_send_sms(mMobile, mType, mId, EnumOrderFromType.二次营销.getValue());
            }

            @Override
            public void onTaskComplete() {
                mLoadingProgressDialog.dismiss();
                // A true flag means the code was sent; otherwise the server's message is shown as
                // is.
                if (resp.isFlag()) {
                    //验证码发送成功
                    MsgUtil.toastShort(mActivity, R.string.send_succeed);
                } else {
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                mLoadingProgressDialog.dismiss();
                // Any exception from the call gets the generic network-error toast, and the dialog
                // stays open.
                MsgUtil.toastShort(mActivity, R.string.net_error);
            }
        });
    }

    /**
     * 首月免开通
     */
    public void recommendOpenSet() {
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            SetCrbtResp resp = null;

            @Override
            public void work() throws Exception {
                // Sends the code stored at confirm time, which is empty when the code row was
                // hidden.
                resp = mBizInterface.recommend_open_set(mMobile, mVerifyCode, mType, mId, EnumOrderFromType.二次营销.getValue());
            }

            @Override
            public void onTaskComplete() {
                mLoadingProgressDialog.dismiss();
                // On success the tip dialog shows the server's show_msg, then hide() closes this
                // dialog and unregisters it.
                if (resp.isFlag()) {
                    //订购成功
                    FirstMonthFreeOrderSucceedTipDialog mFirstMonthFreeOrderSucceedTipDialog = new FirstMonthFreeOrderSucceedTipDialog(mActivity, resp.getShow_msg());
                    mFirstMonthFreeOrderSucceedTipDialog.show();
                    //关闭当前弹窗
                    hide();
                } else {
                    // On failure this dialog stays open with the server's message, so the user can
                    // correct the code and confirm again.
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                mLoadingProgressDialog.dismiss();
                MsgUtil.toastShort(mActivity, R.string.net_error);
            }
        });
    }

    /**
     * 点击取消订购日志
     */
    public void saveCancelLog() {
        // Integer.valueOf needs the enum's value to be a numeric string, or it throws
        // NumberFormatException.
        CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(Integer.valueOf(EnumOrderFromType.二次营销.getValue()), mMobile);
        SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
    }

    /**
     * Builds the same request as saveCancelLog; only the SaveLog call that records it differs.
     */
    public void saveConfirmLog() {
        //保存点击确认订购日志
        CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(Integer.valueOf(EnumOrderFromType.二次营销.getValue()), mMobile);
        SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
    }

    /**
     * 验证码文字监听
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change while the text has four or more characters, so typing a fifth
            // digit or deleting from six to five sends both events again.
            if (s.length() >= 4) {
                Umeng.UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogInputCode(mActivity, mUmengType, mId);
                Umeng.UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogInputCode(mActivity, mUmengType, mId);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String verifyCode = s.toString();
            // INVISIBLE keeps the clear control's space in the layout, and the keyboard is closed
            // once the box is empty.
            if (StringUtil.isBlank(verifyCode)) {
                ll_clear_verify_code.setVisibility(View.INVISIBLE);
                ViewUtil.hideInputMethod(ll_clear_verify_code);
            } else {
                ll_clear_verify_code.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * EventBus calls this on the main thread; only events tagged with this class's simple name and
     * carrying a RefreshEventData close the dialog.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (eventObj.isTagWith(FirstMonthFreeNewPersonRedBagDialog.class.getSimpleName()) && eventObj != null) {
            Object obj = eventObj.getData();
            if (obj instanceof RefreshEventData) {
                hide();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding the back key triggers the cancel logging and analytics
        // just once.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {// 监听返回键
            hide();
            //保存点击取消订购日志
            saveCancelLog();
            Umeng.UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogCancle(mActivity, mUmengType, mId);
            Umeng.UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogCancle(mActivity, mUmengType, mId);
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }
}
