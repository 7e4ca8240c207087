/*
 * Wires a MileageInfoDialog to its layout. It fills each of the dialog's seven view fields from
 * the window's views, attaches a click handler to the confirm row that calls onViewClicked, and
 * clears all of this in unbind.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MileageInfoDialog_ViewBinding implements Unbinder {
  public MileageInfoDialog target;

  public View confirmView;

  @UiThread
  public MileageInfoDialog_ViewBinding(MileageInfoDialog target) {
    // Uses the decor view as the lookup root, so setContentView must already have run; the
    // dialog's constructor calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageInfoDialog_ViewBinding(final MileageInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, with the quoted description, when the id is missing or the view has a
    // different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);
    target.mRvMileDetail = Utils.findRequiredViewAsType(source, R.id.rv_mile_detail, "field 'mRvMileDetail'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TypefaceTextView.class);
    // confirm_ll is both a field and a click source. It is found once as a plain View, cast for
    // the field and kept in confirmView for unbinding.
    view = Utils.findRequiredView(source, R.id.confirm_ll, "field 'mConfirmLl' and method 'onViewClicked'");
    target.mConfirmLl = Utils.castView(view, R.id.confirm_ll, "field 'mConfirmLl'", LinearLayout.class);
    confirmView = view;
    // Clicks pass through the debouncing listener before reaching onViewClicked, which dismisses
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", LinearLayout.class);
    target.mRlDialogRoot = Utils.findRequiredViewAsType(source, R.id.rl_dialog_root, "field 'mRlDialogRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageInfoDialog target = this.target;
    // Clears target first, so a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mRvMileDetail = null;
    target.mTvConfirm = null;
    target.mConfirmLl = null;
    target.mCardView = null;
    target.mRlDialogRoot = null;

    // Removing the listener drops its captured reference to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
