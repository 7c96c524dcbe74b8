/*
 * Shows a class's members in a grid whose rows are loaded by a presenter. setupInjector builds a
 * Dagger component from a module given this activity and frefreshLayout; it fills the adapter,
 * presenter, refresh manager and grid layout manager. initData sets how many grid cells each row
 * spans, shows the progress view and asks presenter.initData to load. The presenter answers
 * through refreshSuccess or refreshFaild, which end the refresh and either fill the adapter or
 * show a snackbar.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerClassMemberComponent;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class ClassMemberActivity extends BaseActivity implements ClassMemberContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Read from the "classData" Intent extra at the end of initData.
     */
    ClassData classData;

    @Inject
    FRefreshManager fRefreshManager;                 //刷新控件管理
    @Inject
    ClassMemberAdapter adapter;                        //适配器
    @Inject
    ClassMemberContract.Presenter presenter;         //逻辑处理
    @Inject
    MyGridLayoutManager myGridLayoutManager;

    @Override
    protected void setupInjector() {
        // The module receives this activity and frefreshLayout, from which it builds the injected
        // objects.
        DaggerClassMemberComponent.builder()
                .classMemberModule(new ClassMemberModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_member;
    }

    @Override
    protected void initData() {
        try {
            titleTv.setText(R.string.class_member);
            //处理多布局间距
            myGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        int type = adapter.getData().get(position).getType();
                        if (type == 121 || type == 131) {
                            //标题类型的item占满整行，其他item占据1个单元格
                            return myGridLayoutManager.getSpanCount();
                        } else {
                            return 1;
                        }
                    } catch (Exception e) {
                        LogUtil.e("ClassMemberFragment.java", "getSpanSize(行数：79)-->>[position]" + e);

                    }

                    return 1;

                }
            });


            // The progress view is shown before the presenter starts loading, and the list is
            // scrolled back to the top.
            frefreshLayout.showProgressView();
            presenter.initData();
            frefreshLayout.getRecyclerview().scrollTo(0, 0);

            classData = (ClassData) getIntent().getSerializableExtra("classData");

        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "initData(行数：81)-->>[]" + e);

        }

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void refreshSuccess(ClassInfo classInfo, List<ClassMemberInfo> list) {
        try {
            // The class info is handed over first, then the refresh indicator stops and the rows
            // are replaced.
            adapter.setClassInfo(classInfo);
            fRefreshManager.refreshComplete();
            adapter.setNewData(list);
        } catch (Exception e) {
            LogUtil.e("ClassMemberFragment.java", "refreshSuccess(行数：79)-->>[classInfo]" + e);

        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // The error text goes to a snackbar and the pull spinner is stopped; the existing rows
            // are left as they are.
            showSnackBar(error);
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshFaild(行数：99)-->>[error]" + e);

        }
    }

    @Override
    public void deleteSuccess(ClassMemberInfo data, int position) {
    }
}
