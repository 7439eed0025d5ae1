package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Each method records at most one analytics event for a step of the login dialog, and mType picks
 * the branch. The if-else chain stops at the first match. A head type with no branch here records
 * nothing, so a new EnumHeadType value needs its own branch in every method before it is counted.
 */
public class Umeng {

    /**
     * 包月订购3.0-登录界面-输入手机号
     */
    public static void UmengMonthlyOrderThreeVerifyMobileDialogInputMobileNum(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem){
        //搜索
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // mRingItem must be non-null whenever mType matches one of the listed head types,
            // because getId() is read before the event is sent. When mType is null or matches no
            // branch, nothing is sent or logged and mRingItem is never touched, so a null item is
            // tolerated only on that path.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "搜索操作", "type", "登录界面-输入手机号");
            // The log line runs only after the event call returns normally, so an exception thrown
            // while sending skips the log as well.
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-登录界面-输入手机号");
            //banner
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            // After the event id come alternating key and value arguments: itemId, source and
            // type. The type value names the dialog step and is the same in every branch of a
            // method.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
            //热门推荐
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-输入手机号");
        }
    }

    /**
     * 移动包月-登录界面-输入手机号
     */
    public static void UmengMobileMonthlyVerifyMobileDialogInputMobileNum(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem){
        //搜索
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This method sends EVENTID_MOBILE_MONTHLY instead of EVENTID_MONTHLY_ORDER_THREE.
            // Each branch passes its own head type's name as the source value. For example, a call
            // with the 精选频道 value records source 精选频道 and type 登录界面-输入手机号.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "搜索操作", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, " 移动包月-登录界面-输入手机号");
            //banner
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
            //热门推荐
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "热门推荐", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "精选频道", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "快捷入口", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "频道", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "收藏铃声", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "单曲铃声", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(),
                    "source", "更换铃声", "type", "登录界面-输入手机号");
            LogUtil.info(AppConstant.TAG_UMENG, "移动包月-登录界面-输入手机号");
        }
    }

    /**
     * 包月订购3.0-登录界面-点击确定
     */
    public static void UmengMonthlyOrderThreeVerifyMobileDialogSure(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem){
        //搜索
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This method dispatches on mType in the same way as the input-number step and uses
            // the same event id. Only the type value changes to 登录界面-点击确定, so the two steps of the
            // dialog are told apart by type alone.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "搜索操作", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-登录界面-点击确定");
            //banner
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
            //热门推荐
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(),
                    "source", "banner", "type", "登录界面-点击确定");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-登录界面-点击确定");
        }
    }

}
