package com.ralmetia.client.domain.enums;

/**
 * 栏目访问来源
 */
public enum EnumColumnsVisitFromType {

	首页(1),
	Banner(2),
	快捷入口(3),
	分类(4),
	热词(5),
	我的(6);

	private final int value;

	EnumColumnsVisitFromType(int value) {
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
