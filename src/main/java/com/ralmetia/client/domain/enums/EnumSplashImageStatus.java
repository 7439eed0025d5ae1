/*
 * Maps codes 1 and 2 to 有效 and 无效 and back via a table built once at class load.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 引导页图片是否有效
 */
public enum EnumSplashImageStatus {

    有效(1),
    无效(2);

    private final int value;

    EnumSplashImageStatus(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSplashImageStatus> array = new SparseArray<EnumSplashImageStatus>();

    static {
        for (EnumSplashImageStatus obj : EnumSplashImageStatus.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * An unrecognized code is read as 有效, not 无效; fromInt(0) returns 有效, so only code 2 yields 无效.
     */
    public static EnumSplashImageStatus fromInt(int i) {
        EnumSplashImageStatus obj = array.get(i);
        if (obj == null)
            return EnumSplashImageStatus.有效;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Yields "1" or "2".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
