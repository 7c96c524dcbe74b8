/*
 * Presenter for adding one daily health record. initData loads the cached user, sends the view to
 * its login-timeout path when there is no user id, and otherwise calls getData, which reads and
 * checks the user again. addHealthRecord needs that user, because the request reads its default
 * grade id. It posts the entry for the given children to the remote repository and calls
 * addSuccess when the request succeeds.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HealthRecordAddPresenter implements HealthRecordAddContract.Presenter {
    private HealthRecordAddContract.View viewUI;

    private LocalRepository localRepository;
    private RemoteRepository remoteRepository;
    private User user;
    private String curTime;
    private String[] abnormals;

    public HealthRecordAddPresenter(HealthRecordAddContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // Filled once at construction from the R.array.Abnormal string array, so
        // viewUI.attachView() must already return something with resources when the presenter is
        // built.
        abnormals = viewUI.attachView().getResources().getStringArray(R.array.Abnormal);
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // Set to today's date in year-month-day format before the login check, so it is filled
        // even when the user is missing.
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        getData();
    }

    @Override
    public void getData() {
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
    }

    @Override
    public void addHealthRecord(String babyIds, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info) {
        viewUI.showProgress("添加中");

        JSONObject jasonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("childIds", babyIds);
            object.put("gradeId", user.getDefaultGradeId());
            // The level is inverted and sent as text: behavior 0 is sent as "5", and behavior 4 as
            // "1".
            object.put("behavior", "" + (5 - behavior));

            object.put("temperature", temperature);
            object.put("sleep", sleep);
            object.put("diet", diet);
            object.put("defecate", defecate);
            object.put("abnormal", abnormal);
            object.put("info", info);

            jasonObject.put("requestCode", "ADD_CHILD_DAILY");
            // The inner record is sent as a serialized JSON string under "object", not as a nested
            // JSON object.
            jasonObject.put("object", object.toString());

        } catch (Exception e) {
            LogUtil.e("HealthRecordAddPresenter.java", "addHealthRecord(行数：80)-->>[babyIds, behavior, temperature, sleep, diet, defecate, abnormal, info]" + e);
        }
        // If a put above threw, the exception is only logged, and the request is still sent with
        // the fields added before it.
        remoteRepository.addClassChildDaily(viewUI.getViewTag(), jasonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.addSuccess();
                }
            }
        });
    }

}
