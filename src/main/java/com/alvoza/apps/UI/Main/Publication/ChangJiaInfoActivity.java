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

import g.c0;
import g.e0;
import g.f_2;
import g.g0;
import g.g_2;
import g.v;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every service alliance of the park, from the request that the home screen's column sends; the
 * extra url is the heading.
 */
public class ChangJiaInfoActivity extends BasicActivity {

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
        adapter = new QiyeAdapter(this, (position, view) -> startActivity(new Intent(this, DetailsActivity.class).putExtra("title", qiYeData.get(position).getName() + "详情").putExtra("url", "https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=" + qiYeData.get(position).getServiceId() + "&appId=219269&communityId=240111044332063787&ns=999910&type=219269&userId=1359934&isFromShare=1&supportZoom=1&shareType=App")));
        rv_content.setAdapter(adapter);
        getQiYe();
    }

    private void getQiYe() {
        v.a_2 formBodyBuilder = new v.a_2();
        formBodyBuilder.a("parentId", "1659");
        formBodyBuilder.a("pageSize", "20");
        formBodyBuilder.a("communityId", "240111044332063787");
        formBodyBuilder.a("namespaceId", "999910");
        formBodyBuilder.a("customTag", "219269");
        e0.a_2 builder = new e0.a_2();
        builder.j("https://core.zuolin.com/evh/yellowPage/listServiceAlliances");
        builder.g(formBodyBuilder.c());
        new c0().b(builder.b()).o(new g_2() {
            @Override
            public void onFailure(f_2 call, IOException e) {
            }

            @Override
            public void onResponse(f_2 call, g0 response) {
                QIYeData data = JSONUtil.fromJson(response.a().o(), QIYeData.class);
                runOnUiThread(() -> {
                    qiYeData.addAll(data.getResponse().getServiceAlliances());
                    adapter.setDatas(qiYeData);
                });
            }
        });
    }
}
