package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Analytics helpers for the monthly subscription flows. Each method maps the entry screen code
 * mType to a fixed "source" label and sends one event. A null or unmatched mType sends and logs
 * nothing, and the other arguments are never read in that case.
 */
public class Umeng {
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
}
