package com.ralmetia.base.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密（DES/ECB/PKCS5Padding，密钥取 key 的 UTF-8 字节的前 8 个）
 */
public class DESUtil {

	private static final String TAG = DESUtil.class.getSimpleName();

	/** 加密，失败返回 null */
	public static byte[] encrypt(byte[] data, String key) {
		return doFinal(Cipher.ENCRYPT_MODE, data, key);
	}

	/** 解密，失败（如密钥不对）返回 null */
	public static byte[] decrypt(byte[] data, String key) {
		return doFinal(Cipher.DECRYPT_MODE, data, key);
	}

	private static byte[] doFinal(int mode, byte[] data, String key) {
		try {
			DESKeySpec spec = new DESKeySpec(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
			return cipher.doFinal(data);
		} catch (Exception ex) {
			LogUtil.error(TAG, "DES " + (mode == Cipher.ENCRYPT_MODE ? "加密" : "解密") + "出错", ex);
			return null;
		}
	}
}
