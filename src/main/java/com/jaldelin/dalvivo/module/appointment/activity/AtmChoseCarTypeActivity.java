/*
 * Shows the car types available for a pickup city and time range passed in as "data", with groups
 * in a left list and filtering through sort, price and keyword panels. initData copies the
 * pickup/return selection into carListReq, which the presenter sends. Each reply lands in
 * setCarTypeList, which rebuilds the group list, a deduplicated list and a per-group map before
 * notifyFresh binds both lists. Filter config arrives separately in setCarTypeFilterCfg and builds
 * the three panels; each panel writes its choice into the same carListReq and requests again, so
 * filters stack. Tapping a car type opens a company panel that leads to the parking picker or the
 * order confirmation page.
 */
package com.jaldelin.dalvivo.module.appointment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListReqBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.jaldelin.dalvivo.module.appointment.model.NewParkingListBean;
import com.jaldelin.dalvivo.module.appointment.model.PreChoseBean;
import com.jaldelin.dalvivo.module.appointment.view.AtmCarTypeCompanyDialog;
import com.jaldelin.dalvivo.module.appointment.view.AtmCarTypePriceDialog;
import com.jaldelin.dalvivo.module.appointment.view.AtmCarTypeServiceDialog;
import com.jaldelin.dalvivo.module.appointment.view.AtmCarTypeSortDialog;
import com.jaldelin.dalvivo.module.appointment.view.ChoseDateDialog;
import com.jaldelin.dalvivo.module.appointment.view.ModifyGetAndReturnDialog;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmNewActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;

import app.appointment.contract.AtmCarListContract;
import app.appointment.presenter.CarListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.DebouncedClickListener2;
import common.StringUtils;
import app.common.TimeUtils;

public class AtmChoseCarTypeActivity extends BaseActivity<CarListPresenter> implements AtmCarListContract.AtmCarListView, View.OnClickListener {
    /**
     * Request code for the time/location edit screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_MODIFY_TIME = 0x00FF01;

    /**
     * Holds the pickup city and the pickup/return times, read from the "data" extra and replaced
     * when the edit screen returns a result; initData must copy it into carListReq before a
     * request reflects it.
     */
    public PreChoseBean preChoseBean;

    /**
     * Stays empty until the first notifyFresh that has groups, which picks the first group; any
     * code containing allGroupCode shows the deduplicated list instead of a group bucket.
     */
    public String selectedGroupCode;//选中的车型组
    /**
     * Holds the latest list response, kept so the limit bar and its click can read the city limit
     * rule.
     */
    public AtmCarListRespBean carListResp;
    /**
     * Once the dismiss icon sets this, notifyFresh stops showing the limit bar for the rest of
     * this screen's life, even after new responses.
     */
    public boolean limitBarDismissed;

    /**
     * Left list holds groups, right list holds the car types of the selected group.
     */
    @BindView(R.id.chose_car_type_left_list)
    public RecyclerView leftList;
    @BindView(R.id.chose_car_type_right_list)
    public RecyclerView rightList;
    public RecycleViewCommonAdapter<AtmCarListRespBean.GroupBean> groupAdapter;
    public RecycleViewCommonAdapter<AtmCarListRespBean.CarTypeBean> carTypeAdapter;
    /**
     * Null until setCarTypeFilterCfg runs; the sort panel receives it on every show.
     */
    public AtmCarTypeFilterCfgRespBean filterCfg;
    /**
     * One request object is reused for all searches: initData overwrites time and location, while
     * each filter panel sets only its own fields, so earlier filter choices carry into later
     * requests.
     */
    public AtmCarListReqBean carListReq = new AtmCarListReqBean();
    /**
     * Raw car types from the latest response, cleared and refilled on each reply; it feeds both
     * the deduplicated list and the group buckets.
     */
    public final List<AtmCarListRespBean.CarTypeBean> carTypeList = new ArrayList<>();
    /**
     * 去重的车型列表
     */
    public final List<AtmCarListRespBean.CarTypeBean> uniqueCarTypeList = new ArrayList<>();
    /**
     * 车型分组列表
     */
    public final Map<String, List<AtmCarListRespBean.CarTypeBean>> groupCarTypeMap = new HashMap<>();
    /**
     * 选中的车型
     */
    public final List<AtmCarListRespBean.CarTypeBean> chosenCarTypes = new ArrayList<>();

