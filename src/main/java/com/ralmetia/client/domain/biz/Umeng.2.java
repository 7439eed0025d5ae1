package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.domain.enums.EnumPathType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send Umeng analytics events and log entries for
 * ringtone actions taken from home, banner, recommendation and quick-entry screens.
 */
public class Umeng {

    /**
     * 收藏或取消收藏的时候上传友盟
     *
     * @param mContext
     * @param mType
     * @param item
     */
    public static void UmengRingHomeAdapterCollect(Context mContext,
                                                   Integer mType, RingItem item) {
        // A null type sends nothing from any block of this method.
        if (mType != null
                && (mType.equals(EnumIndexringRecommendType.短信.getValue())
                || mType.equals(EnumIndexringRecommendType.闹钟.getValue())
                || mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())
                || mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())
                || mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())
                || mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())
                || mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())
                || mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))) {
            // The collected flag comes from AppConstant.mCurrentItem, while the reported id and
            // name come from item. So mCurrentItem must be set before this call, and both must be
            // non-null or this throws. The flag read here decides whether 收藏 or 取消收藏 is sent.
            if (AppConstant.mCurrentItem.isCollected()) {
                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(),
                        "name", item.getName(), "source", "快捷入口", "type",
                        "取消收藏");
                LogUtil.info("umeng", "快捷入口-取消收藏");
            } else {
                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(),
                        "name", item.getName(), "source", "快捷入口", "type", "收藏");
                LogUtil.info("umeng", "快捷入口-收藏");
            }
        }

        // This is a separate if, not an else of the block above. A type value equal to both an
        // EnumIndexringRecommendType constant and one of these EnumHeadType constants sends events
        // from both blocks.
        if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {

            if (AppConstant.mCurrentItem.isCollected()) {
                if (mType != null
                        && mType.equals(EnumHeadType.搜索操作.getValue())) {
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION, "itemId",
                            AppConstant.mCurrentItem.getId(), "name", AppConstant.mCurrentItem.getName(),
                            "source", "banner", "type", "取消收藏");
                }
            } else {
                if (mType != null
                        && mType.equals(EnumHeadType.搜索操作.getValue())) {
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION, "itemId",
                            AppConstant.mCurrentItem.getId(), "name", AppConstant.mCurrentItem.getName(),
                            "source", "banner", "type", "收藏");
                }
            }
        } else if (mType != null
                && mType.equals(EnumHeadType.热门推荐.getValue())) {
            // This branch sends two events. One goes under EVENTID_RINGOPERATION for mCurrentItem
            // with source 热门推荐, and the other under EVENTID_INDEX_TWO for item with source banner.
            // The log line names only the banner one.
            if (AppConstant.mCurrentItem.isCollected()) {
                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_RINGOPERATION, "itemId",
                        AppConstant.mCurrentItem.getId(), "name", AppConstant.mCurrentItem.getName(),
                        "source", "热门推荐", "type", "取消收藏");

                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_INDEX_TWO, "itemId",
                        item.getId(), "name", item.getName(),
                        "source", "banner", "type", "取消收藏");
                LogUtil.info("umeng", "banner-取消收藏");
            } else {
                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_RINGOPERATION, "itemId",
                        AppConstant.mCurrentItem.getId(), "name", AppConstant.mCurrentItem.getName(),
                        "source", "热门推荐", "type", "收藏");

                BizUtil.umeng_ringoperation(mContext,
                        AppConstant.EVENTID_INDEX_TWO, "itemId",
                        item.getId(), "name", item.getName(),
                        "source", "banner", "type", "收藏");
                LogUtil.info("umeng", "banner-收藏");

            }
        }
    }

    /**
     * 切换彩铃友盟统计
     *
     * @param mContext
     * @param mType
     * @param mState
     * @param item
     */
    public static void UmengChangeColorRingAdapterSetCrbt(Context mContext,
                                                          Integer mType, Integer mState, RingItem item) {

        // Both type and state must be non-null or nothing is sent. The checks below are separate
        // ifs, not else-ifs, so a type value equal to constants from more than one enum fires
        // every matching event.
        if (mType != null && mState != null) {
            if (mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
                // This event sends the item's column id as itemId, while every other event in this
                // class sends the ring id.
                BizUtil.umeng_share(mContext,
                        AppConstant.EVENTID_RECOMMED_SETCRBT, "itemId", item.getColumns_id(), "name",
                        item.getName(), "type", "点击设彩铃");

            }
            if (mType.equals(EnumRingtoneType.彩铃.getValue())) {
                // Only the 推荐 state is reported as 设彩铃. Every other state, including values
                // outside EnumPathType, is reported as 设铃声.
                if (mState.equals(EnumPathType.推荐.getValue())) {
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION, "itemId",
                            item.getId(), "name", item.getName(), "source",
                            "更换铃声", "type", "设彩铃");
                } else {
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION, "itemId",
                            item.getId(), "name", item.getName(), "source",
                            "更换铃声", "type", "设铃声");

                }
            }
            if (mType.equals(EnumRingtoneType.来电.getValue())) {
                // Any state other than 推荐 is counted under the _from_collected key. The same split
                // applies to 闹铃 and 短信 below.
                if (mState.equals(EnumPathType.推荐.getValue())) {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_calling");

                } else {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_calling_from_collected");

                }
            }
            if (mType.equals(EnumRingtoneType.闹铃.getValue())) {
                if (mState.equals(EnumPathType.推荐.getValue())) {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_alarm");
                } else {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_alarm_from_collected");

                }
            }
            if (mType.equals(EnumRingtoneType.短信.getValue())) {
                if (mState.equals(EnumPathType.推荐.getValue())) {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_sms");
                } else {
                    BizUtil.statistics(mContext, null,
                            "visit_mine_change_sms_from_collected");

                }
            }
        }
    }

    /**
     * 设来电铃声友盟统计
     *
     * @param mContext
     * @param mType
     * @param mRingItem
     */
    public static void UmengSetLocalRingSetCall(Context mContext,
                                                Integer mType, RingItem mRingItem) {

        // Each branch needs both the value match and fromInt mapping the value back to that same
        // constant. Only the first matching branch of this else-if chain sends an event.
        // EnumHeadType values are tested before EnumIndexringRecommendType ones, so a value shared
        // by both enums is reported under the head type. A null or unmatched type sends nothing.
        // Note that 热门推荐 is reported with source 搜索.
        if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())
                && EnumHeadType.热门推荐 == EnumHeadType.fromInt(mType)) {

            // 调用友盟
            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "搜索", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.banner.getValue())
                && EnumHeadType.banner == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "banner", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.快捷入口.getValue())
                && EnumHeadType.快捷入口 == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "快捷入口", "type", "来电铃声");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())
                && EnumHeadType.频道 == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.搜索操作.getValue())
                && EnumHeadType.搜索操作 == EnumHeadType.fromInt(mType)) {

            // Like 频道 above, these branches all report source 频道. The event data therefore does
            // not separate 频道, 搜索操作, 收藏铃声, 单曲铃声 and 更换铃声.
            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.收藏铃声.getValue())
                && EnumHeadType.收藏铃声 == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.单曲铃声.getValue())
                && EnumHeadType.单曲铃声 == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.更换铃声.getValue())
                && EnumHeadType.更换铃声 == EnumHeadType.fromInt(mType)) {

            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_RINGOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            // This branch runs only when the value equals 收藏铃声 but the earlier 收藏铃声 branch was
            // skipped because fromInt did not return 收藏铃声. It reports under
            // EVENTID_COLLECTIONOPERATION instead of EVENTID_RINGOPERATION.
            BizUtil.umeng_ringoperation(mContext,
                    AppConstant.EVENTID_COLLECTIONOPERATION, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source",
                    "频道", "type", "来电铃声");
        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())
                && EnumIndexringRecommendType.彩铃_tab1 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            // Quick-entry branches send EVENTID_QUICK_ENTRY with an extra sub_type field that
            // pairs the tab with the action, and each also writes a log entry.
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "彩铃_tab1", "sub_type", "彩铃_tab1-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "彩铃_tab1-设来电铃声");
        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())
                && EnumIndexringRecommendType.彩铃_tab2 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "彩铃_tab2", "sub_type", "彩铃_tab2-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "彩铃_tab2-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())
                && EnumIndexringRecommendType.彩铃_tab3 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "彩铃_tab3", "sub_type", "彩铃_tab3-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "彩铃_tab3-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())
                && EnumIndexringRecommendType.来电_tab1 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "来电_tab1", "sub_type", "来电_tab1-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "来电_tab1-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())
                && EnumIndexringRecommendType.来电_tab2 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "来电_tab2", "sub_type", "来电_tab2-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "来电_tab2-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.来电_tab3.getValue())
                && EnumIndexringRecommendType.来电_tab3 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "来电_tab3", "sub_type", "来电_tab3-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "来电_tab3-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.短信.getValue())
                && EnumIndexringRecommendType.短信 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            // 短信 and 闹钟 report their source with a 榜 suffix, while the tab branches use the
            // constant's name as the source.
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "短信榜", "sub_type", "短信-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "短信-设来电铃声");

        } else if (mType != null
                && mType.equals(EnumIndexringRecommendType.闹钟.getValue())
                && EnumIndexringRecommendType.闹钟 == EnumIndexringRecommendType
                    .fromInt(mType)) {
            BizUtil.umeng_quick_entry(mContext,
                    AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(),
                    "source", "闹钟榜", "sub_type", "闹钟-设来电", "type",
                    "设来电铃声");
            LogUtil.info("umeng", "闹钟-设来电铃声");

        }
    }

}
