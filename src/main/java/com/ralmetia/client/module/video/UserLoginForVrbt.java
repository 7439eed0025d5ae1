/*
 * Runs a phone-number and SMS-code login dialog for setting a video ringback item, then records
 * the logged-in user and fetches account configuration. showDialog() builds the dialog and wires
 * its widgets. btn_sure acts in two stages keyed on mIsSendedSms: it first requests a code through
 * sendSms() and then calls login(). A successful login() persists the user to SharePreferenceUtil
 * and GlobalApp, posts an EventBus event for FragUser, hides the dialog, hands the operator type
 * and the stored VideoItem to the callback, and calls getConfigInfo(), which stores more settings
 * and posts a refresh event. Each network call goes through IBizInterface inside an AsyncUtil
 * task.
 */
package com.ralmetia.client.module.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.LoginResp;
import com.ralmetia.client.access.model.resp.QueryConfigInfoResp;
import com.ralmetia.client.access.model.resp.SendSmsResp;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.module.video.entity.VideoItem;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * Also serves as the editor-action listener of the code field and the key listener of the dialog.
 */
public class UserLoginForVrbt implements TextView.OnEditorActionListener, DialogInterface.OnKeyListener {

    private String TAG=UserLoginForVrbt.class.getSimpleName();

    private Context mContext;
    private CustomAlertDialog mDialog=null;
    /**
     * False until the user asks for a code; while false, btn_sure sends a code instead of logging
     * in.
     */
    private boolean mIsSendedSms;

    private LinearLayout ll_verify_code;
    private Button btn_get_verify_code;
    private Button btn_sure;
    private EditText et_verify_code;
    /**
     * Starts as the global user read in init() and is replaced by the user from a successful
     * login; getConfigInfo() reads its id.
     */
    private User mUser;
    private IBizInterface mBizInterface;
    private VideoItem mVideoItem;

    /**
     * Receives the operator type and a one-element array holding mVideoItem after a successful
     * login; may be null.
     */
    private OnCallBackListener<Integer, VideoItem> mListener=null;
    private LoadingProgressDialog mLoadingProgressDialog;

    /**
     * Stores the arguments and reads the current user and business interface, but shows nothing
     * until showDialog() is called.
     */
    public UserLoginForVrbt(Context context, VideoItem item, OnCallBackListener listener){
        this.mContext = context;
        this.mVideoItem=item;
        this.mListener=listener;
        init();
    }

    private void init(){
        this.mUser= GlobalApp.getInstance().getUser_2();
        mBizInterface = BizInterfaceFactory.getBizInterface(this.mContext);
    }

