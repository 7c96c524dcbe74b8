package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseInfo implements Serializable {
    /**
     * Holds one course's id, name and content string. The no-argument constructor assigns nothing,
     * so each field is null until set, and only getters are exposed.
     */
    private String id;//课程id
    private String name;//课程名称
    private String content;//课程颜色

    public CourseInfo() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
