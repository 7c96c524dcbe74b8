/*
 * Shows two non-scrolling five-column grids, one of built-in courses and one of the logged-in
 * user's school courses. initData reads the stored user, and without a user id it hands off to
 * loginOutTime. With a user id it wires both adapters, loads both lists with JSON POST requests
 * and reloads the school list on a bus event. Only school courses open the edit screen when
 * tapped, and the add button opens the same screen with no bundle, for a new course. Both loaders
 * depend on the adapters, and the school loader on user, which initData sets first.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.CourseListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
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

public class CourseListActivity extends BaseActivity{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.system_course_rv)
    RecyclerView systemCourseRv;
    @BindView(R.id.user_course_rv)
    RecyclerView userCourseRv;

    /**
     * Adapter for the built-in list; it has no item click handler, so those courses cannot be
     * opened for editing.
     */
    CourseListAdapter systemCourseListAdapter;
    CourseListAdapter userCourseListAdapter;
    @Override
    protected int setRootViewId() {
        return R.layout.activity_course_list;
    }

    /**
     * Left empty: this screen sets up no injected dependencies.
     */
    @Override
    protected void setupInjector() {
    }

    /**
     * Set in initData and read by getUserCourseList for the school id, so that loader must not run
     * before initData.
     */
    User user;
    @Override
    protected void initData() {
        titleTv.setText("课程库");
        user = new PreferencesUtil(this).getUser();
        // A null user or an empty id skips all setup, so neither adapter nor request exists on
        // that path.
        if (user!=null&&!MyCommonUtil.isEmpty(user.getId())){
            systemCourseListAdapter = new CourseListAdapter(this);
            userCourseListAdapter = new CourseListAdapter(this);
            // The tapped course travels as a Serializable extra under the key "courseInfo", which
            // the edit screen must read with the same key.
            userCourseListAdapter.setOnItemClick(new CourseListAdapter.OnItemClick() {
                @Override
                public void onItemClick(CourseInfo info, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo",info);
                    openActivity(AddOrUpdateCourseActivity.class,bundle);
                }
            });
            // Each RecyclerView gets its own manager instance, since one layout manager can serve
            // only one RecyclerView.
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this,5);
            myGridLayoutManager.setScrollEnabled(false);
            MyGridLayoutManager myGridLayoutManager2 = new MyGridLayoutManager(this,5);
            myGridLayoutManager2.setScrollEnabled(false);
            systemCourseRv.setLayoutManager(myGridLayoutManager);
            userCourseRv.setLayoutManager(myGridLayoutManager2);

            systemCourseRv.setAdapter(systemCourseListAdapter);
            userCourseRv.setAdapter(userCourseListAdapter);

            // Both grids get the same 5 spacing so the two lists line up.
            systemCourseRv.addItemDecoration(new SpaceDecoration(5));
            userCourseRv.addItemDecoration(new SpaceDecoration(5));
            getSystemCourseList();
            getUserCourseList();
            // reload the user's courses when an update event (code 215) arrives
            RxBus.getDefault().toObservableWithCode(215,String.class)
                    .compose(RxLifecycle.bind(this).withObservable())
                    .subscribe(new Consumer<String>() {
                        // The string carried by the event is ignored; any event with code 215
                        // simply refetches the school list. The subscription is bound to this
                        // activity's lifecycle so it ends with the screen.
                        @Override
                        public void accept(@NonNull String courseInfo) throws Exception {
                            getUserCourseList();
                        }
                    });
        }else {
            // A user who is not logged in gets no lists and no bus subscription.
            loginOutTime();
        }
    }
    @OnClick({R.id.back_btn
            , R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;

            case R.id.add_btn:
                // No bundle is passed, so the edit screen gets no courseInfo and starts empty.
                openActivity(AddOrUpdateCourseActivity.class);
                break;
        }
    }
    //获取课程列表
    public void getSystemCourseList(){
        // The body is {"requestCode":"FIND_SYSTEM_COURSES"}; if building it fails, the error is
        // logged and the request is still sent with whatever was added.
        JSONObject object = new JSONObject();
        try {
            object.put("requestCode","FIND_SYSTEM_COURSES");
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java","getCourseList(行数：56)-->>[]"+e);
        }

        // The view tag groups this request with the screen's other calls so they can be cancelled
        // together by that tag.
        OkGo.<List<CourseInfo>>post()
                .tag(getViewTag())
                .upJson(object)
                .execute(new MyCallback<List<CourseInfo>>(this) {
                    @Override
                    public void onSuccess(List<CourseInfo> list, Call call, Response response) {
                        // The server list replaces the grid's contents instead of being appended,
                        // so repeated loads do not duplicate items.
                        systemCourseListAdapter.setNewData(list);
                    }
                    @Override
                    public void onMyError(int errorCode, String msg) {
                        // Shows the code and message as, for example, "错误代码：500,message".
                        showShortToast("错误代码："+errorCode+","+msg);
                    }
                });
    }

    //获取课程列表
    public void getUserCourseList(){
        JSONObject object = new JSONObject();
        try {
            object.put("requestCode","FIND_BY_SCHOOL_ID");
            // Builds {"requestCode":"FIND_BY_SCHOOL_ID","schoolId":…}; with org.json a null school
            // id removes the key, so the request then carries only the code.
            object.put("schoolId",user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java","getCourseList(行数：56)-->>[]"+e);
        }

        OkGo.<List<CourseInfo>>post()
                .tag(getViewTag())
                .upJson(object)
                .execute(new MyCallback<List<CourseInfo>>(this) {
                    @Override
                    public void onSuccess(List<CourseInfo> list, Call call, Response response) {
                        // Called after each bus event too, so every reload replaces the school
                        // grid's contents.
                        userCourseListAdapter.setNewData(list);
                    }
                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码："+errorCode+","+msg);
                    }
                });
    }
}
