/*
 * A dialog that shows an automatically turning carousel of ad items with a close button,
 * configured through the nested Builder. Builder collects the context, the items, three optional
 * listeners and the turn interval. build() passes the builder to the constructor, where
 * setupContent reads each value through Builder's static getters. It then wires a JuheContract
 * adapter and a CarouselBuilder to the carousel view and applies them. Listeners left null are not
 * attached. show() stretches the window to fill the screen once the dialog is showing.
 */
package com.jaldelin.dalvivo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.jaldelin.dalvivo_ad.view.carousel.AdCarouselView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ad.CarouselBuilder;
import banner.JuheContract;

import java.util.List;

import app.common.ImageLoader;

public class CarouselDialog extends Dialog implements View.OnClickListener {

    public AdCarouselView carousel;

    /**
     * Uses the dark_dialog style; the two-argument constructor accepts any other theme.
     */
    public CarouselDialog(Builder builder) {
        this(R.style.dark_dialog, builder);
    }

    public CarouselDialog(int dialogTheme, Builder builder) {
        super(Builder.getContext(builder), dialogTheme);
        setupContent(builder);
    }

    public final void setupContent(Builder builder) {
        setContentView(R.layout.dialog_carousel);
        carousel = findViewById(R.id.banner);
        // Replaces the layout's size so the carousel spans the full width and takes its height
        // from its content.
        carousel.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.iv_close).setOnClickListener(this);
        CarouselBuilder carouselBuilder = new CarouselBuilder(carousel);
        JuheContract adapter = new JuheContract(Builder.getContext(builder), Builder.getItems(builder), new ImageLoader());
        // The adapter hands over the item and then the position. The BannerClickListener receives
        // them in the opposite order: position first, then item.
        if (Builder.getBannerClickListener(builder) != null)
            adapter.setOnItemClickListener(new JuheContract.CameraView() {
                @Override
                public void onItemClick(AdData data, int pos) {
                    Builder.getBannerClickListener(builder).OnBannerClick(pos, data);
                }
            });
        carouselBuilder.setAdapter(adapter).useDefaultIndicator();

        // The change listener is added only when an ItemSelectedListener exists.
        if (Builder.getItemListener(builder) != null) {
            carouselBuilder.setPagerChangeListener(new AdCarouselView.OnPagerChangeListener() {
                @Override
                public void onPageChanged(int index, int position) {
                    if (Builder.getItemListener(builder) != null) {
                        Object item = null;
                        // The item is looked up only when position is inside the list. A negative
                        // position, a position past the end or a null list gives null. For
                        // example, position 3 with three items passes null.
                        if (position >= 0 && Builder.getItems(builder) != null && Builder.getItems(builder).size() > position)
                            item = Builder.getItems(builder).get(position);
                        Builder.getItemListener(builder).onItemSelected(index, position, item);
                    }
                }
            });
        }
        if (Builder.getDismissListener(builder) != null)
            setOnDismissListener(Builder.getDismissListener(builder));

        // apply() comes last, so the adapter, indicator, page listener and interval are all set
        // before the carousel starts. The interval defaults to 3000 ms.
        carouselBuilder.setAutoTurningInterval(Builder.getInterval(builder)).apply();
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Every setter returns this for chaining, and no setter validates its input. A null context or
     * null item list is passed as given to the dialog and the adapter.
     */
    public static class Builder<T> {
        public Context context;
        public List<T> items;
        public BannerClickListener<T> bannerClickListener;
        public ItemSelectedListener itemListener;
        public OnDismissListener dismissListener;
        public long interval = 3000;

        public Builder(Context context) {
            this.context = context;
        }

        public CarouselDialog build() {
            return new CarouselDialog(this);
        }

        /**
         * Takes milliseconds as an int and widens the value into the long field.
         */
        public Builder setInterval(int mill) {
            this.interval = mill;
            return this;
        }

        public Builder setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setBannerClickListener(BannerClickListener<T> bannerClickListener) {
            this.bannerClickListener = bannerClickListener;
            return this;
        }

        public Builder setItemListener(ItemSelectedListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static List getItems(Builder builder) {
            return builder.items;
        }

        public static BannerClickListener getBannerClickListener(Builder builder) {
            return builder.bannerClickListener;
        }

        public static ItemSelectedListener getItemListener(Builder builder) {
            return builder.itemListener;
        }

        public static OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public static long getInterval(Builder builder) {
            return builder.interval;
        }
    }


    public interface BannerClickListener<T> {
        void OnBannerClick(int position, T data);
    }

    public interface ItemSelectedListener {
        /**
         * target and current receive the carousel's index and position unchanged. item is the list
         * entry at current, or null.
         */
        void onItemSelected(int target, int current, Object item);
    }

    @Override
    public void show() {
        super.show();
        // to make full screen
        try {
            // MATCH_PARENT in both directions, plus clearing the decor view's padding, makes the
            // window cover the screen. Any exception here is caught and ignored, after the dialog
            // is already shown.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        } catch (Exception e) {

        }
    }

}
