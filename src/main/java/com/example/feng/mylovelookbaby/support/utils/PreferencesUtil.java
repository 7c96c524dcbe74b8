/*
 * Stores and reads the app's login state, display flags and the current User's fields in one
 * private SharedPreferences file named by PREFERENCES_NAME. The Context lives in a static field
 * that only the constructor sets, so an instance must be built before any static method
 * (setLoginStatus, getLoginStatus, getUser, clearSp) is called. Setters open an editor, write
 * their keys and return commit()'s result, while getters supply a default for absent keys.
 * saveUser and getUser mirror each other key for key, and clearSp uses getUser to carry phone and
 * password across a logout.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;

/**
 * SharedPreferences工具类
 */
public class PreferencesUtil {
    /**
     * Shared by all instances and replaced on each constructor call, so every method, static or
     * not, uses the context passed most recently.
     */
    private static Context context;
    public static final String PREFERENCES_NAME = "User";

    public PreferencesUtil(Context context){
        this.context = context;
    }

    /**
     * 是否是第一次加载
     * true:第一次加载
     * false:不是第一次加载
     */
    public boolean saveIsFirstLoad(boolean isFirstLoad) {
        // commit() writes synchronously and returns false when the write fails; that boolean is
        // what the caller receives.
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("isFirstLoad", isFirstLoad);
        return editor.commit();
    }

    public static boolean setLoginStatus(boolean status){
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("login", status);
        return editor.commit();
    }
    public static boolean getLoginStatus(){
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // An absent key reads as false, so a fresh install, or the file after clearSp drops this
        // key, counts as logged out.
        boolean isLogin = spf.getBoolean("login", false);
        return isLogin;
    }

    public boolean getIsFirstLoad() {
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the app counts as first-loading until saveIsFirstLoad(false) is
        // committed; clearSp removes the key, so it reads true again after logout.
        boolean isFirst = spf.getBoolean("isFirstLoad", true);
        return isFirst;
    }

    /**
     * 保存用户信息
     */
    public boolean saveUser(User user) {
        // Any exception here, including one raised by a null user, is logged and turned into a
        // false result instead of propagating.
        try {
            SharedPreferences spf = context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            editor.putString("id",user.getId());
            editor.putString("phone", user.getPhone());
            editor.putString("password", user.getPassword());
            editor.putString("teacherName", user.getTeacherName());
            editor.putString("teacherIcon", user.getTeacherIcon());
            editor.putString( "birthTime", user.getBirthTime());
            // dateTime is a long and the five numeric fields are ints; getUser must read each key
            // with the same type, since SharedPreferences throws ClassCastException on a mismatch.
            editor.putLong("dateTime", user.getDateTime());
            editor.putString("info", user.getInfo());
            editor.putInt("education",user.getEducation());
            editor.putInt("sex",user.getSex());
            editor.putInt("type",user.getType());
            editor.putInt("schoolId",user.getSchoolId());
            editor.putInt("schoolType",user.getSchoolType());
            editor.putString("gradeIds",user.getGradeIds());
            editor.putString("gradeName",user.getGradeName());
            editor.putString("defaultGradeId",user.getDefaultGradeId());
            return editor.commit();
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "saveUser(行数：56)-->>[user]"+e);
        }
        return false;
    }

    /**
     * 获取用户信息
     */
    public static User getUser() {
        try {
            // A new User is built on every call, and missing keys fall back to defaults: with
            // nothing saved, strings are empty, dateTime and schoolId are -1, education is 1, and
            // sex, type and schoolType are 0.
            User user = new User();
            SharedPreferences spf = context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE);
            user.setTeacherName(spf.getString("teacherName", ""));
            user.setPhone(spf.getString("phone", ""));
            user.setPassword(spf.getString("password", ""));
            user.setTeacherIcon(spf.getString("teacherIcon", ""));
            user.setBirthTime(spf.getString("birthTime", ""));
            user.setDateTime(spf.getLong("dateTime", -1));
            user.setInfo(spf.getString("info", ""));
            user.setId(spf.getString("id",""));
            user.setGradeIds(spf.getString("gradeIds",""));
            user.setDefaultGradeId(spf.getString("defaultGradeId",""));
            user.setGradeName(spf.getString("gradeName",""));
            user.setSchoolId(spf.getInt("schoolId",-1));
            user.setSchoolType(spf.getInt("schoolType",0));
            user.setSex(spf.getInt("sex",0));
            user.setEducation(spf.getInt("education",1));
            user.setType(spf.getInt("type",0));
            return user;
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getUser(行数：74)-->>[]"+e);
        }
        // Reached only when reading threw, so the caller gets null rather than a partly filled
        // User.
        return null;
    }

    /**
     * 是否记住密码
     * true：记住密码
     * false：不记住密码
     */
    public boolean saveIsRememberPassword(boolean isRememberPassword) {
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        try {
            editor.putBoolean("isRememberPassword", isRememberPassword);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsRememberPassword(行数：92)-->>[isFirstLoad]"+e);
        }
        return editor.commit();
    }

    public boolean getIsRememberPassword() {
        boolean isRememberPassword = true;
        try {
            SharedPreferences spf = context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE);
            // Both the key default and the value kept by the catch are true, so remembering the
            // password stays on unless false has been committed.
            isRememberPassword = spf.getBoolean("isRememberPassword", true);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsRememberPassword(行数：108)-->>[]"+e);
        }
        return isRememberPassword;
    }

    /**
     * 设置是否显示提示用语
     * true:显示
     * false:不显示
     */
    public boolean setIsTips(boolean isTip) {
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        try {
            editor.putBoolean("isTips", isTip);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsTips(行数：127)-->>[isTip]"+e);
        }
        return editor.commit();
    }

    public boolean getIsTips() {
        boolean isTip = true;
        try {
            SharedPreferences spf = context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE);
            // Tips show until setIsTips(false) is committed; the delete tip below follows the same
            // true default.
            isTip = spf.getBoolean("isTips", true);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsTips(行数：143)-->>[]"+e);
        }
        return isTip;
    }

    /**
     * 设置是否显示删除提示用语
     * true:显示
     * false:不显示
     */
    public boolean setIsTipDelete(boolean isTip) {
        SharedPreferences spf = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        try {
            editor.putBoolean("isTipDelete", isTip);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsTipDelete(行数：161)-->>[isTip]"+e);
        }
        return editor.commit();
    }

    public boolean getIsTipDelete() {
        boolean isTip = true;
        try {
            SharedPreferences spf = context.getSharedPreferences(
                    PREFERENCES_NAME, Context.MODE_PRIVATE);
            isTip = spf.getBoolean("isTipDelete", true);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsTipDelete(行数：177)-->>[]"+e);
        }
        return isTip;
    }


    /***********************************************************************************************
     *退出登陆-->>清空sp，保留手机号和密码
     */
    public static void clearSp(){
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME, context.MODE_PRIVATE);
        //清空数据
        SharedPreferences.Editor editor = sp.edit();
        // Phone and password are read from storage before the commit, so the values written back
        // are the stored ones.
        User user = getUser();
        // On commit, SharedPreferences applies clear() before the puts whatever the call order, so
        // only phone and password survive; login, flags and the other user fields return to their
        // getter defaults.
        editor.clear();
        editor.putString("phone", user.getPhone());
        editor.putString("password", user.getPassword());
        // The commit result is discarded, so the caller cannot tell whether the logout write
        // succeeded.
        editor.commit();
    }
}
