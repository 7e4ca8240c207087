/*
 * Loads an ad image into an ImageView with Glide and tells the ad listener when the image is
 * shown. displayImage prefers the ad's locally cached file over its source URL, center-crops the
 * result and, once Glide has a resource, posts onAdShow to the main thread. cancel pauses the
 * request manager that the last displayImage call stored.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldelin.dalvivo_ad.model.AdData;

import java.io.File;

import adutil.MainThreadUtils;

public class ImageLoader implements ag.ImageLoader {
    private RequestManager requestManager;

    @Override
    public void displayImage(Context mContext, AdData adData, View adImageView, final ag.AdListener listener) {
        // Any other view type, or missing data, is ignored without calling the listener.
        if (adData != null && adImageView != null && adImageView instanceof ImageView) {
            final String imagePath = adData.getSourceUrl();
            requestManager = Glide.with(mContext);
            // Requests are resumed first because an earlier cancel may have paused this manager.
            requestManager.resumeRequests();
            RequestBuilder<Drawable> requestBuilder;
            if (!TextUtils.isEmpty(adData.getFile())) {
                //缓存图片优先
                requestBuilder = requestManager.load(new File(adData.getFile()));
            } else {
                requestBuilder = requestManager.load(imagePath);
            }
            requestBuilder.centerCrop().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling; the ad
                    // listener gets no failure call.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdShow();
                            }

                        }
                    });
                    // Returning false lets Glide still set the drawable into the ImageView after
                    // the callback is posted.
                    return false;
                }
            }).into((ImageView) adImageView);

        }
    }

    @Override
    public void cancel() {
        if (requestManager != null) {
            requestManager.pauseRequests();
        }
    }
}
