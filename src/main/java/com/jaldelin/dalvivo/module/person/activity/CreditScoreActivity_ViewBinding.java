/*
 * Connects CreditScoreActivity's annotated fields and click handler to the inflated layout, in the
 * form ButterKnife generates. The constructor looks up each field's view by id and casts it to the
 * declared type. It also attaches a debouncing click listener to five views, each forwarding to
 * onViewClicked, and keeps each of those five views in its own field. unbind reverses this: it
 * nulls the Activity's view fields, then detaches and forgets the listeners, and it may run only
 * once per binding.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.HorizontalLineView;
import com.jaldelin.dalvivo.view.MyScrollView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public CreditScoreActivity target;

  /**
   * These click views are kept only so unbind can later detach their listeners.
   */
  public View csTvRecordView;

  public View csIvBackView;

  public View csRelaFromPunishmentView;

  public View csRelaFromView;

  public View linScoreTitleView;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    // The single-argument form searches the Activity's whole window through its decor view, which
    // is what ButterKnife.bind(Activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has a different type, so a mismatch with the layout shows up at bind time rather than
    // at first use.
    target.csLinView = Utils.findRequiredViewAsType(source, R.id.cs_lin_view, "field 'csLinView'", LinearLayout.class);
    target.csRelaTitle = Utils.findRequiredViewAsType(source, R.id.cs_rela_title, "field 'csRelaTitle'", RelativeLayout.class);
    // cs_tv_record serves both a field and the click handler. It is found once, then cast from
    // that same view (findViewById matches a view's own id), stored for unbind, and given the
    // listener.
    view = Utils.findOptionalViewAsType(source, R.id.cs_tv_record, "field 'csTvRecord' and method 'onViewClicked'", View.class);
    target.csTvRecord = Utils.findRequiredViewAsType(view, R.id.cs_tv_record, "field 'csTvRecord'", TypefaceTextView.class);
    csTvRecordView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap does not open the same web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_ScoreRotate = Utils.findRequiredViewAsType(source, R.id.img_ScoreRotate, "field 'img_ScoreRotate'", ImageView.class);
    target.rl_ScoreRotate = Utils.findRequiredViewAsType(source, R.id.rl_ScoreRotate, "field 'rl_ScoreRotate'", RelativeLayout.class);
    target.cs_rela_nodate = Utils.findRequiredViewAsType(source, R.id.cs_rela_nodate, "field 'cs_rela_nodate'", RelativeLayout.class);
    target.csLinOpenState = Utils.findRequiredViewAsType(source, R.id.cs_lin_open_state, "field 'csLinOpenState'", LinearLayout.class);
    target.csTvState = Utils.findRequiredViewAsType(source, R.id.cs_tv_state, "field 'csTvState'", TypefaceTextView.class);
    target.csTvFraction = Utils.findRequiredViewAsType(source, R.id.cs_tv_fraction, "field 'csTvFraction'", TypefaceTextView.class);
    target.csTvNotActive = Utils.findRequiredViewAsType(source, R.id.cs_tv_not_active, "field 'csTvNotActive'", TextView.class);
    target.csTvCompare = Utils.findRequiredViewAsType(source, R.id.cs_tv_compare, "field 'csTvCompare'", TextView.class);
    target.lootieScoreUp = Utils.findRequiredViewAsType(source, R.id.lootieScoreUp, "field 'lootieScoreUp'", LottieAnimationView.class);
    target.tv_UpScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_UpScoreCount, "field 'tv_UpScoreCount'", TextView.class);
    target.ll_UpScore = Utils.findRequiredViewAsType(source, R.id.ll_UpScore, "field 'll_UpScore'", LinearLayout.class);
    target.tv_UpScoreNextTime = Utils.findRequiredViewAsType(source, R.id.tv_UpScoreNextTime, "field 'tv_UpScoreNextTime'", TextView.class);
    target.csTvLevel = Utils.findRequiredViewAsType(source, R.id.cs_tv_level, "field 'csTvLevel'", TextView.class);
    target.csTvSoonExpire = Utils.findRequiredViewAsType(source, R.id.cs_tv_soon_expire, "field 'csTvSoonExpire'", TypefaceTextView.class);
    target.csRecylerView = Utils.findRequiredViewAsType(source, R.id.cs_recylerView, "field 'csRecylerView'", RecyclerView.class);
    target.horizontalLineView = Utils.findRequiredViewAsType(source, R.id.horizontalLineView, "field 'horizontalLineView'", HorizontalLineView.class);
    target.slScrollView = Utils.findRequiredViewAsType(source, R.id.sl_scrollView, "field 'slScrollView'", MyScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
    target.tvSelectOnlineScore = Utils.findRequiredViewAsType(source, R.id.tv_select_online_score, "field 'tvSelectOnlineScore'", TypefaceTextView.class);
    target.csLinState = Utils.findRequiredViewAsType(source, R.id.cs_lin_state, "field 'csLinState'", LinearLayout.class);
    // The back, punishment, source and title views carry only the click handler and have no field
    // in the Activity, so only the local reference is kept.
    view = Utils.findOptionalViewAsType(source, R.id.cs_iv_back, "method 'onViewClicked'", View.class);
    csIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.cs_rela_from_punishment, "method 'onViewClicked'", View.class);
    csRelaFromPunishmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.cs_rela_from, "method 'onViewClicked'", View.class);
    csRelaFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.lin_score_title, "method 'onViewClicked'", View.class);
    linScoreTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first, so a second call fails at the check instead of
    // running the clearing again.
    CreditScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the Activity's references to the view tree; after this the Activity
    // must not touch any bound view.
    target.csLinView = null;
    target.csRelaTitle = null;
    target.csTvRecord = null;
    target.img_ScoreRotate = null;
    target.rl_ScoreRotate = null;
    target.cs_rela_nodate = null;
    target.csLinOpenState = null;
    target.csTvState = null;
    target.csTvFraction = null;
    target.csTvNotActive = null;
    target.csTvCompare = null;
    target.lootieScoreUp = null;
    target.tv_UpScoreCount = null;
    target.ll_UpScore = null;
    target.tv_UpScoreNextTime = null;
    target.csTvLevel = null;
    target.csTvSoonExpire = null;
    target.csRecylerView = null;
    target.horizontalLineView = null;
    target.slScrollView = null;
    target.llContainer = null;
    target.tvTitle = null;
    target.tvSelectOnlineScore = null;
    target.csLinState = null;

    // Each listener reaches the Activity through target; removing the listeners and dropping the
    // views breaks that link from the view tree back to the Activity.
    csTvRecordView.setOnClickListener(null);
    csTvRecordView = null;
    csIvBackView.setOnClickListener(null);
    csIvBackView = null;
    csRelaFromPunishmentView.setOnClickListener(null);
    csRelaFromPunishmentView = null;
    csRelaFromView.setOnClickListener(null);
    csRelaFromView = null;
    linScoreTitleView.setOnClickListener(null);
    linScoreTitleView = null;
  }
}
