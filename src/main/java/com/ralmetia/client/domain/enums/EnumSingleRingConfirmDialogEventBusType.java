/*
 * Maps codes 1 and 2 to 显示对话框 and 关闭对话框 and back, via a table filled at class load from values().
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

public enum EnumSingleRingConfirmDialogEventBusType {

    显示对话框(1),
    关闭对话框(2);

    private final int value;

    EnumSingleRingConfirmDialogEventBusType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSingleRingConfirmDialogEventBusType> array = new SparseArray<EnumSingleRingConfirmDialogEventBusType>();

    static {
        for (EnumSingleRingConfirmDialogEventBusType obj : EnumSingleRingConfirmDialogEventBusType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * Any code other than 2 ends as 显示对话框, so a malformed code selects the 显示对话框 case.
     */
    public static EnumSingleRingConfirmDialogEventBusType fromInt(int i) {
        EnumSingleRingConfirmDialogEventBusType obj = array.get(i);
        if (obj == null)
            return EnumSingleRingConfirmDialogEventBusType.显示对话框;
        return obj;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the code as text, "1" or "2".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
