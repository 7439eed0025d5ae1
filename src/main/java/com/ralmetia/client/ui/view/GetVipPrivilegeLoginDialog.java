/*
 * Asks for a mobile number, checks whether it belongs to a member, and sends the user to the next
 * step. show() inflates the layout, prefills the saved mobile in formatted form and sets up
 * auto-splitting with the clear button. Confirm removes the blanks, checks the number and calls
 * queryInfoByMobile. On success, this dialog is hidden and the mobile is saved. A non-member on
 * the 移动 operator type goes to the second-order ring dialog, and one on 联通 or 电信 goes to
 * GetVipPrivilegeDialog. A member is marked VIP, the banner is hidden and a tip is shown.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryInfoByMobileResp;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

public class GetVipPrivilegeLoginDialog extends CustomDialog implements View.OnClickListener{

	private CustomAlertDialog mDialog;
	private IBizInterface mBizInterface;
	private LinearLayout ll_clear_mobile;
	private EditText et_mobile;
	private String TAG = GetVipPrivilegeLoginDialog.class.getSimpleName();
	/**
	 * Created in show(); queryInfoByMobile shows it and dismisses it on every outcome, so show()
	 * must come first.
	 */
	protected LoadingProgressDialog mLoadingProgressDialog;
    private Activity mActivity;
    public GetVipPrivilegeLoginDialog(Activity activity) {
        this.mActivity = activity;
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
    }

	public void show() {
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_get_vip_privilege_login, Gravity.CENTER, true, true);
		LinearLayout ll_all_layout = (LinearLayout) mDialog.getView(R.id.ll_all_layout);
		ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
		et_mobile = (EditText) mDialog.getView(R.id.et_mobile);
		ll_clear_mobile = (LinearLayout) mDialog.getView(R.id.ll_clear_mobile);
		TextView tv_sure = (TextView) mDialog.getView(R.id.tv_sure);

		iv_close.setOnClickListener(this);
		ll_clear_mobile.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		ll_all_layout.setOnClickListener(this);

		// Prefills the saved number in display form; mobileNumAutoSplit keeps the typed text split
		// and ties ll_clear_mobile to it.
		et_mobile.setText(StringUtil.formatMobile(SharePreferenceUtil.getInstance(mActivity).getMobile()));
		StringUtil.mobileNumAutoSplit(et_mobile, ll_clear_mobile);

		mDialog.show();
	}


	@Override
	public void hide() {
		mDialog.hide();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_all_layout:
				ViewUtil.hideInputMethod(v);
				break;
			case R.id.ll_clear_mobile:
				et_mobile.setText("");
				ll_clear_mobile.setVisibility(View.GONE);
				break;
			case R.id.iv_close:
				hide();
				break;
			case R.id.tv_sure:
				// The field holds the split display form, so all blanks are removed before the
				// number is checked and sent.
				String mobile = StringUtil.clearAllBlank(et_mobile.getText().toString());
				// checkMobile gets the field as well as the number; when it returns false, no
				// query is made.
				if (BizUtil.checkMobile(mActivity, mobile, et_mobile)) {
					queryInfoByMobile(mobile);
				}
				break;
			default:
				break;
		}

	}

	/**
	 * 根据号码查询是否是会员
	 * @param mobile
	 */
	public void queryInfoByMobile(final String mobile) {
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryInfoByMobileResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.query_info_by_mobile(mobile);
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					// This dialog is hidden and the returned mobile saved before any follow-up
					// dialog opens, whichever branch runs next.
					hide();
					SharePreferenceUtil.getInstance(mActivity).saveMobile(resp.getUser().getMobile());
					if(!resp.getUser().isVip_user()){
						if(resp.getUser().getOperator_type() == EnumOperatorType.移动.getValue()){
							// The static mOrderFrom on the MobileGeneralDialog singleton is set
							// before the ring dialog is set up and shown.
							MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.会员去广告.getValue();
							MobileRingOrderGeneralSecondOrderDialog.getInstance().init(mActivity,resp.getUser().getMobile(), EnumHeadType.插屏广告.getValue(), resp.getUser());
							MobileRingOrderGeneralSecondOrderDialog.getInstance().show();
						}else if(resp.getUser().getOperator_type() == EnumOperatorType.联通.getValue() || resp.getUser().getOperator_type() == EnumOperatorType.电信.getValue()){
							GetVipPrivilegeDialog dialog = new GetVipPrivilegeDialog(mActivity);
							dialog.show();
						}
					}else{ // 是会员
						// A member gets the VIP flag and the banner hidden here without an account
						// call, and the tip shows the user's toast_msg.
						SharePreferenceUtil.getInstance(mActivity).saveIsVip(true);
						FragActivity.bannerContainer.setVisibility(View.GONE);
						GetVipPrivilegeTipDialog dialog = new GetVipPrivilegeTipDialog(mActivity, resp.getUser().getToast_msg());
						dialog.show();
					}
				} else {
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}
				// Dismissed after either branch; onError does the same after showing the
				// network-error toast.
				if (mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mActivity, R.string.net_error);
				if (mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			}

		});
	}

}
