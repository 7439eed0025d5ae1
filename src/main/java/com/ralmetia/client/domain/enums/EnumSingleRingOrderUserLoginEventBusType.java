/*
 * Maps codes 1 and 2 to 显示对话框 and 关闭对话框 and back using a lookup table built at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 点击购买彩铃时，判断是否处于登录状态
 */
public enum EnumSingleRingOrderUserLoginEventBusType {

	显示对话框(1),
	关闭对话框(2);

	private final int value;

	EnumSingleRingOrderUserLoginEventBusType(int value) {
		this.value = value;
	}

	/**
	 * Keys are the getValue() codes; since 1 and 2 differ, each constant keeps its own entry.
	 */
	private static final SparseArray<EnumSingleRingOrderUserLoginEventBusType> array = new SparseArray<EnumSingleRingOrderUserLoginEventBusType>();

	static {
		for (EnumSingleRingOrderUserLoginEventBusType obj : EnumSingleRingOrderUserLoginEventBusType.values()) {
			array.put(obj.getValue(), obj);
		}
	}

	public static EnumSingleRingOrderUserLoginEventBusType fromInt(int i) {
		EnumSingleRingOrderUserLoginEventBusType obj = array.get(i);
		if (obj == null)
			return EnumSingleRingOrderUserLoginEventBusType.显示对话框;
		return obj;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Yields the code, so 关闭对话框 prints as "2".
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
