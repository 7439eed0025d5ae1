// Stand-in for SmartRefreshLayout (a refresh layout library, not served in this package): what a refresh layout offers its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
	void autoRefresh();

	void finishRefresh();

	void finishLoadMore();

	void setNoMoreData(boolean noMoreData);
}
