/*
 * Keeps one shared Picasso instance that initImageLoader builds once from a Context and that get
 * hands out.
 */
package com.dalvivo.base_library.image.picasso;

import android.annotation.SuppressLint;
import android.content.Context;

import com.squareup.picasso3.Picasso;

public final class PicassoProvider {

    private PicassoProvider() {
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile Picasso instance;

    /**
     * Returns null until initImageLoader has run.
     */
    public static Picasso get() {
        return instance;
    }

    public static void initImageLoader(Context context){
        if (null == instance) {
            synchronized (PicassoProvider.class) {
                // Rechecked under the class lock so that two racing callers cannot both build an
                // instance.
                if (null == instance) {
                    instance = new Picasso.Builder(context).c();
                }
            }
        }
    }


}
