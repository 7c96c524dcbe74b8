/*
 * Declares the notice pair: the presenter pages notices, deletes one by position, and adds one
 * from a title and content.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.notice;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;

import java.util.List;

/**
 * 通知公告
 */
public interface NoticeContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh splits a first page from load more, matching the paired refresh and load-more
         * callbacks.
         */
        void getData(boolean isRefresh);
        void delete(NoticeInfo noticeInfo, int position);
        void add(String title, String content);
    }

    interface View extends BaseView {
        void refreshSuccess(List<NoticeInfo> noticeList);
        void loadMoreSuccess(List<NoticeInfo> noticeList);
        void refreshFaild(String error);
        void loadMoreFaild(String error);
        void deleteSuccess(NoticeInfo noticeInfo, int position);
        /**
         * Hands back the title and content that were sent, not a NoticeInfo, so the view gets no
         * server-made object for the new row.
         */
        void addSuccess(String title, String content);
    }
}
