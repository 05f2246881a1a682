/*
 * Drives FenLieActivity against TestServer, with the int extra "title" choosing the list: 0 for
 * exhibitions, and 1 to 3 for lists that page. Each test builds the activity, then waits until
 * rv_content holds the expected number of rows and checks the last row's text. For the paging
 * lists it fakes drags on srf_content to load more and to refresh, then clicks a row and checks
 * the started screen's class and extras. Two more cases cover a missing extra and a request made
 * while TestServer is offline.
 */
package com.alvoza.apps.UI.Main.Shopping;

import static com.alvoza.apps.TestServer.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.R;
import com.alvoza.apps.TestServer;
import com.alvoza.apps.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.alvoza.apps.UI.Splash.HtmlWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FenLieActivityTest {

    private FenLieActivity activity;
    private RecyclerView list;

    /**
     * setup() takes the activity through create, start, resume and visible. The list view is
     * looked up after that, once the layout exists.
     */
    private void start(Intent intent) throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(FenLieActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_content);
    }

    /** Drags a finger over the list from one height to another, once the last pull has ended. */
    private void pull(float fromY, float toY) {
        // Runs the main looper ahead by a second first, so that any end of the previous pull
        // posted within that time has run. In the stub SmartRefreshLayout that end is the delayed
        // clearing of busy in finishRefresh or finishLoadMore. While busy is set, a new drag is
        // ignored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View layout = activity.findViewById(R.id.srf_content);
        // On ACTION_DOWN the layout records the start height, and ACTION_MOVE then decides. From
        // 300 to 50 is a 250 pixel drag upward, past the touch slop, and loads more once the list
        // cannot scroll further down. From 50 to 300 is a drag downward and refreshes.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private void awaitRows(int count, String last) throws Exception {
        // The wait ends only when the adapter holds exactly count rows. The text check then reads
        // row count - 1; for count 5 that is row 4.
        TestServer.await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(last, row(list, count - 1).getText().toString());
    }

    /** Page 1; pulled up, pages 1 and 2; pulled down, page 1 alone; pulled up again, pages 1 and 2. */
    private Intent pagesAndTapsRow(int title, String third, String fifth) throws Exception {
        // Three rows and then five means the second page adds two rows. Dropping back to exactly
        // three after the downward pull shows that a refresh replaces the list rather than
        // appending to it.
        start(new Intent().putExtra("title", title));
        awaitRows(3, third);
        pull(300, 50);
        awaitRows(5, fifth);
        pull(50, 300);
        awaitRows(3, third);
        pull(300, 50);
        awaitRows(5, fifth);
        // Row 1 is the second row of the five.
        row(list, 1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void exhibitionsListAndOpenTheirArticle() throws Exception {
        start(new Intent().putExtra("title", 0));
        assertEquals("近期展会", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        awaitRows(3, "北京设计周");
        row(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuiZhanActivity.class.getName(), intent.getComponent().getClassName());
        // pos carries the clicked position 1, and id carries that row's id.
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertEquals("302", intent.getStringExtra("id"));
    }

    @Test
    public void monthlyChoicePagesAndOpensTheArticle() throws Exception {
        Intent intent = pagesAndTapsRow(1, "三月精选：厨房改造", "五月精选：儿童房");
        assertEquals(InfosZiXUnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("202", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("index"));
    }

    @Test
    public void interviewsPageAndOpenTheArticle() throws Exception {
        Intent intent = pagesAndTapsRow(2, "装修攻略第三期", "装修攻略第五期");
        assertEquals(HtmlWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));
    }

    @Test
    public void franchiseGuidePagesAndOpensTheWebScreen() throws Exception {
        Intent intent = pagesAndTapsRow(3, "智能家居体验周", "春季建材特卖会");
        assertEquals(HtmlWebActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void noTitleLeavesAnEmptyScreenThatBackCloses() throws Exception {
        start(new Intent());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Without the extra no adapter is set, so the list stays empty.
        assertNull(list.getAdapter());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestClosesTheLoadingDialogAndShowsTheError() throws Throwable {
        // The activity is built inside offline, so its first request fails. The wait ends as soon
        // as any toast appears.
        TestServer.offline(() -> {
            start(new Intent().putExtra("title", 2));
            TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        // The toast text includes the name of the exception from the failed connection.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // getLatestDialog returns the loading dialog, which must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
