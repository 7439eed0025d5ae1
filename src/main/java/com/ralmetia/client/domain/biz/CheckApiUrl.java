/*
 * Picks a working API base address from a "|"-separated list kept in shared preferences.
 * checkVersion() asks the server for the list version and, on success, saves it, turns the
 * comma-separated byte values into bytes, DES-decrypts them, stores the resulting list and probes
 * it again from the first entry. checkValid() probes each base address plus
 * "/common/check_api_url" in turn; the first success becomes the server URL, is saved, and the
 * listener is notified. checkValid(String) does the same walk but steps over an entry equal to the
 * current URL and also moves on after exceptions. Both positions are static, so all instances
 * share them, and the constructor resets them.
 */
package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.DESUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryApiUrlResp;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

public class CheckApiUrl {
	private final static String TAG = CheckApiUrl.class.getSimpleName();
	
	/**
	 * Static, so every instance shares it; checkValid() advances it only after a 404 answer.
	 */
	private static int REQUEST_INDEX = 0;
	/**
	 * Position used only by checkValid(String); it advances on a 404 answer and on an exception.
	 */
	private static int REQUEST_ERROR_INDEX = 0;
	private Context mContext;
	private IBizInterface mBizInterface;
	private String mReqUrl;
	private String mBaseUrl;
	private String[] mApiUrlArray;
	private OnCallBackListener<String, String> mListener;
	
	public CheckApiUrl(Context context){
		this.mContext = context;
		this.mBizInterface = BizInterfaceFactory.getBizInterface(mContext);
		// The regex "[|]" matches a literal bar, so "a|b" gives {"a","b"}; a bare "|" would split
		// between every character.
		this.mApiUrlArray = SharePreferenceUtil.getInstance(mContext).getApiUrl().split("[|]");
		// 每次新的检测都从第一个地址开始
		REQUEST_INDEX = 0;
		REQUEST_ERROR_INDEX = 0;
	}
	
	public void setListener(OnCallBackListener<String, String> listener){
		this.mListener = listener;
	}
	
