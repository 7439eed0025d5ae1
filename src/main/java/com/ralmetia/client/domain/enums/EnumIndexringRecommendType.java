package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 首页快捷入口推荐类型。彩铃、来电、闹钟、短信与EnumRingtoneType同值
 */
public enum EnumIndexringRecommendType {

	彩铃(1),
	来电(2),
	闹钟(3),
	短信(4),
	彩铃_tab1(5),
	彩铃_tab2(6),
	彩铃_tab3(7),
	来电_tab1(8),
	来电_tab2(9),
	来电_tab3(10);

	private final int value;

	EnumIndexringRecommendType(int value) {
		this.value = value;
	}

	private static final SparseArray<EnumIndexringRecommendType> array = new SparseArray<EnumIndexringRecommendType>();

	static {
		for (EnumIndexringRecommendType obj : EnumIndexringRecommendType.values()) {
			array.put(obj.getValue(), obj);
		}
	}

	/**
	 * 未知的值返回彩铃
	 */
	public static EnumIndexringRecommendType fromInt(int i) {
		EnumIndexringRecommendType obj = array.get(i);
		if (obj == null)
			return EnumIndexringRecommendType.彩铃;
		return obj;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
