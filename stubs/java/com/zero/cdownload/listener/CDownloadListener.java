// Stand-in for the CDownload library (not served by any registry): only the members the app calls, written
// from the app's callers, not from the library's source. Hands on to OkHttp.
package com.zero.cdownload.listener;

public interface CDownloadListener {
    void onPreStart();

    void onProgress(long maxSize, long currentSize);

    void onComplete(String localFilePath);

    void onError(String error);

    void onCancel();
}
