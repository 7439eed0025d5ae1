package com.ralmetia.client.domain.enums;

/**
 * 业务回调类型（下载、收藏、登录、播放）
 */
public enum EnumBizType {

	下载(1),
	收藏(2),
	取消收藏(3),
	登录(4),
	列表播放(5),
	单曲播放(6);

	private final int value;

	EnumBizType(int value) {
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
