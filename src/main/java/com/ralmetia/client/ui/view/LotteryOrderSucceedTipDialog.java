/*
 * Shows the success tip after a lottery order. The constructor stores the message and the
 * analytics tags, and show() inflates the layout, puts the message in its text view and displays
 * it. A tap on the acknowledge view calls ViewUtil.intentWeChat, hides the dialog and records two
 * analytics events.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.Umeng;

/*
 * 3元包月抽中后，彩铃订购成功提示框
 */
public class LotteryOrderSucceedTipDialog extends CustomDialog implements View.OnClickListener {
	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private Integer mUmengType;
	/**
	 * Text passed by LotteryDialog from SetCrbtResp.getShow_msg(), shown as given.
	 */
	private String mTip;
	private String mId;

	// 构造函数
	public LotteryOrderSucceedTipDialog(Activity activity, Integer umeng_type, String id, String tip) {
		this.mActivity = activity;
		this.mUmengType = umeng_type;
		this.mId = id;
		this.mTip = tip;
	}

	// 创建对话框
	@Override
	public void show() {
		// mDialog is assigned only here, so hide() relies on show() having run first.
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_lottery_tip, Gravity.CENTER, true, true);
		TextView tv_i_know = (TextView) mDialog.getView(R.id.tv_i_know);
		TextView tv_tips = (TextView) mDialog.getView(R.id.tv_tips);
		tv_tips.setText(mTip);
		tv_i_know.setOnClickListener(this);
		mDialog.show();
	}

	// 隐藏对话框
	@Override
	public void hide() {
		mDialog.hide();
	}

	// 设置点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_i_know:
			ViewUtil.intentWeChat(mActivity);
			hide();
			// 3元包月客户签约页-抽奖对话框-订购成功-点击了解按钮
			Umeng.UmengMonthlyOrderThreeLotteryOrderSucceedTipDialogSure(mActivity, mUmengType, mId);
			// 联通二次营销-3元包月客户签约页-抽奖对话框-订购成功-点击了解按钮的次数
			Umeng.UmengEventidTelecomSecondaryMarketingLotteryOrderSucceedTipDialogSure(mActivity, mUmengType, mId);
			break;
		default:
			break;
		}
	}

}
