/*
 * Maps codes 1 to 3 to the three constants and back; fromInt resolves codes through a table filled
 * once at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 无验证码的对话窗(单曲二次确认框)
 */
public enum EnumSingleRingConfirmNullYZMDialogEventBusType {

	显示对话框(1),
	关闭对话框(2),
	关闭EventBus(3);

	private final int value;

	EnumSingleRingConfirmNullYZMDialogEventBusType(int value) {
		this.value = value;
	}

	private static final SparseArray<EnumSingleRingConfirmNullYZMDialogEventBusType> array = new SparseArray<EnumSingleRingConfirmNullYZMDialogEventBusType>();

	static {
		for (EnumSingleRingConfirmNullYZMDialogEventBusType obj : EnumSingleRingConfirmNullYZMDialogEventBusType.values()) {
			array.put(obj.getValue(), obj);
		}
	}

	/**
	 * Every code except 2 and 3 yields 显示对话框; for example fromInt(4) and fromInt(-1) both do.
	 */
	public static EnumSingleRingConfirmNullYZMDialogEventBusType fromInt(int i) {
		EnumSingleRingConfirmNullYZMDialogEventBusType obj = array.get(i);
		if (obj == null)
			return EnumSingleRingConfirmNullYZMDialogEventBusType.显示对话框;
		return obj;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Gives the number as text, for example "3" for 关闭EventBus.
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
