/*
 * Binds the views of a recommendation details layout into fields of RecommendDetailsFragment and
 * sends clicks on three of them to the fragment's onViewClicked, then undoes this in unbind. The
 * constructor looks up each view in the source view by resource id and casts it to the field's
 * type. A missing id or a wrong type makes ButterKnife's Utils throw at bind time, so no field is
 * left silently null. The three clickable views are also kept in this object so unbind can detach
 * their listeners after the fragment's fields are cleared. unbind may run once; a second call
 * throws.
 */
package com.jaldelin.dalvivo.module.recommenbuild.fragment;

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

public class RecommendDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its sign that the bindings
   * were already cleared, so nothing else should reset it.
   */
  public RecommendDetailsFragment target;

  /**
   * These three fields exist only so unbind can remove the listeners set in the constructor. Each
   * of these views also sits in a fragment field, but unbind nulls those fields before it removes
   * the listeners.
   */
  public View hotCountRuleClickView;

  public View goPictureClickView;

  public View shareGetHotCountClickView;

  @UiThread
  public RecommendDetailsFragment_ViewBinding(final RecommendDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tvRecommendTitle'", TextView.class);
    target.tvRecommendAddress = Utils.findRequiredViewAsType(source, R.id.tv_recommendAddress, "field 'tvRecommendAddress'", TextView.class);
    target.tvRecommendTime = Utils.findRequiredViewAsType(source, R.id.tv_recommendTime, "field 'tvRecommendTime'", TextView.class);
    target.rlCarAddressTips = Utils.findRequiredViewAsType(source, R.id.rl_carAddressTips, "field 'rlCarAddressTips'", RelativeLayout.class);
    target.tvRecommendTag = Utils.findRequiredViewAsType(source, R.id.tv_recommendTag, "field 'tvRecommendTag'", TextView.class);
    target.tvHotText = Utils.findRequiredViewAsType(source, R.id.tv_hotText, "field 'tvHotText'", TextView.class);
    target.imgHotPicture = Utils.findRequiredViewAsType(source, R.id.img_hotPicture, "field 'imgHotPicture'", ImageView.class);
    // A clickable view is found once as a plain View, and castView then checks its type for the
    // field. The same reference is stored for unbind and given the listener. The description text
    // names both uses, so a lookup failure also reports the method.
    view = Utils.findRequiredView(source, R.id.tv_hotCountRuleText, "field 'tvHotCountRuleText' and method 'onViewClicked'");
    target.tvHotCountRuleText = Utils.castView(view, R.id.tv_hotCountRuleText, "field 'tvHotCountRuleText'", TextView.class);
    hotCountRuleClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onViewClicked once. All three clickable views share this one
    // handler, so the fragment has to tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlUnSuccessfulShow = Utils.findRequiredViewAsType(source, R.id.rl_unSuccessfulShow, "field 'rlUnSuccessfulShow'", RelativeLayout.class);
    target.imgPictureP = Utils.findRequiredViewAsType(source, R.id.img_pictureP, "field 'imgPictureP'", ImageView.class);
    target.tvRecommendParkingName = Utils.findRequiredViewAsType(source, R.id.tv_recommendParkingName, "field 'tvRecommendParkingName'", TextView.class);
    target.tvRecommendAddressName = Utils.findRequiredViewAsType(source, R.id.tv_recommendAddressName, "field 'tvRecommendAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_goPictureGoTo, "field 'imgGoPictureGoTo' and method 'onViewClicked'");
    target.imgGoPictureGoTo = Utils.castView(view, R.id.img_goPictureGoTo, "field 'imgGoPictureGoTo'", ImageView.class);
    goPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSuccessfulShow = Utils.findRequiredViewAsType(source, R.id.rl_successfulShow, "field 'rlSuccessfulShow'", RelativeLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_Show, "field 'rlShow'", RelativeLayout.class);
    target.tvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottomLine, "field 'tvBottomLine'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvEveryHotCount = Utils.findRequiredViewAsType(source, R.id.tv_everyHotCount, "field 'tvEveryHotCount'", TextView.class);
    target.llFriendsContent = Utils.findRequiredViewAsType(source, R.id.ll_friendsContent, "field 'llFriendsContent'", LinearLayout.class);
    target.llNoFriendsTips = Utils.findRequiredViewAsType(source, R.id.ll_noFriendsTips, "field 'llNoFriendsTips'", LinearLayout.class);
    target.tvWaitFriendHelp = Utils.findRequiredViewAsType(source, R.id.tv_waitFriendHelp, "field 'tvWaitFriendHelp'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.imgHotCountPictureOne = Utils.findRequiredViewAsType(source, R.id.img_hotCountPictureOne, "field 'imgHotCountPictureOne'", ImageView.class);
    target.imgHotCountPictureTwo = Utils.findRequiredViewAsType(source, R.id.img_hotCountPictureTwo, "field 'imgHotCountPictureTwo'", ImageView.class);
    target.imgHotCountPictureThree = Utils.findRequiredViewAsType(source, R.id.img_hotCountPictureThree, "field 'imgHotCountPictureThree'", ImageView.class);
    target.rlBuildParkingHotCount = Utils.findRequiredViewAsType(source, R.id.rl_buildParkingHotCount, "field 'rlBuildParkingHotCount'", RelativeLayout.class);
    target.rlSuccessfulBuildParkingText = Utils.findRequiredViewAsType(source, R.id.rl_successfulBuildParkingText, "field 'rlSuccessfulBuildParkingText'", ImageView.class);
    target.tvShareGetHotCount = Utils.findRequiredViewAsType(source, R.id.tv_shareGetHotCount, "field 'tvShareGetHotCount'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shareGetHotCount, "field 'rlShareGetHotCount' and method 'onViewClicked'");
    target.rlShareGetHotCount = Utils.castView(view, R.id.rl_shareGetHotCount, "field 'rlShareGetHotCount'", RelativeLayout.class);
    shareGetHotCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears every view field on the fragment so it no longer references the view hierarchy. It then
   * detaches the three click listeners, whose anonymous classes hold the fragment through the
   * captured target. Reading and nulling this.target first makes a second call fail fast with
   * IllegalStateException instead of reaching the click-view fields, which are already null by
   * then.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendTitle = null;
    target.tvRecommendAddress = null;
    target.tvRecommendTime = null;
    target.rlCarAddressTips = null;
    target.tvRecommendTag = null;
    target.tvHotText = null;
    target.imgHotPicture = null;
    target.tvHotCountRuleText = null;
    target.rlUnSuccessfulShow = null;
    target.imgPictureP = null;
    target.tvRecommendParkingName = null;
    target.tvRecommendAddressName = null;
    target.imgGoPictureGoTo = null;
    target.rlSuccessfulShow = null;
    target.rlShow = null;
    target.tvBottomLine = null;
    target.tvFriends = null;
    target.tvEveryHotCount = null;
    target.llFriendsContent = null;
    target.llNoFriendsTips = null;
    target.tvWaitFriendHelp = null;
    target.rlInfo = null;
    target.imgHotCountPictureOne = null;
    target.imgHotCountPictureTwo = null;
    target.imgHotCountPictureThree = null;
    target.rlBuildParkingHotCount = null;
    target.rlSuccessfulBuildParkingText = null;
    target.tvShareGetHotCount = null;
    target.rlShareGetHotCount = null;

    // Listeners are cleared through the stored views, because the fragment fields that point at
    // the same views were nulled above.
    hotCountRuleClickView.setOnClickListener(null);
    hotCountRuleClickView = null;
    goPictureClickView.setOnClickListener(null);
    goPictureClickView = null;
    shareGetHotCountClickView.setOnClickListener(null);
    shareGetHotCountClickView = null;
  }
}
