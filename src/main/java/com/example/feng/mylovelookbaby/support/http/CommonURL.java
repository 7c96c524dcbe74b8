package com.example.feng.mylovelookbaby.support.http;

import com.example.feng.mylovelookbaby.Constants;

/**
 * 网络请求地址
 */
public class CommonURL {
    //幼儿园通用接口地址
    public static final String BASE_KINDER_URL = Constants.BASE_ADDRESS;
}
