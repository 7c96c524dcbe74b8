package com.example.feng.mylovelookbaby.respository;

import com.example.feng.mylovelookbaby.Constants;

/**
 * 网络请求地址
 */
public class UrlConstants {
    //通用接口地址(按requestCode区分请求)
    public static final String COMMON_URL = Constants.BASE_ADDRESS;
    //修改用户信息
    public static final String USER_INFO_URL = Constants.BASE_ADDRESS;
}
