/*
 * Presenter for the main album screen: it lists a school's albums page by page and handles
 * opening, adding, deleting and renaming them. Listing works like a paged fetch. A refresh asks
 * for page 1, a load-more asks for curPage + 1, and curPage moves only after the server answers
 * successfully. maxPage comes from the server's page result and stops further loads. deleteAlbum
 * and editAlbumName each post one request and report back through the view or RxBus. initData must
 * run before getData, because the list request reads the user it stores.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.content.Intent;
import android.os.Bundle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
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

/**
 * 相册
 */
public class AlbumPresenter implements AlbumContract.Presenter {

    /**
     * Shared by getData and its callback. curPage is the page last shown. maxPage is the server's
     * page count, assumed to be 10 until the first response reports it.
     */
    private int curPage = 1;
    private int maxPage = 10;
    private User user;
    private AlbumActivity activity;
    private PreferencesUtil preferencesUtil;

    public AlbumPresenter(AlbumActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    /**
     * Without a saved user and id, the view is told the login has expired and nothing is fetched.
     * Otherwise the first page loads as a refresh.
     */
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
                return;
            }
            getData(true);
        } catch (Exception e) {
            LogUtil.e("AlbumListPresenter.java", "initData(行数：" + 36 + ")-->>[]" + e);
        }
    }

    /**
     * Results go to refreshSuccess or refreshFaild when isRefresh is true, and to loadMoreSuccess
     * or loadMoreFaild otherwise. This includes the no-network and missing-user cases.
     */
    @Override
    public void getData(final boolean isRefresh) {
        // Once curPage reaches maxPage, a load-more returns an empty result with no request. With
        // maxPage 4, three successful load-mores after a refresh bring curPage to 4, and the
        // fourth attempt stops here.
        if(!isRefresh&&curPage >= maxPage){
            activity.loadMoreSuccess(null);
            return;
        }
        if (NetUtil.isConnected(activity)) {
            JSONObject root = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                object.put("orderBy","createTime");
                object.put("order","desc");
                object.put("pageSize", "15");
                // The page number follows the same rule as the callback below. Refresh sends 1,
                // and load-more sends curPage + 1.
                object.put("pageNo", isRefresh?1:curPage+1);
                root.put("requestCode", "GET_SCHOOL_ALBUMS_LIST");
                // The "page" value is the paging object turned into a JSON string.
                root.put("page", object.toString());
                root.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：" + 83 + ")-->>[schoolName]" + e);
            }
            // This is checked only after the body is built. If user is null, the getSchoolId call
            // above has already thrown inside the try and been logged.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                if (activity != null) {
                    if (isRefresh) {
                        activity.refreshFaild(activity.getString(R.string.error_login_out_time));
                    } else {
                        activity.loadMoreFaild(activity.getString(R.string.error_login_out_time));
                    }
                }
                return;
            }
            OkGo.<List<AlbumInfo>>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<List<AlbumInfo>>(activity) {
                        @Override
                        public void onSuccess(List<AlbumInfo> albumInfoList, Call call, Response response) {
                            if (activity != null) {
                                if (isRefresh) {
                                    // The two branches keep curPage in step with what the view
                                    // shows. A refresh goes back to 1, and a load-more advances by
                                    // one.
                                    curPage = 1;
                                    activity.refreshSuccess(albumInfoList);
                                }else {
                                    curPage++;
                                    activity.loadMoreSuccess(albumInfoList);
                                }
                            };
                        }

                        @Override
                        public void onPageResult(ResultModle.PageResult pageResult) {
                            super.onPageResult(pageResult);
                            // The server's total page count becomes the limit for later
                            // load-mores.
                            maxPage = pageResult.getTotalPage();
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                if (activity != null) {
                                    if (isRefresh) {
                                        activity.refreshFaild("错误代码：" + code +"," + errorMsg);
                                    }else {
                                        activity.loadMoreFaild("错误代码：" + code +"," + errorMsg);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.e("RecordPresenter.java", "onMyError(行数：" + 131 + ")-->>[code, errorMsg]" + e);
                            }
                        }
                    });
        } else {
            if (isRefresh) {
                activity.refreshFaild(activity.getString(R.string.error_net));
            }else {
                activity.loadMoreFaild(activity.getString(R.string.error_net));
            }
        }
    }

    /**
     * A negative position means the add entry rather than a real album.
     */
    @Override
    public void loadItemAlbum(AlbumInfo albumInfo, int position) {
        if (position<0) {
            Intent intent = new Intent(activity, AddAlbumActivity.class);
            // The add screen is started for a result with request code 200, so the view can react
            // when it returns.
            activity.startActivityForResult(intent,200);
        }else {
            // The album travels to ShowAlbumActivity as a Serializable under the key "albumInfo".
            Bundle bundle=new Bundle();
            bundle.putSerializable("albumInfo",albumInfo);
            activity.openActivity(ShowAlbumActivity.class,bundle);
        }
    }

    /**
     * The progress dialog opens before the request is sent. On success the view gets back the same
     * album and position it passed in, so it can remove that row.
     */
    @Override
    public void deleteAlbum(final AlbumInfo albumInfo, final int position) {
        if (NetUtil.isConnected(activity)) {
            activity.showProgress("删除中");
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("requestCode", "DELETE_SCHOOL_ALBUMS");
                // Only the album id is sent. The server identifies the album to delete by
                // schoolAlbumId.
                jsonObject.put("schoolAlbumId",albumInfo.getId());
            } catch (Exception e) {
                LogUtil.e("JoinClassPresenter.java", "joinClass(行数：" + 73 + ")-->>[classInfo, schoolInfo]" + e);
            }
            OkGo.<String>post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity!=null){
                                activity.deleteSuccess(albumInfo,position);
                            }
                        }

                    });
        }else {
            activity.showSnackBar( activity.getString(R.string.error_net));
        }
    }

    /**
     * The whole album is sent back through the add-or-update request with its id, so the server
     * updates this album in place, with the current info text as the name.
     */
    @Override
    public void editAlbumName(final AlbumInfo albumInfo, int i) {
        if (NetUtil.isConnected(activity)) {
            JSONObject root= new JSONObject();
            JSONObject object=new JSONObject();
            try {
                // Each image becomes a map with its address, a type flag and an empty info. An
                // album with no images sends an empty array.
                List<Map<String,String>> imagess=new ArrayList<>();
                if (!MyCommonUtil.isEmpty(albumInfo.getImages())){
                    List<AlbumInfo.ImageInfo> images = albumInfo.getImages();
                    for (int j=0;j<images.size();j++){
                        Map<String,String> map=new HashMap<>();
                        AlbumInfo.ImageInfo imageInfo = images.get(j) ;
                        map.put("imageAddress",imageInfo.getImageAddress());
                        // Images whose isSelect is set are sent with type "1", and all others with
                        // "0".
                        map.put("type",imageInfo.isSelect?"1":"0");
                        map.put("info","");
                        imagess.add(map);
                    }
                }
                object.put("info",albumInfo.getInfo());
                // The image list is sent as a JSON string inside the object, and the object itself
                // is sent as a string under "object".
                object.put("imageAddress",new JSONArray(imagess).toString());
                object.put("id",albumInfo.getId());
                // The school id is read from preferences here rather than from the user field.
                object.put("schoolId", PreferencesUtil.getUser().getSchoolId());
                root.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                root.put("object",object.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：" + 71 + ")-->>[info, grdeImages, gradeId, type]" + e);
            }
            // The progress dialog appears only after the body is built and just before the request
            // is sent.
            activity.showProgress("处理中");
            OkGo.<String>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity!=null){
                                // Code 180 sends the new album name to RxBus listeners before the
                                // dialog is dismissed.
                                RxBus.getDefault().postWithCode(180,albumInfo.getInfo());
                                activity.stopProgress();
                            }
                        }
                    });
        }else {
            activity.showSnackBar( activity.getString(R.string.error_net));
        }
    }
}
