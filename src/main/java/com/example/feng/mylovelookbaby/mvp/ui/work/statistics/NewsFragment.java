/*
 * Shows a list of statistics for a date span picked by a segment control with four modes (day,
 * week, month, custom range), lets the user step back and forward through spans, and fills a
 * NewsListAdapter from a JSON POST. The span lives as text in tv_text_date: every path sets that
 * text first, then getData calls setStartAndEndTime to parse it into start and end strings for the
 * request, so the text must be set before each fetch. mCurrentIndex (the segment) and
 * mCurrentDateIndex (the step offset from today) are shared by the segment listener, the
 * previous/next handlers and the parser. In custom mode the span comes from two date pickers and
 * is only applied by the confirm button. initData needs a stored user with an id, or it calls
 * loginOutTime and sets nothing up.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.StatisticNodeInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.NewsListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.DividerDecoration;
import com.example.frecyclerviewlibrary.manager.MyLinearLayoutManager;
import com.example.uilibrary.segmentcheckgroup.SegmentCheckGroup;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NewsListAdapter newsListAdapter;
    @BindView(R.id.segment_control)
    SegmentCheckGroup segment_control;
    /**
     * Selected segment: 0 uses addDay, 1 getThisWeekMondayToSunday, 2 getFirstAndLastDayOfMonth, 3
     * the custom range panel; setStartAndEndTime parses the text according to this value.
     */
    private int mCurrentIndex = 0;
    /**
     * Offset in steps from today, in units of the current segment; for example, in segment 0 a
     * value of -2 shows the day two days before today.
     */
    private int mCurrentDateIndex = 0;
    @BindView(R.id.btn_previous)
    ImageView btn_previous;
    @BindView(R.id.btn_next)
    ImageView btn_next;
    @BindView(R.id.tv_text_date)
    TextView tv_text_date;
    @BindView(R.id.ll_time_layout)
    LinearLayout ll_time_layout;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    /**
     * Shared by both pickers, so each picker opens at whichever date was last chosen in either of
     * them.
     */
    private long curTime = System.currentTimeMillis();
    User user;
    /**
     * Set once in initData to the moment the data was first loaded; btnNextEnable uses it as the
     * latest date the user may page to.
     */
    private Calendar calendar;
    private String textDate;
    /**
     * Scratch results of setStartAndEndTime, overwritten on each fetch.
     */
    private String[] interval;
    private String mStartTime = "";
    private String mEndTime = "";
    @Override
    protected void setupInjector() {

    }
    @Override
    protected int initView() {
        return R.layout.fragment_news;
    }
    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }
    @Override
    protected void initData() {
        new PreferencesUtil(this.getActivity());
        user = PreferencesUtil.getUser();
        // Without a user id nothing is initialised, and getData would fail because it reads
        // user.getSchoolId().
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Start on today in segment 0, so the first getData below asks for today from 00:00:00 to
        // 23:59:59.
        tv_text_date.setText(DateUtil.date2Str(calendar.getTime(), DateUtil.FORMAT_YMD));
        newsListAdapter=new NewsListAdapter(getActivity());
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.bg), 2);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(newsListAdapter);
        // The first fetch runs before the segment listener is attached, using the default segment
        // 0.
        getData();
        segment_control.setOnSegmentControlClickListener(new SegmentCheckGroup.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // Changing to another segment resets the offset so it opens on the current period;
                // tapping the same segment keeps the offset.
                if (mCurrentIndex != index) {
                    mCurrentDateIndex = 0;
                }
                mCurrentIndex = index;
                switch (index) {
                    case 0:
                        ll_time_layout.setVisibility(View.INVISIBLE);
                        tv_text_date.setText(DateUtil.date2Str(DateUtil.addDay(new Date(), mCurrentDateIndex), DateUtil.FORMAT_YMD));
                        // Must follow setText, since btnNextEnable reads the span end from the
                        // label.
                        btnNextEnable(tv_text_date.getText().toString());
                        //针对页面数据进行刷新
                        getData();
                        break;
                    case 1:
                        ll_time_layout.setVisibility(View.INVISIBLE);
                        tv_text_date.setText(DateUtil.getThisWeekMondayToSunday(mCurrentDateIndex));
                        btnNextEnable(tv_text_date.getText().toString());
                        getData();
                        break;
                    case 2:
                        ll_time_layout.setVisibility(View.INVISIBLE);
                        tv_text_date.setText(DateUtil.getFirstAndLastDayOfMonth(new Date(), mCurrentDateIndex));
                        btnNextEnable(tv_text_date.getText().toString());
                        getData();
                        break;
                    // Custom mode only toggles the picker panel; no fetch happens until the
                    // confirm button is pressed.
                    case 3:
                        isShow();
                        break;
                }
            }
        });

    }

    /**
     * Parses the label into start and end, builds the request body with the user's school id, and
     * on success replaces the adapter's whole list with the returned nodes; errors only show a
     * toast with the code and message.
     */
    public void getData() {
        setStartAndEndTime();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_STATISTICS_GRADE_GROUP");
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("startTime", mStartTime);
            jsonObject.put("endTime", mEndTime);

        } catch (Exception e) {
            // A failure here is only logged, and the request is still sent with whatever fields
            // were put before the failure.
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }
        Log.e("jsonObject", jsonObject.toString());
        OkGo.<List<StatisticNodeInfo>>post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<StatisticNodeInfo>>(this) {
                    @Override
                    public void onSuccess(List<StatisticNodeInfo> data, Call call, Response response) {
                        newsListAdapter.setNewData(data);

                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        showShortToast("错误代码：" + code + "," + msg);
                    }

                });
    }


    @OnClick({R.id.btn_previous, R.id.btn_next, R.id.sureBtn, R.id.startTime, R.id.endTime, R.id.clearBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_previous:
                // Steps one period back and refetches; in segment 3 dateType leaves the label
                // alone, so the same range is fetched again.
                dateType(mCurrentIndex);
                getData();
                break;
            case R.id.btn_next:
                dateTypeNext(mCurrentIndex);
                getData();
                break;
            case R.id.startTime:
                // Choosing a date only fills the start label; nothing is fetched until the confirm
                // button.
                new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        curTime = millseconds;
                        startTime.setText(DateUtil.getStrDate(curTime));
                    }
                })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.confirm) + "")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setCurrentMillseconds(curTime)
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.black))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getChildFragmentManager(), "hour_minute");
                break;
            case R.id.endTime:
                new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        curTime = millseconds;
                        endTime.setText(DateUtil.getStrDate(curTime));
                    }
                })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.confirm) + "")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setCurrentMillseconds(curTime)
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.black))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getChildFragmentManager(), "hour_minute");
                break;
            // Clears only the two picker labels; the shown span and the list stay as they are.
            case R.id.clearBtn:
                startTime.setText("");
                endTime.setText("");
                break;
            case R.id.sureBtn:
                // Both ends are needed, since the label built below is parsed into start and end.
                if (TextUtils.isEmpty(startTime.getText())||TextUtils.isEmpty(endTime.getText())){
                    showShortToast("请选择时间");
                    return;
                }
                // Toggles the panel, hiding it when it is shown.
                isShow();
                // The separator contains "—", which setStartAndEndTime splits on: for start A and
                // end B the label "A — B" becomes A 00:00:00 to B 23:59:59.
                tv_text_date.setText(startTime.getText().toString()+" — "+endTime.getText().toString());
                getData();
                break;
            default:
                break;
        }
    }
    /**
     * 上一天
     *
     * @param index
     */
    public void dateType(int index) {
        // Moves the offset one step earlier for segments 0 to 2 and rebuilds the label for that
        // period; segment 3 keeps its label.
        switch (index) {
            case 0:
                mCurrentDateIndex--;
                tv_text_date.setText(DateUtil.date2Str(DateUtil.addDay(new Date(), mCurrentDateIndex), DateUtil.FORMAT_YMD));
                break;
            case 1:
                mCurrentDateIndex--;
                tv_text_date.setText(DateUtil.getThisWeekMondayToSunday(mCurrentDateIndex));
                break;
            case 2:
                mCurrentDateIndex--;
                tv_text_date.setText(DateUtil.getFirstAndLastDayOfMonth(new Date(), mCurrentDateIndex));
                break;
            case 3:

                break;
        }
        // Runs for every segment, so stepping back past the limit re-enables Next.
        btnNextEnable(tv_text_date.getText().toString());
    }
    /**
     * 下一天
     *
     * @param index
     */
    public void dateTypeNext(int index) {
        // Mirror of dateType: one step later for segments 0 to 2, with segment 3 left unchanged.
        switch (index) {
            case 0:
                mCurrentDateIndex++;
                tv_text_date.setText(DateUtil.date2Str(DateUtil.addDay(new Date(), mCurrentDateIndex), DateUtil.FORMAT_YMD));
                break;
            case 1:
                mCurrentDateIndex++;
                tv_text_date.setText(DateUtil.getThisWeekMondayToSunday(mCurrentDateIndex));
                break;
            case 2:
                mCurrentDateIndex++;
                tv_text_date.setText(DateUtil.getFirstAndLastDayOfMonth(new Date(), mCurrentDateIndex));
                break;
            case 3:

                break;
        }
        // Stepping forward onto the period that reaches today disables Next here.
        btnNextEnable(tv_text_date.getText().toString());

    }

    /**
     * Next is enabled only when compare_date ranks the opening day above the last date of date, so
     * a range that reaches that day can't be paged past. Otherwise it is disabled and dimmed to
     * half alpha.
     */
    public void btnNextEnable(String date) {
        // The text after the last space is the span's end: a label with no space is compared
        // whole, and "A — B" compares B.
        if (DateUtil.compare_date(DateUtil.date2Str(calendar.getTime(), DateUtil.FORMAT_YMD), date.substring(date.lastIndexOf(' ') + 1)) > 0) {
            btn_next.setEnabled(true);
            btn_next.setAlpha(1.0f);
        } else {
            btn_next.setEnabled(false);
            btn_next.setAlpha(0.5f);
        }
    }
    /**
     * isShown is also false when an ancestor view is hidden, in which case this makes the panel
     * visible.
     */
    public void isShow() {
        if (ll_time_layout.isShown()) {
            ll_time_layout.setVisibility(View.INVISIBLE);
        } else {
            ll_time_layout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Day mode takes the whole label as one date, T gives T 00:00:00 to T 23:59:59; other modes
     * split on "—", so "A — B" gives pieces "A " and " B", trimmed to A and B, and a label without
     * "—" yields one piece used for both ends.
     */
    public void setStartAndEndTime() {
        textDate = tv_text_date.getText().toString().trim();
        interval = textDate.split("—");
        switch (mCurrentIndex) {
            case 0:
                mStartTime = textDate + " 00:00:00";
                mEndTime = textDate + " 23:59:59";
                break;
            case 1:
            case 2:
            case 3:
                mStartTime = interval[0].trim() + " 00:00:00";
                mEndTime = interval[interval.length - 1].trim() + " 23:59:59";
                break;
        }
    }
}
