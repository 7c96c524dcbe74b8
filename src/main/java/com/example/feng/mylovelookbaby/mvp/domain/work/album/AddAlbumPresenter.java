/*
 * Sends a new school album name to the server. initData loads the user from preferences and closes
 * the screen if nobody is logged in. addAlbumName posts an ADD_OR_UPDATE_SCHOOL_ALBUM request
 * whose object holds the name and the user's school id. On success it posts to RxBus and, after
 * one second, marks the progress dialog as successful and closes the activity. A network error or
 * no connection shows the network-error snackbar.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Function: 添加相册名字的P
 */

public class AddAlbumPresenter implements AddAlbumContract.Presenter {

    private AddAlbumActivity activity;
    private PreferencesUtil preferencesUtil;
    /**
     * Set in initData; addAlbumName reads its school id.
     */
    private User user;

    public AddAlbumPresenter(AddAlbumActivity activity){
        this.activity = activity;
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }



    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            // Without a stored user, the screen shows the session-expired toast and closes.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.showShortToast(R.string.error_login_out_time);
                activity.finishActivity();
            }
        } catch (Exception e) {
            LogUtil.e("AddAlbumPresenter.java", "initData(行数：51)-->>[]" + e);
        }
    }

    @Override
    public void addAlbumName(String albumName) {

        if(NetUtil.isConnected(activity)){
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                object.put("info", albumName);
                // Unlike the photo request, this object carries no album id, only the name and the
                // school id.
                object.put("schoolId",user.getSchoolId());

                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                // The inner object is sent as a JSON string inside the outer body.
                jsonObject.put("object", object.toString());

            }catch (Exception e){
                // A failure while building the body is only logged; the request is still sent.
                LogUtil.e("AddAlbumPresenter.java", "addAlbumName(行数：75)-->>[albumName]" + e);
            }
            // The progress dialog opened here is later marked successful on the success path, or
            // dismissed by showSnackBar on the error path.
            activity.showProgress("添加中");
            OkGo.post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(activity == null){
                                return;
                            }
                            try {

                                // Posts the message on the app-wide RxBus under code 15.
                                RxBus.getDefault().postWithCode(15,"更新了");

                                // Waits one second, tied to the activity's lifecycle and delivered
                                // on the main thread, before updating the UI and closing.
                                Flowable.timer(1, TimeUnit.SECONDS)
                                        .compose(RxLifecycle.bind(activity).withFlowable())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) throws Exception {
                                        if(activity == null){
                                            return;
                                        }
                                        // Reaches the activity's progressDialog field directly to
                                        // show the success state.
                                        activity.progressDialog.showSuccess("添加成功");
                                        activity.finishActivity();

                                    }
                                });

                            } catch (Exception e) {
                                // An exception while posting the event or starting the timer is
                                // only logged, and the screen stays open.
                                LogUtil.e("AddBabyPresenter.java", "onSuccess(行数：135)-->>[babyInfo, call, response]" + e);
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The superclass handles the error first; if the activity is gone,
                            // nothing more happens.
                            super.onError(call, response, e);
                            if(activity == null){
                                return;
                            }
                            // showSnackBar closes the progress dialog and tells the user the request
                            // failed.
                            activity.showSnackBar(activity.getString(R.string.error_net));

                        }
                    });
        }else{
            // With no connection, no request is built or sent.
            activity.showSnackBar(activity.getString(R.string.error_net));
        }

    }


}
