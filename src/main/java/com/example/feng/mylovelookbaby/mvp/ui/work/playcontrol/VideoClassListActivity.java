/*
 * Lets the user pick which school classes a given video is assigned to. initData reads the
 * VideoInfo extra, wires pull-to-refresh and load-more on the list, and starts the load chain.
 * getVideoClass first fetches the classes already assigned to the video, then hands them (or null
 * on failure) to getData. getData fetches the school's class list, pre-ticks the assigned ones and
 * fills the adapter. Submit sends the adapter's ticked classes through addClass, which on success
 * posts RxBus code 214 and closes the screen, while curPage and maxPage are shared between getData
 * and its callbacks to bound load-more paging.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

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
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.ClassSelectAdapter;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**选择班级列表
 */
public class VideoClassListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    PreferencesUtil preferenceUtil;
    /**
     * Holds the class rows and their ticked state; its getSelectedList feeds the submit button.
     */
    ClassSelectAdapter adapter;
    /**
     * Logged-in user read from preferences; its school id scopes the class request in getData.
     */
    User user;

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    List<TeacherInfo> teacherInfoList;
    /**
     * Last page number loaded; reset to 1 on every refresh and raised by 1 on each load-more
     * success.
     */
    private int curPage = 1;
    /**
     * Page ceiling for load-more, 10 until a server page result replaces it with the total page
     * count.
     */
    private int maxPage = 10;

    /**
     * Video whose class assignment is being edited; its id drives both requests, and its channel
     * name and status go into the assignment request.
     */
    VideoInfo videoInfo;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = PreferencesUtil.getUser();

        // An empty user id means there is no logged-in user, so the login-timeout path runs.
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }

        // The video arrives as a Serializable extra under key "videoInfo"; without it no request
        // would have an id, so the screen shows an error, closes and returns before any list
        // setup.
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
        if(videoInfo==null){
            showShortToast(R.string.error_other);
            finishActivity();
            return;
        }
        adapter = new ClassSelectAdapter();
        // Refresh goes back through the assigned-class request so ticks are recomputed; load-more
        // shows the adapter's loading footer before asking for the next page.
        FRefreshManager fRefreshManager = new FRefreshManager(this, adapter, frefreshLayout);
        fRefreshManager.dividerDecoration(getResources().getColor(R.color.divider_black), 1, (int) 50, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getVideoClass(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading footer stays until getData ends it with showLoadMoreEnd,
                        // with showLoadMoreNone, or through the error path.
                        adapter.showLoadMoreLoding();
                        getVideoClass(false);
                    }
                })
                .build();

        // Any RxBus post with code 209 and a String payload reloads the list from page 1; the
        // lifecycle compose ends the subscription together with the activity.
        RxBus.getDefault().toObservableWithCode(209, String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        getVideoClass(true);
                    }
                });
        // The first load runs as a refresh, so it asks for page 1 and replaces the adapter data.
        getVideoClass(true);
    }



    /**
     * Back closes the screen; submit needs at least one ticked class, otherwise it shows a toast
     * and sends nothing.
     */
    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                List<ClassInfo> selectList = adapter.getSelectedList();
                if(MyCommonUtil.isEmpty(selectList)){
                    showShortToast("您没有选择任何班级");
                    return;
                }
                addClass(selectList);
                break;
        }
    }

    /**
     * Fetches the school's class list and merges in the assigned-class ticks; isRefresh replaces
     * the adapter data with page 1, otherwise the next page is appended. seletedClassInfoList may
     * be null or empty, and then rows are shown as the server returned them. Example: with curPage
     * 3 and maxPage 3, a load-more returns at once with the no-more footer and sends no request.
     */
    public void getData(final boolean isRefresh, final List<ClassInfo> seletedClassInfoList) {
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject param = new JSONObject();
        JSONObject page = new JSONObject();

        try {
            page.put("orderBy", "id");//排序字段
            page.put("order", "desc");//排序
            // Asks for page 1 on refresh and the next page on load-more, with a page size of 1000,
            // so one request usually returns the whole list.
            page.put("pageSize", "1000");
            // On load-more with curPage 1 this sends pageNo "2"; curPage itself changes only in
            // the success callback.
            page.put("pageNo", isRefresh ? "1" : String.valueOf(curPage + 1));
            param.put("requestCode", "GET_GRADES_LIST");
            // The page object goes in as a JSON string inside the outer object, not as a nested
            // object.
            param.put("page", page.toString());
            param.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));//学校ID
            param.put("gradeName", "");
        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        // The view tag groups this screen's pending OkGo requests so they can be cancelled
        // together; MyCallback delivers the parsed List<ClassInfo>.
        OkGo.<List<ClassInfo>>post().tag(getViewTag()).upJson(param)
                .execute(new MyCallback<List<ClassInfo>>(this) {

                    @Override
                    public void onSuccess(final List<ClassInfo> classInfos, Call call, Response response) {
                        try {
                            // With no assigned classes to mark, or no rows returned, the rows skip
                            // the marking step and go straight to the adapter.
                            if (MyCommonUtil.isEmpty(seletedClassInfoList) ||MyCommonUtil.isEmpty(classInfos)) {
                                if (isRefresh) {
                                    // Same page bookkeeping as the marked branch below: refresh
                                    // resets curPage and stops the spinner, while load-more
                                    // advances curPage and closes the footer.
                                    curPage = 1;
                                    adapter.setNewData(classInfos);
                                    frefreshLayout.refreshComplete();
                                } else {
                                    curPage++;
                                    adapter.addData(classInfos);
                                    adapter.showLoadMoreEnd();
                                }
                                return;
                            }
                            // 标记已分配给该视频的班级
                            Observable.fromIterable(classInfos)
                                    .map(new Function<ClassInfo, ClassInfo>() {
                                        @Override
                                        public ClassInfo apply(@io.reactivex.annotations.NonNull ClassInfo classInfo) throws Exception {
                                            for (ClassInfo classInfo1 : seletedClassInfoList) {
                                                if (classInfo1.getId() == classInfo.getId()) {
                                                    classInfo.isSelected = true;
                                                    return classInfo;
                                                }
                                            }
                                            classInfo.isSelected = false;
                                            return classInfo;
                                        }
                                    }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<List<ClassInfo>>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull List<ClassInfo> videoInfoList) throws Exception {
                                            if (isRefresh) {
                                                curPage = 1;
                                                adapter.setNewData(videoInfoList);
                                                frefreshLayout.refreshComplete();
                                            } else {
                                                curPage++;
                                                adapter.addData(videoInfoList);
                                                adapter.showLoadMoreEnd();
                                            }
                                        }
                                    });

                        } catch (Exception e) {
                            LogUtil.e("ClassListActivity.java", "onSuccess(行数：162)-->>[classInfos, call, response]" + e);
                        }
                    }

                    @Override
                    public void onPageResult(ResultModle.PageResult pageResult) {
                        super.onPageResult(pageResult);
                        // The server's total page count replaces the default ceiling checked at
                        // the top of getData.
                        maxPage = pageResult.getTotalPage();
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        try {
                            showShortToast("错误代码：" + code + "," + errorMsg);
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

    /**
     * First step of every load: asks for the classes already assigned to this video, then always
     * continues to getData. It passes the list on success and null on error, so the class list
     * still loads with nothing ticked.
     */
    private void getVideoClass(final boolean isRefresh){
        JSONObject param = new JSONObject();
        try {
            param.put("requestCode", "GET_GRADE_BY_VIDEO");
            param.put("videoId", videoInfo.getId());//视频ID
        } catch (Exception e) {
            LogUtil.e("VideoClassListActivity.java", "getVideoClass(行数：211)-->>[isRefresh]"+e);
        }

        OkGo.<List<ClassInfo>>post().tag(getViewTag()).upJson(param)
                .execute(new MyCallback<List<ClassInfo>>(this) {

                    @Override
                    public void onSuccess(final List<ClassInfo> classInfos, Call call, Response response) {
                        getData(isRefresh,classInfos);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        getData(isRefresh,null);
                    }
                });
    }

    /**
     * Sends the chosen class ids as one comma-joined string; for example, ids 3 and 7 build "3,7,"
     * and dropping the trailing comma gives "3,7".
     */
    private void addClass(List<ClassInfo> list){
        if(MyCommonUtil.isEmpty(list)){
            showShortToast("未选择任何班级");
            return;
        }

        JSONObject param = new JSONObject();

        try {
            StringBuilder sb = new StringBuilder();
            for(ClassInfo classInfo:list){
                sb.append(classInfo.getId()+",");
            }
            // Guards deleteCharAt against an empty builder.
            if(sb.length()>0){
                sb.deleteCharAt(sb.length()-1);
            }
            param.put("requestCode", "DISTRIBUTION_VIDEO_SWITCH");
            param.put("videoId", videoInfo.getId());//视频ID
            param.put("deviceName", videoInfo.getChannelName());//	摄像头名称
            param.put("status", videoInfo.getStatus());//	状态
            param.put("gradeIds", sb);//	班级ID，逗号分隔
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
        }
        // The progress indicator shows before the post; on success a toast shows, code 214 is
        // posted on RxBus for any subscribers, and the screen closes.
        showProgress();
        OkGo.<String>post().tag(getViewTag()).upJson(param)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("分配成功");
                        RxBus.getDefault().postWithCode(214,"更新了");
                        finishActivity();
                    }
                });
    }
}
