/*
 * Builds a rounded-corner carousel entirely in code. The constructor stacks a ViewPager and a
 * hidden counter TextView and clips the frame to a rounded outline. Callers then set the loader,
 * images, style, delay, auto play and listener, and call start. start installs a fresh
 * PictureAdapter, shows or hides the counter, and schedules turnTask, which advances one page and
 * reposts itself while auto play is on and more than one image remains. Page changes feed
 * showIndicator, and detaching from the window cancels the pending turn.
 */
package com.jaldelin.dalvivo.module.parking.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import listener.BannerClickListener;
import loader.BannerImageLoader;

/**
 * Picture carousel with rounded corners: the pictures are drawn by the image loader given, turn
 * by themselves every delay time while auto play is on, and a tap reports the picture's position.
 * Style 1 shows an "n/total" counter in the lower right corner.
 */
public class RoundPictureBanner extends FrameLayout {

    public static final int STYLE_NUM_INDICATOR = 1;

    public ViewPager viewPager;
    public TextView indicator;
    /**
     * Shared by the adapter, the counter and turnTask. start builds a new adapter, so call it
     * after setImages for the pager to show the new list.
     */
    public final List<Object> images = new ArrayList<>();
    public BannerImageLoader imageLoader;
    public BannerClickListener listener;
    public int bannerStyle;
    /**
     * Milliseconds between automatic turns, passed straight to postDelayed.
     */
    public int delayTime = 3000;
    public boolean autoPlay;

    /**
     * Wraps around with the modulo, so with 3 images page 2 goes to (2+1)%3 = 0. Once autoPlay is
     * off, or the list holds one image or none, the task stops reposting itself and the loop ends.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, delayTime);
            }
        }
    };

    public RoundPictureBanner(Context context) {
        this(context, null);
    }

    public RoundPictureBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setVisibility(GONE);
        // The margins and the corner radius are both 8 dp, converted to pixels with the screen
        // density.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
        final float radius = 8 * getResources().getDisplayMetrics().density;
        // The rounded rectangle is taken from the view's width and height when the outline is
        // requested. setClipToOutline then makes the pictures follow the corners.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnBannerListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        viewPager.setAdapter(new PictureAdapter());
        // The counter appears only for style 1 with at least one image. Any other style keeps it
        // hidden while showIndicator still updates its text.
        indicator.setVisibility(bannerStyle == STYLE_NUM_INDICATOR && !images.isEmpty() ? VISIBLE : GONE);
        showIndicator(0);
        // Cancelling first means a second call to start never leaves two turn loops posted.
        removeCallbacks(turnTask);
        if (autoPlay) {
            // The first turn waits one full delay after start.
            postDelayed(turnTask, delayTime);
        }
    }

    public void showIndicator(int position) {
        if (!images.isEmpty()) {
            // Turns the zero-based position into one-based text, so position 0 of 4 reads "1/4".
            // With no images the text is left as it was.
            indicator.setText((position + 1) + "/" + images.size());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn so the posted task does not keep running for a banner that has
        // left the window.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    public class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Pictures fill the page and are cropped to it, rather than shrunk to fit inside.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays blank but still reports taps.
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    // position is the adapter index captured when this page was made, one less
                    // than the number the counter shows for it.
                    listener.OnBannerClick(position, images.get(position));
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
