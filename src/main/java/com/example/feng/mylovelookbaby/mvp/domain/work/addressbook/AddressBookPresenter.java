/*
 * Loads the parents of the user's default class and arranges them as an alphabetical address book.
 * initData checks for a logged-in user and then calls getData, which sends a
 * GET_PARENTS_BY_GRADEID request through the remote repository. On success each user is passed
 * through PinYinUtil.getUserNo and sorted by pinYinHead_NO. A header entry is then inserted before
 * each new group, so the view receives one flat list of headers and people. add and delete have
 * empty bodies.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.addressbook;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PinYinUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Function: 通讯录的P
 */

public class AddressBookPresenter implements AddressBookContract.Presenter {

    private AddressBookContract.View viewUI;

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    /**
     * Set in initData; getData reads its default grade id.
     */
    private  User user;

    public AddressBookPresenter(AddressBookContract.View viewUI,RemoteRepository remoteRepository,LocalRepository localRepository){
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // Without a stored user or id, the view is sent to loginOutTime and no request is
            // made.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                getData();
            }
        } catch (Exception e) {
            // Any exception from the repository, the view or getData is only logged.
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void add(User user) {

    }

    @Override
    public void delete(User user,int position) {

    }

    @Override
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_PARENTS_BY_GRADEID");
            // Appending "" turns a null default grade id into the text "null" instead of leaving
            // the key out.
            jsonObject.put("gradeId", user.getDefaultGradeId() + "");
        } catch (Exception e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // added.
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }

        remoteRepository.getParentList(viewUI.getViewTag(), jsonObject, new MyCallback<List<User>>(viewUI) {
            @Override
            public void onSuccess(List<User> userList, Call call, Response response) {
                if(viewUI == null){
                    return;
                }
                // A null or empty list is handed to the view as it is. This also keeps
                // babys.get(0) below from running on an empty list.
                if(MyCommonUtil.isEmpty(userList)){
                    viewUI.refreshSuccess(userList);
                    return;
                }
                // Without subscribeOn, the mapping and sorting run on the thread that calls
                // subscribe. The lifecycle binding casts attachView() to BaseActivity, so the view
                // must return one.
                Observable.fromIterable(userList)
                        .map(new Function<User, User>() {
                            @Override
                            public User apply(@NonNull User user) throws Exception {
                                // The sort and the grouping below read pinYinHead and
                                // pinYinHead_NO from the users returned here.
                                return PinYinUtil.getUserNo(user);
                            }
                        })
                        .toList()
                        .compose(RxLifecycle.bind((BaseActivity)viewUI.attachView()).withSingle())
                        .subscribe(new Consumer<List<User>>() {//请求成功
                            @Override
                            public void accept(@NonNull List<User> babys) throws Exception {

                                // Sorts in ascending order of pinYinHead_NO; Collections.sort is
                                // stable, so users with the same number keep their order.
                                Collections.sort(babys, new Comparator<User>() {
                                    @Override
                                    public int compare(User o1, User o2) {
                                        return o1.pinYinHead_NO > o2.pinYinHead_NO ? 1 : (o1.pinYinHead_NO < o2.pinYinHead_NO ? -1 : 0);
                                    }
                                });

                                // 按拼音首字母分组，每组前插入一个标题项
                                List<User> newBabyList = new ArrayList<>();


                                // The first header comes from the first sorted user; the empty
                                // check above guarantees there is one.
                                newBabyList.add(new User(babys.get(0).pinYinHead, babys.get(0).pinYinHead_NO, true));
                                for(int i=0; i<babys.size(); i++){
                                    if(i > 0){
                                        // Because the list is sorted, a strictly larger number
                                        // marks the start of a new group. For example, numbers
                                        // 1,1,3 give header(1), user, user, header(3), user.
                                        if(babys.get(i).pinYinHead_NO > babys.get(i-1).pinYinHead_NO){
                                            // Headers use the three-argument User constructor with
                                            // the flag set to true.
                                            newBabyList.add(new User(babys.get(i).pinYinHead, babys.get(i).pinYinHead_NO, true));
                                        }
                                    }
                                    newBabyList.add(babys.get(i));
                                }
                               viewUI.refreshSuccess(newBabyList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any error in the mapping or sorting reaches the view only as a
                                // generic failure.
                                viewUI.refreshFaild("未知异常");
                            }
                        });
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if(viewUI == null){
                    return;
                }

                // The server's error code and message are passed to the view.
                viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
            }
        });
    }



}
