package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.network.converter.FastJsonConverterFactory;
import com.dalvivo.base_library.network.interceptor.GzipRequestInterceptor;
import com.dalvivo.base_library.util.CheckLogicUtil;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 创建Retrofit对象，进行网络请求。
 */
public class ReportRetrofitRequest<T> {
    private static final String TAG = "ReportRetrofitRequest";

    private static final String HTTPS_TLS = "TLS";
    private String mHost;
    private Class<T> mServiceClass;

    private T mService;
    private Retrofit mRetrofit;

    /**
     * Both maps are kept by reference. The interceptors read them again for each request, so later
     * changes to the maps show up in later requests. Whether an interceptor is installed at all is
     * decided when getService runs.
     */
    private Map<String, String> mCommonParams;
    private Map<String, String> mHeader;

    /**
     * Values in seconds: 30 to connect, and 60 each for reading and writing.
     */
    private static final int DEFAULT_READ_TIMEOUT = 60;
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 60;

    public ReportRetrofitRequest(String host, Class<T> serviceClass) {
        mHost = host;
        mServiceClass = serviceClass;
    }

    /**
     * Builds the client, the Retrofit instance and the service from scratch. It runs on every
     * getService call, so each call pays the full setup cost and yields a new service instance.
     */
    private void sendRequest() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 加入全局参数
        if (getCommonParams() != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Each entry is appended with addQueryParameter. A key already present in the
                    // URL therefore gets a second value instead of being replaced.
                    Iterator<Map.Entry<String, String>> iterator = getCommonParams().entrySet().iterator();
                    HttpUrl.Builder builder = url.newBuilder();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entity = iterator.next();
                        builder.addQueryParameter(entity.getKey(), entity.getValue());
                    }
                    url = builder.build();
                    Request.Builder builder1 = request.newBuilder().url(url);
                    return chain.proceed(builder1.build());
                }
            });
        }
        // 加入统一请求头参数
        if (getHeaders() != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // header() replaces any existing value for these names. The method call
                    // reapplies the original method and body unchanged.
                    Request.Builder builder = request.newBuilder().header("AppType", "TPOS")
                            .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                            .header("Accept", "application/json")
                            .method(request.method(), request.body());
                    Iterator<Map.Entry<String, String>> iterator = mHeader.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<String, String> entry = iterator.next();
                        // addHeader appends, so a custom Content-Type or Accept is sent alongside
                        // the fixed value instead of replacing it.
                        builder.addHeader(entry.getKey(),entry.getValue());
                    }
                    return chain.proceed(builder.build());
                }
            });
        }
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);   // 读取超时
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS); // 写入超时
        // Lets OkHttp retry some connection failures before the error reaches the caller.
        builder.retryOnConnectionFailure(true); // 错误重连

        // 添加Gzip压缩支持
        builder.addInterceptor(new GzipRequestInterceptor());

        Converter.Factory factory = getConverterFactory();

        if (!CheckLogicUtil.isValidUrl(mHost)) {
            mHost = String.format("%s%s", "http://", mHost);
        }
        // If an override of getConverterFactory returns null, Retrofit gets no body converter and
        // only its built-in converters apply.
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
        // Retrofit generates the implementation from the interface. The field holds only the most
        // recently built one.
        mService = mRetrofit.create(mServiceClass);
    }

    /**
     * Subclasses may override this to supply another converter or null.
     */
    public Converter.Factory getConverterFactory() {
        return FastJsonConverterFactory.create();
    }

    public T getService() {
        sendRequest();
        return mService;
    }


    public Map<String, String> getCommonParams() {
        return mCommonParams;
    }

    /**
     * Takes a raw Map, so the compiler does not check that keys and values are Strings. The
     * interceptor reads them as Strings at request time.
     */
    public void setCommonParams(Map commonParams) {
        mCommonParams = commonParams;
    }

    public Map<String, String> getHeaders() {
        return mHeader;
    }

    public void setHeader(Map header) {
        mHeader = header;
    }
}
