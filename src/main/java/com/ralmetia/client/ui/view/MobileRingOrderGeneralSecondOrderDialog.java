/*
 * Shows a fee confirmation dialog for a phone number and, on confirm, hands off to
 * MobileGeneralDialog by posting "open_set". If a user is stored in preferences this happens at
 * once; otherwise an SMS code is sent, checked locally, then validated remotely first. init must
 * run before show, since it builds a fresh layout and fills the fields that the click, key and
 * async handlers read later. mType picks the order-source value used in logs and validation and
 * gates the analytics calls. A successful validation saves mUser to preferences and GlobalApp
 * before the hand-off.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class MobileRingOrderGeneralSecondOrderDialog extends CustomDialog
        implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * Rebuilt on every init and null until the first one, so show and hide depend on init having
     * run.
     */
    private CustomAlertDialog    mDialog;
    private Activity             mActivity;
    /**
     * Number used for sending and validating the SMS code, while the displayed and logged number
     * comes from mUser.
     */
    private String               mMobile;                // 手机号
    private EditText             et_verify_code;         // 验证码输入框
    private Button               btn_get_verify_code;    // 获取验证码按钮
    private IBizInterface mBizInterface;
    private User                 mUser;
    /**
     * Compared against EnumHeadType values to choose order sources and to decide whether analytics
     * events are sent.
     */
    private int                  mType;


    /**
     * Holder idiom: the JVM loads this nested class only on the first getInstance call, so the
     * single instance is created lazily and without explicit locking.
     */
    private static class MobileRingOrderDialogHolder {
        private static MobileRingOrderGeneralSecondOrderDialog INSTANCE = new MobileRingOrderGeneralSecondOrderDialog();
    }

    private MobileRingOrderGeneralSecondOrderDialog() {
    }

    public static MobileRingOrderGeneralSecondOrderDialog getInstance() {
        return MobileRingOrderDialogHolder.INSTANCE;
    }

    /**
     * user must be non-null, since its mobile and fee are read straight away. Any dialog already
     * open is dismissed before its reference is replaced.
     */
    public void init(Activity activity, String mobile, int type,User user) {
        // 从其他页面调用激活弹框的时候，此弹框可能还在使用，所以要主动隐藏掉
        hide();
        this.mActivity = activity;
        this.mMobile = mobile;
        this.mType = type;
        this.mUser=user;
        // Fetched per init because the biz interface is tied to the activity passed in.
        this.mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
        // 装载布局
        this.mDialog = new CustomAlertDialog(this.mActivity, R.layout.pop_mobile_crbt_ringorder_general_second_order, Gravity.CENTER, true, false);
        // A tap on the whole layout only hides the soft keyboard (see onClick).
        LinearLayout ll_all_layout = (LinearLayout) mDialog.getView(R.id.ll_all_layout);
        LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);
        ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
        TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
        this.et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
        this.btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
        TextView tv_9 = (TextView) mDialog.getView(R.id.tv_9);
        TextView tv_10 = (TextView) mDialog.getView(R.id.tv_10);
        iv_close.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        ll_all_layout.setOnClickListener(this);
        btn_get_verify_code.setOnClickListener(this);
        this.mDialog.setOnKeyListener(this);
        // The shown number is the user's mobile, not the mobile argument, so the two can differ if
        // callers pass different values.
        tv_mobile.setText("手机号码："+ StringUtil.formatMobile(this.mUser.getMobile()));
        tv_9.setText("资费："+this.mUser.getVip_fee());
        // With a stored user the code row is hidden and btn_sure skips verification. Without one,
        // performClick runs onClick and sends the SMS straight away, which only works because the
        // listeners were attached just above.
        if (SharePreferenceUtil.getInstance(mActivity).getUser() != null) {
            ll_verify_code.setVisibility(View.GONE);
        } else {
            // 未登录自动获取验证码
            btn_get_verify_code.performClick();
        }
    }

    /**
     * init does not show the dialog, so callers pair init with show.
     */
    public void show() {
        this.mDialog.show();
    }

    public void hide() {
        dismissUnlessGone(mDialog, mActivity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The isClickable guard stops a second send while the button is disabled; the send
            // time is stored as a millisecond string in AppConstant.SMS_SEND_DATE.
            case R.id.btn_get_verify_code:
                // 获取验证码按钮
                if (btn_get_verify_code.isClickable()) {
                    // 按钮不可点击
                    ViewUtil.disableButton(view, btn_get_verify_code, R.color.white);
                    et_verify_code.requestFocusFromTouch();
                    sendSms(mMobile);
                    AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
                    BizUtil.monitorNumber(mActivity, et_verify_code);
                    // The button's current text, compared case-insensitively with the retry label,
                    // decides whether the repeat or first-request analytics event is sent; both
                    // are sent only for the 插屏广告 type.
                    if (btn_get_verify_code.getText().toString().equalsIgnoreCase("重新获取")) {
                        if (mType == EnumHeadType.插屏广告.getValue()) {
                            Umeng.UmengMobileRingOrderGeneralDialogAgainGetVerifyCode(mActivity,mType,"9999");
                        }
                    } else {
                        if (mType == EnumHeadType.插屏广告.getValue()) {
                            Umeng.UmengMobileRingOrderGeneralDialogGetVerifyCode(mActivity,mType,"9999");
                        }
                    }
                }
                break;
            // Without a stored user, a failed local check breaks out before logging and analytics,
            // and the dialog stays open until validate succeeds. With a stored user, the hand-off
            // and hide happen immediately.
            case R.id.btn_sure:
                // 手动激活；
                if (SharePreferenceUtil.getInstance(mActivity).getUser() == null) {
                    // 未登录， 先判断验证码是否正确
                    boolean flag = BizUtil.checkVerifyCode(mActivity, et_verify_code.getText().toString(), et_verify_code);
                    if (!flag) {
                        break;
                    }
                    saveConfirmLog();
                    MobileGeneralDialog.getInstance().setTiped(true);
                    // 验证码校验
                    validate(et_verify_code.getText().toString(), mMobile);
                } else {
                    saveConfirmLog();
                    MobileGeneralDialog.getInstance().setTiped(true);
                    EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_set"));
                    hide();
                }
                // Reached by both confirm branches, but not after a failed local code check.
                if (mType == EnumHeadType.插屏广告.getValue()) {
                    Umeng.UmengMobileRingOrderGeneralDialogClickNextStep(mActivity,mType,"9999");
                }
                break;
            case R.id.ll_all_layout:
                ViewUtil.hideInputMethod(view);
                break;
            // The close button and the back key run the same hide, cancel-log and analytics steps.
            case R.id.iv_close:
                hide();
                saveCancelLog();
                if (mType == EnumHeadType.插屏广告.getValue()) {
                    Umeng.UmengMobileRingOrderGeneralDialogClickCancel(mActivity,mType,"9999");
                }

                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back key-down acts, and repeats are ignored. Returning false leaves the key
        // to the dialog's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {
            // Same steps as the close button, so a back press is logged as a cancel.
            hide();
            saveCancelLog();
            if (mType == EnumHeadType.插屏广告.getValue()) {
                Umeng.UmengMobileRingOrderGeneralDialogClickCancel(mActivity,mType,"9999");
            }
        }
        return false;
    }

    /**
     * The order source is 会员去广告 for the 插屏广告 type and 二次营销 for any other type, keyed by mUser's
     * mobile.
     */
    public void saveCancelLog() {
        if (mType == EnumHeadType.插屏广告.getValue()) {
            CancelSetCrbtReq cancelSetCrbtReq=new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(),this.mUser.getMobile());
            SaveLog.saveCancelSetCrbtLog(mActivity,cancelSetCrbtReq);
        }else{
            CancelSetCrbtReq cancelSetCrbtReq=new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(),this.mUser.getMobile());
            SaveLog.saveCancelSetCrbtLog(mActivity,cancelSetCrbtReq);
        }
    }

    /**
     * Uses the same type-to-source mapping and request type as saveCancelLog, but records a
     * confirm instead of a cancel.
     */
    public void saveConfirmLog() {
        if (mType == EnumHeadType.插屏广告.getValue()) {
            CancelSetCrbtReq cancelSetCrbtReq=new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(),this.mUser.getMobile());
            SaveLog.saveConfirmSetCrbtLog(mActivity,cancelSetCrbtReq);
        }else{
            CancelSetCrbtReq cancelSetCrbtReq=new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(),this.mUser.getMobile());
            SaveLog.saveConfirmSetCrbtLog(mActivity,cancelSetCrbtReq);
        }
    }


    /**
     * The SMS request always uses the 会员去广告 source, whatever mType is. The outcome only produces a
     * toast: success when resp.isFlag() is true, the error text otherwise or on an exception.
     */
    public void sendSms(final String mobile) {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            BaseResp resp=null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.send_Account_Sms(mobile, EnumOrderFromType.会员去广告.getValue());
            }

            @Override
            public void onTaskComplete() {
                if (resp.isFlag()) {
                    MsgUtil.toastShort(mActivity, R.string.send_succeed);
                } else {
                    MsgUtil.toastShort(mActivity, R.string.send_error);
                }
            }

            @Override
            public void onError(Exception ex) {
                MsgUtil.toastShort(mActivity, R.string.send_error);
            }
        });
    }

    // 验证码校验
    public void validate(final String verify_code, final String mobile) {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            BaseResp resp=null;
            @Override
            public void work() throws Exception {
                if (mType == EnumHeadType.我的免费设彩铃.getValue()) {
                    resp = mBizInterface.validate(verify_code, mobile, EnumOrderFromType.免费设彩铃.getValue());
                }else{
                    resp = mBizInterface.validate(verify_code, mobile, EnumOrderFromType.会员去广告.getValue());
                }
            }

            @Override
            public void onTaskComplete() {
                // On success, mUser is stored in preferences, its mobile saved and GlobalApp
                // updated before FragUser is told to refresh. MobileGeneralDialog then gets its
                // info set before the "open_set" event, so it opens with this user and type.
                if (resp.isFlag()) {
                    // 关闭此对话框
                    hide();
                    SharePreferenceUtil.getInstance(mActivity).setUser(mUser);
                    SharePreferenceUtil.getInstance(mActivity).saveMobile(mUser.getMobile());
                    GlobalApp.getInstance().setUser(mUser);
                    EventBus.getDefault().post(new EventObject<>(FragUser.class.getSimpleName(), new RefreshEventData()));
                    //如果是VIP用户，就要全局影藏banner,并且保存当前用户的VIP状态
                    if (mUser.isVip_user()) {
                        SharePreferenceUtil.getInstance(mActivity).saveIsVip(mUser.isVip_user());
                        FragActivity.bannerContainer.setVisibility(View.GONE);
                    }
                    MobileGeneralDialog.getInstance().setInfo(mActivity, mUser,null, mType);
                    EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_set"));
                } else {
                    // On a rejected code the server's message is shown and the dialog stays open
                    // for another try.
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                // Failures of the call itself show the portrait_update_error string, not a
                // verification message.
                MsgUtil.toastShort(mActivity, R.string.portrait_update_error);
            }
        });
    }

}
