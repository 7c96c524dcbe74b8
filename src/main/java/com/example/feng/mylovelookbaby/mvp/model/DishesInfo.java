/*
 * Describes one dish by id, name and image address, plus a selection count that the UI can change.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * 食物(菜品)
 */
public class DishesInfo implements Serializable {
    private int id;//食物id
    private String name;//名称
    private String imageAddress;//图片地址
    /**
     * Unlike the other fields this one is public and mutable, so a picker can change it directly
     * or through setSelectNumber. It starts at 0.
     */
    public int selectNumber;//选择的数量

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }
}
