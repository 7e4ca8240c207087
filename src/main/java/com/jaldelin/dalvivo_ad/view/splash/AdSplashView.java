package com.jaldelin.dalvivo_ad.view.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaldelin.dalvivo_ad.model.AdData;

/**
 * The area a splash ad is shown in. An SDK ad puts its own views into it; an ad of the app's own
 * (AdData) is shown as an image through the image loader, and a tap on it goes to the click
 * listener. skip() empties and hides it.
 */
public class AdSplashView extends FrameLayout {

    /**
     * Told when the own ad's image is tapped.
     */
    public interface OnAdClickListener {
        void onAdClick(AdData adData);
    }

    public long timeoutMs = 5000L;
    public ag.ImageLoader imageLoader;
    public AdData adData;
    public ImageView imageView;
    public OnAdClickListener onAdClickListener;
    public ag.AdListener adListener;

    public AdSplashView(Context context) {
        this(context, null);
    }

    public AdSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdSplashView setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public AdSplashView setImageLoader(ag.ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public adconfig.PriorityConfig priorityConfig;
    public com.jaldelin.dalvivo_ad.inter.AdLottieLoaderInterface lottieLoader;

    /**
     * Kept for whoever ends the splash step through the view.
     */
    public AdSplashView setPriorityConfig(adconfig.PriorityConfig priorityConfig) {
        this.priorityConfig = priorityConfig;
        return this;
    }

    public AdSplashView setLottieLoader(com.jaldelin.dalvivo_ad.inter.AdLottieLoaderInterface lottieLoader) {
        this.lottieLoader = lottieLoader;
        return this;
    }

    /**
     * A tap on the own ad goes to the click config.
     */
    public AdSplashView setClickConfig(adconfig.ClickConfig clickConfig) {
        return setOnAdClickListener(clickConfig);
    }

    public AdSplashView setOnAdClickListener(OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
        return this;
    }

    public AdSplashView setAdData(AdData adData) {
        this.adData = adData;
        return this;
    }

    /**
     * Shows the own ad's image.
     */
    public void show() {
        if (adData == null) {
            return;
        }
        setVisibility(VISIBLE);
        removeAllViews();
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdClickListener != null) {
                    onAdClickListener.onAdClick(adData);
                }
            }
        });
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), adData, imageView, adListener);
        }
    }

    public void skip() {
        if (imageLoader != null) {
            imageLoader.cancel();
        }
        removeAllViews();
        setVisibility(GONE);
    }

    public void onStart() {
    }

    public void onStop() {
        if (imageLoader != null) {
            imageLoader.cancel();
        }
    }

    public void onDestroy() {
        skip();
        imageLoader = null;
        onAdClickListener = null;
        adListener = null;
    }
}
