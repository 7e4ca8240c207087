/*
 * Looks up every view of the trip detail layout by id, stores each one in a field of the activity,
 * and attaches a click handler to nine ids that forwards to the activity's onViewClicked. The
 * constructor does all of the binding at once. unbind undoes it: it nulls each field, detaches
 * each listener and drops the stored views. unbind may run only once per binding, because a second
 * call finds target already cleared and throws. Until unbind runs, the binding holds the activity
 * both through target and through every listener it attached.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;

/**
 * Binds the whole rent's trip detail screen's views onto the activity, and its clicks onto onViewClicked; keeps each
 * view that got a listener so unbind can detach it.
 */
public class SolteRiaTripDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here marks the binding as
   * already released.
   */
  public SolteRiaTripDetailsActivity target;

  /**
   * Views that received a listener, in the same order as the click id array; unbind walks this
   * array to remove the listeners, so it must hold every view that got one.
   */
  public View[] clickViews;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window; the content must already be set, or the required lookups fail.
   */
  @UiThread
  public SolteRiaTripDetailsActivity_ViewBinding(SolteRiaTripDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root to search; each required lookup throws IllegalStateException, naming the
   * field from its description string, when the id is absent under source or the view has a
   * different type.
   */
  @UiThread
  public SolteRiaTripDetailsActivity_ViewBinding(final SolteRiaTripDetailsActivity target, View source) {
    // unbind reads this later to know which activity's fields to clear.
    this.target = target;

    target.tv_installment_amount = Utils.findRequiredViewAsType(source, R.id.tv_installment_amount, "field 'tv_installment_amount'", TypefaceTextViewDefault.class);
    target.tv_installment_amount_desc = Utils.findRequiredViewAsType(source, R.id.tv_installment_amount_desc, "field 'tv_installment_amount_desc'", TypefaceTextViewDefault.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.solteRiaListView = Utils.findRequiredViewAsType(source, R.id.solteRiaListView, "field 'solteRiaListView'", MyListView.class);
    target.solteRiaListView_yq = Utils.findRequiredViewAsType(source, R.id.solteRiaListView_yq, "field 'solteRiaListView_yq'", MyListView.class);
    target.marginValueDes = Utils.findRequiredViewAsType(source, R.id.margin_value_des, "field 'marginValueDes'", RecyclerView.class);
    target.rlShowPicture = Utils.findRequiredViewAsType(source, R.id.rl_showPicture, "field 'rlShowPicture'", RelativeLayout.class);
    target.rl_installment = Utils.findRequiredViewAsType(source, R.id.rl_installment, "field 'rl_installment'", RelativeLayout.class);
    target.tv_installment_amount_status = Utils.findRequiredViewAsType(source, R.id.tv_installment_amount_status, "field 'tv_installment_amount_status'", TypefaceTextViewDefault.class);
    target.rc_maintainInfo = Utils.findRequiredViewAsType(source, R.id.rc_maintainInfo, "field 'rc_maintainInfo'", RecyclerView.class);
    // Only a plain View is needed here, so no type check is made; the same holds for
    // view_special_offer below.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tv_special_offer = Utils.findRequiredViewAsType(source, R.id.tv_special_offer, "field 'tv_special_offer'", TypefaceTextView.class);
    target.view_special_offer = Utils.findRequiredView(source, R.id.view_special_offer, "field 'view_special_offer'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", ImageView.class);
    target.img_pictureSave = Utils.findRequiredViewAsType(source, R.id.img_pictureSave, "field 'img_pictureSave'", ImageView.class);
    target.imgCarPicture = Utils.findRequiredViewAsType(source, R.id.img_carPicture, "field 'imgCarPicture'", ImageView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    target.llCarModelMileage = Utils.findRequiredViewAsType(source, R.id.ll_carModelMileage, "field 'llCarModelMileage'", LinearLayout.class);
    target.tvCarMileageLabel = Utils.findRequiredViewAsType(source, R.id.tv_carMileageLabel, "field 'tvCarMileageLabel'", TypefaceTextView.class);
    target.tvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_carMileage, "field 'tvCarMileage'", TextView.class);
    target.tvCarMileageText = Utils.findRequiredViewAsType(source, R.id.tv_carMileageText, "field 'tvCarMileageText'", TextView.class);
    target.tvRentCarDate = Utils.findRequiredViewAsType(source, R.id.tv_rentCarDate, "field 'tvRentCarDate'", TypefaceTextView.class);
    target.tvRentFree = Utils.findRequiredViewAsType(source, R.id.tv_rentFree, "field 'tvRentFree'", TypefaceTextView.class);
    target.tvGetCarParking = Utils.findRequiredViewAsType(source, R.id.tv_getCarParking, "field 'tvGetCarParking'", TypefaceTextView.class);
    target.tvBackCarParking = Utils.findRequiredViewAsType(source, R.id.tv_backCarParking, "field 'tvBackCarParking'", TypefaceTextView.class);
    target.tvGetCarParkingText = Utils.findRequiredViewAsType(source, R.id.tv_getCarParkingText, "field 'tvGetCarParkingText'", TypefaceTextView.class);
    target.tvTripRentFreeText = Utils.findRequiredViewAsType(source, R.id.tv_tripRentFreeText, "field 'tvTripRentFreeText'", TypefaceTextView.class);
    target.tvCarModelText = Utils.findRequiredViewAsType(source, R.id.tv_carModelText, "field 'tvCarModelText'", TextView.class);
    target.tvBackCarParkingText = Utils.findRequiredViewAsType(source, R.id.tv_backCarParkingText, "field 'tvBackCarParkingText'", TypefaceTextView.class);
    // The type checked is RelativeLayout even though the id starts with ll; the layout must
    // declare that type or this lookup throws.
    target.llTripFree = Utils.findRequiredViewAsType(source, R.id.ll_tripFree, "field 'llTripFree'", RelativeLayout.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_depositAmount, "field 'tvDepositAmount'", TypefaceTextView.class);
    target.llRentFreeDetails = Utils.findRequiredViewAsType(source, R.id.ll_rentFreeDetails, "field 'llRentFreeDetails'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // Checked as a LinearLayout; rl_invoice is also in the click list below, so the same view is
    // both a field and a click source.
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", LinearLayout.class);
    target.ty_carTitle = Utils.findRequiredViewAsType(source, R.id.ty_carTitle, "field 'ty_carTitle'", TypefaceTextView.class);
    target.ty_carTitleDesc = Utils.findRequiredViewAsType(source, R.id.ty_carTitleDesc, "field 'ty_carTitleDesc'", TypefaceTextView.class);
    target.ty_carPictureCount = Utils.findRequiredViewAsType(source, R.id.ty_carPictureCount, "field 'ty_carPictureCount'", TypefaceTextView.class);
    target.rl_carPictureDetailsLayout = Utils.findRequiredViewAsType(source, R.id.rl_carPictureDetailsLayout, "field 'rl_carPictureDetailsLayout'", RelativeLayout.class);
    target.tv_maintainRecordText = Utils.findRequiredViewAsType(source, R.id.tv_maintainRecordText, "field 'tv_maintainRecordText'", TypefaceTextView.class);
    target.rl_maintain_Info = Utils.findRequiredViewAsType(source, R.id.rl_maintain_Info, "field 'rl_maintain_Info'", RelativeLayout.class);
    // Nine ids are routed to onViewClicked; four of them (rl_back, rl_invoice, tv_Right,
    // rl_carPictureDetailsLayout) are also bound to fields above, and the other five are found
    // only here, so each one must still exist in the layout.
    int[] clicks = {R.id.rl_back, R.id.rl_invoice, R.id.tv_Right, R.id.rl_carPictureDetailsLayout, R.id.icon_point, R.id.ll_ServiceInfo, R.id.img_pictureClose, R.id.icon_point_install, R.id.rl_freeShow};
    // Sized from the id array so that index i in both arrays refers to the same view.
    clickViews = new View[clicks.length];
    for (int i = 0; i < clicks.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clicks[i], "method 'onViewClicked'");
      // The debouncing listener drops further clicks on any of these views until a reset posted to
      // the main thread has run, so a fast double tap reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Captures the final target parameter, not the field, so the listener keeps a reference
          // to the activity until unbind removes it.
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below can still reach the
    // activity.
    SolteRiaTripDetailsActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that this binding can never be unbound twice.
    this.target = null;

    // Dropping each view reference stops the activity from holding the view tree after unbind; any
    // code that reads these fields afterwards sees null.
    target.tv_installment_amount = null;
    target.tv_installment_amount_desc = null;
    target.listView = null;
    target.solteRiaListView = null;
    target.solteRiaListView_yq = null;
    target.marginValueDes = null;
    target.rlShowPicture = null;
    target.rl_installment = null;
    target.tv_installment_amount_status = null;
    target.rc_maintainInfo = null;
    target.mDialogLayer = null;
    target.banner = null;
    target.tv_special_offer = null;
    target.view_special_offer = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.rlBack = null;
    target.tvRight = null;
    target.img_pictureSave = null;
    target.imgCarPicture = null;
    target.tvCarModel = null;
    target.llCarModelMileage = null;
    target.tvCarMileageLabel = null;
    target.tvCarMileage = null;
    target.tvCarMileageText = null;
    target.tvRentCarDate = null;
    target.tvRentFree = null;
    target.tvGetCarParking = null;
    target.tvBackCarParking = null;
    target.tvGetCarParkingText = null;
    target.tvTripRentFreeText = null;
    target.tvCarModelText = null;
    target.tvBackCarParkingText = null;
    target.llTripFree = null;
    target.tvDepositAmount = null;
    target.llRentFreeDetails = null;
    target.imgArrow = null;
    target.rlInvoice = null;
    target.ty_carTitle = null;
    target.ty_carTitleDesc = null;
    target.ty_carPictureCount = null;
    target.rl_carPictureDetailsLayout = null;
    target.tv_maintainRecordText = null;
    target.rl_maintain_Info = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    // Marks the click views as released; the array is not reused after this point.
    clickViews = null;
  }
}
