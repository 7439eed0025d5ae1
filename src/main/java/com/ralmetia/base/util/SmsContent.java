/*
 * Content observer that reads the newest inbox SMS on each change notification. If the sender
 * exactly matches one of the configured numbers, it extracts a code of countMin to countMax
 * alphanumeric characters and writes it into the EditText. The Handler passed to the constructor
 * decides which thread onChange runs on, and because onChange calls setText it should be a
 * main-thread Handler.
 */
package com.ralmetia.base.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsContent extends ContentObserver {

	private static final String TAG = SmsContent.class.getSimpleName();

	private Activity mActivity = null;
	private EditText mVerifyText = null;
	private String[] mPhonelist = null;
	private int mCountMin = 0;
	private int mCountMax = 0;
	public static final String SMS_URI_INBOX = "content://sms/inbox";

	public SmsContent(Activity activity, Handler handler, EditText verifyText, String[] phonelist, int countMin, int countMax) {
		super(handler);
		mActivity = activity;
		mVerifyText = verifyText;
		mPhonelist = phonelist;
		mCountMin = countMin;
		mCountMax = countMax;
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		super.onChange(selfChange, uri);

		LogUtil.info(TAG, "onChange");
		LogUtil.info(TAG, uri.toString());
		// Notifications for the raw URI are skipped, and only other SMS URIs trigger an inbox
		// query.
		if (uri.toString().equals("content://sms/raw")) {
			return;
		}
		Uri inboxUri = Uri.parse(SMS_URI_INBOX);
		// Sorting by date descending makes moveToFirst land on the newest message.
		Cursor c = mActivity.getContentResolver().query(inboxUri, null, null, null, "date desc");
		if (c != null) {
			try {
			if (c.moveToFirst()) {
				String address = c.getString(c.getColumnIndex("address"));
				String body = c.getString(c.getColumnIndex("body"));

				LogUtil.info(TAG, "address is " + address);

				for (String number : mPhonelist) {
					LogUtil.info(TAG, "in box number is" + number);
					// Uses exact string equality, so a stored address written in another format
					// does not match. Several matching entries each set the same code.
					if (address.equals(number)) {
						LogUtil.info(TAG, "发件人为：" + address);
						String verifyCode = getVerifyCode(body, mCountMin, mCountMax);
						// A null code from getVerifyCode shows as empty text, because TextView
						// treats null as "".
						mVerifyText.setText(verifyCode);
					}
				}

			}
			} finally {
				c.close();
			}
		}
	}

	/**
	 * 从短信中获取验证码
	 * 
	 * @param content
	 * @return
	 */
	public static String getVerifyCode(String content, int countMin, int countMax) {
		// The lookarounds stop the token being part of a longer alphanumeric run, and the first
		// match wins. With 4 and 6, "Your code 8421" yields "Your", not "8421".
		String patternCoder = "(?<![a-zA-Z0-9])([a-zA-Z0-9]{" + countMin + "," + countMax + "})(?![a-zA-Z0-9])";
		Pattern pattern = Pattern.compile(patternCoder);
		Matcher matcher = pattern.matcher(content);
		if (matcher.find()) {
			return matcher.group(0);
		}
		return null;
	}
}
