/*
 * Calls static methods of CommonProtectorManager through reflection and turns every lookup or call
 * failure into a fixed fallback value. A lazily built singleton resolves the class once in its
 * constructor. Each public method then looks up its target by name and parameter types on every
 * call and invokes it with a null receiver. If the class failed to link, protectorClass stays null
 * and every method returns its fallback without using reflection. Reflection errors and errors
 * thrown by the target are printed and swallowed.
 */
package com.megvii.meglive_sdk.protect;

import android.content.Context;

import com.megvii.safe.CommonProtectorManager;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtectorBridge {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static ProtectorBridge instance;

    /**
     * Null means the protector class failed to link; every query checks this first and returns its
     * fallback.
     */
    private Class<?> protectorClass = null;

    private ProtectorBridge() {
        try {
            // never taken; keeps the ClassNotFoundException handler legal
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Referencing the class literal throws NoClassDefFoundError when the class is absent
            // at runtime; the catch below absorbs it and leaves protectorClass null.
            this.protectorClass = CommonProtectorManager.class;
            // Marks all declared constructors of the class accessible; the queries below call only
            // static methods and never construct an instance.
            AccessibleObject.setAccessible(CommonProtectorManager.class.getDeclaredConstructors(), true);
        } catch (ClassNotFoundException | NoClassDefFoundError e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one bridge.
     */
    public static synchronized ProtectorBridge getInstance() {
        if (instance == null) {
            instance = new ProtectorBridge();
        }
        return instance;
    }

    /**
     * Returns 1 when the class is missing but 0 when lookup or invocation fails, so 1 is not proof
     * of a real result. On success, true maps to 1 and false to 0.
     */
    public final int checkCharging(Context context) {
        if (protectorClass == null)
            return 1;
        try {
            // The name string must match the target exactly, spelling included; getMethod finds
            // only public methods, inherited ones among them.
            Method method = protectorClass.getMethod(
                    "checkIsChargging",
                    new Class[]{Context.class}
            );
            boolean result = (Boolean) method.invoke(null, new Object[]{context});
            return result ? 1 : 0;
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return 0;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Passes the command through unchanged and returns the target's list as is; the unchecked cast
     * does not check elements, so a wrong element type shows up only where the caller reads it.
     */
    public final List<String> execCustom(Context context, String command) {
        ArrayList<String> output = new ArrayList<>();
        if (protectorClass == null)
            return output;
        try {
            Method method = protectorClass.getMethod(
                    "exec_cus",
                    new Class[]{Context.class, String.class}
            );
            return (List<String>) method.invoke(null, new Object[]{context, command});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return output;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return output;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return output;
        }
    }

    /**
     * Returns a new empty list when the class is missing or the call fails, so callers cannot tell
     * failure from an empty result.
     */
    public final List<String> getCustomProperty(Context context, String tag, List<String> whitelist) {
        ArrayList<String> output = new ArrayList<>();
        if (protectorClass == null)
            return output;
        try {
            Method method = protectorClass.getMethod(
                    "getCustomProperty",
                    new Class[]{Context.class, String.class, List.class}
            );
            return (List<String>) method.invoke(null, new Object[]{context, tag, whitelist});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return output;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return output;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return output;
        }
    }

    /**
     * The local list serves only as the empty fallback; on success the target's own list is
     * returned.
     */
    public final List<String> checkAppList(Context context, List<String> packageNames) {
        ArrayList<String> installedPackages = new ArrayList<>();
        if (protectorClass == null)
            return installedPackages;
        try {
            Method method = protectorClass.getMethod(
                    "checkAppList",
                    new Class[]{Context.class, List.class}
            );
            return (List<String>) method.invoke(null, new Object[]{context, packageNames});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return installedPackages;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return installedPackages;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return installedPackages;
        }
    }

    public final List<String> checkFilesByPath(String basePath, List<String> whitelist) {
        ArrayList<String> output = new ArrayList<>();
        if (protectorClass == null)
            return output;
        try {
            // Unlike the other queries, this uses getDeclaredMethod, which finds a method of any
            // access level but only one declared on the class itself. Accessibility is not changed
            // here, so a non-public target ends in IllegalAccessException and the empty fallback.
            Method method = protectorClass.getDeclaredMethod(
                    "checkFilesByPath",
                    new Class[]{String.class, List.class}
            );
            return (List<String>) method.invoke(null, new Object[]{basePath, whitelist});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return output;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return output;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return output;
        }
    }

    /**
     * Gives false both when the check says the file is absent and when the check could not run.
     */
    public final boolean checkFileExist(String filePath) {
        if (protectorClass == null)
            return false;
        try {
            Method method = protectorClass.getMethod(
                    "checkFileExist",
                    new Class[]{String.class}
            );
            return (Boolean) method.invoke(null, new Object[]{filePath});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns -1 when the class is missing or the call fails; otherwise the target's Integer is
     * unboxed directly.
     */
    public final int checkChargingType(Context context) {
        if (protectorClass == null)
            return -1;
        try {
            Method method = protectorClass.getMethod(
                    "checkCharggingType",
                    new Class[]{Context.class}
            );
            return (Integer) method.invoke(null, new Object[]{context});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return -1;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return -1;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Falls back to an empty string, which callers cannot tell apart from a property that exists
     * but is empty.
     */
    public final String getProperty(String key) {
        if (protectorClass == null)
            return "";
        try {
            Method method = protectorClass.getMethod(
                    "getProperty",
                    new Class[]{String.class}
            );
            return (String) method.invoke(null, new Object[]{key});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return "";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return "";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return "";
        }
    }

    public final int checkChargingLevel(Context context) {
        if (protectorClass == null)
            return -1;
        try {
            Method method = protectorClass.getMethod(
                    "checkCharggingLevel",
                    new Class[]{Context.class}
            );
            return (Integer) method.invoke(null, new Object[]{context});
        } catch (NoSuchMethodException nsme) {
            nsme.printStackTrace();
            return -1;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return -1;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