    /**
     * Groups from the latest response in response order; they drive the left list and the keys of
     * groupCarTypeMap.
     */
    public final List<AtmCarListRespBean.GroupBean> groupList = new ArrayList<>();
    /**
     * notifyFresh compares against this marker with contains, not equals.
     */
    public final String allGroupCode = "allGroup";

    public ShowPriceHelper priceHelper;
    public ChoseDateDialog choseDateDialog;

    @Override
    public int getLayoutId2() {
        return R.layout.atm_car_type_list_activity;
    }

    /**
     * Creates the presenter and fires both requests; their replies arrive later in setCarTypeList
     * and setCarTypeFilterCfg, which build the lists and the filter panels.
     */
    @Override
    public void initViews() {
        presenter = new CarListPresenter(this);
        presenter.requestCarTypeList(carListReq);
        presenter.requestCarTypeFilterCfg();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Read first, because initData, fillHeader and later requests all dereference
        // preChoseBean.
        preChoseBean = getIntent().getParcelableExtra("data");
        initData();
        initView();
        fillHeader();//填充取车时间
    }

    /**
     * Nothing is bound here; both lists are bound from the presenter callbacks through
     * notifyFresh.
     */
    @Override
    public void onBindData() {

    }

    /**
     * 选择网点界面
     *
     * @param isGetCarParking 是取车网点
     */
    public final void openParkingPage(boolean isGetCarParking, AtmCarListRespBean.CarTypeCompanyBean companyBean) {
        // The bean carries the pickup parking id whichever side is being changed. The "parkingId"
        // extra follows isGetCarParking, and choseParkType gets 0x00FF03 or 0x00FF04 for the same
        // flag. Car type, company and the converted pickup/return times from carListReq let the
        // picker search cars at other stores.
        Intent intent = new Intent(getContext(), ChoseParkingActivity.class);
        NewParkingListBean newParkingListBean = new NewParkingListBean(companyBean.getParkingVo().getPickParkingId());
        intent.putExtra("getCarParkingBean", newParkingListBean);
        AtmCarListRespBean.ParkingBean parkingVo = companyBean.getParkingVo();
        String parkingId = isGetCarParking ? parkingVo.getPickParkingId() : parkingVo.getReturnParkingId();
        intent.putExtra("parkingId", parkingId);
        int choseParkingType = isGetCarParking ? 0x00FF03 : 0x00FF04;
        intent.putExtra("choseParkType", choseParkingType);
        intent.putExtra("view_other_stores", "view_other_stores");
        intent.putExtra("cityCode", carListReq.getAdminCityCode());
        //搜索车辆参数
        intent.putExtra("carTypeId", companyBean.getCarTypeId());
        intent.putExtra("companyId", companyBean.getCompanyId());
        intent.putExtra("key_pick_car_time", TimeUtils.convertTime(carListReq.getLanlaViaTime()));
        intent.putExtra("key_return_car_time", TimeUtils.convertTime(carListReq.getReturnCarTime()));
        startActivity(intent);
    }

    /**
     * 进入确认页面
     */
    public final void openConfirmPage(AtmCarListRespBean.CarTypeCompanyBean companyBean) {
        // Times come from preChoseBean rather than carListReq; both hold the same values after
        // initData. The chosen company's pickup parking id is passed, with null in the sixth
        // position.
        CityEntity getCity = preChoseBean.getGetCarCity();
        String beginTime = preChoseBean.getGetCarTime();
        String endTime = preChoseBean.getReturnCarTime();
        String carType = companyBean.getCarTypeId();
        String companyId = companyBean.getCompanyId();
        String parkingId = companyBean.getParkingVo().getPickParkingId();
        SolteRiaConfirmNewActivity.startCompat(this, carType, companyId, getCity.getCityCode(), beginTime, endTime, null, parkingId);
    }

