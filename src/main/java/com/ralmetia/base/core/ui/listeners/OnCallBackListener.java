package com.ralmetia.base.core.ui.listeners;

/**
 * 通用回调：type 表示回调类型，param 为附带参数
 */
public interface OnCallBackListener<T, P> {

	@SuppressWarnings("unchecked")
	void onCallBack(T type, P... param);
}
