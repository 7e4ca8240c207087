/*
 * Wires a DepositHelper to the views of an already inflated layout and clears that wiring again.
 * The constructor finds each required view under the given root by id, casts it where a type is
 * needed, and stores it in a field on the target. For 27 clickable views it also installs a
 * listener that forwards the click to the target's single onClick(View) method and keeps that view
 * in a field here. unbind() must run at most once, after the constructor has finished: it detaches
 * the target, nulls the target's view fields and then removes the click listeners from the stored
 * views.
 */
package com.jaldelin.dalvivo.module.UserDeposit;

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
 * Implements ButterKnife's Unbinder, so the owner keeps the instance returned at bind time and
 * calls unbind() when the views are torn down; nothing here re-binds after that, so a fresh
 * instance is needed for a new view tree.
 */
public class DepositHelper_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled in; unbind() sets it to null and later uses that null as
   * the sign that bindings were already cleared.
   */
  public DepositHelper target;

  /**
   * Each of these 27 fields holds a view that received a click listener in the constructor, kept
   * only so unbind() can remove that listener; they are public but nothing in this class reads
   * them except unbind().
   */
  public View backView;
  public View rightView;
  public View sl2View;
  public View sl1View;
  public View nopayToBasicCarListView;
  public View depositBasicNopayRequestBtnView;
  public View depositBasicNopayCarCommitBtnView;
  public View paidToBasicCarListView;
  public View depositBasicCarRefundBtnView;
  public View mianyaToBasicCarListView;
  public View depositBasicMianyaCarRefundBtnView;
  public View depositRefundBasicCheckDetailLayoutView;
  public View depositRefundBasicCancelBtnView;
  public View depositRefundBasicToBankBtnView;
  public View depositRefundBasicCancelLayoutView;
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
   * This field and the next have no matching field on the target: their views are looked up only
   * to attach a click listener.
   */
  public View depositBasicPaidRequestBtnView;
  public View depositDetailTvView;

  @UiThread
  public DepositHelper_ViewBinding(DepositHelper target, View source) {
    this.target = target;

    // Reused holder for each view that gets both a field and a listener, so the same found view
    // feeds the cast, the stored reference and setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted text names the field and method in that message; any view bound before the failure
    // stays assigned on the target with its listener attached.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws IllegalStateException with
    // the field name if the layout declares a different class, rather than a plain
    // ClassCastException.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The uncast reference is kept here, separate from target.rlBack, so unbind() can still reach
    // the view after the target's fields have been nulled.
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a double tap reaches onClick once; the lambda-like body captures the
    // constructor parameter target, not this.target, so only removing the listener in unbind()
    // stops further calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onClick, so the target must tell
        // the clicks apart by the passed view, for example by its id; adding a clickable view
        // needs a branch there too.
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the checked cast in one call, used where no
    // listener needs the uncast view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    // Bound to tv_Right with the same find, cast, store and listen steps as rl_back; a click here
    // is handed to onClick with this TextView as the argument.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain lookups like this one fail fast in the same way if the id is missing or the view has
    // another class.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_Right, "field 'imgRight'", ImageView.class);
    // No class is given here, so target.titleView must be declared as View or a supertype that
    // View can be assigned to.
    target.titleView = Utils.findRequiredView(source, R.id.ll_TitleView, "field 'titleView'");
    target.activityDepositLayout = Utils.findRequiredViewAsType(source, R.id.activity_deposit_layout, "field 'activityDepositLayout'", LinearLayout.class);
    target.ivImageCxk = Utils.findRequiredViewAsType(source, R.id.iv_image_cxk, "field 'ivImageCxk'", ImageView.class);
    // The description string lists both the field and onClick, which is what the failure message
    // shows if sl_2 is missing.
    view = Utils.findRequiredView(source, R.id.sl_2, "field 'sl2' and method 'onClick'");
    // Cast to LinearLayout, so a click on any area of that container is delivered with this layout
    // as the view passed to onClick.
    target.sl2 = Utils.castView(view, R.id.sl_2, "field 'sl2'", LinearLayout.class);
    sl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field keeps its underscore name as given; the lookup id is iv_image.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Looked up with the same checks as sl_2, but see the next line for how it is stored.
    view = Utils.findRequiredView(source, R.id.sl_1, "field 'sl1' and method 'onClick'");
    // Stored without castView, so target.sl1 takes the raw View and no class check is made for it.
    target.sl1 = view;
    sl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here through depositNopayBasicLayout the views carry the nopay_basic ids; their text
    // fields are display-only and get no listener.
    target.depositNopayBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_name, "field 'depositNopayBasicCarName'", TextView.class);
    target.depositNopayBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_state_tv, "field 'depositNopayBasicStateTv'", TextView.class);
    target.depositNopayBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_title, "field 'depositNopayBasicTitle'", RelativeLayout.class);
    target.depositNopayBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_car_price, "field 'depositNopayBasicCarPrice'", TextView.class);
    target.sesameCreditNopayTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_nopay_tv, "field 'sesameCreditNopayTv'", TextView.class);
    // Clickable TextView; like every listener below, it routes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList' and method 'onClick'");
    target.nopayToBasicCarList = Utils.castView(view, R.id.nopay_to_basic_car_list, "field 'nopayToBasicCarList'", TextView.class);
    nopayToBasicCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Both this button and the commit button below belong to the nopay basic group, so onClick
    // receives two different views from it.
    view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn' and method 'onClick'");
    target.depositBasicNopayRequestBtn = Utils.castView(view, R.id.deposit_basic_nopay_request_btn, "field 'depositBasicNopayRequestBtn'", TextView.class);
    depositBasicNopayRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as the request button above; the view is kept in
    // depositBasicNopayCarCommitBtnView for unbind().
    view = Utils.findRequiredView(source, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn' and method 'onClick'");
    target.depositBasicNopayCarCommitBtn = Utils.castView(view, R.id.deposit_basic_nopay_car_commit_btn, "field 'depositBasicNopayCarCommitBtn'", TextView.class);
    depositBasicNopayCarCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The container for the group is bound after its children; order here does not matter because
    // all lookups search the same already-inflated source.
    target.depositNopayBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_layout, "field 'depositNopayBasicLayout'", LinearLayout.class);
    target.depositNopayBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_basic_carlist_iv, "field 'depositNopayBasicCarlistIv'", ImageView.class);
    // The field name orders its words differently from its id, deposit_paid_basic_car_name, so
    // searching for one will not find the other.
    target.depositBasicPaidCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_name, "field 'depositBasicPaidCarName'", TextView.class);
    target.depositBasicPaidStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_state_tv, "field 'depositBasicPaidStateTv'", TextView.class);
    // target.depositBasicTitle is filled from deposit_paid_basic_title, a paid-group id, despite
    // the shorter field name.
    target.depositBasicTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_title, "field 'depositBasicTitle'", RelativeLayout.class);
    target.depositBasicPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_car_price, "field 'depositBasicPaidCarPrice'", TextView.class);
    target.sesameCreditBasicPaidTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_paid_tv, "field 'sesameCreditBasicPaidTv'", TextView.class);
    // Clickable entry in the paid basic group; its listener is removed again in unbind() via
    // paidToBasicCarListView.
    view = Utils.findRequiredView(source, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList' and method 'onClick'");
    target.paidToBasicCarList = Utils.castView(view, R.id.paid_to_basic_car_list, "field 'paidToBasicCarList'", TextView.class);
    paidToBasicCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field depositBasicCarRefundBtn is filled from the id deposit_basic_paid_car_refund_btn,
    // so renaming either side needs care.
    view = Utils.findRequiredView(source, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn' and method 'onClick'");
    target.depositBasicCarRefundBtn = Utils.castView(view, R.id.deposit_basic_paid_car_refund_btn, "field 'depositBasicCarRefundBtn'", TextView.class);
    depositBasicCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Container and image of the paid basic group; display-only, with no listener.
    target.depositPaidBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_layout, "field 'depositPaidBasicLayout'", LinearLayout.class);
    target.depositPaidBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_basic_carlist_iv, "field 'depositPaidBasicCarlistIv'", ImageView.class);
    // These views are cast to TypefaceTextView, so the layout must declare that class for the ids,
    // not a plain TextView, or castView throws.
    target.depositMianyaBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_car_name, "field 'depositMianyaBasicCarName'", TypefaceTextView.class);
    target.depositMianyaBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_state_tv, "field 'depositMianyaBasicStateTv'", TypefaceTextView.class);
    target.sesameCreditMianyaTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_tv, "field 'sesameCreditMianyaTv'", TypefaceTextView.class);
    // Clickable TypefaceTextView in the mianya basic group, forwarded to onClick like the rest.
    view = Utils.findRequiredView(source, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList' and method 'onClick'");
    target.mianyaToBasicCarList = Utils.castView(view, R.id.mianya_to_basic_car_list, "field 'mianyaToBasicCarList'", TypefaceTextView.class);
    mianyaToBasicCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.depositMianyaBasicCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_carlist_iv, "field 'depositMianyaBasicCarlistIv'", ImageView.class);
    // Refund button of the mianya basic group, also TypefaceTextView; its stored reference is
    // depositBasicMianyaCarRefundBtnView.
    view = Utils.findRequiredView(source, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn' and method 'onClick'");
    target.depositBasicMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_basic_mianya_car_refund_btn, "field 'depositBasicMianyaCarRefundBtn'", TypefaceTextView.class);
    depositBasicMianyaCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Closes the mianya basic group with its container; no listener.
    target.depositMianyaBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_basic_layout, "field 'depositMianyaBasicLayout'", LinearLayout.class);
    // The refund basic group starts here with display-only text fields.
    target.depositRefundBasicCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_name, "field 'depositRefundBasicCarName'", TextView.class);
    target.depositRefundBasicStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_state_tv, "field 'depositRefundBasicStateTv'", TextView.class);
    target.depositRefundBasicCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_car_price, "field 'depositRefundBasicCarPrice'", TextView.class);
    // A LinearLayout is made clickable, so onClick receives the layout itself, not a child, when
    // any point inside it is tapped.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout' and method 'onClick'");
    target.depositRefundBasicCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_basic_check_detail_layout, "field 'depositRefundBasicCheckDetailLayout'", LinearLayout.class);
    depositRefundBasicCheckDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sesameCreditBasicRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_basic_refund_tv, "field 'sesameCreditBasicRefundTv'", TextView.class);
    // Display-only tip text for the basic refund group.
    target.depositBasicRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_basic_refund_txt_tip, "field 'depositBasicRefundTxtTip'", TextView.class);
    // First of two clickable text views in the refund basic group; the second, the to-bank button,
    // follows with the same pattern.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn' and method 'onClick'");
    target.depositRefundBasicCancelBtn = Utils.castView(view, R.id.deposit_refund_basic_cancel_btn, "field 'depositRefundBasicCancelBtn'", TextView.class);
    depositRefundBasicCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Stored as depositRefundBasicToBankBtnView so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn' and method 'onClick'");
    target.depositRefundBasicToBankBtn = Utils.castView(view, R.id.deposit_refund_basic_to_bank_btn, "field 'depositRefundBasicToBankBtn'", TextView.class);
    depositRefundBasicToBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Two containers for the basic refund area, bound without listeners.
    target.depositBasicCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_car_refund_layout, "field 'depositBasicCarRefundLayout'", LinearLayout.class);
    target.depositRefundBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_layout, "field 'depositRefundBasicLayout'", LinearLayout.class);
    // Despite the layout wording in its name, deposit_refund_basic_cancel_layout is cast to
    // TextView and must be a TextView subclass in the layout.
    view = Utils.findRequiredView(source, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout' and method 'onClick'");
    target.deposit_refund_basic_cancel_layout = Utils.castView(view, R.id.deposit_refund_basic_cancel_layout, "field 'deposit_refund_basic_cancel_layout'", TextView.class);
    depositRefundBasicCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The to-bank layout in the basic group is only stored, while the cancel layout bound above
    // also gets a listener.
    target.deposit_refund_basic_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_basic_to_bank_layout, "field 'deposit_refund_basic_to_bank_layout'", LinearLayout.class);
    // Outer container of the whole basic section.
    target.depositBasicLayout = Utils.findRequiredViewAsType(source, R.id.deposit_basic_layout, "field 'depositBasicLayout'", LinearLayout.class);
    // The pro section begins; its nopay group binds state, title, name and price before its
    // clickable entries.
    target.depositProNopayStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_state_tv, "field 'depositProNopayStateTv'", TextView.class);
    target.depositNopayProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_title, "field 'depositNopayProTitle'", RelativeLayout.class);
    target.depositProNopayCarName = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_name, "field 'depositProNopayCarName'", TextView.class);
    target.depositProNopayCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_nopay_car_price, "field 'depositProNopayCarPrice'", TextView.class);
    // Clickable entry in the nopay pro group forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList' and method 'onClick'");
    target.nopayToProCarList = Utils.castView(view, R.id.nopay_to_pro_car_list, "field 'nopayToProCarList'", TextView.class);
    nopayToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The nopay pro group has only this commit button besides the list entry, with no request
    // button as in the basic group.
    view = Utils.findRequiredView(source, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn' and method 'onClick'");
    target.depositProNopayCarCommitBtn = Utils.castView(view, R.id.deposit_pro_nopay_car_commit_btn, "field 'depositProNopayCarCommitBtn'", TextView.class);
    depositProNopayCarCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Container and image of the nopay pro group; display-only.
    target.depositNopayProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_layout, "field 'depositNopayProLayout'", LinearLayout.class);
    target.depositNopayProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_nopay_pro_carlist_iv, "field 'depositNopayProCarlistIv'", ImageView.class);
    // Paid pro group: display-only fields first, then one clickable entry and one refund button.
    target.depositPaidProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_car_name, "field 'depositPaidProCarName'", TextView.class);
    target.depositPaidProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_state_tv, "field 'depositPaidProStateTv'", TextView.class);
    target.depositPaidProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_title, "field 'depositPaidProTitle'", RelativeLayout.class);
    target.depositProPaidCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_pro_paid_car_price, "field 'depositProPaidCarPrice'", TextView.class);
    target.sesameCreditPaidProTv = Utils.findRequiredViewAsType(source, R.id.paid_sesame_credit_pro_tv, "field 'sesameCreditPaidProTv'", TextView.class);
    // Clickable entry kept as paidToProCarListView for unbind().
    view = Utils.findRequiredView(source, R.id.paid_to_pro_car_list, "field 'paidToProCarList' and method 'onClick'");
    target.paidToProCarList = Utils.castView(view, R.id.paid_to_pro_car_list, "field 'paidToProCarList'", TextView.class);
    paidToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Refund button of the paid pro group.
    view = Utils.findRequiredView(source, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn' and method 'onClick'");
    target.depositProPaidCarRefundBtn = Utils.castView(view, R.id.deposit_pro_paid_car_refund_btn, "field 'depositProPaidCarRefundBtn'", TextView.class);
    depositProPaidCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.depositPaidProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_layout, "field 'depositPaidProLayout'", LinearLayout.class);
    target.depositPaidProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_paid_pro_carlist_iv, "field 'depositPaidProCarlistIv'", ImageView.class);
    // The mianya pro views are again cast to TypefaceTextView, so their layout declarations must
    // use that class.
    target.depositMianyaProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_car_name, "field 'depositMianyaProCarName'", TypefaceTextView.class);
    target.depositMianyaProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_state_tv, "field 'depositMianyaProStateTv'", TypefaceTextView.class);
    target.depositMianyaProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_title, "field 'depositMianyaProTitle'", RelativeLayout.class);
    target.sesameCreditMianyaProTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_mianya_pro_tv, "field 'sesameCreditMianyaProTv'", TypefaceTextView.class);
    // Clickable TypefaceTextView entry of the mianya pro group.
    view = Utils.findRequiredView(source, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList' and method 'onClick'");
    target.mianyaToProCarList = Utils.castView(view, R.id.mianya_to_pro_car_list, "field 'mianyaToProCarList'", TypefaceTextView.class);
    mianyaToProCarListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.depositMianyaProCarlistIv = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_carlist_iv, "field 'depositMianyaProCarlistIv'", ImageView.class);
    // Refund button of the mianya pro group, stored as depositProMianyaCarRefundBtnView.
    view = Utils.findRequiredView(source, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn' and method 'onClick'");
    target.depositProMianyaCarRefundBtn = Utils.castView(view, R.id.deposit_pro_mianya_car_refund_btn, "field 'depositProMianyaCarRefundBtn'", TypefaceTextView.class);
    depositProMianyaCarRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.depositMianyaProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_mianya_pro_layout, "field 'depositMianyaProLayout'", LinearLayout.class);
    // The refund pro group starts with display-only text and title views.
    target.depositRefundProCarName = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_name, "field 'depositRefundProCarName'", TextView.class);
    target.depositRefundProStateTv = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_state_tv, "field 'depositRefundProStateTv'", TextView.class);
    target.depositRefundProTitle = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_title, "field 'depositRefundProTitle'", RelativeLayout.class);
    target.depositRefundProCarPrice = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_car_price, "field 'depositRefundProCarPrice'", TextView.class);
    // As in the basic section, the check-detail container itself is the clickable view passed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout' and method 'onClick'");
    target.depositRefundProCheckDetailLayout = Utils.castView(view, R.id.deposit_refund_pro_check_detail_layout, "field 'depositRefundProCheckDetailLayout'", LinearLayout.class);
    depositRefundProCheckDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.depositProRefundTxtTip = Utils.findRequiredViewAsType(source, R.id.deposit_pro_refund_txt_tip, "field 'depositProRefundTxtTip'", TextView.class);
    // Cancel button of the refund pro group.
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn' and method 'onClick'");
    target.depositRefundProCancelBtn = Utils.castView(view, R.id.deposit_refund_pro_cancel_btn, "field 'depositRefundProCancelBtn'", TextView.class);
    depositRefundProCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Cast to TextView like its basic counterpart, despite the layout wording; bound here before
    // the to-bank button, the reverse of the basic section's order.
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout' and method 'onClick'");
    target.deposit_refund_pro_cancel_layout = Utils.castView(view, R.id.deposit_refund_pro_cancel_layout, "field 'deposit_refund_pro_cancel_layout'", TextView.class);
    depositRefundProCancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // To-bank button of the refund pro group, the last pro view with a listener.
    view = Utils.findRequiredView(source, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn' and method 'onClick'");
    target.depositRefundProToBankBtn = Utils.castView(view, R.id.deposit_refund_pro_to_bank_btn, "field 'depositRefundProToBankBtn'", TextView.class);
    depositRefundProToBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Remaining pro containers and text are display-only.
    target.depositProCarRefundLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_car_refund_layout, "field 'depositProCarRefundLayout'", LinearLayout.class);
    target.deposit_refund_pro_to_bank_layout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_to_bank_layout, "field 'deposit_refund_pro_to_bank_layout'", LinearLayout.class);
    target.sesameCreditProRefundTv = Utils.findRequiredViewAsType(source, R.id.sesame_credit_pro_refund_tv, "field 'sesameCreditProRefundTv'", TextView.class);
    target.depositRefundProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_refund_pro_layout, "field 'depositRefundProLayout'", LinearLayout.class);
    // Outer container of the whole pro section.
    target.depositProLayout = Utils.findRequiredViewAsType(source, R.id.deposit_pro_layout, "field 'depositProLayout'", LinearLayout.class);
    // Looked up without a class, so target.dialog_layer must accept a plain View.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    // Detail container, display-only.
    target.depositDetailLayout = Utils.findRequiredViewAsType(source, R.id.deposit_detail_layout, "field 'depositDetailLayout'", LinearLayout.class);
    // The description names only onClick because this view has no target field; the listener is
    // the sole reason it is looked up, so a missing id still aborts binding.
    view = Utils.findRequiredView(source, R.id.deposit_basic_paid_request_btn, "method 'onClick'");
    depositBasicPaidRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Second click-only view, again with no field on the target; it completes the 27 stored
    // listener views.
    view = Utils.findRequiredView(source, R.id.deposit_detail_tv, "method 'onClick'");
    depositDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be nulled through it after this.target has been cleared.
    DepositHelper target = this.target;
    // A second call finds this.target already null and throws IllegalStateException, so unbind()
    // is strictly single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step threw, a repeat call would still
    // report the bindings as cleared.
    this.target = null;

    // Nulls 90 view fields on the target, in the constructor's binding order, so the target holds
    // no references into the old view tree and code reading them afterwards sees null.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.titleView = null;
    target.activityDepositLayout = null;
    target.ivImageCxk = null;
    target.sl2 = null;
    target.iv_image = null;
    target.sl1 = null;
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
    // dialog_layer and depositDetailLayout are the last fields bound to the target, so they are
    // the last cleared.
    target.dialog_layer = null;
    target.depositDetailLayout = null;

    // Listeners are removed through the references kept here because the target's fields are
    // already null; each anonymous listener holds the target, so leaving one attached would let
    // the view keep calling onClick and keep the target reachable.
    backView.setOnClickListener(null);
    // Each stored view reference is nulled right after its listener is removed, releasing this
    // binder's hold on the view as well.
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    sl2View.setOnClickListener(null);
    sl2View = null;
    sl1View.setOnClickListener(null);
    sl1View = null;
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
    depositRefundProCancelLayoutView.setOnClickListener(null);
    depositRefundProCancelLayoutView = null;
    depositRefundProToBankBtnView.setOnClickListener(null);
    depositRefundProToBankBtnView = null;
    // The two click-only views are detached last, in the same order they were bound; this leaves
    // all 27 stored view fields null.
    depositBasicPaidRequestBtnView.setOnClickListener(null);
    depositBasicPaidRequestBtnView = null;
    depositDetailTvView.setOnClickListener(null);
    depositDetailTvView = null;
  }
}
