package com.ralmetia.base.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 绑定到指定 Looper 的 Handler，调用方覆写 handleMessage
 */
public class MyHandler extends Handler {

	public MyHandler(Looper looper) {
		super(looper);
	}
}
