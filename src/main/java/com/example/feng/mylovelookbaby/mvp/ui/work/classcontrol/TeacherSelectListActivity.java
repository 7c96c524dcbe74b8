/*
 * Shows a paged list of the school's teachers, pre-marks those already in the ClassInfo passed in
 * the "data" extra, and hands the user's choice back over RxBus. initData reads the stored user
 * and the Intent extra, then wires FRefreshManager's pull-to-refresh and load-more callbacks to
 * getData. It also subscribes to RxBus codes 211 and 212 to reload, and finally loads page 1.
 * getData posts a GET_TEACHERS_LIST request; its callback marks existing teachers, then replaces
 * or appends adapter rows while curPage and maxPage track paging. The submit button posts
 * adapter.getSelectedList() under RxBus code 20 and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.TeacherSelectListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TeacherSelectListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Holds the teacher rows and their isSelected flags; submit reads the chosen rows back through
     * getSelectedList.
     */
    TeacherSelectListAdapter adapter;

    PreferencesUtil preferenceUtil;
    User user;
    /**
     * Last page number loaded: reset to 1 by a refresh and raised by one after each successful
     * load-more, so a failed load-more retries the same page.
     */
    private int curPage = 1;
    /**
     * Page limit for load-more; it is 10 until onPageResult stores the server's total page count.
     */
    private int maxPage = 10;

    /**
     * Class whose current teachers are pre-selected; it may be null, and getData then marks
     * nothing.
     */
    private ClassInfo data;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_teacher_select;
    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        data = (ClassInfo) getIntent().getSerializableExtra("data");
        // An empty user id triggers loginOutTime, but there is no return, so the rest of initData
        // still runs.
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }


        adapter = new TeacherSelectListAdapter(this);

        new FRefreshManager(this, adapter, frefreshLayout)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading footer is shown before the request so the user sees progress
                        // while the next page is fetched.
                        adapter.showLoadMoreLoding();
                        getData(false);
                    }
                }).build();


        // The String payload is ignored: any event on code 211 or 212 reloads from page 1. The
        // subscription is bound to this activity's lifecycle through RxLifecycleCompact.
        RxBus.getDefault().toObservableWithCode(211, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String str) throws Exception {
                        getData(true);
                    }
                });
        RxBus.getDefault().toObservableWithCode(212, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String str) throws Exception {
                        getData(true);
                    }
                });

        // First load is a refresh, so curPage starts at 1 and the adapter gets a fresh list.
        getData(true);

    }

    /**
     * 加载教师列表，并标记班级中已有的教师
     */
    public void getData(final boolean isRefresh) {
        // Only load-more is limited. For example, with maxPage 3 and curPage 3 the footer shows
        // "no more" and no request is sent; a refresh always goes through.
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
            return;
        }

        JSONObject pageObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        int currentPageNum = 1;

        try {
            pageObject.put("orderBy", "id");
            pageObject.put("order", "desc");
            // Each request asks for up to 100 teachers, newest id first.
            pageObject.put("pageSize", "100");
            if (isRefresh) {
                currentPageNum = 1;
            } else {
                // Load-more asks for the page after the last loaded one, e.g. curPage 2 requests
                // pageNo 3.
                currentPageNum = curPage + 1;
            }
            pageObject.put("pageNo", currentPageNum);
            jsonObject.put("requestCode", "GET_TEACHERS_LIST");
            // The page settings are sent as a JSON string inside the body, not as a nested object.
            jsonObject.put("page", pageObject.toString());
            jsonObject.put("schoolId", user.getSchoolId());

        } catch (Exception e) {
            // A failure building the JSON is only logged; the request below is still sent with
            // whatever fields were put.
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);

        }


        PostRequest request = OkGo.<List<TeacherInfo>>post()
                .tag(getViewTag())
                .upJson(jsonObject);
        request.execute(new MyCallback<List<TeacherInfo>>(this) {
            @Override
            public void onSuccess(List<TeacherInfo> teacherInfos, Call call, Response response) {


                // For each teacher already in the class, the fetched page is scanned and the first
                // row with the same id is flagged. Teachers not on this page stay unflagged.
                if (data != null && data.getTeachers() != null && data.getTeachers().size() > 0) {
                    List<TeacherInfo> localTeacherList = data.getTeachers();
                    int localTeacherListLen = localTeacherList.size();
                    for (int i = 0; i < localTeacherListLen; i++) {
                        TeacherInfo localTeacherInfo = localTeacherList.get(i);
                        int curTeacherListLen = teacherInfos.size();
                        for (int j = 0; j < curTeacherListLen; j++) {
                            if (teacherInfos.get(j).getId() == localTeacherInfo.getId()) {
                                teacherInfos.get(j).isSelected = true;
                                break;
                            }
                        }
                    }
                }
                // A refresh replaces all rows and stops the pull spinner; load-more appends and
                // closes the loading footer.
                if (isRefresh) {
                    curPage = 1;
                    adapter.setNewData(teacherInfos);
                    frefreshLayout.refreshComplete();
                } else {
                    curPage = curPage + 1;
                    adapter.addData(teacherInfos);
                    adapter.showLoadMoreEnd();
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // The server's total page count becomes the limit checked at the top of getData.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                try {
                    // Shows the code and message, then stops whichever indicator the call started
                    // so it does not keep spinning.
                    showShortToast("错误代码：" + code + "," + errorMsg);
                    if (isRefresh) {
                        frefreshLayout.refreshComplete();
                    } else {
                        adapter.showLoadMoreEnd();
                    }
                } catch (Exception e) {
                    LogUtil.e("DishesListActivity.java", "onMyError(行数：173)-->>[code, errorMsg]" + e);

                }
            }
        });
    }

    /**
     * Sends DELETE_TEACHERS with the item's id and, on success, removes the row at position, which
     * must still be that item's index when the reply arrives.
     */
    public void deleteData(final TeacherInfo item, final int position) {

        showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_TEACHERS");
            jsonObject.put("teacherId", item.getId());

        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);

        }


        PostRequest request = OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject);
        request.execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                showShortToast("删除成功");
                adapter.remove(position);

            }
        });

    }

    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                // The selection is posted under code 20 before the activity finishes, so
                // subscribers receive the list as this screen closes.
                List<TeacherInfo> selectedTeacherList = adapter.getSelectedList();
                RxBus.getDefault().postWithCode(20, selectedTeacherList);
                finishActivity();
                break;
        }
    }
}
