/*
 * Runs the whole-rent car-type tab: a two-column car grid, a recommendation list, a top banner, a
 * sort popup, a filter dialog and an in-progress order bar. Presenter callbacks such as
 * bindCarInfo, onGetBottomBannerSuccess and setFilterData store their results in fields.
 * setCarTypeList then rebuilds the grid from carTypeAllList, orderType, mFilterIds, solteRiaImgUrl
 * and bannerBeans whenever any of these change. Loads start from initPresenter, from onBindData
 * once the city code is valid, from later resumes and from a local broadcast. Taps route by order
 * state or open the confirm screen.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CarTypeInfoDiffCallback;
import com.jaldelin.dalvivo.entity.FilterList;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.home.helper.BannerManger;
import com.jaldelin.dalvivo.module.home.helper.FilterForWholeDialog;
import com.jaldelin.dalvivo.module.home.model.BannerBean;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.solteria.activity.WaitAcceptActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeParkingFreeActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaBillNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaHandoverActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaCommentAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.CarTypeAdapter;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeListEntity;
import com.jaldelin.dalvivo.module.solteria.model.DistributionModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.util.CustomGridLayoutManager;
import com.jaldelin.dalvivo.util.CustomLinearLayoutManager;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.solteria.contract.CarTypeListContract;

import app.presenter.CarTypePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.callback.TextInputListener;

import app.common.PopupBuilder;
import app.common.ThrottleGuard;
import common.StringUtils;
import app.common.DeepCopyUtil;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

import app.login.OneKeyLoginController;

/**
 * Acts as the presenter's CarTypeListView; getTrackProperties and getScreenUrl serve the analytics
 * auto-tracker for page views.
 */
