/*
 * Shows the cars that can be reserved at one parking lot as a swipeable pager, one
 * ReserveCarFragment per car card. The ReserveCarRespBean and the starting index arrive through
 * the launching Intent. The pager is built in initData2 on pre-Lollipop devices, or else in
 * onEnterAnimationComplete. Swiping swaps and slides the background images according to each car's
 * energy type. Selecting a page broadcasts the current abatement choice, may ask the presenter to
 * check return parking, and reloads car info. The presenter reports back through setReturnParking,
 * setAbatement, setWinterData and setReturnParkingState, whose values are held in fields for later
 * broadcasts.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.presenter.ExchReserveCarPresenter;
import com.jaldelin.dalvivo.module.home.HomeContract;
import com.jaldelin.dalvivo.module.home.fragment.ReserveCarFragment;
import com.jaldelin.dalvivo.module.home.model.ReserveCarLimitRespBean;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.home.model.WinterModel;
import com.jaldelin.dalvivo.module.home.view.ReserveSelectCarAdapter;
import com.jaldelin.dalvivo.module.home.view.AgreementCallback;
import com.jaldelin.dalvivo.module.home.view.CommonDialog;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.util.ZoomOutSlideTransformer;
import com.jaldelin.dalvivo.util.AppConstants;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选车 Activity
 */