	public void checkVersion(){
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryApiUrlResp resp = null;
			@Override  
			public void work() throws Exception{
				resp = mBizInterface.check_url_version();	
			}  

			@Override  
			public void onTaskComplete(){
				if(resp.isFlag()){
					SharePreferenceUtil.getInstance(mContext).saveApiUrlVersion(resp.getVersion());			
					if(StringUtil.isNotBlank(resp.getApi_url())){
						// The list arrives as comma-separated signed byte values, e.g. "12,-5"
						// becomes {12, -5}; a value outside -128..127 makes parseByte throw.
						String[] apiUrlStrArray = resp.getApi_url().split(",");
						byte[] apiUrlByteArray = new byte[apiUrlStrArray.length];
						for(int i = 0; i < apiUrlByteArray.length; i++){
							apiUrlByteArray[i] = Byte.parseByte(apiUrlStrArray[i]);
						}
						
						apiUrlByteArray = DESUtil.decrypt(apiUrlByteArray, AppConstant.DES_KEY);
						// A null result leaves both the stored list and mApiUrlArray unchanged.
						if(apiUrlByteArray != null){
							String apiUrlStr = new String(apiUrlByteArray);
							SharePreferenceUtil.getInstance(mContext).saveApiUrl(apiUrlStr);
							mApiUrlArray = apiUrlStr.split("[|]");
							if(mApiUrlArray.length > 0){
								REQUEST_INDEX = 0;
								checkValid();
							}
						}
					}
				}
			}

			// A failed version query is ignored, so the stored list stays in use.
			@Override  
			public void onError(Exception ex){
			} 
		});
	}
	
	/**
	 * 检测新的请求配置地址
	 */
	public void checkValid(){
		// The walk stops silently when the list is used up or there is no network, leaving the
		// server URL as it was.
		if(mApiUrlArray != null && REQUEST_INDEX < mApiUrlArray.length 
				&& NetUtil.isNetworkConnected(mContext)){
			mBaseUrl = mApiUrlArray[REQUEST_INDEX];
			mReqUrl = mApiUrlArray[REQUEST_INDEX] + "/common/check_api_url";
			AsyncUtil.invoke(new AsyncUtil.SyncTask() {
				BaseResp resp = null;
				@Override  
				public void work() throws Exception{
					resp = mBizInterface.check_api_url(mReqUrl);	
				}  

				@Override  
				public void onTaskComplete(){
					if(resp.isFlag()){
						// Only a successful probe switches the app's server URL; the listener gets
						// nulls as a plain completion signal.
						BizUtil.useServerUrl(mBaseUrl);
						SharePreferenceUtil.getInstance(mContext).saveSingleApiUrl(mBaseUrl);
						LogUtil.info(TAG, "新的请求配置地址：" + AppConstant.SERVER_URL);
						if(mListener != null){
							mListener.onCallBack(null, null);
						}
					}else{
						/**
						 * 如果错误代码为404时才进行递归查询
						 */
						if(AppConstant.HTTP_STATUS_404.equals(resp.getCode())){
							// Only a 404 moves to the next address; any other failure code ends
							// the search. The next probe is scheduled from this callback, so
							// probes run one after another.
							REQUEST_INDEX++;
							checkValid();
							LogUtil.info(TAG, "新的请求配置地址:错误递归次数：" + REQUEST_INDEX);
						}
					}
				}

				// Exceptions end the search here, unlike in checkValid(String).
				@Override  
				public void onError(Exception ex){
				} 
			});
		}
	}
	
	public void checkValid(final String currentUrl){
		if(StringUtil.isBlank(currentUrl)){ return; }
		if(mApiUrlArray != null && REQUEST_ERROR_INDEX < mApiUrlArray.length 
				&& NetUtil.isNetworkConnected(mContext)){
			mBaseUrl = mApiUrlArray[REQUEST_ERROR_INDEX];
			if(StringUtil.isBlank(mBaseUrl)){ return; }
			// E.g. list {A,B,C}, current A, index 0: A matches, the index becomes 1 and B is
			// probed; if the match is the last entry the method returns without a probe.
			if(mBaseUrl.equals(currentUrl)){
				REQUEST_ERROR_INDEX++;
				if(REQUEST_ERROR_INDEX >= mApiUrlArray.length){ return; }
				mBaseUrl = mApiUrlArray[REQUEST_ERROR_INDEX];
			}
			mReqUrl = mBaseUrl + "/common/check_api_url";
			AsyncUtil.invoke(new AsyncUtil.SyncTask() {
				BaseResp resp = null;
				@Override  
				public void work() throws Exception{
					resp = mBizInterface.check_api_url(mReqUrl);	
				}  

				@Override  
				public void onTaskComplete(){
					if(resp.isFlag()){
						BizUtil.useServerUrl(mBaseUrl);
						SharePreferenceUtil.getInstance(mContext).saveSingleApiUrl(mBaseUrl);
						LogUtil.info(TAG, "新的请求配置地址：" + AppConstant.SERVER_URL);
						if(mListener != null){
							mListener.onCallBack(null, null);
						}
					}else{
						/**
						 * 如果错误代码为404时才进行递归查询
						 */
						if(AppConstant.HTTP_STATUS_404.equals(resp.getCode())){
							REQUEST_ERROR_INDEX++;
							// The next round compares against the app's current server URL, which
							// a failed probe leaves unchanged.
							checkValid(AppConstant.SERVER_URL);
							LogUtil.info(TAG, "新的请求配置地址:错误递归次数：" + REQUEST_ERROR_INDEX);
						}
					}
				}
				
				@Override  
				public void onError(Exception ex){
					REQUEST_ERROR_INDEX++;
					checkValid(AppConstant.SERVER_URL);
				} 
			});
		}
	}
}
