/*
 * Drives a bottom sheet that lists reservable cars at a parking point. It binds its views from a
 * root view, sets up the list adapter, and keeps the sheet's behavior, animations and styling in
 * step with the car list. The constructor binds views, then runs setupBottomSheet, which hides the
 * sheet and installs the state and slide callbacks, then setupClickListeners; both depend on the
 * bound fields. updateCarList stores the response, fills the list or shows the no-car ring button,
 * then calls layoutForCars, which picks the peek height and styling by car count and collapses the
 * sheet. The slide and state callbacks share isExtended, isCollapsed, isSingleCar and
 * lastSlideOffset so that each direction's effects play once per drag.
 */
package com.jaldelin.dalvivo.module.exchange.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.exchange.fragment.ExchangeAroundFragment;
import com.jaldelin.dalvivo.module.home.anim.RecyclerAnimUtil;
import com.jaldelin.dalvivo.module.home.activity.ExchReserveCarActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetAdapter;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.view.BottomSheetBehavior;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.PreviewSizeUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.SpaceItemDecoration;
import com.jaldelin.dalvivo.util.AppConstants;

/**
 * 描述 底部BottomSheet的是一个单独的类
 */

public class ExchangeBottomSheetManager {

    @BindView(R.id.bottom_sheet_drag_lav)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.bottom_sheet_take_parking_address)
    TextView bottomSheetTakeParkingAddress;
    @BindView(R.id.tv_parkingRoadType)
    TextView tv_parkingRoadType;
    @BindView(R.id.bottom_sheet_take_parking_address_text)
    TextView bottom_sheet_take_parking_address_text;
    @BindView(R.id.bottom_sheet_layout)
    RelativeLayout mBottomSheetLayout;
    @BindView(R.id.bottom_sheet_drag_layout)
    RelativeLayout bottom_sheet_drag_layout;
    @BindView(R.id.bottom_sheet_peek_layout)
    LinearLayout bottom_sheet_peek_layout;
    @BindView(R.id.bottom_sheet_extend_bg)
    View bottom_sheet_extend_bg;
    @BindView(R.id.top_bg)
    View top_bg;

    /**
     * 底部弹窗
     */
    @BindView(R.id.bottom_recyclerView)
    RecyclerView mBottomRecyclerView;

    @BindView(R.id.rl_no_car_ring)
    RelativeLayout mRlNoCarRing;

    @BindView(R.id.tv_no_car_ring)
    TextView mTvNoCarRing;

    private BottomSheetAdapter bottomSheetAdapter;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Set once the expand effects have run and cleared when the sheet reaches COLLAPSED, so the
     * expand effects are not replayed on every slide event of one drag.
     */
    private boolean isExtended = false;
    /**
     * Set once the collapse effects have run and cleared on EXPANDED; the collapse branch still
     * runs while the extend background is shown.
     */
    private boolean isCollapsed = false;
    /**
     * -2 marks that no slide offset has been recorded since the sheet was last hidden; onSlide
     * replaces it with the first offset it receives.
     */
    private float lastSlideOffset = -2;

    private ObjectAnimator topBgShowAnimator;
    private ObjectAnimator topBgHideAnimator;
    private RecyclerView.OnScrollListener expandScrollListener;

    @BindView(R.id.v_bg)
    View mVBg;
    NoCarRingListener listener;
    private ReserveCarRespBean reserveCarRespBean;
    private View rootView;
    /**
     * Lottie asset names: the down arrow is loaded when the sheet expands and the up arrow when it
     * collapses.
     */
    private final String arrowUpJson = "carlist_arrow_up.json";
    private final String arrowDownJson = "carlist_arrow_down.json";

    /**
     * Duration in milliseconds for the extend-background fade and slide sets and for the top
     * background alpha animators.
     */
    private final int animDuration = 300;
    //车辆过多时展开背景动画
    private AnimationSet showAnimSet = null;
    private AlphaAnimation showAlphaAnim = null;
    private TranslateAnimation showTranslateAnim = null;
    private AnimationSet hideAnimSet = null;
    private AlphaAnimation hideAlphaAnim = null;
    private TranslateAnimation hideTranslateAnim = null;
    private BaseChangeActivity activity;
    /**
     * True for both empty and one-car lists (set in layoutForCars); onSlide then skips the extend
     * background animation.
     */
    private boolean isSingleCar;

    /**
     * Car count reported by getCarCount; it stays 1 for an empty list as well as a single car.
     */
    int carCount = 1;

    ExchangeAroundFragment fragment;

    public ExchangeBottomSheetManager(final ExchangeAroundFragment fragment, final BaseChangeActivity activity
            , View rootView, BottomSheetBehavior.SheetListener sheetCallback) {
        this.activity = activity;
        this.fragment = fragment;
        this.rootView = rootView;
        this.sheetCallback = sheetCallback;
        ButterKnife.bind(this, rootView);
        setupBottomSheet();
        setupClickListeners();
    }

    /**
     * Receives onSheetChanged(-1) when the sheet settles collapsed and is also registered as the
     * behavior's sheet listener; may be null, and each use checks for that.
     */
    private BottomSheetBehavior.SheetListener sheetCallback;

    /**
     * Creates the adapter with no data and a vertical list with 10dip item spacing. It then gets
     * the behavior from the sheet layout and hides the sheet before the callback is set, so
     * nothing is visible until a car list arrives.
     */
    private void setupBottomSheet() {
        bottomSheetAdapter = new BottomSheetAdapter(null);
        mBottomRecyclerView.setAdapter(bottomSheetAdapter);
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mBottomRecyclerView.addItemDecoration(new SpaceItemDecoration((int) ResourceUtil.getDimension(R.dimen.dimen_10_dip), 0));
        ((SimpleItemAnimator) mBottomRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBottomRecyclerView.setHasFixedSize(false);
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        collapseSheet();
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On HIDDEN, resets the slide marker so the next drag starts from a fresh
                // reference offset, clears the fragment's selection and drops the top background.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    lastSlideOffset = -2;  //重置滑动信号
                    fragment.clearSelection();
                    top_bg.setVisibility(View.GONE);
                }

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isCollapsed = false;
                    // A new scroll listener is added each time the sheet reaches EXPANDED, and
                    // the previous one is removed first. Each listener keeps its own totalDy.
                    if (expandScrollListener != null) {
                        mBottomRecyclerView.removeOnScrollListener(expandScrollListener);
                    }
                    // totalDy adds up the negated scroll distance, so scrolling the list content
                    // down makes it negative. For example, three scrolls of dy=50 give -150, which
                    // is past -125, so the drag handle hides and top_bg fades in; scrolling back
                    // by 40 gives -110, which reverses it. Animators are created on every event
                    // but only started when the visibility actually flips.
                    expandScrollListener = new RecyclerView.OnScrollListener() {
                        private int totalDy = 0;

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            totalDy -= dy;
                            if (totalDy < -125) {
                                topBgShowAnimator = ObjectAnimator.ofFloat(top_bg, "alpha", 0.0F, 1.0F);
                                if (bottom_sheet_drag_layout.getVisibility() == View.VISIBLE) {
                                    bottom_sheet_drag_layout.setVisibility(View.INVISIBLE);
                                    top_bg.setVisibility(View.VISIBLE);
                                    topBgShowAnimator.setDuration(animDuration);
                                    topBgShowAnimator.start();
                                }

                            } else {
                                topBgHideAnimator = ObjectAnimator.ofFloat(top_bg, "alpha", 1.0F, 0.0F);
                                if (bottom_sheet_drag_layout.getVisibility() == View.INVISIBLE) {
                                    bottom_sheet_drag_layout.setVisibility(View.VISIBLE);
                                    top_bg.setVisibility(View.GONE);
                                    topBgHideAnimator.setDuration(animDuration);
                                    topBgHideAnimator.start();
                                }

                            }
                        }
                    };
                    mBottomRecyclerView.addOnScrollListener(expandScrollListener);
                    //bottomSheet展开，做一次埋点
                    if (reserveCarRespBean != null && reserveCarRespBean.getCarCardList() != null && reserveCarRespBean.getCarCardList().size() > 0) {
                        EventTracker.trackCarListExpand(reserveCarRespBean);
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Clearing isExtended lets the next upward drag replay the expand effects; the
                    // listener receives -1 as the collapsed signal.
                    isExtended = false;
                    if (sheetCallback != null) {
                        sheetCallback.onSheetChanged(-1);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //初始化
                if (lastSlideOffset == -2) {
                    lastSlideOffset = slideOffset;
                }
                // Direction tests only run while the sheet is dragging or settling.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    // Expand branch: the offset has risen and is above 0.6, for example a last
                    // value of 0.55 and a new value of 0.62. lastSlideOffset only moves when a
                    // branch's effects run, so the direction is measured from the last transition
                    // point rather than the previous event.
                    if (!(lastSlideOffset == -2) && slideOffset - lastSlideOffset > 0 && slideOffset > 0.6f) {
                        //展开时，adapter改变UI
                        bottomSheetAdapter.enabled = true;
                        // Runs when the expand effects have not run yet, or when the extend
                        // background is not on screen.
                        if (!isExtended || !bottom_sheet_extend_bg.isShown()) {
                            if (!isSingleCar) {
                                //根据车辆数控制展开的渐变View
                                if (showAnimSet == null) {
                                    showAnimSet = new AnimationSet(true);
                                    showAlphaAnim = new AlphaAnimation(0f, 1f);
                                    showAlphaAnim.setDuration(animDuration);
                                    showTranslateAnim = new TranslateAnimation(0,0, 1200, 0);
                                    showTranslateAnim.setDuration(animDuration);
                                    showAnimSet.setDuration(animDuration);
                                    showAnimSet.addAnimation(showAlphaAnim);
                                    showAnimSet.addAnimation(showTranslateAnim);
                                    showAnimSet.setInterpolator(new DecelerateInterpolator());
                                    showAnimSet.setFillAfter(true);
                                }
                                bottom_sheet_extend_bg.setVisibility(View.VISIBLE);
                                bottom_sheet_extend_bg.setAnimation(showAnimSet);
                                bottom_sheet_extend_bg.startAnimation(showAnimSet);
                            }

                            lottieAnimationView.setAnimation(arrowDownJson, LottieAnimationView.CacheStrategy.Weak);
                            lottieAnimationView.g();

                            // Records this offset as the reference for the next direction test.
                            lastSlideOffset = slideOffset;
                            //recyclerview动画
                            RecyclerAnimUtil.animateIn(mBottomRecyclerView);
                            isExtended = true;
                        }
                    } else if (!(lastSlideOffset == -2) && slideOffset - lastSlideOffset < 0 && slideOffset < 0.3f) {
                        //收起时，adapter改变UI
                        bottomSheetAdapter.enabled = false;
                        // Collapse branch: the offset has fallen and is below 0.3, for example
                        // from 0.62 to 0.25. It runs when the collapse effects have not run yet,
                        // or when the extend background is still shown.
                        if (!isCollapsed || bottom_sheet_extend_bg.isShown()) {
                            // The view is set GONE before the hide set starts; the set is built
                            // once, lazily, and mirrors the show set downward by 1200 px.
                            if (bottom_sheet_extend_bg.getVisibility() != View.GONE) {
                                if (hideAnimSet == null) {
                                    hideAnimSet = new AnimationSet(true);
                                    hideAlphaAnim = new AlphaAnimation(1f, 0f);
                                    hideAlphaAnim.setDuration(animDuration);
                                    hideTranslateAnim = new TranslateAnimation(0,0, 0, 1200);
                                    hideTranslateAnim.setDuration(animDuration);
                                    hideAnimSet.setDuration(animDuration);
                                    hideAnimSet.addAnimation(hideAlphaAnim);
                                    hideAnimSet.addAnimation(hideTranslateAnim);
                                    hideAnimSet.setInterpolator(new DecelerateInterpolator());
                                    hideAnimSet.setFillAfter(true);
                                }
                                bottom_sheet_extend_bg.setVisibility(View.GONE);
                                bottom_sheet_extend_bg.setAnimation(hideAnimSet);
                                bottom_sheet_extend_bg.startAnimation(hideAnimSet);
                            }

                            lottieAnimationView.setAnimation(arrowUpJson, LottieAnimationView.CacheStrategy.Weak);
                            lottieAnimationView.g();

                            lastSlideOffset = slideOffset;
                            // Returns the list to its first item as the sheet collapses, before
                            // the list's out animation plays.
                            mBottomRecyclerView.smoothScrollToPosition(0);
                            //recyclerview动画
                            RecyclerAnimUtil.animateOut(mBottomRecyclerView);
                            isCollapsed = true;
                        }
                    }
                    boolean shown = isSingleCar;
                }

            }
        });
        // The same listener that receives -1 on collapse is also given to the behavior itself.
        bottomSheetBehavior.setSheetListener(sheetCallback);
    }



    /**
     * Must run after setupBottomSheet, since it uses the adapter and the behavior created there.
     */
    public void setupClickListeners() {

        bottomSheetAdapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<ReserveCarListEntity>() {
            @Override
            public void onItemClick(ReserveCarListEntity entity, int position) {
                if (entity == null) return;
                // Clicks are throttled by ClickUtil keyed on the item layout id. Without a stored
                // token the login screen opens with forward set to -1.
                if (ClickUtil.canClick(R.id.select_car_item_layout)) {
                    if (CheckLogicUtil.isEmpty(SpUtil.getToken())) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("forward", -1);
                        activity.startActivity(intent);
                    } else {
                        // Adds an ExchReserveCarActivity into fl_content with slide animations,
                        // passing the whole stored response plus the clicked position, then tracks
                        // the selection.
                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                        ExchReserveCarActivity activity = new ExchReserveCarActivity();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(AppConstants.KEY_RESERVE_CAR_BEAN, reserveCarRespBean);
                        bundle.putInt(AppConstants.KEY_CAR_POSITION, position);
                        activity.setArguments(bundle);
                        fragmentTransaction.setCustomAnimations(R.anim.slide_bottom_activity_in,
                                R.anim.slide_bottom_activity_delay_out).add(R.id.fl_content, activity).show(activity).commit();
                        EventTracker.trackCarSelect(reserveCarRespBean.getParkingId(), entity.getCarInfo().getCarId());
                    }
                }
            }

        });

        bottomSheetTakeParkingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between EXPANDED and COLLAPSED; taps while the sheet is dragging,
                // settling or hidden do nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the address text, so the arrow animation and the address act
                // alike.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * 刷新铃声开启状态
     */
    public void refreshRingState() {
        // Forces the already-opened look without checking the stored ring time, which only
        // updateCarList consults.
        showRingAlreadyOpened();
    }

    /**
     * May be set to null; the ring button checks for a listener before calling it.
     */
    public void setListener(NoCarRingListener listener) {
        this.listener = listener;
    }

    public void updateCarList(ReserveCarRespBean reserveCarRespBean) {
        // A null response is ignored and the previously shown data stays.
        if (reserveCarRespBean == null)
            return;
        this.reserveCarRespBean = reserveCarRespBean;
        if (reserveCarRespBean.getCarCardList() != null && reserveCarRespBean.getCarCardList().size() > 0) {
            mBottomRecyclerView.setVisibility(View.VISIBLE);
            // Clears pooled item views so the new list binds into freshly created views.
            mBottomRecyclerView.getRecycledViewPool().clear();
            mRlNoCarRing.setVisibility(View.GONE);
            bottomSheetAdapter.replace(reserveCarRespBean.getCarCardList());
            layoutForCars(reserveCarRespBean);
            //RecycleView 出现动画效果
            RecyclerAnimUtil.animateIn(mBottomRecyclerView);
        } else {
            long lastTime = SpUtil.getNoCarRingTime();
            if (lastTime > 0) {
                // 60 * 60 * 1000 is 3,600,000 ms. A ring saved 90 minutes ago gives 5,400,000,
                // which is larger, so the button is offered again; a ring saved 20 minutes ago
                // keeps the opened look.
                if (System.currentTimeMillis() - lastTime > 60 * 60 * 1000) {
                    //已开启找车铃铛超过1小时,可以再次开启
                    showNoCarRingButton();
                } else {
                    //铃声已开启
                    showRingAlreadyOpened();
                }
            } else {
                //可开启找车铃声 小于等于0，代表没有开启
                showNoCarRingButton();
            }

            mRlNoCarRing.setVisibility(View.VISIBLE);
            RecyclerAnimUtil.animateIn(mRlNoCarRing);
            mBottomRecyclerView.setVisibility(View.GONE);
            // The adapter is emptied and refreshed even though the list itself is hidden.
            bottomSheetAdapter.clear();
            bottomSheetAdapter.notifyDataSetChanged();
            // Both branches end in layoutForCars, which restyles the sheet and collapses it.
            layoutForCars(reserveCarRespBean);
        }
    }

    /**
     * 铃声已开启
     */
    private void showRingAlreadyOpened() {
        // Removing the click listener makes the opened state inert.
        mTvNoCarRing.setBackgroundResource(R.drawable.bg_black_no_click);
        mTvNoCarRing.setText(R.string.already_open_ring);
        mTvNoCarRing.setOnClickListener(null);
    }

    /**
     * 可开启找车铃声 小于等于0，代表没有开启
     */
    private void showNoCarRingButton() {
        // Clicks are forwarded to the listener set through setListener, if there is one.
        mTvNoCarRing.setText(R.string.no_car_ring);
        mTvNoCarRing.setBackgroundResource(R.drawable.button_select);
        mTvNoCarRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRingClick();
                }
            }
        });
    }

    /**
     * 无车时找车铃按钮回调
     */
    public interface NoCarRingListener {
        /**
         * 点击监听
         */
        void onRingClick();
    }

    /**
     * 设置提车点
     * 传空代表不用刷新，直接显示
     */
    public void setParkingInfo(String address, String parkingRoadType) {
        // TextUtils.isEmpty also covers null, so either argument may be null.
        if (!TextUtils.isEmpty(address)) {
            bottomSheetTakeParkingAddress.setText(address);
            bottom_sheet_take_parking_address_text.setText(activity.getResources().getString(R.string.select_car_address, ""));
        }
        if (!TextUtils.isEmpty(parkingRoadType)) {
            tv_parkingRoadType.setText(parkingRoadType);
        }
    }

    public void collapseSheet() {
        // Moves the sheet to HIDDEN, unless it is already hidden or the behavior is not yet
        // created; the state callback then resets the slide marker and the selection.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public boolean isSheetShown() {
        // True in every state other than HIDDEN, including dragging and settling.
        return bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    /**
     * Chooses the sheet style by list size: empty uses a 232dip peek, one car uses 242dip, and
     * more cars use 278dip or 290dip. The choice depends on the first card's fee list: four fees
     * give 290dip, while two fees or none give 278dip.
     */
    private void layoutForCars(ReserveCarRespBean reserveCarRespBean) {
        if (reserveCarRespBean.getCarCardList() == null || reserveCarRespBean.getCarCardList().size() == 0) {
            //没车的时候样式
            mBottomSheetLayout.setBackgroundResource(R.drawable.trip_bg);
            mVBg.setVisibility(View.GONE);
            isSingleCar = true;
            bottomSheetBehavior.setPeekHeight((int)ResourceUtil.getDimension(R.dimen.dimen_232_dip));
            // Both the empty and the single-car layouts shift the peek content up by 16dp.
            bottom_sheet_peek_layout.scrollTo(0, PreviewSizeUtil.dp2px(16));
            lottieAnimationView.setVisibility(View.GONE);
            carCount = 1;
        } else if (reserveCarRespBean.getCarCardList().size() == 1) {
            //单车样式
            isSingleCar = true;
            lottieAnimationView.setVisibility(View.GONE);
            mBottomSheetLayout.setBackgroundResource(R.drawable.home_reserve_car_list_single_bg);
            mVBg.setVisibility(View.GONE);
            bottomSheetBehavior.setPeekHeight((int) ResourceUtil.getDimension(R.dimen.dimen_242_dip));
            bottom_sheet_peek_layout.scrollTo(0, PreviewSizeUtil.dp2px(16));
            carCount = 1;
        } else {
            //多车样式
            isSingleCar = false;
            // Only multi-car lists show the drag arrow and the extra background view.
            lottieAnimationView.setVisibility(View.VISIBLE);
            mBottomSheetLayout.setBackgroundResource(R.drawable.home_reserve_car_list_bg);
            mVBg.setVisibility(View.VISIBLE);
            if (reserveCarRespBean.getCarCardList().get(0).getNewFee() == null || reserveCarRespBean.getCarCardList().get(0).getNewFee().size() == 0) {
                bottomSheetBehavior.setPeekHeight((int) ResourceUtil.getDimension(R.dimen.dimen_278_dip));
            } else {
                if (reserveCarRespBean.getCarCardList().get(0).getNewFee().size() >= 3) {
                    bottomSheetBehavior.setPeekHeight((int) ResourceUtil.getDimension(R.dimen.dimen_290_dip));
                } else if (reserveCarRespBean.getCarCardList().get(0).getNewFee() != null
                        && reserveCarRespBean.getCarCardList().get(0).getNewFee().size() < 3) {
                    bottomSheetBehavior.setPeekHeight((int) ResourceUtil.getDimension(R.dimen.dimen_278_dip));
                }
            }
            carCount = reserveCarRespBean.getCarCardList().size();
        }

        // When the sheet is already COLLAPSED, the listener is told directly; otherwise moving to
        // COLLAPSED lets the state callback send the same -1.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            if (sheetCallback != null) {
                sheetCallback.onSheetChanged(-1);
            }
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public int getPeekHeight() {
        // Returns the peek height most recently chosen by layoutForCars, in pixels.
        return bottomSheetBehavior.getPeekHeight();
    }

    public int getCarCount() {
        // Returns 1 for empty and single-car lists, and the card count otherwise.
        return carCount;
    }
}
