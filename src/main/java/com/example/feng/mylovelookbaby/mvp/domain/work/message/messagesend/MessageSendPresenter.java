/*
 * Presenter that sends a mailbox message from the logged-in user to a set of selected users.
 * initData loads the cached user and signals a login timeout when it has no id. reply needs that
 * user, because the request reads its id and teacher name. reply turns the selected users into
 * "id;userName" strings with an RxJava stream bound to the hosting activity's lifecycle. It then
 * joins them with getSelectUser, posts an ADD_MAILBOX request, and calls replySuccess when that
 * request succeeds.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MessageSendPresenter implements MessageSendContract.Presenter {
    private User user;
    private MessageSendContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    public MessageSendPresenter(MessageSendContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
        } catch (Exception e) {
            LogUtil.e("MessagePresenter.java", "initData(行数：37)-->>[]" + e);
        }
    }

    @Override
    public void reply(final String title, final  String content, final List<User> selectUerList) {
        // viewUI.attachView() must return a BaseActivity, because the stream below casts it to
        // that type to bind to its lifecycle.
        viewUI.showProgress("发送中");


        // Each user becomes "id;userName", so id 7 with name Bo gives "7;Bo". toList then gathers
        // them into one list, so the request is sent once rather than once per user.
        Observable.fromIterable(selectUerList).map(new Function<User, String>() {
            @Override
            public String apply(@NonNull User user) throws Exception {
                return user.getId()+";"+user.getUserName();
            }
        }).toList().compose(RxLifecycle.bind(((BaseActivity) viewUI.attachView())).<List<String>>withSingle()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(@NonNull List<String> strings) throws Exception {
                JSONObject jasonObject = new JSONObject();
                JSONObject object = new JSONObject();
                try {
                    object.put("name",title );
                    object.put("content",content );
                    object.put("receiver", getSelectUser(strings)); //获取选中发送对象
                    object.put("sendUserId", user.getId());
                    object.put("sendUserName", user.getTeacherName());
                    object.put("type",   1);
                    jasonObject.put("requestCode", "ADD_MAILBOX");
                    // The message is sent as a serialized JSON string under "object".
                    jasonObject.put("object", object.toString());

                } catch (Exception e) {
                    LogUtil.e("MessageSendPresenter.java", "reply(行数：68)-->>[title, content, selectUerList]" + e);
                }
                remoteRepository.sendMessage(viewUI.getViewTag(),jasonObject, new MyCallback<String>(viewUI) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (viewUI != null) {
                            viewUI.replySuccess();
                        }
                    }
                });
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if(viewUI != null) {
                    viewUI.showShortToast(R.string.error_other);
                }
            }
        });
    }

    /**
     * 获取选中发送对象
     */
    public String getSelectUser(List<String> selectUerList) {
        // Joins the entries with commas and then drops the trailing comma: ["3;Ann","7;Bo"] gives
        // "3;Ann,7;Bo", and an empty list gives an empty string.
        StringBuilder temp = new StringBuilder();
        try {
            for (int i = 0; i < selectUerList.size(); i++) {
                temp.append(selectUerList.get(i)+",");
            }
            if (temp.length() > 0) {
                temp.deleteCharAt(temp.length() -1);//去除最后一个，
            }
        } catch (Exception e) {
            LogUtil.e("MessageSendPresenter.java", "getBabyId(行数：96)-->>[temp]" + e);
        }
        return temp+"";
    }
}
