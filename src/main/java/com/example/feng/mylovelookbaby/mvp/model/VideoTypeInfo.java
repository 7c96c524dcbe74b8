package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 视频广场的视频类型
 */
public class VideoTypeInfo {
    private int id;//类型id
    private String name;//类型名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
