package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send analytics events through BizUtil.umeng_channel, one method per screen
 * action, each tagged with the EnumHeadType value the user arrived from.
 */
public class Umeng {

    /**
     * 电信二次营销-领取成功界面-点击我知道啦
     */
    public static void UmengEventidTelecomSecondaryMarketingLotteryOrderSucceedTipDialogSure(Context mContext, Integer umeng_type, String id) {
        // A null umeng_type, or one matching none of the branches below, sends no event and writes
        // no log line. Branches are tested in order and only the first match runs.
        if (null != umeng_type && (umeng_type.equals(EnumHeadType.搜索操作.getValue()))) {//搜索操作
            // Event parameters are passed as alternating key and value strings: itemId, source,
            // type. id is forwarded as given, with no null check in this method.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "搜索操作"
                    , "type", "领取成功界面-点击我知道啦");
            // The log line is written only after umeng_channel returns, so if that call throws,
            // nothing is logged.
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.banner.getValue()))) {//banner
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.热门推荐.getValue()))) {//热门推荐
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.精选频道.getValue()))) {//精选频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.快捷入口.getValue()))) {//快捷入口
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.频道.getValue()))) {//频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.收藏铃声.getValue()))) {//收藏铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.单曲铃声.getValue()))) {//单曲铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.更换铃声.getValue()))) {//更换铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                    "itemId", id, "source", "banner"
                    , "type", "领取成功界面-点击我知道啦");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-领取成功界面-点击我知道啦");
        }
    }

    /**
     * 包月订购3.0-电信抽奖确认界面-点击关注微信
     */
    public static void UmengMonthlyOrderThreeLotteryOrderSucceedTipDialogSure(Context mContext, Integer umeng_type, String id) {

        // This uses the same dispatch as the telecom method above, with the event id
        // EVENTID_MONTHLY_ORDER_THREE. A null or unmatched type sends nothing, search keeps its
        // own source label, and every other type sends "banner".
        if (null != umeng_type && (umeng_type.equals(EnumHeadType.搜索操作.getValue()))) {//搜索操作
            // The keys and their order match the telecom method, itemId, source, type, so both
            // events carry the same parameter names.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "搜索操作"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.banner.getValue()))) {//banner
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.热门推荐.getValue()))) {//热门推荐
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.精选频道.getValue()))) {//精选频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.快捷入口.getValue()))) {//快捷入口
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.频道.getValue()))) {//频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.收藏铃声.getValue()))) {//收藏铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.单曲铃声.getValue()))) {//单曲铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        } else if (null != umeng_type && (umeng_type.equals(EnumHeadType.更换铃声.getValue()))) {//更换铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
                    "itemId", id, "source", "banner"
                    , "type", "电信抽奖确认界面-点击关注微信");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖确认界面-点击关注微信");
        }
    }
}
