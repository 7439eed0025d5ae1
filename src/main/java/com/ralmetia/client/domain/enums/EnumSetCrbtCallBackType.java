/*
 * Maps codes 1 to 4 to four constants and back through a table built from values() at class load;
 * fromInt sends any other code to 发短信.
 */
package com.ralmetia.client.domain.enums;

import android.util.SparseArray;

public enum EnumSetCrbtCallBackType {

    发短信(1),
    设彩铃第一步(2),
    设彩铃第二步(3),
    显示对话框(4);

    private final int value;

    EnumSetCrbtCallBackType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSetCrbtCallBackType> array = new SparseArray<EnumSetCrbtCallBackType>();

    static {
        for (EnumSetCrbtCallBackType obj : EnumSetCrbtCallBackType.values()) {
            array.put(obj.getValue(), obj);
        }
    }

    /**
     * SparseArray.get returns null for an absent key, which triggers the fallback; for example
     * fromInt(5) returns 发短信.
     */
    public static EnumSetCrbtCallBackType fromInt(int i) {
        EnumSetCrbtCallBackType obj = array.get(i);
        if (obj == null)
            return EnumSetCrbtCallBackType.发短信;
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
