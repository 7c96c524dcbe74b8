/*
 * Shows a two-column grid of video devices loaded for the signed-in user's school, with two header
 * rows for picking a replay start time and end time. Tapping a device opens ReplayActivity with
 * that device and both time strings. The start and end text views are the only place the chosen
 * times are kept, and the pickers and the item click share them. initData builds the adapter and
 * headers, sends the first load, and wires pull-to-refresh to repeat it. onCreateView binds the
 * refresh layout and onDestroyView clears it, so late network callbacks test that field for null.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoControlAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Descricption 视频回放模块的容器页
 */

public class VideoReplayFragment extends BaseFragment {

    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, which
     * is why the request callbacks check it before use.
     */
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;


    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    private FRefreshManager manager;
    private VideoControlAdapter adapter;
    /**
     * Built on the first tap of its button and reused on later taps, so the wheel setup runs once
     * per fragment instance.
     */
    private TimePickerDialog startDialog;
    private TimePickerDialog endDialog;
    /**
     * One listener serves both header buttons and tells them apart by view id.
     */
    private View.OnClickListener listener;
    /**
     * The text in these two views, in yyyy:MM:dd HH:mm:ss form, is the selection itself; both the
     * end-time check and the item click read it back from here.
     */
    private TextView startTimeTv;
    private TextView stopTimeTv;

    @Override
    protected boolean initIsWithViewPager() {
        return true;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_video_replay;
    }

    @Override
    protected void setupInjector() {

    }

