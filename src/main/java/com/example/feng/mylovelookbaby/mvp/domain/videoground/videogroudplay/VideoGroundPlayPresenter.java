/*
 * Drives the video playback screen: it checks the stored user, pages through a video's comments,
 * and sends like, comment, watch-count and screenshot requests to the remote repository, reporting
 * results back to the view. initData must run first because pointClick and commentClick read the
 * user field it fills. Comment paging shares curPage and maxPage with the response callbacks,
 * which reset or advance them when a page arrives. Screenshots take two steps: uploadScreenshot
 * posts the bitmap and, on a non-empty reply, calls updateScreenshot with that reply as the
 * address.
 */
package com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.mvp.model.CommentInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoGroundPlayPresenter implements VideoGroundPlayContract.Presenter {
    private VideoGroundPlayContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Set only by initData; pointClick and commentClick dereference it.
     */
    private User user;

    public VideoGroundPlayPresenter(VideoGroundPlayContract.View viewUI,
                                    RemoteRepository remoteRepository,
                                    LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    /**
     * curPage is the last comment page loaded and maxPage the bound from the server's total page
     * count; the starting value 10 holds until the first onPageResult arrives.
     */
    private int curPage = 1;
    private int maxPage = 10;
    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // When no user or id is stored, the view is sent to its login-timeout path and user
            // keeps the null or id-less value that was read.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
                return;
            }
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "initData(行数：53)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh, final VideoInfo videoInfo) {
        // Load-more stops once curPage reaches maxPage. For example, with maxPage 3, after two
        // successful load-mores curPage is 3, and the next call passes null to loadMoreSuccess
        // without sending a request. Refresh is never blocked.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }
        JSONObject params = new JSONObject();
        JSONObject parent = new JSONObject();
        try {
            params.put("orderBy", "createTime");
            params.put("order", "desc");
            params.put("pageSize", "2000000");
            // Refresh always asks for page 1, and load-more asks for the page after curPage, such
            // as page 2 when curPage is 1. curPage does not change until a response succeeds, so a
            // failed load-more requests the same page again.
            params.put("pageNo", isRefresh ? 1 : curPage + 1);
            parent.put("requestCode", "GET_COMMENTS_LIST");
            // The paging object is sent as a JSON string rather than a nested object, next to the
            // top-level video id.
            parent.put("page", params.toString());
            parent.put("videoId",videoInfo.getId());
        } catch (Exception e) {
            LogUtil.e("VideoGroundPlayPresenter.java", "getCourseList(行数：78)-->>[isRefresh, videoInfo]" + e);
        }
        remoteRepository.getVideoComment(viewUI.getViewTag(), parent, new MyCallback<List<CommentInfo>>(viewUI) {
            @Override
            public void onSuccess(List<CommentInfo> infos, Call call, Response response) {
                if (viewUI != null){
                    if (isRefresh) {
                        // curPage is reset or advanced only here, on success, and only while
                        // viewUI is non-null.
                        curPage = 1;
                        viewUI.refreshSuccess(infos);
                    } else {
                        curPage ++;
                        viewUI.loadMoreSuccess(infos);
                    }
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult result) {
                super.onPageResult(result);
                // maxPage is overwritten with the server's total page count after the parent
                // handler runs; this is the bound checked at the top of getData.
                maxPage = result.getTotalPage();
            }

            @Override
            public void onMyError(int errcode, String msg) {
                try {
                    if (viewUI != null){
                        if (isRefresh) {
                            // Failures are routed by the same isRefresh flag, with the error code
                            // and message joined into one display string.
                            viewUI.refreshFaild("错误代码：" + errcode + "," + msg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + errcode + "," + msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
                }
            }
        });

    }

    @Override
    public void pointClick(final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // Reads the user set by initData. The ids and type 1 are nested as a JSON string under
            // "object".
            params.put("userId", user.getId());
            params.put("videoId", videoInfo.getId());
            params.put("type", 1);
            jsonObject.put("requestCode", "POINT");
            jsonObject.put("object", params.toString());

        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }
        remoteRepository.pointVideo(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    // A reply of exactly "EXIST" brings a toast saying one video can only be liked
                    // once, instead of pointSuccess; any other string counts as a new like.
                    if (s.equals("EXIST")) {
                        viewUI.showShortToast("同一视频只能点赞一次，多次点赞不叠加");
                    } else {
                        viewUI.pointSuccess(videoInfo, position);
                    }
                }
            }
        });
    }

    @Override
    public void commentClick(final String comment, final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // The author's id, teacher name and icon come from the stored user, so initData must
            // have set user first.
            params.put("userId", user.getId());
            params.put("userName", user.getTeacherName());
            params.put("userIcon", user.getTeacherIcon());
            params.put("videoId", videoInfo.getId());
            params.put("content", comment);
            params.put("type", 1);
            jsonObject.put("requestCode", "ADD_COMMENT");
            jsonObject.put("object", params.toString());

        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }
        remoteRepository.commentVideo(viewUI.getViewTag(), jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    // The view gets back the comment text it submitted, not anything from the
                    // reply string.
                    viewUI.commentSuccess(comment, videoInfo, position);
                }
            }
        });
    }

    @Override
    public void addWatchClick(final VideoInfo videoInfo, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "WATCH_NUMBER");
            jsonObject.put("videoId", videoInfo.getId());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }
        // Uses a plain StringCallback with an empty onSuccess, so the watch count is sent without
        // any view update for its result.
        remoteRepository.addWatchVideo(viewUI.getViewTag(), jsonObject, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }
        });
    }

    @Override
    public void uploadScreenshot(Bitmap bitmap, final VideoInfo videoInfo) {
        remoteRepository.uploadScreenshot(viewUI.getViewTag(), bitmap, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An empty reply skips the second step; otherwise the reply string is used as the
                // image address.
                if (!MyCommonUtil.isEmpty(s)){
                    updateScreenshot(s, videoInfo);
                }

            }
        });
    }

    @Override
    public void updateScreenshot(String address, final VideoInfo videoInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // channelId and serviceCode come from the video, linking the uploaded address to that
            // video's channel; the reply is ignored.
            jsonObject.put("requestCode", "ADD_CHANNEL_IMAGES");
            jsonObject.put("channelId", videoInfo.getChannelId());
            jsonObject.put("address", address);
            jsonObject.put("serviceCode", videoInfo.getServiceCode());
        } catch (Exception e) {
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }
        remoteRepository.updateScreenshot(viewUI.getViewTag(), jsonObject, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
    }
}
