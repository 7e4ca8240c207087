/*
 * Shows the screen a user reaches after a violation fee is paid, with a back button and a go-home
 * button that both return to HomeActivity. The Butter Knife binding routes both clicks to
 * onViewClicked, and initData2 stores the "from" extra beforehand. The screen also gives the
 * analytics tracker a fixed page name.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;

/**
 * @Desc:已完成违章缴费页面
 */
public class PaymentCompletedActivity extends BaseActivity implements ScreenAutoTracker {
    /**
     * Holds the "from" intent extra read in initData2; it is passed to goHome on each click.
     */
    public String from;

    @Override
    public void initViews() {

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
    }

    @OnClick({R.id.back, R.id.pc_tv_go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // ThrottleGuard is keyed by view id, so the back button and the go-home button are
                // throttled separately.
                if (ThrottleGuard.shouldTrigger(R.id.back))
                    goHome(from);
                break;
            case R.id.pc_tv_go_home:
                if (ThrottleGuard.shouldTrigger(R.id.pc_tv_go_home))
                    goHome(from);
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_payment_completed;
    }

    @Override
    public String getScreenUrl() {
        // A null screen URL gives the tracker no page address of its own; the page is identified
        // through getTrackProperties instead.
        return null;
    }

    /**
     * Starts HomeActivity and then finishes this screen, so pressing back afterwards does not
     * return here.
     */
    public final void goHome(String from) {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        // The tracking properties come entirely from PageNameApi for this page key.
        return PageNameApi.getPageName(
                "grzx_jtwf_zfwc"
        );
    }

}
