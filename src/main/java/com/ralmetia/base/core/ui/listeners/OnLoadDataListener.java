package com.ralmetia.base.core.ui.listeners;

/**
 * 从服务端加载数据
 */
public interface OnLoadDataListener {

	void onLoadData();
}
