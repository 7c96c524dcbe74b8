/*
 * Holds the text of one video comment, set once in the constructor and then only read back.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * 视频评论(弹幕)
 */
public class CommentInfo implements Serializable {
    private String content;//评论内容

    public CommentInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
