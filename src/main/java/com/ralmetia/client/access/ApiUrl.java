/*
 * Builds the absolute endpoint addresses the client calls by appending a fixed path to a base
 * address from AppConstant. Each getter is static, takes no arguments and concatenates afresh on
 * every call, so nothing is stored here beyond the constants it reads. Every method except
 * getCpyrightUrl uses AppConstant.SERVER_URL as its base. Some of these strings are also used by
 * DataCacheAccess as disk-cache keys, sometimes with extra path segments appended, so changing a
 * path also changes which cached entry is read or written.
 */
package com.ralmetia.client.access;

import com.ralmetia.client.AppConstant;

/**
 * api地址
 */
public class ApiUrl {

    /**升级检查
     */
    public static final String getCheckVersionUrl() {
        // Returned addresses have no trailing slash. Callers that pass parameters as path segments
        // must add the leading slash themselves, as DataCacheAccess does.
        return AppConstant.SERVER_URL + "/common/check_version";
    }
    /**查询所有的url进行升级
     */
    public static final String getCheckUrlVersion() {
        return AppConstant.SERVER_URL + "/common/check_url_version";
    }
    /**查询铃声排行榜列表
     */
    public static final String getQueryRingRankUrl() {
        // The ranking endpoints come as a pair: a query_list path for the lists and a
        // query_content path for one list's entries. The ring channel and square groups below
        // follow the same list/content split.
        return AppConstant.SERVER_URL + "/ring/rank/query_list";
    }
    /**查询铃声排行榜内容
     */
    public static final String getQueryRingRankContentUrl() {
        return AppConstant.SERVER_URL + "/ring/rank/query_content";
    }

    /**查询铃声频道内容-索引表
     */
    public static final String getQueryRingChannelIndexListUrl() {
        // Most ring endpoints sit under /crbt/ring, but ring rank sits under /ring, so the prefix
        // is not uniform across ring features.
        return AppConstant.SERVER_URL + "/crbt/ring/channel/query_index_list";
    }

