/*
 * Shows one of four server-fed lists in a single RecyclerView, chosen by the int read into pos in
 * onCreate. onCreate sets the heading from selsectName. It then calls initAdapeter, which builds
 * all four adapters, attaches the one matching pos and wires pull-to-refresh. Last, getData fires
 * the first request. Each loader posts form fields with OkHttp, parses the body with Gson on the
 * worker thread, appends to that list's ArrayList, and hands the whole list to its adapter on the
 * UI thread. For pos 1 to 3, refresh clears the lists and resets index, and load-more advances
 * index and fetches the next page.
 */
package com.alvoza.apps.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.Adapter.ChangJiaAdapter;
import com.alvoza.apps.Adapter.HomeZlAdapter;
import com.alvoza.apps.Adapter.News4Adapter;
import com.alvoza.apps.Adapter.ZiXunAdapter;
import com.alvoza.apps.NetWork.respond.DaKaData;
import com.alvoza.apps.NetWork.respond.FlowData;
import com.alvoza.apps.NetWork.respond.JingXuanData;
import com.alvoza.apps.NetWork.respond.ZiXuanData;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.alvoza.apps.UI.Splash.HtmlWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/*
* 分列
* */
public class FenLieActivity extends BasicActivity {

    private TextView tv_title;
    private RecyclerView rv_content;
    private HomeZlAdapter adapter1;
    private News4Adapter  adapter2;
    private ChangJiaAdapter adapter3;
    private ZiXunAdapter adapter4;
    private SmartRefreshLayout srf_content;
    /**
     * Selects the list, 0 to 3. It is -1 when the intent lacks the extra; then no adapter is
     * attached, no request is sent and the heading is empty.
     */
    private int pos;
    /**
     * Page number sent as the "page" form field. It starts at 1 and is incremented before each
     * load-more, so the first load-more asks for page 2.
     */
    private int index=1;
    /**
     * Each list backs one adapter, and item clicks index into the matching list by the adapter's
     * position. The list must therefore hold exactly what that adapter shows.
     */
    private ArrayList<FlowData.DataDTO> imgsDate = new ArrayList<>();
    private ArrayList<JingXuanData.DataDTO> jingXuanData = new ArrayList<>();
    private ArrayList<DaKaData.DataDTO> daKaData = new ArrayList<>();
    private ArrayList<ZiXuanData.ItemsDTO> baoDianData = new ArrayList<>();

    /**
     * Only iv_back is handled; a click from any other registered view does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lie);
        setBarHeight();
        setBlackTextStatusBar(false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        // The list number arrives under the key "title", not as a heading string; -1 is the
        // fallback when the extra is absent.
        pos=getIntent().getIntExtra("title",-1);
        tv_title.setText(selsectName(pos));
        rv_content=findViewById(R.id.rv_content);
        srf_content=findViewById(R.id.srf_content);
        // Must run before getData, because every response callback calls setDatas on an adapter
        // field that stays null until initAdapeter assigns it.
        initAdapeter();
        getData(pos);
    }

    /**
     * Starts the first load for pos. The paged lists use index, which is still 1 here, so for
     * example pos 2 calls getDaKa(1).
     */
    private void getData(int pos){

        if (pos == 0) {
            getZhanHui();
        }else if (pos == 1) {
            getJingXuan(index);
        } else if (pos == 2){
            getDaKa(index);
        }else if (pos == 3){
            getBaoDian(index);
        }
    }

