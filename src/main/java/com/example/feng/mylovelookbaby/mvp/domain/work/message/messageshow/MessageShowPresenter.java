/*
 * Presenter for a message screen that first loads the stored user from the local repository. If
 * that user is missing or has an empty id, it tells the view the login has timed out; otherwise it
 * goes on to getData. The view and both repositories come in through the constructor and are kept
 * for the presenter's whole lifetime.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow;

import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class MessageShowPresenter implements MessageShowContract.Presenter {

    private MessageShowContract.View viewUI;
    private LocalRepository localRepository;
    private RemoteRepository remoteRepository;
    /**
     * Set by initData and kept so that later calls can use the loaded user.
     */
    private User user;

    public MessageShowPresenter(MessageShowContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
                getData();
            }
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void read(MessageInfo messageInfo, int position) {

    }

    @Override
    public void delete(MessageInfo messageInfo, int position) {

    }


}
