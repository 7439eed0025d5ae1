/*
 * Holds one app-wide instance of the member set-ringtone confirmation dialog; init must run before
 * show. Confirm writes a confirm log, marks MobileGeneralDialog as already confirmed, and posts
 * "open_set" over EventBus, addressed by MobileGeneralDialog's simple name. The actual opening is
 * left to whoever handles that event. Close and back both hide and write a cancel log. For the
 * interstitial-ad type they also record an analytics event.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

/**
 * 会员免费设彩铃对话框
 * 
 */
public class MobileFreeSetCrbtDialog extends CustomDialog implements android.view.View.OnClickListener, DialogInterface.OnKeyListener {

	private Activity mActivity;
	private CustomAlertDialog mDialog;
	/**
	 * Read by init for the fee text and by both log methods for the mobile number, so init needs a
	 * non-null user.
	 */
	private User mUser;
	/**
	 * Compared with EnumHeadType.插屏广告 to choose the log's order source and whether the close
	 * analytics event is recorded.
	 */
	private int mType;

	private MobileFreeSetCrbtDialog() {
	}

	/**
	 * The holder class is initialized on the first getInstance call, so INSTANCE is built lazily
	 * and exactly once by the class loader.
	 */
	private static class MobileRingOrderDialogHolder {
		private static MobileFreeSetCrbtDialog INSTANCE = new MobileFreeSetCrbtDialog();
	}

	public static MobileFreeSetCrbtDialog getInstance() {
		return MobileRingOrderDialogHolder.INSTANCE;
	}

	/**
	 * 在show方法之前，必须调用此方法
	 * 
	 * @param activity
	 * @param type 开通彩铃的类型
	 * @param user
	 */
	public void init(Activity activity, int type, User user) {
		// The previous dialog is dismissed before mDialog is replaced; after the swap it could no
		// longer be reached.
		dismissUnlessGone(mDialog, mActivity);
		mActivity = activity;
		mType = type;
		mUser = user;
		// Unlike LotteryDialog, the last argument is false, so per the parameter note there, a
		// touch outside does not dismiss this dialog.
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_mobile_free_set_crbt, Gravity.CENTER, true, false);
		LinearLayout ll_all_layout = (LinearLayout) mDialog.getView(R.id.ll_all_layout); // 弹框底板
		ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close); // 关闭按钮
		TextView tv_fee_info = (TextView) mDialog.getView(R.id.tv_fee_info); // 会员资费（xx元开通费，xx元/月扣费）
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure); // 开通并设彩铃

		iv_close.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		// The base layout itself takes clicks, so a tap on empty space reaches onClick and hides
		// the keyboard.
		ll_all_layout.setOnClickListener(this);
		mDialog.setOnKeyListener(this);

		tv_fee_info.setText("会员资费：" + mUser.getVip_fee());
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
		// The null check lets hide run before any init; show has no such check.
		if (mDialog != null)
			mDialog.hide();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_sure: // 开通并设彩铃
			saveConfirmLog();
			// The flag is set before the event is posted, so it already holds when the event is
			// delivered.
			MobileGeneralDialog.getInstance().setTiped(true); // 已经确认过
			EventBus.getDefault().post(new EventObject<Object>(MobileGeneralDialog.class.getSimpleName(), "open_set")); // 触发全通道开通事件
			hide(); // 隐藏对话框并没有销毁对话框
			break;
		case R.id.ll_all_layout: // 底板点击时隐藏输入法
			ViewUtil.hideInputMethod(view);
			break;
		case R.id.iv_close: // 点击关闭按钮时
			hide();
			saveCancelLog();
			// 插屏广告开通彩铃时点击关闭按钮的次数
			if (mType == EnumHeadType.插屏广告.getValue()) {
				Umeng.UmengMobileRingOrderGeneralDialogClickCancel(mActivity, mType, "9999");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				hide();
				saveCancelLog();
				// 插屏广告开通彩铃时按返回键关闭的次数
				if (mType == EnumHeadType.插屏广告.getValue()) {
					Umeng.UmengMobileRingOrderGeneralDialogClickCancel(mActivity, mType, "9999");
				}
			}
		}
		return false;
	}

	// 保存取消按钮点击日志
	public void saveCancelLog() {
		// Both branches build the same request and differ only in the source: 会员去广告 when mType is
		// the interstitial-ad value, 二次营销 for any other type.
		if (mType == EnumHeadType.插屏广告.getValue()) {
			CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(), mUser.getMobile());
			SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
		} else {
			CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(), mUser.getMobile());
			SaveLog.saveCancelSetCrbtLog(mActivity, cancelSetCrbtReq);
		}
	}

	// 保存确认按钮点击日志
	public void saveConfirmLog() {
		// Same source choice as saveCancelLog, but written as a confirm log.
		if (mType == EnumHeadType.插屏广告.getValue()) {
			CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.会员去广告.getValue(), mUser.getMobile());
			SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
		} else {
			CancelSetCrbtReq cancelSetCrbtReq = new CancelSetCrbtReq(EnumOrderFromType.二次营销.getValue(), mUser.getMobile());
			SaveLog.saveConfirmSetCrbtLog(mActivity, cancelSetCrbtReq);
		}

	}
}
