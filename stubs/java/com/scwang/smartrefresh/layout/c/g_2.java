// Stand-in for shrunk SmartRefresh header interface c.g_2.
package com.scwang.smartrefresh.layout.c;

public interface g_2 {
}
