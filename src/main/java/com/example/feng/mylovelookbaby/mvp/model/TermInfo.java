/*
 * Holds a term id and its start and end times. Only the id can be set, through the constructor or
 * setId. No code here assigns the two times, so they start at 0.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * 学期
 */
public class TermInfo implements Serializable {
    private int id;//学期id
    private long termStartTime;//开始时间
    private long termEndTime;//结束时间

    public TermInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTermStartTime() {
        return termStartTime;
    }

    public long getTermEndTime() {
        return termEndTime;
    }
}
