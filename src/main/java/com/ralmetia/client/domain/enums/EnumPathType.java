package com.ralmetia.client.domain.enums;

/**
 * 更换铃声的进入路径
 */
public enum EnumPathType {

	推荐(1);

	private final int value;

	EnumPathType(int value) {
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
