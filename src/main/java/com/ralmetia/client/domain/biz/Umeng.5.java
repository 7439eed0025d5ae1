package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.util.BizUtil;

/**
 * Sends usage statistics and analytics events for ringtone and ring-order
 * actions, branching on the type of entry point used.
 */
public class Umeng {

	/**
	 * Records the "change ringtone" recommendation chosen on the user page.
	 * @param mActivity
	 * @param type ringtone type value
	 */
	public static void UmengFragUserRecommendOpereation(Activity mActivity,Integer type) {
		//用户界面推荐
			if (type.equals(EnumRingtoneType.彩铃.getValue())) {
				// equals is called on type itself, so the caller must pass a non-null value. An
				// unmatched value sends neither event.
				BizUtil.statistics(mActivity, null, "visit_mine_change_crbt");
				// Each branch reports twice. It sends once through statistics with a null second
				// argument, and once as a "sub_type" event under EVENTID_MINE.
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换彩铃-彩铃榜");
			} else if (type.equals(EnumRingtoneType.来电.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_calling");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换来电铃声-来电榜");
			} else if (type.equals(EnumRingtoneType.闹铃.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_alarm");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换闹铃-闹铃榜");
			} else if (type.equals(EnumRingtoneType.短信.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_sms");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换短信铃声-短信榜");
			}
		
	}

	/**
	 * Records entering the picture verification code in the single-ring order dialog.
	 * @param mContext
	 * @param mType entry point type value
	 * @param mRingItem
	 */
	public static void UmengGetVerificationCodeDoalogInputVerficationCode(Context mContext,Integer mType, RingItem mRingItem) {
		// Only the nine entry types below are reported. A null or unlisted mType sends and logs
		// nothing. mRingItem is read only inside a matched branch, so in that case it is never
		// dereferenced.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The "source" label and the log text name the same entry point. Change both together
			// so the log lines still match the reported events.
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "搜索操作", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "banner", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "热门推荐", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "精选频道", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "快捷入口", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "频道", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "收藏铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "单曲铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "更换铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-填写图片验证码");
		}
	}

	/**
	 * Records confirming the picture verification code in the single-ring order dialog.
	 * @param mContext
	 * @param mType entry point type value
	 * @param mRingItem
	 */
	public static void UmengGetVerificationCodeDoalogOnceSet(Context mContext,Integer mType, RingItem mRingItem) {
		// This uses the same branch table, event id and source labels as the input-code method
		// above. The two events differ only in the "type" value, so keep their source labels
		// identical or the two steps will no longer line up per entry point.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "搜索操作", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "banner", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "热门推荐", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "精选频道", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "快捷入口", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "频道", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "收藏铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "单曲铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "更换铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-点击图片验证码界面确定");
		}
	}

	/**
	 * Records tapping the clear button in the monthly order dialog.
	 * @param mActivity
	 * @param mType entry point type value
	 * @param mRingTitle
	 */
	public static void UmengRingOrderDialogClearCode(Activity mActivity,Integer mType, String mRingTitle) {
		// This event is keyed by the ring title under "name", not by item id. It goes under the
		// monthly order event id, not the single-ring one. A null or unlisted mType sends and logs
		// nothing.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// mRingTitle is passed through unchanged as the "name" value. This method does not
			// check it.
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "搜索操作", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "banner", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "热门推荐", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "精选频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "快捷入口", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "收藏铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "单曲铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "更换铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击消除叉号");
		}
	}

}
