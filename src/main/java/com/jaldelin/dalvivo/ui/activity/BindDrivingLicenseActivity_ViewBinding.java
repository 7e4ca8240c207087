package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BindDrivingLicenseActivity_ViewBinding implements Unbinder {
  private BindDrivingLicenseActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View frontView;

  private View backView;

  private View backIvView;

  private View fristDateEtView;

  private View commitView;

  private View validityEtView;

  private View driverTypeSpinnerView;

  private View validityYearEtView;

  @UiThread
  public BindDrivingLicenseActivity_ViewBinding(BindDrivingLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDrivingLicenseActivity_ViewBinding(final BindDrivingLicenseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onClick'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fristDate_et, "field 'fristDateEt' and method 'onClick'");
    target.fristDateEt = Utils.castView(view, R.id.fristDate_et, "field 'fristDateEt'", TextView.class);
    fristDateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_type_spinner, "field 'driverTypeSpinner' and method 'onClick'");
    target.driverTypeSpinner = Utils.castView(view, R.id.driver_type_spinner, "field 'driverTypeSpinner'", TextView.class);
    driverTypeSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.validity_year_et, "field 'validityYearEt' and method 'onClick'");
    target.validityYearEt = Utils.castView(view, R.id.validity_year_et, "field 'validityYearEt'", TextView.class);
    validityYearEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.archivesEt = Utils.findRequiredViewAsType(source, R.id.archives_et, "field 'archivesEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.validity_et, "method 'onClick'");
    validityEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May run only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindDrivingLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.front = null;
    target.fristDateEt = null;
    target.driverTypeSpinner = null;
    target.validityYearEt = null;
    target.archivesEt = null;

    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    fristDateEtView.setOnClickListener(null);
    fristDateEtView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    validityEtView.setOnClickListener(null);
    validityEtView = null;
    driverTypeSpinnerView.setOnClickListener(null);
    driverTypeSpinnerView = null;
    validityYearEtView.setOnClickListener(null);
    validityYearEtView = null;
  }
}
