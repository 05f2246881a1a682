/*
 * Checks the bottom bar: home shows first, the service label swaps to the service screen and the
 * home label swaps back, judged by whether the banner and iv_head are shown.
 */
package com.alvoza.apps.UI.Main;

import static org.junit.Assert.*;

import com.alvoza.apps.R;
import com.alvoza.apps.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndTheServiceLabelShowsTheServiceScreen() throws Exception {
        // The server is started before the activity, so the home screen's requests have an answer.
        TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.banner).isShown());

        activity.findViewById(R.id.tv_service).performClick();
        assertTrue(activity.findViewById(R.id.iv_head).isShown());
        assertFalse(activity.findViewById(R.id.banner).isShown());

        activity.findViewById(R.id.tv_home).performClick();
        assertTrue(activity.findViewById(R.id.banner).isShown());
        assertFalse(activity.findViewById(R.id.iv_head).isShown());
    }
}
