package com.ralmetia.base.core.ui.listeners;

/**
 * 从本地缓存加载数据
 */
public interface OnLoadFromCacheListener {

	void onLoadFromCache();
}
