package com.alvoza.apps.UI.Main.Member;

import com.alvoza.apps.UI.Splash.HtmlWebActivity;

/** Shows the extra title. */
public class FanKuiActivity extends HtmlWebActivity {
}
