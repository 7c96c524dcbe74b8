package com.example.uilibrary.date.cons;

/**
 * 日历选择模式
 */
public enum DPMode {
    /**
     * 单选
     */
    SINGLE
}
