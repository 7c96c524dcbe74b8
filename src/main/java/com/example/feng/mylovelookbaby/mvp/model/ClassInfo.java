/*
 * Holds one class as a serializable record with its children, teachers and devices. Only videos
 * has a setter, so the device list can be replaced after loading while the other fields stay as
 * read.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 班级信息
 */
public class ClassInfo implements Serializable {
    private int id;//班级id
    private String name;//班级名称
    private String gradeName;//班级类型名称
    private int number;//成员数
    private int type;//班级类型
    private long createTime;//创建时间
    private int schoolId;//学校id
    /**
     * Serializing a ClassInfo writes these lists too, so their element types must also be
     * serializable; BabyInfo is.
     */
    private List<BabyInfo> childs;//宝宝列表
    private List<TeacherInfo> teachers;//老师列表
    private List<VideoInfo> videos;//设备列表
    /**
     * Public flag with no accessor.
     */
    public boolean isSelected;//是否选中

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public List<BabyInfo> getChilds() {
        return childs;
    }

    public List<TeacherInfo> getTeachers() {
        return teachers;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    /**
     * The only setter here; it replaces the whole device list reference.
     */
    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }
}
