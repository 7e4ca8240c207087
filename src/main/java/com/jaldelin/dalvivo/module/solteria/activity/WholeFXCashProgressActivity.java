/*
 * Shows the time string passed in bundle_data on the withdrawal-progress page. The back arrow, the
 * submit button and the system back key all go through complete(), which decides where the user
 * lands next based on the from extra.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.SolteRiaBlankContract;
import app.presenter.ProfitPresenterImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class WholeFXCashProgressActivity extends BaseActivity<ProfitPresenterImpl> implements SolteRiaBlankContract.BlankView, ScreenAutoTracker {


    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView mTvCommitBtn;
    @BindView(R.id.tv_time)
    public TypefaceTextView mTvTime;
    /**
     * bundleData is shown as-is in mTvTime and may be null if the extra is absent. from defaults
     * to "".
     */
    public String bundleData;
    public String from = "";

    @Override
    public void initViews() {
        // The presenter is created here but is not called from this class.
        presenter = new ProfitPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle bundle) {
        bundleData = getIntent().getStringExtra("bundle_data");
        // Only a non-null extra overrides the "" default, so TextUtils.equals in complete()
        // compares against a real string.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        mTvTime.setText(bundleData);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_fx_cash_progress;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("zzfx_tx_txjd");
    }


    @OnClick({R.id.rl_back, R.id.tv_commit_btn})
    public void onViewClicked(View view) {
        // Both ids fall into the same case, so tapping back or submit behaves identically.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_commit_btn:
                complete();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key also goes through complete() instead of
        // simply closing the page.
        complete();
    }

    /**
     * Opened from "SolteRiaPromoteCenter" it only closes; from anywhere else it opens the income
     * page first, then closes.
     */
    public final void complete() {
        if (TextUtils.equals(from, "SolteRiaPromoteCenter")) {
            finish();
        } else {
            Intent intent = new Intent(WholeFXCashProgressActivity.this, WholeFXIncomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
