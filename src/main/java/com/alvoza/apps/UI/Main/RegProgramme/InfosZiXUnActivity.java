package com.alvoza.apps.UI.Main.RegProgramme;

import com.alvoza.apps.UI.Splash.HtmlWebActivity;

/** Shows the article of the extra id. */
public class InfosZiXUnActivity extends HtmlWebActivity {
}
