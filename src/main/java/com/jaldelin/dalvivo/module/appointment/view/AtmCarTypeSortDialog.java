/*
 * Drives a drop-down sort list that lives inside an existing layout rather than in its own window,
 * showing and hiding the overlay dialog_car_type_sort held by the given ViewHolder. The
 * constructor binds the views, loads the animations and builds the adapter, so the object is ready
 * as soon as it is constructed. show fills the list and plays the enter animations. dismiss plays
 * the exit animations, and the overlay is hidden only when the panel's exit animation ends; hide
 * removes it at once. Subclasses receive the picked sort key through onSortSelected and taps on
 * the backdrop through onDismissed.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.rental.adapter.SortAdapter;

import app.rental.widget.ItemSpaceDecoration;

import app.common.AnimationListenerAdapter;

public abstract class AtmCarTypeSortDialog {
    /**
     * The durations are read only inside initAnimations, which the constructor runs, so changing
     * them afterwards has no effect unless initAnimations is called again.
     */
    public int inDuration = 350;
    public int outDuration = 350;
    public boolean showing = false;
    public Animation animTopIn, animTopOut, animFadeIn, animFadeOut;

    public SortAdapter sortAdapter;
    public AtmCarTypeFilterCfgRespBean carTypeFilterCfg;
    public AtmChoseCarTypeActivity activity;
    public ViewHolder viewHolder;

    @BindView(R.id.sort_recycler)
    public RecyclerView sort_recycler;

    public AtmCarTypeSortDialog(AtmChoseCarTypeActivity activity, ViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        // Binding has to come before initRecyclerView, which dereferences sort_recycler.
        ButterKnife.bind(this, viewHolder.getConvertView());


        initAnimations();
        initRecyclerView();
    }

    public void initAnimations() {
        animTopIn = AnimationUtils.loadAnimation(activity,
                R.anim.anim_top_in_without_alpha);
        animTopIn.setDuration(inDuration);
        animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        animFadeIn.setDuration(inDuration);

        animTopOut = AnimationUtils.loadAnimation(activity,
                R.anim.anim_top_out_without_alpha);
        animTopOut.setDuration(outDuration);
        // The overlay stays visible while the exit animations play and is hidden here, once the
        // panel has slid out. The fade-out has no listener, but both use outDuration and so finish
        // together.
        animTopOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.dialog_car_type_sort, false);
            }
        });
        animFadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        animFadeOut.setDuration(outDuration);
    }

    public final void initRecyclerView() {
        sort_recycler.setLayoutManager(new LinearLayoutManager(activity));
        sortAdapter = new SortAdapter(activity, null) {
            @Override
            public void onSortSelected(String sortBy) {
                // An empty key is not forwarded, but the list still closes. Closing after a pick
                // never calls onDismissed; only a backdrop tap does.
                if (!TextUtils.isEmpty(sortBy)) {
                    AtmCarTypeSortDialog.this.onSortSelected(sortBy);
                }
                AtmCarTypeSortDialog.this.dismiss();
            }
        };
        sort_recycler.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_16_dip, R.dimen.dimen_16_dip, false, false, 1));
        sort_recycler.setAdapter(sortAdapter);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(AtmCarTypeFilterCfgRespBean carTypeFilterCfg) {
        this.showing = true;
        viewHolder.setVisible(R.id.dialog_car_type_sort, true);
        viewHolder.startAnimal(R.id.sort_recycler_ll, animTopIn);
        viewHolder.startAnimal(R.id.get_car_type_top_bg, animFadeIn);
        // carTypeFilterCfg must not be null. Its sort list replaces the adapter's data on every
        // show.
        sortAdapter.setDatas(carTypeFilterCfg.getSortList());
    }

    public void dismiss() {
        this.showing = false;
        viewHolder.startAnimal(R.id.sort_recycler_ll, animTopOut);
        viewHolder.startAnimal(R.id.get_car_type_top_bg, animFadeOut);
    }

    public void hide() {
        this.showing = false;
        viewHolder.setVisible(R.id.dialog_car_type_sort, false);
    }

    @OnClick({R.id.get_car_type_top_bg, R.id.sort_recycler_ll})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        // Only the backdrop closes the list; a tap on the panel container takes no action here.
        // The tracking call below runs for both views.
        switch (view.getId()) {
            case R.id.get_car_type_top_bg:
                dismiss();
                onDismissed();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 排序被选择
     */
    public abstract void onSortSelected(String sortField);

    /**
     * 被关闭
     */
    public abstract void onDismissed();

}
