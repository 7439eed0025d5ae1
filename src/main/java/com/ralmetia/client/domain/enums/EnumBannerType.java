package com.ralmetia.client.domain.enums;

/**
 * 轮播图类型
 */
public enum EnumBannerType {

	单曲(1),
	合辑(2),
	H5(3);

	private final int value;

	EnumBannerType(int value) {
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
