/*
 * Binds the views of RecommendParkingDetailsActivity's layout to the activity's fields. Clicks on
 * the back image, the add-parking view and the get-energy view all go to the activity's
 * onViewClicked. The two-argument constructor finds each view by id under the root, casts it to
 * the type given in the call and assigns it. The three clickable views are also held in this
 * binding so unbind can take their listeners off. unbind may succeed only once, and it nulls every
 * field the constructor filled.
 */
package com.jaldelin.dalvivo.module.recommenbuild.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RecommendParkingDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. A null value marks bindings as already cleared.
     */
    public RecommendParkingDetailsActivity target;

    /**
     * These are held only so unbind can remove the click listeners set on them.
     */
    public View backView;
    public View getEnergyView;
    public View addNewParkingView;

    @UiThread
    public RecommendParkingDetailsActivity_ViewBinding(RecommendParkingDetailsActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendParkingDetailsActivity_ViewBinding(final RecommendParkingDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The back image is fetched as a plain view first, so the same instance can be cast into
        // imgBack, stored in backView and given a listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView = view;
        // The debounced listener drops a rapid repeat tap before it reaches onViewClicked. All
        // three listeners call the same method, which has to branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A required lookup throws if the id is missing, and the quoted text names the field in
        // the error. A layout edit that drops any of these views fails when the screen is bound,
        // not later on first use.
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tvRecommendTitle'", TextView.class);
        target.tvReadRule = Utils.findRequiredViewAsType(source, R.id.tv_readRule, "field 'tvReadRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_addNewParking, "field 'tvAddNewParking' and method 'onViewClicked'");
        // The cast uses the class argument, not the field's name. The element with this id must be
        // an ImageView or a subclass, or binding throws.
        target.tvAddNewParking = Utils.castView(view, R.id.tv_addNewParking, "field 'tvAddNewParking'", ImageView.class);
        addNewParkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgPShow = Utils.findRequiredViewAsType(source, R.id.img_pShow, "field 'imgPShow'", ImageView.class);
        target.rlPShowContent = Utils.findRequiredViewAsType(source, R.id.rl_pShowContent, "field 'rlPShowContent'", RelativeLayout.class);
        target.imgPeopleOne = Utils.findRequiredViewAsType(source, R.id.img_peopleOne, "field 'imgPeopleOne'", ImageView.class);
        target.imgPeopleTwo = Utils.findRequiredViewAsType(source, R.id.img_peopleTwo, "field 'imgPeopleTwo'", ImageView.class);
        target.imgPeopleThree = Utils.findRequiredViewAsType(source, R.id.img_peopleThree, "field 'imgPeopleThree'", ImageView.class);
        target.imgPeopleFour = Utils.findRequiredViewAsType(source, R.id.img_peopleFour, "field 'imgPeopleFour'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // The cast is to RelativeLayout whatever the name prefix says, so the layout element with
        // this id must be a RelativeLayout.
        target.llSuccessDistance = Utils.findRequiredViewAsType(source, R.id.ll_successDistance, "field 'llSuccessDistance'", RelativeLayout.class);
        target.rlEnergyLayout = Utils.findRequiredViewAsType(source, R.id.rl_energyLayout, "field 'rlEnergyLayout'", RelativeLayout.class);
        target.rlShawBottom = Utils.findRequiredViewAsType(source, R.id.rl_shawBottom, "field 'rlShawBottom'", RelativeLayout.class);
        target.tvEnergyValue = Utils.findRequiredViewAsType(source, R.id.tv_energyValue, "field 'tvEnergyValue'", TextView.class);
        target.imgEnergy = Utils.findRequiredViewAsType(source, R.id.img_energy, "field 'imgEnergy'", ImageView.class);
        target.rl_successfulDetailsBg = Utils.findRequiredViewAsType(source, R.id.rl_successfulDetailsBg, "field 'rl_successfulDetailsBg'", RelativeLayout.class);
        target.imgSuccessCarCount = Utils.findRequiredViewAsType(source, R.id.img_successCarCount, "field 'imgSuccessCarCount'", ImageView.class);
        // These two must be the app's TypefaceTextView, not a plain TextView, or the cast fails.
        target.tvDistanceParking = Utils.findRequiredViewAsType(source, R.id.tv_distanceParking, "field 'tvDistanceParking'", TypefaceTextView.class);
        target.tvDistanceParkingText = Utils.findRequiredViewAsType(source, R.id.tv_distanceParkingText, "field 'tvDistanceParkingText'", TypefaceTextView.class);
        // The get-energy view is both an activity field and a click source, so it follows the
        // fetch, cast, store and listen order used for the back image.
        view = Utils.findRequiredView(source, R.id.tv_getEnergy, "field 'tvGetEnergy' and method 'onViewClicked'");
        target.tvGetEnergy = Utils.castView(view, R.id.tv_getEnergy, "field 'tvGetEnergy'", TextView.class);
        getEnergyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last five views are only assigned. None of them takes a click here.
        target.mImgEnergySh = Utils.findRequiredViewAsType(source, R.id.img_energySh, "field 'mImgEnergySh'", ImageView.class);
        target.mIvEnergyBg = Utils.findRequiredViewAsType(source, R.id.iv_energy_bg, "field 'mIvEnergyBg'", ImageView.class);
        target.mRlEnergy = Utils.findRequiredViewAsType(source, R.id.rl_energy, "field 'mRlEnergy'", RelativeLayout.class);
        target.mRlEnergyTips = Utils.findRequiredViewAsType(source, R.id.rl_energy_tips, "field 'mRlEnergyTips'", RelativeLayout.class);
        target.mTvEnergyTips = Utils.findRequiredViewAsType(source, R.id.tv_energy_tips, "field 'mTvEnergyTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendParkingDetailsActivity target = this.target;
        // A second call fails here instead of dereferencing listener fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 26 fields assigned in the constructor is cleared, so the activity holds no
        // view references after unbinding.
        target.imgBack = null;
        target.tvRecommendTitle = null;
        target.tvReadRule = null;
        target.tvAddNewParking = null;
        target.imgPShow = null;
        target.rlPShowContent = null;
        target.imgPeopleOne = null;
        target.imgPeopleTwo = null;
        target.imgPeopleThree = null;
        target.imgPeopleFour = null;
        target.viewPager = null;
        target.llSuccessDistance = null;
        target.rlEnergyLayout = null;
        target.rlShawBottom = null;
        target.tvEnergyValue = null;
        target.imgEnergy = null;
        target.rl_successfulDetailsBg = null;
        target.imgSuccessCarCount = null;
        target.tvDistanceParking = null;
        target.tvDistanceParkingText = null;
        target.tvGetEnergy = null;
        target.mImgEnergySh = null;
        target.mIvEnergyBg = null;
        target.mRlEnergy = null;
        target.mRlEnergyTips = null;
        target.mTvEnergyTips = null;

        // Detaching the listeners ends the views' references to the anonymous listeners, which
        // capture the activity.
        backView.setOnClickListener(null);
        backView = null;
        addNewParkingView.setOnClickListener(null);
        addNewParkingView = null;
        getEnergyView.setOnClickListener(null);
        getEnergyView = null;
    }
}
