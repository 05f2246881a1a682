package com.alvoza.apps.UI.Main.Shopping;

import com.alvoza.apps.UI.Splash.HtmlWebActivity;

/** Shows the exhibition article of the extra id. */
public class HuiZhanActivity extends HtmlWebActivity {
}
