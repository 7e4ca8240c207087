/*
 * Links a RecommendCarFragment to the recycler view in its inflated layout, throwing if no
 * RecyclerView with that id exists under source, and clears that link in unbind.
 */
package com.jaldelin.dalvivo.module.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class RecommendCarFragment_ViewBinding implements Unbinder {
  public RecommendCarFragment target;

  @UiThread
  public RecommendCarFragment_ViewBinding(RecommendCarFragment target, View source) {
    this.target = target;

    target.mRvRecommendCarsList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_cars_list, "field 'mRvRecommendCarsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the field makes a second unbind throw "Bindings already cleared."
    RecommendCarFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvRecommendCarsList = null;
  }
}
