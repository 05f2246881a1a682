// Stand-in for SmartRefresh's RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