    /**
     * All parameters, including the page, travel as form fields of a POST body rather than query
     * parameters.
     * The page is sent as a decimal string, e.g. "2".
     */
    private void getDaKa(int page){
        // The matching dismissLoading comes later, on the UI thread, from either the success
        // callback or showFailure.
        showLoading();
        // Each request builds its own client; none is kept in a field or reused between pages.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The catid value is the only form field that differs from getBaoDian's request, which uses
        // 117.
        formBodyBuilder.add("catid", "2621");//catid 栏目ID
        formBodyBuilder.add("page",page+"");//page 当前页面数
        // The version, sys_type and channel values repeat in getBaoDian and getJingXuan, so
        // changing one means editing all three forms.
        formBodyBuilder.add("version","1.0.6");
        formBodyBuilder.add("sys_type", "3");
        formBodyBuilder.add("channel", "OppoStore");
        FormBody  formBody  = formBodyBuilder.build();
        Request.Builder  builder  = new Request.Builder();
        builder.post(formBody);
        builder.url("http://api.ejm.com.cn/getArticleList.php");
        Call  call  = okHttpClient.newCall(builder.build());
        // enqueue runs the call off the UI thread. Both callbacks arrive on an OkHttp worker
        // thread, so any view work must go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure(e);
            }
            @Override
            public void  onResponse (Call call, Response response) throws IOException {

                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String content=response.body().string();
                Type type =new TypeToken<DaKaData>(){}.getType();
                // The anonymous TypeToken subclass supplies the target type, and Gson maps the
                // JSON text into a DaKaData instance.
                DaKaData data = new Gson().fromJson(content, type);
                // Appends instead of replacing, so each page adds to the ones already loaded until
                // a refresh clears the list.
                daKaData.addAll(data.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter receives the whole accumulated list, not just the new page;
                        // after pages 1 and 2 it holds both pages' items.
                        adapter3.setDatas(daKaData);
                        dismissLoading();
                    }
                });
            }
        });
    }
    /** A failed request closes the loading dialog and shows the error. */
    private void showFailure(IOException e) {
        // Both the Toast and dismissLoading touch the UI, so they are posted here from OkHttp's
        // worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                Toast.makeText(FenLieActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds the same request as getDaKa apart from catid, but reads the response as ZiXuanData.
     */
    private void getBaoDian(int page){
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("catid", "117");//catid 栏目ID
        formBodyBuilder.add("page",page+"");//page 当前页面数
        formBodyBuilder.add("version","1.0.6");
        formBodyBuilder.add("sys_type", "3");
        formBodyBuilder.add("channel", "OppoStore");
        FormBody  formBody  = formBodyBuilder.build();
        Request.Builder  builder  = new Request.Builder();
        builder.post(formBody);
        builder.url("http://api.ejm.com.cn/getArticleList.php");
        Call  call  = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure(e);
            }
            @Override
            public void  onResponse (Call call, Response response) throws IOException {

                String content=response.body().string();
                Type type =new TypeToken<ZiXuanData>(){}.getType();
                ZiXuanData data = new Gson().fromJson(content, type);
                // ZiXuanData exposes its rows through getItems, while the other three response
                // types use getData.
                baoDianData.addAll(data.getItems());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter4.setDatas(baoDianData);
                        dismissLoading();
                    }
                });
            }
        });
    }
    /**
     * Sends no page field and is not called from refresh or load-more, so this list loads once
     * per activity.
     */
    private void getZhanHui(){
        // Its form differs from the paged loaders: there is no page or channel field, and sys_type
        // carries a text value instead of "3".
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("placeholder", "");
        formBodyBuilder.add("version","1.0.6");
        formBodyBuilder.add("sys_type", "OppoStore");
        FormBody  formBody  = formBodyBuilder.build();
        Request.Builder  builder  = new Request.Builder();
        builder.post(formBody);
        builder.url("http://api.ejm.com.cn/first_exhibition_adv.php");
        Call  call  = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure(e);
            }
            @Override
            public void  onResponse (Call call, Response response) throws IOException {

                String content=response.body().string();
                Type type =new TypeToken<FlowData>(){}.getType();
                FlowData data = new Gson().fromJson(content, type);
                imgsDate.addAll(data.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter1.setDatas(imgsDate);
                        dismissLoading();
                    }
                });
            }
        });
    }


    /**
     * Sends source_type in place of catid to a separate list endpoint; the remaining fields match
     * the other paged loaders.
     */
    private void getJingXuan(int page) {
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("source_type", "15");
        formBodyBuilder.add("page",page+"");//page 当前页面数
        formBodyBuilder.add("version","1.0.6");
        formBodyBuilder.add("sys_type", "3");
        formBodyBuilder.add("channel", "OppoStore");
        FormBody  formBody  = formBodyBuilder.build();
        Request.Builder  builder  = new Request.Builder();
        builder.post(formBody);
        builder.url("http://api.ejm.com.cn/monthlyChoiceList.php");
        Call  call  = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFailure(e);
            }
            @Override
            public void  onResponse (Call call, Response response) throws IOException {

                String content=response.body().string();
                Type type =new TypeToken<JingXuanData>(){}.getType();
                JingXuanData data = new Gson().fromJson(content, type);
                jingXuanData.addAll(data.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter2.setDatas(jingXuanData);
                        dismissLoading();
                    }
                });
            }
        });
    }

    private void initAdapeter() {
        // The load-more footer uses the Translate spinner style, so it moves together with the
        // list content while the user drags.
        BallPulseFooter footer = new BallPulseFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        srf_content.setRefreshFooter(footer);
        // Of the three callbacks on this listener, only refresh and load-more act; header movement
        // is ignored.
        srf_content.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the three paged lists before page 1 is requested, so the new response
                // starts a fresh list instead of extending the old one. imgsDate is left as is,
                // and pos 0 sends no request here.
                daKaData.clear();
                jingXuanData.clear();
                baoDianData.clear();
                // Resetting index here means the next load-more asks for page 2 again.
                index = 1;
                if (pos==1)getJingXuan(1);
               else  if (pos == 2) getDaKa(1);
                else if (pos == 3)getBaoDian(1);
                // The argument is a delay in milliseconds, so the refresh indicator closes after
                // one second whether or not the response has arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so with index at 1 the first load-more fetches
                // page 2. For pos 0 it still increments but nothing is sent.
                index++;

                if (pos == 1) {
                    getJingXuan(index);
                }else if (pos == 2) {
                    getDaKa(index);
                }else if (pos == 3){
                    getBaoDian(index);
                }
                // As with refresh, the footer closes after a fixed 1000 ms, independent of the
                // request.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter1 = new HomeZlAdapter(this, new HomeZlAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Reads the jump id from imgsDate at the position the adapter reports, and passes
                // that position under "pos".
                startActivity(new Intent(FenLieActivity.this, HuiZhanActivity.class).putExtra("pos",position).putExtra("id",imgsDate.get(position).getJump_id()));
            }
        });
        adapter2 = new News4Adapter(this, new News4Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The string "2" goes under the "index" key and is unrelated to this activity's
                // own page counter.
                startActivity(new Intent(FenLieActivity.this, InfosZiXUnActivity.class).putExtra("id",jingXuanData.get(position).getJump_id()).putExtra("index","2"));

            }
        });
        adapter3 = new ChangJiaAdapter(this, new ChangJiaAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                startActivity(new Intent(FenLieActivity.this, HtmlWebActivity.class).putExtra("id",daKaData.get(position).getJump_id()));
            }
        });
        adapter4 = new ZiXunAdapter(this, new ZiXunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
            // Starts HtmlWebActivity without extras, while adapter3's click passes the row's id.
            startActivity(new Intent(FenLieActivity.this, HtmlWebActivity.class));
            }
        });
        // Only the adapter matching pos is attached; the other three are built but stay detached
        // from the RecyclerView.
        if (pos == 0)
            rv_content.setAdapter(adapter1);
        else if (pos == 1)
            rv_content.setAdapter(adapter2);
        else if (pos == 2)
            rv_content.setAdapter(adapter3);
        else if (pos == 3)
            rv_content.setAdapter(adapter4);
    }

    /**
     * Maps pos to the heading text. Values outside 0 to 3, such as the -1 fallback, fall through
     * the switch and return the empty string.
     */
    private String selsectName(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "近期展会";
                break;
            case 1:
                title = "每月精选";
                break;
            case 2:
                title = "大咖专访";
                break;
            case 3:
                title="加盟宝典";
                break;
        }
        return title;
    }

}
