/*
 * Shows a weekly timetable for one class as a five-column grid, with one column per weekday and
 * one row per lesson slot, next to a left column with one label per row. On start it loads the
 * school's classes, selects the first one and requests its timetable; choosing a class or term, or
 * deleting the shown term, reloads or resets the grid. Tapping a cell opens a picker filled from
 * two requests in sequence, and the chosen course is added, updated or deleted on the server, each
 * followed by a fresh timetable load. The grid index and the server's day and lesson numbers
 * convert both ways: cell = (sort - 1) * 5 + dayOfWeek - 1.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.imtianx.popmenu.dialog.ActionSheetDialog;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.CourseTableInfo;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ClassTypeListAdapter;
import com.example.feng.mylovelookbaby.support.adapter.CourseTableAdapter;
import com.example.feng.mylovelookbaby.support.adapter.CourseTableLeftAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.ClassTypeListDialog;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.dialog.bubble.BubblePopupWindow;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程表
 */
public class CourseTableActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.table_left_rv)
    RecyclerView tableLeftRv;
    @BindView(R.id.table_rv)
    RecyclerView tableRv;
    @BindView(R.id.add_class_btn)
    TextView addClassBtn;

    /**
     * Holds one cell per grid slot in row order, five per row; an empty CourseInfo, or null, marks
     * a free slot.
     */
    CourseTableAdapter adapter;
    CourseTableLeftAdapter courseTableLeftAdapter;
    /**
     * Popup opened by the add button, with entries that lead to the course list and term list
     * screens.
     */
    BubblePopupWindow bubblePopupWindow;
    User user;
    /**
     * When null, getCourseList sends today's date instead of a term id; each successful load sets
     * it to the term id of the returned tables.
     */
    TermInfo selectTermInfo;
    /**
     * Class whose timetable is shown; set from the first loaded class, the class sheet or the
     * class-select event, and required before adding a course.
     */
    ClassInfo selectClassInfo;
    /**
     * Last loaded timetable, one entry per weekday found by getDayOfWeek; deleteLine,
     * deleteCourseTable and the picker search it to find a day's record.
     */
    List<CourseTableInfo> courseTableInfoList;
    /**
     * Course picker, created on first use and reused; getSystemCourseList and getUserCourseList
     * both fill its adapter.
     */
    ClassTypeListDialog classTypeListDialog;

    /**
     * Number of lesson rows shown, never below 4; the add and delete row buttons and each
     * timetable load adjust it, and deleteLine treats row number lines as the last row.
     */
    int lines = 4;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_course_table;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        // Without a stored user with an id, the user is sent to log in again and nothing else is
        // set up, so no request is ever made without a school id.
        PreferencesUtil preferencesUtil = new PreferencesUtil(this);
        user = preferencesUtil.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }

        adapter = new CourseTableAdapter();
        courseTableLeftAdapter = new CourseTableLeftAdapter();
        // Five columns, one per weekday, so a row of five cells is one lesson slot; the left list
        // has one column so its items line up with the rows.
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 5);
        manager.setScrollEnabled(false);
        MyGridLayoutManager leftmanager = new MyGridLayoutManager(this, 1);
        leftmanager.setScrollEnabled(false);
        tableRv.setLayoutManager(manager);
        tableLeftRv.setLayoutManager(leftmanager);
        tableRv.setAdapter(adapter);
        tableLeftRv.setAdapter(courseTableLeftAdapter);
        tableRv.addItemDecoration(new SpaceDecoration(20));
        tableLeftRv.addItemDecoration(new SpaceDecoration(20));


        // The popup's two buttons each open a screen and then dismiss the popup if it is still
        // showing.
        bubblePopupWindow = new BubblePopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_home, null);
        contentView.findViewById(R.id.course_list_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CourseListActivity.class);
                if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
                    bubblePopupWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.term_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TermListActivity.class);
                if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
                    bubblePopupWindow.dismiss();
                }
            }
        });
        bubblePopupWindow.setBubbleView(contentView);
        // 20 empty cells make the default 4 rows of 5, matching lines = 4.
        for (int i = 0; i < 20; i++) {
            adapter.addData(new CourseInfo());
        }
        // Four left labels, one per default row, built from a fixed prefix and the row index.
        for (int i = 0; i < 4; i++) {
            courseTableLeftAdapter.addData("shabi" + i);
        }

        // A cell with no course, or whose course has no id, goes straight to the picker; a filled
        // cell first asks whether to replace it (dismiss listener) or delete it (submit listener).
        adapter.setOnItemClick(new CourseTableAdapter.OnItemClick() {
            @Override
            public void onItemClick(CourseInfo data, int position) {
                if (data == null || data.getId() == null) {
                    getSystemCourseList(data, position);
                    return;
                }

                new ShowDialogUtil(CourseTableActivity.this)
                        .showDeleteOrUpdateDialog("您想要?", new OnDialogSelectListener.OnDissmissListener() {
                            @Override
                            public void onDissmissListener() {
                                getSystemCourseList(data, position);
                            }
                        }, new OnDialogSelectListener.OnSubmitListener() {
                            @Override
                            public void onSubmitListener() {
                                deleteCourseTable(data, position);
                            }
                        });
            }
        });

        //学期选择回调
        RxBus.getDefault().toObservableWithCode(21, TermInfo.class)
                .compose(RxLifecycle.bind(this).<TermInfo>withObservable())
                .subscribe(new Consumer<TermInfo>() {
                    @Override
                    public void accept(@NonNull TermInfo termInfo) throws Exception {
                        // The new term replaces the current one and the timetable is reloaded for
                        // it.
                        selectTermInfo = termInfo;
                        getCourseList();
                    }
                });

        //班级选择回调
        RxBus.getDefault().toObservableWithCode(22, ClassInfo.class)
                .compose(RxLifecycle.bind(this).<ClassInfo>withObservable())
                .subscribe(new Consumer<ClassInfo>() {
                    @Override
                    public void accept(@NonNull ClassInfo classInfo) throws Exception {
                        // The class from the event replaces the current one and the timetable is
                        // reloaded; the title and lines are left as they are.
                        selectClassInfo = classInfo;
                        getCourseList();
                    }
                });

        //删除学期回调,清空列表
        RxBus.getDefault().toObservableWithCode(217, TermInfo.class)
                .compose(RxLifecycle.bind(this).<TermInfo>withObservable())
                .subscribe(new Consumer<TermInfo>() {
                    @Override
                    public void accept(@NonNull TermInfo termInfo) throws Exception {
                        // Only acts when the deleted term is the one shown: the term is cleared
                        // and the grid goes back to 4 empty rows, so the next load falls back to
                        // the current date.
                        if (selectTermInfo != null && selectTermInfo.getId() == termInfo.getId()) {
                            selectTermInfo = null;
                            adapter.clearData();
                            for (int i = 0; i < 20; i++) {
                                adapter.addData(new CourseInfo());
                            }

                            courseTableLeftAdapter.clearData();
                            for (int i = 0; i < 4; i++) {
                                courseTableLeftAdapter.addData("");
                            }
                        }
                    }
                });

        // Starts the chain: class list, then first class, then its timetable.
        getClassList();
    }

    @OnClick({R.id.back_btn, R.id.add_btn, R.id.add_class_btn, R.id.delete_class_btn, R.id.ll_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // Shows the bubble popup anchored at the add button.
                bubblePopupWindow.show(view, 3);
                break;
            case R.id.add_class_btn:
                // Adds one empty row: five cells, one more row in lines and one blank left label,
                // all on screen only until a course is saved into it.
                for (int i = 0; i < 5; i++) {
                    adapter.addData(new CourseInfo());
                }
                lines++;
                courseTableLeftAdapter.addData("");
                break;
            case R.id.delete_class_btn:
                // Four rows is the floor; any higher count removes the last row through the server
                // first.
                if (lines == 4) {
                    showShortToast("至少要有四节课,无法再删除");
                    return;
                }
                deleteLine();
                break;
            case R.id.ll_title:
                initDialog();
                break;
        }
    }

    /**
     * Built once in initDialog and dismissed in onBackPressed before the activity goes back.
     */
    private ActionSheetDialog sheetDialog;

    /**
     * The class sheet is built once from classInfos, on the first open after they have arrived;
     * before that a tap does nothing. Classes loaded later do not appear in it.
     */
    private void initDialog() {
        if (sheetDialog == null) {
            if (classInfos == null) {
                return;
            }
            sheetDialog = new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("选择班级");

            for (ClassInfo info : classInfos) {
                String name = info.getName();
                sheetDialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                titleTv.setText(name);
                                selectClassInfo = info;
                                // Picking a class resets the row count to 4, so the next load
                                // sizes the grid by that class's own highest lesson number rather
                                // than by the previous class.
                                lines = 4;
                                getCourseList();
                            }
                        });
            }

            sheetDialog.build();

        }

        sheetDialog.show();
    }

    /**
     * Removes the last row (sort == lines) by deleting its courses on every weekday and then
     * shrinking the grid once the server answers.
     */
    private void deleteLine() {
        // With no loaded timetable nothing is collected and the request goes out with an empty
        // map.
        int size = courseTableInfoList == null ? 0 : courseTableInfoList.size();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            CourseTableInfo courseTableInfo = courseTableInfoList.get(i);
            List<CourseTableInfo.CourseRelation> relations = courseTableInfo.getRelations();
            for (int y = 0; y < relations.size(); y++) {
                CourseTableInfo.CourseRelation courseRelation = relations.get(y);
                if (courseRelation.getSort() == lines) {
                    if (courseRelation.getCourse() != null) {
                        Map<Integer, String> integerStringMap = new HashMap<>();
                        integerStringMap.put(lines, courseRelation.getCourse().getId());
                        map.put(courseTableInfo.getId(), integerStringMap);
                    }
                    break;
                }
            }
        }

        // The nested map is sent as its toString() text under "map", not as a JSON object.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("requestCode", "DELETE_SCHEDULE");
            jsonObject.put("map", map.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The visible row disappears only on success: the last label is removed,
                        // lines drops by one, and the reload rebuilds the cells, raising lines
                        // again if the server still returns a higher lesson number.
                        courseTableLeftAdapter.remove(courseTableLeftAdapter.getData().size() - 1);
                        lines--;
                        getCourseList();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * Stays null until a non-empty class list arrives; while null the title tap does nothing.
     */
    private List<ClassInfo> classInfos;

    /**
     * Requests the first page of up to 100 classes for the user's school, highest id first, with
     * an empty name filter.
     */
    public void getClassList() {
        JSONObject page_json = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            page_json.put("orderBy", "id");
            page_json.put("order", "desc");
            page_json.put("pageSize", "100");
            page_json.put("pageNo", "1");

            json.put("requestCode", "GET_GRADES_LIST");
            json.put("page", page_json.toString());
            json.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            json.put("gradeName", "");

        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }

        OkGo.<List<ClassInfo>>post()
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                        // An empty list changes nothing, so no class gets selected and the grid
                        // keeps its placeholder rows.
                        if (MyCommonUtil.isEmpty(classInfos)) {
                            return;
                        }
                        // The first class of the list becomes the selection and the title, and its
                        // timetable is requested right away.
                        CourseTableActivity.this.classInfos = classInfos;
                        selectClassInfo = classInfos.get(0);
                        titleTv.setText(selectClassInfo.getName());
                        getCourseList();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * 查找课表
     */
    public void getCourseList() {
        // Requests the timetable for the selected class, by term when one is known, otherwise by
        // today's date.
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", "FIND_SCHEDULE");
            if (selectClassInfo != null) {
                json.put("gradeId", selectClassInfo.getId());
            }
            if (selectTermInfo != null) {
                json.put("termId", selectTermInfo.getId());
            } else {
                json.put("currentDate", DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
            }
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }

        OkGo.<List<CourseTableInfo>>post()
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<List<CourseTableInfo>>(this) {
                    @Override
                    public void onSuccess(List<CourseTableInfo> courseTableInfos, Call call, Response response) {
                        // Closes the progress shown by addCourseTable and deleteCourseTable, whose
                        // success handlers end here.
                        stopProgress();
                        courseTableInfoList = courseTableInfos;
                        // No data resets the grid to 20 empty cells and 4 blank labels; lines
                        // itself is left unchanged.
                        if (MyCommonUtil.isEmpty(courseTableInfos)) {
                            adapter.clearData();
                            for (int i = 0; i < 20; i++) {
                                adapter.addData(new CourseInfo());
                            }

                            courseTableLeftAdapter.clearData();
                            for (int i = 0; i < 4; i++) {
                                courseTableLeftAdapter.addData("");
                            }
                            return;
                        }

                        // Cells are built into a new list that grows row by row as lesson numbers
                        // are met.
                        List<CourseInfo> courseInfos = new ArrayList<>();
                        int max = 0;
                        for (CourseTableInfo courseTableInfo : courseTableInfos) {
                            // The term id of every returned table is copied in turn, so after the
                            // loop it holds the last table's term.
                            if (selectTermInfo == null) {
                                selectTermInfo = new TermInfo(courseTableInfo.getTermId());
                            } else {
                                selectTermInfo.setId(courseTableInfo.getTermId());
                            }

                            // A day with no relations adds no cells; its column stays empty where
                            // other days add rows.
                            if (MyCommonUtil.isEmpty(courseTableInfo.getRelations())) {
                                continue;
                            }

                            for (CourseTableInfo.CourseRelation courseRelation : courseTableInfo.getRelations()) {
                                // position is the cell for this lesson and day; position2 is the
                                // cell count that the lesson's row needs. For example sort 3 on
                                // day 2 gives position (3-1)*5+2-1 = 11, and the list is grown to
                                // 15 cells.
                                int position = (courseRelation.getSort() - 1) * 5 + courseTableInfo.getDayOfWeek() - 1;
                                int position2 = courseRelation.getSort() * 5;
                                if (courseRelation.getSort() > max) {
                                    max = courseRelation.getSort();
                                }
                                int size = courseInfos.size();
                                // Growing only when the list is short means a lower lesson met
                                // later does not shrink it, and filled cells are never replaced by
                                // padding.
                                if (size < position2) {
                                    for (int i = 0; i < (position2 - size); i++) {
                                        courseInfos.add(new CourseInfo());
                                    }
                                }
                                // The relation's course is stored as is; a null course leaves a
                                // null cell, which the click handler treats as free.
                                courseInfos.set(position, courseRelation.getCourse());
                            }
                        }
                        adapter.setNewData(courseInfos);
                        // lines only grows here, to the highest lesson number but never below 4;
                        // rows added by hand beyond max are kept.
                        if (lines < max) {
                            lines = max >= 4 ? max : 4;
                        }
                        int i = lines * 5 - adapter.getData().size();
                        if (i > 0) {
                            for (int j = 0; j < i; j++) {
                                adapter.addData(new CourseInfo());
                            }
                        }

                        courseTableLeftAdapter.clearData();
                        // One label per full row of five cells, so the left column always matches
                        // the grid height.
                        for (int i1 = 0; i1 < adapter.getData().size() / 5; i1++) {
                            courseTableLeftAdapter.addData("shabi" + i1);
                        }


                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * 保存某节课
     *
     * @param position 课表格子下标
     */
    private void addCourseTable(CourseInfo data, int position) {
        // Saves a new day record for the tapped cell's weekday, holding just this one lesson.
        if (selectClassInfo == null) {
            showShortToast("请先选择班级");
            return;
        }
        JSONObject json = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            json.put("schoolId", user.getSchoolId());
            json.put("gradeId", selectClassInfo.getId());
            // Cell index to weekday: (position + 1) % 5 with 0 read as 5, so cells 0 to 4 are days
            // 1 to 5. For example position 7 gives day 3 and, below, sort 7 / 5 + 1 = 2.
            int dayOfWeek = (position + 1) % 5;
            dayOfWeek = dayOfWeek == 0 ? 5 : dayOfWeek;
            json.put("dayOfWeek", dayOfWeek);

            Map<Integer, String> map = new HashMap<>();
            int sort = position / 5 + 1;
            map.put(sort, data.getId());

            object.put("requestCode", "ADD_SCHEDULE");
            object.put("object", json.toString());
            // The lesson map goes out as its toString() text, next to the day record as a JSON
            // string.
            object.put("map", map.toString());
            if (selectTermInfo != null) {
                object.put("termId", selectTermInfo.getId());
            }
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }

        // The progress stays up until getCourseList succeeds and calls stopProgress.
        showProgress("添加中");
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(object)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getCourseList();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * 修改某天的课表
     *
     * @param position 课表格子下标
     */
    private void updateCourseTable(CourseTableInfo courseTable, CourseInfo course, int position) {
        JSONObject json = new JSONObject();
        JSONObject object = new JSONObject();
        // Same index-to-day conversion as addCourseTable; the day record's id tells the server
        // which record to overwrite.
        int dayOfWeek = (position + 1) % 5;
        dayOfWeek = dayOfWeek == 0 ? 5 : dayOfWeek;
        try {
            json.put("id", courseTable.getId());
            json.put("schoolId", user.getSchoolId());
            json.put("gradeId", selectClassInfo.getId());
            json.put("dayOfWeek", dayOfWeek);

            Map<Integer, String> map = new HashMap<>();
            int sort = position / 5 + 1;

            // The whole day's lesson map is rebuilt from the loaded relations, so the request
            // carries every lesson of that day, not just the changed one.
            for (int j = 0; j < courseTable.getRelations().size(); j++) {
                if (courseTable.getRelations().get(j).getSort() != sort
                        && courseTable.getRelations().get(j).getCourse() != null) {
                    // Each relation with another sort keeps its course; relations with no course
                    // are left out.
                    map.put(courseTable.getRelations().get(j).getSort(), courseTable.getRelations().get(j).getCourse().getId());
                }
            }
            // The tapped lesson is written last, so it replaces that slot's old course. For
            // example relations {1: A, 2: B} with C chosen for lesson 2 send {1: A, 2: C}.
            map.put(sort, course.getId());

            object.put("requestCode", "UPDATE_SCHEDULE");
            object.put("object", json.toString());
            object.put("map", map.toString());
            if (selectTermInfo != null) {
                object.put("termId", selectTermInfo.getId());
            }
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(object)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getCourseList();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * 删除某天的课表
     *
     * @param position 课表格子下标
     */
    private void deleteCourseTable(CourseInfo course, int position) {
        JSONObject json = new JSONObject();
        // Finds the tapped cell's weekday and lesson, then the loaded day record for that weekday,
        // and asks the server to remove just that lesson from it.
        int dayOfWeek = (position + 1) % 5;
        dayOfWeek = dayOfWeek == 0 ? 5 : dayOfWeek;

        CourseTableInfo courseTableInfo = null;
        try {
            // The first day record whose weekday matches is used; only one per weekday is looked
            // for.
            for (int i = 0; i < courseTableInfoList.size(); i++) {
                if (dayOfWeek == courseTableInfoList.get(i).getDayOfWeek()) {
                    courseTableInfo = courseTableInfoList.get(i);
                    break;
                }
            }
            // The map is keyed by day-record id with an inner map {sort: courseId}, the same shape
            // deleteLine sends.
            Map<String, Object> map = new HashMap<>();
            Map<Integer, String> map1 = new HashMap<>();
            int sort = position / 5 + 1;
            map1.put(sort, course.getId());
            map.put(courseTableInfo.getId(), map1);

            json.put("requestCode", "DELETE_SCHEDULE");
            json.put("map", map.toString());
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }

        showProgress("删除中");
        OkGo.<String>post()
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getCourseList();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    /**
     * First step of the picker: fetches the system-wide courses, puts them into the picker's
     * adapter after clearing it, then goes on to getUserCourseList with the same cell.
     */
    public void getSystemCourseList(CourseInfo data, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", "FIND_SYSTEM_COURSES");
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }

        OkGo.<List<CourseInfo>>post()
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<List<CourseInfo>>(this) {
                    @Override
                    public void onSuccess(List<CourseInfo> CourseInfos, Call call, Response response) {
                        if (classTypeListDialog == null) {
                            classTypeListDialog = new ClassTypeListDialog(CourseTableActivity.this);
                        }
                        // Clearing happens only here, so the picker ends up with system courses
                        // followed by the school's own courses, without duplicates from earlier
                        // opens.
                        classTypeListDialog.getClassTypeAdapter().clearData();
                        classTypeListDialog.getClassTypeAdapter().addData(CourseInfos);

                        getUserCourseList(data, position);
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes the class sheet first so it does not stay open when the activity goes back.
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Second step of the picker: appends the school's own courses, sets the picker's click
     * handling for the tapped cell, and then shows the picker.
     */
    public void getUserCourseList(CourseInfo course, int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", "FIND_BY_SCHOOL_ID");
            json.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }

        OkGo.<List<CourseInfo>>post()
                .tag(getViewTag())
                .upJson(json)
                .execute(new MyCallback<List<CourseInfo>>(this) {
                    @Override
                    public void onSuccess(List<CourseInfo> CourseInfos, Call call, Response response) {
                        if (classTypeListDialog == null) {
                            classTypeListDialog = new ClassTypeListDialog(CourseTableActivity.this);
                        }
                        classTypeListDialog.getClassTypeAdapter().addData(CourseInfos);
                        // The listener is replaced on every open, so it always refers to the cell
                        // and position of the latest tap.
                        classTypeListDialog.getClassTypeAdapter().setOnItemClickListener(new ClassTypeListAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(CourseInfo courseInfo, int position1) {
                                classTypeListDialog.dismiss();

                                // Uses the tapped cell's position, not the picker row index
                                // position1, to find the weekday.
                                int dayOfWeek = (position + 1) % 5;
                                dayOfWeek = dayOfWeek == 0 ? 5 : dayOfWeek;

                                CourseTableInfo courseTableInfo = null;
                                // The loaded timetable is searched for a record on that weekday; a
                                // null or empty timetable means none exists.
                                if (!MyCommonUtil.isEmpty(courseTableInfoList)) {
                                    for (int i = 0; i < courseTableInfoList.size(); i++) {
                                        if (dayOfWeek == courseTableInfoList.get(i).getDayOfWeek()) {
                                            courseTableInfo = courseTableInfoList.get(i);
                                            break;
                                        }
                                    }
                                }
                                // Without a record for that day a new one is created; otherwise
                                // the existing record is rewritten with the new course in the
                                // tapped lesson.
                                if (courseTableInfo == null) {
                                    addCourseTable(courseInfo, position);
                                } else {
                                    updateCourseTable(courseTableInfo, courseInfo, position);
                                }
                            }
                        });
                        classTypeListDialog.show();
                    }

                    @Override
                    public void onMyError(int errorCode, String msg) {
                        showShortToast("错误代码：" + errorCode + "," + msg);
                    }
                });
    }
}
