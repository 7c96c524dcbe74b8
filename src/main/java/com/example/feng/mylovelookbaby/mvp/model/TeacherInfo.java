/*
 * Holds a teacher's profile: id, name, avatar, phone, password, class ids and class name, birthday
 * in milliseconds, and education and sex codes. It also has a public isSelected flag for list
 * selection. Every field except isSelected is read-only through getters.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * 老师信息
 */
public class TeacherInfo implements Serializable {
    private int id;//老师id
    private String teacherName;//老师名称
    private String teacherIcon;//老师头像
    private String phone;//手机号
    private String password;//密码
    /**
     * Comma-separated. For example, "3,7" means classes 3 and 7, so split on commas to get single
     * ids.
     */
    private String gradeIds;//所在班级id，多个用逗号隔开
    private String gradeName;//所在班级名称
    private long dateTime;//生日(毫秒)
    private int education;//学历
    private int sex;//性别
    public boolean isSelected;//是否选中

    public int getId() {
        return id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public String getGradeName() {
        return gradeName;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getEducation() {
        return education;
    }

    public int getSex() {
        return sex;
    }
}
