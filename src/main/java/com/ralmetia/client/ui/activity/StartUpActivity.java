/*
 * Runs the app's startup screen: it applies saved settings and push extras, then starts an
 * asynchronous config query and, alongside it, either a mobile-number lookup (no saved user) or a
 * user-info refresh. A timeout message on the main-thread handler sends the user to the main
 * screen if the config step has not marked itself complete within the configured number of
 * seconds. A response that arrives in time is written to shared preferences and static AppConstant
 * fields. Whether a valid splash image exists and whether the server enables the full-screen ad
 * then decide between showing the ad, opening the splash screen, or entering the main screen.
 * Moves to the splash or main screen wait until at least two seconds have passed since initData
 * recorded the start time.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.core.ui.BaseActivity;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.util.ArrayUtil;
import com.ralmetia.base.util.DateTimeUtil;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.SaveImageHelper;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.FindMobileByImsiResp;
import com.ralmetia.client.access.model.resp.QueryConfigInfoResp;
import com.ralmetia.client.access.model.resp.QueryUserInfoResp;
import com.ralmetia.client.domain.biz.CheckApiUrl;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.ClientConfig;
import com.ralmetia.client.domain.entity.JPushInfo;
import com.ralmetia.client.domain.entity.SplashImage;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.entity.VersionInfo;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.domain.enums.EnumShowOldOrNewIndexType;
import com.ralmetia.client.util.AppConfig;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * app入口
 */
