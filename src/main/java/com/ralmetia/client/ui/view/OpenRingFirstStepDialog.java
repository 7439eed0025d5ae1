package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.Intent;

import com.ralmetia.client.ui.activity.VipUserActivity;

/**
 * 联通、电信用户开通彩铃（会员免费设彩铃）的第一步：手机号、资费和可选的验证码。
 * 这一步的界面就是 VipUserActivity（"VIP用户一键开通"，确认后按 show_confirm 走 RingTwoConfirmDialog
 * 二次确认，再由服务端开通），所以这里只把参数按它读取的 extra 名交给它。
 */
public class OpenRingFirstStepDialog extends CustomDialog {

	private Activity mActivity;
	private Intent mIntent;

	public OpenRingFirstStepDialog(Activity activity, String mobile, boolean need_verify_code, String confirm_msg,
			boolean show_confirm, String fee_info) {
		mActivity = activity;
		mIntent = new Intent(activity, VipUserActivity.class);
		mIntent.putExtra("mobile", mobile);
		mIntent.putExtra("show_verify_code", need_verify_code);
		mIntent.putExtra("confirm_msg", confirm_msg);
		mIntent.putExtra("show_confirm", show_confirm);
		mIntent.putExtra("fee", fee_info);
	}

	@Override
	public void show() {
		mActivity.startActivity(mIntent);
	}

	@Override
	public void hide() {
	}
}
