/*
 * Runs the login step of ordering a ring item: the user enters a mobile number, requests an SMS
 * code and confirms, and each action is reported to the caller through mListener instead of being
 * handled here. show() builds the layout, prefills the stored number, wires the clickable views to
 * onClick and registers with EventBus; hide() undoes both. While registered, onEventMainThread
 * lets other dialogs close, re-show or dismiss this one by posting EventObjects tagged with this
 * class's simple name. The verify-code field, its button and the loading dialog are static, so the
 * most recently built instance owns them.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.enums.EnumSingleRingOrderUserLoginEventBusType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class SingleRingOrderUserLogin extends CustomDialog implements
        View.OnClickListener {
    private static String TAG = SingleRingOrderUserLogin.class
            .getSimpleName();

    private CustomAlertDialog mDialog = null;// 显示弹出框的view
    /* 一堆控件 */
    private EditText et_mobile;
    private LinearLayout ll_clear_mobile;
    private LinearLayout ll_clear_verify_code;
    /**
     * Static, so each show() overwrites these for every instance, and code outside the class
     * reaches the current field and button through the class itself.
     */
    public static EditText et_verify_code;
    public static Button btn_get_verify_code;
    /* 变量 */
    private OnCallBackListener<Integer, String> mListener = null;
    private Context mContext;
    private String mobile;// 用户输入的目标手机
    public static LoadingProgressDialog mLoadingProgressDialog;
    private boolean mIsSendedSms;
    private RingItem mRingItem;
    private Integer mType;

    public SingleRingOrderUserLogin(Context context, RingItem ringItem, Integer type,
                                    OnCallBackListener<Integer, String> listener) {
        this.mContext = context;
        this.mRingItem = ringItem;
        this.mType = type;
        this.mListener = listener;
        mLoadingProgressDialog = new LoadingProgressDialog(mContext, false);
    }

    @Override
    public void show() {
        // Stores this class's simple name in the global AppConstant.VIMAGE_WHO_OPEN before the
        // view is built.
        AppConstant.VIMAGE_WHO_OPEN = SingleRingOrderUserLogin.class.getSimpleName();
        // This registration pairs with the unregister in hide() and in the 关闭对话框 event; EventBus
        // rejects a second register of the same object, so show() must not run twice without one
        // of those in between.
        EventBus.getDefault().register(this);

        mDialog = new CustomAlertDialog(mContext,
                R.layout.pop_singlering_order_login,
                Gravity.CENTER_HORIZONTAL);
        /* 一堆的控件 */
        et_mobile = (EditText) mDialog.getView(R.id.et_mobile);
        ll_clear_mobile = (LinearLayout) mDialog
                .getView(R.id.ll_clear_mobile);
        ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
        et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
        btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);

        et_mobile.setOnClickListener(this);
        et_verify_code.setOnClickListener(this);
        ll_clear_mobile.setOnClickListener(this);
        ll_clear_verify_code.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        btn_get_verify_code.setOnClickListener(this);

        /* 初始化信息 */
        // 自动填写缓存中存在的手机号
        et_mobile.setText(StringUtil.formatMobile(SharePreferenceUtil.getInstance(mContext).getMobile()));// 显示到输入框
        // Puts the cursor after the prefilled number; when no number is stored the index is 0.
        ViewUtil.editTextFocusIndex(et_mobile, et_mobile.getText().length());
        // mobile自动分割
        StringUtil.mobileNumAutoSplit(et_mobile, ll_clear_mobile);

        et_verify_code.addTextChangedListener(new EditTextWatcher(
                new OnEditTextChangedListener() {
                    @Override
                    public void afterTextChanged(String value) {
                        // 判断验证码输入框是不是空值,不是空值则显示清除按钮:
                        ViewUtil.toggleView(value, ll_clear_verify_code);
                    }
                }));


        // mobile是否显示清除按钮
        if (et_mobile.getText().toString().equals("")) {
            // Set once here from the prefilled text: no stored number gives an empty field and a
            // hidden clear button.
            ll_clear_mobile.setVisibility(View.GONE);
        } else {
            ll_clear_mobile.setVisibility(View.VISIBLE);
        }

        // 显示对话框
        mDialog.show();
    }


    @Override
    public void hide() {
        // Also unsubscribes, so after cancel this instance no longer gets the show or close events
        // that the confirm dialogs post.
        mDialog.hide();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:

                hide();
                Umeng.UmengSingleRingOrderUserLoginCancle(mContext, mType, mRingItem);

                break;

            case R.id.btn_get_verify_code:

                mIsSendedSms = true;
                // The loading dialog is shown before validation; only a number that checkMobile
                // accepts reaches the 发短信 callback, as a one-element array.
                mLoadingProgressDialog.show();
                // 检验号码合法性
                mobile = StringUtil.clearAllBlank(et_mobile.getText()
                        .toString());
                // Blanks are stripped first, so any spacing shown in the field is not passed to
                // checkMobile or the listener.
                boolean flag = BizUtil.checkMobile(mContext, mobile,
                        et_mobile);
                if (flag) {
                    mListener.onCallBack(
                            EnumSetCrbtCallBackType.发短信.getValue(),
                            new String[]{mobile});
                }

                break;
            case R.id.btn_sure:

                // The mobile is checked before the code; the first check that fails shakes its own
                // field and stops, so the code is never checked while the number is bad.
                mobile = StringUtil
                        .clearAllBlank(et_mobile.getText().toString());
                boolean mobileValid = BizUtil.checkMobile(mContext, mobile, et_mobile);
                if (!mobileValid) {
                    ViewUtil.selectFrameShake(mContext, et_mobile);
                    break;
                }
                String mVerifyCode = et_verify_code.getText().toString();
                if (!BizUtil.checkVerifyCode(mContext, mVerifyCode, et_verify_code)) { // 判断验证码合法的
                    ViewUtil.selectFrameShake(mContext, et_verify_code);

                    break;
                }
                // Both values go out as {mobile, code} under 设彩铃第一步; the dialog stays open and
                // registered, so it is closed later through onEventMainThread.
                mListener.onCallBack(
                        EnumSetCrbtCallBackType.设彩铃第一步.getValue(),
                        new String[]{mobile, mVerifyCode});
                Umeng.UmengSingleRingOrderUserLoginOnceSet(mContext, mType, mRingItem);

                break;
            case R.id.et_mobile:

                // Tapping either field only turns its cursor on and reports the tap through Umeng
                // with the type and ring item.
                et_mobile.setCursorVisible(true);
                Umeng.UmengSingleRingOrderUserLoginInputMobileNumber(mContext, mType, mRingItem);

                break;
            case R.id.et_verify_code:
                et_verify_code.setCursorVisible(true);
                Umeng.UmengSingleRingOrderUserLoginInputCode(mContext, mType, mRingItem);

                break;
            case R.id.ll_clear_mobile:

                // Only the text is cleared and focus requested; the clear button's visibility is
                // not changed here, unlike the verify-code case below.
                et_mobile.setText("");
                ViewUtil.requestFocus(et_mobile);
                Umeng.UmengSingleRingOrderUserLoginClearCode(mContext, mType, mRingItem);

                break;
            case R.id.ll_clear_verify_code:
                et_verify_code.setText("");
                // Hidden explicitly as well as by the text watcher from show(), which toggles it
                // from the new empty value.
                ll_clear_verify_code.setVisibility(View.GONE);
                et_verify_code.setCursorVisible(true);
                break;

            default:
                break;
        }

    }

    /**
     * EventBus calls this on the main thread for each posted EventObject; only those tagged with
     * this class's simple name are handled, so every registered instance of this class reacts to
     * the same event.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (eventObj.isTagWith(SingleRingOrderUserLogin.class.getSimpleName())) {
            if (eventObj != null) {
                Object obj = eventObj.getData();
                // RefreshEventData dismisses through realHide() and keeps the subscription,
                // whereas 关闭对话框 unregisters first and then hides.
                if (obj instanceof RefreshEventData) {
                    mDialog.realHide();
                } else {
                    if (obj.equals(EnumSingleRingOrderUserLoginEventBusType.关闭对话框
                            .getValue())) {
                        EventBus.getDefault().unregister(SingleRingOrderUserLogin.this);
                        mDialog.hide();
                    }
                    // 显示对话框 re-shows the existing mDialog without rebuilding it;
                    // SinglesongTwoConfirmDialog posts this when its cancel button is pressed.
                    if (obj.equals(EnumSingleRingOrderUserLoginEventBusType.显示对话框
                            .getValue())) {
                        mDialog.show();
                    }

                }

            }
        }
    }
}
