/*
 * Sets Glide's app-wide behaviour: network fetches for GlideUrl go through an OkHttp client with
 * fixed timeouts, and the default options pick the bitmap decode format by Android version and
 * size the disk cache and the in-memory LRU cache. Glide calls both overrides while it builds its
 * singleton.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    // Loads images through OkHttp with 30 second timeouts
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory factory = new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client);
        // replace, not append, removes the loaders already registered for GlideUrl to InputStream,
        // so network loads use only this client.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, factory);
    }

    // Memory cache of an eighth of the heap (in bytes), 200 MB disk cache
    @Override
    public void applyOptions(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull GlideBuilder builder) {
        // For example, a 256 MB heap gives 268435456 / 8 = 33554432 bytes; the int cast holds
        // for any heap below 16 GB.
        int defaultMemoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
        // API 26 and later take Glide's DEFAULT format, while older versions ask for ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.DEFAULT));
        } else {
            builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888));
        }
        // 200 * 1024 * 1024 = 209715200 bytes, kept in a folder named diskCache under the app's
        // internal cache directory.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "diskCache", 200 * 1024 * 1024))
                .setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(defaultMemoryCacheSize));
    }
}
