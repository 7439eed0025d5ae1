package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

/**
 * 这个类提供统计
 */

public class Umeng {
    /**
     * Records the set-ringtone click on the monthly order 3.0 screen as one
     * EVENTID_MONTHLY_ORDER_THREE event with itemId, source and type fields. The source field
     * follows umeng_type and the type field follows operator_type. Each call sends at most one
     * event and one log line. Nothing is sent when umeng_type is null or matches no branch, or
     * when operator_type is neither 联通 nor 电信. operator_type must not be null once umeng_type
     * matches a branch, because equals is called on it.
     */
    public static void UmengMonthlyOrderThreeRingOrderDialogSure(Context mContext, Integer operator_type, Integer umeng_type,String id) {
        // Branches are tested top to bottom and the first match wins, so if two EnumHeadType
        // values ever shared a value, only the earlier label would be reported. Every branch
        // repeats the null test on umeng_type, so a null never reaches equals.
        if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                // The source string is written out by hand to match the constant name, so renaming
                // the constant does not change the value that is recorded.
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","联通订购界面-点击设置彩铃");
                // The log text leaves out the source, so the log reads the same for every entry
                // point. Only the event tells the entry points apart.
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","热门推荐","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","热门推荐","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","精选频道","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","精选频道","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","快捷入口","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","快捷入口","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","频道","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","频道","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","收藏铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","收藏铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","单曲铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","单曲铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","更换铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","更换铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }
    }
}
