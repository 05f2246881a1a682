/*
 * Checks that QitaActivity shows its title extra, has three tabs, and keeps a custom view only on
 * the selected tab whether the tab is tapped or the pager is moved; the back button finishes it.
 */
package com.alvoza.apps.UI.Main.Home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvoza.apps.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QitaActivityTest {

    /**
     * Returns the text of the tab's custom view, or null when the tab has none, which here marks
     * an unselected tab.
     */
    private static String tabView(TabLayout tabs, int position) {
        TextView view = (TextView) tabs.getTabAt(position).getCustomView();
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void showsTheTitleAndMovesTheTabViewWithTheSelection() {
        QitaActivity activity = Robolectric.buildActivity(QitaActivity.class, new Intent().putExtra("title", "投票")).setup().get();
        assertEquals("投票", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tl_my_article_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        assertEquals("未投票", tabView(tabs, 0));

        tabs.getTabAt(1).view.performClick();
        assertNull(tabView(tabs, 0));
        assertEquals("已完成", tabView(tabs, 1));

        ViewPager pager = activity.findViewById(R.id.vp_content);
        pager.setCurrentItem(2);
        // Idling the main looper lets the pager's page change reach the tab layout before the tab
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tabView(tabs, 1));
        assertEquals("已过期", tabView(tabs, 2));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
