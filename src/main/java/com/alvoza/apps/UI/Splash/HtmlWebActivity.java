package com.alvoza.apps.UI.Splash;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvoza.apps.NetWork.respond.DaKaData;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.utils.JSONUtil;

import g.c0;
import g.e0;
import g.f_2;
import g.g0;
import g.g_2;
import g.v;

import java.io.IOException;

/**
 * Shows the extra title in the title bar, and loads the extra url in a web view or, given an
 * extra id instead, shows the title and content of the article of that id.
 */
public class HtmlWebActivity extends BasicActivity {

    protected TextView tv_title, tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        String id = getIntent().getStringExtra("id");
        if (url != null) {
            WebView web = findViewById(R.id.wv_content);
            web.getSettings().setJavaScriptEnabled(true);
            web.setWebViewClient(new WebViewClient());
            web.loadUrl(url);
        } else if (id != null) {
            getArticle(id);
        }
    }

    private void getArticle(String id) {
        v.a_2 formBodyBuilder = new v.a_2();
        formBodyBuilder.a("id", id);
        e0.a_2 builder = new e0.a_2();
        builder.g(formBodyBuilder.c());
        builder.j("http://api.ejm.com.cn/getArticleInfo.php");
        new c0().b(builder.b()).o(new g_2() {
            @Override
            public void onFailure(f_2 call, IOException e) {
            }

            @Override
            public void onResponse(f_2 call, g0 response) {
                DaKaData data = JSONUtil.fromJson(response.a().o(), DaKaData.class);
                runOnUiThread(() -> {
                    for (DaKaData.DataDTO entry : data.getData()) {
                        tv_title.setText(entry.getTitle());
                        tv_content.setText(entry.getContent());
                    }
                });
            }
        });
    }
}
