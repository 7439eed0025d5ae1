/*
 * Shows a dialog that asks for an SMS verification code and then opens a membership account for
 * the number saved on the device. show() builds the views from a layout and picks the mobile
 * number from the saved user or the IMSI-derived number. Depending on the saved user, it either
 * sends an SMS at once or hides the code row. The confirm button checks the code where one is
 * required and calls openAccount. On success, openAccount saves the returned user, sets the VIP
 * flag, posts a refresh event for FragUser, hides the ad banner and opens a
 * GetVipPrivilegeTipDialog. sendSms can also close the dialog after a delay, using a timer task
 * that posts to a main-looper handler; show() must run before any other member, because it creates
 * mDialog and mLoadingProgressDialog.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.resp.OpenAccountResp;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class GetVipPrivilegeDialog extends CustomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

	/**
	 * Created in show(); hide(), onClick, onKey, the handler and openAccount all use it, so none
	 * of them may run before show().
	 */
	private CustomAlertDialog mDialog;
	/**
	 * The number used for the SMS request, account opening and both logs; it stays null when there
	 * is no saved user and no IMSI mobile.
	 */
	private String mMobile;
	private IBizInterface mBizInterface;
	/**
	 * Read once in the constructor; null means no saved user, and that alone makes the code step
	 * required.
	 */
	private User mUser;
	private LinearLayout ll_clear_verify_code;
	private EditText et_verify_code;
	private Button btn_get_verify_code;
	private TextView tv_sure;
	private ImageView iv_close;
	/**
	 * Used only to schedule the delayed-close task; that task cancels the timer after it runs.
	 */
	private Timer mTimer;
	private String TAG = GetVipPrivilegeDialog.class.getSimpleName();
	protected LoadingProgressDialog mLoadingProgressDialog;
	/**
	 * Message "what" value that the handler treats as a request to hide mDialog.
	 */
	private static final int DELAYED_CLOSE_DIALOG = 1;

	private Activity mActivity;

	public GetVipPrivilegeDialog(Activity activity) {
		this.mActivity = activity;
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		mUser = SharePreferenceUtil.getInstance(mActivity).getUser();
		// The true argument makes this a daemon timer, so a pending task does not keep the process
		// alive.
		mTimer = new Timer(true);
	}

	public void show() {
		// A new loading dialog is made on each show(); openAccount shows it and dismisses it on
		// every outcome.
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_get_vip_privilege, Gravity.CENTER, true, true);
		LinearLayout ll_all_layout = (LinearLayout) mDialog.getView(R.id.ll_all_layout);
		ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
		btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
		tv_sure = (TextView) mDialog.getView(R.id.tv_sure);
		iv_close = (ImageView) mDialog.getView(R.id.iv_close);
		TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);
		TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
		LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);

		et_verify_code.setOnClickListener(this);
		ll_clear_verify_code.setOnClickListener(this);
		btn_get_verify_code.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		ll_all_layout.setOnClickListener(this);
		// The clear button starts hidden; the text watcher added below shows or hides it as the
		// code text changes.
		ll_clear_verify_code.setVisibility(View.GONE);
		mDialog.setOnKeyListener(this);
		tv_fee.setText("资费：" + SharePreferenceUtil.getInstance(mActivity).getVipFeeInfo());
		// No saved user with an IMSI mobile uses the IMSI number, and a saved user uses the saved
		// mobile; with no user and a blank IMSI mobile, tv_mobile stays unchanged and mMobile
		// stays null.
		if (mUser == null && StringUtil.isNotBlank(SharePreferenceUtil.getInstance(mActivity).getImsiMobile())) {
			tv_mobile.setText("手机号：" + StringUtil.formatMobile(SharePreferenceUtil.getInstance(mActivity).getImsiMobile()));
			mMobile = SharePreferenceUtil.getInstance(mActivity).getImsiMobile();
		} else if (mUser != null) {
			tv_mobile.setText("手机号：" + StringUtil.formatMobile(SharePreferenceUtil.getInstance(mActivity).getMobile()));
			mMobile = SharePreferenceUtil.getInstance(mActivity).getMobile();
		}
		// performClick works here only because the click listener was attached above; it runs the
		// btn_get_verify_code branch of onClick, so the SMS goes out as the dialog opens.
		if (mUser != null && mUser.isNeed_verify_code()) {
			btn_get_verify_code.performClick();
		} else if (mUser != null && !mUser.isNeed_verify_code()) {
			ll_verify_code.setVisibility(View.GONE);
		}
		if (mUser == null) {
			btn_get_verify_code.performClick();
		}

		// Passes each new value to ViewUtil.toggleView, which shows or hides ll_clear_verify_code.
		et_verify_code.addTextChangedListener(new EditTextWatcher(new OnEditTextChangedListener() {

			@Override
			public void afterTextChanged(String value) {
				ViewUtil.toggleView(value, ll_clear_verify_code);
			}
		}));
		mDialog.show();
	}

	@Override
	public void hide() {
		mDialog.hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_get_verify_code:
			ViewUtil.requestFocus(et_verify_code);
			// Disables the get-code button through ViewUtil before the request is sent, so the
			// user cannot send repeat requests.
			ViewUtil.disableButton(v, btn_get_verify_code, R.color.white);
			sendSms(mMobile);
			// Stores the send time in milliseconds as a string in the shared static
			// AppConstant.SMS_SEND_DATE, where other code can read it.
			AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
			BizUtil.monitorNumber(mActivity, et_verify_code);
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "登录界面-重新获取验证码");
			// The button label tells a first request apart from a repeat one, and each kind is
			// reported as its own event.
			if (btn_get_verify_code.getText().toString().equals("重新获取")) {
				BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "点击重新获取验证码");
			} else {
				BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "点击获取验证码");
			}
			break;
		case R.id.et_verify_code:
			et_verify_code.setCursorVisible(true);
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "登录界面-输入短信验证码");
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "输入短信验证码");
			break;

		case R.id.ll_all_layout:
			ViewUtil.hideInputMethod(v);
			break;

		case R.id.ll_clear_verify_code:
			et_verify_code.setCursorVisible(false);
			et_verify_code.setText("");
			break;

		// Closing hides the dialog, logs a cancellation with the current mMobile, then reports the
		// events; the back key in onKey does the same.
		case R.id.iv_close:
			mDialog.hide();
			saveCancelLog();
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "权益界面-点击立即领取");
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "点击取消");
			break;

		// There are three cases. With no saved user, or a user who needs a code, the code is
		// checked first, and an invalid one shakes the field and breaks before openAccount and the
		// events. A user who needs no code goes straight to openAccount with whatever text the
		// hidden field holds.
		case R.id.tv_sure:
			String verify_code = et_verify_code.getText().toString();
			if (mUser == null) {
				if (!BizUtil.checkVerifyCode(mActivity, verify_code, et_verify_code)) {
					ViewUtil.selectFrameShake(mActivity, et_verify_code);
					break;
				}
				openAccount(verify_code);
				saveConfirmLog();
			} else if (mUser != null && mUser.isNeed_verify_code()) {
				if (!BizUtil.checkVerifyCode(mActivity, verify_code, et_verify_code)) {
					ViewUtil.selectFrameShake(mActivity, et_verify_code);
					break;
				}
				openAccount(verify_code);
				saveConfirmLog();
			} else {
				openAccount(verify_code);
				saveConfirmLog();
			}
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "登录界面-确定");
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "点击立即领取");
			break;

		default:
			break;
		}

	}

	/**
	 * 发送短信
	 * 
	 * @param mobile
	 */
	public void sendSms(final String mobile) {
		// work() stores the response in the task field so onTaskComplete can branch on it; if an
		// exception is thrown, onError shows the send-error toast.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.send_Account_Sms(mobile, EnumOrderFromType.会员去广告.getValue());
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					// For code "300019", the server message is shown for 5000 ms and the dialog is
					// hidden 2000 ms later by task. Any other successful code shows the
					// send-succeeded toast.
					if (resp.getCode().equals("300019")) {
						MsgUtil.showMyToast(Toast.makeText(mActivity, resp.getMsg(), Toast.LENGTH_LONG), 5000);
						mTimer.schedule(task, 2000);
					} else {
						MsgUtil.toastShort(mActivity, R.string.send_succeed);
					}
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

	/**
	 * Runs on the timer's thread, so it posts to the main-looper handler instead of touching
	 * views; a delay of 0 means the hide is queued at once.
	 */
	private TimerTask task = new TimerTask() {

		@Override
		public void run() {
			mHandler.sendEmptyMessageDelayed(DELAYED_CLOSE_DIALOG, 0);
			mTimer.cancel();
		}

	};

	/**
	 * Bound to the main looper so that mDialog.hide() runs on the UI thread.
	 */
	private MyHandler mHandler = new MyHandler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DELAYED_CLOSE_DIALOG:
				mDialog.hide();
				break;
			}
		}

	};

	/**
	 * 开通会员账号
	 * 
	 * @param verify_code
	 */
	public void openAccount(final String verify_code) {
		// Shown before the request starts; both onTaskComplete and onError dismiss it if it is
		// still showing.
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			OpenAccountResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.open_Account(verify_code, mMobile, EnumOrderFromType.会员去广告.getValue());
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					// The user is saved to preferences, then the mobile, then the GlobalApp
					// singleton, then the VIP flag, before the refresh event tells FragUser to
					// reload.
					SharePreferenceUtil.getInstance(mActivity).setUser(resp.getUser());
					SharePreferenceUtil.getInstance(mActivity).saveMobile(resp.getUser().getMobile());
					GlobalApp.getInstance().setUser(resp.getUser());
					SharePreferenceUtil.getInstance(mActivity).saveIsVip(true);
					EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
					// bannerContainer is a static field on FragActivity; hiding it removes the
					// banner for the new member.
					FragActivity.bannerContainer.setVisibility(View.GONE);
					mDialog.hide();
					LogUtil.info(TAG, "show_info:" + resp.getShow_info());
					// The tip dialog shows the server's show_info text after this dialog is
					// hidden.
					GetVipPrivilegeTipDialog dialog = new GetVipPrivilegeTipDialog(mActivity, resp.getShow_info());
					dialog.show();
				} else {
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}
				if (mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mActivity, R.string.net_error);
				if (mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			}

		});
	}

	/**
	 * Both log methods build the same CancelSetCrbtReq from the order-from value and mMobile, and
	 * differ only in the SaveLog method they call.
	 */
	public void saveCancelLog() {
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(), mMobile);
		SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	public void saveConfirmLog() {
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(), mMobile);
		SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the first ACTION_DOWN of the back key is handled, so key-up and auto-repeat events
		// do not log a second cancellation.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			mDialog.hide();
			saveCancelLog();
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "权益界面-点击立即领取");
			BizUtil.umeng_mine(mActivity, AppConstant.VIP_REMOVE_ADS, "type", "点击取消");
		}
		// Returning false leaves the event unconsumed, so the dialog's normal key handling still
		// runs.
		return false;
	}
}