public class ReserveCarActivity extends BaseActivity<ExchReserveCarPresenter> implements HomeContract.ExchReserveCarView, ReserveCarFragment.FragmentInteraction {
    @BindView(R.id.home_reserve_person_count_tv)
    TextView home_reserve_person_count_tv;
    @BindView(R.id.main_select_car_viewpager)
    ViewPager mainSelectCarViewpager;
    @BindView(R.id.page_indicator_view)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.home_reserve_car_layout)
    RelativeLayout homeReserveCarLayout;
    @BindView(R.id.reserve_car_up_bg_iv)
    ImageView reserveCarUpBgIv;
    @BindView(R.id.reserve_car_down_bg_iv)
    ImageView reserveCarDownBgIv;
    @BindView(R.id.dialog_layer)
    View mDialogLayer;
    @BindView(R.id.dialog_layer1)
    View mDialogLayer1;

    @BindView(R.id.reserve_car_top_invisible_bg)
    View topBg;
    @BindView(R.id.reserve_car_top_invisible_bg1)
    View topBg1;

    /**
     * Holds the fragment list for the latest pager build under its build timestamp; it is cleared
     * before each rebuild, so it holds at most one entry.
     */
    private ArrayMap<Long, List<ReserveCarFragment>> fragmentsByTime;
    private ReserveSelectCarAdapter adapter;
    private long updateTime;
    private ReserveCarRespBean reserveData;
    /**
     * Index of the car page currently shown; it starts from the Intent and is updated on every
     * page selection.
     */
    public int selPosition;
    /**
     * Cleared on the first page selection, which stops onEnterAnimationComplete from building the
     * pager again.
     */
    public boolean bFirst = true;
    /**
     * Set in onRestart so that coming back to this screen does not rebuild the pager.
     */
    public boolean isRestart = false;
    public String activityId = "";

    /**
     * Filled by setReturnParking and sent with the returnParking broadcast.
     */
    private String returnParkingId = "";
    private String returnParkingCode = "";
    /**
     * The abatement type and value sent in each changeAbatement broadcast; declining the agreement
     * dialog sets the value to 0.
     */
    private String abatementType = "1";
    private int abatementValue = 1;
    public boolean isShowAgreement = false;

    /**
     * Status bar height in pixels, read from the system dimension; it stays 0 when that resource
     * is not found.
     */
    private int statusBarHeight;

    public WinterModel model;

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setStatusBarFullTransparent(this);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.home_reserve_car;
    }


    @Override
    public void initViews() {
        // The presenter is created here, so any presenter call made before initViews would fail.
        presenter = new ExchReserveCarPresenter(this, this);
        // Any exception from the lookup chain, such as null data or an index past the list, is
        // caught and printed, so the screen still opens without the first car-info load.
        try {
            presenter.loadCarInfo(reserveData.getCarCardList().get(selPosition).getCarInfo().getCarId(), reserveData.getParkingId());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Without a parcelable extra, reserveData stays null and the method returns below, leaving
        // an empty screen.
        if (getIntent().getParcelableExtra(AppConstants.BUNDLE_DATA) != null) {
            reserveData = getIntent().getParcelableExtra(AppConstants.BUNDLE_DATA);
        }
        // An empty or missing card list stops setup here, so selPosition keeps its default of 0
        // and no pager or person count is shown.
        if (reserveData == null || reserveData.getCarCardList() == null || reserveData.getCarCardList().size() == 0) {
            return;
        }
        String personCount = reserveData.getPersonCount();
        if (!TextUtils.isEmpty(personCount)) {
            EventTracker.trackReservePersonCount(reserveData.getParkingId(), personCount);
        }

        // Defaults to the first card when the caller passes no index.
        selPosition = getIntent().getIntExtra(AppConstants.BUNDLE_VALUE, 0);
        // The bounds check keeps a stale or oversized index from throwing before the first
        // background is chosen.
        if (reserveData.getCarCardList() != null && reserveData.getCarCardList().size() > selPosition
                && reserveData.getCarCardList().get(selPosition) != null) {
            setFragmentBg(reserveData.getCarCardList().get(selPosition).getCarInfo().getEnergy());
        }

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // A status bar taller than 100 px reveals two extra top filler views.
        if (statusBarHeight > 100) {
            topBg.setVisibility(View.VISIBLE);
            topBg1.setVisibility(View.VISIBLE);

        }
        // On pre-Lollipop devices the pager is built right away here, while later versions wait
        // for the enter animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            updateSelCarView(reserveData, selPosition);
            updatePersonCount();
        }
    }

    private void updatePersonCount() {
        // Hides the count when there is no data or the person count is empty; otherwise it slides
        // in with the rightin animation and shows the formatted string.
        if (reserveData == null || TextUtils.isEmpty(reserveData.getPersonCount())) {
            home_reserve_person_count_tv.setVisibility(View.GONE);
            return;
        }

        Animation submitAnimation = AnimationUtils.loadAnimation(this, R.anim.rightin);
        home_reserve_person_count_tv.setAnimation(submitAnimation);
        home_reserve_person_count_tv.setVisibility(View.VISIBLE);
        home_reserve_person_count_tv.setText(getResources().getString(R.string.reserve_car_activity_item_person_count, reserveData.getPersonCount()));

    }

    /**
     * bg: 1 电动，其他 燃油
     */
    public void modifyFragmentBg(int bg) {
        // Changes all three background images together, so the layout and both decorative images
        // always show the same energy style.
        if (bg == 1) {
            homeReserveCarLayout.setBackgroundResource(R.drawable.img_bg_electric_reserve);
            reserveCarUpBgIv.setImageResource(R.drawable.img_background3_electric_reserve);
            reserveCarDownBgIv.setImageResource(R.drawable.img_background4_electric_reserve);
        } else {
            homeReserveCarLayout.setBackgroundResource(R.drawable.img_bg_gasoline_reserve);
            reserveCarUpBgIv.setImageResource(R.drawable.img_background1_gasoline_reserve);
            reserveCarDownBgIv.setImageResource(R.drawable.img_background2_gasoline_reserve);
        }
    }

    @OnClick(R.id.reserve_car_back_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so every other id falls through to default.
        switch (view.getId()) {
            case R.id.reserve_car_back_iv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void setReturnParkingState(ReserveCarLimitRespBean limitResp) {
        // Sends the presenter's limit result together with the last return parking id and code
        // from setReturnParking as a local broadcast with the returnParking action.
        Intent intent = new Intent();
        intent.putExtra(AppConstants.BUNDLE_DATA, limitResp);
        intent.putExtra(AppConstants.BUNDLE_VALUE, returnParkingId);
        intent.putExtra(AppConstants.BUNDLE_CODE, returnParkingCode);
        intent.setAction("action.returnParking");
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
    }

    /**
     * Rebuilds the pager from scratch on each call. Each card is stamped with the lot-wide fields,
     * the card count and the starting index before it is parceled into its fragment. When called
     * with reserveData, these setters change the same list that the scroll and select handlers
     * read.
     */
    public void updateSelCarView(ReserveCarRespBean reserveCarRespBean, int defaultPosition) {
        List<ReserveCarListEntity> reserveCarListEntityList = null;
        if (reserveCarRespBean != null && reserveCarRespBean.getCarCardList() != null) {
            reserveCarListEntityList = reserveCarRespBean.getCarCardList();
        }
        if (reserveCarListEntityList == null || reserveCarListEntityList.size() == 0) {
            return;
        }
        // The timestamp becomes the map key that the adapter's fragment list is read back from.
        updateTime = System.currentTimeMillis();
        if (fragmentsByTime != null) {
            fragmentsByTime.clear();
        } else {
            fragmentsByTime = new ArrayMap<>();
        }
        List<ReserveCarFragment> fragments = new ArrayList<>();
        for (int i = 0; i < reserveCarListEntityList.size(); i++) {
            Bundle bundle = new Bundle();
            reserveCarListEntityList.get(i).setParkingId(reserveCarRespBean.getParkingId());
            reserveCarListEntityList.get(i).setParkingName(reserveCarRespBean.getParkingName());
            reserveCarListEntityList.get(i).setFeeUrl(reserveCarRespBean.getFeeUrl());
            reserveCarListEntityList.get(i).setParkingFeeUrl(reserveCarRespBean.getParkingFeeUrl());
            reserveCarListEntityList.get(i).setAbatementUrl(reserveCarRespBean.getAbatementUrl());

            reserveCarListEntityList.get(i).setReturnType(reserveCarRespBean.getReturnType());
            reserveCarListEntityList.get(i).setSuperStop(reserveCarRespBean.getSuperStop());
            reserveCarListEntityList.get(i).setCompensateSwitch(reserveCarRespBean.getCompensateSwitch());
            reserveCarListEntityList.get(i).setRecommendParking(reserveCarRespBean.getRecommendParking());
            reserveCarListEntityList.get(i).setSize(reserveCarListEntityList.size());
            reserveCarListEntityList.get(i).setSelPostion(defaultPosition);
            bundle.putParcelable(AppConstants.BUNDLE_DATA, reserveCarListEntityList.get(i));
            // Each fragment reads its car from the bundle under BUNDLE_DATA.
            ReserveCarFragment fragment = (ReserveCarFragment) Fragment.instantiate(this, ReserveCarFragment.class.getName(), bundle);
            fragments.add(fragment);
        }
        fragmentsByTime.put(updateTime, fragments);
        adapter = new ReserveSelectCarAdapter(getSupportFragmentManager(), fragmentsByTime.get(updateTime));
        mainSelectCarViewpager.setAdapter(adapter);
        mainSelectCarViewpager.setPageTransformer(true, new ZoomOutSlideTransformer());
        pageIndicatorView.setViewPager(mainSelectCarViewpager);
        pageIndicatorView.setSelection(defaultPosition);
        // The indicator and the pager are both set to the same starting index so they agree before
        // any swipe.
        mainSelectCarViewpager.setCurrentItem(defaultPosition);
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not torn down while swiping.
        mainSelectCarViewpager.setOffscreenPageLimit(3);
        mainSelectCarViewpager.setPageMargin(40);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);
        // A single car needs no page dots.
        pageIndicatorView.setVisibility(reserveCarListEntityList.size() == 1 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        mainSelectCarViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 滑动前半程按当前页车型切换背景，后半程按下一页车型，背景图随偏移量平移
                if (positionOffset > 0 && positionOffset <= 0.5f) {
                    // For example, at offset 0.25 on an 800 px page, positionOffsetPixels is 200.
                    // The up image shifts 200 right and 200 up. The down image shifts 200 down,
                    // and moves right for energy 1 or left otherwise. An offset of exactly 0
                    // matches neither branch, so nothing changes once the page settles.
                    modifyFragmentBg(reserveData.getCarCardList().get(position).getCarInfo().getEnergy());
                    reserveCarUpBgIv.setTranslationX(positionOffsetPixels);
                    reserveCarUpBgIv.setTranslationY(-positionOffsetPixels);
                    if (reserveData.getCarCardList().get(position).getCarInfo().getEnergy() == 1) {
                        reserveCarDownBgIv.setTranslationX(positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(positionOffsetPixels);
                    } else {
                        reserveCarDownBgIv.setTranslationX(-positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(positionOffsetPixels);
                    }
                } else if (positionOffset > 0.5f && positionOffset < 1) {
                    // Reading position + 1 relies on the offset being above 0.5, which happens
                    // only while a following page is being scrolled into view.
                    modifyFragmentBg(reserveData.getCarCardList().get(position + 1).getCarInfo().getEnergy());
                    // In the second half of a swipe the background already belongs to the next
                    // page (position + 1), and the images slide back from the page width. For
                    // example, a 0.75 offset on an 800 px page gives 600 px, so X = 800 - 600 =
                    // 200.
                    float pageWidth = positionOffsetPixels / positionOffset;
                    reserveCarUpBgIv.setTranslationX(pageWidth - positionOffsetPixels);
                    reserveCarUpBgIv.setTranslationY(positionOffsetPixels - pageWidth);
                    if (reserveData.getCarCardList().get(position + 1).getCarInfo().getEnergy() == 1) {
                        reserveCarDownBgIv.setTranslationX(pageWidth - positionOffsetPixels);
                        reserveCarDownBgIv.setTranslationY(pageWidth - positionOffsetPixels);
                    } else {
                        reserveCarDownBgIv.setTranslationX(positionOffsetPixels - pageWidth);
                        reserveCarDownBgIv.setTranslationY(pageWidth - positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Marks that the user has moved off the first page; the static isCarPageChanged
                // flag is set for other code that reads it.
                bFirst = false;
                AppConstants.isCarPageChanged = true;
                Intent intent = new Intent();
                // Sends the abatement values last stored by setAbatement or the agreement dialog,
                // so listeners stay in step after the car changes.
                intent.putExtra(AppConstants.BUNDLE_DATA, abatementType);
                intent.putExtra(AppConstants.BUNDLE_VALUE, abatementValue);
                intent.setAction("action.changeAbatement");
                LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                // Return parking is checked only when the lot's returnType is 1; it uses the
                // return parking id held from the last setReturnParking.
                if (reserveData.getReturnType() == 1) {
                    presenter.checkReturnParking(reserveData.getCarCardList().get(position).getCarInfo().getCarId(), returnParkingId);
                }

                // selPosition is updated before the reload so the car-info request is made for the
                // page just selected.
                selPosition = position;
                try {
                    presenter.loadCarInfo(reserveData.getCarCardList().get(selPosition).getCarInfo().getCarId(), reserveData.getParkingId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void setWinterData(WinterModel winterModel) {
        // Stored in a public field for other code to read; nothing in this class uses it.
        this.model = winterModel;
    }

    @Override
    public void setReturnParking(String parkingId, String url) {
        // The code is held in returnParkingCode and sent under BUNDLE_CODE in
        // setReturnParkingState.
        returnParkingId = parkingId;
        returnParkingCode = url;
    }

    @Override
    public void setAbatement(String type, int value) {
        abatementType = type;
        abatementValue = value;
    }

    @Override
    public void showDialogBg() {
        // mDialogLayer is the dim layer for dialogs opened elsewhere, while showAgreement uses
        // mDialogLayer1.
        mDialogLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenDialogBg() {
        mDialogLayer.setVisibility(View.GONE);
    }

    @Override
    public void setFragmentBg(int bg) {
        modifyFragmentBg(bg);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Stays true for the rest of this activity's life, so the pager is never rebuilt after a
        // restart.
        isRestart = true;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // 仅首次进入且非重新启动时初始化车辆列表
        if (bFirst && !isRestart) {
            // Pre-Lollipop devices already built the pager in initData2, so this branch covers only
            // Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updateSelCarView(reserveData, selPosition);
                updatePersonCount();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit transition is overridden after super so the screen leaves by sliding to the
        // bottom with no enter animation.
        super.onBackPressed();
        EventTracker.trackReserveCarBack();
        overridePendingTransition(0, R.anim.slide_bottom_activity_out);
    }

    public void showAgreement(AgreementCallback callback) {
        // The dialog cannot be cancelled by touch or back, so only the confirm or cancel buttons
        // close it, and mDialogLayer1 dims the screen behind it.
        new CommonDialog.Builder(getActivity()).setCancelable(false).setDialogLayer(mDialogLayer1).setDialogType(AppConstants.DialogType.ABATEMENT_AGREEMENT)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setConfirmListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        // The callback runs before the dialog is dismissed.
                        callback.onAgree();
                        commonDialog.dismiss();
                    }
                }).setCancelListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onClick(CommonDialog commonDialog) {
                commonDialog.dismiss();
                // Declining sets the abatement value to 0, and the next page change broadcasts
                // that 0. When no city code is known, the event is tracked under the fixed code
                // "010".
                abatementValue = 0;
                String cityCode = LocationManager.getInstance().getCityCode();
                EventTracker.trackAbatementChoice(TextUtils.isEmpty(cityCode) ? "010" : cityCode, 0);
                EventTracker.trackAbatementDeclined();
            }
        }).build().show();

        // Set as soon as the dialog is shown, not when the user answers it.
        isShowAgreement = true;
    }

}
