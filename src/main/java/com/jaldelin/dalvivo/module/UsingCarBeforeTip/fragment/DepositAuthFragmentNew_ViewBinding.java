/*
 * Binds the fragment DepositAuthFragmentNew to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up each widget by resource id inside the given root view and
 * stores it in a field of the fragment. For 24 clickable widgets it also installs a debouncing
 * listener that forwards the click to the fragment's single onClick(View) method, and it keeps
 * those widgets in this object's own fields. unbind() later uses those fields to detach the
 * listeners after nulling every fragment field. It can succeed only once per instance.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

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
 * Holds one binding between a fragment instance and one view tree. The constructor is the only way
 * to bind, and unbind() leaves the instance unusable, so each new inflation of the layout needs a
 * new instance.
 */
public class DepositAuthFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null; unbind() treats that null as
   * its already-cleared marker.
   */
  public DepositAuthFragmentNew target;

  /**
   * Each View field from here on holds a widget that received a click listener in the constructor,
   * so unbind() can call setOnClickListener(null) on exactly those widgets. Widgets that only fill
   * fragment fields are not tracked here.
   */
  public View nopayToBasicCarListView;

  public View depositBasicNopayRequestBtnView;

  public View depositBasicNopayCarCommitBtnView;

  public View paidToBasicCarListView;

  public View depositBasicCarRefundBtnView;

  public View mianyaToBasicCarListView;

  public View depositBasicMianyaCarRefundBtnView;

  /**
   * Tracks a LinearLayout rather than a text widget, because the whole check-detail row is given
   * the click listener.
   */
  public View depositRefundBasicCheckDetailLayoutView;

  public View depositRefundBasicCancelBtnView;

  public View depositRefundBasicToBankBtnView;

  /**
   * The widget behind this field has a layout-style id but is cast to TextView in the constructor.
   */
  public View depositRefundBasicCancelLayoutView;

  /**
   * Tracked Pro widgets start here. The Pro nopay group has no counterpart of
   * depositBasicNopayRequestBtnView.
   */
  public View nopayToProCarListView;

  public View depositProNopayCarCommitBtnView;

  public View paidToProCarListView;

  public View depositProPaidCarRefundBtnView;

  public View mianyaToProCarListView;

  public View depositProMianyaCarRefundBtnView;

  public View depositRefundProCheckDetailLayoutView;

  public View depositRefundProCancelBtnView;

  public View depositRefundProCancelLayoutView;

  public View depositRefundProToBankBtnView;

  /**
   * The last three tracked widgets have a listener but no fragment field. These fields are the
   * only references this class keeps to them.
   */
  public View depositBasicPaidRequestBtnView;

  public View depositDetailTvView;

  public View tvRightView;

  /**
   * Must run on the main thread, as marked by UiThread, because it reads views and sets listeners
   * on them. Lookups run in statement order and ButterKnife throws at the first required id
   * missing from source or of an incompatible type. Fragment fields assigned before that point
   * stay set, and no instance is returned to unbind.
   */
  @UiThread
  public DepositAuthFragmentNew_ViewBinding(final DepositAuthFragmentNew target, View source) {
    // Stored before any lookup so unbind() has a target. The listeners below capture the final
    // parameter rather than this field, so they would keep reaching the fragment after this field
    // is cleared; that is why unbind() must remove them from the views.
    this.target = target;

    // Held as a plain View, so any widget type with this id is accepted. The string argument only
    // names the field in the exception message when the id is absent.
    target.titleView = Utils.findRequiredView(source, R.id.ll_TitleView, "field 'titleView'");
    // findRequiredViewAsType both finds and casts. A widget with this id that is not a
    // LinearLayout or subclass fails here rather than at first use in the fragment.
    target.activityDepositLayout = Utils.findRequiredViewAsType(source, R.id.activity_deposit_layout, "field 'activityDepositLayout'", LinearLayout.class);
    target.depositNopayBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_name, "field 'depositNopayBasicCarName'", TextView.class);
    target.depositNopayBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_state_tv, "field 'depositNopayBasicStateTv'", TextView.class);
    target.depositNopayBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_title, "field 'depositNopayBasicTitle'", RelativeLayout.class);
    target.depositNopayBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_price, "field 'depositNopayBasicCarPrice'", TextView.class);
    target.sesameCreditNopayTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_nopay_tv, "field 'sesameCreditNopayTv'", TextView.class);
    // One local is reused for every clickable widget. Each widget is looked up once, then cast
    // into the fragment field, recorded in this object's tracking field, and given a listener, in
    // that order.
    View view;
    // The description names both the field and onClick, so the message for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList' and method 'onClick'");
    target.nopayToBasicCarList = Utils.castView(view, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList'", TextView.class);
    nopayToBasicCarListView = view;
    // Every listener in this constructor forwards to the same target.onClick(v), so the fragment
    // must tell the 24 widgets apart from v alone. DebouncingOnClickListener drops further clicks
    // until the main thread runs its pending re-enable, so a quick double tap yields one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The request and commit buttons of the Basic nopay group are separate widgets with separate
    // listeners, but both report to the same onClick.
    view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn' and method 'onClick'");
    target.depositBasicNopayRequestBtn = Utils.castView(view, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn'", TextView.class);
    depositBasicNopayRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn' and method 'onClick'");
    target.depositBasicNopayCarCommitBtn = Utils.castView(view, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn'", TextView.class);
    depositBasicNopayCarCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and list icon of the Basic nopay group get fields only. Clicks on them are not
    // forwarded by this binding.
    target.depositNopayBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_layout, "field 'depositNopayBasicLayout'", LinearLayout.class);
    target.depositNopayBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_carlist_iv, "field 'depositNopayBasicCarlistIv'", ImageView.class);
    // In the paid group the field names put Basic before Paid, while the ids put paid before
    // basic. Renaming either side means matching them by hand here.
    target.depositBasicPaidCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_name, "field 'depositBasicPaidCarName'", TextView.class);
    target.depositBasicPaidStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_state_tv, "field 'depositBasicPaidStateTv'", TextView.class);
    // This field is bound to the paid title id even though its name omits Paid.
    target.depositBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_title, "field 'depositBasicTitle'", RelativeLayout.class);
    target.depositBasicPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_price, "field 'depositBasicPaidCarPrice'", TextView.class);
    // The id for this field carries no basic segment, unlike its field name.
    target.sesameCreditBasicPaidTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_paid_tv, "field 'sesameCreditBasicPaidTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList' and method 'onClick'");
    target.paidToBasicCarList = Utils.castView(view, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList'", TextView.class);
    paidToBasicCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment field and the tracking field both use the shorter name depositBasicCarRefundBtn
    // for the id deposit_basic_paid_car_refund_btn.
    view = Utils.findRequiredView(source, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn' and method 'onClick'");
    target.depositBasicCarRefundBtn = Utils.castView(view, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn'", TextView.class);
    depositBasicCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositPaidBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_layout, "field 'depositPaidBasicLayout'", LinearLayout.class);
    target.depositPaidBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_carlist_iv, "field 'depositPaidBasicCarlistIv'", ImageView.class);
    // The mianya group's text widgets are cast to TypefaceTextView. A plain TextView with one of
    // these ids in the layout fails the cast here.
    target.depositMianyaBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_car_name, "field 'depositMianyaBasicCarName'", TypefaceTextView.class);
    target.depositMianyaBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_state_tv, "field 'depositMianyaBasicStateTv'", TypefaceTextView.class);
    target.sesameCreditMianyaTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_tv, "field 'sesameCreditMianyaTv'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList' and method 'onClick'");
    target.mianyaToBasicCarList = Utils.castView(view, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList'", TypefaceTextView.class);
    mianyaToBasicCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list icon is bound between the list link and the refund button. The order only affects
    // which missing id is reported first.
    target.depositMianyaBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_carlist_iv, "field 'depositMianyaBasicCarlistIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn' and method 'onClick'");
    target.depositBasicMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn'", TypefaceTextView.class);
    depositBasicMianyaCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositMianyaBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_layout, "field 'depositMianyaBasicLayout'", LinearLayout.class);
    target.depositRefundBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_name, "field 'depositRefundBasicCarName'", TextView.class);
    target.depositRefundBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_state_tv, "field 'depositRefundBasicStateTv'", TextView.class);
    target.depositRefundBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_price, "field 'depositRefundBasicCarPrice'", TextView.class);
    // The check-detail row is cast to LinearLayout and receives a listener, so onClick can be
    // called with a LinearLayout as v.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout' and method 'onClick'");
    target.depositRefundBasicCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout'", LinearLayout.class);
    depositRefundBasicCheckDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sesameCreditBasicRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_basic_refund_tv, "field 'sesameCreditBasicRefundTv'", TextView.class);
    target.depositBasicRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_basic_refund_txt_tip, "field 'depositBasicRefundTxtTip'", TextView.class);
    // The Basic refund group has three clickable widgets: the cancel button, the to-bank button
    // and the cancel layout. Each gets its own listener.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn' and method 'onClick'");
    target.depositRefundBasicCancelBtn = Utils.castView(view, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn'", TextView.class);
    depositRefundBasicCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn' and method 'onClick'");
    target.depositRefundBasicToBankBtn = Utils.castView(view, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn'", TextView.class);
    depositRefundBasicToBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositBasicCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_car_refund_layout, "field 'depositBasicCarRefundLayout'", LinearLayout.class);
    target.depositRefundBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_layout, "field 'depositRefundBasicLayout'", LinearLayout.class);
    // The field name uses underscores, and the description strings repeat it exactly. The widget
    // must be a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout' and method 'onClick'");
    target.deposit_refund_basic_cancel_layout = Utils.castView(view, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout'", TextView.class);
    depositRefundBasicCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the cancel layout above, the to-bank layout gets no listener. Within this group only
    // depositRefundBasicToBankBtn forwards to-bank clicks.
    target.deposit_refund_basic_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_to_bank_layout, "field 'deposit_refund_basic_to_bank_layout'", LinearLayout.class);
    target.depositBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_layout, "field 'depositBasicLayout'", LinearLayout.class);
    // The Pro group starts here. Its nopay part binds no sesame-credit text and no request button,
    // so the fragment has no such fields for Pro.
    target.depositProNopayStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_state_tv, "field 'depositProNopayStateTv'", TextView.class);
    target.depositNopayProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_title, "field 'depositNopayProTitle'", RelativeLayout.class);
    target.depositProNopayCarName = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_name, "field 'depositProNopayCarName'", TextView.class);
    target.depositProNopayCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_price, "field 'depositProNopayCarPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList' and method 'onClick'");
    target.nopayToProCarList = Utils.castView(view, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList'", TextView.class);
    nopayToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn' and method 'onClick'");
    target.depositProNopayCarCommitBtn = Utils.castView(view, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn'", TextView.class);
    depositProNopayCarCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositNopayProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_layout, "field 'depositNopayProLayout'", LinearLayout.class);
    target.depositNopayProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_carlist_iv, "field 'depositNopayProCarlistIv'", ImageView.class);
    target.depositPaidProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_car_name, "field 'depositPaidProCarName'", TextView.class);
    target.depositPaidProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_state_tv, "field 'depositPaidProStateTv'", TextView.class);
    target.depositPaidProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_title, "field 'depositPaidProTitle'", RelativeLayout.class);
    target.depositProPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_paid_car_price, "field 'depositProPaidCarPrice'", TextView.class);
    // The id puts paid first and the field puts it after sesameCredit, as in the Basic paid group.
    target.sesameCreditPaidProTv = Utils.findRequiredViewAsType(source, R.id.paid_sesame_credit_pro_tv, "field 'sesameCreditPaidProTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paid_to_pro_car_list, "field 'paidToProCarList' and method 'onClick'");
    target.paidToProCarList = Utils.castView(view, R.id.paid_to_pro_car_list, "field 'paidToProCarList'", TextView.class);
    paidToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn' and method 'onClick'");
    target.depositProPaidCarRefundBtn = Utils.castView(view, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn'", TextView.class);
    depositProPaidCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositPaidProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_layout, "field 'depositPaidProLayout'", LinearLayout.class);
    target.depositPaidProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_carlist_iv, "field 'depositPaidProCarlistIv'", ImageView.class);
    target.depositMianyaProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_car_name, "field 'depositMianyaProCarName'", TypefaceTextView.class);
    target.depositMianyaProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_state_tv, "field 'depositMianyaProStateTv'", TypefaceTextView.class);
    // The Pro mianya group binds a RelativeLayout title, which the Basic mianya group does not
    // have.
    target.depositMianyaProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_title, "field 'depositMianyaProTitle'", RelativeLayout.class);
    target.sesameCreditMianyaProTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_pro_tv, "field 'sesameCreditMianyaProTv'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList' and method 'onClick'");
    target.mianyaToProCarList = Utils.castView(view, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList'", TypefaceTextView.class);
    mianyaToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositMianyaProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_carlist_iv, "field 'depositMianyaProCarlistIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn' and method 'onClick'");
    target.depositProMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn'", TypefaceTextView.class);
    depositProMianyaCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositMianyaProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_layout, "field 'depositMianyaProLayout'", LinearLayout.class);
    target.depositRefundProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_name, "field 'depositRefundProCarName'", TextView.class);
    target.depositRefundProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_state_tv, "field 'depositRefundProStateTv'", TextView.class);
    target.depositRefundProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_title, "field 'depositRefundProTitle'", RelativeLayout.class);
    target.depositRefundProCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_price, "field 'depositRefundProCarPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout' and method 'onClick'");
    target.depositRefundProCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout'", LinearLayout.class);
    depositRefundProCheckDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Pro binds its refund tip before the cancel button. Basic binds its sesame-credit text first,
    // which only changes which missing id is reported first.
    target.depositProRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_pro_refund_txt_tip, "field 'depositProRefundTxtTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn' and method 'onClick'");
    target.depositRefundProCancelBtn = Utils.castView(view, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn'", TextView.class);
    depositRefundProCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound before the to-bank button, the reverse of the Basic order. Each widget is independent,
    // so the order has no effect beyond error reporting.
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout' and method 'onClick'");
    target.deposit_refund_pro_cancel_layout = Utils.castView(view, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout'", TextView.class);
    depositRefundProCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn' and method 'onClick'");
    target.depositRefundProToBankBtn = Utils.castView(view, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn'", TextView.class);
    depositRefundProToBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.depositProCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_refund_layout, "field 'depositProCarRefundLayout'", LinearLayout.class);
    // Like the Basic to-bank layout, this one gets a field but no listener.
    target.deposit_refund_pro_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_to_bank_layout, "field 'deposit_refund_pro_to_bank_layout'", LinearLayout.class);
    target.sesameCreditProRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_pro_refund_tv, "field 'sesameCreditProRefundTv'", TextView.class);
    target.depositRefundProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_layout, "field 'depositRefundProLayout'", LinearLayout.class);
    target.depositProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_layout, "field 'depositProLayout'", LinearLayout.class);
    target.depositDetailLayout = Utils.findRequiredViewAsType(source, R.id.deposit_detail_layout, "field 'depositDetailLayout'", LinearLayout.class);
    // Held as a plain View, so the layout may use any widget type for this id.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    // The last three widgets are bound for clicks only. No fragment field is set, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.deposit_basic_paid_request_btn, "method 'onClick'");
    depositBasicPaidRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_detail_tv, "method 'onClick'");
    depositDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Resource ids are case-sensitive, so the capital R in tv_Right must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv_Right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding. CallSuper requires any subclass that overrides this to call it, or the
   * fields and listeners below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and all the clearing below use one value while the field
    // itself is nulled first.
    DepositAuthFragmentNew target = this.target;
    // A second call finds the field already null and throws IllegalStateException instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so every later unbind() call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree. Fragment code that
    // dereferences one of these fields after unbind() gets a NullPointerException, so such access
    // must stay within the binding's lifetime.
    target.titleView = null;
    target.activityDepositLayout = null;
    target.depositNopayBasicCarName = null;
    target.depositNopayBasicStateTv = null;
    target.depositNopayBasicTitle = null;
    target.depositNopayBasicCarPrice = null;
    target.sesameCreditNopayTv = null;
    target.nopayToBasicCarList = null;
    target.depositBasicNopayRequestBtn = null;
    target.depositBasicNopayCarCommitBtn = null;
    target.depositNopayBasicLayout = null;
    target.depositNopayBasicCarlistIv = null;
    target.depositBasicPaidCarName = null;
    target.depositBasicPaidStateTv = null;
    target.depositBasicTitle = null;
    target.depositBasicPaidCarPrice = null;
    target.sesameCreditBasicPaidTv = null;
    target.paidToBasicCarList = null;
    target.depositBasicCarRefundBtn = null;
    target.depositPaidBasicLayout = null;
    target.depositPaidBasicCarlistIv = null;
    target.depositMianyaBasicCarName = null;
    target.depositMianyaBasicStateTv = null;
    target.sesameCreditMianyaTv = null;
    target.mianyaToBasicCarList = null;
    target.depositMianyaBasicCarlistIv = null;
    target.depositBasicMianyaCarRefundBtn = null;
    target.depositMianyaBasicLayout = null;
    target.depositRefundBasicCarName = null;
    target.depositRefundBasicStateTv = null;
    target.depositRefundBasicCarPrice = null;
    target.depositRefundBasicCheckDetailLayout = null;
    target.sesameCreditBasicRefundTv = null;
    target.depositBasicRefundTxtTip = null;
    target.depositRefundBasicCancelBtn = null;
    target.depositRefundBasicToBankBtn = null;
    target.depositBasicCarRefundLayout = null;
    target.depositRefundBasicLayout = null;
    target.deposit_refund_basic_cancel_layout = null;
    target.deposit_refund_basic_to_bank_layout = null;
    target.depositBasicLayout = null;
    target.depositProNopayStateTv = null;
    target.depositNopayProTitle = null;
    target.depositProNopayCarName = null;
    target.depositProNopayCarPrice = null;
    target.nopayToProCarList = null;
    target.depositProNopayCarCommitBtn = null;
    target.depositNopayProLayout = null;
    target.depositNopayProCarlistIv = null;
    target.depositPaidProCarName = null;
    target.depositPaidProStateTv = null;
    target.depositPaidProTitle = null;
    target.depositProPaidCarPrice = null;
    target.sesameCreditPaidProTv = null;
    target.paidToProCarList = null;
    target.depositProPaidCarRefundBtn = null;
    target.depositPaidProLayout = null;
    target.depositPaidProCarlistIv = null;
    target.depositMianyaProCarName = null;
    target.depositMianyaProStateTv = null;
    target.depositMianyaProTitle = null;
    target.sesameCreditMianyaProTv = null;
    target.mianyaToProCarList = null;
    target.depositMianyaProCarlistIv = null;
    target.depositProMianyaCarRefundBtn = null;
    target.depositMianyaProLayout = null;
    target.depositRefundProCarName = null;
    target.depositRefundProStateTv = null;
    target.depositRefundProTitle = null;
    target.depositRefundProCarPrice = null;
    target.depositRefundProCheckDetailLayout = null;
    target.depositProRefundTxtTip = null;
    target.depositRefundProCancelBtn = null;
    target.deposit_refund_pro_cancel_layout = null;
    target.depositRefundProToBankBtn = null;
    target.depositProCarRefundLayout = null;
    target.deposit_refund_pro_to_bank_layout = null;
    target.sesameCreditProRefundTv = null;
    target.depositRefundProLayout = null;
    target.depositProLayout = null;
    target.depositDetailLayout = null;
    target.dialog_layer = null;

    // Each tracked widget gets a null listener and then its tracking field is cleared. Removing
    // the listener also drops the anonymous object that captured the fragment, so a late click
    // cannot reach onClick. These calls skip null checks because a successfully constructed
    // instance has set all 24 fields.
    nopayToBasicCarListView.setOnClickListener(null);
    nopayToBasicCarListView = null;
    depositBasicNopayRequestBtnView.setOnClickListener(null);
    depositBasicNopayRequestBtnView = null;
    depositBasicNopayCarCommitBtnView.setOnClickListener(null);
    depositBasicNopayCarCommitBtnView = null;
    paidToBasicCarListView.setOnClickListener(null);
    paidToBasicCarListView = null;
    depositBasicCarRefundBtnView.setOnClickListener(null);
    depositBasicCarRefundBtnView = null;
    mianyaToBasicCarListView.setOnClickListener(null);
    mianyaToBasicCarListView = null;
    depositBasicMianyaCarRefundBtnView.setOnClickListener(null);
    depositBasicMianyaCarRefundBtnView = null;
    depositRefundBasicCheckDetailLayoutView.setOnClickListener(null);
    depositRefundBasicCheckDetailLayoutView = null;
    depositRefundBasicCancelBtnView.setOnClickListener(null);
    depositRefundBasicCancelBtnView = null;
    depositRefundBasicToBankBtnView.setOnClickListener(null);
    depositRefundBasicToBankBtnView = null;
    depositRefundBasicCancelLayoutView.setOnClickListener(null);
    depositRefundBasicCancelLayoutView = null;
    nopayToProCarListView.setOnClickListener(null);
    nopayToProCarListView = null;
    depositProNopayCarCommitBtnView.setOnClickListener(null);
    depositProNopayCarCommitBtnView = null;
    paidToProCarListView.setOnClickListener(null);
    paidToProCarListView = null;
    depositProPaidCarRefundBtnView.setOnClickListener(null);
    depositProPaidCarRefundBtnView = null;
    mianyaToProCarListView.setOnClickListener(null);
    mianyaToProCarListView = null;
    depositProMianyaCarRefundBtnView.setOnClickListener(null);
    depositProMianyaCarRefundBtnView = null;
    depositRefundProCheckDetailLayoutView.setOnClickListener(null);
    depositRefundProCheckDetailLayoutView = null;
    depositRefundProCancelBtnView.setOnClickListener(null);
    depositRefundProCancelBtnView = null;
    // Cleared in a different order than these widgets were bound. Each pair touches only its own
    // widget, so the order does not matter.
    depositRefundProCancelLayoutView.setOnClickListener(null);
    depositRefundProCancelLayoutView = null;
    depositRefundProToBankBtnView.setOnClickListener(null);
    depositRefundProToBankBtnView = null;
    // The three widgets bound only for clicks are cleared last. They have no fragment field, so
    // these lines are the only cleanup they get.
    depositBasicPaidRequestBtnView.setOnClickListener(null);
    depositBasicPaidRequestBtnView = null;
    depositDetailTvView.setOnClickListener(null);
    depositDetailTvView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
