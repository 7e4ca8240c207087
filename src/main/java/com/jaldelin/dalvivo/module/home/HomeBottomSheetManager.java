/*
 * Drives the home screen's bottom sheet, which lists the reservable cars of the selected parking
 * or, when there are none, shows a reminder panel with an offer, a countdown or a "full" notice.
 * showReserveCars stores the response and either fills the adapter or picks one of the three
 * panels; updateSheetLayout then picks the background, the peek height and a margin mode for
 * updateBottomMargin. Two BottomSheetBehavior callbacks react to the user: the first swaps the
 * extend background, the arrow animation and the map controls while the sheet is dragged, and the
 * second recomputes sheetView's bottom margin on every state change. State shared between these
 * paths is reserveCarResp, the isExtended, isCollapsed and lastSlideOffset flags, the single
 * countdown and the one cached LayoutParams of sheetView. Item clicks lead to login or to the
 * reservation screen, and the panel's button reaches the host only through RemindCallback.
 */
package com.jaldelin.dalvivo.module.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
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
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.database.bean.RemindBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.activity.ReserveCarActivity;
import com.jaldelin.dalvivo.module.home.adapter.BottomSheetAdapter;
import com.jaldelin.dalvivo.module.home.anim.RecyclerAnimUtil;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.view.BottomSheetBehavior;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.ui.view.ShadowLayout;
import com.jaldelin.dalvivo.util.AnimationEndListener;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.PreviewSizeUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.SpaceItemDecoration;

/**
 * Works on views bound from rootView, so it must be built after that layout is inflated; the
 * behavior state numbers it uses are the ones listed above setBottomSheetCallback.
 */
public class HomeBottomSheetManager {
    private HomeActivity activity;
    @BindView(R.id.bottom_sheet_layout)
    RelativeLayout mBottomSheetLayout;
    /**
     * A separate view whose bottom margin is moved to follow the sheet's height; all margin writes
     * go through sheetLayoutParams.
     */
    View sheetView;
    private RelativeLayout.LayoutParams sheetLayoutParams; // 保存 LayoutParams
    private int baseBottomMargin; // 保存基础底边距
    
    @BindView(R.id.bottom_recyclerView)
    RecyclerView mBottomRecyclerView;
    @BindView(R.id.rl_no_car_ring)
    RelativeLayout mRlNoCarRing;
    @BindView(R.id.tv_no_car_ring)
    TextView mTvNoCarRing;
    @BindView(R.id.sl_remind_button)
    ShadowLayout mSlRemindButton;
    @BindView(R.id.rl_close_car_ring)
    LinearLayout mRlCloseCarRing;
    @BindView(R.id.tv_remind_time)
    TextView mTvRemindTime;
    @BindView(R.id.tv_remind_message)
    TextView mTvRemindMessage;

