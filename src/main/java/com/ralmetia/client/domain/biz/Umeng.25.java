package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that each send one analytics event for one user action. The caller's entry point
 * type decides the "source" field of the event.
 */
public class Umeng{
	
	/**
	 * 包月订购3.0-联通订购界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengMonthlyOrderThreeFirstMonthFreeOrderDialogGetCode(Context mContext,Integer umeng_type,String id) {
		// Null or a type not listed below sends no event and writes no log, so a new entry point
		// has to be added to this chain to be counted. The branches are tested top to bottom, and
		// the first equal value wins.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// Only the search entry point reports its own name as source. Every other listed type
			// below reports "banner", so events from those entry points share one source value.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "搜索操作","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			// Every branch in this method sends the same event id, item id and "type" string. Only
			// "source" differs, and only for search.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}
	}


	/**
	 * 包月订购3.0-联通红包界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogAgainGetCode(Context mContext,Integer umeng_type,String id) {
		// This has the same dispatch as the order dialog method above, but for the red envelope
		// dialog. Both methods use the same event id, so only the "type" string tells the two
		// actions apart.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// The source rule is the same as above: search reports itself, and all other listed
			// types report "banner".
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "搜索操作","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}
	}


	/**
	 * 联通二次营销-红包界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogAgainGetCode(Context mContext,Integer umeng_type,String id) {
		// This method uses a different event id from the two methods above. Its "type" string
		// leaves out the carrier prefix that the other two carry, so filter on the event id to
		// tell this action apart.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// The source rule matches the other methods: search reports itself, and all other
			// listed types report "banner".
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "搜索操作","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}
	}

}
