// Stand-in for SmartRefreshLayout (a refresh layout library, not served in this package): both listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