    /**
     * 给车型分组
     */
    public final void groupCarTypes() {
        // Relies on initGroupMap having run: codes without a bucket in groupCarTypeMap are
        // skipped, so a car type listed only under unknown groups appears only in the all-types
        // list. A car type with several known codes lands in each matching bucket.
        if (StringUtils.isEmpty(groupList)) return;
        for (AtmCarListRespBean.CarTypeBean carTypeBean : carTypeList) {
            List<String> groupCodes = carTypeBean.getGroupCodeList();
            for (String code : groupCodes) {
                if (groupCarTypeMap.containsKey(code)) {
                    List<AtmCarListRespBean.CarTypeBean> car = groupCarTypeMap.get(code);
                    if (car != null) {
                        car.add(carTypeBean);
                    }
                }
            }
        }
    }

    /**
     * Rebuilt for every list response so it holds that response's data; car item clicks toggle it.
     */
    public AtmCarTypeCompanyDialog companyDialog;

    public final void showCompanyDialog(AtmCarListRespBean respBean) {
        // Routes the panel's two actions: changing parking always opens the picker for the pickup
        // side, and choosing a company goes to confirmation.
        companyDialog = new AtmCarTypeCompanyDialog(this, respBean, viewHolder) {
            @Override
            public void onChangeParking(AtmCarListRespBean.CarTypeCompanyBean companyData) {
                openParkingPage(true, companyData);
            }

            @Override
            public void onCompanySelected(AtmCarListRespBean.CarTypeCompanyBean companyData) {
                openConfirmPage(companyData);
            }
        };
        // Starts hidden; a car item click shows it for that car type.
        companyDialog.hide();
    }

    /**
     * The three filter panels are built together in initFilters and act as one group: opening any
     * one closes the other two and resets their arrow icons.
     */
    public AtmCarTypeSortDialog sortDialog;
    public AtmCarTypePriceDialog priceDialog;
    public AtmCarTypeServiceDialog serviceDialog;

    /**
     * All three fields must be set before any filter header is tapped, since each click handler
     * reads the other two panels.
     */
    public final void initFilters() {
        initSortFilter();
        initPriceFilter();
        initServiceFilter();
    }

