/*
 * The three-argument setImageResources taking an ImageCycleViewListener does the work; each other
 * setter wraps its own listener type into an ImageCycleViewListener and calls into it. It copies
 * the URLs, makes one dot per URL, installs a new CycleAdapter that loads each page with Glide,
 * jumps to the start page and restarts the cycle. The page-change listener repaints the dots. One
 * posted Runnable advances the pager while autoCycle is on and there is more than one image.
 * Detaching from the window cancels that runnable, and attaching starts it again.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of images loaded from URLs, with a dot for each page. With auto cycle on it moves to
 * the next page every few seconds; a tap on an image is reported with its position.
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View imageView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View imageView);
    }

    public interface PageClickListener {
        void onPageClick(int position, View imageView);
    }

    /**
     * Milliseconds both before the first automatic move and between each later one.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * The adapter and the cycle both read this list; it is changed only inside setImageResources.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean autoCycle;

    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            // The condition is checked on every run, so turning autoCycle off or dropping to one
            // image ends the chain at the next tick.
            if (autoCycle && imageUrls.size() > 1) {
                // The modulo wraps from the last page to the first. With 3 images, page 2 moves to
                // (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageUrls.size(), true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.bottomMargin = dp(8);
        addView(indicatorLayout, params);
        // Manual swipes and automatic moves both reach onPageSelected, so the dots follow either
        // one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        restartCycle();
    }

    public void setImageResources(ArrayList<String> urls, ImageCycleViewListener listener) {
        setImageResources(urls, listener, 0);
    }

    /** Shows the images, starting at the given page. */
    public void setImageResources(ArrayList<String> urls, ImageCycleViewListener listener, int startPosition) {
        // Click handlers read this field when a tap happens, so taps always go to the listener
        // from the latest call.
        this.listener = listener;
        // The URLs are copied into this view's own list, so later changes to the caller's list are
        // not seen here. A null list gives an empty carousel.
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        indicatorLayout.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            indicatorLayout.addView(dot, dotParams);
        }
        // One image or none hides the dot row.
        indicatorLayout.setVisibility(imageUrls.size() > 1 ? VISIBLE : GONE);
        // A fresh adapter on each call makes the pager drop its old pages and build pages for the
        // new list.
        viewPager.setAdapter(new CycleAdapter());
        // An out-of-range start falls back to the first page; for example, start 5 with 3 images
        // gives 0.
        int start = startPosition >= 0 && startPosition < imageUrls.size() ? startPosition : 0;
        viewPager.setCurrentItem(start, false);
        // The dots are painted directly because setCurrentItem may not fire onPageSelected when
        // the pager is already on that page.
        updateIndicator(start);
        // Restarting means the first automatic move comes a full CYCLE_DELAY after the new images
        // are set.
        restartCycle();
    }

    /**
     * A null listener of any type stays null, so taps on pages then do nothing.
     */
    public void setImageResources(ArrayList<String> urls, final OnItemClickListener listener, int startPosition) {
        setImageResources(urls, listener == null ? null : new ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                listener.onItemClick(position, imageView);
            }
        }, startPosition);
    }

    public void setImageUrls(ArrayList<String> urls, final OnImageClickListener listener) {
        setImageResources(urls, listener == null ? null : new ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                listener.onImageClick(position, imageView);
            }
        });
    }

    public void setImages(ArrayList<String> urls, final PageClickListener listener) {
        setImageResources(urls, listener == null ? null : new ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                listener.onPageClick(position, imageView);
            }
        });
    }

    /** Shows the images from the given page on; a click on a page goes to the listener. */
    public void setImages(ArrayList<String> urls, final PageClickListener listener, int startPosition) {
        setImageResources(urls, listener == null ? null : new ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                listener.onPageClick(position, imageView);
            }
        }, startPosition);
    }

    private void restartCycle() {
        removeCallbacks(cycleRunnable);
        if (autoCycle && imageUrls.size() > 1) {
            postDelayed(cycleRunnable, CYCLE_DELAY);
        }
    }

    /**
     * Every dot gets a new oval background: the selected one solid white and the rest a
     * translucent white. A position with no matching dot leaves all of them translucent.
     */
    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // This rounds to the nearest pixel. For example, 6 dp at density 2.75 is 16.5 + 0.5, which
        // truncates to 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so the cycle stops moving pages while the view is off the
        // window.
        removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads the URL into the ImageView asynchronously, and FIT_XY stretches the
            // image to the page size.
            Glide.with(getContext()).load(imageUrls.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the adapter position fixed when the page was built, which is
                        // the same index as in imageUrls.
                        listener.onImageClick(position, imageView);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
