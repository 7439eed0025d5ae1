/*
 * Singleton guide dialog for a first order; init must precede show and rebuilds the dialog from a
 * pipe-separated fee string. Confirm and the back key take the same path: they set
 * MobileGeneralDialog's mOrderFrom to the first-order value, post "open_month_confirm" over
 * EventBus, and hide. Cancel only hides. hide keeps the dialog, while realHide calls realHide on
 * it.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

/**
 * 一次订购引导对话框
 * 
 */
public class MobileGeneralInfoTipDialog extends CustomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

	private String TAG = MobileGeneralInfoTipDialog.class.getSimpleName();
	private Activity mActivity;
	private CustomAlertDialog mDialog;

	private MobileGeneralInfoTipDialog() {
	}

	private static class MobileGeneralInfoTipDialogHolder {
		private static MobileGeneralInfoTipDialog INSTANCE = new MobileGeneralInfoTipDialog();
	}

	public static MobileGeneralInfoTipDialog getInstance() {
		return MobileGeneralInfoTipDialogHolder.INSTANCE;
	}

	/**
	 * 在show方法之前，必须调用此方法
	 * 
	 * @param mActivity
	 * @param info 以“|”分隔的资费信息
	 */
	public void init(Activity mActivity, String info) {
		// The parameter mActivity shadows the field, so this.mActivity here is still the previous
		// activity, used with the old dialog before the field is overwritten.
		dismissUnlessGone(mDialog, this.mActivity);
		this.mActivity = mActivity;
		
		// Split on a literal pipe; a string with no "|" gives one element, so the last-segment
		// index below is 0 and the whole string is used.
		String[] feeInfoStringArray = info.split("[|]");
		mDialog = new CustomAlertDialog(this.mActivity, R.layout.pop_mobile_info_tip, Gravity.CENTER, true, false);
		mDialog.setOnKeyListener(this);
		Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel); // 取消
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure); // 确定
		TextView tv_fee_info = (TextView) mDialog.getView(R.id.tv_fee_info); // xx元开通费，xx元/月扣费

		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		// Only the last segment is shown, e.g. "x|y|z" shows "z"; HTML markup in it is rendered to
		// plain text.
		tv_fee_info.setText(Html.fromHtml(feeInfoStringArray[feeInfoStringArray.length - 1].replace("温馨提示：<br />", "")).toString());
	}

	/**
	 * 仅显示对话框，此方法用在每个事件的最后
	 */
	public void show() {
		mDialog.show();
	}

	/**
	 * 将对话框隐藏掉，并没有销毁对话框
	 */
	public void hide() {
		// No null check here, unlike realHide, so hide needs init to have run.
		mDialog.hide();
	}

	/**
	 * 将对话框真正隐藏掉，并且销毁对话框
	 */
	public void realHide() {
		if (mDialog != null)
			mDialog.realHide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel: // 取消
			mDialog.hide();
			break;
		case R.id.btn_sure: // 确定
			// mOrderFrom is set before posting, so the handler of "open_month_confirm" sees the
			// first-order source.
			MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.一次订购.getValue();
			EventBus.getDefault().post(new EventObject<Object>(MobileGeneralDialog.class.getSimpleName(), "open_month_confirm")); // 触发全通道会员立即开通事件
			mDialog.hide();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				// Back is treated as confirm, not cancel: the same order source and event as the
				// sure button.
				MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.一次订购.getValue();
				EventBus.getDefault().post(new EventObject<Object>(MobileGeneralDialog.class.getSimpleName(), "open_month_confirm")); // 触发全通道会员立即开通事件
				mDialog.hide();
			}
		}
		// Returning false leaves the key unconsumed, so the default back handling also runs.
		return false;
	}
}
