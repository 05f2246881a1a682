/*
 * Home screen that shows a rotating banner, a horizontal list of service entries, a vertical news
 * list and fixed image tiles, and fills them from two asynchronous HTTP requests. initView finds
 * the views, then calls initViewData, initAdapter, getData and getQiYeZhuLan in that order, so the
 * banner and both adapters exist before any network callback posts results to them. The callbacks
 * fill the list fields on an OkHttp background thread and push them to the views on the UI thread.
 * The click listeners read the same lists by position to build Intents, and onClick sends the tile
 * and link taps to web or detail screens.
 */
package com.alvoza.apps.UI.Main.Home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoza.apps.Adapter.QiyeAdapter;
import com.alvoza.apps.Adapter.ZiXunAdapter;
import com.alvoza.apps.NetWork.respond.QIYeData;
import com.alvoza.apps.NetWork.respond.ZiXuanData;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicFragment;
import com.alvoza.apps.UI.Main.Publication.ChangJiaInfoActivity;
import com.alvoza.apps.UI.Splash.HtmlContentActivity;
import com.alvoza.apps.UI.Splash.HtmlWebActivity;
import com.alvoza.apps.UI.View.MyCancelDialog;
import com.alvoza.apps.utils.JSONUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class HomeFragment extends BasicFragment {

    private RecyclerView rv_content, rv_zhulan;
    private ImageView iv_pic_1, iv_pic_2, iv_pic_3, iv_pic_4, iv_pic_5, iv_pic_6, iv_lift, iv_right;
    private ZiXunAdapter adapter;
    private Banner banner;
    /**
     * News items after the first three whose titles contain "业". This is the list given to the
     * news adapter, so a tapped row's position indexes straight into it.
     */
    private ArrayList<ZiXuanData.ItemsDTO> data = new ArrayList<>();
    /**
     * The first three news items, in the same order as the banner images and titles, so a banner
     * click position maps to the matching item here.
     */
    private ArrayList<ZiXuanData.ItemsDTO> bannerData = new ArrayList<>();
    /**
     * Service entries from the second request. The check in getQiYeZhuLan caps this list at three
     * items.
     */
    private ArrayList<QIYeData.ResponseDTO.ServiceAlliancesDTO> qiYeData = new ArrayList<>();
    private QiyeAdapter zLanAdapter;

    /**
     * Fetches the news feed with a GET and parses it with Gson into ZiXuanData. It then splits the
     * items between the banner and the filtered news list and hands both to the views on the UI
     * thread.
     */
    private void getData() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();//GET 请求
        builder.url("http://mock-api.com/GzqjPOgW.mock/zixun");//填上请求的API地址
        Call mCall = mOkHttpClient.newCall(builder.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Type type = new TypeToken<ZiXuanData>() {
                }.getType();
                ZiXuanData zixunData = new Gson().fromJson(json, type);
                ArrayList<String> imgs = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                // Items are split in feed order. With items A to F, A, B and C become banner
                // slides. D, E and F reach the news list only if their titles contain "业".
                for (ZiXuanData.ItemsDTO item : zixunData.getItems()) {
                    if (imgs.size() < 3) {
                        // Only the first image URL of each banner item is used. The size of imgs
                        // counts how many slides have been taken so far.
                        imgs.add(item.getImgUrls().get(0));
                        bannerData.add(item);
                        titles.add(item.getTitle());
                    } else {
                        if (item.getTitle().contains("业")) {
                            data.add(item);
                        }
                    }
                }

                // The callback runs off the main thread and may finish after the fragment is
                // detached. In that case getActivity() is null and the UI update is skipped,
                // although the field lists have already been filled.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        banner.setBannerTitles(titles);
                        banner.setImages(imgs);
                        adapter.setDatas(data);
                        // start() comes after the titles and images are set, so the banner begins
                        // with the new slides.
                        banner.start();
                    }
                });
            }
        });
    }

    /**
     * Posts a form with fixed filter values and parses the reply through JSONUtil into QIYeData.
     * It keeps the first three service entries and hands them to the horizontal adapter on the UI
     * thread.
     */
    private void getQiYeZhuLan() {
        OkHttpClient mOkHttpClient = new OkHttpClient();

        FormBody.Builder formBodyBuilder = new FormBody.Builder();

        formBodyBuilder.add("parentId", "1659");
        formBodyBuilder.add("pageSize", "20");
        formBodyBuilder.add("communityId", "240111044332063787");
        formBodyBuilder.add("namespaceId", "999910");
        formBodyBuilder.add("customTag", "219269");

        FormBody formBody = formBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url("https://core.zuolin.com/evh/yellowPage/listServiceAlliances");
        builder.post(formBody);
        Call mCall = mOkHttpClient.newCall(builder.build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                QIYeData data = JSONUtil.fromJson(json, QIYeData.class);
                for (QIYeData.ResponseDTO.ServiceAlliancesDTO item : data.getResponse().getServiceAlliances()) {
                    // Because qiYeData is a field that is never cleared, a later response adds
                    // nothing once three entries are already held.
                    if (qiYeData.size() < 3) {
                        qiYeData.add(item);
                    }
                }
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zLanAdapter.setDatas(qiYeData);
                    }
                });
            }
        });
    }

    /**
     * Builds the two lists: a horizontal one for service entries and a vertical one for news. Each
     * click listener looks up the tapped item from its backing field list by adapter position.
     */
    private void initAdapter() {
        rv_zhulan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        zLanAdapter = new QiyeAdapter(getActivity(), new QiyeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Opens DetailsActivity with the entry name plus "详情" as the title. The page
                // address is built by inserting the entry's service id into a fixed address.
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", qiYeData.get(position).getName() + "详情").putExtra("url", "https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=" + qiYeData.get(position).getServiceId() + "&appId=219269&communityId=240111044332063787&ns=999910&type=219269&userId=1359934&isFromShare=1&supportZoom=1&shareType=App"));
            }
        });
        rv_zhulan.setAdapter(zLanAdapter);

        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZiXunAdapter(getActivity(), new ZiXunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Passes the first ten characters of the publish time as "date", which keeps only
                // the year-month-day part of a timestamp in that form. A string shorter than ten
                // characters would make substring throw.
                startActivity(new Intent(getActivity(), HtmlContentActivity.class).putExtra("date", data.get(position).getPublishTime().substring(0, 10)).putExtra("biaoqian", data.get(position).getCatalogueName()).putExtra("title", data.get(position).getTitle()).putExtra("content", data.get(position).getSummary()));
            }
        });
        rv_content.setAdapter(adapter);
    }

    private void initViewData() {
        iv_lift.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        // Turning off nested scrolling lets the news list move with its scrolling parent instead
        // of scrolling on its own.
        rv_content.setNestedScrollingEnabled(false);
        // The banner calls this loader once for each entry later passed to setImages.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(5);
        banner.isAutoPlay(true);
        //轮播时间
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        //点击轮播图
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Uses bannerData rather than data, because the banner positions follow the three
                // items taken for the slides.
                startActivity(new Intent(getActivity(), HtmlContentActivity.class).putExtra("date", bannerData.get(position).getPublishTime().substring(0, 10)).putExtra("biaoqian", bannerData.get(position).getCatalogueName()).putExtra("title", bannerData.get(position).getTitle()).putExtra("content", bannerData.get(position).getSummary()));
            }
        });
        Glide.with(this).load("http://static.soufunimg.com/fangue/cloud/presentation/img/fang_zbpx.png").into(iv_pic_1);
        Glide.with(this).load("http://static.soufunimg.com/fangue/cloud/presentation/img/fang_xmkz.png").into(iv_pic_2);
        Glide.with(this).load("http://static.soufunimg.com/fangue/cloud/presentation/img/fang_sczb.png").into(iv_pic_3);
        Glide.with(this).load("http://static.soufunimg.com/fangue/cloud/presentation/img/fang_gysk.png").into(iv_pic_4);
        Glide.with(this).load("http://static.soufunimg.com/fangue/cloud/presentation/img/fang_fg.png").into(iv_pic_5);
        Glide.with(this).load("https://industrydown1.fang.com/node-wuye-app/1.0.3/img/zx-img04.b5809507.png").into(iv_pic_6);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvek9UWXhNR1F4WW1KaE56QXhOREpqT1dJeU5HTXhNVGt6WkRaaFlqRXpaUQ?pxh=210&pxw=375&acl=1&sign=Y4noSEKTVg").into(iv_lift);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvelpXUXpPR1ExTlRCaE1tWTRNemd4T1RrME9EUmpPV1E0TVRSa05URTJNdw?pxh=210&pxw=375&acl=1&sign=NpzGWZDLcG").into(iv_right);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // resolved against a container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        view.findViewById(R.id.ll_1).setOnClickListener(this);
        view.findViewById(R.id.ll_2).setOnClickListener(this);
        view.findViewById(R.id.ll_3).setOnClickListener(this);
        view.findViewById(R.id.ll_4).setOnClickListener(this);
        view.findViewById(R.id.ll_5).setOnClickListener(this);
        view.findViewById(R.id.ll_6).setOnClickListener(this);
        view.findViewById(R.id.tv_gduo).setOnClickListener(this);
        iv_pic_1 = view.findViewById(R.id.iv_pic_1);
        iv_pic_2 = view.findViewById(R.id.iv_pic_2);
        iv_pic_3 = view.findViewById(R.id.iv_pic_3);
        iv_pic_4 = view.findViewById(R.id.iv_pic_4);
        iv_pic_5 = view.findViewById(R.id.iv_pic_5);
        iv_pic_6 = view.findViewById(R.id.iv_pic_6);
        iv_lift = view.findViewById(R.id.iv_lift);
        iv_right = view.findViewById(R.id.iv_right);
        rv_content = view.findViewById(R.id.rv_content);
        rv_zhulan = view.findViewById(R.id.rv_zhulan);
        banner = view.findViewById(R.id.banner);
        // The order matters: views must be found before they are configured, and the adapters must
        // exist before the requests call setDatas.
        initViewData();
        initAdapter();
        getData();
        getQiYeZhuLan();
        return view;
    }

    @Override
    public void reShow() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Shows a confirm dialog. Cancel has no listener and only closes it, and the
                // positive button opens the identity page in DetailsActivity.
                new MyCancelDialog(getActivity()).builder().setTitle("仅限认证用户使用").setMsg("此功能仅限园区内认证用户使用").setNegativeButton(getString(R.string.cancel), R.color.black, null).setPositiveButton("去认证", R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", "认证信息").putExtra("url", "https://core.zuolin.com/user-identification/build/index.html#/myAddress?namespaceId=999920&id=1301521&signature=YOUR_SIGNATURE&appKey=YOUR_APP_KEY&timeStamp=1622180946690&randomNum=71"));
                    }
                }).show();
                return;
            case R.id.ll_1:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "http://5.3fang.com/wap/peixun/"));
                return;
            case R.id.ll_2:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "http://5.3fang.com/wap/tuozhan/"));
                return;
            case R.id.ll_3:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "http://5.3fang.com/wap/zbsc/"));
                return;
            case R.id.ll_4:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "http://5.3fang.com/wap/gysk/"));
                return;
            case R.id.ll_5:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "http://5.3fang.com/wap/anli/"));
                return;
            case R.id.ll_6:
                startActivity(new Intent(getActivity(), HtmlWebActivity.class).putExtra("url", "https://mwuye.3fang.com/creidcertification/"));
                return;
            case R.id.tv_gduo:
                // The label "更多企业" is sent under the "url" key.
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("url", "更多企业"));
                return;
            case R.id.iv_lift:
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title", "园区服务").putExtra("url", "https://core.zuolin.com/service-alliance-web/build/index.html#/home/service?ns=999910&appId=593460&parentId=218987&communityId=240111044332063787&displayType=list&displayName=%25E5%259B%25AD%25E5%258C%25BA%25E4%25BB%258B%25E7%25BB%258D&shareType=App"));
                return;
        }
    }

    // 定义一个图片加载器
    private class GlideImageLoader extends ImageLoader {
        /**
         * Receives each path from the banner's image list and loads it with Glide into the slide's
         * ImageView.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
