package com.ralmetia.client.domain.enums;

/**
 * 订购来源
 */
public enum EnumOrderFrom {

	一次订购(1);

	private final int value;

	EnumOrderFrom(int value) {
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
