package com.ralmetia.client.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.entity.H5Param;
import com.ralmetia.client.domain.entity.MobileData;
import com.ralmetia.client.domain.entity.MobileSdkParam;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.module.video.MobileWebViewClient;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.GlobalDialogActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 移动版-彩铃订购对话框：GlobalDialogActivity 上的全屏透明对话框，内嵌移动订购 H5 页面（BridgeWebView）。
 * 订购与扣费都由 H5 页面完成，本类只转发：H5 经 "callAndroid" 要求弹出的提示/确认框由本类打开，
 * 这些框的确认以本类类名为标签的 EventBus 事件回到这里，再经 "callH5" 交给页面。
 * 页面未初始化成功时不发起任何订购，只提示稍后再试。
 */
public class MobileDialog extends CustomDialog implements DialogInterface.OnKeyListener, BridgeHandler {

	protected final String TAG = getClass().getSimpleName();

	/** 订购来源（EnumOrderFromType），开通包月确认时记入日志 */
	public int mOrderFrom;

	/** 宿主 GlobalDialogActivity */
	protected Activity mActivity;
	/** 发起订购的界面，提示框显示在它上面 */
	protected Activity mCurrentActivity;
	protected User mUser;
	protected RingItem mRingItem;
	protected int mType;
	/** 用户是否已在确认框中确认过资费 */
	private boolean mTiped;
	private boolean mInited;

	private AlertDialog mDialog;
	private BridgeWebView mBridgeWebView;
	private String mUrl;
	private LoadingProgressDialog mLoadingProgressDialog;

	protected MobileDialog() {
		EventBus.getDefault().register(this);
	}

	private static class Holder {
		private static final MobileDialog INSTANCE = new MobileDialog();
	}

	public static MobileDialog getInstance() {
		return Holder.INSTANCE;
	}

	/** 记下本次订购的界面、用户、铃声（开通会员时为 null）和业务类型 */
	public void setInfo(Activity activity, User user, RingItem ringItem, int type) {
		mCurrentActivity = activity;
		mUser = user;
		mRingItem = ringItem;
		mType = type;
	}

	public void setTiped(boolean tiped) {
		mTiped = tiped;
	}

