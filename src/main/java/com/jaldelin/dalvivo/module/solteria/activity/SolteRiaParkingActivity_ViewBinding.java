/*
 * Binds SolteRiaParkingActivity's search, list, parking detail and navigation views on top of the
 * map bindings done by MapActivity_ViewBinding. Typing in the search field is forwarded to
 * target.onTextChanged. Taps on nine views all go to the single target.onClick(v), so the activity
 * tells them apart by the view passed in. Each view given a listener is also kept in a field here,
 * because unbind has to detach each listener. unbind clears the target's fields, removes the
 * watcher and click listeners, and then lets the parent clear its own bindings.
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

public class SolteRiaParkingActivity_ViewBinding extends MapActivity_ViewBinding {
    public SolteRiaParkingActivity target;

    /**
     * Holds the search field itself so unbind can remove the exact watcher instance added to it.
     */
    public View etSearchView;
    /**
     * Kept so removeTextChangedListener can receive the same object that was registered.
     */
    public TextWatcher searchTextWatcher;
    /**
     * These fields keep the views that carry click listeners, one per wired view, so unbind can
     * detach each listener.
     */
    public View cvTitleView;
    public View showMoreView;
    public View llDeleteView;
    public View imgParkingDetailsView;
    public View urpTvSureView;
    public View linBackView;
    public View linTopView;
    public View toMapView;
    public View rlBackView;

    @UiThread
    public SolteRiaParkingActivity_ViewBinding(SolteRiaParkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolteRiaParkingActivity_ViewBinding(final SolteRiaParkingActivity target, View source) {
        // The parent binds its map views first, from the same source root, before this class binds
        // its own.
        super(target, source);
        this.target = target;

        View view;
        target.dialog_layer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialog_layer'");
        target.transitionView = Utils.findRequiredViewAsType(source, R.id.transitionView, "field 'transitionView'", CircleBgAnimView.class);
        // Only onTextChanged is forwarded; the before and after callbacks do nothing.
        view = Utils.findRequiredView(source, R.id.return_et_search, "field 'mEtSearch' and method 'onTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.return_et_search, "field 'mEtSearch'", EditText.class);
        etSearchView = view;
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // mTvSearch is bound to et_search, a different id from return_et_search used for mEtSearch
        // above.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mTvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_title, "field 'mCvTitle' and method 'onClick'");
        // Stored as a plain View, so no cast is needed.
        target.mCvTitle = view;
        cvTitleView = view;
        // The debouncing listener turns quick double taps into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sh_Layout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'sh_Layout'", LinearLayout.class);
        target.sh_reyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'", NoScrollRecyclerview.class);
        view = Utils.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout' and method 'onClick'");
        target.showMoreLayout = Utils.castView(view, R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
        showMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgSearchPicture = Utils.findRequiredViewAsType(source, R.id.img_searchPicture, "field 'imgSearchPicture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDelete' and method 'onClick'");
        target.llDelete = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDelete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchActivityLayout = Utils.findRequiredViewAsType(source, R.id.search_activity_layout, "field 'searchActivityLayout'", LinearLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.urpTvParkingName = Utils.findRequiredViewAsType(source, R.id.urp_tv_parking_name, "field 'urpTvParkingName'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.img_parking_details, "field 'imgParkingDetails' and method 'onClick'");
        target.imgParkingDetails = Utils.castView(view, R.id.img_parking_details, "field 'imgParkingDetails'", ImageView.class);
        imgParkingDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.urpTvContent = Utils.findRequiredViewAsType(source, R.id.urp_tv_content, "field 'urpTvContent'", TypefaceTextView.class);
        target.urpTvHours10 = Utils.findRequiredViewAsType(source, R.id.urp_tv_Hours10, "field 'urpTvHours10'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onClick'");
        target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TypefaceTextView.class);
        urpTvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.parking_details = Utils.findRequiredViewAsType(source, R.id.parking_details, "field 'parking_details'", RelativeLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // lin_back, lin_top, to_map and rl_back get only a click listener and no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_top, "method 'onClick'");
        linTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_map, "method 'onClick'");
        toMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SolteRiaParkingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call throws instead of clearing fields
        // twice.
        this.target = null;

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
        target.urpTvSure = null;
        target.parking_details = null;
        target.ll_bottom = null;

        ((TextView) etSearchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        etSearchView = null;
        // Every listener set in the constructor is detached here, one per stored view.
        cvTitleView.setOnClickListener(null);
        cvTitleView = null;
        showMoreView.setOnClickListener(null);
        showMoreView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        imgParkingDetailsView.setOnClickListener(null);
        imgParkingDetailsView = null;
        urpTvSureView.setOnClickListener(null);
        urpTvSureView = null;
        linBackView.setOnClickListener(null);
        linBackView = null;
        linTopView.setOnClickListener(null);
        linTopView = null;
        toMapView.setOnClickListener(null);
        toMapView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;

        // The parent is unbound last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
