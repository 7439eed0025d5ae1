/*
 * Gets the device's mobile number, logs the user in with it, and then sends the result back to
 * whichever screen asked. Each public entry point stores its caller and a pair of success/fail
 * message codes in shared fields, shows a loading dialog and calls fetchMobile. The number arrives
 * through onCallBack, either from MobileRequester or from the cached value. queryUserInfo then
 * looks up the user and posts LOGIN_* plus the chosen success or fail code to mHandler. The
 * handler hides the dialog and, depending on the code, opens a manual login dialog or saves the
 * user and runs follow-up work. Because the context fields are shared, a new entry call made
 * before the last one finishes replaces the caller that the handler will use.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryConfigInfoResp;
import com.ralmetia.client.access.model.resp.QueryUserInfoResp;
import com.ralmetia.client.adapter.IndexRingHomeAdapter;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumLoginType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.domain.sso.MobileRequester;
import com.ralmetia.client.module.video.UserLoginForVrbt;
import com.ralmetia.client.module.video.entity.VideoItem;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.fragment.FragHomeDJ;
import com.ralmetia.client.ui.fragment.FragHomeHottest;
import com.ralmetia.client.ui.fragment.FragHomeNewest;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.ui.fragment.FragUserCollect;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * Acts as its own listener: MobileRequester reports back through onCallBack with a code and an
 * array holding the return code, the message and the mobile, in that order.
 */
public class DisplayLoginForMobile implements OnCallBackListener<Integer, String> {

	/**
	 * Message codes for mHandler, one success/fail pair per kind of caller; each entry point
	 * copies its pair into mSuccess and mFail.
	 */
	private static final int DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_FAIL = 1;
	private static final int DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_SUCCESS = 2;
	private static final int DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_FAIL = 3;
	private static final int DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_SUCCESS = 4;
	private static final int DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_FAIL = 5;
	private static final int DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_SUCCESS = 6;
	private static final int DISPLAY_LOGIN_FOR_FRAG_USER_FAIL = 7;
	private static final int DISPLAY_LOGIN_FOR_FRAG_USER_SUCCESS = 8;
	private static final int DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_FAIL = 9;
	private static final int DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_SUCCESS = 10;
	private static final int DISPLAY_LOGIN_FOR_SET_VRBT_FAIL = 11;
	private static final int DISPLAY_LOGIN_FOR_SET_VRBT_SUCCESS = 12;

	/**
	 * Codes that can arrive in onCallBack: GET_MOBILE_SUCCESS starts the user query, while
	 * SURE_LOGIN and SHOW_SUCCESS reach the handler without taking the fail path.
	 */
	private static final int SURE_LOGIN = 19;
	private static final int GET_MOBILE_SUCCESS = 17;
	/**
	 * Posted together with mSuccess or mFail; the handler has no case for them, so they only hide
	 * the loading dialog.
	 */
	private static final int LOGIN_SUCCESS = 20;
	private static final int LOGIN_FAIL = 21;

	private static final int SHOW_SUCCESS = 15;

	private RingInfoActivity mRingInfoActivity;
	private RingItem mRingItem;
	private FragUser mFragUser;
	private FragUserCollect mFragUserCollect;
	/**
	 * Login context sent with the user query; every entry point sets the same order-from value,
	 * and only the video ringtone entry uses a different login type.
	 */
	private int mOrderFrom;
	private int mSuccess;
	private int mFail;
	private int mLoginType;
	/**
	 * Set only by a successful query and kept between calls, so a repeat login with the same
	 * mobile skips the query.
	 */
	private User mUser;
	private IndexRingHomeAdapter mIndexRingHomeAdapter;
	private RingHomeAdapter mRingHomeAdapter;
	private VideoItem mVideoItem;
	private OnCallBackListener<Integer, VideoItem> mCallBackListenerForVrbt;
	protected String mReturnCode;
	protected String mReturnMsg;
	private String mMobile;
	
	private LoadingProgressDialog mLoadingProgressDialog;
	public static final String TAG = DisplayLoginForMobile.class.getSimpleName();
	private String mLoadingText;
	private Activity mActivity;
	private UserLoginForVrbt mUserLoginForVrbt;

	private IBizInterface mBizInterface;
	private UserLogin mUserLogin;
	private CollectRing mCollectRing;
	/**
	 * Read once in the constructor; when it is non-blank, fetchMobile skips the network lookup for
	 * this instance.
	 */
	private String mImsiMobile;
	

