/*
 * Shows a variant of the single-ring confirm dialog with a different layout and an extra fee text
 * line. That line is split from a pipe-separated fee_info string. show() builds the window, wires
 * the listeners and clicks the send button before the window appears. Cancel and confirm both post
 * 关闭对话框 to SingleRingOrderUserLogin. Confirm then either opens a SinglesongTwoConfirmDialog or
 * calls the listener with 设彩铃第二步. The EventBus handler can reshow this window, or hide it and
 * release the bus.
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
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmNullYZMDialogEventBusType;
import com.ralmetia.client.domain.enums.EnumSingleRingOrderUserLoginEventBusType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class SingleRingConfirmNullYZM_TSDialog extends CustomDialog implements
		OnClickListener, OnEditorActionListener, OnEditTextChangedListener {

	private String TAG = SingleRingConfirmNullYZM_TSDialog.class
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
	 * Receives 发短信 with the mobile when an SMS is requested, and 设彩铃第二步 with the mobile and code
	 * on a direct confirm.
	 */
	private OnCallBackListener<Integer, String> mListener;
	/**
	 * Null when either shorter constructor is used; it is only passed to Umeng statistics.
	 */
	private Integer mType = null;
	/**
	 * False from both shorter constructors, so in that case confirm goes straight to the listener.
	 */
	private boolean mShow_confirm;

	// view
	private CustomAlertDialog mDialog;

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
	private EditText et_verify_code;
	private Button btn_get_verify_code;
	private Button btn_sure = null;
	private Button btn_cancel = null;
	/**
	 * Set only when the code row is shown; otherwise null is forwarded on confirm.
	 */
	private String mVerifyCode;

	public SingleRingConfirmNullYZM_TSDialog() {
	}

	public SingleRingConfirmNullYZM_TSDialog(Context context,
			boolean show_verify_code, String title, String fee, String fee_info,
			String mobile, String vdate, OnCallBackListener listener,
			Integer type, boolean show_confirm) {
		super();
		// Registration happens only in this constructor path; the no-arg constructor skips it.
		// Cancel and the close event unregister.
		EventBus.getDefault().register(SingleRingConfirmNullYZM_TSDialog.this);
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
	}

	public SingleRingConfirmNullYZM_TSDialog(Context context,
			boolean show_verify_code, String title, String fee_info,
			String mobile, String vdate, OnCallBackListener<Integer, String> listener) {
		// Passes a null fee, which leaves both the fee line and the split fee_info text unfilled
		// in show().
		this(context, show_verify_code, title, null, fee_info, mobile, vdate,
				listener);
	}

	public SingleRingConfirmNullYZM_TSDialog(Context context,
			boolean show_verify_code, String title, String fee,
			String fee_info, String mobile, String vdate,
			OnCallBackListener listener) {
		// Sets type to null and show_confirm to false.
		this(context, show_verify_code, title, fee, fee_info, mobile, vdate,
				listener, null, false);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void show() {
		// Overwrites the shared AppConstant.VIMAGE_WHO_OPEN field with this class's simple name.
		AppConstant.VIMAGE_WHO_OPEN = SingleRingConfirmNullYZM_TSDialog.class
				.getSimpleName();
		// A fresh window is built on each call; the 显示对话框 event reshows this one without
		// rebuilding.
		mDialog = new CustomAlertDialog(mContext,
				R.layout.pop_set_singlering_nullyzmts_confirm, Gravity.CENTER,
				false, false);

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
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		btn_get_verify_code = (Button) mDialog
				.getView(R.id.btn_get_verify_code);
		btn_sure = (Button) mDialog.getView(R.id.btn_sure);
		btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);

		// 绑定事件
		et_verify_code.setOnClickListener(this);

		// 如果是 单曲订购之前,如果已经设置过彩铃了,不再显示信息费
		if (SharePreferenceUtil.getInstance(mContext).get_Order_Crbt_Sucess()) {
			// Only two fee info lines exist in this layout, and both are hidden when the
			// preference flag is set.
			tv_fee_info1.setVisibility(View.GONE);
			tv_fee_info2.setVisibility(View.GONE);
		}

		// Statistics only; the clear row is driven by the EditTextWatcher added in the code
		// branch.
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
				// 当输入框4个长度时候统计
				if (s.length() == 4) {
					Umeng.UmengSingleRingConfirmDialogDialogFourCode(
							mContext, mType, mTitle);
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
			et_verify_code
					.setOnEditorActionListener(SingleRingConfirmNullYZM_TSDialog.this);
			et_verify_code
					.addTextChangedListener(new EditTextWatcher(
							SingleRingConfirmNullYZM_TSDialog.this));
			ll_clear_verify_code
					.setOnClickListener(SingleRingConfirmNullYZM_TSDialog.this);
			// The send listener is attached only here, so the programmatic click further down
			// reaches onClick only when the code row is shown.
			btn_get_verify_code.setOnClickListener(SingleRingConfirmNullYZM_TSDialog.this);
		} else {
			tv_inputSms.setVisibility(View.GONE);
			v_line.setVisibility(View.GONE);
			ll_mobile.setVisibility(View.GONE);
			ll_verify_code.setVisibility(View.GONE);
		}

		// fee_info is used only when a fee is present. It is split on a literal pipe and needs at
		// least three parts: "a|b|c" shows "b" and "c" on two lines, and part 0 is never shown.
		// "a|b|" has two parts after split() drops trailing empties, so the layout text stays.
		if (!StringUtil.isBlank(mFee)) {
			tv_fee.setText("资    费：" + mFee);
			if (StringUtil.isNotBlank(fee_info)) {
				String ss[] = fee_info.split("\\|");

				if (ss.length >= 3) {
					tv_fee_info2.setText(ss[1] + "\n" + ss[2]);
				}
			}
		}
		// 绑定事件
		btn_sure.setOnClickListener(SingleRingConfirmNullYZM_TSDialog.this);
		// Confirm and cancel are bound unconditionally, after the fee text is set.
		btn_cancel.setOnClickListener(SingleRingConfirmNullYZM_TSDialog.this);

		// 立即发送验证码
		btn_get_verify_code.performClick();

		// Unlike SingleRingConfirmDialog, the send click happens before the window is shown.
		mDialog.show();
	}

	@Override
	public void hide() {
		// realHide() is used both here and on confirm; the close event uses mDialog.hide()
		// instead.
		mDialog.realHide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			// Unregisters first, then tells the login dialog to close rather than reappear, so
			// cancelling ends the whole flow.
			EventBus.getDefault().unregister(
					SingleRingConfirmNullYZM_TSDialog.this);
			hide();
			// 关闭单曲订购登录对话框
			EventBus.getDefault()
					.post(
							new EventObject<Integer>(
									SingleRingOrderUserLogin.class
											.getSimpleName(),
									EnumSingleRingOrderUserLoginEventBusType.关闭对话框
											.getValue()));
			break;
		case R.id.btn_get_verify_code:
			// 禁用发送按钮
			ViewUtil.disableButton(v, btn_get_verify_code);
			mListener
					.onCallBack(EnumSetCrbtCallBackType.发短信.getValue(), mMobile);
			// 记录发送短信的时间
			AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
			// mContext must be an Activity or this cast throws ClassCastException.
			BizUtil.monitorNumber((Activity) mContext, et_verify_code);
			// 统计获取验证码按钮
			Umeng.UmengSingleRingConfirmNullYZM_TSDialogGetCode(mContext, mType,
					mTitle);
			break;
		case R.id.btn_sure:
			if (mShowVerifyCode) {
				// 验证码校验
				mVerifyCode = et_verify_code.getText().toString();
				// A failed check keeps the window open and shakes the field; nothing is posted or
				// sent.
				if (!BizUtil
						.checkVerifyCode(mContext, mVerifyCode, et_verify_code)) {
					// 进行晃动操作
					ViewUtil.selectFrameShake(mContext, et_verify_code);
					return;
				}
			}
			// On success this window is removed, the login dialog is told to close, and only then
			// does the next step start.
			hide();
			// 关闭单曲订购登录对话框
			EventBus.getDefault()
					.post(
							new EventObject<Integer>(
									SingleRingOrderUserLogin.class
											.getSimpleName(),
									EnumSingleRingOrderUserLoginEventBusType.关闭对话框
											.getValue()));
			// true hands the code and listener to a second confirm dialog; false reports 设彩铃第二步
			// with mobile and code at once.
			if (mShow_confirm) {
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
			// Clearing fires the watchers, so afterTextChanged(String) hides the clear row again.
			et_verify_code.setText(null);
			ViewUtil.requestFocus(et_verify_code);
			// 统计清空验证码按钮
			Umeng.UmengSingleRingConfirmDialogDialogClearCode(mContext,
					mType, mTitle);
			break;
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// GO on the keyboard runs the full confirm path; returning false leaves the event
		// unconsumed.
		if (actionId == EditorInfo.IME_ACTION_GO) {
			btn_sure.performClick();
		}
		return false;
	}

	@Override
	public void afterTextChanged(String text) {
		// Fed by EditTextWatcher; ViewUtil decides from the text whether the clear row is shown.
		ViewUtil.toggleView(text, ll_clear_verify_code);
	}

	/**
	 * Both checks run independently on the same data, which must be non-null. Show reuses the
	 * existing window; close hides it and unregisters, so later events are ignored.
	 */
	public void onEventMainThread(EventObject<?> eventObj) {
		if (eventObj.isTagWith(SingleRingConfirmNullYZM_TSDialog.class
				.getSimpleName())) {
			Object obj = eventObj.getData();
			if (obj.equals(EnumSingleRingConfirmNullYZMDialogEventBusType.显示对话框
					.getValue())) {
				LogUtil.info(TAG, "SingleRingConfirmNullYZM_TSDialog:显示对话框");
				mDialog.show();
			}
			if (obj.equals(EnumSingleRingConfirmNullYZMDialogEventBusType.关闭对话框
					.getValue())) {
				LogUtil.info(TAG, "SingleRingConfirmNullYZM_TSDialog:关闭对话框");
				mDialog.hide();
				EventBus.getDefault().unregister(SingleRingConfirmNullYZM_TSDialog.this);
			}
		}
	}

}
