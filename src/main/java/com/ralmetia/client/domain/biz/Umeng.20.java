package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingSubType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that record analytics events for the phone-number dialog through
 * BizUtil.umeng_channel, and echo each one to the log under TAG_UMENG. The class holds no state.
 */
public class Umeng {

	/**
	 * 输入手机号弹出框确定按钮点击统计
	 */
	public static void UmengVerifyMobileDialogSure(Context mContext,Integer type,Integer recordType,RingItem item){
		// The branches test type against each EnumHeadType value in turn, and the first match
		// wins. A null type, or a value not listed here, records nothing and logs nothing.
		// recordType and item are read only inside a matched branch. Once a branch matches, a null
		// recordType or null item throws a NullPointerException before any event is sent.
		if(type!=null&&type.equals(EnumHeadType.搜索操作.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				// Only the 包月 sub-type reports under EVENTID_MONTHLY_CRBT. Every other recordType
				// value falls to EVENTID_SINGLERING_CRBT_TWO in the else branch. After the event
				// id, the arguments alternate key then value: itemId, source, type.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","搜索操作", "type", "点击登录界面确定");
				// The log text is written after the event call and is not part of what is sent. If
				// umeng_channel throws, nothing is logged.
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击登录界面确定");
			}else{
				// The "type" value "点击登录界面确定" separates this confirm-click event from the
				// number-entry events. Both methods report under the same two event ids.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","搜索操作", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.banner.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.热门推荐.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","热门推荐", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.精选频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","精选频道", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.快捷入口.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","快捷入口", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","频道", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.收藏铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","收藏铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.单曲铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","单曲铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.更换铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","更换铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-点击登录界面确定");
			}
		}
	}
	
	/**
	 * 输入手机号弹出框输入手机号统计
	 */
	public static void UmengVerifyMobileDialogEditCode(Context mContext,Integer type,Integer recordType,RingItem item){
		// Same dispatch as UmengVerifyMobileDialogSure. A null or unlisted type does nothing, and
		// a matched type needs a non-null recordType and item.
		if(type!=null&&type.equals(EnumHeadType.搜索操作.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				// Keys and event ids match the confirm-click method. Only the "type" value "输入手机号"
				// marks this as the number-entry step, so the two "type" strings must stay
				// distinct for the events to be told apart.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","搜索操作", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-输入手机号");
			}else{
				// Any recordType other than 包月 lands here, including values no EnumRingSubType
				// names, and is counted under EVENTID_SINGLERING_CRBT_TWO.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","搜索操作", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.banner.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.热门推荐.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","热门推荐", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.精选频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","精选频道", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.快捷入口.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","快捷入口", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","频道", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.收藏铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","收藏铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.单曲铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","单曲铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.更换铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","更换铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-输入手机号");
			}
		}
	}
}
