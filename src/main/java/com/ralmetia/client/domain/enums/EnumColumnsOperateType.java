package com.ralmetia.client.domain.enums;

/**
 * 栏目操作类型
 */
public enum EnumColumnsOperateType {

	访问(1),
	分享微信好友(2),
	分享微信朋友圈(3),
	分享QQ好友(4),
	分享QQ空间(5),
	分享新浪微博(6);

	private final int value;

	EnumColumnsOperateType(int value) {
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
