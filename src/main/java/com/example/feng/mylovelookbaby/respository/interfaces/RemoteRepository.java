/*
 * Declares the asynchronous calls the app makes to its server. Each method returns void and
 * delivers its outcome later through the OkGo AbsCallback passed as the last argument, so callers
 * read results only inside that callback. Most calls take the caller's userID plus a JSONObject of
 * request fields; a handful take plain strings, a Bitmap or nothing but the callback instead. The
 * @NonNull marks are lint hints, not runtime checks, so implementations decide what a null does.
 */
package com.example.feng.mylovelookbaby.respository.interfaces;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONObject;

/**
 * Represents a remote data source.
 */
public interface RemoteRepository {

    /**
     * This is the shape most methods below share: userID identifies the caller and param carries
     * the request fields, whose required keys are up to the implementation.
     */
    void getVideoGround(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getVideoComment(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void commentVideo(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void pointVideo(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void addWatchVideo(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getPlayUrl(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    /**
     * Unlike most of its neighbours, this takes the class id as a plain String rather than inside
     * a JSONObject.
     */
    void getClassInfo(@NonNull String userID, @NonNull String classId, @NonNull AbsCallback callback);

    void updateScreenshot(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    /**
     * This sends image data as a Bitmap instead of JSON fields; how it is encoded for the request
     * is left to the implementation.
     */
    void uploadScreenshot(@NonNull String userID, @NonNull Bitmap bitmap, @NonNull AbsCallback callback);

    void sendMessage(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getMessageList(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void readMessage(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void replyMessage(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void deleteMessage(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getClassId(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void sendNotice(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getNoticeList(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void deleteNotice(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getParentList(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getSignInNeedInfo(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getSignInDayRecord(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void addTime(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void deleteTime(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void signInWork(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void signInRest(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getSignInMonthRecord(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void addClassChildDaily(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getClassChildDaily(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void getChildDaily(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    /**
     * There is no param and no image argument, so whatever gets uploaded must come from the
     * implementation's own state.
     */
    void uploadUserHeadImage(@NonNull String userID, @NonNull AbsCallback callback);

    /**
     * This is the only call with a param but no userID argument, so any user identity the server
     * needs must be in param or supplied by the implementation.
     */
    void updateUserInfo(@NonNull JSONObject param, @NonNull AbsCallback callback);

    void getClassNews(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void replyClassNews(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void pointClassNews(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    void commentClassNews(@NonNull String userID, @NonNull JSONObject param, @NonNull AbsCallback callback);

    /**
     * It takes only a callback, so the request carries no per-user or per-call input from the
     * caller.
     */
    void getVideoGroundType(@NonNull AbsCallback callback);

    /**
     * Like getClassInfo, this identifies its target by a plain String id rather than a JSONObject.
     */
    void getVideoInfo(@NonNull String userID, @NonNull String videoId, @NonNull AbsCallback callback);

    /**
     * Credentials travel as separate strings, with heardFlag ahead of userID and password.
     */
    void login(@NonNull String heardFlag, @NonNull String userID, @NonNull String password, @NonNull AbsCallback callback);
}
