/*
 * Collects carousel settings in fields through chained setters, then apply pushes them onto the
 * wrapped AdCarouselView in one pass. Nothing reaches the view before apply, so setters may be
 * called in any order. Item decorations and page transformers accumulate across calls, while
 * indicator, adapter and listener keep the last value set. The dot indicator can be supplied
 * ready-made or built here from size, color and margin values.
 */
package app.ad;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldelin.dalvivo_ad.manager.carousel.indicator.DotsIndicator;
import com.jaldelin.dalvivo_ad.view.carousel.AdCarouselView;

import adindicator.CarouselIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播封装
 */
public class CarouselBuilder {

    public AdCarouselView carouselView;
    /**
     * Defaults apply when the setter is skipped: horizontal paging and one page kept offscreen on
     * each side.
     */
    public int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    public int offscreenPageLimit = 1;
    public RecyclerView.Adapter adapter;
    public List<RecyclerView.ItemDecoration> itemDecorations;
    public CompositePageTransformer pageTransformer;
    public CarouselIndicator indicator;
    public AdCarouselView.OnPagerChangeListener pagerChangeListener;
    /**
     * Zero, the default, or any negative value leaves auto-turning off; apply only starts it when
     * positive.
     */
    public long autoTurningInterval;

    public CarouselBuilder(@NonNull AdCarouselView carouselView) {
        this.carouselView = carouselView;
    }

    public CarouselBuilder setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public CarouselBuilder setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
        return this;
    }

    public CarouselBuilder setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public CarouselBuilder setIndicator(@Nullable CarouselIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public CarouselBuilder setPagerChangeListener(@NonNull AdCarouselView.OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
        return this;
    }

    
    /**
     * Builds a dot indicator with fixed styling (radius 8, spacing 16, bottom margin 25, zero side
     * margins, alignment 1), replacing any indicator set earlier.
     */
    public CarouselBuilder useDefaultIndicator() {
        return createDotsIndicator(8,
                Color.parseColor("#6034FF"),
                Color.parseColor("#DCE0DF"),
                16,
                0,
                25,
                0,
                1);
    }

    
    public CarouselBuilder createDotsIndicator(float dotsWidth,
                                               @ColorInt int selectedItemColor,
                                               @ColorInt int unSelectItemColor,
                                               float dotsSpace,
                                               int leftMargin,
                                               int bottomMargin,
                                               int rightMagin,
                                               int align) {
        // The indicator takes its context from the carousel view, which the constructor requires
        // to be non-null.
        DotsIndicator indicator = new DotsIndicator(carouselView.getContext());
        // dotsWidth is used as the dot radius.
        indicator.setRadius(dotsWidth);
        indicator.setSelectedColor(selectedItemColor);
        indicator.setUnSelectedColor(unSelectItemColor);
        indicator.setDotsPadding(dotsSpace);
        indicator.setLeftMargin(leftMargin);
        indicator.setBottomMargin(bottomMargin);
        indicator.setRightMargin(rightMagin);
        indicator.setDirection(align);

        // Overwrites the indicator field, so whichever of setIndicator and createDotsIndicator
        // runs last wins.
        this.indicator = indicator;
        return this;
    }

    public final CarouselBuilder addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        // The list is created lazily on first add and keeps decorations in insertion order for
        // apply.
        if (itemDecorations == null) {
            itemDecorations = new ArrayList<>();
        }
        itemDecorations.add(decoration);
        return this;
    }

    
    public CarouselBuilder addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        // Several transformers are combined into one CompositePageTransformer, since apply hands
        // the view a single transformer.
        if (this.pageTransformer == null) {
            this.pageTransformer = new CompositePageTransformer();
        }
        this.pageTransformer.addTransformer(transformer);
        return this;
    }

    public CarouselBuilder setAutoTurningInterval(long autoTurningInterval) {
        this.autoTurningInterval = autoTurningInterval;
        return this;
    }

    
    public void apply() {
        carouselView.setOrientation(orientation);
        carouselView.setOffscreenPageLimit(offscreenPageLimit);

        // A null adapter leaves the view's current adapter in place.
        if (adapter != null){
            carouselView.setAdapter(adapter);
        }

        if (itemDecorations != null && !itemDecorations.isEmpty()){
            // Each apply call adds every collected decoration again, because the list is not
            // cleared afterwards.
            for (RecyclerView.ItemDecoration decoration : itemDecorations){
                carouselView.addItemDecoration(decoration);
            }
        }

        if (pageTransformer != null){
            carouselView.setPageTransformer(pageTransformer);
        }

        if (pagerChangeListener != null){
            carouselView.setOnPagerChangeListener(pagerChangeListener);
        }

        // Unlike the other optional settings, the indicator is passed even when null, so apply
        // without an indicator sets null on the view.
        carouselView.setIndicator(indicator);

        if (autoTurningInterval > 0){
            carouselView.setAutoTurning(autoTurningInterval);
        }
    }
}
