package com.ralmetia.client.domain.enums;

/**
 * 登录类型
 */
public enum EnumLoginType {

	登录(1),
	设置视频彩铃(2);

	private final int value;

	EnumLoginType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
