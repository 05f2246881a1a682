// Stand-in for shrunk SmartRefresh spinner style enum d.c_2.
package com.scwang.smartrefresh.layout.d;

public enum c_2 {
    Translate
}
