/*
 * Screen with three tabs over a ViewPager, each page an ItemFragment created with key "1", "2" or
 * "3". onCreate sets the layout and takes the title from the intent's "title" extra. It then calls
 * initData, which builds the fragments and titles, attaches ArticleAdapter and links the
 * TabLayout. A custom tab view is swapped onto whichever tab is selected and removed when it is
 * deselected.
 */
package com.alvoza.apps.UI.Main.Home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvoza.apps.R;
import com.alvoza.apps.UI.Basic.BasicActivity;
import com.alvoza.apps.UI.Basic.BasicFragment;

import java.util.ArrayList;

public class QitaActivity extends BasicActivity {
    public static final String ALL = "1";
    public static final String SEND_EXAMINE = "2";
    public static final String SEND_EXAMINE_3 = "3";
    private TabLayout mTabLayout;
    private ViewPager mVpContent;
    private TextView tv_title;

    /**
     * Static, so all instances share it. initData clears it before refilling, so after each call
     * it holds exactly three fragments, and a newer instance replaces the ones an older adapter
     * reads.
     */
    private static ArrayList<ItemFragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Index of the tab most recently selected, updated in onTabSelected.
     */
    private int position = 0;

    private void initData() {
        mFragments.clear();
        mTitles.clear();
        mFragments.add(ItemFragment.newInstance(ALL));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE_3));
        mTitles.add("未投票");
        mTitles.add("已完成");
        mTitles.add("已过期");

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of three keeps every one of the three pages alive rather than recreating them
        // when swiped off screen.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        // Creates the tabs from the adapter's page titles, so it must follow setAdapter.
        mTabLayout.setupWithViewPager(mVpContent);
        // The listener is added afterwards and does not fire for the tab that is already selected,
        // so that tab gets its custom view here.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tab.setCustomView(R.layout.item_tab);
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        tvTab.setText(tab.getText());
        //监听tab变化
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置每个Tab的View
                tab.setCustomView(R.layout.item_tab);
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(tab.getText().toString());
                // Records the new index whenever a tab becomes selected.
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //当Tab变为未选中时将View设为null
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ta);
        setBlackTextStatusBar(false);
        setBarHeight();
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));

        mTabLayout = findViewById(R.id.tl_my_article_title);
        mVpContent = findViewById(R.id.vp_content);

        initData();
    }

    public static class ItemFragment extends BasicFragment {
        /**
         * Stores the key in the arguments bundle, which the fragment manager keeps when it
         * recreates the fragment.
         */
        public static ItemFragment newInstance(String key) {
            Bundle args = new Bundle();
            args.putString("key", key);
            ItemFragment fragment = new ItemFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passing false lets the ViewPager attach the page itself.
            return inflater.inflate(R.layout.fragment_list_2, container, false);
        }

        @Override
        public void reShow() {

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Inner class so it can read mTitles. getItem returns the prebuilt fragments from mFragments
     * instead of creating new ones, and the page count follows that list's size.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {

        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
