/*
 * Runs a phone-number and SMS-code login dialog: it builds the dialog views, requests a login
 * code, submits mobile plus code, and on success stores the returned user and fetches billing
 * config. Call showDialog first, because sendSms, login and onEditorAction use the view fields it
 * assigns. The mIsSendedSms flag switches the confirm button from its first role (open the code
 * row and send an SMS) to its second (check the code and log in). Each request runs through an
 * AsyncUtil.SyncTask: work() makes the call and onTaskComplete reacts to the stored response.
 * mUser is shared state: init reads it, login replaces it, and getConfigInfo uses its id.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;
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
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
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
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * Implements the editor-action listener so the IME Go key on the verification-code field can reuse
 * the confirm button's logic.
 */
public class UserLogin implements TextView.OnEditorActionListener {
	private Context mContext;
	private IBizInterface mBizInterface;
	private String TAG = UserLogin.class.getSimpleName();

	private User mUser;
	private RingItem mRingItem;

	private CustomAlertDialog mDialog = null;
	private EditText et_verify_code;
	private LinearLayout ll_verify_code;
	private Button btn_get_verify_code;
	private Button btn_sure;

	/**
	 * Set to true by the get-code button or by the first confirm press with a valid number; this
	 * class never sets it back to false.
	 */
	private boolean mIsSendedSms;
	/**
	 * Given only by the second constructor; after a successful login it receives the 收藏
	 * operate-type value.
	 */
	private OnCallBackListener<Integer, String> mListener = null;
	/**
	 * Optional; on login success it is called with the login biz-type value, 0 and mRingItem.
	 */
	private OnRefreshListener<Integer, Integer, RingItem> mOnLoginSuccess;
	private LoadingProgressDialog mLoadingProgressDialog;

	public UserLogin(Context context, RingItem ringItem) {
		this.mContext = context;
		this.mRingItem = ringItem;
		init();
	}

	/**
	 * The raw listener type is stored unchecked as the Integer/String callback.
	 */
	public UserLogin(Context context, RingItem ringItem,
			OnCallBackListener listener) {
		this.mContext = context;
		this.mRingItem = ringItem;
		this.mListener = listener;
		init();
	}

	/**
	 * Both constructors end here, so the current user and biz interface are ready before
	 * showDialog runs.
	 */
	private void init() {
		mUser = GlobalApp.getInstance().getUser_2();
		mBizInterface = BizInterfaceFactory.getBizInterface(mContext);
	}

	public void setOnRefreshListener(
			OnRefreshListener<Integer, Integer, RingItem> callback) {
		this.mOnLoginSuccess = callback;
	}

