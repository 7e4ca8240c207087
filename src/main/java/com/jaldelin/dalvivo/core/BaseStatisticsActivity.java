/*
 * Reports a page view each time an activity resumes, named by getStatisticsPageName, which
 * subclasses can override.
 */
package com.jaldelin.dalvivo.core;

import androidx.appcompat.app.AppCompatActivity;

import app.common.RentalEventReporter;

/**
 * 统计页面浏览的 Activity 基类：每次回到前台时上报一次页面浏览，页面名为类名
 */
public abstract class BaseStatisticsActivity extends AppCompatActivity {

    /** 上报用的页面名，默认是类名 */
    public String getStatisticsPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen counts again; no extra
        // properties are sent.
        RentalEventReporter.getInstance().trackScreenWithProperties(getStatisticsPageName(), null);
    }
}
