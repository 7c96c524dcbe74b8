/*
 * Fetches the class list for the user's school and shows one ClassNewsFragment per class in a
 * tabbed view pager. initData loads the user and links tab selection to the pager, then getData
 * posts a JSON request whose success goes to getDataSuccess. An empty result shows the empty
 * layout, whose button calls getData again. fragmentList and titleList are rebuilt together and
 * read by position in ContentAdapter, and curHeadPosition carries the selected tab across
 * rebuilds.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.viewpager.MyViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ClassNewsPageFragment extends BaseFragment {

    User user;

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.get_btn)
    TextView getBtn;

    PreferencesUtil preferenceUtil;


    /**
     * Index-aligned with titleList: entry i is the page for the class whose name is title i.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    /**
     * Index of the last selected tab, set by the tab listener and restored after the pages are
     * rebuilt.
     */
    int curHeadPosition = 0;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int initView() {
        return R.layout.fragment_class_news_page;
    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(getActivity());
        // The user must be loaded before getData, which reads its school id.
        user = PreferencesUtil.getUser();
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab and remembers the index for later rebuilds.
                viewPager.setCurrentItem(tab.getPosition());
                curHeadPosition = tab.getPosition();
                Log.e(TAG,"班级中onTabSelected:的位置 >>>>>>"+tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getData();
    }

    private String TAG = "111";


    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    /**
     * Retry button on the empty layout.
     */
    @OnClick(R.id.get_btn)
    public void onViewClicked() {
        getData();
    }

    /**
     * @功能: 从服务器获取数据
     */
    private void getData() {
        // The paging object is serialized to a string inside the request object; page 1 with a
        // page size of 100000 asks for the whole class list in one request, newest id first.
        JSONObject pageJO = new JSONObject();
        JSONObject dataJO = new JSONObject();
        try {
            pageJO.put("orderBy", "id");
            pageJO.put("order", "desc");
            pageJO.put("pageSize", "100000");
            pageJO.put("pageNo", "1");

            dataJO.put("requestCode", "GET_GRADES_LIST");
            dataJO.put("page", pageJO.toString());
            // The school id is turned into a string, so a null id is sent as "null".
            dataJO.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            dataJO.put("gradeName", "");

        } catch (Exception e) {
            // If building the JSON fails, the request below is still sent with whatever was put
            // before the failure.
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);

        }
        ((PostRequest) OkGo.post()
                .tag(getViewTag())
                .upJson(dataJO))
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> data, Call call, Response response) {
                        getDataSuccess(data);
                    }

                    @Override
                    public void onMyError(int id, String msg) {
                        // Shows the error code and message as a toast; the current pages are left
                        // as they are.
                        showShortToast("错误代码：" + id + "," + msg);
                    }
                });


    }

    /**
     * 获取数据成功
     */
    public void getDataSuccess(List<ClassInfo> classInfolLst) {
        if (MyCommonUtil.isEmpty(classInfolLst)) {//没有信息
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            return;
        }
        try {
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Clearing first keeps a retry or a second response from adding duplicate pages.
            fragmentList.clear();
            titleList.clear();
            for (ClassInfo classInfolL : classInfolLst) {
                fragmentList.add(ClassNewsFragment.newInstance(classInfolL.getId()));
                titleList.add(classInfolL.getName());

                //如果tab太少，直接铺满
                if (fragmentList.size() < 5) {
                    tabTitle.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                viewPager.setAdapter(new ContentAdapter(getChildFragmentManager()));
                tabTitle.setupWithViewPager(viewPager);

                viewPager.setCurrentItem(curHeadPosition);
                // Keeps every page alive, so each class's feed stays loaded when the user switches
                // tabs.
                viewPager.setOffscreenPageLimit(fragmentList.size());
            }
            Log.e(TAG, "ClassNewsPageFragment.java-园所动态-班级getDataSuccess数据"
                    + tabTitle.toString() + "--" + classInfolLst);
        } catch (Exception e) {
            Log.e(TAG, "ClassNewsPageFragment.java-园所动态-班级getDataSuccess异常(行数：170)-->>" +
                    "[classInfoList]" + e);
        }

    }

    /**
     * 数据适配器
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
            // The default id is the position, so the FragmentManager finds an existing fragment by
            // its position rather than creating a new one.
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab title for the class at this position.
            return titleList.get(position);
        }
    }

}
