package com.example.feng.mylovelookbaby.support.permission;

/**
 * 权限申请结果回调，每个权限回调一次
 */
public interface OnPermissionCallback {

    /**
     * 已授予
     */
    void onRequestAllow(String permissionName);

    /**
     * 被拒绝
     */
    void onRequestRefuse(String permissionName);

    /**
     * 被拒绝并勾选了不再询问
     */
    void onRequestNoAsk(String permissionName);
}
