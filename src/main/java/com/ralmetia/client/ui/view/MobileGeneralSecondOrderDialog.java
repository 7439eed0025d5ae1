package com.ralmetia.client.ui.view;

import android.app.Activity;

import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;

/**
 * 二次营销（取消单首订购后推荐开通会员）对话框。与 MobileRingOrderGeneralSecondOrderDialog 是同一个框，
 * 这里只按 MobileRingOrderGeneralDialog 的调用形式转交给它：会员订购与铃声无关，ringItem、need_open 不用。
 */
public class MobileGeneralSecondOrderDialog extends CustomDialog {

	private static final MobileGeneralSecondOrderDialog INSTANCE = new MobileGeneralSecondOrderDialog();

	private MobileGeneralSecondOrderDialog() {
	}

	public static MobileGeneralSecondOrderDialog getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, RingItem ringItem, int type, boolean need_open, User user) {
		MobileRingOrderGeneralSecondOrderDialog.getInstance().init(activity, user.getMobile(), type, user);
	}

	@Override
	public void show() {
		MobileRingOrderGeneralSecondOrderDialog.getInstance().show();
	}

	@Override
	public void hide() {
		MobileRingOrderGeneralSecondOrderDialog.getInstance().hide();
	}
}