	/****************************************************** 构造方法 *****************************/

	public DisplayLoginForMobile(Activity activity) {
		mActivity = activity;
		mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
		mLoadingText = mActivity.getString(R.string.txt_loading);
		mReturnCode = "";
		mReturnMsg = "";
		mMobile = "";
		mImsiMobile = SharePreferenceUtil.getInstance(mActivity).getImsiMobile();
	}

	/**
	 * On success the ring is collected with this activity as the refresh listener; on failure a
	 * login dialog is shown for it.
	 */
	public void displayLoginForCollect(RingItem ringItem, RingInfoActivity ringInfoActivity) {
		mRingItem = ringItem;
		mRingInfoActivity = ringInfoActivity;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.登录.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	/**
	 * Same flow as the activity variant, with the index adapter refreshed afterwards.
	 */
	public void displayLoginForCollect(RingItem ringItem, IndexRingHomeAdapter indexRingHomeAdapter) {
		mRingItem = ringItem;
		mIndexRingHomeAdapter = indexRingHomeAdapter;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.登录.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	public void displayLoginForCollect(RingItem ringItem, RingHomeAdapter ringHomeAdapter) {
		mRingItem = ringItem;
		mRingHomeAdapter = ringHomeAdapter;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.登录.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	/**
	 * On success this only saves the user, refreshes and loads config; there is no collect step.
	 */
	public void displayLogin(FragUser fragUser) {
		mFragUser = fragUser;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.登录.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_FRAG_USER_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_FRAG_USER_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	public void displayLogin(FragUserCollect fragUserCollect) {
		mFragUserCollect = fragUserCollect;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.登录.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	/**
	 * The result goes to callBackListener instead of a view: code 0 with the video item on
	 * success, or a login dialog that is given that listener on failure.
	 */
	public void displayLoginForVrbt(VideoItem videoItem, OnCallBackListener<Integer, VideoItem> callBackListener) {
		mVideoItem = videoItem;
		mCallBackListenerForVrbt = callBackListener;
		mOrderFrom = EnumOrderFromType.一次订购.getValue();
		mLoginType = EnumLoginType.设置视频彩铃.getValue();
		mSuccess = DISPLAY_LOGIN_FOR_SET_VRBT_SUCCESS;
		mFail = DISPLAY_LOGIN_FOR_SET_VRBT_FAIL;
		showLoadingProgress();
		fetchMobile();
	}

	private void fetchMobile() {
		//有缓存的话就不再请求接口了
		if(StringUtil.isBlank(mImsiMobile)){
			MobileRequester.getInstance().fetchMobile(mActivity, this);
		}else{
			// Sends the cached number down the same path as a real lookup: 17 equals
			// GET_MOBILE_SUCCESS, so mReturnCode and mReturnMsg become empty and queryUserInfo
			// runs.
			onCallBack(17,new String[]{"","",mImsiMobile});
		}
	}

	/**
	 * returnValues needs at least three entries; a shorter array throws at indexing before any
	 * message is posted.
	 */
	@Override
	public void onCallBack(Integer returnCode, String[] returnValues) {
		mReturnCode = returnValues[0];
		mReturnMsg = returnValues[1];
		mMobile = returnValues[2];
		if (returnCode == GET_MOBILE_SUCCESS) {
			queryUserInfo();
		} else if (returnCode != SURE_LOGIN && returnCode != SHOW_SUCCESS) {
			mHandler.sendEmptyMessage(mFail);
		}
		// Every return code except GET_MOBILE_SUCCESS is forwarded here, even after a failure
		// message was sent. Codes that match no case still reach handleMessage, which hides the
		// loading dialog.
		if (returnCode != GET_MOBILE_SUCCESS) {
			mHandler.sendEmptyMessage(returnCode);
		}
	}

	private void queryUserInfo() {
		// If the loaded user already has this mobile, no query runs and mSuccess is sent.
		if (mUser == null || !mUser.getMobile().equals(mMobile)) {
			// On the main thread the query runs through AsyncUtil, which reports back via
			// onTaskComplete or onError; off the main thread it runs inline on the current thread.
			if (ThreadUtil.isMain()) {
				AsyncUtil.invoke(new AsyncUtil.SyncTask() {
					QueryUserInfoResp resp;

					@Override
					public void work() throws Exception {
						resp = mBizInterface.queryUserInfoByMobileForMobile(mMobile, mOrderFrom, mLoginType);
					}

					@Override
					public void onTaskComplete() {
						processResp(resp);
					}

					@Override
					public void onError(Exception ex) {
						mReturnCode = "000001";
						mReturnMsg = "请求服务端用户信息出错";
						mHandler.sendEmptyMessage(LOGIN_FAIL);
						mHandler.sendEmptyMessage(mFail);
					}
				});
			} else {
				// Exceptions from this inline call are not caught here and pass up to whoever
				// invoked onCallBack.
				QueryUserInfoResp resp = mBizInterface.queryUserInfoByMobileForMobile(mMobile, mOrderFrom, mLoginType);
				processResp(resp);
			}
		} else {
			mHandler.sendEmptyMessage(LOGIN_SUCCESS);
			mHandler.sendEmptyMessage(mSuccess);
		}
	}

	/**
	 * A null response or a false flag counts as failure. On success mUser is replaced before the
	 * messages are posted, so saveValues in the handler sees the new user.
	 */
	private void processResp(QueryUserInfoResp resp) {
		if (resp != null && resp.isFlag()) {
			mUser = resp.getUser();
			mHandler.sendEmptyMessage(LOGIN_SUCCESS);
			mHandler.sendEmptyMessage(mSuccess);
		} else {
			mReturnCode = "000001";
			mReturnMsg = "请求服务端用户信息出错";
			mHandler.sendEmptyMessage(LOGIN_FAIL);
			mHandler.sendEmptyMessage(mFail);
		}
	}

	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * built this object; messages sent from any thread are handled there.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message, including codes that have no case, hides the loading dialog first.
			hideLoadingProgress();
			switch (msg.what) {
			// Failure cases open a manual login dialog, with the original caller registered as its
			// refresh listener.
			case DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_FAIL:
				mUserLogin = new UserLogin(mActivity, mRingItem, mRingInfoActivity);
				mUserLogin.setOnRefreshListener(mRingInfoActivity);
				mUserLogin.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_RING_INFO_ACTIVITY_SUCCESS:
				// Success cases persist the user first, so the events that refresh() and
				// getConfigInfo() post go out after the user is stored app-wide. The ring cases
				// also run a collect operation on mRingItem.
				saveValues();
				refresh();
				mCollectRing = new CollectRing(mActivity, mRingItem, 11, "演员");
				mCollectRing.setOnRefreshListener(mRingInfoActivity);
				mCollectRing.operate();
				getConfigInfo();
				break;
			case DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_FAIL:
				mUserLogin = new UserLogin(mActivity, mRingItem, mIndexRingHomeAdapter);
				mUserLogin.setOnRefreshListener(mIndexRingHomeAdapter);
				mUserLogin.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_INDEX_RING_HOME_ADAPTER_SUCCESS:
				saveValues();
				refresh();
				mCollectRing = new CollectRing(mActivity, mRingItem, 11, "演员");
				mCollectRing.setOnRefreshListener(mIndexRingHomeAdapter);
				mCollectRing.operate();
				getConfigInfo();
				break;
			case DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_FAIL:
				mUserLogin = new UserLogin(mActivity, mRingItem, mRingHomeAdapter);
				mUserLogin.setOnRefreshListener(mRingHomeAdapter);
				mUserLogin.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_RING_HOME_ADAPTER_SUCCESS:
				saveValues();
				refresh();
				mCollectRing = new CollectRing(mActivity, mRingItem, 11, "演员");
				mCollectRing.setOnRefreshListener(mRingHomeAdapter);
				mCollectRing.operate();
				getConfigInfo();
				break;
			case DISPLAY_LOGIN_FOR_FRAG_USER_FAIL:
				mUserLogin = new UserLogin(mActivity, null);
				mUserLogin.setOnRefreshListener(mFragUser);
				mUserLogin.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_FRAG_USER_SUCCESS:
				saveValues();
				refresh();
				getConfigInfo();
				break;
			case DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_FAIL:
				mUserLogin = new UserLogin(mActivity, null);
				mUserLogin.setOnRefreshListener(mFragUserCollect);
				mUserLogin.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_FRAG_USER_COLLECT_SUCCESS:
				saveValues();
				refresh();
				getConfigInfo();
				break;
			case DISPLAY_LOGIN_FOR_SET_VRBT_FAIL:
				hideLoadingProgress();
				mUserLoginForVrbt = new UserLoginForVrbt(mActivity, mVideoItem, mCallBackListenerForVrbt);
				mUserLoginForVrbt.showDialog();
				break;
			case DISPLAY_LOGIN_FOR_SET_VRBT_SUCCESS:
				hideLoadingProgress();
				saveValues();
				if (mCallBackListenerForVrbt != null) {
					// Reports success to the caller with code 0 and a one-element array carrying
					// the video item.
					mCallBackListenerForVrbt.onCallBack(0, new VideoItem[]{mVideoItem});
				}
				break;
			default:
				break;
			}
		}

	};
	
	/**
	 * A dialog is created only when none is showing and the activity is not finishing, so repeated
	 * entry calls don't stack dialogs.
	 */
	public void showLoadingProgress() {
		if ((mLoadingProgressDialog == null || !mLoadingProgressDialog.isShowing())
				&& mActivity != null && !mActivity.isFinishing()) {
			mLoadingProgressDialog = new LoadingProgressDialog(mActivity, mLoadingText, true);
			mLoadingProgressDialog.show();
			mLoadingProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Only the first Back press is handled, not key repeats. Returning false
					// leaves the key to default handling, and the login request itself keeps
					// running.
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
						hideLoadingProgress();
					}
					return false;
				}
			});
		}
	}

	/**
	 * Errors from dismiss are logged and swallowed, so callers such as handleMessage carry on.
	 */
	public void hideLoadingProgress() {
		if(mActivity!=null){
		try {
			if (mLoadingProgressDialog != null
					&& mLoadingProgressDialog.isShowing()){
					mLoadingProgressDialog.dismiss();
			}
		} catch (Exception ex) {
			LogUtil.error(TAG, "隐藏正在加载提示框出错", ex);
		}
		}
	}
	
	/**
	 * Does nothing when no user is loaded. Otherwise it copies the user to the app-wide holder and
	 * to preferences, then posts a refresh event keyed by FragUser's simple name.
	 */
	private void saveValues() {
		if (mUser != null) {
			GlobalApp.getInstance().setUser(mUser);
			SharePreferenceUtil.getInstance(mActivity).setUser(mUser);
			SharePreferenceUtil.getInstance(mActivity).saveMobile(mUser.getMobile());
			SharePreferenceUtil.getInstance(mActivity).saveIsVip(mUser.isVip_user());
			SharePreferenceUtil.getInstance(mActivity).setOperator_type(mUser.getOperator_type());
		
			EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
		}
	}

	/**
	 * Refresh events for the three home lists are posted only for VIP users.
	 */
	public void refresh() {
		if (mUser!=null&&mUser.isVip_user()){
			EventBus.getDefault().post(new EventObject(FragHomeDJ.class.getSimpleName()));
			EventBus.getDefault().post(new EventObject(FragHomeHottest.class.getSimpleName()));
			EventBus.getDefault().post(new EventObject(FragHomeNewest.class.getSimpleName()));
		}
	}
	
	/**
	 * Fetches config with the user's id and an empty second argument. On success the flags go to
	 * preferences and GlobalApp and FragUser is told to refresh; errors are only logged.
	 */
	public void getConfigInfo(){
		if (mUser!=null&&mBizInterface!=null){
			AsyncUtil.invoke(new AsyncUtil.SyncTask() {
				QueryConfigInfoResp resp = null;
				@Override
				public void work() throws Exception {
					resp = mBizInterface.queryConfigInfo(mUser.getId(), "");
				}
				
				@Override
				public void onTaskComplete() {
					if (resp!=null&&resp.isFlag()){
						SharePreferenceUtil.getInstance(mActivity).setConfiged_Product(resp.isConfiged_product());
						SharePreferenceUtil.getInstance(mActivity).setSub_Type(resp.getSub_type());
						SharePreferenceUtil.getInstance(mActivity).setOperator_type(resp.getOperator_type());
						SharePreferenceUtil.getInstance(mActivity).setIsCharged(resp.is_charged());
						GlobalApp.getInstance().setIs_charged(resp.is_charged());
						EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
					}
				}
				
				@Override
				public void onError(Exception ex) {
					LogUtil.info("FragUer","登录后，获取配置信息失败");
				}
			});
		}
	}
}
