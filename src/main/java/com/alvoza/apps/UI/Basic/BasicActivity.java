/*
 * Base for the app's screens: helpers to draw under a transparent status bar and choose its icon
 * colour, one loading dialog shown and dismissed on request, and a click handler that finishes the
 * screen for the back button.
 */
package com.alvoza.apps.UI.Basic;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alvoza.apps.R;

public abstract class BasicActivity extends FragmentActivity implements View.OnClickListener {

    private ProgressDialog loading;

    /** Draws under a transparent status bar, with the content padded below it. */
    public void setBarHeight() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Looks up the platform's status bar height by name; an id of 0 means it was not found,
        // and the top padding then falls back to 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        findViewById(android.R.id.content).setPadding(0, id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }

    /** Dark status bar icons when black is true, light ones otherwise. */
    public void setBlackTextStatusBar(boolean black) {
        View decor = getWindow().getDecorView();
        // Clearing the light flag first lets a later call with false undo an earlier call with
        // true.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    public void showLoading() {
        // Only one dialog at a time: a call while one is showing keeps that one; after a dismiss
        // the next call makes a new one.
        if (loading == null || !loading.isShowing()) {
            loading = ProgressDialog.show(this, null, "加载中…");
        }
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** The title bar's back button closes the screen. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
