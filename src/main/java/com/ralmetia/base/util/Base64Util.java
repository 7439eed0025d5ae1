package com.ralmetia.base.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 字符串的 Base64 编解码（UTF-8，不换行）
 */
public class Base64Util {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encode(String text) {
		return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
	}

	public static String decode(String base64) {
		return new String(Base64.decode(base64, Base64.DEFAULT), UTF8);
	}
}
