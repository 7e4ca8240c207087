/*
 * Minimal screen that shows activity_test and, when the view with id text is tapped, returns
 * RESULT_OK to its caller and closes.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;

import app.common.DebouncedClickListener2;

public class TestActivity extends BaseActivityWithBaseLayout {

  @Override
  public int getLayoutId2() {
    return R.layout.activity_test;
  }

  @Override
  public void initViews() {
  }

  @Override
  public void initData2(Bundle savedInstanceState) {
    viewHolder.setOnClickListener(R.id.text, new DebouncedClickListener2() {
      @Override
      public void onNoDoubleClick(View v) {
        // setResult comes before finish so the caller receives RESULT_OK rather than the default
        // result.
        setResult(Activity.RESULT_OK);
        finish();
      }
    });
  }
}
