package com.ralmetia.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class DESUtilTest {

	private static final String KEY = "ringtone";

	@Test
	public void roundTrip() throws Exception {
		byte[] plain = "http://127.0.0.1:8080|http://localhost:8080".getBytes("UTF-8");
		byte[] cipher = DESUtil.encrypt(plain, KEY);
		assertEquals(0, cipher.length % 8);
		assertFalse(Arrays.equals(plain, cipher));
		assertArrayEquals(plain, DESUtil.decrypt(cipher, KEY));
	}

	@Test
	public void urlListSentAsCommaSeparatedBytesDecrypts() throws Exception {
		// check_url_version 的 api_url 字段：密文各字节（有符号）用逗号连接，CheckApiUrl 按此还原
		String urls = "http://127.0.0.1:8080|http://localhost:9090";
		byte[] cipher = DESUtil.encrypt(urls.getBytes("UTF-8"), KEY);
		StringBuilder sb = new StringBuilder();
		for (byte b : cipher) {
			sb.append(sb.length() == 0 ? "" : ",").append(b);
		}
		String[] parts = sb.toString().split(",");
		byte[] received = new byte[parts.length];
		for (int i = 0; i < parts.length; i++) {
			received[i] = Byte.parseByte(parts[i]);
		}
		assertEquals(urls, new String(DESUtil.decrypt(received, KEY), "UTF-8"));
	}
}
