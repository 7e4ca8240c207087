/*
 * Success screen that asks an ActivateSuccessPresenter to refresh its state and fills four text
 * views from the ActivateSuccessPageRespBean handed back through onBindView, parsing three of them
 * as HTML. Its view fields and click handling are wired by
 * VehicleUpgradeSuccessActivity_ViewBinding. Back finishes the screen, and start opens
 * HomeActivity without finishing it.
 */
package com.jaldelin.dalvivo.module.lanraFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.lanraFen.model.ActivateSuccessPageRespBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.lanrafen.activate.ActivateSuccessPresenter;
import lorvivel.ActivateSuccessContract;

/**
 * 车辆升级
 */
public class VehicleUpgradeSuccessActivity extends BaseActivity<ActivateSuccessContract.ActivateSuccessPresenter> implements ActivateSuccessContract.ActivateSuccessView {

    /**
     * These fields are set by VehicleUpgradeSuccessActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.img_packagecard_success)
    public ImageView imgPackagecardSuccess;
    @BindView(R.id.car_extend_sueecss_title)
    public TextView lanraFenSueecssTitle;
    @BindView(R.id.car_extend_sueecss_upgradeName)
    public TextView lanraFenSueecssUpgradeName;
    @BindView(R.id.car_extend_sueecss_upgradeCount)
    public TextView lanraFenSueecssUpgradeCount;
    @BindView(R.id.car_extend_sueecss_carCount)
    public TextView lanraFenSueecssCarCount;
    @BindView(R.id.start)
    public Button start;

    @Override
    public void initData2(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_car_extend_success;
    }

    @Override
    public void initViews() {
        // The presenter has to exist before refreshActivateState is called, and its result comes
        // back through onBindView.
        presenter = new ActivateSuccessPresenter(this);
        presenter.refreshActivateState();
    }

    @Override
    public void onBindView(ActivateSuccessPageRespBean bean) {
        lanraFenSueecssTitle.setText(bean.getTitle());
        // The upgrade name and both counts are parsed with Html.fromHtml so markup in them shows
        // as styled text; the title is set as plain text.
        lanraFenSueecssUpgradeName.setText(Html.fromHtml(bean.getUpgradeName()));
        lanraFenSueecssUpgradeCount.setText(Html.fromHtml( bean.getUpgradeCount()));
        lanraFenSueecssCarCount.setText(Html.fromHtml(bean.getCarCount()));
    }

    @OnClick({R.id.back, R.id.start})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();
            break;
            // Unlike back, start leaves this activity on the stack under HomeActivity.
            case R.id.start:
               Intent intent=new Intent(this, HomeActivity.class);
               startActivity(intent);
               break;
        }
        // The analytics call runs after either button has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
