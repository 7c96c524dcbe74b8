// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 一个请求：地址、tag、表单参数、文件参数或 json。交给 OkHttp 执行，回调切回主线程。
 */
public abstract class BaseRequest {
    static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected String json;

    BaseRequest(String url) {
        this.url = url;
    }

    void addParam(String key, String value) {
        List<String> values = urlParams.get(key);
        if (values == null) urlParams.put(key, values = new ArrayList<>());
        values.add(value);
    }

    void addFile(String key, File file) {
        List<File> files = fileParams.get(key);
        if (files == null) fileParams.put(key, files = new ArrayList<>());
        files.add(file);
    }

    RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(MEDIA_TYPE_JSON, json);
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String v : e.getValue()) multipart.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        return multipart.build();
    }

    <U> void enqueue(final AbsCallback<U> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        runOnMain(delivery, () -> callback.onBefore(BaseRequest.this));
        // This stub always sends a POST whose body comes from generateRequestBody. In OkGo 2.x,
        // BaseRequest leaves building the request and its body to each request type, through the
        // abstract generateRequest and generateRequestBody.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(new ProgressRequestBody(generateRequestBody(), callback, delivery));
        if (tag != null) builder.tag(tag);
        Call call = okGo.getOkHttpClient().newCall(builder.build());
        call.enqueue(new Callback() {
            int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retried < okGo.getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                if (e instanceof SocketTimeoutException) delivery.post(callback::onTimeOut);
                sendFailure(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    sendFailure(delivery, callback, call, response,
                            OkGoException.INSTANCE(code, "服务器数据异常，响应码：" + code));
                    return;
                }
                try {
                    final U t = callback.convertSuccess(response);
                    delivery.post(() -> {
                        callback.onSuccess(t, call, response);
                        callback.onAfter(t, null);
                    });
                } catch (Exception e) {
                    sendFailure(delivery, callback, call, response, e);
                }
            }
        });
    }

    private static <U> void sendFailure(Handler delivery, final AbsCallback<U> callback, final Call call,
                                        final Response response, final Exception e) {
        delivery.post(() -> {
            callback.onError(call, response, e);
            callback.onAfter(null, e);
        });
    }

    private static void runOnMain(Handler delivery, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else delivery.post(r);
    }

    /** 上传进度：每 100ms 最多回调一次 upProgress，结束时必回调 */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;
        private final Handler delivery;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback, Handler delivery) {
            this.delegate = delegate;
            this.callback = callback;
            this.delivery = delivery;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = SystemClock.elapsedRealtime();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastTime;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastTime < 100 && written != total) return;
                    lastTime = now;
                    final long current = written;
                    final long speed = current * 1000 / Math.max(1, now - start);
                    final float progress = total > 0 ? current * 1f / total : 0f;
                    delivery.post(() -> callback.upProgress(current, total, progress, speed));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
