/*
 * Sets up the shared page layout with back button and title, then picks a web view for a url extra
 * or a fetch for an id extra; url wins when both are given, and with neither only the title shows.
 */
package com.alvoza.apps.UI.Splash;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvoza.apps.NetWork.respond.DaKaData;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.utils.JSONUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Shows the extra title in the title bar, and loads the extra url in a web view or, given an
 * extra id instead, shows the title and content of the article of that id.
 */
public class HtmlWebActivity extends BasicActivity {

    /**
     * Protected so subclasses can fill them after super.onCreate, as HtmlContentActivity does with
     * the content.
     */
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
            // Without a WebViewClient, links would be handed to another app instead of opening in
            // this view.
            web.setWebViewClient(new WebViewClient());
            web.loadUrl(url);
        } else if (id != null) {
            getArticle(id);
        }
    }

    /**
     * Posts the id as a form field and shows the parsed article; the callback comes on a
     * background thread, so views are set inside runOnUiThread.
     */
    private void getArticle(String id) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("id", id);
        Request.Builder builder = new Request.Builder();
        builder.post(formBodyBuilder.build());
        builder.url("http://api.ejm.com.cn/getArticleInfo.php");
        new OkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DaKaData data = JSONUtil.fromJson(response.body().string(), DaKaData.class);
                runOnUiThread(() -> {
                    // Each entry overwrites the one before, so with several entries the last one's
                    // title and content stay; an empty list keeps the title from the extra.
                    for (DaKaData.DataDTO entry : data.getData()) {
                        tv_title.setText(entry.getTitle());
                        tv_content.setText(entry.getContent());
                    }
                });
            }
        });
    }
}
