package com.jaldelin.dalvivo.module.home.activity;

import android.os.Bundle;

import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.util.PayUtils;

import app.home.presenter.HomePresenter;

public class HomeActivity extends BaseActivity<HomePresenter> implements PayUtils.PayCallback {
    @Override public void initData2(Bundle savedInstanceState) {}
    @Override public int getLayoutId2() { return 0; }
    @Override public void initViews() {}
    @Override public void onPayError() {}
    @Override public void onPaySuccess() {}
    @Override public void onPayWaitting() {}
}
