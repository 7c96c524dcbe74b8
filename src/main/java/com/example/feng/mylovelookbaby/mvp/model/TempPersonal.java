/*
 * Holds one menu row: an icon resource id, a title and optional content. The two-argument
 * constructor leaves content null, and all fields are public.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 菜单项
 */
public class TempPersonal {
    public int resId;//图标
    public String titile;//标题
    public String content;//内容

    public TempPersonal(int resId, String titile) {
        this.resId = resId;
        this.titile = titile;
    }

    public TempPersonal(int resId, String titile, String content) {
        this.resId = resId;
        this.titile = titile;
        this.content = content;
    }
}
