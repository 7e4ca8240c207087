/*
 * Static helpers for Glide image loading. The with overloads each pass straight to Glide.with for
 * their owner type. The main loadImage parses the URL, sets up the request and starts it into the
 * view; -1 means "not set" for the placeholder, the error image and the scale type. The shorter
 * loadImage overloads and loadImageMaxWidth all end in that method, with -1 for every option they
 * leave out.
 */
package com.dalvivo.base_library.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalvivo.base_library.MyApplication;

public class GlideUtils {

    /**
     * These values only matter in loadImage's comparison; any other value apart from -1 adds no
     * scale option.
     */
    public static final int CENTER_CROP = 1001;
    public static final int CENTER_INSIDE = 1002;


    //禁止外部构造
    private GlideUtils() {
    }

    public static int dp2px(float pVar) {
        float f = MyApplication.getMyApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at a density of 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) ((pVar * f) + 0.5f);
    }

    @Deprecated
    public static void loadImage(@NonNull String url, ImageView iv, int placeholder, int error, int scaleType, boolean isCrossFade) {
        // The view's context is used to start the request, so iv must not be null here.
        loadImage(iv.getContext(), url, iv, placeholder, error, scaleType, isCrossFade);
    }

    @Deprecated
    public static void loadImageMaxWidth(Context context, @NonNull String url, @NonNull ImageView iv, int maxWidthDp) {

        // A URL that already carries x-oss-process keeps its parameters. The parameter joins an
        // existing query with "&", or starts one with "?".
        if (url != null && !url.contains("x-oss-process")) {
            // For example, "a.jpg?v=1" with 100 dp at a density of 2 becomes
            // "a.jpg?v=1&x-oss-process=image/resize,w_200".
            url += (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + dp2px(maxWidthDp);
        }

        // Passing -1 for every option means no placeholder, no error image, no scale option and no
        // cross-fade.
        loadImage(context, url,iv, -1,-1, -1, false);
    }

    @Deprecated
    public static void loadImage(Context context, @NonNull String url, ImageView imageView, int placeholder, int error, int scaleType, boolean isCrossFade) {
        Uri uri;
        try {
            // Uri.parse does not check the syntax; a null url makes it throw, and then the error
            // image is shown, or else the placeholder, without any request being made.
            uri = Uri.parse(url);
        } catch (Exception e) {
            if (error != -1) {
                imageView.setImageResource(error);
            } else if (placeholder != -1) {
                imageView.setImageResource(placeholder);
            }
            return;
        }

        // A null context returns without setting any image, unlike the parse-failure path above.
        if (context == null) {
            return;
        }
        RequestBuilder<Drawable> tmpRequest = with(context).load(uri);
        if (placeholder != -1) {
            tmpRequest.placeholder(placeholder);
        }
        if (error != -1) {
            tmpRequest.error(error);
        }

        if (scaleType != -1) {
            if (scaleType == CENTER_CROP) {
                tmpRequest.centerCrop();
            } else if (scaleType == CENTER_INSIDE) {
                tmpRequest.centerInside();
            }
        }

        if (isCrossFade) {
            tmpRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }

        // Without a target view, the request is built but never started.
        if (imageView != null) {
            tmpRequest.into(imageView);
        }
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }

    @Deprecated
    public static void loadImage(Context context, @NonNull String url, @NonNull ImageView iv) {

        // All options are left unset with -1, and cross-fade is off.
        loadImage(context,url,iv, -1,-1,-1,false);
    }

    @Deprecated
    public static void loadImage(Context context, @NonNull String url, @NonNull ImageView iv, int scaleType) {

        loadImage(context,url,iv, -1,-1,scaleType, false);
    }

    @Deprecated
    public static void loadImage(Context context, @NonNull String url, ImageView iv, int placeholder, int error) {

        loadImage(context,url,iv, placeholder,error,-1, false);
    }

    @Deprecated
    public static void loadImage(Context context, @NonNull String url, ImageView iv, int placeholder, int error, boolean isCrossFade) {
        loadImage(context,url,iv, placeholder,error,-1, isCrossFade);
    }
}
