/*
 * Holds one class's activity counts for pictures, videos and the total. All counts are strings, so
 * callers must parse them before doing arithmetic.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 班级动态统计
 */
public class StatisticNodeInfo {
    private String name;//班级名称
    private String countOne;//图片动态数
    private String countTwo;//视频动态数
    private String countThree;//动态总数

    public String getName() {
        return name;
    }

    public String getCountOne() {
        return countOne;
    }

    public String getCountTwo() {
        return countTwo;
    }

    public String getCountThree() {
        return countThree;
    }
}
