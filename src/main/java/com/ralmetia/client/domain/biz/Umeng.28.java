package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * Static helpers for the monthly-order 3.0 analytics events. They hold no state, and every report
 * goes through BizUtil.umeng_channel under AppConstant.EVENTID_MONTHLY_ORDER_THREE, with an
 * itemId, a source and a type pair.
 */
public class Umeng {

    // Reports a cancel click on the operator's second confirmation page, by head type and the user's operator.
    public static void UmengMonthlyOrderThreeRingTwoConfirmDialogCancle(Context mContext, Integer umeng_type,String id){

        // The head-type branches are exclusive and checked in this order, so only the first match
        // reports. A null umeng_type, or a value matching none of the listed head types, sends and
        // logs nothing. The null check sits before equals so that a null Integer never throws.
        if(umeng_type != null &&umeng_type.equals( EnumHeadType.搜索操作.getValue() ) ){

            // The operator is read from the stored user at click time, not when the dialog opened,
            // and again for the second comparison. A null operator type throws
            // NullPointerException from intValue(). An operator that is neither 联通 nor 电信 falls
            // through with no event.
            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                // The analytics event goes out first. The LogUtil line after it only mirrors the
                // event into the local log under TAG_UMENG and does not affect what is reported.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                // The type label must name the same operator as the branch condition, or reports
                // from this page get filed under the wrong carrier.
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.banner.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.热门推荐.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.精选频道.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.快捷入口.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.频道.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.收藏铃声.getValue() ) ){


            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.单曲铃声.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.更换铃声.getValue() ) ){

            if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.联通.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "联通二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-联通二次确认页面-点击取消" );
            }else if ( SharePreferenceUtil.getInstance( mContext ).getUser().getOperator_type().intValue() == EnumOperatorType.电信.getValue() ) {
                BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信二次确认页面-点击取消");
                LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信二次确认页面-点击取消" );
            }
        }





    }



    // Reports a click on "open and join the lottery" in the lottery dialog, by head type.
    public static void UmengMonthlyOrderThreeLotteryDialogSure(Context mContext, Integer umeng_type,String id){

        // Unlike the cancel report, this method never reads the user's operator. Every head type
        // reports the 电信 lottery page label, so the stored user is not needed here. A null or
        // unmatched umeng_type reports nothing.
        if(umeng_type != null &&umeng_type.equals( EnumHeadType.搜索操作.getValue() ) ){

            // The itemId value is passed through as given, with no null check, so whatever id the
            // caller holds is what reaches the analytics event.
            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "搜索操作","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, " 包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.banner.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.热门推荐.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.精选频道.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.快捷入口.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.频道.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.收藏铃声.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.单曲铃声.getValue() ) ){


            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }else if(umeng_type != null &&umeng_type.equals( EnumHeadType.更换铃声.getValue() ) ){

            BizUtil.umeng_channel(mContext, AppConstant.EVENTID_MONTHLY_ORDER_THREE,"itemId",id ,"source", "banner","type", "电信抽奖界面-点击开通并参与抽奖");
            LogUtil.info( AppConstant.TAG_UMENG, "包月订购3.0-电信抽奖界面-点击开通并参与抽奖" );

        }


    }
}
