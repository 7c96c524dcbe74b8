/*
 * Holds one child as a serializable record that also carries one day's health data. Identity
 * fields (id, name, icon) have getters only. The health fields are filled through addExtra, and
 * ill is set on its own. The two public flags record selection and whether today's record already
 * exists.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 宝宝信息(健康记录中附带当天的健康数据)
 */
public class BabyInfo implements Serializable {
    private int id;//宝宝id
    private String babyName;//宝宝名称
    private String userIcon;//宝宝头像
    private int gradeId;//班级id
    private int behavior;//表现
    private int temperature;//体温
    private int sleep;//睡眠
    private int diet;//饮食
    private int defecate;//排便
    /**
     * Kept as one string; any splitting on commas happens outside this class.
     */
    private String abnormal;//异常，多个用逗号隔开
    private String info;//备注
    private String addTime;//添加时间
    /**
     * Set only through setIll, apart from addExtra, and null if never set.
     */
    private List<String> ill;//异常描述
    public boolean isSelected;//是否选中
    public boolean isHasAdd;//当天是否已添加健康记录

    /**
     * 添加健康数据
     */
    public void addExtra(int gradeId, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info) {
        // Overwrites every health field at once, gradeId included, and leaves addTime as it was.
        this.gradeId = gradeId;
        this.behavior = behavior;
        this.temperature = temperature;
        this.sleep = sleep;
        this.diet = diet;
        this.defecate = defecate;
        this.abnormal = abnormal;
        this.info = info;
    }

    /**
     * 添加健康数据及添加时间
     */
    public void addExtra(int gradeId, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info, String addTime) {
        // Delegates to the eight-argument form first and then stamps the time, so the two
        // overloads differ only in addTime.
        addExtra(gradeId, behavior, temperature, sleep, diet, defecate, abnormal, info);
        this.addTime = addTime;
    }

    public int getId() {
        return id;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getBehavior() {
        return behavior;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getSleep() {
        return sleep;
    }

    public int getDiet() {
        return diet;
    }

    public int getDefecate() {
        return defecate;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public String getInfo() {
        return info;
    }

    public String getAddTime() {
        return addTime;
    }

    public List<String> getIll() {
        return ill;
    }

    public void setIll(List<String> ill) {
        this.ill = ill;
    }
}
