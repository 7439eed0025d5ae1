/*
 * Shows a final confirmation that greets the mobile number. On tv_sure it orders mRingItem for
 * that number through subProductUnicom, passing the value of EnumOrderFrom.一次订购 as the order
 * source. On success, or on codes "400000" and "400003", the returned User is saved to preferences
 * and GlobalApp, a refresh event tagged with FragUser's simple name is posted, and a success
 * dialog opens. Code "000001" and a blank code only show a toast. mDialog is hidden after any
 * completed response, but a thrown request leaves it open. show() must run first, because it
 * creates mDialog and mBizInterface.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.UpdateUserResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumOrderFrom;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 中国联通，用户二次确认订购
 */
public class UnicomReconfirmDialog extends CustomDialog implements View.OnClickListener {

	private CustomAlertDialog mDialog;
	private IBizInterface mBizInterface;
	private Activity mActivity;
	private LoadingProgressDialog mLoadingProgressDialog;
	private String mMobile;
	private RingItem mRingItem;


	public UnicomReconfirmDialog(Activity activity, String mobile, RingItem ringItem) {
		this.mActivity = activity;
		this.mMobile = mobile;
		this.mRingItem = ringItem;
	}

	@Override
	public void show() {
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_unicom_reconfirm, Gravity.CENTER, true, true);
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		final TextView tv_sure = (TextView) mDialog.getView(R.id.tv_sure);
		TextView tv_mobile = (TextView) mDialog.getView(R.id.tv_mobile);
		ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
		// The mobile is shown exactly as passed in, without the StringUtil.formatMobile formatting
		// that UnicomRingOrderDialog applies.
		tv_mobile.setText("尊敬的" + mMobile + "用户，您好");
		iv_close.setOnClickListener(this);
		tv_sure.setOnClickListener(this);
		mDialog.show();
	}

	@Override
	public void hide() {
		mDialog.hide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
			hide();
			break;
		case R.id.tv_sure:
			// Unlike the close icon, confirming does not hide the dialog here; hiding waits for a
			// completed response, so tv_sure can be tapped again after a thrown request.
			subProductUnicom();
			break;
		default:
			break;
		}
	}

	public void subProductUnicom() {
		mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
		mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			UpdateUserResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.subProductUnicom(mMobile, mRingItem.getId(), mRingItem.getType(), EnumOrderFrom.一次订购.getValue());
			}

			@Override
			public void onTaskComplete() {
				mLoadingProgressDialog.dismiss();
				if (resp.isFlag()) {// 主流程-开通产品成功
					// 设置用户信息，设置是否为VIP用户，设置当前选择的铃音
					User user = resp.getUser();
					// initRingInfo attaches the chosen ring to the returned user before it is
					// stored, so the preferences and GlobalApp receive the updated user.
					user.initRingInfo(mRingItem);
					SharePreferenceUtil.getInstance(mActivity).setUser(user);
					SharePreferenceUtil.getInstance(mActivity).saveMobile(user.getMobile());
					GlobalApp.getInstance().setUser(user);
					SharePreferenceUtil.getInstance(mActivity).saveIsVip(user.isVip_user());
					// All stores above finish before this event is posted, so subscribers that
					// react to it read the new user and VIP flag.
					EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
					// Here false is passed, whereas UnicomRingOrderDialog passes true to the same
					// dialog for code "300007".
					UnicomSetRingSucceedDialog setRingSucceedDialog = new UnicomSetRingSucceedDialog(mActivity, mRingItem, false);
					setRingSucceedDialog.show();
				}else if (StringUtil.isNotBlank(resp.getCode())) { // 非主流程
					if (resp.getCode().equals("000001")) {
						MsgUtil.toastShort(mActivity, mActivity.getString(R.string.sub_product_error));
					}else if (resp.getCode().equals("400000") || resp.getCode().equals("400003")) {
						User user = resp.getUser();
						user.initRingInfo(mRingItem);
						SharePreferenceUtil.getInstance(mActivity).setUser(user);
						SharePreferenceUtil.getInstance(mActivity).saveMobile(user.getMobile());
						GlobalApp.getInstance().setUser(user);
						SharePreferenceUtil.getInstance(mActivity).saveIsVip(user.isVip_user());
						EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
						UnicomSubProductSucceedDialog subProductSucceedDialog = new UnicomSubProductSucceedDialog(mActivity, resp.getMsg());
						subProductSucceedDialog.show();
					}
				}else {
					MsgUtil.toastShort(mActivity, "未能成功请求网络");
				}
				// Runs after every branch of a completed response, including the silent case of an
				// unlisted code.
				mDialog.hide();
			}

			@Override
			public void onError(Exception ex) {
				mLoadingProgressDialog.dismiss();
				MsgUtil.toastShort(mActivity, R.string.net_error);
			}
		});
	}

}
