/*
 * Holds one daily health record for a group of children. It has the same five scores, abnormal
 * text and note as BabyInfo, plus a long creation time and the list of children it covers. It
 * declares no constructor or setters, and unlike BabyInfo it is not Serializable.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.util.List;

/**
 * 宝宝每日健康记录
 */
public class ChildDailyInfo {
    private int gradeId;//班级id
    private int behavior;//表现
    private int temperature;//体温
    private int sleep;//睡眠
    private int diet;//饮食
    private int defecate;//排便
    private String abnormal;//异常，多个用逗号隔开
    private String info;//备注
    /**
     * A long, where BabyInfo stores its add time as a String.
     */
    private long createTime;//创建时间
    private List<BabyInfo> childs;//记录的宝宝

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

    public long getCreateTime() {
        return createTime;
    }

    public List<BabyInfo> getChilds() {
        return childs;
    }
}
