/*
 * Maps codes 1 and 2 to 最热 and 最新 and back through a table filled at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 广场状态
 */
public enum EnumSquareContentType {

    最热(1),
    最新(2);

    private final int value;

    EnumSquareContentType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSquareContentType> array = new SparseArray<EnumSquareContentType>();

    static {
        for (EnumSquareContentType obj : EnumSquareContentType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * The fallback here is 最新 (code 2), not the first constant, so fromInt(0) or fromInt(3)
     * returns 最新 and only code 1 gives 最热.
     */
    public static EnumSquareContentType fromInt(int i) {
        EnumSquareContentType obj = array.get(i);
        if (obj == null)
            return EnumSquareContentType.最新;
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
