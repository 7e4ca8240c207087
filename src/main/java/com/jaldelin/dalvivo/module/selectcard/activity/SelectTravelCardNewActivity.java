/*
 * Lets the user pick one travel card to apply to an order and returns the choice to the calling
 * screen. `toInstance` packs the order context into intent extras, `initData2` reads them back,
 * and `initViews` asks the presenter for the usable cards and loads the customer-service entry
 * shown in the header. When the presenter delivers the list, the card matching the incoming
 * `userCardId` is preselected. Taps then keep exactly one card selected and at most one card
 * expanded. Confirming or choosing "no card" ends the screen with `RESULT_CODE` and the chosen
 * card id, or "-1", under `Constants.CARD_ID_TRAVEL`, with an analytics event reported on each
 * path.
 */
package com.jaldelin.dalvivo.module.selectcard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import contract.SelectTravelCardContract;

import adapter.SelectTravelCardAdapter;

import app.common.CustomerServiceHelper;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;

import app.travelcard.presenter.TravelCardPresenter;

/**
 * @description 选择旅游卡的页面
 */
public class SelectTravelCardNewActivity extends BaseActivityWithBaseLayout<TravelCardPresenter> implements SelectTravelCardContract.SelectTravelCardView, OnRefreshListener,
        View.OnClickListener {
    /**
     * Used for every `setResult` here, whether a card was confirmed or "no card" was chosen, so
     * callers tell the two apart by the extra, not by the code.
     */
    public static int RESULT_CODE = 1000111;
    //订单类型 0：分时 5：整租 6：日租
    public static final int ORDER_TYPE_TIME = 0, ORDER_TYPE_WHOLE = 5, ORDER_TYPE_DAILY = 6;
    public String orderId;
    //订单类型 0：分时 5：整租 6：日租
    public int orderType;
    public String carId;
    public String carTypeId;
    public String takeParkingId;
    public String startTime;
    public String endTime;
    /**
     * The card already on the order; the card whose `getUserCardId` equals it under
     * `TextUtils.equals` is preselected when the list loads.
     */
    public String userCardId;
    /**
     * Holds the card rows. Its items' select and expand flags are the only selection state besides
     * `selectedCard`.
     */
    public SelectTravelCardAdapter cardAdapter;
    public RecyclerView recyclerView;
    public String companyId;
    public String selectCityCode;
    public ImageView rightIcon;
    /**
     * Filled asynchronously by `loadCustomerInfo`; it stays null if that lookup returns nothing.
     */
    public CustomerListBean customer;
    /**
     * Sent to the presenter as 1 or 0 and used in `getTitleText`.
     */
    public boolean continueOrder;
    public boolean wholePlace;
    public SmartRefreshLayout refreshLayout;
    /**
     * The card that matched `userCardId` in a loaded list. It is reported together with
     * `selectedCard` on confirm, and a later load with no match leaves the earlier value in place.
     */
    public SelectTravelCardBean initialCard;
    /**
     * Set only by item taps, so it stays null when the user confirms the preselected card without
     * tapping another.
     */
    public SelectTravelCardBean selectedCard;
    /**
     * When true, the "no card" button is hidden and daily-rent titles use the order-page wording.
     */
    public boolean placeOrder;
    public String reRentId;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_travel_card_new;
    }

    /**
     * Each extra key here must match the one `initData2` reads; note that the order type travels
     * under "type". The result comes back to the caller's `onActivityResult` under `requestCode`.
     */
    public static void toInstance(Activity activity, int orderType, String orderId, String carTypeId, String carId, String takeParkingId, String startTime,
                                  String endTime, String userCardId, String companyId, int requestCode, boolean isPlaceOrder, String selectCityCode, boolean isContinueOrder, boolean isWholePlace, String reRentId) {
        Intent intent = new Intent(activity, SelectTravelCardNewActivity.class);
        intent.putExtra("type", orderType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("carTypeId", carTypeId);
        intent.putExtra("carId", carId);
        intent.putExtra("takeParkingId", takeParkingId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("userCardId", userCardId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("isPlaceOrder", isPlaceOrder);
        intent.putExtra("isContinueOrder", isContinueOrder);
        intent.putExtra("isWholePlace", isWholePlace);
        intent.putExtra("reRentId", reRentId);
        intent.putExtra("selectCityCode", selectCityCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void initViews() {
        presenter = new TravelCardPresenter(this);
        loadCustomerInfo();
        // The same request as `onRefresh`; the reply arrives through `setSelectTravelCardList` and
        // `onRefreshCompleted`.
        presenter.loadTravelCards(orderType, orderId, carTypeId, startTime, endTime, carId, takeParkingId, companyId, selectCityCode, continueOrder ? 1 : 0, reRentId);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtil2.setStatusBarColorDefault(this, R.color.nF4F7FA, true);
        Intent intent = getIntent();
        // A missing type falls back to daily rent; missing booleans fall back to false and missing
        // strings to null.
        orderType = intent.getIntExtra("type", ORDER_TYPE_DAILY);
        orderId = intent.getStringExtra("orderId");
        carTypeId = intent.getStringExtra("carTypeId");
        carId = intent.getStringExtra("carId");
        takeParkingId = intent.getStringExtra("takeParkingId");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        userCardId = intent.getStringExtra("userCardId");
        companyId = intent.getStringExtra("companyId");
        selectCityCode = intent.getStringExtra("selectCityCode");
        placeOrder = intent.getBooleanExtra("isPlaceOrder", false);
        continueOrder = intent.getBooleanExtra("isContinueOrder", false);
        wholePlace = intent.getBooleanExtra("isWholePlace", false);
        reRentId = intent.getStringExtra("reRentId");
    }

    public final void loadCustomerInfo() {
        List<String> list = new ArrayList<>();
        // The single ability code requested; the same code is used to read its status and to open
        // customer service.
        list.add("GF015");
        CustomerServiceHelper.fetchCustomerList("", carTypeId, companyId, list, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerListBean) {
                // A null result leaves the header icon and `customer` unchanged.
                if (customerListBean != null) {
                    SelectTravelCardNewActivity.this.customer = customerListBean;
                    // `getAbilityStatus` returns the visibility value applied to the header icon.
                    rightIcon.setVisibility(CustomerServiceHelper.getAbilityStatus("GF015", customerListBean));
                }
            }
        });
    }

    /**
     * Builds the page label sent with analytics. Whole rent uses `wholePlace` and daily rent uses
     * `placeOrder` to choose between the order-page and bill-page wording. For example, type 5
     * with `wholePlace` true and `continueOrder` false gives the whole-rent order page label.
     * Time-share and any other type give an empty string.
     */
    public final String getTitleText() {
        switch (orderType) {
            case ORDER_TYPE_WHOLE:
                if (wholePlace) {
                    return continueOrder ? "整租续租下单页" : "整租下单页";
                } else {
                    return continueOrder ? "整租续租账单页" : "整租账单页";
                }
            case ORDER_TYPE_DAILY:
                if (placeOrder) {
                    return continueOrder ? "日租续租下单页" : "日租下单页";
                } else {
                    return continueOrder ? "日租续租账单页" : "日租账单页";
                }
            default:
                return "";
        }
    }

    @Override
    public void onBindData() {
        baseUiHelper.setNoDataText(ResourceUtils.getString(R.string.str_empty_text));
        // The empty view is shown from the start and hidden only when a non-empty list arrives.
        baseUiHelper.setNoDataVisible(true);
        viewHolder.setVisible(R.id.tv_no_select, !placeOrder);
        refreshLayout = viewHolder.getView(R.id.smart_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        // Cards come in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = viewHolder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectTravelCardNewActivity.this, RecyclerView.VERTICAL, false));
        // Starts with no data; `replaceAll` fills it once the presenter responds.
        cardAdapter = new SelectTravelCardAdapter(SelectTravelCardNewActivity.this, null);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new RecycleViewMultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SelectTravelCardBean travelCard = cardAdapter.get(position);
                // Tapping the selected card again does nothing, so deselection goes through the
                // "no card" button instead.
                if (travelCard.isSelect()) {
                    return;
                }
                // Clears every other selected card and refreshes only the rows that changed, which
                // keeps the list to a single selection.
                for (int i = 0; i < cardAdapter.getDatas().size(); i++) {
                    if (position != i && cardAdapter.get(i).isSelect()) {
                        cardAdapter.get(i).setSelect(false);
                        cardAdapter.notifyItemChanged(i);
                    }
                }
                selectedCard = travelCard;
                travelCard.setSelect(true);
                cardAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        cardAdapter.setOnCardExpandListener(new SelectTravelCardAdapter.OnCardExpandListener() {
            @Override
            public void onExpandChange(SelectTravelCardBean selectTravelCardBean, int position) {
                // Toggles the tapped card, then collapses any other expanded card, so at most one
                // is open. If card 1 is open and card 3 is tapped, card 3 opens and card 1 closes.
                selectTravelCardBean.setExpend(!selectTravelCardBean.isExpend());
                cardAdapter.notifyItemChanged(position);
                for (int i = 0; i < cardAdapter.getDatas().size(); i++) {
                    if (position != i && cardAdapter.get(i).isExpend()) {
                        cardAdapter.get(i).setExpend(false);
                        cardAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
        rightIcon = viewHolder.getView(R.id.iv_head_right);
        viewHolder.setOnClickListener(R.id.iv_head_back, this);
        viewHolder.setOnClickListener(R.id.iv_head_right, this);
        viewHolder.setOnClickListener(R.id.tv_no_select, this);
        viewHolder.setOnClickListener(R.id.tv_confirm_select, this);
    }


    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.iv_head_right:
                CustomerServiceHelper.showCustomerService(SelectTravelCardNewActivity.this,
                        "GF015", customer, "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                RentalEventReporter.getInstance().reportBillChooseTravelCardServiceClick(orderId, carTypeId, carId);
                break;
            case R.id.tv_confirm_select:
                // With no cards the screen stays open and sets no result; this path tracks the
                // click itself because it returns before the shared tracking call.
                if (cardAdapter.getDatas() == null || cardAdapter.getDatas().size() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SelectTravelCardBean selected = null;
                // Takes the last selected item; the single-select tap rule means there is at most
                // one.
                for (SelectTravelCardBean item : cardAdapter.getDatas()) {
                    if (item.isSelect()) {
                        selected = item;
                    }
                }
                // No selection is treated exactly like the "no card" button: it returns "-1".
                if (selected == null) {
                    setResult(RESULT_CODE, new Intent().putExtra(Constants.CARD_ID_TRAVEL, "-1"));
                    RentalEventReporter.getInstance().reportBillChooseTravelCardUnuseItemClick(orderId);
                } else {
                    String cardId = selected.getUserCardId();
                    Intent intent = new Intent();
                    intent.putExtra(Constants.CARD_ID_TRAVEL, cardId);
                    setResult(RESULT_CODE, intent);
                    // Reports both the preselected card and the last tapped card; either may be
                    // null.
                    RentalEventReporter.getInstance().reportReplaceCarCardConfirmClick(getTitleText(), orderId, initialCard,
                            selectedCard);
                }
                finish();
                break;
            case R.id.tv_no_select:
                setResult(RESULT_CODE, new Intent().putExtra(Constants.CARD_ID_TRAVEL, "-1"));
                RentalEventReporter.getInstance().reportBillChooseTravelCardUnuseItemClick(orderId);
                finish();
                break;
            default:
                break;
        }
        // Every branch except the empty-list return reaches this shared click tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with the same arguments as the first request, so the user's current selection is
        // replaced by the server list and the `userCardId` preselection.
        presenter.loadTravelCards(orderType, orderId, carTypeId, startTime, endTime, carId, takeParkingId, companyId, selectCityCode, continueOrder ? 1 : 0, reRentId);
    }

    @Override
    public void onRefreshCompleted() {
        // Stops the pull-to-refresh indicator; it is called by the presenter once a load ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setSelectTravelCardList(SelectTravelCardList cardList) {
        // An empty or missing list clears the adapter and shows the empty view set up in
        // onBindData.
        if (cardList == null || cardList.getAvailableList() == null || cardList.getAvailableList().size() <= 0) {
            cardAdapter.clear();
            baseUiHelper.setNoDataVisible(true);
        } else {
            // Hides both the error and empty views, since a non-empty list is about to be shown.
            baseUiHelper.setErrorVisible(false);
            baseUiHelper.setNoDataVisible(false);
            // Resets every card's flag so that only the card matching `userCardId` starts
            // selected. With duplicates, `initialCard` ends on the last match.
            for (SelectTravelCardBean travelCard : cardList.getAvailableList()) {
                if (TextUtils.equals(userCardId, travelCard.getUserCardId())) {
                    initialCard = travelCard;
                    travelCard.setSelect(true);
                } else {
                    travelCard.setSelect(false);
                }
            }
            // Done after the flags are set, so the rows bind with the preselection already in
            // place.
            cardAdapter.replaceAll(cardList.getAvailableList());
        }
        // Reported after both empty and non-empty loads, with null as the list when the response
        // itself is null.
        RentalEventReporter.getInstance().reportReplaceCarCardShow(getTitleText(), orderId, cardList != null ? cardList.getAvailableList() : null);
    }

}
