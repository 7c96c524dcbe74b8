/*
 * Presenter that fetches the parent contact list for the logged-in user's school and hands it to
 * an address-book view. initData loads the cached user and either signals a login timeout or calls
 * getData. getData sends a GAT_PARENTS_SCHOOL request keyed by the school id. The list reaches the
 * view through refreshSuccess, and an error message through refreshFaild.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MessagePersonListPresenter implements AddressBookContract.Presenter {
    private AddressBookContract.View viewUI;

    private LocalRepository localRepository;
    private RemoteRepository remoteRepository;
    private User user;

    public MessagePersonListPresenter(AddressBookContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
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
            getData();
        } catch (Exception e) {
            // Any exception from loading the user or starting the request is logged here and not
            // passed on, so the view gets no callback in that case.
            LogUtil.e("NoticePresenter.java", "initData(行数：36)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        // Relies on initData having stored the user, because the school id is read from that
        // cached user.
        JSONObject jasonObject = new JSONObject();
        try {
            jasonObject.put("requestCode", "GAT_PARENTS_SCHOOL");
            jasonObject.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("NoticePresenter.java", "getCourseList(行数：69)-->>[isRefresh]" + e);
        }

        remoteRepository.getParentList(viewUI.getViewTag(), jasonObject, new MyCallback<List<User>>(viewUI) {
            @Override
            public void onSuccess(List<User> userList, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.refreshSuccess(userList);
                }
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI != null) {
                    // The failure text joins the code and the message with a comma, so code 500
                    // with message "busy" ends in "500,busy".
                    viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
                }
            }

        });
    }

    @Override
    public void add(User user) {

    }

    @Override
    public void delete(User user, int postion) {

    }
}
