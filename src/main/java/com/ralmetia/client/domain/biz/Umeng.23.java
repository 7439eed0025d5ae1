package com.ralmetia.client.domain.biz;
import android.content.Context;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.util.BizUtil;

/**
 * Static helpers that send single-ring order events to analytics, with the source
 * of the action chosen by the head type.
 */
public class Umeng
{
	//验证码弹窗
	public static void UmengSingleRingConfirmDialogDialogGetCode(Context mContext,Integer mType,String mTitle){
   	 // Nothing is sent when mType is null or matches none of the nine head-type values below. A
   	 // new head type needs its own branch in each of the five methods before it is counted.
   	 // Integer.equals is true only for another Integer with the same value, so a match depends on
   	 // getValue() yielding an int or Integer.
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 // After the event id, the arguments alternate between key and value. mTitle is passed
   		 // unchecked as the name value, and the source value is the head type's constant name.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 // The source for this head type is the literal banner, the only one reported under a
   		 // Latin name.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","更换铃声","type","单曲订购");
   	 }
    }
    /**
     * This has the same dispatch, keys and event id as the get-code method; only the crbtordertype
     * value differs.
     */
    public static void UmengSingleRingConfirmDialogDialogClearCode(Context mContext,Integer mType,String mTitle){
    	 // Branches are tested top to bottom and the first match wins. If two head types ever
    	 // shared a value, only the earlier one would be reported as the source.
    	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
    		 // Apart from the crbtordertype value, every branch here matches the get-code method's
    		 // branch for the same head type. Keep the source strings identical across methods so
    		 // that reports group the same source together.
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","搜索操作","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","banner","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","热门推荐","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","精选频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","快捷入口","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","收藏铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-点击消除","source","单曲铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-点击消除","source","更换铃声","type","单曲订购");
    	 }
     }
    /**
     * This has the same dispatch, keys and event id as the get-code method; only the crbtordertype
     * value differs.
     */
    public static void UmengSingleRingConfirmDialogDialogSure(Context mContext,Integer mType,String mTitle){
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-立即设置","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-立即设置","source","更换铃声","type","单曲订购");
   	 }
    }
    //四位验证码弹窗
    public static void UmengSingleRingConfirmDialogDialogFourCode(Context mContext,Integer mType,String mTitle){
   	 // This has the same dispatch, keys and event id as the get-code method; only the
   	 // crbtordertype value differs, and its separator character is also different.
   	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
   		 // The crbtordertype value here has an em dash after 单曲订购, while the other methods use a
   		 // plain hyphen. These strings are sent verbatim, so changing even a separator makes later
   		 // events report under a different value.
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","搜索操作","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","banner","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","热门推荐","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","精选频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","快捷入口","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","频道","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","收藏铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购—输入四位验证码","source","单曲铃声","type","单曲订购");
   	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
   		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购—输入四位验证码","source","更换铃声","type","单曲订购");
   	 }
    }
   //无验证码弹窗
    public static void UmengSingleRingConfirmNullYZM_TSDialogGetCode(Context mContext,Integer mType,String mTitle){
      	 // This sends exactly the same event id, keys and values as
      	 // UmengSingleRingConfirmDialogDialogGetCode, so these fields cannot tell the two dialogs
      	 // apart.
      	 if(mType!=null&&mType.equals(EnumHeadType.搜索操作.getValue())){
      		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","搜索操作","type","单曲订购");
      	 }else if(mType!=null&&mType.equals(EnumHeadType.banner.getValue())){
      		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","banner","type","单曲订购");
      	 }else if(mType!=null&&mType.equals(EnumHeadType.热门推荐.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","热门推荐","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.精选频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","精选频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.快捷入口.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","快捷入口","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.频道.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","频道","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.收藏铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","收藏铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.单曲铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype", "单曲订购-获取验证码","source","单曲铃声","type","单曲订购");
    	 }else if(mType!=null&&mType.equals(EnumHeadType.更换铃声.getValue())){
    		 BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_SINGLERING_CRBT, "name",mTitle, "crbtordertype","单曲订购-获取验证码","source","更换铃声","type","单曲订购");
    	 }
     }
}
