/*
 * Maps codes 1 and 2 to 非强制 and 强制 and back using a table built from values() at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

public enum EnumUpdateSuggestType {

    非强制(1),
    强制(2);

    private final int value;

    EnumUpdateSuggestType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumUpdateSuggestType> array = new SparseArray<EnumUpdateSuggestType>();

    static {
        for (EnumUpdateSuggestType obj : EnumUpdateSuggestType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * Only code 2 returns 强制; any other value, such as 0 or 3, falls back to 非强制.
     */
    public static EnumUpdateSuggestType fromInt(int i) {
        EnumUpdateSuggestType obj = array.get(i);
        if (obj == null)
            return EnumUpdateSuggestType.非强制;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * The code as text, "1" or "2".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
