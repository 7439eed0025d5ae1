/*
 * Maps codes 1 to 9 to nine constants and back; a table built once from values() serves fromInt.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

/**
 * 弹框枚举（根据不同的枚举值弹出不同的对话窗）
 */
public enum EnumShowType {

    登录框(1),
    单曲有验证码确认框(2),
    单曲无验证码确认框(3),
    DIY有验证码确认框(4),
    Toast提示(5),
    弹出框提示(6),
    有验证码订购页面(7),
    DIY无验证码订购页面(8),
    单曲二次确认框(9);

    private final int value;

    EnumShowType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumShowType> array = new SparseArray<EnumShowType>();

    static {
        for (EnumShowType obj : EnumShowType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * A code with no constant, such as 0 or 10, returns 登录框 instead of null, so a switch on the
     * result always gets a constant.
     */
    public static EnumShowType fromInt(int i) {
        EnumShowType obj = array.get(i);
        if (obj == null)
            return EnumShowType.登录框;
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
