/*
 * Presenter for a pick-an-album list. initData reads the saved user from preferences. If there is
 * no user or id, it ends the session through the view; otherwise it asks for the first page.
 * getData posts a paged GET_SCHOOL_ALBUMS_LIST request for the user's school and hands the result
 * to the view's refresh or load-more callbacks. curPage and maxPage are shared between those calls
 * and the network callback, and they decide whether another page is fetched. loadItemAlbum either
 * opens the add-album screen or sends the chosen album over RxBus and closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 相册列表
 */
public class AlbumListPresenter implements AlbumListContract.Presenter {

    /**
     * curPage is the last page shown. maxPage starts at 10 and is replaced by the server's total
     * page count once a response reports it.
     */
    private int curPage = 1;
    private int maxPage = 10;
    private User user;
    private AlbumListActivity activity;
    private PreferencesUtil preferencesUtil;

    public AlbumListPresenter(AlbumListActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    /**
     * getData reads the user field, so this must run first. A missing user or an empty id ends
     * here with loginOutTime and sends no request.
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
     * isRefresh true always asks for page 1. false asks for the page after curPage, and curPage
     * only moves when the server answers successfully.
     */
    @Override
    public void getData(final boolean isRefresh) {
        // Load-more stops locally once the last known page is loaded. For example, with maxPage 3
        // and curPage 3 the view gets loadMoreSuccess(null) and no request is sent.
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
                // With curPage 2, a load-more asks for pageNo 3, while a refresh asks for 1
                // whatever curPage holds.
                object.put("pageNo", isRefresh?1:curPage+1);
                root.put("requestCode", "GET_SCHOOL_ALBUMS_LIST");
                // The paging options go in as a JSON string nested under "page", not as a nested
                // object.
                root.put("page", object.toString());
                root.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：" + 83 + ")-->>[schoolName]" + e);
            }
            // This check runs after the body is built, so a null user has already thrown inside
            // the try above and been logged before the failure is reported here.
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
            // The request carries the view's tag, so requests made under it can be matched to this
            // screen.
            OkGo.<List<AlbumInfo>>post()
                    .tag(activity.getViewTag())
                    .upJson(root)
                    .execute(new MyCallback<List<AlbumInfo>>(activity) {
                        @Override
                        public void onSuccess(List<AlbumInfo> albumInfoList, Call call, Response response) {
                            if (activity != null) {
                                if (isRefresh) {
                                    // A successful refresh resets paging, so the next load-more
                                    // asks for page 2.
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
                            // Updates the limit that the guard at the top of getData checks.
                            maxPage = pageResult.getTotalPage();
                        }

                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                if (activity != null) {
                                    if (isRefresh) {
                                        activity.refreshFaild("错误代码：" + code +","+ errorMsg);
                                    }else {
                                        activity.loadMoreFaild("错误代码：" + code +","+ errorMsg);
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
     * A negative position opens the add-album screen. Any other position treats albumInfo as the
     * picked album.
     */
    @Override
    public void loadItemAlbum(AlbumInfo albumInfo, int position) {
        if (position<0) {
            activity.openActivity(AddAlbumActivity.class);
        }else {
            // Code 18 carries the picked album to whatever RxBus subscriber listens for it, and
            // then this screen closes.
            RxBus.getDefault().postWithCode(18,albumInfo);
            activity.finishActivity();
        }
    }
}
