package com.ralmetia.client.util;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.SmsContent;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ValidateUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.HttpUrl;

/**
 * 业务工具：存储目录、渠道信息、统计事件、输入校验、收藏状态等。
 */
public class BizUtil {

	private static final String TAG = BizUtil.class.getSimpleName();
	/** 未在 manifest meta-data 中配置时使用的渠道 key / secret */
	private static final String DEFAULT_API_KEY = "ralmetia_android";
	private static final String DEFAULT_API_SECRET = "ralmetia_android_secret";
	/** 验证码位数范围 */
	private static final int VERIFY_CODE_MIN = 4;
	private static final int VERIFY_CODE_MAX = 6;

	private static SmsContent sSmsObserver;
	private static final Map<View, Runnable> sHideTasks = new HashMap<View, Runnable>();

	/* ---------- 目录 ---------- */

	/** 应用存储根目录：外部私有目录，不可用时为内部 files 目录 */
	private static File rootDir() {
		Context context = GlobalApp.getInstance();
		File dir = context == null ? null : context.getExternalFilesDir(null);
		if (dir == null && context != null) {
			dir = context.getFilesDir();
		}
		if (dir == null) {// 应用尚未初始化
			dir = new File(Environment.getExternalStorageDirectory(), "ralmetia");
		}
		return dir;
	}

