/*
 * Fills a list with service alliances fetched once in onCreate: the network callback parses the
 * answer off the main thread, then appends on it and hands the list to the adapter. The same list
 * backs the rows and the tap handler, so a tapped position indexes the alliance shown in that row.
 */
package com.alvoza.apps.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.Adapter.QiyeAdapter;
import com.alvoza.apps.NetWork.respond.QIYeData;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.UI.Main.Home.DetailsActivity;
import com.alvoza.apps.utils.JSONUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every service alliance of the park, from the request that the home screen's column sends; the
 * extra url is the heading.
 */
public class ChangJiaInfoActivity extends BasicActivity {

    /**
     * Final and shared with the adapter, which stores this very list, so appending here is what
     * the rows show.
     */
    private final ArrayList<QIYeData.ResponseDTO.ServiceAlliancesDTO> qiYeData = new ArrayList<>();
    private QiyeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("url"));
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // A tap opens DetailsActivity titled with the name plus 详情, and a url carrying that
        // alliance's serviceId, e.g. id 1002 becomes detailId=1002.
        adapter = new QiyeAdapter(this, (position, view) -> startActivity(new Intent(this, DetailsActivity.class).putExtra("title", qiYeData.get(position).getName() + "详情").putExtra("url", "https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=" + qiYeData.get(position).getServiceId() + "&appId=219269&communityId=240111044332063787&ns=999910&type=219269&userId=1359934&isFromShare=1&supportZoom=1&shareType=App")));
        rv_content.setAdapter(adapter);
        getQiYe();
    }

    private void getQiYe() {
        // The query goes as fixed form fields in a POST body.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("parentId", "1659");
        formBodyBuilder.add("pageSize", "20");
        formBodyBuilder.add("communityId", "240111044332063787");
        formBodyBuilder.add("namespaceId", "999910");
        formBodyBuilder.add("customTag", "219269");
        Request.Builder builder = new Request.Builder();
        builder.url("https://core.zuolin.com/evh/yellowPage/listServiceAlliances");
        builder.post(formBodyBuilder.build());
        // enqueue runs the call on OkHttp's own threads and calls back there, not on the main
        // thread.
        new OkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                QIYeData data = JSONUtil.fromJson(response.body().string(), QIYeData.class);
                // The list and the views are only touched on the main thread, where the tap
                // handler also reads the list.
                runOnUiThread(() -> {
                    qiYeData.addAll(data.getResponse().getServiceAlliances());
                    adapter.setDatas(qiYeData);
                });
            }
        });
    }
}
