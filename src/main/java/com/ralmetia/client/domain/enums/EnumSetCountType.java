/*
 * Maps the four codes 1 to 4 to constants and back; unknown codes resolve to 播放.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

public enum EnumSetCountType {

    播放(1),
    设置来电(2),
    设置闹钟(3),
    设置短信(4);

    private final int value;

    EnumSetCountType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSetCountType> array = new SparseArray<EnumSetCountType>();

    static {
        for (EnumSetCountType obj : EnumSetCountType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    public static EnumSetCountType fromInt(int i) {
        EnumSetCountType obj = array.get(i);
        if (obj == null)
            return EnumSetCountType.播放;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the numeric code, not the constant name, so concatenating or logging 设置短信 yields
     * "4"; name() still returns the name.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
