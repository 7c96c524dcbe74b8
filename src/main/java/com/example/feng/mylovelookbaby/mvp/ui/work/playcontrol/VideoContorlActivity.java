/*
 * Hosts two tabbed pages, a live view (PlayControlFragment) and a recording playback view
 * (VideoReplayFragment), in a MyViewPager linked to a TabLayout. initData builds the fragment list
 * once and hands it to ContentAdapter, which serves each page by position and takes its tab title
 * from titles at the same index.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**视频控制界面
 */
public class VideoContorlActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * Index order must match the fragments list: 0 for PlayControlFragment and 1 for
     * VideoReplayFragment, because getPageTitle reads this array by position.
     */
    public static final String[] titles = {"直播", "录像回放"};

    private List<Fragment> fragments;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_control;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(new PlayControlFragment());
        fragments.add(new VideoReplayFragment());

        // setupWithViewPager then builds one tab per adapter page and labels each with
        // getPageTitle.
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));

        tabTitle.setupWithViewPager(viewPager);
    }

    /**
     * 直播与录像回放页的ViewPager适配器
     */
    private class ContentAdapter extends FragmentPagerAdapter {

        /**
         * Serves pages straight from the activity's fragments list, so its count and order follow
         * that list.
         */
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the default id, which for FragmentPagerAdapter is the position.
         */
        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }
}
