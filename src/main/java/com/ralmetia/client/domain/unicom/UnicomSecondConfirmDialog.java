/*
 * Shows a single shared, non-cancelable dialog that hosts a BridgeWebView for a second
 * confirmation of a ring order. requestUrl stores the activity, mobile number and RingItem,
 * rebuilds the dialog and web view, shows a loading dialog, then asks mBizInterface for a confirm
 * URL and loads it. UnicomWebViewClient posts EventBus events tagged with this class's simple
 * name, and onEventMainThread turns them into hiding the loading dialog or the dialog itself. The
 * page reports its outcome through the "callAndroid" bridge handler, which closes the dialog and
 * either shows a success dialog and posts a refresh for FragUser or toasts the page's message.
 */
package com.ralmetia.client.domain.unicom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.SubUnicomProductConfirmResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumOrderFrom;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.ui.view.CustomDialog;
import com.ralmetia.client.ui.view.UnicomSetRingSucceedDialog;

import de.greenrobot.event.EventBus;

public class UnicomSecondConfirmDialog extends CustomDialog implements DialogInterface.OnKeyListener,View.OnClickListener,BridgeHandler{
	private String TAG=UnicomSecondConfirmDialog.class.getSimpleName();
	/**
	 * Context for every dialog, toast and string lookup; replaced on each requestUrl call, so the
	 * instance holds the last activity passed in.
	 */
	private Activity mActivity;
	/**
	 * Replaced by a newly built dialog on every init call.
	 */
	private AlertDialog mDialog;
	private RingItem mRingItem;
	private Window mWindow;
	private String mMobile;
	private BridgeWebView mBridgeWebView;
	private IBizInterface mBizInterface;
	private String mUrl;
	private LoadingProgressDialog mLoadingProgressDialog;
	private String mLoadingText;
	private ImageView mBtnClose;

	/**
	 * The instance is built once through Holder, so this EventBus registration happens once; after
	 * unregister nothing registers it again.
	 */
	private UnicomSecondConfirmDialog(){
		//注册事件
		EventBus.getDefault().register(this);
	}
	/**
	 * INSTANCE is created only when getInstance first touches Holder, and class loading makes it
	 * exactly once.
	 */
	private static class Holder{
		private static UnicomSecondConfirmDialog INSTANCE=new UnicomSecondConfirmDialog();
	}
	public static UnicomSecondConfirmDialog getInstance(){
		return Holder.INSTANCE;
	}
	/**
	 * createDialog must run before the web view lookup, because the web view lives in the layout
	 * that createDialog puts into the dialog's window.
	 */
	private void init(){
		try {
			mLoadingText=mActivity.getString(R.string.txt_loading);
			createDialog();
			mBridgeWebView=(BridgeWebView) mDialog.findViewById(R.id.wv_sdk);
			mBridgeWebView.setBackgroundColor(0);
			mBridgeWebView.setDefaultHandler(new DefaultHandler());
			// Hardware layer on API 19 and above, software layer below.
			if (Build.VERSION.SDK_INT >= 19) {
				mBridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null); 
			} else {
				mBridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
			WebSettings webSetting=mBridgeWebView.getSettings();
			webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// Caching is off so each confirm URL is fetched fresh; JavaScript and DOM storage are
			// switched on for the bridge page.
			webSetting.setAppCacheEnabled(false);
			webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSetting.setAllowFileAccess(false);
			webSetting.setDomStorageEnabled(true);
			webSetting.setJavaScriptEnabled(true);
			mBridgeWebView.setWebViewClient(new UnicomWebViewClient(mBridgeWebView, UnicomSecondConfirmDialog.class.getSimpleName()));
			mBridgeWebView.setWebChromeClient(new WebChromeClient());
			// Calls from the page to "callAndroid" are routed to handler below.
			mBridgeWebView.registerHandler("callAndroid",this);//注册供H5调用的callAndroid处理方法
			mBizInterface=BizInterfaceFactory.getBizInterface(mActivity);
		} catch (Exception ex) {
			// Nulling the web view tells requestUrl that setup failed, so it returns before
			// showing the loading dialog or making the request.
			mBridgeWebView=null;
			hide();
			LogUtil.error(TAG,"初始化移动订购webview时出错", ex);
		}
	}
	private void createDialog() {
		AlertDialog.Builder builder=new AlertDialog.Builder(mActivity,R.style.AlertDialog);
		mDialog=builder.create();
		mDialog.setCancelable(false);
		// The dialog is shown before its window content is set, so the layout set below replaces
		// the builder's default content.
		mDialog.show();
		mDialog.setOnKeyListener(this);
		mWindow=mDialog.getWindow();
		// Transparent window background, full width and content height, so only the layout itself
		// is visible.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setContentView(R.layout.pop_unicom_second_confirm);
		mWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams layoutParams=mWindow.getAttributes();
		layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
		mWindow.setAttributes(layoutParams);
		// Clearing these flags lets the window take focus and the soft keyboard, which inputs in
		// the web page need.
		mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		mBtnClose=(ImageView) mWindow.findViewById(R.id.iv_close);
		mBtnClose.setOnClickListener(this);
	}

