/*
 * Binds the views of a ChargeMapHome screen to that screen's fields, sends clicks on nine of those
 * views to target.onClick, and undoes both in unbind. Each id is looked up under one root view,
 * cast to the field's type and stored on the target. A missing view or a view of the wrong type
 * makes the lookup throw, and the quoted description names the field or method involved. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners even after the target's fields have been cleared. unbind may run only once per
 * binding.
 */
package com.jaldelin.dalvivo.appendplug.chargemap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaldelin.dalvivo.R;

/**
 * Holds the only link between the screen and its listeners; create it after the layout is inflated
 * and call unbind once, when the screen is torn down.
 */
public class ChargeMapHome_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the "already unbound" flag.
   */
  private ChargeMapHome target;

  /**
   * The view fields here exist only so unbind can remove each click listener; they are never read
   * for anything else.
   */
  private View viewChargeMapPhone;

  private View viewConfirm;

  private View viewBack;

  private View viewChargeMapSearch;

  private View viewChargeMapAdHint;

  private View viewChargeMapRefresh;

  private View viewChargeMapLocation;

  private View viewChargeMapMore;

  /**
   * The ad close view has no field on the target, so this is the only reference to it kept
   * anywhere in the binding.
   */
  private View viewChargeMapAdClose;

  @UiThread
  public ChargeMapHome_ViewBinding(ChargeMapHome target) {
    // Uses the window's decor view as the root, so the whole window is searched; if the content
    // view is not set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeMapHome_ViewBinding(final ChargeMapHome target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once and then both cast into the target field
    // and given a listener.
    View view;
    // Throws IllegalStateException with "field 'mapView'" in the message if R.id.map is absent or
    // is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.chargeName = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'chargeName'", TextView.class);
    target.chargeDistance = Utils.findRequiredViewAsType(source, R.id.charge_distance, "field 'chargeDistance'", TextView.class);
    target.chargeAddressIcon = Utils.findRequiredViewAsType(source, R.id.charge_address_icon, "field 'chargeAddressIcon'", ImageView.class);
    target.chargeNavTxt = Utils.findRequiredViewAsType(source, R.id.charge_nav_txt, "field 'chargeNavTxt'", TextView.class);
    target.chargeNavIcon = Utils.findRequiredViewAsType(source, R.id.charge_nav_icon, "field 'chargeNavIcon'", ImageView.class);
    // Plain findRequiredView with no cast, so chargeNavDiv stays typed as View.
    target.chargeNavDiv = Utils.findRequiredView(source, R.id.charge_nav_div, "field 'chargeNavDiv'");
    target.chargeMapIcon = Utils.findRequiredViewAsType(source, R.id.charge_map_icon, "field 'chargeMapIcon'", ImageView.class);
    target.chargeMapName = Utils.findRequiredViewAsType(source, R.id.charge_map_name, "field 'chargeMapName'", TextView.class);
    target.chargeMapQuick = Utils.findRequiredViewAsType(source, R.id.charge_map_quick, "field 'chargeMapQuick'", TextView.class);
    target.chargeMapSlow = Utils.findRequiredViewAsType(source, R.id.charge_map_slow, "field 'chargeMapSlow'", TextView.class);
    // The description names both the field and 'onClick', so a failure says which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.charge_map_phone, "field 'chargeMapPhone' and method 'onClick'");
    target.chargeMapPhone = Utils.castView(view, R.id.charge_map_phone, "field 'chargeMapPhone'", TextView.class);
    viewChargeMapPhone = view;
    // Every listener forwards to the same target.onClick(v), so the target must tell views apart
    // by v; the debouncing base class ignores a click that arrives while an earlier click is still
    // within its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chargeMapPartCost = Utils.findRequiredViewAsType(source, R.id.charge_map_part_cost, "field 'chargeMapPartCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_map_search, "field 'chargeMapSearch' and method 'onClick'");
    target.chargeMapSearch = Utils.castView(view, R.id.charge_map_search, "field 'chargeMapSearch'", LinearLayout.class);
    viewChargeMapSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_map_ad_hint, "field 'chargeMapAdHint' and method 'onClick'");
    target.chargeMapAdHint = Utils.castView(view, R.id.charge_map_ad_hint, "field 'chargeMapAdHint'", LinearLayout.class);
    viewChargeMapAdHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_map_refresh, "field 'chargeMapRefresh' and method 'onClick'");
    target.chargeMapRefresh = Utils.castView(view, R.id.charge_map_refresh, "field 'chargeMapRefresh'", Button.class);
    viewChargeMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_map_location, "field 'chargeMapLocation' and method 'onClick'");
    target.chargeMapLocation = Utils.castView(view, R.id.charge_map_location, "field 'chargeMapLocation'", Button.class);
    viewChargeMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chargeNavLlyt = Utils.findRequiredViewAsType(source, R.id.charge_nav_llyt, "field 'chargeNavLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.charge_map_more, "field 'chargeMapMore' and method 'onClick'");
    target.chargeMapMore = Utils.castView(view, R.id.charge_map_more, "field 'chargeMapMore'", ImageView.class);
    viewChargeMapMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chargeMapPanoramaLlyt = Utils.findRequiredViewAsType(source, R.id.charge_map_panorama_llyt, "field 'chargeMapPanoramaLlyt'", LinearLayout.class);
    target.chargeMapPhoneName = Utils.findRequiredViewAsType(source, R.id.charge_map_phone_name, "field 'chargeMapPhoneName'", TextView.class);
    target.chargeMapPartCostName = Utils.findRequiredViewAsType(source, R.id.charge_map_part_cost_name, "field 'chargeMapPartCostName'", TextView.class);
    // Cast only to ViewGroup, so the layout can use any container type for this id.
    target.chargeMapContent = Utils.findRequiredViewAsType(source, R.id.charge_map_content, "field 'chargeMapContent'", ViewGroup.class);
    target.chargeAddressDetail = Utils.findRequiredViewAsType(source, R.id.charge_address_detail, "field 'chargeAddressDetail'", TextView.class);
    target.chargePromptInfo = Utils.findRequiredViewAsType(source, R.id.charge_prompt_info, "field 'chargePromptInfo'", TextView.class);
    target.chargeDetailMore = Utils.findRequiredViewAsType(source, R.id.charge_detail_more, "field 'chargeDetailMore'", ConstraintLayout.class);
    target.chargePromptLlyt = Utils.findRequiredViewAsType(source, R.id.charge_prompt_llyt, "field 'chargePromptLlyt'", LinearLayout.class);
    target.chargeMapAdTxt = Utils.findRequiredViewAsType(source, R.id.charge_map_ad_txt, "field 'chargeMapAdTxt'", TextView.class);
    target.bottomBlank = Utils.findRequiredView(source, R.id.bottom_blank, "field 'bottomBlank'");
    // Listener-only binding: the description mentions just the method, and the view is kept only
    // in viewChargeMapAdClose.
    view = Utils.findRequiredView(source, R.id.charge_map_ad_close, "method 'onClick'");
    viewChargeMapAdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the target's fields can still be cleared after this.target is set to
    // null.
    ChargeMapHome target = this.target;
    // A second unbind on the same binding ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as unbound from this point on.
    this.target = null;

    // Drops the target's references to its views so they can be freed with the window.
    target.mapView = null;
    target.chargeName = null;
    target.chargeDistance = null;
    target.chargeAddressIcon = null;
    target.chargeNavTxt = null;
    target.chargeNavIcon = null;
    target.chargeNavDiv = null;
    target.chargeMapIcon = null;
    target.chargeMapName = null;
    target.chargeMapQuick = null;
    target.chargeMapSlow = null;
    target.chargeMapPhone = null;
    target.chargeMapPartCost = null;
    target.confirm = null;
    target.back = null;
    target.chargeMapSearch = null;
    target.chargeMapAdHint = null;
    target.chargeMapRefresh = null;
    target.chargeMapLocation = null;
    target.chargeNavLlyt = null;
    target.chargeMapMore = null;
    target.chargeMapPanoramaLlyt = null;
    target.chargeMapPhoneName = null;
    target.chargeMapPartCostName = null;
    target.chargeMapContent = null;
    target.chargeAddressDetail = null;
    target.chargePromptInfo = null;
    target.chargeDetailMore = null;
    target.chargePromptLlyt = null;
    target.chargeMapAdTxt = null;
    target.bottomBlank = null;

    // Listeners must be removed through these kept references; without this, the views would keep
    // calling onClick on a screen that has been unbound. Each field is non-null here because the
    // constructor assigns all nine unconditionally.
    viewChargeMapPhone.setOnClickListener(null);
    viewChargeMapPhone = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChargeMapSearch.setOnClickListener(null);
    viewChargeMapSearch = null;
    viewChargeMapAdHint.setOnClickListener(null);
    viewChargeMapAdHint = null;
    viewChargeMapRefresh.setOnClickListener(null);
    viewChargeMapRefresh = null;
    viewChargeMapLocation.setOnClickListener(null);
    viewChargeMapLocation = null;
    viewChargeMapMore.setOnClickListener(null);
    viewChargeMapMore = null;
    viewChargeMapAdClose.setOnClickListener(null);
    viewChargeMapAdClose = null;
  }
}
