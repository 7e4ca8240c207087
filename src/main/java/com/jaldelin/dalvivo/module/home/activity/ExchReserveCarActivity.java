/*
 * Shows a swipeable row of reservable car cards, one child fragment per car, and restyles the
 * screen as the user swipes between them. onCreateImpl reads the response and the start index from
 * the arguments, applies the background for the starting car and passes both to showCarCards.
 * showCarCards builds the fragments, configures the ViewPager and its indicator, and attaches a
 * page listener. During a swipe that listener moves two decorative images and picks electric or
 * other artwork from each card's energy value. On each settled page it broadcasts the current
 * abatement choice and may ask the presenter to check return parking.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.HomeContract;
import com.jaldelin.dalvivo.module.home.presenter.ExchReserveCarPresenter;
import com.jaldelin.dalvivo.module.home.fragment.ExchReserveCarFragment;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.view.AgreementCallback;
import com.jaldelin.dalvivo.module.home.view.CommonDialog;
import com.jaldelin.dalvivo.module.home.view.ExchReserveSelectCarAdapter;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.ZoomOutSlideTransformer;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 预约车
 */
public class ExchReserveCarActivity
        extends
        BaseMvpFragment<ExchReserveCarPresenter>
        implements
        HomeContract.ExchReserveCarView,
        ExchReserveCarFragment.ReturnParkingListener {

    @BindView(R.id.home_reserve_person_count_tv)
    TextView home_reserve_person_count_tv; // 预约人数
    /**
     * Index of the card to show first. It is read from the arguments and defaults to 0.
     */
    public int currentIndex;
    @BindView(R.id.main_select_car_viewpager)
    ViewPager mainSelectCarViewpager;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.home_reserve_car_layout)
    RelativeLayout homeReserveCarLayout;
    /**
     * Response taken from the arguments. The page listener indexes into this field's card list, so
     * it must hold the same list the pager was built from.
     */
    private ReserveCarRespBean reserveCarResp;
    private ExchReserveSelectCarAdapter selectCarAdapter;
    /**
     * Maps a load timestamp to the fragments built for it. showCarCards clears it before adding,
     * so it holds at most one entry.
     */
    private ArrayMap<Long, List<ExchReserveCarFragment>> fragmentCache;
    private long loadTime;
    @BindView(R.id.reserve_car_up_bg_iv)
    ImageView reserveCarUpBgIv;
    @BindView(R.id.reserve_car_down_bg_iv)
    ImageView reserveCarDownBgIv;
    @BindView(R.id.dialog_layer)
    View mDialogLayer;

    @BindView(R.id.reserve_car_top_invisible_bg)
    View topBg;
    @BindView(R.id.reserve_car_top_invisible_bg1)
    View topBg1;

    private int statusBarHeight;

    /**
     * Set to false whenever a page is selected. Nothing in this class sets it back to true.
     */
    public boolean pageActive = true; // page是否活动

    /**
     * Set to true by onHiddenChanged when the fragment is hidden. Nothing here resets it.
     */
    public boolean paused = false;

    public String extraText = "";
    private String carId = "";
    private String mobile = "";
    /**
     * Abatement target and type sent with each page-selected broadcast. updateAbatement replaces
     * both, and cancelling the abatement dialog sets the type to 0.
     */
    private String changeTarget = AppConstants.DEFAULT_ABATEMENT;
    private int changeType = 1;
    /**
     * Set to true each time the abatement dialog is shown.
     */
    public boolean needRefresh = false;

    private boolean initialized = false;

    public ExchReserveCarActivity() {
    }

    /**
     * Runs on every resume, not just once, so the fully transparent status bar is restored
     * whenever this fragment returns to the foreground.
     */
    @Override
    public void onResume(){
        super.onResume();
        StatusBarUtil.setStatusBarFullTransparent(getActivity());
    }


    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Arguments are required. The response comes from KEY_DATA and the starting index from
        // KEY_DATA_SECOND, which defaults to 0.
        Bundle bundle = getArguments();
        if(bundle.getParcelable(AppConstants.KEY_DATA) != null){
            reserveCarResp = bundle.getParcelable(AppConstants.KEY_DATA);
        }
        currentIndex = bundle.getInt(AppConstants.KEY_DATA_SECOND, 0);
        // 没有取到数据直接或者取数据的车辆为空
        if(reserveCarResp == null || reserveCarResp.getCarCardList() == null || reserveCarResp.getCarCardList().size() == 0) {
            // With no response or no cards, nothing is built: the background, the status bar check
            // and the pager are all skipped.
            return;
        }
        // The index is range-checked before the starting card's energy is read. An out-of-range
        // index leaves the background unchanged but is still passed to showCarCards.
        if(reserveCarResp.getCarCardList() != null && reserveCarResp.getCarCardList().size() > currentIndex && reserveCarResp.getCarCardList().get(currentIndex) != null){
            setDamageMode(reserveCarResp.getCarCardList().get(currentIndex).getCarInfo().getEnergy());
        }

        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when the
        // resource does not exist, and the height then stays 0.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }
        // The two extra top background views are made visible only when the status bar is taller
        // than 100 pixels. Otherwise they keep their layout visibility.
        if (statusBarHeight > 100) {
            topBg.setVisibility(View.VISIBLE);
            topBg1.setVisibility(View.VISIBLE);
        }
        showCarCards(reserveCarResp, currentIndex);
    }

    @Override
    public void initPresenter() {
        presenter = new ExchReserveCarPresenter(this);
    }

    /**
     * Rebuilds the pager from scratch for the given response and selects index. It returns without
     * touching the pager when the response or its card list is null or empty.
     */
    public void showCarCards(ReserveCarRespBean reserveCarResp, int index) {
        List<ReserveCarListEntity> cardResps = null;
        if(reserveCarResp != null && reserveCarResp.getCarCardList() != null){
            cardResps = reserveCarResp.getCarCardList();
        }
        if(cardResps == null || cardResps.size() == 0) {
            return;
        }
        // The current time becomes the key of the new fragment list in the cache.
        loadTime = System.currentTimeMillis();
        if (fragmentCache != null) {
            fragmentCache.clear();
        } else {
            fragmentCache = new ArrayMap<>();
        }
        List<ExchReserveCarFragment> carFragmentList = new ArrayList<>();
        for (int i = 0; i < cardResps.size(); i ++) {
            Bundle bundle = new Bundle();
            // Each card is stamped with the response's parking-level fields, plus the total card
            // count and the selected index, before it is parcelled into that card's fragment
            // arguments.
            cardResps.get(i).setParkingId(reserveCarResp.getParkingId());
            cardResps.get(i).setParkingName(reserveCarResp.getParkingName());
            cardResps.get(i).setFeeUrl(reserveCarResp.getFeeUrl());
            cardResps.get(i).setParkingFeeUrl(reserveCarResp.getParkingFeeUrl());
            cardResps.get(i).setAbatementUrl(reserveCarResp.getAbatementUrl());
            cardResps.get(i).setReturnType(reserveCarResp.getReturnType());
            cardResps.get(i).setSuperStop(reserveCarResp.getSuperStop());
            cardResps.get(i).setRecommendParking(reserveCarResp.getRecommendParking());
            cardResps.get(i).setCompensateSwitch(reserveCarResp.getCompensateSwitch());

            cardResps.get(i).setSize(cardResps.size());
            cardResps.get(i).setSelPostion(index);
            bundle.putParcelable(AppConstants.KEY_DATA, cardResps.get(i));
            carFragmentList.add((ExchReserveCarFragment) Fragment.instantiate(getActivity(), ExchReserveCarFragment.class.getName(), bundle));
        }
        fragmentCache.put(loadTime, carFragmentList);
        // The adapter uses the child fragment manager, so the card fragments are nested inside
        // this fragment.
        selectCarAdapter = new ExchReserveSelectCarAdapter(getChildFragmentManager(), fragmentCache.get(loadTime));
        mainSelectCarViewpager.setAdapter(selectCarAdapter);
        mainSelectCarViewpager.setPageTransformer(true, new ZoomOutSlideTransformer());
        pageIndicatorView.setViewPager(mainSelectCarViewpager);
        pageIndicatorView.setSelection(index);
        mainSelectCarViewpager.setCurrentItem(index);
        // Keeps up to three pages alive on each side of the current one, and sets a 60-pixel gap
        // between pages.
        mainSelectCarViewpager.setOffscreenPageLimit(3);
        mainSelectCarViewpager.setPageMargin(60);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);
        // The indicator is hidden when there is only one card.
        pageIndicatorView.setVisibility(cardResps.size() == 1 ? View.GONE : View.VISIBLE);
        mainSelectCarViewpager.getAdapter().notifyDataSetChanged();
        mainSelectCarViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // In the first half of a swipe (offset above 0, up to 0.5) the background follows
                // the card being left. The upper image moves right and up by the scrolled pixels.
                // The lower image moves right and down for energy 1, and left and down otherwise.
                if (positionOffset > 0 && positionOffset <= 0.5) {
                    updateBackgroundByEnergy(ExchReserveCarActivity.this.reserveCarResp.getCarCardList().get(position).getCarInfo().getEnergy());
                    reserveCarUpBgIv.setTranslationX(positionOffsetPixels);
                    reserveCarUpBgIv.setTranslationY(-positionOffsetPixels);//动态调整
                    if(ExchReserveCarActivity.this.reserveCarResp.getCarCardList().get(position).getCarInfo().getEnergy() == 1){
                        reserveCarDownBgIv.setTranslationX(positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(positionOffsetPixels);//动态调整
                    } else{
                        reserveCarDownBgIv.setTranslationX(-positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(positionOffsetPixels);//动态调整
                    }
                } else if (positionOffset > 0.5 && positionOffset < 1) {
                    // Past the midpoint, the background and image direction follow the next card,
                    // at position + 1.
                    updateBackgroundByEnergy(ExchReserveCarActivity.this.reserveCarResp.getCarCardList().get(position+1).getCarInfo().getEnergy());

                    // Recovers the page width from the pixel offset and its fraction. For example,
                    // 810 pixels at offset 0.75 gives a width of 1080. The images then sit 270
                    // pixels from rest and return to 0 as the swipe completes.
                    float pageWidth = positionOffsetPixels / positionOffset;
                    reserveCarUpBgIv.setTranslationX(pageWidth - positionOffsetPixels);
                    reserveCarUpBgIv.setTranslationY(positionOffsetPixels - pageWidth);
                    if(ExchReserveCarActivity.this.reserveCarResp.getCarCardList().get(position+1).getCarInfo().getEnergy() == 1){
                        reserveCarDownBgIv.setTranslationX(pageWidth - positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(pageWidth - positionOffsetPixels);
                    } else{
                        reserveCarDownBgIv.setTranslationX(positionOffsetPixels - pageWidth);
                        reserveCarDownBgIv.setTranslationY(pageWidth - positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A settled page marks the page inactive and sets the global abatement-changed
                // flag. It then locally broadcasts the stored target and type under
                // action.changeAbatement.
                pageActive = false;
                AppConstants.abatementChanged = true;
                Intent intent = new Intent();
                intent.putExtra(AppConstants.KEY_DATA, changeTarget);
                intent.putExtra(AppConstants.KEY_DATA_SECOND, changeType);
                intent.setAction("action.changeAbatement");//发送action
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                // Only when the response's return type is 1 does it ask the presenter to check
                // return parking. It passes the selected card's car id and the car id stored by
                // updateReturnParking.
                if(ExchReserveCarActivity.this.reserveCarResp.getReturnType() == 1){
                    presenter.checkReturnParking(ExchReserveCarActivity.this.reserveCarResp.getCarCardList().get(position).getCarInfo().getCarId(), carId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * When the response has a non-empty person count, it is formatted into the string resource and
     * shown with the rightin animation; otherwise the view is hidden. This reads the
     * reserveCarResp field, so that field must be set first.
     */
    private void refreshPersonCount(){
      if (!TextUtils.isEmpty(reserveCarResp.getPersonCount())){
          Animation rightIn = AnimationUtils.loadAnimation(getActivity(), R.anim.rightin);
          home_reserve_person_count_tv.setAnimation(rightIn);
          home_reserve_person_count_tv.setVisibility(View.VISIBLE);
          home_reserve_person_count_tv.setText(getResources().getString(R.string.reserve_car_activity_item_person_count, reserveCarResp.getPersonCount()));
      }else {
          home_reserve_person_count_tv.setVisibility(View.GONE);
      }
    }


    /**
     * Energy 1 selects the electric set of background and decorative images. Every other value
     * selects the gasoline set.
     */
    public void updateBackgroundByEnergy(int energy) {
        if (energy == 1) {//燃料类型 1 代表电车
            homeReserveCarLayout.setBackgroundResource(R.drawable.img_bg_electric_reserve);
            reserveCarUpBgIv.setImageResource(R.drawable.img_background3_electric_reserve);
            reserveCarDownBgIv.setImageResource(R.drawable.img_background4_electric_reserve);
        } else {
            homeReserveCarLayout.setBackgroundResource(R.drawable.img_bg_gasoline_reserve);
            reserveCarUpBgIv.setImageResource(R.drawable.img_background1_gasoline_reserve);
            reserveCarDownBgIv.setImageResource(R.drawable.img_background2_gasoline_reserve);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exch_home_reserve_car;
    }

    /**
     * The back button calls the host activity's onBackPressed, which requires the host to be a
     * BaseChangeActivity. When the fragment is detached, getActivity is null and the click does
     * nothing.
     */
    @OnClick({R.id.reserve_car_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reserve_car_back_iv:
                if(getActivity() != null){
                    ((BaseChangeActivity)getActivity()).onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the presenter's result as a local action.returnParking broadcast. It attaches the car
     * id and mobile last stored by updateReturnParking, which are empty strings until then.
     */
    @Override
    public void setReturnParkingState(ReserveCarLimitRespBean reserveCarLimitRespBean) {
        Intent intent = new Intent();
        intent.putExtra(AppConstants.KEY_DATA, reserveCarLimitRespBean);
        intent.putExtra(AppConstants.KEY_DATA_SECOND, carId);
        intent.putExtra(AppConstants.KEY_DATA_THIRD, mobile);
        intent.setAction("action.returnParking");//发送action
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    @Override
    public void updateReturnParking(String carId, String mobile) {
        this.carId = carId;
        this.mobile = mobile;
    }

    /**
     * Stores the target and type that the next page selection will broadcast.
     */
    @Override
    public void updateAbatement(String abatementTarget, int changeType) {
        this.changeTarget = abatementTarget;
        this.changeType = changeType;
    }

    /**
     * Shows the shared overlay view, which is also passed to the abatement dialog as its layer.
     */
    @Override
    public void onDialogOpen() {
        mDialogLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogDismiss() {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Only delegates to updateBackgroundByEnergy.
     */
    @Override
    public void setDamageMode(int energy) {
        updateBackgroundByEnergy(energy);
    }

    @Override
    public void setWinterData(WinterModel winterData) {

    }

    /**
     * Only hiding has an effect here: it sets paused. Showing the fragment again returns early and
     * leaves paused unchanged.
     */
    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        if (!hidden) {
            return;
        }
        paused = true;
    }


    /**
     * Shows a non-cancelable abatement dialog over mDialogLayer. Confirm calls callback.onAgree
     * and then dismisses, and the dismiss listener does nothing.
     */
    public void showAbatementDialog(final AgreementCallback callback){
        CommonDialog commonDialog = new CommonDialog.Builder(getActivity())
                .setCancelable(false)
                .setDialogLayer(mDialogLayer)
                .setContent(AppConstants.DialogContent.ABATEMENT)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                })
                .setConfirmListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        callback.onAgree();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // Cancel sets changeType to 0, so the next page selection broadcasts type
                        // 0. It also records the switch-off events with the current city code,
                        // using the fixed code "010" when location gives none.
                        changeType = 0;
                        String cityCode = LocationManager.getInstance().getCityCode();
                        if(TextUtils.isEmpty(cityCode)){
                            cityCode = "010";
                        }
                        EventTracker.trackAbatementSwitch(cityCode, 0);
                        EventTracker.trackAbatementClose();
                        dialog.dismiss();
                    }
                }).build();
        commonDialog.show();
        // Set right after show, before the user answers, so it becomes true whichever button is
        // pressed.
        needRefresh = true;
    }
}
