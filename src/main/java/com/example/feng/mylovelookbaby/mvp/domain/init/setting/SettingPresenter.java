/*
 * Runs the settings screen. Each update method reads a fresh User from the local repository,
 * changes one field and calls updateUser. updateUser sends the whole record to the server and,
 * only on success, caches it, saves it locally, redraws the view and posts an RxBus event.
 * Changing the head image takes two steps: the upload returns a stored name, which
 * updateUserHeadImage then writes into the profile.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.setting;

import android.content.Context;
import android.content.Intent;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.Constants;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SettingPresenter implements SettingContract.Presenter {
    private SettingContract.View viewUI;

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    /**
     * Set by initData and replaced in updateUser only after a successful save; the update methods
     * work on their own local copies instead.
     */
    private User user;
    public SettingPresenter(SettingContract.View tempViewUI, RemoteRepository tempRemoteRepository, LocalRepository tempLoalRepository) {
        this.viewUI = tempViewUI;
        this.remoteRepository = tempRemoteRepository;
        this.localRepository = tempLoalRepository;
    }
    @Override
    public void getData() {

    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // No stored user or an empty id sends the view to its login-timeout handling instead
            // of showing the profile.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                // The remember-password flag is kept separately in the local repository and is
                // copied into the user before showInfo receives it.
                user.setRememberPassword(localRepository.getIsRememberPassword());
                viewUI.showInfo(user);
            }
        } catch (Exception e) {
            LogUtil.e("UserPresenter.java", "initData(行数：34)-->>[]" + e);
        }
    }

    @Override
    public void setIsRememberPassword(boolean isRememberPassword) {
        localRepository.saveIsRememberPassword(isRememberPassword);
    }

    @Override
    public void checkUpdate() {
        BDAutoUpdateSDK.cpUpdateCheck(viewUI.attachView(), new MyCPCheckUpdateCallback((BaseActivity) viewUI.attachView(), true));
    }

    /**
     * 上传用户头像
     */
    @Override
    public void uploadUserHeadImage(String image) {
        viewUI.showProgress("图片上传中");
        remoteRepository.uploadUserHeadImage(image, new StringCallback() {
            @Override
            public void onSuccess(String name, Call call, Response response) {
                // An empty name from the server counts as failure, since there would be nothing to
                // store as the icon.
                if (MyCommonUtil.isEmpty(name)) {
                    viewUI.showShortToast(R.string.error_other);
                } else {
                    updateUserHeadImage(name);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                viewUI.showShortToast(R.string.error_other);
            }
        });
    }

    /**
     * 修改用户头像
     */
    @Override
    public void updateUserHeadImage(String headImage) {
        // The progress display opened by uploadUserHeadImage is only relabelled here, not opened
        // again.
        viewUI.updateProgress("修改中");
        User user = localRepository.getUser();
        user.setTeacherIcon(headImage);
        updateUser(user);
    }

    /**
     * 修改用户姓名
     */
    @Override
    public void updateUserHeadName(String headName) {
        // Accepts 2 to 20 characters, each a CJK ideograph from U+4E00 to U+9FA5, an ASCII letter
        // or a digit. For example, "Anna01" passes, while "Anna Lee" fails on the space and a
        // single character fails on length.
        Pattern pattern = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9]{2,20}$");
        Matcher matcher = pattern.matcher(headName);
        if (!matcher.matches()) {
            viewUI.showSnackBar("请检查您的输入，不允许包含,等字符");
        } else {
            viewUI.showProgress("修改中");
            User user = localRepository.getUser();
            user.setTeacherName(headName);
            updateUser(user);
        }
    }

    /**
     * 修改用户出生日期
     */
    @Override
    public void updateUserBirthTime(long dateTime, String birthTime) {
        viewUI.showProgress("修改中");
        User user = localRepository.getUser();
        user.setBirthTime(birthTime);
        user.setDateTime(dateTime);
        updateUser(user);
    }

    /**
     * 修改用户性别
     */
    @Override
    public void updateUserSex(int sex) {
        viewUI.showProgress("修改中");
        User user = localRepository.getUser();
        user.setSex(sex);
        updateUser(user);
    }

    /**
     * 修改用户学历
     */
    @Override
    public void updateUserEducation(int education) {
        viewUI.showProgress("修改中");
        User user = localRepository.getUser();
        user.setEducation(education);
        updateUser(user);
    }

    /**
     * 修改用户密码
     */
    @Override
    public void updateUserPassword(String oldPassword, String newPassword) {
        User user = localRepository.getUser();
        // The old password is checked against the locally stored one, which login saved from the
        // typed password; a mismatch stops here without any request.
        if (!user.getPassword().equals(oldPassword)) {
            viewUI.showShortToast("原密码输入有误");
        } else {
            viewUI.showProgress("修改中");
            user.setPassword(newPassword);
            updateUser(user);
        }
    }

    @Override
    public void updateUser(final User temp) {
        JSONObject requestJson = new JSONObject();
        JSONObject objectJson = new JSONObject();
        try {
            // Every field is sent, not just the changed one, so the server always receives the
            // full current record. type is fixed to "1", and schoolId is sent as a string.
            objectJson.put("id", temp.getId());
            objectJson.put("teacherIcon", temp.getTeacherIcon());
            objectJson.put("teacherName", temp.getTeacherName());
            objectJson.put("type", "1");
            objectJson.put("sex", temp.getSex());
            objectJson.put("schoolId", "" + temp.getSchoolId());
            objectJson.put("info", temp.getInfo());
            objectJson.put("birthTime", temp.getBirthTime());
            objectJson.put("education", temp.getEducation());
            objectJson.put("password", temp.getPassword());

            requestJson.put("requestCode", "ADD_OR_UPDATE_TEACHER");
            requestJson.put("object", objectJson.toString());
        } catch (Exception e) {
            LogUtil.e("SettingPresenter.java", "updateUser(行数：152)-->>[temp]" + e);
        }
        remoteRepository.updateUserInfo(requestJson, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.stopProgress();
                    // Local state changes only after the server accepts the edit, so a failed
                    // request leaves the cached and stored user as they were.
                    user = temp;
                    localRepository.saveUser(temp);
                    viewUI.showInfo(temp);
                    RxBus.getDefault().postWithCode(Constants.CODE_SUCCESS_UPDATE_USER, "更新了");
                }
            }
        });
    }

    @Override
    public void logout() {
        // The login status is written after the preferences are cleared, so it ends up false
        // whatever clearSp removes.
        PreferencesUtil.clearSp();
        PreferencesUtil.setLoginStatus(false);

        // attachView must return the SettingActivity itself, because it is cast to that type both
        // for finishAllActivity and for finishing this screen after LoginActivity is started.
        Context context = viewUI.attachView();
        AppManager.getInstance().finishAllActivity((SettingActivity) context);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((SettingActivity) context).finish();
    }
}
