/*
 * Declares the inbox and outbox pair. The presenter pages messages and can mark one read or delete
 * it. Each result reaches the view with the message and its list position, so only that row
 * changes.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;

import java.util.List;

/**
 * 收件箱/发件箱
 */
public interface MessageContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh divides a first page from load more, matching the two success and two failure
         * callbacks.
         */
        void getData(boolean isRefresh);
        void read(MessageInfo messageInfo, int position);
        void delete(MessageInfo messageInfo, int position);
    }

    interface View extends BaseView {
        void readSuccess(MessageInfo messageInfo, int position);
        void deleteSuccess(MessageInfo messageInfo, int position);
        void refreshSuccess(List<MessageInfo> messageList);
        void loadMoreSuccess(List<MessageInfo> messageList);
        void refreshFaild(String error);
        void loadMoreFaild(String error);
    }
}
