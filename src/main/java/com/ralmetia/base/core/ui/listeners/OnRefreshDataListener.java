package com.ralmetia.base.core.ui.listeners;

/**
 * 数据变化后通知刷新
 */
public interface OnRefreshDataListener<A, B> {

	void onRefresh(A type, B obj);
}
