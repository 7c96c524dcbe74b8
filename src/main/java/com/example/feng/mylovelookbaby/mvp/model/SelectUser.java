/*
 * An event object carrying the users picked as message recipients. The list is a public field.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.util.List;

/**
 * 选中的发送对象(RxBus事件)
 */
public class SelectUser {
    public List<User> userList;//选中的用户

    public SelectUser(List<User> userList) {
        this.userList = userList;
    }
}
