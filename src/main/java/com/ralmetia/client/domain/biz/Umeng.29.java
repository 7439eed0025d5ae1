package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Umeng event-reporting helpers.
 */
public class Umeng {

    /**
     * Reports the cancel click on the 电信抽奖界面 dialog under EVENTID_MONTHLY_ORDER_THREE, with id
     * sent as itemId and the caller's origin sent as source. A null umeng_type, or one that
     * matches none of the nine EnumHeadType values below, reports and logs nothing.
     */
    public static void UmengMonthlyOrderThreeLotteryDialogCancle(Context mContext, Integer umeng_type, String id) {
        // Branches are tried in order and only the first match fires, so if two EnumHeadType
        // entries ever shared a value, the earlier branch would win. equals compares values, so
        // the match does not depend on Integer identity.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // Only the search origin reports its own name as source.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "电信抽奖界面-点击取消");
            // This line goes only to the local log under TAG_UMENG. The reported data is the
            // itemId, source and type pairs above.
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            // This branch and every later one send source "banner". Banner, 热门推荐, 精选频道, 快捷入口, 频道,
            // 收藏铃声, 单曲铃声 and 更换铃声 all land on that same source value. Giving any of them its own
            // value means changing the string in its branch.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信抽奖界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击取消");
        }
    }

    /**
     * Reports a cancel click under EVENTID_TELECOM_SECONDARY_MARKETING_TWO. The input-code method
     * below uses the same event id, so the type value "会员去广告界面-点击取消" is what separates the two
     * actions. Dispatch order and null handling are the same as in the monthly-order method.
     */
    public static void UmengEventidTelecomSecondaryMarketingLotteryDialogCancle(Context mContext, Integer umeng_type, String id) {
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // As above, search is the only origin with its own source value; all later branches
            // send "banner".
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击取消");
        }
    }

    /**
     * Reports the input-code step on the 会员去广告界面 under the same event id as the cancel method.
     * Only the type string tells the two apart, so the two type strings must stay distinct. A null
     * or unmatched umeng_type reports nothing.
     */
    public static void UmengEventidTelecomSecondaryMarketingLotteryDialogInputCode(Context mContext, Integer umeng_type, String id) {
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // Search again keeps its own source value, and every branch below sends "banner".
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-输入短信验证码");
        }
    }
}
