package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.util.BizUtil;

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
	
}
