// Stand-in for SmartRefreshLayout: pull down at top refreshes, up at end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Calls onRefresh or onLoadMore as soon as a drag passes the touch slop, with no header drag or
 * animation and no onHeaderMoving calls. The real SmartRefreshLayout drags a header and reports
 * its movement through onHeaderMoving.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int slop;
    private View footer;
    private OnMultiPurposeListener listener;
    private float downY;
    private boolean fired, busy;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshFooter(View footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View list = getChildAt(0);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            fired = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !fired && !busy
                && listener != null && list != null) {
            float dy = e.getY() - downY;
            if (dy > slop && !list.canScrollVertically(-1)) {
                fired = busy = true;
                listener.onRefresh(this);
            } else if (dy < -slop && !list.canScrollVertically(1)) {
                fired = busy = true;
                if (footer != null) footer.setVisibility(VISIBLE);
                listener.onLoadMore(this);
            }
            return fired;
        }
        return false;
    }

    @Override
    public void finishRefresh(int delayMs) {
        postDelayed(() -> busy = false, delayMs);
    }

    @Override
    public void finishLoadMore(int delayMs) {
        postDelayed(() -> {
            busy = false;
            if (footer != null) footer.setVisibility(GONE);
        }, delayMs);
    }
}
