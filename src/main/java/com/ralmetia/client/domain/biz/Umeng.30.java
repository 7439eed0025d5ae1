package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that report one verification-code step to the analytics channel. Each event
 * carries the item id, the entry point the user came from and which screen step it was. Each call
 * sends the event and also writes a matching info log under the Umeng tag.
 */
public class Umeng {
    //包月订购3.0-电信订购界面-输入短信验证码
    public static void UmengMonthlyOrderThreeLotteryDialogInputCode(Context mContext, Integer umeng_type,String id) {
        // A null umeng_type sends no event and writes no log. So does any value that is not
        // matched by this chain. The checks run in order and only the first matching EnumHeadType
        // value fires, so a call sends at most one event. id is passed through as itemId without
        // any check.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // Only the search branch reports its own name as the source. Every other head type
            // listed below reports "banner", so the collected data shows the same source for all
            // of them.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作","type", "电信订购界面-输入短信验证码");
            // This log text only goes to the local log. Changing it does not alter what the
            // analytics event records.
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-输入短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner","type", "电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-电信订购界面-输入短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type","电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type","电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-输入短信验证码");
        }   else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner","type", "电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type","电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-电信订购界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type","电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type","电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-电信订购界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "banner","type", "电信订购界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-输入短信验证码");
        }
    }

    //电信二次营销-抽奖界面-输入短信验证码
    public static void UmengTelecomSecondaryMarketingLotteryDialogInputCode(Context mContext, Integer umeng_type,String id) {
        // This method uses the same ordered dispatch and the same null handling as the
        // monthly-order method. Here the event id is the telecom secondary-marketing one, and the
        // type names the lottery-screen code-entry step.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // As in the other methods, only this branch sends "搜索操作" as source, and the remaining
            // branches send "banner".
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "搜索操作","type", "抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-抽奖界面-输入短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner","type", "抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"电信二次营销-抽奖界面-输入短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-抽奖界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-抽奖界面-输入短信验证码");
        }   else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner","type", "抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-抽奖界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"电信二次营销-抽奖界面-输入短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-抽奖界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"电信二次营销-抽奖界面-输入短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id,"source", "banner","type", "抽奖界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-抽奖界面-输入短信验证码");
        }
    }

    //会员去广告界面-点击获取短信验证码
    public static void UmengMonthlyOrderThreeLotteryDialogGetCode(Context mContext, Integer umeng_type,String id) {
        // This method uses the same dispatch and null handling as the two above. Its event id is
        // the telecom secondary-marketing one, so these reports land in the same event as the
        // lottery-screen step. Only the type value tells them apart.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "搜索操作","type", "会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, " 会员去广告界面-点击获取短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner","type", "会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"会员去广告界面-点击获取短信验证码");
        }else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "会员去广告界面-点击获取短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "会员去广告界面-点击获取短信验证码");
        }   else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner","type", "会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "会员去广告界面-点击获取短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"会员去广告界面-点击获取短信验证码");
        }  else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "会员去广告界面-点击获取短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id, "source", "banner", "type","会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG,"会员去广告界面-点击获取短信验证码");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO, "itemId", id,"source", "banner","type", "会员去广告界面-点击获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "会员去广告界面-点击获取短信验证码");
        }
    }

}
