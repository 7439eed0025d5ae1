package com.ralmetia.client.domain.biz;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send ordering-screen events to analytics and also write each one to the log
 * under the analytics tag.
 */
public class Umeng {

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
}
