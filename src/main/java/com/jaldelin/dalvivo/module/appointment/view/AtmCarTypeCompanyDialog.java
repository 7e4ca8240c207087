/*
 * Drives a bottom sheet that lists the stores offering one car type, inside a layout already held
 * by the activity's ViewHolder. The constructor binds views through ButterKnife, loads the
 * animations and attaches a CarTypeCompanyAdapter with no data. Each show(carType) call then fills
 * the header and the adapter from that car type. Store taps and the see-other-store action are
 * forwarded to the abstract onCompanySelected and onChangeParking, so the subclass decides what
 * follows. dismiss() animates out and hides the container only when hideAnimation ends, while
 * hide() removes it at once; both clear visible first.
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
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.activity.AtmChoseCarTypeActivity;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.rental.adapter.CarTypeCompanyAdapter;

import app.common.AnimationListenerAdapter;

import java.util.List;

/**
 * 车型门店选择Dialog
 */

public abstract class AtmCarTypeCompanyDialog {

    /**
     * Assigned by the binding inside ButterKnife.bind, so it is non-null only after that call in
     * the constructor.
     */
    @BindView(R.id.company_recycler)
    public RecyclerView company_recycler;

    /**
     * Wraps the shared layout; every view lookup, visibility change and animation in this class
     * goes through it.
     */
    public ViewHolder viewHolder;
    public AtmChoseCarTypeActivity activity;

    public Animation showAnimation;
    public Animation fadeInAnimation;

    public Animation hideAnimation;
    public Animation fadeOutAnimation;
    /**
     * Milliseconds applied over the durations in the XML animation resources; initAnimations reads
     * these once, so changing them after construction has no effect.
     */
    public int show_duration = 350;
    public int hide_duration = 350;
    public CarTypeCompanyAdapter adapter;

    /**
     * Set true in show() and false in hide() and dismiss(); dismiss clears it before the exit
     * animation ends, so isVisible() already reports false while the sheet is still sliding out.
     */
    public boolean visible = false;

    //车型和真实门店数组集合
    public List<AtmCarListRespBean.CarTypeCompanyBean> companies;
    public AtmCarListRespBean.CarTypeBean carType;
    /**
     * May be null, in which case show() leaves the limit bar alone and a tap on the bar does
     * nothing.
     */
    public AtmCarListRespBean carListResp;

    public AtmCarTypeCompanyDialog(AtmChoseCarTypeActivity activity, AtmCarListRespBean carListRespBean, ViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.carListResp=carListRespBean;
        // Must run before initRecycler, which dereferences company_recycler that this call
        // assigns.
        ButterKnife.bind(this, this.viewHolder.getConvertView());
        initAnimations();
        initRecycler();
    }

    public void hide() {
        visible = false;
        viewHolder.setVisible(R.id.dialog_car_type_company, false);
    }

    public void dismiss() {
        visible = false;
        viewHolder.startAnimal(R.id.company_ll, hideAnimation);
        viewHolder.startAnimal(R.id.get_company_top_bg, fadeOutAnimation);
    }

    public void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.activity_bottom_in);
        showAnimation.setDuration(show_duration);

        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_100);
        fadeInAnimation.setDuration(show_duration);

        hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.activity_bottom_out);
        hideAnimation.setDuration(hide_duration);
        // The container is hidden only when the slide-out finishes, so the exit animation stays on
        // screen; the fade-out has no listener and relies on this one.
        hideAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.setVisible(R.id.dialog_car_type_company, false);
            }
        });

        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100);
        fadeOutAnimation.setDuration(hide_duration);
    }

    /**
     * Final and called from the constructor, so a subclass cannot override it while its own fields
     * are still unset.
     */
    public final void initRecycler() {
        company_recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; rows appear only when show() calls setDatas.
        adapter = new CarTypeCompanyAdapter(activity, null) {
            @Override
            public void onCompanyClick(AtmCarListRespBean.CarTypeCompanyBean companyBean) {
                onCompanySelected(companyBean);
            }

            @Override
            public void onSeeOtherStoreClick(AtmCarListRespBean.CarTypeCompanyBean companyBean) {
                onChangeParking(companyBean);
            }
        };
        company_recycler.setAdapter(adapter);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * carType must be non-null. The container is made visible before the animations start, then
     * the header, limit bar and list are filled from the new car type, replacing the previous
     * rows.
     */
    public void show(AtmCarListRespBean.CarTypeBean carType) {
        this.carType = carType;
        visible = true;
        viewHolder.setVisible(R.id.dialog_car_type_company, true);
        viewHolder.startAnimal(R.id.company_ll, showAnimation);
        viewHolder.startAnimal(R.id.get_company_top_bg, fadeInAnimation);

        viewHolder.setImage(R.id.car_type_company_item_image, carType.getImgUrl(), R.drawable.car_place_holder, R.drawable.car_place_holder);
        viewHolder.setText(R.id.car_type_company_item_type, carType.getCarTypeName());
        viewHolder.setText(R.id.car_type_company_item_transmission, carType.getTransmission());
        viewHolder.setText(R.id.car_type_company_item_seats, carType.getSeats());
        viewHolder.setText(R.id.car_type_company_item_powerdesc, carType.getPowerDes());

        // The bar is shown whenever a response exists, but its text is replaced only for non-empty
        // tips, so an empty tip leaves whatever text the layout or an earlier show() set.
        if(carListResp!=null){
            viewHolder.setVisible(R.id.atm_limit_bar,true);
            if(carListResp.getCityLimitRule()!=null&&!TextUtils.isEmpty(carListResp.getCityLimitRule().getTips())){
                viewHolder.setText(R.id.atm_limit_tv,carListResp.getCityLimitRule().getTips());
            }
        }
        adapter.setDatas(carType.getCarTypeCompanyList());
    }

    /**
     * Taps on company_ll match no case below and are only tracked.
     */
    @OnClick({R.id.company_ll, R.id.atm_company_close, R.id.get_company_top_bg,R.id.atm_limit_bar,R.id.limit_dimiss_icon})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.atm_company_close:
            case R.id.get_company_top_bg:
                dismiss();
                break;
            // Both null checks are needed because the response and its city limit rule can each be
            // missing.
            case R.id.atm_limit_bar:
                if(carListResp!=null && carListResp.getCityLimitRule()!=null) {
                    ViewUtil.openUrl(carListResp.getCityLimitRule().getUrl());
                }
                break;
                // Hides only the limit bar; the next show() makes it visible again when a response
                // exists.
                case R.id.limit_dimiss_icon:
                    viewHolder.setVisible(R.id.atm_limit_bar,false);
                    break;
        }
        // Runs after every case, including taps that match none.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called for a store row tap; this class does not dismiss the sheet here.
     */
    public abstract void onCompanySelected(AtmCarListRespBean.CarTypeCompanyBean companyBean);

    public abstract void onChangeParking(AtmCarListRespBean.CarTypeCompanyBean companyBean);
}
