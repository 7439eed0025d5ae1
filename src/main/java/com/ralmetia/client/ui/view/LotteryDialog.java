/*
 * Runs a verification-code dialog for a monthly-package lottery order. show() builds the view from
 * a layout, fills the fee text and the formatted mobile number, wires the listeners, and requests
 * a code at once by clicking the get-code button itself. Confirm validates the typed code, writes
 * a confirm log and calls activityOpenSet. On success, that call opens
 * LotteryOrderSucceedTipDialog with the server's message and hides this dialog. The close button
 * and the back key share one cancel path: hide, write a cancel log, record two analytics events.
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
import android.widget.ImageView;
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
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.resp.SetCrbtResp;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

/*
 * 3元包月抽奖对话框
 */
public class LotteryDialog extends CustomDialog implements View.OnClickListener, TextWatcher, DialogInterface.OnKeyListener {

	private String TAG = LotteryDialog.class.getSimpleName();
	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private String mMobile;
	/**
	 * mType and mId go unchanged into both server requests, and mId with mUmengType tags every
	 * analytics event.
	 */
	private int mType;
	private String mId;
	private Integer mUmengType;
	/**
	 * Snapshot of the input taken on each confirm click, before validation; activityOpenSet's
	 * work() reads it from here rather than from the view.
	 */
	private String mVerifyCode;
	private LoadingProgressDialog mLoadingProgressDialog;
	private IBizInterface mBizInterface;
	private EditText et_verify_code;
	private Button btn_get_verify_code;
	private LinearLayout ll_clear_verify_code;

	// 构造函数
	public LotteryDialog(Activity activity, String mobile, int type, String id, Integer umeng_type) {
		this.mActivity = activity;
		this.mMobile = mobile;
		this.mType = type;
		this.mId = id;
		this.mUmengType = umeng_type;
	}

