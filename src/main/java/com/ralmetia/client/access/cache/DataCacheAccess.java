/*
 * Reads and writes server responses kept in the app's disk cache, keyed by request URLs from
 * ApiUrl. A lazily created singleton holds one field, mDataDiskCache, which every method reloads
 * from GlobalApp before use. A null cache therefore turns reads into misses and writes into
 * no-ops. Each query method builds its key and calls getCache to split and Base64-decode the
 * stored "data#time" value. It then parses the data with fastjson into its response type,
 * returning null on a miss or any exception. saveCacheForHotWords writes in the same format that
 * getCache reads.
 */
package com.ralmetia.client.access.cache;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.model.CacheData;
import com.ralmetia.base.util.Base64Util;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.access.ApiUrl;
import com.ralmetia.client.access.model.resp.QueryHomeDataResp;
import com.ralmetia.client.access.model.resp.QueryHotWordListResp;
import com.ralmetia.client.access.model.resp.QueryIndexListResp;
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelCategoryListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelContentResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelIndexListResp;
import com.ralmetia.client.access.model.resp.QueryRingChannelListResp;
import com.ralmetia.client.access.model.resp.QuerySearchListResp;
import com.ralmetia.client.access.model.resp.QueryVideoListResp;

/**
 * 数据缓存文件操作访问封装
 * 
 */
public class DataCacheAccess {

    /**
     * With a method name appended, this gives log labels such as DataCacheAccess.queryHomeData.
     */
    private static final String TAG = "DataCacheAccess.";
    /**
     * Each method that touches the cache reassigns this from GlobalApp, so it is a working
     * reference rather than state kept between calls. A null value means no disk cache is
     * available.
     */
    private AbsDiskCache<String> mDataDiskCache;

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily. JVM class initialisation makes that creation happen once, even across threads.
     */
    private static class DataCacheAccessHolder {
        private static DataCacheAccess mInstance = new DataCacheAccess();
    }

    public static DataCacheAccess getInstance() {
        return DataCacheAccessHolder.mInstance;
    }

