package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that report single-ring order events to Umeng for the
 * login-input, login-clear and login-confirm steps.
 */
public class Umeng {

	/**
	 * 单曲订购2.0-登陆界面-输入短信验证码
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginInputCode(Context mContext, Integer mType, RingItem mRingItem){
		// Nothing is sent or logged when mType is null or matches none of the nine values below.
		// In that case mRingItem is never read. In every matching branch mRingItem must be
		// non-null, or getId() throws. Branches are tried from top to bottom, so if two
		// EnumHeadType entries share a value, the earlier branch wins.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The "source" text is the same as the EnumHeadType constant's name. All three methods
			// send the same event id, so only the "type" value tells the input, clear and confirm
			// reports apart.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			// The repeated mType != null test in each branch keeps equals from being called on a
			// null mType.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击消除叉号");
		}
	}

	/**
	 * 单曲订购2.0-登陆界面-点击清除
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginClearCode(Context mContext, Integer mType, RingItem mRingItem){
		// The same rules apply as for the input-code report. A null or unlisted mType sends
		// nothing, and a matching mType needs a non-null mRingItem.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// "点击消除叉号" is the "type" value that marks a clear tap under the shared event id.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击消除叉号");
		}
	}

	/**
	 * 单曲订购2.0-登陆界面-点击登录界面确定
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginOnceSet(Context mContext, Integer mType, RingItem mRingItem){
		// The same rules apply as for the other two reports. A null or unlisted mType sends
		// nothing, and a matching mType needs a non-null mRingItem.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The Umeng event is sent before the local log line under TAG_UMENG. If umeng_channel
			// throws, that log line is never written.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			// A source needs a branch in each of the three methods, or its events for that step
			// are dropped without any log line.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击登录界面确定");
		}
	}

}
