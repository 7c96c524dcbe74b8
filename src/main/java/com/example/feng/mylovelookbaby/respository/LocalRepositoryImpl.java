/*
 * Stores app data on the device: the user and the remember-password flag go through
 * PreferencesUtil, and class records go through the ClassData DAO from DbManager's session. The
 * database methods catch every exception, log it and report failure as false or an empty list, so
 * callers never see an exception from them.
 */
package com.example.feng.mylovelookbaby.respository;

import android.content.Context;

import com.example.feng.mylovelookbaby.db.DbManager;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalRepositoryImpl implements LocalRepository {
    /**
     * Kept for the life of the object; through the static singleton, the Context passed first
     * stays referenced for the rest of the process.
     */
    Context context;
    private static volatile LocalRepositoryImpl instance;
    PreferencesUtil preferencesUtil;
    /**
     * Public, so code can also build separate instances outside getInstance, each with its own
     * PreferencesUtil.
     */
    public LocalRepositoryImpl(Context context) {
        this.context = context;
        if(preferencesUtil == null){
            preferencesUtil = new PreferencesUtil(context);
        }
    }
    /**
     * Double-checked locking on a volatile field: only the first call's context is used, and later
     * calls ignore their argument.
     */
    public static LocalRepositoryImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalRepositoryImpl.class) {
                if (instance == null) {
                    instance = new LocalRepositoryImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户
     *
     * @return
     */
    @Override
    public User getUser() {
        User user = preferencesUtil.getUser();
        // A missing stored user becomes a fresh empty User, so this method never returns null.
        if (user == null) {
            user = new User();
        }
        return user;
    }

    /**
     * 存储用户数据
     *
     * @param user
     * @return
     */
    @Override
    public boolean saveUser(User user) {
        return preferencesUtil.saveUser(user);
    }

    /**
     * 获取密码是否是记住的
     *
     * @return
     */
    @Override
    public boolean getIsRememberPassword() {
        return preferencesUtil.getIsRememberPassword();
    }

    /**
     * 存储密码是否是记住的
     *
     * @param isRemember
     * @return
     */
    @Override
    public boolean saveIsRememberPassword(boolean isRemember) {
        return preferencesUtil.saveIsRememberPassword(isRemember);
    }

    /**
     * 保存班级数据
     *
     * @param classData
     * @return
     */
    @Override
    public boolean saveClassData(ClassData classData) {
        try {
            // Any failure in the database layer is caught below and turned into false.
            DbManager.getInstance().getSession().getClassDataDao().save(classData);
            return true;
        } catch (Exception e) {
            LogUtil.e("LocalRepositoryImpl.java", "saveClassData(行数：68)-->>[classData]" + e);
        }
        return false;
    }

    /**
     * 获取班级列表
     *
     * @return
     */
    @Override
    public List<ClassData> getClassDataList() {
        List<ClassData> classDatas = new ArrayList<>();
        try {
            // If loadAll throws, classDatas keeps the empty list created above.
            classDatas = DbManager.getInstance().getSession().getClassDataDao().loadAll();
        } catch (Exception e) {
            LogUtil.e("LocalRepositoryImpl.java", "clearClassData(行数：79)-->>[]" + e);
        } finally {
            // Returning from finally means the caller always gets a list, empty when the load
            // failed.
            return classDatas;
        }
    }

    /**
     * 清空班级数据
     *
     * @return
     */
    @Override
    public boolean clearClassData() {
        try {
            // Removes every ClassData row; failure is logged and reported as false.
            DbManager.getInstance().getSession().getClassDataDao().deleteAll();
            return true;
        } catch (Exception e) {
            LogUtil.e("LocalRepositoryImpl.java", "clearClassData(行数：79)-->>[]" + e);
            return false;
        }
    }

}
