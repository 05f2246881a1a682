package com.alvoza.apps.UI.Splash;

import android.os.Bundle;

/** Shows an article handed over in the extras title, date, biaoqian (its tag) and content. */
public class HtmlContentActivity extends HtmlWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_content.setText(getIntent().getStringExtra("date") + "  " + getIntent().getStringExtra("biaoqian")
                + "\n\n" + getIntent().getStringExtra("content"));
    }
}
