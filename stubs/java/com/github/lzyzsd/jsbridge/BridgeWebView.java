// Stand-in for the lzyzsd JsBridge library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
// The bridge is a plain addJavascriptInterface + evaluateJavascript pair. After each page load the view
// injects window.WebViewJavascriptBridge (registerHandler(name, fn(data, responseCallback)),
// callHandler(name, data, responseCallback), send(data, responseCallback), init(defaultFn)) and fires the
// document event "WebViewJavascriptBridgeReady". The page reaches Java through the interface
// "jsbridgeNative": callNative(handlerName, data, callbackId) and response(callbackId, data). Messages
// from Java wait until the bridge is injected; a message for a handler the page has not registered yet
// waits for that handler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the lzyzsd library, which loads its script from an asset and carries messages from the
 * page to Java through a custom URL scheme caught by its WebViewClient, this stub builds the
 * bridge from the inline script below plus a JavaScript interface. A message from the page whose
 * handler name is not registered in Java goes to the default handler.
 */
public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},pending={},uid=0,defaultHandler=null;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function send(name,data,cb){var id='';if(cb){id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "jsbridgeNative.callNative(name||'',str(data),id);}"
            + "function dispatch(m){var h=m.handlerName?handlers[m.handlerName]:defaultHandler;"
            + "if(!h){var k=m.handlerName||'';(pending[k]=pending[k]||[]).push(m);return;}"
            + "h(m.data,function(d){if(m.callbackId){jsbridgeNative.response(m.callbackId,str(d));}});}"
            + "function flush(k){var q=pending[k];delete pending[k];if(q){q.forEach(dispatch);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;flush('');},"
            + "registerHandler:function(name,h){handlers[name]=h;flush(name);},"
            + "callHandler:function(name,data,cb){send(name,data,cb);},"
            + "send:function(data,cb){send(null,data,cb);},"
            + "_handleMessageFromNative:function(json){dispatch(JSON.parse(json));},"
            + "_handleResponseFromNative:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> startupMessages = new ArrayList<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean bridgeReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeInterface(), "jsbridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** 调用页面里注册的 handlerName，页面回答时回调 callBack（可为 null） */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            return;
        }
        if (bridgeReady) {
            runJs("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
        } else {
            startupMessages.add(message.toString());
        }
    }

    /**
     * Unlike the library, which buffers messages only until the first page finishes loading and
     * then sends later ones straight away, this stub holds callHandler messages again after every
     * page start, until the bridge has been injected into that page.
     */
    void onPageStarted() {
        bridgeReady = false;
    }

    void injectBridge() {
        runJs(BRIDGE_JS);
        bridgeReady = true;
        for (String message : startupMessages) {
            runJs("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");");
        }
        startupMessages.clear();
    }

    private void runJs(String script) {
        if (Build.VERSION.SDK_INT >= 19) evaluateJavascript(script, null);
        else loadUrl("javascript:" + script);
    }

    /** 页面通过 jsbridgeNative 调到这里（在 JavaBridge 线程上），再切到主线程处理 */
    private class NativeInterface {

        @JavascriptInterface
        public void callNative(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) handler = defaultHandler;
                if (handler == null) return;
                handler.handler(data, responseData -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    runJs("WebViewJavascriptBridge._handleResponseFromNative(" + JSONObject.quote(callbackId) + ","
                            + (responseData == null ? "null" : JSONObject.quote(responseData)) + ");");
                });
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction function = responseCallbacks.remove(callbackId);
                if (function != null) function.onCallBack(data);
            });
        }
    }
}
