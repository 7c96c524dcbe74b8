// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class PostRequest<T> extends BaseRequest {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        addParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        addParam(key, String.valueOf(value));
        return this;
    }

    /** 带文件的请求以 multipart/form-data 上传 */
    public PostRequest<T> params(String key, File file) {
        addFile(key, file);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        for (File f : files) addFile(key, f);
        return this;
    }

    /** 以 application/json 上传 */
    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    /** 执行请求，回调的泛型可以和请求的不同 */
    public <U> void execute(AbsCallback<U> callback) {
        enqueue(callback);
    }
}
