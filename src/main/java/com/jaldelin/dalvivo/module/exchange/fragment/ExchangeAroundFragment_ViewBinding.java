/*
 * Connects ExchangeAroundFragment's view fields to the views of an inflated layout and wires their
 * clicks, then undoes both in unbind. The constructor first lets MapFragment_ViewBinding bind its
 * own views. It then looks up each required view by id in source and assigns it to the target. For
 * five clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Each clickable view is also kept in a field of this class, so unbind can
 * remove its listener after clearing the target's fields; unbind ends by calling the superclass's
 * unbind.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment_ViewBinding;

public class ExchangeAroundFragment_ViewBinding extends MapFragment_ViewBinding {
  /**
   * Set in the constructor and held until unbind; a null value means the bindings were already
   * cleared.
   */
  private ExchangeAroundFragment target;

  private View viewIvBack;

  private View viewIvRight;

  private View viewLinLine;

  private View viewLinLocation;

  private View viewFilterBtn;

  @UiThread
  public ExchangeAroundFragment_ViewBinding(final ExchangeAroundFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView and its typed variants throw IllegalStateException, naming the field, when
    // the id is absent from source, so the layout must contain every id bound here.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances, so after a tap
    // on any of these views further taps are ignored until the first click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are stored as plain View without a cast, so the layout may use any view
    // type for them.
    view = Utils.findRequiredView(source, R.id.lin_line, "field 'linLine' and method 'onViewClicked'");
    target.linLine = view;
    viewLinLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_location, "field 'linLocation' and method 'onViewClicked'");
    target.linLocation = view;
    viewLinLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_function_filter, "field 'mFilterBtn' and method 'onViewClicked'");
    target.mFilterBtn = view;
    viewFilterBtn = view;
    // All five listeners call the same onViewClicked with the clicked view, which lets it tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFilterLayout = Utils.findRequiredView(source, R.id.main_bottom_filter_layout, "field 'mFilterLayout'");
    target.mLlNoCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'mLlNoCar'", LinearLayout.class);
    target.mMainBottom = Utils.findRequiredView(source, R.id.exchange_bottom, "field 'mMainBottom'");
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.tvNoCarMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_car_message, "field 'tvNoCarMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeAroundFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.linLine = null;
    target.linLocation = null;
    target.mFilterBtn = null;
    target.mFilterLayout = null;
    target.mLlNoCar = null;
    target.mMainBottom = null;
    target.mBottomSheetLayout = null;
    target.dialog_layer = null;
    target.tvNoCarMessage = null;

    // Listeners are removed through this class's own fields, because the target's references were
    // nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLinLine.setOnClickListener(null);
    viewLinLine = null;
    viewLinLocation.setOnClickListener(null);
    viewLinLocation = null;
    viewFilterBtn.setOnClickListener(null);
    viewFilterBtn = null;

    // Called last, so the base class's bindings, which the constructor set up first, are released
    // after this class's.
    super.unbind();
  }
}
