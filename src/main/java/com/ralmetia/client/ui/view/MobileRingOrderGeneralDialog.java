/*
 * Shows a one-time ring order confirmation popup built from a RingItem and a User, and handles SMS
 * code send, code check, cancel and back key for it. Callers must call init on the single shared
 * instance before show, since show uses the alert that init builds. Confirming either checks the
 * entered code on the server or, with a saved user, skips the check; both paths then post an
 * "open_set" event to MobileGeneralDialog. Cancel and back hide the popup, log the cancel, and
 * pass non-VIP users to a second-offer dialog.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.resp.SendSmsResp;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class MobileRingOrderGeneralDialog extends CustomDialog implements View.OnClickListener,DialogInterface.OnKeyListener {
	private String TAG = MobileRingOrderGeneralDialog.class.getSimpleName();

	private Activity mActivity;
	private CustomAlertDialog mDialog;
	private RingItem mRingItem;
	/**
	 * Order type passed through to the analytics calls and to the second-offer dialog; it does not
	 * change this dialog's layout.
	 */
	private int mType;
	/**
	 * Read only when confirming without a saved user: if true, the general dialog is marked as
	 * tipped even for VIP users.
	 */
	private boolean mNeedOpen;
	private User mUser;
	private IBizInterface mBizInterface;

	private EditText et_verify_code;
	private Button btn_get_verify_code;

	public static MobileRingOrderGeneralDialog getInstance() {
		return MobileRingOrderDialogHolder.INSTANCE;
	}

	// 意图被阻止创建对象
	private MobileRingOrderGeneralDialog() {
	}

	/**
	 * Holder idiom: the nested class loads on the first getInstance call, so one instance is
	 * created lazily and then shared, state included, by every caller.
	 */
	private static class MobileRingOrderDialogHolder {
		private static MobileRingOrderGeneralDialog INSTANCE = new MobileRingOrderGeneralDialog();
	}

	public void init(Activity activity, RingItem ringItem, int type, boolean need_open, User user) {
		// The instance is reused, so any alert from an earlier init is dismissed before it is
		// replaced.
		dismissUnlessGone(mDialog, mActivity);
		mActivity = activity;
		mRingItem = ringItem;
		mType = type;
		mNeedOpen = need_open;
		mUser = user;

		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);

		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_mobile_crbt_ringorder_general, Gravity.CENTER, true, false);

		LinearLayout ll_all_layout = (LinearLayout) mDialog.getView(R.id.ll_all_layout);
		Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
		TextView tv_tiltle = (TextView) mDialog.getView(R.id.tv_tiltle);
		TextView tv_song_name = (TextView) mDialog.getView(R.id.tv_song_name);
		TextView tv_singer = (TextView) mDialog.getView(R.id.tv_singer);
		TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);
		TextView tv_fee_info = (TextView) mDialog.getView(R.id.tv_fee_info);
		LinearLayout ll_verify_code = (LinearLayout) mDialog.getView(R.id.ll_verify_code);
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
		et_verify_code = (EditText) mDialog.getView(R.id.et_verify_code);
		btn_get_verify_code = (Button) mDialog.getView(R.id.btn_get_verify_code);

		ll_all_layout.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		mDialog.setOnKeyListener(this);
		btn_get_verify_code.setOnClickListener(this);

		tv_song_name.setText("歌名：" + mRingItem.getName());
		tv_singer.setText("歌手：" + mRingItem.getAuthor());

		if (mUser.isVip_user()) {
			tv_fee_info.setVisibility(View.GONE);
			tv_fee.setText("价格：彩铃包月专享0元/首");
		} else {
			// Offsets are character positions in this string: 3 to 7 covers "2元/首", which is
			// struck through and red, and 16 to 20 covers "0元/首", which is red only.
			SpannableString ss = new SpannableString("价格：2元/首（开通彩铃包月专享0元/首）");
			ss.setSpan(new StrikethroughSpan(), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(Color.RED), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 颜色
			ss.setSpan(new ForegroundColorSpan(Color.RED), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_fee.setText(ss);
		}

		// The regex "[|]" splits on a literal pipe; for "A|B|C" the title is A, the button text is
		// B and the fee info HTML is C. The text needs at least two segments, or index 1 throws;
		// with exactly two, the last segment serves as both button text and fee info.
		String[] feeInfoStringArray = mUser.getFee_info().split("[|]");
		tv_tiltle.setText(feeInfoStringArray[0]);
		btn_sure.setText(feeInfoStringArray[1]);
		tv_fee_info.setText(Html.fromHtml(feeInfoStringArray[feeInfoStringArray.length - 1]));

		LogUtil.info(TAG, feeInfoStringArray[feeInfoStringArray.length - 1]);

		// A saved user means the number was already verified, so the code row is hidden; otherwise
		// the simulated click runs the get-code branch of onClick and an SMS goes out as soon as
		// init ends.
		if (SharePreferenceUtil.getInstance(mActivity).getUser() != null) {
			ll_verify_code.setVisibility(View.GONE);
		} else {
			btn_get_verify_code.performClick();
		}
	}

	@Override
	public void show() {
		// These events go out before the alert appears, so MobileGeneralDialog refreshes its image
		// and the SetCrbt popup is dismissed first.
		EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "refresh_image"));
		EventBus.getDefault().post(new EventObject<String>(SetCrbt.class.getSimpleName(), "dismiss"));

		mDialog.show();
	}

	@Override
	public void hide() {
		// Guarded because hide can run before any init has created the alert.
		if (null != mDialog) {
			mDialog.hide();
		}
	}

	@Override
	public void onClick(View v) {
		String mobile;

		switch (v.getId()) {
		case R.id.btn_cancel:
			showMobileSecondOrderDialog();

			Umeng.UmengMobileRingOrderGeneralDialogClickCancel(mActivity, mType, mRingItem.getId());
			break;
		case R.id.btn_get_verify_code:
			// Calls made while the button is not clickable are ignored.
			if (btn_get_verify_code.isClickable()) {
				ViewUtil.disableButton(v, btn_get_verify_code);
				et_verify_code.requestFocusFromTouch();
				mobile = mUser.getMobile();
				sendSms(mobile);
				// Send time is stored as a millisecond string in a shared static field.
				AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
				BizUtil.monitorNumber(mActivity, et_verify_code);

				// The button text picks which analytics event is logged, telling a repeat request
				// apart from the first one.
				if (btn_get_verify_code.getText().toString().equalsIgnoreCase("重新获取")) {
					Umeng.UmengMobileRingOrderGeneralDialogAgainGetVerifyCode(mActivity, mType, mRingItem.getId());
				} else {
					Umeng.UmengMobileRingOrderGeneralDialogGetVerifyCode(mActivity, mType, mRingItem.getId());
				}
			}
			break;
		case R.id.btn_sure:
			if (SharePreferenceUtil.getInstance(mActivity).getUser() == null) {
				boolean flag = BizUtil.checkVerifyCode(mActivity, et_verify_code.getText().toString(), et_verify_code);
				// A failed local code check returns before any logging, so neither the confirm log
				// nor the next-step event is recorded.
				if (!flag)
					return;

				saveConfirmLog();

				if (mNeedOpen || !mUser.isVip_user()) {
					MobileGeneralDialog.getInstance().setTiped(true);
				}

				mobile = mUser.getMobile();
				validate(et_verify_code.getText().toString(), mobile);
			} else {
				saveConfirmLog();

				MobileGeneralDialog.getInstance().setTiped(true);
				EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_set"));
				hide();
			}

			Umeng.UmengMobileRingOrderGeneralDialogClickNextStep(mActivity, mType, mRingItem.getId());
			break;
		case R.id.ll_all_layout:
			ViewUtil.hideInputMethod(v);
			break;
		default:
			break;
		}
	}

	// 监听Back键按下事件
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the first key-down counts, so holding back does not reopen the offer repeatedly;
		// returning false leaves the key unconsumed for the dialog's default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			this.showMobileSecondOrderDialog();
		}
		return false;
	}

	/**
	 * 保存取消彩铃记录
	 */
	public void saveCancelLog() {
		// Both logs send the same request type with the one-time order source; only the SaveLog
		// method differs.
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.一次订购.getValue(), mUser.getMobile());
		SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	/**
	 * 保存确认彩铃记录
	 */
	public void saveConfirmLog() {
		CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.一次订购.getValue(), mUser.getMobile());
		SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
	}

	// 诱惑式营销
	public void showMobileSecondOrderDialog() {
		// Runs for both cancel and back. VIP users only get the hide and the cancel log; everyone
		// else is handed to the second-offer dialog, with the general dialog's order source
		// switched to second marketing first.
		this.hide();
		this.saveCancelLog();

		if (!mUser.isVip_user()) {
			MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.二次营销.getValue();
			MobileRingOrderGeneralSecondOrderDialog.getInstance().init(mActivity, mUser.getMobile(), mType, mUser);
			MobileRingOrderGeneralSecondOrderDialog.getInstance().show();
		}
	}

	public void sendSms(final String mobile) {

		// AsyncUtil runs work and then onTaskComplete, or onError if work throws; resp is kept in
		// the task object so the completion callback can read it.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {

			SendSmsResp resp = null;

			@Override
			public void work() throws Exception {
				// The ring type, ring id and one-time order source go with the number, so the code
				// is requested for this specific order.
				resp = mBizInterface.sendSms(mobile, mRingItem.getType(), mRingItem.getId(), EnumOrderFromType.一次订购.getValue());
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag()) {
					MsgUtil.toastShort(mActivity, R.string.send_succeed);
				} else {
					MsgUtil.toastShort(mActivity, R.string.send_error);
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mActivity, R.string.send_error);
			}
		});
	}

	public void validate(final String verify_code, final String mobile) {
		// Same task pattern as sendSms: resp is filled in work and read in onTaskComplete.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			BaseResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.validate(verify_code, mobile, EnumOrderFromType.一次订购.getValue());
			}

			@Override
			public void onTaskComplete() {

				if (resp.isFlag()) {

					// 隐藏订购页面
					hide();

					// 保存用户信息
					SharePreferenceUtil.getInstance(mActivity).setUser(mUser);
					SharePreferenceUtil.getInstance(mActivity).saveMobile(mUser.getMobile());
					GlobalApp.getInstance().setUser(mUser);

					// 刷新我的页面
					EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));

					// The VIP flag is saved and the shared banner hidden only when the user is
					// already VIP; the flag is never cleared here.
					if (mUser.isVip_user()) {
						SharePreferenceUtil.getInstance(mActivity).saveIsVip(mUser.isVip_user()); // 修改成会员
						FragActivity.bannerContainer.setVisibility(View.GONE);
					}

					// 生成弹框确定页面
					MobileGeneralDialog.getInstance().setInfo(mActivity, mUser, mRingItem, mType);
					// 通知弹框跳转到设铃页面
					EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_set"));
				} else {
					// A rejected code shows the server message and leaves the popup open for
					// another try.
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mActivity, R.string.portrait_update_error);
			}
		});

	}
}
