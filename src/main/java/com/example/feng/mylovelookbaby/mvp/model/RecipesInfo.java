/*
 * Describes one recipe for a date and meal type. Each dish comes with its count in a nested
 * MenuInfo entry, and every field is read-only through getters.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 食谱
 */
public class RecipesInfo implements Serializable {
    private int id;//食谱id
    /**
     * A boxed Long, so it can be null when no date is given. Unboxing it to a primitive long would
     * then throw NullPointerException.
     */
    private Long date;//日期
    private int type;//1：早餐 2：午餐
    private List<MenuInfo> relation;//食物

    public int getId() {
        return id;
    }

    public Long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public List<MenuInfo> getRelation() {
        return relation;
    }

    /**
     * 食谱中的食物及数量
     */
    public static class MenuInfo implements Serializable {
        /**
         * A dish in the recipe. Its own selectNumber is separate from menuCount below.
         */
        private DishesInfo menu;//食物
        private int menuCount;//数量

        public DishesInfo getMenu() {
            return menu;
        }

        public int getMenuCount() {
            return menuCount;
        }
    }
}
