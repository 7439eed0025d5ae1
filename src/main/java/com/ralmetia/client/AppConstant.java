package com.ralmetia.client;

import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumShowOldOrNewIndexType;

/**
 * 全局常量与运行期共享的静态状态（部分字段由配置接口下发后改写）。
 */
public class AppConstant {

	/**
	 * 本机替身服务端口：stubs/server 默认监听 127.0.0.1:18765。
	 * 可用系统属性 ralmetia.server.url 改为本机其它地址（如测试用的随机端口）。
	 */
	public static final int LOCAL_SERVER_PORT = 18765;
	/** 默认接口地址（本机），SharePreferenceUtil.getSingleApiUrl/getApiUrl 的缺省值 */
	public static final String DEFAULT_SERVER_URL = System.getProperty("ralmetia.server.url", "http://127.0.0.1:" + LOCAL_SERVER_PORT);

	/** 接口地址，启动时由 SharePreferenceUtil.getSingleApiUrl 赋值，地址检测后可变 */
	public static String SERVER_URL = DEFAULT_SERVER_URL;
	/** 文件服务地址，由 BizUtil.handleFileServerUrl 从 SERVER_URL 得出 */
	public static String FILE_SERVER_URL = DEFAULT_SERVER_URL;
	/** 网页（版权说明等）地址 */
	public static String HTTP_SERVER_URL = DEFAULT_SERVER_URL;
	/** 移动视频彩铃 H5 页面，后接 base64 参数 */
	public static String MOBILE_VRBT_HTML = DEFAULT_SERVER_URL + "/view/vrbt?data=";

	/** 接口返回的 HTTP 错误码 */
	public static final String HTTP_STATUS_404 = "404";
	public static final String HTTP_STATUS_500 = "500";
	public static final String HTTP_STATUS_502 = "502";

	/** 解密备用接口地址列表的 DES 密钥（8 字节） */
	public static final String DES_KEY = "rL8zQ3wX";

	/** 分页大小 */
	public static final int PAGE_SIZE = 20;

	/** Intent 参数名 */
	public static final String FROM_MY_RING = "from_my_ring";
	public static final String MY_RING_TYPE = "my_ring_type";
	public static final String INTO_WEBVIEWPAGE_TYPE = "into_webviewpage_type";

	/** 友盟日志 TAG */
	public static final String TAG_UMENG = "umeng";

	/** 友盟事件 id */
	public static final String EVENTID_ALLCHANNEL = "allchannel";
	public static final String EVENTID_ALLSEARCH = "allsearch";
	public static final String EVENTID_BANNER = "banner";
	public static final String EVENTID_CANCELSHARE = "cancelshare";
	public static final String EVENTID_CLASSES = "classes";
	public static final String EVENTID_CLIPOPERATION = "clipoperation";
	public static final String EVENTID_COLLECTIONOPERATION = "collectionoperation";
	public static final String EVENTID_FULLSCREEN = "fullscreen";
	public static final String EVENTID_INDEX_TWO = "index_two";
	public static final String EVENTID_INTERSTITIAL = "interstitial";
	public static final String EVENTID_LOCALSONG = "localsong";
	public static final String EVENTID_LOGINALL = "loginall";
	public static final String EVENTID_MESSAGEPUSH = "messagepush";
	public static final String EVENTID_MINE = "mine";
	public static final String EVENTID_MOBILE_MONTHLY = "mobile_monthly";
	public static final String EVENTID_MOBILE_SECONDARY_MARKETING = "mobile_secondary_marketing";
	public static final String EVENTID_MOBILE_VIP_REMOVE_ADS = "mobile_vip_remove_ads";
	public static final String EVENTID_MONTHLY_CRBT = "monthly_crbt";
	public static final String EVENTID_MONTHLY_ORDER_THREE = "monthly_order_three";
	public static final String EVENTID_QUICK_ENTRY = "quick_entry";
	public static final String EVENTID_RECOMMED_SETCRBT = "recommed_setcrbt";
	public static final String EVENTID_RINGHOME = "ringhome";
	public static final String EVENTID_RINGOPERATION = "ringoperation";
	public static final String EVENTID_SHARE = "share";
	public static final String EVENTID_SINGLERING_CRBT = "singlering_crbt";
	public static final String EVENTID_SINGLERING_CRBT_TWO = "singlering_crbt_two";
	public static final String EVENTID_TAB = "tab";
	public static final String EVENTID_TELECOM_SECONDARY_MARKETING_TWO = "telecom_secondary_marketing_two";
	public static final String EVENTID_UNICOM_SECONDARY_MARKETING = "unicom_secondary_marketing";
	public static final String VIP_REMOVE_ADS = "vip_remove_ads";

