// Stand-in for the CDownload library (not served by any registry): only the members the app calls, written
// from the app's callers, not from the library's source. Hands on to OkHttp.
package com.zero.cdownload.config;

public class CDownloadConfig {
    private String diskCachePath;
    private ConnectConfig connectConfig = ConnectConfig.build();
    private ThreadPoolConfig ioThreadPoolConfig = ThreadPoolConfig.build();

    public static CDownloadConfig build() {
        return new CDownloadConfig();
    }

    /** 下载的文件存放的目录 */
    public CDownloadConfig setDiskCachePath(String diskCachePath) {
        this.diskCachePath = diskCachePath;
        return this;
    }

    public CDownloadConfig setConnectConfig(ConnectConfig connectConfig) {
        this.connectConfig = connectConfig;
        return this;
    }

    public CDownloadConfig setIoThreadPoolConfig(ThreadPoolConfig ioThreadPoolConfig) {
        this.ioThreadPoolConfig = ioThreadPoolConfig;
        return this;
    }

    public String getDiskCachePath() {
        return diskCachePath;
    }

    public ConnectConfig getConnectConfig() {
        return connectConfig;
    }

    public ThreadPoolConfig getIoThreadPoolConfig() {
        return ioThreadPoolConfig;
    }
}
