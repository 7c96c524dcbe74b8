/*
 * Holds the count, begin, end and type fields of a recording query.
 */
package com.garroto.media.bean;

/**
 * 录像查询条件
 */
public class VodFileFilter {
    public int mCount;
    public int mBegin;
    public int mEnd;
    public int mType;
}
