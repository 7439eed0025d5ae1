/*
 * A singleton full-screen dialog that hosts a JS-bridge WebView running the mobile ringback-tone
 * page and passes messages both ways. init builds the dialog, packs the API key and secret, stored
 * mobile number, app version, stored token and device id into Base64 JSON on the page URL, and
 * loads it. The page calls back into handler with a func_name that drives progress, hiding, stored
 * flags and the tip dialog. Other components steer the dialog by posting EventObject instances
 * tagged with this class's name; onEventMainThread handles them and forwards requests to the page
 * through callH5. setInfo must run before show, the progress calls and the query or open requests,
 * because they use the current activity and video item.
 */
package com.ralmetia.client.module.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ralmetia.base.core.net.UrlEncode;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.Base64Util;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.H5Param;
import com.ralmetia.client.domain.entity.MobileData;
import com.ralmetia.client.domain.entity.MobileSdkParam;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.QueryVrbtStatusEventData;
import com.ralmetia.client.module.video.entity.VideoItem;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.GlobalDialogActivity;
import com.ralmetia.client.ui.view.CustomDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 移动版-开通一般彩铃对话框
 */
public class MobileGeneralVrbtDialog extends CustomDialog implements
		DialogInterface.OnKeyListener, BridgeHandler {
	
	private String TAG = MobileGeneralVrbtDialog.class.getSimpleName();

	/**
	 * Created again by createDialog on every init; show and realHide act on whichever dialog was
	 * built last.
	 */
	private AlertDialog mDialog;

	private BridgeWebView mBridgeWebView;

	private Window mWindow;

	/**
	 * Activity given to init; it owns the dialog, is the one realHide moves to the back, and is
	 * the one reInit rebuilds on.
	 */
	private Activity mActivity;

	/**
	 * Activity given to setInfo; it hosts the loading progress, the tip dialog and the
	 * GlobalDialogActivity launch, so it can differ from mActivity.
	 */
	private Activity mCurrentActivity;

	/**
	 * Built by init; the "load" event reloads it with a time parameter appended.
	 */
	private String mUrl;

	/**
	 * Its vrbt id is sent with status and open requests; while it is null those requests show
	 * progress but send nothing to the page.
	 */
	private VideoItem mVideoItem;

	private String mLoadingText;

	private LoadingProgressDialog mLoadingProgressDialog;
	
	/**
	 * This flag and mHasQueriedVrbt are only ever set to true in this class, so once both replies
	 * have arrived, every later reply of either kind makes afterQuery post again.
	 */
	private boolean mHasQueriedVolte;
	
	private boolean mHasQueriedVrbt;

	private MobileGeneralVrbtDialog() {
		// Registering here means the singleton receives tagged events from its first getInstance
		// call until hide unregisters it.
		EventBus.getDefault().register(this);
	}

	// ///////////////////////////单例类 开始/////////////////////////////////////
	private static class Holder {
		private static MobileGeneralVrbtDialog INSTANCE = new MobileGeneralVrbtDialog();
	}

	public static MobileGeneralVrbtDialog getInstance() {
		return Holder.INSTANCE;
	}

	// ///////////////////////////单例类 结束/////////////////////////////////////
	
	public void setInfo(Activity activity, VideoItem videoItem){
		this.mCurrentActivity = activity;
		this.mVideoItem = videoItem;
	}
	
	/**
	 * Rebuilds on the activity from the last init. If that activity is destroyed, or the check
	 * throws, it posts a FragActivity-tagged event instead.
	 */
	public void reInit() {
		try {
			boolean isDead = ViewUtil.isActivityDestroyed(mActivity);
			if (isDead) {
				EventBus.getDefault().post(new EventObject(FragActivity.class.getSimpleName()));
			} else {
				init(mActivity);
			}
		} catch (Exception ex) {
			EventBus.getDefault().post(new EventObject(FragActivity.class.getSimpleName()));
			LogUtil.error(TAG, "重新初始化时出错", ex);
		}
	}

	/**
	 * 初始化订购界面
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void init(Activity activity) {
		try {
			this.mActivity = activity;

			// Read once per init and reused by every showLoadingProgress call.
			mLoadingText = mActivity.getString(R.string.txt_loading);

			createDialog();

			// The lookup works because createDialog has already shown the dialog and set the
			// pop_mobile content view on its window.
			mBridgeWebView = (BridgeWebView) mDialog.findViewById(R.id.wv_sdk);
			mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
			mBridgeWebView.setDefaultHandler(new DefaultHandler());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				mBridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			} else {
				mBridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			// 填充webView内容
			WebSettings webSetting = mBridgeWebView.getSettings();
			webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// With no cache, each load fetches the page fresh. JavaScript is needed for the bridge
			// handlers, and DOM storage is turned on for the page.
			webSetting.setAppCacheEnabled(false);
			webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSetting.setAllowFileAccess(false);
			webSetting.setDomStorageEnabled(true);
			webSetting.setJavaScriptEnabled(true);

			String api_key = BizUtil.getApiKey(mActivity);
			String api_secret = BizUtil.getApiSecret(mActivity);
			String mobile = SharePreferenceUtil.getInstance(
					mActivity).getMobile();
			String version = GlobalApp
					.getInstance().getVersion();
			// This is the token that handler saved from an earlier page reply, so the page gets
			// back the token from a previous session.
			String token = SharePreferenceUtil
					.getInstance(activity)
					.getString("vrbt_token");
			String uid = GlobalApp.getInstance().getImei();

			MobileSdkParam data = new MobileSdkParam(api_key, api_secret,
					mobile, version, token, uid);

			String json = JSON.toJSONString(data);
			String data_base64 = Base64Util.encode(json);

			// The Base64 JSON is appended directly to the constant URL prefix, followed by "&v=4".
			this.mUrl = AppConstant.MOBILE_VRBT_HTML + data_base64 + "&v=4";

			mBridgeWebView.setWebViewClient(new MobileWebViewClient(mBridgeWebView,
					MobileGeneralVrbtDialog.class.getSimpleName()));

			mBridgeWebView.setWebChromeClient(new WebChromeClient());

			// Page calls to "callAndroid" are routed to handler on this instance.
			mBridgeWebView.registerHandler("callAndroid", this);

			mBridgeWebView.loadUrl(mUrl);
		} catch (Exception ex) {
			// Any failure while building the view or the URL is reported by posting a
			// FragActivity-tagged event.
			EventBus.getDefault().post(new EventObject(FragActivity.class.getSimpleName()));
			LogUtil.error(TAG, "初始化移动订购webview时出错", ex);
		}
	}
	
	private void createDialog() {
		// 创建一个dialog对象
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mDialog = builder.create();
		mDialog.setCancelable(false);
		// The dialog is shown before its window is set up, so the pop_mobile layout set below
		// replaces the alert's own content.
		mDialog.show();
		mDialog.setOnKeyListener(this);

		mWindow = mDialog.getWindow();
		mWindow.setBackgroundDrawable(new ColorDrawable(0)); // 防止对话框背景进一步变暗
		mWindow.setContentView(R.layout.pop_mobile);
		mWindow.setGravity(Gravity.CENTER);

		// Called before DensityUtil.SCREEN_HEIGHT is read below; the window takes the full width
		// and that height.
		DensityUtil.getScreenDispaly(mActivity);
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = DensityUtil.SCREEN_HEIGHT;
		mWindow.setAttributes(lp);
		//监听小键盘
		mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	/**
	 * Receives each page message as JSON parsed into MobileData. A non-blank token is saved and a
	 * non-blank msg is URL-decoded, then func_name is matched in two separate chains, one for
	 * visibility and progress and one for stored state, so a name can act in each chain.
	 */
	@Override
	public void handler(String data, CallBackFunction function) {
		LogUtil.info("MobileOrder", "callAndroid data: " + data);  // 移动彩铃功能的日志
		MobileData mobileData = JSON.parseObject(data, MobileData.class);

		if (StringUtil.isNotBlank(mobileData.getToken())) {
			SharePreferenceUtil.getInstance(mActivity).putString(
					"vrbt_token", mobileData.getToken());
		}
		if (StringUtil.isNotBlank(mobileData.getMsg())) {
			String decode = UrlEncode.decode(mobileData.getMsg());
			mobileData.setMsg(decode);
		}

		// 隐藏页面
		if (mobileData.getFunc_name().equalsIgnoreCase("hide_page")) {
			this.realHide();	//隐藏充满屏幕的对话框
			this.hideLoadingProgress();	//隐藏加载中提示框
			
			if(StringUtil.isNotBlank(mobileData.getMsg())){
				MsgUtil.toastLong(mActivity, mobileData.getMsg());
			}
		} else if (mobileData.getFunc_name().equalsIgnoreCase("show_progress")) {
			this.showLoadingProgress();
		} else if (mobileData.getFunc_name().equalsIgnoreCase("hide_progress")) {
			this.hideLoadingProgress();
		}

		if (mobileData.getFunc_name().equalsIgnoreCase("init_success")) {
			SharePreferenceUtil.getInstance(mActivity).putBoolean(
					"has_inited_success", true);
		}else if (mobileData.getFunc_name().equalsIgnoreCase("query_volte_status")) {
			mHasQueriedVolte = true;
			boolean hasOpenedVrbt = false;
			// For example, flag "1" stores true; "0", a blank value or any other value stores
			// false.
			String flag = mobileData.getFlag();	//1：已开，0：未开
			if (StringUtil.isNotBlank(flag) && flag.equals("1")) {
				hasOpenedVrbt = true;
			}
			SharePreferenceUtil.getInstance(mActivity).putBoolean(
					"has_opened_volte", hasOpenedVrbt);
			afterQuery();
		} else if (mobileData.getFunc_name().equalsIgnoreCase("query_vrbt_status")) {
			mHasQueriedVrbt = true;
			boolean hasOpenedVrbt = false;
			String flag = mobileData.getFlag();	//1：已开，0：未开
			if (StringUtil.isNotBlank(flag) && flag.equals("1")) {
				hasOpenedVrbt = true;
			}
			SharePreferenceUtil.getInstance(mActivity).putBoolean(
					"has_opened_vrbt", hasOpenedVrbt);
			afterQuery();
		} else if (mobileData.getFunc_name().equalsIgnoreCase("open_vrbt")) {
			hideLoadingProgress();
			boolean showCloseIcon = true;
			// Flag "1" hides the close icon and any other value shows it. The tip dialog opens in
			// the current activity with the decoded message.
			String flag = mobileData.getFlag();	//1：没有关闭小按钮，其他：有关闭小按钮
			if (StringUtil.isNotBlank(flag) && flag.equals("1")) {
				showCloseIcon = false;
			}
			MobileVrbtTipDialog.getInstance().init(mCurrentActivity, showCloseIcon, mobileData.getMsg());	//显示提示框
		} else if (mobileData.getFunc_name().equalsIgnoreCase("open_vrbt_success")) {
			// Besides storing the flag, this notifies SetVrbtActivity through a tagged event.
			SharePreferenceUtil.getInstance(mActivity).putBoolean("has_opened_vrbt", true);
			EventBus.getDefault().post(new EventObject(SetVrbtActivity.class.getSimpleName()));
		}
	}
	
	/**
	 * 查询彩铃功能之后的操作
	 */
	public void afterQuery(){
		// Runs only after both replies have arrived. It reads the two flags back from preferences
		// and ANDs them; for example, volte "1" and vrbt "0" posts false to FragVideoList together
		// with the current video item.
		if (mHasQueriedVolte && mHasQueriedVrbt) {
			boolean hasOpenedVrbt = SharePreferenceUtil.getInstance(mActivity).getBoolean("has_opened_vrbt");
			boolean hasOpenedVolte = SharePreferenceUtil.getInstance(mActivity).getBoolean("has_opened_volte");
			
			hasOpenedVrbt = hasOpenedVrbt && hasOpenedVolte;	//拷贝参数，使下面的代码简洁
			
			//更新界面，显示已开通彩铃
			QueryVrbtStatusEventData query_vrbt_status_event_data = new QueryVrbtStatusEventData(hasOpenedVrbt, mVideoItem);
    		EventBus.getDefault().post(new EventObject(FragVideoList.class.getSimpleName(), query_vrbt_status_event_data));
		}
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	public void onEventMainThread(EventObject eventObj) {
		if (null != eventObj
				&& eventObj.isTagWith(MobileGeneralVrbtDialog.class.getSimpleName())) {
			if (eventObj.getData() instanceof String) {
				String what = (String) eventObj.getData();
				if (what.equalsIgnoreCase("load")) {
					long time = System.currentTimeMillis();
					// The timestamp makes each reload URL different from the one before.
					mBridgeWebView.loadUrl(this.mUrl + "&time=" + time);
				} else if (what.equalsIgnoreCase("show")) {
					this.show();
				} else if (what.equalsIgnoreCase("hide")) {
					this.realHide();
				} else if (what.equalsIgnoreCase("hide_all")) {
					this.realHide();
					this.hideLoadingProgress();
				} else if (what.equalsIgnoreCase("show_progress")) {
					this.showLoadingProgress();
				} else if (what.equalsIgnoreCase("hide_show_progress")) {
					this.realHide();
					this.showLoadingProgress();
				} else if (what.equalsIgnoreCase("reset")) {
					// Hides the dialog, shows progress, then rebuilds the whole dialog and reloads
					// the page through reInit.
					this.realHide();
					this.showLoadingProgress();
					this.reInit();
				} else if (what.equalsIgnoreCase("hide_progress")) {
					this.hideLoadingProgress();
				} else if (what.equalsIgnoreCase("pre_query")) {
					String mobile = SharePreferenceUtil.getInstance(mActivity).getMobile();
					Integer operator_type = SharePreferenceUtil.getInstance(mActivity).getOperator_type();
					
					// Sent only when the stored operator type is present and equals the mobile
					// operator value, and a mobile number is stored.
					if(operator_type!=null 
							&& operator_type.intValue()==EnumOperatorType.移动.getValue()
							&& StringUtil.isNotBlank(mobile)){
						callH5(new H5Param("pre_query", mobile));
					}
				} else if (what.equalsIgnoreCase("reset_value")) {
					callH5(new H5Param("reset_value"));
				} else if(what.equalsIgnoreCase("query_vrbt_status")) {
					// Progress is shown first, so with no video item it stays up until a later
					// hide_progress or hide_all event or a back press dismisses it.
					showLoadingProgress();
					
					String mobile = SharePreferenceUtil.getInstance(mActivity).getMobile();
					if(mVideoItem!=null){
						callH5(new H5Param("query_vrbt_status", mobile, mVideoItem.getVrbt_id(), true));
					}
				} else if(what.equalsIgnoreCase("open_vrbt")) {
					showLoadingProgress();
					
					String mobile = SharePreferenceUtil.getInstance(mActivity).getMobile();
					if(mVideoItem!=null){
						callH5(new H5Param("open_vrbt", mobile, mVideoItem.getVrbt_id(), true));
					}
				}
			}
		}
	}

	/**
	 * Opens GlobalDialogActivity in a new task from the current activity with a fade, then shows
	 * the existing dialog again.
	 */
	@Override
	public void show() {
		if (mCurrentActivity != null) {
			Intent intent = new Intent(mCurrentActivity,
					GlobalDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mCurrentActivity.startActivity(intent);
			mCurrentActivity.overridePendingTransition(R.anim.fade_in,
					R.anim.fade_out);
		}
		if (mDialog != null) {
			mDialog.show();
		}
	}

	/**
	 * This only unregisters from EventBus and does not dismiss anything; after this call no tagged
	 * events reach the instance. realHide is what closes the dialog.
	 */
	@Override
	public void hide() {
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Dismisses the dialog if it is showing, then sends the init activity's task to the back with
	 * a fade. Errors are only logged.
	 */
	public void realHide() {
		try {
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (mActivity != null) {
				mActivity.moveTaskToBack(true);
				mActivity.overridePendingTransition(R.anim.fade_in,
						R.anim.fade_out);
			}
		} catch (Exception ex) {
			LogUtil.error(TAG, "隐藏全局对话框时出错", ex);
		}
	}

	/**
	 * Encodes the parameter as JSON, then Base64, strips newlines so the payload is a single line,
	 * and calls the page's "callH5" handler with no callback.
	 */
	private void callH5(H5Param data) {
		try {
			String json = JSON.toJSONString(data);

			LogUtil.info("MobileOrder", "callH5: " + json);   // 移动彩铃功能的日志

			String data_base64 = Base64Util.encode(json);
			data_base64 = data_base64.replace("\n", "");

			mBridgeWebView.callHandler("callH5", data_base64, null);
		} catch (Exception ex) {
			LogUtil.error(TAG, "调用H5时出错", ex);
		}
	}

	/**
	 * Only the first back press hides the dialog. Every back event, repeats included, returns true
	 * so the dialog never handles back itself; other keys pass through.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			realHide();
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Creates a new progress dialog only when none is showing and the current activity is alive. A
	 * back press on it hides it, and returning false also leaves back to the dialog's default
	 * handling.
	 */
	public void showLoadingProgress() {
		if (mLoadingProgressDialog == null
				|| !mLoadingProgressDialog.isShowing()) {
			boolean isDead = ViewUtil.isActivityDestroyed(mCurrentActivity);
			if (!isDead) {
				try {
					mLoadingProgressDialog = new LoadingProgressDialog(
							mCurrentActivity, mLoadingText, true);
					mLoadingProgressDialog.show();
					mLoadingProgressDialog
							.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialogInterface,
										int keyCode, KeyEvent keyEvent) {
									if (keyCode == KeyEvent.KEYCODE_BACK
											&& keyEvent.getRepeatCount() == 0) {
										hideLoadingProgress();
									}
									return false;
								}
							});
				} catch (Exception ex) {
					LogUtil.error(TAG, "显示加载提示框出错", ex);
				}
			}
		}
	}

	public void hideLoadingProgress() {
		// Skipped when the current activity is destroyed, so a dialog that is still showing stays
		// open.
		boolean isDead = ViewUtil.isActivityDestroyed(mCurrentActivity);
		if (!isDead) {
			try {
				if (mLoadingProgressDialog != null
						&& mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			} catch (Exception ex) {
				LogUtil.error(TAG, "隐藏加载提示框出错", ex);
			}
		}
	}
}
