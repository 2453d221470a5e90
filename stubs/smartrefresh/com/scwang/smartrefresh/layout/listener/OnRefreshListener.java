// Stand-in for the pull-to-refresh library's (1.x) OnRefreshListener: told when the user pulled
// the layout far enough to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
