/*
 * Listens for connectivity broadcasts and asks the two mobile dialogs to reload their pages when a
 * page load has failed and initialisation has not yet succeeded. register stores the context and
 * registers a new receiver, and unregister removes that receiver, so register must come first. The
 * decision reads has_loaded_fail and has_inited_success from shared preferences;
 * MobileGeneralVrbtDialog sets has_inited_success when its page reports init_success.
 */
package com.ralmetia.client.module.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.ui.view.MobileGeneralDialog;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 移动版-网络监视器
 */
public class MobileNetworkMonitor {
	
	private final String TAG = MobileNetworkMonitor.class.getSimpleName();

	private Context mContext;

	private NetworkChangeReceiver mNetworkChangeReceiver;

	// ///////////////////////////单例类 开始/////////////////////////////////////
	private static class MobileNetworkMonitorHolder {
		private static MobileNetworkMonitor INSTANCE = new MobileNetworkMonitor();
	}

	public static MobileNetworkMonitor getInstance() {
		return MobileNetworkMonitorHolder.INSTANCE;
	}

	// ///////////////////////////单例类 结束/////////////////////////////////////

	public void register(Context context) {
		// Each call creates a new receiver and overwrites the field, so only the receiver from the
		// latest call can be unregistered.
		try{
			mContext = context;
	        IntentFilter intentFilter = new IntentFilter();  
	        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); 
	        mNetworkChangeReceiver = new NetworkChangeReceiver(); 
	        mContext.registerReceiver(mNetworkChangeReceiver, intentFilter);  
		} catch (Exception ex) {
			LogUtil.error(TAG, "注册时出错", ex);
		}
    }
	
	/**
	 * Calling this before register throws on the null context; the error is caught and logged.
	 */
	public void unregister(){
		try {
			mContext.unregisterReceiver(mNetworkChangeReceiver);
		} catch (Exception ex) {
			LogUtil.error(TAG, "取消注册时出错", ex);
		}
	}

    public class NetworkChangeReceiver extends BroadcastReceiver {  
        @SuppressWarnings("unchecked")
		@Override  
        public void onReceive(Context context, Intent intent) {  
        	// Example: has_loaded_fail true, has_inited_success false and a connected network post
        	// "load" to both dialogs; if init has succeeded, or there is no connection, nothing is
        	// posted.
        	boolean needReload = false;
        	boolean hasLoadedFail = SharePreferenceUtil.getInstance(context).getBoolean("has_loaded_fail", false);
        	boolean hasInitedSuccess = SharePreferenceUtil.getInstance(context).getBoolean("has_inited_success", false);
        	
        	if((true==hasLoadedFail) && (false==hasInitedSuccess)){
        		needReload = true;
        	}
        	
        	boolean hasConnected = NetUtil.isNetworkConnected(context);
        	
        	if(needReload && hasConnected){
        		EventBus.getDefault().post(new EventObject(MobileGeneralDialog.class.getSimpleName(), "load"));
        		// MobileGeneralVrbtDialog handles "load" by reloading its page URL with a fresh
        		// time parameter.
        		EventBus.getDefault().post(new EventObject(MobileGeneralVrbtDialog.class.getSimpleName(), "load"));
        	}
        	
        }  
    }
}
