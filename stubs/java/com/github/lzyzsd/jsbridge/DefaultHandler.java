// Stand-in for the lzyzsd JsBridge library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.github.lzyzsd.jsbridge;

/** 页面发来的消息没有对应的处理者时用它：回答 null */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack(null);
    }
}
