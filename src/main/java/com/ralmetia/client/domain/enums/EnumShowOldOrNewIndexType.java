/*
 * Maps codes 1 and 2 to the two constants and back; fromInt treats every unknown code as 显示新版首页.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 显示老版首页或新版首页
 */
public enum EnumShowOldOrNewIndexType {

    显示新版首页(1),
    显示老版首页(2);

    private final int value;

    EnumShowOldOrNewIndexType(int value) {
        this.value = value;
    }

    /**
     * Keyed by getValue() and filled by the static block below, which relies on this field being
     * initialized first because static initializers run top to bottom.
     */
    private static final SparseArray<EnumShowOldOrNewIndexType> array = new SparseArray<EnumShowOldOrNewIndexType>();

    static {
        for (EnumShowOldOrNewIndexType obj : EnumShowOldOrNewIndexType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    public static EnumShowOldOrNewIndexType fromInt(int i) {
        EnumShowOldOrNewIndexType obj = array.get(i);
        if (obj == null)
            return EnumShowOldOrNewIndexType.显示新版首页;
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
