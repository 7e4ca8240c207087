/*
 * Shows the user's recommended parking points as a swipeable stack of cards, and drives the
 * animated header, the energy reward and the success panels from whichever card is selected. Cards
 * come either from a list passed in the intent or, when a rangeId extra is present, from the
 * presenter, whose recommendBuildPointInfo callback feeds showRecommendList. Both paths build one
 * RecommendDetailsFragment per RecommendBuildPointBean, keep fragments and recommendBeans in the
 * same order, and copy the first card's id and coordinates into shared fields. Page callbacks
 * update those fields and request the energy value, which setEnergyValue turns into a claim state
 * that the collect button reads. Looping animator sets are kept in fields, so each restart cancels
 * the previous set and onDestroy stops them.
 */
package com.jaldelin.dalvivo.module.recommenbuild.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.recommenbuild.adapter.RecommendDetailsPagerAdapter;
import com.jaldelin.dalvivo.module.recommenbuild.dialog.RecommendSuccessRewardDialog;
import com.jaldelin.dalvivo.module.recommenbuild.fragment.RecommendDetailsFragment;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendDetailsEnergy;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyGetBean;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSuccessReward;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointBean;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;
import com.jaldelin.dalvivo.module.userCoupons.model.SuccessModel;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CardScaleTransformer;
import app.recommend.contract.RecommendInfoContract;
import app.recommend.presenter.RecommendInfoPresenterImpl;

/**
 * Screen for the cards, reached by route or by an explicit intent. The route's rangeId segment
 * matches the rangeId extra that initViews checks to choose between loading from the server and
 * reading a list from the intent.
 */
