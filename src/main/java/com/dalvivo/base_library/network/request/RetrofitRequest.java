/*
 * Builds an OkHttp client and a Retrofit instance for a host and a service interface and returns
 * the generated service. Timeouts come from an HttpConfig or from built-in defaults. Interceptors
 * registered through addInterceptor run first, in registration order, and RequestHeaderInterceptor
 * runs after them. Each getService or getServiceWithConfig call rebuilds the client, so
 * interceptors must be added before the call that should use them.
 */
package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.config.HttpConfig;
import com.dalvivo.base_library.network.converter.FastJsonConverterFactory;
import com.dalvivo.base_library.util.CheckLogicUtil;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitRequest<T> {

    private static final String HTTPS_TLS = "TLS";
    private boolean isLog = true;
    private List<Interceptor> interceptors = new ArrayList<>();
    private String mHost;
    private Class<T> mServiceClass;

    private T mService;
    private Retrofit mRetrofit;

    /**
     * constants
     */
    private static final int DEFAULT_READ_TIMEOUT = 300;
    /**
     * Fallback values in seconds, used only when no config is given: 30 to connect, 300 to read
     * and 300 to write.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 300;

    public RetrofitRequest(String host, Class<T> serviceClass) {
        mHost = host;
        mServiceClass = serviceClass;
    }



    /**
     * config may be null, in which case all three timeouts come from the constants above.
     * Otherwise all three come from the config's fields.
     */
    private void sendRequest(HttpConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 自定义拦截器
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // Added after the custom interceptors, so it sees requests they have already changed.
        builder.addInterceptor(new RequestHeaderInterceptor());
        builder.connectTimeout(config == null ? DEFAULT_TIMEOUT : config.DEFAULT_TIMEOUT, TimeUnit.SECONDS);//30s
        builder.readTimeout(config == null ? DEFAULT_READ_TIMEOUT : config.DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);   //300s
        builder.writeTimeout(config == null ? DEFAULT_WRITE_TIMEOUT : config.DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);    //300s
        builder.retryOnConnectionFailure(true);
        // Each build gets a fresh pool, so connections are not shared with clients from earlier
        // calls.
        builder.connectionPool(new ConnectionPool());

        Converter.Factory factory = getConverterFactory();

        if (!CheckLogicUtil.isValidUrl(mHost)) {
            mHost = String.format("%s%s", "http://", mHost);
        }
        // A null factory from an override leaves Retrofit with only its built-in converters.
        if (factory != null) {
            mRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(factory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(mHost)
                    .build();
        } else {
            mRetrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(mHost)
                    .build();
        }
        mService = mRetrofit.create(mServiceClass);
    }

    public void setLog(boolean log) {
        isLog = log;
    }

    /**
     * Takes effect on the next build. Interceptors accumulate and are never removed from the list,
     * and every rebuild installs all of them.
     */
    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public Converter.Factory getConverterFactory() {
        return FastJsonConverterFactory.create();
    }

    public T getService() {
        sendRequest(null);
        return mService;
    }

    /**
     * Same as getService, but takes its timeouts from config. The config applies only to this
     * build.
     */
    public T getServiceWithConfig(HttpConfig config) {
        sendRequest(config);
        return mService;
    }
}
