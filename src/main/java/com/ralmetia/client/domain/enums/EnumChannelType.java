package com.ralmetia.client.domain.enums;

/**
 * 频道类型，热门频道为1
 */
public enum EnumChannelType {

	热门(1),
	排行榜(2),
	推荐(3),
	草原风(4),
	首发(5);

	private final int value;

	EnumChannelType(int value) {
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
