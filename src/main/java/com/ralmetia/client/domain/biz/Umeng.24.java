package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.domain.enums.EnumSharePlatformType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that turn a page or entry type code into Umeng analytics calls. Each method
 * reports at most one branch per call, except the share method, which runs every matching check.
 */
public class Umeng {

    /*
    铃声收藏统计(用于统计EnumIndexringRecommendType)
     */
    public static void UmengCollectRingCollect(Context mContext,Integer mType,RingItem mRingItem){
        // A null or unlisted type sends nothing. A matching type reads mRingItem, so a null
        // mRingItem throws NullPointerException here.
        if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) {
            // Every branch sends the same event and "type", and changes only "source" and
            // "sub_type". Keep those strings in step with the enum name, because dashboards group
            // by them.
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab1", "sub_type", "彩铃_tab1-收藏", "type", "收藏");
            LogUtil.info("umeng", "彩铃_tab1-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab2", "sub_type", "彩铃_tab2-收藏", "type", "收藏");
            LogUtil.info("umeng", "彩铃_tab2-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab3", "sub_type", "彩铃_tab3-收藏", "type", "收藏");
            LogUtil.info("umeng", "彩铃_tab3-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab1", "sub_type", "来电_tab1-收藏", "type", "收藏");
            LogUtil.info("umeng", "来电_tab1-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab2", "sub_type", "来电_tab2-收藏", "type", "收藏");
            LogUtil.info("umeng", "来电_tab2-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab3.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab3", "sub_type", "来电_tab3-收藏", "type", "收藏");
            LogUtil.info("umeng", "来电_tab3-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.短信.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "短信榜", "sub_type", "短信-收藏", "type", "收藏");
            LogUtil.info("umeng", "短信-收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.闹钟.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "闹钟榜", "sub_type", "闹钟-收藏", "type", "收藏");
            LogUtil.info("umeng", "闹钟-收藏");
        }
    }

    /**
     * 取消分享统计(用于统计EnumSharePlatformType)
     */
    public static void UmengShareResourceShare(Context mContext,Integer mSharePlatformType,ShareItem mShareItem) {
        // Null or non-positive platform codes report nothing. This guard also keeps the unboxing
        // in the comparison below from throwing on null.
        if (mSharePlatformType != null && mSharePlatformType > 0) {
            // These are separate if statements, not else-if, so every check runs against the same
            // code. Each branch sends the statistics key first and then the Umeng events.
            if (mSharePlatformType.equals(EnumSharePlatformType.微信好友.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_weixin");
                // Each cancel is sent twice under the same event, once with source "单曲分享" and once
                // with "分享". Removing either call changes the per-source totals. Here, and in the
                // 朋友圈, QQ好友 and QQ空间 branches, a null mShareItem throws NullPointerException.
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "微信好友", "source", "单曲分享");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "微信好友", "source", "分享");

            }
            if (mSharePlatformType.equals(EnumSharePlatformType.微信朋友圈.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_weixin_friend");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "朋友圈", "source", "单曲分享");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "朋友圈", "source", "分享");


            }
            // The 新浪微博, 专辑 and 单曲 branches send only the statistics key and never read mShareItem.
            // For these codes a null mShareItem is tolerated.
            if (mSharePlatformType.equals(EnumSharePlatformType.新浪微博.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_sina");

            }
            if (mSharePlatformType.equals(EnumSharePlatformType.QQ好友.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_qq");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ好友", "source", "单曲分享");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ好友", "source", "分享");


            }
            if (mSharePlatformType.equals(EnumSharePlatformType.QQ空间.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_qqzone");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ空间", "source", "单曲分享");
                BizUtil.umeng_share(mContext, AppConstant.EVENTID_CANCELSHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ空间", "source", "分享");

            }
            if (mSharePlatformType.equals(EnumSharePlatformType.专辑.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_columns_ring");

            }
            if (mSharePlatformType.equals(EnumSharePlatformType.单曲.getValue())) {
                BizUtil.statistics(mContext, null, "cancel_share_single_ring");

            }
        }
    }

    /**
     * 包月订购3.0-联通红包界面-输入短信验证码
     */
    public static void UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogInputCode(Context context ,Integer umeng_type,String id){
        // Only 搜索操作 is reported with its own name as "source". Every other listed EnumHeadType
        // sends "banner", so in the analytics data those entries cannot be told apart. A null or
        // unlisted type sends nothing. The id is passed through unchecked, so null is forwarded
        // as-is.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "搜索操作", "type", "联通红包界面-输入短信验证码");
            // This log text starts with a space, unlike the other branches. Anything that matches
            // these log lines should not rely on the exact text.
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            // The branches from here down differ only in the enum they test. The event, "source"
            // and "type" sent are identical.
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source",
                    "banner", "type", "联通红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-输入短信验证码");
        }
    }

    /**
     * 联通二次营销-红包界面-输入短信验证码
     */
    public static void UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogInputCode(Context context ,Integer umeng_type,String id){
        // This mirrors the monthly order method but uses EVENTID_UNICOM_SECONDARY_MARKETING and a
        // "type" without the 联通 prefix. It has the same branch rule: 搜索操作 keeps its own name as
        // "source", and every other listed type reports "banner".
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "搜索操作", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            // This branch and the ones below are identical apart from the enum tested. Adding a
            // new EnumHeadType here also means choosing its "source" string.
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }

        else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(context, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source",
                    "banner", "type", "红包界面-输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-输入短信验证码");
        }
    }

}
