/*
 * Maps codes 1 to 7 to seven constants and back; the codes are distinct, so the static loop never
 * overwrites an entry.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

public enum EnumSharePlatformType {

    微信好友(1),
    微信朋友圈(2),
    QQ好友(3),
    QQ空间(4),
    新浪微博(5),
    专辑(6),
    单曲(7);

    private final int value;

    EnumSharePlatformType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSharePlatformType> array = new SparseArray<EnumSharePlatformType>();

    static {
        for (EnumSharePlatformType obj : EnumSharePlatformType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * A code outside 1 to 7, such as 8, yields 微信好友, the constant with code 1.
     */
    public static EnumSharePlatformType fromInt(int i) {
        EnumSharePlatformType obj = array.get(i);
        if (obj == null)
            return EnumSharePlatformType.微信好友;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the code as text, for example "5" for 新浪微博.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
