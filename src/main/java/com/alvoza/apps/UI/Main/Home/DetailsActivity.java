package com.alvoza.apps.UI.Main.Home;

import com.alvoza.apps.UI.Splash.HtmlWebActivity;

/** Shows the extra title and loads the extra url. */
public class DetailsActivity extends HtmlWebActivity {
}
