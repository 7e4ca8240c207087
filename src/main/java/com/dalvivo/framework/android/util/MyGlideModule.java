/*
 * Sets global Glide options and loaders. applyOptions makes ARGB_8888 the default decode format
 * and caps the disk cache at 200 MiB in a "diskCache" folder under the app's internal cache.
 * registerComponents replaces the default GlideUrl-to-InputStream loader with an OkHttp one, so
 * network image fetches go through OkHttp.
 */
package com.dalvivo.framework.android.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * glide图片缓存配置
 */
public class MyGlideModule implements GlideModule {

    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes, which still fits in an int.
     */
    private static final int DISK_CACHE_SIZE_BYTES = 200 * 1024 * 1024;
    private static final String INTERNAL_CACHE_SUB_DIR = "diskCache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)); // 设置默认的图片格式
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, INTERNAL_CACHE_SUB_DIR, DISK_CACHE_SIZE_BYTES));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());// 配置okhttp加载
    }
}