    /**
     * Each call inflates a new dialog from R.layout.pop_login and rebinds the view fields, so
     * hide() and the click handlers act on the latest dialog.
     */
    public void showDialog(){
        mDialog=new CustomAlertDialog(mContext, R.layout.pop_login,        1);
        mDialog.setOnKeyListener(this);
        ll_verify_code=(LinearLayout) mDialog.getView(R.id.ll_verify_code);
        final EditText et_mobile=(EditText) mDialog.getView(R.id.et_mobile);
        et_verify_code=(EditText) mDialog.getView(R.id.et_verify_code);
        final LinearLayout ll_clear_mobile=(LinearLayout) mDialog.getView(R.id.ll_clear_mobile);
        final LinearLayout ll_clear_verify_code=(LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
        btn_get_verify_code=(Button) mDialog.getView(R.id.btn_get_verify_code);
        Button btn_cancel=(Button) mDialog.getView(R.id.btn_cancel);
        btn_sure=(Button) mDialog.getView(R.id.btn_sure);

        // Prefills the number saved in preferences and shows its clear button; a blank saved
        // number leaves the field empty and hides the button.
        String mobile = StringUtil.formatMobile(SharePreferenceUtil.getInstance(mContext).getMobile());
        if (StringUtil.isNotBlank(mobile)) {
            et_mobile.setText(StringUtil.formatMobile(SharePreferenceUtil.getInstance(mContext).getMobile()));
            ViewUtil.editTextFocusIndex(et_mobile, et_mobile.getText().length());
            ll_clear_mobile.setVisibility(View.VISIBLE);
        } else {
            ll_clear_mobile.setVisibility(View.GONE);
        }

        et_mobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ViewUtil.toggleView(s.toString(), ll_clear_mobile);
                // A count of 1 means one character was typed. Inserting a space at lengths 3 and 8
                // groups the number as 3-4-4, e.g. "138" becomes "138 " and "138 1234" becomes
                // "138 1234 ". The inner setText replaces the whole text, so its own callback
                // reports a count above 1 and adds no further space.
                if (count == 1) {// 手动输入
                    int len = s.toString().length();
                    if (len == 3 || len == 8) {
                        et_mobile.setText(s + " ");
                        et_mobile.setSelection(et_mobile.getText().toString().length());
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The code field starts empty, so its clear button starts hidden.
        ll_clear_verify_code.setVisibility(View.GONE);
        et_verify_code.setOnEditorActionListener(this);

        // A logged-in user's number overrides the one prefilled from preferences.
        if (mUser != null) {
            et_mobile.setText(StringUtil.formatMobile(mUser.getMobile()));
        }

        et_verify_code.addTextChangedListener(new EditTextWatcher(new OnEditTextChangedListener() {
            @Override
            public void afterTextChanged(String value) {
                ViewUtil.toggleView(value, ll_clear_verify_code);
            }
        }));

        ll_clear_mobile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_mobile.setText(null);
                ViewUtil.requestFocus(et_mobile);
            }
        });

        ll_clear_verify_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_verify_code.setText(null);
                ViewUtil.requestFocus(et_verify_code);
            }
        });

        btn_get_verify_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Spaces added by the formatter are stripped before the number is checked.
                String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());

                // Set before the number is checked, so pressing this button switches btn_sure to
                // login mode even when the number is rejected.
                mIsSendedSms = true;

                boolean checkMobile = BizUtil.checkMobile(mContext, mobile, et_mobile);
                if (checkMobile) {
                    // Disables the button, stamps the send time in AppConstant.SMS_SEND_DATE and
                    // starts BizUtil.monitorNumber on the code field before the request goes out;
                    // mContext must be an Activity for the cast.
                    ViewUtil.disableButton((Button) v, btn_get_verify_code);
                    AppConstant.SMS_SEND_DATE = String.valueOf(System.currentTimeMillis());
                    BizUtil.monitorNumber((Activity) mContext, et_verify_code);
                    sendSms(mobile);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewUtil.hideInputMethod(et_mobile);
                ViewUtil.hideInputMethod(et_verify_code);
                mDialog.hide();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
                boolean flag = BizUtil.checkMobile(mContext, mobile, et_mobile);

                // Second stage: both the code and the number must pass before login().
                // checkVerifyCode runs first in the expression, so the code is checked even when
                // the number already failed.
                if (mIsSendedSms) {
                    String verify_code = et_verify_code.getText().toString();
                    flag = BizUtil.checkVerifyCode(mContext, verify_code, et_verify_code) && flag ? true : false;
                    if (flag) {
                        login(mobile, verify_code);
                    }
                } else {
                    if (flag) {
                        // First stage: reveals the code row, focuses it and sends a code the same
                        // way the get-code button does, reading and checking the number again.
                        ViewUtil.expandLayoutNoAnimation(ll_verify_code);
                        ViewUtil.requestFocus(et_verify_code);

                        mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
                        boolean checkMobile = BizUtil.checkMobile(mContext, mobile, et_mobile);
                        if (checkMobile) {
                            ViewUtil.disableButton(btn_get_verify_code, btn_get_verify_code);
                            AppConstant.SMS_SEND_DATE = String.valueOf(System.currentTimeMillis());
                            BizUtil.monitorNumber((Activity) mContext, et_verify_code);
                            sendSms(mobile);
                        }
                        // Set only when the number passed, so a rejected number keeps btn_sure in
                        // its first stage.
                        mIsSendedSms = true;
                    }
                }
            }
        });

        et_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_mobile.setCursorVisible(true);
            }
        });

        et_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_verify_code.setCursorVisible(true);
            }
        });

        ViewUtil.showInputMethod(et_mobile);
    }

    public void hide(){
        mDialog.hide();
    }

    /**
     * Requests a login code for the number. On success it stores the response's operator type and
     * toasts a success message; otherwise it toasts the server message. It toasts a send error
     * when the task reports an exception. The second argument to sendLoginCode is empty here.
     */
    public boolean sendSms(final String mobile) {
        boolean flag = false;

        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            SendSmsResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.sendLoginCode(mobile, "");
            }

            @Override
            public void onTaskComplete() {
                if(resp.isFlag()){
                    SharePreferenceUtil.getInstance(mContext).setOperator_type(resp.getOperator_type());
                    MsgUtil.toastShort(mContext,R.string.send_succeed);
                }else{
                    MsgUtil.toastShort(mContext,resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                MsgUtil.toastShort(mContext,R.string.send_error);
            }
        });

        return flag;
    }


    /**
     * Shows a loading dialog, then calls loginForVideo; each outcome (success, rejection or error)
     * dismisses that loading dialog.
     */
    public void login(final String mobile,final String verify_code){
        mLoadingProgressDialog= new LoadingProgressDialog(mContext, true);
        mLoadingProgressDialog.show();

        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            LoginResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.loginForVideo(mobile,verify_code);
            }

            @Override
            public void onTaskComplete() {
                // Success needs both the flag and a user; a flagged response with no user is
                // treated as a wrong code.
                if (resp.isFlag() && resp.getUser() != null) {
                    mUser = resp.getUser();
                    SharePreferenceUtil.getInstance(mContext).setUser(mUser);
                    SharePreferenceUtil.getInstance(mContext).saveMobile(mUser.getMobile());
                    SharePreferenceUtil.getInstance(mContext).setOperator_type(mUser.getOperator_type());
                    GlobalApp.getInstance().setUser(mUser);
                    SharePreferenceUtil.getInstance(mContext).saveIsVip(mUser.isVip_user());
                    // Notifies listeners keyed by FragUser's simple name that the user changed.
                    EventBus.getDefault().post(new EventObject<>(FragUser.class.getSimpleName()));

                    hide();

                    mLoadingProgressDialog.dismiss();

                    // The callback gets the new user's operator type and mVideoItem wrapped as a
                    // one-element array. getConfigInfo() follows and reads mUser, which is already
                    // set above.
                    if(mListener!=null){
                        mListener.onCallBack(mUser.getOperator_type(),new VideoItem[]{mVideoItem});
                    }

                    //登录后，获取配置信息
                    getConfigInfo();
                } else {
                    MsgUtil.toastShort(mContext, R.string.verify_error);
                    mLoadingProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Exception ex) {
                mLoadingProgressDialog.dismiss();
            }
        });
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                btn_sure.performClick();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Fetches configuration for mUser's id and the saved API URL version. On success it stores
     * product, subscription, operator, charge, script-name and ringback info in preferences,
     * mirrors the charged flag in GlobalApp, and posts a FragUser event carrying RefreshEventData.
     * An exception is only logged, and an unflagged response changes nothing.
     */
    public void getConfigInfo(){
        AsyncUtil.invoke(new AsyncUtil.SyncTask(){

            QueryConfigInfoResp resp=null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.queryConfigInfo(mUser.getId(), SharePreferenceUtil.getInstance(mContext).getApiUrlVersion());
            }

            @Override
            public void onTaskComplete() {
                if(resp.isFlag()){
                    SharePreferenceUtil.getInstance(mContext).setConfiged_Product(resp.isConfiged_product());
                    SharePreferenceUtil.getInstance(mContext).setSub_Type(resp.getSub_type());
                    SharePreferenceUtil.getInstance(mContext).setOperator_type(resp.getOperator_type());
                    GlobalApp.getInstance().setIs_charged(resp.is_charged());
                    SharePreferenceUtil.getInstance(mContext).setIsCharged(resp.is_charged());

                    SharePreferenceUtil.getInstance(mContext).saveMobileJsName(resp.getMobile_js_name());
                    SharePreferenceUtil.getInstance(mContext).putString("vrbt_info",resp.getMobile_vrbt_info());

                    EventBus.getDefault().post(new EventObject<>(FragUser.class.getSimpleName(),new RefreshEventData()));
                }
            }

            @Override
            public void onError(Exception ex) {
                LogUtil.info(TAG,"登录后，获取计费信息失败");
            }
        });
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
