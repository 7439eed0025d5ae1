// Stand-in for SmartRefreshLayout (a refresh layout library, not served in this package): pull-down refresh listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
	void onRefresh(RefreshLayout refreshLayout);
}
