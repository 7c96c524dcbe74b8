/*
 * Copies a page's title into the hosting Activity's title and refuses every geolocation request;
 * the progress and console callbacks only call the base class.
 */
package com.example.feng.mylovelookbaby.support.webview;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FWebChromeClient extends WebChromeClient{

    static final String TAG = "FWebChromeClient";


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles that are empty, look like a web address, or contain ".html?uri=" are ignored, so
        // the Activity keeps its previous title.
        if (TextUtils.isEmpty(title))
            return;
        //标题为网址时不设置
        if (Patterns.WEB_URL.matcher(title).matches()) {
            return;
        }
        if (Patterns.WEB_URL.matcher(title).matches()) {
            return;
        }
        //URL地址的过长链接处理
        if (title.contains(".html?uri=")) {
            return;
        }
        // The title is set only when the WebView's context is an Activity, and is URL-decoded
        // first, so "My%20Page" shows as "My Page".
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).setTitle(Uri.decode(title));
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Denies the origin and, with retain false, does not remember the answer, so the page is
        // asked again next time.
        callback.invoke(origin, false, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
