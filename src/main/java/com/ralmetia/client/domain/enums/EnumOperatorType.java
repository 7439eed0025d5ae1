package com.ralmetia.client.domain.enums;

/**
 * 运营商类型
 */
public enum EnumOperatorType {

	移动(1),
	联通(2),
	电信(3);

	private final int value;

	EnumOperatorType(int value) {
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
