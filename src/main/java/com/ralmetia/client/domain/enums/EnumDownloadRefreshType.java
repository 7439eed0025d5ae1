package com.ralmetia.client.domain.enums;

/**
 * 铃音下载回调类型
 */
public enum EnumDownloadRefreshType {

	下载前初始化(1),
	下载成功(2),
	下载失败(3),
	取消下载(4),
	铃音文件已存在(5);

	private final int value;

	EnumDownloadRefreshType(int value) {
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
