/*
 * Wires a ChargeMapUiHelper to the views of its layout. Each view is looked up by id under source
 * and stored in a helper field. Every clickable view gets a debounced listener, and all of them
 * call the single target.onViewClicked(v), which must tell them apart by the view it receives. One
 * EditText also gets a TextWatcher that forwards only onTextChanged. Every view given a listener
 * is kept in a field of this binding so that unbind can detach it; unbind may run once, and it
 * leaves the helper fields set here as null.
 */
package com.jaldelin.dalvivo.module.charge.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Each instance pairs one helper with one view tree; after unbind, create a new binding for that
 * tree instead of reusing this one.
 */
public class ChargeMapUiHelper_ViewBinding implements Unbinder {
  /**
   * The helper being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public ChargeMapUiHelper target;

  /**
   * Each View field here holds a view that received a listener, so unbind can clear that listener
   * and drop the reference; views without listeners are not kept.
   */
  public View imgBackView;

  public View selectCityView;

  public View switchView;

  public View linBackView;

  public View cardPointView;

  public View returnSelectCityView;

  /**
   * Kept so that unbind can remove this exact watcher instance from returnEtSearchView.
   */
  public TextWatcher searchTextWatcher;

  /**
   * Cast back to TextView in unbind to remove searchTextWatcher.
   */
  public View returnEtSearchView;

  public View deleteSearchView;

  public View rlBackView;

  public View originalPriceView;

  public View iconHintView;

  public View iconParkFreeView;

  public View locationIconView;

  /**
   * This field and the five after it hold click targets that get no helper field, only the click
   * callback.
   */
  public View modifyParkingSearchView;

  public View chargingView;

  public View locationClickView;

  public View view2Click;

  public View view3Click;

  public View view4Click;

