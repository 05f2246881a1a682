/*
 * Checks the service page that MainActivity shows after a click on tv_service. Each test runs
 * under Robolectric with TestServer started before the activity is built. One test waits for a
 * tile image, then checks that tile clicks start DetailsActivity or FanKuiActivity with the
 * expected title and url extras. The other checks that the iv_fanggx tile starts nothing and only
 * raises a dialog, whose positive button closes it and then starts a screen titled 认证信息.
 */
package com.alvoza.apps.UI.Main.RegProgramme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoza.apps.R;
import com.alvoza.apps.TestServer;
import com.alvoza.apps.UI.Main.Home.DetailsActivity;
import com.alvoza.apps.UI.Main.MainActivity;
import com.alvoza.apps.UI.Main.Member.FanKuiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegProgrammeFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_service).performClick();
    }

    /**
     * Clicks the view and returns the intent that the click started, or null if it started none.
     * getNextStartedActivity removes the intent from Robolectric's queue, so each call reads only
     * what its own click launched.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesShowTheirImagesAndOpenTheirScreens() throws Exception {
        ImageView tile = activity.findViewById(R.id.iv_libing);
        // Waits through TestServer.await until the tile's ImageView holds a drawable, so the tap
        // happens only after the tile's image is set.
        TestServer.await(() -> tile.getDrawable() != null);
        Intent intent = tap(R.id.iv_libing);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("礼宾服务", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("detailId=219571&"));
        // The "&" after the id keeps the check exact, so an id such as 2219610 would not match
        // 221961.
        assertTrue(tap(R.id.iv_head).getStringExtra("url").contains("detailId=221961&"));
        intent = tap(R.id.iv_guanjia);
        assertEquals(FanKuiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("企业管家", intent.getStringExtra("title"));
    }

    @Test
    public void fanggxOpensOnlyTheCertificationDialog() {
        // A null intent means the click started no activity before the dialog appeared.
        assertNull(tap(R.id.iv_fanggx));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("此功能仅限园区内认证用户使用", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());
        // The screen started by the positive button is read after the dialog has closed.
        assertEquals("认证信息", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }
}
