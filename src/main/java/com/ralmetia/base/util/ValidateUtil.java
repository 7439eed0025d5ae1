package com.ralmetia.base.util;

import java.util.regex.Pattern;

/**
 * Pattern.matches needs the whole string to match. Arguments must not be null.
 */
public class ValidateUtil {

	/**
	 * 判断是否有效，不含 " & { } + \ 等字符
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValid(String str) {
		return Pattern.matches("[^\"&{}+\\\\]+", str);
	}

	/**
	 * 判断是否有效的手机号码
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValidMobile(String str) {
		// Exactly 11 digits, so a number with the spaces added by formatMobile fails.
		return Pattern.matches("^\\d{11}$", str);
	}

	/**
	 * 判断是否有效的验证码
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValidVerifyCode(String str, int count) {
		return Pattern.matches("^\\d{" + count + "}$", str);
	}

	/**
	 * 判断是否有效的验证码
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValidVerifyCode(String str, int countMin, int countMax) {
		// The bounds go into the pattern, so countMin must not exceed countMax.
		return Pattern.matches("^\\d{" + countMin + "," + countMax + "}$", str);
	}

	/**
	 * 判断是否有效的电子邮件
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValidEmail(String str) {
		return Pattern.matches("^.+\\@.+\\..+$", str);
	}

	/**
	 * 判断是否是有效的身份证号码
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isValidIdNumber(String str) {
		return Pattern.matches("^(?:\\d{15})|(?:\\d{17}[\\dXx])$", str);
	}

	/**
	 * 密码格式校验：大小写字母、数字、特殊字符，满足其中2项即可，大于等于6个字符
	 * 
	 * @param pwd
	 * @return
	 */
	public static boolean isValidPassword(String pwd) {
		// The lookaheads reject strings made only of lowercase, only uppercase, only digits or
		// only symbols. "abc123" passes, "abcdef" fails. Underscore is in neither class, so it is
		// rejected.
		return Pattern.matches("^(?![a-z]+$)(?![A-Z]+$)(?![\\d]+$)(?![\\W]+$)[\\da-zA-Z\\W]{6,}$", pwd);
	}

}
