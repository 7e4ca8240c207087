/*
 * Connects the views of CertificationActivityNew to its fields and click handler, and clears those
 * links again. The one-argument constructor uses the activity window's decor view as the lookup
 * root. The two-argument constructor fills twelve fields and routes clicks on the dialog layer and
 * the close view to target.onClick. It keeps those two clickable views in its own fields so that
 * unbind can remove their listeners after nulling every bound field. Both constructors are marked
 * @UiThread, and unbind may run only once.
 */
package com.jaldelin.dalvivo.module.certification;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CertificationActivityNew_ViewBinding implements Unbinder {
  public CertificationActivityNew target;

  /**
   * Kept so that unbind can remove the click listener, even though target.mDialogLayer is nulled
   * first.
   */
  public View dialogLayerView;

  public View closeView;

  @UiThread
  public CertificationActivityNew_ViewBinding(CertificationActivityNew target) {
    // The decor view is the root of the activity window, so every id below is searched in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivityNew_ViewBinding(final CertificationActivityNew target, View source) {
    this.target = target;

    View view;
    // dialog_layer is both stored in a field and made clickable, so its lookup message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer' and method 'onClick'");
    target.mDialogLayer = view;
    dialogLayerView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // relaBg is looked up as a plain View, so no class check is made on it.
    target.relaBg = Utils.findRequiredView(source, R.id.rela_bg, "field 'relaBg'");
    target.rl_newPersonIntro = Utils.findRequiredViewAsType(source, R.id.rl_newPersonIntro, "field 'rl_newPersonIntro'", RelativeLayout.class);
    target.rl_noviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_noviceLayout, "field 'rl_noviceLayout'", RelativeLayout.class);
    target.noviceViewpager = Utils.findRequiredViewAsType(source, R.id.noviceViewpager, "field 'noviceViewpager'", ViewPager.class);
    target.tv_novicePrevious = Utils.findRequiredViewAsType(source, R.id.tv_novicePrevious, "field 'tv_novicePrevious'", TypefaceTextView.class);
    target.tv_noviceNext = Utils.findRequiredViewAsType(source, R.id.tv_noviceNext, "field 'tv_noviceNext'", TypefaceTextView.class);
    target.tv_noviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_noviceNumber, "field 'tv_noviceNumber'", TypefaceTextView.class);
    target.tv_noviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_noviceTitle, "field 'tv_noviceTitle'", TypefaceTextView.class);
    target.rl_auditFailLayout = Utils.findRequiredViewAsType(source, R.id.rl_auditFailLayout, "field 'rl_auditFailLayout'", RelativeLayout.class);
    target.tv_auditTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_auditTipsInfo, "field 'tv_auditTipsInfo'", TypefaceTextView.class);
    // close is only wired for clicks; no field of the activity keeps it, so closeView is the only
    // reference held here.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    CertificationActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mDialogLayer = null;
    target.content = null;
    target.title = null;
    target.relaBg = null;
    target.rl_newPersonIntro = null;
    target.rl_noviceLayout = null;
    target.noviceViewpager = null;
    target.tv_novicePrevious = null;
    target.tv_noviceNext = null;
    target.tv_noviceNumber = null;
    target.tv_noviceTitle = null;
    target.rl_auditFailLayout = null;
    target.tv_auditTipsInfo = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer lead back to it.
    dialogLayerView.setOnClickListener(null);
    dialogLayerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
