/*
 * Binds the activity's views and routes clicks from four of them to its onClick, and undoes that
 * in unbind. The constructor looks up each view by id and fails on a missing or wrongly typed one.
 * It stores the typed ones in the activity's fields and keeps every clicked view so its listener
 * can be cleared later. unbind works once; a second call throws because the target is already
 * cleared.
 */
package com.jaldelin.dalvivo.appendplug.carphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UseCarPhotoBeforeActivity_ViewBinding implements Unbinder {
  private UseCarPhotoBeforeActivity target;

  private View stepTvView;

  private View backView;

  private View confirmView;

  private View useCarWarnView;

  @UiThread
  public UseCarPhotoBeforeActivity_ViewBinding(UseCarPhotoBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarPhotoBeforeActivity_ViewBinding(final UseCarPhotoBeforeActivity target,
      View source) {
    this.target = target;

    View view;
    target.useCarPhotos = Utils.findRequiredViewAsType(source, R.id.use_car_photos, "field 'useCarPhotos'", RecyclerView.class);
    target.useCarStatusRadiogroup = Utils.findRequiredViewAsType(source, R.id.use_car_status_radiogroup, "field 'useCarStatusRadiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.step_tv, "field 'stepTv' and method 'onClick'");
    target.stepTv = Utils.castView(view, R.id.step_tv, "field 'stepTv'", TextView.class);
    stepTvView = view;
    // A debouncing listener drops a click that arrives right after another handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_car_warn, "field 'useCarWarn' and method 'onClick'");
    target.useCarWarn = Utils.castView(view, R.id.use_car_warn, "field 'useCarWarn'", TextView.class);
    useCarWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back and confirm are only click sources; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarPhotoBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useCarPhotos = null;
    target.useCarStatusRadiogroup = null;
    target.stepTv = null;
    target.useCarWarn = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity, from these
    // views.
    stepTvView.setOnClickListener(null);
    stepTvView = null;
    useCarWarnView.setOnClickListener(null);
    useCarWarnView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
