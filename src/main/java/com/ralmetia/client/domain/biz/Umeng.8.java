package com.ralmetia.client.domain.biz;

import android.app.Activity;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * 类说明：友盟
 */

public class Umeng {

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

}
