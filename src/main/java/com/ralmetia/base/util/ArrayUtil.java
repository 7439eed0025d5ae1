package com.ralmetia.base.util;

/**
 * 数组工具
 */
public class ArrayUtil {

	/**
	 * 用分隔符连接数组元素，null 元素记为空串以保持位置，如 {"a", null, "c"} 加 "," 得 "a,,c"
	 */
	public static String join(String[] array, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			if (array[i] != null) {
				sb.append(array[i]);
			}
		}
		return sb.toString();
	}
}
