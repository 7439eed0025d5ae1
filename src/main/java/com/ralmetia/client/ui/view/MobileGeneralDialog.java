package com.ralmetia.client.ui.view;

import android.app.Activity;

import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.domain.entity.MobileData;

/**
 * 移动版-全通道彩铃订购对话框（会员开通、免费设彩铃、去广告、单首订购的二次营销都经过它）。
 * 与 MobileDialog 同一套 H5 页面和事件（以本类类名为标签），只是 H5 要求的框换成"General"系列：
 * 一次订购引导（show_info_tip）、二次订购（secondary_pay）、单首订购确认（ring_order）和订购结果提示。
 */
public class MobileGeneralDialog extends MobileDialog {

	private MobileGeneralDialog() {
	}

	private static class Holder {
		private static final MobileGeneralDialog INSTANCE = new MobileGeneralDialog();
	}

	public static MobileGeneralDialog getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	protected void showH5Dialog(String func, MobileData mobileData, Activity activity) {
		boolean hasMsg = StringUtil.isNotBlank(mobileData.getMsg());
		if (func.equalsIgnoreCase("show_info_tip") && hasMsg) {
			MobileGeneralInfoTipDialog.getInstance().init(activity, mobileData.getMsg());
			MobileGeneralInfoTipDialog.getInstance().show();
		} else if (func.equalsIgnoreCase("secondary_pay") && hasMsg) {
			// init 即显示
			MobileSecondaryPayDialog.getInstance().init(activity, mobileData.getMsg());
		} else if (func.equalsIgnoreCase("ring_order")) {
			if (mUser != null && mRingItem != null && StringUtil.isNotBlank(mUser.getFee_info())) {
				MobileRingOrderGeneralDialog.getInstance().init(activity, mRingItem, mType, "1".equals(mobileData.getFlag()), mUser);
				MobileRingOrderGeneralDialog.getInstance().show();
			}
		} else if ((func.equalsIgnoreCase("order_ring_confirm") || func.equalsIgnoreCase("open_ring_confirm")) && hasMsg) {
			MobileTipGeneralDialog.getInstance().init(activity, mobileData, mRingItem, mType);
			MobileTipGeneralDialog.getInstance().show();
		}
	}
}
