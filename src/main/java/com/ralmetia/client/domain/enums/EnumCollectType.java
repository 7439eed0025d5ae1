package com.ralmetia.client.domain.enums;

/**
 * 收藏操作类型
 */
public enum EnumCollectType {

	收藏(1),
	取消收藏(2);

	private final int value;

	EnumCollectType(int value) {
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
