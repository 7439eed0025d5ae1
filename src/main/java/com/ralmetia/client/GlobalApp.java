/*
 * Sets up process-wide state when the app starts and hands it out through a static singleton.
 * onCreate stores the instance, starts and binds BizService from a worker thread, and installs the
 * crash handler. It then reads config and device identifiers, creates folders and disk caches,
 * configures analytics and push, and builds the shared HTTP client for the audio player.
 * onTerminate unbinds the service and closes the caches. Activities register in a list so exit can
 * finish them before killing the process, and initValues refills blank fields from shared
 * preferences.
 */
package com.ralmetia.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.core.cache.DataDiskCache;
import com.ralmetia.base.core.cache.SearchDiskCache;
import com.ralmetia.base.core.net.OkHttpClientHelper;
import com.ralmetia.base.core.player.CacheMonitorInterceptor;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.base.util.soundfile.CheapSoundFile;
import com.ralmetia.client.domain.entity.AppInfo;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.unicom.UnicomSecondConfirmDialog;
import com.ralmetia.client.module.video.MobileResourceManager;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.util.AppConfig;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class GlobalApp extends MultiDexApplication {

	private static final String TAG = GlobalApp.class.getSimpleName();
	/**
	 * Set at the start of onCreate; getInstance and getBizService depend on it, so they need
	 * onCreate to have run first.
	 */
	private static GlobalApp INSTANCE;
	private Context mContext = null;
	/**
	 * Holds the bindService result, so a failed bind leaves it false and a later bindBizService
	 * call tries again; unBindBizService acts only when it is true.
	 */
	private boolean mIsBindService;
	private BizService mBizService;

	private User user;                 //系统用户
	private String version;            //版本信息，类似 1.0.0
	private String imei;
	private String imsi;

	private String net_type;

	public static GlobalApp getInstance() {
		return INSTANCE;
	}

	/**
	 * 当前播放的音频文件
	 */
	private CheapSoundFile mSoundFile;
	private ServiceConnection mBizServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mBizService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// A binder of any other type is ignored and mBizService keeps its previous value.
			if (service instanceof BizService.BizServiceBinder) {
				BizService.BizServiceBinder b = (BizService.BizServiceBinder) service;
				mBizService = b.getBizService();
			}

		}
	};
	private boolean is_background;


	private String api_key;
	private String api_secret;
	private boolean is_charged;
	private String package_suffix;


	/**
	 * 数据缓存磁盘
	 */
	AbsDiskCache<String> mDataDiskCache;

	AbsDiskCache<String> mSearchDiskCache;
	private OkHttpClient mOkHttpClient;

	@Override
	public void onCreate() {
		super.onCreate();
		INSTANCE = this;
		mContext = getApplicationContext();
		// Binding runs on a ThreadUtil worker so onCreate does not wait for it; getBizService can
		// return null until the connection callback fires.
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				bindBizService();
			}
		});
		// Installed before the rest of startup so an uncaught exception later in onCreate already
		// reaches it.
		MyCrashHandler crashHandler = MyCrashHandler.getInstance();
		crashHandler.init(mContext);
		/*************加载 libmg20pbase.so 库***********/
		try {
			//从普通 android app apk 文件中加载 so 库
			System.loadLibrary("mg20pbase");
		} catch (Throwable error) {
			// Catching Throwable covers UnsatisfiedLinkError, so a library that cannot load is
			// only printed and startup goes on.
			error.printStackTrace();
		}
		/*************结束加载 libmg20pbase.so 库***********/

		//初始化App相关配置信息
		AppConfig.init(this);
		version = AppConfig.getVersion();
		net_type = AppConfig.getNetType();
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// Either identifier can be null when the telephony service has none to give; isMobile
		// checks imsi for null before use.
		imei = mTelephonyMgr.getDeviceId();
		imsi = mTelephonyMgr.getSubscriberId();
		//获取渠道包后缀
		package_suffix = BizUtil.getPackageSuffix(AppConfig.getPackageName());
		// Saved so initValues can restore the suffix from preferences when the field is blank;
		// AppInfo below is saved for the same reason.
		SharePreferenceUtil.getInstance(this).setPackageSuffix(getPackage_suffix());

		// Each folder path gets a trailing separator before IOUtil.mkdir creates it; the same
		// pattern repeats for the image, clip and web view cache folders.
		String downloadPath = BizUtil.getDownloadRingDir() + File.separator;
		IOUtil.mkdir(downloadPath);


		String imagePath = BizUtil.getImageDir() + File.separator;
		IOUtil.mkdir(imagePath);


		String tempAudioClipPath = BizUtil.getTempClipDir() + File.separator;
		IOUtil.mkdir(tempAudioClipPath);

		//创建h5缓存目录
		String webviewCachePath = BizUtil.getWebViewCacheDir() + File.separator;
		IOUtil.mkdir(webviewCachePath);

		MobileResourceManager.getInstance().init(mContext);

		// api_key must be read before the push setup below, which uses it as a tag.
		this.api_key = BizUtil.getApiKey(mContext);
		this.api_secret = BizUtil.getApiSecret(mContext);

		String cacheDir = BizUtil.getCacheDir();

		mDataDiskCache = new DataDiskCache(mContext, 10, cacheDir);


		mSearchDiskCache = new SearchDiskCache(mContext, 5, cacheDir);



		//初始化Fresco
		FrescoUtil.initialize(mContext);



		MobclickAgent.setDebugMode(false);
		//加密传输
		AnalyticsConfig.enableEncrypt(true);

		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		/*****************初始化极光推送*****************/
		Set<String> tags = new HashSet<String>();
		tags.add(this.api_key);
		// Dots are stripped, so a version such as 1.0.0 becomes the tag 100.
		tags.add(version.replaceAll("\\.", ""));
		JPushInterface.setTags(mContext, tags, null);
		/*****************结束初始化极光推送*****************/

		AppInfo appInfo = new AppInfo(version, net_type, imei, imsi);
		SharePreferenceUtil.getInstance(this).setAppInfo(appInfo);

		// Turns off keep-alive for connections made through the java.net HTTP stack across the
		// whole process.
		System.setProperty("http.keepAlive", "false");
		// If the audio cache path is blank, no client is built and mOkHttpClient stays null.
		initOkHttpClient();

		OkHttpClientHelper.getInstance().init();


	}

	@Override
	public void onTerminate() {
		LogUtil.error(TAG, "onTerminate");
		super.onTerminate();
		//退出时系统会调用该方法，关闭Fresco
		FrescoUtil.shutDown();

		unBindBizService();
		closeDiskCache();
		SharePreferenceUtil.getInstance(mContext).setIsExited(true);
		UnicomSecondConfirmDialog.getInstance().unregister();


	}

	private void initOkHttpClient() {
		// With a blank path the whole block is skipped, so ExoAudioPlayer gets no client and
		// closeAudioCache later does nothing.
		String cacheDirPath = BizUtil.getAudioCacheDir();
		if (!StringUtil.isBlank(cacheDirPath)) {
			File cacheDir = new File(cacheDirPath);
			try {
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}
			} catch (Exception e) {
				// A failed mkdirs is only logged; the client is still built on that folder.
				LogUtil.error(TAG, "创建音频缓存目录出错", e);
			}
			CookieManager cookieManager = new CookieManager();
			// Cookies are kept only when set by the host the request was sent to.
			cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
			// 80 * 1024 * 1024 = 83,886,080 bytes, the largest size the OkHttp response cache may
			// reach.
			long maxSize = 80 * 1024 * 1024;
			// Connect and read each give up after 8000 ms, redirects between HTTPS and HTTP are
			// not followed, and every request passes through CacheMonitorInterceptor.
			mOkHttpClient = new OkHttpClient.Builder()
					.addInterceptor(new CacheMonitorInterceptor())
					.connectTimeout(8000L, TimeUnit.MILLISECONDS)
					.readTimeout(8000L, TimeUnit.MILLISECONDS)
					.followSslRedirects(false)
					.cache(new Cache(cacheDir, maxSize))
					.cookieJar(new JavaNetCookieJar(cookieManager))
					.build();
			ExoAudioPlayer.getInstance().setOkHttpClient(mOkHttpClient);
		}

	}

	public AbsDiskCache<String> getDataDiskCache() {
		return mDataDiskCache;
	}

	public AbsDiskCache<String> getSearchDiskCache() {
		return mSearchDiskCache;
	}



	public void closeDiskCache() {
		closeDataCache();
		closeAudioCache();

	}

	public void closeDataCache() {
		if (mDataDiskCache != null) {
			mDataDiskCache.close();
		}
	}

	public void closeAudioCache() {
		if (mOkHttpClient != null) {
			try {
				mOkHttpClient.cache().close();
			} catch (Exception e) {
				LogUtil.error(TAG, "关闭音频缓存时出错", e);
			}
		}
	}


	/**
	 * 启动绑定连接后台服务
	 */
	public void bindBizService() {

		// startService runs before bindService so the service keeps running after an unbind until
		// stopService is called.
		if (!mIsBindService) {
			Intent intent = new Intent(this, BizService.class);
			startService(intent);
			mIsBindService = bindService(intent, mBizServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * 取消绑定连接后台服务
	 */
	private void unBindBizService() {
		if (mIsBindService) {
			// The flag is cleared here, so a later bindBizService call starts and binds the
			// service again.
			unbindService(mBizServiceConnection);
			mIsBindService = false;
			Intent intent = new Intent(this, BizService.class);
			stopService(intent);
		}
	}

	/**
	 * 获得后台服务
	 *
	 * @return BizService 后台服务(对外的功能 API)
	 */
	public static BizService getBizService() {
		// Returns null before the connection callback, after a disconnect, or when the bind
		// failed.
		return INSTANCE.mBizService;
	}

	/**
	 * An activity added twice appears twice, and clearActivity removes only its first entry.
	 */
	private List<Activity> mActivityList = new LinkedList<Activity>();

	public void addActivity(Activity activity) {
		mActivityList.add(activity);
	}


	public void setCheapSoundFile(CheapSoundFile soundFile) {
		this.mSoundFile = soundFile;

	}

	public CheapSoundFile getCheapSoundFile() {
		return this.mSoundFile;
	}


	public User getUser_2() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;

	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getNet_type() {
		return net_type;
	}

	public void setNet_type(String net_type) {
		this.net_type = net_type;
	}

	public boolean is_background() {
		return is_background;
	}

	public void setIs_background(boolean is_background) {
		this.is_background = is_background;
	}

	public String getApi_key() {
		return api_key;
	}

	public void setApi_key(String api_key) {
		this.api_key = api_key;
	}

	public String getApi_secret() {
		return api_secret;
	}

	public void setApi_secret(String api_secret) {
		this.api_secret = api_secret;
	}

	public boolean is_charged() {
		return is_charged;
	}

	public void setIs_charged(boolean is_charged) {
		this.is_charged = is_charged;
	}

	public String getPackage_suffix() {
		return package_suffix;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	/**
	 * 是否移动号码
	 *
	 * @return true-移动号码 false-非移动号码
	 */
	public boolean isMobile() {
		boolean flag = false;
		// A null imsi gives false; otherwise only the three listed prefixes give true, so an imsi
		// starting 46002 returns true and one starting 46001 returns false.
		if (imsi != null && (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))) {
			flag = true;
		}
		return flag;
	}


	public void initValues() {
		SharePreferenceUtil sharePreferenceUtil = SharePreferenceUtil.getInstance(mContext);
		// The four AppInfo fields are restored together, and only when version is blank; a
		// non-null user and a non-blank suffix are left as they are.
		if (StringUtil.isBlank(this.version)) {
			AppInfo appInfo = sharePreferenceUtil.getAppInfo();
			if (appInfo != null) {
				this.imei = appInfo.getImei();
				this.version = appInfo.getVersion();
				this.net_type = appInfo.getNet_type();
				this.imsi = appInfo.getImsi();
			}
		}

		if (this.user == null) {
			this.user = sharePreferenceUtil.getUser();
		}


		if (StringUtil.isBlank(this.package_suffix)) {
			this.package_suffix = sharePreferenceUtil.getPackageSuffix();
		}
	}

	public void clearActivity(Activity activity) {
		if (mActivityList != null && mActivityList.contains(activity)) {
			mActivityList.remove(activity);
		}
	}

	public void exit() {
		try {
			// 遍历所有Activity并finish
			for (Activity activity : mActivityList) {
				// Null entries are skipped; an exception while finishing is printed, and the
				// finally block still ends the process with status 0.
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 退出程序
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
