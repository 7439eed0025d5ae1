package com.ralmetia.client.access.impls;

import android.content.Context;

import com.ralmetia.client.access.interfaces.IBizInterface;

/**
 * 业务接口的获取入口
 */
public class BizInterfaceFactory {

	public static IBizInterface getBizInterface(Context context) {
		return BizInterfaceImpl.getInstance(context);
	}
}
