/*
 * Defines the two sides of the news-feed screen. The presenter receives the feed load plus the
 * like, comment, reply and delete actions. The view receives success and failure results for each.
 * Post actions carry the post and its list position, which come back in the success callback so
 * the view can update that entry in place.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

public interface ClassNewsContract {

    interface Presenter extends BasePresenter {

        /**
         * isRefresh chooses between reloading from the first page and appending the next one.
         * Results come back through refreshSuccess/refreshFaild or loadMoreSuccess/loadMoreFaild
         * to match.
         */
        void getData(boolean isRefresh);

        void pointClick(ClassNewsInfo classNewsInfo, int position);

        void commentClick(String comment, ClassNewsInfo classNewsInfo, int position);

        void replyClick(String data, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition);

        void deleteClick(ClassNewsInfo classNewsInfo, int position);
    }

    interface View extends BaseView {

        void showImage(String imageUrl);

        void refreshSuccess(List<ClassNewsInfo> classNewsInfos);

        void loadMoreSuccess(List<ClassNewsInfo> classNewsInfos);

        void loadMoreFaild(String msg);

        void refreshFaild(String msg);

        void pointSuccess(User user, ClassNewsInfo classNewsInfo, int position);

        void commentSuccess(String data, String comment, ClassNewsInfo classNewsInfo, int position);

        void replySuccess(String user, String data, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition);

        void deleteSuccess(User user, ClassNewsInfo classNewsInfo, int p);
    }

}
