package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumChannelType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send Umeng and statistics events.
 */
public class Umeng {

    //输入验证码
    public static void UmengConfirmDialogInputVerifyCode(Context mContext,Integer mType,String mTitle) {
      //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // Only the first branch whose EnumHeadType value equals mType sends an event, and a
            // null or unmatched mType sends nothing. Every branch logs to EVENTID_MONTHLY_CRBT
            // with the step in "crbtordertype", the entry point in "source" and mTitle as "name".
            // Apart from the one label noted below, only the source string changes between
            // branches.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            // This branch's step label differs from the one used by every other branch of this
            // method. Its events therefore appear under a separate "crbtordertype" value, and
            // editing either label merges or splits those counts.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入四位验证码", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—输入验证码", "source", "更换铃声", "type", "包月订购");
        }
    }

    /**
     * 确认对话框中立即设置
     * @param mContext
     * @param mType
     * @param mTitle
     */
    public static void UmengConfirmDialogOnceSet(Context mContext,Integer mType,String mTitle){
      //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This uses the same dispatch as the verify-code method: the first match wins, and a
            // null or unknown mType logs nothing. The step label here is the same in every branch.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—立即设置", "source", "更换铃声", "type", "包月订购");
        }
    }

    /**
     * 确认对话框中清除验证码
     * @param mContext
     * @param mType
     * @param mTitle
     */
    public static void UmengConfirmDialogClearVerifyCode(Context mContext,Integer mType,String mTitle){
        //标识是谁点击的
        //搜索操作
        if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
            // This is the same dispatch again with the clear-code step label. The source strings
            // are spelled the same way in all three confirm-dialog methods, so changing one here
            // alone would leave this step reported under a different source than the other two.
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "搜索操作", "type", "包月订购");
        }
        //banner
        else if(mType != null && mType.equals(EnumHeadType.banner.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "banner", "type", "包月订购");
        }
        //热门推荐
        else if(mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "热门推荐", "type", "包月订购");
        }
        //精选频道
        else if(mType != null && mType.equals(EnumHeadType.精选频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "精选频道", "type", "包月订购");
        }
        //快捷入口
        else if(mType != null && mType.equals(EnumHeadType.快捷入口.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "快捷入口", "type", "包月订购");
        }
        //频道
        else if(mType != null && mType.equals(EnumHeadType.频道.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "频道", "type", "包月订购");
        }
        //收藏铃声
        else if(mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "收藏铃声", "type", "包月订购");
        }
        //单曲铃声
        else if(mType != null && mType.equals(EnumHeadType.单曲铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "单曲铃声", "type", "包月订购");
        }
        //更换铃声
        else if(mType != null && mType.equals(EnumHeadType.更换铃声.getValue())) {
            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_MONTHLY_CRBT, "name", mTitle, "crbtordertype", "包月订购—点击消除", "source", "更换铃声", "type", "包月订购");
        }
    }

    
    /**
     * 频道内容activity中的点击
     * @param activity
     * @param mTitle
     * @param item_id
     * @param channel_type
     */
    public static void UmengChannelContentActivityChannelRecord(Activity activity,String mTitle,String item_id,Integer channel_type){
         //热门
        if(channel_type.equals(EnumChannelType.热门.getValue())){
            // equals is called on channel_type itself, so a null channel_type throws
            // NullPointerException here. The "type" event is sent before the title is checked, so
            // it fires even when no title below matches.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "热门");
            // Titles are matched by exact, case-sensitive string equality, and a null mTitle
            // throws NullPointerException here. Each match sends one statistics key and one
            // EVENTID_ALLCHANNEL event whose "itemId" is item_id and whose "name" repeats the
            // title.
            if (mTitle.equals("中文流行")) {
                BizUtil.statistics(activity, null, "visit_columns_hot_zwlx");  //中文流行
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "中文流行");
                // Returning here skips the 排行榜, 推荐, 草原风 and 首发 checks below. Without it, a matched
                // title would fall through to them, and they send nothing more only if their enum
                // values differ from 热门's. A title that matches none of these names does fall
                // through.
                return;
            }else if(mTitle.equals("欧美日韩")){
                BizUtil.statistics(activity, null, "visit_columns_hot_omrh");  //欧美日韩
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "欧美日韩");
                return;
            }else if(mTitle.equals("DJ舞曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_djwq");  //DJ舞曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "DJ舞曲");
                return;
            }else if(mTitle.equals("幽默搞笑")){
                BizUtil.statistics(activity, null, "visit_columns_hot_ymgx");  //幽默搞笑
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "幽默搞笑");
                return;
            }else if(mTitle.equals("网络神曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_wlsq");  //网络神曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "网络神曲");
                return;
            }else if(mTitle.equals("影视金曲")){
                BizUtil.statistics(activity, null, "visit_columns_hot_ysjq");  //影视金曲
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "影视金曲");
                return;
            }else if(mTitle.equals("游戏动漫")){
                BizUtil.statistics(activity, null, "visit_columns_hot_yxdm");  //游戏动漫
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "游戏动漫");
                return;
            }else if(mTitle.equals("经典老歌")){
                BizUtil.statistics(activity, null, "visit_columns_hot_jdlg");  //经典老歌
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "经典老歌");
                return;
            }else if(mTitle.equals("热门综艺")){
                // The last three keys in this list use a "channel_visithot_" prefix rather than
                // "visit_columns_hot_". Key strings are sent exactly as written, so renaming one
                // to match the others changes which counter it feeds.
                BizUtil.statistics(activity, null, "channel_visithot_hotvariety");  //热门综艺
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "热门综艺");
                return;
            }else if(mTitle.equals("鬼畜音乐")){
                BizUtil.statistics(activity, null, "channel_visithot_ghost_animal_music");  //鬼畜音乐
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "鬼畜音乐");
                return;
            }else if(mTitle.equals("最热飙升榜")){
                BizUtil.statistics(activity, null, "channel_visithot_hotsoaring");  //最热飙升榜
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最热飙升榜");
                return;
            }
        }

        // 排行榜
        if(channel_type.equals(EnumChannelType.排行榜.getValue())){
            // This follows the same pattern as 热门: the type event goes first, then one
            // title-specific statistics key and event, with a return on a match. A null mTitle
            // throws NullPointerException in the checks below as well.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "排行榜");
            if (mTitle.equals("最热")) {
                BizUtil.statistics(activity, null, "visit_columns_ranking_hot");  //排行榜-最热
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最热");
                return;
            }else if(mTitle.equals("最新")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_new");  //排行榜-最新
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "最新");
                return;
            }else if(mTitle.equals("彩铃")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_crbt");  //排行榜-彩铃
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "彩铃");
                return;
            }else if(mTitle.equals("来电")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_calling");  //排行榜-来电
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "来电");
                return;
            }else if(mTitle.equals("闹铃")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_alarm");  //排行榜-闹铃
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "闹铃");
                return;
            }else if(mTitle.equals("短信")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_sms");  //排行榜-短信
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "短信");
                return;
            }else if(mTitle.equals("分享")){
                BizUtil.statistics(activity, null, "visit_columns_ranking_share");  //排行榜-分享
                BizUtil.umeng_loginall(activity, AppConstant.EVENTID_ALLCHANNEL, "itemId", item_id, "name", "分享");
                return;
            }
        }

        //推荐
        if(channel_type.equals(EnumChannelType.推荐.getValue())) {
            // These three types send only the "type" event. mTitle and item_id are not reported
            // for them, and no statistics key is sent.
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "推荐");
        }
        // 草原风
        if(channel_type.equals(EnumChannelType.草原风.getValue())) {
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "草原风");
        }
        // 首发
        if(channel_type.equals(EnumChannelType.首发.getValue())) {
            BizUtil.umeng_mine(activity, AppConstant.EVENTID_ALLCHANNEL, "type", "首发");
        }
    }

    /*
     * 我的界面，我的收藏点击不同的铃声
     */
    public static void UmengFraUserCollectOpereation(Activity mActivity,Integer type){
        // A null type throws NullPointerException. The checks are separate ifs rather than
        // else-if, so a type equal to more than one EnumRingtoneType value would send events for
        // each of them, and an unmatched type sends nothing. Each match sends a statistics key
        // plus an EVENTID_MINE event whose "sub_type" names the ringtone kind and the 我的收藏 source.
        if(type.equals(EnumRingtoneType.彩铃.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_crbt_from_collected");  //我的收藏——铃声更换彩铃的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换彩铃-我的收藏");
        }
        if(type.equals(EnumRingtoneType.来电.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_calling_from_collected");  //我的收藏——铃声更换来电铃声的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换来电铃声-我的收藏");
        }
        if(type.equals(EnumRingtoneType.闹铃.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_alarm_from_collected");  //我的收藏——铃声更换闹铃的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换闹铃-我的收藏");
        }
        if(type.equals(EnumRingtoneType.短信.getValue())){
            BizUtil.statistics(mActivity, null, "visit_mine_change_sms_from_collected");  //我的收藏——铃声更换短信铃声的次数
            BizUtil.umeng_mine(mActivity, AppConstant.EVENTID_MINE, "sub_type", "更换短信铃声-我的收藏");
        }
    }
}
