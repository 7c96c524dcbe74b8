/*
 * Presenter for one album's detail screen. The view supplies the album through setAlbumInfo, and
 * initData stores the saved user. getData reloads that album by id and passes it to the view.
 * updateAlbumPhoto saves the album's image list with all images marked type 0 and tells RxBus
 * listeners. changeCover saves the list with selected images marked type 1, then returns RESULT_OK
 * and closes the screen. loadAddAlbumPhoto opens the add-photo screen with the album passed in.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.app.Activity;
import android.os.Bundle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowAlbumPresenter implements ShowAlbumContract.Presenter {
    private User user;
    private ShowAlbumActivity activity;
    private PreferencesUtil preferencesUtil;
    /**
     * The album this screen shows. getData needs it to know which id to request.
     */
    private AlbumInfo albumInfo;

    public ShowAlbumPresenter(ShowAlbumActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    /**
     * Must be called before getData, which reads this album's id.
     */
    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    /**
     * Only checks for a session and stores the user. Unlike the list presenters, it does not start
     * a fetch.
     */
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
                return;
            }
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "initData(行数：" + 48 + ")-->>[]" + e);
        }
    }

    /**
     * Fetches the full album by id and passes the server's copy to refreshSuccess. The albumInfo
     * field itself is not replaced.
     */
    public void getData() {
        if (NetUtil.isConnected(activity)) {
            JSONObject root = new JSONObject();
            try {
                root.put("requestCode", "GET_SCHOOL_ALBUM_BY_ID");
                root.put("id", albumInfo.getId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：" + 83 + ")-->>[schoolName]" + e);
            }
            OkGo.<AlbumInfo>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<AlbumInfo>(activity) {
                        @Override
                        public void onSuccess(AlbumInfo albumInfo, Call call, Response response) {
                            if (activity != null) {
                                activity.refreshSuccess(albumInfo);
                            }
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            // Only the server's message is shown here, without the error code.
                            if (activity != null) {
                                activity.refreshFaild(errorMsg);
                            }
                        }
                    });
        } else {
            activity.refreshFaild(activity.getString(R.string.error_net));
        }
    }

    /**
     * Passes the given album to AddAlbumPhotoActivity under the key "albumInfo".
     */
    @Override
    public void loadAddAlbumPhoto(AlbumInfo albumInfo2) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("albumInfo",albumInfo2);
        activity.openActivity(AddAlbumPhotoActivity.class,bundle);
    }

    /**
     * Rebuilds the album's full image list and saves it with the add-or-update request under the
     * album's id. The view gets the same album object back on success.
     */
    @Override
    public void updateAlbumPhoto(final AlbumInfo albumInfo) {
        if (NetUtil.isConnected(activity)) {
            JSONObject root= new JSONObject();
            JSONObject object=new JSONObject();
            JSONArray imagess=new JSONArray();
            try {
                if (!MyCommonUtil.isEmpty(albumInfo.getImages())){
                    for (int j=0;j<albumInfo.getImages().size();j++){
                        JSONObject map=new JSONObject();
                        map.put("imageAddress",albumInfo.getImages().get(j).getImageAddress());
                        // Every image is sent with type as the number 0, while changeCover sends
                        // the strings "1" or "0" depending on isSelect.
                        map.put("type",0);
                        map.put("info","");
                        imagess.put(map);
                    }
                }
                object.put("info",albumInfo.getInfo());
                object.put("imageAddress",imagess.toString());
                object.put("id",albumInfo.getId());
                // Relies on user being set by initData.
                object.put("schoolId", user.getSchoolId());
                root.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                root.put("object",object.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：" + 71 + ")-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            OkGo.<String>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity!=null){
                                // Code 17 tells RxBus listeners that the album changed, before the
                                // progress dialog closes and the view is updated.
                                RxBus.getDefault().postWithCode(17,"发布成功");
                                activity.stopProgress();
                                activity.updateAlbumSuccess(albumInfo);
                            }
                        }
                    });
        }else {
            activity.showSnackBar( activity.getString(R.string.error_net));
        }
    }

    /**
     * Saves the album with each image's isSelect flag turned into type "1" or "0". On success the
     * screen closes with RESULT_OK, so the screen that started it can reload.
     */
    public void changeCover(AlbumInfo albumInfo2) {
        if (NetUtil.isConnected(activity)) {
            JSONObject root= new JSONObject();
            JSONObject object=new JSONObject();
            try {
                List<Map<String,String>> imagess=new ArrayList<>();
                if (!MyCommonUtil.isEmpty(albumInfo2.getImages())){
                    List<AlbumInfo.ImageInfo> images = albumInfo2.getImages();
                    for (int j=0;j<images.size();j++){
                        Map<String,String> map=new HashMap<>();
                        AlbumInfo.ImageInfo imageInfo = images.get(j) ;
                        map.put("imageAddress",imageInfo.getImageAddress());
                        map.put("type",imageInfo.isSelect?"1":"0");
                        map.put("info","");
                        imagess.add(map);
                    }
                }
                object.put("info",albumInfo2.getInfo());
                object.put("imageAddress",new JSONArray(imagess).toString());
                object.put("id",albumInfo2.getId());
                // The school id comes from preferences here rather than from the user field that
                // updateAlbumPhoto uses.
                object.put("schoolId", PreferencesUtil.getUser().getSchoolId());
                root.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                root.put("object",object.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：" + 71 + ")-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            OkGo.<String>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity!=null){
                                activity.stopProgress();
                                // RESULT_OK is set before finish so that the calling activity
                                // receives it.
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }
                    });
        }else {
            activity.showSnackBar( activity.getString(R.string.error_net));
        }
    }
}
