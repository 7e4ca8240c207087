/*
 * Tracks open activities in one static stack that is shared through a lazily created singleton.
 * Callers add and remove activities, and the last one added is treated as the current page. The
 * finish methods take activities off the stack and call finish() on those not already finishing.
 */
package com.dalvivo.framework.android.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用中 Activity 的栈：创建时入栈，销毁时出栈，栈顶为当前页面
 */
public class AppManager {
    /**
     * The stack is static, so every access through the singleton sees the same list.
     */
    private static final Stack<Activity> activityStack = new Stack<Activity>();
    private static volatile AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so an activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /** 当前（栈顶）的 Activity，栈为空时为 null */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    public List<Activity> getAllActivity() {
        // Returns the live stack, so changes made by the caller also change the tracked
        // activities.
        return activityStack;
    }

    /** 结束当前（栈顶）的 Activity */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 结束该类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes items from the stack during the
        // loop. Only the exact class matches, not subclasses.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is emptied even for activities that were already finishing.
        activityStack.clear();
    }
}
