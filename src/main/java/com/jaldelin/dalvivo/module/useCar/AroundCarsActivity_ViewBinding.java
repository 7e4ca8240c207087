/*
 * Connects AroundCarsActivity's view fields and click handler to the inflated layout, and detaches
 * them again. The constructor first lets MapActivity_ViewBinding bind the parent's views. It then
 * looks up each id in source and assigns it to the field, failing when a view is missing or of
 * another type. Three views, the location icon, the filter and back, also get a debounced click
 * listener that forwards to target.onClick. unbind may run once: it marks itself cleared, nulls
 * every field, removes the three listeners and then unbinds the parent.
 */
package com.jaldelin.dalvivo.module.useCar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Binds the activity's views and click handlers to the layout and releases them in unbind.
 */
public class AroundCarsActivity_ViewBinding extends MapActivity_ViewBinding {

    /**
     * Set to null by unbind, and used there as the "already cleared" marker.
     */
    private AroundCarsActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View view_iv_back;

    private View view_iv_location_icon;

    private View view_lin_filter;

    @UiThread
    public AroundCarsActivity_ViewBinding(AroundCarsActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AroundCarsActivity_ViewBinding(final AroundCarsActivity target, View source) {
        // The parent binding runs first, so the map activity's own views are bound before this
        // class's views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The message names the field and the
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_location_icon, "field 'mIvLocationIcon' and method 'onClick'");
        // castView checks that the view is a LottieAnimationView and throws on a mismatch.
        target.mIvLocationIcon = Utils.castView(view, R.id.iv_location_icon, "field 'mIvLocationIcon'", LottieAnimationView.class);
        view_iv_location_icon = view;
        // The debouncing listener collapses clicks that come too close together into a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views go to the same onClick, which has to tell them apart
                // by view id.
                target.onClick(v);
            }
        });
        // For views without a listener, lookup and type check happen in one call.
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", RelativeLayout.class);
        target.mRvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mRvCarList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_filter, "field 'mLinFilter' and method 'onClick'");
        target.mLinFilter = Utils.castView(view, R.id.lin_filter, "field 'mLinFilter'", RelativeLayout.class);
        view_lin_filter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBottomSheetBottom = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_bottom, "field 'mBottomSheetBottom'", RelativeLayout.class);
        target.mLinHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'mLinHead'", LinearLayout.class);
        target.mLlNoCar = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'mLlNoCar'", RelativeLayout.class);
        target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TypefaceTextView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBottomMuskLottie = Utils.findRequiredViewAsType(source, R.id.bottom_musk_lottie, "field 'mBottomMuskLottie'", LottieAnimationView.class);
        // Declared as View, so any view type with this id is accepted.
        target.mBottomMusk = Utils.findRequiredViewAsType(source, R.id.bottom_musk, "field 'mBottomMusk'", View.class);
        target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
        target.mLinBottomContent = Utils.findRequiredViewAsType(source, R.id.lin_bottom_content, "field 'mLinBottomContent'", View.class);
        target.mNcIvIcon = Utils.findRequiredViewAsType(source, R.id.nc_iv_icon, "field 'mNcIvIcon'", ImageView.class);
        target.mLinNoCar = Utils.findRequiredViewAsType(source, R.id.lin_no_car, "field 'mLinNoCar'", LinearLayout.class);
        // Same pattern as the location icon: bind the field, keep the view for unbind, and forward
        // clicks to onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLinLeftButton = Utils.findRequiredViewAsType(source, R.id.lin_left_button, "field 'mLinLeftButton'", LinearLayout.class);
        target.mMainFunctionLocation = Utils.findRequiredViewAsType(source, R.id.main_function_location, "field 'mMainFunctionLocation'", LinearLayout.class);
        target.mMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mMainBottom'", RelativeLayout.class);
        target.mLottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'mLottieView'", LottieAnimationView.class);
        target.mTvFilterNum = Utils.findRequiredViewAsType(source, R.id.tv_filter_num, "field 'mTvFilterNum'", TypefaceTextView.class);
        target.mTvFilterAdd = Utils.findRequiredViewAsType(source, R.id.tv_filter_add, "field 'mTvFilterAdd'", ImageView.class);
        target.mMainFilterIv = Utils.findRequiredViewAsType(source, R.id.main_filter_iv, "field 'mMainFilterIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AroundCarsActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before the fields are touched.
        this.target = null;

        // Nulling the fields releases the target's references to the old view hierarchy.
        target.mIvLocationIcon = null;
        target.mBottomSheetLayout = null;
        target.mRvCarList = null;
        target.mLinFilter = null;
        target.mBottomSheetBottom = null;
        target.mLinHead = null;
        target.mLlNoCar = null;
        target.mTvReset = null;
        target.mCoordinatorLayout = null;
        target.mBottomMuskLottie = null;
        target.mBottomMusk = null;
        target.mRlBottomLayout = null;
        target.mLinBottomContent = null;
        target.mNcIvIcon = null;
        target.mLinNoCar = null;
        target.mIvBack = null;
        target.mLinLeftButton = null;
        target.mMainFunctionLocation = null;
        target.mMainBottom = null;
        target.mLottieView = null;
        target.mTvFilterNum = null;
        target.mTvFilterAdd = null;
        target.mMainFilterIv = null;

        // Removing the listeners drops the anonymous listeners that still hold target.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_iv_location_icon.setOnClickListener(null);
        view_iv_location_icon = null;
        view_lin_filter.setOnClickListener(null);
        view_lin_filter = null;

        // The parent unbinds last, after this class's own bindings are gone.
        super.unbind();
    }
}
