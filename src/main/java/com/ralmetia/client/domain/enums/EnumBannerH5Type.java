package com.ralmetia.client.domain.enums;

/**
 * 轮播图H5的打开方式
 */
public enum EnumBannerH5Type {

	H5页面(1),
	直接下载(2);

	private final int value;

	EnumBannerH5Type(int value) {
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