	// 弹出对话框
	public void show() {
		// The loading dialog and business interface are created here, not in the constructor, so
		// sendSms and activityOpenSet need show() to have run first.
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_lottery_page, Gravity.CENTER, true, true);// 参数：布局，对话框显示的位置，是否可按返回隐藏对话框，是否可点击外边隐藏对话框
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
		TextView tv_info = (TextView) mDialog.getView(R.id.tv_info);
		TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
		ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close); // 关闭按钮
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code); // 验证码输入框
		btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code); // 获取验证码按钮
		ll_clear_verify_code = (LinearLayout) mDialog.getView(R.id.ll_clear_verify_code);
		// 扣费...
		if (SharePreferenceUtil.getInstance(mActivity).getUser() != null) {
			String feeInfo = SharePreferenceUtil.getInstance(mActivity).getUser().getFee_info();
			if (StringUtil.isNotBlank(feeInfo)) {
				// "[|]" is a character class matching a literal pipe; a bare "|" in a regex is an
				// empty alternation and would split between every character.
				String[] strings = feeInfo.split("[|]");
				// The fee text is the seventh segment, e.g. "a|b|c|d|e|f|g" shows "g" minus the
				// removed parenthetical note; with six or fewer segments tv_info keeps its layout
				// text.
				if (strings.length >= 7) {
					tv_info.setText(strings[6].replace("（由当地运营商收取）", ""));
				}
			}

		}
		iv_close.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		btn_get_verify_code.setOnClickListener(this);
		ll_clear_verify_code.setOnClickListener(this);
		mDialog.setOnKeyListener(this);
		tv_mobile.setText("手机号：" + StringUtil.formatMobile(mMobile));
		et_verify_code.addTextChangedListener(this);
		// 弹出对话框后即自动点击获取验证码按钮，获取验证码
		btn_get_verify_code.performClick();
	}

	// 关闭对话框
	public void hide() {
		mDialog.hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_verify_code:
			ViewUtil.disableButton(v, btn_get_verify_code, R.color.white);
			sendSms();
			// Send time in milliseconds, stored as a decimal string in a static field shared
			// across the app.
			AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
			// The analytics branch below tells a retry from a first request by comparing the
			// button's current text with the retry label.
			BizUtil.monitorNumber(mActivity, et_verify_code);
			// 埋点...
			if ("重新获取".equals(btn_get_verify_code.getText().toString())) {
				// 3元包月客户签约页-抽奖对话框-重新获取次数
				Umeng.UmengMonthlyOrderThreeLotteryDialogAgainGetCode(mActivity, mUmengType, mId);
				// 联通二次营销-3元包月客户签约页-抽奖对话框-重新获取次数
				Umeng.UmengEventidTelecomSecondaryMarketingLotteryDialogAgainGetCode(mActivity, mUmengType, mId);
			} else {
				// 3元包月客户签约页-抽奖对话框-获取验证码次数
				Umeng.UmengMonthlyOrderThreeLotteryDialogGetCode(mActivity, mUmengType, mId);
			}
			break;
		case R.id.btn_sure: // 点击确定按钮
			// When validation fails, the field shakes and return skips the confirm log, the
			// request and the analytics.
			mVerifyCode = et_verify_code.getText().toString();
			// 校验验证码
			if (!BizUtil.checkVerifyCode(mActivity, mVerifyCode, et_verify_code)) {
				ViewUtil.selectFrameShake(mActivity, et_verify_code);
				return;
			}
			// 埋日志并设彩铃...
			saveConfirmLog();
			// activityOpenSet only starts the request, so the two events below are recorded on
			// every valid confirm, whatever the server answers.
			activityOpenSet();
			// 3元包月客户签约页-抽奖对话框-确定次数
			Umeng.UmengMonthlyOrderThreeLotteryDialogSure(mActivity, mUmengType, mId);
			// 联通二次营销-3元包月客户签约页-抽奖对话框-确定次数
			Umeng.UmengEventidTelecomSecondaryMarketingLotteryDialogSure(mActivity, mUmengType, mId);
			break;
		case R.id.ll_clear_verify_code:
			// Setting empty text also reaches beforeTextChanged with a resulting length of zero,
			// which hides the clear button too.
			et_verify_code.setText("");
			ll_clear_verify_code.setVisibility(View.GONE);
			break;
		case R.id.iv_close: // 点击关闭按钮
			// Same steps as the back-key branch in onKey, so a close always logs a cancel and both
			// close events.
			hide(); // 关闭对话框
			saveCancelLog();
			// 3元包月客户签约页-抽奖对话框-关闭按钮次数
			Umeng.UmengMonthlyOrderThreeLotteryDialogCancle(mActivity, mUmengType, mId);
			// 联通二次营销-3元包月客户签约页-抽奖对话框-关闭按钮次数
			Umeng.UmengEventidTelecomSecondaryMarketingLotteryDialogCancle(mActivity, mUmengType, mId);
			break;
		default:
			break;
		}
	}

	// 请求发送验证码
	public void sendSms() {
		// Shown before the request starts; onTaskComplete and onError each dismiss it, so it does
		// not stay up after either outcome.
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			// 发送验证码的响应结果对象
			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				// 调用发送验证码的接口
				resp = mBizInterface.recommend_send_sms(mMobile, mType, mId, EnumOrderFromType.二次营销.getValue());
			}

			@Override
			public void onTaskComplete() {
				// Success is decided by resp.isFlag(); on failure the toast shows the server's own
				// message rather than a fixed string.
				mLoadingProgressDialog.dismiss();
				// 发送成功处理
				if (resp.isFlag()) {
					MsgUtil.toastShort(mActivity, R.string.send_succeed);
				}
				// 发送失败处理
				else {
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				mLoadingProgressDialog.dismiss();
				// Reached when work() throws, e.g. a failed network call; only a generic
				// send-error toast is shown.
				MsgUtil.toastShort(mActivity, R.string.send_error);
			}
		});
	}

	// 填写完验证码后，点击确定
	public void activityOpenSet() {
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			// 激活设彩铃响应结果对象
			SetCrbtResp resp = null;

			@Override
			public void work() throws Exception {
				// 调用完整的激活并设彩铃的接口
				resp = mBizInterface.activity_open_set(mMobile, mVerifyCode, mType, mId, EnumOrderFromType.二次营销.getValue());
			}

			@Override
			public void onTaskComplete() {
				// On success the tip dialog gets resp.getShow_msg() and this dialog hides; on
				// failure it stays open, so the user can retry with the same or a new code.
				mLoadingProgressDialog.dismiss();
				// 设彩铃成功处理
				if (resp.isFlag()) {
					// 弹出抽奖成功提示对话框
					LotteryOrderSucceedTipDialog mLotteryOrderSucceedTipDialog = new LotteryOrderSucceedTipDialog(
							mActivity, mUmengType, mId, resp.getShow_msg());
					mLotteryOrderSucceedTipDialog.show();

					// 关闭对话框
					mDialog.hide();
				}
				// 设彩铃失败处理
				else {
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

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Computes the length after the edit: current length minus replaced chars plus inserted
		// chars. Deleting the last char of "1" gives 1-1+0=0 and hides the clear button; typing
		// into "" gives 0-0+1=1 and shows it, also recording an input event.
		if (s.length() - count + after == 0) {
			ll_clear_verify_code.setVisibility(View.GONE);
		} else {
			ll_clear_verify_code.setVisibility(View.VISIBLE);
			// 联通二次营销-3元包月客户签约页-抽奖对话框-输入验证码操作次数
			Umeng.UmengEventidTelecomSecondaryMarketingLotteryDialogInputCode(mActivity, mUmengType, mId);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	// 保存取消按钮点击日志...
	public void saveCancelLog() {
		// Confirm and cancel logs both use CancelSetCrbtReq, with the source fixed to
		// EnumOrderFromType.二次营销 and the stored mobile.
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(), mMobile);
		SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	// 保存确认按钮点击日志...
	public void saveConfirmLog() {
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(), mMobile);
		SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first ACTION_DOWN counts, so key repeats and the matching ACTION_UP do not
			// log a second cancel.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				hide(); // 关闭对话框
				saveCancelLog();
				// 3元包月客户签约页-抽奖对话框-关闭按钮次数
				Umeng.UmengMonthlyOrderThreeLotteryDialogCancle(mActivity, mUmengType, mId);
				// 联通二次营销-3元包月客户签约页-抽奖对话框-关闭按钮次数
				Umeng.UmengEventidTelecomSecondaryMarketingLotteryDialogCancle(mActivity, mUmengType, mId);
			}
			break;
		}
		// Returning false leaves the key unconsumed, so the dialog's default back handling still
		// runs after the cancel steps.
		return false;
	}

}