public class StartUpActivity extends BaseActivity implements OnLoadDataListener {
	private final String TAG = StartUpActivity.class.getSimpleName();
	private IBizInterface mBizInterface;// 业务接口
	private FinalHttp mFinalHttp = null;// ajax下载
	/**
	 * Timeout in seconds for the config request; the default is replaced in initData by the stored
	 * client config before the timeout is posted.
	 */
	private int mMaxWaitingDelay = 5;
	private static final int MSG_ENTRY_INDEX = 1;
	private static final int MSG_ENTRY_SPLASH = 2;
	/**
	 * Posted once in initData; when handled it sets mIsLoadDate_OutTime so a late config response
	 * takes the timed-out branch.
	 */
	private static final int MSG_ENTRY_LOADDATE_OUTTIME_INDEX = 3;
	/** 从请求开始到WEB端响应结束是否已超时*/
	private boolean mIsLoadDate_OutTime = false;
	/**
	 * Set only at the end of the in-time success branch; the timeout handler reads it so it does
	 * not jump to the main screen after a route was already chosen.
	 */
	private boolean mIsLoadDate_Complete = false;
	private FrameLayout mContainer ;
	/**
	 * Built as mDirPath plus the last path segment of the chosen splash image URL; the download
	 * callbacks read it later.
	 */
	private String mSplashFilePath = null;
	private String mDirPath = null;
	private User mUser;
	/**
	 * Filled from mUser in onLoadData and passed to queryConfigInfo as is, so it stays null when
	 * no user is saved.
	 */
	private String user_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);
		init(savedInstanceState);
	}

	@Override
	public void setFinishOnTouchOutside(boolean finish) {
		super.setFinishOnTouchOutside(finish);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// The ad component draws its full-screen ad into this container.
		mContainer = (FrameLayout) this.findViewById(R.id.splash_container);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// 正式服务器配置
		BizUtil.useServerUrl(SharePreferenceUtil.getInstance(mContext).getSingleApiUrl());

		LogUtil.info(TAG, "请求配置地址(接口)：" + AppConstant.SERVER_URL);
		LogUtil.info(TAG, "请求配置地址(文件)：" + AppConstant.FILE_SERVER_URL);
		mBizInterface = BizInterfaceFactory.getBizInterface(this);
		// Start time read by delayEntryMainOrSplash to enforce a two-second minimum on this
		// screen.
		AppConstant.MIN_WAITING_MILLIS_START = System.currentTimeMillis();
		mFinalHttp = new FinalHttp();
		AppConstant.HAS_TIPPED_VOICE_LOW = false;// 启动时，为了提示余额不足
		BizUtil.statistics(this, null, "startup");
		mDirPath = BizUtil.getImageDir() + File.separator;
		// 初始化屏幕显示配置
		DensityUtil.getScreenDispaly(this);
		// 推送配置
		 Intent intent = this.getIntent();
		 String title = intent.getStringExtra("title");
		 String content = intent.getStringExtra("message");
		 String extras = intent.getStringExtra("extras");
		 AppConfig.initAPPID(mContext);
		 // A push counts as received only when the title is non-blank; the info is saved either
		 // way, so a stale push from an earlier launch is overwritten with a false flag.
		 boolean received_push_msg = (StringUtil.isNotBlank(title));
		 JPushInfo jpushInfo = new JPushInfo(received_push_msg, title, content, extras);
		 SharePreferenceUtil.getInstance(mContext).setJPushInfo(jpushInfo);
		 // Both flags are reset to false on every launch.
		 SharePreferenceUtil.getInstance(mContext).putBoolean("has_loaded_fail", false);
		 SharePreferenceUtil.getInstance(mContext).putBoolean("has_inited_success", false);
		 //如果上个版本有版本信息，则删除
		 SharePreferenceUtil.getInstance(this).clearVersionInfo();
		 mUser = SharePreferenceUtil.getInstance(this).getUser();
		 GlobalApp.getInstance().setUser(mUser);
		 // This value comes from a client config saved by an earlier response; the response
		 // requested in this run is saved later and only affects the next launch's timeout.
		 mMaxWaitingDelay = SharePreferenceUtil.getInstance(mContext).getClientConfig().getMax_req_duration();
		 logRecord(EnumOtherOperateType.启动客户端.getValue());
		 onLoadData();// 网络加载数据
	     // The request is started before the timeout is posted; with a stored value of 5 the
	     // message fires after 5000 ms.
	     mHandler.sendEmptyMessageDelayed(MSG_ENTRY_LOADDATE_OUTTIME_INDEX, mMaxWaitingDelay * 1000);
	     // Case-insensitive match of the current api key against each listed key; there is no
	     // break, but every match sets the same value.
	     for (String apiKey : AppConfig.getOldIndexApiKeyList()) {
				if (BizUtil.getApiKey(mContext).equalsIgnoreCase(apiKey)) {
					AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX = EnumShowOldOrNewIndexType.显示老版首页.getValue();
					LogUtil.info(TAG, "-----------------显示老版首页------------------");
				}
			}
	}

	/**
	 * 进入主界面
	 */
	private void entryMain() {
		Intent intent = new Intent(this, FragActivity.class);
		startActivity(intent);
		// finish removes the startup screen from the back stack, and the transition override must
		// follow startActivity to apply to this switch.
		finish();
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	/**
	 * 进入闪屏界面;
	 */
	private void entrySplash() {
		Intent intent = new Intent(this, SplashActivity.class);
		// Reads AppConstant at call time, so SPLASH_LOCAL_URL must already point to the stored
		// image file.
		intent.putExtra("image_url", AppConstant.SPLASH_LOCAL_URL);
		intent.putExtra("show_duration", AppConstant.SPLASH_SHOW_DURATION);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * 根据条件，延时进入闪屏界面或者主界面
	 * 
	 * @param type
	 *            延时操作类型MSG_ENTRY_INDEX或者MSG_ENTRY_SPLASH
	 */
	private void delayEntryMainOrSplash(int type) {
		// Example: if 1500 ms have passed since start, the matching message is reposted after 500
		// ms and the handler then enters directly without rechecking; at 2000 ms or more it enters
		// at once.
		switch (type) {
		case MSG_ENTRY_INDEX:
			AppConstant.MIN_WAITING_MILLIS_END = System.currentTimeMillis();
			Long diff = AppConstant.MIN_WAITING_MILLIS_END - AppConstant.MIN_WAITING_MILLIS_START;
			if (diff < 2000) {
				mHandler.sendEmptyMessageDelayed(MSG_ENTRY_INDEX, 2000 - diff);
			} else {
				entryMain();
			}
			break;
		case MSG_ENTRY_SPLASH:
			AppConstant.MIN_WAITING_MILLIS_END = System.currentTimeMillis();
			Long diff1 = AppConstant.MIN_WAITING_MILLIS_END - AppConstant.MIN_WAITING_MILLIS_START;
			if (diff1 < 2000) {
				mHandler.sendEmptyMessageDelayed(MSG_ENTRY_SPLASH, 2000 - diff1);
			} else {
				entrySplash();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Bound to the main looper, so the delayed entries and the timeout run on the UI thread.
	 */
	private MyHandler mHandler = new MyHandler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ENTRY_INDEX:
				entryMain();
				break;
			case MSG_ENTRY_SPLASH:
				entrySplash();
				break;
			case MSG_ENTRY_LOADDATE_OUTTIME_INDEX:
				// The flag is set before the completion check so that a later config response sees
				// the timeout.
				mIsLoadDate_OutTime = true;
				if(!mIsLoadDate_Complete){
					entryMain();
	            }
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		LogUtil.info(TAG, "destroy");
		// Drops pending entry and timeout messages so nothing starts a screen after this activity
		// is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		// Turns off the analytics library's automatic activity duration tracking.
		MobclickAgent.openActivityDurationTrack(false);
	}

	@Override
	public void onLoadData() {
		if (mUser != null) {
			user_id = mUser.getId();
		}
		// 配置信息、轮播图信息、最新版本信息
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryConfigInfoResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.queryConfigInfo(user_id, SharePreferenceUtil.getInstance(mContext).getApiUrlVersion());
			}

			@Override
			public void onTaskComplete() {
				// Three outcomes: a successful response is saved and routed, a 404 or 502 code
				// triggers an address check and a reload, and any other code falls back to local
				// ad settings with a toast.
				if (resp.isFlag()) {
					// 如果接口地址有变更，调用接口检测API地址有效性
					if (resp.isUrl_updated()) {
						CheckApiUrl checkApiUrl = new CheckApiUrl(StartUpActivity.this);
						checkApiUrl.checkVersion();
					}
					AppConfig.initAPPIDFromServer(resp.getAdvertis_configs());
					LogUtil.info(TAG, "AppConstant.APP_ID:" + AppConstant.APP_ID);
					LogUtil.info(TAG, "AppConstant.BANNER_POS_ID:" + AppConstant.BANNER_POS_ID);
					LogUtil.info(TAG, "AppConstant.INTERTERISTAL_POS_ID:" + AppConstant.INTERTERISTAL_POS_ID);

					// Carries max_req_duration, which initData reads as the timeout on the next
					// launch.
					ClientConfig clientConfig = new ClientConfig(resp.getMax_req_duration(), resp.getProduct_name(), resp.getProduct_logo(), resp.getProduct_desc(), resp.getSite_url());
					VersionInfo versionInfo = new VersionInfo(resp.isHas_new_version(), resp.getNew_version(), resp.getVersion_url(), resp.getVersion_remark(), resp.isEnable_suggest(), resp.getSuggest_type(), resp.isEnable_check());
					SharePreferenceUtil.getInstance(mContext).setClientConfig(clientConfig);// 保存到SP中
					SharePreferenceUtil.getInstance(mContext).setVersionInfo(versionInfo);// 保存到SP中
					SharePreferenceUtil.getInstance(mContext).setConfiged_Product(resp.isConfiged_product());
					SharePreferenceUtil.getInstance(mContext).setSub_Type(resp.getSub_type());
					SharePreferenceUtil.getInstance(mContext).setOperator_type(resp.getOperator_type());
					GlobalApp.getInstance().setIs_charged(resp.is_charged());
					SharePreferenceUtil.getInstance(mContext).setIsCharged(resp.is_charged());
					SharePreferenceUtil.getInstance(mContext).setIsShowHideAdvertis(resp.isShow_hide_advertis());
					SharePreferenceUtil.getInstance(mContext).setVipFeeInfo(resp.getVip_fee_info());
					SharePreferenceUtil.getInstance(mContext).saveMobileType(resp.getMobile_type());
					// 是否自动续费标记
					SharePreferenceUtil.getInstance(mContext).saveAutoPay(resp.isAuto_pay());
					// 铃音盒下载点击弹窗是否显示设为铃音
					SharePreferenceUtil.getInstance(mContext).save_show_set_ring(resp.isShow_set_ring());
					SharePreferenceUtil.getInstance(mContext).saveMobileJsName(resp.getMobile_js_name());
					// 保存彩铃或和飞信开关
					SharePreferenceUtil.getInstance(mContext).putString("vrbt_info", resp.getMobile_vrbt_info());
					// 和信人相关配置
					SharePreferenceUtil.getInstance(mContext).putString("mobile_co_info", resp.getMobile_co_info());
					SharePreferenceUtil.getInstance(mContext).set_Show_Advertis(resp.isShow_advertis());
					// Splits the comma-separated value into the static array, so "a,b" becomes two
					// entries.
					AppConstant.GOOGLE_ADVERTIS = resp.getGoogle_advertis().split(",");
					SharePreferenceUtil.getInstance(mContext).set_Adview_Advertis(resp.getAdview_advertis());
					SharePreferenceUtil.getInstance(mContext).set_Hide_Advertis(resp.getHide_advertis());
					
					// 保存发短信的号码
					String communicationNumber = ArrayUtil.join(new String[] { resp.getMobile_number(), resp.getUnicom_number(), resp.getTelecom_number() }, ",");
					LogUtil.info(TAG, "发短信的号码:" + communicationNumber);
					SharePreferenceUtil.getInstance(mContext).setCommunicationNumber(communicationNumber);
					// 保存是否二次确认唯一标识
					SharePreferenceUtil.getInstance(mContext).putBoolean("unicom_second_confirm", resp.getUnicom_second_confirm());

					SharePreferenceUtil.getInstance(mContext).setShow_H5_Tab(resp.isShow_h5_tab());
					AppConstant.TAB_NAME = resp.getTab_name();
					AppConstant.TAB_IMG_URL = resp.getTab_img_url();
					AppConstant.TAB_H5_URL = resp.getTab_h5_url();
					// The tab image is downloaded when nothing is stored yet, when its file is
					// missing (an earlier download failed), or when the server URL differs from
					// the stored one. HAS_LOCAL_IMAGE is set only when the stored URL matches.
					if (SharePreferenceUtil.getInstance(mContext).getTabImageUrl().toString().equals("")
							|| !new File(BizUtil.getImageDir() + File.separator + "tab_joke.png").exists()) {//本地不存在图片
						SharePreferenceUtil.getInstance(mContext).setTabImageUrl(resp.getTab_img_url());
						new SaveImageHelper(AppConstant.TAB_IMG_URL, "tab_joke.png").Save();
						// The checked-state image URL replaces every ".png" with "_checked.png",
						// so "tab.png" becomes "tab_checked.png".
						new SaveImageHelper(AppConstant.TAB_IMG_URL.replace(".png", "_checked.png"), "tab_joke_checked.png").Save();
						LogUtil.debug(TAG, "开始下载tab5图片");
					}else if (!SharePreferenceUtil.getInstance(mContext).getTabImageUrl().toString().equals(AppConstant.TAB_IMG_URL)) {//图片地址发生改变
						SharePreferenceUtil.getInstance(mContext).setTabImageUrl(resp.getTab_img_url());
						new SaveImageHelper(AppConstant.TAB_IMG_URL, "tab_joke.png").Save();
						new SaveImageHelper(AppConstant.TAB_IMG_URL.replace(".png", "_checked.png"), "tab_joke_checked.png").Save();
						LogUtil.debug(TAG, "更新下载tab5图片");
						LogUtil.debug(TAG, "图片地址："+AppConstant.TAB_IMG_URL);
					}else{
						AppConstant.HAS_LOCAL_IMAGE = true;
						LogUtil.debug(TAG, "本地存在tab5图片");
					}
					
										
					// 如果没有超过加载最长时间
			 		if (!mIsLoadDate_OutTime) {
			 			
			 			// 闪屏配置信息
			 			List<SplashImage> up_images = resp.getStart_up_images();
						// When several images are active, the loop keeps overwriting these values,
						// so the last valid entry in the list wins for the URL and H5 fields.
						boolean isHavaValidSplashImage = false;// 是否有有效的开屏图片，是否弹闪屏页；
						String validSplashImageUrl = "";
						// 如果存在开屏广告，就到启动页或者闪屏界面
						if (up_images != null && !up_images.isEmpty() && up_images.size() > 0) {
							Date now = new Date(System.currentTimeMillis());
							for (SplashImage s : up_images) {
								Date startTime = DateTimeUtil.convertToDate(s.getStart_time(), "yyyy-MM-dd HH:mm:ss");
								Date endTime = DateTimeUtil.convertToDate(s.getEnd_time(), "yyyy-MM-dd HH:mm:ss");
								// 启用状态且在有效期内
								if (s.getStatus() == 1 && startTime.before(now) && endTime.after(now)) {
									isHavaValidSplashImage = true;
									validSplashImageUrl = s.getImage_url();
									AppConstant.SPLASH_H5_TYPE = s.getH5_type();
									AppConstant.SPLASH_H5_URL = s.getH5_url();
									AppConstant.SPLASH_H5_URL_NAME = s.getName();
								}
							}
						} else {
							//移除本身旧的启动页路径
			                IOUtil.deleteFile(AppConstant.SPLASH_LOCAL_URL);
						}

			            boolean isShowAdvertis = false;//是否有广告展示
			            // Reads back the values just saved from this response.
			            AppConstant.SHOW_ADVERTIS = SharePreferenceUtil.getInstance(mContext).get_Show_Advertis();
			            AppConstant.ADVIEW_ADVERTIS = SharePreferenceUtil.getInstance(mContext).get_Adview_Advertis();
			            //下发是否展示广告
			            if(AppConstant.SHOW_ADVERTIS){
			            	//服务器是否开启闪屏广告
			            	if(AppConstant.ADVIEW_ADVERTIS[3].equals("1")){ 
			            		isShowAdvertis = true;
			            	}
			            }
			            
			            // Four cases follow: ad only, splash image only, both, or neither.
			            if (isShowAdvertis && !isHavaValidSplashImage) {//无闪屏图 有广告
			            	new GDTAdverty(StartUpActivity.this, mContainer).showFullScreenAD();//广点通开屏广告
							LogUtil.info(TAG, "展示广告");
			            } else if (isHavaValidSplashImage && !isShowAdvertis) {//有闪屏图 无广告
			            	String[] temp = validSplashImageUrl.split("/");
							// Takes the last segment of the URL, so "img/2/start.jpg" gives
							// "start.jpg".
							String image_name = temp[temp.length - 1];
							mSplashFilePath = mDirPath + image_name;
							// 判断本地是否已保存启动页；
							if (new File(mSplashFilePath).exists()) {
								// A cached file is reused without downloading.
								AppConstant.SPLASH_LOCAL_URL = mSplashFilePath;
								delayEntryMainOrSplash(MSG_ENTRY_SPLASH);
							} else {//图片不存在则拉下来
								mFinalHttp.download(validSplashImageUrl, mSplashFilePath, new AjaxCallBack<File>() {
									@Override
									public void onSuccess(File t) {
										AppConstant.SPLASH_LOCAL_URL = mSplashFilePath;
										// The splash screen opens only after the file exists
										// locally; on failure the code falls through to the main
										// screen.
										delayEntryMainOrSplash(MSG_ENTRY_SPLASH);
									}
									@Override
									public void onFailure(Throwable t, int errorNo ,String strMsg) {
										super.onFailure(t, errorNo, strMsg);
										// 下了一半的图不留，下次启动重新下载
										new File(mSplashFilePath).delete();
										delayEntryMainOrSplash(MSG_ENTRY_INDEX);
									}
								});
							}
							LogUtil.info(TAG, "展示闪屏");
			            }else if(isShowAdvertis && isHavaValidSplashImage){//有闪屏图 有广告
			            	// In this case no entry message is scheduled here; the image is only
			            	// cached so SPLASH_LOCAL_URL is ready, and moving on is left to the ad
			            	// component.
			            	AppConstant.SHOW_ADVERTIS_SPLASHIMAGE = true;
			            	new GDTAdverty(StartUpActivity.this, mContainer).showFullScreenAD();// 广点通开屏广告
			            	
			            	String[] temp = validSplashImageUrl.split("/");
							String image_name = temp[temp.length - 1];
							mSplashFilePath = mDirPath + image_name;
							// 判断本地是否已保存启动页；
							if (new File(mSplashFilePath).exists()) {
								AppConstant.SPLASH_LOCAL_URL = mSplashFilePath;
							} else {//图片不存在则拉下来
								mFinalHttp.download(validSplashImageUrl, mSplashFilePath, new AjaxCallBack<File>() {
									@Override
									public void onSuccess(File t) {
										// These callbacks only record or delete the file and never
										// navigate.
										AppConstant.SPLASH_LOCAL_URL = mSplashFilePath;
									}
									@Override
									public void onFailure(Throwable t, int errorNo ,String strMsg) {
										super.onFailure(t, errorNo, strMsg);
										// 下了一半的图不留，下次启动重新下载
										new File(mSplashFilePath).delete();
									}
								});
							}
							LogUtil.info(TAG, "展示广告，和闪屏");
						}else{ //无闪屏图 无广告
			                // With neither an image nor an ad, the main screen opens after the
			                // two-second minimum.
			                delayEntryMainOrSplash(MSG_ENTRY_INDEX);
						}
						// Marks completion once a route is chosen, even while a splash download is
						// still pending.
						mIsLoadDate_Complete = true;
			 		}else if (!isFinishing()) {// 超时处理已进入首页并关闭本页时不再进入
			 			entryMain();
			 			LogUtil.info(TAG, "请求时间超过5s，直接进入首页");
			 	    }
				} else if (AppConstant.HTTP_STATUS_404.equals(resp.getCode()) || AppConstant.HTTP_STATUS_502.equals(resp.getCode())) {
					// 如果是服务不可用，请求地址检测接口验证有效性
					CheckApiUrl checkApiUrl = new CheckApiUrl(StartUpActivity.this);
					checkApiUrl.checkValid();
					// The listener is set after checkValid starts; its callback calls onLoadData
					// again, which repeats the config query and the user or mobile lookup but does
					// not post a new timeout.
					checkApiUrl.setListener(new OnCallBackListener<String, String>() {
						@Override
						public void onCallBack(String type, String[] param) {
							// 地址检测完成后再请求数据一次
							onLoadData();
						}
					});
				} else {
					// 其它错误，使用本地广告配置并提示网络错误
					AppConfig.initAPPID(mContext);
					// No navigation happens here; the pending timeout message later opens the main
					// screen.
					MsgUtil.toastShort(mContext, R.string.net_error);
				}
			}

			@Override
			public void onError(Exception ex) {
				// 网络错误
				AppConfig.initAPPID(mContext);
				// As with an error response, leaving this screen is left to the timeout message.
				MsgUtil.toastShort(mContext, R.string.net_error);
			}
		});
		// 未登录时根据IMSI获取本地手机号，已登录时更新用户信息
		if (mUser == null) {
			getLocalMobile();
		} else {
			getUserInfo();
		}
	}

	/**
	 * 根据IMSI获取本地手机号
	 */
	private void getLocalMobile() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			FindMobileByImsiResp resp = null;

			@Override
			public void work() throws Exception {
				resp = mBizInterface.find_mobile();
			}

			@Override
			public void onTaskComplete() {
				// The mobile number is saved only when the response flag is set; failures are only
				// logged.
				if (resp.isFlag()) {
					SharePreferenceUtil.getInstance(mContext).saveImsiMobile(resp.getMobile());
					LogUtil.info(TAG, "根据MISI获取手机号码:" + resp.getMobile());
				}
			}

			@Override
			public void onError(Exception ex) {
				// 网络错误
				LogUtil.info(TAG, "根据MISI获取手机号码失败");
			}
		});
	}

	/**
	 * 获取用户信息
	 */
	public void getUserInfo() {
		// 用户信息加载
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryUserInfoResp resp = null;
			@Override
			public void work() throws Exception {
				// Called from onLoadData only when mUser is non-null, so getId has an object to
				// read.
				resp = mBizInterface.queryUserInfo(mUser.getId());
			}
			@Override
			public void onTaskComplete() {
				// On success the fresh user replaces both the stored copy and the one held by
				// GlobalApp.
				if (resp.isFlag()) {
					// 修改sharePreference
					SharePreferenceUtil.getInstance(mContext).setUser(resp.getUser());
					GlobalApp.getInstance().setUser(resp.getUser());
				}
			}
			@Override
			public void onError(Exception ex) {
				LogUtil.info(TAG, "请求当前登录用户最新信息失败");
			}
		});
	}

	/**
	 * 记录日志
	 */
	public void logRecord(Integer otherOperateType) {
		// Builds a log request with the given operate type and the EnumLogType.其它 value, then
		// hands it to SaveLog.
		SaveLogReq slr = new SaveLogReq();
		slr.setOther_operate_type(otherOperateType);
		slr.setType(EnumLogType.其它.getValue());
		SaveLog.save(mContext, slr);
	}

	/*
	 * 启动页屏蔽返回键和Home键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as handled, so the default back action does not run.
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
			return super.onKeyDown(keyCode, event);
		} else {
			return true;
		}

	}	
}
