package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

// Static helpers that send Umeng channel events for a head type, and for monthly-order dialogs also per operator.
public class Umeng {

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

}
