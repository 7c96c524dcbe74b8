// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 调用顺序：onBefore(主线程) → 请求 → convertSuccess(子线程) → onSuccess(主线程) → onAfter(t, null)；
 * 失败时 onError(主线程) → onAfter(null, e)。连接超时时先调用 onTimeOut()。
 */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onTimeOut() {
    }
}
