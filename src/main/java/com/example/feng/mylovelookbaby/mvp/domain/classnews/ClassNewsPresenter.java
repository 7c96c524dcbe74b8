/*
 * Drives the grade-group news feed. It reads the signed-in user from local storage, builds JSON
 * requests, sends them through the remote repository and pushes results to the view. initData, or
 * any getData call, loads the user field that the like, comment and reply actions read. getData
 * pages through posts, keeping the last loaded page in curPage and the server's page count in
 * maxPage, and marks posts the user has already liked. Each action sends one request and on
 * success hands the same post and position back to the view.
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

public class ClassNewsPresenter implements ClassNewsContract.Presenter {
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Cached by initData and each getData; the action methods read it without reloading, so they
     * use whoever was stored at the last load.
     */
    private User user;
    private ClassNewsContract.View viewUI;

    /**
     * Number of the last page loaded successfully: set to 1 on refresh and advanced by one after
     * each load-more.
     */
    private int curPage = 1;
    /**
     * Starting bound only; onPageResult overwrites it with the server's total page count.
     */
    private int maxPage = 10;
    /**
     * A negative value, like the -1 default, leaves gradeId out of the feed request; zero or more
     * is sent as gradeId.
     */
    int typeId = -1;


    public ClassNewsPresenter(ClassNewsContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository, int typeId) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        this.typeId = typeId;
    }


    @Override
    public void initData() {
        // A stored user without an id counts as signed out: loginOutTime is called and no feed is
        // loaded. Exceptions are only logged.
        try {
            user = localRepository.getUser();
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
        // Load-more stops once curPage reaches maxPage: with maxPage 4 and curPage 4 the view gets
        // loadMoreSuccess(null) and no request is sent. A refresh always passes.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }

        // Re-read on every load so the like check in onSuccess and the later actions use the
        // stored account. A null user returns without telling the view.
        user = localRepository.getUser();
        if (user == null) {
            return;
        }
        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("orderBy", "createTime");
            params.put("order", "desc");
            // pageSize goes out as the string "15" while pageNo is a number.
            params.put("pageSize", "15");
            // Refresh asks for page 1; load-more asks for the page after the last loaded one, e.g.
            // curPage 3 requests page 4.
            params.put("pageNo", isRefresh ? 1 : curPage + 1);

            request.put("requestCode", "GET_GRADE_GROUP");
            // The paging object is nested as a serialized JSON string under "page", not as a JSON
            // object.
            request.put("page", params.toString());

            if (typeId >= 0) {
                request.put("gradeId", typeId);
            }
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }

        // A stored user with an empty id is reported as a login timeout through the failure
        // callback that matches the request kind.
        if (null == user || MyCommonUtil.isEmpty(user.getId())) {
            if (isRefresh) {
                viewUI.refreshFaild(viewUI.attachView().getString(R.string.error_login_out_time));
            } else {
                viewUI.loadMoreFaild(viewUI.attachView().getString(R.string.error_login_out_time));
            }
            return;
        }


        remoteRepository.getClassNews(viewUI.getViewTag(), request, new MyCallback<List<ClassNewsInfo>>(viewUI) {
            @Override
            public void onSuccess(List<ClassNewsInfo> classNewsInfos, Call call, Response response) {
                try {
                    if (!MyCommonUtil.isEmpty(classNewsInfos)) {
                        // Each post's point flag is reset to false, then set to true when any
                        // like's userId, turned into a string, equals the user id ignoring case.
                        // Example: user id "42" and a like with userId 42 mark the post.
                        for (ClassNewsInfo classNewsInfo : classNewsInfos) {
                            classNewsInfo.setPoint(false);
                            if (!MyCommonUtil.isEmpty(classNewsInfo.getPoints())) {
                                for (ClassNewsInfo.PointInfo pointInfo : classNewsInfo.getPoints()) {
                                    if (user.getId().equalsIgnoreCase("" + pointInfo.getUserId())) {
                                        classNewsInfo.setPoint(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (viewUI != null) {
                        if (isRefresh) {
                            // curPage changes only here on success, so a failed load-more asks for
                            // the same page next time.
                            curPage = 1;
                            viewUI.refreshSuccess(classNewsInfos);
                        } else {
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
                // Later load-more checks compare against the server's total page count.
                maxPage = result.getTotalPage();
            }

            @Override
            public void onMyError(int code, String message) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            // Errors show a fixed label followed by the code and message, routed
                            // by the same isRefresh as success.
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
        // user comes from the last initData or getData; without an id the like is refused with a
        // toast and nothing is sent.
        if (null == user || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.showShortToast(R.string.error_login_out_time);
            return;
        }
        int userId = classNewsInfo.getUserId();
        // Own posts can't be liked. The post's numeric userId is compared as a string with the
        // user id, case-sensitively, unlike the feed check.
        if (user.getId().equals(String.valueOf(userId))) {
            viewUI.showShortToast("不能给自己点赞");
            return;
        }

        JSONObject params = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("type", 1);
            params.put("gradeGroupId", classNewsInfo.getId());

            request.put("requestCode", "POINT_GRADE_GROUP");
            // The action parameters are sent as a serialized JSON string under "object".
            request.put("object", params.toString());
        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "pointClick(行数：142)-->>[classNewsInfo, position]" + e);
        }

        remoteRepository.pointClassNews(viewUI.getViewTag(), request, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                if (viewUI != null) {
                    // The view gets the cached user with the post and position to update that row.
                    viewUI.pointSuccess(user, classNewsInfo, position);
                }
            }
        });
    }

    @Override
    public void commentClick(final String comment, final ClassNewsInfo classNewsInfo, final int position) {
        // No login check before sending; it runs only after the server accepts, just before
        // commentSuccess.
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
            // Unlike commentClick, a reply checks the login before anything is sent.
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
                // parentId ties the reply to the comment being answered. The request code is the
                // same as a plain comment but goes through replyClassNews.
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
    public void deleteClick(ClassNewsInfo classNewsInfo, int position) {

    }
}
