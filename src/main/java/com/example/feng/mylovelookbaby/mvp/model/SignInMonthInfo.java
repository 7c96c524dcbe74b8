package com.example.feng.mylovelookbaby.mvp.model;

import java.util.List;

/**
 * 某月的打卡统计
 */
public class SignInMonthInfo {
    private int teacherId;//老师id
    private String month;//月份 yyyy-MM
    private List<SignInInfo> records;//当月打卡记录
    private int normalCount;//正常次数
    private int lateCount;//迟到次数
    private int leaveEarlyCount;//早退次数
    private int lackCount;//缺卡次数
    private int outsideCount;//外勤次数
    private List<SignInInfo> late;//迟到记录
    private List<SignInInfo> leaveEarly;//早退记录
    private List<SignInInfo> lack;//缺卡记录
    private List<SignInInfo> outside;//外勤记录

    public List<SignInInfo> getRecords() {
        return records;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public int getLeaveEarlyCount() {
        return leaveEarlyCount;
    }

    public int getLackCount() {
        return lackCount;
    }

    public int getOutsideCount() {
        return outsideCount;
    }

    public List<SignInInfo> getLate() {
        return late;
    }

    public List<SignInInfo> getLeaveEarly() {
        return leaveEarly;
    }

    public List<SignInInfo> getLack() {
        return lack;
    }

    public List<SignInInfo> getOutside() {
        return outside;
    }
}
