/*
 * Shows the classes of the user's school as a refreshable, pageable list, with the classes already
 * assigned to one teacher pre-checked, and saves the checked set back for that teacher. initData
 * reads the stored user and the TeacherInfo passed under the "teacher" extra, and splits its
 * comma-separated grade ids. It then wires refresh, load-more and an RxBus listener for code 209
 * to getData, and starts the first refresh. getData builds a paged GET_GRADES_LIST request and, on
 * success, marks the matching classes selected before handing them to the adapter. The submit
 * button passes the adapter's selected classes to addClass, which posts UPDATE_TEACHER_GRADE and
 * broadcasts code 211 before closing the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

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

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ClassListActivity extends BaseActivity{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    //页面操作类
    PreferencesUtil preferenceUtil;
    /**
     * Holds the class rows and their selection state; submit reads the chosen rows back from it
     * through getSelectedList.
     */
    ClassSelectAdapter adapter;

    //用户信息
    User user;
    /**
     * The teacher being edited, taken from the intent; its grade ids drive the pre-checking and
     * its id is sent when saving.
     */
    TeacherInfo teacherInfo;

    /**
     * Last page loaded into the adapter; a successful refresh resets it to 1 and each successful
     * load-more adds one.
     */
    private int curPage = 1;
    /**
     * Starts at 10 and is replaced by the total page count reported through onPageResult; getData
     * refuses load-more once curPage reaches it.
     */
    private int maxPage = 10;
    /**
     * The teacher's current class ids as strings, compared with String.valueOf of each returned
     * class id to pre-check rows.
     */
    private String[] gradeIdsStr;


    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_list;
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
        //获取数据
        teacherInfo = (TeacherInfo) getIntent().getSerializableExtra("teacher");
        // Without a teacher there is nothing to assign classes to, so the screen shows an error
        // toast and closes before any list setup or request.
        if (teacherInfo == null) {
            showShortToast(R.string.error_other);
            finishActivity();
            return;
        }
        //班级Id子符串
        gradeIdsStr = teacherInfo.getGradeIds().split(",");

        //初始化list组件
        adapter = new ClassSelectAdapter();
        // Connects the adapter to the refresh layout with a divider; pull-to-refresh reloads page
        // 1, and load-more first shows the adapter's loading footer, then asks for the next page.
        new FRefreshManager(this,adapter,frefreshLayout)
                .dividerDecoration(getResources().getColor(R.color.divider_black),1,50,0)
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
        //监听事件
        RxBus.getDefault().toObservableWithCode(209,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // Any event posted with code 209 reloads the list from page 1; the compose
                        // step ties this subscription to the activity's lifecycle.
                        getData(true);
                    }
                });
        //获取List数据
        frefreshLayout.showProgressView();
        // The first load goes through the refresh path, so on success curPage is set to 1 and the
        // adapter data is replaced.
        getData(true);

    }

    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                List<ClassInfo> selectedList = adapter.getSelectedList();
                // With nothing checked only a toast is shown and no request is sent, so addClass
                // always receives at least one class from here.
                if (MyCommonUtil.isEmpty(selectedList)){
                    showShortToast("您没有选择任何班级");
                }else {
                    addClass(selectedList);
                }
                break;
        }
    }

    /**
     * Requests one page of classes for the user's school; true asks for page 1 and replaces the
     * adapter data, false asks for page curPage + 1 and appends.
     */
    public void getData(final boolean isRefresh) {
        // Load-more stops without a request once the last known page is shown: with maxPage 3 and
        // curPage 3 the footer shows that nothing more exists. A refresh is never blocked.
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
            return;
        }
        JSONObject page = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            page.put("orderBy","id");
            page.put("order","desc");
            // A refresh asks for page 1 and a load-more for the next page, with up to 1000 rows.
            page.put("pageSize","1000");
            page.put("pageNo",isRefresh ? "1" : String.valueOf(curPage + 1));
            params.put("requestCode","GET_GRADES_LIST");
            // The page object is sent as a JSON string inside params, not as a nested object.
            params.put("page",page.toString());
            //获取学校Id
            String schoolID = "" + user.getSchoolId();
            params.put("schoolId", MyCommonUtil.getTextString(schoolID));
            params.put("gradeName","");
        }catch (Exception e){
            // A JSON error is only logged; the request below is still sent with whatever was put
            // before it.
            LogUtil.e("BabyListPresenter.java","getCourseList(行数：64)-->>[]"+e);
        }
        //请求数据
        OkGo.<ResultModle<List<ClassInfo>>>post()
                .tag(getViewTag())
                .upJson(params)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                        try {
                            //遍历选中
                            final int size = gradeIdsStr.length;
                            final int sizeAll = classInfos.size();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    for (int i1 = 0; i1 < sizeAll; i1++) {
                                        final ClassInfo classInfo = classInfos.get(i1);
                                        if (gradeIdsStr[i].equals(String.valueOf(classInfo.getId()))){
                                            classInfo.isSelected = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // A refresh resets the counter and replaces all rows, while a
                            // load-more advances curPage and appends, so curPage tracks the pages
                            // now shown.
                            if (isRefresh) {
                                curPage = 1;
                                adapter.setNewData(classInfos);
                                frefreshLayout.refreshComplete();
                            } else {
                                curPage++;
                                adapter.addData(classInfos);
                                adapter.showLoadMoreEnd();
                            }

                        }catch (Exception e){
                            // Exceptions while marking or binding are logged here and not
                            // rethrown.
                            LogUtil.e("ClassListActivity.java","onSuccess(行数：162)-->>[classInfos, call, response]"+e);
                        }
                    }

                    @Override
                    public void onPageResult(ResultModle.PageResult pageResult) {
                        super.onPageResult(pageResult);
                        // Later getData(false) calls stop at this server-reported total.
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
                            LogUtil.e("ClassListActivity.java","onMyError(行数：191)-->>[code, errorMsg]"+e);
                        }
                    }
                });
    }

    /**
     * 添加班级
     */
    public void addClass(List<ClassInfo> classInfoList) {
        // Joins the ids of the given classes with commas and sends them as the teacher's full
        // class list; for example, ids 3 and 7 become "3,7".
        final StringBuilder builder = new StringBuilder();
        for (ClassInfo classInfo : classInfoList) {
            builder.append(classInfo.getId()+ ",");
        }
        // The loop leaves a trailing comma after every id, so it is dropped only when at least one
        // id was appended.
        if (builder.length() > 0){
            //去除最后一个逗号
            builder.deleteCharAt(builder.length() - 1);
        }
        final JSONObject params = new JSONObject();
        try {
            params.put("requestCode","UPDATE_TEACHER_GRADE");
            params.put("teacherId","" + teacherInfo.getId());
            params.put("gradeIds",builder);
        }catch (Exception e){
            LogUtil.e("SchoolListPresenter.java","getCourseList(行数：83)-->>[schoolName]"+e);
        }
        OkGo.<ResultModle<String>>post()
                .tag(getViewTag())
                .upJson(params)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String resultModle, Call call, Response response) {
                        showShortToast("添加成功");
                        //发布全局消息
                        RxBus.getDefault().postWithCode(211,"添加成功");
                        finishActivity();
                    }
                });
    }
}
