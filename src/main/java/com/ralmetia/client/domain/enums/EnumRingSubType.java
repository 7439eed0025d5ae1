/*
 * Converts between the codes 1 and 2 and the 单曲 and 包月 constants, using a table filled once at
 * class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 彩铃订购类型
 */
public enum EnumRingSubType {

    单曲(1),
    包月(2);

    private final int value;

    EnumRingSubType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumRingSubType> array = new SparseArray<EnumRingSubType>();

    static {
        for (EnumRingSubType obj : EnumRingSubType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * Codes missing from the table, such as 0 or 3, fall back to 单曲 rather than failing.
     */
    public static EnumRingSubType fromInt(int i) {
        EnumRingSubType obj = array.get(i);
        if (obj == null)
            return EnumRingSubType.单曲;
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
