/*
 * Presenter for a paged mailbox list filtered by the type given at construction, which can also
 * mark a message as read or delete it. initData loads the cached user, signals a login timeout
 * when that user has no id, and otherwise loads page one. getData and its callbacks share curPage
 * and maxPage. A refresh resets to page one, a load-more asks for the next page, and each page
 * result from the server updates maxPage. read and delete report back with the item and its list
 * position.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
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

public class MessagePresenter implements MessageContract.Presenter {
    private User user;
    private MessageContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    /**
     * curPage is the last page loaded into the view. maxPage starts at 10 and is replaced by the
     * server's total page count whenever a page result arrives.
     */
    private int curPage = 1,maxPage = 10;
    /**
     * Sent as the list filter in getData and as the state field in delete.
     */
    private int type;

    public MessagePresenter(int type, MessageContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.type = type;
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
                return;
            }
            getData(true);
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Load-more stops once the last page is reached: with curPage 3 and maxPage 3, no request
        // is sent and the view gets loadMoreSuccess(null). A refresh is never blocked by this
        // check.
        if(!isRefresh && curPage >= maxPage) {
            viewUI.loadMoreSuccess(null);
            return;
        }
        JSONObject pageJason = new JSONObject();
        JSONObject jasonObject = new JSONObject();
        try {
            pageJason.put("orderBy", "createTime");
            pageJason.put("order", "desc");
            pageJason.put("pageSize", "20");
            // A refresh always asks for page 1, while a load-more asks for curPage + 1, for
            // example page 4 after page 3 was shown.
            pageJason.put("pageNo", isRefresh ? 1 : (curPage + 1));

            jasonObject.put("requestCode", "GET_ALL_MAILBOX");
            jasonObject.put("page", pageJason.toString());
            jasonObject.put("type", type);
            jasonObject.put("userType", 1);
            // The user id is sent as a string, made by appending an empty string to it.
            jasonObject.put("userId", user.getId()+"");
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "getCourseList(行数：71)-->>[isRefresh]" + e);
        }

        remoteRepository.getMessageList(viewUI.getViewTag(),jasonObject, new MyCallback<List<MessageInfo>>(viewUI) {
            @Override
            public void onPageResult(ResultModle.PageResult pageResult) {
                super.onPageResult(pageResult);
                maxPage = pageResult.getTotalPage();
            }

            @Override
            public void onSuccess(List<MessageInfo> messageInfos, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        if (isRefresh) {
                            curPage = 1;
                            viewUI.refreshSuccess(messageInfos);
                        } else {
                            // curPage advances only after a successful load-more, so a failed
                            // load-more leaves it unchanged and the same page is requested next
                            // time.
                            curPage ++ ;
                            viewUI.loadMoreSuccess(messageInfos);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("MessagePresenter.java", "onSuccess(行数：87)-->>[messageInfos, call, response]" +e);
                }
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                try {
                    if (viewUI != null) {
                        // Errors go to the refresh or the load-more failure callback, matching the
                        // kind of request, with the code and the message joined into one string.
                        if (isRefresh) {
                            viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                        } else {
                            viewUI.loadMoreFaild("错误代码：" + errorCode + "," + errorMsg);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("MessagePresenter.java", "onMyError(行数：109)-->>[code, errorMsg]" +e);
                }

            }

        });
    }

    @Override
    public void read(final MessageInfo messageInfo, final int position) {
        JSONObject jasonObject = new JSONObject();
        try {
            jasonObject.put("requestCode", "READ_MAILBOX");
            jasonObject.put("mailboxId", messageInfo.getId());
            // read always sends type 1, whatever type this presenter was built with.
            jasonObject.put("type", 1);
            jasonObject.put("userId", user.getId()+"");
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "delete(行数：131)-->>[messageInfo, position]" +e);
        }
        remoteRepository.readMessage(viewUI.getViewTag(),jasonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.readSuccess(messageInfo, position);
                }
            }
        });
    }

    @Override
    public void delete(final MessageInfo messageInfo, final int position) {
        JSONObject jasonObject = new JSONObject();
        try {
            jasonObject.put("requestCode", "DELETE_MAILBOX");
            jasonObject.put("mailboxId", messageInfo.getId());
            jasonObject.put("type", 1);
            // Unlike read, delete also sends the presenter's type, as the state field.
            jasonObject.put("state", type);
            jasonObject.put("userId", user.getId()+"");
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "delete(行数：131)-->>[messageInfo, position]" +e);
        }
        // The progress indicator is shown only after the request body is built, and only onSuccess
        // is overridden in the callback below.
        viewUI.showProgress("正在删除");
        remoteRepository.deleteMessage(viewUI.getViewTag(),jasonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.deleteSuccess(messageInfo, position);
                }
            }
        });
    }
}
