package com.ralmetia.client.domain.biz;

import android.app.Activity;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * These are static helpers that turn one dialog action and its entry type into at most one
 * analytics call through BizUtil.umeng_channel. After the event id, the arguments are passed as
 * alternating keys and values: itemId, then source, then type. They must stay paired when an entry
 * is added or removed. The id is forwarded unchanged, with no check here. A new EnumHeadType value
 * is reported only by the methods that get a branch for it. Any method without one skips that
 * value with no error.
 */
public class Umeng {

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

}
