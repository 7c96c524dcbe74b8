/*
 * Turns an HTTP response body into a ResultModle of the callback's type argument with Gson, and
 * reports failures as an error code and message. convertSuccess reads the type argument from the
 * subclass declaration, so a callback must be a direct subclass, such as an anonymous one, with a
 * concrete ResultModle type. onError then maps each exception to onMyError, which shows a snackbar
 * when a view was supplied.
 */
package com.example.feng.mylovelookbaby.support.http;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.uilibrary.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private BaseView baseView;

    public JsonCallback() {
    }

    public JsonCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // For new JsonCallback<ResultModle<User>>(){} this gives ResultModle<User>, whose raw type
        // is ResultModle and whose argument is User.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");                             //没有填写泛型参数
        Type rawType = ((ParameterizedType) type).getRawType();                  //基类
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];//泛型类型
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // With Void as the argument, the body is read as code and description only, and no result
        // code check follows.
        if (typeArgument == Void.class) {                    //无数据类型,需要种定一个虚拟的model,以确保能正常解析
            SimpleResultModle model = new Gson().fromJson(jsonReader, SimpleResultModle.class);
            response.close();
            return (T) model.toResultModle();
        }

        if (rawType != ResultModle.class) {   //必须继承自result类
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }

        ResultModle<T> result = new Gson().fromJson(jsonReader, type);
        response.close();
        int code = result.result_code;
        // Code 0 returns the whole ResultModle, not just its data. Code 1 and any other code
        // become an OkGoException carrying that code.
        if (code == 0) {
            return (T) result;
        } else if (code == 1) {
            throw OkGoException.INSTANCE(code, "服务器繁忙，请稍后再试");
        } else {
            throw OkGoException.INSTANCE(code, "未知异常");
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        try {
            if (e instanceof OkGoException) {
                OkGoException exception = (OkGoException) e;
                onMyError(exception.getStatusCode(), exception.getMessage());
            } else {
                // Exceptions other than OkGoException are reported under code 1000.
                onMyError(1000, e.getMessage());
            }
        } catch (Exception ex) {
            LogUtil.e("MyCallback.java", "onError(行数：98)-->>[call, response, e]" + ex);
        }
    }

    public void onMyError(int errorCode, String errorMsg) {
        if (baseView != null) baseView.showSnackBar("错误代码：" + errorCode + "," + errorMsg);
    }
}
