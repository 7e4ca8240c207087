/*
 * Connects the views in SolteRiaParkingFeeActivity's layout to the activity's fields and routes
 * their events to it; unbind undoes this. The constructor first lets MapActivity_ViewBinding bind
 * the inherited fields. It then looks up each id in the source view, assigns views to target
 * fields, and attaches a text watcher to the search box and debounced click listeners that all
 * call target.onClick. Each view that gets a listener is also kept in a field here, so unbind can
 * detach the exact listener before super.unbind clears the parent's bindings. Both steps are
 * marked for the UI thread, and unbind may run only once.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.MarqueeTextView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SolteRiaParkingFeeActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null and uses that null as the sign that bindings are
   * already cleared.
   */
  public SolteRiaParkingFeeActivity activity;

  /**
   * These views are held only so unbind can remove their listeners. Several ids, such as lin_back,
   * to_map and img_refresh, have no field on the activity, so these fields are the only references
   * kept to them.
   */
  public View etSearchView;
  /**
   * The same watcher instance is kept so unbind can remove exactly this object from the search
   * box.
   */
  public TextWatcher searchTextWatcher;
  public View cvTitleView;
  public View showMoreView;
  public View deleteSearchView;
  public View parkingDetailsView;
  public View sureView;
  public View selectCityView;
  public View backView;
  public View topView;
  public View toMapView;
  public View rlBackView;
  public View refreshView;
  public View navigationView;
  public View returnSelectCityView;

  @UiThread
  public SolteRiaParkingFeeActivity_ViewBinding(SolteRiaParkingFeeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolteRiaParkingFeeActivity_ViewBinding(final SolteRiaParkingFeeActivity target,
      View source) {
    // The parent binds its own fields on the same target and source before any of this class's
    // fields are set.
    super(target, source);

    this.activity = target;

    // Butter Knife's findRequiredView throws IllegalStateException when the id is absent, using
    // the quoted description in the message.
    target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
    target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
    View view;
    // One lookup serves both the field and the listener; castView fails with the quoted
    // description if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.return_et_search, "field 'mEtSearch' and method 'onTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.return_et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // Only onTextChanged is forwarded, with its arguments unchanged; the other two callbacks do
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
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Bound from et_search, a different id from return_et_search above, and typed as a plain
    // TextView.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mTvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_title, "field 'mCvTitle' and method 'onClick'");
    target.mCvTitle = view;
    cvTitleView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view here shares target.onClick, which must branch on the view's id.
        target.onClick(view);
      }
    });
    target.sh_Layout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'sh_Layout'", LinearLayout.class);
    target.sh_reyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'", NoScrollRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout' and method 'onClick'");
    target.showMoreLayout = Utils.castView(view, R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.imgSearchPicture = Utils.findRequiredViewAsType(source, R.id.img_searchPicture, "field 'imgSearchPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDelete'", LinearLayout.class);
    deleteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.searchActivityLayout = Utils.findRequiredViewAsType(source, R.id.search_activity_layout, "field 'searchActivityLayout'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.urpTvParkingName = Utils.findRequiredViewAsType(source, R.id.urp_tv_parking_name, "field 'urpTvParkingName'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.img_parking_details, "field 'imgParkingDetails' and method 'onClick'");
    target.imgParkingDetails = Utils.castView(view, R.id.img_parking_details, "field 'imgParkingDetails'", ImageView.class);
    parkingDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.urpTvContent = Utils.findRequiredViewAsType(source, R.id.urp_tv_content, "field 'urpTvContent'", TypefaceTextView.class);
    target.urpTvHours10 = Utils.findRequiredViewAsType(source, R.id.urp_tv_Hours10, "field 'urpTvHours10'", TypefaceTextView.class);
    target.urpTvAmountCountV10 = Utils.findRequiredViewAsType(source, R.id.urp_tv_amount_count_v10, "field 'urpTvAmountCountV10'", TypefaceTextView.class);
    target.imgSuperTips = Utils.findRequiredViewAsType(source, R.id.imgSuperTips, "field 'imgSuperTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onClick'");
    target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TypefaceTextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.parking_details = Utils.findRequiredViewAsType(source, R.id.parking_details, "field 'parking_details'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type at this id is accepted.
    target.tingcheLl = Utils.findRequiredView(source, R.id.tingche_num_ll, "field 'tingcheLl'");
    target.iv_img_rotate = Utils.findRequiredViewAsType(source, R.id.iv_img_rotate, "field 'iv_img_rotate'", ImageView.class);
    target.parkingInfoView = Utils.findRequiredView(source, R.id.parkingfee_info, "field 'parkingInfoView'");
    view = Utils.findRequiredView(source, R.id.ll_SelectCity, "field 'll_SelectCity' and method 'onClick'");
    target.ll_SelectCity = Utils.castView(view, R.id.ll_SelectCity, "field 'll_SelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_SelectCity = Utils.findRequiredViewAsType(source, R.id.tv_SelectCity, "field 'tv_SelectCity'", TextView.class);
    target.jingtingTime = Utils.findRequiredViewAsType(source, R.id.jingting_time, "field 'jingtingTime'", TextView.class);
    // Method-only binding: the activity gets no field for this view, only the click callback.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_map, "method 'onClick'");
    toMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onClick'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_ll_SelectCity, "method 'onClick'");
    returnSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here instead of touching views that have already been released.
    SolteRiaParkingFeeActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Dropping the field references means the activity no longer holds the views after unbind.
    target.dialog_layer = null;
    target.transitionView = null;
    target.mEtSearch = null;
    target.list = null;
    target.mTvSearch = null;
    target.mCvTitle = null;
    target.sh_Layout = null;
    target.sh_reyclerView = null;
    target.showMoreLayout = null;
    target.imgSearchPicture = null;
    target.llDelete = null;
    target.searchActivityLayout = null;
    target.rl_title = null;
    target.urpTvParkingName = null;
    target.imgParkingDetails = null;
    target.urpTvContent = null;
    target.urpTvHours10 = null;
    target.urpTvAmountCountV10 = null;
    target.imgSuperTips = null;
    target.urpTvSure = null;
    target.parking_details = null;
    target.ll_bottom = null;
    target.tingcheLl = null;
    target.iv_img_rotate = null;
    target.parkingInfoView = null;
    target.ll_SelectCity = null;
    target.tv_city = null;
    target.tv_SelectCity = null;
    target.jingtingTime = null;

    ((TextView) etSearchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    etSearchView = null;
    // Clearing each click listener stops the views from keeping the anonymous listeners, and
    // through them the activity, alive.
    cvTitleView.setOnClickListener(null);
    cvTitleView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
    parkingDetailsView.setOnClickListener(null);
    parkingDetailsView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    backView.setOnClickListener(null);
    backView = null;
    topView.setOnClickListener(null);
    topView = null;
    toMapView.setOnClickListener(null);
    toMapView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    returnSelectCityView.setOnClickListener(null);
    returnSelectCityView = null;

    // The parent's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