@Router("recommendedParkingList/:rangeId")
public class RecommendParkingDetailsActivity extends BaseActivity<RecommendInfoPresenterImpl> implements RecommendInfoContract.RecommendInfoView, RecommendDetailsFragment.EnergyGetListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.img_back)
    public ImageView         imgBack;
    @BindView(R.id.tv_getEnergy)
    public TextView          tvGetEnergy;
    @BindView(R.id.tv_recommendTitle)
    public TextView          tvRecommendTitle;
    @BindView(R.id.tv_energyValue)
    public TextView          tvEnergyValue;
    @BindView(R.id.tv_readRule)
    public TextView          tvReadRule;
    @BindView(R.id.viewpager)
    public ViewPager         viewPager;
    @BindView(R.id.img_energy)
    public ImageView         imgEnergy;
    @BindView(R.id.img_pShow)
    public ImageView         imgPShow;
    @BindView(R.id.img_peopleOne)
    public ImageView         imgPeopleOne;
    @BindView(R.id.img_peopleTwo)
    public ImageView         imgPeopleTwo;
    @BindView(R.id.img_peopleThree)
    public ImageView         imgPeopleThree;
    @BindView(R.id.img_peopleFour)
    public ImageView         imgPeopleFour;
    @BindView(R.id.img_successCarCount)
    public ImageView         imgSuccessCarCount;
    @BindView(R.id.ll_successDistance)
    public RelativeLayout    llSuccessDistance;
    @BindView(R.id.rl_successfulDetailsBg)
    public RelativeLayout    rl_successfulDetailsBg;
    @BindView(R.id.tv_distanceParking)
    public TypefaceTextView  tvDistanceParking;
    @BindView(R.id.tv_distanceParkingText)
    public TypefaceTextView  tvDistanceParkingText;
    @BindView(R.id.tv_addNewParking)
    public ImageView         tvAddNewParking;
    @BindView(R.id.rl_energy)
    public RelativeLayout    mRlEnergy;
    @BindView(R.id.iv_energy_bg)
    public ImageView         mIvEnergyBg;
    @BindView(R.id.rl_energyLayout)
    public RelativeLayout    rlEnergyLayout;
    @BindView(R.id.rl_shawBottom)
    public RelativeLayout    rlShawBottom;
    @BindView(R.id.rl_pShowContent)
    public RelativeLayout    rlPShowContent;
    @BindView(R.id.img_energySh)
    public ImageView         mImgEnergySh;
    @BindView(R.id.tv_energy_tips)
    public TextView          mTvEnergyTips;
    @BindView(R.id.rl_energy_tips)
    public RelativeLayout    mRlEnergyTips;
    /**
     * One card fragment per bean, at the same index as in recommendBeans. The page callbacks index
     * both lists with the same position.
     */
    public List<RecommendDetailsFragment> fragments           = new ArrayList<>();
    /**
     * Beans behind the cards. Stays null until the intent list or a server response supplies it.
     */
    public List<RecommendBuildPointBean>  recommendBeans      = null;
    /**
     * Range id of the selected card. Energy, reward and save requests all send this value, so it
     * must be updated before they are made.
     */
    public String                         currentRangeId      = "";
    /**
     * Energy amount last parsed in setEnergyValue. The collect click sends it as a string, for
     * example 12.0 becomes "12.0".
     */
    public double                         energyCube          = 0;
    public RecommendDetailsPagerAdapter   pagerAdapter        = null;
    public RecommendInfoPresenterImpl     presenter;
    /**
     * Coordinates of the selected card's recommended point. The 500 m claim check measures the
     * device location against these.
     */
    public double                         lat;
    public double                         lon;
    /**
     * Apply time in milliseconds, taken only from the first card. Page changes do not update it.
     */
    public long                           applyTime           = 0L;
    /**
     * Rule page URL from the intent or the server response. It is passed to every card and to the
     * new-point screen.
     */
    public String                         ruleUrl             = "";
    /**
     * Claim state for the collect button. setEnergyValue sets "0" (within range), "1" (too far) or
     * "2" (not claimable). The initial "4" matches no branch in onViewClicked, so a click then
     * only dismisses the tip.
     */
    public String                         energyState         = "4";
    /**
     * Share URL. Only the server response sets this field, and showRecommendList passes it to the
     * cards.
     */
    public String                         shareUrl            = "";
    /**
     * Range id taken from the route extra. Its presence selects the server-loading path.
     */
    public String intentRangeId;
    /**
     * Set to null whenever it is cancelled, so a null value means the point bob animation is not
     * running.
     */
    private AnimatorSet pShowAnimatorSet = null;
    private AnimatorSet successDistanceAnimatorSet = null;
    private AnimatorSet energyAnimatorSet = null;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_recommend_parking_details;
    }

    /**
     * Creates the presenter before anything that calls it. It then takes one of two paths: with a
     * rangeId extra it waits for the server list, otherwise it builds the cards at once from the
     * intent extras.
     */
    @Override
    public void initViews() {
        presenter = new RecommendInfoPresenterImpl(this);
        tvRecommendTitle.setText(getString(R.string.recommend_build_point_text));
        if (getIntent().getStringExtra("rangeId") != null) {
            intentRangeId = getIntent().getStringExtra("rangeId");
            // The cards are built later, in recommendBuildPointInfo, once the response arrives.
            presenter.loadRecommendBuildPointInfo();
        } else {
            // The cast is unchecked. The extra must hold a List of RecommendBuildPointBean, or the
            // first get() below fails with a ClassCastException.
            if (getIntent().getSerializableExtra("recommendList") != null) {
                //从列表中过来的
                recommendBeans = (List<RecommendBuildPointBean>) getIntent().getSerializableExtra("recommendList");
            }
            // This local shadows the shareUrl field, so on this path the cards get the intent's
            // value while the field stays empty.
            String shareUrl = "";
            if (getIntent().getStringExtra("urlShare") != null) {
                shareUrl = getIntent().getStringExtra("urlShare");
            }
            if (getIntent().getStringExtra("urlRule") != null) {
                ruleUrl = getIntent().getStringExtra("urlRule");
            }
            // A null or empty list builds no cards. currentRangeId then stays empty, and the
            // energy request below is sent with that empty id.
            if (recommendBeans != null && recommendBeans.size() > 0) {
                for (int i = 0; i < recommendBeans.size(); i++) {
                    Bundle bundle = new Bundle();
                    RecommendBuildPointBean bean = recommendBeans.get(i);
                    // Only the first card seeds the shared fields and the success panel, because
                    // the pager opens on page 0 and onPageSelected does not fire for that initial
                    // page.
                    if (i == 0) {
                        //第一个
                        this.currentRangeId = bean.getRangeId();
                        this.applyTime = bean.getApplyTime();
                        this.lat = bean.getLat();
                        this.lon = bean.getLon();
                        if (bean.isStatus()) {
                            //知否建设成功了
                            rl_successfulDetailsBg.setVisibility(View.VISIBLE);
                            showSuccessInfo(bean);
                        } else {
                            rl_successfulDetailsBg.setVisibility(View.GONE);
                        }
                    }
                    bundle.putSerializable("recommendBean", bean);
                    bundle.putInt("cardAhp", i);
                    bundle.putString("urlShare", shareUrl);
                    bundle.putString("urlRule", ruleUrl);
                    RecommendDetailsFragment fragment = (RecommendDetailsFragment) Fragment.instantiate(this, RecommendDetailsFragment.class.getName(), bundle);
                    fragments.add(fragment);
                }
            }
            // The same pager setup is repeated in showRecommendList for the server path.
            pagerAdapter = new RecommendDetailsPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageTransformer(true, new CardScaleTransformer());
            viewPager.setCurrentItem(0);
            // Keeps three pages on each side alive, so for up to seven cards every fragment stays
            // attached while swiping.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(40);
            viewPager.addOnPageChangeListener(this);
            // Fetches the energy for the first card. The answer arrives in setEnergyValue.
            presenter.loadEnergyValue(this.currentRangeId);
            // Starts the header animations for page 0 only when there is a card. Later pages get
            // theirs in onPageSelected.
            if (recommendBeans != null && recommendBeans.size() > 0) {
                RecommendBuildPointBean bean = recommendBeans.get(0);
                boolean status = bean.isStatus();
                int gear = bean.getGear();
                startPShowAnimation(status);
                setPIconStatus(gear);
                setPersonShowAnimation(gear);
            }
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Runs independently of initViews and sets fixed visibility and the status bar colour. It
        // does not read any card data.
        tvReadRule.setVisibility(View.INVISIBLE);
        tvAddNewParking.setVisibility(View.VISIBLE);
        setStatusBarColor(ResourceUtils.getColor(R.color.nF1F9FF));
    }

    /**
     * Maps gear 1 to 4 onto the point icon. Any other value leaves the current image in place.
     */
    public void setPIconStatus(int gear) {
        switch (gear) {
            case 1:
                imgPShow.setImageResource(R.drawable.img_model_p);
                break;
            case 2:
                imgPShow.setImageResource(R.drawable.img_fill1_p);
                break;
            case 3:
                imgPShow.setImageResource(R.drawable.img_fill2_p);
                break;
            case 4:
                imgPShow.setImageResource(R.drawable.img_fill3_p);
                break;
        }
    }

    /**
     * Hides all four figures first, then fades in as many as the gear value, one after another. A
     * gear outside 1 to 4 creates the animators but starts none, so every figure stays hidden.
     */
    public void setPersonShowAnimation(final int gear) {
        if (imgPeopleOne != null) {
            imgPeopleOne.clearAnimation();
            imgPeopleOne.setVisibility(View.GONE);
        }
        if (imgPeopleTwo != null) {
            imgPeopleTwo.clearAnimation();
            imgPeopleTwo.setVisibility(View.GONE);
        }
        if (imgPeopleThree != null) {
            imgPeopleThree.clearAnimation();
            imgPeopleThree.setVisibility(View.GONE);
        }
        if (imgPeopleFour != null) {
            imgPeopleFour.clearAnimation();
            imgPeopleFour.setVisibility(View.GONE);
        }
        //首先 先创建几个独立的动画
        ObjectAnimator translationPeopleOne = ObjectAnimator.ofFloat(imgPeopleOne, "alpha", 0, 1);
        // Each fade runs alpha from 0 to 1. Because the views are GONE, the listeners bound next
        // make each one visible just as its own fade begins.
        ObjectAnimator translationPeopleTwo = ObjectAnimator.ofFloat(imgPeopleTwo, "alpha", 0, 1);
        ObjectAnimator translationPeopleThree = ObjectAnimator.ofFloat(imgPeopleThree, "alpha", 0, 1);
        ObjectAnimator translationPeopleFour = ObjectAnimator.ofFloat(imgPeopleFour, "alpha", 0, 1);
        //再创建子动画的动画监听,用来监听子动画的开始与结束
        bindPeopleShowListeners(translationPeopleOne, translationPeopleTwo, translationPeopleThree, translationPeopleFour);
        //创建一个组合动画的对象
        AnimatorSet set = new AnimatorSet();
        // AnimatorSet.setDuration sets the length of each child, not the total. Gear 3, for
        // example, runs three fades of 1500 ms each, about 4500 ms in all.
        if (gear == 1) {
            //依次执行动画(A->B->C)
            set.playSequentially(translationPeopleOne);
            set.setDuration(500);
            set.start();
        } else if (gear == 2) {
            //依次执行动画(A->B->C)
            set.playSequentially(translationPeopleOne, translationPeopleTwo);
            set.setDuration(1000);
            set.start();
        } else if (gear == 3) {
            //依次执行动画(A->B->C)
            set.playSequentially(translationPeopleOne, translationPeopleTwo, translationPeopleThree);
            set.setDuration(1500);
            set.start();
        } else if (gear == 4) {
            //依次执行动画(A->B->C)
            set.playSequentially(translationPeopleOne, translationPeopleTwo, translationPeopleThree, translationPeopleFour);
            set.setDuration(2000);
            set.start();
        }
    }

    /**
     * Attaches one listener per animator. Each listener makes its figure visible when that
     * animator starts, so figures appear in sequence rather than all at once. The other three
     * callbacks are empty.
     */
    public final void bindPeopleShowListeners(ObjectAnimator translationPeopleOne, ObjectAnimator translationPeopleTwo, ObjectAnimator translationPeopleThree, ObjectAnimator translationPeopleFour) {
        translationPeopleOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgPeopleOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translationPeopleTwo.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgPeopleTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translationPeopleThree.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgPeopleThree.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translationPeopleFour.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgPeopleFour.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Picks the car count image. Counts 0 to 5 map one to one, and anything above 5 shares one
     * image. A negative count matches no case and leaves the image unchanged.
     */
    public void setSuccessIconCarCount(int carCount) {
        if (carCount > 5) {
            imgSuccessCarCount.setImageResource(R.drawable.img_num_06_select);
        } else {
            switch (carCount) {
                case 0:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_0);
                    break;
                case 1:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_01_select);
                    break;
                case 2:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_02_select);
                    break;
                case 3:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_03_select);
                    break;
                case 4:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_04_select);
                    break;
                case 5:
                    imgSuccessCarCount.setImageResource(R.drawable.img_num_05_select);
                    break;
            }
        }
    }

    /**
     * Stops any earlier bob animation first, so repeated calls never stack. For an unfinished
     * point (status false) it then starts an endless drift right 15 px and up 15 px and back. Each
     * cycle lasts 2000 ms because setDuration applies per child. A finished point leaves the
     * content still.
     */
    public final void startPShowAnimation(boolean status) {
        if (rlPShowContent != null) {
            rlPShowContent.clearAnimation();
        }
        if (pShowAnimatorSet != null) {
            pShowAnimatorSet.cancel();
            pShowAnimatorSet = null;
        }
        if (!status) {
            ObjectAnimator translationX = ObjectAnimator.ofFloat(rlPShowContent, "translationX", 0, 15.f, 0);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(rlPShowContent, "translationY", 0, -15.f, 0);
            translationX.setRepeatCount(ValueAnimator.INFINITE);
            translationY.setRepeatCount(ValueAnimator.INFINITE);
            AnimatorSet set = new AnimatorSet();
            //两个动画同时执行
            set.playTogether(translationX, translationY);
            set.setDuration(2000);
            set.start();
            pShowAnimatorSet = set;
        }
    }

    /**
     * Restarts the pulsing of the success distance badge: scale 1 to 1.1 and back, repeating
     * forever, 1500 ms per cycle. Cancelling the old set first keeps two loops from driving the
     * same view.
     */
    public final void startSuccessDistanceAnimation() {
        if (llSuccessDistance != null) {
            llSuccessDistance.clearAnimation();
        }
        if (successDistanceAnimatorSet != null) {
            successDistanceAnimatorSet.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(llSuccessDistance, "scaleX", 1, 1.1f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(llSuccessDistance, "scaleY", 1, 1.1f, 1);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        //两个动画同时执行
        set.playTogether(scaleX, scaleY);
        set.setDuration(1500);
        set.start();
        successDistanceAnimatorSet = set;
    }

    /**
     * Restarts the floating energy bubble. It rises 15 px while growing 5% and returns, all three
     * animators repeating forever with 3000 ms cycles.
     */
    public final void startEnergyAnimation() {
        if (mRlEnergy != null) {
            mRlEnergy.clearAnimation();
        }
        if (energyAnimatorSet != null) {
            energyAnimatorSet.cancel();
        }
        ObjectAnimator translationEnergy = ObjectAnimator.ofFloat(mRlEnergy, "translationY", 0, -15.f, 0);
        ObjectAnimator scaleXEnergy = ObjectAnimator.ofFloat(mRlEnergy, "scaleX", 1f, 1.05f, 1f);
        ObjectAnimator scaleYEnergy = ObjectAnimator.ofFloat(mRlEnergy, "scaleY", 1f, 1.05f, 1f);
        scaleXEnergy.setRepeatCount(ValueAnimator.INFINITE);
        scaleYEnergy.setRepeatCount(ValueAnimator.INFINITE);
        translationEnergy.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        //三个动画同时执行
        set.playTogether(translationEnergy, scaleXEnergy, scaleYEnergy);
        set.setDuration(3000);
        set.start();
        energyAnimatorSet = set;
    }

    /**
     * Plays once when energy is collected. The layout slides 80 px up while fading to alpha 0. The
     * shadow hides at the start and the layout becomes GONE at the end. setEnergyValue resets
     * alpha to 1 because this leaves it at 0.
     */
    public final void hideEnergyLayout() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rlEnergyLayout, "translationY", 0, -80);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlEnergyLayout, "alpha", 1, 0f);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rlShawBottom.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlEnergyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        //两个动画同时执行
        set.playTogether(translationY, alpha);
        set.setDuration(500);
        set.start();
    }

    /**
     * Rebuilds the card pager from a server list, mirroring the intent path in initViews. A null
     * or empty list keeps the old fragments and currentRangeId, so the pager is recreated from the
     * previous cards.
     */
    public final void showRecommendList(List<RecommendBuildPointBean> list) {
        if (list != null && list.size() > 0) {
            // Cleared only when new cards exist, so the fragments keep matching recommendBeans one
            // for one.
            fragments.clear();
            for (int i = 0; i < list.size(); i++) {
                Bundle bundle = new Bundle();
                RecommendBuildPointBean bean = list.get(i);
                if (i == 0) {
                    //第一个
                    this.currentRangeId = bean.getRangeId();
                    this.applyTime = bean.getApplyTime();
                    this.lat = bean.getLat();
                    this.lon = bean.getLon();
                    if (bean.isStatus()) {
                        //知否建设成功了
                        rl_successfulDetailsBg.setVisibility(View.VISIBLE);
                        showSuccessInfo(bean);
                        // showSuccessInfo requests the reward only when there is a success model,
                        // so it is requested here otherwise.
                        if (bean.getSuccessModel() == null) {
                            presenter.loadSuccessReward(this.currentRangeId);
                        }
                    } else {
                        rl_successfulDetailsBg.setVisibility(View.GONE);
                    }
                }
                bundle.putSerializable("recommendBean", bean);
                bundle.putInt("cardAhp", i);
                bundle.putString("urlShare", shareUrl);
                bundle.putString("urlRule", ruleUrl);
                RecommendDetailsFragment fragment = (RecommendDetailsFragment) Fragment.instantiate(this, RecommendDetailsFragment.class.getName(), bundle);
                fragments.add(fragment);
            }
        }
        // A new adapter is created on every call, for example again after onNewIntent reloads the
        // list.
        pagerAdapter = new RecommendDetailsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new CardScaleTransformer());
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(40);
        // Removing before adding keeps this activity registered once, even when the list is
        // reloaded several times.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Requests the energy for the first card. setEnergyValue handles the answer.
        presenter.loadEnergyValue(this.currentRangeId);
        if (list != null && list.size() > 0) {
            RecommendBuildPointBean bean = list.get(0);
            boolean status = bean.isStatus();
            int gear = bean.getGear();
            startPShowAnimation(status);
            setPIconStatus(gear);
            setPersonShowAnimation(gear);
        }
    }

    /**
     * Presenter callback with the server list. A null field keeps the value already held, so a
     * missing list re-renders the previous recommendBeans.
     */
    @Override
    public void recommendBuildPointInfo(RecommendBuildPointListBean bean) {
        if (bean.getRecommendLists() != null) {
            recommendBeans = bean.getRecommendLists();
        }
        if (bean.getShareH5Url() != null) {
            shareUrl = bean.getShareH5Url();
        }
        if (bean.getPointRuleH5Url() != null) {
            ruleUrl = bean.getPointRuleH5Url();
        }
        showRecommendList(recommendBeans);
    }

    /**
     * Turns the energy answer into what is shown and into energyState. The layout stays visible
     * only when the amount is above 0 and the state is claimable, because the non-claimable branch
     * below hides it again.
     */
    @Override
    public void setEnergyValue(RecommendDetailsEnergy bean) {
        // Guards against view fields that are null, so nothing below touches a missing view.
        if (rlEnergyLayout == null)
            return;
        if (bean != null) {
            // Expects a numeric string. Double.parseDouble throws on null or non-numeric text.
            energyCube = Double.parseDouble(bean.getReceiveEnergyCube());
            boolean status = bean.isReceiveState();
            if (energyCube > 0) {
                //当能量值 大于0时才显示
                mRlEnergy.clearAnimation();
                // Undoes the alpha 0 that hideEnergyLayout leaves behind after an earlier collect.
                rlEnergyLayout.setAlpha(1);
                rlEnergyLayout.setVisibility(View.VISIBLE);
                rlShawBottom.setVisibility(View.VISIBLE);
                // Concatenating a double gives its Java string form, so 12 is shown as "12.0".
                tvEnergyValue.setText("" + energyCube);
                startEnergyAnimation();
                // Clears the stored banner activity whenever energy is available.
                AppPrefs.clearBannerActivity();
                // Shows the spinning tip only until the user has tapped collect once.
                // onViewClicked sets that flag.
                if (!AppPrefs.isUserEnergyTip()) {
                    showEnergyTips();
                }
            } else {
                rlEnergyLayout.setVisibility(View.INVISIBLE);
                rlShawBottom.setVisibility(View.INVISIBLE);
                mRlEnergy.clearAnimation();
                hideEnergyTips();
            }
            //可领取时还要判断当前位置是否在 500 米范围内
            if (status) {
                // When no location is known yet, energyState keeps its previous value, for example
                // "4" on first load.
                AMapLocation location = LocationManager.getInstance().getCurLocation();
                if (location != null) {
                    double currentLatitude = location.getLatitude();
                    double currentLongitude = location.getLongitude();
                    // The distance is in metres, and the int cast truncates. For example, 500.9 m
                    // becomes 500, which still counts as within range.
                    int distance = (int) AMapUtils.calculateLineDistance(new LatLng(currentLatitude, currentLongitude), new LatLng(this.lat, this.lon));
                    if (distance > 500) {
                        energyState = "1";
                        imgEnergy.setImageResource(R.drawable.icon_energy_gray);
                    } else {
                        energyState = "0";
                        imgEnergy.setImageResource(R.drawable.icon_energy_prefer);
                    }
                }
            } else {
                // Not claimable. energyState "2" makes the collect click show the time message.
                energyState = "2";
                rlEnergyLayout.setVisibility(View.INVISIBLE);
                rlShawBottom.setVisibility(View.INVISIBLE);
                mRlEnergy.clearAnimation();
                hideEnergyTips();
            }
        } else {
            // A null answer hides the layout but leaves energyState as it was.
            rlEnergyLayout.setVisibility(View.INVISIBLE);
            rlShawBottom.setVisibility(View.INVISIBLE);
            mRlEnergy.clearAnimation();
            hideEnergyTips();
        }
    }

    /**
     * Animates the energy layout away only when the save succeeded. A failed save leaves the
     * layout and energyState unchanged.
     */
    @Override
    public void setSaveEnergyValue(RecommendEnergyGetBean bean) {
        if (bean.isSaveEnergyResult()) {
            hideEnergyLayout();
        }
    }

    /**
     * Opens the app store page only when the returned comment flag is 0.
     */
    @Override
    public void setAppComment(AppStoreComment bean) {
        if (bean.getIsComment() == 0) {
            openAppMarket();
        }
    }

    @Override
    public void setEnergyGet() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page as position and an offset in [0, 1). Offset 0 is skipped, so
        // a settled page changes nothing here. Indexes into recommendBeans and fragments assume
        // both lists hold the same cards in the same order.
        if (positionOffset > 0 && positionOffset <= 0.5f) {
            //0-0.5  切换成功了
            boolean status = recommendBeans.get(position).isStatus();
            if (status) {
                rl_successfulDetailsBg.setVisibility(View.VISIBLE);
            } else {
                rl_successfulDetailsBg.setVisibility(View.GONE);
            }
            // The outgoing card gets 1 minus twice the offset. Offset 0.25 gives 0.5, and offset
            // 0.5 gives 0.
            fragments.get(position).setCardDismissAnimation(1 - positionOffset * 2);
        } else if (positionOffset > 0.5f && positionOffset < 1f) {
            // Past the midpoint, the success panel follows the incoming card instead of the
            // outgoing one.
            boolean status = recommendBeans.get(position + 1).isStatus();
            if (status) {
                rl_successfulDetailsBg.setVisibility(View.VISIBLE);
            } else {
                rl_successfulDetailsBg.setVisibility(View.GONE);
            }
            // The second half of a swipe drives the incoming card (position + 1). Above 0.9 the raw
            // offset is passed, so the value jumps from about 0.4 to 0.9 there; below, the value
            // runs from 0 to 0.4. For example, offset 0.7 gives 0.2 and offset 0.95 gives 0.95.
            RecommendDetailsFragment fragment = fragments.get(position + 1);
            if (positionOffset > 0.9f) {
                fragment.setCardDismissAnimation(positionOffset);
            } else {
                fragment.setCardDismissAnimation(positionOffset - 0.5f);
            }
        }
    }

    /**
     * Re-points the shared fields at the newly selected card. Unfinished cards refresh the header
     * animations and re-request the energy. Finished cards show the success panel, without
     * reloading the energy.
     */
    @Override
    public void onPageSelected(int position) {
        RecommendDetailsFragment fragment = fragments.get(position);
        RecommendBuildPointBean bean = recommendBeans.get(position);
        boolean status = bean.isStatus();
        int gear = bean.getGear();
        this.currentRangeId = bean.getRangeId();
        this.lat = bean.getLat();
        this.lon = bean.getLon();
        // The status bar colour is the same in both branches.
        if (!status) {
            startPShowAnimation(status);
            setPIconStatus(gear);
            setPersonShowAnimation(gear);
            presenter.loadEnergyValue(currentRangeId);
            setStatusBarColor(ResourceUtils.getColor(R.color.nF1F9FF));
        } else {
            setStatusBarColor(ResourceUtils.getColor(R.color.nF1F9FF));
            // showSuccessInfo reads currentRangeId, which was set above for this card.
            showSuccessInfo(bean);
        }
    }

    /**
     * Stops the point bob and starts the distance pulse. With a success model present, it shows
     * the whole metres between the recommended point and the built parking, plus the car count,
     * then requests the reward. It uses currentRangeId, so callers must set that field for this
     * bean first.
     */
    public final void showSuccessInfo(RecommendBuildPointBean bean) {
        if (rlPShowContent != null) {
            rlPShowContent.clearAnimation();
        }
        if (pShowAnimatorSet != null) {
            pShowAnimatorSet.cancel();
            pShowAnimatorSet = null;
        }
        startSuccessDistanceAnimation();
        SuccessModel successModel = bean.getSuccessModel();
        if (successModel != null) {
            int success = successModel.getCarNum();
            double longitude = successModel.getParkingLon();
            double latitude = successModel.getParkingLat();
            double lon = bean.getLon();
            double lat = bean.getLat();
            // The recommended point comes from the bean and the built parking from its success
            // model. The float result is cut to whole metres before formatting.
            int distance = (int) AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(latitude, longitude));
            String str = String.format(ResourceUtils.getString(R.string.recommend_point_distance_text), distance);
            tvDistanceParking.setText(str);
            setSuccessIconCarCount(success);
            presenter.loadSuccessReward(this.currentRangeId);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reloads the list from the server with the presenter's own parameters. The new intent's
     * extras are not read. The null check covers an intent arriving before initViews has created
     * the presenter.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null)
            presenter.loadRecommendBuildPointInfo();
    }

    /**
     * Single handler for the back, collect and new-point controls, dispatched by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_getEnergy, R.id.tv_addNewParking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_getEnergy:
                // State "0" sends the save request with the cached amount. States "1" and "2" only
                // explain why the energy cannot be collected. Any other state does nothing here.
                if (energyState.equals("0")) {
                    presenter.saveEnergy(currentRangeId, String.valueOf(energyCube));
                } else if (energyState.equals("1")) {
                    showToast(getString(R.string.recommend_point_distance_can_not_get_text));
                } else if (energyState.equals("2")) {
                    showToast(getString(R.string.recommend_point_time_can_not_get_text));
                }
                // Any tap on collect marks the tip as seen and removes it, whatever the state.
                AppPrefs.setUserEnergyTip(true);
                if (mIvEnergyBg != null) {
                    mIvEnergyBg.clearAnimation();
                    mIvEnergyBg.setVisibility(View.GONE);
                }
                if (mRlEnergyTips != null) {
                    mRlEnergyTips.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_addNewParking:
                String cityCode = "";
                // A null city code is reported as an empty string.
                if (null != LocationManager.getInstance().getCityCode()) {
                    cityCode = LocationManager.getInstance().getCityCode();
                }
                ReportEvents.reportRecommendDetailsNewPointClick(AppPrefs.getUserToken(), cityCode);
                Intent intent = new Intent(this, RecommendToBuildParkingActivity.class);
                intent.putExtra("urlRule", ruleUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the tip text: the first string in the default colour, followed by the second string
     * coloured over its full length. It then shows the tip and spins its background 360 degrees
     * around its centre every 9000 ms at constant speed, forever.
     */
    public final void showEnergyTips() {
        SpannableStringBuilder s = new SpannableStringBuilder();
        String energyTip = com.dalvivo.base_library.util.ResourceUtils.getString(R.string.energy_tips);
        s.append(energyTip);
        SpannableStringBuilder s2 = new SpannableStringBuilder();
        String energyTip1 = com.dalvivo.base_library.util.ResourceUtils.getString(R.string.energy_tips1);
        s2.append(energyTip1);
        s2.setSpan(new ForegroundColorSpan(com.dalvivo.base_library.util.ResourceUtils.getColor(R.color.n14DB4D)), 0, energyTip1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.append(s2);
        mTvEnergyTips.setText(s);
        mIvEnergyBg.clearAnimation();
        mIvEnergyBg.setVisibility(View.VISIBLE);
        mRlEnergyTips.setVisibility(View.VISIBLE);
        // Pivot at 0.5, 0.5 relative to the view itself means rotation about its centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(9000);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimation.setStartOffset(0);
        mIvEnergyBg.startAnimation(rotateAnimation);
    }

    /**
     * Stops the spinning background and hides both tip views. Unlike the click handler, it does
     * not check them for null.
     */
    public final void hideEnergyTips() {
        mIvEnergyBg.clearAnimation();
        mIvEnergyBg.setVisibility(View.GONE);
        mRlEnergyTips.setVisibility(View.GONE);
    }

    /**
     * 打开应用市场
     */
    public final void openAppMarket() {
        // Opens the store page for this package. When no app handles the market link,
        // startActivity throws, and the catch shows a toast instead.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Needed to start an activity in a new task when the intent leaves this app.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);

        } catch (Exception e) {
            DialogUtil.ToastMessage(getResources().getString(R.string.your_phone_android_plateFrom));
            e.printStackTrace();
        }
    }

    /**
     * Shows the reward dialog only when the send state is 1. Confirming it may open the store page
     * once.
     */
    @Override
    public void showSuccessGetCouponsLayout(RecommendSuccessReward recommendSuccessReward) {
        if (recommendSuccessReward.getSendState() == 1) {
            //通知弹窗
            RecommendSuccessRewardDialog dialog = new RecommendSuccessRewardDialog(this, recommendSuccessReward);
            dialog.setListener(new RecommendSuccessRewardDialog.OnLookClickListener() {
                @Override
                public void onConfirm() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Adds 30 days in milliseconds. The int product 86,400,000 times 30L is
                    // computed as a long, 2,592,000,000, which is larger than an int can hold.
                    applyTime += 1000 * 60 * 60 * 24 * 30L;
                    // Opens the store only within 30 days after the apply time, and only while the
                    // stored flag is true. Clearing the flag right after makes the prompt appear
                    // once.
                    if (currentTimeMillis < applyTime) {
                        if (AppPrefs.isCommentShowKey()) {
                            openAppMarket();
                            AppPrefs.setCommentShowKey(false);
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Infinitely repeating animators keep running until cancelled, so all three looping sets are
     * stopped before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (pShowAnimatorSet != null) {
            pShowAnimatorSet.cancel();
            pShowAnimatorSet = null;
        }
        if (successDistanceAnimatorSet != null) {
            successDistanceAnimatorSet.cancel();
        }
        if (energyAnimatorSet != null) {
            energyAnimatorSet.cancel();
        }
        super.onDestroy();
    }

    /**
     * Applies the light status bar mode and the colour on every ROM except Oppo below Android 6.0
     * (API 23). Those Oppo devices are left unchanged.
     */
    public final void setStatusBarColor(int color) {
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, color);
        }
    }
}
