// Stand-in for the lzyzsd JsBridge library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
