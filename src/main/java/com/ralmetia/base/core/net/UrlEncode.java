package com.ralmetia.base.core.net;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL 编解码（UTF-8）
 */
public class UrlEncode {

	/**
	 * 只编码 URL 中的非 ASCII 字符和空格，保留 :/?&= 等结构字符，如 "http://h/铃声 1.mp3" 变为 "http://h/%E9%93%83%E5%A3%B0%201.mp3"
	 */
	public static String encodeUTF8(String url) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c == ' ') {
				sb.append("%20");
			} else if (c > 0x7F) {
				int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
				sb.append(encode(url.substring(i, end)));
				i = end - 1;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
