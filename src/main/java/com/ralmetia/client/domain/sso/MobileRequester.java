package com.ralmetia.client.domain.sso;

import android.app.Activity;
import android.content.Context;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.model.resp.FindMobileByImsiResp;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * 移动取号：通过后台的取号接口（find_mobile）得到本机手机号。
 * 回调参数为 {返回码, 返回信息, 手机号}，成功的回调类型为 GET_MOBILE_SUCCESS。
 */
public class MobileRequester {

	private static final String TAG = MobileRequester.class.getSimpleName();

	/** 取号成功 */
	public static final int GET_MOBILE_SUCCESS = 17;
	/** 取号失败（不能与 DisplayLoginForMobile 中各调用方的消息码重复） */
	public static final int GET_MOBILE_FAIL = 18;

	private Context mContext;

	private MobileRequester() {
	}

	private static class Holder {
		private static final MobileRequester INSTANCE = new MobileRequester();
	}

	public static MobileRequester getInstance() {
		return Holder.INSTANCE;
	}

	/** 主界面创建时调用，保存应用 context */
	public void init(Activity activity) {
		mContext = activity.getApplicationContext();
	}

	/**
	 * 取本机手机号，结果在主线程回调；成功时同时缓存为 IMSI 号码
	 */
	public void fetchMobile(final Activity activity, final OnCallBackListener<Integer, String> listener) {
		final Context context = activity != null ? activity : mContext;
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			FindMobileByImsiResp resp = null;

			@Override
			public void work() throws Exception {
				resp = BizInterfaceFactory.getBizInterface(context).find_mobile();
			}

			@Override
			public void onTaskComplete() {
				if (resp != null && resp.isFlag() && StringUtil.isNotBlank(resp.getMobile())) {
					SharePreferenceUtil.getInstance(context).saveImsiMobile(resp.getMobile());
					listener.onCallBack(GET_MOBILE_SUCCESS, resp.getCode(), resp.getMsg(), resp.getMobile());
				} else {
					LogUtil.info(TAG, "取号失败:" + (resp == null ? "" : resp.getMsg()));
					listener.onCallBack(GET_MOBILE_FAIL, resp == null ? "" : resp.getCode(), resp == null ? "" : resp.getMsg(), "");
				}
			}

			@Override
			public void onError(Exception ex) {
				listener.onCallBack(GET_MOBILE_FAIL, "", ex.getMessage(), "");
			}
		});
	}
}
