/*
 * Connects an InExchangeFragment's layout views to the fragment's fields and sends their clicks to
 * the fragment, on top of what MapFragment_ViewBinding already binds. The constructor first lets
 * the parent bind its views. It then looks up each id under the source view, checks the view's
 * type and stores it on the fragment. Fifteen of these views also get a debouncing click listener
 * that calls target.onViewClicked, and each is kept in a private field so its listener can be
 * removed later. unbind undoes this in reverse: it clears the fragment's fields, detaches every
 * listener and only then calls the parent's unbind, so a binding can be cleared once only.
 */
package com.jaldelin.dalvivo.module.exchange.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.MapFragment_ViewBinding;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;

/**
 * One instance belongs to one fragment and one inflated view tree; it keeps the fragment and the
 * clickable views it touched until unbind releases them.
 */
public class InExchangeFragment_ViewBinding extends MapFragment_ViewBinding {
    /**
     * Non-null from construction until unbind, which tests it to tell whether the bindings are
     * already cleared.
     */
    private InExchangeFragment target;
    /**
     * Each of the fifteen View fields holds a view that got a click listener, so unbind can detach
     * the listener even after the fragment's own field has been set to null; four of them
     * (location, menu, service, navigation) have no fragment field at all.
     */
    private View linFixView;
    private View linParkingNameView;
    private View imgCarColorView;
    private View tvDriveView;
    private View linCostView;
    private View imgOpenDoorView;
    private View imgCloseDoorView;
    private View imgWhistleView;
    private View linChargeView;
    private View sl3View;
    private View sl4View;
    private View linLocationView;
    private View ivMenuView;
    private View ivServiceView;
    private View usingCarNavigationView;

