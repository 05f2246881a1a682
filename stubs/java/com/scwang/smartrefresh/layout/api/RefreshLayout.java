// Stand-in for SmartRefresh's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayMs);

    void finishLoadMore(int delayMs);
}
