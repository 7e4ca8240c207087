/*
 * Looks up the views WebFragmentNew needs in an already inflated layout and stores them in the
 * fragment's fields. Clicks on each car-part label, the check-done view and the close image all go
 * to the fragment's single onViewClicked handler. The constructor does all lookups and listener
 * wiring at once, so it must run after the layout exists and before the fragment reads any of
 * these fields. Each clickable view is also kept in a field of this binding so that unbind can
 * detach its listener later. unbind reverses the work: it nulls the fragment's view fields, clears
 * the listeners and drops this binding's own references, and it may be called only once.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.view.CarBrokeLinePointCanvasView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * One instance serves one fragment view. Create it with the fragment and that view's root, and
 * call unbind when the view goes away so the fragment no longer holds its views or listeners.
 */
public class WebFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is how unbind
   * detects a second call.
   */
  public WebFragmentNew target;

  /**
   * This and the other View fields below keep the exact View a listener was set on, apart from the
   * fragment's typed fields. That lets unbind remove each listener even after it has nulled the
   * fragment's fields.
   */
  public View viewCheckDone;

  public View viewFrontBumper;

  public View viewRightRearWheel;

  public View viewRightBack;

  public View viewRightRearViewMirror;

  public View viewRightSideBefore;

  public View viewRightFrontWheel;

  public View viewRightDoor;

  public View viewRearBumper111;

  public View viewRearBumper;

  public View viewTrunkLid;

  public View viewLeftBack;

  public View viewLeftRearWheel;

  public View viewLeftDoor;

  public View viewLeftFrontWheel;

  public View viewLeftSideBefore;

  public View viewLeftRearViewMirror;

  /**
   * The close image has no field on the fragment, so this is the only reference the binding keeps
   * to it.
   */
  public View viewClose;

  /**
   * For each car-part label it finds the view, casts it to TypefaceTextView for the fragment,
   * keeps it and attaches a click listener, then binds that part's ImageView background and
   * TextView point. ButterKnife's Utils throws IllegalStateException, with the description string
   * in its message, when an id is missing or a view has the wrong type. So a layout that drops or
   * retypes one of these ids fails here, not later at a null field.
   */
  @UiThread
  public WebFragmentNew_ViewBinding(final WebFragmentNew target, View source) {
    this.target = target;

    // Reused for every clickable view, so the same reference can be stored in the fragment, kept
    // in a binding field and given a listener.
    View view;
    // The root layout is only stored and never clicked, so one typed lookup is enough.
    target.rl_rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootLayout, "field 'rl_rootLayout'", RelativeLayout.class);
    // The fragment holds checkDone as a plain View, so unlike the labels it needs no cast before
    // being stored.
    view = Utils.findRequiredView(source, R.id.check_done, "field 'checkDone' and method 'onViewClicked'");
    target.checkDone = view;
    viewCheckDone = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run on
    // the main thread, so a quick double tap gives one onViewClicked call. ButterKnife shares that
    // flag across all such listeners, so a tap on one label also blocks a near-simultaneous tap on
    // another. Every listener here passes the clicked view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The label is looked up untyped first, because the plain View is what gets the listener and
    // the binding field. It is then cast for the fragment's TypefaceTextView field.
    view = Utils.findRequiredView(source, R.id.tv_frontBumper, "field 'tv_frontBumper' and method 'onViewClicked'");
    target.tv_frontBumper = Utils.castView(view, R.id.tv_frontBumper, "field 'tv_frontBumper'", TypefaceTextView.class);
    viewFrontBumper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A part's point background and point text are only displayed, so they get no listener and no
    // binding field, and unbind clears them on the fragment alone. For example, tv_frontBumper
    // gets the listener, while img_frontBumperPointBg and tv_frontBumperPoint are only stored.
    target.img_frontBumperPointBg = Utils.findRequiredViewAsType(source, R.id.img_frontBumperPointBg, "field 'img_frontBumperPointBg'", ImageView.class);
    target.tv_frontBumperPoint = Utils.findRequiredViewAsType(source, R.id.tv_frontBumperPoint, "field 'tv_frontBumperPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightRearViewMirror, "field 'tv_rightRearViewMirror' and method 'onViewClicked'");
    target.tv_rightRearViewMirror = Utils.castView(view, R.id.tv_rightRearViewMirror, "field 'tv_rightRearViewMirror'", TypefaceTextView.class);
    viewRightRearViewMirror = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightRearViewMirrorPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightRearViewMirrorPointBg, "field 'img_rightRearViewMirrorPointBg'", ImageView.class);
    target.tv_rightRearViewMirrorPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightRearViewMirrorPoint, "field 'tv_rightRearViewMirrorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightSideBefore, "field 'tv_rightSideBefore' and method 'onViewClicked'");
    target.tv_rightSideBefore = Utils.castView(view, R.id.tv_rightSideBefore, "field 'tv_rightSideBefore'", TypefaceTextView.class);
    viewRightSideBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightSideBeforePointBg = Utils.findRequiredViewAsType(source, R.id.img_rightSideBeforePointBg, "field 'img_rightSideBeforePointBg'", ImageView.class);
    target.tv_rightSideBeforePoint = Utils.findRequiredViewAsType(source, R.id.tv_rightSideBeforePoint, "field 'tv_rightSideBeforePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightFrontWheel, "field 'tv_rightFrontWheel' and method 'onViewClicked'");
    target.tv_rightFrontWheel = Utils.castView(view, R.id.tv_rightFrontWheel, "field 'tv_rightFrontWheel'", TypefaceTextView.class);
    viewRightFrontWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightFrontWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightFrontWheelPointBg, "field 'img_rightFrontWheelPointBg'", ImageView.class);
    target.tv_rightFrontWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightFrontWheelPoint, "field 'tv_rightFrontWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightDoor, "field 'tv_rightDoor' and method 'onViewClicked'");
    target.tv_rightDoor = Utils.castView(view, R.id.tv_rightDoor, "field 'tv_rightDoor'", TypefaceTextView.class);
    viewRightDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightDoorPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightDoorPointBg, "field 'img_rightDoorPointBg'", ImageView.class);
    target.tv_rightDoorPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightDoorPoint, "field 'tv_rightDoorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightRearWheel, "field 'tv_rightRearWheel' and method 'onViewClicked'");
    target.tv_rightRearWheel = Utils.castView(view, R.id.tv_rightRearWheel, "field 'tv_rightRearWheel'", TypefaceTextView.class);
    viewRightRearWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightRearWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightRearWheelPointBg, "field 'img_rightRearWheelPointBg'", ImageView.class);
    target.tv_rightRearWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightRearWheelPoint, "field 'tv_rightRearWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBack, "field 'tv_rightBack' and method 'onViewClicked'");
    target.tv_rightBack = Utils.castView(view, R.id.tv_rightBack, "field 'tv_rightBack'", TypefaceTextView.class);
    viewRightBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_rightBackPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightBackPointBg, "field 'img_rightBackPointBg'", ImageView.class);
    target.tv_rightBackPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightBackPoint, "field 'tv_rightBackPoint'", TextView.class);
    // tv_RearBumper here and tv_RearBumper111 further down are separate ids, each with its own
    // fragment field, binding field and listener.
    view = Utils.findRequiredView(source, R.id.tv_RearBumper, "field 'tv_RearBumper' and method 'onViewClicked'");
    target.tv_RearBumper = Utils.castView(view, R.id.tv_RearBumper, "field 'tv_RearBumper'", TypefaceTextView.class);
    viewRearBumper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_RearBumperPointBg = Utils.findRequiredViewAsType(source, R.id.img_RearBumperPointBg, "field 'img_RearBumperPointBg'", ImageView.class);
    target.tv_RearBumperPoint = Utils.findRequiredViewAsType(source, R.id.tv_RearBumperPoint, "field 'tv_RearBumperPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trunkLid, "field 'tv_trunkLid' and method 'onViewClicked'");
    target.tv_trunkLid = Utils.castView(view, R.id.tv_trunkLid, "field 'tv_trunkLid'", TypefaceTextView.class);
    viewTrunkLid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_trunkLidPointBg = Utils.findRequiredViewAsType(source, R.id.img_trunkLidPointBg, "field 'img_trunkLidPointBg'", ImageView.class);
    target.tv_trunkLidPoint = Utils.findRequiredViewAsType(source, R.id.tv_trunkLidPoint, "field 'tv_trunkLidPoint'", TextView.class);
    // The left-side labels repeat the same steps as the right side. A new part needs its lookup,
    // binding field, listener, and the matching null and listener removal in unbind; otherwise its
    // listener, which holds the fragment, stays on the view after unbind.
    view = Utils.findRequiredView(source, R.id.tv_leftBack, "field 'tv_leftBack' and method 'onViewClicked'");
    target.tv_leftBack = Utils.castView(view, R.id.tv_leftBack, "field 'tv_leftBack'", TypefaceTextView.class);
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftBackPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftBackPointBg, "field 'img_leftBackPointBg'", ImageView.class);
    target.tv_leftBackPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftBackPoint, "field 'tv_leftBackPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftRearWheel, "field 'tv_leftRearWheel' and method 'onViewClicked'");
    target.tv_leftRearWheel = Utils.castView(view, R.id.tv_leftRearWheel, "field 'tv_leftRearWheel'", TypefaceTextView.class);
    viewLeftRearWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftRearWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftRearWheelPointBg, "field 'img_leftRearWheelPointBg'", ImageView.class);
    target.tv_leftRearWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftRearWheelPoint, "field 'tv_leftRearWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftDoor, "field 'tv_leftDoor' and method 'onViewClicked'");
    target.tv_leftDoor = Utils.castView(view, R.id.tv_leftDoor, "field 'tv_leftDoor'", TypefaceTextView.class);
    viewLeftDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftDoorPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftDoorPointBg, "field 'img_leftDoorPointBg'", ImageView.class);
    target.tv_leftDoorPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftDoorPoint, "field 'tv_leftDoorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftFrontWheel, "field 'tv_leftFrontWheel' and method 'onViewClicked'");
    target.tv_leftFrontWheel = Utils.castView(view, R.id.tv_leftFrontWheel, "field 'tv_leftFrontWheel'", TypefaceTextView.class);
    viewLeftFrontWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftFrontWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftFrontWheelPointBg, "field 'img_leftFrontWheelPointBg'", ImageView.class);
    target.tv_leftFrontWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftFrontWheelPoint, "field 'tv_leftFrontWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftSideBefore, "field 'tv_leftSideBefore' and method 'onViewClicked'");
    target.tv_leftSideBefore = Utils.castView(view, R.id.tv_leftSideBefore, "field 'tv_leftSideBefore'", TypefaceTextView.class);
    viewLeftSideBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftSideBeforePointBg = Utils.findRequiredViewAsType(source, R.id.img_leftSideBeforePointBg, "field 'img_leftSideBeforePointBg'", ImageView.class);
    target.tv_leftSideBeforePoint = Utils.findRequiredViewAsType(source, R.id.tv_leftSideBeforePoint, "field 'tv_leftSideBeforePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftRearViewMirror, "field 'tv_leftRearViewMirror' and method 'onViewClicked'");
    target.tv_leftRearViewMirror = Utils.castView(view, R.id.tv_leftRearViewMirror, "field 'tv_leftRearViewMirror'", TypefaceTextView.class);
    viewLeftRearViewMirror = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img_leftRearViewMirrorPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftRearViewMirrorPointBg, "field 'img_leftRearViewMirrorPointBg'", ImageView.class);
    target.tv_leftRearViewMirrorPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftRearViewMirrorPoint, "field 'tv_leftRearViewMirrorPoint'", TextView.class);
    // Unlike the other part labels, this one has no point background or point text bound after it.
    view = Utils.findRequiredView(source, R.id.tv_RearBumper111, "field 'tv_RearBumper111' and method 'onViewClicked'");
    target.tv_RearBumper111 = Utils.castView(view, R.id.tv_RearBumper111, "field 'tv_RearBumper111'", TypefaceTextView.class);
    viewRearBumper111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The CarBrokeLinePointCanvasView is stored for the fragment but gets no click listener and no
    // binding field.
    target.canvasLineView = Utils.findRequiredViewAsType(source, R.id.canvasLineView, "field 'canvasLineView'", CarBrokeLinePointCanvasView.class);
    // The description names only the method, since the fragment has no field for the close image.
    // A missing img_close still throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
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
    // Copied to a local before this.target is cleared, so the rest of the method can still reach
    // the fragment's fields.
    WebFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so once this line runs any later call throws, even if a step
    // below fails.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from keeping the old view tree reachable.
    // Fragment code that reads these fields after unbind gets null.
    target.rl_rootLayout = null;
    target.checkDone = null;
    target.tv_frontBumper = null;
    target.img_frontBumperPointBg = null;
    target.tv_frontBumperPoint = null;
    target.tv_rightRearViewMirror = null;
    target.img_rightRearViewMirrorPointBg = null;
    target.tv_rightRearViewMirrorPoint = null;
    target.tv_rightSideBefore = null;
    target.img_rightSideBeforePointBg = null;
    target.tv_rightSideBeforePoint = null;
    target.tv_rightFrontWheel = null;
    target.img_rightFrontWheelPointBg = null;
    target.tv_rightFrontWheelPoint = null;
    target.tv_rightDoor = null;
    target.img_rightDoorPointBg = null;
    target.tv_rightDoorPoint = null;
    target.tv_rightRearWheel = null;
    target.img_rightRearWheelPointBg = null;
    target.tv_rightRearWheelPoint = null;
    target.tv_rightBack = null;
    target.img_rightBackPointBg = null;
    target.tv_rightBackPoint = null;
    target.tv_RearBumper = null;
    target.img_RearBumperPointBg = null;
    target.tv_RearBumperPoint = null;
    target.tv_trunkLid = null;
    target.img_trunkLidPointBg = null;
    target.tv_trunkLidPoint = null;
    target.tv_leftBack = null;
    target.img_leftBackPointBg = null;
    target.tv_leftBackPoint = null;
    target.tv_leftRearWheel = null;
    target.img_leftRearWheelPointBg = null;
    target.tv_leftRearWheelPoint = null;
    target.tv_leftDoor = null;
    target.img_leftDoorPointBg = null;
    target.tv_leftDoorPoint = null;
    target.tv_leftFrontWheel = null;
    target.img_leftFrontWheelPointBg = null;
    target.tv_leftFrontWheelPoint = null;
    target.tv_leftSideBefore = null;
    target.img_leftSideBeforePointBg = null;
    target.tv_leftSideBeforePoint = null;
    target.tv_leftRearViewMirror = null;
    target.img_leftRearViewMirrorPointBg = null;
    target.tv_leftRearViewMirrorPoint = null;
    target.tv_RearBumper111 = null;
    target.canvasLineView = null;

    // Listeners are removed through the binding's own references, because the fragment fields are
    // already null and the close image never had one. Each anonymous listener holds the fragment,
    // so leaving it set would keep the fragment reachable from the view.
    viewCheckDone.setOnClickListener(null);
    viewCheckDone = null;
    viewFrontBumper.setOnClickListener(null);
    viewFrontBumper = null;
    viewRightRearViewMirror.setOnClickListener(null);
    viewRightRearViewMirror = null;
    viewRightSideBefore.setOnClickListener(null);
    viewRightSideBefore = null;
    viewRightFrontWheel.setOnClickListener(null);
    viewRightFrontWheel = null;
    viewRightDoor.setOnClickListener(null);
    viewRightDoor = null;
    viewRightRearWheel.setOnClickListener(null);
    viewRightRearWheel = null;
    viewRightBack.setOnClickListener(null);
    viewRightBack = null;
    viewRearBumper.setOnClickListener(null);
    viewRearBumper = null;
    viewTrunkLid.setOnClickListener(null);
    viewTrunkLid = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewLeftRearWheel.setOnClickListener(null);
    viewLeftRearWheel = null;
    viewLeftDoor.setOnClickListener(null);
    viewLeftDoor = null;
    viewLeftFrontWheel.setOnClickListener(null);
    viewLeftFrontWheel = null;
    viewLeftSideBefore.setOnClickListener(null);
    viewLeftSideBefore = null;
    viewLeftRearViewMirror.setOnClickListener(null);
    viewLeftRearViewMirror = null;
    viewRearBumper111.setOnClickListener(null);
    viewRearBumper111 = null;
    // The close image is reachable only through this field, so this is the one place its listener
    // is removed.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
