/*
 * Shows a fade-in splash and, on API 23 and up, asks for five permissions, moving on only when all
 * five are granted. Any refusal ends the activity. Without a saved login it opens LoginActivity.
 * Otherwise it logs in with the stored phone and password, saves the user, settles a default grade
 * and fetches class info for each grade. jumpToMain and jumpToLogin share the isJumped flag, so
 * only the first of them to run opens a screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.permission.OnPermissionCallback;
import com.example.feng.mylovelookbaby.support.permission.PermissionManager;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity {
    /**
     * Matches the five permissions requested below, and each grant lowers it by one. joinActivity
     * runs only when it reaches 0, that is, when every permission was allowed.
     */
    private int permissionNumber = 5;
    @BindView(R.id.image)
    ImageView image;
    private Animation animation;

    private PreferencesUtil preferencesUtil;
    private String TAG="111";
    private boolean isJumped = false;
    /*Class replies still awaited; the main screen opens with the last one*/
    private int classCount;


    @Override
    protected void initData() {
        preferencesUtil = new PreferencesUtil(this);
        image.setVisibility(View.GONE);
        animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in_center);
        // Keeps the final faded-in frame on screen after the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        image.startAnimation(animation);


        if (Build.VERSION.SDK_INT >= 23) {
            PermissionManager.instance().with(this).request(new OnPermissionCallback() {
                @Override
                public void onRequestAllow(String permissionName) {
                    permissionNumber--;
                    if (permissionNumber == 0) {
                        joinActivity();
                    }
                }

                @Override
                public void onRequestRefuse(String permissionName) {
                    showSnackBar("您已拒绝授予必要的读取本地文件等权限");
                    // A zero-second timer observed on the main thread defers finishing to a later
                    // main-thread step. Binding to the lifecycle drops it if the activity is
                    // already gone.
                    Flowable.timer(0L, TimeUnit.SECONDS).compose(RxLifecycle.bind(SplashActivity.this).<Long>withFlowable()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long integer) throws Exception {
                            finishActivity();
                        }
                    });
                }

                @Override
                public void onRequestNoAsk(String permissionName) {
                    showSnackBar("您已拒绝授予必要的读取本地文件等的权限");
                    Flowable.timer(0L, TimeUnit.SECONDS).compose(RxLifecycle.bind(SplashActivity.this).<Long>withFlowable()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long integer) throws Exception {
                            finishActivity();
                        }
                    });
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            joinActivity();
        }
    }

    private void joinActivity() {
        Flowable.timer(0L, TimeUnit.SECONDS).compose(RxLifecycle.bind(this).<Long>withFlowable()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long integer) throws Exception {
                // Stops the splash animation before either branch leaves this screen.
                if (animation != null) {
                    Log.e(TAG, "accept:>>>>>>>>>animation " );
                    animation.cancel();
                }
                if (PreferencesUtil.getLoginStatus()) {
                    Log.e(TAG, "accept:>>>>>>>>>PreferencesUtil " );
                    // 已登录、免登录    网络登录后进入主页
                    User user = PreferencesUtil.getUser();
                    // Stored credentials are sent again, so a failed request sends the user to the
                    // login screen through jumpToLogin.
                    login(user.getPhone(), user.getPassword());
                }else {
                    Log.e(TAG, "accept:>>>>>>>>>openActivity " );
                    // 未登录
                    openActivity(LoginActivity.class);
                    finishActivity();
                }
            }
        });
    }

    public void login(String username, String password) {
        HttpParams params = new HttpParams();
        params.put("phone", username);
        params.put("password", password);
        RemoteRepositoryImpl instance = RemoteRepositoryImpl.getInstance();
        Log.e(TAG, "accept:>>>>>>>>>发送登陆请求 " );
        instance.login(username, password, "", new MyCallback<User>() {
            @Override
            public void onSuccess(User s, Call call, Response response) {
                Log.e(TAG, "accept:>>>>>>>>>发送登陆请求成功 " );
                LocalRepositoryImpl localRepository = LocalRepositoryImpl.getInstance(SplashActivity.this);
                try {
                    // The server's user is saved with the credentials just used, so the next
                    // splash can log in again.
                    s.setPhone(username);
                    s.setPassword(password);
                localRepository.saveUser(s);
                PreferencesUtil.setLoginStatus(true);

                if (MyCommonUtil.isEmpty(s.getGradeIds())) {
                    s.setDefaultGradeId("");
                    localRepository.saveUser(s);
                    jumpToMain();
                    return;
                }
                // Grade ids come as one comma-separated string, for example "3,7" gives ["3","7"].
                // A string of only commas such as "," splits to an empty array, handled by the
                // next check.
                String[] gradeIds = s.getGradeIds().split(",");

                if (MyCommonUtil.isEmpty(gradeIds)) {
                    s.setDefaultGradeId("");
                    localRepository.saveUser(s);
                    jumpToMain();
                    return;
                }
                User localUser = localRepository.getUser();

                // The first grade becomes the default only when none is stored yet. The user is
                // read again afterwards so the loop compares against what was saved.
                if (MyCommonUtil.isEmpty(localUser.getDefaultGradeId())) {
                    s.setDefaultGradeId(gradeIds[0]);
                    localRepository.saveUser(s);
                }

                localUser = localRepository.getUser();
                boolean isHasDefaultGrade = false ;
                // Set before any request is sent, so each reply can count down from the full
                // number of grades.
                classCount = gradeIds.length;
                for (int i = 0; i < gradeIds.length; i++) {
                    if (localUser.getDefaultGradeId().equalsIgnoreCase(gradeIds[i])) {
                        isHasDefaultGrade = true;
                    }

                    getClassInfo(gradeIds[i]);
                }
                // A stored default not among the current ids is replaced by the first id. For
                // example, stored "9" with ids "3,7" becomes "3".
                if (!isHasDefaultGrade) {
                    localUser.setDefaultGradeId(gradeIds[0]);
                    localRepository.saveUser(localUser);
                }
                } catch (Exception e) {
                    LogUtil.e("LoginPresenter.java", "onSuccess(行数：67)-->>[user, call, response]" + e);
                    // Any exception while saving or reading the user abandons auto-login.
                    jumpToLogin();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                jumpToLogin();
            }
        });
    }


    public synchronized void getClassInfo(final String gradeId) {
        RemoteRepositoryImpl instance = RemoteRepositoryImpl.getInstance();
        final LocalRepositoryImpl localRepository = LocalRepositoryImpl.getInstance(this);
        // 班级信息获取接口
        instance.getClassInfo(gradeId, "", new MyCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                // The first argument is passed as null, and the grade id, not a field of the
                // reply, is saved with the class data.
                ClassData classData = new ClassData(null, gradeId,
                        classInfo.getName(),
                        classInfo.getGradeName(),
                        classInfo.getNumber(),
                        classInfo.getType(),
                        classInfo.getCreateTime(),
                        classInfo.getSchoolId()
                );
                localRepository.saveClassData(classData);
                // Each success lowers the count, and only the reply that brings it to 0 opens the
                // main screen. For example, with two grades the second success jumps.
                if (--classCount == 0) {
                    jumpToMain();
                }
            }

            @Override
            public void onMyError(int code, String msg) {
                // Any single failed class request sends the user to login. If a jump already
                // happened, isJumped makes this a no-op.
                jumpToLogin();
            }
        });

    }

    void jumpToMain() {
        // Guards against a second jump from late replies, whether they would open the main screen
        // or the login screen.
        if (isJumped) {
            return;
        }
        isJumped = true;
        openActivity(MainActivity.class);
        finish();
    }

    void jumpToLogin() {
        if (isJumped) {
            return;
        }
        isJumped = true;
        showShortToast("自动登录失败");
        openActivity(LoginActivity.class);
        finish();
    }


    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_splash;
    }

}
