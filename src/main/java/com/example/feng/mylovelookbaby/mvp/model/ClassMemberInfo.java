/*
 * Holds one row of a class member list, either a group title or a member, told apart by type.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 班级成员(老师、宝宝及分组标题)
 */
public class ClassMemberInfo {
    /**
     * id and sex are stored but have no getters here.
     */
    private int id;//成员id
    private String name;//名称
    private int sex;//性别
    private String userIcon;//头像
    private int type;//类型 131：老师标题 121：宝宝标题 132：成员

    /**
     * 分组标题
     */
    public ClassMemberInfo(int type) {
        // Title rows set only type, leaving id and sex at 0 and name and icon null.
        this.type = type;
    }

    public ClassMemberInfo(int id, String name, int sex, String userIcon, int type) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.userIcon = userIcon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getType() {
        return type;
    }
}
