// Stand-in for SmartRefresh's BallPulseFooter; a grey placeholder.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View {
    public BallPulseFooter(Context context) {
        super(context);
        int h = (int) (40 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(-1, h));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Ignores the style and returns this, while the real footer applies it.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
