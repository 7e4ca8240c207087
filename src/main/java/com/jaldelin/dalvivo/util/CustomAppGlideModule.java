package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.m;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomAppGlideModule extends com.bumptech.glide.e.a_2 {
    // Loads images through OkHttp with 30 second timeouts
    @Override
    public void a(Context context, f_2 glide, m registry) {
        // One client serves every image load, so a slow host can stall each connect, read or write
        // phase for up to 30 seconds before failing.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        com.bumptech.glide.integration.okhttp3.c_2.a_2 factory = new com.bumptech.glide.integration.okhttp3.c_2.a_2(client);
        glide.j().c(com.bumptech.glide.d.c.g.class, InputStream.class, factory);
    }

    // Memory cache of an eighth of the heap (in KB), 200 MB disk cache
    @Override
    public void a(@android.support.annotation.af Context context, @android.support.annotation.af g_2 builder) {
        // For example, a 256 MB heap gives 268435456 / 1024 / 8 = 32768; the int cast cannot
        // overflow after dividing by 8192.
        int defaultMemoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L / 8L);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.a(com.bumptech.glide.d.b_2.DEFAULT);
        } else {
            builder.a(com.bumptech.glide.d.b_2.PREFER_ARGB_8888);
        }
        // 200 * 1024 * 1024 = 209715200 bytes, which still fits in an int.
        builder.a(new com.bumptech.glide.d.b.b.f(context, "diskCache", 200 * 1024 * 1024))
                .a(new com.bumptech.glide.d.b.b.i(defaultMemoryCacheSize));
    }
}
