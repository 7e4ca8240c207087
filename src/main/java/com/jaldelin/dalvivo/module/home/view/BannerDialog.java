/*
 * Shows a full-screen dialog holding an auto-looping ad banner configured through a Builder. The
 * constructor inflates the layout and applies the builder at once. It uses the given adapter or
 * wraps the ad list in AdBannerAdapter, attaches the page listener and starts looping. The close
 * icon dismisses the dialog, and the dialog's own dismiss listener first tells the dismiss
 * callback and then destroys the banner. show stretches the window over the screen once it is
 * visible.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.banner.AdBannerAdapter;
import com.jaldelin.dalvivo.banner.Banner;
import com.jaldelin.dalvivo.banner.BannerStyle;
import com.jaldelin.dalvivo.banner.listener.ItemClickListener;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BannerDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    public BannerNew banner;
    public Dismissable dismissCallback;

    /**
     * Called from onDismiss after the dialog has closed.
     */
    public interface Dismissable {
        void dismiss();
    }

    /** Told when a page of the banner is tapped, before the item listener. */
    public interface OnBannerClickListener {
        void onClick();
    }

    /**
     * Collects settings for one dialog. build hands the builder itself to the constructor, which
     * reads it immediately, so later builder changes do not reach a built dialog. initView writes
     * any adapter it creates back into the builder, so a second dialog built from the same builder
     * reuses that adapter.
     */
    public static class Builder {
        public BannerAdapter adapter;
        public Context context;
        public Dismissable dismissCallback;
        public OnPageChangeListener pageChangeListener;
        public BannerStyle style = BannerStyle.DEFAULT;
        public OnBannerClickListener bannerClickListener;
        public ItemClickListener<AdBean> itemClickListener;
        public List<AdBean> data;

        public Builder(Context context) {
            this.context = context;
        }

        public BannerDialog build() {
            return new BannerDialog(this);
        }

        /**
         * A set adapter takes precedence, and the list from setData is then ignored.
         */
        public Builder setAdapter(BannerAdapter bannerAdapter) {
            this.adapter = bannerAdapter;
            return this;
        }

        public Builder setDismissCallback(Dismissable dismissable) {
            this.dismissCallback = dismissable;
            return this;
        }

        /** The ads to show; without an adapter of its own the dialog shows them with AdBannerAdapter. */
        public Builder setData(List<AdBean> data) {
            this.data = data;
            return this;
        }

        public Builder setStyle(BannerStyle style) {
            this.style = style;
            return this;
        }

        public Builder setOnBannerClickListener(OnBannerClickListener listener) {
            this.bannerClickListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(ItemClickListener<AdBean> listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setPageChangeListener(OnPageChangeListener onPageChangeListener) {
            this.pageChangeListener = onPageChangeListener;
            return this;
        }
    }

    public BannerDialog(Builder builder) {
        this(R.style.black_background_dialog_style, builder);
    }

    /**
     * initView runs inside the constructor, so the whole banner setup and start happen when the
     * dialog is built, not when it is shown.
     */
    public BannerDialog(int themeResId, Builder builder) {
        super(builder.context, themeResId);
        initView(builder);
    }

    public final void initView(Builder builder) {
        setContentView(R.layout.dialog_banner);
        this.banner = (BannerNew) findViewById(R.id.banner);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog_Home);
        }
        // Fills the frame's width while its height follows the content.
        this.banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Registers the dialog as its own dismiss listener, so dismissals from any source reach
        // onDismiss.
        setOnDismissListener(this);
        this.banner.setIndicator(new RoundCircleIndicator(getContext()));
        this.banner.isAutoLoop(true);
        // Moves to the next page every 3000 ms, that is, every three seconds.
        this.banner.setLoopTime(3000L);
        // With a null builder the banner gets no adapter, is never started, and no dismiss
        // callback is set.
        if (builder != null) {
            // An adapter is made only when none was given and data exists. With neither,
            // setAdapter receives null.
            if (builder.adapter == null && builder.data != null) {
                final Builder b = builder;
                // A tap first fires the banner-wide listener, then the item listener with the
                // tapped position and ad. Either one may be absent.
                builder.adapter = new AdBannerAdapter(builder.data, (position, item) -> {
                    if (b.bannerClickListener != null) {
                        b.bannerClickListener.onClick();
                    }
                    if (b.itemClickListener != null) {
                        b.itemClickListener.onItemClick(position, item);
                    }
                });
            }
            this.banner.setAdapter(builder.adapter);
            this.banner.addOnPageChangeListener(builder.pageChangeListener);
            this.banner.start();
            setDismissCallback(builder.dismissCallback);
        }
    }

    /** The dialog's looping banner, to stop and restart its auto play. */
    public Banner getBanner() {
        // Each call returns a fresh Banner wrapper around the same view, so two calls do not give
        // the same object.
        return new Banner(banner);
    }

    public final void setDismissCallback(Dismissable dismissable) {
        this.dismissCallback = dismissable;
    }

    @Override
    public void show() {
        super.show();
        try {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // -1 equals MATCH_PARENT. With the decor padding cleared as well, the dialog window
            // covers the whole screen.
            attributes.width = -1;
            attributes.height = -1;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(attributes);
        } catch (Exception e2) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the close icon triggers dismissal, but every click is still reported to the
        // analytics helper afterwards.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The callback runs before the banner is destroyed, so it can still reach the banner in
        // its live state.
        Dismissable dismissable = this.dismissCallback;
        if (dismissable != null) {
            dismissable.dismiss();
        }
        BannerNew bannerNew = this.banner;
        if (bannerNew != null) {
            // Destroyed after the callback on every dismissal, whether it came from the close icon
            // or elsewhere.
            bannerNew.destroy();
        }
    }
}
