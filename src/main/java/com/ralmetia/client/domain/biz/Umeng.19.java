package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingSubType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that report ring-ordering events to Umeng. Each matched case sends exactly one
 * event through BizUtil.umeng_channel and writes one line under AppConstant.TAG_UMENG.
 */
public class Umeng {

    /**
     * Reports a "cancel at the login screen" event to Umeng, choosing the event ID and
     * labels by the head type and the ring sub-type.
     */
    public static void UmengVerifyMobileDialogCancle(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem) {
        // 点击登录界面取消
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // 搜索
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                // Nothing is sent or logged when mType is null or matches none of the listed
                // EnumHeadType values; the method just returns. Once any branch matches,
                // mRingItem.getId() is read, so mRingItem must be non-null whenever mType is a
                // listed head type.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(), "source", "搜索操作", "type", "点击登录界面取消");
                // The log text follows the pattern "order kind-source-action", so each Umeng call
                // can be traced in the log.
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击登录界面取消");
            } else {
                // Every sub-type other than 包月 lands here and is counted under the single-ring 2.0
                // event, never under the monthly one.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "搜索操作", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            // BANNER
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                // The remaining branches repeat the same pair of calls. The event ID depends only
                // on the sub-type and never on the head type; the head type only changes the
                // labels.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "热门推荐", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            // 精选频道
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "精选频道", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            // 快捷入口
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "快捷入口", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            // 频道
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "频道", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            // 收藏铃声
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(),
                        "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "收藏铃声", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            // 单曲铃声
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(), "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),
                        "source", "单曲铃声", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-点击登录界面取消");
            }
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            // 更换铃声
            if (mDiyOrSingleRing == EnumRingSubType.包月.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", mRingItem.getId(), "source", "banner", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击登录界面取消");
            } else {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(), "source", "更换铃声", "type", "点击登录界面取消");
                LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-点击登录界面取消");
            }
        }
    }
    
}