	/**
	 * Fields are set before init because init and the request read mActivity, mMobile and
	 * mRingItem.
	 */
	public void requestUrl(Activity activity,String mobile,RingItem ringItem) {
		mActivity=activity;
		mMobile=mobile;
		mRingItem=ringItem;
		init();
		if (mBridgeWebView==null) {
			return;
		}
		// The loading dialog stays up through both the request and the page load; it is closed by
		// the hide_progress event, a failed request, or the back key.
		showLoadingProgress();
		getUnicomSecondConfirmUrl();
	}
	public void getUnicomSecondConfirmUrl() {
		// resp is a field of the task so the result from work can be read in onTaskComplete.
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			SubUnicomProductConfirmResp resp=null;
			@Override
			public void work() throws Exception {
				resp=mBizInterface.subProductConfrimUnicom(mMobile, mRingItem.getId(), EnumOrderFrom.一次订购.getValue());
			}
			@Override
			public void onTaskComplete() {
				// Success needs a non-null response with isFlag true; the loading dialog is left
				// showing until the confirm page finishes loading.
				if (resp!=null&&resp.isFlag()) {
					mUrl=resp.getConfirm_url();
					mBridgeWebView.loadUrl(mUrl);
				}else{
					hideLoadingProgress();
					MsgUtil.toastShort(mActivity,"请求失败，请稍后重试");
				}
			}
			@Override
			public void onError(Exception ex) {
				hideLoadingProgress();
				MsgUtil.toastShort(mActivity, R.string.net_error);
			}
		});
	}

	@Override
	public void handler(String data, CallBackFunction function) {//js调用android时的回调
		LogUtil.info("UnicomSecondConfirm", "callAndroid data: "+data);
		if (StringUtil.isBlank(data)) {
			return;
		}
		JSONObject jsonObject=JSONObject.parseObject(data);
		if (jsonObject == null) return;
		hide();
		final String flag=jsonObject.getString("flag");
		final String msg=jsonObject.getString("msg");
		if ("1".equals(flag)) {
			UnicomSetRingSucceedDialog setRingSucceedDialog=new UnicomSetRingSucceedDialog(mActivity,mRingItem,false);
			setRingSucceedDialog.show();
			ViewUtil.runDelayed(new Runnable() {
				@Override
				public void run() {
					EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(),new RefreshEventData()));
				}
			},30);
		}else{
			MsgUtil.toastShort(mActivity, msg);
		}
	}
	/**
	 * Only events tagged with this class's simple name and carrying a String are handled;
	 * "hide_progress" and "hide" match case-insensitively and any other string is ignored.
	 */
	public void onEventMainThread(EventObject<?> eventObj){
		if (eventObj!=null&&eventObj.isTagWith(UnicomSecondConfirmDialog.class.getSimpleName())) {//自己的页面
			if (eventObj.getData() instanceof String) {
				String obj=(String) eventObj.getData();
				if (obj.equalsIgnoreCase("hide_progress")) {
					hideLoadingProgress();
				}else if (obj.equalsIgnoreCase("hide")) {
					hide();
				}
			}
		}
	}

	@Override
	public void show() {
		try {
			if (mDialog!=null) {
				mDialog.show();
			}
		} catch (Exception ex) {
			LogUtil.error(TAG,"显示对话框时出错", ex);
		}
	}
	@Override
	public void hide() {
		try {
			if (mDialog!=null&&mDialog.isShowing()) {
				mDialog.dismiss();
			}
		} catch (Exception ex) {
			LogUtil.error(TAG,"隐藏对话框时出错", ex);
		}
	}
	@SuppressWarnings("unused")
	private void callH5(){//原生调用H5的callH5方法
		try {
			mBridgeWebView.callHandler("callH5", null, null);
		} catch (Exception ex) {
			LogUtil.error(TAG,"调用H5时出错", ex);
		}
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
			hide();
		}
		return keyCode==KeyEvent.KEYCODE_BACK;
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.iv_close:
			hide();
			break;
		default:
			break;
		}
	}
	public void unregister(){
		EventBus.getDefault().unregister(this);
	}
	/**
	 * A new loading dialog is created only when none is showing and the activity is alive; its
	 * back key closes it but returns false so the event still passes on.
	 */
	public void showLoadingProgress(){
		if (mLoadingProgressDialog==null||!mLoadingProgressDialog.isShowing()) {
			boolean destroyed=ViewUtil.isActivityDestroyed(mActivity);
			if (!destroyed) {
				try {
					mLoadingProgressDialog = new LoadingProgressDialog(mActivity,mLoadingText,true);//创建对话框
					mLoadingProgressDialog.show();
					mLoadingProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)){
								hideLoadingProgress();
							}
							return false;
						}
					});
				} catch (Exception ex) {
					LogUtil.error(TAG,"显示加载提示框出错", ex);
				}
			}
		}
	}
	/**
	 * Skipped when the activity is destroyed; errors while dismissing are only logged.
	 */
	public void hideLoadingProgress(){
		boolean destroyed=ViewUtil.isActivityDestroyed(mActivity);
		if (!destroyed) {
			try {
				if (mLoadingProgressDialog!=null&&mLoadingProgressDialog.isShowing()) {
					mLoadingProgressDialog.dismiss();
				}
			} catch (Exception ex) {
				LogUtil.error(TAG,"隐藏加载提示框出错", ex);
			}
		}
	}
}
