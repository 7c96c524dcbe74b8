/*
 * Shows a tab strip of video categories, each backed by a VideoGroundFragment page, with an empty
 * view and a retry button when there are no categories. initData links tab selection to the pager
 * and asks the presenter to load. getDataSuccess rebuilds the fragment and title lists and
 * attaches a new pager adapter that reads those lists. The retry button asks the presenter again.
 * fragmentList and titleList stay index-aligned, with one entry per category.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundPageComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoGroundPageFragment extends BaseFragment implements VideoGroundPageContract.View {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.get_btn)
    TextView getBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @Inject
    VideoGroundPageContract.Presenter presenter;

    /**
     * Pages in category order; the adapter reads this list on every call, so changing it changes
     * what the pager sees.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, at the same indexes as fragmentList.
     */
    List<String> titleList = new ArrayList<>();
    /**
     * Index of the last selected tab; the tab listener writes it and nothing in this class reads
     * it.
     */
    int curHeadPosition = 0;

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_video_ground_page;
    }

    @Override
    protected void initData() {
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index.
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
        // The first load goes through initData; the retry button calls getData instead.
        presenter.initData();
    }

    @Override
    protected void setupInjector() {
        DaggerVideoGroundPageComponent.builder()
                .videoGroundPageModule(new VideoGroundPageModule(this))
                .build().inject(this);
    }

    @Override
    public void getDataSuccess(List<VideoTypeInfo> videoTypeInfoList) {
        // An empty result shows the empty layout and hides the pager, leaving any earlier pages
        // and adapter untouched.
        if (MyCommonUtil.isEmpty(videoTypeInfoList)) {
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            try {
                emptyLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                // Both lists are cleared so that a repeated success rebuilds the pages instead of
                // appending duplicates.
                fragmentList.clear();
                titleList.clear();

                for (VideoTypeInfo typeInfo : videoTypeInfoList) {
                    fragmentList.add(VideoGroundFragment.newInstance(typeInfo.getId()));
                    titleList.add(typeInfo.getName());
                    // The mode is reset on each pass, so the last pass decides: 4 categories leave
                    // MODE_FIXED, while 6 switch to MODE_SCROLLABLE at the fifth and keep it.
                    if (fragmentList.size() < 5) {
                        tabTitle.setTabMode(TabLayout.MODE_FIXED);
                    } else {
                        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                }

                // The adapter uses the child fragment manager because the pages are nested inside
                // this fragment.
                viewPager.setAdapter(new ContentAdapter(getChildFragmentManager()));
                // Called after setAdapter so that the tabs are built from the adapter's page
                // titles.
                tabTitle.setupWithViewPager(viewPager);
                // A limit equal to the page count keeps every category page alive once created,
                // for example all 6 pages for 6 categories.
                viewPager.setOffscreenPageLimit(fragmentList.size());
            } catch (Exception e) {
                // Any failure while building the pages is logged, and the visibility set above
                // stays as it is.
                LogUtil.e("VideoGroundPageFragment.java", "getDataSuccess(行数：101)-->>[videoTypeInfoList]" + e);
            }
        }
    }

    @Override
    public void getDataFaild(String error) {
        showSnackBar(error);
    }

    @OnClick(R.id.get_btn)
    public void onViewClicked() {
        // Retry path for the button that is shown with the empty layout.
        presenter.getData();
    }

    /**
     * Reads the outer lists on every call, so the page count and the titles always match the last
     * rebuild.
     */
    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids stay equal to the position, as in the default.
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
