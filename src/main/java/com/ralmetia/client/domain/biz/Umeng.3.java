package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.util.BizUtil;

/**
 * Stateless helpers that turn a type code plus a ring item into one Umeng event with fixed
 * key/value pairs. Nothing is returned, and no event fires when the code matches no branch.
 */
public class Umeng {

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

}
