package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that report ringtone order-dialog events through BizUtil.umeng_channel. Each
 * event carries three attributes: itemId, source and type.
 */
public class Umeng {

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


}
