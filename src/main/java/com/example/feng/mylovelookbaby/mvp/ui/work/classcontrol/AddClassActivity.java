/*
 * Builds the screen for adding a new class or editing an existing one: the class's name, grade
 * type, teachers and video devices, submitted to the server as one request. initData reads the
 * logged-in user and an optional ClassInfo extra, fills the form in edit mode and fetches the
 * class's devices. It then subscribes to RxBus events with codes 19 and 20, through which the
 * device and teacher pickers hand back their selections. Both the pickers and addClass read the
 * shared fields teacherInfoList, videoInfoList, classInfo and type. On success addClass posts
 * RxBus code 213 and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose form state lives in its fields, not in the views, so the values that are
 * submitted are those last set by initData, the dialog or a bus event.
 */
public class AddClassActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.grade_type_btn)
    LinearLayout gradeTypeBtn;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    @BindView(R.id.teacher_btn)
    LinearLayout teacherBtn;
    @BindView(R.id.device_tv)
    TextView deviceTv;
    @BindView(R.id.device_btn)
    LinearLayout deviceBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * Grade type labels from the ClassType string array, loaded in initData; index i matches type
     * value i + 1.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Teachers to submit: taken from classInfo in edit mode, then replaced by each code-20 bus
     * event.
     */
    List<TeacherInfo> teacherInfoList;
    /**
     * Devices to submit: set by getVideoList in edit mode, then replaced by each code-19 bus
     * event; null or empty means no object1 field is sent.
     */
    List<VideoInfo> videoInfoList;
    /**
     * Class being edited; null means the screen is in add mode and no id is sent.
     */
    ClassInfo classInfo;
    /**
     * One-based grade type, so 0 means none chosen yet; e.g. type 3 is shown as typeList.get(2).
     */
    int type;
    User user;
    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void initData() {
        // The labels must load before any type is shown, because the edit branch and the dialog
        // both index into typeList.
        typeList = Arrays.asList(getResources().getStringArray(R.array.ClassType));
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // Without a user id the session is treated as expired and initData returns early, so the
        // form is not filled and the bus subscriptions are never registered.
        if (null == user || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        classInfo = (ClassInfo) getIntent().getSerializableExtra("classInfo");
        if (null == classInfo) {
            titleTv.setText("添加班级");
        } else {
            titleTv.setText("修改班级");
            type = classInfo.getType();
            nameEdit.setText(classInfo.getName());
            // The stored type is one-based, so it is shifted down by one to index the labels.
            typeTv.setText(typeList.get(type -1));
            if (!MyCommonUtil.isEmpty(classInfo.getTeachers())) {
                teacherInfoList = classInfo.getTeachers();
                // Names are joined with a trailing comma that is then removed, e.g. "A" and "B"
                // give "A,B," and then "A,B".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < teacherInfoList.size(); i++) {
                    stringBuilder.append(teacherInfoList.get(i).getTeacherName() + ",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                teacherTv.setText(stringBuilder);
            }
            // The devices are loaded from the server because the picker reads them from classInfo,
            // which getVideoList fills through setVideos.
            getVideoList();
        }
        // Code 19 carries the device selection; the RxLifecycle binding ends the subscription with
        // this activity, so a late event cannot touch released views.
        RxBus.getDefault().toObservableWithCode(19, List.class)
                .compose(RxLifecycle.<List>bind(this).<List>withObservable())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(@NonNull List list) throws Exception {
                        videoInfoList = list;
                        // An empty selection clears the label and leaves videoInfoList empty, so
                        // addClass then sends no device list.
                        if (MyCommonUtil.isEmpty(videoInfoList)) {
                            deviceTv.setText("");
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < videoInfoList.size(); i++) {
                            stringBuilder.append(videoInfoList.get(i).getChannelName() + ",");
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        deviceTv.setText(stringBuilder);
                    }
                });
        // Code 20 carries the teacher selection and is handled the same way as the devices, using
        // teacher names for the label.
        RxBus.getDefault().toObservableWithCode(20, List.class)
                .compose(RxLifecycle.<List>bind(this).<List>withObservable())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List list) throws Exception {
                        teacherInfoList = list;
                        if (MyCommonUtil.isEmpty(teacherInfoList)) {
                            teacherTv.setText("");
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < teacherInfoList.size(); i++) {
                            stringBuilder.append(teacherInfoList.get(i).getTeacherName() + ",");
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        teacherTv.setText(stringBuilder);
                    }
                });
    }

    @Override
    protected void setupInjector() {

    }
    /**
     * Posts GET_VIDEO_BY_GRADEID with the class id and shows the returned channel names; called
     * only in edit mode, where classInfo is non-null.
     */
    private void getVideoList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestCode", "GET_VIDEO_BY_GRADEID");
            jsonObject.put("gradeId", classInfo.getId());
            OkGo.<List<VideoInfo>>post().upJson(jsonObject)
                    .execute(new MyCallback<List<VideoInfo>>() {
                        @Override
                        public void onSuccess(List<VideoInfo> data, Call call, Response response) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // With null data the label becomes empty and videoInfoList and
                            // classInfo's videos are set to null.
                            if (null != data) {
                                for (int i = 0, size = data.size(); i < size; i++) {
                                    stringBuilder.append(data.get(i).getChannelName());
                                    stringBuilder.append(",");
                                }
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                }
                            }
                            videoInfoList = data;
                            // Copying the result into classInfo lets the device picker, which
                            // receives classInfo, start from the class's current devices.
                            classInfo.setVideos(data);
                            deviceTv.setText(stringBuilder.toString());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches the bound clicks; the two pickers get classInfo, null in add mode, under
     * different keys, "data" and "classinfo".
     */
    @OnClick({R.id.back_btn, R.id.grade_type_btn, R.id.teacher_btn, R.id.device_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.grade_type_btn:
                ShowDialogUtil showDialogUtil = new ShowDialogUtil(this);
                showDialogUtil.showDialog("", typeList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        // Position 0 leaves the choice unchanged; any other position is stored as
                        // the one-based type, e.g. position 2 shows typeList.get(1) and sets type
                        // to 2.
                        if (position > 0) {
                            typeTv.setText(typeList.get(position - 1));
                            type = position;
                        }
                    }
                });
                break;
            case R.id.teacher_btn:
                bundle = new Bundle();
                bundle.putSerializable("data", classInfo);
                openActivity(TeacherSelectListActivity.class, bundle);
                break;
            case R.id.device_btn:
                bundle = new Bundle();
                bundle.putSerializable("classinfo", classInfo);
                openActivity(DeviceListActivity.class, bundle);
                break;
            case R.id.submit_btn:
                // Submission requires a non-empty name and a shown type label; because type is
                // written only together with typeTv, a non-empty label means type is at least 1.
                if (MyCommonUtil.isEmpty(nameEdit)) {
                    showShortToast("请填写班级名");
                    return;
                }
                if (MyCommonUtil.isEmpty(typeTv)) {
                    showShortToast("请选择班级类型");
                    return;
                }
                addClass();
                break;
        }
    }

    /**
     * Builds a request with the class fields as a JSON string under "object", teacher ids as a
     * comma-joined string under "teacherIds", and devices as a JSON array string under "object1",
     * then posts it as ADD_OR_UPDATE_GRADE.
     */
    private void addClass() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // The id is included only when editing, which is what separates an update from an add
            // in this payload.
            if (null != classInfo) {
                object.put("id", classInfo.getId());
            }
            object.put("name", MyCommonUtil.getTextString(nameEdit));
            object.put("type", type);
            // The grade name is found again from the one-based type, so it always matches the
            // label shown to the user.
            object.put("gradeName", typeList.get(type - 1));
            object.put("schoolId", user.getSchoolId());
            object.put("info", "");


            // Teacher ids are joined as "id1,id2", with no trailing comma; with no teachers the
            // key is left out.
            if (!MyCommonUtil.isEmpty(teacherInfoList)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (TeacherInfo teacherInfo : teacherInfoList) {
                    stringBuilder.append(teacherInfo.getId() + ",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    jsonObject.put("teacherIds", stringBuilder);
                }
            }

            if (!MyCommonUtil.isEmpty(videoInfoList)) {
                JSONArray jsonArray = new JSONArray();
                for (VideoInfo videoInfo: videoInfoList) {
                    JSONObject videoObject = new JSONObject();
                    videoObject.put("deviceCode", videoInfo.getDeviceCode());
                    videoObject.put("channelId", videoInfo.getChannelId());
                    videoObject.put("channelName", videoInfo.getChannelName());
                    videoObject.put("status", videoInfo.getStatus());
                    videoObject.put("frameAddress", videoInfo.getFrameAddress());
                    videoObject.put("serviceCode", videoInfo.getServiceCode());
                    jsonArray.put(videoObject);
                }
                // Each device contributes its code, channel fields, status, frame address and
                // service code, and the whole array is sent as one string.
                jsonObject.put("object1", jsonArray.toString());
            }
            jsonObject.put("requestCode", "ADD_OR_UPDATE_GRADE");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
        }
        showProgress();
        // The request is tagged with the view tag so OkGo can find it by that tag.
        OkGo.<String>post().tag(getViewTag()).upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Code 213 tells other subscribers that the class list changed; the screen
                        // closes only after the server reports success.
                        RxBus.getDefault().postWithCode(213, "更新了");
                        finishActivity();
                    }
                });
    }
}