public class TabSolteRiaFragment extends BaseMvpFragment<CarTypePresenter> implements CarTypeListContract.CarTypeListView, ScreenAutoTracker {

    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.rc_CarList)
    public RecyclerView rcCarList;

    /**
     * Latest car-type list from the server. setCarTypeList only ever sorts a deep copy of it, so
     * the server order stays available for the default sort.
     */
    private List<CarTypeInfoEntity> carTypeAllList;

    /**
     * Last response passed to bindCarInfo. setAllCarTypeList reads its wish picture, intentDo
     * reads order details from it, and onWholeItemClick reads its order state.
     */
    private CarTypeListEntity entity;
    /**
     * These order fields are copied from each non-null response in bindCarInfo. orderState and
     * rerentState decide whether the order bar shows and which screen intentDo opens.
     */
    private String recentParkingId, recentParkingName;
    private String takeCarTime;
    private long takeTimeStamp;
    private String orderId;
    private String orderState;
    private String rerentState;
    private int rerentId;
    /**
     * Receipt URLs start empty and are overwritten on every bind. intentDo opens one only when its
     * matching state field is 1 and the URL is non-empty.
     */
    private String handOverUrl = "";
    private String backHandOverUrl = "";
    private String changeReceiptUrl = "";

    /**
     * Two-span grid; the span lookup set in initView decides which rows take the full width.
     */
    private CustomGridLayoutManager layoutManager;

    private CarTypeAdapter adapter;
    @BindView(R.id.iv_loading)
    public View mIvLoading;

    @BindView(R.id.tv_check_order)
    public TypefaceTextView mTvCheckOrder;
    @BindView(R.id.tv_order_status)
    public TypefaceTextView mTvOrderStatus;

    @BindView(R.id.sl_ordering)
    public View mLinOrdering;

    /**
     * True while the app bar is fully collapsed. showPop uses it to drop the popup's side margins.
     */
    private boolean isTop;
    /**
     * Records which colour the filter header was last animated to, so each collapse or expand
     * transition animates only once instead of on every offset change.
     */
    private boolean isWhite = false;

    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout mToolbarLayout;

    @BindView(R.id.img_allPicture)
    public ImageView mImgAllPicture;
    @BindView(R.id.rl_pictureWhite)
    public RelativeLayout mRlPictureWhite;
    @BindView(R.id.img_left)
    public ImageView mImgLeft;
    @BindView(R.id.tv_subTitleName)
    public TextView mTvSubTitleName;
    @BindView(R.id.tv_titleName)
    public TextView mTvTitleName;
    @BindView(R.id.tv_pictureTextWarn)
    public TextView mTvPictureTextWarn;
    @BindView(R.id.tv_pictureTextWarnTwo)
    public TextView mTvPictureTextWarnTwo;
    @BindView(R.id.img_pictureTextWarn)
    public ImageView mImgPictureTextWarn;
    @BindView(R.id.tv_time_TextWarn)
    public TypefaceTextView mTvTimeTextWarn;
    @BindView(R.id.tv_time_WarnTwo)
    public TypefaceTextView mTvTimeWarnTwo;
    @BindView(R.id.banner_time_warn)
    public ImageView mBannerTimeWarn;
    @BindView(R.id.banner_delete)
    public ImageView mBannerDelete;
    @BindView(R.id.banner_delete_warn)
    public ImageView mBannerDeleteWarn;
    @BindView(R.id.home_banner)
    public View banner;
    public BannerManger mBannerManger;

    /**
     * The distribution image and router URL are replaced only by non-empty values, so a later
     * response with blank fields keeps the previous card.
     */
    private String solteRiaImgUrl = "";
    private String solteRiaRouterUrl = "";
    /**
     * Index where setCarTypeList last placed the "-2" card, either 6 or the last index.
     */
    private int solteRiaEntityIndex = 0;

    /**
     * The same list object is kept and refilled in place by onGetBottomBannerSuccess, then
     * attached to the "-4" row.
     */
    private List<SolteRiaBannerBean.ListBean> bannerBeans = new ArrayList<>();

    /**
     * Becomes true on the first bindCarInfo; the "-4" banner row is added only after that.
     */
    private boolean isLoadList = false;

    @BindView(R.id.lin_all_default_type_click)
    public LinearLayout mLinAllDefaultTypeClick;
    @BindView(R.id.lin_all_car_type_click)
    public LinearLayout mLinAllCarTypeClick;
    @BindView(R.id.tv_all_default_type)
    public TypefaceTextView mTvAllDefaultType;
    @BindView(R.id.tv_all_car_type)
    public TypefaceTextView mTvAllCarType;
    @BindView(R.id.iv_arrow_left)
    public ImageView mIvArrowLeft;
    @BindView(R.id.iv_arrow_right)
    public ImageView mIvArrowRight;
    @BindView(R.id.lin_filter_head)
    public LinearLayout mLinFilterHead;
    @BindView(R.id.rl_root)
    public LinearLayout rlRoot;
    /**
     * Recreated on each showPop; the delayed dismiss in the item click checks it for null.
     */
    public PopupBuilder mPopWindowUtil;
    /**
     * Sort mode: 0 is server order, 1 is price descending, 2 is price ascending. requestData
     * resets it to 0, while onResume reloads keep it.
     */
    private int orderType;

    private Context mContext;
    @BindView(R.id.rv_commend_list)
    public RecyclerView mRvCommendList;
    private CustomLinearLayoutManager mRvCommendLayoutManager;
    private SolteRiaCommentAdapter mRvCommendAdapter;

    /**
     * Recreated by initBroadcast on each resume and unregistered in onStop.
     */
    private UpdateUIBroadcastReceiver localBroadcast;

    private FilterList mFilterData;
    private FilterForWholeDialog mFilterDialog;

    /**
     * Kept so onDestroyView can remove a retry that is still polling for the city code.
     */
    private LocationRetryTask locationCurPosition;
    /**
     * Read from the "bundle_data_ext" argument. onBindData starts a load only when it is 1.
     */
    private int selectTab;

    /**
     * Called on every onResume. Any earlier receiver is unregistered first, so repeated resume
     * cycles never leave two receivers handling the same action.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.select.whole");
        if (localBroadcast != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        }
        localBroadcast = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
                .registerReceiver(localBroadcast, intentFilter);
    }

    /**
     * Both adapters start with null data and receive the same AppPrefs.isGcSwitch flag. The span
     * lookup gives rows named "-2", "-3" or "-4" both columns and every other row one column. For
     * example, a "-1" row sits beside the last car in an odd row.
     */
    private void initView() {
        boolean needNewEnergy = AppPrefs.isGcSwitch();
        layoutManager = new CustomGridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int positon) {
                String name = adapter.getDatas().get(positon).getName();
                switch (name) {
                    case "-2":
                    case "-3":
                    case "-4":
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCarList.setLayoutManager(layoutManager);
        // The adapter starts with null data; setCarTypeList later fills it through replaceAll
        // after a diff.
        adapter = new CarTypeAdapter(getActivity(), null, needNewEnergy, this);
        rcCarList.setAdapter(adapter);

        mRvCommendLayoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvCommendLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCommendList.setLayoutManager(mRvCommendLayoutManager);
        mRvCommendAdapter = new SolteRiaCommentAdapter(getActivity(), null, needNewEnergy);
        mRvCommendList.setAdapter(mRvCommendAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_whole_rent_main;
    }

    /**
     * Only tab 1 loads here. With a valid city code it loads at once; otherwise a
     * LocationRetryTask polls in the background until the code becomes valid.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        if (selectTab == 1) {
            if (LocationManager.getInstance().isCityCodeValid()) {
                locationSuccess();
            } else {
                locationCurPosition = new LocationRetryTask();
                AsyncTaskUtils.runOnBackgroundThread(locationCurPosition);
            }
        }
    }

    /**
     * Re-registers the broadcast receiver and, on every resume except the first, reloads car types
     * with the current mFilterIds plus the banner. The reload needs a valid location. It leaves
     * orderType and the filter untouched, unlike requestData.
     */
    @Override
    public void onResume() {
        super.onResume();
        initBroadcast();
        LogUtil.e("=====onResume=====");

        if (!isFirst && presenter != null && LocationManager.getInstance().isLocationValid()) {
            presenter.loadCarTypes(
                    this.mFilterIds);
            presenter.loadBanner();
        }
        // Cleared after the check, so only the first resume after onCreate skips the reload.
        isFirst = false;
    }

    /**
     * Set in onCreate and cleared at the end of onResume.
     */
    public boolean isFirst = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
    }

    /**
     * Arguments must be read and initView must run before the listeners are attached, because both
     * listeners use the adapters that initView creates.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        mContext = getActivity();
        if (getArguments() != null) {
            selectTab =
                    getArguments().getInt("bundle_data_ext", 0);
        }
        initView();
        ReportEvents.reportPageView11902();
        // The grid click reads the row from the adapter's current data; any exception from the
        // lookup or the click handling is caught and printed.
        adapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    onWholeItemClick(adapter.getDatas().get(position), position, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Recommendation clicks take the same path as grid clicks, with isCommend true so a
        // different analytics event is sent.
        mRvCommendAdapter.setOnItemClickListener(
                new MyBaseAdapterRecyclerView.OnItemClickListener<CarTypeInfoEntity>() {
                    @Override
                    public void onItemClick(CarTypeInfoEntity positionDs, int position) {
                        onWholeItemClick(positionDs, position, true);
                    }
                });

        // When the app bar is fully collapsed (|offset| >= total scroll range), the header fades
        // from transparent white to opaque white over 300 ms; any partial offset fades it back. An
        // offset of exactly 0 changes nothing.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset != 0) {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        isTop = true;
                        if (!isWhite) {
                            ValueAnimator valueAnimator = ObjectAnimator.ofInt(
                                    mLinFilterHead,
                                    "backgroundColor",
                                    new int[] { Color.argb(0, 255, 255, 255), Color.argb(255, 255, 255, 255) });
                            valueAnimator.setDuration(300);
                            // Without ArgbEvaluator the animator would interpolate the packed
                            // colour as one integer and pass through unrelated colours;
                            // ArgbEvaluator blends each channel separately.
                            valueAnimator.setEvaluator(new ArgbEvaluator());
                            valueAnimator.start();
                            isWhite = true;
                        }
                    } else {
                        isTop = false;
                        if (isWhite) {
                            ValueAnimator valueAnimator = ObjectAnimator.ofInt(
                                    mLinFilterHead,
                                    "backgroundColor",
                                    new int[] { Color.argb(255, 255, 255, 255), Color.argb(0, 255, 255, 255) });
                            valueAnimator.setDuration(300);
                            valueAnimator.setEvaluator(new ArgbEvaluator());
                            valueAnimator.start();
                            isWhite = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles three cases. The sort button opens the popup and dims the car-type button to 0.3
     * until the popup's dismiss listener restores it. The car-type button opens the filter dialog.
     * The order bar button routes through intentDo, throttled per view id and only when orderState
     * is non-empty. Each branch also tags the view for the analytics SDK.
     */
    @OnClick({ 2131366209, 2131367660, 2131364670, 2131364671 })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all_default_type_click:
                showPop();
                mLinAllCarTypeClick.setAlpha(0.3f);
                try {
                    SensorsDataAPI.sharedInstance()
                            .setViewProperties(view, new JSONObject().put("elementContent", "jh_pxfs"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_all_car_type_click:
                showFilterView();
                try {
                    SensorsDataAPI.sharedInstance()
                            .setViewProperties(view, new JSONObject().put("elementContent", "bt_cxsx"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_check_order:
                if (ThrottleGuard.shouldTrigger(R.id.tv_check_order)) {
                    if (!TextUtils.isEmpty(orderState)) {
                        intentDo(orderState);
                        try {
                            SensorsDataAPI.sharedInstance()
                                    .setViewProperties(view, new JSONObject().put("elementContent", "bt_jxz"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Pairs with initBroadcast in onResume, so refresh broadcasts are handled only between resume
     * and stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != localBroadcast) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
        }
    }

    /**
     * Removes a pending LocationRetryTask so it no longer calls locationSuccess after the views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationCurPosition != null) {
            AsyncTaskUtils.removeBackgroundThreadTask(locationCurPosition);
        }
    }

    /**
     * On "action.select.whole" it posts LOAD_DATA to the main thread after 500 ms. That runs
     * requestData, which resets the sort and filter and reloads everything.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.select.whole")) {
                AsyncTaskUtils.delayedRunOnMainThread(LOAD_DATA, 500);
            }
        }
    }

    /**
     * Ignores results that arrive after the activity is gone or the fragment is detached. A null
     * entity skips every field update and only rebuilds the grid from the existing carTypeAllList
     * and markers.
     */
    @Override
    public void bindCarInfo(CarTypeListEntity entity) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || isDetached() || !isAdded()) {
            return;
        }

        this.entity = entity;
        // Set before any rebuild so the grid rebuild triggered further down may already include
        // the "-4" banner row.
        isLoadList = true;
        if (entity != null) {
            DistributionModel distribution = entity.getDistribution();
            if (distribution != null) {
                if (!TextUtils.isEmpty(distribution.getImgUrl())) {
                    solteRiaImgUrl = distribution.getImgUrl();
                }
                if (!TextUtils.isEmpty(distribution.getRouterUrl())) {
                    solteRiaRouterUrl = distribution.getRouterUrl();
                }
            }

            rcCarList.setVisibility(View.VISIBLE);
            if (entity.getShowSeach() == 1) {
                mLinFilterHead.setVisibility(View.VISIBLE);
            } else {
                mLinFilterHead.setVisibility(View.GONE);
            }

            handOverState = entity.getTakeReceiptState();
            handOverUrl = entity.getTakeReceiptUrl();
            backHandOverState = entity.getReturnReceiptState();
            backHandOverUrl = entity.getReturnReceiptUrl();
            changeReceiptState = entity.getChangeReceiptState();
            changeReceiptUrl = entity.getChangeReceiptUrl();
            List<CarTypeInfoEntity> recommendList = entity.getRecommendList();
            // The recommendation diff is computed off the main thread inside setCommendData, which
            // posts only the dispatch back to the UI thread.
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    setCommendData(recommendList);
                }
            });
            this.carTypeAllList = entity.getCarTypeAllList();
            // With no filter the label shows the "all car types" text; with a filter it shows the
            // count format. For example, an active filter and 5 returned entries give "5", and a
            // null or empty list gives "0".
            if (TextUtils.isEmpty(mFilterIds)) {
                mTvAllCarType.setText(ResourceUtils.getString(R.string.all_off_car_type));
            } else {
                String count = "0";
                if (carTypeAllList != null && carTypeAllList.size() != 0) {
                    count = String.valueOf(carTypeAllList.size());
                }
                mTvAllCarType.setText(String.format(ResourceUtils.getString(R.string.whole_filter_count),
                        count));
            }

            // Rebuilds the grid; with a non-empty list the rebuild happens on a background thread.
            setAllCarTypeList();

            this.recentParkingId = entity.getRecentParkingId();
            this.recentParkingName = entity.getRecentParkingName();
            this.takeCarTime = entity.getTakeCarTime();
            this.takeTimeStamp = entity.getTakeTimeStamp();
            this.orderId = entity.getOrderId();
            this.rerentId = entity.getRerentId();
            this.rerentState = entity.getRerentState();
            orderState = entity.getOrderState();

            // The bar shows for any listed orderState or for rerentState "03" or "01". Visibility
            // is set before setLoading because setLoading starts the spinner only while the bar is
            // visible.
            if ("11".equals(orderState)
                    || "12".equals(orderState)
                    || "02".equals(orderState)
                    || "07".equals(orderState)
                    || "06".equals(orderState)
                    || "05".equals(orderState)
                    || "00".equals(orderState)
                    || "03".equals(rerentState)
                    || "01".equals(rerentState)
                    || "70".equals(orderState)
                    || "71".equals(orderState)) {
                mLinOrdering.setVisibility(View.VISIBLE);
                setLoading(true);
            } else {
                mLinOrdering.setVisibility(View.GONE);
                setLoading(false);
            }
        } else {
            setCarTypeList();
        }
    }

    /**
     * Starts the rotation only when the fragment is attached, added and visible, the bar is
     * visible and isShow is true. Every other case clears the animation, so hiding the bar also
     * stops the spinner.
     */
    private void setLoading(boolean isShow) {
        if (mLinOrdering == null || mIvLoading == null) {
            return;
        }
        if (getActivity()
                != null
                && isAttached()
                && isAdded()
                && isVisible()
                && mLinOrdering.getVisibility() == View.VISIBLE
                && isShow) {
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.rotate_animation_);
            mIvLoading.startAnimation(operatingAnim);
        } else {
            mIvLoading.clearAnimation();
        }
    }

    /**
     * Filter string from the filter dialog; empty means no filter. It decides whether filler rows
     * are added and which car-type label is shown.
     */
    private String mFilterIds;
    /**
     * A rerentState of "03" or "01" takes priority over the order status and opens the bill screen
     * in continue-rent mode with rerentId. Otherwise the status picks the screen, and any status
     * not listed, or an empty one, opens nothing.
     */
    private void intentDo(String status) {
        if ("03".equals(rerentState) || "01".equals(rerentState)) {
            Intent intent = new Intent(mContext, SolteRiaBillNewActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("continue_rent_id", rerentId);
            intent.putExtra(Constants.WHOLE_RENT_CONTINUE, true);
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "00":
                        if (entity != null) {
                            String kind = entity.getKind();
                            String userCouponId = entity.getUserCouponId();
                            String carTypeId = entity.getCarTypeId();
                            String insureId = entity.getInsureId();
                            // This local orderId shadows the field; the confirm screen gets the id
                            // from entity.
                            String orderId = entity.getOrderId();
                            if (mContext != null){
                                SolteRiaConfirmNewActivity.startCompat(getContext(),orderId);
                            }
                        }
                        break;
                    case "02":
                    case "07":
                        // The return receipt is checked before the change receipt, so when both
                        // states are 1 the return receipt URL opens. With neither available, the
                        // in-progress screen opens.
                        if (backHandOverState == 1 && !TextUtils.isEmpty(backHandOverUrl)) {
                            Intent intent = new Intent(mContext, SolteRiaHandoverActivity.class);
                            intent.putExtra("handOverUrl", backHandOverUrl);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else if (changeReceiptState == 1 && !TextUtils.isEmpty(changeReceiptUrl)) {
                            Intent intent = new Intent(mContext, SolteRiaHandoverActivity.class);
                            intent.putExtra("handOverUrl", changeReceiptUrl);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SolteRiaIngActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        break;
                    case "05":
                    case "06":
                        // The wait-accept screen opens unless getFaceIsThrough is "1"; a null
                        // entity falls through to the bill screen.
                        if (entity != null
                                && !TextUtils.equals("1",
                                entity.getFaceIsThrough())) {
                            Intent intent = new Intent(mContext, WaitAcceptActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("from_whole_rent_confirm", true);
                            // The wait-accept branches start through mContext, while the other
                            // branches use the fragment's startActivity.
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SolteRiaBillNewActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        }
                        break;
                    case "11":
                        Intent intent11 = new Intent(mContext, WaitAcceptActivity.class);
                        intent11.putExtra("orderId", orderId);
                        intent11.putExtra("from_whole_rent_confirm", true);
                        mContext.startActivity(intent11);
                        break;
                    case "12":
                        // Status "12" opens the handover receipt only when handOverState is 1 and
                        // the URL is non-empty; otherwise it opens the wait-accept screen.
                        if (handOverState == 1 && !TextUtils.isEmpty(handOverUrl)) {
                            Intent intent12 = new Intent(mContext, SolteRiaHandoverActivity.class);
                            intent12.putExtra("handOverUrl", handOverUrl);
                            intent12.putExtra("orderId", orderId);
                            startActivity(intent12);
                        } else {
                            Intent intent12 = new Intent(mContext, WaitAcceptActivity.class);
                            intent12.putExtra("orderId", orderId);
                            intent12.putExtra("from_whole_rent_confirm", true);
                            mContext.startActivity(intent12);
                        }
                        break;

                    case "70":
                    case "71":
                        Intent intents = new Intent(mContext, WholeParkingFreeActivity.class);
                        // This screen receives the id under the key "orderid", not "orderId",
                        // together with type 1.
                        intents.putExtra("orderid", orderId);
                        intents.putExtra("type", 1);
                        startActivity(intents);
                        break;
                }
            }
        }
    }

    /**
     * Receipt flags copied from each response; a value of 1 lets intentDo open the matching
     * receipt URL.
     */
    private int handOverState = 0;
    private int backHandOverState = 0;
    private int changeReceiptState = 0;

    /**
     * Builds a new popup each time, marks the option that matches orderType, and flips the arrow
     * up until dismiss flips it back. The popup spans the full width under the filter header. It
     * has 20dip side margins unless the app bar is collapsed.
     */
    private void showPop() {
        RentalEventReporter.getInstance().reportSolteRiaSortShow();
        mPopWindowUtil = new PopupBuilder();
        mPopWindowUtil.inflateIn(getActivity(), R.layout.pop_sort_whole, rlRoot);
        View viewPop = mPopWindowUtil.getContentView();
        // Measuring with 0 specs, which are UNSPECIFIED, lays out the content before the layout
        // params are read and changed.
        viewPop.measure(0, 0);
        View linPopRoot = viewPop.findViewById(R.id.lin_pop_root);
        TextView tv_priceDes = viewPop.findViewById(R.id.tv_price_des);
        TextView tv_priceAsc = viewPop.findViewById(R.id.tv_price_asc);
        TextView tv_default_order = viewPop.findViewById(R.id.tv_default_order);
        mIvArrowRight.setImageResource(R.drawable.arrow_up_whole);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) linPopRoot.getLayoutParams();
        if (orderType == 0) {
            tv_default_order.setSelected(true);
        } else if (orderType == 1) {
            tv_priceDes.setSelected(true);
        } else if (orderType == 2) {
            tv_priceAsc.setSelected(true);
        }

        if (isTop) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
            layoutParams.rightMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        }

        linPopRoot.setLayoutParams(layoutParams);

        mPopWindowUtil.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .anchorTo(mLinFilterHead)
                .setGravity(Gravity.CENTER)
                .setDismissListener(new PopupBuilder.DismissListener() {
                    @Override
                    public void onDismiss() {
                        mLinAllCarTypeClick.setAlpha(1.0f);
                        mIvArrowRight.setImageResource(R.drawable.arrow_down_whole);
                    }
                })
                .setClickListener(new PopupBuilder.ItemClickListener() {
                    @Override
                    public void onItemClick(int viewId) {
                        // This local string shadows the orderType field, which is why the field is
                        // set through TabSolteRiaFragment.this.
                        String orderType = ResourceUtils.getString(R.string.default_order);
                        // Each option updates the checked state, the orderType field and the
                        // header label, then rebuilds the grid from the unsorted source list.
                        switch (viewId) {
                            case R.id.tv_price_des:
                                tv_priceDes.setSelected(true);
                                tv_priceAsc.setSelected(false);
                                tv_default_order.setSelected(false);
                                TabSolteRiaFragment.this.orderType = 1;
                                orderType = ResourceUtils.getString(R.string.price_des);
                                mTvAllDefaultType.setText(orderType);
                                setCarTypeList();
                                break;
                            case R.id.tv_price_asc:
                                tv_priceDes.setSelected(false);
                                tv_priceAsc.setSelected(true);
                                tv_default_order.setSelected(false);
                                TabSolteRiaFragment.this.orderType = 2;
                                orderType = ResourceUtils.getString(R.string.price_asc);
                                mTvAllDefaultType.setText(orderType);
                                setCarTypeList();
                                break;
                            case R.id.tv_default_order:
                                tv_priceDes.setSelected(false);
                                tv_priceAsc.setSelected(false);
                                tv_default_order.setSelected(true);
                                TabSolteRiaFragment.this.orderType = 0;
                                orderType = ResourceUtils.getString(R.string.default_order);
                                mTvAllDefaultType.setText(orderType);
                                setCarTypeList();
                                break;
                            default:
                                break;
                        }

                        // Reports the chosen option's label; an id that matches no case reports
                        // the default label. The popup is dismissed 200 ms later.
                        RentalEventReporter.getInstance().reportSolteRiaSortClick(orderType);
                        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPopWindowUtil != null) mPopWindowUtil.dismiss();
                            }
                        }, 200);
                    }
                }, R.id.tv_price_des, R.id.tv_price_asc, R.id.tv_default_order)
                .setOutsideTouchable(true)
                .setAnimationStyle2(R.style.whole_animation)
                .setFocusable(true)
                .setDimBackground(false)
                .show();
    }

    /**
     * Creates the presenter and posts LOAD_DATA to the UI thread for the first load.
     */
    @Override
    public void initPresenter() {
        presenter = new CarTypePresenter(this);
        AsyncTaskUtils.runOnUiThread(LOAD_DATA);
    }

    /**
     * A single runnable instance is shared by initPresenter and the broadcast receiver.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    /**
     * Resets the sort and filter state first so that orderType, the label and mFilterIds match the
     * unfiltered request. It then asks the presenter for car types with an empty filter, the
     * banner and the filter options.
     */
    private void requestData() {
        orderType = 0;
        mTvAllDefaultType.setText(R.string.default_order);
        mFilterIds = "";
        presenter.loadCarTypes("");
        presenter.loadBanner();
        presenter.loadFilterData();
    }

    /**
     * With entries, it counts distinct names as map keys on a background thread, reports the count
     * and rebuilds the grid. For example, names A, B, A give 2. With no entries, it rebuilds only
     * when the response has a wish picture, first creating an empty list so the rebuild adds a
     * single "-3" row.
     */
    private void setAllCarTypeList() {
        if (carTypeAllList != null && carTypeAllList.size() > 0) {
            AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> carTypeName = new HashMap<>();
                    for (CarTypeInfoEntity data : carTypeAllList) {
                        String name = data.getName();
                        carTypeName.put(name, name);
                    }
                    for (CarTypeInfoEntity data : carTypeAllList) {
                        String name = data.getName();
                        carTypeName.put(name, name);
                    }
                    int carNum = carTypeName.size();
                    RentalEventReporter.getInstance().reportSolteRiaShow(String.valueOf(carNum));
                    setCarTypeList();
                }
            });
        } else {
            if (!TextUtils.isEmpty(entity.getWishPic())) {
                if (carTypeAllList == null) {
                    carTypeAllList = new ArrayList<>();
                }
                setCarTypeList();
            }
        }
    }

    /**
     * Works on a deep copy so sorting and marker rows never change carTypeAllList. It is called
     * from both background and UI threads, and any exception is caught and printed.
     */
    private void setCarTypeList() {
        try {
            List<CarTypeInfoEntity> list = DeepCopyUtil.deepCopy(carTypeAllList);
            Comparator<CarTypeInfoEntity> comparator = null;
            if (orderType == 1) {
                // Descending by daily rent. Equal prices compare as 0, so entries with the same
                // price keep their original order.
                comparator = new Comparator<CarTypeInfoEntity>() {
                    @Override
                    public int compare(CarTypeInfoEntity o1, CarTypeInfoEntity o2) {
                        if (o1.getDayRentAmount() > o2.getDayRentAmount()) {
                            return -1;
                        } else if (o1.getDayRentAmount() < o2.getDayRentAmount()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (orderType == 2) {
                // Ascending by daily rent, the mirror of the descending comparator.
                comparator = new Comparator<CarTypeInfoEntity>() {
                    @Override
                    public int compare(CarTypeInfoEntity o1, CarTypeInfoEntity o2) {
                        if (o1.getDayRentAmount() > o2.getDayRentAmount()) {
                            return 1;
                        } else if (o1.getDayRentAmount() < o2.getDayRentAmount()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            }
            // With orderType 0 no comparator is set, so the copy keeps the server order.
            if (comparator != null) {
                Collections.sort(list, comparator);
            }

            // Non-car items are marked by name: "-1"/"-3" fill the last row, "-2" is the distribution card, "-4" the bottom banners
            if (list != null && list.size() > 0) {
                // Filler rows are added only without a filter. For example, 4 cars (even) get a
                // full-width "-3" row, and 5 cars (odd) get a "-1" cell that completes the third
                // row.
                if (TextUtils.isEmpty(mFilterIds)) {
                    if ((list.size() % 2 == 0)) {
                        CarTypeInfoEntity carTypeInfo = new CarTypeInfoEntity();
                        carTypeInfo.setName("-3");
                        list.add(carTypeInfo);
                    } else {
                        CarTypeInfoEntity mapTypeInfo = new CarTypeInfoEntity();
                        mapTypeInfo.setName("-1");
                        list.add(mapTypeInfo);
                    }
                }

                // The card is placed after the filler row, so the size includes it. For example, 5
                // cars plus "-1" give size 6, and add(6, …) on a 6-entry list appends at the end.
                if (!TextUtils.isEmpty(solteRiaImgUrl)) {
                    CarTypeInfoEntity RentDistributeInfo = new CarTypeInfoEntity();
                    RentDistributeInfo.setName("-2");
                    RentDistributeInfo.setSolteRiaImgUrl(solteRiaImgUrl);
                    RentDistributeInfo.setSolteRiaRouterUrl(solteRiaRouterUrl);
                    // The "-2" card goes at index 6, after three full rows of two, when the list
                    // has at least six entries; otherwise it is appended. Example: with 4 entries
                    // it lands at index 4 and solteRiaEntityIndex becomes 4.
                    if (list.size() >= 6) {
                        list.add(6, RentDistributeInfo);
                        solteRiaEntityIndex = 6;
                    } else {
                        list.add(RentDistributeInfo);
                        solteRiaEntityIndex = list.size() - 1;
                    }
                }
            } else {
                // An empty copy gets a single "-3" row.
                CarTypeInfoEntity carTypeInfo = new CarTypeInfoEntity();
                carTypeInfo.setName("-3");
                list.add(carTypeInfo);
            }

            // The bottom banners always go last, and only after the first bindCarInfo and when
            // bannerBeans is non-empty.
            if (isLoadList && !StringUtils.isEmptyList(bannerBeans)) {
                CarTypeInfoEntity bannerBean = new CarTypeInfoEntity();
                bannerBean.setName("-4");
                bannerBean.setBannerBeans(bannerBeans);
                list.add(bannerBean);
            }
            // The diff, dispatch and replacement below are posted to the UI thread, so each
            // rebuild is diffed against the data the adapter holds at that moment.
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                            new CarTypeInfoDiffCallback(adapter.getDatas(), list));
                    diffResult.dispatchUpdatesTo(adapter);
                    adapter.replaceAll(list);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on a background thread from bindCarInfo. It diffs the adapter's current data against
     * the new list there and posts only the dispatch and setData to the UI thread. A null or empty
     * list leaves the recommendations unchanged and reports nothing.
     */
    private void setCommendData(List<CarTypeInfoEntity> commends) {
        if (commends != null && commends.size() > 0) {
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new CarTypeInfoDiffCallback(mRvCommendAdapter.getData(), commends));

            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    diffResult.dispatchUpdatesTo(mRvCommendAdapter);
                    mRvCommendAdapter.setData(commends);
                }
            });
            // The show event is reported right after the UI update is posted, possibly before it
            // runs.
            RentalEventReporter.getInstance().reportSolteRiaRecommendationShow(commends);
        }
    }

    /**
     * Rows named "-1", "-3" or "-4" are ignored. Other rows send a click event labelled with the
     * current sort option, the recommendation event or the list event depending on isCommend. The
     * confirm screen then opens only for a logged-in user with no order in state "00".
     */
    private void onWholeItemClick(CarTypeInfoEntity entity, int position, boolean isCommend) {
        if (entity != null) {
            if (!TextUtils.equals("-1", entity.getName())
                    && !TextUtils.equals("-3", entity.getName())
                    && !TextUtils.equals("-4", entity.getName())) {
                String filter = ResourceUtils.getString(R.string.default_order);
                // Maps orderType to the same labels the sort popup shows; any other value keeps
                // the default label.
                switch (this.orderType) {
                    case 0:
                        filter = ResourceUtils.getString(R.string.default_order);
                        break;
                    case 1:
                        filter = ResourceUtils.getString(R.string.price_des);
                        break;
                    case 2:
                        filter = ResourceUtils.getString(R.string.price_asc);
                        break;
                }

                if (isCommend) {
                    RentalEventReporter.getInstance()
                            .reportSolteRiaRecommendationClick(position, entity.getTitle(),
                                    entity.getLogoName(), entity.getDayRentAmountStr(), entity.getCartypeid(),
                                    entity.getName(),
                                    entity.getEnergy() == 1 ? "新能源车" : "油车", entity.getMaxMileage(),
                                    entity.getSeats(), filter);
                } else {
                    RentalEventReporter.getInstance()
                            .trackSolteRiaListClick(position, entity.getTitle(), entity.getLogoName(),
                                    entity.getDayRentAmountStr(), entity.getCartypeid(), entity.getName(),
                                    entity.getEnergy() == 1 ? "新能源车" : "油车", entity.getMaxMileage(),
                                    entity.getSeats(), filter);
                }

                // Without a stored token, the login flow starts and the click stops there.
                String token = AppPrefs.getUserToken();
                if (TextUtils.isEmpty(token)) {
                    OneKeyLoginController.getInstance().startLogin("", null);
                    return;
                }

                // This checks this.entity, the last response, not the clicked row, which the
                // parameter name shadows.
                if (TextUtils.equals(this.entity.getOrderState(), "00")) {
                    showToast(ResourceUtils.getString(R.string.you_have_one_un_pay_order));
                    return;
                }

                if (mContext == null) return;
                // The confirm screen receives the clicked row's car type id and company id.
                SolteRiaConfirmNewActivity.startCompat(mContext, entity.getCartypeid(),
                        entity.getCompanyId(), null);
                try {
                    SensorsDataAPI.sharedInstance()
                            .setViewProperties(rcCarList, new JSONObject().put("elementContent", "bt_clkp"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The BannerManger is created on the first call and reused afterwards with the new bean;
     * animation is turned off before showing.
     */
    @Override
    public void showBanner(BannerBean bannerBean) {
        if (mBannerManger == null) {
            mBannerManger = new BannerManger(bannerBean, banner, (SuperBaseActivity) getActivity());
        } else {
            mBannerManger.setBannerBean(bannerBean);
        }
        mBannerManger.setAnimationEnabled(false);
        mBannerManger.show();
    }

    /**
     * Same lazy creation as showBanner, but it hides the banner.
     */
    @Override
    public void hideBanner(BannerBean bannerBean) {
        if (mBannerManger == null) {
            mBannerManger = new BannerManger(bannerBean, banner, (SuperBaseActivity) getActivity());
        } else {
            mBannerManger.setBannerBean(bannerBean);
        }
        mBannerManger.setAnimationEnabled(false);
        mBannerManger.hide();
    }

    /**
     * Replaces the banner contents in place and rebuilds the grid. The "-4" row appears only once
     * isLoadList is true.
     */
    @Override
    public void onGetBottomBannerSuccess(List<SolteRiaBannerBean.ListBean> bannerBean) {
        bannerBeans.clear();
        bannerBeans.addAll(bannerBean);
        setCarTypeList();
    }

    /**
     * Page name reported by the analytics auto-tracker for this screen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("sy_zz_cllb");
    }

    /**
     * Makes the location-triggered load run at most once per fragment instance.
     */
    public boolean isLoad = false;

    /**
     * isLoad is set only when the presenter exists, so an earlier call made without a presenter
     * does not block a later load.
     */
    private void locationSuccess() {
        if (isLoad) {
            return;
        }
        if (presenter != null) {
            isLoad = true;
            requestData();
        }
    }

    /**
     * Stores the options, builds the dialog once and afterwards only refreshes its list. Applying
     * a filter and clearing it both reload only the car types, keeping the sort mode and the
     * banners.
     */
    @Override
    public void setFilterData(FilterList data) {
        mFilterData = data;
        if (getActivity() == null) {
            return;
        }
        if (mFilterDialog == null) {
            mFilterDialog = new FilterForWholeDialog.Builder(getActivity()).setFilterList(mFilterData)
                    .setCallback(new TextInputListener() {
                        @Override
                        public void onText(String text) {
                            mFilterIds = text;
                            presenter.loadCarTypes(mFilterIds);
                        }

                        @Override
                        public void onNext() {
                            mFilterIds = "";
                            presenter.loadCarTypes(mFilterIds);
                        }
                    }).build();
        } else {
            mFilterDialog.setFilterList(mFilterData);
        }
    }

    /**
     * Does nothing until setFilterData has built the dialog; otherwise it shows the dialog once
     * and reports the show event.
     */
    @Override
    public void showFilterView() {
        if (getActivity() == null) {
            return;
        }
        if (mFilterDialog != null && !mFilterDialog.isShowing()) {
            mFilterDialog.show();
            RentalEventReporter.getInstance().reportSolteRiaScreenShow();
        }
    }

    /**
     * Hides the dialog only if it was built and is showing.
     */
    @Override
    public void hideFilterView() {
        if (getActivity() == null) {
            return;
        }
        if (mFilterDialog != null && mFilterDialog.isShowing()) {
            mFilterDialog.hide();
        }
    }

    /**
     * Checks the city code every 500 ms on a background thread. Once the code is valid, it posts
     * locationSuccess to the UI thread and stops rescheduling. onDestroyView can also remove it.
     */
    public class LocationRetryTask implements Runnable {
        @Override
        public void run() {
            if (!LocationManager.getInstance().isCityCodeValid()) {
                AsyncTaskUtils.delayedRunOnBackgroundThread(this, 500);
            } else {
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        locationSuccess();
                    }
                });
            }
        }
    }

    /**
     * Returns null for the auto-tracker's screen URL.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
