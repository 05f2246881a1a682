// Stand-in for SmartRefresh's SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
