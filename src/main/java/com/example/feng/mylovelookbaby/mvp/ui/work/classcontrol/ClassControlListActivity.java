/*
 * Shows the user's school's classes in a refreshable list fetched over HTTP. A tapped class is
 * either posted on the RxBus before the screen closes, or opened for editing. initData reads the
 * stored user, builds the adapter and refresh manager, subscribes to code-213 bus events, then
 * calls getData(true). getData and deleteClass post JSON requests whose callbacks update the
 * adapter. curPage and maxPage are shared between getData and its callbacks: a load-more only
 * proceeds while curPage is below maxPage, and each page result replaces maxPage with the server's
 * total page count.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ClassControlAdapter;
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
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 班级管理
 * <p>
 */

public class ClassControlListActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Loaded in initData; user supplies the school id that each list request sends.
     */
    PreferencesUtil preferenceUtil;
    User user;

    ClassControlAdapter adapter;
    /**
     * Last page merged into the adapter: reset to 1 on refresh and incremented after each
     * successful load-more.
     */
    private int curPage = 1;
    /**
     * Upper bound for load-more; it holds 10 until onPageResult replaces it with the server's
     * total page count.
     */
    private int maxPage = 10;
    /**
     * True when the launching intent's isSelect extra asks for pick mode; it switches both the
     * title and what an item tap does.
     */
    boolean isSelect = false;

    @Override
    protected void initData() {
        try {
            preferenceUtil = new PreferencesUtil(this);
            user = preferenceUtil.getUser();
            // An empty user id calls loginOutTime, but the remaining setup in initData still
            // executes after that call returns.
            if (MyCommonUtil.isEmpty(user.getId()))
                loginOutTime();

            isSelect = getIntent().getBooleanExtra("isSelect", false);
            if (isSelect)
                titleTv.setText("选择班级");
            else
                titleTv.setText("班级管理");

            adapter = new ClassControlAdapter();
            adapter.setOnItemClick(new ClassControlAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassInfo classInfo, int position) {
                    // In pick mode the tapped ClassInfo is posted with code 22 and this screen
                    // closes; otherwise it is passed as the serializable classInfo extra to
                    // AddClassActivity.
                    if (isSelect) {
                        RxBus.getDefault().postWithCode(22, classInfo);
                        finishActivity();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("classInfo", classInfo);
                        openActivity(AddClassActivity.class, bundle);
                    }

                }

                @Override
                public void onDeleteClick(final ClassInfo data, final int position) {
                    // Deletion needs confirmation: the dialog warns that all data tied to the
                    // class is removed, dismissing does nothing, and only submit calls deleteClass
                    // with the row's position.
                    new ShowDialogUtil(ClassControlListActivity.this).showDialog("班级相关的所有数据都会被删除，请谨慎选择", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDissmissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            deleteClass(data, position);
                        }
                    });

                }


            });

            // Wires the adapter to the refresh layout with a divider; pull-to-refresh reloads from
            // page 1, while load-more shows the loading footer before requesting the next page.
            new FRefreshManager(this, adapter, frefreshLayout)
                    .dividerDecoration(getResources().getColor(R.color.divider_black), 1, 50, 0)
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
            // Any String posted with code 213 reloads the list from page 1; the subscription is
            // bound to this activity's lifecycle through RxLifecycleCompact.
            RxBus.getDefault().toObservableWithCode(213, String.class).compose(RxLifecycleCompact.<String>bind(this).withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            getData(true);
                        }
                    });
            getData(true);

        } catch (Exception e) {
            LogUtil.e("ClassControlListActivity.java", "initData(行数：65)-->>[]" + e);
        }
    }


    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddClassActivity.class);
                break;
        }
    }

    /**
     * Requests one page of classes: isRefresh true replaces the list and resets paging, false
     * appends the next page. Example: with curPage 2 and maxPage 3, a load-more asks for pageNo 3
     * and sets curPage to 3 on success. The next load-more then finds 3 >= 3 and only shows the
     * no-more footer, sending no request.
     */
    public void getData(final boolean isRefresh) {
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject page = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            page.put("orderBy", "id");
            page.put("order", "desc");
            // A refresh asks for page 1 and a load-more for the page after curPage, with 1000 rows.
            page.put("pageSize", "1000");
            page.put("pageNo", isRefresh ? "1" : String.valueOf(curPage + 1));

            jsonObject.put("requestCode", "GET_GRADES_LIST");
            // The page object is sent as a JSON string inside the outer body, not as a nested
            // object.
            jsonObject.put("page", page.toString());
            jsonObject.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            jsonObject.put("gradeName", "");

        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        // The request is tagged with the view tag so OkGo can cancel it by that tag; the callback
        // is typed to receive a List of ClassInfo.
        OkGo.<List<ClassInfo>>post().tag(getViewTag()).upJson(jsonObject).execute(new MyCallback<List<ClassInfo>>(this) {


            @Override
            public void onSuccess(List<ClassInfo> classInfos, Call call, Response
                    response) {
                try {
                    // A refresh resets curPage and replaces the adapter data; a load-more advances
                    // curPage only after the page arrives, so a failed load-more asks for the same
                    // page again next time.
                    if (isRefresh) {
                        curPage = 1;
                        adapter.setNewData(classInfos);
                        frefreshLayout.refreshComplete();
                    } else {
                        curPage++;
                        adapter.addData(classInfos);
                        adapter.showLoadMoreEnd();
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassListActivity.java", "onSuccess(行数：162)-->>[classInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // This value is what the guard at the top of getData checks before each load-more.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                // Shows the error code and message, then closes whichever indicator this request
                // opened so the list is not left spinning.
                try {
                    showShortToast("错误代码：" + errorCode + "," + errorMsg);
                    if (isRefresh) {
                        frefreshLayout.refreshComplete();
                    } else {
                        adapter.showLoadMoreEnd();
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassListActivity.java", "onMyError(行数：191)-->>[code, errorMsg]" + e);

                }
            }
        });
    }


    @Override
    protected void setupInjector() {

    }


    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_control;
    }

    /**
     * Sends DELETE_GRADE for one class id. On success it removes the row at the position captured
     * when the delete button was tapped, and it stops the progress shown here.
     */
    private void deleteClass(final ClassInfo info, final int position) {
        showProgress("删除中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_GRADE");

            jsonObject.put("gradeIds", info.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<String>post().tag(getViewTag()).upJson(jsonObject).execute(new MyCallback<String>(this) {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("删除成功");
                adapter.remove(position);
                stopProgress();

            }
        });
    }
}
