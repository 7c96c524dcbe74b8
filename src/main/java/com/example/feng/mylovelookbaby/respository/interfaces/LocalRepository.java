package com.example.feng.mylovelookbaby.respository.interfaces;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

/**
 * 本地数据
 */
public interface LocalRepository {

    /**
     * 获取用户
     */
    User getUser();

    /**
     * 存储用户数据
     */
    boolean saveUser(User user);

    /**
     * 获取密码是否是记住的
     */
    boolean getIsRememberPassword();

    /**
     * 存储密码是否是记住的
     */
    boolean saveIsRememberPassword(boolean isRemember);

    /**
     * 保存班级数据
     */
    boolean saveClassData(ClassData classData);

    /**
     * 获取班级列表
     */
    List<ClassData> getClassDataList();

    /**
     * 清空班级数据
     */
    boolean clearClassData();
}