    /**
     * Builds the two header rows and their pickers, sends the first device request, attaches the
     * grid and refresh handling, and sets the item-click rule that gates opening a replay.
     */
    @Override
    protected void initData() {
        adapter = new VideoControlAdapter(this);



        // The end-time row starts with empty text, so device clicks are refused until an end time
        // is picked.
        View endTimeView = View.inflate(getActivity(), R.layout.view_end_time,null);
        stopTimeTv = (TextView) endTimeView.findViewById(R.id.stop_time_tv);
        View stopTimeBtn = endTimeView.findViewById(R.id.stop_time_btn);


        View startTimeView = View.inflate(getActivity(), R.layout.view_start_time,null);
        View startTimeBtn = startTimeView.findViewById(R.id.start_time_btn);
        startTimeTv = (TextView) startTimeView.findViewById(R.id.start_time_tv);
        // The start time defaults to the current moment, so a start time is already in place
        // before either picker is opened.
        startTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",(new Date()).getTime()));

        listener = new View.OnClickListener() {

            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.stop_time_btn:
                        if (endDialog == null) {
                            endDialog = new TimePickerDialog.Builder()
                                    .setCallBack(new OnDateSetListener() {
                                        @Override
                                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                            // The end picker will not accept a value while
                                            // MyCommonUtil reports the start text as empty.
                                            if (MyCommonUtil.isEmpty(startTimeTv)) {
                                                showShortToast("请先选择开始时间");
                                                return;
                                            }
                                            // Rejects end times less than one second after the
                                            // parsed start. For example, an end equal to the start
                                            // gives 0 < 1000 and shows the toast; an end 60000 ms
                                            // later passes and is written as text.
                                            if (millseconds - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv)) < 1000) {
                                                showShortToast("结束时间应比开始时间晚");
                                                return;
                                            } else {
                                                stopTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",millseconds));
                                            }
                                        }
                                    })
                                    .setCancelStringId(getText(R.string.cancel) + "")
                                    .setSureStringId(getText(R.string.submit) + "")
                                    .setTitleStringId("结束时间")
                                    .setHourText(getText(R.string.hour) + "")
                                    .setMinuteText(getText(R.string.min) + "")
                                    .setYearText(getText(R.string.year) + "")
                                    .setMonthText(getText(R.string.month) + "")
                                    .setDayText(getText(R.string.day) + "")
                                    .setCyclic(false)
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setThemeColor(getResources().getColor(R.color.colorAccent))
                                    .setType(Type.MONTH_DAY_HOUR_MIN)
                                    .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                    .setWheelItemTextSize(12)
                                    .build();
                        }

                        // Both dialogs are shown under the same fragment tag.
                        endDialog.show(getFragmentManager(), "年月日时分");
                        break;

                    case R.id.start_time_btn:
                        if (startDialog == null) {
                            startDialog = new TimePickerDialog.Builder()
                                    .setCallBack(new OnDateSetListener() {
                                        @Override
                                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                                            // The start picker does no check against the end time,
                                            // so the start can be moved past the end; the
                                            // item-click check catches that case.
                                            startTimeTv.setText(DateUtil.getStrTime("yyyy:MM:dd HH:mm:ss",millseconds));

                                        }
                                    })
                                    .setCancelStringId(getText(R.string.cancel) + "")
                                    .setSureStringId(getText(R.string.submit) + "")
                                    .setTitleStringId("开始时间")
                                    .setHourText(getText(R.string.hour) + "")
                                    .setMinuteText(getText(R.string.min) + "")
                                    .setYearText(getText(R.string.year) + "")
                                    .setMonthText(getText(R.string.month) + "")
                                    .setDayText(getText(R.string.day) + "")
                                    .setCyclic(false)
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setThemeColor(getResources().getColor(R.color.colorAccent))
                                    .setType(Type.MONTH_DAY_HOUR_MIN)
                                    .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                                    .setWheelItemTextSize(12)
                                    .build();
                        }

                        startDialog.show(getFragmentManager(), "年月日时分");

                        break;
                }
            }
        };

        // Both buttons share the listener, and the start row is added as a header before the end
        // row, which sets their order above the grid.
        stopTimeBtn.setOnClickListener(listener);
        startTimeBtn.setOnClickListener(listener);
        adapter.addHeaderView(startTimeView);
        adapter.addHeaderView(endTimeView);
        // The first load is sent before the refresh manager exists, and the reply arrives later
        // through the callback; pull-to-refresh sends the same request again.
        getData();


        // Lays the adapter out as a two-column grid with spacing 3, and a pull down calls getData.
        manager = new FRefreshManager(getActivity(), adapter, frefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(getContext(), 2))
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                })
                .build();


        // A device click goes ahead only when an end time exists and is at least one second after
        // the start time.
        adapter.setOnItemClick(new VideoControlAdapter.OnItemClick(){


            public void onItemClick(VideoInfo item, int position) {

                // This covers the empty end text left by initData until the end picker first
                // succeeds.
                if (TextUtils.isEmpty(stopTimeTv.getText())){
                    showShortToast("结束时间还未选取");
                    return;
                }
                // Both texts are parsed again here because the start may have changed after the
                // end was set. For example, a start of 10:00:00 and an end of 09:59:00 give a
                // negative difference, so the replay is not opened.
                if (DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(stopTimeTv)) - DateUtil.getStringToDateCopy(MyCommonUtil.getTextString(startTimeTv)) < 1000) {
                    showShortToast("结束时间应比开始时间晚");
                    return;
                } else {

                    // ReplayActivity gets the device under "VideoInfo" and the two times as the
                    // same strings shown on screen.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VideoInfo",item);
                    bundle.putString("beginTime",startTimeTv.getText().toString());
                    bundle.putString("endTime",stopTimeTv.getText().toString());
                    openActivity(ReplayActivity.class,bundle);
                }

            }

            public void onJoinClassClick(VideoInfo item, int position) {

            }


            public void onSetOpenTimeClick(VideoInfo item, int position) {

            }
        });
    }

    /**
     * Posts a JSON body asking for the devices of the user's school and puts the result into the
     * adapter; it is used both for the first load and for each pull-to-refresh.
     */
    private void getData() {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
            jsonObject.put("schoolId",PreferencesUtil.getUser().getSchoolId());
        } catch (Exception e) {
            LogUtil.e("RemoteRepositoryImpl.java", "getVideoInfo(行数：84)-->>[classId, tag, callback]" + e);
        }

        ((PostRequest) OkGo.post()
                .upJson(jsonObject))
                .execute(new MyCallback<List<VideoInfo>>() {
                    @Override
                    public void onSuccess(List<VideoInfo> videoInfoList, Call call, Response response) {
                        // The layout is null once the view has been destroyed and unbound, so a
                        // late reply is dropped instead of touching released views.
                        if (frefreshLayout == null) {
                            return;
                        }
                        frefreshLayout.refreshComplete();
                        // A null or empty list keeps the devices already shown instead of clearing
                        // the grid.
                        if (videoInfoList!=null&&videoInfoList.size()>0){
                            adapter.setNewData(videoInfoList);
                        }
                    }

                    @Override
                    public void onMyError(int errorCode, String message) {
                        if (frefreshLayout == null) {
                            return;
                        }
                        // The refresh indicator is stopped on errors as well, and the server
                        // message is shown as a toast.
                        frefreshLayout.refreshComplete();
                        showShortToast(message);
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has created the view, because ButterKnife searches
        // that returned view for the refresh layout.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets frefreshLayout to null, which the request callbacks depend on.
        unbinder.unbind();
    }


    /**
     * Posts the two current time strings with fixed sourceType and streamMode values; a
     * JSONException is only printed.
     */
    private void getDataForTime() {

        try {
            JSONObject json = new JSONObject();
            json.put("requestCode", "GET_PLAY_RECORD_URL");
            json.put("channelId", "");
            json.put("beginTime", startTimeTv.getText().toString());
            json.put("endTime", stopTimeTv.getText().toString());
            json.put("sourceType", "0");
            json.put("streamMode", "1");
            ((PostRequest) OkGo.post()
                    .upJson(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
