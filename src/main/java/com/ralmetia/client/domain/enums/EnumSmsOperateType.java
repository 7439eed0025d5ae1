/*
 * Maps codes 1 and 2 to 登录 and 设置diy and back, through a table filled from values() when the class
 * loads.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 发送短信的类型（目前有登录和设置diy）
 */
public enum EnumSmsOperateType {

    登录(1),
    设置diy(2);

    private final int value;

    EnumSmsOperateType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSmsOperateType> array = new SparseArray<EnumSmsOperateType>();

    static {
        for (EnumSmsOperateType obj : EnumSmsOperateType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * Unknown codes fall back to 登录; fromInt(7), for example, returns 登录.
     */
    public static EnumSmsOperateType fromInt(int i) {
        EnumSmsOperateType obj = array.get(i);
        if (obj == null)
            return EnumSmsOperateType.登录;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Text of the code, so 设置diy prints as "2".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
