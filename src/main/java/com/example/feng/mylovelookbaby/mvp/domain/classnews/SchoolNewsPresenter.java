/*
 * Drives the school-wide news feed with the same contract, request shapes and paging as
 * ClassNewsPresenter, but requests the school group list scoped by the user's schoolId. getData
 * keeps curPage and maxPage the same way but does not mark which posts the user has liked. The
 * like action sends without login or own-post checks. Deletion is implemented here: it sends a
 * delete request and on success passes the post and position to deleteSuccess.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SchoolNewsPresenter implements ClassNewsContract.Presenter {
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Cached by initData and each getData; pointClick and deleteClick pass it to the view as it
     * was at the last load.
     */
    private User user;
    private ClassNewsContract.View viewUI;

    /**
     * Last page loaded successfully: reset to 1 on refresh and advanced by one after each
     * load-more.
     */
    private int curPage = 1;
    /**
     * Starting bound only; onPageResult replaces it with the server's total page count.
     */
    private int maxPage = 10;
    /**
     * Negative values, including the -1 default, leave gradeId out of the request.
     */
    int typeId = -1;


    public SchoolNewsPresenter(ClassNewsContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository, int typeId) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.typeId = typeId;
    }


    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // A stored user without an id triggers loginOutTime and skips the first load;
            // exceptions are only logged.
            if (null == user || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
                return;
            }
            getData(true);
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "initData(行数：40)-->>[]" + e);
        }
    }


    @Override
    public void getData(final boolean isRefresh) {
        // Example: with maxPage 3 and curPage 3, load-more returns loadMoreSuccess(null) and sends
        // nothing. Refresh is never blocked.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }

        user = localRepository.getUser();
        // A null user stops silently. There is no empty-id check here, so a user without an id
        // still sends the request.
        if (user == null) {
            return;
        }
        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("orderBy", "createTime");
            params.put("order", "desc");
            params.put("pageSize", "15");
            // Refresh asks for page 1; load-more asks for curPage + 1, e.g. page 2 after the first
            // load.
            params.put("pageNo", isRefresh ? 1 : curPage + 1);

            request.put("requestCode", "GET_SCHOOL_GROUP_LIST");
            request.put("page", params.toString());

            // The stored user's schoolId is always sent; gradeId is added only when typeId is zero
            // or more.
            request.put("schoolId", user.getSchoolId());
            if (typeId >= 0) {
                request.put("gradeId", typeId);
            }
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }

        remoteRepository.getClassNews(viewUI.getViewTag(), request, new MyCallback<List<ClassNewsInfo>>(viewUI) {
            @Override
            public void onSuccess(List<ClassNewsInfo> classNewsInfos, Call call, Response response) {
                try {
                    // No liked-flag pass here, so each post keeps the point flag the server
                    // returned.
                    if (viewUI != null) {
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(classNewsInfos);
                        } else {
                            // curPage advances only on success, so a failed load-more repeats the
                            // same page.
                            curPage++;
                            viewUI.loadMoreSuccess(classNewsInfos);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
                }
            }

            @Override
            public void onPageResult(ResultModle.PageResult result) {
                super.onPageResult(result);
                // Later load-more checks use the server's total page count.
                maxPage = result.getTotalPage();
            }

            @Override
            public void onMyError(int code, String message) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            // Errors show a fixed label followed by the code and message, routed
                            // by isRefresh.
                            viewUI.refreshFaild("错误代码：" + code + "," + message);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + code + "," + message);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ClassNewsPresenter.java", "onSuccess(行数：87)-->>[classNewsInfos, call, response]" + e);
                }
            }
        });
    }

    @Override
    public void pointClick(final ClassNewsInfo classNewsInfo, final int position) {
        // Sends without checking login or ownership of the post; on success the view receives the
        // user as cached by the last load.
        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("type", 1);
            params.put("gradeGroupId", classNewsInfo.getId());

            request.put("requestCode", "POINT_GRADE_GROUP");
            // The parameters are serialized into a string under "object", the same shape as
            // comments and replies.
            request.put("object", params.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }

        remoteRepository.pointClassNews(viewUI.getViewTag(), request, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.pointSuccess(user, classNewsInfo, position);
                }
            }
        });
    }

    @Override
    public void commentClick(final String comment, final ClassNewsInfo classNewsInfo, final int position) {
        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("type", 1);
            params.put("gradeGroupId", classNewsInfo.getId());
            params.put("info", comment);

            request.put("requestCode", "COMMENT_GRADE_GROUP");
            request.put("object", params.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }

        // Comments go out without a login check; it runs only after the server accepts, before
        // commentSuccess.
        remoteRepository.commentClassNews(viewUI.getViewTag(), request, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (viewUI != null) {
                    if (null == user || MyCommonUtil.isEmpty(user.getId())) {
                        viewUI.showShortToast(R.string.error_login_out_time);
                        return;
                    }
                    // The teacher name of the cached user is passed as the commenter's name.
                    viewUI.commentSuccess(user.getTeacherName(), comment, classNewsInfo, position);
                }
            }
        });
    }

    @Override
    public void replyClick(final String data, final ClassNewsInfo classNewsInfo, final ClassNewsInfo.CommentInfo commentInfo, final int parentPosition, final int curPosition) {
        try {
            // Replies check the login before anything is sent.
            if (null == user || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.showShortToast(R.string.error_login_out_time);
                return;
            }
            JSONObject params = new JSONObject();
            JSONObject request = new JSONObject();
            try {
                params.put("type", 1);
                params.put("gradeGroupId", classNewsInfo.getId());
                params.put("info", data);
                // parentId ties the reply to the answered comment; it uses the comment request
                // code but goes through replyClassNews.
                params.put("parentId", commentInfo.getId());

                request.put("requestCode", "COMMENT_GRADE_GROUP");
                request.put("object", params.toString());
            } catch (Exception e) {
                LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
            }

            remoteRepository.replyClassNews(viewUI.getViewTag(), request, new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    if (viewUI != null) {
                        if (null == user || MyCommonUtil.isEmpty(user.getId())) {
                            viewUI.showShortToast(R.string.error_login_out_time);
                            return;
                        }
                        viewUI.replySuccess(user.getTeacherName(), data, classNewsInfo, commentInfo, parentPosition, curPosition);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "replyClick(行数：238)-->>[data, parentPosition, curPosition]" + e);
        }
    }

    @Override
    public void deleteClick(final ClassNewsInfo classNewsInfo, final int position) {
        // The delete request is flat: requestCode and id sit at the top level rather than inside a
        // serialized "object" string.
        JSONObject params = new JSONObject();
        try {
            params.put("requestCode", "DELETE_SCHOOL_GROUP");
            params.put("id", classNewsInfo.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolNewsPresenter.java", "deleteClick(行数：233)-->>[classNewsInfo, position]" + e);
        }

        // Sent through the same repository method as likes; only the request body differs.
        remoteRepository.pointClassNews(viewUI.getViewTag(), params, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (viewUI != null) {
                    // On success the view gets the cached user with the post and its position to
                    // update the list.
                    viewUI.deleteSuccess(user, classNewsInfo, position);
                }
            }
        });
    }
}
