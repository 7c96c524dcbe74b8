/*
 * Declares the message detail pair. getData returns a MessageInfo list to the view, and read and
 * delete act on one message, with its position echoed back to the view.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;

import java.util.List;

/**
 * 消息详情
 */
public interface MessageShowContract {
    interface Presenter extends BasePresenter {
        void getData();
        void read(MessageInfo messageInfo, int position);
        void delete(MessageInfo messageInfo, int position);
    }

    interface View extends BaseView {
        void getDataSuccess(List<MessageInfo> infoList);
        void readSuccess(MessageInfo messageInfo, int position);
        void deleteSuccess(MessageInfo messageInfo, int position);
    }
}
