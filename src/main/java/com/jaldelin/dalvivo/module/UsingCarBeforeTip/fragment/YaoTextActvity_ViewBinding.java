/*
 * Connects a YaoTextActvity to the views of its layout and sends their clicks back to it. The
 * constructor looks up each required id in a source view and writes the typed views into the
 * activity's fields. For sixteen TypefaceTextView labels plus the check_done view, it also
 * installs a listener that calls the activity's single onViewClicked(View). It keeps those
 * seventeen clickable views in its own fields, because unbind needs them to detach the listeners.
 * unbind clears every activity field and listener and may run only once per binding; a second call
 * throws IllegalStateException.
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
 * Holds two kinds of state: the target activity, whose fields it writes and later clears, and the
 * raw clickable views, which only this class keeps for listener removal.
 */
public class YaoTextActvity_ViewBinding implements Unbinder {
  /**
   * Set in the main constructor and reset to null by unbind, so null marks a binding that was
   * already released; this is what the guard in unbind checks.
   */
  public YaoTextActvity target;

  /**
   * Untyped references to the clickable views, one for each click listener installed in the
   * constructor. The activity receives typed copies, but unbind detaches listeners through these
   * fields, which the constructor fills when it completes.
   */
  public View frontBumperView;
  public View rightRearViewMirrorView;
  public View rightSideBeforeView;
  public View rightFrontWheelView;
  public View rightDoorView;
  public View rightRearWheelView;
  public View rightBackView;
  public View rearBumperView;
  public View trunkLidView;
  public View leftBackView;
  public View leftRearWheelView;
  public View leftDoorView;
  public View leftFrontWheelView;
  public View leftSideBeforeView;
  public View leftRearViewMirrorView;
  /**
   * Bound to tv_RearBumper111, an id separate from tv_RearBumper; unlike the other part labels it
   * has no point image or point text paired with it.
   */
  public View rearBumper111View;
  /**
   * The only clickable view with no matching field on the activity, so this reference is the sole
   * handle unbind has for removing its listener.
   */
  public View checkDoneView;

  @UiThread
  public YaoTextActvity_ViewBinding(final YaoTextActvity actvity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The activity's content must already be set, or the required lookups find
    // nothing and fail.
    this(actvity, actvity.getWindow().getDecorView());
  }

  /**
   * Main binding constructor. Any view given as source must contain every id listed below. A
   * missing id or a view of the wrong type makes the Utils call fail, so a layout change that
   * drops or retypes one of these views breaks binding outright instead of leaving a null field.
   */
  @UiThread
  public YaoTextActvity_ViewBinding(final YaoTextActvity actvity, View source) {
    target = actvity;
    // Lookups like this one only fill an activity field and attach no listener, so unbind has
    // nothing to detach for them beyond nulling the field.
    actvity.rlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootLayout, "field 'rlRootLayout'", RelativeLayout.class);
    View view;

