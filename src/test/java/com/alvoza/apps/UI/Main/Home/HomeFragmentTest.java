/*
 * Checks the home screen inside MainActivity against the test API server's answers: the banner and
 * list from one feed, the enterprise column, the taps that open screens or the certification
 * dialog, late answers after leaving, and failed requests. setUp starts the server before the
 * activity so its first requests are answered; tap clicks a view and returns the next started
 * intent, or null when none started.
 */
package com.alvoza.apps.UI.Main.Home;

import static org.junit.Assert.*;
import static com.alvoza.apps.TestServer.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.R;
import com.alvoza.apps.TestServer;
import com.alvoza.apps.UI.Main.MainActivity;
import com.alvoza.apps.UI.Splash.HtmlContentActivity;
import com.alvoza.apps.UI.Splash.HtmlWebActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * An article tap must open HtmlContentActivity with the whole article in extras rather than an
     * id to fetch.
     */
    static void assertArticle(Intent intent, String date, String tag, String title, String content) {
        assertEquals(HtmlContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(date, intent.getStringExtra("date"));
        assertEquals(tag, intent.getStringExtra("biaoqian"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(content, intent.getStringExtra("content"));
    }

    @Test
    public void feedFillsTheBannerAndListsLaterItemsWith业() throws Exception {
        Banner banner = activity.findViewById(R.id.banner);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals("物业服务品质提升计划", row(list, 0).getText().toString());
        assertEquals("业主大会顺利召开", row(list, 1).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("社区春季焕新活动启动", ((TextView) banner.getChildAt(1)).getText().toString());

        row(list, 1).performClick();
        assertArticle(shadowOf(activity).getNextStartedActivity(), "2024-03-05", "通知", "业主大会顺利召开", "大会审议多项议题");
    }

    @Test
    public void bannerTapOpensTheShownBannerItem() throws Exception {
        Banner banner = activity.findViewById(R.id.banner);
        TextView title = (TextView) banner.getChildAt(1);
        // The banner moves on by itself; waiting until the caption shows this later item makes the
        // click open that item rather than the first.
        TestServer.await(() -> title.getText().toString().equals("园区便民服务全面升级"));
        banner.performClick();
        assertArticle(shadowOf(activity).getNextStartedActivity(), "2024-03-02", "便民服务", "园区便民服务全面升级", "新增多项便民服务");
    }

    @Test
    public void enterpriseColumnShowsTheFirstThreeAlliancesAndOpensTheirDetails() throws Exception {
        RecyclerView column = activity.findViewById(R.id.rv_zhulan);
        // Three rows are expected; row 1 must map to serviceId 1002 in the detail url and its name
        // plus 详情 as the title.
        assertEquals("家政保洁", row(column, 0).getText().toString());
        assertEquals("快递代收", row(column, 2).getText().toString());
        assertEquals(3, column.getAdapter().getItemCount());

        row(column, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("维修服务详情", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("#/detail?detailId=1002&"));
    }

    @Test
    public void tapsOpenTheirScreensAndTheCertificationDialog() {
        Intent intent = tap(R.id.ll_2);
        assertEquals(HtmlWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://5.3fang.com/wap/tuozhan/", intent.getStringExtra("url"));
        intent = tap(R.id.iv_lift);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("园区服务", intent.getStringExtra("title"));
        assertEquals("更多企业", tap(R.id.tv_gduo).getStringExtra("url"));

        // iv_right starts no screen at first, only the dialog; the negative button closes it
        // without starting anything, and the positive one starts the screen titled 认证信息.
        assertNull(tap(R.id.iv_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("仅限认证用户使用", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_neg).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(R.id.iv_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("认证信息", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void answersAfterTheScreenIsLeftAreDropped() throws Exception {
        // The array lets the handler lambda record an exception thrown on any thread.
        Throwable[] error = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> error[0] = e);
        // The activity is created, started and destroyed while this monitor is held; the main
        // looper then runs one more second, and no uncaught exception may have been recorded by
        // then.
        synchronized (stub.ApiServer.HOLD) {
            Robolectric.buildActivity(MainActivity.class).create().start().destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        assertNull(error[0]);
    }

    @Test
    public void failedRequestShowsTheErrorAsAToast() throws Throwable {
        // offline points every connection at a local port whose socket is already closed, so each
        // request fails with a connection error whose class name the toast must contain.
        TestServer.offline(() -> {
            Robolectric.setupActivity(MainActivity.class);
            TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }
}
