package com.jaldelin.dalvivo.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to image loading: hands the context on to Glide and returns its request
 * manager, on which callers chain load, placeholder, error, transform and into.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** Loads with the application context, so the requests do not follow a page's lifecycle. */
    public static RequestManager withContext(Context context) {
        return Glide.with(context.getApplicationContext());
    }
}
