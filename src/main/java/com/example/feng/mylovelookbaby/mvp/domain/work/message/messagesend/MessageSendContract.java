/*
 * Declares the send message pair: reply takes a title, content and the chosen users, and the view
 * has callbacks for a MessageInfo list and for a finished reply.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

/**
 * 发送消息
 */
public interface MessageSendContract {
    interface Presenter extends BasePresenter {
        void reply(String title, String content, List<User> selectUerList);
    }

    interface View extends BaseView {
        void getDataSuccess(List<MessageInfo> tabList);
        void replySuccess();
    }
}
