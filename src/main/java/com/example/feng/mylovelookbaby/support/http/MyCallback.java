/*
 * Converts server replies into the caller's data type, and turns session expiry and error codes
 * into exceptions that end in onMyError. convertSuccess first checks for an expired session. It
 * then reads the body's result_code, result_data, result_desc and optional pageResult, and for
 * code 0 returns result_data parsed into the callback's type argument. A session timeout, reported
 * by onTimeOut or by an error response, logs in again with the stored user's phone and password.
 * Subclasses override onPageResult to receive paging data and onMyError to handle errors
 * differently.
 */
package com.example.feng.mylovelookbaby.support.http;

import android.text.TextUtils;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：默认的网络回调，按 result_code 解析返回结果，会话超时时重新登录</p>
 */
public abstract class MyCallback<T> extends AbsCallback<T> {

    private BaseView baseView;

    public MyCallback() {

    }

    public MyCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        ResultModle resultModle = new ResultModle();
        // Starts at -1, so a body without result_code falls to the default case as an unknown
        // error.
        resultModle.result_code = -1;
        // A TIMEOUT SESSIONSTATUS header or an HTTP 403 fails before the body is read, with the
        // HTTP status as the error code.
        if ("TIMEOUT".equals(response.header("SESSIONSTATUS")) || response.code() == 403) {
            int statusCode = response.code();
            response.close();
            throw OkGoException.INSTANCE(statusCode, "会话超时，请重试");
        }
        String result = response.body().string();
        resultModle = parseResultModle(result, resultModle);
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // The type argument comes from the subclass declaration, e.g. String for new
        // MyCallback<String>(){}. A class whose direct superclass is not a parameterized
        // MyCallback fails this cast.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // Only an empty body yields null here, and it is reported as code 1008.
        if (resultModle == null) {
            response.close();
            throw OkGoException.INSTANCE(1008, "类转换错误");
        }
        int code = resultModle.result_code;
        switch (code) {
            case 301:
                response.close();
                throw OkGoException.INSTANCE(code, "时间设置有误(开始时间不能大于结束时间，多个时间段不能重叠)");
            case 0:
                // For String callbacks, or when result_data is absent, the raw text or null is
                // returned as it is.
                if (resultModle.result_data == null || type == String.class) {
                    resultModle.result_desc = "ResultModle's data is null";
                } else {//通用的结果类处理
                    // result_data was kept as text, so it is parsed a second time into the target
                    // type.
                    resultModle.result_data = new Gson().fromJson(resultModle.result_data.toString(), type);
                }

                response.close();
                return (T) resultModle.result_data;
            case 1:
                response.close();
                throw OkGoException.INSTANCE(code, "服务器繁忙，请稍后再试");
            case 101:
                response.close();
                throw OkGoException.INSTANCE(code, "该手机已经被注册过，请更换后再试");
            case 102:
                response.close();
                throw OkGoException.INSTANCE(code, "账号不存在");
            case 103:
                response.close();
                throw OkGoException.INSTANCE(code, "账号无效被冻结");
            case 104:
                response.close();
                throw OkGoException.INSTANCE(code, "用户名或密码错误");
            case 105:
                response.close();
                throw OkGoException.INSTANCE(code, "验证码错误");
            case 106:
                response.close();
                throw OkGoException.INSTANCE(code, "手机号码有误，请检查");
            default:
                response.close();
                throw OkGoException.INSTANCE(code, "未知异常");
        }
    }

    @Override
    public void onTimeOut() {
        loginAgain();
    }

    /**
     * 重新再次登录
     */
    private void loginAgain() {
        User user = PreferencesUtil.getUser();
        // The anonymous callback keeps its onError and onTimeOut from calling loginAgain, so a
        // failing re-login does not start another one. Its String type makes it return result_data
        // unparsed.
        OkGo.post("http://203.0.113.13:9012/macs_kindy/api/teacher/login")
                .params("phone", user.getPhone())
                .params("password", user.getPassword())
                .params("type", 1)
                .execute(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtil.e("MyCallback.java", "loginAgain-->>" + e);
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });
    }

    private ResultModle parseResultModle(String result, ResultModle resultModle) throws JSONException {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(result);
        if (jsonObject.has("result_code")) {
            resultModle.result_code = jsonObject.getInt("result_code");
        }
        if (jsonObject.has("result_data")) {
            resultModle.result_data = jsonObject.getString("result_data");
        }
        if (jsonObject.has("result_desc")) {
            resultModle.result_desc = jsonObject.getString("result_desc");
        }
        // Paging data is handed to onPageResult during parsing, before result_code is checked, so
        // it arrives even for error replies.
        if (jsonObject.has("pageResult") && !MyCommonUtil.isEmpty(jsonObject.getString("pageResult"))) {
            ResultModle.PageResult pageResult = new Gson().fromJson(jsonObject.getString("pageResult"), ResultModle.PageResult.class);
            onPageResult(pageResult);
        }
        return resultModle;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        try {
            super.onError(call, response, e);
            // A session-timeout response starts a re-login, and the error is still reported
            // through onMyError.
            if (response != null && ("TIMEOUT".equals(response.header("SESSIONSTATUS")) || response.code() == 403)) {
                loginAgain();
            }
            if (e instanceof OkGoException) {
                OkGoException exception = (OkGoException) e;
                onMyError(exception.getStatusCode(), exception.getMessage());
            } else {
                // Exceptions that are not OkGoException are reported as code 1000.
                onMyError(1000, e.getMessage());
            }
        } catch (Exception ex) {
            LogUtil.e("MyCallback.java", "onError(行数：98)-->>[call, response, e]" + ex);
        }
    }


    public void onMyError(int errorCode, String errorMsg) {
        try {
            // Errors from showing the snackbar are logged instead of reaching the caller.
            if (baseView != null) baseView.showSnackBar("错误代码：" + errorCode + "," + errorMsg);
        } catch (Exception e) {
            LogUtil.e("MyCallback.java", "onMyError(行数：145)-->>[code, errorMsg]" + e);
        }
    }

    /**
     * Empty by default; subclasses override it to receive paging data.
     */
    public void onPageResult(ResultModle.PageResult pageResult) {
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
    }

    public void onMySuccess(String result) {

    }
}
