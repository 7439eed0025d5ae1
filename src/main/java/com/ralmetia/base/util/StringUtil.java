/*
 * String helpers used across the utilities: blank checks (IOUtil relies on isBlank), joining,
 * masking, phone formatting with a live TextWatcher, path-name extraction and JSON through
 * fastjson. Most methods return EMPTY for blank input. convertToString and both fromJson methods
 * return null instead.
 */
package com.ralmetia.base.util;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 字符串操作相关工具类
 * 
 */
public class StringUtil {

	public static final String TAG = StringUtil.class.getSimpleName();
	
	public static final String EMPTY = "";

	/**
	 * 判断字符串是空字符串
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isBlank(String value) {
		return !isNotBlank(value);
	}

	/**
	 * 判断字符串不为空字符串
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isNotBlank(String value) {
		// Blank means null or only whitespace, because trim strips leading and trailing characters
		// up to space.
		return value != null && !EMPTY.equals(value.trim());
	}

	/**
	 * String[]连接起来成一个没有分隔符的字符串
	 * 
	 * @param strs
	 * @return
	 */
	public static final String convertToString(String[] strs) {
		// Returns null, not EMPTY, for a null or empty array.
		if (strs == null || strs.length == 0) {
			return null;
		}
		StringBuffer buff = new StringBuffer();
		for (String s : strs) {
			buff.append(s);
		}
		return buff.toString();
	}

	/**
	 * 连接List中的字符串，中间插入自定义分隔符
	 * 
	 * @param list
	 * @param spliter
	 * @return
	 */
	public static String join(List<String> list, String spliter) {
		// Blank elements are skipped. With ["a", "", "b"] and ",", the buffer holds "a,b," and
		// removing the last separator gives "a,b". If every element is blank, the result is EMPTY.
		if (list == null || list.isEmpty() || isBlank(spliter)) {
			return EMPTY;
		}
		StringBuffer sb = new StringBuffer();
		for (String e : list) {
			if (isNotBlank(e)) {
				sb.append(e + spliter);
			}
		}
		return sb.length() == 0 ? EMPTY : sb.substring(0, sb.length() - spliter.length());
	}

	/**
	 * 标记替换字符串 （左截断，留右位数标记）
	 * 
	 * @param text
	 *            标记文本
	 * @param leftIndex
	 *            左截断位数
	 * @param rightIndex
	 *            留右位数
	 * @return 替换后的字符串
	 * 
	 * */
	public static final String markText(String text, int leftIndex, int rightIndex) {
		if (isBlank(text)) {
			return EMPTY;
		}
		char[] dataChar = text.toCharArray();
		int rowLength = dataChar.length;
		// Returns the text unmasked when either index reaches the length. For "13812345678" with
		// left 2 and right 4, indices 3 to 6 become stars: "138****5678".
		if (leftIndex > rowLength - 1 || rightIndex > rowLength - 1) {
			return text;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rowLength; i++) {
			if (i > leftIndex && i <= rowLength - 1 - rightIndex) {
				sb.append("*");
				continue;
			}
			sb.append(dataChar[i]);
		}

		return sb.toString();
	}

	/**
	 * 获取Intent中传递的Bundle里的值，转化为字符串
	 * 
	 * @param bundle
	 * @return
	 */
	public static String getBundleValueForText(Bundle bundle) {
		if (bundle == null) {
			return EMPTY;
		}
		StringBuffer sb = new StringBuffer();
		for (String key : bundle.keySet()) {
			// Each entry becomes "key: value" plus a newline, and null values print as "null".
			sb.append(key + ": " + bundle.get(key) + "\n");
		}
		return sb.toString();
	}

	/**
	 * 规范手机号显示格式，例如： 123 4567 8901
	 * 
	 * @param mobile
	 * @return
	 */
	public static String formatMobile(String mobile) {
		// mobile must be non-null. Only 11-character input is split, so "12345678901" becomes "123
		// 4567 8901".
		if (mobile.length() == 11) {
			return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
		}
		return mobile;
	}

	/**
	 * 将字符串拼接转字符串数组 ，以，为分隔符
	 * 
	 * @param value
	 * @return
	 */
	public static String[] stringToStringArray(String value) {
		if (value == null || value.length() == 0) {
			return new String[0];
		}
		// split drops trailing empty strings, so "a,b," gives ["a", "b"].
		return value.split(",");
	}

	/**
	 * 输入手机号时自动分段，并根据内容切换清除按钮的显示
	 */
	public static void mobileNumAutoSplit(final EditText et_phone, final LinearLayout ll_clear_mobile) {
		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ViewUtil.toggleView(s.toString(), ll_clear_mobile);
				// 输入（而非删除）到分段位置时，自动追加空格
				if (count == 1) {
					int phoneLength = s.toString().length();
					if (phoneLength == 3 || phoneLength == 8) {
						// setText fires this listener again, but count is then the whole new
						// length (4 or 9), so the count test stops recursion.
						et_phone.setText(s + " ");
						int pos = et_phone.getText().toString().length();
						et_phone.setSelection(pos);
					}
				}
			}
		});
	}

	/**
	 * 过滤字符串中的所有空格
	 * 
	 * @return
	 */
	public static String clearAllBlank(String str) {
		// \s+ removes every whitespace run, including tabs and newlines, not only spaces.
		return isBlank(str) ? EMPTY : str.replaceAll("\\s+", EMPTY);
	}

	/**
	 * 校验WebUrl的正确性
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isValidWebUrl(String url) {
		if (isBlank(url)) {
			return false;
		}
		// Only the scheme prefix is checked, ignoring case; the rest of the URL is not validated.
		url = url.toLowerCase();
		return url.startsWith("http://") || url.startsWith("https://");
	}

	/**
	 * 从文件路径中获取名称
	 * 
	 * @param path
	 * @return
	 */
	public static String fetchNameFromPath(String path) {
		if (isBlank(path)) {
			return EMPTY;
		}
		// 去掉扩展名
		if (path.lastIndexOf(".") > path.lastIndexOf("/")) {
			int dot_point = path.lastIndexOf(".");
			path = path.substring(0, dot_point);
		}
		// 路径的最后一个/出现的索引
		int slash_point = path.lastIndexOf("/");
		return path.substring(slash_point + 1);
	}

	/**
	 * json转字符串
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		return object == null ? EMPTY : JSON.toJSONString(object);
	}

	/**
	 * 字符串转对象
	 * 
	 * @param json
	 */
	public static <T> T fromJson(String json) {
		T js = null;
		if (!isBlank(json)) {
			try {
				js = JSON.parseObject(json, new TypeReference<T>() {
				});
			} catch (Exception ex) {
				LogUtil.error(TAG, "反转为对象时报错", ex);
			}
		}
		return js;
	}

	/**
	 * 字符串转对象
	 * 
	 * @param json
	 */
	public static <T> T fromJson(String json, Type type) {
		T js = null;
		if (!isBlank(json)) {
			try {
				// The target class comes from type. Blank input or a parse error returns null.
				js = JSON.parseObject(json, type);
			} catch (Exception ex) {
				LogUtil.error(TAG, "反转为对象时报错", ex);
			}
		}
		return js;
	}
}
