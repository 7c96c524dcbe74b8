package com.example.feng.mylovelookbaby.support.http;

import com.example.feng.mylovelookbaby.Constants;

/**
 * 网络请求地址
 */
public class NetConstant {
    //服务器通用接口地址
    public static final String SERVER_IP = Constants.BASE_ADDRESS;
}
