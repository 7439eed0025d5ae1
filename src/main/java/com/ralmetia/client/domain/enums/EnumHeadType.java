package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 列表入口类型（界面来源）。收藏铃声为1（UserCollectAdapter按1统计我收藏的铃声页），
 * 其余从21起，不与EnumRingtoneType、EnumIndexringRecommendType的值重合
 */
public enum EnumHeadType {

	收藏铃声(1),
	热门推荐(21),
	精选频道(22),
	banner(23),
	快捷入口(24),
	频道(25),
	搜索操作(26),
	栏目操作(27),
	单曲铃声(28),
	更换铃声(29),
	推荐设彩铃(30),
	插屏广告(31),
	移动二次订购(32),
	我的免费设彩铃(33);

	private final int value;

	EnumHeadType(int value) {
		this.value = value;
	}

	private static final SparseArray<EnumHeadType> array = new SparseArray<EnumHeadType>();

	static {
		for (EnumHeadType obj : EnumHeadType.values()) {
			array.put(obj.getValue(), obj);
		}
	}

	/**
	 * 未知的值返回收藏铃声
	 */
	public static EnumHeadType fromInt(int i) {
		EnumHeadType obj = array.get(i);
		if (obj == null)
			return EnumHeadType.收藏铃声;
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
