/*
 * Shows the confirm step before a single ring-back tone is set. Each show() builds a fresh
 * CustomAlertDialog from a layout and fills in the title, validity and fee lines. When a code is
 * required, it also reveals the mobile and code rows and sends the SMS at once by clicking its own
 * send button. Every tap goes through one onClick switch. Confirm either opens a
 * SinglesongTwoConfirmDialog or reports 设彩铃第二步 to the caller's listener. Cancel and the EventBus
 * handler move control between this window and the SingleRingOrderUserLogin dialog.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmDialogEventBusType;
import com.ralmetia.client.domain.enums.EnumSingleRingOrderUserLoginEventBusType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class SingleRingConfirmDialog extends CustomDialog implements
		OnClickListener, OnEditorActionListener, OnEditTextChangedListener {

	private String TAG = SingleRingConfirmDialog.class
			.getSimpleName();

	// define
	private Context mContext;
	private boolean mShowVerifyCode;
	private String mTitle;
	private String mFee;
	private String fee_info;
	private String mMobile;
	private String mVdate;
	/**
	 * Receives 发短信 with the mobile when the SMS is requested, and 设彩铃第二步 with the mobile and code
	 * when the user confirms without a second dialog.
	 */
	private OnCallBackListener<Integer, String> mListener;
	/**
	 * Only passed to the Umeng statistics calls.
	 */
	private Integer mType = null;
	/**
	 * Chooses the confirm path: true opens SinglesongTwoConfirmDialog, false calls mListener
	 * directly.
	 */
	private boolean mShow_confirm;
	private RingItem mRingItem;

	// view
	public static CustomAlertDialog mDialog;

	private TextView tv_inputSms;
	private View v_line;
	private TextView tv_vdate;
	private LinearLayout ll_mobile;
	private LinearLayout ll_verify_code;
	private LinearLayout ll_clear_verify_code;
	private TextView tv_title;
	private TextView tv_mobile;
	private TextView tv_fee;
	private TextView tv_fee_info1;
	private TextView tv_fee_info2;
	private TextView tv_fee_info3;
	/**
	 * Static, so every show() on any instance overwrites it, and the handlers here read whatever
	 * view was set most recently.
	 */
	public static EditText et_verify_code;
	public static Button btn_get_verify_code;
	private Button btn_sure = null;
	private Button btn_cancel = null;
	/**
	 * Only assigned when the code row is shown; otherwise it stays null and null is what reaches
	 * the listener or the second dialog.
	 */
	private String mVerifyCode;

	public SingleRingConfirmDialog() {
	}

	public SingleRingConfirmDialog(Context context, boolean show_verify_code,
			String title, String fee, String fee_info, String mobile,
			String vdate, OnCallBackListener listener, Integer type,
			boolean show_confirm, RingItem ringItem) {
		super();
		// Only this constructor registers with EventBus; the no-arg one does not. The cancel
		// branch and the close event unregister.
		EventBus.getDefault().register(SingleRingConfirmDialog.this);
		this.mContext = context;
		this.mShowVerifyCode = show_verify_code;
		this.mTitle = title;
		this.mFee = fee;
		this.fee_info = fee_info;
		this.mMobile = mobile;
		this.mVdate = vdate;
		this.mListener = listener;
		this.mType = type;
		this.mShow_confirm = show_confirm;
		this.mRingItem = ringItem;
	}

	public SingleRingConfirmDialog(Context context, boolean show_verify_code,
			String title, String fee, String fee_info, String mobile,
			String vdate, OnCallBackListener listener, Integer type,
			boolean show_confirm) {
		// Passes a null RingItem; this class only stores that value.
		this(context, show_verify_code, title, fee, fee_info, mobile, vdate,
				listener, type, show_confirm, null);
	}

	@Override
	public void show() {
		// Writes this class's simple name into the shared AppConstant.VIMAGE_WHO_OPEN field,
		// replacing the name set by whichever dialog opened before.
		AppConstant.VIMAGE_WHO_OPEN = SingleRingConfirmDialog.class
				.getSimpleName();
		// A new window is built on each call, and every view lookup below refers to it; the 显示对话框
		// event reuses this window instead of calling show() again.
		mDialog = new CustomAlertDialog(mContext,
				R.layout.pop_set_singlering_confirm, Gravity.CENTER, false,
				false);
		tv_inputSms = (TextView) mDialog.getView(R.id.tv_inputSms);
		v_line = (View) mDialog.getView(R.id.v_line);
		tv_vdate = (TextView) mDialog.getView(R.id.tv_vdate);
		ll_mobile = (LinearLayout) mDialog.getView(R.id.ll_mobile);
		ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);
		ll_clear_verify_code = (LinearLayout) mDialog
				.getView(R.id.ll_clear_verify_code);
		tv_title = (TextView) mDialog.getView(R.id.tv_title);
		tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
		tv_fee = (TextView) mDialog.getView(R.id.tv_fee);
		tv_fee_info1 = (TextView) mDialog.getView(R.id.tv_fee_info1);
		tv_fee_info2 = (TextView) mDialog.getView(R.id.tv_fee_info2);
		tv_fee_info3 = (TextView) mDialog.getView(R.id.tv_fee_info3);
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		btn_get_verify_code = (Button) mDialog
				.getView(R.id.btn_get_verify_code);
		btn_sure = (Button) mDialog.getView(R.id.btn_sure);
		btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);

		// 绑定事件
		et_verify_code.setOnClickListener(this);
		// Confirm and cancel are always bound; the send button and the clear row get this listener
		// only in the code branch below.
		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		// 如果是 单曲订购之前,如果已经设置过彩铃了,不再显示信息费
		if (SharePreferenceUtil.getInstance(mContext).get_Order_Crbt_Sucess()) {
			tv_fee_info1.setVisibility(View.GONE);
			tv_fee_info2.setVisibility(View.GONE);
			tv_fee_info3.setVisibility(View.GONE);
		}

		// This watcher only reports statistics; the EditTextWatcher added in the code branch stays
		// attached alongside it and drives afterTextChanged(String).
		et_verify_code.addTextChangedListener(new TextWatcher() {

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
				// Sent once the four-digit code has been entered.
				if (s.length() == 4) {
					Umeng.UmengSingleRingConfirmDialogDialogFourCode(mContext,
							mType, mTitle);
				}
			}
		});

		tv_title.setText("彩    铃：" + mTitle);
		tv_vdate.setText("有效期：" + mVdate);
		// 显示验证码选择框
		if (mShowVerifyCode) {
			ll_mobile.setVisibility(View.VISIBLE);
			ll_verify_code.setVisibility(View.VISIBLE);
			tv_mobile.setText(StringUtil.formatMobile(mMobile));
			// The keyboard's GO action is routed to the confirm button through onEditorAction.
			et_verify_code.setOnEditorActionListener(SingleRingConfirmDialog.this);
			et_verify_code.addTextChangedListener(new EditTextWatcher(
					SingleRingConfirmDialog.this));
			ll_clear_verify_code.setOnClickListener(SingleRingConfirmDialog.this);
			btn_get_verify_code.setOnClickListener(SingleRingConfirmDialog.this);
		} else {
			tv_inputSms.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
			ll_mobile.setVisibility(View.GONE);
			ll_verify_code.setVisibility(View.GONE);
		}

		// With a blank fee the line keeps whatever text the layout gives it.
		if (StringUtil.isNotBlank(mFee)) {
			tv_fee.setText("资    费：" + mFee);
		}
		// The window is shown before the programmatic click, so the SMS request takes the same
		// onClick path as a manual tap; without a code row nothing is sent.
		mDialog.show();
		if (mShowVerifyCode) {
			// 立即发送验证码
			btn_get_verify_code.performClick();
		}
	}

	@Override
	public void hide() {
		// Uses CustomAlertDialog.hide(), whereas the confirm path calls realHide(); the cancel
		// path goes through here.
		mDialog.hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			// Unregistering first means this instance ignores later 显示对话框 events; control then
			// goes back to the login dialog by posting its 显示对话框 value.
			EventBus.getDefault().unregister(SingleRingConfirmDialog.this);
			hide();
			// 重新显示单曲订购登录对话框
			EventBus.getDefault().post(
					new EventObject<Integer>(
							SingleRingOrderUserLogin.class.getSimpleName(),
							EnumSingleRingOrderUserLoginEventBusType.显示对话框
									.getValue()));
			break;
		case R.id.btn_get_verify_code:
			// The listener is asked to send first; the button is disabled after that.
			mListener
					.onCallBack(EnumSetCrbtCallBackType.发短信.getValue(), mMobile);
			// 禁用发送按钮
			ViewUtil.disableButton(v, btn_get_verify_code);
			// 记录发送短信的时间
			AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
			// mContext must be an Activity here, otherwise the cast throws ClassCastException.
			BizUtil.monitorNumber((Activity) mContext, et_verify_code);
			// 统计获取验证码按钮
			Umeng.UmengSingleRingConfirmDialogDialogGetCode(mContext, mType,
					mTitle);
			break;
		case R.id.btn_sure:
			if (mShowVerifyCode) {
				// 验证码校验
				mVerifyCode = et_verify_code.getText().toString();
				// On a failed check the window stays open, the field shakes and nothing is sent.
				if (!BizUtil
						.checkVerifyCode(mContext, mVerifyCode, et_verify_code)) {
					// 进行晃动操作
					ViewUtil.selectFrameShake(mContext, et_verify_code);
					return;
				}
			}
			// The window is taken down before the next step, so only the second dialog or the
			// listener's flow stays visible.
			mDialog.realHide();
			if (mShow_confirm) {
				// The second dialog gets the same listener and the code just entered, so the final
				// callback comes from there.
				SinglesongTwoConfirmDialog singlesongTwoConfirmDialog = new SinglesongTwoConfirmDialog(
						mContext, mTitle, mMobile, mVdate, mFee, mVerifyCode,
						mListener);
				singlesongTwoConfirmDialog.show();
			} else {
				// 确认按钮点击
				mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第二步.getValue(),
						mMobile, mVerifyCode);
			}
			// 统计确定按钮
			Umeng.UmengSingleRingConfirmDialogDialogSure(mContext, mType,
					mTitle);
			break;
		case R.id.et_verify_code:
			et_verify_code.setCursorVisible(true);
			break;
		case R.id.ll_clear_verify_code:
			// Clearing the text fires the attached watchers, which hide the clear row again
			// through afterTextChanged(String).
			et_verify_code.setText(null);
			ViewUtil.requestFocus(et_verify_code);
			// 统计清空验证码按钮
			Umeng.UmengSingleRingConfirmDialogDialogClearCode(mContext, mType,
					mTitle);
			break;
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// GO behaves like tapping confirm, including the code check and shake; returning false
		// leaves the event unconsumed.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			btn_sure.performClick();
		}
		return false;
	}

	@Override
	public void afterTextChanged(String text) {
		// Called by EditTextWatcher with the current text; ViewUtil decides from that text whether
		// the clear row is shown.
		ViewUtil.toggleView(text, ll_clear_verify_code);
	}

	/**
	 * Runs on the main thread for any posted EventObject. It reacts only to events tagged with
	 * this class name: 显示对话框 reopens the existing window without rebuilding it, 关闭对话框
	 * releases the event bus.
	 */
	public void onEventMainThread(EventObject<?> eventObj) {
		if (eventObj.isTagWith(SingleRingConfirmDialog.class.getSimpleName())) {
			if (eventObj != null) {
				Object obj = eventObj.getData();
				// Data must be non-null here, because equals() is called on it.
				if (obj.equals(EnumSingleRingConfirmDialogEventBusType.显示对话框
						.getValue())) {
					LogUtil.info(TAG, "SingleRingConfirmDialog:显示对话框");
					mDialog.show();
				} else if (obj.equals(EnumSingleRingConfirmDialogEventBusType.关闭对话框
						.getValue())) {
					// SetCrbt posts this once the order has gone through: no more events are needed.
					EventBus.getDefault().unregister(SingleRingConfirmDialog.this);
				}
			}
		}
	}

}
