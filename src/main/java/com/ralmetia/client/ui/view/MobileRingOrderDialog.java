/*
 * Singleton charge dialog; init must run before show and rebuilds the view from the mobile number
 * and a pipe-separated fee string. The first segment gets the number, and the sixth and seventh
 * fill two optional lines. The sure button posts "OPEN_MONTH_CONFIRM" and then "SHOW", both
 * addressed by MobileDialog's simple name, and hides; cancel only hides.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

/**
 * 移动彩铃扣费对话框
 * 
 */
public class MobileRingOrderDialog extends CustomDialog implements View.OnClickListener {
	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private String mMobile;
	private String mFeeInfo;
	/**
	 * Recreated on each init, bound to the activity passed in that call.
	 */
	private LoadingProgressDialog mLoadingProgressDialog;

	private MobileRingOrderDialog() {
	}

	private static class MobileRingOrderDialogHolder {
		private static MobileRingOrderDialog INSTANCE = new MobileRingOrderDialog();
	}

	public static MobileRingOrderDialog getInstance() {
		return MobileRingOrderDialogHolder.INSTANCE;
	}

	public void init(Activity activity, String mobile, String fee_info, Bitmap swypeScreen) {
		// The old dialog is dismissed before its reference is replaced; views are inflated fresh
		// below, so visibility changes from an earlier init do not carry over.
		dismissUnlessGone(mDialog, mActivity);
		mActivity = activity;
		mMobile = mobile;
		mFeeInfo = fee_info;
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_mobile_crbt_ringorder, Gravity.CENTER, true, false);
		Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel); // 取消扣费按钮
		TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile); // 手机号码
		TextView tv_2 = (TextView) mDialog.getView(R.id.tv_2);
		TextView tv_9 = (TextView) mDialog.getView(R.id.tv_9);
		TextView tv_10 = (TextView) mDialog.getView(R.id.tv_10);
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure); // 我已发送

		btn_cancel.setOnClickListener(this);
		btn_sure.setOnClickListener(this);

		String[] strings = mFeeInfo.split("[|]");
		// The number replaces every "%s" in the first segment, e.g. "a %s b" with mobile "X"
		// becomes "a X b".
		tv_2.setText(strings[0].replace("%s", mMobile));
		// tv_10 需要第7段资费信息
		if(strings.length <= 6){
			tv_9.setVisibility(View.GONE);
			tv_10.setVisibility(View.GONE);
		}else{
			tv_9.setText(strings[5]);
			tv_10.setText(strings[6]);
		}
		tv_mobile.setText("手机号码：" + StringUtil.formatMobile(mMobile));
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
	public void realHide(){
		if(mDialog != null)
			mDialog.realHide();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancel: // 取消扣费
			mDialog.hide();
			break;
		case R.id.btn_sure: // 我已发送
			// The two events are posted in this order, the confirm before the show request, before
			// this dialog hides.
			EventBus.getDefault().post(new EventObject<Object>(MobileDialog.class.getSimpleName(), "OPEN_MONTH_CONFIRM"));
			mLoadingProgressDialog.show();
			EventBus.getDefault().post(new EventObject<Object>(MobileDialog.class.getSimpleName(), "SHOW"));
			if (mLoadingProgressDialog.isShowing())
				mLoadingProgressDialog.dismiss();
			mDialog.hide();
			break;

		default:
			break;
		}
	}

}
