package com.ralmetia.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.domain.entity.AppInfo;
import com.ralmetia.client.domain.entity.ClientConfig;
import com.ralmetia.client.domain.entity.JPushInfo;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.entity.VersionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应用配置存储（SharedPreferences），对象以 fastjson 的 JSON 字符串保存。
 */
public class SharePreferenceUtil {

	private static final String TAG = SharePreferenceUtil.class.getSimpleName();
	private static final String PREFS_NAME = "ralmetia_prefs";
	/** 广告开关数组的最小长度，调用方按下标读取到 [9]（ChangeColorRingActivity） */
	private static final int ADVERTIS_SIZE = 10;
	/** 启动页加载配置的默认最长等待（秒） */
	private static final int DEFAULT_MAX_REQ_DURATION = 5;

	private static SharePreferenceUtil sInstance;
	private final Context mAppContext;
	private final SharedPreferences mSp;

	private SharePreferenceUtil(Context appContext) {
		mAppContext = appContext;
		mSp = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** 按 Application 单例；Application 变化（如测试中重建）时重新创建 */
	public static synchronized SharePreferenceUtil getInstance(Context context) {
		// 只记搜索历史的 SearchKeywordsHistory（结果页）未拿到 Context，沿用已有实例
		if (context == null && sInstance != null) {
			return sInstance;
		}
		Context appContext = context.getApplicationContext();
		if (sInstance == null || sInstance.mAppContext != appContext) {
			sInstance = new SharePreferenceUtil(appContext);
		}
		return sInstance;
	}

	/* ---------- 通用 ---------- */

	public String getString(String key) {
		return mSp.getString(key, "");
	}

	public void putString(String key, String value) {
		mSp.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return mSp.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mSp.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		mSp.edit().putBoolean(key, value).apply();
	}

	private void putInteger(String key, Integer value) {
		if (value == null) {
			remove(key);
		} else {
			mSp.edit().putInt(key, value).apply();
		}
	}

	private void remove(String key) {
		mSp.edit().remove(key).apply();
	}

	private void putObject(String key, Object value) {
		putString(key, value == null ? null : JSON.toJSONString(value));
	}

	/** 读取 JSON 对象，未保存或解析失败时返回 null */
	private <T> T getObject(String key, Class<T> clazz) {
		String json = mSp.getString(key, null);
		if (StringUtil.isBlank(json)) {
			return null;
		}
		try {
			return JSON.parseObject(json, clazz);
		} catch (Exception e) {
			LogUtil.error(TAG, "解析" + key + "出错", e);
			return null;
		}
	}

	/** 逗号分隔的开关串转数组，不足 ADVERTIS_SIZE 位以 "0" 补齐 */
	private String[] getSwitchArray(String key) {
		String value = mSp.getString(key, "");
		String[] parts = StringUtil.isBlank(value) ? new String[0] : value.split(",");
		String[] result = Arrays.copyOf(parts, Math.max(parts.length, ADVERTIS_SIZE));
		for (int i = 0; i < result.length; i++) {
			result[i] = result[i] == null ? "0" : result[i].trim();
		}
		return result;
	}

	/* ---------- 用户 ---------- */

	public User getUser() {
		return getObject("user", User.class);
	}

	public void setUser(User user) {
		putObject("user", user);
	}

	public void clearUser() {
		remove("user");
	}

	public String getMobile() {
		return mSp.getString("mobile", "");
	}

	public void saveMobile(String mobile) {
		putString("mobile", mobile);
	}

	/** 根据 IMSI 查询到的手机号 */
	public String getImsiMobile() {
		return mSp.getString("imsi_mobile", "");
	}

	public void saveImsiMobile(String mobile) {
		putString("imsi_mobile", mobile);
	}

	public boolean isVip() {
		return getBoolean("is_vip");
	}

	public void saveIsVip(boolean isVip) {
		putBoolean("is_vip", isVip);
	}

	public void saveToken(String token) {
		putString("token", token);
	}

	/* ---------- 应用、版本、推送 ---------- */

	public AppInfo getAppInfo() {
		return getObject("app_info", AppInfo.class);
	}

	public void setAppInfo(AppInfo appInfo) {
		putObject("app_info", appInfo);
	}

	/** 未保存时返回仅含默认最长等待时间的配置，启动页直接读取其 max_req_duration */
	public ClientConfig getClientConfig() {
		ClientConfig config = getObject("client_config", ClientConfig.class);
		return config != null ? config : new ClientConfig(DEFAULT_MAX_REQ_DURATION, null, null, null, null);
	}

	public void setClientConfig(ClientConfig clientConfig) {
		putObject("client_config", clientConfig);
	}

	public VersionInfo getVersionInfo() {
		return getObject("version_info", VersionInfo.class);
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		putObject("version_info", versionInfo);
	}

	public void clearVersionInfo() {
		remove("version_info");
	}

	public JPushInfo getJPushInfo() {
		return getObject("jpush_info", JPushInfo.class);
	}

	public void setJPushInfo(JPushInfo jPushInfo) {
		putObject("jpush_info", jPushInfo);
	}

	public void clearJPushInfo() {
		remove("jpush_info");
	}

	public String getPackageSuffix() {
		return mSp.getString("package_suffix", "");
	}

	public void setPackageSuffix(String suffix) {
		putString("package_suffix", suffix);
	}

	public void setIsExited(boolean exited) {
		putBoolean("is_exited", exited);
	}

	public void setIsFragActivityDestroyed(boolean destroyed) {
		putBoolean("is_frag_activity_destroyed", destroyed);
	}

	/* ---------- 接口地址 ---------- */

	/** 当前使用的接口地址，默认本机替身服务 */
	public String getSingleApiUrl() {
		return mSp.getString("single_api_url", AppConstant.DEFAULT_SERVER_URL);
	}

	public void saveSingleApiUrl(String url) {
		putString("single_api_url", url);
	}

	/** 备用接口地址，以 "|" 分隔 */
	public String getApiUrl() {
		return mSp.getString("api_url", AppConstant.DEFAULT_SERVER_URL);
	}

	public void saveApiUrl(String urls) {
		putString("api_url", urls);
	}

	public String getApiUrlVersion() {
		return mSp.getString("api_url_version", "");
	}

	public void saveApiUrlVersion(String version) {
		putString("api_url_version", version);
	}

	/* ---------- 服务端配置 ---------- */

	public boolean getConfiged_Product() {
		return getBoolean("configed_product");
	}

	public void setConfiged_Product(boolean configed) {
		putBoolean("configed_product", configed);
	}

	public int getSub_Type() {
		return mSp.getInt("sub_type", 0);
	}

	public void setSub_Type(Integer subType) {
		putInteger("sub_type", subType);
	}

	public int getOperator_type() {
		return mSp.getInt("operator_type", 0);
	}

	public void setOperator_type(Integer operatorType) {
		putInteger("operator_type", operatorType);
	}

	public boolean getIsCharged() {
		return getBoolean("is_charged");
	}

	public void setIsCharged(boolean charged) {
		putBoolean("is_charged", charged);
	}

	public boolean getIsShowHideAdvertis() {
		return getBoolean("is_show_hide_advertis");
	}

	public void setIsShowHideAdvertis(boolean show) {
		putBoolean("is_show_hide_advertis", show);
	}

	public String getVipFeeInfo() {
		return mSp.getString("vip_fee_info", "");
	}

	public void setVipFeeInfo(String info) {
		putString("vip_fee_info", info);
	}

	/** 运营商类型（服务端下发） */
	public void saveMobileType(Integer mobileType) {
		putInteger("mobile_type", mobileType);
	}

	public void saveAutoPay(boolean autoPay) {
		putBoolean("auto_pay", autoPay);
	}

	public boolean get_show_set_ring() {
		return getBoolean("show_set_ring");
	}

	public void save_show_set_ring(boolean show) {
		putBoolean("show_set_ring", show);
	}

	/** 移动订购页需拦截下载的 js 文件名 */
	public String getMobileJsName() {
		return mSp.getString("mobile_js_name", "mobile_order_sdk.js");
	}

	public void saveMobileJsName(String name) {
		putString("mobile_js_name", name);
	}

	public boolean get_Show_Advertis() {
		return getBoolean("show_advertis");
	}

	public void set_Show_Advertis(boolean show) {
		putBoolean("show_advertis", show);
	}

	/** 广点通各位置开关（至少 10 位，"1" 为开） */
	public String[] get_Adview_Advertis() {
		return getSwitchArray("adview_advertis");
	}

	public void set_Adview_Advertis(String value) {
		putString("adview_advertis", value);
	}

	/** 各位置是否弹出免广告特权框（至少 10 位，"1" 为是） */
	public String[] get_Hide_Advertis() {
		return getSwitchArray("hide_advertis");
	}

	public void set_Hide_Advertis(String value) {
		putString("hide_advertis", value);
	}

	/** 三网发验证码短信的号码，以逗号分隔 */
	public String getCommunicationNumber() {
		return mSp.getString("communication_number", "");
	}

	public void setCommunicationNumber(String numbers) {
		putString("communication_number", numbers);
	}

	public boolean getShow_H5_Tab() {
		return getBoolean("show_h5_tab");
	}

	public void setShow_H5_Tab(boolean show) {
		putBoolean("show_h5_tab", show);
	}

	public String getTabImageUrl() {
		return mSp.getString("tab_image_url", "");
	}

	public void setTabImageUrl(String url) {
		putString("tab_image_url", url);
	}

	/* ---------- 其它状态 ---------- */

	public boolean get_Order_Crbt_Sucess() {
		return getBoolean("order_crbt_success");
	}

	public void set_Order_Crbt_Sucess(boolean success) {
		putBoolean("order_crbt_success", success);
	}

	/** 是否第一次试听（用于显示设彩铃提示） */
	public boolean getIsFirstListenRing() {
		return getBoolean("is_first_listen_ring", true);
	}

	public void setIsFirstListenRing(boolean first) {
		putBoolean("is_first_listen_ring", first);
	}

	public int getLastIndex() {
		return mSp.getInt("last_index", 0);
	}

	public void saveLastIndex(int index) {
		mSp.edit().putInt("last_index", index).apply();
	}

	/** 搜索历史，"/" 分隔；清空时保存字符串 "null" */
	public String getSearchRecord() {
		return mSp.getString("search_record", null);
	}

	public void setSearchRecord(String record) {
		putString("search_record", record);
	}

	/** 搜索页历史词，未保存时为空列表 */
	public List<String> getSearchHistoryRecord() {
		String json = mSp.getString("search_history", null);
		ArrayList<String> list = new ArrayList<String>();
		if (StringUtil.isNotBlank(json)) {
			try {
				list.addAll(JSON.parseArray(json, String.class));
			} catch (Exception e) {
				LogUtil.error(TAG, "解析搜索历史出错", e);
			}
		}
		return list;
	}

	public void setSearchHistoryRecord(List<String> words) {
		putObject("search_history", words);
	}
}
