package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.util.BizUtil;
import android.app.Activity;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumChannelType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumPathType;
import com.ralmetia.client.domain.enums.EnumRingSubType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.enums.EnumSharePlatformType;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * Static helpers that report ring list actions (audition, set ring, set CRBT, share) through
 * BizUtil. mType selects the event ids and labels. A null mType or an unmatched value sends
 * nothing. A null item throws NullPointerException once a branch that reads it is reached.
 */
public class Umeng {
	/**
	 * 榜单-(试听铃声事件)
	 * @param mType
	 * @param item
	 */
	public static void UmengRingHomeAdapterAudition(Context mContext,Integer mType,RingItem item) {
		// Integer.equals compares values, so this matches even for boxed values outside the small
		// Integer cache, where == would compare references. This block is separate from the
		// else-if chain below. A quick-entry type sends this EVENTID_INDEX_TWO event and then also
		// its own EVENTID_QUICK_ENTRY event further down.
		if( mType != null && ((mType.equals(EnumIndexringRecommendType.短信.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.闹钟.getValue())) ||
			(mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))) ){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","快捷入口",
					"type","试听铃声");
			LogUtil.info("umeng","快捷入口-试听铃声");
		}
		
		// The header types (banner, 热门推荐) are tested before the tab types in this chain. If an
		// EnumHeadType value ever equals an EnumIndexringRecommendType value, the header branch
		// wins and that tab's EVENTID_QUICK_ENTRY event is not sent.
		if(mType !=null && (mType.equals(EnumHeadType.banner.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "banner",
					"type", "试听铃声");
			
			// Banner sends the same payload under both EVENTID_RINGOPERATION and
			// EVENTID_INDEX_TWO. The 热门推荐 branch below sends only the first and writes no log
			// line.
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "banner",
					"type", "试听铃声");
			
			
			LogUtil.info("umeng","banner-试听铃声");
		}else if(mType !=null && (mType.equals(EnumHeadType.热门推荐.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","热门推荐" ,
					"type", "试听铃声");
		}
		
		else if (mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue()))){
			// For the tab types, source is the tab name and sub_type is source plus the action,
			// e.g. "彩铃_tab1" gives "彩铃_tab1-试听".
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","彩铃_tab1",
					"sub_type","彩铃_tab1-试听",
					"type","试听铃声");
			LogUtil.info("umeng","彩铃_tab1-试听");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","彩铃_tab2",
					"sub_type","彩铃_tab2-试听" ,
					"type","试听铃声");
			LogUtil.info("umeng","彩铃_tab2-试听");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source", "彩铃_tab3",
					"sub_type","彩铃_tab3-试听" ,
					"type","试听铃声");
			LogUtil.info("umeng","彩铃_tab3-试听");
		}else if (mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab1.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","来电_tab1",
					"sub_type","来电_tab1-试听" ,
					"type","试听铃声");
			LogUtil.info("umeng","来电_tab1-试听");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab2.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","来电_tab2",
					"sub_type","来电_tab2-试听", 
					"type","试听铃声");
			LogUtil.info("umeng","来电_tab2-试听");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","来电_tab3",
					"sub_type", "来电_tab3-试听" ,
					"type", "试听铃声");
			LogUtil.info("umeng","来电_tab3-试听");
		}else if (mType !=null && (mType.equals(EnumIndexringRecommendType.短信.getValue()))){
			// The two chart types differ from the tabs. source gets a 榜 suffix ("短信榜"), while
			// sub_type uses the bare name ("短信-试听").
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source", "短信榜",
					"sub_type", "短信-试听" ,
					"type","试听铃声");
			LogUtil.info("umeng","短信-试听");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.闹钟.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","闹钟榜",
					"sub_type","闹钟-试听" ,
					"type", "试听铃声");
			LogUtil.info("umeng","闹钟-试听");
		}
	}

	/**
	 * 榜单-设铃声事件
	 * @param mContext
	 * @param mType
	 * @param item
	 */
	public static void UmengRingHomeAdapterSetTinkle(Context mContext,Integer mType,
			RingItem item) {
		// Setting a ring sends no EVENTID_QUICK_ENTRY event. Quick-entry types report only under
		// source "快捷入口".
		if(mType != null && ((mType.equals(EnumIndexringRecommendType.短信.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.闹钟.getValue())) ||
			(mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) || 
			(mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))) ){
			// This check sends only the EVENTID_RINGOPERATION event for quick-entry types.
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "快捷入口", 
					"type","设铃声");
		}
		
		// This tests the same eight types as the check above. It sends the EVENTID_INDEX_TWO copy
		// and writes the log line, so every quick-entry type produces both events.
		if(mType != null && ((mType.equals(EnumIndexringRecommendType.短信.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.闹钟.getValue())) ||
				(mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))) ){
				BizUtil.umeng_ringoperation(mContext,
						AppConstant.EVENTID_INDEX_TWO,
						"itemId",item.getId(),
								"name", item.getName(),
								"source", "快捷入口", 
								"type","设铃声");

			LogUtil.info("umeng","快捷入口-设铃声");
			}
		// This chain runs after the quick-entry checks rather than as their else, so a value
		// matching both enums would report under both "快捷入口" and "banner".
		if(mType != null && (mType.equals(EnumHeadType.banner.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "banner", 
					"type", "设铃声");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "banner", 
					"type", "设铃声");
			
			LogUtil.info("umeng","banner-设铃声");
		}else if(mType !=null && (mType.equals(EnumHeadType.热门推荐.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "热门推荐", 
					"type", "设铃声");
		}
		
	}

	/**
	 * 榜单-设彩铃事件
	 * @param mContext
	 * @param mType
	 * @param item
	 */
	public static void UmengRingHomeAdapterSetCrbt(Context mContext,
			Integer mType, RingItem item) {
		// For setting a CRBT, quick-entry types send this 快捷入口 event first. Each tab branch below
		// then sends EVENTID_QUICK_ENTRY with its own source and sub_type.
		if(mType != null && ((mType.equals(EnumIndexringRecommendType.短信.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.闹钟.getValue())) ||
				(mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) || 
				(mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))) ){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "快捷入口",
					"type", "设彩铃");
			
			LogUtil.info("umeng","快捷入口-设彩铃");
		}
		// As in the audition method, header types are tested before the tab types. A value equal
		// to a header value never reaches the tab branches.
		if(mType != null && (mType.equals(EnumHeadType.banner.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "banner", 
					"type", "设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "banner", 
					"type", "设彩铃");
			
			LogUtil.info("umeng","banner-设彩铃");
		}
		
		else if(mType != null && (mType.equals(EnumHeadType.热门推荐.getValue()))){
			// 热门推荐 reports only under EVENTID_RINGOPERATION and writes no log line, the same as in
			// the other methods.
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "热门推荐", 
					"type", "设彩铃");
		}
		else if (mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue()))){
			// The sub_type follows the pattern source plus action, e.g. "彩铃_tab1" gives
			// "彩铃_tab1-设彩铃".
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId", item.getId(),
					"name", item.getName(),
					"source","彩铃_tab1",
					"sub_type","彩铃_tab1-设彩铃" ,
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(),
					"name", item.getName(), 
					"source","快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","彩铃_tab1-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId", item.getId(),
					"name", item.getName(),
					"source","彩铃_tab2",
					"sub_type","彩铃_tab2-设彩铃", 
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","彩铃_tab2-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId", item.getId(),
					"name", item.getName(), 
					"source","彩铃_tab3",
					"sub_type","彩铃_tab3-设彩铃" ,
					"type", "设彩铃");
			
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId", item.getId(),
					"name", item.getName(), 
					"source","快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","彩铃_tab3-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if (mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab1.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId", item.getId(),
					"name", item.getName(), 
					"source","来电_tab1",
					"sub_type","来电_tab1-设彩铃", 
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId", item.getId(),
					"name", item.getName(),
					"source", "快捷入口", 
					"type","设彩铃");
			LogUtil.info("umeng","来电_tab1-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab2.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","来电_tab2",
					"sub_type","来电_tab2-设彩铃", 
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","来电_tab2-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.来电_tab3.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(),
					"source","来电_tab3",
					"sub_type","来电_tab3-设彩铃", 
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","来电_tab3-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if (mType !=null && (mType.equals(EnumIndexringRecommendType.短信.getValue()))){
			// source is "短信榜" while sub_type is "短信-设彩铃". The 榜 suffix appears only in source.
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source", "短信榜",
					"sub_type", "短信-设彩铃", 
					"type","设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO,
					"itemId",item.getId(),
					"name",  item.getName(),
					"source", "快捷入口", 
					"type","设彩铃");
			LogUtil.info("umeng","短信-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
		}else if(mType !=null && (mType.equals(EnumIndexringRecommendType.闹钟.getValue()))){
			BizUtil.umeng_quick_entry(mContext,
					AppConstant.EVENTID_QUICK_ENTRY,
					"itemId",item.getId(),
					"name", item.getName(), 
					"source","闹钟榜",
					"sub_type","闹钟-设彩铃" , 
					"type", "设彩铃");
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_INDEX_TWO, 
					"itemId",item.getId(),
					"name", item.getName(),
					"source", "快捷入口",
					"type","设彩铃");
			LogUtil.info("umeng","闹钟-设彩铃");
			LogUtil.info("umeng","快捷入口-设彩铃");
			
		}
	}

	/**
	 * 榜单-分享铃声事件
	 * @param mContext
	 * @param mType
	 * @param item
	 */
	public static void UmengRingHomeAdapterShare(Context mContext,
			Integer mType, RingItem item) {
		// Sharing is reported only for banner and 热门推荐, both under EVENTID_RINGOPERATION.
		// Quick-entry types and null send nothing, and no log line is written.
		if(mType !=null && (mType.equals(EnumHeadType.banner.getValue()))){
		
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId", item.getId(), 
					"name", item.getName(),
					"source", "banner",
					"type", "分享铃声");

		}else if(mType !=null && (mType.equals(EnumHeadType.热门推荐.getValue()))){
			BizUtil.umeng_ringoperation(mContext,
					AppConstant.EVENTID_RINGOPERATION,
					"itemId", item.getId(),
					"name", item.getName(), 
					"source", "热门推荐", 
					"type", "分享铃声");
		}
	}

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
                        && mType.equals(EnumHeadType.banner.getValue())) {
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION, "itemId",
                            AppConstant.mCurrentItem.getId(), "name", AppConstant.mCurrentItem.getName(),
                            "source", "banner", "type", "取消收藏");
                }
            } else {
                if (mType != null
                        && mType.equals(EnumHeadType.banner.getValue())) {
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

	/**
	 * 埋点 闹铃设置
	 * @param mType 分类
	 * @param mRingItem 数据
	 * */
	public static void UmengSetLocalRingSetAlarm(Context mContext,Integer mType,RingItem mRingItem){
		// The chain is first-match. A null mType, or a value that fits no branch, sends no event
		// and writes no log. Each test needs both parts: the value must equal the constant's
		// value, and fromInt must map it back to that same constant. If two constants share a
		// value, only the one fromInt returns can match. mRingItem is dereferenced only inside a
		// matched branch, so a null item fails only when a branch matches.
		if (mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())&&EnumHeadType.热门推荐==EnumHeadType.fromInt(mType)) {
			// After the event id, the arguments alternate key then value: itemId, name, source,
			// type. Keep them paired when adding or removing a field.
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","搜索","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.banner.getValue())&&EnumHeadType.banner==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","banner","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())&&EnumHeadType.快捷入口==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","快捷入口","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.频道.getValue())&&EnumHeadType.频道==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())&&EnumHeadType.搜索操作==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())&&EnumHeadType.收藏铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())&&EnumHeadType.单曲铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())&&EnumHeadType.更换铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())&&EnumHeadType.收藏铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_COLLECTIONOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())&&EnumIndexringRecommendType.彩铃_tab1==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab1","sub_type","彩铃_tab1-设闹钟","type","设闹钟铃声");
			// The log text is the sub_type plus "铃声". This lets a logcat line be matched to the
			// event just sent.
			LogUtil.info("umeng","彩铃_tab1-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())&&EnumIndexringRecommendType.彩铃_tab2==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab2","sub_type","彩铃_tab2-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","彩铃_tab2-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())&&EnumIndexringRecommendType.彩铃_tab3==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab3","sub_type","彩铃_tab3-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","彩铃_tab3-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())&&EnumIndexringRecommendType.来电_tab1==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab1","sub_type","来电_tab1-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","来电_tab1-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())&&EnumIndexringRecommendType.来电_tab2==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab2","sub_type","来电_tab2-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","来电_tab2-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab3.getValue())&&EnumIndexringRecommendType.来电_tab3==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab3","sub_type","来电_tab3-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","来电_tab3-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.短信.getValue())&&EnumIndexringRecommendType.短信==EnumIndexringRecommendType.fromInt(mType)) {
			// Here source is "短信榜" rather than the constant name, while sub_type keeps the bare
			// "短信". Both spellings have to be preserved, or the event will not line up with those
			// already recorded.
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","短信榜","sub_type","短信-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","短信-设闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.闹钟.getValue())&&EnumIndexringRecommendType.闹钟==EnumIndexringRecommendType.fromInt(mType)) {
			// Same pattern as the 短信 branch: source "闹钟榜", sub_type "闹钟-设闹钟".
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","闹钟榜","sub_type","闹钟-设闹钟","type","设闹钟铃声");
			LogUtil.info("umeng","闹钟-设闹钟铃声");
		}
	}
	
	/**
	 * 埋点 短信设置
	 * @param mType 分类
	 * @param mRingItem 数据
	 * */
	public static void UmengSetLocalRingSetNote(Context mContext,Integer mType,RingItem mRingItem){
		// The branch order, the null handling and the both-checks rule are the same as in
		// UmengSetLocalRingSetAlarm, including the requirement that mRingItem be non-null once a
		// branch matches. The two methods share one layout, so a branch added to one needs a
		// matching branch in the other.
		if (mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())&&EnumHeadType.热门推荐==EnumHeadType.fromInt(mType)) {
			// Same key order as the other method's EnumHeadType calls: itemId, name, source, type.
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","搜索","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.banner.getValue())&&EnumHeadType.banner==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","banner","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())&&EnumHeadType.快捷入口==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","快捷入口","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.频道.getValue())&&EnumHeadType.频道==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())&&EnumHeadType.搜索操作==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())&&EnumHeadType.收藏铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())&&EnumHeadType.单曲铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())&&EnumHeadType.更换铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_RINGOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())&&EnumHeadType.收藏铃声==EnumHeadType.fromInt(mType)) {
			BizUtil.umeng_ringoperation(mContext,AppConstant.EVENTID_COLLECTIONOPERATION,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","频道","type","闹钟铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())&&EnumIndexringRecommendType.彩铃_tab1==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab1","sub_type","彩铃_tab1-设短信","type","设短信铃声");
			LogUtil.info("umeng","彩铃_tab1-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())&&EnumIndexringRecommendType.彩铃_tab2==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab2","sub_type","彩铃_tab2-设短信","type","设短信铃声");
			LogUtil.info("umeng","彩铃_tab2-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())&&EnumIndexringRecommendType.彩铃_tab3==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","彩铃_tab3","sub_type","彩铃_tab3-设短信","type","设短信铃声");
			LogUtil.info("umeng","彩铃_tab3-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())&&EnumIndexringRecommendType.来电_tab1==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab1","sub_type","来电_tab1-设短信","type","设短信铃声");
			LogUtil.info("umeng","来电_tab1-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())&&EnumIndexringRecommendType.来电_tab2==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab2","sub_type","来电_tab2-设短信","type","设短信铃声");
			LogUtil.info("umeng","来电_tab2-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.来电_tab3.getValue())&&EnumIndexringRecommendType.来电_tab3==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","来电_tab3","sub_type","来电_tab3-设短信","type","设短信铃声");
			LogUtil.info("umeng","来电_tab3-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.短信.getValue())&&EnumIndexringRecommendType.短信==EnumIndexringRecommendType.fromInt(mType)) {
			// As in the other method, source is "短信榜" while sub_type uses "短信".
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","短信榜","sub_type","短信-设短信","type","设短信铃声");
			LogUtil.info("umeng","短信-设短信铃声");
		}
		else if (mType!=null&&mType.equals(EnumIndexringRecommendType.闹钟.getValue())&&EnumIndexringRecommendType.闹钟==EnumIndexringRecommendType.fromInt(mType)) {
			BizUtil.umeng_quick_entry(mContext,AppConstant.EVENTID_QUICK_ENTRY,"itemId",mRingItem.getId(),"name",mRingItem.getName(),"source","闹钟榜","sub_type","闹钟-设短信","type","设短信铃声");
			LogUtil.info("umeng","闹钟-设短信铃声");
		}
	}

    //输入验证码
    public static void UmengConfirmDialogInputVerifyCode(Context mContext,Integer mType,String mTitle) {
      //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // Only the first branch whose EnumHeadType value equals mType sends an event, and a
            // null or unmatched mType sends nothing. Every branch logs to EVENTID_MONTHLY_CRBT
            // with the step in "crbtordertype", the entry point in "source" and mTitle as "name".
            // Apart from the one label noted below, only the source string changes between
            // branches.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            // This branch's step label differs from the one used by every other branch of this
            // method. Its events therefore appear under a separate "crbtordertype" value, and
            // editing either label merges or splits those counts.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入四位验证码", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "更换铃声", "type", "包月订购");
        }
    }

    /**
     * 确认对话框中立即设置
     * @param mContext
     * @param mType
     * @param mTitle
     */
    public static void UmengConfirmDialogOnceSet(Context mContext,Integer mType,String mTitle){
      //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This uses the same dispatch as the verify-code method: the first match wins, and a
            // null or unknown mType logs nothing. The step label here is the same in every branch.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "更换铃声", "type", "包月订购");
        }
    }

    /**
     * 确认对话框中清除验证码
     * @param mContext
     * @param mType
     * @param mTitle
     */
    public static void UmengConfirmDialogClearVerifyCode(Context mContext,Integer mType,String mTitle){
        //标识是谁点击的
        //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This is the same dispatch again with the clear-code step label. The source strings
            // are spelled the same way in all three confirm-dialog methods, so changing one here
            // alone would leave this step reported under a different source than the other two.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "更换铃声", "type", "包月订购");
        }
    }

    
    /**
     * 频道内容activity中的点击
     * @param activity
     * @param mTitle
     * @param item_id
     * @param channel_type
     */
    public static void UmengChannelContentActivityChannelRecord(Activity activity,String mTitle,String item_id,Integer channel_type){
         //热门
        if(channel_type.equals(EnumChannelType.热门.getValue())){
            // equals is called on channel_type itself, so a null channel_type throws
            // NullPointerException here. The "type" event is sent before the title is checked, so
            // it fires even when no title below matches.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "热门");
            // Titles are matched by exact, case-sensitive string equality, and a null mTitle
            // throws NullPointerException here. Each match sends one statistics key and one
            // EVENTID_ALLCHANNEL event whose "itemId" is item_id and whose "name" repeats the
            // title.
            if (mTitle.equals("中文流行")) {
                BizUtil.statistics(activity, null, "visit_columns_hot_zwlx");  //中文流行
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "中文流行");
                // Returning here skips the 排行榜, 推荐, 草原风 and 首发 checks below. Without it, a matched
                // title would fall through to them, and they send nothing more only if their enum
                // values differ from 热门's. A title that matches none of these names does fall
                // through.
                return;
            }else if(mTitle.equals("欧美日韩")){
                BizUtil.statistics(activity, null, "visit_columns_hot_omrh");  //欧美日韩
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "欧美日韩");
                return;
            }else if(mTitle.equals("DJ舞曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_djwq");  //DJ舞曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "DJ舞曲");
                return;
            }else if(mTitle.equals("幽默搞笑")){
                BizUtil.statistics(activity, null, "visit_columns_hot_ymgx");  //幽默搞笑
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "幽默搞笑");
                return;
            }else if(mTitle.equals("网络神曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_wlsq");  //网络神曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "网络神曲");
                return;
            }else if(mTitle.equals("影视金曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_ysjq");  //影视金曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "影视金曲");
                return;
            }else if(mTitle.equals("游戏动漫")){
                BizUtil.statistics(activity, null, "visit_columns_hot_yxdm");  //游戏动漫
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "游戏动漫");
                return;
            }else if(mTitle.equals("经典老歌")){
                BizUtil.statistics(activity, null, "visit_columns_hot_jdlg");  //经典老歌
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "经典老歌");
                return;
            }else if(mTitle.equals("热门综艺")){
                // The last three keys in this list use a "channel_visithot_" prefix rather than
                // "visit_columns_hot_". Key strings are sent exactly as written, so renaming one
                // to match the others changes which counter it feeds.
                BizUtil.statistics(activity, null, "channel_visithot_hotvariety");  //热门综艺
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "热门综艺");
                return;
            }else if(mTitle.equals("鬼畜音乐")){
                BizUtil.statistics(activity, null, "channel_visithot_ghost_animal_music");  //鬼畜音乐
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "鬼畜音乐");
                return;
            }else if(mTitle.equals("最热飙升榜")){
                BizUtil.statistics(activity, null, "channel_visithot_hotsoaring");  //最热飙升榜
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最热飙升榜");
                return;
            }
        }

        // 排行榜
        if(channel_type.equals(EnumChannelType.排行榜.getValue())){
            // This follows the same pattern as 热门: the type event goes first, then one
            // title-specific statistics key and event, with a return on a match. A null mTitle
            // throws NullPointerException in the checks below as well.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "排行榜");
            if (mTitle.equals("最热")) {
                BizUtil.statistics(activity, null, "visit_columns_ranking_hot");  //排行榜-最热
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最热");
                return;
            }else if(mTitle.equals("最新")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_new");  //排行榜-最新
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最新");
                return;
            }else if(mTitle.equals("彩铃")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_crbt");  //排行榜-彩铃
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "彩铃");
                return;
            }else if(mTitle.equals("来电")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_calling");  //排行榜-来电
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "来电");
                return;
            }else if(mTitle.equals("闹铃")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_alarm");  //排行榜-闹铃
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "闹铃");
                return;
            }else if(mTitle.equals("短信")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_sms");  //排行榜-短信
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "短信");
                return;
            }else if(mTitle.equals("分享")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_share");  //排行榜-分享
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "分享");
                return;
            }
        }

        //推荐
        if(channel_type.equals(EnumChannelType.推荐.getValue())) {
            // These three types send only the "type" event. mTitle and item_id are not reported
            // for them, and no statistics key is sent.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "推荐");
        }
        // 草原风
        if(channel_type.equals(EnumChannelType.草原风.getValue())) {
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "草原风");
        }
        // 首发
        if(channel_type.equals(EnumChannelType.首发.getValue())) {
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "首发");
        }
    }

    /*
     * 我的界面，我的收藏点击不同的铃声
     */
    public static void UmengFraUserCollectOpereation(Activity mActivity,Integer type){
        // A null type throws NullPointerException. The checks are separate ifs rather than
        // else-if, so a type equal to more than one EnumRingtoneType value would send events for
        // each of them, and an unmatched type sends nothing. Each match sends a statistics key
        // plus an EVENTID_MINE event whose "sub_type" names the ringtone kind and the 我的收藏 source.
        if(type.equals(EnumRingtoneType.彩铃.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_crbt_from_collected");  //我的收藏——铃声更换彩铃的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换彩铃-我的收藏");
        }
        if(type.equals(EnumRingtoneType.来电.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_calling_from_collected");  //我的收藏——铃声更换来电铃声的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换来电铃声-我的收藏");
        }
        if(type.equals(EnumRingtoneType.闹铃.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_alarm_from_collected");  //我的收藏——铃声更换闹铃的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换闹铃-我的收藏");
        }
        if(type.equals(EnumRingtoneType.短信.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_sms_from_collected");  //我的收藏——铃声更换短信铃声的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换短信铃声-我的收藏");
        }
    }

	/**
	 * Records the "change ringtone" recommendation chosen on the user page.
	 * @param mActivity
	 * @param type ringtone type value
	 */
	public static void UmengFragUserRecommendOpereation(Activity mActivity,Integer type) {
		//用户界面推荐
			if (type.equals(EnumRingtoneType.彩铃.getValue())) {
				// equals is called on type itself, so the caller must pass a non-null value. An
				// unmatched value sends neither event.
				BizUtil.statistics(mActivity, null, "visit_mine_change_crbt");
				// Each branch reports twice. It sends once through statistics with a null second
				// argument, and once as a "sub_type" event under EVENTID_MINE.
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换彩铃-彩铃榜");
			} else if (type.equals(EnumRingtoneType.来电.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_calling");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换来电铃声-来电榜");
			} else if (type.equals(EnumRingtoneType.闹铃.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_alarm");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换闹铃-闹铃榜");
			} else if (type.equals(EnumRingtoneType.短信.getValue())) {
				BizUtil.statistics(mActivity, null, "visit_mine_change_sms");
				BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换短信铃声-短信榜");
			}
		
	}

	/**
	 * Records entering the picture verification code in the single-ring order dialog.
	 * @param mContext
	 * @param mType entry point type value
	 * @param mRingItem
	 */
	public static void UmengGetVerificationCodeDoalogInputVerficationCode(Context mContext,Integer mType, RingItem mRingItem) {
		// Only the nine entry types below are reported. A null or unlisted mType sends and logs
		// nothing. mRingItem is read only inside a matched branch, so in that case it is never
		// dereferenced.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The "source" label and the log text name the same entry point. Change both together
			// so the log lines still match the reported events.
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "搜索操作", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "banner", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "热门推荐", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "精选频道", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "快捷入口", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "频道", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "收藏铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "单曲铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-填写图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "更换铃声", "type", "填写图片验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-填写图片验证码");
		}
	}

	/**
	 * Records confirming the picture verification code in the single-ring order dialog.
	 * @param mContext
	 * @param mType entry point type value
	 * @param mRingItem
	 */
	public static void UmengGetVerificationCodeDoalogOnceSet(Context mContext,Integer mType, RingItem mRingItem) {
		// This uses the same branch table, event id and source labels as the input-code method
		// above. The two events differ only in the "type" value, so keep their source labels
		// identical or the two steps will no longer line up per entry point.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "搜索操作", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "banner", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "热门推荐", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "精选频道", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "快捷入口", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "频道", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "收藏铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "单曲铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-点击图片验证码界面确定");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext,AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId",mRingItem.getId(), "source", "更换铃声", "type", "点击图片验证码界面确定");
			LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-点击图片验证码界面确定");
		}
	}

	/**
	 * Records tapping the clear button in the monthly order dialog.
	 * @param mActivity
	 * @param mType entry point type value
	 * @param mRingTitle
	 */
	public static void UmengRingOrderDialogClearCode(Activity mActivity,Integer mType, String mRingTitle) {
		// This event is keyed by the ring title under "name", not by item id. It goes under the
		// monthly order event id, not the single-ring one. A null or unlisted mType sends and logs
		// nothing.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// mRingTitle is passed through unchanged as the "name" value. This method does not
			// check it.
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "搜索操作", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "banner", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "热门推荐", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "精选频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "快捷入口", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "收藏铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "单曲铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击消除叉号");
		} else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MONTHLY_CRBT, "name",mRingTitle, "source", "更换铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击消除叉号");
		}
	}
    /**
     * 包月获取验证码事件
     */
    public static void UmengRingOrderDialogGetCode(Activity mActivity, Integer mType, String mRingTitle) {
        // A null type or a value matching none of the branches sends no event and writes no log,
        // so callers get no signal that the event was dropped. The branches are tried in order, so
        // if two head types ever share one value, only the earlier branch reports.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            // The arguments after the event id are key/value pairs in order: name, source, type.
            // Keep them paired, because dropping or adding one shifts every later key onto the
            // wrong value.
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "搜索操作",
                    "type", "获取短信验证码");
            // The log text repeats the source and type strings from the call above, so renaming a
            // source means changing both, or the log and the reported event will disagree.
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {//banner
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "banner",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "热门推荐",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "精选频道",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "快捷入口",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "频道",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "收藏铃声",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "单曲铃声",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "更换铃声",
                    "type", "获取短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-获取短信验证码");
        }
    }

    /**
     * 包月一键设置事件
     */
    public static void UmengRingOrderDialogOnceSet(Activity mActivity, Integer mType, String mRingTitle) {
        // This uses the same event id and the same dispatch as the code-request event. Only the
        // "type" value differs, so reports separate the two steps by that string alone.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            // The "source" string here must match the one sent for the same head type in the other
            // methods, so one user's steps line up under a single source.
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "搜索操作",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {//banner
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "banner",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "热门推荐",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "精选频道",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "快捷入口",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "频道",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "收藏铃声",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "单曲铃声",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击设置彩铃");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "更换铃声",
                    "type", "点击设置彩铃");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击设置彩铃");
        }
    }

    /**
     * 包月输入验证码
     */
    public static void UmengRingOrderDialogInputCode(Activity mActivity, Integer mType, String mRingTitle) {
        // This has the same branch order and null handling as the two methods above. A head type
        // added there also needs a branch here, or its input-code step is never reported.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "搜索操作",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {//banner
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "banner",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "热门推荐",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "精选频道",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "快捷入口",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "频道",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "收藏铃声",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "单曲铃声",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-输入短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "source", "更换铃声",
                    "type", "输入短信验证码");
            LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-输入短信验证码");
        }
    }

    /**
     * 包月输入四位验证码
     */
    public static void UmengRingOrderDialogInputFourCode(Activity mActivity, Integer mType, String mRingTitle) {
        // Unlike the other three methods, this one writes no log line, and it reports "包月订购" as
        // the type, with the step itself carried in "crbtordertype".
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            // This goes through umeng_ringoperation rather than umeng_channel and sends four
            // key/value pairs instead of three, so a "crbtordertype" key appears only on this
            // event.
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "搜索操作",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {//banner
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "banner",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "热门推荐",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "精选频道",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "快捷入口",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "频道",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "收藏铃声",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "单曲铃声",
                    "type", "包月订购");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            // This is the last recognised head type. Any value not listed above ends the method
            // without a report.
            BizUtil.umeng_ringoperation(mActivity,
                    AppConstant.EVENTID_MONTHLY_CRBT,
                    "name", mRingTitle,
                    "crbtordertype", "包月订购—输入四位验证码",
                    "source", "更换铃声",
                    "type", "包月订购");
        }

    }

	/**
	 * 【开通铃音】- 刷新图片验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogRefreshImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// If mType is null or matches no branch, nothing is sent and no error is raised. The
		// branches are tested top to bottom and the first match wins, so if two EnumHeadType
		// constants share a value, the earlier branch decides the source. id is passed through
		// unchecked and may be null.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			// The literal "banner" equals EnumHeadType.banner.name(), because Enum.name() returns
			// the declared identifier. If that constant is renamed, the other branches' source
			// text changes with it, but this one does not.
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-刷新图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-刷新图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 会员二次营销 - 刷新图片验证码
	 */
	public static void UmengMobileRingOrderGeneralSecondOrderDialogRefreshImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// This uses the same branch order as the order dialog but sends under
		// EVENTID_MOBILE_SECONDARY_MARKETING. There is no 插屏广告 branch here, so that type code
		// sends nothing from this method.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 输入图片验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogInputImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// Of the methods in this class, only this one and the SMS code method have a 插屏广告 branch.
		// Every other type code logs the same pairs as the refresh method, except for the type
		// text.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.插屏广告.getValue())) {
			// The event id stays EVENTID_MOBILE_MONTHLY here. The source is the name of 更换铃声, so a
			// report grouped by source counts this together with the 更换铃声 branch above. Only the
			// type text separates the two.
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 会员二次营销 - 输入图片验证码
	 */
	public static void UmengMobileRingOrderGeneralSecondOrderDialogInputImageAuthenticationCode(
			Activity mActivity, Integer mType, String id) {
		// Same mapping as the refresh method under EVENTID_MOBILE_SECONDARY_MARKETING. The type
		// text is identical in both, so this event and the refresh event for the same source and
		// itemId carry the same pairs.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入图片验证码");
		}
	}

	/**
	 * 【开通铃音】- 输入手机验证码
	 */
	public static void UmengMobileRingOrderGeneralDialogInputVerifyCode(
			Activity mActivity, Integer mType, String id) {
		// This has the same branch list as the image code input method, including 插屏广告. The type
		// text names the SMS code step instead of the image code.
		if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.搜索操作.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					"banner",
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null
				&& mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.热门推荐.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.精选频道.name(),
					"type",
					"订购界面-输入短信验证码");
		} else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.快捷入口.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.频道.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals( EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.收藏铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.单曲铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(
					mActivity,
					AppConstant.EVENTID_MOBILE_MONTHLY,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"订购界面-输入短信验证码");
		}else if (mType != null && mType.equals(EnumHeadType.插屏广告.getValue())) {
			// Unlike every other branch in this method, this one sends under
			// EVENTID_MOBILE_VIP_REMOVE_ADS, so it is counted under a different event from the
			// rest of this method. The source is again the name of 更换铃声.
			BizUtil.umeng_channel(mActivity,
					AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS,
					"itemId",
					id,
					"source",
					EnumHeadType.更换铃声.name(),
					"type",
					"会员去广告界面-输入短信验证码");
		}
	}

    /**
     * 友盟:二次订购页面-输入短信验证码
     */
    public static void UmengMobileRingOrderGeneralSecondOrderDialogInputVerifyCode(Activity mActivity, Integer mType, String id) {
        // Each call sends at most one event. If mType is null or matches none of the EnumHeadType
        // values tested here, nothing is sent, because the chain has no final else. The first
        // matching branch wins, so if two entries ever shared a value, only the earlier branch
        // would fire. The null check is repeated in every condition, so reordering or removing
        // branches cannot cause a null dereference.
        if (null != mType && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            // The arguments after the event id alternate key and value: itemId, then source, then
            // type. The source label is the entry's Chinese name, except for banner, which is sent
            // in Latin letters.
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.banner.getValue())) {//轮播图
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "热门推荐", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "精选频道", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "快捷入口", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "频道", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "收藏铃声", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "单曲铃声", "type", "会员去广告界面-输入短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-输入短信验证码");
        }
    }

    /**
     * 友盟:订购页面-消除短信验证码 点击次数
     */
    public static void UmengMobileRingOrderGeneralDialogClearVerifyCode(Activity mActivity, Integer mType, String id) {
        // This uses the same dispatch as the verify-code input method, but all nine sources are
        // reported under the monthly event. 插屏广告 and any unlisted type record nothing here.
        if (null != mType && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.banner.getValue())) {//轮播图
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-消除短信验证码");
        } else if (null != mType && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-消除短信验证码");
        }
    }

    /**
     * 友盟：订购界面-点击下一步
     */
    public static void UmengMobileRingOrderGeneralDialogClickNextStep(Activity mActivity, Integer mType, String id) {
        // This uses the same nine-source dispatch under the monthly event, plus one extra branch
        // for 插屏广告 at the end. The shared type string means only the source value tells the entry
        // points apart in the report.
        if (null != mType && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.banner.getValue())) {//轮播图
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-点击下一步");
        } else if (null != mType && mType.equals(EnumHeadType.插屏广告.getValue())) {//插屏广告
            // Only this method and the "点击我知道啦" method handle 插屏广告. Here the click is reported
            // under the VIP remove-ads event instead of the monthly event, so the other click and
            // verify-code methods record nothing for this type.
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击立即领取");
        }
    }

    /**
     * 友盟：二次订购页面-点击下一步
     */
    public static void UmengMobileRingOrderGeneralSecondOrderDialogClickNextStep(Activity mActivity, Integer mType, String id) {
        // Every branch here uses the secondary-marketing event and the same type string. Only the
        // source value differs, so adding a new entry point needs just one more branch with its
        // own label.
        if (null != mType && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.banner.getValue())) {//轮播图
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "热门推荐", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "精选频道", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "快捷入口", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "频道", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "收藏铃声", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "单曲铃声", "type", "会员去广告界面-点击立即领取");
        } else if (null != mType && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击立即领取");
        }
    }

    /**
     * 友盟:提示界面--点击我知道啦（移动）
     */
    public static void UmengMobileMobileTipGeneralDialogClickIKnow(Activity mActivity, Integer mType, String id) {
        // This method has the most branches: nine sources under the monthly event, plus two
        // special types, each sent to its own event id. A type handled here but not in the other
        // methods is counted only for this tip dialog.
        if (null != mType && mType.equals(EnumHeadType.搜索操作.getValue())) {//搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.banner.getValue())) {//轮播图
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.热门推荐.getValue())) {//热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.精选频道.getValue())) {//精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.快捷入口.getValue())) {//快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.频道.getValue())) {//频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.收藏铃声.getValue())) {//收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.单曲铃声.getValue())) {//单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.更换铃声.getValue())) {//更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.插屏广告.getValue())) {//插屏广告
            // An interstitial-ad type sends the "领取成功界面" type string under the VIP remove-ads
            // event, not the monthly event used by the nine branches above.
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS, "itemId", id, "source", "更换铃声", "type", "领取成功界面-点击我知道啦");
        } else if (null != mType && mType.equals(EnumHeadType.移动二次订购.getValue())) {//移动二次订购
            // Only this method handles 移动二次订购. It reports to the secondary-marketing event, so a
            // second-order flow closing this tip is counted apart from the monthly ones.
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "更换铃声", "type", "领取成功界面-点击我知道啦");
        }
    }

    //订购页面
    //一般订购界面
    /**
     * 一般对话框点击取消
     */
    public static void UmengMobileRingOrderGeneralDialogClickCancel(Activity mActivity, Integer mType, String id) {
        // Branches are tested in order and the first match wins, so each call logs at most one
        // event. A null mType, or a value that matches none of the listed EnumHeadType values,
        // returns without logging anything. Integer.equals compares by value, so unlike == the
        // result does not depend on which boxed Integer instances are involved. 插屏广告 is the only
        // source here that switches the event id, from EVENTID_MOBILE_MONTHLY to
        // EVENTID_MOBILE_VIP_REMOVE_ADS.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            //搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            //banner
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            //精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            //快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            //频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            //收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            //单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            //更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.插屏广告.getValue())){
            //会员去广告
            BizUtil.umeng_channel(mActivity,AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS,"itemId",id,"source","更换铃声","type","会员去广告界面-点击取消");
        }

    }

    //会员
    /**
     * 二次订购对话框点击取消
     */
    public static void UmengMobileRingOrderGeneralSecondOrderDialogClickCancel(Activity mActivity, Integer mType, String id) {
        // Unlike the general-dialog methods, this one logs every source under
        // EVENTID_MOBILE_SECONDARY_MARKETING and has no 插屏广告 branch. A 插屏广告 type therefore logs
        // nothing from the second-order dialog. Only the source value changes from branch to
        // branch, while the type text stays the same for all nine.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            //搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            //banner
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "热门推荐", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            //精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "精选频道", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            //快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "快捷入口", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            //频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "频道", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            //收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "收藏铃声", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            //单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "单曲铃声", "type", "会员去广告界面-点击取消");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            //更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击取消");
        }

    }


    //获取短信验证码,第一次获取
    /**
     * 一般对话框点击获取验证码
     */
    public static void UmengMobileRingOrderGeneralDialogGetVerifyCode(Activity mActivity, Integer mType, String id) {
        // This follows the same matching rules as the cancel method: the first match wins, and a
        // null or unlisted mType logs nothing. As there, 插屏广告 alone moves to
        // EVENTID_MOBILE_VIP_REMOVE_ADS, and the other nine sources share EVENTID_MOBILE_MONTHLY.
        // Because the cancel, first-request and repeat-request events share one event id, the type
        // text is the only thing that tells them apart.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            //搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            //banner
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            //精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            //快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            //频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            //收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            //单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-点击获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            //更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-点击获取短信验证码");
        }else if(mType != null && mType.equals(EnumHeadType.插屏广告.getValue())){
            //会员去广告
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击获取验证码");
        }

    }

    //会员
    /**
     * 二次订购对话框点击获取验证码
     */
    public static void UmengMobileRingOrderGeneralSecondOrderDialogGetVerifyCode(Activity mActivity, Integer mType, String id) {
        // This is the second-order counterpart of the first code request. Every branch uses
        // EVENTID_MOBILE_SECONDARY_MARKETING, and there is no 插屏广告 branch, so that type is
        // silently ignored. As elsewhere, a null or unlisted mType produces no event.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            //搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "搜索操作", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            //banner
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "热门推荐", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            //精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "精选频道", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            //快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "快捷入口", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            //频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "频道", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            //收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "收藏铃声", "type", "会员去广告界面-点击获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            //单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "单曲铃声", "type", "会员去广告界面-点击获取验证码码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            //更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击获取验证码码");
        }

    }

    //第一次获取之后,再次获取
    /**
     * 一般对话框点击重新获取验证码
     */
    public static void UmengMobileRingOrderGeneralDialogAgainGetVerifyCode(Activity mActivity, Integer mType, String id) {
        // This is logged for a repeat code request after the first one, and is kept separate from
        // the first-request method so the two clicks can be counted apart. It has the same branch
        // order, null handling and 插屏广告 event-id switch as the other general-dialog methods.
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            //搜索操作
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "搜索操作", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            //banner
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "banner", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            //热门推荐
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "热门推荐", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            //精选频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "精选频道", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            //快捷入口
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "快捷入口", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            //频道
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "频道", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            //收藏铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "收藏铃声", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            //单曲铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "单曲铃声", "type", "订购界面-点击重新获取短信验证码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            //更换铃声
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", id, "source", "更换铃声", "type", "订购界面-点击重新获取短信验证码");
        } else if(mType != null && mType.equals(EnumHeadType.插屏广告.getValue())){
            //会员去广告
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS, "itemId", id, "source", "更换铃声", "type", "会员去广告界面-点击重新获取验证码");
        }

    }

    /**
     * Sends at most one event. A null mType, or a value matching none of the listed head types,
     * sends nothing. The checks run in order, so if two head types ever share a value, the earlier
     * branch wins.
     */
    public static void UmengMobileRingOrderGeneralSecondOrderDialogAgainGetVerifyCode(Activity mActivity, Integer mType,String id)
    {
        // 友盟功能接口
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // The source value repeats the head type constant's name, and the type label is the
            // same in every branch. The arguments go as key/value pairs: "itemId" to id, "source"
            // to the entry, "type" to the screen action. Keep that pairing when adding a branch.
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "搜索操作", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "banner", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "热门推荐", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "精选频道", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "快捷入口", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "频道", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "收藏铃声", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "单曲铃声", "type", "会员去广告界面-点击重新获取验证码");
        } else if (mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mActivity, AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,"itemId",id, "source", "更换铃声", "type", "会员去广告界面-点击重新获取验证码");
        }

    }

    //【3.0】【包月】输入验证码（联通/电信）
    //不同入口上报友盟
    public static void UmengMonthlyOrderThreeRingOrderDialogInputCode(Context mContext,Integer operator_type,Integer umeng_type,String id) {
        // Branches on the entry point first and then on the operator. Each entry sends at most one
        // EVENTID_MONTHLY_ORDER_THREE event with the matching operator label, plus one log line.
        if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            // operator_type is dereferenced without a null check, so callers must pass a non-null
            // operator type whenever umeng_type matches one of the listed head types, or equals
            // throws a NullPointerException. When umeng_type is null or unmatched, operator_type
            // is never read.
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                // Operators other than 联通 and 电信 fall through both checks, so no event is sent and
                // nothing is logged.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "搜索操作", "type", "联通订购界面-输入短信验证码");
                // The log line follows the event call and leaves out the source. Lines from
                // different entry points look the same; only the operator tells them apart.
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "搜索操作", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "banner", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "banner", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "热门推荐", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "热门推荐", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "精选频道", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "精选频道", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "快捷入口", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "快捷入口", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "频道", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "频道", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "收藏铃声", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "收藏铃声", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "单曲铃声", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "单曲铃声", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "更换铃声", "type", "联通订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-输入短信验证码");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id,"source", "更换铃声", "type", "电信订购界面-输入短信验证码");
                LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-输入短信验证码");
            }
        }
    }
	/**
	 * Reports a monthly-order "get SMS code" click to Umeng, chosen by the entry type and the carrier type.
	 */
	public static void UmengMonthlyOrderThreeRingOrderDialogGetCode(Context mContext, Integer operator_type, Integer umeng_type, String id) {
		// A null umeng_type, or one matching no EnumHeadType value checked here, falls through
		// every branch, so nothing is reported or logged.
		if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
			// operator_type must be non-null once umeng_type has matched an entry, because equals
			// is called on it directly and a null throws NullPointerException. The same holds in
			// every branch below.
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				// Arguments after the event id are key/value pairs: itemId, source and type. The
				// source string repeats the matched EnumHeadType constant name, so a new entry
				// type needs a new branch with its own label.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "联通订购界面-点击获取短信验证码");
				// The log line leaves out source and id, so the same carrier logs an identical
				// line from every entry type. Only the Umeng event tells them apart.
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			}
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		} else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
			if (operator_type.equals(EnumOperatorType.联通.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声", "type", "联通订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击获取短信验证码");
			} else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声", "type", "电信订购界面-点击获取短信验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击获取短信验证码");
			} 
		}
	}

    /**
     * 包月订购3.0- 联通/电信订购界面-点击重新获取验证码
     * <p/>
     * 到达联通或电信订购界面，按来源统计重新获取验证码次数
     */
    public static void UmengMonthlyOrderThreeRingOrderDialogAgainGetCode(Context mContext,
                                                                         Integer operator_type,
                                                                         Integer umeng_type, String id) {
        // Branches are tried in order and the first matching source wins. If two header types ever
        // share a value, the later branch can never run. A source not listed here, or an operator
        // other than 联通 or 电信, sends no event and writes no log line.
        if (umeng_type == null) {
            // no header type given: nothing is recorded
        } else if (umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // operator_type is used without a null check, so it must be non-null whenever
            // umeng_type matches one of the listed sources. A null umeng_type stops before this
            // point. Integer.equals compares values, not boxed identity.
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                // The payload is three key/value pairs under one event id. itemId is the id passed
                // in, source is the label of the header type (the same text as its enum constant
                // name), and type names the operator screen. For example, a banner entry on the 电信
                // screen sends source "banner" and type "电信订购界面-点击重新获取验证码". Every branch uses the
                // same keys, so events differ only in these values.
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作",
                        "type", "联通订购界面-点击重新获取验证码");
                // The log text leaves out both source and id, so log lines from different sources
                // look the same. Only the analytics event carries the source.
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作",
                        "type", "电信订购界面-点击重新获取验证码");

                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.banner.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "热门推荐",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "精选频道",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "快捷入口",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.频道.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "频道",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "收藏铃声",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "单曲铃声",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        } else if (umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            // 更换铃声 is the last source checked. Any other header value falls through here without
            // sending an event.
            if (operator_type.equals(EnumOperatorType.联通.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声",
                        "type", "联通订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-联通订购界面-点击重新获取验证码");

            } else if (operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,
                        AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "更换铃声",
                        "type", "电信订购界面-点击重新获取验证码");
                LogUtil.info(AppConstant.TAG_UMENG,
                        " 包月订购3.0-电信订购界面-点击重新获取验证码");

            }

        }
    }
    /**
     * Records the set-ringtone click on the monthly order 3.0 screen as one
     * EVENTID_MONTHLY_ORDER_THREE event with itemId, source and type fields. The source field
     * follows umeng_type and the type field follows operator_type. Each call sends at most one
     * event and one log line. Nothing is sent when umeng_type is null or matches no branch, or
     * when operator_type is neither 联通 nor 电信. operator_type must not be null once umeng_type
     * matches a branch, because equals is called on it.
     */
    public static void UmengMonthlyOrderThreeRingOrderDialogSure(Context mContext, Integer operator_type, Integer umeng_type,String id) {
        // Branches are tested top to bottom and the first match wins, so if two EnumHeadType
        // values ever shared a value, only the earlier label would be reported. Every branch
        // repeats the null test on umeng_type, so a null never reaches equals.
        if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                // The source string is written out by hand to match the constant name, so renaming
                // the constant does not change the value that is recorded.
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","联通订购界面-点击设置彩铃");
                // The log text leaves out the source, so the log reads the same for every entry
                // point. Only the event tells the entry points apart.
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","搜索操作","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","banner","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","热门推荐","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","热门推荐","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","精选频道","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","精选频道","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","快捷入口","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","快捷入口","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","频道","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","频道","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","收藏铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","收藏铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","单曲铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","单曲铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","更换铃声","type","联通订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击设置彩铃");
            } else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id,"source","更换铃声","type","电信订购界面-点击设置彩铃");
                LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击设置彩铃");
            }
        }
    }
	

	
	/**
	 * Reports a cancel click on the monthly order dialog to Umeng,
	 * choosing the source and type labels by head type and operator.
	 */
	public static void UmengMonthlyOrderThreeRingOrderDialogCancle(
			Context mContext,Integer operator_type,Integer umeng_type,String id) {
			// A null umeng_type, or one equal to none of the head types checked below, reports
			// nothing. Checks run top to bottom and the first matching head type wins.
			if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
				//包月订购3-搜索操作
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "搜索操作" ,"type", "联通订购界面-点击取消");
					// This log text omits the source, so all eight 联通 branches write identical
					// lines. Only the Umeng event itself tells the sources apart.
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "搜索操作" ,"type", "电信订购界面-点击取消");
					// As with 联通, this 电信 log line is the same in every branch, so the log shows
					// the operator but not the source.
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
				//包月订购3-banner
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId", id, "source", "banner"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId", id,"source", "banner"  , "type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
				//包月订购3-热门推荐
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "热门推荐" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "热门推荐" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
				//包月订购3-精选频道
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "精选频道" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "精选频道" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
				//包月订购3-快捷入口
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "快捷入口" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "快捷入口" ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
				//包月订购3-频道 
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "频道" ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "频道" , "type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
				//包月订购3-收藏铃声
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "收藏铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "收藏铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
				//包月订购3-单曲铃声
				
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "单曲铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "单曲铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
				//包月订购3-更换铃声
				if(operator_type.equals(EnumOperatorType.联通.getValue())) {
					//包月订购-联通订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id,"source", "更换铃声"  ,"type", "联通订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-联通订购界面-点击取消");
				}else if(operator_type.equals(EnumOperatorType.电信.getValue())) {
					//包月订购-电信订购-点击取消
					BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,
							"itemId",id, "source", "更换铃声"  ,"type", "电信订购界面-点击取消");
					LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-电信订购界面-点击取消");
				}
			}
	}

    /**
     * 联通/电信/移动-umeng二次营销-订购界面点击取消
     * @param mContext
     * @param operator_type 运营商类型
     * @param umeng_type 来源类型
     * @param id 铃声id
     */
    public static void UmengUnicomOrTelecomSecondaryMarketingRingOrderDialogCancle(Context mContext, Integer operator_type,Integer umeng_type,String id){
        // Records a cancel click on the order dialog. umeng_type selects the source label and
        // operator_type selects the event id. A null umeng_type, or one that matches no branch,
        // sends nothing. The checks use equals, so Integer values match by value; == would compare
        // references for values outside the boxed cache of -128 to 127.
        if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
            // operator_type is dereferenced in every branch except 插屏广告, so it must be non-null
            // once umeng_type matches one of them. A null throws NullPointerException before any
            // event is sent. An operator value matching none of the three carriers records nothing
            // and logs nothing.
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                // Each carrier has its own event id, and the source attribute holds the
                // entry-point name. Events from different entry points share one event id per
                // carrier and are told apart only by source. A new entry point therefore needs its
                // own branch with its own source string.
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","搜索操作",
                        "type","联通订购界面-点击取消");
                // The log text leaves out the source, so identical log lines come from every
                // entry-point branch for the same carrier.
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                // Telecom reports under the _TWO event id, and its type string has no carrier
                // prefix, unlike 联通 and 移动. Every branch repeats this exact pairing, so change all
                // of them together to keep the reported values consistent across sources.
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","搜索操作",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","搜索操作",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","banner",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","banner",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","banner",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","热门推荐",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","热门推荐",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","热门推荐",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","精选频道",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","精选频道",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","精选频道",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","快捷入口",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","快捷入口",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","快捷入口",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        } else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","频道",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","频道",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","频道",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","收藏铃声",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","收藏铃声",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","收藏铃声",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","单曲铃声",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","单曲铃声",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","单曲铃声",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
            if(operator_type.equals(EnumOperatorType.联通.getValue())){//联通
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","更换铃声",
                        "type","联通订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-联通订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.电信.getValue())){//电信
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,
                        "itemId",id,
                        "source","更换铃声",
                        "type","订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-订购界面-点击取消");
            }else if(operator_type.equals(EnumOperatorType.移动.getValue())){//移动
                BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_SECONDARY_MARKETING,
                        "itemId",id,
                        "source","更换铃声",
                        "type","移动订购界面-点击取消");
                LogUtil.info(AppConstant.TAG_UMENG, " 移动二次营销-移动订购界面-点击取消");
            }
        }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.插屏广告.getValue())){
            BizUtil.umeng_channel(mContext,AppConstant.EVENTID_MOBILE_VIP_REMOVE_ADS,
                    "itemId",id,
                    "source","更换铃声",
                    "type","订购界面-点击取消");
        }
    }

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

	/**
	 * 单曲订购2.0-登陆界面-输入短信验证码
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginInputCode(Context mContext, Integer mType, RingItem mRingItem){
		// Nothing is sent or logged when mType is null or matches none of the nine values below.
		// In that case mRingItem is never read. In every matching branch mRingItem must be
		// non-null, or getId() throws. Branches are tried from top to bottom, so if two
		// EnumHeadType entries share a value, the earlier branch wins.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The "source" text is the same as the EnumHeadType constant's name. All three methods
			// send the same event id, so only the "type" value tells the input, clear and confirm
			// reports apart.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			// The repeated mType != null test in each branch keeps equals from being called on a
			// null mType.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "输入短信验证码");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击消除叉号");
		}
	}

	/**
	 * 单曲订购2.0-登陆界面-点击清除
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginClearCode(Context mContext, Integer mType, RingItem mRingItem){
		// The same rules apply as for the input-code report. A null or unlisted mType sends
		// nothing, and a matching mType needs a non-null mRingItem.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// "点击消除叉号" is the "type" value that marks a clear tap under the shared event id.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击消除叉号");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "点击消除叉号");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击消除叉号");
		}
	}

	/**
	 * 单曲订购2.0-登陆界面-点击登录界面确定
	 * @param mType
	 * @param mRingItem
	 */
	public static void UmengSingleRingOrderUserLoginOnceSet(Context mContext, Integer mType, RingItem mRingItem){
		// The same rules apply as for the other two reports. A null or unlisted mType sends
		// nothing, and a matching mType needs a non-null mRingItem.
		if (mType!= null && mType.equals(EnumHeadType.搜索操作.getValue())) {
			// The Umeng event is sent before the local log line under TAG_UMENG. If umeng_channel
			// throws, that log line is never written.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "搜索操作", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-搜索操作-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.banner.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "banner", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-banner-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "热门推荐", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-热门推荐-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.精选频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "精选频道", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-精选频道-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.快捷入口.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "快捷入口", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-快捷入口-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.频道.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "频道", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-频道-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "收藏铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-收藏铃声-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "单曲铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-单曲铃声-点击登录界面确定");
		} else if (mType!= null && mType.equals(EnumHeadType.更换铃声.getValue())) {
			// A source needs a branch in each of the three methods, or its events for that step
			// are dropped without any log line.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", mRingItem.getId(),"source", "更换铃声", "type", "点击登录界面确定");
			LogUtil.info(AppConstant.TAG_UMENG,"单曲订购2.0-更换铃声-点击登录界面确定");
		}
	}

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

	/**
	 * 输入手机号弹出框确定按钮点击统计
	 */
	public static void UmengVerifyMobileDialogSure(Context mContext,Integer type,Integer recordType,RingItem item){
		// The branches test type against each EnumHeadType value in turn, and the first match
		// wins. A null type, or a value not listed here, records nothing and logs nothing.
		// recordType and item are read only inside a matched branch. Once a branch matches, a null
		// recordType or null item throws a NullPointerException before any event is sent.
		if(type!=null&&type.equals(EnumHeadType.搜索操作.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				// Only the 包月 sub-type reports under EVENTID_MONTHLY_CRBT. Every other recordType
				// value falls to EVENTID_SINGLERING_CRBT_TWO in the else branch. After the event
				// id, the arguments alternate key then value: itemId, source, type.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","搜索操作", "type", "点击登录界面确定");
				// The log text is written after the event call and is not part of what is sent. If
				// umeng_channel throws, nothing is logged.
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-点击登录界面确定");
			}else{
				// The "type" value "点击登录界面确定" separates this confirm-click event from the
				// number-entry events. Both methods report under the same two event ids.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","搜索操作", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.banner.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.热门推荐.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","热门推荐", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.精选频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","精选频道", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.快捷入口.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","快捷入口", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","频道", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.收藏铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","收藏铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.单曲铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","单曲铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-点击登录界面确定");
			}
		}else if(type!=null&&type.equals(EnumHeadType.更换铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-点击登录界面确定");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","更换铃声", "type", "点击登录界面确定");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-点击登录界面确定");
			}
		}
	}
	
	/**
	 * 输入手机号弹出框输入手机号统计
	 */
	public static void UmengVerifyMobileDialogEditCode(Context mContext,Integer type,Integer recordType,RingItem item){
		// Same dispatch as UmengVerifyMobileDialogSure. A null or unlisted type does nothing, and
		// a matched type needs a non-null recordType and item.
		if(type!=null&&type.equals(EnumHeadType.搜索操作.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				// Keys and event ids match the confirm-click method. Only the "type" value "输入手机号"
				// marks this as the number-entry step, so the two "type" strings must stay
				// distinct for the events to be told apart.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","搜索操作", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-搜索操作-输入手机号");
			}else{
				// Any recordType other than 包月 lands here, including values no EnumRingSubType
				// names, and is counted under EVENTID_SINGLERING_CRBT_TWO.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","搜索操作", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-搜索操作-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.banner.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-banner-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-banner-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.热门推荐.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-热门推荐-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","热门推荐", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-热门推荐-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.精选频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-精选频道-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","精选频道", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-精选频道-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.快捷入口.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-快捷入口-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","快捷入口", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-快捷入口-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.频道.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-频道-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","频道", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-频道-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.收藏铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-收藏铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","收藏铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-收藏铃声-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.单曲铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-单曲铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","单曲铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-单曲铃声-输入手机号");
			}
		}else if(type!=null&&type.equals(EnumHeadType.更换铃声.getValue())){
			// 数据统计
			if(recordType.intValue()==EnumRingSubType.包月.getValue()){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "itemId", item.getId(), "source","banner", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购-更换铃声-输入手机号");
			}else{
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_SINGLERING_CRBT_TWO, "itemId", item.getId(), "source","更换铃声", "type", "输入手机号");
				LogUtil.info(AppConstant.TAG_UMENG, "单曲订购2.0-更换铃声-输入手机号");
			}
		}
	}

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
    /** 移动包月-登录界面下一步 **/
    public static void UmengMobileMonthlyVerifyMobileDialogSure(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem) {
        // The branches are tried in order and the first value match wins. If two EnumHeadType
        // entries shared a value, the event would always carry the earlier label. equals compares
        // the boxed Integer by value, so codes coming from anywhere still match. mRingItem must be
        // non-null whenever mType matches, because every branch calls getId().
        if(mType != null && mType.equals(EnumHeadType.搜索操作.getValue())){
            // 搜索操作
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","搜索操作","type","登录界面-点击下一步");
            // The source sent is the string literal, not the branch comment: the 广告页面 branch sends
            // "banner". The event arguments alternate key and value (itemId, source, type), so
            // keep them in pairs when adding a field. For example, mType equal to
            // EnumHeadType.频道.getValue() sends source=频道 and type=登录界面-点击下一步.
            LogUtil.info(AppConstant.TAG_UMENG," 移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.banner.getValue())){
            //广告页面
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","banner","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())){
            //热门推荐
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","热门推荐","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())){
            //精选频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","精选频道","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())){
            //快捷入口
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","快捷入口","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.频道.getValue())){
            //频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","频道","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())){
            //收藏铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","收藏铃声","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())){
            //单曲铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","单曲铃声","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())){
            //更换铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","更换铃声","type","登录界面-点击下一步");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击下一步");
        }
    }
    /** 移动包月-登录界面取消 **/
    public static void UmengMobileMonthlyVerifyMobileDialogCancle(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem) {
        // This uses the same source mapping and the same EVENTID_MOBILE_MONTHLY id as the
        // next-step handler. Only the type text 登录界面-点击取消 tells the two clicks apart, so those
        // strings must stay distinct. mRingItem has the same non-null rule for any matched mType.
        if(mType != null && mType.equals(EnumHeadType.搜索操作.getValue())){
            // 搜索操作
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","搜索操作","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG," 移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.banner.getValue())){
            //广告页面
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","banner","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())){
            //热门推荐
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","热门推荐","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())){
            //精选频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","精选频道","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())){
            //快捷入口
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","快捷入口","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.频道.getValue())){
            //频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","频道","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())){
            //收藏铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","收藏铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())){
            //单曲铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","单曲铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())){
            //更换铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MOBILE_MONTHLY, "itemId", mRingItem.getId(), "source","更换铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"移动包月-登录界面-点击取消");
        }
    }


    /** 包月订购3.0-登录界面取消 **/
    public static void UmengMonthlyOrderThreeVerifyMobileDialogCancle(Context mContext, Integer mType, Integer mDiyOrSingleRing, RingItem mRingItem) {
        // The type text is the same as the mobile monthly cancel event, but this sends under
        // EVENTID_MONTHLY_ORDER_THREE. The event id alone separates the two flows, so it must not
        // be changed to match the other handler. A null or unmatched mType again skips both the
        // event and the log line.
        if(mType != null && mType.equals(EnumHeadType.搜索操作.getValue())){
            // 搜索操作
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","搜索操作","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG," 包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.banner.getValue())){
            //广告页面
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","banner","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())){
            //热门推荐
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","热门推荐","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())){
            //精选频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","精选频道","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())){
            //快捷入口
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","快捷入口","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.频道.getValue())){
            //频道
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","频道","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())){
            //收藏铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","收藏铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())){
            //单曲铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","单曲铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())){
            //更换铃声
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", mRingItem.getId(), "source","更换铃声","type","登录界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,"包月订购3.0-登录界面-点击取消");
        }
    }
    /** 包月订购-确认界面-点击获取验证码 **/
    public static void UmengConfirmDialogGetCode(Context mContext, Integer mType, String mTitle) {
        // This sends through umeng_ringoperation rather than umeng_channel and writes no log line.
        // It identifies the ring by its title under "name" instead of an item id. mTitle is passed
        // through unchanged, and it is not read when mType is null or unmatched. crbtordertype and
        // type are fixed, so source is the only value that varies by entry screen.
        if(mType != null && mType.equals(EnumHeadType.搜索操作.getValue())){
            // 搜索操作
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","搜索操作","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.banner.getValue())){
            //广告页面
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","banner","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())){
            //热门推荐
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","热门推荐","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())){
            //精选频道
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","精选频道","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())){
            //快捷入口
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","快捷入口","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.频道.getValue())){
            //频道
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","频道","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())){
            //收藏铃声
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","收藏铃声","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())){
            //单曲铃声
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","单曲铃声","type","包月订购");
        }else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())){
            //更换铃声
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—获取验证码","source","更换铃声","type","包月订购");
        }
    }
	//验证码弹窗
	public static void UmengSingleRingConfirmDialogDialogGetCode(Context mContext,Integer mType,String mTitle){
   	 // Nothing is sent when mType is null or matches none of the nine head-type values below. A
   	 // new head type needs its own branch in each of the five methods before it is counted.
   	 // Integer.equals is true only for another Integer with the same value, so a match depends on
   	 // getValue() yielding an int or Integer.
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 // After the event id, the arguments alternate between key and value. mTitle is passed
   		 // unchecked as the name value, and the source value is the head type's constant name.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 // The source for this head type is the literal banner, the only one reported under a
   		 // Latin name.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","更换铃声","type","单曲订购");
   	 }
    }
    /**
     * This has the same dispatch, keys and event id as the get-code method; only the crbtordertype
     * value differs.
     */
    public static void UmengSingleRingConfirmDialogDialogClearCode(Context mContext,Integer mType,String mTitle){
    	 // Branches are tested top to bottom and the first match wins. If two head types ever
    	 // shared a value, only the earlier one would be reported as the source.
    	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
    		 // Apart from the crbtordertype value, every branch here matches the get-code method's
    		 // branch for the same head type. Keep the source strings identical across methods so
    		 // that reports group the same source together.
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","搜索操作","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","banner","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","热门推荐","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","精选频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","快捷入口","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","收藏铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","单曲铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","更换铃声","type","单曲订购");
    	 }
     }
    /**
     * This has the same dispatch, keys and event id as the get-code method; only the crbtordertype
     * value differs.
     */
    public static void UmengSingleRingConfirmDialogDialogSure(Context mContext,Integer mType,String mTitle){
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","更换铃声","type","单曲订购");
   	 }
    }
    //四位验证码弹窗
    public static void UmengSingleRingConfirmDialogDialogFourCode(Context mContext,Integer mType,String mTitle){
   	 // This has the same dispatch, keys and event id as the get-code method; only the
   	 // crbtordertype value differs, and its separator character is also different.
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 // The crbtordertype value here has an em dash after 单曲订购, while the other methods use a
   		 // plain hyphen. These strings are sent verbatim, so changing even a separator makes later
   		 // events report under a different value.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","更换铃声","type","单曲订购");
   	 }
    }
   //无验证码弹窗
    public static void UmengSingleRingConfirmNullYZM_TSDialogGetCode(Context mContext,Integer mType,String mTitle){
      	 // This sends exactly the same event id, keys and values as
      	 // UmengSingleRingConfirmDialogDialogGetCode, so these fields cannot tell the two dialogs
      	 // apart.
      	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
      		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","搜索操作","type","单曲订购");
      	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
      		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","banner","type","单曲订购");
      	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","热门推荐","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","精选频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","快捷入口","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","收藏铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","单曲铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","更换铃声","type","单曲订购");
    	 }
     }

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

    /*
    铃声取消收藏统计(用于统计EnumIndexringRecommendType)
     */
    public static void UmengCollectRingCancelCollect(Context mContext,Integer mType,RingItem mRingItem){
        if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab1.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab1", "sub_type", "彩铃_tab1-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "彩铃_tab1-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab2.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab2", "sub_type", "彩铃_tab2-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "彩铃_tab2-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.彩铃_tab3.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "彩铃_tab3", "sub_type", "彩铃_tab3-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "彩铃_tab3-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab1.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab1", "sub_type", "来电_tab1-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "来电_tab1-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab2.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab2", "sub_type", "来电_tab2-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "来电_tab2-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.来电_tab3.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "来电_tab3", "sub_type", "来电_tab3-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "来电_tab3-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.短信.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "短信榜", "sub_type", "短信-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "短信-取消收藏");
        }

        else if (mType != null && mType.equals(EnumIndexringRecommendType.闹钟.getValue())) {
            BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId",
                    mRingItem.getId(), "name", mRingItem.getName(), "source", "闹钟榜", "sub_type", "闹钟-取消收藏", "type", "取消收藏");
            LogUtil.info("umeng", "闹钟-取消收藏");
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
	
	/**
	 * 包月订购3.0-联通订购界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengMonthlyOrderThreeFirstMonthFreeOrderDialogGetCode(Context mContext,Integer umeng_type,String id) {
		// Null or a type not listed below sends no event and writes no log, so a new entry point
		// has to be added to this chain to be counted. The branches are tested top to bottom, and
		// the first equal value wins.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// Only the search entry point reports its own name as source. Every other listed type
			// below reports "banner", so events from those entry points share one source value.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "搜索操作","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			// Every branch in this method sends the same event id, item id and "type" string. Only
			// "source" differs, and only for search.
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通订购界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通订购界面-点击重新获取验证码");
		}
	}


	/**
	 * 包月订购3.0-联通红包界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengMonthlyOrderThreeFirstMonthFreeNewPersonRedBagDialogAgainGetCode(Context mContext,Integer umeng_type,String id) {
		// This has the same dispatch as the order dialog method above, but for the red envelope
		// dialog. Both methods use the same event id, so only the "type" string tells the two
		// actions apart.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// The source rule is the same as above: search reports itself, and all other listed
			// types report "banner".
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "搜索操作","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId",id,"source", "banner","type","联通红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通红包界面-点击重新获取验证码");
		}
	}


	/**
	 * 联通二次营销-红包界面-点击重新获取验证码
	 * @param mContext
	 * @param umeng_type 类型
	 * */
	public static void UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogAgainGetCode(Context mContext,Integer umeng_type,String id) {
		// This method uses a different event id from the two methods above. Its "type" string
		// leaves out the carrier prefix that the other two carry, so filter on the event id to
		// tell this action apart.
		if(umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())){
			// The source rule matches the other methods: search reports itself, and all other
			// listed types report "banner".
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "搜索操作","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, " 联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}else if(umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())){
			BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId",id,"source", "banner","type","红包界面-点击重新获取验证码");
			LogUtil.info(AppConstant.TAG_UMENG, "联通二次营销-红包界面-点击重新获取验证码");
		}
	}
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

    /**
     * 联通二次营销-新人首月包月免费红包弹出框-点击取消
     */
    public static void UmengUnicomSecondaryMarketingFirstMonthFreeNewPersonRedBagDialogCancle(Context mContext, Integer umeng_type, String id) {
        // A null umeng_type fails every branch, so nothing is reported or logged. A value that
        // matches none of the listed EnumHeadType entries is also dropped silently. Integer.equals
        // compares the boxed value, so a boxed int equal to getValue() matches; == on two Integer
        // objects could compare references instead. Only the 搜索操作 branch logs its message with a
        // leading space.
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // Each call sends one event and writes one log line. Putting the log call first would
            // not change what is reported.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "搜索操作", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  " 联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_UNICOM_SECONDARY_MARKETING, "itemId", id, "source", "banner", "type", "订购界面-点击取消");
            LogUtil.info(AppConstant.TAG_UMENG,  "联通二次营销-订购界面-点击取消");
        }
    }

    /**
     * Records a click on the confirm button of the second confirmation page for the monthly order.
     * The event label depends on both the entry type and the current user's operator. A null or
     * unlisted umeng_type does nothing. For a listed type, nothing is reported unless the operator
     * is 联通 or 电信.
     */
    public static void UmengMonthlyOrderThreeRingTwoConfirmDialogSure(Context mContext, Integer umeng_type, String id) {
        if (umeng_type != null && umeng_type.equals(EnumHeadType.搜索操作.getValue())) {
            // getOperator_type().intValue() is called with no null check, so a null operator type
            // throws NullPointerException before anything is reported. The user is looked up again
            // in the else-if. The 联通 test must stay first: for a 联通 user it then runs only once,
            // and the 电信 branch is never evaluated.
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                // The type label names the operator ("联通…" or "电信…"), so a query can split the
                // same click by operator. Both operators share
                // AppConstant.EVENTID_MONTHLY_ORDER_THREE.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG,  " 包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "搜索操作", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG,  " 包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.banner.getValue())) {
            // Same operator split as the 搜索操作 branch. Only the "source" value changes between
            // entry-type branches. A new EnumHeadType value needs its own branch here and in the
            // cancel method, or its clicks go unreported.
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.热门推荐.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.精选频道.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.快捷入口.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.频道.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.收藏铃声.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.单曲铃声.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        } else if (umeng_type != null && umeng_type.equals(EnumHeadType.更换铃声.getValue())) {
            if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "联通二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击确定");
            } else if (SharePreferenceUtil.getInstance(mContext).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue()) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE, "itemId", id, "source", "banner", "type", "电信二次确认页面-点击确定");
                LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击确定");
            }
        }
    }

    // Reports a cancel click on the operator's second confirmation page, by head type and the user's operator.
    public static void UmengMonthlyOrderThreeRingTwoConfirmDialogCancle(Context mContext, Integer umeng_type,String id){

        // The head-type branches are exclusive and checked in this order, so only the first match
        // reports. A null umeng_type, or a value matching none of the listed head types, sends and
        // logs nothing. The null check sits before equals so that a null Integer never throws.
        if(umeng_type != null &&umeng_type.equals( EnumHeadType.搜索操作.getValue() ) ){

            // The operator is read from the stored user at click time, not when the dialog opened,
            // and again for the second comparison. A null operator type throws
            // NullPointerException from intValue(). An operator that is neither 联通 nor 电信 falls
            // through with no event.
            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                // The analytics event goes out first. The LogUtil line after it only mirrors the
                // event into the local log under TAG_UMENG and does not affect what is reported.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                // The type label must name the same operator as the branch condition, or reports
                // from this page get filed under the wrong carrier.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.banner.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.热门推荐.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.精选频道.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.快捷入口.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.频道.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.收藏铃声.getValue() ) ){


            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.单曲铃声.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.更换铃声.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }





    }



    // Reports a click on "open and join the lottery" in the lottery dialog, by head type.
    public static void UmengMonthlyOrderThreeLotteryDialogSure(Context mContext, Integer umeng_type,String id){

        // Unlike the cancel report, this method never reads the user's operator. Every head type
        // reports the 电信 lottery page label, so the stored user is not needed here. A null or
        // unmatched umeng_type reports nothing.
        if(umeng_type != null &&umeng_type.equals( EnumHeadType.搜索操作.getValue() ) ){

            // The itemId value is passed through as given, with no null check, so whatever id the
            // caller holds is what reaches the analytics event.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.banner.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.热门推荐.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.精选频道.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.快捷入口.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.频道.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.收藏铃声.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.单曲铃声.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.更换铃声.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }


    }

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

	/*
	 * 包月订购3.0
	 * */
	public static void UmengMonthlyOrderThreeLotteryDialogAgainGetCode(Context mContext,Integer umeng_type, String id){
		  // Only this branch puts its own name, "搜索操作", in source. Every later branch sends
		  // "banner" whichever type matched.
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				// The arguments after the event id go as name/value pairs in the order itemId,
				// source, type. The id is passed through as given.
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "搜索操作","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId", id,"source", "banner","type", "电信订购界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "包月订购3.0-电信订购界面-点击重新获取验证码");
		  }
	}
	
	/**
	 * Uses the same type-to-source mapping as the method above, under
	 * EVENTID_TELECOM_SECONDARY_MARKETING_TWO. A null or unlisted umeng_type reports nothing.
	 */
	public static void UmengEventidTelecomSecondaryMarketingLotteryDialogAgainGetCode(Context mContext,Integer umeng_type, String id){
		  // The three methods check the same nine types in the same order. A type added to one
		  // chain is silently dropped by the others until it is added there too.
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "搜索操作","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击重新获取验证码");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击重新获取验证码");
		  }
	}
	/**
	 * Shares its event id with the method above. The two clicks are told apart only by the "type"
	 * value, so those two strings must stay different.
	 */
	public static void UmengEventidTelecomSecondaryMarketingLotteryDialogSure(Context mContext,Integer umeng_type, String id){
		  // As in the other methods, search is the only source reported by name; all other matched
		  // types report "banner".
		  if(umeng_type!=null&&umeng_type.equals(EnumHeadType.搜索操作.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "搜索操作","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, " 电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.banner.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.热门推荐.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.精选频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.快捷入口.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.频道.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.收藏铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.单曲铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }else if(umeng_type!=null&&umeng_type.equals(EnumHeadType.更换铃声.getValue())){
				BizUtil.umeng_channel(mContext, AppConstant.EVENTID_TELECOM_SECONDARY_MARKETING_TWO,"itemId", id,"source", "banner","type", "会员去广告界面-点击立即领取");
				LogUtil.info(AppConstant.TAG_UMENG, "电信二次营销-会员去广告界面-点击立即领取");
		  }
	}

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
