/*
 * Sends the app's server calls as HTTP POSTs through OkGo; each result reaches the caller only
 * through the given AbsCallback, and every method returns before the response arrives. Most
 * methods post a JSON body to UrlConstants.COMMON_URL. The methods that build their own body set a
 * requestCode field in it. Login and the two image uploads instead post form parameters or files
 * to fixed endpoints. Most requests carry the caller's tag, which OkGo can use to cancel requests
 * in groups. The class is a lazily created, process-wide singleton and keeps no data between
 * calls.
 */
package com.example.feng.mylovelookbaby.respository;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class RemoteRepositoryImpl implements RemoteRepository {
    /**
     * volatile makes sure a thread that sees a non-null value in the unlocked check also sees a
     * fully built object.
     */
    private static volatile RemoteRepositoryImpl instance;
    private LocalRepository localRepository;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static RemoteRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (RemoteRepositoryImpl.class) {
                if (instance == null) {
                    instance = new RemoteRepositoryImpl();
                }
            }
        }
        return instance;
    }


    /**
     * 登陆
     *
     * @param phone
     * @param password
     * @param tag
     * @param callback
     */
    @Override
    public void login(@NonNull String phone, @NonNull String password, @NonNull String tag, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post("http://203.0.113.10:9012/macs_kindy/api/teacher/login")
                .tag(tag)
                .params("phone", phone)
                .params("password", password)
                .params("type", 1))
                .execute(callback);
    }

    /**
     * 上传用户头像
     *
     * @param filePath
     * @param callback
     */
    @Override
    public void uploadUserHeadImage(@NonNull String filePath, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post("http://203.0.113.10:9012/macs_kindy/api/teacher/uploadTeacher")
                .params("teacher", new File(filePath)))
                .execute(callback);
    }

    /**
     * 修改用户信息
     *
     * @param jsonObject
     * @param callback
     */
    @Override
    public void updateUserInfo(@NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.USER_INFO_URL)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取班级信息
     *
     * @param classId
     * @param tag
     * @param callback
     */
    @Override
    public void getClassInfo(@NonNull String classId, @NonNull String tag, @NonNull AbsCallback callback) {
        // Builds the body for the class lookup. For example, classId "12" gives
        // {"requestCode":"GET_GRADE_BY_ID","gradeId":"12"}, which is posted to COMMON_URL.
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares the checked JSONException, so a catch is required. If it did
        // fire, the request below is still sent with whatever fields were added before the
        // failure.
        try {
            jsonObject.put("requestCode", "GET_GRADE_BY_ID");
            jsonObject.put("gradeId", classId);
        } catch (Exception e) {
            // The error is only logged; the caller learns nothing here and only hears back through
            // the callback.
            LogUtil.e("RemoteRepositoryImpl.java", "getClassInfo(行数：75)-->>[classId, tag, callback]" + e);
        }
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取视频播放的信息
     *
     * @param classId
     * @param tag
     * @param callback
     */
    @Override
    public void getVideoInfo(@NonNull String classId, @NonNull String tag, @NonNull AbsCallback callback) {
        // Unlike getClassInfo, the body here is filled only when classId is present.
        JSONObject jsonObject = new JSONObject();
        // When classId is null, nothing is put and an empty {} body is still posted, so the server
        // receives no requestCode at all.
        if (classId != null) {
            try {
                jsonObject.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
                // The value passed in as classId is sent under the schoolId key, not a class key.
                jsonObject.put("schoolId", classId);
            } catch (Exception e) {
                // The request goes out even after this error, with the fields put so far.
                LogUtil.e("RemoteRepositoryImpl.java", "getVideoInfo(行数：84)-->>[classId, tag, callback]" + e);
            }
        }
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取家长列表
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getParentList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {

            ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取班级动态
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取班级id
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getClassId(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 班级点赞
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void pointClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 班级评论
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void commentClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 班级回复
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void replyClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取视频活动标题
     *
     * @param callback
     */
    @Override
    public void getVideoGroundType(@NonNull AbsCallback callback) {
        // The body holds only the requestCode, so it is the same on every call.
        JSONObject jsonObject = new JSONObject();
        // Only a string literal is put, but the checked JSONException still has to be caught.
        try {
            jsonObject.put("requestCode", "GET_VIDEOTYPES_LIST");
        } catch (Exception e) {
            // If the put failed, an empty body is posted below. This request gets no tag, so it
            // cannot be cancelled by tag along with the others.
            LogUtil.e("JoinClassPresenter.java", "joinClass(行数：73)-->>[classInfo, schoolInfo]" + e);
        }
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取视频活动
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getVideoGround(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取视频评论
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getVideoComment(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 视频拍赞
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void pointVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 视频评论
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void commentVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 观看视频
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void addWatchVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取视频播放地址
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getPlayUrl(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 上传截图到服务器
     *
     * @param tag
     * @param bitmap
     * @param callback
     */
    @Override
    public void uploadScreenshot(@NonNull String tag, @NonNull Bitmap bitmap, @NonNull AbsCallback callback) {

        // Stays null if creating the temp file fails, and the check before posting relies on that.
        File file = null;
        try {
            // createTempFile places the file in the system temp directory. The prefix starts with
            // the current time in milliseconds and the name ends in .jpg. Creating the file throws
            // IOException on failure, which lands in the outer catch.
            file = File.createTempFile(System.currentTimeMillis() + "Cache", ".jpg");
            // The file is not deleted right after the post because execute returns before the
            // upload has read it. deleteOnExit removes it only when the VM exits normally.
            file.deleteOnExit();
            // Opened only after the file exists. A failure here also leaves file non-null, so an
            // empty file would still be posted.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // The inner try/finally closes the stream even when compress or flush throws. The
            // exception then passes on to the outer catch.
            try {
                // Quality 100 is the highest JPEG quality. The whole bitmap is encoded into the
                // buffered stream, which writes it through to the temp file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                // Pushes any bytes still held in the buffer into the file before it is closed and
                // handed to the upload.
                bos.flush();
            } finally {
                // Releases the file handle whether or not encoding succeeded.
                bos.close();
            }
        } catch (Exception e) {
            // Errors are only printed. If the file was created but writing failed, file is
            // non-null and the partly written file is still uploaded below.
            e.printStackTrace();
        }
        // When the temp file could not be created, no request is made. The callback is then never
        // called, so the caller gets no success or error for this upload.
        if (file != null) {
            ((PostRequest) OkGo.post("http://203.0.113.10:9012/macs_kindy/api/video/channelImage")
                    .tag(tag)
                    .params("channel", file))
                    .execute(callback);
        }
    }

    /**
     * 执行截图更新
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void updateScreenshot(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 添加时间记录
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void addTime(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 删除时间记录
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void deleteTime(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 班级宝宝每日信息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getClassChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 添加班级宝宝日报
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void addClassChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取单个宝宝日报
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取打卡所需信息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getSignInNeedInfo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取日打卡信息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getSignInDayRecord(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取月打卡信息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getSignInMonthRecord(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 上班打卡
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void signInWork(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 下班打卡
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void signInRest(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取消息列表
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getMessageList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 发送消息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void sendMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 设置消息为已读
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void readMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 删除消息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void deleteMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 回复消息
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void replyMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 获取班级公告列表
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void getNoticeList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 发送公告
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void sendNotice(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }

    /**
     * 删除公告
     *
     * @param tag
     * @param jsonObject
     * @param callback
     */
    @Override
    public void deleteNotice(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback) {
        ((PostRequest) OkGo.post(UrlConstants.COMMON_URL)
                .tag(tag)
                .upJson(jsonObject))
                .execute(callback);
    }
}
