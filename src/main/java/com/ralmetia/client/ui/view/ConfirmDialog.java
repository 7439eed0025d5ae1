package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * DIY 铃声的订购确认框（可带短信验证码）。确认后若需二次确认，按 confirm_msg（"标题|正文|提示"）
 * 弹出 RingTwoConfirmDialog，否则直接以 设彩铃第二步 回调监听者。布局与单曲确认框共用。
 */
public class ConfirmDialog extends CustomDialog implements View.OnClickListener {

	private Context mContext;
	private boolean mShowVerifyCode;
	private String mFee;
	private String mVdate;
	private String mMobile;
	private OnCallBackListener<Integer, String> mListener;
	private Integer mType;
	private boolean mShowConfirm;
	private String mConfirmMsg;
	private RingItem mRingItem;

	private CustomAlertDialog mDialog;
	private EditText et_verify_code;
	private Button btn_get_verify_code;

	/**
	 * @param fee 资费文字，空时不改布局原文
	 * @param vdate 有效期，空时隐藏该行
	 * @param fee_info 服务端资费说明（此框沿用布局中的固定说明，不单独显示）
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public ConfirmDialog(Context context, boolean show_verify_code, String fee, String vdate, String fee_info, String mobile,
			OnCallBackListener listener, Integer type, boolean show_confirm, String confirm_msg, RingItem ringItem) {
		this.mContext = context;
		this.mShowVerifyCode = show_verify_code;
		this.mFee = fee;
		this.mVdate = vdate;
		this.mMobile = mobile;
		this.mListener = listener;
		this.mType = type;
		this.mShowConfirm = show_confirm;
		this.mConfirmMsg = confirm_msg;
		this.mRingItem = ringItem;
	}

	@Override
	public void show() {
		AppConstant.VIMAGE_WHO_OPEN = ConfirmDialog.class.getSimpleName();
		mDialog = new CustomAlertDialog(mContext, R.layout.pop_set_singlering_confirm, Gravity.CENTER, false, false);
		TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
		TextView tv_vdate = (TextView) mDialog.getView(R.id.tv_vdate);
		TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);
		mDialog.getView(R.id.btn_sure).setOnClickListener(this);
		mDialog.getView(R.id.btn_cancel).setOnClickListener(this);

		tv_title.setText("彩    铃：" + (mRingItem == null ? "" : mRingItem.getName()));
		if (StringUtil.isNotBlank(mVdate)) {
			tv_vdate.setText("有效期：" + mVdate);
		} else {
			tv_vdate.setVisibility(View.GONE);
		}
		if (StringUtil.isNotBlank(mFee)) {
			tv_fee.setText("资    费：" + mFee);
		}
		// 开通过彩铃的不再显示信息费说明
		if (SharePreferenceUtil.getInstance(mContext).get_Order_Crbt_Sucess()) {
			mDialog.getView(R.id.tv_fee_info1).setVisibility(View.GONE);
			mDialog.getView(R.id.tv_fee_info2).setVisibility(View.GONE);
			mDialog.getView(R.id.tv_fee_info3).setVisibility(View.GONE);
		}
		if (mShowVerifyCode) {
			((TextView) mDialog.getView(R.id.tv_mobile)).setText(StringUtil.formatMobile(mMobile));
			mDialog.getView(R.id.ll_clear_verify_code).setOnClickListener(this);
			btn_get_verify_code.setOnClickListener(this);
		} else {
			mDialog.getView(R.id.tv_inputSms).setVisibility(View.GONE);
			mDialog.getView(R.id.v_line).setVisibility(View.GONE);
			mDialog.getView(R.id.ll_mobile).setVisibility(View.GONE);
			mDialog.getView(R.id.ll_verify_code).setVisibility(View.GONE);
		}
		mDialog.show();
		if (mShowVerifyCode) {
			// 立即发送验证码
			btn_get_verify_code.performClick();
		}
	}

	@Override
	public void hide() {
		if (mDialog != null) {
			mDialog.hide();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			hide();
			break;
		case R.id.btn_get_verify_code:
			mListener.onCallBack(EnumSetCrbtCallBackType.发短信.getValue(), mMobile);
			ViewUtil.disableButton(v, btn_get_verify_code);
			AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
			BizUtil.monitorNumber((Activity) mContext, et_verify_code);
			break;
		case R.id.ll_clear_verify_code:
			et_verify_code.setText(null);
			ViewUtil.requestFocus(et_verify_code);
			break;
		case R.id.btn_sure:
			String verifyCode = null;
			if (mShowVerifyCode) {
				verifyCode = et_verify_code.getText().toString();
				if (!BizUtil.checkVerifyCode(mContext, verifyCode, et_verify_code)) {
					ViewUtil.selectFrameShake(mContext, et_verify_code);
					return;
				}
			}
			mDialog.realHide();
			String[] msgs = mConfirmMsg == null ? new String[0] : mConfirmMsg.split("[|]");
			if (mShowConfirm && msgs.length >= 3) {
				// 与 RingOrderDialog 相同的二次确认格式
				new RingTwoConfirmDialog(mContext, msgs[0], mMobile, verifyCode, "        " + msgs[1],
						"温馨提示：\n" + msgs[2].replace("\\r\\n", "\n").replace("-", " "), mType,
						mRingItem == null ? null : mRingItem.getId(), mListener).show();
			} else {
				mListener.onCallBack(EnumSetCrbtCallBackType.设彩铃第二步.getValue(), mMobile, verifyCode);
			}
			break;
		default:
			break;
		}
	}
}
