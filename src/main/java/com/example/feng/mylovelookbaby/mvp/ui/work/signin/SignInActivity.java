/*
 * Daily attendance check-in screen: it gets a location fix, asks the presenter for the day's rules
 * and record, draws the allowed area on the map, and lets the user punch in or out. Each fix
 * received by MySecondLocationListenner stores curLocation, recenters the map and calls
 * presenter.getData with its coordinates. getDataSuccess stores signInNeedInfo and signInInfo,
 * turns the configured start and end times into today's millisecond timestamps, and sets
 * signInType. A one-second timer reads signInType to update the mode label and the sign-in button,
 * and moves to off-work mode once the end time has passed. onViewClicked picks a status code from
 * distance and time, asks for confirmation on non-normal codes, and hands the punch to the
 * presenter; signInWorkSuccess then asks for the day's record again.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSignInComponent;
import com.example.feng.mylovelookbaby.inject.module.SignInModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.uilibrary.button.WaveButton;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements SignInContract.View, so the presenter reports back through getDataSuccess and
 * signInWorkSuccess.
 */
public class SignInActivity extends BaseActivity implements SignInContract.View {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.statistics_tab_image)
    ImageView statisticsTabImage;
    @BindView(R.id.statistics_tab_btn)
    LinearLayout statisticsTabBtn;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.cur_address_tv)
    TextView curAddressTv;
    @BindView(R.id.again_location_btn)
    TextView againLocationBtn;
    @BindView(R.id.wave_btn)
    WaveButton waveBtn;
    @BindView(R.id.work_label)
    ImageView workLabel;
    @BindView(R.id.work_address_tv)
    TextView workAddressTv;
    @BindView(R.id.work_time_tv)
    TextView workTimeTv;
    @BindView(R.id.work_update_btn)
    TextView workUpdateBtn;
    @BindView(R.id.work_address_ll)
    LinearLayout workAddressLl;
    @BindView(R.id.sign_in_btn)
    RelativeLayout signInBtn;
    @BindView(R.id.rest_address_tv)
    TextView restAddressTv;
    @BindView(R.id.rest_time_tv)
    TextView restTimeTv;
    @BindView(R.id.rest_label)
    ImageView restLabel;
    @BindView(R.id.rest_update_btn)
    TextView restUpdateBtn;
    @BindView(R.id.rest_address_ll)
    LinearLayout restAddressLl;
    @BindView(R.id.sign_tab_image)
    ImageView signTabImage;
    @BindView(R.id.sign_tab_btn)
    LinearLayout signTabBtn;
    @BindView(R.id.sign_in_time_tv)
    TextView signInTimeTv;
    @BindView(R.id.sign_in_type_tv)
    TextView signInTypeTv;
    @BindView(R.id.request_work_time_tv)
    TextView requestWorkTimeTv;
    @BindView(R.id.request_rest_time_tv)
    TextView requestRestTimeTv;

    /**
     * Null until setupInjector runs the component's inject; initData and every click handler call
     * through it.
     */
    @Inject
    SignInContract.Presenter presenter;

    /**
     * A single listener instance is shared by every LocationClient that initMap creates; initMap
     * unregisters it from the old client before making a new one.
     */
    MySecondLocationListenner myListener = new MySecondLocationListenner();
    LocationClient mLocClient;
    BaiduMap baiduMap = null;
    BitmapDescriptor mCurrentMarker;
    Disposable disposable;
    /**
     * Stays null until a GPS or network fix arrives; the sign-in and both update buttons show a
     * relocate toast instead of punching while it is null.
     */
    BDLocation curLocation = null;
    /**
     * -1 until getDataSuccess parses today's times; the timer's requestRestTime > 0 check makes it
     * ignore this value.
     */
    long requestWorkTime = -1;
    long requestRestTime = -1;
    /**
     * May be null when the day has no record; getDataSuccess then forces signInType back to 0.
     */
    SignInInfo signInInfo;
    SignInNeedInfo signInNeedInfo;
    /**
     * Indexed by the status codes sent to signInWork and signInRest and read back through
     * getWorkStatus and getOffWorkStatus: 0 missing, 1 normal, 2 late, 3 early leave, 4 field
     * punch, so a status must be 0 to 4 when used here.
     */
    String[] works = {"缺卡", "正常", "迟到", "早退", "外勤"};
    /**
     * Indexed by signInType, so signInType must stay within 0 to 2.
     */
    String[] signInTypes = {"上班", "下班", "完成"};
    int signInType = 0;//0上班 1下班 2完成

    @Override
    protected void initData() {

        try {
            //设置标题
            titleTv.setText(R.string.sign_in);


            presenter.initData();

            timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD_CN));

            signInType = 0;
            // The first tick comes after one second and then one every second; RxLifecycle
            // disposes the stream with the activity, and observeOn moves each tick to the main
            // thread so the views can be updated.
            disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(RxLifecycle.bind(SignInActivity.this).<Long>withObservable())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {

                            // After the end-of-day time, a day with no work check-in switches to
                            // off-work mode. While requestRestTime is still -1, the mode is left
                            // alone until getDataSuccess has loaded the times.
                            if (requestRestTime > 0 && System.currentTimeMillis() > requestRestTime) {
                                // Only moves mode 0 up to 1, so a day already finished (2) is
                                // never pulled back by the clock.
                                if (signInType < 1) {
                                    signInType = 1;
                                }
                            }

                            // Because this runs every second, a signInType change made by
                            // getDataSuccess or the check above shows within a second.
                            signInTypeTv.setText(signInTypes[signInType]);
                            signInTimeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_HM));

                            // Mode 2 means both punches exist, so the main button disappears; the
                            // per-record update buttons are still handled by getDataSuccess.
                            if (signInType == 2) {
                                signInBtn.setVisibility(View.GONE);
                            } else {
                                signInBtn.setVisibility(View.VISIBLE);
                            }

                        }
                    });


            initMap();
        } catch (Exception e) {
            // Any failure is only logged, so steps after the failing one, including initMap, are
            // skipped while the screen stays open.
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>[]" + e);
        }

    }

    @Override
    protected void setupInjector() {
        // SignInModule receives this activity as the view, and inject fills the presenter field.
        DaggerSignInComponent.builder()
                .signInModule(new SignInModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler serves eight views and branches on the clicked id.
     */
    @OnClick({R.id.back_btn, R.id.statistics_tab_btn, R.id.again_location_btn, R.id.sign_in_btn, R.id.sign_tab_btn, R.id.rest_update_btn, R.id.work_update_btn, R.id.cur_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.statistics_tab_btn:
                openActivity(SignInMonthActivity.class);
                break;
            case R.id.again_location_btn:
                // Runs the whole map and location setup again, which replaces the LocationClient
                // and requests a fresh fix.
                initMap();
                break;
            case R.id.cur_address_tv:
                // The address is present only because initLocation asks the SDK for address
                // information.
                if (curLocation != null) {
                    if (curLocation.getAddress() != null) {
                        Address address = curLocation.getAddress();
                        showShortToast("当前位置：" + address.province + address.city + address.district + address.street + address.streetNumber);
                    }
                }
                break;
            case R.id.sign_in_btn: {
                if (curLocation == null){
                    showShortToast("请重新定位");
                    return;
                }
                // Read once at click time, so a confirmed dialog sends the click time, not the
                // confirm time; the update buttons below read the clock inside the callback
                // instead.
                final long curTime = System.currentTimeMillis();
                // Mode 0 punches in and mode 1 punches out; mode 2 does nothing here.
                if (signInType == 0) {
                    // Out of range when workScope is at most distance: with a scope of 300 and a
                    // distance of 450, 300 <= 450 asks for a field punch (code 4); equal values
                    // also count as out of range. Being out of range is checked before lateness,
                    // so a late field punch is sent as 4.
                    if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {
                        new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                            @Override
                            public void onSubmitListener() {
                                presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                        curTime), 4);
                            }
                        });
                        return;
                    }

                    // Late when the click is after today's start time: a start of 09:00 and a
                    // click at 09:05 gives code 2 after confirmation.
                    if (curTime > requestWorkTime) {
                        new ShowDialogUtil(this).showDialog("您确定要打迟到卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                            @Override
                            public void onSubmitListener() {
                                presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                        curTime), 2);
                            }
                        });
                        return;
                    }

                    // In range and not late, so the normal code 1 is sent without a dialog.
                    presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                            curTime), 1);
                } else if (signInType == 1) {

                    // Defaults to 5 when there is no record, otherwise carries the morning status,
                    // which is passed with every off-work punch.
                    int workstatus = 5;
                    if (signInInfo != null) {
                        workstatus = signInInfo.getWorkStatus();
                    }
                    // Copied into a final local because the anonymous dialog callbacks can capture
                    // only final locals.
                    final int finalWorkstatus = workstatus;

                    if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {
                        new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                            @Override
                            public void onSubmitListener() {
                                presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                        curTime), 4, finalWorkstatus);
                            }
                        });
                        return;
                    }

                    // Early when the click is before today's end time: an end of 17:30 and a click
                    // at 17:10 gives code 3 after confirmation.
                    if (curTime < requestRestTime) {
                        new ShowDialogUtil(this).showDialog("您确定要打早退卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                            @Override
                            public void onSubmitListener() {
                                presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                        curTime), 3, finalWorkstatus);
                            }
                        });
                        return;
                    }

                    presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                            curTime), 1, workstatus);
                }
                break;
            }
            // Redoes the morning punch with the same range-then-lateness order as mode 0, but it
            // does not look at signInType.
            case R.id.work_update_btn:
                if (curLocation == null){
                    showShortToast("请重新定位");
                    return;
                }
                if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {
                    new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            // The time is read when the user confirms the dialog, not when the
                            // button was pressed.
                            presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                    System.currentTimeMillis()), 4);
                        }
                    });
                    return;
                }

                if (System.currentTimeMillis() > requestWorkTime) {
                    new ShowDialogUtil(this).showDialog("您确定要打迟到卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                    System.currentTimeMillis()), 2);
                        }
                    });
                    return;
                }

                presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                        System.currentTimeMillis()), 1);


                break;
            // Redoes the evening punch with the same range-then-early order as mode 1.
            case R.id.rest_update_btn:
                if (curLocation == null){
                    showShortToast("请重新定位");
                    return;
                }
                // Same default of 5 as in the sign-in branch; the other block's variable lives
                // inside its own braces, so the names do not clash.
                int workstatus = 5;
                if (signInInfo != null) {
                    workstatus = signInInfo.getWorkStatus();
                }
                final int finalWorkstatus = workstatus;

                if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {
                    new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                    System.currentTimeMillis()), 4, finalWorkstatus);
                        }
                    });
                    return;
                }

                if (System.currentTimeMillis() < requestRestTime) {
                    new ShowDialogUtil(this).showDialog("您确定要打早退卡吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                                    System.currentTimeMillis()), 3, finalWorkstatus);
                        }
                    });
                    return;
                }

                presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS,
                        System.currentTimeMillis()), 1, workstatus);

                break;

        }
    }

    /**
     * Also runs on again_location_btn. Each run stops the previous LocationClient, builds a new one
     * and starts another single fix. The progress shown here is stopped by getDataSuccess when loading is true.
     */
    private void initMap() {

        try {
            // Shown on every call.
            showProgress("定位中");
            mapView.showZoomControls(false);//不显示缩放控件

            // The location layer and its configuration are applied again on each call.
            baiduMap = mapView.getMap();
            //开启定位图层
            baiduMap.setMyLocationEnabled(true);
            //定位配置
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
            baiduMap.setMyLocationConfigeration(config);

            // Unregistering before stopping keeps the shared myListener tied to only one client,
            // so an old client cannot deliver another fix to it.
            if (mLocClient != null) {
                mLocClient.unRegisterLocationListener(myListener);
                mLocClient.stop();
            }
            mLocClient = new LocationClient(getApplication());
            //定位注册
            mLocClient.registerLocationListener(myListener);


            //设置定位
            initLocation();

            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

                /**
                 * 地图单击事件回调函数
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {


                }


                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param mapPoi 点击的 poi 信息
                 */
                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {


                    return false;
                }
            });
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initMap(行数：80)-->>[]" + e);
        }
    }

    /**
     * Configures the current client for a single high-accuracy fix with address data and starts
     * it; the result arrives asynchronously in myListener.onReceiveLocation.
     */
    private void initLocation() {
        try {
            LocationClientOption option = new LocationClientOption();
            // 设定定位模式
            // LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            // 设置返回经纬度坐标类型
            // gcj02：国测局坐标；
            // bd09ll：百度经纬度坐标；
            // bd09：百度墨卡托坐标；
            option.setCoorType("bd09ll");

            // 设置发起定位请求的间隔，单位ms，0代表单次定位
            option.setScanSpan(0);

            option.setIsNeedAddress(true);//设置是否需要地址信息

            option.setOpenGps(true);//设置是否使用gps

            option.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果

            // Turned on together with the address flag above; the address fields are what the
            // listener and the cur_address_tv toast read.
            option.setIsNeedLocationDescribe(true);//设置是否需要位置描述

            option.setIsNeedLocationPoiList(false);//设置是否需要周边POI信息

            option.setIgnoreKillProcess(false);

            option.SetIgnoreCacheException(false);

            option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果


            mLocClient.setLocOption(option);
            // Starting the client triggers the fix; initMap has already registered the listener
            // before this call.
            mLocClient.start();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initLocation(行数：129)-->>[]" + e);
        }
    }

    /**
     * Besides storing the data and showing each punch record, this picks signInType in order: 1 if
     * a morning punch exists, 2 if an evening punch exists, and 0 if there is no record at all.
     * The loading flag decides whether the spinner stops or a success toast appears.
     */
    @Override
    public void getDataSuccess(SignInNeedInfo needInfo, SignInInfo info, boolean loading) {
        signInNeedInfo = needInfo;
        signInInfo = info;
        // Joins today's date in FORMAT_YMD, a space and the configured time, then parses the
        // result to milliseconds; a configured time of 09:00 gives today's 09:00 timestamp.
        requestWorkTime = DateUtil.getStringToDate(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD) + " " + needInfo.getSchoolConfig().getWorkTime());

        requestRestTime = DateUtil.getStringToDate(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD) + " " + needInfo.getSchoolConfig().getOffWorkTime());


        LatLng center = new LatLng(needInfo.getSchool().getLatitude(),
                needInfo.getSchool().getLongitude());
        // The circle radius is in meters and uses the same workScope as the range checks in
        // onViewClicked.
        int radius = needInfo.getSchoolConfig().getWorkScope();
        CircleOptions ooCircle = new CircleOptions().center(center)
                .radius(radius)
                .stroke(new Stroke(5, 0xAA00FF00)).fillColor(0x28FF9F19);
        // These overlays last until the next fix, because the listener calls baiduMap.clear before
        // redrawing.
        baiduMap.addOverlay(ooCircle);

        LatLng llA = new LatLng(needInfo.getSchool().getLatitude(),
                needInfo.getSchool().getLongitude());
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_mark_school);
        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA);
        baiduMap.addOverlay(ooA);


        // getWorkTime is checked for null before the > 0 comparison, since comparing a null boxed
        // value would throw on unboxing.
        if (info != null && info.getWorkTime() != null && info.getWorkTime() > 0) {
            // A field punch (4) hides the address row, and every other status shows the school
            // address.
            workAddressLl.setVisibility(info.getWorkStatus() == 4 ? View.INVISIBLE : View.VISIBLE);
            // The update button is shown for every status except normal (1), so only non-normal
            // punches can be redone.
            workUpdateBtn.setVisibility(info.getWorkStatus() == 1 ? View.GONE : View.VISIBLE);
            workAddressTv.setText(MyCommonUtil.getTextString(needInfo.getSchool().getAddress()));
            workTimeTv.setText(works[info.getWorkStatus()] + "打卡 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, info.getWorkTime()));
            requestWorkTimeTv.setText("(上班时间 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, requestWorkTime) + ")");

            // A morning punch switches to off-work mode; the evening check below can still raise
            // it to 2.
            signInType = 1;
        } else {
            workAddressLl.setVisibility(View.INVISIBLE);
            workUpdateBtn.setVisibility(View.GONE);
            workTimeTv.setText("上班时间 " + needInfo.getSchoolConfig().getWorkTime());
            requestWorkTimeTv.setText("");
        }


        if (info != null && info.getOffWorkTime() != null && info.getOffWorkTime() > 0) {
            restAddressLl.setVisibility(info.getOffWorkStatus() == 4 ? View.INVISIBLE : View.VISIBLE);

            restAddressTv.setText(MyCommonUtil.getTextString(needInfo.getSchool().getAddress()));
            restUpdateBtn.setVisibility(info.getOffWorkStatus() == 1 ? View.GONE : View.VISIBLE);
            // The label comes from works[status], so the off-work status must also be 0 to 4.
            restTimeTv.setText(works[info.getOffWorkStatus()] + "打卡 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, info.getOffWorkTime()));
            requestRestTimeTv.setText("(下班时间 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, requestRestTime) + ")");
            // Runs after the morning check, so an evening record gives mode 2 even when no morning
            // punch exists.
            signInType = 2;
        } else {
            restAddressLl.setVisibility(View.INVISIBLE);
            restUpdateBtn.setVisibility(View.GONE);
            restTimeTv.setText("下班时间 " + needInfo.getSchoolConfig().getOffWorkTime());
            requestRestTimeTv.setText("");
        }

        // Neither branch above touches signInType for a null record, so this resets any value left
        // by the timer or an earlier load.
        if (info == null) {
            signInType = 0;
        }

        // True marks the load that follows a location fix and stops the spinner from initMap;
        // false marks a refresh after a punch and shows the success toast instead.
        if (loading) {
            stopProgress();
        } else {
            showShortToast("打卡成功");
        }

    }

    @Override
    public void signInWorkSuccess(String workTime, int workStatus) {

        try {
            // Requests the day's record again with loading set to false, the flag getDataSuccess
            // uses to show the success toast rather than stop a spinner.
            presenter.getCurDayRecord(signInNeedInfo,false);
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "signInWorkSuccess(行数：312)-->>[workTime, workStatus]" + e);
        }
    }

    /**
     * Receives the fixes from whichever LocationClient initMap registered it with; the callback
     * runs the whole fix-to-data chain.
     */
    public class MySecondLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is set to null in onDestroy, so a fix that arrives after destruction is
            // dropped here.
            if (location == null || mapView == null) {
                return;
            }
            //61 GPS定位结果
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    //161 网络定位结果
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                try {
                    curLocation = location;
                    // Clears every overlay, including the school circle and marker from
                    // getDataSuccess; they come back only when getDataSuccess runs again.
                    baiduMap.clear();
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();

                    baiduMap.setMyLocationData(locData);

                    LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());

                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Zoom level 17 centers the map tightly on the new fix.
                    builder.target(cenpt).zoom(17.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    String address = null;
                    // curLocation was assigned just above, so only the address can be missing; a
                    // null address is passed through MyCommonUtil.getTextString.
                    if (curLocation != null) {
                        if (curLocation.getAddress() != null) {
                            Address cAddress = curLocation.getAddress();
                            address = "当前位置：" + cAddress.province + cAddress.city + cAddress.district + cAddress.street + cAddress.streetNumber;
                        }
                    }
                    curAddressTv.setText(MyCommonUtil.getTextString(address));
                    // Requests the day's rules and record for these coordinates; this is the step
                    // that leads to data being loaded after each accepted fix.
                    presenter.getData(location.getLatitude(), location.getLongitude());
                }catch (Exception e){
                    LogUtil.e("SignInActivity.java", "onReceiveLocation(行数：163)-->>[location]" + e);
                }

                // Logs the coordinates even if the try block above failed.
                LogUtil.e("SignInActivity.java", "onReceiveLocation(行数：166)-->>[location]  longitude "
                        + location.getLongitude() + "  ,latitude " + location.getLatitude());
            } else {
                //62 无法获取有效定位依据
                if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    showShortToast("未授予定位权限");

                    //63 网络连接异常
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    showShortToast("网络不通导致定位失败，请检查网络是否通畅");

                    //66 离线定位结果
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    showShortToast("请检查网络后，重试");

                    //167 服务端定位失败
                }else if (location.getLocType() == BDLocation.TypeServerError) {
                    showShortToast("服务端网络定位失败，请移动位置或稍后重试");

                }else {
                    showShortToast("定位失败");
                }
            }
        }


        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onPause() {
        // The map view has to be paused and resumed along with the activity; the null check covers
        // the time after onDestroy.
        if (mapView != null) {
            mapView.onPause();
        }
        // The ripple animation runs only while the screen is in the foreground.
        waveBtn.stopRipple();
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        // Restarts the ripple stopped in onPause.
        waveBtn.stratRipple();
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        try {
            // Stopping the client ends location delivery; if initMap failed and left the client
            // null, the exception is caught and the map calls below are skipped.
            mLocClient.stop();

            baiduMap.setMyLocationEnabled(false);

            mapView.onDestroy();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "onDestroy(行数：135)-->>[]" + e);
        }
        super.onDestroy();

        // Nulling the view after super.onDestroy makes any late location callback return early.
        mapView = null;
    }

    @Override
    protected int setRootViewId() {
        // Layout inflated by BaseActivity, which the @BindView fields depend on.
        return R.layout.activity_sign_in;
    }

}
