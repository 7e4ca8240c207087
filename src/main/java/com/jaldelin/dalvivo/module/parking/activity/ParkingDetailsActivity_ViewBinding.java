/*
 * Connects a ParkingDetailsActivity to its layout: the constructor looks up each view by id, casts
 * it to the field's type and stores it on the activity, and hooks five of them (back, right-hand
 * icon and three tip icons) to the activity's onViewClicked through debouncing listeners. unbind
 * reverses all of it once: it clears the target, nulls every view field and removes the five
 * listeners, so the activity holds no views afterwards. A second unbind throws.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.parking.view.banner.RoundPictureBanner;

/**
 * Binds the activity's views and click handlers to the layout and releases them in unbind.
 */
public class ParkingDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null here is how unbind detects a repeat call.
     */
    private ParkingDetailsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener, since the activity's own field is
     * nulled first.
     */
    private View view_rl_back;

    private View view_tv_Right;

    private View view_imgSuperTips;

    private View view_imgSuperTipsThree;

    /**
     * There is one such reference per clicked view; plain lookups need none because they carry no
     * listener to remove.
     */
    private View view_imgThreeParkingTips;

    @UiThread
    public ParkingDetailsActivity_ViewBinding(ParkingDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkingDetailsActivity_ViewBinding(final ParkingDetailsActivity target, View source) {

        // Stored before any lookup so unbind can reach the activity later.
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has the wrong type, so a layout change shows up at bind time rather than as a
        // null later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        // Clicked views are looked up in two steps: findRequiredView gets the plain view, then
        // castView types it for the field; the message names both the field and the click method
        // for errors.
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", ImageView.class);
        // The uncast view is kept so unbind can clear its listener.
        view_tv_Right = view;
        // DebouncingOnClickListener drops taps that arrive before an earlier one has been handled,
        // so rapid repeat taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views share onViewClicked; the activity receives the tapped
                // view to tell them apart.
                target.onViewClicked(v);
            }
        });
        // The back row is bound as a RelativeLayout; changing its layout type means changing the
        // field type too.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view_rl_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner and the text and layout fields below are display-only: bound without
        // listeners and only nulled in unbind.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RoundPictureBanner.class);
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tvParkingName, "field 'tvParkingName'", TextView.class);
        target.tvParkingDesc = Utils.findRequiredViewAsType(source, R.id.tvParkingDesc, "field 'tvParkingDesc'", TextView.class);
        target.tvParkingAddress = Utils.findRequiredViewAsType(source, R.id.tvParkingAddress, "field 'tvParkingAddress'", TextView.class);
        target.tvParkingSupportTime = Utils.findRequiredViewAsType(source, R.id.tvParkingSupportTime, "field 'tvParkingSupportTime'", TextView.class);
        target.tvParkingCars = Utils.findRequiredViewAsType(source, R.id.tvParkingCars, "field 'tvParkingCars'", TextView.class);
        target.tvParkingChargeCount = Utils.findRequiredViewAsType(source, R.id.tvParkingChargeCount, "field 'tvParkingChargeCount'", TextView.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rlBanner, "field 'rlBanner'", RelativeLayout.class);
        target.tvParkingChargeCountSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_ParkingChargeCountSubscribe, "field 'tvParkingChargeCountSubscribe'", TextView.class);
        target.rlCharge = Utils.findRequiredViewAsType(source, R.id.rlCharge, "field 'rlCharge'", RelativeLayout.class);
        target.rlChargeSubscribe = Utils.findRequiredViewAsType(source, R.id.rl_ChargeSubscribe, "field 'rlChargeSubscribe'", RelativeLayout.class);
        target.rlEntityParking = Utils.findRequiredViewAsType(source, R.id.rlEntityParking, "field 'rlEntityParking'", RelativeLayout.class);
        target.rlThreeParking = Utils.findRequiredViewAsType(source, R.id.rlThreeParking, "field 'rlThreeParking'", RelativeLayout.class);
        target.rlEntityParkingTwo = Utils.findRequiredViewAsType(source, R.id.rlEntityParkingTwo, "field 'rlEntityParkingTwo'", RelativeLayout.class);
        target.rlEntityParkingThree = Utils.findRequiredViewAsType(source, R.id.rlEntityParkingThree, "field 'rlEntityParkingThree'", RelativeLayout.class);
        target.tvEntityNotSuper = Utils.findRequiredViewAsType(source, R.id.tvEntityNotSuper, "field 'tvEntityNotSuper'", TextView.class);
        target.tvThreeParking = Utils.findRequiredViewAsType(source, R.id.tvThreeParking, "field 'tvThreeParking'", TextView.class);
        target.tvSuperFree = Utils.findRequiredViewAsType(source, R.id.tvSuperFree, "field 'tvSuperFree'", TextView.class);
        target.tvSuperFreeThree = Utils.findRequiredViewAsType(source, R.id.tvSuperFreeThree, "field 'tvSuperFreeThree'", TextView.class);
        // First of three tip icons; each follows the same four steps as the back row: lookup,
        // cast, reference kept, debounced click.
        view = Utils.findRequiredView(source, R.id.imgSuperTips, "field 'imgSuperTips' and method 'onViewClicked'");
        target.imgSuperTips = Utils.castView(view, R.id.imgSuperTips, "field 'imgSuperTips'", ImageView.class);
        view_imgSuperTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSuperTipsThree, "field 'imgSuperTipsThree' and method 'onViewClicked'");
        target.imgSuperTipsThree = Utils.castView(view, R.id.imgSuperTipsThree, "field 'imgSuperTipsThree'", ImageView.class);
        view_imgSuperTipsThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgThreeParkingTips, "field 'imgThreeParkingTips' and method 'onViewClicked'");
        target.imgThreeParkingTips = Utils.castView(view, R.id.imgThreeParkingTips, "field 'imgThreeParkingTips'", ImageView.class);
        view_imgThreeParkingTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imgParking is typed TextView; the view at R.id.imgParking must be a TextView or binding
        // fails.
        target.imgParking = Utils.findRequiredViewAsType(source, R.id.imgParking, "field 'imgParking'", TextView.class);
        target.rlParkingShowInfo = Utils.findRequiredViewAsType(source, R.id.rlParkingShowInfo, "field 'rlParkingShowInfo'", RelativeLayout.class);
        target.rlCanUseCarCount = Utils.findRequiredViewAsType(source, R.id.rlCanUseCarCount, "field 'rlCanUseCarCount'", RelativeLayout.class);
        target.tvParkingSupportTimeSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tvParkingSupportTimeSubscribeTime, "field 'tvParkingSupportTimeSubscribeTime'", TextView.class);
        target.imgParkingTime = Utils.findRequiredViewAsType(source, R.id.imgParkingTime, "field 'imgParkingTime'", ImageView.class);
        target.rl_parkingCarCount = Utils.findRequiredViewAsType(source, R.id.rl_parkingCarCount, "field 'rl_parkingCarCount'", RelativeLayout.class);
        target.tv_parkingCarCountText = Utils.findRequiredViewAsType(source, R.id.tv_parkingCarCountText, "field 'tv_parkingCarCountText'", TextView.class);
        target.imgParkingCar = Utils.findRequiredViewAsType(source, R.id.imgParkingCar, "field 'imgParkingCar'", ImageView.class);
        target.imgParkingLabel = Utils.findRequiredViewAsType(source, R.id.imgParkingLabel, "field 'imgParkingLabel'", ImageView.class);
        target.rl_useTime = Utils.findRequiredViewAsType(source, R.id.rl_useTime, "field 'rl_useTime'", RelativeLayout.class);
        // Last lookup; an exception at any lookup above stops the constructor with the remaining
        // fields unset.
        target.rl_subscribeTime = Utils.findRequiredViewAsType(source, R.id.rl_subscribeTime, "field 'rl_subscribeTime'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field locally so it can be nulled before the view fields are cleared.
        ParkingDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing first marks the binding as spent even if a later step fails.
        this.target = null;

        // Nulls every view field the constructor set; code that reads these fields after unbinding
        // gets null.
        target.tvTitle = null;
        target.tvRight = null;
        target.rlBack = null;
        target.banner = null;
        target.tvParkingName = null;
        target.tvParkingDesc = null;
        target.tvParkingAddress = null;
        target.tvParkingSupportTime = null;
        target.tvParkingCars = null;
        target.tvParkingChargeCount = null;
        target.rlBanner = null;
        target.tvParkingChargeCountSubscribe = null;
        target.rlCharge = null;
        target.rlChargeSubscribe = null;
        target.rlEntityParking = null;
        target.rlThreeParking = null;
        target.rlEntityParkingTwo = null;
        target.rlEntityParkingThree = null;
        target.tvEntityNotSuper = null;
        target.tvThreeParking = null;
        target.tvSuperFree = null;
        target.tvSuperFreeThree = null;
        target.imgSuperTips = null;
        target.imgSuperTipsThree = null;
        target.imgThreeParkingTips = null;
        target.imgParking = null;
        target.rlParkingShowInfo = null;
        target.rlCanUseCarCount = null;
        target.tvParkingSupportTimeSubscribeTime = null;
        target.imgParkingTime = null;
        target.rl_parkingCarCount = null;
        target.tv_parkingCarCountText = null;
        target.imgParkingCar = null;
        target.imgParkingLabel = null;
        target.rl_useTime = null;
        target.rl_subscribeTime = null;

        // Listeners are removed through the kept references because the activity's fields for
        // these views were just nulled; each listener captures the activity, so leaving it would
        // keep the activity reachable from the view.
        view_rl_back.setOnClickListener(null);
        view_rl_back = null;
        view_tv_Right.setOnClickListener(null);
        view_tv_Right = null;
        view_imgSuperTips.setOnClickListener(null);
        view_imgSuperTips = null;
        view_imgSuperTipsThree.setOnClickListener(null);
        view_imgSuperTipsThree = null;
        view_imgThreeParkingTips.setOnClickListener(null);
        // Each reference is nulled after its listener is removed, so the binding itself keeps no
        // view alive.
        view_imgThreeParkingTips = null;
    }
}
