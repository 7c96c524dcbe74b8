/*
 * Collects a title, a video type and a local video file, then publishes the video in three server
 * steps. The file arrives over RxBus code 102 from VideoListActivity, and the type list is fetched
 * once in initData. Pressing upload checks the inputs and runs a chain in which each success
 * callback starts the next step: uploadImage sends a 100dp thumbnail frame, uploadVideo sends the
 * file, and updateVideo posts an ADD_VIDEO request carrying both returned strings. The fields
 * videoImage and videoUrl carry the server replies between steps, and the final success posts code
 * 208 on RxBus and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.support.http.CommonURL;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoUploadActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.iv_video_preview)
    ImageView ivVideoPreview;
    @BindView(R.id.select_video_tv)
    TextView selectVideoTv;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;
    User user;

    /**
     * Set only by the RxBus subscription, and upload is refused while it is null.
     */
    File selectFile;
    /**
     * Preview thumbnail shown in ivVideoPreview. uploadImage builds its own copy instead of
     * reusing this one.
     */
    private Bitmap bitmap;

    /**
     * Starts empty and is replaced by the server list in getVideoType, so the type dialog reports
     * that no types exist until that request succeeds.
     */
    List<VideoTypeInfo> typeList = new ArrayList<>();
    /**
     * The type chosen in the dialog; updateVideo reads its id and name.
     */
    VideoTypeInfo videoTypeInfo;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_upload;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("上传视频");
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // Without a user that has an id, setup stops before subscribing to RxBus or requesting the
        // types.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        RxBus.getDefault().toObservableWithCode(102, File.class)
                .compose(RxLifecycle.bind(this).<File>withObservable())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        if (file != null) {
                            selectFile = file;
                            String path = selectFile.getPath();
                            // The thumbnail is made in two steps: a frame is taken from the video,
                            // then scaled to a 100dp square converted to pixels for this screen's
                            // density.
                            bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
                            bitmap = ThumbnailUtils.extractThumbnail(bitmap, DensityUtil.dp2px(VideoUploadActivity.this, 100), DensityUtil.dp2px(VideoUploadActivity.this, 100), 2);
                            ivVideoPreview.setImageBitmap(bitmap);
                            // The click handler is attached here, once a file has been chosen, and
                            // opens VideoPlayActivity with the path and name extras. A later file
                            // replaces this listener.
                            ivVideoPreview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(VideoUploadActivity.this, VideoPlayActivity.class);
                                    intent.putExtra("path", path);
                                    intent.putExtra("name", selectFile.getName());
                                    startActivity(intent);
                                }
                            });
                            selectVideoTv.setText(MyCommonUtil.getTextString(selectFile.getName()));
                        }
                    }
                });

        getVideoType();
    }

    @OnClick({R.id.back_btn, R.id.select_btn, R.id.type_tv, R.id.upload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_btn:
                // The chosen video comes back through RxBus rather than as an activity result.
                openActivity(VideoListActivity.class);
                break;
            case R.id.type_tv:
                if (MyCommonUtil.isEmpty(typeList)) {
                    showShortToast("暂无可选视频类型");
                    return;
                }
                // temp holds the names in the same order as typeList, so an index into one matches
                // the other.
                final List<String> temp = new ArrayList<>();
                for (VideoTypeInfo videoType : typeList) {
                    temp.add(videoType.getName());
                }
                ShowDialogUtil showDialogUtil = new ShowDialogUtil(this);
                showDialogUtil.showDialog("视频类型", temp, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        // Positions from the dialog are treated as one-based: position 1 selects
                        // typeList.get(0), and position 0 is ignored.
                        if (position > 0) {
                            videoTypeInfo = typeList.get(position - 1);
                            typeTv.setText(temp.get(position - 1));
                        }
                    }
                });
                break;
            case R.id.upload_btn:
                // The checks run in the order title, type, file, and the first failure shows its
                // toast and stops.
                if (MyCommonUtil.isEmpty(titleEdit)) {
                    showShortToast("请填写视频标题");
                    return;
                }
                // This checks the text of typeTv, not videoTypeInfo. In the dialog, typeTv's text
                // is set together with videoTypeInfo.
                if (MyCommonUtil.isEmpty(typeTv)) {
                    showShortToast("请选择视频类型");
                    return;
                }
                if (selectFile == null) {
                    showShortToast("请选择视频");
                    return;
                }
                // Starts the chain. uploadVideo and updateVideo are reached only through this
                // method's callbacks.
                uploadImage();
                break;
        }
    }

    private void getVideoType() {
        JSONObject jo = new JSONObject();
        try {
            // A failure to build the request is only logged, and the request is still sent.
            jo.put("requestCode", "GET_VIDEOTYPES_LIST");
        } catch (Exception e) {
            LogUtil.e("VideoUploadActivity.java", "getVideoType(行数：144)-->>[]" + e);
        }
        showProgress("获取视频类型");
        OkGo.<List<VideoTypeInfo>>post(CommonURL.BASE_KINDER_URL)
                .upJson(jo)
                .execute(new MyCallback<List<VideoTypeInfo>>(this) {
                    @Override
                    public void onSuccess(List<VideoTypeInfo> videoTypeInfos, Call call, Response response) {
                        // Replaces the whole list with the server's response.
                        typeList = videoTypeInfos;
                        stopProgress();
                    }
                });
    }

    private void uploadImage() {
        showProgress("开始上传");
        // The frame is made again from selectFile's path, using the same two-step thumbnail as the
        // preview.
        Bitmap tempBitmap = ThumbnailUtils.createVideoThumbnail(selectFile.getPath(), 2);
        Bitmap tempBitmap1 = ThumbnailUtils.extractThumbnail(tempBitmap, DensityUtil.dp2px(this, 100), DensityUtil.dp2px(this, 100), 2);
        File file = null;
        BufferedOutputStream outputStream = null;
        try {
            // The timestamp prefix keeps file names distinct between uploads. deleteOnExit asks
            // the JVM to remove the file when the process ends.
            file = File.createTempFile(System.currentTimeMillis() + "Cache", ".jpg");
            file.deleteOnExit();
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Writes the thumbnail as JPEG at quality 100, the highest setting.
            tempBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure the stream is closed quietly and file is set to null, which sends
            // control to the skip branch below.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            file = null;
        }
        // This is reached when the frame file could not be written. The frame upload is then
        // skipped, and videoImage stays at its previous value.
        if (file == null) {
            uploadVideo();
            return;
        }
        // The frame is sent as the multipart field videoFrame, and the reply string is later
        // published as frameAddress.
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/square/uploadFramForPhone")
                .params("videoFrame", file)
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // progress is a fraction. For example, 0.456 gives (int) 45.6 = 45, shown
                        // as 45%.
                        int i = (int) (progress * 100);
                        updateProgress(i + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stores the reply before starting the video upload, which reuses the same
                        // progress display.
                        videoImage = s;
                        uploadVideo();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // An error stops the chain here, so neither the video upload nor the
                        // publish request runs.
                        showSnackBar("上传失败");
                    }
                });
    }

    /**
     * Server replies passed from the upload callbacks to updateVideo.
     */
    String videoImage;
    String videoUrl;

    private void uploadVideo() {
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/square/uploadForPhone")
                .params("video", selectFile)
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        int i = (int) (progress * 100);
                        updateProgress(i + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        videoUrl = s;
                        updateVideo();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error updateVideo is not called, so nothing is published.
                        showSnackBar("上传失败");
                    }
                });
    }

    /**
     * 发布视频到服务器
     */
    private void updateVideo() {
        // The fields go into an inner object, which is then stored as a JSON string under
        // "object", next to the requestCode ADD_VIDEO.
        JSONObject jo = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("typeId", videoTypeInfo.getId());
            object.put("typeName", videoTypeInfo.getName());
            object.put("address", videoUrl);
            // videoImage is null here when the frame upload was skipped, and org.json's put then
            // leaves frameAddress out of the object.
            object.put("frameAddress", videoImage);
            object.put("content", titleEdit.getText().toString());
            object.put("schoolId", user.getSchoolId());
            object.put("userId", user.getId());
            object.put("userType", 1);
            jo.put("requestCode", "ADD_VIDEO");
            jo.put("object", object.toString());

        } catch (Exception e) {
            // Any failure while filling the objects is logged, and the request is still sent with
            // whatever was put before the failure.
            LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, "
                    + "gradeId, type]" + e);
        }
        // Reuses the progress display that uploadImage opened.
        updateProgress("处理中");
        OkGo.<String>post(CommonURL.BASE_KINDER_URL)
                .upJson(jo)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Code 208 is posted with the success message before the screen
                            // closes. A throw from either call is only logged.
                            RxBus.getDefault().postWithCode(208, "发布成功");
                            finishActivity();
                        } catch (Exception e) {
                            LogUtil.e("VideoUploadActivity.java", "onSuccess(行数：245)-->>[s, call, response]" + e);
                        }
                    }
                });
    }

}
