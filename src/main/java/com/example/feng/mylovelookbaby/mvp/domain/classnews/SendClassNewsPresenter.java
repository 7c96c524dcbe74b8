/*
 * Drives the screen that publishes a class news post. uploadImages compresses the picked pictures,
 * uploads them in one multipart request and hands the server's reply string to the activity.
 * sendClassNews posts the text and image reference as a JSON request. initData must run first,
 * because sendClassNews reads the school id from the user it loads. Both network methods check
 * connectivity first and show a network-error snackbar when it is missing.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SendClassNewsPresenter implements SendClassNewsContract.Presenter {
    private SendClassNewsActivity activity;

    private PreferencesUtil preferencesUtil;

    /**
     * Logged-in user loaded by initData; sendClassNews reads its school id, so this stays null
     * until initData succeeds.
     */
    private User user;

    public SendClassNewsPresenter(SendClassNewsActivity activity) {
        this.activity = activity;
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    @Override
    public void initData() {
        try {
            user = PreferencesUtil.getUser();
            // A missing user or an empty id means there is no usable session, so the activity's
            // login-timeout handling runs and nothing more is loaded.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
                return;
            }
        } catch (Exception e) {
            // Any exception while reading the stored user is only logged, so user may still be
            // null afterwards.
            LogUtil.e("AddBabyPresenter.java", "initData(行数：48)-->>[]" + e);
        }

    }

    @Override
    public void sendClassNews(final String info, final String schoolImages) {
        if (NetUtil.isConnected(activity)) {
            JSONObject requestJson = new JSONObject();
            JSONObject objectJson = new JSONObject();
            try {
                // The post fields go into an inner object that is serialized with toString, so the
                // request carries them as a JSON string under "object" next to the request code,
                // not as a nested object.
                objectJson.put("info", info);
                objectJson.put("schoolImages", schoolImages);
                objectJson.put("schoolId", user.getSchoolId());

                requestJson.put("requestCode", "ADD_SCHOOL_GROUP");
                requestJson.put("object", objectJson.toString());
            } catch (Exception e) {
                // If building the JSON fails, the error is only logged and the request below is
                // still sent with whatever fields were set.
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("发布中");
            OkGo.<String>post()
                    .upJson(requestJson)
                    .execute(new MyCallback<String>(activity) {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity != null) {
                                // Other subscribers to code 206 on the RxBus get the success
                                // message before this screen closes.
                                RxBus.getDefault().postWithCode(206, "发布成功");
                                // Closes the screen one second after success. RxLifecycle ends the
                                // timer together with the activity, and observeOn moves the
                                // callback to the main thread because Flowable.timer emits on
                                // RxJava's computation scheduler.
                                Flowable.timer(1, TimeUnit.SECONDS)
                                        .compose(RxLifecycle.bind(activity).withFlowable())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(@NonNull Long aLong) throws Exception {
                                                if (activity != null) {
                                                    activity.finishActivity();
                                                }
                                            }
                                        });
                            }
                        }
                    });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

    @Override
    public void uploadImages(List<ImageItem> images) {
        if (NetUtil.isConnected(activity)) {
            if (activity != null) {
                activity.showProgress("开始上传");
            }

            // Each picked image is compressed to a JPEG of at most 720 by 960 at quality 80. It is
            // written to the public Pictures directory under a millisecond-timestamp name, and
            // that compressed copy, not the original, is uploaded.
            List<File> files = new ArrayList<>();
            for (int index = 0; index < images.size(); index++) {
                File file = new File(images.get(index).path);
                files.add(new CompressHelper.Builder(activity)
                        .setMaxWidth(720.0f)
                        .setMaxHeight(960.0f)
                        .setQuality(80)
                        .setFileName(new Date().getTime() + ".jpg")
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file));
            }

            // All compressed files go in a single request under the same "schoolGroup" file
            // parameter.
            OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/schoolGroup/uploadSchoolGroupImages")
                    .addFileParams("schoolGroup", files)
                    .execute(new StringCallback() {
                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                            if (activity != null) {
                                // progress is a fraction from 0 to 1; for example 0.456 becomes
                                // (int) 45.6 = 45 and is shown as "45%".
                                activity.updateProgress((int) (progress * 100) + "%");
                            }
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity != null) {
                                // The raw reply string is passed on without being parsed.
                                activity.uploadImagesSuccess(s);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (activity != null) {
                                // Failure only shows a snackbar; nothing is retried here.
                                activity.showSnackBar("上传失败");
                            }
                        }
                    });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }
}
