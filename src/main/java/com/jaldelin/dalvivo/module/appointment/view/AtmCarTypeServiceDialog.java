/*
 * Controls a top-sliding panel whose text field content is handed to onSearch when the confirm
 * button is pressed. Construction binds views, loads animations and attaches the cancel and
 * confirm listeners in that order, because the listeners need the bound buttons. show() and
 * dismiss() play slide and fade animations on the panel and background, with the show field as the
 * visibility flag. Cancel and confirm both dismiss without calling onDismissed; only a background
 * tap calls it.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.jaldelin.dalvivo.view.TrapezoidTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.AnimationListenerAdapter;
import app.common.DebouncedClickListener2;

/**
 * 服务筛选Dialog
 */

public abstract class AtmCarTypeServiceDialog {

    /**
     * Assigned by ButterKnife.bind in the constructor, like both buttons below.
     */
    @BindView(R.id.serch_car_type_et)
    public EditText serch_car_type_et;
    @BindView(R.id.service_cancel)
    public TrapezoidTextView cancel;
    @BindView(R.id.service_commit)
    public TrapezoidTextView commit;

    public Animation showAnimation;
    public Animation fadeInAnimation;
    public Animation hideAnimation;
    public Animation fadeOutAnimation;
    public int show_duration = 350;
    public int hide_duration = 350;


    /**
     * Set in show(), cleared in hide() and dismiss() before any exit animation ends; isVisible()
     * returns it.
     */
    public boolean show = false;

    public AtmCarTypeFilterCfgRespBean filterConfig;

    public ViewHolder viewHolder;
    public AtmChoseCarTypeActivity activity;

    public AtmCarTypeServiceDialog(AtmChoseCarTypeActivity activity,AtmCarTypeFilterCfgRespBean filterConfig, ViewHolder viewHolder) {
        this.activity = activity;
        this.filterConfig = filterConfig;
        this.viewHolder = viewHolder;
        ButterKnife.bind(this, this.viewHolder.getConvertView());
        initAnimations();
        initListeners();
    }

    public void hide() {
        show = false;
        viewHolder.setVisible(R.id.dialog_car_type_service, false);
    }

    public void dismiss() {
        show = false;
        viewHolder.startAnimal(R.id.service_dialog_ll, hideAnimation);
        viewHolder.startAnimal(R.id.get_car_type_top_service_bg, fadeOutAnimation);
    }

    public void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_top_in_without_alpha);
        showAnimation.setDuration(show_duration);

        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        fadeInAnimation.setDuration(show_duration);

        hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_top_out_without_alpha);
        hideAnimation.setDuration(hide_duration);
        // The container is hidden only once the slide-out ends; the fade-out has no listener.
        hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.dialog_car_type_service, false);
            }
        });

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        fadeOutAnimation.setDuration(hide_duration);
    }

    public final void initListeners() {
        cancel.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // Closes without calling onDismissed and leaves the typed text in place.
                dismiss();
            }
        });

        commit.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                // The text is read after dismiss starts; an empty field passes "" to onSearch.
                // Nothing clears the field, so the next show() displays the previous query.
                dismiss();
                onSearch(serch_car_type_et.getText().toString());
            }
        });
    }


    public boolean isVisible() {
        return show;
    }

    public void show() {
        show = true;
        viewHolder.setVisible(R.id.dialog_car_type_service, true);
        viewHolder.startAnimal(R.id.service_dialog_ll, showAnimation);
        viewHolder.startAnimal(R.id.get_car_type_top_service_bg, fadeInAnimation);
    }

    /**
     * Taps on service_dialog_ll match no case below and are only tracked.
     */
    @OnClick({R.id.service_dialog_ll, R.id.get_car_type_top_service_bg})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_car_type_top_service_bg:
                dismiss();
                // Runs after the exit animation has started and with show already false.
                onDismissed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public abstract void onDismissed();

    public abstract void onSearch(String searchContent);
}
