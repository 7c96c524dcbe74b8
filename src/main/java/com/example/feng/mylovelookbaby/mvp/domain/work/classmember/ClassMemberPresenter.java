/*
 * Loads the user's default class and flattens its teachers and children into one list for the
 * view. initData and getData both check the stored user, and getData then asks the remote
 * repository for the class. On success it builds the list of section headers and member rows and
 * passes it to refreshSuccess together with the class itself. A request failure goes to
 * refreshFaild with the error code and message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.classmember;

import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClassMemberPresenter implements ClassMemberContract.Presenter {

    private ClassMemberContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    public ClassMemberPresenter(ClassMemberContract.View viewUI,
                                RemoteRepository remoteRepository,
                                LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        // A missing user or user id ends the flow with loginOutTime, so no request is made.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        getData();
    }

    @Override
    public void getData() {
        // The user is read again here so that a refresh picks up any login or class change made
        // since initData.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            viewUI.loginOutTime();
            return;
        }
        // Without a default class id there is nothing to query, so the view gets a "no class
        // selected" failure message instead.
        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
            viewUI.refreshFaild("您没有选择班级");
            return;
        }
        remoteRepository.getClassInfo(user.getDefaultGradeId(), viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                if (viewUI == null) {
                    return;
                }
                // Entries go in a fixed order: teacher header, each teacher, child header, each
                // child. The headers are added even when a group is empty, so a class with no
                // members still yields two entries.
                List<ClassMemberInfo> mData = new ArrayList<>();
                // teacher section header
                mData.add(new ClassMemberInfo(131));
                if (!MyCommonUtil.isEmpty(classInfo.getTeachers())) {
                    for (TeacherInfo teacher : classInfo.getTeachers()) {
                        // The picture URL is the server folder for that member type plus the
                        // stored icon name; the third constructor argument is always 0 here.
                        mData.add(new ClassMemberInfo(teacher.getId(), teacher.getTeacherName(), 0,
                                "http://203.0.113.10:9012/macs_kindy/teacher/" + teacher.getTeacherIcon(), 132));
                    }
                }
                // child section header
                mData.add(new ClassMemberInfo(121));
                if (!MyCommonUtil.isEmpty(classInfo.getChilds())) {
                    for (BabyInfo baby : classInfo.getChilds()) {
                        mData.add(new ClassMemberInfo(baby.getId(), baby.getBabyName(), 0,
                                "http://203.0.113.10:9012/macs_kindy/child/" + baby.getUserIcon(), 132));
                    }
                }
                viewUI.refreshSuccess(classInfo, mData);
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if (viewUI == null) {
                    return;
                }
                // The message joins the code and the server text with a comma; for example, code
                // 500 with "busy" shows "500,busy" after the error-code prefix.
                viewUI.refreshFaild("错误代码：" + errorCode + "," + errorMsg);
            }
        });
    }

    @Override
    public void deleteClick(ClassMemberInfo member, int position) {

    }
}
