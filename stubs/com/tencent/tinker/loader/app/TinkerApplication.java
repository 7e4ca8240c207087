// Stand-in for Tinker's TinkerApplication shell (com.tencent.tinker:tinker-android-loader), written
// from the project's DalviVoApplication and DalviVoApp. In attachBaseContext it asks the named
// loader class to load a patch (TinkerLoader: never one here), then creates the named delegate
// class (a DefaultApplicationLike) by reflection with its
// (Application, int, boolean, long, long, Intent) constructor and calls its onBaseContextAttached;
// onCreate, onConfigurationChanged, onLowMemory, onTrimMemory and onTerminate are forwarded to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.tencent.tinker.entry.DefaultApplicationLike;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Asks the named loader for a result intent, builds the delegate by reflection with that intent
 * and forwards the lifecycle callbacks to it, skipping each one while the delegate is null.
 */
public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean tinkerLoadVerifyFlag;
    private final boolean useDelegateLastClassLoader;
    private final boolean useInterpolatedResources;

    private DefaultApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
            boolean tinkerLoadVerifyFlag, boolean useDelegateLastClassLoader,
            boolean useInterpolatedResources) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.useDelegateLastClassLoader = useDelegateLastClassLoader;
        this.useInterpolatedResources = useInterpolatedResources;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        Intent result = tryLoad();
        try {
            Class<?> type = Class.forName(delegateClassName, false, getClassLoader());
            Constructor<?> constructor = type.getConstructor(Application.class, int.class,
                    boolean.class, long.class, long.class, Intent.class);
            applicationLike = (DefaultApplicationLike) constructor.newInstance(this, tinkerFlags,
                    tinkerLoadVerifyFlag, elapsed, millis, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
        }
        applicationLike.onBaseContextAttached(base);
    }

    private Intent tryLoad() {
        try {
            Class<?> type = Class.forName(loaderClassName, false, getClassLoader());
            Object loader = type.getConstructor().newInstance();
            Method tryLoad = type.getMethod("tryLoad", TinkerApplication.class);
            return (Intent) tryLoad.invoke(loader, this);
        } catch (ReflectiveOperationException e) {
            // A loader class that cannot be found or run gives a bare empty intent in this stub,
            // while Tinker's shell also writes an unknown-exception return code and the caught
            // exception into that intent.
            return new Intent();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (applicationLike != null) {
            applicationLike.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (applicationLike != null) {
            applicationLike.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (applicationLike != null) {
            applicationLike.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (applicationLike != null) {
            applicationLike.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (applicationLike != null) {
            applicationLike.onTerminate();
        }
    }
}
