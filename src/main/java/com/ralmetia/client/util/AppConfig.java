package com.ralmetia.client.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;

import java.util.Arrays;
import java.util.List;

/**
 * 应用基本信息（版本、网络、包名）与广告 id 配置。init 须在 Application.onCreate 中先调用。
 */
public class AppConfig {

	private static final String TAG = AppConfig.class.getSimpleName();
	private static final String DEFAULT_VERSION = "1.0.0";
	/** 本地默认广点通 id：应用 id、banner、插屏、开屏 */
	private static final String DEFAULT_ADVERTIS_CONFIGS = "1000000000,1000000001,1000000002,1000000003";
	/** 保存服务端下发广告 id 的配置键 */
	private static final String KEY_ADVERTIS_CONFIGS = "advertis_configs";
	/** 显示老版首页的渠道 api key */
	private static final List<String> OLD_INDEX_API_KEYS = Arrays.asList("ralmetia_old_index");

	private static Context sContext;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	/** 版本名，如 1.0.0 */
	public static String getVersion() {
		try {
			String name = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
			return StringUtil.isBlank(name) ? DEFAULT_VERSION : name;
		} catch (PackageManager.NameNotFoundException e) {
			return DEFAULT_VERSION;
		}
	}

	/** 网络类型：wifi、移动网络子类型名（如 LTE）或 none */
	public static String getNetType() {
		ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (StringUtil.isNotBlank(info.getSubtypeName())) {
			return info.getSubtypeName();
		}
		return StringUtil.isBlank(info.getTypeName()) ? "mobile" : info.getTypeName().toLowerCase();
	}

	public static String getPackageName() {
		return sContext.getPackageName();
	}

	/** 使用本地广告配置：上次服务端下发的 id，没有则用默认 id */
	public static void initAPPID(Context context) {
		String configs = SharePreferenceUtil.getInstance(context).getString(KEY_ADVERTIS_CONFIGS);
		applyAdvertisConfigs(StringUtil.isBlank(configs) ? DEFAULT_ADVERTIS_CONFIGS : configs);
	}

	/** 使用服务端下发的广告 id："应用id,banner位id,插屏位id,开屏位id"，为空时用本地配置 */
	public static void initAPPIDFromServer(String advertisConfigs) {
		if (StringUtil.isBlank(advertisConfigs) || advertisConfigs.split(",").length < 4) {
			initAPPID(sContext);
			return;
		}
		SharePreferenceUtil.getInstance(sContext).putString(KEY_ADVERTIS_CONFIGS, advertisConfigs);
		applyAdvertisConfigs(advertisConfigs);
	}

	private static void applyAdvertisConfigs(String configs) {
		String[] ids = configs.split(",");
		AppConstant.APP_ID = ids[0].trim();
		AppConstant.BANNER_POS_ID = ids[1].trim();
		AppConstant.INTERTERISTAL_POS_ID = ids[2].trim();
		AppConstant.SPLASH_POS_ID = ids[3].trim();
		LogUtil.info(TAG, "广告配置：" + configs);
	}

	/** 显示老版首页的渠道 api key 列表 */
	public static List<String> getOldIndexApiKeyList() {
		return OLD_INDEX_API_KEYS;
	}
}
