/*
 * Shows the school statistics screen as three swipeable pages under a tab strip, with a back
 * button that closes it. initData fills the parallel title and fragment lists. ContentAdapter then
 * reads both lists by position to supply each page and its tab label. setupWithViewPager builds
 * the tabs from that adapter and keeps tabs and pages in step.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    /**
     * fragmentList and titleList are parallel: index i of each gives one page and its tab label,
     * so they must stay the same length and order.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    /**
     * Index of the last selected tab; it starts at 0 so the first page shows when the screen
     * opens.
     */
    int curHeadPosition = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleTv.setText("园所统计");
        // Keeps curHeadPosition equal to the tapped tab and moves the pager to it; the unselect
        // and reselect callbacks do nothing.
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                curHeadPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Title order must match the fragment order below, because ContentAdapter pairs them by
        // index.
        titleList.add("动态统计");
        titleList.add("考勤统计");
        titleList.add("幼儿健康");
        fragmentList.add(new NewsFragment());
        fragmentList.add(new TeacherSignInFragment());
        fragmentList.add(new BabyHealthRecordFragment());

        // The adapter is set before setupWithViewPager because that call builds the tab strip from
        // the adapter's page count and getPageTitle values.
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        tabTitle.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(curHeadPosition);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // rebuild a fragment's views.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_statitstics;
    }

    @Override
    protected void setupInjector() {

    }

    /**
     * The back button just closes this screen.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    /**
     * ContentAdapter
     */
    private class ContentAdapter extends FragmentPagerAdapter {
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance already held in fragmentList rather than a new one, so each page
         * keeps its single fragment object.
         */
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
        /**
         * Keeps the default position-based id, which FragmentPagerAdapter uses to tag and find an
         * existing fragment for a page.
         */
        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
        /**
         * Supplies the tab text that setupWithViewPager shows for each page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
