/*
 * Starts each screen directly with hand-made extras and checks what it shows. DetailsActivity
 * loads its url in a WebView with JavaScript enabled, and HtmlContentActivity formats the fields
 * it is given. ChangJiaInfoActivity, InfosZiXUnActivity, HuiZhanActivity and HtmlWebActivity fetch
 * their data, so those tests start TestServer first and wait for it to arrive.
 */
package com.alvoza.apps.UI;

import static com.alvoza.apps.TestServer.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.R;
import com.alvoza.apps.TestServer;
import com.alvoza.apps.UI.Main.Home.DetailsActivity;
import com.alvoza.apps.UI.Main.Publication.ChangJiaInfoActivity;
import com.alvoza.apps.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.alvoza.apps.UI.Main.Shopping.HuiZhanActivity;
import com.alvoza.apps.UI.Splash.HtmlContentActivity;
import com.alvoza.apps.UI.Splash.HtmlWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that the lists and tiles open, started with the extras their callers give. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheTitleAndLoadTheUrlWithJavaScript() {
        Activity activity = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("title", "园区服务").putExtra("url", "https://core.zuolin.com/a")).setup().get();
        assertEquals("园区服务", text(activity, R.id.tv_title));
        WebView web = activity.findViewById(R.id.wv_content);
        // Robolectric's WebView shadow only records the url passed to loadUrl, so no page is
        // fetched.
        assertEquals("https://core.zuolin.com/a", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentShowsTheHandedOverArticle() {
        Activity activity = Robolectric.buildActivity(HtmlContentActivity.class, new Intent().putExtra("title", "标题").putExtra("date", "2024-03-05").putExtra("biaoqian", "通知").putExtra("content", "正文")).setup().get();
        assertEquals("标题", text(activity, R.id.tv_title));
        // The date and tag are joined by two spaces, and a blank line separates them from the
        // body: "2024-03-05" + "  " + "通知" + "\n\n" + "正文".
        assertEquals("2024-03-05  通知\n\n正文", text(activity, R.id.tv_content));
    }

    @Test
    public void moreEnterprisesListsEveryAllianceAndOpensItsDetails() throws Exception {
        TestServer.start();
        // The "url" extra carries the text that the screen shows as its title.
        Activity activity = Robolectric.buildActivity(ChangJiaInfoActivity.class, new Intent().putExtra("url", "更多企业")).setup().get();
        assertEquals("更多企业", text(activity, R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The wait ends once the adapter holds five rows. Row 3, the fourth, is then clicked.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        row(list, 3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("洗衣干洗详情", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("detailId=1004&"));
    }

    @Test
    public void screensGivenAnIdShowThatArticle() throws Exception {
        TestServer.start();
        // All three activities are built before any wait, and the loop then waits on each in turn.
        Activity[] activities = {
                Robolectric.buildActivity(InfosZiXUnActivity.class, new Intent().putExtra("id", "203").putExtra("index", "2")).setup().get(),
                Robolectric.buildActivity(HuiZhanActivity.class, new Intent().putExtra("pos", 1).putExtra("id", "302")).setup().get(),
                Robolectric.buildActivity(HtmlWebActivity.class, new Intent().putExtra("id", "104")).setup().get()};
        String[] contents = {"厨房翻新经验", "建筑装饰博览会", "软装搭配技巧"};
        for (int i = 0; i < 3; i++) {
            Activity activity = activities[i];
            // The lambda reads the local activity, which is effectively final, because it cannot
            // capture the changing loop index i.
            TestServer.await(() -> text(activity, R.id.tv_content).length() > 0);
            assertEquals(contents[i], text(activity, R.id.tv_content));
        }
        // The title of InfosZiXUnActivity is checked apart from its content, and matches the third
        // row of the monthly list in FenLieActivityTest.
        assertEquals("三月精选：厨房改造", text(activities[0], R.id.tv_title));
    }
}
