/*
 * Shows teachers' monthly attendance, with one tab per teacher and an expandable list of the
 * selected teacher's records. initData checks the stored user, wires the tabs, adapter and month
 * label, then calls getTeacherList. Its success handler rebuilds the tabs from the returned
 * teachers and calls getData(0). getData posts the teacher id and the month text from timeTv, then
 * hands the returned SignInMonthInfo to the list adapter. Selecting a tab or picking a month
 * reruns getData with curPosition. getData indexes teacherInfoList, so it needs a successful
 * teacher load first.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.design.widget.TabLayout;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.SignExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description: 老师签到
 */
public class TeacherSignInFragment extends BaseFragment{
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Millis of the month last picked; it starts at now and seeds where the picker opens, while
     * requests use timeTv's text instead.
     */
    long curSelectTime = System.currentTimeMillis();
    /**
     * Index of the selected tab, which is also the teacher's index in teacherInfoList because tabs
     * are added in list order.
     */
    int curPosition = 0;
    /**
     * Stays null until the first non-empty teacher list arrives.
     */
    List<TeacherInfo> teacherInfoList;
    SignExpandableListAdapter signExpandableListAdapter;
    /**
     * Stored login user; its school id scopes the teacher list request.
     */
    User user;
    @Override
    protected void initData() {
        new PreferencesUtil(getActivity());
        user = PreferencesUtil.getUser();
        tvContentTitle.setText("考勤签到");
        // With no user or an empty id, loginOutTime runs and setup stops here, leaving the tabs,
        // adapter and requests unwired.
        if(user==null||MyCommonUtil.isEmpty(user.getId())){
            loginOutTime();
            return;
        }
        // Each tab selection stores the index and reloads attendance for that teacher.
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition = tab.getPosition();
                showProgress();
                getData(curPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        signExpandableListAdapter = new SignExpandableListAdapter(getActivity());
        expandList.setAdapter(signExpandableListAdapter);
        // The label starts at the current year and month in FORMAT_YM, and getData sends this
        // exact text as the date.
        timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
        // Starts the chain: teacher list, then tabs, then the first teacher's attendance.
        getTeacherList();
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_teacher_sign_in;
    }

    @Override
    protected void setupInjector() {

    }

    /**
     * Opens a year-month picker starting at curSelectTime and capped at the current time, so a
     * future month cannot be chosen.
     */
    @OnClick(R.id.time_btn)
    public void onViewClicked() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Stores the pick so the picker reopens on it, and rewrites the label that
                        // getData sends.
                        curSelectTime = millseconds;
                        timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, millseconds));
                        // If no teachers are loaded, only the label changes, because getData would
                        // have no teacher to index.
                        if(MyCommonUtil.isEmpty(teacherInfoList)){
                            return;
                        }
                        showProgress();
                        getData(curPosition);
                    }
                })
                .setCancelStringId(getText(R.string.cancel)+"")
                .setSureStringId(getText(R.string.submit)+"")
                .setTitleStringId("选择时间")
                .setYearText(getText(R.string.year)+"")
                .setMonthText(getText(R.string.month)+"")
                .setCyclic(false)
                .setCurrentMillseconds(curSelectTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorAccent))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                .setWheelItemTextSize(12)
                .build();

        mDialogYearMonthDay.show(getChildFragmentManager(), "年月");
    }

    /**
     * 获取老师列表并展示考勤
     */
    public void getTeacherList(){
        // Sorts by id descending and asks for one page of up to 200000, so the whole list comes
        // back at once; the page settings go in as a JSON string inside the request body.
        final JSONObject head = new JSONObject();
        JSONObject parames = new JSONObject();
        try {
            head.put("orderBy", "id");
            head.put("order", "desc");
            head.put("pageSize", "200000");
            head.put("pageNo", 1);

            parames.put("requestCode", "GET_TEACHERS_LIST");
            parames.put("page", head.toString());
            parames.put("schoolId",user.getSchoolId());
            parames.put("type",0);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        // The getViewTag tag lets every request from this fragment be cancelled together by that
        // tag.
        PostRequest request = (PostRequest) OkGo.post()
                .tag(getViewTag())
                .upJson(parames);
        request.execute(new MyCallback<List<TeacherInfo>>(this) {
            @Override
            public void onSuccess(List<TeacherInfo> list, Call call, Response response) {
                // A null or empty result leaves the existing tabs and teacherInfoList as they
                // were, so no attendance is loaded.
                if(MyCommonUtil.isEmpty(list)){
                    return;
                }
                teacherInfoList = list;
                // Existing tabs are cleared first so a repeat load does not add duplicates; tab i
                // gets teacher i's name.
                tabTitle.removeAllTabs();
                for (int i=0;i<list.size();i++) {
                    tabTitle.addTab(tabTitle.newTab().setText(list.get(i).getTeacherName()));
                }
                // Fewer than 5 teachers spread fixed across the width; 5 or more scroll. For
                // example, 4 gives fixed and 5 gives scrollable.
                if(tabTitle.getTabCount()<5){
                    tabTitle.setTabMode(TabLayout.MODE_FIXED);
                }else {
                    tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                // Loads the first teacher's month to match the first tab.
                showProgress();
                getData(0);
            }

            @Override
            public void onMyError(int code, String msg) {
                showShortToast("错误代码：" + code + "," + msg);
            }
        });
    }

    /**
     * 获取考勤信息
     */
    public void getData(int postion){
        // Page settings: ascending by id, up to 31 records in one page.
        final JSONObject parames = new JSONObject();
        JSONObject head = new JSONObject();
        try {
            head.put("orderBy", "id");
            head.put("order", "asc");
            head.put("pageSize", "31");
            head.put("pageNo", 1);

            parames.put("requestCode", "GET_STATISTICS_INFO");
            parames.put("page", head.toString());
            // Needs teacherInfoList loaded and postion within it; callers only reach here through
            // tabs built from that list or after the empty-list check.
            parames.put("teacherId",teacherInfoList.get(postion).getId());
            // The label text is sent rather than curSelectTime, so the request always matches the
            // month on screen.
            parames.put("date", MyCommonUtil.getTextString(timeTv));
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }
        PostRequest request = (PostRequest) OkGo.post()
                .tag(getViewTag())
                .upJson(parames);
        request.execute(new MyCallback<SignInMonthInfo>(this) {
            @Override
            public void onSuccess(SignInMonthInfo signInMonthInfo, Call call, Response response) {
                // Replaces the adapter's data and redraws the list with the new month.
                stopProgress();
                signExpandableListAdapter.setSignInMonthInfo(signInMonthInfo);
                signExpandableListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMyError(int code, String msg) {
                showShortToast("错误代码：" + code + "," + msg);
            }
        });
    }
}
