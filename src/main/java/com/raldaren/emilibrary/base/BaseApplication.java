package com.raldaren.emilibrary.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Application 基类: keeps the open activities, which BaseActivity and NavigateBaseActivity add
 * in onCreate and drop in onDestroy, so one can be found or closed by class name.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /** 添加 Activity; one already held is not added twice. */
    public void pushActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /** 移除 Activity */
    public void popActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 按类名 (Class.getName()) 取得最近添加的 Activity, 没有则返回 null.
     */
    public Activity getActivity(String className) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    /** 按类名关闭 Activity (该类的每一个) */
    public void destoryActivity(String className) {
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().getName().equals(className)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** 关闭所有 Activity */
    public void exit() {
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /** 本应用的包信息, 取不到时为 null */
    public PackageInfo getLocalPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
