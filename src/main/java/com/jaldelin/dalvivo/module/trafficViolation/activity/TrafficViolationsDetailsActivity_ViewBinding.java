/*
 * Binds the views of the violation details screen to fields of TrafficViolationsDetailsActivity
 * and sends taps on eight of them to the activity's onViewClicked. The constructor finds each id
 * under the source view, casts it to the field's type and stores it in the activity. The eight
 * clickable views are also kept in fields here so that unbind can detach their listeners. unbind
 * clears the activity's fields and these references, and it may run only once per binding, since a
 * second call throws.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;


/**
 * @Description 违章详情
 */
public class TrafficViolationsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept for unbind; the first unbind call sets it to null, and that null is
   * what makes a second call throw.
   */
  public TrafficViolationsDetailsActivity target;

  /**
   * Clickable views, held only so unbind can remove their listeners; the last three have no
   * matching field on the activity and are reachable only through these.
   */
  public View rlBackView;
  public View tvRightView;
  public View tvReasonsFailureLyjView;
  public View llSureView;
  public View rlConfirmTrafficView;
  public View tvdRlDetaView;
  public View tvLyjExplainView;
  public View trafficBannerRlView;

  @UiThread
  public TrafficViolationsDetailsActivity_ViewBinding(TrafficViolationsDetailsActivity target) {
    // Searches the whole window's decor view, so this must run after the activity has set its
    // content view, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficViolationsDetailsActivity_ViewBinding(final TrafficViolationsDetailsActivity target,
                                                      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source, so a layout that drops any of these ids fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws with a similar message if the view is not a RelativeLayout, so a changed
    // view type in the layout also fails here.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread
    // runs the re-enable it posts after a tap, so a quick double tap reaches onViewClicked once;
    // every listener here calls that same method, which has to tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TypefaceTextView.class);
    target.tvLocationViolation = Utils.findRequiredViewAsType(source, R.id.tv_location_violation, "field 'tvLocationViolation'", TypefaceTextView.class);
    target.tvViolations = Utils.findRequiredViewAsType(source, R.id.tv_violations, "field 'tvViolations'", TypefaceTextView.class);
    target.tvPunishment = Utils.findRequiredViewAsType(source, R.id.tv_punishment, "field 'tvPunishment'", TypefaceTextView.class);
    target.tvTagXt = Utils.findRequiredViewAsType(source, R.id.tv_tag_xt, "field 'tvTagXt'", TypefaceTextView.class);
    target.tvDateXc = Utils.findRequiredViewAsType(source, R.id.tv_date_xc, "field 'tvDateXc'", TypefaceTextView.class);
    target.tvPlateNumberXc = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_xc, "field 'tvPlateNumberXc'", TypefaceTextView.class);
    // The field and id names differ here, as for imgCar below, so renaming either side means
    // searching for both names.
    target.tvTvLanlaViaAddress = Utils.findRequiredViewAsType(source, R.id.tv_tv_pick_car_address, "field 'tvTvLanlaViaAddress'", TypefaceTextView.class);
    target.tvReturnCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_car_address, "field 'tvReturnCarAddress'", TypefaceTextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.tvd_img_car_bg, "field 'imgCar'", ImageView.class);
    target.tvDateLyj = Utils.findRequiredViewAsType(source, R.id.tv_date_lyj, "field 'tvDateLyj'", TypefaceTextView.class);
    target.tvAmountLyj = Utils.findRequiredViewAsType(source, R.id.tv_amount_lyj, "field 'tvAmountLyj'", TypefaceTextView.class);
    target.tvViolationsLyj = Utils.findRequiredViewAsType(source, R.id.tv_violations_lyj, "field 'tvViolationsLyj'", TypefaceTextView.class);
    target.tvPunishmentLyj = Utils.findRequiredViewAsType(source, R.id.tv_punishment_lyj, "field 'tvPunishmentLyj'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reasons_failure_lyj, "field 'tvReasonsFailure_lyj' and method 'onViewClicked'");
    target.tvReasonsFailure_lyj = Utils.castView(view, R.id.tv_reasons_failure_lyj, "field 'tvReasonsFailure_lyj'", TypefaceTextView.class);
    tvReasonsFailureLyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLyj = Utils.findRequiredViewAsType(source, R.id.ll_lyj, "field 'llLyj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bdv_ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.bdv_ll_sure, "field 'llSure'", LinearLayout.class);
    llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm_traffic, "field 'rl_confirm_traffic' and method 'onViewClicked'");
    target.rl_confirm_traffic = Utils.castView(view, R.id.rl_confirm_traffic, "field 'rl_confirm_traffic'", RelativeLayout.class);
    rlConfirmTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.dbv_tv_sure, "field 'tvSure'", TypefaceTextView.class);
    // diamondView and mDialogLayer are plain View fields, so they are only looked up, with no
    // cast.
    target.diamondView = Utils.findRequiredView(source, R.id.diamond_view, "field 'diamondView'");
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.auditFailLayout = Utils.findRequiredViewAsType(source, R.id.rl_auditFailLayout, "field 'auditFailLayout'", RelativeLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // Only a click binding: these three ids have no field on the activity, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tvd_rl_deta, "method 'onViewClicked'");
    tvdRlDetaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lyj_explain, "method 'onViewClicked'");
    tvLyjExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_banner_rl, "method 'onViewClicked'");
    trafficBannerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficViolationsDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this.target here marks the binding cleared, so a later call throws at the check
    // above.
    this.target = null;

    // The activity's view fields are cleared so they no longer point into the layout; code that
    // uses them after unbind sees null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDate = null;
    target.tvLocationViolation = null;
    target.tvViolations = null;
    target.tvPunishment = null;
    target.tvTagXt = null;
    target.tvDateXc = null;
    target.tvPlateNumberXc = null;
    target.tvTvLanlaViaAddress = null;
    target.tvReturnCarAddress = null;
    target.imgCar = null;
    target.tvDateLyj = null;
    target.tvAmountLyj = null;
    target.tvViolationsLyj = null;
    target.tvPunishmentLyj = null;
    target.tvReasonsFailure_lyj = null;
    target.llLyj = null;
    target.llSure = null;
    target.rl_confirm_traffic = null;
    target.tvSure = null;
    target.diamondView = null;
    target.mDialogLayer = null;
    target.auditFailLayout = null;
    target.tv_reason = null;

    // Each listener is removed before its view reference is dropped, since every anonymous
    // listener captures the target activity and would keep it referenced from the view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvReasonsFailureLyjView.setOnClickListener(null);
    tvReasonsFailureLyjView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;
    rlConfirmTrafficView.setOnClickListener(null);
    rlConfirmTrafficView = null;
    tvdRlDetaView.setOnClickListener(null);
    tvdRlDetaView = null;
    tvLyjExplainView.setOnClickListener(null);
    tvLyjExplainView = null;
    trafficBannerRlView.setOnClickListener(null);
    trafficBannerRlView = null;
  }
}
