/*
 * Looks up the views of a user-profile screen in an inflated hierarchy and stores them in 22
 * fields of a UserInfoActivity_. It also routes clicks from seven of those views to the activity's
 * single onClick method. The constructor does all lookups and listener wiring at once, and unbind
 * reverses it by nulling every stored field and detaching each listener. The seven clickable views
 * are also kept in this object's own fields, so unbind can still reach them after the activity's
 * fields are cleared. Bindings are one-shot: after unbind this instance cannot be reused.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserInfoActivity__ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public UserInfoActivity_ target;

  /**
   * Each view* field holds a view that got a click listener, kept only so unbind can remove that
   * listener later.
   */
  public View viewRelaAvatar;

  public View viewTvRight;

  public View viewRelaID;

  public View viewRelaDrivingLicense;

  public View viewRelaNick;

  public View viewRelaPhone;

  public View viewRlBack;

  @UiThread
  public UserInfoActivity__ViewBinding(UserInfoActivity_ target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity__ViewBinding(final UserInfoActivity_ target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views use a two-step lookup: the raw View is fetched first so one reference can be
    // cast into the target field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once. All seven views share target.onClick, which must tell them apart
    // by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_Avatar, "field 'relaAvatar' and method 'onClick'");
    target.relaAvatar = Utils.castView(view, R.id.rela_Avatar, "field 'relaAvatar'", RelativeLayout.class);
    viewRelaAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain display views get no listener and are fetched and cast in one call.
    target.userInforTvNick = Utils.findRequiredViewAsType(source, R.id.user_infor_TvNick, "field 'userInforTvNick'", TextView.class);
    target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.imgNext2, "field 'imgNext2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_Nick, "field 'relaNick' and method 'onClick'");
    target.relaNick = Utils.castView(view, R.id.rela_Nick, "field 'relaNick'", RelativeLayout.class);
    viewRelaNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userInforTvPhone = Utils.findRequiredViewAsType(source, R.id.user_infor_TvPhone, "field 'userInforTvPhone'", TextView.class);
    target.imgNext3 = Utils.findRequiredViewAsType(source, R.id.imgNext3, "field 'imgNext3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_Phone, "field 'relaPhone' and method 'onClick'");
    target.relaPhone = Utils.castView(view, R.id.rela_Phone, "field 'relaPhone'", RelativeLayout.class);
    viewRelaPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userInforTvID = Utils.findRequiredViewAsType(source, R.id.user_infor_TvID, "field 'userInforTvID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_ID, "field 'relaID' and method 'onClick'");
    target.relaID = Utils.castView(view, R.id.rela_ID, "field 'relaID'", RelativeLayout.class);
    viewRelaID = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userInforTvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.user_infor_TvDriving_license, "field 'userInforTvDrivingLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_DrivingLicense, "field 'relaDrivingLicense' and method 'onClick'");
    target.relaDrivingLicense = Utils.castView(view, R.id.rela_DrivingLicense, "field 'relaDrivingLicense'", RelativeLayout.class);
    viewRelaDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userInfoAuthBizTv = Utils.findRequiredViewAsType(source, R.id.user_info_auth_biz_tv, "field 'userInfoAuthBizTv'", TextView.class);
    target.userInfoAuthBizLayout = Utils.findRequiredViewAsType(source, R.id.user_info_auth_biz_layout, "field 'userInfoAuthBizLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field is named mRlBack while the id is rl_back; the description string reports the field
    // name, not the id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgNext4 = Utils.findRequiredViewAsType(source, R.id.imgNext4, "field 'mImgNext4'", ImageView.class);
    target.mImgNext5 = Utils.findRequiredViewAsType(source, R.id.imgNext5, "field 'mImgNext5'", ImageView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Once this line runs, all 22 target fields are non-null; if a lookup throws midway, earlier
    // fields stay assigned and earlier listeners stay attached.
    target.ll_permissions_top_tip = Utils.findRequiredViewAsType(source, R.id.ll_permissions_top_tip, "field 'll_permissions_top_tip'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the work below, which makes any repeat
    // call fail at the null check.
    UserInfoActivity_ target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; code in the activity that touches them after
    // unbind will see null.
    target.tvTitle = null;
    target.tvRight = null;
    target.relaAvatar = null;
    target.userInforTvNick = null;
    target.imgNext2 = null;
    target.relaNick = null;
    target.userInforTvPhone = null;
    target.imgNext3 = null;
    target.relaPhone = null;
    target.userInforTvID = null;
    target.relaID = null;
    target.userInforTvDrivingLicense = null;
    target.relaDrivingLicense = null;
    target.userInfoAuthBizTv = null;
    target.userInfoAuthBizLayout = null;
    target.scrollView = null;
    target.mRlBack = null;
    target.mImgNext4 = null;
    target.mImgNext5 = null;
    target.mIvSex = null;
    target.mIvHead = null;
    target.ll_permissions_top_tip = null;

    // Listener removal uses the saved view references because the activity's matching fields were
    // just nulled. Each listener captured target, so a listener left attached would keep the
    // activity reachable from its view.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRelaAvatar.setOnClickListener(null);
    viewRelaAvatar = null;
    viewRelaNick.setOnClickListener(null);
    viewRelaNick = null;
    viewRelaPhone.setOnClickListener(null);
    viewRelaPhone = null;
    viewRelaID.setOnClickListener(null);
    viewRelaID = null;
    viewRelaDrivingLicense.setOnClickListener(null);
    viewRelaDrivingLicense = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
