package com.ralmetia.client.domain.enums;

/**
 * 铃音操作类型
 */
public enum EnumRingOperateType {

	试听(1),
	下载(2),
	收藏(3),
	取消收藏(4),
	设置彩铃(5),
	设置来电(6),
	设置闹钟(7),
	设置短信(8),
	分享微信好友(9),
	分享微信朋友圈(10),
	分享QQ好友(11),
	分享QQ空间(12),
	分享新浪微博(13);

	private final int value;

	EnumRingOperateType(int value) {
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
