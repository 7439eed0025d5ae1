package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send click events through BizUtil.umeng_channel and echo each one to the log
 * under AppConstant.TAG_UMENG. There is one method per button, and each is tagged with the entry
 * point the user came from.
 */
public class Umeng {

	/*
	 * 包月订购3.0
	 * */
	public static void UmengMonthlyOrderThreeLotteryDialogAgainGetCode(Context mContext,Integer umeng_type, String id){
		  // Only this branch puts its own name, "搜索操作", in source. Every later branch sends
		  // "banner" whichever type matched.
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				// The arguments after the event id go as name/value pairs in the order itemId,
				// source, type. The id is passed through as given.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "搜索操作","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }
	}
	
	/**
	 * Uses the same type-to-source mapping as the method above, under
	 * EVENTID_TELECOM_SECONDARY_MARKETING_TWO. A null or unlisted umeng_type reports nothing.
	 */
	public static void UmengEventidTelecomSecondaryMarketingLotteryDialogAgainGetCode(Context mContext,Integer umeng_type, String id){
		  // The three methods check the same nine types in the same order. A type added to one
		  // chain is silently dropped by the others until it is added there too.
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "搜索操作","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }
	}
	/**
	 * Shares its event id with the method above. The two clicks are told apart only by the "type"
	 * value, so those two strings must stay different.
	 */
	public static void UmengEventidTelecomSecondaryMarketingLotteryDialogSure(Context mContext,Integer umeng_type, String id){
		  // As in the other methods, search is the only source reported by name; all other matched
		  // types report "banner".
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "搜索操作","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }
	}
	

}
