/*
 * Shows a page of eight image tiles plus a header view, and sends each tap to another screen.
 * initView inflates the layout and binds the eight ImageViews. initViewData then loads a remote
 * picture into each tile through Glide and registers the fragment itself as their click listener.
 * onClick switches on the tapped view's id. Most cases build an Intent for DetailsActivity
 * carrying "title" and "url" extras, one opens FanKuiActivity with a title only, and one shows a
 * dialog instead of navigating.
 */
package com.alvoza.apps.UI.Main.RegProgramme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicFragment;
import com.alvoza.apps.UI.Main.Home.DetailsActivity;
import com.alvoza.apps.UI.Main.Member.FanKuiActivity;
import com.alvoza.apps.UI.View.MyCancelDialog;

import com.bumptech.glide.Glide;

/**
 * Passing `this` to setOnClickListener compiles only because the class is a View.OnClickListener,
 * which it gets from BasicFragment since it declares no interface itself.
 */
public class RegProgrammeFragment extends BasicFragment{

    /**
     * The fields are null until initView assigns them, and initViewData dereferences every one of
     * them.
     */
    private ImageView iv_qianru,iv_zhuangxiu,iv_qianchu,iv_fanggx,iv_libing,iv_lianmeng,iv_baozhuang,iv_guanjia;
    /**
     * reShow is a BasicFragment hook that does nothing here. Showing the page again neither
     * reloads the pictures nor resets any state.
     */
    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflates without a parent, so the root is not attached here; the caller attaches the
        // returned view.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);
        // The header view is not kept in a field, because onClick needs only its id.
        view.findViewById(R.id.iv_head).setOnClickListener(this);
        iv_qianru=view.findViewById(R.id.iv_qianru);
        iv_zhuangxiu=view.findViewById(R.id.iv_zhuangxiu);
        iv_qianchu=view.findViewById(R.id.iv_qianchu);
        iv_fanggx=view.findViewById(R.id.iv_fanggx);
        iv_libing=view.findViewById(R.id.iv_libing);
        iv_lianmeng=view.findViewById(R.id.iv_lianmeng);
        iv_baozhuang=view.findViewById(R.id.iv_baozhuang);
        iv_guanjia=view.findViewById(R.id.iv_guanjia);
        // Runs after every findViewById above, because initViewData uses all eight fields; calling
        // it earlier would hit null views.
        initViewData();
        return view;
    }
    private void initViewData() {
        // Glide.with(this) ties each load to the fragment's lifecycle, so pending loads are
        // dropped when the fragment is destroyed.
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRwa01tWmxNR1EwTnpNMlpqa3dZV00wWWpBek5tTTFZakkyWkRRNU9XSXhaZw?pxh=180&pxw=375&acl=1&sign=AvhXFar0zL").into(iv_qianru);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRwak5UVmxPV00yTWpsa1lUUTJZemt3WWpnelpHTTBZV0ZrTUdReVlqVTVPQQ?pxh=180&pxw=375&acl=1&sign=4Ntwo6z13D").into(iv_zhuangxiu);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvMk4yWTBZVGN3Wm1ZNU5tVXpORFU0TlRZMFlqVTFORGM1T1dObU9XVXlaUQ?pxh=206&pxw=375&acl=1&sign=s7eF2955vm").into(iv_qianchu);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRwaE5qWmxOMkppWWpRME5EZGxaVGszT1dFelpUUmlNRGsxTURjNU1EUXdZZw?pxh=206&pxw=375&acl=1&sign=DpX3L0D-9L").into(iv_fanggx);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRwak5tRXdNalF5WmpSak1EQm1ZekUxT1RCa05HSTNOVGd6Wm1Sa1ptWXpaZw?pxh=180&pxw=375&acl=1&sign=eYI1y7sCe2").into(iv_libing);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvellqRmhOemxtTURobE9XWmlNbVZsWWpGaU5qQXlOamhoTlRsaU5ETXhOZw?pxh=180&pxw=375&acl=1&sign=8zErihhnjt").into(iv_lianmeng);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvM01HVTVNelUxWm1aa1kyRTNOR05qTTJJMU1UWmtZall3TW1Sa05HRmpaQQ?pxh=206&pxw=375&acl=1&sign=FS8K6C1w87").into(iv_baozhuang);
        Glide.with(this).load("https://content-1-cdn.zuolin.com/image/aW1hZ2UvTVRvd04yVXlNVGM0WWpnMlpXWmpOVEppWVRGa1ptVm1ZekZrWldJM01EQXlOdw?pxh=206&pxw=375&acl=1&sign=Lp-QVtnoBa").into(iv_guanjia);
        // Glide loads asynchronously, so each tile becomes tappable as soon as its listener is
        // set, even before its picture arrives.
        iv_qianru.setOnClickListener(this);
        iv_zhuangxiu.setOnClickListener(this);
        iv_qianchu.setOnClickListener(this);
        iv_fanggx.setOnClickListener(this);
        iv_libing.setOnClickListener(this);
        iv_lianmeng.setOnClickListener(this);
        iv_baozhuang.setOnClickListener(this);
        iv_guanjia.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Stays null unless a case assigns it. Both cases that leave it unassigned return before
        // startActivity.
        Intent intent=null;
        switch (v.getId()){
            // Every DetailsActivity case puts the same two extra keys, "title" and "url", so a new
            // tile of this kind needs both.
            case R.id.iv_head:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","企业中心").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=221961&communityId=240111044332063787&ns=999910&type=218987&userId=736251&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_qianru:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","迁入申请").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=219580&appId=593462&communityId=240111044332063787&ns=999910&type=218989&userId=1359934&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_zhuangxiu:
                // Unlike the other URLs, this one puts its parameters before the "#/detail"
                // fragment, so they form the real query string rather than part of the fragment.
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","装修申请").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html?detailId=219582&appId=593464&communityId=240111044332063787&ns=999910&type=218991&userId=1359934&isFromShare=1&supportZoom=1&shareType=App&code=AUTH_CODE_PLACEHOLDER&asyncFlag=1&state=085B0AE9DF6C4338697EF744869757C4#/detail");
                break;
            case R.id.iv_qianchu:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","迁出办理").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=219584&appId=593463&communityId=240111044332063787&ns=999910&type=218990&userId=1359934&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_fanggx:
                // Shows a two-button dialog instead of navigating. The negative button gets a null
                // listener, and the positive button starts its own activity from inside its click
                // callback.
                new MyCancelDialog(getActivity())
                        .builder()
                        .setTitle("仅限认证用户使用")
                        .setMsg("此功能仅限园区内认证用户使用")
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton("去认证", R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs later, when the dialog button is pressed, long after the
                                // outer onClick has returned.
                                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("title","认证信息").putExtra("url","https://core.zuolin.com/user-identification/build/index.html#/myAddress?namespaceId=999920&id=1301521&signature=SIGNATURE_PLACEHOLDER&appKey=YOUR_APP_KEY&timeStamp=1622180946690&randomNum=71"));
                            }
                        }).show();
                // Returns instead of breaking, because intent is still null here and the shared
                // startActivity below must not run for this case.
                return;//认证
            case R.id.iv_libing:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","礼宾服务").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=219571&appId=593466&communityId=240111044332063787&ns=999910&type=218993&userId=1359934&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_lianmeng:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","保洁服务").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=219561&appId=593465&communityId=240111044332063787&ns=999910&type=218992&userId=1359934&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_baozhuang:
                intent=new Intent(getActivity(), DetailsActivity.class).putExtra("title","礼品包装").putExtra("url","https://core.zuolin.com/service-alliance-web/build/index.html#/detail?detailId=219567&appId=593469&communityId=240111044332063787&ns=999910&type=218995&userId=1359934&isFromShare=1&supportZoom=1&shareType=App");
                break;
            case R.id.iv_guanjia:
                // This is the one case that targets FanKuiActivity, and it puts a "title" extra
                // but no "url".
                intent=new Intent(getActivity(), FanKuiActivity.class).putExtra("title","企业管家");
                break;
            default:
                // Any id not listed, for example a view registered elsewhere, leaves intent null,
                // so the method returns before startActivity.
                return;
        }
        // This is the single launch point for every case that breaks out of the switch.
        startActivity(intent);
    }
}
