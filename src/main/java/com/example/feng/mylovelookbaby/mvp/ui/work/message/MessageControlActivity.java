/*
 * Hosts a two-tab message screen: initData fills a title list and a fragment list in matching
 * order, hands the fragments to a pager through ContentAdapter, and links the tab strip to that
 * pager so each tab takes its title from the adapter. The header's back button closes the screen,
 * and its add button opens MessageSendActivity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageControlActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    
    /**
     * Tab titles, read by index in getPageTitle. It must keep the same length and order as
     * fragmentList, because the page count comes from fragmentList alone and a shorter title list
     * would throw on lookup.
     */
    List<String> titleList = new ArrayList<>();
    List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_control;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.message);
            titleList.add("收件箱");
            titleList.add("发件箱");
            // Index 0 is the inbox page and index 1 the outbox page, matching the two titles added
            // just above.
            fragmentList.add(new MessageReceiveBoxFragment());
            fragmentList.add(new MessageSendBoxFragment());
            viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
            // Runs after the adapter is set, so the tabs are built from getPageTitle, one tab per
            // fragment.
            tabTitle.setupWithViewPager(viewPager);
            // With two pages the limit is 2, so both fragments stay alive instead of being rebuilt
            // when the user switches tabs.
            viewPager.setOffscreenPageLimit(fragmentList.size());
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "initData(行数：71)-->>" + "[]" + e);
        }
    }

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
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(MessageSendActivity.class);
                break;
            default:
                break;
        }
    }
}
