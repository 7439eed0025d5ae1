package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that each send one analytics event for a red-bag dialog button, plus a matching
 * log line under AppConstant.TAG_UMENG. The header type the dialog was opened from selects the
 * branch.
 */
public class Umeng {
    /**
     * Sends the "立即领取" event under EVENTID_UNICOM_SECONDARY_MARKETING, with id as itemId. A null
     * umeng_type, or one matching none of the nine EnumHeadType values checked here, sends nothing
     * and logs nothing, and nothing is thrown. Callers that need the event must pass one of those
     * values.
     */
    public static void UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogSure(Context mContext, Integer umeng_type,String id){
        // Each branch repeats the null check, so the chain is still skipped on null if branches
        // are reordered. Integer.equals compares by value. Plain == on boxed values only works
        // inside the JVM's small-integer cache, which would drop events for larger codes.
        if (umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","搜索操作","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,"itemId",id,"source","banner","type","红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击立即领取");
        }

    }


    /**
     * Same dispatch as the Unicom method, but it records the confirm click under
     * EVENTID_MONTHLY_ORDER_THREE. The "type" text differs between the 搜索操作 branch and the rest,
     * so any report grouping by it sees two labels for this one button.
     */
    public static void UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogSure(Context mContext, Integer umeng_type,String id){
        if (umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","联通红包界面-点击立即领取");
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击领取");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击领取");
        }

    }

    /**
     * Records the cancel click for the same dialog under EVENTID_MONTHLY_ORDER_THREE. It has the
     * same null and unmatched-type behaviour: nothing is sent and nothing is logged. Keep the set
     * of EnumHeadType values in step with the confirm method, so that confirm and cancel counts
     * cover the same entry points.
     */
    public static void UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogCancle(Context mContext, Integer umeng_type,String id){
        if (umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }else if (umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通红包界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击取消");
        }

    }
}
