package com.jaldelin.dalvivo.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.jaldelin.dalvivo.view.banner.listener.OnPageChangeListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Full-width auto-looping banner dialog; closing it, by button or otherwise, reaches onDismiss.
 */
public class BannerDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    public BannerNew banner;
    public Dismissable dismissCallback;

    public interface Dismissable {
        void dismiss();
    }

    public static class Builder {
        public BannerAdapter adapter;
        public Context context;
        public Dismissable dismissCallback;
        public OnPageChangeListener pageChangeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public BannerDialog build() {
            return new BannerDialog(this);
        }

        public Builder setAdapter(BannerAdapter bannerAdapter) {
            this.adapter = bannerAdapter;
            return this;
        }

        public Builder setDismissCallback(Dismissable dismissable) {
            this.dismissCallback = dismissable;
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
     * Styled constructor; builder must be non-null here, since its context is read before initView
     * checks it.
     */
    public BannerDialog(int i2, Builder builder) {
        super(builder.context, i2);
        initView(builder);
    }

    public final void initView(Builder builder) {
        setContentView(R.layout.dialog_banner);
        this.banner = (BannerNew) findViewById(R.id.banner);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog_Home);
        }
        // Match parent width and wrap content height.
        this.banner.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        findViewById(R.id.iv_close).setOnClickListener(this);
        setOnDismissListener(this);
        this.banner.setIndicator(new RoundCircleIndicator(getContext()));
        this.banner.isAutoLoop(true);
        // Auto-loop advances one page every 3000 ms, that is every 3 seconds.
        this.banner.setLoopTime(3000L);
        // With no builder the banner gets no adapter and is never started.
        if (builder != null) {
            this.banner.setAdapter(builder.adapter);
            this.banner.addOnPageChangeListener(builder.pageChangeListener);
            this.banner.start();
            // A null callback is allowed; onDismiss checks it before calling.
            setDismissCallback(builder.dismissCallback);
        }
    }

    public final void setDismissCallback(Dismissable dismissable) {
        this.dismissCallback = dismissable;
    }

    @Override
    public void show() {
        super.show();
        try {
            // Sizes the window after super.show so it fills the screen with no decor padding; any
            // failure here is ignored and the dialog stays at its default size.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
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
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        // Tracks every click, not just the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal path, including back press, so the caller's callback fires once
        // per dismissal and the banner is destroyed each time.
        Dismissable dismissable = this.dismissCallback;
        if (dismissable != null) {
            dismissable.dismiss();
        }
        BannerNew bannerNew = this.banner;
        if (bannerNew != null) {
            bannerNew.destroy();
        }
    }
}
