package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * Static helpers that report analytics events through BizUtil.umeng_channel and echo each event to
 * the log under AppConstant.TAG_UMENG. The arguments after the event id are passed in key/value
 * pairs: "itemId" with the item id, "source" with the entry label, and "type" with the dialog
 * action.
 */
public class Umeng {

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
}
