/*
 * Controls a top-sliding price filter panel with two range seek bars, one for rent and one for
 * total amount, whose limits come from the filter config given to the constructor. Construction
 * binds views, loads animations and then configures the bars and the reset and confirm buttons, so
 * filterConfig and its price range must be non-null by then. Confirm reports the four selected
 * bounds as integer strings through onPriceConfirmed and then dismisses; a background tap
 * dismisses and calls onDismissed. Reset only moves the thumbs back to the configured range and
 * reports nothing.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.jaldelin.dalvivo.ui.view.widget.RangeSeekBar;
import com.jaldelin.dalvivo.view.TrapezoidTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AnimationListenerAdapter;
import app.common.DebouncedClickListener2;

/**
 * 价格筛选Dialog
 */

public abstract class AtmCarTypePriceDialog {

    /**
     * Assigned by ButterKnife.bind in the constructor, like the three views below.
     */
    @BindView(R.id.range_seekbar_rent)
    public RangeSeekBar rentSeekBar;
    @BindView(R.id.range_seekbar_total)
    public RangeSeekBar totalSeekBar;
    /**
     * Bound to the view with id cancel; its click resets the bars instead of closing the panel.
     */
    @BindView(R.id.cancel)
    public TrapezoidTextView reset;
    @BindView(R.id.commit)
    public TrapezoidTextView commit;

    public Animation showAnimation;
    public Animation fadeInAnimation;
    public Animation hideAnimationOut;
    public Animation fadeOutAnimation;
    public int show_duration = 350;
    public int hide_duration = 350;

    /**
     * Set in show(), cleared in hide() and dismiss(); dismiss clears it before the exit animation
     * ends.
     */
    public boolean visible = false;

    /**
     * Read both at construction and on every reset click, so a reset uses the price range as it is
     * at click time.
     */
    public AtmCarTypeFilterCfgRespBean filterConfig;

    public ViewHolder viewHolder;
    public AtmChoseCarTypeActivity activity;

    public AtmCarTypePriceDialog(AtmChoseCarTypeActivity activity, AtmCarTypeFilterCfgRespBean filterConfig, ViewHolder viewHolder) {
        this.activity = activity;
        this.filterConfig = filterConfig;
        this.viewHolder = viewHolder;
        ButterKnife.bind(this, this.viewHolder.getConvertView());
        initAnimations();
        initListeners();
    }

    public void hide() {
        visible = false;
        viewHolder.setVisible(R.id.dialog_car_type_price, false);
    }

    public void dismiss() {
        visible = false;
        // The container is hidden by hideAnimationOut's listener once the slide-out ends.
        viewHolder.startAnimal(R.id.price_dialog_ll, hideAnimationOut);
        viewHolder.startAnimal(R.id.get_car_type_top_price_bg, fadeOutAnimation);
    }

    public void initAnimations() {
        //入场动画（顶部到底部）
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in_without_alpha);
        showAnimation.setDuration(show_duration);

        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        fadeInAnimation.setDuration(show_duration);

        //出场动画（底部到顶部）
        hideAnimationOut = AnimationUtils.loadAnimation(activity, R.anim.anim_top_out_without_alpha);
        hideAnimationOut.setDuration(hide_duration);
        // The fade-out has no listener, so hiding the container depends on this one.
        hideAnimationOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.dialog_car_type_price, false);
            }
        });

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        fadeOutAnimation.setDuration(hide_duration);
    }

    public final void initListeners() {
        // Both thumbs start at the configured bounds, for example min 100 and max 800 when the
        // range holds those amounts.
        rentSeekBar.setMaxProgress(filterConfig.getPriceRange().getMaxRentAmount());
        rentSeekBar.setProgress(filterConfig.getPriceRange().getMinRentAmount(),
                filterConfig.getPriceRange().getMaxRentAmount());
        // The DecimalFormat pattern shows the yuan sign and a whole number, so 250.6 is displayed
        // as "¥251".
        rentSeekBar.setIndicatorTextDecimalFormat("¥0");
        totalSeekBar.setMaxProgress( filterConfig.getPriceRange().getMaxTotalAmount());
        totalSeekBar.setProgress(filterConfig.getPriceRange().getMinTotalAmount(),
                filterConfig.getPriceRange().getMaxTotalAmount());
        totalSeekBar.setIndicatorTextDecimalFormat("¥0");

        reset.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // Restores the configured bounds without calling onPriceConfirmed, so the caller
                // learns of the reset only on the next confirm.
                rentSeekBar.setProgress(filterConfig.getPriceRange().getMinRentAmount(),
                        filterConfig.getPriceRange().getMaxRentAmount());
                totalSeekBar.setProgress(filterConfig.getPriceRange().getMinTotalAmount(),
                        filterConfig.getPriceRange().getMaxTotalAmount());
            }
        });

        commit.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // The (int) cast drops any fractional part, so a thumb at 199.7 is reported as
                // "199" while its indicator showed "¥200". The callback runs before dismiss, while
                // visible is still true, and this path never calls onDismissed.
                onPriceConfirmed(String.valueOf((int)rentSeekBar.getLeftSeekBar().getProgress()),
                        String.valueOf((int)rentSeekBar.getRightSeekBar().getProgress()),
                        String.valueOf((int)totalSeekBar.getLeftSeekBar().getProgress()),
                        String.valueOf((int)totalSeekBar.getRightSeekBar().getProgress()));
                dismiss();
            }
        });
    }


    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visible = true;
        viewHolder.setVisible(R.id.dialog_car_type_price, true);
        viewHolder.startAnimal(R.id.price_dialog_ll, showAnimation);
        viewHolder.startAnimal(R.id.get_car_type_top_price_bg, fadeInAnimation);
    }

    /**
     * Taps on price_dialog_ll match no case below and are only tracked.
     */
    @OnClick({R.id.price_dialog_ll, R.id.get_car_type_top_price_bg})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_car_type_top_price_bg:
                // onDismissed runs after the exit animation has started and with visible already
                // false.
                dismiss();
                onDismissed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public abstract void onDismissed();

    public abstract void onPriceConfirmed(String minRentAmount, String maxRentAmount,
                                   String minTotalAmount, String maxTotalAmount);
}