    @BindView(R.id.v_bg)
    View mVBg;
    @BindView(R.id.tv_remind_number)
    TextView mTvRemindNumber;
    @BindView(R.id.lin_remind_title)
    LinearLayout mLinRemindTitle;
    @BindView(R.id.lin_remind_time)
    LinearLayout mLinRemindTime;
    @BindView(R.id.bottom_sheet_drag_layout)
    RelativeLayout bottom_sheet_drag_layout;
    @BindView(R.id.bottom_sheet_drag_lav)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.bottom_sheet_take_parking_address)
    TextView bottomSheetTakeParkingAddress;
    @BindView(R.id.bottom_sheet_take_parking_address_text)
    TextView bottom_sheet_take_parking_address_text;
    @BindView(R.id.tv_parkingRoadType)
    TextView tv_parkingRoadType;
    @BindView(R.id.top_bg)
    View top_bg;


    @BindView(R.id.tv_remind_full)
    TextView mTvRemindFull;

    @BindView(R.id.bottom_sheet_extend_bg)
    View bottom_sheet_extend_bg;

    @BindView(R.id.bottom_sheet_peek_layout)
    LinearLayout bottom_sheet_peek_layout;

    /**
     * Both fade animators are recreated on each scroll callback but only started when the drag
     * handle's visibility actually flips.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Replaced each time the sheet reaches the expanded state, so only one listener is attached
     * and its running total restarts from zero.
     */
    private RecyclerView.OnScrollListener sheetScrollListener;

    private BottomSheetAdapter adapter;

    /**
     * At most one countdown runs; cancelCountDown stops it and nulls the field, and
     * showRemindCountdown cancels any earlier one before starting its own.
     */
    private CountdownDisplay countDown;

    /**
     * Guards against rerunning the extend animations on every slide frame; cleared when the sheet
     * reaches the collapsed state.
     */
    private boolean isExtended = false;
    /**
     * Guards against rerunning the shrink animations; cleared when the sheet reaches the expanded
     * state.
     */
    private boolean isCollapsed = false;

    /**
     * -2 means no offset recorded yet; the first onSlide after a reset stores the current offset,
     * and hiding the sheet puts -2 back.
     */
    private float lastSlideOffset = -2;

    private final String arrowUpJson = "carlist_arrow_up.json";
    private final String arrowDownJson = "carlist_arrow_down.json";

    RemindCallback callback;
    private View rootView;

    /**
     * Milliseconds used by every slide-triggered fade and translate built in onSlide.
     */
    private final int animDuration = 300;

    /**
     * Built once on first use and reused; fadeInAnimation and fadeOutAnimation are also
     * overwritten by the map-control fades in onSlide, which does not affect the already built
     * sets.
     */
    private AnimationSet showAnimationSet = null;
    private AlphaAnimation fadeInAnimation = null;
    private TranslateAnimation slideInAnimation = null;
    private AnimationSet hideAnimationSet = null;
    private AlphaAnimation fadeOutAnimation = null;
    private TranslateAnimation slideOutAnimation = null;
    /**
     * True for zero or one card; while true the extend background is not shown on an upward drag.
     */
    private boolean isSingleCard;

    private final int screenHeight;
    /**
     * The last margin computed by updateBottomMargin, whichever mode produced it.
     */
    int targetBottomMargin = 0;

    /**
     * The last non-null response; item clicks, expansion tracking and refreshParking all read it.
     */
    private ReserveCarRespBean reserveCarResp;

    /**
     * 1 for the empty and single-card layouts, otherwise the number of cards in the list.
     */
    int cardCount = 1;

    /**
     * Order matters: views are bound first, initBottomSheet creates the adapter that bindListeners
     * needs, and only then are sheetView's params and base margin cached.
     */
    public HomeBottomSheetManager(HomeActivity activity, View rootView, View sheetView) {
        this.activity = activity;
        this.rootView = rootView;
        this.sheetView = sheetView;
        ButterKnife.bind(this, rootView);
        initBottomSheet();
        bindListeners();
        sheetLayoutParams = (RelativeLayout.LayoutParams) sheetView.getLayoutParams();
        // Kept so restoreBottomMargin can return sheetView to its layout margin after any number
        // of mode changes.
        baseBottomMargin = sheetLayoutParams.bottomMargin;
        screenHeight = PreviewSizeUtil.getScreenHeight();
    }

    private void initBottomSheet() {
        // Starts empty; showReserveCars fills it with replace or empties it with clear.
        adapter = new BottomSheetAdapter(null);
        mBottomRecyclerView.setAdapter(adapter);
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mBottomRecyclerView.addItemDecoration(new SpaceItemDecoration((int) ResourceUtil.getDimension(R.dimen.dimen_10_dip), 0));
        ((SimpleItemAnimator) mBottomRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBottomRecyclerView.setHasFixedSize(false);
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        // Hides the sheet (state 5) before either callback is attached, so this first hide
        // triggers none of the handlers below.
        collapseSheet();

        // 状态：1 拖动，2 回弹，3 展开，4 折叠，5 隐藏
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On hide: the offset sentinel is reset so the next slide restarts direction
                // tracking, the map marker is deselected, top_bg is removed and the countdown is
                // stopped.
                if (newState == 5) {
                    lastSlideOffset = -2;
                    activity.cancelSelectMarker();
                    top_bg.setVisibility(View.GONE);
                    cancelCountDown();
                }
                // Any earlier listener is removed before a new one is made, so repeated expansions
                // never stack listeners.
                if (newState == 3) {
                    isCollapsed = false;
                    if (sheetScrollListener != null) {
                        mBottomRecyclerView.removeOnScrollListener(sheetScrollListener);
                    }
                    sheetScrollListener = new RecyclerView.OnScrollListener() {
                        // Sum of negated dy: scrolling the list down drives it negative. Example:
                        // three scrolls of dy 50 give -150, below -125, so the handle hides and
                        // top_bg fades in; a scroll back of dy -40 gives -110 and the handle
                        // returns.
                        private int totalDy = 0;

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            totalDy -= dy;
                            if (totalDy < -125) {
                                showAnimator = ObjectAnimator.ofFloat(top_bg, "alpha", 0f, 1f);
                                // The visibility checks make each swap happen once per crossing
                                // instead of on every scroll frame.
                                if (bottom_sheet_drag_layout.getVisibility() == View.VISIBLE) {
                                    bottom_sheet_drag_layout.setVisibility(View.INVISIBLE);
                                    top_bg.setVisibility(View.VISIBLE);
                                    showAnimator.setDuration(300);
                                    showAnimator.start();
                                }
                            } else {
                                hideAnimator = ObjectAnimator.ofFloat(top_bg, "alpha", 1f, 0f);
                                if (bottom_sheet_drag_layout.getVisibility() == View.INVISIBLE) {
                                    bottom_sheet_drag_layout.setVisibility(View.VISIBLE);
                                    top_bg.setVisibility(View.GONE);
                                    hideAnimator.setDuration(300);
                                    hideAnimator.start();
                                }
                            }
                        }
                    };
                    mBottomRecyclerView.addOnScrollListener(sheetScrollListener);
                    // Expansion is only tracked when the response has at least one card.
                    if (reserveCarResp != null && reserveCarResp.getCarCardList() != null && reserveCarResp.getCarCardList().size() > 0) {
                        EventTracker.onCarListExpanded(reserveCarResp);
                    }
                } else if (newState == 4) {
                    // Clearing isExtended lets the next upward drag run the extend animations
                    // again.
                    isExtended = false;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The first frame after a reset records its own offset, so its delta is zero and
                // neither branch below fires on it.
                if (lastSlideOffset == -2) {
                    lastSlideOffset = slideOffset;
                }
                // Only drag (1) and settle (2) frames are handled; frames in other states change
                // nothing.
                if (bottomSheetBehavior.getState() == 1 || bottomSheetBehavior.getState() == 2) {
                    // Direction is measured against the offset stored at the last transition, not
                    // the previous frame. Example: stored 0.5, now 0.65: delta +0.15 and above
                    // 0.6, so the extend branch runs and 0.65 becomes the stored offset.
                    if (lastSlideOffset != -2 && slideOffset - lastSlideOffset > 0 && slideOffset > 0.6f) {
                        // 从小到大
                        adapter.enabled = true;
                        // Already extended with the background showing: the rest of onSlide,
                        // including the map-control fade, is skipped for this frame.
                        if (isExtended && bottom_sheet_extend_bg.isShown()) {
                            return;
                        }
                        // Lists with several cards get the extend background sliding up 1200 px
                        // while fading in.
                        if (!isSingleCard) {
                            // 显示渐显动画
                            if (showAnimationSet == null) {
                                showAnimationSet = new AnimationSet(true);
                                fadeInAnimation = new AlphaAnimation(0, 1);
                                fadeInAnimation.setDuration(animDuration);
                                slideInAnimation = new TranslateAnimation(0, 0, 1200, 0);
                                slideInAnimation.setDuration(animDuration);
                                showAnimationSet.setDuration(animDuration);
                                showAnimationSet.addAnimation(fadeInAnimation);
                                showAnimationSet.addAnimation(slideInAnimation);
                                showAnimationSet.setInterpolator(new DecelerateInterpolator());
                                //保持动画结束时状态
                                showAnimationSet.setFillAfter(true);
                            }
                            // 显示渐显背景，停留展示
                            bottom_sheet_extend_bg.setVisibility(View.VISIBLE);
                            bottom_sheet_extend_bg.setAnimation(showAnimationSet);
                            bottom_sheet_extend_bg.startAnimation(showAnimationSet);
                        }
                        // The arrow asset is switched to the down arrow once the sheet is pulled
                        // open.
                        lottieAnimationView.setAnimation(arrowDownJson, LottieAnimationView.CacheStrategy.Weak);
                        lottieAnimationView.g();
                        lastSlideOffset = slideOffset;
                        // isExtended is set last so the guard above only stops later frames, not
                        // this one.
                        RecyclerAnimUtil.animateIn(mBottomRecyclerView);
                        isExtended = true;
                    } else if (lastSlideOffset != -2 && slideOffset - lastSlideOffset < 0 && slideOffset < 0.3f) {
                        // 从大到小
                        adapter.enabled = false;
                        // Already collapsed with the background gone: the rest of onSlide is
                        // skipped for this frame.
                        if (isCollapsed && !bottom_sheet_extend_bg.isShown()) {
                            return;
                        }
                        // 隐藏渐隐背景
                        if (bottom_sheet_extend_bg.getVisibility() != View.GONE) {
                            // Built once, mirroring the show set: fade out while sliding 1200 px
                            // down.
                            if (hideAnimationSet == null) {
                                // 隐藏渐隐动画
                                hideAnimationSet = new AnimationSet(true);
                                fadeOutAnimation = new AlphaAnimation(1, 0);
                                fadeOutAnimation.setDuration(animDuration);
                                slideOutAnimation = new TranslateAnimation(0, 0, 0, 1200);
                                slideOutAnimation.setDuration(animDuration);
                                hideAnimationSet.setDuration(animDuration);
                                hideAnimationSet.addAnimation(fadeOutAnimation);
                                hideAnimationSet.addAnimation(slideOutAnimation);
                                hideAnimationSet.setInterpolator(new DecelerateInterpolator());
                                //保持动画结束时状态
                                hideAnimationSet.setFillAfter(true);
                            }
                            bottom_sheet_extend_bg.setVisibility(View.GONE);
                            bottom_sheet_extend_bg.setAnimation(hideAnimationSet);
                            bottom_sheet_extend_bg.startAnimation(hideAnimationSet);
                        }
                        lottieAnimationView.setAnimation(arrowUpJson, LottieAnimationView.CacheStrategy.Weak);
                        lottieAnimationView.g();
                        lastSlideOffset = slideOffset;
                        // The list scrolls back to its first card before it animates out.
                        mBottomRecyclerView.smoothScrollToPosition(0);
                        RecyclerAnimUtil.animateOut(mBottomRecyclerView);
                        isCollapsed = true;
                    }
                    boolean isGiftConfigShow = isSingleCard;
                    // Above 0.3 the map overlay and controls fade out, below 0.3 they fade back
                    // in, and exactly 0.3 does neither; the early returns on the controls' current
                    // visibility make each fade run once per crossing.
                    if (slideOffset > 0.3f) {
                        if (activity.getHomeUiHelper().getMapControlView().getVisibility() == View.GONE)
                            return;
                        fadeOutAnimation = new AlphaAnimation(1, 0);
                        fadeOutAnimation.setDuration(animDuration);
                        fadeOutAnimation.setFillAfter(true);
                        activity.getHomeUiHelper().getMapOverlayView().setAnimation(fadeOutAnimation);
                        activity.getHomeUiHelper().getMapControlView().setAnimation(fadeOutAnimation);
                        // The filter view is shown as the map controls are hidden.
                        activity.showFilterView();
                        activity.getHomeUiHelper().getMapOverlayView().setVisibility(View.GONE);
                        activity.getHomeUiHelper().getMapControlView().setVisibility(View.GONE);
                    } else if (slideOffset < 0.3f) {
                        if (activity.getHomeUiHelper().getMapControlView().getVisibility() == View.VISIBLE)
                            return;
                        fadeInAnimation = new AlphaAnimation(0, 1);
                        fadeInAnimation.setDuration(animDuration);
                        fadeInAnimation.setFillAfter(true);
                        activity.getHomeUiHelper().getMapOverlayView().setAnimation(fadeInAnimation);
                        activity.getHomeUiHelper().getMapControlView().setAnimation(fadeInAnimation);
                        activity.getHomeUiHelper().getMapOverlayView().setVisibility(View.VISIBLE);
                        activity.getHomeUiHelper().getMapControlView().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Added alongside the first callback rather than replacing it; every state change
        // recomputes the margin in mode 0 from the sheet's current top and peek height.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                updateBottomMargin(0,0);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Posted to sheetView's queue so the margin is applied on a later pass of the main thread, not
     * in the middle of the current one.
     */
    private void restoreBottomMargin() {
        sheetView.post(new Runnable() {
            @Override
            public void run() {
                sheetLayoutParams.bottomMargin = baseBottomMargin;
                sheetView.setLayoutParams(sheetLayoutParams);
            }
        });
    }

    /**
     * Does nothing until the constructor has cached the params.
     */
    public void resetBottomMargin() {
        if (sheetLayoutParams == null) return;
        restoreBottomMargin();
    }

    /**
     * 只管理 sheetLayoutParams.bottomMargin
     * mode: 0=按当前位置直接设置, 1=提醒中, 2=未提醒, 3=单辆车, 4=费用项>=3, 5=费用项<3, 其他=无费用项
     * @param mode 计算方式
     * @param height peek 高度，为 0 时取当前 peek 高度
     */
    public void updateBottomMargin(int mode, int height) {
        // height only affects mode 0; the fixed modes below ignore it.
        if (height==0) height = getPeekHeight();
        int top = mBottomSheetLayout.getTop();
        targetBottomMargin = 0;
        int statusBarHeight = 0;
        // Screens taller than 1920 px add dimen_78_dip to the measured height.
        if (screenHeight > 1920) {
            statusBarHeight = (int)ResourceUtil.getDimension(R.dimen.dimen_78_dip);
        }
        // The height from the sheet's top to the screen bottom, plus that extra. Example:
        // screenHeight 1920, top 1500 gives 420; with a peek of 600 that is below height, so the
        // margin is 420 - 60 = 360; with top 1200 it is 720, so the margin is 600 - 105 = 495.
        int totalHeight = statusBarHeight + screenHeight - top;
        // Mode 0 is applied at once; every other mode animates over 200 ms from the current
        // margin.
        if (mode == 0) {
            if (totalHeight < height) {
                targetBottomMargin = totalHeight - 60;
            } else {
                targetBottomMargin = height - 105;
            }
            sheetLayoutParams.bottomMargin = targetBottomMargin;
            sheetView.setLayoutParams(sheetLayoutParams);
        } else {
            // Each fixed mode subtracts its own pixel offset from a dimension; any mode not
            // listed, such as the 6 passed for cards without fees, falls to the last branch.
            if (mode == 1) {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_262_dip) - 112;
            } else if (mode == 2) {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_232_dip) - 112;
            } else if (mode == 3) {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_267_dip) - 145;
            } else if (mode == 4) {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_290_dip) - 105;
            } else if (mode == 5) {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_287_dip) - 105;
            } else {
                targetBottomMargin = (int)ResourceUtil.getDimension(R.dimen.dimen_282_dip) - 105;
            }
            ValueAnimator animator = ValueAnimator.ofInt(sheetLayoutParams.bottomMargin, targetBottomMargin);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int anim = (Integer) (valueAnimator.getAnimatedValue());
                    // Every animated frame is posted to sheetView, so margins are written on the
                    // main thread in frame order.
                    sheetView.post(new Runnable() {
                        @Override
                        public void run() {
                            sheetLayoutParams.bottomMargin = anim;
                            sheetView.setLayoutParams(sheetLayoutParams);
                        }
                    });
                }
            });
            animator.setDuration(200);
            animator.start();
        }
    }

    /**
     * Needs the adapter created by initBottomSheet; calling it again replaces every listener it
     * sets.
     */
    public void bindListeners() {
        adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                handleCarClick((ReserveCarListEntity) item, position);
            }

            // Null items are ignored; otherwise the click only counts when ClickUtil.isValidClick
            // accepts it for the item layout id.
            public void handleCarClick(ReserveCarListEntity entity, int position) {
                if (entity == null) return;
                if (ClickUtil.isValidClick(R.id.select_car_item_layout)) {
                    // With no saved token the user goes to login with forward set to -1, and the
                    // UI helper is told that login started.
                    if (CheckLogicUtil.isEmpty(SpUtil.getToken())) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("forward", -1);
                        activity.startActivity(intent);
                        activity.getHomeUiHelper().onStartLogin();
                    } else {
                        Intent intent = new Intent(activity, ReserveCarActivity.class);
                        Bundle bundle = new Bundle();
                        // The reservation screen receives the whole response plus the clicked
                        // position, not only the clicked card.
                        bundle.putParcelable(AppConstants.RESERVE_CAR_RESP, reserveCarResp);
                        bundle.putInt(AppConstants.RESERVE_CAR_POSITION, position);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_bottom_activity_in, R.anim.slide_bottom_activity_delay_out);
                        EventTracker.onCarItemClick(reserveCarResp.getParkingId(), entity.getCarInfo().getCarId());
                    }
                }
            }
        });

        // Toggles between expanded (3) and collapsed (4); a tap while dragging, settling or hidden
        // does nothing.
        bottomSheetTakeParkingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                } else if (bottomSheetBehavior.getState() == 4) {
                    bottomSheetBehavior.setState(3);
                }
            }
        });

        // Same toggle as the address text, so both the arrow and the address open and close the
        // sheet.
        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                } else if (bottomSheetBehavior.getState() == 4) {
                    bottomSheetBehavior.setState(3);
                }
            }
        });
    }

    /**
     * Mode 1 margin first, then the countdown panel with its animated entry.
     */
    public void showRemindCar(String parkingId) {
        updateBottomMargin(1,0);
        showRemindCountdown(parkingId,true);
    }

    /**
     * Mode 2 margin, then any countdown is stopped and the panel returns to its offer state.
     */
    public void showNoRemindCar(String parkingId) {
        updateBottomMargin(2,0);
        cancelCountDown();
        showNoCarRing();
    }

    public void setCallback(RemindCallback callback) {
        this.callback = callback;
    }

    /**
     * The countdown is cancelled even when resp is null, while a null resp leaves the earlier
     * response and views in place.
     */
    public void showReserveCars(ReserveCarRespBean resp) {
        cancelCountDown();
        if (resp == null) {
            return;
        }
        this.reserveCarResp = resp;
        if (resp.getCarCardList() != null && resp.getCarCardList().size() > 0) {
            mBottomRecyclerView.setVisibility(View.VISIBLE);
            // Clearing the pool keeps views built for an earlier list from being reused for the
            // new cards.
            mBottomRecyclerView.getRecycledViewPool().clear();
            mRlNoCarRing.setVisibility(View.GONE);
            mRlCloseCarRing.setVisibility(View.GONE);
            adapter.replace(resp.getCarCardList());
            updateSheetLayout(resp,false);
            RecyclerAnimUtil.animateIn(mBottomRecyclerView);
        } else {
            mBottomRecyclerView.setVisibility(View.GONE);
            adapter.clear();
            adapter.notifyDataSetChanged();
            // 可约车数量为 0 的情况
            boolean isRemind = true;
            if (DalviVoApp.getMyApplication().isRemind(resp.getParkingId(), 0)) {
                showRemindCountdown(resp.getParkingId(),false);
                RecyclerAnimUtil.animateIn(mRlNoCarRing);
            } else if (DalviVoApp.getMyApplication().getValidRemindCount() < 3) {
                isRemind = false;
                showNoCarRing();
                EventTracker.onNoCarRingShow();
                RecyclerAnimUtil.animateIn(mRlNoCarRing);
            } else {
                isRemind = false;
                showRemindFull();
                RecyclerAnimUtil.animateIn(mRlNoCarRing);
            }
            updateSheetLayout(resp, isRemind);
        }
    }

    /**
     * True only while the countdown row is visible and the sheet is not hidden.
     */
    public boolean isCloseCarRingShown() {
        return mRlCloseCarRing.getVisibility() == View.VISIBLE && bottomSheetBehavior.getState() != 5;
    }

    /**
     * Returns without touching any view when no reminder bean comes back for the parking;
     * otherwise it sets the peek height to dimen_262_dip itself.
     */
    public void showRemindCountdown(String parkingId, boolean isRemind) {
        RemindBean remindBean = DalviVoApp.getMyApplication().callRemind(parkingId);
        if (remindBean == null) return;
        mTvRemindFull.setVisibility(View.GONE);
        mSlRemindButton.setVisibility(View.VISIBLE);
        mRlCloseCarRing.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setPeekHeight((int) ResourceUtil.getDimension(R.dimen.dimen_262_dip));
        // The count is captured once, so the cancel event reports the value from when the panel
        // was built.
        int validRemindcount = DalviVoApp.getMyApplication().getValidRemindCount();
        mTvNoCarRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onCancelRemindClick(validRemindcount);
                // 取消提醒
                if (callback != null) {
                    callback.onRemindCancelled();
                }
            }
        });
        // Seconds left until createTime plus 3,600,000 ms. Example: a reminder made 1,000,000 ms
        // ago leaves 2,600 s; one made earlier than that goes negative and is clamped to 0.
        int second = (int) ((3600000 - System.currentTimeMillis() + remindBean.getCreateTime()) / 1000);
        if (second <= 0) second = 0;
        if (countDown != null) countDown.cancel();
        countDown = new CountdownDisplay();
        // When the countdown ends the reminder is removed and the map click handler runs with a
        // null argument.
        countDown.setDurationSeconds((long) second).setTextView(mTvRemindTime).startCountdown(1, new CountdownDisplay.FinishListener() {
            @Override
            public void onFinish() {
                DalviVoApp.getMyApplication().removeRemind(parkingId);
                activity.onMapClick(null);
            }
        });
        SpannableString ss = new SpannableString(activity.getString(R.string.remind_number, validRemindcount));
        // Colours the characters at index 3 and 4 of the formatted text; setSpan throws if the
        // formatted string is shorter than 5 characters.
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.n6034FF)), 3, 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRemindNumber.setText(ss);
        mTvNoCarRing.setText(R.string.close_remind);
        mTvNoCarRing.setBackgroundResource(R.drawable.already_remind);
        mTvNoCarRing.setTextColor(ResourceUtil.getColor(R.color.n818b94));
        mRlNoCarRing.setVisibility(View.VISIBLE);
        mTvRemindMessage.setVisibility(View.GONE);
        // With isRemind the panel grows from 132 dip to 173 dip over 200 ms, then title, number
        // and time each slide in 100 ms after the previous one ends.
        if (isRemind) {
            final LinearLayout.LayoutParams fparams = (LinearLayout.LayoutParams) mRlNoCarRing.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(ResourceUtil.getDimension(R.dimen.dimen_132_dip), ResourceUtil.getDimension(R.dimen.dimen_173_dip));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The animated float is cast to int, so each frame's height is truncated.
                    final float anim = (Float) (valueAnimator.getAnimatedValue());
                    mRlNoCarRing.post(new Runnable() {
                        @Override
                        public void run() {
                            fparams.height = (int) anim;
                            mRlNoCarRing.setLayoutParams(fparams);
                        }
                    });
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 提醒文字动画
                    mLinRemindTitle.setVisibility(View.VISIBLE);
                    Animation translateAnimation = AnimationUtils.loadAnimation(activity, R.anim.remind_boottom_in);
                    mLinRemindTitle.setAnimation(translateAnimation);
                    // Delaying the start by 100 ms staggers the title after the panel has finished
                    // growing.
                    translateAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 100);
                    translateAnimation.setAnimationListener(new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mTvRemindNumber.setVisibility(View.VISIBLE);
                            // 提醒数量动画
                            Animation translateAnimation1 = AnimationUtils.loadAnimation(activity, R.anim.remind_boottom_in);
                            mTvRemindNumber.setAnimation(translateAnimation1);
                            translateAnimation1.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 100);
                            translateAnimation1.setAnimationListener(new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    mLinRemindTime.setVisibility(View.VISIBLE);
                                    // 提醒时间动画
                                    Animation translateAnimation2 = AnimationUtils.loadAnimation(activity, R.anim.remind_boottom_in);
                                    mLinRemindTime.setAnimation(translateAnimation2);
                                    translateAnimation2.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 100);
                                }
                            });
                        }
                    });
                }
            });
            animator.setDuration(200);
            animator.start();
            // 颜色渐变动画
            animateBackgroundColor(ResourceUtil.getColor(R.color.nFF272828), ResourceUtil.getColor(R.color.nF3F3F3), mTvNoCarRing);
            animateTextColor(Color.WHITE, ResourceUtil.getColor(R.color.n818b94), mTvNoCarRing);
        } else {
            // Without animation the panel gets its final 173 dip height and all three reminder
            // rows at once.
            LinearLayout.LayoutParams fparams = (LinearLayout.LayoutParams) mRlNoCarRing.getLayoutParams();
            fparams.height = (int) ResourceUtil.getDimension(R.dimen.dimen_173_dip);
            mRlNoCarRing.setLayoutParams(fparams);
            mLinRemindTitle.setVisibility(View.VISIBLE);
            mLinRemindTime.setVisibility(View.VISIBLE);
            mTvRemindNumber.setVisibility(View.VISIBLE);
            mTvNoCarRing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onCancelRemindClick(validRemindcount);
                    // 取消提醒
                    if (callback != null) {
                        callback.onRemindCancelled();
                    }
                }
            });
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately, which plain int interpolation would
     * not.
     */
    private void animateBackgroundColor(int startColor, int endColor, View targetView) {
        ValueAnimator colorAnimator = ValueAnimator.ofInt(startColor, endColor);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                // The view's background must be a GradientDrawable or this cast throws; its colour
                // is changed in place on each frame.
                GradientDrawable drawable = (GradientDrawable) targetView.getBackground();
                drawable.setColor(color);
            }
        });
        colorAnimator.setDuration(200);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.start();
    }

    /**
     * Same 200 ms ARGB blend as the background, applied to the text colour.
     */
    private void animateTextColor(int startColor, int endColor, TextView target) {
        ValueAnimator colorAnimator = ValueAnimator.ofInt(startColor, endColor);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int textColor = (int) animator.getAnimatedValue();
                target.setTextColor(textColor);
            }
        });
        colorAnimator.setDuration(200);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.start();
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
     */
    public void cancelCountDown() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
    }

    /**
     * The short 132 dip panel shows the message and full notice, hides the countdown row and the
     * button, and removes the button's click listener.
     */
    private void showRemindFull() {
        EventTracker.onRemindFullShow();
        LinearLayout.LayoutParams fparams = (LinearLayout.LayoutParams) mRlNoCarRing.getLayoutParams();
        fparams.height = (int) ResourceUtil.getDimension(R.dimen.dimen_132_dip);
        mRlNoCarRing.setLayoutParams(fparams);
        mRlNoCarRing.setVisibility(View.VISIBLE);
        mRlCloseCarRing.setVisibility(View.GONE);
        mTvRemindMessage.setVisibility(View.VISIBLE);
        mTvNoCarRing.setOnClickListener(null);
        mTvRemindFull.setVisibility(View.VISIBLE);
        mSlRemindButton.setVisibility(View.GONE);
    }

    /**
     * Returns the panel to its 132 dip offer state with the reminder rows hidden; the white button
     * then asks the host for a reminder through the callback.
     */
    private void showNoCarRing() {
        mSlRemindButton.setVisibility(View.VISIBLE);
        mLinRemindTitle.setVisibility(View.GONE);
        mLinRemindTime.setVisibility(View.GONE);
        mTvRemindNumber.setVisibility(View.GONE);
        mTvRemindFull.setVisibility(View.GONE);
        LinearLayout.LayoutParams fparams = (LinearLayout.LayoutParams) mRlNoCarRing.getLayoutParams();
        fparams.height = (int) ResourceUtil.getDimension(R.dimen.dimen_132_dip);
        mRlNoCarRing.setLayoutParams(fparams);
        mRlNoCarRing.setVisibility(View.VISIBLE);
        mRlCloseCarRing.setVisibility(View.GONE);
        mTvRemindMessage.setVisibility(View.VISIBLE);
        mTvNoCarRing.setText(R.string.no_car_ring);
        mTvNoCarRing.setTextColor(Color.WHITE);
        mTvNoCarRing.setBackgroundResource(R.drawable.button_select);
        mTvNoCarRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onRemindClick(DalviVoApp.getMyApplication().getValidRemindCount());
                if (callback != null) {
                    callback.onRemindRequested();
                }
            }
        });
    }

    public void setParkingAddress(String address, String parkingRoadType) {
        // An empty address changes nothing, including the road type.
        if (!TextUtils.isEmpty(address)) {
            bottomSheetTakeParkingAddress.setText(address);
            // The label is filled with an empty string as its format argument.
            bottom_sheet_take_parking_address_text.setText(activity.getResources().getString(R.string.select_car_address, ""));
            if (!TextUtils.isEmpty(parkingRoadType)) {
                tv_parkingRoadType.setVisibility(View.VISIBLE);
                tv_parkingRoadType.setText(parkingRoadType);
            } else {
                tv_parkingRoadType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the sheet to state 5 (hidden), not to collapsed; nothing happens before the behavior
     * exists or when it is already hidden.
     */
    public void collapseSheet() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != 5) {
            bottomSheetBehavior.setState(5);
        }
    }

    /** Back to the start: the sheet hidden, its countdown stopped and its bottom margin restored. */
    public void reset() {
        collapseSheet();
        cancelCountDown();
        resetBottomMargin();
    }

    /**
     * Any state other than hidden counts as shown, including dragging and settling.
     */
    public boolean isSheetShown() {
        return bottomSheetBehavior.getState() != 5;
    }

    /**
     * Chooses layout by card count. When the sheet is already collapsed the margin is updated
     * directly with the matching mode; otherwise setState(4) lets the margin callback recompute it
     * in mode 0.
     */
    private void updateSheetLayout(ReserveCarRespBean resp, boolean isRemind) {
        int peekHeight = bottomSheetBehavior.getPeekHeight();
        if (resp.getCarCardList() == null || resp.getCarCardList().size() == 0) {
            mBottomSheetLayout.setBackgroundResource(R.drawable.home_reserve_car_list_single_bg);
            mVBg.setVisibility(View.GONE);
            isSingleCard = true;
            if (isRemind) {
                peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_262_dip);
            } else {
                peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_232_dip);
            }
            // The single-card layouts shift the peek content by 16 dp; the list layout scrolls it
            // back to 0.
            bottom_sheet_peek_layout.scrollTo(0, PreviewSizeUtil.dp2px(16));
            lottieAnimationView.setVisibility(View.GONE);
            cardCount = 1;
            if (bottomSheetBehavior.getState() == 4) {
                updateBottomMargin(isRemind ? 1 : 2, peekHeight);
            } else {
                bottomSheetBehavior.setState(4);
            }
        } else if (resp.getCarCardList().size() == 1) {
            isSingleCard = true;
            lottieAnimationView.setVisibility(View.GONE);
            mBottomSheetLayout.setBackgroundResource(R.drawable.trip_bg);
            mVBg.setVisibility(View.GONE);
            peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_267_dip);
            bottom_sheet_peek_layout.scrollTo(0, PreviewSizeUtil.dp2px(16));
            cardCount = 1;
            if (bottomSheetBehavior.getState() == 4) {
                updateBottomMargin(3, peekHeight);
            } else {
                bottomSheetBehavior.setState(4);
            }
        } else {
            bottom_sheet_peek_layout.scrollTo(0, 0);
            isSingleCard = false;
            lottieAnimationView.setVisibility(View.VISIBLE);
            mBottomSheetLayout.setBackgroundResource(R.drawable.home_reserve_car_list_bg);
            mVBg.setVisibility(View.VISIBLE);
            // The first card's fee list picks the height: none gives 282 dip and mode 6, three or
            // more give 290 dip and mode 4, one or two give 287 dip and mode 5.
            if (resp.getCarCardList().get(0).getNewFee() == null || resp.getCarCardList().get(0).getNewFee().size() == 0) {
                peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_282_dip);
                if (bottomSheetBehavior.getState() == 4) {
                    updateBottomMargin(6, peekHeight);
                } else {
                    bottomSheetBehavior.setState(4);
                }
            } else if (resp.getCarCardList().get(0).getNewFee().size() >= 3) {
                peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_290_dip);
                if (bottomSheetBehavior.getState() == 4) {
                    updateBottomMargin(4, peekHeight);
                } else {
                    bottomSheetBehavior.setState(4);
                }
            } else if (resp.getCarCardList().get(0).getNewFee() != null && resp.getCarCardList().get(0).getNewFee().size() < 3) {
                peekHeight = (int) ResourceUtil.getDimension(R.dimen.dimen_287_dip);
                if (bottomSheetBehavior.getState() == 4) {
                    updateBottomMargin(5, peekHeight);
                } else {
                    bottomSheetBehavior.setState(4);
                }
            }
            cardCount = resp.getCarCardList().size();
        }
        LogUtil.e("=============" + peekHeight + "===" + mRlNoCarRing.getHeight());
        // The peek height is stored after the margin update, which is why the explicit peekHeight
        // is passed to updateBottomMargin above.
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    public int getPeekHeight() {
        return bottomSheetBehavior.getPeekHeight();
    }

    public int getCardCount() {
        return cardCount;
    }

    /** The two actions of the no-car panel: ask for a reminder at the parking, cancel it. */
    public interface OnSheetActionListener {
        void onParkingAction();

        void onCancelAction();
    }

    /**
     * Adapts the two-method listener to RemindCallback; null clears the callback so the panel's
     * button clicks reach no one.
     */
    public void setOnSheetActionListener(final OnSheetActionListener listener) {
        setCallback(listener == null ? null : new RemindCallback() {
            @Override
            public void onRemindRequested() {
                listener.onParkingAction();
            }

            @Override
            public void onRemindCancelled() {
                listener.onCancelAction();
            }
        });
    }

    /** A reminder was set at the parking: the panel shows its countdown. */
    public void onRemindAdded(String parkingId) {
        showRemindCar(parkingId);
    }

    /** The reminder of the parking was cancelled: the panel offers it again. */
    public void onRemindCanceled(String parkingId) {
        showNoRemindCar(parkingId);
    }

    /**
     * The cars of the parking shown in the sheet are asked for again (from the home map); another
     * parking is left alone. animate is kept for the callers; the list animates in as it is shown.
     */
    public void refreshParking(String parkingId, boolean animate) {
        // Only the parking currently shown is refreshed, and nothing happens before any response
        // has arrived.
        if (reserveCarResp == null || !TextUtils.equals(reserveCarResp.getParkingId(), parkingId)) {
            return;
        }
        if (activity.getHomeUiHelper() != null) {
            activity.getHomeUiHelper().requestReserveCars();
        }
    }

    public interface RemindCallback {
        void onRemindRequested();

        void onRemindCancelled();
    }

}
