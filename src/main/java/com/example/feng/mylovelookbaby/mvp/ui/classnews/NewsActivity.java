/*
 * Hosts two news pages in a pager, with a two-button bottom bar and a title bar. initData builds
 * the page list: index 0 is SchoolNewsFragment and index 1 is ClassNewsPageFragment, matching the
 * ordinals of HomeType. Both a bar tap and a swipe go through switchTab, which records curItem,
 * swaps the bar icons, shows the camera button only on the first page and moves the pager. The
 * camera button opens SendClassNewsActivity and the back button closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity{
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    @BindView(R.id.school_news_btn)
    LinearLayout schoolNewsBtn;
    @BindView(R.id.school_news_image)
    ImageView schoolNewsImage;
    @BindView(R.id.school_news_tv)
    TextView schoolNewsTv;
    @BindView(R.id.class_news_btn)
    LinearLayout classNewsBtn;
    @BindView(R.id.class_news_image)
    ImageView classNewsImage;
    @BindView(R.id.class_news_tv)
    TextView classNewsTv;

    /**
     * Filled in initData and read by ContentAdapter. switchTab checks curItem against its size, so
     * the list must be built before any tab switch.
     */
    List<Fragment> fragmentList;
    /**
     * Index of the page shown, equal to the ordinal of the matching HomeType; starts on the first
     * page.
     */
    int curItem = 0;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {
        titleTv.setText("园所动态");
        fragmentList = new ArrayList<>();
        fragmentList.add(new SchoolNewsFragment());
        fragmentList.add(new ClassNewsPageFragment());

        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments in place, so moving between them
        // does not tear either one down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(curItem);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // A swipe updates curItem, the icons and the camera button through switchTab.
                curItem = i;
                // Maps the page index back to the enum. For example, a swipe to page 1 gives
                // HomeType.CLASS, which sets curItem to 1 and hides the camera button.
                switchTab(HomeType.values()[i]);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.camera_btn, R.id.school_news_btn, R.id.class_news_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.school_news_btn:
                switchTab(HomeType.SCHOOL);
                break;
            case R.id.class_news_btn:
                switchTab(HomeType.CLASS);
                break;
            case R.id.camera_btn:
                openActivity(SendClassNewsActivity.class);
                break;
        }
    }

    private void switchTab(HomeType homeType) {
        switch (homeType) {
            case SCHOOL:
                curItem = HomeType.SCHOOL.ordinal();

                schoolNewsImage.setImageResource(R.mipmap.ic_class_news_selected);
                classNewsImage.setImageResource(R.mipmap.ic_user_unselected);
                cameraBtn.setVisibility(View.VISIBLE);
                break;
            case CLASS:
                curItem = HomeType.CLASS.ordinal();

                schoolNewsImage.setImageResource(R.mipmap.ic_class_news_unselected);
                classNewsImage.setImageResource(R.mipmap.ic_user_selected);
                cameraBtn.setVisibility(View.GONE);
                break;
        }
        // Guards against an ordinal with no page behind it; with two pages, both 0 and 1 pass.
        if (curItem < fragmentList.size()) {
            viewPager.setCurrentItem(curItem);
        }
    }

    /**
     * Order matters: the ordinals serve as pager indexes, and onPageSelected indexes values() with
     * the page number.
     */
    enum HomeType {
        SCHOOL, CLASS
    }

    private class ContentAdapter extends FragmentPagerAdapter {
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same instances created in initData rather than building a new fragment
            // on each call.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }
}
