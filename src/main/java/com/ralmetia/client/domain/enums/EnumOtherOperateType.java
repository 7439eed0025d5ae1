package com.ralmetia.client.domain.enums;

/**
 * 其它操作类型
 */
public enum EnumOtherOperateType {

	启动客户端(1),
	点击推送消息(2),
	点击首页Banner(3);

	private final int value;

	EnumOtherOperateType(int value) {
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
