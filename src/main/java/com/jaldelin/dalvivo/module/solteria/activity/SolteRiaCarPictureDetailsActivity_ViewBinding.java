package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import binding.ViewFinder;
import butterknife.Unbinder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the whole rent's car picture screen's views onto the activity. Its clicks are not bound: onViewClicked's
 * annotation names its views by hidden (encoded) resource numbers only, which are not decoded here.
 */
public class SolteRiaCarPictureDetailsActivity_ViewBinding implements Unbinder {
  public SolteRiaCarPictureDetailsActivity target;

  @UiThread
  public SolteRiaCarPictureDetailsActivity_ViewBinding(SolteRiaCarPictureDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaCarPictureDetailsActivity_ViewBinding(SolteRiaCarPictureDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.rlBack = ViewFinder.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlTitleBar = ViewFinder.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.llContainer = ViewFinder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tyLanlaViaTitle = ViewFinder.findRequiredViewAsType(source, R.id.ty_lanlaViaTitle, "field 'tyLanlaViaTitle'", TypefaceTextView.class);
    target.rcCarPickList = ViewFinder.findRequiredViewAsType(source, R.id.rc_CarPickList, "field 'rcCarPickList'", RecyclerView.class);
    target.tyDetailGetCarTitle = ViewFinder.findRequiredViewAsType(source, R.id.ty_DetailGetCarTitle, "field 'tyDetailGetCarTitle'", TypefaceTextView.class);
    target.rcCarBackList = ViewFinder.findRequiredViewAsType(source, R.id.rc_CarBackList, "field 'rcCarBackList'", RecyclerView.class);
    target.tyDetailBackCarTitle = ViewFinder.findRequiredViewAsType(source, R.id.ty_DetailBackCarTitle, "field 'tyDetailBackCarTitle'", TypefaceTextView.class);
    target.ll_lanlaViaDetailLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_lanlaViaDetailLayout, "field 'll_lanlaViaDetailLayout'", LinearLayout.class);
    target.tyLanlaViaDetailTitle = ViewFinder.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitle, "field 'tyLanlaViaDetailTitle'", TypefaceTextView.class);
    target.tyLanlaViaDetailTitleTips = ViewFinder.findRequiredViewAsType(source, R.id.ty_lanlaViaDetailTitleTips, "field 'tyLanlaViaDetailTitleTips'", TypefaceTextView.class);
    target.ty_DetailGetCarTitleStr = ViewFinder.findRequiredViewAsType(source, R.id.ty_DetailGetCarTitleStr, "field 'ty_DetailGetCarTitleStr'", TypefaceTextView.class);
    target.rcCarPickDetailList = ViewFinder.findRequiredViewAsType(source, R.id.rc_CarPickDetailList, "field 'rcCarPickDetailList'", RecyclerView.class);
    target.ty_DetailBackCarTitleStr = ViewFinder.findRequiredViewAsType(source, R.id.ty_DetailBackCarTitleStr, "field 'ty_DetailBackCarTitleStr'", TypefaceTextView.class);
    target.rcCarBackDetailList = ViewFinder.findRequiredViewAsType(source, R.id.rc_CarBackDetailList, "field 'rcCarBackDetailList'", RecyclerView.class);
    target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.rlShowPicture = ViewFinder.findRequiredViewAsType(source, R.id.rl_showPicture, "field 'rlShowPicture'", RelativeLayout.class);
    target.ty_carPictureCount = ViewFinder.findRequiredViewAsType(source, R.id.ty_carPictureCount, "field 'ty_carPictureCount'", TypefaceTextView.class);
    target.ty_carTitle = ViewFinder.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
    target.ty_carTitleDesc = ViewFinder.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
    target.scrollview = ViewFinder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolteRiaCarPictureDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