    public final void initPriceFilter() {
        // Confirming copies the four bounds into the request and reloads; the other request fields
        // stay as they were.
        priceDialog = new AtmCarTypePriceDialog(this, filterCfg, viewHolder) {
            @Override
            public void onPriceConfirmed(String minRentAmount, String maxRentAmount, String minTotalAmount, String maxTotalAmount) {
                carListReq.setMinRentAmount(minRentAmount);
                carListReq.setMaxRentAmount(maxRentAmount);
                carListReq.setMinTotalAmount(minTotalAmount);
                carListReq.setMaxTotalAmount(maxTotalAmount);
                updatePriceIcon(false);
                presenter.requestCarTypeList(carListReq);
            }

            @Override
            public void onDismissed() {
                updatePriceIcon(false);
            }
        };
        priceDialog.hide();
        updatePriceIcon(false);
        viewHolder.setOnClickListener(R.id.atm_car_list_filter_price, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap closes the open panel; opening it also closes the sort and service
                // panels and flips their icons to closed.
                if (priceDialog.isVisible()) {
                    priceDialog.dismiss();
                } else {
                    priceDialog.show();
                    if (sortDialog.isShowing()) {
                        sortDialog.dismiss();
                        updateSortIcon(false);
                    }
                    if (serviceDialog.isVisible()) {
                        serviceDialog.dismiss();
                        updateServiceIcon(false);
                    }
                }
                // The icon is set from the panel's state after the toggle, so it shows open only
                // if the panel ended up visible.
                updatePriceIcon(priceDialog.isVisible());
            }
        });
    }

    public final void initServiceFilter() {
        // A search sets only carTypeName and reloads, so sort and price choices already in
        // carListReq are kept.
        serviceDialog = new AtmCarTypeServiceDialog(this, filterCfg, viewHolder) {
            @Override
            public void onSearch(String keyword) {
                carListReq.setCarTypeName(keyword);
                updateServiceIcon(false);
                presenter.requestCarTypeList(carListReq);
            }

            @Override
            public void onDismissed() {
                updateServiceIcon(false);
            }
        };
        serviceDialog.hide();
        updateServiceIcon(false);
        viewHolder.setOnClickListener(R.id.atm_car_list_filter_serivce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the price header, closing the sort and price panels when
                // this one opens.
                if (serviceDialog.isVisible()) {
                    serviceDialog.dismiss();
                } else {
                    serviceDialog.show();
                    if (sortDialog.isShowing()) {
                        sortDialog.dismiss();
                        updateSortIcon(false);
                    }
                    if (priceDialog.isVisible()) {
                        priceDialog.dismiss();
                        updatePriceIcon(false);
                    }
                }
                updateServiceIcon(serviceDialog.isVisible());
            }
        });
    }

    public final void initSortFilter() {
        // Unlike the other two panels, this one gets filterCfg on each show rather than at
        // construction, and reports its state through isShowing.
        sortDialog = new AtmCarTypeSortDialog(this, viewHolder) {
            @Override
            public void onSortSelected(String sortType) {
                // Only the sort type changes; price bounds and keyword already in the request are
                // kept for the reload.
                carListReq.setSortType(sortType);
                updateSortIcon(false);
                presenter.requestCarTypeList(carListReq);
            }

            @Override
            public void onDismissed() {
                updateSortIcon(false);
            }
        };
        sortDialog.hide();
        updateSortIcon(false);
        viewHolder.setOnClickListener(R.id.atm_car_list_filter_sort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortDialog.isShowing()) {
                    sortDialog.dismiss();
                } else {
                    sortDialog.show(filterCfg);
                    if (priceDialog.isVisible()) {
                        priceDialog.dismiss();
                        updatePriceIcon(false);
                    }
                    if (serviceDialog.isVisible()) {
                        serviceDialog.dismiss();
                        updateServiceIcon(false);
                    }
                }
                updateSortIcon(sortDialog.isShowing());
            }
        });
    }

    /**
     * The result comes back in onActivityResult under REQUEST_CODE_MODIFY_TIME.
     */
    public final void openModifyDialog() {
        Intent modifyDialogIntent = new Intent(this, ModifyGetAndReturnDialog.class);
        modifyDialogIntent.putExtra("data", preChoseBean);
        startActivityForResult(modifyDialogIntent, REQUEST_CODE_MODIFY_TIME);
    }

    /**
     * 初始化车型分组map
     */
    public final void initGroupMap() {
        // Creates one empty bucket per group code; a repeated code replaces the earlier bucket, so
        // each code keeps exactly one list.
        for (AtmCarListRespBean.GroupBean group : groupList) {
            groupCarTypeMap.put(group.getGroupCode(), new ArrayList<AtmCarListRespBean.CarTypeBean>());
        }
    }

    /**
     * Each icon method swaps between the open and closed drawable; callers pass the panel's
     * visibility.
     */
    public final void updatePriceIcon(boolean isOpening) {
        viewHolder.setBackgroundRes(R.id.atm_car_list_filter_price_icon, isOpening ? R.drawable.atm_filter_open : R.drawable.atm_filter_close);
    }

    public final void updateServiceIcon(boolean isOpening) {
        viewHolder.setBackgroundRes(R.id.atm_car_list_filter_service_icon, isOpening ? R.drawable.atm_filter_open : R.drawable.atm_filter_close);
    }

    public final void fillHeader() {
        // Header text comes only from preChoseBean, so this must run again whenever that bean
        // changes.
        viewHolder.setText(R.id.start_address, preChoseBean.getGetCarCity().getTitle());
        String start = TimeUtils.toDateTime(preChoseBean.getGetCarTime());
        String end = TimeUtils.toDateTime(preChoseBean.getReturnCarTime());
        String dateStart = "";
        String dateEnd = "";
        String hourDuration = "";
        String day = "";
        String month = "";
        if (start != null) {
            dateStart = TimeUtils.formatDate(start, "MM月dd日");
        }
        if (end != null) {
            dateEnd = TimeUtils.formatDate(end, "MM月dd日");

        }
        if (start != null && end != null) {
            // Splits the hour gap into 30-day months, days and hours: 800 hours gives 800/720 = 1
            // month, (800-720)/24 = 3 days and 80%24 = 8 hours. Parts that are zero are left out
            // of the joined text.
            int duration = DateUtil.getGapCountInHour(start, end);
            int components = 24;
            int m = duration / (30 * components);
            int d = (duration - m * 30 * components) / components;
            int h = (duration - m * 30 * components) % components;
            if(m > 0) {
                month = getContext().getString(R.string.duration_time_mount,m);
            }
            if(d > 0) {
                day = getContext().getString(R.string.duration_time_day,d);
            }
            if(h > 0) {
                hourDuration = getContext().getString(R.string.duration_time_hour,h);
            }
            hourDuration = StringUtils.orEmpty(month+day+hourDuration);
        }
        // Each date line is the month-day text, a space, then HH:mm.
        String hourStart = TimeUtils.formatDate(start, "HH:mm");
        String hourEnd = TimeUtils.formatDate(end, "HH:mm");
        viewHolder.setText(R.id.start_date, dateStart + " " + hourStart);
        viewHolder.setText(R.id.end_date, dateEnd + " " + hourEnd);
    }

    public final void updateSortIcon(boolean isOpening) {
        viewHolder.setBackgroundRes(R.id.atm_car_list_filter_sort_icon, isOpening ? R.drawable.atm_filter_open : R.drawable.atm_filter_close);
    }

    public final void initData() {
        // Copies only the pickup/return times, pickup coordinates and city code; filter fields are
        // untouched, so this can rerun after a time edit without losing filters.
        carListReq.setLanlaViaTime(preChoseBean.getGetCarTime());
        carListReq.setReturnCarTime(preChoseBean.getReturnCarTime());
        carListReq.setLanlaViaLat(preChoseBean.getGetCarCity().getLat());
        carListReq.setLanlaViaLon(preChoseBean.getGetCarCity().getLon());
        carListReq.setAdminCityCode(preChoseBean.getGetCarCity().getCityCode());
    }

    public final void initView() {
        // Both adapters start with no data until notifyFresh supplies it.
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new RecycleViewCommonAdapter<AtmCarListRespBean.GroupBean>(getContext(), R.layout.atm_get_car_type_title_item, null) {
            @Override
            public void convert(ViewHolder holder, final AtmCarListRespBean.GroupBean group, int position) {
                holder.setText(R.id.title, group.getGroupName());
                holder.setText(R.id.car_type_select, group.getGroupName());
                holder.setText(R.id.price, "¥" + StringUtils.formatPrice(group.getPrice()) + ResourceUtils.getString(R.string.qi));
                // Finds the selected row by scanning the adapter data on each bind; with no match
                // it stays -1, which makes row 0 the "next" row.
                int selectedPosition = -1;
                for (int i = 0; i < mDatas.size(); i++) {
                    if (selectedGroupCode.equals(mDatas.get(i).getGroupCode())) {
                        selectedPosition = i;
                        break;
                    }
                }
                int previousPosition = selectedPosition - 1;
                int nextPosition = selectedPosition + 1;
                // Rows next to the selection get a rounded drawable instead of a flat colour: with
                // the selection at 2, row 1 gets the bottom-right shape, row 3 the top-right
                // shape, row 2 is white with its indicator shown, and rows 0 and 4 are grey.
                if (position != previousPosition && position != nextPosition) {
                    holder.setBackgroundColor(R.id.bg, position != selectedPosition ? AtmChoseCarTypeActivity.this.getContext().getResources().getColor(R.color.nF5F5F5) : Color.WHITE);
                    holder.setVisible(R.id.car_type_select, position != selectedPosition ? View.GONE : View.VISIBLE);
                } else {
                    holder.setBackgroundRes(R.id.bg, position == previousPosition ? R.drawable.f5f5f5_bottom_right_2dp : R.drawable.f5f5f5_top_right_2dp);
                    holder.setVisible(R.id.car_type_select, View.GONE);
                }

                holder.setOnClickListener(R.id.atm_get_car_type_title_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyFresh resets both adapters' data, so every group row is rebound
                        // and the neighbour shapes move with the selection.
                        selectedGroupCode = group.getGroupCode();
                        notifyFresh();
                    }
                });
            }
        };
        leftList.setAdapter(groupAdapter);
        rightList.setLayoutManager(new LinearLayoutManager(getContext()));
        carTypeAdapter = new RecycleViewCommonAdapter<AtmCarListRespBean.CarTypeBean>(getContext(), R.layout.activity_atm_get_car_type_item, null) {
            @Override
            public void convert(ViewHolder holder, final AtmCarListRespBean.CarTypeBean carType, int position) {
                holder.setImage(R.id.car_type_item_image, carType.getImgUrl(), R.drawable.car_place_holder, R.drawable.car_place_holder);
                holder.setText(R.id.car_type_item_type, carType.getCarTypeName());
                holder.setText(R.id.car_type_item_transmission, carType.getTransmission());
                holder.setText(R.id.car_type_item_seats, carType.getSeats());
                holder.setText(R.id.car_type_item_powerdesc, carType.getPowerDes());
                holder.setText(R.id.car_type_item_price_number, StringUtils.formatPrice(carType.getMinDailyPrice()));
                holder.setText(R.id.car_price_num, carType.getPriceNum());
                holder.setText(R.id.car_price_total, getString(R.string.total_price, StringUtils.formatPrice(carType.getMinTotalPrice())));
                // The checked state is whether this bean is in chosenCarTypes, judged by the
                // bean's equals.
                holder.setChecked(R.id.car_type_item_chose, chosenCarTypes.contains(carType));

                // Debounced; the manual link opens only when a URL is present.
                holder.setOnClickListener(R.id.car_info_desc, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (!TextUtils.isEmpty(carType.getOperationManualUrl())) {
                            ViewUtil.openUrl(carType.getOperationManualUrl());
                        }
                    }
                });
                holder.setOnClickListener(R.id.atm_get_car_type_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a car toggles the company panel; when hidden, it is shown for
                        // this car type.
                        if (companyDialog.isVisible()) {
                            companyDialog.dismiss();
                        } else {
                            companyDialog.show(carType);
                        }
                    }
                });
            }
        };
        rightList.setAdapter(carTypeAdapter);
    }

    public void notifyFresh() {
        // Defaults the selection to the first group whenever none is set, such as on the first
        // response.
        if (TextUtils.isEmpty(selectedGroupCode) && !StringUtils.isEmpty(groupList)) {
            selectedGroupCode = groupList.get(0).getGroupCode();
        }
        // Adapters exist only after initView; without them, only the selection default and the
        // limit bar update.
        if (groupAdapter != null && carTypeAdapter != null) {
            groupAdapter.setDatas(groupList);
            List<AtmCarListRespBean.CarTypeBean> currentGroupCars = uniqueCarTypeList;
            // An empty code or one containing allGroupCode shows every car type once; any other
            // code shows its bucket, and a code with no bucket in the map yields null here.
            if (!TextUtils.isEmpty(selectedGroupCode) && !selectedGroupCode.contains(allGroupCode)) {
                currentGroupCars = groupCarTypeMap.get(selectedGroupCode);
            }
            carTypeAdapter.setDatas(currentGroupCars);
            // The empty-state view replaces the right list whenever the current selection has no
            // cars.
            if (!StringUtils.isEmpty(currentGroupCars)) {
                viewHolder.setVisible(R.id.chose_car_type_right_list, true);
                viewHolder.setVisible(R.id.atm_no_car_ll, false);
            } else {
                viewHolder.setVisible(R.id.chose_car_type_right_list, false);
                viewHolder.setVisible(R.id.atm_no_car_ll, true);
            }
        }
        // The bar shows only while the tips text is non-empty and the user has not dismissed it.
        if (carListResp != null && !limitBarDismissed) {
            boolean hasLimitRule = carListResp.getCityLimitRule() != null && !TextUtils.isEmpty(carListResp.getCityLimitRule().getTips());
            viewHolder.setVisible(R.id.atm_limit_bar, hasLimitRule);
            if (hasLimitRule) {
                viewHolder.setText(R.id.atm_limit_tv, carListResp.getCityLimitRule().getTips());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without data is ignored, whatever the result code.
        if (null == data) {
            return;
        }
        if (requestCode == REQUEST_CODE_MODIFY_TIME) {
            // After the new selection is swapped in, the request's time and location are refreshed
            // before reloading, and the current filters are kept.
            preChoseBean = data.getParcelableExtra("data");
            initData();
            fillHeader();
            presenter.requestCarTypeList(carListReq);
        }
    }

    @Override
    @OnClick({R.id.atm_to_home, R.id.atm_limit_bar, R.id.rl_back, R.id.center_ll, R.id.limit_dimiss_icon})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        // Handles only the ids bound in @OnClick; filter headers use the listeners set in the init
        // methods.
        switch (view.getId()) {
            case R.id.atm_to_home:
            case R.id.rl_back:
                finish();
                break;
            case R.id.center_ll:
                openModifyDialog();
                break;
            case R.id.atm_limit_bar:
                if (carListResp != null && carListResp.getCityLimitRule() != null) {
                    ViewUtil.openUrl(carListResp.getCityLimitRule().getUrl());
                }
                break;
            case R.id.limit_dimiss_icon:
                // The flag keeps notifyFresh from showing the bar again after later reloads.
                limitBarDismissed = true;
                viewHolder.setVisible(R.id.atm_limit_bar, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the company panel if it is still open when the screen goes away; the filter panels
        // are not touched here.
        if (companyDialog != null && companyDialog.isVisible()) {
            companyDialog.hide();
        }
    }


    @Override
    public void setCarTypeFilterCfg(AtmCarTypeFilterCfgRespBean respBean) {
        // Stored first because the panel constructors and the sort panel's show read filterCfg;
        // each call builds fresh panels and header listeners.
        this.filterCfg = respBean;
        initFilters();
    }

    @Override
    public void setCarTypeList(AtmCarListRespBean respBean) {
        // The company panel and all derived lists are rebuilt from this reply, cleared first so
        // nothing survives from the previous one, then notifyFresh binds the result.
        // selectedGroupCode is not reset, so an earlier group choice carries over to the new data.
        this.carListResp = respBean;
        showCompanyDialog(carListResp);
        groupList.clear();
        carTypeList.clear();
        groupCarTypeMap.clear();
        uniqueCarTypeList.clear();
        if (respBean.getGroupVoList() != null) {
                groupList.addAll(respBean.getGroupVoList());
                initGroupMap();
        }
        if (respBean.getCarTypeList() != null) {
            carTypeList.addAll(respBean.getCarTypeList());
            // Deduplicates with contains, so CarTypeBean equality decides what counts as the same
            // car, and first-seen order is kept; the cost grows quadratically with list size.
            for (AtmCarListRespBean.CarTypeBean car : carTypeList) {
                if (!uniqueCarTypeList.contains(car)) {
                    uniqueCarTypeList.add(car);
                }
            }
            // Runs after initGroupMap so the buckets already exist.
            groupCarTypes();
        }
        notifyFresh();
    }

    @Override
    public void setStatusBar() {
        // Sets a white, light-mode status bar except when RomUtils.isOppo reports true and the SDK
        // is below M.
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        }
    }


    @Override
    public void showLocationSettingDialog() {

    }

    @Override
    public void hiddenLocationSettingDialog() {

    }
}
