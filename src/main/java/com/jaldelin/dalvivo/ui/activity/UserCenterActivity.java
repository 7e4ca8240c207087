/*
 * Personal center screen: it shows the avatar and nickname stored in preferences, loads the wallet
 * and invite figures from the server, and routes each menu item to its screen. onCreate may show a
 * dialog once that asks the user to enable notifications. onResume reloads the profile from
 * preferences and asks for the center data again each time the screen comes to the front.
 * invityCallback fills the figures and stores the invite url that the invite item opens later.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.NetworkUtil;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;

/**
 * Function: 个人中心
 */

public class UserCenterActivity extends BaseRequestActivity {

  @BindView(R.id.header)
  ImageView header;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.top)
  RelativeLayout top;
  @BindView(R.id.user_center_wallet_tv)
  TextView userCenterWalletTv;
  @BindView(R.id.user_center_request_tv)
  TextView userCenterRequestTv;
  @BindView(R.id.request_layout)
  RelativeLayout requestLayout;

  /**
   * Created lazily by showNoticeDialog and reused; onDestroy dismisses it if it is showing.
   */
  private MaterialDialog noticeDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_center);
    ButterKnife.bind(this);
    String loginFirst = PrefUtil.getString(this, PrefUtil.PrefKey.PROP_FIRST_LOGIN, "");
    // The dialog appears only when notifications are off and the first-login preference is exactly
    // "yes". Either dialog button sets it to "no", so the dialog is not shown again.
    if(!NetworkUtil.isNotificationEnabled(this)){
      if(loginFirst.equals("yes")) {
        showNoticeDialog();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both values default to "" and are applied only when they are not empty, so the placeholder
    // avatar and the layout's name text remain until they are stored.
    String headImage = PrefUtil.getString(this, PrefUtil.PrefKey.USER_HEAD_IMG, "");
    String nickName = PrefUtil.getString(this, PrefUtil.PrefKey.USER_NICKNAME, "");
    //加载图片
    if (!CheckLogicUtil.isEmpty(headImage)) {
      // The avatar is loaded into a circle, and the default header drawable is shown while it
      // loads and if the load fails.
      Glide.with(this).load(headImage)
          .transform(new GlideCircleTransform(this))
          .placeholder(R.drawable.icon_header_default)
          .error(R.drawable.icon_header_default)
          .into(header);
    }

    if (!CheckLogicUtil.isEmpty(nickName)) {
      name.setText(nickName);
    }
    // Runs on every resume, so the wallet and invite figures are fetched again each time the user
    // comes back to this screen.
    getInvity();
  }

  public void getInvity() {
    ApiClient.getUserCenterInfo(this, invityCallback, getErrorListener());
  }

  /**
   * Stays null until the first successful center-info response; until then the invite item passes
   * null as the url extra.
   */
  public String url;
  private Response.Listener<ResponseEntity> invityCallback = new Response.Listener<ResponseEntity>() {

    @Override
    public void onResponse(ResponseEntity response) {
      DialogUtil.hideIndeterminateProgress(getProgressDialog());
      if (handleResponseError(response))
        return;
      // The response must contain myWallet, myInvity, open and url; each value is read with
      // toString and shown as it is.
      String wallet = response.modelData.get("myWallet").toString();
      String invity = response.modelData.get("myInvity").toString();

      // open must be an integer string: 0 hides the invite row, and any other value, for example
      // 1, shows it.
      int open = (int) Integer.valueOf(response.modelData.get("open").toString());
      url = response.modelData.get("url").toString();
      requestLayout.setVisibility(open == 0 ? View.GONE : View.VISIBLE);
      userCenterWalletTv.setText(wallet);
      userCenterRequestTv.setText(invity);

    }
  };


  @OnClick({R.id.top, R.id.back, R.id.trip, R.id.wallet, R.id.invoice, R.id.coupons, R.id.credit_layout
      , R.id.authentication, R.id.request_layout, R.id.setup})
  public void onClick(View v) {
    // Each id listed in @OnClick arrives here. Every id except back opens another screen and keeps
    // this one on the back stack.
    switch (v.getId()) {
      case R.id.top:
        startActivity(new Intent(this, UserInfoActivity.class));
        break;
      case R.id.back:
        finish();
        break;
      case R.id.trip://我的行程
        startActivity(new Intent(this, TripListActivity.class));
        break;
      case R.id.wallet://我的钱包
        startActivity(new Intent(this, UserWalletActivity_.class));
        break;
      case R.id.coupons://我的优惠券
        startActivity(new Intent(this, UserCouponsActivity.class));
        break;
      case R.id.invoice://我的发票
        startActivity(new Intent(this, UserInvoiceActivity.class));
        break;
      case R.id.credit_layout://绑定芝麻信用
        startActivity(new Intent(this, ManageCreditActivity.class));
        break;
      case R.id.authentication://实名认证
        startActivity(new Intent(this, CertificationActivityNew.class));
        break;
      case R.id.request_layout://邀请
        // The invite page opens in WebActivity, using the url stored from the last center-info
        // response.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "邀请");
        startActivity(intent);
        break;
      case R.id.setup://设置
        startActivity(new Intent(this, SetActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // A dialog still showing is dismissed before the activity goes away, so its window does not
    // outlive the activity.
    if (noticeDialog != null && noticeDialog.isShowing()) {
      noticeDialog.dismiss();
    }
    super.onDestroy();
  }

  private void showNoticeDialog() {
    // The dialog is built and its buttons wired only on the first call; later calls just show the
    // existing dialog.
    if (noticeDialog == null) {
      noticeDialog = new MaterialDialog
          .Builder(this)
          .customView(R.layout.open_notice_dialog, false)
          .cancelable(false)
          .build();

      ((ImageView) noticeDialog.getCustomView().findViewById(R.id.opoen_notice_Imgbg)).setImageResource(R.drawable.img_push_3);
      ((TextView) noticeDialog.getCustomView().findViewById(R.id.opoen_notice_TvTitle)).setText("开启通知，避免错过重要消息。");
      TextView noButton = (TextView) noticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnNoOpen);
      TextView openButton = (TextView) noticeDialog.getCustomView().findViewById(R.id.opoen_notice_BtnOpen);
      noButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          noticeDialog.dismiss();
          PrefUtil.putString(UserCenterActivity.this, PrefUtil.PrefKey.PROP_FIRST_LOGIN,"no");
        }
      });

      openButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A "package:" URI with this app's package name opens the system settings page for this
          // app, where notifications can be turned on.
          Uri packageURI = Uri.parse("package:" + getPackageName());
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
          startActivity(intent);
          PrefUtil.putString(UserCenterActivity.this, PrefUtil.PrefKey.PROP_FIRST_LOGIN,"no");
          noticeDialog.dismiss();
        }
      });

      if (noticeDialog.getWindow() != null) {
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background shows.
        noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      }
    }
    // This check keeps show from running again on a dialog that is already visible.
    if (!noticeDialog.isShowing()) {
      noticeDialog.show();
    }
  }
}
