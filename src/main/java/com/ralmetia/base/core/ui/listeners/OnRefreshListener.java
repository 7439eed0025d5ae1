package com.ralmetia.base.core.ui.listeners;

/**
 * 业务操作完成后通知刷新（如下载、收藏、登录）
 */
public interface OnRefreshListener<A, B, C> {

	void onRefresh(A type, B subType, C obj);
}
