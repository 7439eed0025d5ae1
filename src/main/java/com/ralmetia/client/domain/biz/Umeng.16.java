package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/*
 * Static helpers that send Umeng channel events and matching log lines
 * for the ring-order dialogs and the single-ring order flow, keyed by the entry type.
 */
public class Umeng {

    /**
     * Sends the monthly-order event for a confirm tap on the second confirmation dialog. Each
     * known entry type has one branch, and its source value and log text repeat the constant's
     * name. A null or unmatched type sends nothing and logs nothing.
     */
    public static void UmengRingTwoConfirmDialogOnceSet(Context mContext, Integer mType, String mTitle){
        // Branches are tested in order and the first match wins, so if two constants ever shared a
        // value the earlier one would be reported. A constant added to EnumHeadType needs its own
        // branch here and in the other two methods, or its events are dropped without notice.
        if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // Arguments after the event id alternate key and value: name carries the title, source
            // the entry label and type the user action.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "搜索操作","type","点击二次确认界面确定");
            // The log line mirrors the event as order kind, source and action joined by dashes, so
            // keep it in step with the event arguments when editing a branch.
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "banner","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "热门推荐","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "精选频道","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "快捷入口","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "频道","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "收藏铃声","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "单曲铃声","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击二次确认界面确定");
        }else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "更换铃声","type","点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击二次确认界面确定");
        }
    }

    /**
     * Same mapping as the confirm method, but the type value records the cancel tap. Both methods
     * must list the same sources for confirm and cancel counts to line up.
     */
    public static void UmengRingTwoConfirmDialogCancle(Context mContext, Integer mType, String mTitle){
        if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "搜索操作","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "banner","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "热门推荐","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "精选频道","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "快捷入口","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "频道","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "收藏铃声","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "单曲铃声","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击二次确认界面取消");
        }else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "source", "更换铃声","type","点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击二次确认界面取消");
        }
    }

    /**
     * Sends the single-ring order 2.0 event when the user reaches mobile number input during
     * login. The event carries the ring's id instead of a title.
     */
    public static void UmengSingleRingOrderUserLoginInputMobileNumber(Context mContext, Integer mType, RingItem mRingItem){
        // mRingItem is dereferenced only inside a matched branch. A null item passes unnoticed for
        // a null or unknown type but throws for any known one.
        if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // The itemId key takes the place of the name key used by the monthly events.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "搜索操作","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "banner","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "热门推荐","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "精选频道","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "快捷入口","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "频道","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "收藏铃声","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "单曲铃声","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-输入手机号");
        }else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "更换铃声","type","输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-输入手机号");
        }
    }

}
