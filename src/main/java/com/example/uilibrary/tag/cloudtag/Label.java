/*
 * A mutable tag model with a fixed name and a selected flag that defaults to false and can be
 * changed with setIsSelect.
 */
package com.example.uilibrary.tag.cloudtag;

/**
 * 标签：名称和是否选中
 */
public class Label {

    private String name;
    private boolean isSelect;

    public Label(String name) {
        this(name, false);
    }

    public Label(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
