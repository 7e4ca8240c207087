/*
 * Keeps process-wide static state: the Application, a Handler bound to its main looper, a debug
 * flag and an optional error callback. init must run first, or getMainHandler and getMyApplication
 * return null and isDebug reports false. handlerError forwards a code and message to the callback
 * given to init, and drops the report when no callback was supplied.
 */
package com.dalvivo.base_library;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class MyApplication {
    public static boolean DALVIVO_DEBUG = false;              // 当前是否调试模式
    private static Handler handler;
    private static Application instance;

    private static HandleError handleErrorAPi;
    public interface HandleError {
        /**
         * 异常上报
         * @param errCode
         */
        void handleError(int errCode, String errMsg);
              }

    public static Handler getMainHandler() {
        return handler;
    }

    public static Application getMyApplication(){
        return instance;
    }

    public static void handlerError(int errCode, String errMsg) {
        // Holding the class lock means reports from different threads reach the callback one at a
        // time.
        synchronized (MyApplication.class) {
            if (handleErrorAPi != null) {
                handleErrorAPi.handleError(errCode, errMsg);
            }
        }
    }

    /**
     * 初始化
     * @param appIns
     */
    public static void init(Application appIns, boolean debugEntrance, HandleError errorHandlerApi) {
        instance = appIns;
        DALVIVO_DEBUG = debugEntrance;
        // appIns must be non-null, otherwise this dereference throws a NullPointerException before
        // handler and callback are set.
        Looper mainLooper = instance.getMainLooper();
        // Runnables posted to this handler run on the main thread, whatever thread posts them.
        handler = new Handler(mainLooper);

        // Passing null here is allowed; handlerError then ignores every report.
        handleErrorAPi = errorHandlerApi;
    }

    public static boolean isDebug() {
        return DALVIVO_DEBUG;
    }

}