  /**
   * Touches views and sets listeners, so it runs on the UI thread. A missing id, or a view of the
   * wrong class, makes a Utils call throw IllegalStateException with the quoted description, and
   * the fields bound before that point stay set.
   */
  @UiThread
  public ChargeMapUiHelper_ViewBinding(ChargeMapUiHelper target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the helper field, saved
    // into this binding's field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the view found under img_back is not an ImageView, so the exception comes
    // before any listener is attached.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener captures target, so the helper stays reachable from this view until unbind
    // replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here calls this same method, so the helper's onViewClicked has to
        // branch on v, for example on its id.
        target.onViewClicked(v);
      }
    });
    // tvSelectCity only shows text; the clickable wrapper is ll_SelectCity, bound next.
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_SelectCity, "field 'tvSelectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_SelectCity, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_SelectCity, "field 'llSelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The et_search view is bound as a plain TextView with no listener, unlike return_et_search
    // further down.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'tvSearch'", TextView.class);
    // Of this pair, only tvh_tv_to_switch gets a listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvh_tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvh_tv_to_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tvh_tv_to_switch, "field 'tvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Assigned straight from findRequiredView with no cast, so only the view's presence is
    // checked, not its class; cvTitle, linBottom, cardPoint and dialogLayer are bound the same
    // way.
    target.noCharingPile = Utils.findRequiredView(source, R.id.no_charing_pile, "field 'noCharingPile'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.cvTitle = Utils.findRequiredView(source, R.id.cv_title, "field 'cvTitle'");
    target.linBottom = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    view = Utils.findRequiredView(source, R.id.card_point, "field 'cardPoint' and method 'onViewClicked'");
    target.cardPoint = view;
    cardPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // transitionView and shReyclerView are cast to CircleBgAnimView and NoScrollRecyclerview, so
    // the layout must use those classes or subclasses of them.
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
    target.shReyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'shReyclerView'", NoScrollRecyclerview.class);
    target.showMoreLayout = Utils.findRequiredViewAsType(source, R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
    target.shLayout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'shLayout'", LinearLayout.class);
    target.linSearchHead = Utils.findRequiredViewAsType(source, R.id.lin_history_label_ns, "field 'linSearchHead'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // return_ll_SelectCity mirrors ll_SelectCity above; each has its own field and listener, and
    // both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.return_ll_SelectCity, "field 'returnLlSelectCity' and method 'onViewClicked'");
    target.returnLlSelectCity = Utils.castView(view, R.id.return_ll_SelectCity, "field 'returnLlSelectCity'", LinearLayout.class);
    returnSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSearchPicture = Utils.findRequiredViewAsType(source, R.id.img_searchPicture, "field 'imgSearchPicture'", ImageView.class);
    // The description names onTextChanged, so a missing return_et_search is reported against both
    // the field and that method.
    view = Utils.findRequiredView(source, R.id.return_et_search, "field 'returnEtSearch' and method 'onTextChanged'");
    // castView checks for EditText here, which makes the later TextView casts for adding and
    // removing the watcher valid.
    target.returnEtSearch = Utils.castView(view, R.id.return_et_search, "field 'returnEtSearch'", EditText.class);
    returnEtSearchView = view;
    // Only onTextChanged is forwarded, with the same four arguments; the other two callbacks do
    // nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDeleteForSearch' and method 'onViewClicked'");
    target.llDeleteForSearch = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDeleteForSearch'", LinearLayout.class);
    deleteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toMap = Utils.findRequiredViewAsType(source, R.id.to_map, "field 'toMap'", TypefaceTextView.class);
    // rl_back, lin_back and img_back are three separate clickable views, all routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here up to tvBusinessHours are only looked up and get no listener here.
    target.returnRlBgTitle = Utils.findRequiredViewAsType(source, R.id.return_rl_bg_title, "field 'returnRlBgTitle'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.rlSearchBody = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'rlSearchBody'", RelativeLayout.class);
    target.searchActivityLayout = Utils.findRequiredViewAsType(source, R.id.search_activity_layout, "field 'searchActivityLayout'", LinearLayout.class);
    target.tvChargingStation = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_charging_station, "field 'tvChargingStation'", TypefaceTextView.class);
    target.tvChargingAddress = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_charging_station_address, "field 'tvChargingAddress'", TypefaceTextView.class);
    target.tvCooperationName = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_cooperationName, "field 'tvCooperationName'", TypefaceTextView.class);
    target.tvParkFree = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_park_free, "field 'tvParkFree'", TypefaceTextView.class);
    target.tvSlow = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_slow, "field 'tvSlow'", TypefaceTextView.class);
    target.tvFast = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_fast, "field 'tvFast'", TypefaceTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_unit_price, "field 'tvUnitPrice'", TypefaceTextView.class);
    // This price text view is also clickable, so it gets both the TypefaceTextView cast and a
    // listener.
    view = Utils.findRequiredView(source, R.id.cmbv_tv_original_price, "field 'tvOriginalPrice' and method 'onViewClicked'");
    target.tvOriginalPrice = Utils.castView(view, R.id.cmbv_tv_original_price, "field 'tvOriginalPrice'", TypefaceTextView.class);
    originalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPeriodPrice = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_period_price, "field 'tvPeriodPrice'", TypefaceTextView.class);
    target.tvDalvivoExclusive = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_dalvivo_exclusive, "field 'tvDalvivoExclusive'", TypefaceTextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.cmbv_tv_business_hours, "field 'tvBusinessHours'", TypefaceTextView.class);
    target.viewSeat = Utils.findRequiredViewAsType(source, R.id.view_seat, "field 'viewSeat'", TextView.class);
    // The description quotes the helper field name iconint, which differs from the icon_hint id.
    view = Utils.findRequiredView(source, R.id.icon_hint, "field 'iconint' and method 'onViewClicked'");
    target.iconint = Utils.castView(view, R.id.icon_hint, "field 'iconint'", ImageView.class);
    iconHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_park_free, "field 'iconParkFree' and method 'onViewClicked'");
    target.iconParkFree = Utils.castView(view, R.id.icon_park_free, "field 'iconParkFree'", ImageView.class);
    iconParkFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mIvLocationIcon is cast to LottieAnimationView, so the view under iv_location_icon must be
    // of that class or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_location_icon, "field 'mIvLocationIcon' and method 'onViewClicked'");
    target.mIvLocationIcon = Utils.castView(view, R.id.iv_location_icon, "field 'mIvLocationIcon'", LottieAnimationView.class);
    locationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
    // From here on, the views found only get click listeners; the descriptions name the method
    // alone because no helper field receives them.
    view = Utils.findRequiredView(source, R.id.modify_parking_search_layout, "method 'onViewClicked'");
    modifyParkingSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cmn_ll_charging, "method 'onViewClicked'");
    chargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_click, "method 'onViewClicked'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClicked'");
    view2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view3, "method 'onViewClicked'");
    view3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClicked'");
    view4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call on the UI thread when the helper's views go away; because of CallSuper, overriding
   * classes must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargeMapUiHelper target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above catches any repeat call, while the rest of this method
    // works through the local copy.
    this.target = null;

    // Nulling the helper's view fields lets the views be collected while the helper lives on;
    // helper code that reads them after this sees null.
    target.imgBack = null;
    target.tvSelectCity = null;
    target.llSelectCity = null;
    target.tvSearch = null;
    target.tvContent = null;
    target.tvSwitch = null;
    target.noCharingPile = null;
    target.tvRight = null;
    target.linBack = null;
    target.rlTitle = null;
    target.cvTitle = null;
    target.linBottom = null;
    target.cardPoint = null;
    target.transitionView = null;
    target.shReyclerView = null;
    target.showMoreLayout = null;
    target.shLayout = null;
    target.linSearchHead = null;
    target.nestedScrollView = null;
    target.tvCity = null;
    target.returnLlSelectCity = null;
    target.imgSearchPicture = null;
    target.returnEtSearch = null;
    target.llDeleteForSearch = null;
    target.toMap = null;
    target.rlBack = null;
    target.returnRlBgTitle = null;
    target.list = null;
    target.rlSearchBody = null;
    target.searchActivityLayout = null;
    target.tvChargingStation = null;
    target.tvChargingAddress = null;
    target.tvCooperationName = null;
    target.tvParkFree = null;
    target.tvSlow = null;
    target.tvFast = null;
    target.tvUnitPrice = null;
    target.tvOriginalPrice = null;
    target.tvPeriodPrice = null;
    target.tvDalvivoExclusive = null;
    target.tvBusinessHours = null;
    target.viewSeat = null;
    target.iconint = null;
    target.iconParkFree = null;
    target.mIvLocationIcon = null;
    // Every helper field set in the constructor is cleared, including those whose views also had
    // listeners.
    target.dialogLayer = null;

    // Each listener is detached before its view reference is dropped, which removes the listener's
    // captured link to target from the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
    cardPointView.setOnClickListener(null);
    cardPointView = null;
    returnSelectCityView.setOnClickListener(null);
    returnSelectCityView = null;
    ((TextView) returnEtSearchView).removeTextChangedListener(searchTextWatcher);
    // Nulled only after removeTextChangedListener has run, because that call needs this same
    // watcher instance to find and detach it.
    searchTextWatcher = null;
    returnEtSearchView = null;
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    originalPriceView.setOnClickListener(null);
    originalPriceView = null;
    iconHintView.setOnClickListener(null);
    iconHintView = null;
    iconParkFreeView.setOnClickListener(null);
    iconParkFreeView = null;
    locationIconView.setOnClickListener(null);
    locationIconView = null;
    modifyParkingSearchView.setOnClickListener(null);
    modifyParkingSearchView = null;
    chargingView.setOnClickListener(null);
    chargingView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    view2Click.setOnClickListener(null);
    view2Click = null;
    view3Click.setOnClickListener(null);
    view3Click = null;
    view4Click.setOnClickListener(null);
    view4Click = null;
  }
}
