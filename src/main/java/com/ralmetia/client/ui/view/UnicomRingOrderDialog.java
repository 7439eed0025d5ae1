/*
 * Collects an SMS verification code for ordering mRingItem on mMobile and submits it through
 * checkVerifyCodeUnicom. The server code then leads to a set-ring success dialog, to
 * UnicomOpenAccountDialog, or to the second-confirm step chosen by the "unicom_second_confirm"
 * preference. Whether a code is needed comes from the stored User: if isNeed_verify_code() is
 * false, the code row is hidden; otherwise opening the dialog immediately requests an SMS. After a
 * successful check, queryInfo refreshes the stored User and may rewrite that preference. The
 * instance is registered on the default EventBus from show() until hide(), so onEventMainThread
 * can close it.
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

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryInfoByMobileResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.domain.unicom.UnicomSecondConfirmDialog;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 中国联通，订购铃音对话框
 */
public class UnicomRingOrderDialog extends CustomDialog implements
		View.OnClickListener, android.content.DialogInterface.OnKeyListener {

	private String mMobile;
	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private EditText et_verify_code;
	private Button btn_get_verify_code;
	private LinearLayout ll_clear_verify_code;
	private IBizInterface mBizInterface;
	private LoadingProgressDialog mLoadingProgressDialog;
	private RingItem mRingItem;
	/**
	 * Captured from the field when confirm is tapped, then read by the work step of
	 * checkVerifyCodeUnicom.
	 */
	private String mVerifyCode;

	public UnicomRingOrderDialog(Activity activity, String mobile, RingItem ringItem) {
		this.mActivity = activity;
		this.mMobile = mobile;
		this.mRingItem = ringItem;
	}

	@Override
	public void show() {
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		// Registration happens on show() so onEventMainThread receives tagged events while
		// the dialog is in use; hide() unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_unicom_crbt_ringorder_general, Gravity.CENTER, true, true);
		final Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
		TextView tv_song_name = (TextView) mDialog.getView(R.id.tv_song_name);
		TextView tv_singer = (TextView) mDialog.getView(R.id.tv_singer);
		TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		et_verify_code.addTextChangedListener(mTextWatcher);
		ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
		btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
		LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);
	 	final Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);

		btn_cancel.setOnClickListener(this);
		ll_clear_verify_code.setOnClickListener(this);
		et_verify_code.setOnClickListener(this);
		btn_get_verify_code.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		mDialog.setOnKeyListener(this);
		// 数据展示
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);
		if (mRingItem != null) {
			tv_song_name.setText("歌名：" + mRingItem.getName());
			tv_singer.setText(  "歌手：" + mRingItem.getAuthor());
		}
		User user = SharePreferenceUtil.getInstance(mActivity).getUser();
		// Example: a stored user whose isNeed_verify_code() is false gets ll_verify_code set to
		// GONE. If et_verify_code sits inside that row, isShown() is false, and btn_sure goes
		// straight to checkVerifyCodeUnicom without local validation. A null user, or one that
		// needs a code, keeps the row visible.
		if (user != null && !user.isNeed_verify_code()) {
			tv_mobile.setText("手机号：" + StringUtil.formatMobile(mMobile));
			ll_verify_code.setVisibility(View.GONE);
		}else {
			tv_mobile.setText("手机号：" + StringUtil.formatMobile(mMobile));
			// performClick runs onClick synchronously, so the button is disabled and sendSms
			// starts before mDialog.show() is reached.
			btn_get_verify_code.performClick();
		}
		mDialog.show();
	}

	@Override
	public void hide() {
		mDialog.hide();
		// The check lets hide() run more than once, for example from a back key and then a
		// response callback, without unregistering a subscriber that is no longer registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			hide();
			break;
		case R.id.btn_get_verify_code:
			ViewUtil.disableButton(v, btn_get_verify_code);
			sendSms();
			// Stores the current time as a millisecond string in a shared static field, written
			// right after sendSms starts, whatever the send's outcome.
			AppConstant.SMS_SEND_DATE = String.valueOf(System.currentTimeMillis());
			BizUtil.monitorNumber(mActivity, et_verify_code);
			break;
		case R.id.btn_sure:
			mVerifyCode = et_verify_code.getText().toString();
			// Local validation applies only while the code field is visible. A code that
			// BizUtil.checkVerifyCode rejects shakes the field instead of being sent.
			if (!et_verify_code.isShown() || BizUtil.checkVerifyCode(mActivity, mVerifyCode, et_verify_code)) {
				checkVerifyCodeUnicom();
			}else {
				ViewUtil.selectFrameShake(mActivity, et_verify_code);
			}
			break;
		case R.id.ll_clear_verify_code:
			// Clearing the text fires mTextWatcher, which hides this clear control and the
			// keyboard.
			et_verify_code.setText("");
			break;
		case R.id.et_verify_code:
			et_verify_code.setCursorVisible(true);
			break;
		default:
			break;
		}
		
	}

	public void sendSms() {
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {

			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.sendSmsUnicom(mMobile);
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				if (resp.isFlag()) {
					MsgUtil.toastShort(mActivity, mActivity.getString(R.string.send_succeed));
				}else if ("400006".equals(resp.getCode())) {
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}else {
					MsgUtil.toastShort(mActivity, mActivity.getString(R.string.send_error));
				}
			}

			@Override
			public void onError(Exception ex) {
				mLoadingProgressDialog.dismiss();
				MsgUtil.toastShort(mActivity, R.string.send_error);
			}
		});
	}

	public void checkVerifyCodeUnicom() {
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {

			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.checkVerifyCodeUnicom(mVerifyCode, mMobile, mRingItem.getId(), mRingItem.getType());
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				// A null response closes the dialog without any message.
				if (resp == null) {
					hide();
					return;
				}
				if (resp.isFlag()) {
					hide();
					// 重新获取用户信息
					queryInfo(mMobile);
					// Code "300007" passes true to UnicomSetRingSucceedDialog, in contrast to the
					// false that UnicomReconfirmDialog passes after ordering.
					if (resp.getCode().equals("300007")) {
						UnicomSetRingSucceedDialog setRingSucceedDialog = new UnicomSetRingSucceedDialog(mActivity, mRingItem, true);
						setRingSucceedDialog.show();
					}else if(resp.getCode().equals("400001")) { // 该用户未在中国联通开户
						UnicomOpenAccountDialog openAccountUnicomDialog = new UnicomOpenAccountDialog(mActivity, mMobile, mRingItem);
						openAccountUnicomDialog.show();
					}else {
						
						// Same preference rule as in UnicomOpenAccountDialog: a missing key reads
						// as true, true goes to UnicomSecondConfirmDialog, and false opens
						// UnicomReconfirmDialog.
						boolean ifNeedSecondConfirmFailDialog = SharePreferenceUtil.getInstance(mActivity).getBoolean("unicom_second_confirm", true);
						if (ifNeedSecondConfirmFailDialog) {
							UnicomSecondConfirmDialog.getInstance().requestUrl(mActivity, mMobile, mRingItem);
						}else {
							UnicomReconfirmDialog reonfirmDialog = new UnicomReconfirmDialog(mActivity, mMobile, mRingItem);
							reonfirmDialog.show();
						}
						
					}
				}else {
					// A failed check shows the server's message, then closes the dialog.
					MsgUtil.toastShort(mActivity, resp.getMsg());
					hide();
				}
			}

			@Override
			public void onError(Exception ex) {
				mLoadingProgressDialog.dismiss();
				MsgUtil.toastShort(mActivity, R.string.net_error);
			}
		});
	}

	public void queryInfo(final String mobile) {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			
			QueryInfoByMobileResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.query_info_by_mobile(mobile);
			}

			@Override
			public void onTaskComplete() {
				// A failed flag, like a thrown error, changes nothing, so the previously stored
				// user stays in place.
				if (resp.isFlag()) {
					User user = resp.getUser();
					SharePreferenceUtil.getInstance(mActivity).setUser(user);
					SharePreferenceUtil.getInstance(mActivity).saveMobile(user.getMobile());
					GlobalApp.getInstance().setUser(user);
					SharePreferenceUtil.getInstance(mActivity).saveIsVip(user.isVip_user());
					EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
					// The preference is rewritten only when the server supplies a value, so a null
					// keeps the last stored choice, or the default of true if none was ever
					// stored.
					if (user.getUnicom_second_confirm() != null) {
						SharePreferenceUtil.getInstance(mActivity).putBoolean("unicom_second_confirm", user.getUnicom_second_confirm());
					}
				}
			}

			@Override
			public void onError(Exception ex) {}
		});
	}

	// 验证码输入监听
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String text = s.toString();
			if (StringUtil.isBlank(text)) {
				// INVISIBLE rather than GONE keeps the clear control's space in the layout, so the
				// row does not shift when the first character is typed.
				ll_clear_verify_code.setVisibility(View.INVISIBLE);
				ViewUtil.hideInputMethod(ll_clear_verify_code);
			}else {
				ll_clear_verify_code.setVisibility(View.VISIBLE);
			}
		}

	};

	public void onEventMainThread(EventObject<?> eventObj) {
		// Only events tagged with RingOrderDialog's simple name, not this class's, and carrying
		// RefreshEventData close this dialog.
		if (eventObj.isTagWith(RingOrderDialog.class.getSimpleName())) {
			if (eventObj != null) {
				Object obj = eventObj.getData();
				if (obj instanceof RefreshEventData) {
					hide();
				}
			}
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Requiring a repeat count of 0 ignores the auto-repeat events of a held key. Returning
		// false leaves the back key unconsumed, so the dialog still runs its own handling of it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			hide();
		}
		return false;
	}
}
