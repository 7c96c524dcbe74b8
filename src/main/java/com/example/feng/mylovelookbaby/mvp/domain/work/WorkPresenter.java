/*
 * Loads the signed-in user's classes for the work screen. initData checks that a user is logged in
 * and shows the class rows already cached in local storage. getData fetches every class listed in
 * the user's comma-separated grade ids, one remote request per id. Each response is saved locally
 * and appended to a shared list, and three counters track how many requests have returned and how
 * many succeeded, so the view refreshes once, after the last reply. getData reads the user that
 * initData loaded, so initData must run first.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Function: 工作界面的P
 */

public class WorkPresenter implements WorkContract.Presenter {

    private WorkContract.View viewUI;
    /**
     * Collects the classes returned in the current round; getData empties it before sending new
     * requests.
     */
    private List<ClassData> classDataList;//班级列表

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    private User user;

    /**
     * Set by getData to the number of grade ids in the round, so the last callback can tell it is
     * the last one.
     */
    private int requestCount = 1;//需要请求的Count数量
    /**
     * Counts every reply in the round, whether it succeeded or failed.
     */
    private int curRequestCount = 0; //当前已经请求过的Count数量
    /**
     * Counts only successful replies. For example, with 3 ids where 2 succeed and 1 fails, this
     * ends at 2 while curRequestCount ends at 3, so the view gets the list plus a warning.
     */
    private int requestSuccessCount = 0; //已经成功的的Count数量

    public WorkPresenter(WorkContract.View viewUI,RemoteRepository remoteRepository,LocalRepository localRepository){
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            classDataList = new ArrayList<>();
            user = localRepository.getUser();
            // A missing user or an empty id sends the view to loginOutTime, and no class data is
            // shown.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                // Shows the cached list straight away with no message; fresh data arrives only
                // when getData is called.
                viewUI.refreshSuccess(localRepository.getClassDataList(),null);
            }
        } catch (Exception e) {
            // Exceptions from the repository or the view are only logged, and the view stays as it
            // was.
            LogUtil.e("ClassNewsPresenter.java", "initData(行数：40)-->>[]" + e);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void getData() {
        // An empty grade-id string ends the refresh with the "not in a class" failure, and no
        // request is sent.
        if(MyCommonUtil.isEmpty(user.getGradeIds())){
            viewUI.refreshFaild("您没有加入班级");
            return;
        }

        // For example, "7,9" gives two ids and so two requests.
        String[] gradeIds = user.getGradeIds().split(",");
        if(MyCommonUtil.isEmpty(gradeIds)){
            viewUI.refreshFaild("您没有加入班级");
            return;
        }
        // The counters are reset before any request goes out, so replies are compared against this
        // round's total.
        requestCount = gradeIds.length;
        curRequestCount = 0; //当前已经请求过的Count数量
        requestSuccessCount = 0;
        if(classDataList == null){
            classDataList = new ArrayList<>();
        }else{
            classDataList.clear();
        }
        // The local cache is wiped before the requests, so it keeps only the classes saved as this
        // round's replies arrive. If every request fails, the cache stays empty.
        localRepository.clearClassData();
        // The requests are sent one after another, but replies may come back in any order.
        for(int i = 0;i < gradeIds.length;i++){
            getClassInfo(gradeIds[i]);
        }

    }

    /**
     * 获取班级信息
     * @param classId
     */
    @Override
    public synchronized  void getClassInfo(String classId) {
        // The lock covers only this call; the callback methods below are not synchronized.
        remoteRepository.getClassInfo(classId, viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                if(viewUI == null){
                    return;
                }
                // A success counts both as a returned reply and as a successful one.
                curRequestCount ++;
                requestSuccessCount++;

                //保存到数据库
                ClassData classData = new ClassData(null,classId,classInfo.getName(),classInfo.getGradeName(),classInfo.getNumber(),classInfo.getType(),classInfo.getCreateTime(),classInfo.getSchoolId());
                // Each class is saved as soon as it arrives, before the check for the last reply.
                localRepository.saveClassData(classData);
                classDataList.add(classData);
                // Only the reply that completes the round reports to the view. For example, with
                // requestCount 2 the first reply reports nothing.
                if (curRequestCount >= requestCount) {
                    // If every reply succeeded, the list is shown without a message; otherwise the
                    // partial list is shown with a warning.
                    if (requestSuccessCount == requestCount) {
                        viewUI.refreshSuccess(classDataList,null);
                    } else {
                        //有失败的  说明查询班级信息有误
                        viewUI.refreshSuccess(classDataList,"查询信息有异常");
                    }
                }
            }

            @Override
            public void onMyError(int errorCode, String errorMsg) {
                if(viewUI == null){
                    return;
                }

                // A failure counts as returned but not as successful.
                curRequestCount ++;
                if(curRequestCount >= requestCount){
                    // If at least one class came back, the partial list is shown with a warning.
                    // If none did, the view gets the code and message of the failure that closed
                    // the round.
                    if(requestSuccessCount > 0){
                        viewUI.refreshSuccess(classDataList,"查询信息有异常");
                    }else {
                        viewUI.refreshFaild("错误代码" + errorCode + "," + errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 设置默认班级的id
     * @param classData
     */
    @Override
    public void setDefaultClassId(ClassData classData) {
        // The user is reloaded from local storage so the change is made to the stored copy and
        // then saved back.
        user = localRepository.getUser();
        user.setDefaultGradeId(classData.getClassId());
        localRepository.saveUser(user);
    }

    /**
     * 获取当前默认班级的id
     * @return
     */
    @Override
    public String getDefaultClassId() {
        // Reads the stored user on every call instead of relying on the cached field.
        user = localRepository.getUser();
        return user.getDefaultGradeId();
    }
}
