package com.ralmetia.client.domain.enums;

/**
 * 错误日志类型
 */
public enum EnumErrorLogType {

	接口异常(1),
	界面异常(2);

	private final int value;

	EnumErrorLogType(int value) {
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
