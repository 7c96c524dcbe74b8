/*
 * Presenter for a paged notice list that can also add and delete notices. initData loads the
 * stored user and either reports a login timeout or starts a refresh through getData. getData
 * builds a JSON page request, and its callbacks keep curPage and maxPage up to date; these two
 * fields decide whether the next load-more call sends anything. add and delete build their own
 * request params, show a progress message, and report success back to the view. initData must run
 * before getData or add, because both read the user's default grade id.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.notice;

import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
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

public class NoticePresenter implements NoticeContract.Presenter{

    private User user;
    private NoticeContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * Last page loaded: reset to 1 after a successful refresh and raised by one after each
     * successful load-more.
     */
    private int curPage = 1;
    /**
     * Total page count as reported by the server in onPageResult; it stays at 10 until the first
     * response arrives.
     */
    private int maxPage = 10;

    public NoticePresenter(NoticeContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                getData(true);
            }
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Load-more stops once the last loaded page reaches the total. For example, with curPage 3
        // and maxPage 3 the view gets loadMoreSuccess(null) and no request is sent. A refresh
        // always goes ahead.
        if (!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }
        JSONObject page = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            page.put("orderBy","createTime");
            page.put("order","desc");
            page.put("pageSize","20");
            // A refresh always asks for page 1, and load-more asks for the page after curPage,
            // e.g. page 3 when curPage is 2. curPage changes only in onSuccess, so a failed
            // load-more requests the same page again next time.
            page.put("pageNo",isRefresh ? 1 : (1 + curPage));
            params.put("requestCode", "GET_NOTICE_LIST");
            // The page object goes into params as a JSON string, not as a nested JSON object.
            params.put("page",page.toString());
            // If user is null, this throws inside the try; the exception is logged, and the
            // request below is still sent with whatever params were filled so far.
            params.put("gradeId",""+user.getDefaultGradeId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }

        // The overridden MyCallback hooks route the outcome: onSuccess updates curPage,
        // onPageResult updates maxPage, and onMyError reports the failure.
        remoteRepository.getNoticeList(viewUI.getViewTag(),params, new MyCallback<List<NoticeInfo>>(viewUI) {
            @Override
            public void onSuccess(List<NoticeInfo> videoInfos, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(videoInfos);
                        } else {
                            curPage++;
                            viewUI.loadMoreSuccess(videoInfos);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("NoticePresenter.java", "onSuccess(行数：88)-->>[videoInfos, call, response]" + e);
                }

            }

            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                // Saves the server's total page count so the check at the top of getData uses it
                // on the next load-more.
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                try {
                    if (viewUI != null) {
                        // The failure goes to the refresh or load-more error callback that matches
                        // this request, with the error code and message joined into one text.
                        if (isRefresh) {
                            viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + errorCode + "," + errorMsg);
                        }
                    }
                } catch ( Exception e) {
                    LogUtil.e("NoticePresenter.java", "onMyError(行数：109)-->>[code, errorMsg]" + e);
                }
            }
        });

    }

    @Override
    public void delete(final NoticeInfo noticeInfo, final int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("requestCode", "DELETE_NOTICE");
            // ids carries the single id of the notice being deleted.
            params.put("ids",noticeInfo.getId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }
        viewUI.showProgress("删除中");
        // onMyError is not overridden here, so failures are handled by MyCallback's own
        // implementation.
        remoteRepository.deleteNotice(viewUI.getViewTag(),params, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
               if (viewUI != null) {
                   // The same notice and list position that were passed in are handed back to the
                   // view.
                   viewUI.deleteSuccess(noticeInfo,position);
               }

            }

        });
    }

    @Override
    public void add(final String title, final String content) {
        JSONObject params = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("title",title);
            object.put("content",content);
            // Here gradeId is put as the raw value, while getData sends it as a string.
            object.put("gradeId",user.getDefaultGradeId());
            params.put("requestCode", "ADD_NOTICE");
            // As in getData, the notice object is placed in params as a JSON string.
            params.put("object",object.toString());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "add(行数：146)-->>[title, content]" + e);
        }
        viewUI.showProgress("发布中");
        remoteRepository.sendNotice(viewUI.getViewTag(),params, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.addSuccess(title,content);
                }

            }

        });
    }
}