	/** 根目录下的子目录，不存在时创建 */
	private static String dir(String name) {
		File dir = new File(rootDir(), name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/** 铃声下载目录 */
	public static String getDownloadRingDir() {
		return dir("ring");
	}

	/** 图片目录（闪屏图、tab 图标） */
	public static String getImageDir() {
		return dir("image");
	}

	/** 剪辑临时目录 */
	public static String getTempClipDir() {
		return dir("clip");
	}

	/** 数据缓存目录 */
	public static String getCacheDir() {
		return dir("cache");
	}

	/** H5 缓存目录 */
	public static String getWebViewCacheDir() {
		return dir("webview_cache");
	}

	/** 试听音频缓存目录（OkHttp Cache） */
	public static String getAudioCacheDir() {
		return dir("audio_cache");
	}

	/** 剪辑输出文件路径，如 getClippingFilePath("clipping_mp3", ".mp3") */
	public static String getClippingFilePath(String name, String extension) {
		return getTempClipDir() + File.separator + name + extension;
	}

	/** 铃声下载到本地的路径：下载目录/名称_id.扩展名（扩展名取自播放地址，缺省 .mp3） */
	public static String buildLocalFilePath(RingItem item) {
		String name = StringUtil.isBlank(item.getName()) ? "ring" : item.getName().replaceAll("[\\\\/:*?\"<>|\\s]", "_");
		String ext = ".mp3";
		String url = item.getPlay_url();
		if (StringUtil.isNotBlank(url)) {
			String path = url.replaceAll("[?#].*$", "");
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
				ext = path.substring(dot);
			}
		}
		return getDownloadRingDir() + File.separator + name + "_" + item.getId() + ext;
	}

	/** 铃声是否已下载，或试听时已存入音频缓存 */
	public static boolean isDownlaodedOrCached(RingItem item) {
		if (new File(buildLocalFilePath(item)).exists()) {
			return true;
		}
		HttpUrl url = StringUtil.isBlank(item.getPlay_url()) ? null : HttpUrl.parse(item.getPlay_url());
		// OkHttp 缓存的响应体文件名为 key + ".1"
		return url != null && new File(getAudioCacheDir(), Cache.key(url) + ".1").exists();
	}

	/** 目录（或文件）大小，字节 */
	public static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		File[] files = file.listFiles();
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += getFolderSize(f);
		}
		return size;
	}

	/** 删除目录下所有文件，deleteThisPath 为 true 时连同该目录一起删除 */
	public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
		if (StringUtil.isBlank(filePath)) {
			return;
		}
		File file = new File(filePath);
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteFolderFile(f.getAbsolutePath(), true);
			}
		}
		if (deleteThisPath && file.exists() && !file.delete()) {
			LogUtil.error(TAG, "删除失败：" + filePath);
		}
	}

	/** 删除图片缓存目录 */
	public static void deletePictureFolderFile(String filePath, boolean deleteThisPath) {
		deleteFolderFile(filePath, deleteThisPath);
	}

	/* ---------- 渠道与地址 ---------- */

	private static String metaData(Context context, String key) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 渠道 api key（manifest meta-data API_KEY） */
	public static String getApiKey(Context context) {
		String key = metaData(context, "API_KEY");
		return StringUtil.isBlank(key) ? DEFAULT_API_KEY : key;
	}

	/** 渠道 api secret（manifest meta-data API_SECRET） */
	public static String getApiSecret(Context context) {
		String secret = metaData(context, "API_SECRET");
		return StringUtil.isBlank(secret) ? DEFAULT_API_SECRET : secret;
	}

	/** 渠道产品介绍（manifest meta-data PRODUCT_DESC），未配置时为 null */
	public static String getProductDesc(Context context) {
		return metaData(context, "PRODUCT_DESC");
	}

	/** 渠道包后缀：包名最后一段，如 com.cissy.zels 为 zels */
	public static String getPackageSuffix(String packageName) {
		if (StringUtil.isBlank(packageName)) {
			return "";
		}
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	/** 文件服务与接口同主机：只保留 scheme://host[:port] */
	public static String handleFileServerUrl(String serverUrl) {
		try {
			URI uri = new URI(serverUrl);
			if (uri.getScheme() != null && uri.getRawAuthority() != null) {
				return uri.getScheme() + "://" + uri.getRawAuthority();
			}
		} catch (Exception e) {
			LogUtil.error(TAG, "文件服务地址有误：" + serverUrl, e);
		}
		return serverUrl;
	}

	/** 使用这个接口地址，以及由它得出的文件服务和网页地址 */
	public static void useServerUrl(String serverUrl) {
		AppConstant.SERVER_URL = serverUrl;
		AppConstant.FILE_SERVER_URL = handleFileServerUrl(serverUrl);
		AppConstant.HTTP_SERVER_URL = AppConstant.FILE_SERVER_URL;
		AppConstant.MOBILE_VRBT_HTML = AppConstant.HTTP_SERVER_URL + "/view/vrbt?data=";
	}

	/* ---------- 统计 ---------- */

	/** 发送友盟事件，kv 为交替的属性名与值 */
	private static void onEvent(Context context, String eventId, Object... kv) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			map.put(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
		}
		MobclickAgent.onEvent(context, eventId, map);
		LogUtil.info(AppConstant.TAG_UMENG, eventId + map);
	}

	/** 渠道统计事件 */
	public static void statistics(Context context, RingItem item, String event) {
		if (item == null) {
			onEvent(context, event);
		} else {
			onEvent(context, event, "itemId", item.getId(), "name", item.getName());
		}
	}

	/** 栏目事件 */
	public static void umeng_channel(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/** 登录、搜索、本地铃声、剪辑等事件 */
	public static void umeng_loginall(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/** 我的、tab 等事件 */
	public static void umeng_mine(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/** 快捷入口事件 */
	public static void umeng_quick_entry(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/** 铃声操作事件 */
	public static void umeng_ringoperation(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/** 分享、推送、推荐设彩铃事件 */
	public static void umeng_share(Context context, String eventId, Object... kv) {
		onEvent(context, eventId, kv);
	}

	/* ---------- 输入校验 ---------- */

	/** 校验手机号：11 位数字且以 1 开头；不合法时提示并聚焦输入框 */
	public static boolean checkMobile(Context context, String mobile, EditText editText) {
		if (mobile != null && mobile.startsWith("1") && ValidateUtil.isValidMobile(mobile)) {
			return true;
		}
		MsgUtil.toastShort(context, StringUtil.isBlank(mobile) ? "请输入手机号码" : "请输入正确的手机号码");
		if (editText != null) {
			editText.requestFocus();
		}
		return false;
	}

	/** 校验短信验证码：4 到 6 位数字；不合法时提示并聚焦输入框 */
	public static boolean checkVerifyCode(Context context, String verifyCode, EditText editText) {
		if (verifyCode != null && ValidateUtil.isValidVerifyCode(verifyCode, VERIFY_CODE_MIN, VERIFY_CODE_MAX)) {
			return true;
		}
		MsgUtil.toastShort(context, StringUtil.isBlank(verifyCode) ? "请输入验证码" : "请输入正确的验证码");
		if (editText != null) {
			editText.requestFocus();
		}
		return false;
	}

	/** 监听收件箱，收到服务号码发来的验证码短信时自动填入输入框（需已授予读短信权限） */
	public static void monitorNumber(Activity activity, EditText editText) {
		String numbers = SharePreferenceUtil.getInstance(activity).getCommunicationNumber();
		if (StringUtil.isBlank(numbers) || activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		ContentResolver resolver = activity.getContentResolver();
		if (sSmsObserver != null) {
			resolver.unregisterContentObserver(sSmsObserver);
		}
		sSmsObserver = new SmsContent(activity, new Handler(Looper.getMainLooper()), editText, numbers.split(","), VERIFY_CODE_MIN, VERIFY_CODE_MAX);
		resolver.registerContentObserver(Uri.parse("content://sms/"), true, sSmsObserver);
		final Activity host = activity;
		final SmsContent observer = sSmsObserver;
		host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityDestroyed(Activity a) {
				if (a != host) {
					return;
				}
				a.getApplication().unregisterActivityLifecycleCallbacks(this);
				if (sSmsObserver == observer) {
					a.getContentResolver().unregisterContentObserver(observer);
					sSmsObserver = null;
				}
			}

			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityResumed(Activity a) {
			}

			@Override
			public void onActivityPaused(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {
			}
		});
	}

	/** 5 秒后隐藏该控件；再次调用时重新计时 */
	public static void fiveSecondsCloseView(final View view) {
		Runnable old = sHideTasks.remove(view);
		if (old != null) {
			view.removeCallbacks(old);
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				sHideTasks.remove(view);
				view.setVisibility(View.GONE);
			}
		};
		sHideTasks.put(view, task);
		view.postDelayed(task, 5000);
	}

	/* ---------- 收藏状态 ---------- */

	private static List<String> collectedIds() {
		GlobalApp app = GlobalApp.getInstance();
		if (app == null) {
			return null;
		}
		User user = app.getUser_2();
		if (user == null) {
			user = SharePreferenceUtil.getInstance(app).getUser();
		}
		return user == null ? null : user.getCollected_id_list();
	}

	/** 当前用户是否已收藏该铃声 */
	public static boolean hasCollectTheRing(String ringId) {
		List<String> ids = collectedIds();
		return ids != null && ids.contains(ringId);
	}

	/** 按当前用户的收藏列表设置每个铃声的收藏标记 */
	public static void updateCollectState(List<RingItem> list) {
		if (list == null) {
			return;
		}
		List<String> ids = collectedIds();
		for (RingItem item : list) {
			item.setCollected(ids != null && ids.contains(item.getId()));
		}
	}
}
