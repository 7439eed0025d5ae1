package com.ralmetia.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeUtil {

	/**
	 * 按 pattern（如 "yyyy-MM-dd HH:mm:ss"）把文字转为本地时区的日期；为空或格式不符时返回 null
	 */
	public static Date convertToDate(String text, String pattern) {
		if (StringUtil.isBlank(text)) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
		} catch (ParseException ex) {
			return null;
		}
	}
}
