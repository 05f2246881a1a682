/*
 * Starts one activity under Robolectric, chosen by the screen system property, lets the main
 * looper run for three seconds so network answers arrive, then prints the visible view tree depth
 * first, each line giving the id's entry name, a TextView's quoted text or whether an ImageView
 * has a drawable.
 */
package com.alvoza.apps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoza.apps.UI.Main.Home.QitaActivity;
import com.alvoza.apps.UI.Main.MainActivity;
import com.alvoza.apps.UI.Main.Shopping.FenLieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): starts -Dscreen with -Dextra as its title and prints the shown views. */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void run() throws Exception {
        TestServer.start();
        String screen = System.getProperty("screen", "MainActivity"), extra = System.getProperty("extra", "0");
        Intent intent = new Intent();
        Class<? extends Activity> type = MainActivity.class;
        // FenLieActivity takes its title as an int, so extra must parse as a number; QitaActivity
        // takes it as a string; any other screen name starts MainActivity with no extras.
        if (screen.equals("FenLieActivity")) {
            type = FenLieActivity.class;
            intent.putExtra("title", Integer.parseInt(extra));
        } else if (screen.equals("QitaActivity")) {
            type = QitaActivity.class;
            intent.putExtra("title", extra);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        TestServer.await(() -> System.currentTimeMillis() > end);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        String line = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            line += ((ImageView) view).getDrawable() == null ? " (no image)" : " (image)";
        }
        // A view with no id and no text adds no line and no indent, so its children print at the
        // parent's depth; e.g. an unnamed layout holding tv_title with text Hi prints only
        // tv_title "Hi".
        if (!line.isEmpty()) {
            System.out.println(indent + line.trim());
            indent += "  ";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
