/*
 * Drives the monthly sign-in screen: initData reads the stored user and either shows it or tells
 * the view the login has lapsed, and getData and getDayRecord each build a JSON request carrying
 * that user's id and hand it to the remote repository. Results return through MyCallback instances
 * built with the view, and only the success branch is forwarded to the view. Both request methods
 * read the user field, which only initData sets, so initData has to run before either of them.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth;

import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SignInMonthPresenter implements SignInMonthContract.Presenter {
    private SignInMonthContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    //构造方法
    public SignInMonthPresenter(SignInMonthContract.View view, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = view;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();
        // A user with a null or empty id counts as logged out, the same as having no stored user
        // at all.
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            viewUI.showUserInfo(user);
        } else {
            viewUI.loginOutTime();
        }
    }

    @Override
    public void getData(final String date) {
        JSONObject obj = new JSONObject();
        // Paging block sent with the month request: one page of up to 31 rows ordered by id
        // ascending; pageSize goes out as a string while pageNo is a number.
        JSONObject obj2 = new JSONObject();
        try {
            obj2.put("orderBy", "id");
            obj2.put("order", "asc");
            obj2.put("pageSize", "31");
            obj2.put("pageNo", 1);
            obj.put("requestCode", "GET_STATISTICS_INFO");
            // The paging block is nested as its serialized JSON text, not as a JSON object.
            obj.put("page", obj2.toString());
            obj.put("teacherId", user.getId());
            obj.put("date", date);
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }
        remoteRepository.getSignInMonthRecord(viewUI.getViewTag(), obj, new MyCallback<SignInMonthInfo>(viewUI) {
            @Override
            public void onSuccess(SignInMonthInfo t, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.getMonthSuccess(date, t);
                }
            }

            @Override
            public void onMyError(int code, String msg) {
                // Errors fall through to MyCallback's own handling; nothing month-specific is done
                // here.
                super.onMyError(code, msg);
            }
        });
    }

    @Override
    public void getDayRecord(final String day) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("requestCode", "GET_RECORD_BY_CONDITION");
            obj.put("teacherId", user.getId());
            obj.put("date", day);
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getDayRecord(行数：75)-->>[day]" + e);
        }
        // Same pattern as the month request, with no paging block, and the requested day is handed
        // back with the result.
        remoteRepository.getSignInDayRecord(viewUI.getViewTag(), obj, new MyCallback<SignInInfo>(viewUI) {
            @Override
            public void onSuccess(SignInInfo t, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.getDaySuccess(day, t);
                }
            }
        });
    }
}
