/*
 * Finds each view of the given root by its id and stores it in the activity field of the same
 * name, then clears those fields again in unbind. The one-argument constructor takes the window's
 * decor view as that root, so every view set by the activity's content can be found. Each lookup
 * is required, so a missing id or a view of another type stops construction with an exception.
 * unbind may run only once per binding.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the whole rent's car picture screen's views onto the activity. Its clicks are not bound: onViewClicked's
 * annotation names its views by hidden (encoded) resource numbers only, which are not decoded here.
 */
public class SolteRiaCarPictureDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after that it is null, which is how a second unbind is
   * detected.
   */
  public SolteRiaCarPictureDetailsActivity target;

  @UiThread
  public SolteRiaCarPictureDetailsActivity_ViewBinding(SolteRiaCarPictureDetailsActivity target) {
    // The decor view is the top of the window, so this lookup covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaCarPictureDetailsActivity_ViewBinding(SolteRiaCarPictureDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // not of the given class; the quoted text names the field in that message. A new view needs a
    // line here and a matching line in unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tyLanlaViaTitle = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaTitle, "field 'tyLanlaViaTitle'", TypefaceTextView.class);
    target.rcCarPickList = Utils.findRequiredViewAsType(source, R.id.rc_CarPickList, "field 'rcCarPickList'", RecyclerView.class);
    target.tyDetailGetCarTitle = Utils.findRequiredViewAsType(source, R.id.ty_DetailGetCarTitle, "field 'tyDetailGetCarTitle'", TypefaceTextView.class);
    target.rcCarBackList = Utils.findRequiredViewAsType(source, R.id.rc_CarBackList, "field 'rcCarBackList'", RecyclerView.class);
    target.tyDetailBackCarTitle = Utils.findRequiredViewAsType(source, R.id.ty_DetailBackCarTitle, "field 'tyDetailBackCarTitle'", TypefaceTextView.class);
    target.ll_lanlaViaDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_lanlaViaDetailLayout, "field 'll_lanlaViaDetailLayout'", LinearLayout.class);
    target.tyLanlaViaDetailTitle = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitle, "field 'tyLanlaViaDetailTitle'", TypefaceTextView.class);
    target.tyLanlaViaDetailTitleTips = Utils.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitleTips, "field 'tyLanlaViaDetailTitleTips'", TypefaceTextView.class);
    target.ty_DetailGetCarTitleStr = Utils.findRequiredViewAsType(source, R.id.ty_DetailGetCarTitleStr, "field 'ty_DetailGetCarTitleStr'", TypefaceTextView.class);
    target.rcCarPickDetailList = Utils.findRequiredViewAsType(source, R.id.rc_CarPickDetailList, "field 'rcCarPickDetailList'", RecyclerView.class);
    target.ty_DetailBackCarTitleStr = Utils.findRequiredViewAsType(source, R.id.ty_DetailBackCarTitleStr, "field 'ty_DetailBackCarTitleStr'", TypefaceTextView.class);
    target.rcCarBackDetailList = Utils.findRequiredViewAsType(source, R.id.rc_CarBackDetailList, "field 'rcCarBackDetailList'", RecyclerView.class);
    // banner is bound as a ViewPager, so the layout's view with this id must be a ViewPager or a
    // subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.rlShowPicture = Utils.findRequiredViewAsType(source, R.id.rl_showPicture, "field 'rlShowPicture'", RelativeLayout.class);
    target.ty_carPictureCount = Utils.findRequiredViewAsType(source, R.id.ty_carPictureCount, "field 'ty_carPictureCount'", TypefaceTextView.class);
    target.ty_carTitle = Utils.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
    target.ty_carTitleDesc = Utils.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCarPictureDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so this binding holds no reference to the activity afterwards.
    this.target = null;

    // Every bound field is set back to null, in the constructor's order; code in the activity that
    // touches a view after unbind then throws a NullPointerException.
    target.tvTitle = null;
    target.rlBack = null;
    target.rlTitleBar = null;
    target.llContainer = null;
    target.tyLanlaViaTitle = null;
    target.rcCarPickList = null;
    target.tyDetailGetCarTitle = null;
    target.rcCarBackList = null;
    target.tyDetailBackCarTitle = null;
    target.ll_lanlaViaDetailLayout = null;
    target.tyLanlaViaDetailTitle = null;
    target.tyLanlaViaDetailTitleTips = null;
    target.ty_DetailGetCarTitleStr = null;
    target.rcCarPickDetailList = null;
    target.ty_DetailBackCarTitleStr = null;
    target.rcCarBackDetailList = null;
    target.banner = null;
    target.rlShowPicture = null;
    target.ty_carPictureCount = null;
    target.ty_carTitle = null;
    target.ty_carTitleDesc = null;
    target.scrollview = null;
  }
}