    /**
     * 查询首页数据
     * getQueryHomeDataUrl
     */
    public QueryHomeDataResp queryHomeData() {
        // null is the miss value here: it is returned when nothing is cached, when the stored data
        // is blank, or when lookup or parsing throws.
        QueryHomeDataResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryHomeDataUrl();
            // getCache never returns null, so has_cache can be read without a null test.
            CacheData cacheData = getCache(reqUrl);

            // getCache can report has_cache true while the decoded data is blank. Blank data is
            // therefore treated as a miss rather than handed to the parser.
            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryHomeDataResp.class);
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed, so an unparsable entry degrades to a cache miss
            // instead of reaching the caller.
            LogUtil.error(TAG + "queryHomeData", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声推荐列表
     * getQueryRingRecommendListUrl
     */
    public QueryRecommendListResp queryRingRecommendList() {
        QueryRecommendListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryRingRecommendListUrl();
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRecommendListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + " QueryRecommendList", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声频道索引列表
     * getQueryRingChannelIndexListUrl
     */
    public QueryRingChannelIndexListResp queryRingChannelIndexList() {
        QueryRingChannelIndexListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryRingChannelIndexListUrl();
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRingChannelIndexListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QueryRingChannelIndexList", ex.getMessage(), ex);
        }
        return result;
    }
    /**
     * 查询铃声频道分类列表
     * getQueryCategoryListUrl
     */
    public QueryRingChannelCategoryListResp queryCategoryList() {
        QueryRingChannelCategoryListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryCategoryListUrl();
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRingChannelCategoryListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "queryCategoryList", ex.getMessage(), ex);
        }
        return result;
    }


    /**
     * 铃声-索引接口
     * getQueryIndexList
     */
    public QueryIndexListResp queryIndexList() {
        QueryIndexListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryIndexList();
            CacheData cacheData = getCache(reqUrl);
            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryIndexListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QueryIndexList", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声频道列表
     * getQueryRingChannelListUrl
     */
    public QueryRingChannelListResp queryRingChannelList(Integer type) {
        QueryRingChannelListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryRingChannelListUrl();
            // The type becomes a path segment, so each type has its own entry. Type 3 gives
            // .../query_list/3, and a null type gives .../null by Java string concatenation.
            reqUrl = reqUrl + "/" + type;
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRingChannelListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QueryRingChannelList", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声频道内容
     * getQueryRingChannelContentUrl
     */
    public QueryRingChannelContentResp queryRingChannelContent(String id , Integer type_id) {
        QueryRingChannelContentResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryRingChannelContentUrl();
            // Both values become segments in this order. For example, id "a" and type_id 2 give
            // .../query_content/a/2, and swapping them would read a different entry.
            reqUrl = reqUrl + "/" + id + "/" + type_id;
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRingChannelContentResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QueryRingChannelContent", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声热词
     * getQueryHotWordListUrl
     */
    public QueryHotWordListResp queryHotWordList() {
        QueryHotWordListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryHotWordListUrl();
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryHotWordListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QueryHotWordList", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询铃声搜索列表
     * getQuerySearchListUrl
     */
    public QuerySearchListResp querySearchList(String key_id) {
        QuerySearchListResp result = null;
        try {
            String reqUrl = ApiUrl.getQuerySearchListUrl();
            reqUrl = reqUrl + "/" + key_id;
            CacheData cacheData = getCache(reqUrl);

            // Unlike the other readers, this one also rejects a blank key_id. The lookup has
            // already run by then, so a blank key_id still costs a cache read and always yields
            // null.
            if (cacheData.has_cache() && StringUtil.isNotBlank(key_id) && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QuerySearchListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "QuerySearchList", ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * 查询推荐列表
     * getQueryRecommendListUrl
     */
    public QueryRecommendListResp queryRecommendList(Integer type) {
        QueryRecommendListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryRecommendListUrl();
            // Entries are kept per type. queryRingRecommendList reads the same response class from
            // a different, unsuffixed key.
            reqUrl = reqUrl + "/" + type;
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryRecommendListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "queryRecommendList", ex.getMessage(), ex);
        }
        return result;
    }


    /**
     * 视频列表
     * getQueryVideoListUrl
     */
    public QueryVideoListResp queryVideoList(String tagId) {
        QueryVideoListResp result = null;
        try {
            String reqUrl = ApiUrl.getQueryVideoListUrl();
            // Each tag id gets its own entry under the video list path.
            reqUrl = reqUrl + "/" + tagId;
            CacheData cacheData = getCache(reqUrl);

            if (cacheData.has_cache() && StringUtil.isNotBlank(cacheData.getData())) {
                result = JSON.parseObject(cacheData.getData(), QueryVideoListResp.class);
            }
        } catch (Exception ex) {
            LogUtil.error(TAG + "queryVideoList", ex.getMessage(), ex);
        }
        return result;
    }


    /**
     * 保存热词列表
     */
    public void saveCacheForHotWords(QueryIndexListResp resp) {
        // This is the unsuffixed hot word key that queryHotWordList reads, so cached hot words
        // come from here.
        String url = ApiUrl.getQueryHotWordListUrl();

        // Only the hot word list is copied out of the index response. resp must be non-null, and
        // because nothing here catches exceptions, a failure in serialising or encoding reaches
        // the caller.
        QueryHotWordListResp hotword = new QueryHotWordListResp(resp.getHotword_list());
        String jsonText = JSON.toJSONString(hotword);
        // Standard Base64 output contains no '#'. That matters because getCache splits on '#' to
        // separate the data from the time.
        jsonText = Base64Util.encode(jsonText);

        mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
        if (mDataDiskCache != null) {
            // The stored value is the encoded data, '#', then resp.getNow(), matching what
            // getCache expects. If the cache is unavailable, the save is skipped without notice.
            mDataDiskCache.save(url, jsonText + "#" + resp.getNow());
        }
    }

    /**
     * getCache
     * @return 若缓存不存在，返回的CacheData数据has_cache为false
     */
    private CacheData getCache(String url) {
        CacheData data;
        // A null disk cache is reported as a miss rather than an error.
        mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
        if (mDataDiskCache == null) {
            data = new CacheData(false);
            return data;
        }

        String encodeData = mDataDiskCache.find(url);
        if (StringUtil.isBlank(encodeData)) {
            data = new CacheData(false);
            return data;
        }

        // 缓存格式：Base64(数据)#时间
        String[] array = encodeData.split("#");
        // Fewer than two parts marks a malformed entry. For example, "abc#" splits into just
        // ["abc"] because String.split drops trailing empty strings, so it is a miss, while
        // "abc#123" gives ["abc", "123"]. Parts after the second are ignored, so a time containing
        // '#' would be cut at it.
        if (array.length < 2) {
            data = new CacheData(false);
            return data;
        }

        // Only the first part is decoded. The second is passed on unparsed as the entry's time
        // string.
        String decodedData = Base64Util.decode(array[0]);
        data = new CacheData(true, decodedData, array[1]);

        return data;
    }

    /**
     * clearCache
     * @param url 销毁该url的缓存文件, 若url为空，不进行任何操作
     */
    public void clearCache(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
        if (mDataDiskCache != null) {
            // Stored keys include any appended segments. Clearing one type's channel list, for
            // example, needs the full suffixed key rather than the base URL from ApiUrl.
            mDataDiskCache.remove(url);
        }

    }

    /**
     * 判断该url是否有缓存
     */
    public boolean hasCache(String url) {
        if (StringUtil.isBlank(url)) {
            return false;
        }
        boolean exists = false;
        mDataDiskCache = GlobalApp.getInstance().getDataDiskCache();
        if (mDataDiskCache != null) {
            // A true result does not by itself mean getCache will report has_cache true, because
            // getCache also rejects blank or malformed values.
            exists = mDataDiskCache.exists(url);
        }
        return exists;
    }
}
