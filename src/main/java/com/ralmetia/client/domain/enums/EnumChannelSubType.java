package com.ralmetia.client.domain.enums;

/**
 * 渠道产品类型（与EnumRingSubType的单曲、包月同值）
 */
public enum EnumChannelSubType {

	单曲(1),
	彩铃包月(2),
	混合(3),
	DIY(4);

	private final int value;

	EnumChannelSubType(int value) {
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
