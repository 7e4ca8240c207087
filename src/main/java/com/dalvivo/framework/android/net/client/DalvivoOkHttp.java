/*
 * Holds one OkHttpClient in a lazily created, process-wide singleton. The client allows 30 seconds
 * to connect and 60 seconds for each read and write, and it retries after connection failures.
 */
package com.dalvivo.framework.android.net.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app shares for plain downloads.
 */
public class DalvivoOkHttp {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile DalvivoOkHttp instance;

    private final OkHttpClient okhttpClient;

    private DalvivoOkHttp() {
        okhttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static DalvivoOkHttp getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (DalvivoOkHttp.class) {
                if (instance == null) {
                    instance = new DalvivoOkHttp();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkhttpClient() {
        return okhttpClient;
    }
}
