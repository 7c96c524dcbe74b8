/*
 * Shows the current user's school terms in a paged, pull-to-refresh list, lets the user pick a
 * term, open it for editing, or delete it, and opens the add screen from the header button.
 * initData builds the adapter and refresh manager, then getData posts JSON page requests and
 * either replaces or appends rows, keeping curPage and maxPage between calls. Deleting is a
 * confirmed two-request chain: deleteTermCourseTable runs first and only its success calls
 * deleteTerm, which then updates the list. Picking a term posts it on RxBus under code 21 and
 * closes the screen, and an RxBus event under code 216 triggers a fresh reload.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.TermListAdapter;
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

public class TermListActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    TermListAdapter adapter;
    /*用户信息*/
    User user;
    /**
     * Last page loaded so far; a refresh sets it back to 1 and each successful load-more adds one.
     */
    private int curPage = 1;
    /**
     * Upper page bound for load-more; 10 is used until a server reply passes its total page count
     * through onPageResult.
     */
    private int maxPage = 10;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_dishes_list;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("学期列表");
        PreferencesUtil util = new PreferencesUtil(this);
        user = util.getUser();
        // Without a stored user id, no list, listener or request is set up and only loginOutTime
        // runs.
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            adapter = new TermListAdapter(this);
            adapter.setOnItemClick(new TermListAdapter.OnItemClick() {
                @Override
                public void onItemClick(TermInfo data, int position) {
                    // The chosen term goes back to the RxBus subscribers of code 21 before this
                    // screen closes.
                    RxBus.getDefault().postWithCode(21,data);
                    finishActivity();
                }

                @Override
                public void onUpdateClick(TermInfo termInfo, int position) {
                    Bundle bundle = new Bundle();
                    // The edit screen gets the whole term as a Serializable under the key
                    // "termInfo".
                    bundle.putSerializable("termInfo",termInfo);
                    openActivity(AddOrUpdateTermlActivity.class,bundle);
                }

                @Override
                public void onDeleteClick(final TermInfo data, final int position) {
                    new ShowDialogUtil(TermListActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDissmissListener() {

                                }
                            },
                            new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    // Deletion starts only from the dialog's submit callback;
                                    // dismissing does nothing.
                                    deleteTermCourseTable(data,position);
                                }
                            });
                }
            });
            FRefreshManager manager = new FRefreshManager(this, adapter, frefreshLayout);
            // A 1-pixel divider in the bg colour separates rows; the two zeros are the remaining
            // divider arguments.
            manager.dividerDecoration(getResources().getColor(R.color.bg), 1,0,0)
                    .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            getData(true);
                        }
                    }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The load-more footer is shown before the request, and the reply or error
                    // path ends it with showLoadMoreEnd.
                    adapter.showLoadMoreLoding();
                    getData(false);
                }
            }).build();
            // The first page loads as soon as the list is wired up.
            getData(true);
            // Any String posted under code 216 reloads page 1; the subscription is tied to this
            // activity's lifecycle through RxLifecycle.
            RxBus.getDefault().toObservableWithCode(216, String.class)
                    .compose(RxLifecycle.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            getData(true);
                        }
                    });
        } else {
            loginOutTime();
        }
    }


    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddOrUpdateTermlActivity.class);
                break;
        }
    }

    public void getData(final boolean isRefresh) {
        // A refresh always runs; load-more runs only while curPage < maxPage. Example: curPage 2,
        // maxPage 3 asks for page 3 and sets curPage to 3, so the next load-more fails the check
        // and shows the no-more footer.
        if (isRefresh || curPage < maxPage) {
            JSONObject object = new JSONObject();
            JSONObject queryObj = new JSONObject();
            try {
                object.put("orderBy", "createTime");
                object.put("order", "desc");
                object.put("pageSize", "20");
                // A refresh asks for page 1; load-more asks for the page after curPage, and
                // curPage only moves once that page arrives.
                object.put("pageNo", isRefresh ? 1 : curPage + 1);

                queryObj.put("requestCode", "GET_TERM_LIST");
                // The paging settings go in as a JSON string, not as a nested object, next to the
                // request code and the user's schoolId.
                queryObj.put("page", object.toString());
                queryObj.put("schoolId", user.getSchoolId());

            } catch (Exception e) {
                // If building the body fails, the error is only logged and the request is still
                // sent with whatever fields were set.
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            ((PostRequest) OkGo.post().tag(getViewTag()).upJson(queryObj)).execute(new MyCallback<List<TermInfo>>(this) {

                @Override
                public void onSuccess(List<TermInfo> termInfos, Call call, Response response) {
                    try {
                        // A refresh replaces all rows and stops the pull indicator; load-more
                        // appends rows and ends the footer.
                        if (isRefresh) {
                            curPage = 1;
                            adapter.setNewData(termInfos);
                            frefreshLayout.refreshComplete();
                        } else {
                            curPage = curPage + 1;
                            adapter.addData(termInfos);
                            adapter.showLoadMoreEnd();
                        }
                    } catch (Exception e) {
                        LogUtil.e("TermListActivity.java", "onSuccess(行数：139)-->>[termInfos, call, response]" + e);
                    }
                }

                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    // Stores the server's total page count so the guard at the top of getData
                    // stops load-more on the last page.
                    maxPage = pageResult.getTotalPage();
                }

                @Override
                public void onMyError(int code, String errorMsg) {
                    try {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                        // Whichever indicator the request started is closed again, so the list is
                        // not left in its loading state.
                        if (isRefresh) {
                            frefreshLayout.refreshComplete();
                        } else {
                            adapter.showLoadMoreEnd();
                        }
                    } catch (Exception e) {
                        LogUtil.e("TermListActivity.java", "onMyError(行数：165)-->>[code, errorMsg]" + e);
                    }
                }
            });
        } else {
            // Nothing is requested; the footer only shows that there are no more pages.
            adapter.showLoadMoreNone();
        }
    }

    /**
     * 删除学期课表
     */
    private void deleteTermCourseTable(final TermInfo termInfo, final int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("requestCode", "DELETE_BY_TERM_ID");
            // The first request is sent with the term's id under "termId" and the request code
            // DELETE_BY_TERM_ID.
            object.put("termId", termInfo.getId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        showShortToast("删除中");
        ((PostRequest) OkGo.post().tag(getViewTag()).upJson(object)).execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The second request runs only once the first has succeeded.
                deleteTerm(termInfo, position);
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                // Error code 1 gets its own fixed message, and every other code shows the code and
                // the server text.
                if (code == 1) {
                    showShortToast("该学期包含课表，无法删除");
                } else {
                    showShortToast("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }

    private void deleteTerm(final TermInfo termInfo, final int position) {
        final JSONObject object = new JSONObject();
        try {
            object.put("requestCode", "DELETE_TERM");
            // The same single term id goes under the key "termIds" for the DELETE_TERM request.
            object.put("termIds", termInfo.getId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        ((PostRequest) OkGo.post().tag(getViewTag()).upJson(object)).execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("删除成功");
                // Removes the deleted term itself, wherever it now stands; if a reload has replaced
                // the rows since the click, the list is fetched again.
                int index = adapter.getData().indexOf(termInfo);
                if (index >= 0) {
                    adapter.remove(index);
                } else {
                    getData(true);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                // Handles errors the same way as the first request, with its own message for code
                // 1.
                if (code == 1) {
                    showShortToast("该学期包含课表，无法删除");
                } else {
                    showShortToast("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }
}
