// Stand-in for the CDownload library (not served by any registry): only the members the app calls, written
// from the app's callers, not from the library's source. Hands on to OkHttp.
package com.zero.cdownload.config;

/** 连接和读取超时，单位毫秒 */
public class ConnectConfig {
    int connectTimeOut = 10000;
    int readTimeOut = 20000;

    public static ConnectConfig build() {
        return new ConnectConfig();
    }

    public ConnectConfig setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    public ConnectConfig setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }
}