    // Each clickable label is fetched as a plain View first and cast afterwards. The same object
    // is needed typed for the activity field and untyped for the listener and the copy kept here.
    // The description names both field and method so a failed lookup reports which binding needed
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_frontBumper, "field 'tv_frontBumper' and method 'onViewClicked'");
    actvity.tv_frontBumper = Utils.castView(view, R.id.tv_frontBumper, "field 'tv_frontBumper'", TypefaceTextView.class);
    frontBumperView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread, so a quick double tap reaches onViewClicked once. Its enabled flag is
    // shared by all instances, so a tap on one part also blocks a near-simultaneous tap on
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Every listener in this constructor calls the same onViewClicked with the clicked view.
          // That view, for example its id, is the only thing telling the handler which part was
          // tapped.
          actvity.onViewClicked(v);
      }
    });

    // Each part label is followed by a point background image and a point text view for the same
    // part. These are display-only and get no listener.
    actvity.img_frontBumperPointBg = Utils.findRequiredViewAsType(source, R.id.img_frontBumperPointBg, "field 'img_frontBumperPointBg'", ImageView.class);
    actvity.tv_frontBumperPoint = Utils.findRequiredViewAsType(source, R.id.tv_frontBumperPoint, "field 'tv_frontBumperPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightRearViewMirror, "field 'tv_rightRearViewMirror' and method 'onViewClicked'");
    actvity.tv_rightRearViewMirror = Utils.castView(view, R.id.tv_rightRearViewMirror, "field 'tv_rightRearViewMirror'", TypefaceTextView.class);
    rightRearViewMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightRearViewMirrorPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightRearViewMirrorPointBg, "field 'img_rightRearViewMirrorPointBg'", ImageView.class);
    actvity.tv_rightRearViewMirrorPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightRearViewMirrorPoint, "field 'tv_rightRearViewMirrorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightSideBefore, "field 'tv_rightSideBefore' and method 'onViewClicked'");
    actvity.tv_rightSideBefore = Utils.castView(view, R.id.tv_rightSideBefore, "field 'tv_rightSideBefore'", TypefaceTextView.class);
    rightSideBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightSideBeforePointBg = Utils.findRequiredViewAsType(source, R.id.img_rightSideBeforePointBg, "field 'img_rightSideBeforePointBg'", ImageView.class);
    actvity.tv_rightSideBeforePoint = Utils.findRequiredViewAsType(source, R.id.tv_rightSideBeforePoint, "field 'tv_rightSideBeforePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightFrontWheel, "field 'tv_rightFrontWheel' and method 'onViewClicked'");
    actvity.tv_rightFrontWheel = Utils.castView(view, R.id.tv_rightFrontWheel, "field 'tv_rightFrontWheel'", TypefaceTextView.class);
    rightFrontWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightFrontWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightFrontWheelPointBg, "field 'img_rightFrontWheelPointBg'", ImageView.class);
    actvity.tv_rightFrontWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightFrontWheelPoint, "field 'tv_rightFrontWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightDoor, "field 'tv_rightDoor' and method 'onViewClicked'");
    actvity.tv_rightDoor = Utils.castView(view, R.id.tv_rightDoor, "field 'tv_rightDoor'", TypefaceTextView.class);
    rightDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightDoorPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightDoorPointBg, "field 'img_rightDoorPointBg'", ImageView.class);
    actvity.tv_rightDoorPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightDoorPoint, "field 'tv_rightDoorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightRearWheel, "field 'tv_rightRearWheel' and method 'onViewClicked'");
    actvity.tv_rightRearWheel = Utils.castView(view, R.id.tv_rightRearWheel, "field 'tv_rightRearWheel'", TypefaceTextView.class);
    rightRearWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightRearWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightRearWheelPointBg, "field 'img_rightRearWheelPointBg'", ImageView.class);
    actvity.tv_rightRearWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightRearWheelPoint, "field 'tv_rightRearWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightBack, "field 'tv_rightBack' and method 'onViewClicked'");
    actvity.tv_rightBack = Utils.castView(view, R.id.tv_rightBack, "field 'tv_rightBack'", TypefaceTextView.class);
    rightBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_rightBackPointBg = Utils.findRequiredViewAsType(source, R.id.img_rightBackPointBg, "field 'img_rightBackPointBg'", ImageView.class);
    actvity.tv_rightBackPoint = Utils.findRequiredViewAsType(source, R.id.tv_rightBackPoint, "field 'tv_rightBackPoint'", TextView.class);
    // tv_RearBumper here and tv_RearBumper111 near the end are distinct ids with distinct fields
    // and listeners, though both reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_RearBumper, "field 'tv_RearBumper' and method 'onViewClicked'");
    actvity.tv_RearBumper = Utils.castView(view, R.id.tv_RearBumper, "field 'tv_RearBumper'", TypefaceTextView.class);
    rearBumperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_RearBumperPointBg = Utils.findRequiredViewAsType(source, R.id.img_RearBumperPointBg, "field 'img_RearBumperPointBg'", ImageView.class);
    actvity.tv_RearBumperPoint = Utils.findRequiredViewAsType(source, R.id.tv_RearBumperPoint, "field 'tv_RearBumperPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trunkLid, "field 'tv_trunkLid' and method 'onViewClicked'");
    actvity.tv_trunkLid = Utils.castView(view, R.id.tv_trunkLid, "field 'tv_trunkLid'", TypefaceTextView.class);
    trunkLidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_trunkLidPointBg = Utils.findRequiredViewAsType(source, R.id.img_trunkLidPointBg, "field 'img_trunkLidPointBg'", ImageView.class);
    actvity.tv_trunkLidPoint = Utils.findRequiredViewAsType(source, R.id.tv_trunkLidPoint, "field 'tv_trunkLidPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftBack, "field 'tv_leftBack' and method 'onViewClicked'");
    actvity.tv_leftBack = Utils.castView(view, R.id.tv_leftBack, "field 'tv_leftBack'", TypefaceTextView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftBackPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftBackPointBg, "field 'img_leftBackPointBg'", ImageView.class);
    actvity.tv_leftBackPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftBackPoint, "field 'tv_leftBackPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftRearWheel, "field 'tv_leftRearWheel' and method 'onViewClicked'");
    actvity.tv_leftRearWheel = Utils.castView(view, R.id.tv_leftRearWheel, "field 'tv_leftRearWheel'", TypefaceTextView.class);
    leftRearWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftRearWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftRearWheelPointBg, "field 'img_leftRearWheelPointBg'", ImageView.class);
    actvity.tv_leftRearWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftRearWheelPoint, "field 'tv_leftRearWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftDoor, "field 'tv_leftDoor' and method 'onViewClicked'");
    actvity.tv_leftDoor = Utils.castView(view, R.id.tv_leftDoor, "field 'tv_leftDoor'", TypefaceTextView.class);
    leftDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftDoorPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftDoorPointBg, "field 'img_leftDoorPointBg'", ImageView.class);
    actvity.tv_leftDoorPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftDoorPoint, "field 'tv_leftDoorPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftFrontWheel, "field 'tv_leftFrontWheel' and method 'onViewClicked'");
    actvity.tv_leftFrontWheel = Utils.castView(view, R.id.tv_leftFrontWheel, "field 'tv_leftFrontWheel'", TypefaceTextView.class);
    leftFrontWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftFrontWheelPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftFrontWheelPointBg, "field 'img_leftFrontWheelPointBg'", ImageView.class);
    actvity.tv_leftFrontWheelPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftFrontWheelPoint, "field 'tv_leftFrontWheelPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftSideBefore, "field 'tv_leftSideBefore' and method 'onViewClicked'");
    actvity.tv_leftSideBefore = Utils.castView(view, R.id.tv_leftSideBefore, "field 'tv_leftSideBefore'", TypefaceTextView.class);
    leftSideBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftSideBeforePointBg = Utils.findRequiredViewAsType(source, R.id.img_leftSideBeforePointBg, "field 'img_leftSideBeforePointBg'", ImageView.class);
    actvity.tv_leftSideBeforePoint = Utils.findRequiredViewAsType(source, R.id.tv_leftSideBeforePoint, "field 'tv_leftSideBeforePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_leftRearViewMirror, "field 'tv_leftRearViewMirror' and method 'onViewClicked'");
    actvity.tv_leftRearViewMirror = Utils.castView(view, R.id.tv_leftRearViewMirror, "field 'tv_leftRearViewMirror'", TypefaceTextView.class);
    leftRearViewMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    actvity.img_leftRearViewMirrorPointBg = Utils.findRequiredViewAsType(source, R.id.img_leftRearViewMirrorPointBg, "field 'img_leftRearViewMirrorPointBg'", ImageView.class);
    actvity.tv_leftRearViewMirrorPoint = Utils.findRequiredViewAsType(source, R.id.tv_leftRearViewMirrorPoint, "field 'tv_leftRearViewMirrorPoint'", TextView.class);
    // This label is bound and made clickable like the others, but no point image or point text is
    // looked up for it.
    view = Utils.findRequiredView(source, R.id.tv_RearBumper111, "field 'tv_RearBumper111' and method 'onViewClicked'");
    actvity.tv_RearBumper111 = Utils.castView(view, R.id.tv_RearBumper111, "field 'tv_RearBumper111'", TypefaceTextView.class);
    rearBumper111View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });

    // rl_root is a second RelativeLayout field, distinct from rl_rootLayout bound at the top; the
    // layout must contain both ids.
    actvity.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Bound by type, so the view under this id must be a CarBrokeLinePointCanvasView or a
    // subclass, or the cast check fails. It gets no listener.
    actvity.canvasLineView = Utils.findRequiredViewAsType(source, R.id.canvasLineView, "field 'canvasLineView'", CarBrokeLinePointCanvasView.class);
      // check_done is looked up only for its click, so its description names just the method. The
      // activity has no field for it, and the reference survives only in checkDoneView.
      view = Utils.findRequiredView(source, R.id.check_done, "method 'onViewClicked'");
    checkDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          actvity.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the binding in two passes: first the activity's view fields, then the listeners on
   * the stored clickable views. It can run only once, because the guard below turns a repeated
   * call into an IllegalStateException rather than a NullPointerException on the already-cleared
   * view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before any of the activity's fields are
    // touched.
    YaoTextActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so if a later step throws, a retry still hits the guard
    // instead of repeating part of the cleanup.
    this.target = null;

    // Nulling these drops the activity's references to the views of the released layout. Any
    // activity code that reads them after unbind sees null.
    target.rlRootLayout = null;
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
    // No line here clears a check_done field because the activity has none; that view is cleaned
    // up only through checkDoneView below.
    target.tv_RearBumper111 = null;
    target.rlRoot = null;
    target.canvasLineView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity captured in the constructor. The field is then nulled so the binding itself
    // keeps no view.
    frontBumperView.setOnClickListener(null);
    frontBumperView = null;
    rightRearViewMirrorView.setOnClickListener(null);
    rightRearViewMirrorView = null;
    rightSideBeforeView.setOnClickListener(null);
    rightSideBeforeView = null;
    rightFrontWheelView.setOnClickListener(null);
    rightFrontWheelView = null;
    rightDoorView.setOnClickListener(null);
    rightDoorView = null;
    rightRearWheelView.setOnClickListener(null);
    rightRearWheelView = null;
    rightBackView.setOnClickListener(null);
    rightBackView = null;
    rearBumperView.setOnClickListener(null);
    rearBumperView = null;
    trunkLidView.setOnClickListener(null);
    trunkLidView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    leftRearWheelView.setOnClickListener(null);
    leftRearWheelView = null;
    leftDoorView.setOnClickListener(null);
    leftDoorView = null;
    leftFrontWheelView.setOnClickListener(null);
    leftFrontWheelView = null;
    leftSideBeforeView.setOnClickListener(null);
    leftSideBeforeView = null;
    leftRearViewMirrorView.setOnClickListener(null);
    leftRearViewMirrorView = null;
    rearBumper111View.setOnClickListener(null);
    rearBumper111View = null;
    // Same detach as above for check_done, whose stored reference is the only one that exists for
    // that view.
    checkDoneView.setOnClickListener(null);
    checkDoneView = null;
  }
}
