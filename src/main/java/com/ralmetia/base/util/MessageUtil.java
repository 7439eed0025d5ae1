/*
 * Opens the system SMS composer for a number with prefilled text. The URI template and the extra
 * key come from string resources, and any failure is logged instead of thrown.
 */
package com.ralmetia.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cissy.zels.R;

/**
 * 短信工具类
 * 
 */
public class MessageUtil {

	private static final String TAG = MessageUtil.class.getSimpleName();

	/**
	 * 调起系统短信发送界面
	 * 
	 * @param activity
	 * @param mobile
	 * @param message
	 */
	public static void sendMessage(Activity activity, String mobile, String message) {
		try {
			String strUri = activity.getResources().getString(R.string.msg_to);
			String strBody = activity.getResources().getString(R.string.msg_body);
			// String.format puts mobile into the format specifier of the msg_to template, and the
			// result is parsed as the ACTION_SENDTO target.
			Uri myUri = Uri.parse(String.format(strUri, mobile));
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, myUri);
			// The message body goes under the key held in the msg_body resource.
			smsIntent.putExtra(strBody, message);
			activity.startActivity(smsIntent);
		} catch (Exception ex) {
			LogUtil.error(TAG, "调起系统短信发送界面出错", ex);
		}
	}
}
