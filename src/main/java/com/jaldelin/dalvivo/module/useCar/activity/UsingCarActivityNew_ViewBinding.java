/*
 * Connects UsingCarActivityNew's in-use screen views on top of the map screen's bindings. The
 * constructor calls the parent first, so the inherited map views are bound before the eighteen own
 * fields. Fields that need no particular type get a plain View, and the others are cast to the
 * declared widget type. unbind nulls the same eighteen fields and then calls the parent's unbind,
 * so both layers are released in reverse order of binding.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.Utils;

/**
 * 使用中界面
 */
public class UsingCarActivityNew_ViewBinding extends MapActivity_ViewBinding {
    /**
     * Typed as UsingCarActivityNew so the own fields can be set and cleared; its null state guards
     * this class's unbind.
     */
    public UsingCarActivityNew target;

    @UiThread
    public UsingCarActivityNew_ViewBinding(UsingCarActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsingCarActivityNew_ViewBinding(UsingCarActivityNew target, View source) {
        // The parent binds its map views from the same root before any of the fields below are
        // set.
        super(target, source);

        this.target = target;

        // findRequiredView is used where the field only needs a View, and findRequiredViewAsType
        // where it needs a specific widget class.
        target.mBottomSheetLayout = Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'");
        target.mVUsingCarBg = Utils.findRequiredView(source, R.id.v_using_car_bg, "field 'mVUsingCarBg'");
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.lin_using_car_head = Utils.findRequiredView(source, R.id.lin_using_car_head, "field 'lin_using_car_head'");
        target.mFloat = Utils.findRequiredView(source, R.id.float_layout, "field 'mFloat'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypefaceTextView.class);
        target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_discountInfo, "field 'tvDiscountInfo'", TypefaceTextView.class);
        target.yuqi = Utils.findRequiredView(source, R.id.yuqi_layout, "field 'yuqi'");
        target.yuqiTv = Utils.findRequiredViewAsType(source, R.id.yuqi_tv, "field 'yuqiTv'", TextView.class);
        target.img_yuqi = Utils.findRequiredViewAsType(source, R.id.img_yuqi, "field 'img_yuqi'", ImageView.class);
        target.lin_accident_rescue = Utils.findRequiredViewAsType(source, R.id.lin_accident_rescue, "field 'lin_accident_rescue'", LinearLayout.class);
        target.rl_jiuyuan = Utils.findRequiredViewAsType(source, R.id.rl_jiuyuan, "field 'rl_jiuyuan'", RelativeLayout.class);
        target.tv_jiuyuan = Utils.findRequiredViewAsType(source, R.id.tv_jiuyuan, "field 'tv_jiuyuan'", TypefaceTextView.class);
        target.float_btn = Utils.findRequiredViewAsType(source, R.id.float_btn, "field 'float_btn'", ImageView.class);
        // Bound as the ViewStub itself. Once inflated, a stub is removed from the hierarchy, so
        // this reference no longer points to a shown view.
        target.mVsEvaluate = Utils.findRequiredViewAsType(source, R.id.vs_evaluate, "field 'mVsEvaluate'", ViewStub.class);
        target.dialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'dialogLayer'");
    }

    @Override
    public void unbind() {
        UsingCarActivityNew target = this.target;
        // A second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomSheetLayout = null;
        target.mVUsingCarBg = null;
        target.mDrawerLayout = null;
        target.mCoordinatorLayout = null;
        target.mRlRoot = null;
        target.lin_using_car_head = null;
        target.mFloat = null;
        target.tvTitle = null;
        target.tvDiscountInfo = null;
        target.yuqi = null;
        target.yuqiTv = null;
        target.img_yuqi = null;
        target.lin_accident_rescue = null;
        target.rl_jiuyuan = null;
        target.tv_jiuyuan = null;
        target.float_btn = null;
        target.mVsEvaluate = null;
        target.dialogLayer = null;

        // The parent's unbind runs last and clears its map bindings after this class's own fields
        // are nulled.
        super.unbind();
    }
}
