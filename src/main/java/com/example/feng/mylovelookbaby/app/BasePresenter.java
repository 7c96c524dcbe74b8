package com.example.feng.mylovelookbaby.app;

/**
 * 所有Presenter的基础接口
 */
public interface BasePresenter {

    /**
     * 初始化数据
     */
    void initData();
}
