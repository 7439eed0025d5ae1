package com.ralmetia.client.domain.enums;

/**
 * 订购来源类型（一次订购与EnumOrderFrom同值）
 */
public enum EnumOrderFromType {

	一次订购(1),
	二次订购(2),
	二次营销(3),
	会员去广告(4),
	免费设彩铃(5),
	推荐设彩铃(6);

	private final int value;

	EnumOrderFromType(int value) {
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
