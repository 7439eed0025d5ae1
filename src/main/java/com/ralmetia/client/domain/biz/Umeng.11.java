package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that map entry type and carrier to Umeng event attributes. They keep no state.
 */
public class Umeng {
	/**
	 * Reports a monthly-order "get SMS code" click to Umeng, chosen by the entry type and the carrier type.
	 */
	public static void UmengMonthlyOrderThreeRingOrderDialogGetCode(Context mContext, Integer operator_type, Integer umeng_type, String id) {
		// A null umeng_type, or one matching no EnumHeadType value checked here, falls through
		// every branch, so nothing is reported or logged.
		if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
			// operator_type must be non-null once umeng_type has matched an entry, because equals
			// is called on it directly and a null throws NullPointerException. The same holds in
			// every branch below.
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				// Arguments after the event id are key/value pairs: itemId, source and type. The
				// source string repeats the matched EnumHeadType constant name, so a new entry
				// type needs a new branch with its own label.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "联通订购界面-点击获取短信验证码");
				// The log line leaves out source and id, so the same carrier logs an identical
				// line from every entry type. Only the Umeng event tells them apart.
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			}
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		}
	}
	
}
