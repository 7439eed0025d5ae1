/*
 * Converts codes 1 to 5 to constants and back through a table filled at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 来电、闹铃、短信铃声类型（类别）
 */
public enum EnumRingtoneType {

	彩铃(1),
	来电(2),
	闹铃(3),
	短信(4),
	剪辑(5);

	private final int value;
	
	EnumRingtoneType(int value) {
		this.value = value;
	}
	
	/**
	 * Must be declared above the static block, since static initializers run in text order and the
	 * loop would otherwise write into a null field.
	 */
	private static final SparseArray<EnumRingtoneType> array = new SparseArray<EnumRingtoneType>();
	
	static {
	    for (EnumRingtoneType obj : EnumRingtoneType.values()) {
	      array.put(obj.getValue(), obj);
	    }
	}
	
	public static EnumRingtoneType fromInt(int i) {
	    EnumRingtoneType obj = array.get(i);
	    if (obj == null)
	      return EnumRingtoneType.彩铃;
	    return obj;
	}
	
	public int getValue() {
		return value;
	}

	@Override
	public String toString(){
		return String.valueOf(value);
	}
}
