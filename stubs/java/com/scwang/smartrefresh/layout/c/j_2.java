// Stand-in for shrunk SmartRefresh layout interface c.j_2.
package com.scwang.smartrefresh.layout.c;

public interface j_2 {
    void d(int delayMs);

    void a(int delayMs);
}
