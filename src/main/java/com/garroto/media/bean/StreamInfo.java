/*
 * Public-field record of stream connection details; the no-argument constructor leaves every field
 * null or zero.
 */
package com.garroto.media.bean;

/**
 * 码流信息: DTC 连接地址、端口、令牌和隐私密码
 */
public class StreamInfo {
    public String mIP;
    public int mPort;
    public int mUDPPort;
    public String mToken;
    public String mPrivacyPassword;

    public StreamInfo() {
    }

    /**
     * Argument order differs from field order: the token comes before udpPort.
     */
    public StreamInfo(String ip, int port, String token, int udpPort, String privacyPassword) {
        mIP = ip;
        mPort = port;
        mToken = token;
        mUDPPort = udpPort;
        mPrivacyPassword = privacyPassword;
    }
}
