/*
 * Asks the user to confirm opening an account for a mobile number, then runs openAccountUnicom
 * through AsyncUtil. On success it moves on to ordering the given RingItem. The next step depends
 * on the boolean preference "unicom_second_confirm", which defaults to true and which
 * UnicomRingOrderDialog.queryInfo rewrites from the user record: true hands off to
 * UnicomSecondConfirmDialog, and false opens UnicomReconfirmDialog. show() must run before hide()
 * or onClick, because it creates mDialog and mBizInterface.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.unicom.UnicomSecondConfirmDialog;
import com.ralmetia.client.util.SharePreferenceUtil;

public class UnicomOpenAccountDialog extends CustomDialog implements View.OnClickListener{

	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private String mMobile;
	private RingItem mRingItem;
	private IBizInterface mBizInterface;
	protected LoadingProgressDialog mLoadingProgressDialog;
	
	public UnicomOpenAccountDialog(Activity activity, String mobile, RingItem ringItem) {
		this.mActivity = activity;
		this.mMobile = mobile;
		this.mRingItem = ringItem;
	}

	@Override
	public void show() {
		// The layout and the business interface are built again on every show(), so a second call
		// replaces the earlier mDialog instead of reusing it.
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_openaccountunicom, Gravity.CENTER, true, true);
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		final TextView tv_sure = (TextView) mDialog.getView(R.id.tv_sure);
		final Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
		
		tv_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		mDialog.show();
	}

	@Override
	public void hide() {
		mDialog.hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			hide();
			break;
		case R.id.tv_sure:
			// The confirm dialog is hidden as soon as the request starts, and the loading dialog
			// covers the wait. onTaskComplete then hides mDialog again on either outcome.
			openAccountUnicom();
			hide();
			break;
		default:
			break;
		}
	}

	public void openAccountUnicom() {
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.openAccountUnicom(mMobile);
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				if (resp.isFlag()) {// 主流程-开户成功，第二次确认
					MsgUtil.toastShort(mActivity, mActivity.getString(R.string.open_account_succeed));
					mDialog.hide();
					// A key that was never written reads as true, so in that case the
					// UnicomSecondConfirmDialog path is taken.
					boolean ifNeedSecondConfirmFailDialog = SharePreferenceUtil.getInstance(mActivity).getBoolean("unicom_second_confirm", true);
					if (ifNeedSecondConfirmFailDialog) {
						UnicomSecondConfirmDialog.getInstance().requestUrl(mActivity, mMobile, mRingItem);
					}else {
						UnicomReconfirmDialog dialog = new UnicomReconfirmDialog(mActivity, mMobile, mRingItem);
						dialog.show();
					}
				}else {
					MsgUtil.toastShort(mActivity, mActivity.getString(R.string.open_account_error));
					mDialog.hide();
				}
			}

			@Override
			public void onError(Exception ex) {
				// A thrown request only dismisses the loader and shows a toast; no follow-up
				// dialog opens.
				mLoadingProgressDialog.dismiss();
				MsgUtil.toastShort(mActivity, R.string.send_error);
			}
		});
	}
}
