package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Reports single ring (CRBT 2.0) ordering clicks to Umeng. Each method records the page the ring
 * was opened from and which button was pressed, and writes a matching line under TAG_UMENG.
 */
public class Umeng {

    /***********************************************************************************************
     * 单曲彩铃.
     ***********************************************************************************************/

    //单曲彩铃，登录界面点击取消
    public static void UmengSingleRingOrderUserLoginCancle(Context mContext, Integer mType ,RingItem mRingItem){
        // A login-screen cancel is recorded only when mType equals one of the nine listed
        // EnumHeadType values. A null or unlisted mType sends and logs nothing. The branches are
        // tried in order and the first match wins, so if two head types share a value, the earlier
        // branch reports it.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // mRingItem is read only after a source matches, so it must be non-null whenever mType
            // is one of the listed values. Arguments after the event id go in key/value pairs:
            // itemId, source, then type.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "搜索操作", "type", "点击登录界面取消");
            // The log text repeats the source and type strings sent in the event, so the log and
            // the Umeng data can be matched. Change both together.
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","banner", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","热门推荐", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","精选频道", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","快捷入口", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","频道", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","收藏铃声", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","单曲铃声", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击登录界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            // There is no final else, so any head type added to EnumHeadType is ignored here until
            // it gets its own branch, in each of the three methods.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","更换铃声", "type", "点击登录界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击登录界面取消");
        }
    }







    //单曲彩铃，二次确认界面点击确定
    public static void UmengSinglesongTwoconfirmDialogOnceSet(Context mContext, Integer mType ,RingItem mRingItem){
        // Same source dispatch as the login-cancel method, for the confirm button on the second
        // confirmation dialog. It has the same null and unlisted-type behaviour, and the same need
        // for a non-null mRingItem.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // All three methods share EVENTID_SINGLERING_CRBT_TWO. Only the "type" value tells
            // login cancel, dialog confirm and dialog cancel apart, so these strings must stay
            // distinct.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "搜索操作", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","banner", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","热门推荐", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","精选频道", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","快捷入口", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","频道", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","收藏铃声", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","单曲铃声", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击二次确认界面确定");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","更换铃声", "type", "点击二次确认界面确定");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击二次确认界面确定");
        }
    }


    //单曲彩铃，二次确认界面点击取消
    public static void UmengSinglesongTwoconfirmDialogCancle(Context mContext, Integer mType ,RingItem mRingItem){
        // Same dispatch again, for the cancel button on the second confirmation dialog. Source
        // names must match the other two methods exactly, or one source would split into separate
        // values in the statistics.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "搜索操作", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","banner", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","热门推荐", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","精选频道", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","快捷入口", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","频道", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","收藏铃声", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","单曲铃声", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击二次确认界面取消");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source","更换铃声", "type", "点击二次确认界面取消");
            LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击二次确认界面取消");
        }
    }



}
