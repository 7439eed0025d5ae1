package com.ralmetia.client.domain.enums;

/**
 * 操作日志类型
 */
public enum EnumLogType {

	栏目访问(1),
	栏目操作(2),
	搜索(3),
	搜索操作(4),
	其它(5);

	private final int value;

	EnumLogType(int value) {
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
