// Stand-in for SmartRefreshLayout (a refresh layout library, not served in this package): pull-up load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
	void onLoadMore(RefreshLayout refreshLayout);
}
