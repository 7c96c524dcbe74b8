/*
 * Holds one class notice: id, title, content and publish time, read through getters and listed on
 * the notice screen.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 班级公告
 */
public class NoticeInfo {
    private int id;//公告id
    private String title;//标题
    private String content;//内容
    private long createTime;//发布时间

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