	/** 广点通广告 id，由 AppConfig.initAPPID / initAPPIDFromServer 赋值 */
	public static String APP_ID = "";
	public static String BANNER_POS_ID = "";
	public static String INTERTERISTAL_POS_ID = "";
	public static String SPLASH_POS_ID = "";
	/** banner 刷新间隔（秒） */
	public static final int BV_REFRESH = 30;

	/** 是否展示广告（服务端下发） */
	public static boolean SHOW_ADVERTIS = false;
	/** 有闪屏图且有广告时为 true */
	public static boolean SHOW_ADVERTIS_SPLASHIMAGE = false;
	/** 广点通各位置开关，"1" 为开（见 SharePreferenceUtil.get_Adview_Advertis） */
	public static String[] ADVIEW_ADVERTIS = {"0", "0", "0", "0", "0", "0", "0", "0"};
	/** 谷歌广告开关：[0] banner，[1] 插屏 */
	public static String[] GOOGLE_ADVERTIS = {"0", "0"};

	/** 闪屏 */
	public static String SPLASH_LOCAL_URL = "";
	public static int SPLASH_SHOW_DURATION = 3;
	public static int SPLASH_H5_TYPE = 0;
	public static String SPLASH_H5_URL = "";
	public static String SPLASH_H5_URL_NAME = "";
	/** 启动页最短停留计时（毫秒时间戳） */
	public static long MIN_WAITING_MILLIS_START = 0;
	public static long MIN_WAITING_MILLIS_END = 0;

	/** 第五个 tab（H5） */
	public static String TAB_NAME = "";
	public static String TAB_IMG_URL = "";
	public static String TAB_H5_URL = "";
	/** 本地已有 tab5 图片 */
	public static boolean HAS_LOCAL_IMAGE = false;

	/** 首页样式，EnumShowOldOrNewIndexType 的值 */
	public static int SHOW_OLD_INDEX_OR_NEW_INDEX = EnumShowOldOrNewIndexType.显示新版首页.getValue();

	/** 最近一次点击的 banner 下载地址 */
	public static String DOWNLOAD_URL = "";

	/** 本次启动是否已提示过音量过低 */
	public static boolean HAS_TIPPED_VOICE_LOW = false;
	/** 是否已弹出过推荐订购彩铃对话框 */
	public static boolean HAS_SHOWN_RECOMMEDCRBT_DIALOG = false;
	/** 剪辑是否已保存完成 */
	public static boolean IS_CLIP_COMPLETED = false;
	/** 从"我的"设置彩铃 / 推荐设置彩铃 */
	public static boolean IS_MINE_SETCRBT = false;
	public static boolean IS_RECOMMED_SETCRBT = false;
	/** 设彩铃接口返回的推荐信息 */
	public static String RECOMMEND_INFO = "";
	/** 发送验证码的时间（毫秒时间戳字符串） */
	public static String SMS_SEND_DATE = "0";
	/** 打开图形验证码的对话框类名 */
	public static String VIMAGE_WHO_OPEN = "";

	/** 当前操作的铃声 */
	public static RingItem mCurrentItem;
}