	/** 用宿主界面建对话框并加载 H5 页面；对话框等页面要求或事件 "SHOW" 时才显示 */
	@SuppressLint("SetJavaScriptEnabled")
	public void init(Activity activity) {
		try {
			mActivity = activity;
			mInited = false;
			mDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).create();
			mDialog.setCancelable(false);
			mDialog.setOnKeyListener(this);
			mDialog.create();
			Window window = mDialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setContentView(R.layout.pop_mobile);
			window.setGravity(Gravity.CENTER);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			mBridgeWebView = (BridgeWebView) mDialog.findViewById(R.id.wv_sdk);
			mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
			mBridgeWebView.setDefaultHandler(new DefaultHandler());
			WebSettings settings = mBridgeWebView.getSettings();
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setAllowFileAccess(false);
			settings.setDomStorageEnabled(true);
			settings.setJavaScriptEnabled(true);

			MobileSdkParam param = new MobileSdkParam(BizUtil.getApiKey(activity), BizUtil.getApiSecret(activity),
					SharePreferenceUtil.getInstance(activity).getMobile(), GlobalApp.getInstance().getVersion(),
					SharePreferenceUtil.getInstance(activity).getString("crbt_token"), GlobalApp.getInstance().getImei());
			mUrl = AppConstant.SERVER_URL + "/mobile/sdk/crbt?data=" + Base64Util.encode(JSON.toJSONString(param)).replace("\n", "") + "&v=4";

			mBridgeWebView.setWebViewClient(new MobileWebViewClient(mBridgeWebView, TAG));
			mBridgeWebView.setWebChromeClient(new WebChromeClient());
			mBridgeWebView.registerHandler("callAndroid", this);
			mBridgeWebView.loadUrl(mUrl);
		} catch (Exception ex) {
			// 宿主有问题时让主界面重新启动宿主
			EventBus.getDefault().post(new EventObject<Object>(FragActivity.class.getSimpleName()));
			LogUtil.error(TAG, "初始化移动订购webview时出错", ex);
		}
	}

	@Override
	public void handler(String data, CallBackFunction function) {
		LogUtil.info("MobileOrder", TAG + " callAndroid data: " + data);
		MobileData mobileData = JSON.parseObject(data, MobileData.class);
		if (mobileData == null || mobileData.getFunc_name() == null) {
			return;
		}
		if (StringUtil.isNotBlank(mobileData.getToken())) {
			SharePreferenceUtil.getInstance(mActivity).putString("crbt_token", mobileData.getToken());
		}
		if (StringUtil.isNotBlank(mobileData.getMsg())) {
			mobileData.setMsg(UrlEncode.decode(mobileData.getMsg()));
		}
		String func = mobileData.getFunc_name();
		if (func.equalsIgnoreCase("init_success")) {
			mInited = true;
			SharePreferenceUtil.getInstance(mActivity).putBoolean("has_inited_success", true);
		} else if (func.equalsIgnoreCase("show_page")) {
			show();
		} else if (func.equalsIgnoreCase("hide_page")) {
			hide();
			hideLoadingProgress();
			if (StringUtil.isNotBlank(mobileData.getMsg())) {
				MsgUtil.toastLong(currentActivity(), mobileData.getMsg());
			}
		} else if (func.equalsIgnoreCase("show_progress")) {
			showLoadingProgress();
		} else if (func.equalsIgnoreCase("hide_progress")) {
			hideLoadingProgress();
		} else {
			hideLoadingProgress();
			showH5Dialog(func, mobileData, currentActivity());
		}
	}

	/**
	 * 打开 H5 要求的提示/确认框：扣费确认（ring_order）和订购结果提示（order_ring_confirm、open_ring_confirm）
	 */
	protected void showH5Dialog(String func, MobileData mobileData, Activity activity) {
		if (StringUtil.isBlank(mobileData.getMsg())) {
			return;
		}
		if (func.equalsIgnoreCase("ring_order")) {
			MobileRingOrderDialog.getInstance().init(activity, SharePreferenceUtil.getInstance(activity).getMobile(), mobileData.getMsg(), null);
			MobileRingOrderDialog.getInstance().show();
		} else if (func.equalsIgnoreCase("order_ring_confirm") || func.equalsIgnoreCase("open_ring_confirm")) {
			MobileTipDialog.getInstance().init(activity, mobileData, mRingItem);
			MobileTipDialog.getInstance().show();
		}
	}

	@SuppressWarnings("rawtypes")
	public void onEventMainThread(EventObject eventObj) {
		if (eventObj == null || !eventObj.isTagWith(TAG) || !(eventObj.getData() instanceof String)) {
			return;
		}
		String what = (String) eventObj.getData();
		String mobile = mUser != null ? mUser.getMobile() : mActivity == null ? null : SharePreferenceUtil.getInstance(mActivity).getMobile();
		if (what.equalsIgnoreCase("load")) {
			if (mBridgeWebView != null) {
				mBridgeWebView.loadUrl(mUrl + "&time=" + System.currentTimeMillis());
			}
		} else if (what.equalsIgnoreCase("show")) {
			show();
		} else if (what.equalsIgnoreCase("hide_show_progress")) {
			hide();
			showLoadingProgress();
		} else if (what.equalsIgnoreCase("refresh_image")) {
			// 换一张图形验证码，不算订购请求
			if (mInited) {
				callH5(new H5Param("refresh_image", mobile));
			}
		} else if (what.equalsIgnoreCase("open_month_confirm")) {
			SaveLog.saveConfirmSetCrbtLog(currentActivity(), new CancelSetCrbtReq(mOrderFrom, mobile));
			callH5(new H5Param("open_month", mobile));
		} else if (what.equalsIgnoreCase("order_ring_confirm") || what.equalsIgnoreCase("open_ring_confirm")) {
			callH5(new H5Param(what.toLowerCase(), mobile));
		} else if (what.equalsIgnoreCase("open_set")) {
			if (!mTiped) {
				// 没确认过资费不订购：能弹确认框就先弹，用户确认后会再发 open_set
				if (mUser != null && mRingItem != null && StringUtil.isNotBlank(mUser.getFee_info())) {
					MobileRingOrderGeneralDialog.getInstance().init(currentActivity(), mRingItem, mType, true, mUser);
					MobileRingOrderGeneralDialog.getInstance().show();
				}
				return;
			}
			mTiped = false;
			callH5(new H5Param("open_set", mobile, mRingItem == null ? null : mRingItem.getId(), false));
		}
	}

	/** 把请求交给 H5 页面；页面没初始化成功时不订购，只提示 */
	private void callH5(H5Param param) {
		Activity activity = currentActivity();
		if (mBridgeWebView == null || !mInited) {
			LogUtil.info("MobileOrder", TAG + " 页面未就绪，未发送: " + param.getFunc_name());
			hideLoadingProgress();
			if (activity != null) {
				MsgUtil.toastShort(activity, "订购服务暂不可用，请稍后再试");
			}
			return;
		}
		if (!"refresh_image".equals(param.getFunc_name())) {
			showLoadingProgress();
		}
		String json = JSON.toJSONString(param);
		LogUtil.info("MobileOrder", TAG + " callH5: " + json);
		mBridgeWebView.callHandler("callH5", Base64Util.encode(json).replace("\n", ""), null);
	}

	private Activity currentActivity() {
		return mCurrentActivity != null ? mCurrentActivity : mActivity;
	}

	/** 把宿主带到前台并显示 H5 页面 */
	@Override
	public void show() {
		Activity from = currentActivity();
		if (from != null) {
			Intent intent = new Intent(from, GlobalDialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			from.startActivity(intent);
		}
		if (mDialog != null) {
			mDialog.show();
		}
	}

	/** 隐藏 H5 页面并把宿主退到后台 */
	@Override
	public void hide() {
		try {
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				if (mActivity != null) {
					mActivity.moveTaskToBack(true);
				}
			}
		} catch (Exception ex) {
			LogUtil.error(TAG, "隐藏全局对话框时出错", ex);
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			hide();
		}
		// 只消费返回键，其它按键留给页面输入
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	private void showLoadingProgress() {
		Activity activity = currentActivity();
		if ((mLoadingProgressDialog == null || !mLoadingProgressDialog.isShowing()) && activity != null && !ViewUtil.isActivityDestroyed(activity)) {
			try {
				mLoadingProgressDialog = new LoadingProgressDialog(activity, activity.getString(R.string.txt_loading), true);
				mLoadingProgressDialog.show();
			} catch (Exception ex) {
				LogUtil.error(TAG, "显示加载提示框出错", ex);
			}
		}
	}

	private void hideLoadingProgress() {
		try {
			if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
				mLoadingProgressDialog.dismiss();
			}
		} catch (Exception ex) {
			LogUtil.error(TAG, "隐藏加载提示框出错", ex);
		}
	}
}
