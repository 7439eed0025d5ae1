package com.ralmetia.client.domain.biz;

import android.app.Activity;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

// Reports ring-order dialog events to Umeng, choosing the event source and type from the head type.
public class Umeng {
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

}
