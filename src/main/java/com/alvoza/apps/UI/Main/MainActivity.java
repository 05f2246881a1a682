/*
 * Turns the bottom bar's two labels into tab switches that go through one method; each switch
 * hides every attached fragment, then shows or creates the one for the tag, all in a single
 * transaction.
 */
package com.alvoza.apps.UI.Main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.UI.Main.Home.HomeFragment;
import com.alvoza.apps.UI.Main.RegProgramme.RegProgrammeFragment;

/**
 * The start: the home and service screens under a bottom bar. Each screen is added once, then
 * shown or hidden, so switching doesn't load it again.
 */
public class MainActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_home).setOnClickListener(this);
        findViewById(R.id.tv_service).setOnClickListener(this);
        // After recreation the fragment manager restores its fragments itself, so adding home
        // again would stack a second copy.
        if (savedInstanceState == null) {
            show("home");
        }
    }

    private void show(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            transaction.hide(f);
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            // Any tag other than home creates the service screen.
            transaction.add(R.id.fl_content, tag.equals("home") ? new HomeFragment() : new RegProgrammeFragment(), tag);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so the next lookup by tag already finds the
        // fragment.
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        show(v.getId() == R.id.tv_service ? "service" : "home");
    }
}
