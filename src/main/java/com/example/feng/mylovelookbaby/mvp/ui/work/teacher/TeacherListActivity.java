/*
 * Lists the teachers of the user's school, 20 per page, with pull-to-refresh and load-more, and
 * sends each row action to another screen or request. Tapping a row opens AddTeacherActivity with
 * that teacher, the allocate action opens ClassListActivity with it, and delete asks for
 * confirmation before deleteData posts DELETE_TEACHERS and removes the row. Events posted on RxBus
 * with code 211 or 212 reload the list from page 1, and ClassListActivity posts 211 after saving a
 * teacher's classes. The add button opens AddTeacherActivity without a teacher.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.TeacherListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TeacherListActivity extends BaseActivity{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    //页面操作类
    PreferencesUtil preferenceUtil;
    /**
     * Owns the teacher rows; getData replaces or appends them, and deleteData removes single rows
     * by position.
     */
    TeacherListAdapter adapter;

    //用户信息
    User user;

    /**
     * Last page loaded into the adapter; a successful non-empty refresh resets it to 1 and each
     * non-empty load-more adds one.
     */
    private int curPage = 1;
    /**
     * Starts at 10 and is replaced by the total page count from onPageResult; load-more stops once
     * curPage reaches it.
     */
    private int maxPage = 10;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initData() {
        //页面操作类
        preferenceUtil = new PreferencesUtil(this);
        //获取用户信息
        user = preferenceUtil.getUser();

        //判断用户信息
        if (MyCommonUtil.isEmpty(user.getId())){
            loginOutTime();
        }
        //list组件
        adapter = new TeacherListAdapter(this);
        //设置item点击监听
        adapter.setOnItemClick(new TeacherListAdapter.OnItemClick() {
            @Override
            public void onItemClick(TeacherInfo teacherInfo, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teacher",teacherInfo);
                openActivity(AddTeacherActivity.class,bundle);
            }

            @Override
            public void onAllocateClick(TeacherInfo teacherInfo, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teacher",teacherInfo);
                openActivity(ClassListActivity.class,bundle);
            }

            @Override
            public void onDeleteClick(final TeacherInfo data, final int position, final SwipeMenuLayout swipMenu) {
                //弹出对话框
                ShowDialogUtil showDialog = new ShowDialogUtil(TeacherListActivity.this);
                showDialog.showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                    @Override
                    public void onDissmissListener() {
                        //关闭左滑界面
                        swipMenu.quickClose();
                    }
                }, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        deleteData(data,position);
                    }
                });

            }


        });
        // Pull-to-refresh reloads page 1; load-more shows the adapter's loading footer before
        // asking for the next page.
        new FRefreshManager(this,adapter,frefreshLayout)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        adapter.showLoadMoreLoding();
                        getData(false);
                    }
                })
                .build();
        //监听全局消息
        RxBus.getDefault().toObservableWithCode(211,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // Both codes trigger a full reload, and each subscription is tied to this
                        // activity's lifecycle through the compose step.
                        getData(true);
                    }
                });
        RxBus.getDefault().toObservableWithCode(212,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        getData(true);
                    }
                });

        // The first load uses the refresh path, so a non-empty result sets curPage to 1.
        getData(true);
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddTeacherActivity.class);
                break;
        }
    }

    /**
     * Requests one page of teachers for the user's school; true asks for page 1 and replaces the
     * rows, false asks for page curPage + 1 and appends.
     */
    public void getData(final boolean isRefresh) {
        //处理是否刷新
        if (!isRefresh && curPage >= maxPage) {
            // Reached on load-more once curPage has caught up with maxPage, for example both 4: no
            // request is made and the footer shows that nothing more exists.
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject page = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            page.put("orderBy","id");
            page.put("order","desc");
            page.put("pageSize","20");
            // pageNo goes out as a number here, for example 3 on load-more when curPage is 2;
            // ClassListActivity sends the same value as a string.
            page.put("pageNo",isRefresh ? 1 : curPage + 1);
            // The page object is sent as a JSON string next to schoolId and a type of 0.
            params.put("requestCode","GET_TEACHERS_LIST");
            //封装分页
            params.put("page",page.toString());
            //学校Id
            params.put("schoolId",user.getSchoolId());
            params.put("type",0);
        }catch (Exception e){
            LogUtil.e("SchoolListPresenter.java","getCourseList(行数：83)-->>[schoolName]"+e);
        }
        //请求数据
        OkGo.<ResultModle<List<TeacherInfo>>>post()
                .tag(getViewTag())
                .upJson(params)
                .execute(new MyCallback<List<TeacherInfo>>(this) {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onSuccess(List<TeacherInfo> teacherInfos, Call call, Response response) {
                        // A non-empty page updates the adapter. An empty one only shows a toast
                        // and ends the indicator, so on refresh the previous rows stay and curPage
                        // is unchanged.
                        if (teacherInfos.size()>0){
                            Log.e("111", "onSuccess: >>>TeacherListActivity>>>name="+teacherInfos.get(0).getTeacherName()+">>>phone="+teacherInfos.get(0).getPhone());

                            // A refresh resets curPage and replaces the rows; a load-more
                            // increments curPage and appends. Both mark the layout as having
                            // transient state before the adapter changes.
                            if (isRefresh) {
                            curPage = 1;
                            frefreshLayout.setHasTransientState(true);
                            adapter.setNewData(teacherInfos);
                            frefreshLayout.refreshComplete();
                        } else {
                            curPage++;
                            frefreshLayout.setHasTransientState(true);
                            adapter.addData(teacherInfos);
                            adapter.showLoadMoreEnd();
                        }

                        }else {
                            Toast toast=Toast.makeText(TeacherListActivity.this,"没有教师",Toast.LENGTH_SHORT);
                            toast.show();
                            //结束刷新或加载状态
                            if (isRefresh) {
                                frefreshLayout.refreshComplete();
                            } else {
                                adapter.showLoadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onPageResult(ResultModle.PageResult pageResult) {
                        // Later getData(false) calls stop at this total.
                        super.onPageResult(pageResult);
                        //获取总页面
                        maxPage = pageResult.getTotalPage();
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        try {
                            // The toast shows both code and message, and only the indicator this
                            // call started is ended: the refresh spinner or the load-more footer.
                            showShortToast("错误代码：" + code + "," + error);
                            if (isRefresh) {
                                frefreshLayout.refreshComplete();
                            } else {
                                adapter.showLoadMoreEnd();
                            }
                        }catch (Exception e){
                            LogUtil.e("DishesListActivity.java","onMyError(行数：173)-->>[code, errorMsg]"+e);
                        }
                    }
                });
    }

    /**
     * 删除数据
     */
    public void deleteData(final TeacherInfo teacher, final int position) {
        // Posts DELETE_TEACHERS for one teacher, with showProgress called before the request is
        // sent.
        showProgress();
        JSONObject params = new JSONObject();
        try {
            params.put("requestCode","DELETE_TEACHERS");
            params.put("teacherId",teacher.getId());
        }catch (Exception e){
            LogUtil.e("SchoolListPresenter.java","getCourseList(行数：83)-->>[schoolName]"+e);
        }
        OkGo.<ResultModle<String>>post()
                .tag(getViewTag())
                .upJson(params)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String resultModle, Call call, Response response) {
                        showShortToast("删除成功");
                        // On success the row is removed locally instead of reloading, so position
                        // must still point to the same row when the response arrives.
                        adapter.remove(position);
                    }
                });
    }
}
