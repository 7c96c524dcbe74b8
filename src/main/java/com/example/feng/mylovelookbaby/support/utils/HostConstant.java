package com.example.feng.mylovelookbaby.support.utils;

import com.example.feng.mylovelookbaby.Constants;

/**
 * 网络请求地址
 */
public class HostConstant {
    //通用接口地址
    public static final String BASE_URL_NEW = Constants.BASE_ADDRESS;
}