    /**
     * Marked for the main thread because it reads and changes views; the source view must already
     * hold every id used below.
     */
    @UiThread
    public InExchangeFragment_ViewBinding(final InExchangeFragment target, View source) {
        // Runs before any of this class's lookups, so the parent's fields on the fragment are set
        // first and a missing parent view fails here before anything below is bound.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string names the field and method in that message; castView then fails the same way if
        // the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lin_fix, "field 'mLinFix' and method 'onViewClicked'");
        target.mLinFix = Utils.castView(view, R.id.lin_fix, "field 'mLinFix'", LinearLayout.class);
        linFixView = view;
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // handled; the fragment gets the clicked view and must tell the sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only read, not clicked, are found and type-checked in one call and are
        // not kept by this binding, so unbind only has to clear the fragment's field.
        target.mTvParkingName =
                Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'mTvParkingName'", TextView.class);
        target.tv_parking_name_text =
                Utils.findRequiredViewAsType(source, R.id.tv_parking_name_text, "field 'tv_parking_name_text'",
                        TextView.class);
        target.tv_parkingRoadType =
                Utils.findRequiredViewAsType(source, R.id.tv_parkingRoadType, "field 'tv_parkingRoadType'", TextView.class);
        // The same lookup-cast-store-listen sequence as for lin_fix; the local variable is reused
        // so the found view is both stored on the fragment and kept for unbind.
        view = Utils.findRequiredView(source, R.id.lin_parking_name,
                "field 'mLinParkingName' and method 'onViewClicked'");
        target.mLinParkingName =
                Utils.castView(view, R.id.lin_parking_name, "field 'mLinParkingName'", LinearLayout.class);
        linParkingNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvParkingInfo = Utils.findRequiredViewAsType(source, R.id.tv_parkingInfo, "field 'mTvParkingInfo'", TextView.class);
        target.mSl1 = Utils.findRequiredViewAsType(source, R.id.sl_1, "field 'mSl1'", ShadowLayout.class);
        target.mImgEnergy = Utils.findRequiredViewAsType(source, R.id.img_energy, "field 'mImgEnergy'", ImageView.class);
        target.mImgRenewal =
                Utils.findRequiredViewAsType(source, R.id.img_renewal, "field 'mImgRenewal'", ImageView.class);
        target.mTvRrnewal = Utils.findRequiredViewAsType(source, R.id.tv_Rrnewal, "field 'mTvRrnewal'", TextView.class);
        target.mTvPlateNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
        target.mLinRenewal = Utils.findRequiredViewAsType(source, R.id.lin_renewal, "field 'mLinRenewal'", LinearLayout.class);
        // Although the clicked view is cast to ImageView here, the click handler receives the
        // plain View, so its type matters only for the fragment's field.
        view = Utils.findRequiredView(source, R.id.img_car_color, "field 'mImgCarColor' and method 'onViewClicked'");
        target.mImgCarColor =
                Utils.castView(view, R.id.img_car_color, "field 'mImgCarColor'", ImageView.class);
        imgCarColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drive, "field 'mTvDrive' and method 'onViewClicked'");
        target.mTvDrive = Utils.castView(view, R.id.tv_drive, "field 'mTvDrive'", TextView.class);
        tvDriveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_cost, "field 'mLinCost' and method 'onViewClicked'");
        target.mLinCost = Utils.castView(view, R.id.lin_cost, "field 'mLinCost'", LinearLayout.class);
        linCostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvChoosePackage =
                Utils.findRequiredViewAsType(source, R.id.tv_choosePackage, "field 'mTvChoosePackage'", TextView.class);
        target.tv_distance =
                Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.mTvChoosePackageDate =
                Utils.findRequiredViewAsType(source, R.id.tv_choosePackageDate, "field 'mTvChoosePackageDate'", TextView.class);
        // The view behind this id is cast to LinearLayout, so the layout must declare a
        // LinearLayout or a subclass at img_open_door; the same holds for img_close_door and
        // img_whistle below.
        view = Utils.findRequiredView(source, R.id.img_open_door, "field 'mImgOpenDoor' and method 'onViewClicked'");
        target.mImgOpenDoor =
                Utils.castView(view, R.id.img_open_door, "field 'mImgOpenDoor'", LinearLayout.class);
        imgOpenDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_door, "field 'mImgCloseDoor' and method 'onViewClicked'");
        target.mImgCloseDoor =
                Utils.castView(view, R.id.img_close_door, "field 'mImgCloseDoor'", LinearLayout.class);
        imgCloseDoorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_whistle, "field 'mImgWhistle' and method 'onViewClicked'");
        target.mImgWhistle =
                Utils.castView(view, R.id.img_whistle, "field 'mImgWhistle'", LinearLayout.class);
        imgWhistleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_charge, "field 'mLinCharge' and method 'onViewClicked'");
        target.mLinCharge =
                Utils.castView(view, R.id.lin_charge, "field 'mLinCharge'", LinearLayout.class);
        linChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rela_click3 is typed as RelativeLayout and is not clickable through this binding, unlike
        // sl_3 and sl_4 next to it.
        target.mRelaClick3 =
                Utils.findRequiredViewAsType(source, R.id.rela_click3, "field 'mRelaClick3'", RelativeLayout.class);
        target.mSl2 = Utils.findRequiredViewAsType(source, R.id.sl_2, "field 'mSl2'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.sl_3, "field 'mSl3' and method 'onViewClicked'");
        target.mSl3 = Utils.castView(view, R.id.sl_3, "field 'mSl3'", ShadowLayout.class);
        sl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sl_4, "field 'mSl4' and method 'onViewClicked'");
        target.mSl4 = Utils.castView(view, R.id.sl_4, "field 'mSl4'", ShadowLayout.class);
        sl4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no type check, so any view type is accepted at dialog_layer.
        target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
        // The description names only the method, because this view is bound for its click alone
        // and is held only in linLocationView.
        view = Utils.findRequiredView(source, R.id.lin_location, "method 'onViewClicked'");
        linLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last of the fifteen listeners; every one of them calls the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.using_car_navigation, "method 'onViewClicked'");
        usingCarNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, on the same binding; after it the fragment's bound fields are
     * null, so fragment code that touches them afterwards gets a NullPointerException.
     */
    @Override
    public void unbind() {
        InExchangeFragment target = this.target;

        // A second call sees the null set on the first and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so even if a later step threw, another call would still
        // be refused.
        this.target = null;

        // Only fields this class set are reset here; fields bound by MapFragment_ViewBinding are
        // left to super.unbind.
        target.mLinFix = null;
        target.mTvParkingName = null;
        target.tv_parking_name_text = null;
        target.tv_parkingRoadType = null;
        target.mLinParkingName = null;
        target.mTvParkingInfo = null;
        target.mSl1 = null;
        target.mImgEnergy = null;
        target.mImgRenewal = null;
        target.mTvRrnewal = null;
        target.mTvPlateNumber = null;
        target.mLinRenewal = null;
        target.mImgCarColor = null;
        target.mTvDrive = null;
        target.mTvAmount = null;
        target.mLinCost = null;
        target.mTvChoosePackage = null;
        target.tv_distance = null;
        target.mTvChoosePackageDate = null;
        target.mImgOpenDoor = null;
        target.mImgCloseDoor = null;
        target.mImgWhistle = null;
        target.mLinCharge = null;
        target.mRelaClick3 = null;
        target.mSl2 = null;
        target.mSl3 = null;
        target.mSl4 = null;
        target.mDialogLayer = null;

        // Removing each listener drops the anonymous listener's reference to the fragment held by
        // the view; the held view is then released too.
        linFixView.setOnClickListener(null);
        linFixView = null;
        linParkingNameView.setOnClickListener(null);
        linParkingNameView = null;
        imgCarColorView.setOnClickListener(null);
        imgCarColorView = null;
        tvDriveView.setOnClickListener(null);
        tvDriveView = null;
        linCostView.setOnClickListener(null);
        linCostView = null;
        imgOpenDoorView.setOnClickListener(null);
        imgOpenDoorView = null;
        imgCloseDoorView.setOnClickListener(null);
        imgCloseDoorView = null;
        imgWhistleView.setOnClickListener(null);
        imgWhistleView = null;
        linChargeView.setOnClickListener(null);
        linChargeView = null;
        sl3View.setOnClickListener(null);
        sl3View = null;
        sl4View.setOnClickListener(null);
        sl4View = null;
        linLocationView.setOnClickListener(null);
        linLocationView = null;
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        usingCarNavigationView.setOnClickListener(null);
        usingCarNavigationView = null;

        // Called last, mirroring the constructor where the parent bound first, so the parent
        // clears its own fields after this class is done.
        super.unbind();
    }
}
