/*
 * Maps codes 1 and 2 to 合辑 and 单曲 and back through a lookup table built when the class loads.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 分享类型
 */
public enum EnumShareType {

    合辑(1),
    单曲(2);

    private final int value;

    EnumShareType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumShareType> array = new SparseArray<EnumShareType>();

    static {
        for (EnumShareType obj : EnumShareType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * Unmatched codes return 合辑, so fromInt never returns null.
     */
    public static EnumShareType fromInt(int i) {
        EnumShareType obj = array.get(i);
        if (obj == null)
            return EnumShareType.合辑;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Gives "2" for 单曲, not its name.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
