package com.garroto.media.bean;

/**
 * 调度服务返回的一对令牌: Token1 用于请求, Token2 用于取流
 */
public class TokenPair {
    public String mIP;
    public int mPort;
    public int mUDPPort;
    public String mToken1;
    public String mToken2;
}
