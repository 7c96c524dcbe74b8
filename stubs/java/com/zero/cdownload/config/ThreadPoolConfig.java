// Stand-in for the CDownload library (not served by any registry): only the members the app calls, written
// from the app's callers, not from the library's source. Hands on to OkHttp.
package com.zero.cdownload.config;

/** 下载线程池，keepAliveTime 单位秒 */
public class ThreadPoolConfig {
    int corePoolSize = 4;
    int maximumPoolSize = 16;
    long keepAliveTime = 60;

    public static ThreadPoolConfig build() {
        return new ThreadPoolConfig();
    }

    public ThreadPoolConfig setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    public ThreadPoolConfig setMaximumPoolSize(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
        return this;
    }

    public ThreadPoolConfig setKeepAliveTime(long keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
        return this;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public long getKeepAliveTime() {
        return keepAliveTime;
    }
}
