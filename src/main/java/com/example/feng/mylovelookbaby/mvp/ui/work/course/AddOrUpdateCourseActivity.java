/*
 * Lets the user add a new course, or edit or delete an existing one, by giving it a name and a
 * colour from a grid. initData picks the mode from the serialized "courseInfo" intent extra. When
 * the extra is absent the screen is in add mode; when it is present the screen is in edit mode and
 * pre-fills the name, the preview colour and the adapter's selectPosition. The signed-in user is
 * loaded from preferences, and its schoolId goes into add and update requests. Clicks go through
 * onViewClicked to addCourse, updateCourse or deleteCourse, each of which posts a JSON request
 * with OkGo and, on success, posts code 215 on RxBus and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ColorListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddOrUpdateCourseActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.course_tv)
    EditText courseTv;
    @BindView(R.id.select_color_view)
    View selectColorView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;

    /**
     * Null in add mode and set from the intent extra in edit mode; its null check also decides
     * whether submit calls addCourse or updateCourse.
     */
    CourseInfo courseInfo;
    /**
     * Holds the colour strings; its selectPosition index chooses which colour the add and update
     * requests send.
     */
    ColorListAdapter colorListAdapter;
    /**
     * Read from preferences in initData; its schoolId is sent with add and update requests.
     */
    User user;

    @Override
    protected void initData() {
        try {
            // An absent extra leaves courseInfo null, which selects add mode here and in
            // onViewClicked.
            courseInfo = (CourseInfo) getIntent().getSerializableExtra("courseInfo");
            colorListAdapter = new ColorListAdapter(AddOrUpdateCourseActivity.this);
            // This listener only repaints the preview view; the colour sent to the server is read
            // from selectPosition when the user submits.
            colorListAdapter.setOnItemClickListener(new ColorListAdapter.OnItemClickListener() {
                @Override
                public void onClick(String color, int position) {
                    selectColorView.setBackgroundColor(Color.parseColor(color));
                }
            });
            if (courseInfo == null) {
                titleTv.setText("添加课程");
                // In add mode the preview starts at the first colour of the adapter's list.
                selectColorView.setBackgroundColor(Color.parseColor(colorListAdapter.getColors()[0]));
            } else {
                titleTv.setText("修改课程");
                courseTv.setText(MyCommonUtil.getTextString(courseInfo.getName()));
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // that lands in the catch below and skips the rest of the setup.
                selectColorView.setBackgroundColor(Color.parseColor(courseInfo.getContent()));
                // Matches the stored colour against the adapter list ignoring case, so a stored
                // content equal to colors[3] apart from letter case sets selectPosition to 3. With
                // no match, selectPosition keeps its previous value, and if several entries match,
                // the last one wins.
                for (int i = 0; i < colorListAdapter.getColors().length; i++) {
                    if (courseInfo.getContent().equalsIgnoreCase(colorListAdapter.getColors()[i])) {
                        colorListAdapter.selectPosition = i;
                    }
                }
            }
            PreferencesUtil preferencesUtil = new PreferencesUtil(AddOrUpdateCourseActivity.this);
            user = preferencesUtil.getUser();
            // With no stored user or an empty id the session counts as expired: loginOutTime runs
            // and the grid setup below is skipped.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                loginOutTime();
                return;
            }
            // Lays the swatches out five per row in a grid, with a SpaceDecoration of 3 between
            // them.
            recyclerView.setLayoutManager(new MyGridLayoutManager(AddOrUpdateCourseActivity.this, 5));
            recyclerView.addItemDecoration(new SpaceDecoration(3));
            recyclerView.setAdapter(colorListAdapter);
        }catch (Exception e) {
            LogUtil.e("AddOrUpdateCourseActivity.java", "initData(行数：58)-->>[]"+e);
        }
    }

    @OnClick({R.id.back_btn, R.id.delete_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.delete_btn:
                deleteCourse();
                break;
            case R.id.submit_btn:
                // Submit is rejected while the name field is empty, before any request is built.
                if (MyCommonUtil.isEmpty(courseTv)) {
                    showShortToast("请填写课程名");
                    return;
                }
                if (courseInfo == null) {
                    addCourse();
                } else {
                    updateCourse();
                }
                break;
        }
    }

    /**
     * Builds a request whose requestCode names the operation and whose object field carries the
     * course fields as a nested JSON string rather than a nested object; type is always sent as 2.
     */
    private void addCourse(){
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("name", MyCommonUtil.getTextString(courseTv));
            object.put("content", colorListAdapter.getColors()[colorListAdapter.selectPosition]);
            object.put("schoolId", user.getSchoolId());
            object.put("type", 2);
            jsonObject.put("requestCode", "ADD_COURSE");
            jsonObject.put("object", object.toString());
        }catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]"+e);
        }
        // On success a toast is shown, code 215 is posted on RxBus for subscribers to that code,
        // and the activity finishes; on error the code and message are shown and the screen stays
        // open.
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("添加成功");
                        RxBus.getDefault().postWithCode(215, "添加成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        showShortToast("错误代码："+code+","+message);
                    }
                });
    }

    /**
     * Uses the same payload shape as addCourse, plus the existing course id; if building the JSON
     * fails, the error is logged and no request is sent.
     */
    private void updateCourse(){
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("id", courseInfo.getId());
            object.put("name", MyCommonUtil.getTextString(courseTv));
            // Sends the colour at the adapter's current selectPosition, not the one stored in
            // courseInfo, so the value sent is whatever index the adapter holds at submit time.
            object.put("content", colorListAdapter.getColors()[colorListAdapter.selectPosition]);
            object.put("schoolId", user.getSchoolId());
            object.put("type", 2);
            jsonObject.put("requestCode", "UPDATE_COURSE");
            jsonObject.put("object", object.toString());
        }catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]"+e);
            return;
        }
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("修改成功");
                        RxBus.getDefault().postWithCode(215, "修改成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        showShortToast("错误代码："+code+","+message);
                    }
                });
    }

    /**
     * Sends the current course id under courseIds at the top level, with no nested object string.
     * In add mode courseInfo is null, so getId throws inside the try, the error is logged and
     * nothing is sent.
     */
    private void deleteCourse(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_COURSE");
            jsonObject.put("courseIds", courseInfo.getId());
        }catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]"+e);
            return;
        }
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showShortToast("删除成功");
                        // Add, update and delete all post the same RxBus code 215, so subscribers
                        // receive all three kinds of change under one code.
                        RxBus.getDefault().postWithCode(215, "删除成功");
                        finishActivity();
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        showShortToast("错误代码："+code+","+message);
                    }
                });
    }

    /**
     * This activity has nothing to inject, so the hook is empty.
     */
    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_update_course;
    }
}
