package com.example.uilibrary.date.bizs.calendars;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历数据管理：保存需要装饰的日期（"yyyy-M-d"）
 */
public class DPCManager {

    private static DPCManager instance;

    private Set<String> decorT = new HashSet<>();
    private Set<String> decorTL = new HashSet<>();
    private Set<String> decorTR = new HashSet<>();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (instance == null) {
            instance = new DPCManager();
        }
        return instance;
    }

    /**
     * 清空所有装饰日期
     */
    public void cleanCache() {
        decorT.clear();
        decorTL.clear();
        decorTR.clear();
    }

    public void setDecorT(List<String> dates) {
        decorT.clear();
        decorT.addAll(dates);
    }

    public void setDecorTL(List<String> dates) {
        decorTL.clear();
        decorTL.addAll(dates);
    }

    public void setDecorTR(List<String> dates) {
        decorTR.clear();
        decorTR.addAll(dates);
    }

    public boolean isDecorT(String date) {
        return decorT.contains(date);
    }

    public boolean isDecorTL(String date) {
        return decorTL.contains(date);
    }

    public boolean isDecorTR(String date) {
        return decorTR.contains(date);
    }
}
