// Stand-in for the CDownload library (not served by any registry): only the members the app calls, written
// from the app's callers, not from the library's source. Hands on to OkHttp.
// create() registers a listener for a url, start() streams the url into the disk cache path with OkHttp;
// the listener is called on the main thread.
package com.zero.cdownload;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zero.cdownload.config.CDownloadConfig;
import com.zero.cdownload.config.ThreadPoolConfig;
import com.zero.cdownload.listener.CDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CDownload {
    private static CDownload instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, CDownloadListener> listeners = new HashMap<>();
    private CDownloadConfig config = CDownloadConfig.build();
    private OkHttpClient client;

    public static synchronized CDownload getInstance() {
        if (instance == null) instance = new CDownload();
        return instance;
    }

    public void init(CDownloadConfig config) {
        this.config = config;
        ThreadPoolConfig pool = config.getIoThreadPoolConfig();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(pool.getCorePoolSize(), pool.getMaximumPoolSize(),
                pool.getKeepAliveTime(), TimeUnit.SECONDS, new SynchronousQueue<>());
        client = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(executor))
                .connectTimeout(config.getConnectConfig().getConnectTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getConnectConfig().getReadTimeOut(), TimeUnit.MILLISECONDS)
                .build();
    }

    public void create(String url, CDownloadListener listener) {
        listeners.put(url, listener);
    }

    public void start(final String url) {
        final CDownloadListener listener = listeners.get(url);
        if (client == null) init(config);
        handler.post(() -> {
            if (listener != null) listener.onPreStart();
        });
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if (listener == null) return;
                    if (call.isCanceled()) listener.onCancel();
                    else listener.onError(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    File dir = new File(config.getDiskCachePath());
                    if (!dir.exists() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
                    final File file = new File(dir, fileName(url, response));
                    final long max = response.body().contentLength();
                    long current = 0;
                    long last = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            long now = SystemClock.elapsedRealtime();
                            if (now - last >= 500) {
                                last = now;
                                final long cur = current;
                                handler.post(() -> {
                                    if (listener != null) listener.onProgress(max, cur);
                                });
                            }
                        }
                    }
                    final long done = current;
                    handler.post(() -> {
                        if (listener == null) return;
                        listener.onProgress(max < 0 ? done : max, done);
                        listener.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** 优先用服务器给的文件名，否则用地址最后一段，有查询参数时加上它的哈希以免重名 */
    private static String fileName(String url, Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
            int end = name.indexOf(';');
            if (end >= 0) name = name.substring(0, end);
            name = new File(name).getName();
            if (!name.isEmpty()) return name;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        String last = httpUrl == null ? "" : httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        if (last.isEmpty()) last = "download";
        if (httpUrl != null && httpUrl.query() != null) last += "_" + Integer.toHexString(httpUrl.query().hashCode());
        return last;
    }
}
