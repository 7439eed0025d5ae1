package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

/**
 * Holds only static reporting helpers and keeps no state between calls.
 */
public class Umeng {
	

	
	/**
	 * Reports a cancel click on the monthly order dialog to Umeng,
	 * choosing the source and type labels by head type and operator.
	 */
	public static void UmengMonthlyOrderThreeRingOrderDialogCancle(
			Context mContext,Integer operator_type,Integer umeng_type,String id) {
			// A null umeng_type, or one equal to none of the head types checked below, reports
			// nothing. Checks run top to bottom and the first matching head type wins.
			if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
				//包月订购3-搜索操作
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "搜索操作" ,"type", "联通订购界面-点击取消");
					// This log text omits the source, so all eight 联通 branches write identical
					// lines. Only the Umeng event itself tells the sources apart.
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "搜索操作" ,"type", "电信订购界面-点击取消");
					// As with 联通, this 电信 log line is the same in every branch, so the log shows
					// the operator but not the source.
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
				//包月订购3-banner
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId", id, "source", "banner"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId", id,"source", "banner"  , "type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
				//包月订购3-热门推荐
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "热门推荐" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "热门推荐" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
				//包月订购3-精选频道
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "精选频道" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "精选频道" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
				//包月订购3-快捷入口
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "快捷入口" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "快捷入口" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
				//包月订购3-频道 
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "频道" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "频道" , "type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
				//包月订购3-收藏铃声
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "收藏铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "收藏铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
				//包月订购3-单曲铃声
				
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "单曲铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "单曲铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
				//包月订购3-更换铃声
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "更换铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "更换铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}
	}


}
