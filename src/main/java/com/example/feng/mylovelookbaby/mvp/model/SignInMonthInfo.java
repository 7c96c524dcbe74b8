/*
 * Groups a month's check-in data into the full record list and four subsets: late, early leave,
 * missing punch and field work. Each subset is a list of SignInInfo read through a getter, and any
 * list is null until assigned.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.util.List;

/**
 * 某月的打卡统计
 */
public class SignInMonthInfo {
    private List<SignInInfo> records;//当月打卡记录
    private List<SignInInfo> late;//迟到记录
    private List<SignInInfo> leaveEarly;//早退记录
    private List<SignInInfo> lack;//缺卡记录
    private List<SignInInfo> outside;//外勤记录

    public List<SignInInfo> getRecords() {
        return records;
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
