/*
 * Holds one day's check-in record: the date string, the check-in and check-out times, and a status
 * code for each.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 某天的打卡记录
 */
public class SignInInfo {
    private int id;//记录id
    private String date;//打卡日期 yyyy-MM-dd
    /**
     * A boxed Long, so a missing punch can be null. getWorkTime returns that null unchanged, and
     * offWorkTime works the same way.
     */
    private Long workTime;//上班打卡时间
    private int workStatus;//上班打卡状态
    private Long offWorkTime;//下班打卡时间
    private int offWorkStatus;//下班打卡状态

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public Long getWorkTime() {
        return workTime;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public Long getOffWorkTime() {
        return offWorkTime;
    }

    public int getOffWorkStatus() {
        return offWorkStatus;
    }
}
