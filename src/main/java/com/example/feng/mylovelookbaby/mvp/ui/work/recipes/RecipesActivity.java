/*
 * Shows a school's breakfast and lunch recipes for a chosen day beside a one-row calendar that
 * marks the days of the shown month that have recipes. Two server queries drive it: getMonthList
 * sends the month text on selectDateBtn and, on success, rebuilds abNormalDataList and calls
 * initPicker to redraw the calendar at curTime's month, while getRecipesList sends selectDate and
 * fills the two grids. curTime holds the month being browsed and is changed by the arrow buttons,
 * the year-month dialog and calendar swipes, each of which updates the button text before
 * querying. Picking a day sets selectDate and reloads recipes, and the add buttons pass that day
 * and the held RecipesInfo to DishesListActivity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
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
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.RecipesListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;
import com.example.uilibrary.date.utils.DealDataUtil;
import com.example.uilibrary.date.views.DatePicker;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RecipesActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView  titleTv;

    @BindView(R.id.select_date_btn)
    TextView  selectDateBtn;

    @BindView(R.id.go_backward_btn)
    ImageView goBackwardBtn;
    @BindView(R.id.go_forward_btn)
    ImageView goForwardBtn;

    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.breakfast_rv)
    RecyclerView breakfastRv;
    @BindView(R.id.add_breakfast_btn)
    ImageView    addBreakfastBtn;

    @BindView(R.id.lunch_rv)
    RecyclerView lunchRv;
    @BindView(R.id.add_lunch_btn)
    ImageView    addLunchBtn;

    User                               user;
    /**
     * Day strings for the calendar marks, made by DealDataUtil.toDate; getMonthList rebuilds it
     * and initPicker hands it to DPCManager.
     */
    List<String>                       abNormalDataList = new ArrayList<>();
    PreferencesUtil                    preferenceUtil;
    /**
     * Millisecond timestamp whose year and month are the month on selectDateBtn and the month the
     * calendar is redrawn at.
     */
    long                               curTime;
    /**
     * The day sent by getRecipesList and passed to DishesListActivity; it starts as today in
     * FORMAT_YMD and later comes from DealDataUtil.getNormalDate.
     */
    String                             selectDate;
    /**
     * curYear and curMonth track the month the calendar shows; initPicker and the swipe callbacks
     * set them, and onMonthChange compares against curMonth.
     */
    int                                curYear;
    int                                curMonth;
    int                                selectYear;
    int                                selectMonth;
    RecipesListAdapter                 recipesBreakfastAdapter;
    RecipesListAdapter                 recipesLunchAdapter;
    /**
     * Whole RecipesInfo records of the selected day, or null when that meal has none; the add
     * buttons forward them as the "recipes" extra.
     */
    com.example.feng.mylovelookbaby.mvp.model.RecipesInfo breakfastRecipesInfo;
    com.example.feng.mylovelookbaby.mvp.model.RecipesInfo lunchRecipesInfo;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {

        try {
            titleTv.setText("营养食谱");
            preferenceUtil = new PreferencesUtil(this);
            user = preferenceUtil.getUser();
            // Setup carries on after loginOutTime returns, so the rest of this block still runs
            // with this user.
            if (MyCommonUtil.isEmpty(user.getId())) {
                // 弹出到期了。
                loginOutTime();
            }

            // Integer.parseInt turns a zero-padded month such as "03" into 3.
            curMonth = Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_MM));
            curYear = Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_Y));
            // 当前时间。
            curTime = System.currentTimeMillis();
            // 选中的年月日。
            selectYear = curYear;
            selectMonth = curMonth;
            selectDate = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);

            initPicker(curYear, curMonth);
            // getMonthList sends this text as its "date", so it must be set before the queries at
            // the end of this block.
            selectDateBtn.setText(curYear + "-" + DealDataUtil.dealTime("" + (curMonth)));
            recipesBreakfastAdapter = new RecipesListAdapter(this);
            recipesBreakfastAdapter.setOnItemClick(new RecipesListAdapter.OnItemClick() {
                @Override
                public void onItemClick(RecipesInfo.MenuInfo menuInfo, String text, int position) {
                    showShortToast(text);
                }

                @Override
                public void onItemLongClick(RecipesInfo.MenuInfo menuInfo, String text, int position) {

                }
            });
            // Five-column grid with 2 spacing between cells; the lunch grid below is set up the
            // same way.
            breakfastRv.setLayoutManager(new MyGridLayoutManager(this,5));
            breakfastRv.addItemDecoration(new SpaceDecoration( 2));
            breakfastRv.setAdapter(recipesBreakfastAdapter);


            recipesLunchAdapter = new RecipesListAdapter(this);
            recipesLunchAdapter.setOnItemClick(new RecipesListAdapter.OnItemClick() {
                @Override
                public void onItemClick(RecipesInfo.MenuInfo menuInfo, String text, int position) {
                    showShortToast(text);
                }

                @Override
                public void onItemLongClick(RecipesInfo.MenuInfo menuInfo, String text, int position) {

                }
            });
            lunchRv.setLayoutManager(new MyGridLayoutManager(this,5));
            lunchRv.addItemDecoration(new SpaceDecoration( 2));
            lunchRv.setAdapter(recipesLunchAdapter);

            // 添加食谱后刷新。
            RxBus.getDefault().toObservableWithCode(
                210, String.class).compose(
                RxLifecycle.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(
                        @NonNull String o) throws Exception {

                        getRecipesList();
                    }
                });
            getRecipesList();
            getMonthList();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>[]" + e);
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_recipes;
    }

    @OnClick({
            R.id.add_breakfast_btn, R.id.add_lunch_btn, R.id.back_btn,
             R.id.go_backward_btn, R.id.go_forward_btn,
            R.id.select_date_btn
    })
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.add_breakfast_btn:
                bundle = new Bundle();
                // Type 1 marks breakfast and type 2 lunch, the same codes getRecipesList reads
                // from getType.
                bundle.putInt("type", 1);
                bundle.putString("date", selectDate);
                // Null when the day has no breakfast record, so the bundle then carries no
                // existing recipes.
                bundle.putSerializable("recipes", breakfastRecipesInfo);
                openActivity(DishesListActivity.class, bundle);
                break;
            case R.id.add_lunch_btn:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("date", selectDate);
                bundle.putSerializable("recipes", lunchRecipesInfo);
                openActivity(DishesListActivity.class, bundle);
                break;

            case R.id.back_btn:
                this.finishActivity();
                break;
            case R.id.go_backward_btn:
                // These locals shadow the curYear and curMonth fields; the fields change only when
                // initPicker runs after the month query.
                int curYear = Integer.parseInt(DateUtil.getYYYY(curTime));
                int curMonth = Integer.parseInt(DateUtil.getMM(curTime));
                if (curMonth == 1) {
                    curYear -= 1;
                    curMonth = 12;
                } else {
                    curMonth = curMonth - 1;
                }
                // The month before January of year Y is built as "(Y-1)-12-01 01:01"; any other
                // month just drops by one in the same year.
                String str = curYear
                                             + "-" + curMonth + "-01 " + "01:01";
                curTime = DateUtil.getStringToDate(str);
                selectDateBtn.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime));
                // The button and curTime move at once, but the calendar moves only when
                // getMonthList completes and its onComplete calls initPicker.
                getMonthList();
                break;
            case R.id.go_forward_btn:
                int curYear2 = Integer.parseInt(DateUtil.getYYYY(curTime));
                int curMonth2 = Integer.parseInt(DateUtil.getMM(curTime));
                if (curMonth2 == 12) {
                    curYear2 += 1;
                    curMonth2 = 1;
                } else {
                    curMonth2 = curMonth2 + 1;
                }
                // From December of year Y this builds "(Y+1)-1-01 01:01", the first day of
                // January.
                String str2 = curYear2
                                              + "-" + curMonth2 + "-01 " + "01:01";
                curTime = DateUtil.getStringToDate(str2);
                selectDateBtn.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime));
                getMonthList();
                break;
            case R.id.select_date_btn:
                // 当前显示的年份，可选范围为前后两年。
                int curYear3 = Integer.parseInt(DateUtil.getYYYY(curTime));
                TimePickerDialog mDialogYearMonth =
                        new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(
                                        TimePickerDialog timePickerView,
                                        long millseconds) {
                                        // The dialog's timestamp becomes the browsed month
                                        // directly; only its year and month matter downstream.
                                        curTime = millseconds;
                                        selectDateBtn.setText(DateUtil
                                            .getStrTime(DateUtil.FORMAT_YM, curTime));
                                        getMonthList();
                                    }
                                })
                                .setCancelStringId("" + getText(R.string.cancel))
                                .setSureStringId("确定")
                                .setTitleStringId("选择时间")
                                .setYearText("年")
                                .setMonthText("月")
                                .setCyclic(false)
                                .setMinMillseconds(
                                    DateUtil.getStringToDate(
                                        (curYear3 - 2) + "-01" + "-01 " + "01:01"))
                                .setCurrentMillseconds(curTime)
                                .setMaxMillseconds(
                                    DateUtil.getStringToDate(
                                        (curYear3 + 2) + "-12" + "-01 " + "01:01"))
                                .setThemeColor(getResources().getColor(R.color.colorAccent))
                                .setType(Type.YEAR_MONTH)
                                .setWheelItemTextNormalColor(
                                    getResources().getColor(R.color.text_show))
                                .setWheelItemTextSelectorColor(
                                    getResources().getColor(R.color.colorAccent))
                                .setWheelItemTextSize(12)
                                .build();
                mDialogYearMonth.show(getSupportFragmentManager(), "year_month");
                break;
        }
    }

    /**
     * 初始化Date Picker
     */
    private void initPicker(int year, int month) {

        try {
            // The cache is cleared and the list passed again on every call, so running this after
            // abNormalDataList changes is what brings new recipe marks onto the calendar.
            DPCManager.getInstance().cleanCache();
            DPCManager.getInstance().setDecorT(abNormalDataList);
            // Keeps the fields in line with the month passed to setDate, so later swipe callbacks
            // compare against the month actually shown.
            curYear = year;
            curMonth = month;
            //设置日历显示的是哪个月
            datePicker.setDate(year, month);
            //是否显示中国的节日
            datePicker.setFestivalDisplay(false);
            //是否显示今天
            datePicker.setTodayDisplay(true);
            //是否显示节假日
            datePicker.setHolidayDisplay(false);
            //是否显示补休
            datePicker.setDeferredDisplay(false);
            //显示模式： OVERALL_MODE 为整体模式，SINGLE_MODE 为单行模式
            datePicker.setMode(DPMode.SINGLE);
            // 自定义格式画笔实现上面标注。
            datePicker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorT(
                    Canvas canvas, Rect rect, Paint paint,
                    String dateText) {
                    super.drawDecorT(canvas, rect, paint, dateText);
                    // set color
                    paint.setColor(getResources().getColor(R.color.colorAccent));

                    // Draws a filled accent circle with a radius of one sixth of the cell width,
                    // e.g. 10 px in a 60 px cell.
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                        rect.width() / 6, paint);


                }
            });
            datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String date) {

                    try {
                        // The picked date is split on "-" into year and month; if a part is
                        // missing the exception is logged and selectDate and the recipe list stay
                        // unchanged.
                        String[] dates = date.split("-");
                        // 点击的记录的年、月、日。
                        selectYear = Integer.parseInt(dates[0]);
                        selectMonth = Integer.parseInt(dates[1]);
                        selectDate = DealDataUtil.getNormalDate(date);
                        getRecipesList();

                    } catch (Exception e) {
                        LogUtil.e("RecipesActivity.java", "onDatePicked(行数：231)-->>[date]" + e);
                    }

                }
            });
            // Swiping the calendar updates curMonth and curYear, and moves curTime, the button text
            // and the month query to the shown month. The arrows and getMonthList keep working
            // from curTime.
            datePicker.setOnDateChangeListener(new DatePicker.OnDateChangeListener() {
                @Override
                public void onMonthChange(int month) {
                    // 当前显示的月份。Between December and January onYearChange follows and shows
                    // the month.
                    boolean yearFollows = Math.abs(month - curMonth) == 11;
                    curMonth = month;
                    if (!yearFollows) {
                        showSwipedMonth();
                    }
                }

                @Override
                public void onYearChange(int year) {
                    // 当前显示的年份。
                    curYear = year;
                    showSwipedMonth();
                }
            });

        } catch (Exception e) {
            LogUtil.e("RecipesActivity.java", "initPicker(行数：136)-->>[year, month]" + e);
        }

    }

    private void showSwipedMonth() {
        // The first day of the swiped month at 01:01, the same form the arrow buttons build.
        long time = DateUtil.getStringToDate(curYear + "-" + curMonth + "-01 " + "01:01");
        String text = DateUtil.getStrTime(DateUtil.FORMAT_YM, time);
        // Returns without a query when curTime already lies in that month, so a callback for the
        // month already shown does not start a repeat getMonthList.
        if (text.equals(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime))) {
            return;
        }
        curTime = time;
        selectDateBtn.setText(text);
        getMonthList();
    }

    // 查询当月有食谱的日期列表。
    private void getMonthList() {
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", "FIND_ALL_BY_MONTH");
            json.put("schoolId", MyCommonUtil.getTextString("" + user.getSchoolId()));
            // The query month is the button's text, not curTime, so callers set the text first.
            json.put("date", MyCommonUtil.getTextString(selectDateBtn));
        } catch (Exception e) {
            // A JSON error is only logged; the request still goes out with whichever keys were
            // already put.
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        ((PostRequest) OkGo.post().tag(getViewTag())
            .upJson(json))
            .execute(new MyCallback<List<RecipesInfo>>(this) {
                @Override
                public void onSuccess(
                    List<RecipesInfo> data,
                    Call call,
                    Response response) {
                    // Clears the old month's marks first so the list holds only the days from this
                    // response.
                    abNormalDataList.clear();
                    // 按日期去重后在主线程标注日历。
                    Observable.fromIterable(data).distinct(new Function<RecipesInfo, Long>() {
                            @Override
                            public Long apply(
                                @NonNull RecipesInfo recipesInfo)
                                throws Exception {
                                return recipesInfo.getDate();
                            }
                        }).compose(RxLifecycle.bind(RecipesActivity.this).<RecipesInfo>withObservable())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                new Observer<RecipesInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        LogUtil.e("RecipesActivity.java", "onSubscribe(行数：343)-->>[d]");
                                    }

                                    @Override
                                    public void onNext(RecipesInfo recipesInfo) {
                                        LogUtil.e("RecipesActivity.java", "onNext(行数：348)-->>[recipesInfo]");
                                        // Formats the timestamp as FORMAT_YMD text and converts it
                                        // with DealDataUtil.toDate into the day string used for
                                        // marks.
                                        abNormalDataList
                                            .add(DealDataUtil.toDate(DateUtil
                                                .getStrTime(DateUtil.FORMAT_YMD, recipesInfo.getDate())));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An error ends the stream without onComplete, so the
                                        // calendar is not redrawn with the partly rebuilt list.
                                        LogUtil.e("RecipesActivity.java", "onError(行数：353)-->>[e]" + e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtil.e("RecipesActivity.java", "onComplete(行数：359)-->>[]");
                                        // Redraws the calendar at curTime's month with the new
                                        // marks; this is how the arrows and dialog move the
                                        // calendar.
                                        initPicker(
                                            Integer.parseInt(DateUtil.getYYYY(curTime)),
                                            Integer.parseInt(DateUtil.getMM(curTime)));
                                    }
                                });


                }
            });
    }

    // 查询选中日期的食谱列表。
    private void getRecipesList() {
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", "GET_RECIPES_LIST");
            json.put("schoolId", MyCommonUtil.getTextString("" + user.getSchoolId()));
            json.put("date", selectDate);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        ((PostRequest) OkGo.post().tag(getViewTag())
            .upJson(json))
            .execute(new MyCallback<List<RecipesInfo>>(this) {
                @Override
                public void onSuccess(
                    List<RecipesInfo> data,
                    Call call,
                    Response response) {

                    // An empty result clears both meals, including the records the add buttons
                    // would forward.
                    if (MyCommonUtil.isEmpty(data)) {
                        breakfastRecipesInfo = null;
                        lunchRecipesInfo = null;
                        recipesBreakfastAdapter.clear();
                        recipesLunchAdapter.clear();
                    }else {
                        // 早餐午餐点心。
                        if (data.size() == 1) {
                            if (data.get(0).getType() == 1) {
                                // 只有早餐。
                                breakfastRecipesInfo  = data.get(0);
                                lunchRecipesInfo = null;
                                recipesBreakfastAdapter.setNewData(breakfastRecipesInfo.getRelation());
                                recipesLunchAdapter.clear();
                            }else {
                                lunchRecipesInfo  = data.get(0);
                                breakfastRecipesInfo = null;
                                recipesLunchAdapter.setNewData(lunchRecipesInfo.getRelation());
                                recipesBreakfastAdapter.clear();
                            }
                        }else {
                            // 早餐午餐。
                            for (RecipesInfo info: data) {
                                if (info.getType() == 1) {
                                    breakfastRecipesInfo = info;
                                    recipesBreakfastAdapter.setNewData(info.getRelation());

                                }else {
                                    lunchRecipesInfo = info;
                                    recipesLunchAdapter.setNewData(info.getRelation());
                                }
                            }
                        }

                    }

                }

            });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen re-runs both queries for the current button month and
        // selectDate.
        getMonthList();
        getRecipesList();
    }
}
