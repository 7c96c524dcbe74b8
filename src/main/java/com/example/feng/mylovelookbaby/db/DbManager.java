/*
 * Opens the app's greenDAO database once and shares one DaoSession. init builds the single
 * instance from the application context, and callers then reach that session through
 * getInstance().getSession().
 */
package com.example.feng.mylovelookbaby.db;

import android.content.Context;

import com.example.feng.mylovelookbaby.Constants;
import com.example.feng.mylovelookbaby.db.bean.DaoMaster;
import com.example.feng.mylovelookbaby.db.bean.DaoSession;

/**
 * 数据库管理(greenDAO)
 * 在Application中调用init初始化，之后通过getInstance().getSession()操作数据库
 */
public class DbManager {
    /**
     * volatile so that a thread skipping the lock in init still sees a fully built instance.
     */
    private static volatile DbManager instance;
    private DaoSession session;

    private DbManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        session = daoMaster.newSession();
    }

    /**
     * 初始化数据库
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * Returns null until init has run, so init must come first.
     */
    public static DbManager getInstance() {
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
