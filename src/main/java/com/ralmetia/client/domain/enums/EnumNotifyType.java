package com.ralmetia.client.domain.enums;

/**
 * 推送消息类型（extras里的item_type）
 */
public enum EnumNotifyType {

	单曲(1),
	合辑(2),
	活动(3);

	private final int value;

	EnumNotifyType(int value) {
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