	/**
	 * 登录弹出框
	 * */ 
	public void showDialog() {
		// A new dialog is built on every call; cancel and a successful login dismiss it.
		mDialog = new CustomAlertDialog(mContext, R.layout.pop_login,
				1);
		this.ll_verify_code = (LinearLayout) mDialog
				.getView(R.id.ll_verify_code);
		final EditText et_mobile = (EditText) mDialog.getView(R.id.et_mobile);
		this.et_verify_code = (EditText) mDialog
				.getView(R.id.et_verify_code);
		LinearLayout ll_clear_mobile = (LinearLayout) mDialog
				.getView(R.id.ll_clear_mobile);
		final LinearLayout ll_clear_verify_code = (LinearLayout) mDialog
				.getView(R.id.ll_clear_verify_code);
		this.btn_get_verify_code = (Button) mDialog
				.getView(R.id.btn_get_verify_code);
		Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
		this.btn_sure =  (Button) mDialog.getView(R.id.btn_sure);

		// First fills the field with the saved mobile; the block further down overwrites it with
		// the logged-in user's mobile when mUser is non-null.
		et_mobile.setText(StringUtil.formatMobile(SharePreferenceUtil
				.getInstance(mContext).getMobile()));
		ViewUtil.editTextFocusIndex(et_mobile, et_mobile.getText().length());
		
		StringUtil.mobileNumAutoSplit(et_mobile, ll_clear_mobile);
		// Hidden at start; the text watcher below shows or hides it based on the code field's
		// content.
		ll_clear_verify_code.setVisibility(View.GONE);
		
		et_verify_code.setOnEditorActionListener(this);
		
		//默认显示手机号码
		if (mUser != null) {
			et_mobile.setText(StringUtil.formatMobile(mUser.getMobile()));
		}

		ViewUtil.showInputMethod(et_mobile);
		et_verify_code.addTextChangedListener(new EditTextWatcher(
				new OnEditTextChangedListener() {

					@Override
					public void afterTextChanged(String value) {
						ViewUtil.toggleView(value, ll_clear_verify_code);
					}
				}));

		
		ll_clear_mobile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_mobile.setText(null);
				ViewUtil.requestFocus(et_mobile); // 焦点
			}
		});

		ll_clear_verify_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_verify_code.setText(null);
				ViewUtil.requestFocus(et_verify_code); // 焦点
			}
		});

		// Sets the flag before the send result is known, so the next confirm press takes the login
		// path even if sending fails. The image code is passed as an empty string.
		btn_get_verify_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blanks are removed so the number is sent as plain digits, not in its displayed
				// form.
				String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
				mIsSendedSms = true;
				sendSms(mobile,"");
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewUtil.hideInputMethod(et_mobile);
				ViewUtil.hideInputMethod(et_verify_code);
				mDialog.dismiss();
			}
		});

		btn_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
				// The mobile check runs on every press, so both branches below see its result.
				boolean flag = BizUtil.checkMobile(mContext, mobile, et_mobile);
				if (mIsSendedSms) {
					String verify_code = et_verify_code.getText().toString();
					// checkVerifyCode is always called because it sits left of the ||. Both checks
					// must pass: a valid number with a bad code gives flag false, so login is
					// skipped.
					if (!BizUtil.checkVerifyCode(mContext, verify_code, et_verify_code) || !flag) {
						flag = false;
					}else{
						flag = true;
					}
					if (flag)
						login(mobile, verify_code);
				} else {
					// First press with a valid number: open the code row, focus it, re-read and
					// re-check the mobile, send the SMS, then set the flag so the next press logs
					// in.
					if (flag) {
						ViewUtil.expandLayoutNoAnimation(ll_verify_code);
						ViewUtil.requestFocus(et_verify_code);
						mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
						if(BizUtil.checkMobile(mContext, mobile, et_mobile)){
							sendSms(mobile,"");
						}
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

	}

	/**
	 * Starts the send in the background and returns at once; the result is handled only in
	 * onTaskComplete and onError.
	 */
	public boolean sendSms(final String mobile,final String vimage_code) {
		boolean flag = false;
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			SendSmsResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.sendLoginCode(mobile,vimage_code);
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {

					// On success the get-code button is disabled and the send time is saved in
					// milliseconds as a string. monitorNumber gets mContext cast to Activity, so
					// the context must be an Activity.
					ViewUtil.disableButton(btn_get_verify_code,btn_get_verify_code); 
					AppConstant.SMS_SEND_DATE = "" + System.currentTimeMillis();
					BizUtil.monitorNumber((Activity) mContext, et_verify_code);
					MsgUtil.toastShort(mContext, R.string.send_succeed);
				} else {
					MsgUtil.toastShort(mContext, resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mContext, R.string.send_error);
			}
		});
		return flag;
	}

	/** 传递 手机号和验证码 到服务器，返回 是否有效，User */
	public void login(final String mobile, final String verify_code) {
		// The loading dialog is shown before the request; the success, failure and error paths
		// each dismiss it.
		mLoadingProgressDialog = new LoadingProgressDialog(this.mContext,true);
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			LoginResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.login(mobile, verify_code);
			}

			@Override
			public void onTaskComplete() {
				// On success the order is: persist user, mobile and VIP flag; set the global user;
				// hide the banner for VIP users; notify the refresh callback; close both dialogs;
				// post a FragUser refresh; notify the listener; log analytics; then call
				// getConfigInfo, which needs the new mUser.
				if (resp.isFlag()) {
					mUser = resp.getUser();
					SharePreferenceUtil.getInstance(mContext).setUser(mUser);
					SharePreferenceUtil.getInstance(mContext).saveMobile(mUser.getMobile());
					GlobalApp.getInstance().setUser(mUser);
					SharePreferenceUtil.getInstance(mContext).saveIsVip(mUser.isVip_user());
					if(mUser.isVip_user()){
						// Reaches a static field on FragActivity, so that container must exist
						// when the login completes.
						FragActivity.bannerContainer.setVisibility(View.GONE);
					}
					if (mOnLoginSuccess != null) {
						mOnLoginSuccess.onRefresh(
								EnumBizType.登录.getValue(), 0, mRingItem);
					}
					mDialog.dismiss();
					mLoadingProgressDialog.dismiss();
					EventBus.getDefault().post(new EventObject<RefreshEventData>(
							FragUser.class.getSimpleName(), new RefreshEventData()));
					if (mListener != null) {
						mListener.onCallBack(EnumRingOperateType.收藏.getValue());
					}
					BizUtil.umeng_loginall(mContext, AppConstant.EVENTID_LOGINALL, "name",  mUser.getMobile(), "source", "登录", "type", "手机号");
					LogUtil.info(AppConstant.TAG_UMENG, "记录：登录框弹出次数");
					getConfigInfo();
				} else {
					// On failure the login dialog stays open so the user can correct the code and
					// try again.
					MsgUtil.toastShort(mContext, R.string.verify_error);
					mLoadingProgressDialog.dismiss();
				}
			}

			@Override
			public void onError(Exception ex) {
				// On error only the loader is dismissed, with no message to the user.
				mLoadingProgressDialog.dismiss();
			}
		});
	}

	/**
	 * Only IME_ACTION_GO is acted on; returning false leaves the action marked as not consumed.
	 */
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
	 * 登录时获取计费信息
	 */
	public void getConfigInfo() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryConfigInfoResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryConfigInfo(mUser.getId(),SharePreferenceUtil.getInstance(mContext).getApiUrlVersion());
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					SharePreferenceUtil.getInstance(mContext).setConfiged_Product(resp.isConfiged_product());
					SharePreferenceUtil.getInstance(mContext).setSub_Type(resp.getSub_type());
					SharePreferenceUtil.getInstance(mContext).setOperator_type(resp.getOperator_type());
					SharePreferenceUtil.getInstance(mContext).saveMobileJsName(resp.getMobile_js_name());
					SharePreferenceUtil.getInstance(mContext).putString("vrbt_info",resp.getMobile_vrbt_info());
					GlobalApp.getInstance().setIs_charged(resp.is_charged());
					SharePreferenceUtil.getInstance(mContext).setIsCharged(resp.is_charged());
					EventBus.getDefault().post(
							new EventObject<RefreshEventData>(FragUser.class
									.getSimpleName(), new RefreshEventData()));
				}
			}

			@Override
			public void onError(Exception ex) {
				LogUtil.info(TAG, "登录后，获取计费信息失败");
			}
		});
	}

}
