/*
 * Reads application and activity state through reflection on android.app.ActivityThread. It first
 * gets the current thread object from its static currentActivityThread method. getApplication then
 * calls that object's getApplication and returns null after printing the error if any step fails.
 * getRunningActivity instead reads the non-public mActivities map and its records' fields, and
 * wraps any failure in a RuntimeException, so callers must expect an exception rather than null.
 */
package com.dalvivo.base_library.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ContextHandler {
    public static Application getApplication() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // invoke receives null because currentActivityThread is static.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            //获取getApplication 方法；
            Method getApplication = activityThread.getClass().getMethod("getApplication");
            return (Application) getApplication.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return 第一个未暂停的Activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Activity getRunningActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            // getDeclaredField plus setAccessible is needed because the field is not public.
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            @SuppressWarnings("unchecked")
            ArrayMap<Object, Object> activities = (ArrayMap<Object, Object>) activitiesField.get(activityThread);

            // Returns the activity of the first record, in the map's iteration order, whose paused
            // flag is false. If every record is paused, the method returns null.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
            return null;
        } catch (Exception e) {
            // Any reflection error, such as a renamed field, surfaces to the caller unchecked
            // instead of as null.
            throw new RuntimeException(e);
        }
    }
}