    /**查询铃声频道列表
     */
    public static final String getQueryRingChannelListUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/channel/query_list";
    }

    /**查询铃声详情
     */
    public static final String getQueryRingInfoUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/query_info";
    }

    /**查询铃声的频道内容
     */
    public static final String getQueryRingChannelContentUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/channel/query_content";
    }

    /**删除作品
     */
    public static final String getDeleteWorkUrl() {
        // The /user prefix groups the work, collection, recommendation, profile, login and logout
        // endpoints.
        return AppConstant.SERVER_URL + "/user/delete_work";
    }

    /**查询音乐频道内容
     */
    public static final String getQueryMusicChannelContentUrl() {
        return AppConstant.SERVER_URL + "/music/channel/query_content";
    }

    /**查询音乐频道列表
     */
    public static final String getQueryMusicChannelListUrl() {
        return AppConstant.SERVER_URL + "/music/channel/query_list";
    }

    public static final String getQueryVideoTagListUrl(){
        return AppConstant.SERVER_URL + "/video/query_video_tag";
    }

    /**
     * DataCacheAccess.queryVideoList appends '/' plus a tag id to form its cache key. For example,
     * tag id 7 gives SERVER_URL + /video/query_video_list/7.
     */
    public static final String getQueryVideoListUrl(){
        return AppConstant.SERVER_URL + "/video/query_video_list";
    }

    /**查询热门音乐
     */
    public static final String getQueryMusicHotListUrl() {
        return AppConstant.SERVER_URL + "/music/query_hot_list";
    }

    /**查询铃声热词
     */
    public static final String getQueryHotWordListUrl() {
        // This exact string is both the key saveCacheForHotWords writes under and the key
        // queryHotWordList reads. That shared key is how hot words taken from the index response
        // reach the hot word reader.
        return AppConstant.SERVER_URL + "/crbt/search/query_hot_word_list";
    }

    /**查询铃声搜索列表
     */
    public static final String getQuerySearchListUrl() {
        // The search cache key is this value plus '/' and the search key id, so each distinct key
        // id has its own cached entry.
        return AppConstant.SERVER_URL + "/crbt/search/query_list";
    }

    /**查询广场列表
     */
    public static final String getQuerySquareListUrl() {
        return AppConstant.SERVER_URL + "/work/square/query_list";
    }

    /**查询广场内容
     */
    public static final String getQuerySquareContentUrl() {
        return AppConstant.SERVER_URL + "/work/square/query_content";
    }

    /**查询我收藏的
     */
    public static final String getQueryCollectListUrl() {
        return AppConstant.SERVER_URL + "/user/query_collect_list";
    }

    /**查询推荐列表
     */
    public static final String getQueryRecommendListUrl() {
        return AppConstant.SERVER_URL + "/user/query_recommend_list";
    }

    /**查询铃声推荐列表
     */
    public static final String getQueryRingRecommendListUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/query_recommend_list";
    }

    /**发送登录的验证码
     */
    public static final String getSendLoginCodeUrl() {
        // The /biz group covers SMS codes, account opening, ring verify and set, ordering,
        // collecting, sharing and cancelling.
        return AppConstant.SERVER_URL + "/biz/send_login_code";
    }

    /**发送短信
     */
    public static final String getSendSmsUrl() {
        return AppConstant.SERVER_URL + "/biz/send_sms";
    }

    /**发送注册验证码
     */
    public static final String getSendAccountSmsUrl() {
        return AppConstant.SERVER_URL + "/biz/send_account_sms";
    }

    /**验证码注册
     */
    public static final String getOpen_AccountUrl() {
        return AppConstant.SERVER_URL + "/biz/open_account";
    }

    /**下载铃声校验
     */
    public static final String getVerifySetUrl() {
        return AppConstant.SERVER_URL + "/biz/verify_set";
    }

    /**下载铃声
     */
    public static final String getOpenSetUrl() {
        return AppConstant.SERVER_URL + "/biz/open_set";
    }

    /**收藏铃声
     */
    public static final String getCollectUrl() {
        return AppConstant.SERVER_URL + "/biz/collect";
    }

    /**分享铃声
     */
    public static final String getShareUrl() {
        return AppConstant.SERVER_URL + "/biz/share";
    }

    /**提交反馈
     */
    public static final String getSubmitAdviceUrl() {
        return AppConstant.SERVER_URL + "/user/submit_adivce";
    }

    /**修改昵称
     */
    public static final String getEditNickNameUrl() {
        return AppConstant.SERVER_URL + "/user/edit_nick_name";
    }

    /**修改头像
     */
    public static final String getEditAvatarUrl() {
        return AppConstant.SERVER_URL + "/user/edit_avatar";
    }

    /**登录
     */
    public static final String getLoginUrl() {
        return AppConstant.SERVER_URL + "/user/login";
    }

    /**保存错误日志
     */
    public static final String getSaveErrorLogUrl() {
        return AppConstant.SERVER_URL + "/common/save_error_log";
    }

    /**查询config_info
     */
    public static final String getQueryConfigInfoUrl() {
        return AppConstant.SERVER_URL + "/common/query_config_info";
    }

    /**查询首页数据
     */
    public static final String getQueryHomeDataUrl() {
        // DataCacheAccess.queryHomeData uses this path with no suffix, so there is a single cached
        // home entry.
        return AppConstant.SERVER_URL + "/crbt/ring/query_home_data";
    }

    /**查询随机列表
     */
    public static final String getQueryRandomRingListUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/query_random_list";
    }

    /**保存日志
     */
    public static final String getSaveLogUrl() {
        return AppConstant.SERVER_URL + "/log/save";
    }

    /**查询用户信息
     */
    public static final String getQueryUserInfoUrl() {
        return AppConstant.SERVER_URL + "/user/query_info";
    }

    /**通过手机号码查找
     */
    public static final String getfind_mobileUrl() {
        return AppConstant.SERVER_URL + "/biz/find_mobile";
    }
    /**保存验证码
     */
    public static final String getSaveVCode() {
        return AppConstant.SERVER_URL + "/biz/save_vcode";
    }
    /**验证
     */
    public static final String getValidate() {
        return AppConstant.SERVER_URL + "/biz/validate";
    }
    /**联想搜索获取联想提示
     */
    public static final String getQuerySuggestListUrl() {
        return AppConstant.SERVER_URL + "/crbt/search/query_suggest_list";
    }
    /**查询用户作品列表
     */
    public static final String getQueryWorkListUrl() {
        return AppConstant.SERVER_URL + "/user/query_work_list";
    }

    /**
     * There is no doc comment here. This getter sits with getQueryWorkListUrl and getDeleteWorkUrl
     * under the /user prefix.
     */
    public static final String getQuerySaveWorkUrl() {
        return AppConstant.SERVER_URL + "/user/save_work";
    }

    public static final String getCpyrightUrl() {
        // This is the only getter built on AppConstant.HTTP_SERVER_URL, and the only one whose
        // returned value already carries a query string instead of leaving parameters to the
        // caller.
        return AppConstant.HTTP_SERVER_URL + "/view/copyright?api_key=xxxx&api_secret=yyyy";
    }


    /**
     * DataCacheAccess.queryCategoryList uses this path unchanged as its cache key.
     */
    public static final String getQueryCategoryListUrl() {
        return AppConstant.SERVER_URL + "/crbt/ring/channel/query_category_list";
    }
    /**用户登出
     */
    public static final String getLogoutUrl() {
        return AppConstant.SERVER_URL + "/user/logout";
    }

    /**铃声索引接口
     */
    public static final String getQueryIndexList(){
        // The index list and index ring list share the /crbt/ring prefix with the channel index
        // list but end in different paths. They are therefore distinct endpoints and distinct
        // cache keys.
        return AppConstant.SERVER_URL + "/crbt/ring/query_index_list";
    }

    /**铃声索引铃声列表接口
     */
    public static final String getQueryIndexRingList(){
        return AppConstant.SERVER_URL + "/crbt/ring/query_index_ring_list";
    }

    /**推荐发送短信
     */
    public static final String getRecommendSendSms(){
        // The recommend_ and activity_ variants are separate endpoints beside send_sms and
        // open_set under /biz, not parameters of those calls.
        return AppConstant.SERVER_URL + "/biz/recommend_send_sms";
    }

    /**推荐订购
     */
    public static final String getRecommendOpenSet(){
        return AppConstant.SERVER_URL + "/biz/recommend_open_set";
    }

    /**活动订购接口
     */
    public static final String getActivityOpenSet(){
        return AppConstant.SERVER_URL + "/biz/activity_open_set";
    }

    /**通过手机号码获取用户信息
     */
    public static final String getQueryInfoByMobile(){
        return AppConstant.SERVER_URL + "/user/query_info_by_mobile";
    }
    /**退订接口
     */
    public static final String getCancel(){
        return AppConstant.SERVER_URL + "/biz/cancel";
    }
    /**订购接口
     */
    public static final String getConfirm(){
        return AppConstant.SERVER_URL + "/biz/confirm";
    }


    /**联通-发送短信
     */
    public static final String getSendSmsUnicomUrl(){
        // The getters from getSendSmsUnicomUrl through getUnsubProductUnicomUrl share their own
        // path prefix. They cover sending a code, checking it, opening an account, subscribing,
        // confirming, buying a tone and unsubscribing.
        return AppConstant.SERVER_URL + "/unicom/send_sms";
    }
    /**联通-提交验证码
     */
    public static final String getCheckVerifyCodeUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/check_verify_code";
    }
    /**联通-提交注册
     */
    public static final String getOpenAccountUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/open_account";
    }
    /**联通-提交订阅品牌
     */
    public static final String getSubProductUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/sub_product";
    }
    /**联通-提交订阅品牌确认
     */
    public static final String getSubProductConfrimUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/sub_product_confirm";
    }
    /**联通-提交标准购买
     */
    public static final String getBuyToneUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/buy_tone";
    }
    /**联通-退订
     */
    public static final String getUnsubProductUnicomUrl(){
        return AppConstant.SERVER_URL + "/unicom/unsub_product";
    }

    /**通过手机号码获取用户信息
     */
    public static final String getQueryUserInfoByMobileForMobileUrl(){
        // There are two lookups by mobile number under /user: query_info_by_mobile and this
        // query_info_by_mobile_for_mobile.
        return AppConstant.SERVER_URL + "/user/query_info_by_mobile_for_mobile";
    }

    /**视频登录
     */
    public static final String getLoginForVideoUrl() {
        return AppConstant.SERVER_URL + "/user/login_for_video";
    }


}
