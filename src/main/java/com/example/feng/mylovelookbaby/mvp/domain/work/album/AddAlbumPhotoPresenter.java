/*
 * Adds photos to an existing school album in two steps started by the activity. uploadImages
 * compresses each picked image to JPEG, posts the files as a multipart upload, reports progress
 * and hands the raw response string back through uploadImagesSuccess. addAlbumPhoto then sends
 * ADD_OR_UPDATE_SCHOOL_ALBUM with the album's existing image addresses followed by the new
 * comma-separated ones. On success it posts to RxBus and closes the activity after one second.
 * initData loads the user from preferences, and addAlbumPhoto reads that user's school id. Both
 * network methods check connectivity first and show a snackbar when offline.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function: 添加相册照片的P
 */

public class AddAlbumPhotoPresenter implements AddAlbumPhotoContract.Presenter {

    private AddAlbumPhotoActivity activity;
    private PreferencesUtil preferencesUtil;
    /**
     * Set in initData; addAlbumPhoto reads its school id.
     */
    private User user;

    public AddAlbumPhotoPresenter(AddAlbumPhotoActivity activity){
        this.activity = activity;
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }



    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            // Without a stored user, the screen shows the session-expired toast and closes itself.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.showShortToast(R.string.error_login_out_time);
                activity.finishActivity();
            }
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "initData(行数：48)-->>[]" + e);
        }
    }

    @Override
    public void addAlbumPhoto(AlbumInfo albumInfo,String images) {

        if(NetUtil.isConnected(activity)){
            // An empty image string shows a generic error, and nothing is sent.
            if(MyCommonUtil.isEmpty(images)){
                activity.showShortToast(R.string.error_other);
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            JSONArray jsonArray = new JSONArray();


            try {
                // The album's current images go first so the update carries the full list. Every
                // entry gets type 0 and an empty info field.
                if(!MyCommonUtil.isEmpty(albumInfo.getImages())){
                    for(int i = 0; i < albumInfo.getImages().size(); i++){
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("imageAddress", albumInfo.getImages().get(i).getImageAddress());
                        jsonObject1.put("type",0);
                        jsonObject1.put("info","");
                        jsonArray.put(jsonObject1);
                    }
                }

                // New addresses are appended after the old ones. For example, an album holding [a]
                // plus "b,c" gives a, b, c.
                String[] ims = images.split(",");
                for(int i = 0; i < ims.length; i++){
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("imageAddress",ims[i]);
                    jsonObject1.put("type",0);
                    jsonObject1.put("info","");
                    jsonArray.put(jsonObject1);
                }

                object.put("info", albumInfo.getInfo());
                // The image array is sent as a JSON string, not as a nested array; the same holds
                // for the object at the "object" key.
                object.put("imageAddress", jsonArray.toString());
                object.put("id",albumInfo.getId());
                object.put("schoolId",user.getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", object.toString());

            }catch (Exception e){
                // A failure while building the body is only logged; the request is still sent with
                // whatever was filled in.
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            OkGo.post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(activity == null){
                                return;
                            }

                            // Posts the message on the app-wide RxBus under code 17.
                            RxBus.getDefault().postWithCode(17,"发布成功");
                            // Waits one second before closing. Binding to the activity's lifecycle
                            // drops the timer if the activity ends first, and observeOn keeps
                            // finishActivity on the main thread.
                            Flowable.timer(1,TimeUnit.SECONDS)
                                    .compose(RxLifecycle.bind(activity).withFlowable())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@NonNull Long aLong) throws Exception {
                                            if(activity == null){
                                                return;
                                            }
                                            activity.finishActivity();

                                        }
                                    });

                        }
                    });
        }else{
            activity.showSnackBar(activity.getString(R.string.error_net));
        }

    }

    @Override
    public void uploadImages(List<ImageItem> pathList) {

        if(NetUtil.isConnected(activity)){
            // The progress dialog opens before compression, so it covers both compression and
            // upload.
            if(activity != null){
                activity.showProgress("开始上传");
            }

            List<File> files = new ArrayList<>();
            for(int i = 0; i < pathList.size(); i++){
                // Each picked image path is read from the ImageItem's path field.
                File ff = new File(pathList.get(i).path);
                // 压缩后再上传
                CompressHelper compressHelper = new CompressHelper.Builder(activity)
                        .setMaxWidth(720.0f)
                        .setMaxHeight(960.0f)
                        .setQuality(80)
                        .setFileName(new Date().getTime()+".jpg")
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build();
                // Each image is scaled to at most 720×960 and saved as an 80-quality JPEG in the
                // public Pictures folder, named by the current time in milliseconds. The
                // compressed copy is what gets uploaded.
                File file = compressHelper.compressToFile(ff);
                files.add(file);
            }

            OkGo.post("http://203.0.113.10:9012/macs_kindy/api/schoolAlbum/uploadSchoolAlbum")
            .addFileParams("schoolAlbum", files).execute(new StringCallback() {
                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    // Turns the fraction into a whole percent; for example, 0.456 becomes 45%.
                    int p = (int) (progress * 100);
                    if(activity != null){
                        activity.updateProgress(p + "%");
                    }
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if(activity != null){
                        // The raw response string is handed to the activity without parsing.
                        activity.uploadImagesSuccess(s);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // After the library's own error handling, the user sees an "upload failed"
                    // snackbar.
                    super.onError(call, response, e);
                    if(activity != null){
                        activity.showSnackBar("上传失败");
                    }
                }
            });
        }else{
            activity.showSnackBar(activity.getString(R.string.error_net));
        }


    }

    @Override
    public void updateAlbum() {
        // Only opens the album list screen; nothing is sent to the server.
        activity.openActivity(AlbumListActivity.class);
    }
}
