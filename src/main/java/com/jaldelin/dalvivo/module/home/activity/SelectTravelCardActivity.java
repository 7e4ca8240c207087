/*
 * Shows the travel cards for an order, lets the user pick one or pick none, and returns the choice
 * to the caller with result code 110 under CARD_ID_TRAVEL. initData2 reads the query values from
 * the intent, binds the views, builds the adapter over the shared cards list and connects a
 * PullRefreshController. initViews and onRefresh ask TravelCardPresenter for cards using those
 * fields, so the request relies on initData2 having filled them. The presenter answers through
 * setSelectTravelCardList or setNoDataVisible. Each click and each rule toggle is reported to
 * RentalEventReporter, and fromPage decides which of two event families is used.
 */
package com.jaldelin.dalvivo.module.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.adapter.SelectTravelAdapter;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardBean;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;
import com.jaldelin.dalvivo.ui.view.SwipeRefreshLayout;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.home.presenter.TravelCardPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CustomerServiceHelper;
import app.common.AppPrefs;
import app.common.PullRefreshController;
import app.common.RentalEventReporter;

import util.TimeUtils;

import home.TravelCardContract;

/**
 * 选择旅行卡
 */
public class SelectTravelCardActivity extends BaseActivity
        <TravelCardPresenter>
        implements TravelCardContract.TravelCardView, PullRefreshController.RefreshCallback, AdapterView.OnItemClickListener, ScreenAutoTracker {
    /**
     * Bound by ButterKnife.bind in initData2 through the generated binding class; null before that
     * call and after unbind.
     */
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.list)
    public LoadMoreListView list;
    @BindView(R.id.rela_nodata)
    public RelativeLayout relaNodata;
    @BindView(R.id.ivRefresh)
    public LottieAnimationView ivRefresh;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.swiprefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Query values forwarded unchanged to loadTravelCards in initViews and onRefresh.
     */
    public String startTime;
    public String endTime;
    public String selectCityCode;
    public String carCompanyId;
    /**
     * Filled only when loadCustomerList gets a non-null bean, and passed to showCustomerService
     * when the service icon is clicked.
     */
    public CustomerListBean customer;
    public String bundleData;
    public String bundleDataExt;
    /**
     * "placeOrder" hides the service icon and the no-card row, and selects the confirm-order
     * reporting events. Any other value takes the other branch everywhere this field is tested.
     */
    public String fromPage = "placeOrder";
    public SelectTravelAdapter adapter;
    /**
     * The same instance is given to the adapter, so setSelectTravelCardList clears and refills it
     * in place instead of creating a new list.
     */
    public List<SelectTravelCardBean> cards;
    /**
     * Handles pull-to-refresh on list and calls back into onRefresh and loadMoreData.
     */
    public PullRefreshController cardListPresenter;


    /**
     * No screen URL is supplied to the analytics auto-tracker.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Only "billManager" maps to the bill page key; every other fromPage value, including null,
     * maps to the order page key, because TextUtils.equals accepts null.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        if (TextUtils.equals(fromPage, "billManager")) {
            return PageNameApi.getPageName("dd_ddps");
        }
        return PageNameApi.getPageName("xd_xzcxk");
    }

    /**
     * Creates the presenter and requests the first card list. The city code comes from AppPrefs,
     * not from the intent.
     */
    @Override
    public void initViews() {
        presenter = new TravelCardPresenter(this);
        presenter.loadTravelCards(orderId, carTypeId, startTime, endTime, bundleData, bundleDataExt, carCompanyId, AppPrefs.getCityCodeSelect());
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_travel_card;
    }


    /**
     * Light mode and a white status bar are applied on every device except OPPO ROMs below API 23.
     * For example, an OPPO phone on API 22 keeps its default bar.
     */
    @Override
    public void setStatusBar() {
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {

            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }

    }

    /**
     * The empty defaults are replaced in initData2 by intent extras, which are null when an extra
     * is absent.
     */
    public String carTypeId = "";
    public String cardTypeId = "";
    public String orderId = "";
    public String cardId = "";

    /**
     * Reads every query value from the intent before binding the views. It then wires the list,
     * adapter and refresh controller to the shared cards list, and finally starts the
     * customer-service lookup.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        carTypeId = getIntent().getStringExtra(Constants.CAR_TYPE_ID);
        startTime = getIntent().getStringExtra(Constants.CAR_TYPE_START_TIME);
        orderId = getIntent().getStringExtra(Constants.OREDERID_TRAVEL_CARCARD);
        fromPage = getIntent().getStringExtra(Constants.FROM_PAGE_TRAVEL);
        cardId = getIntent().getStringExtra(Constants.CARD_ID_TRAVEL);
        cardTypeId = getIntent().getStringExtra(Constants.CARD_TYPE_ID_TRAVEL);
        carCompanyId = getIntent().getStringExtra(Constants.carCompanyId);
        bundleData = getIntent().getStringExtra(Constants.BUNDLE_DATA);
        bundleDataExt = getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT);
        selectCityCode = getIntent().getStringExtra("selectCityCode");
        // Binding has to come before any use of tvTitle, list, imgRight or the other bound views
        // below.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.title_choice_travel_card));
        ivRefresh = findViewById(R.id.ivRefresh);
        cardListPresenter = new PullRefreshController();
        cardListPresenter.setCallback(this);
        cards = new ArrayList<>();
        adapter = new SelectTravelAdapter(this, cards);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The caller's current id may be "-1", the same value this screen returns for the no-card
        // row.
        adapter.setSelectedUserCardId(cardId);
        cardListPresenter.bind(list, mSwipeRefreshLayout, ivRefresh);
        // Rule toggles inside a row are only reported; they do not set a result or finish the
        // screen.
        adapter.setListener(new SelectTravelAdapter.OnCardSelectedListener() {
            @Override
            public void onCardSelected(SelectTravelCardBean card, boolean enable) {
                sendCardSelection(card, enable);
            }
        });
        // loadCustomerList runs after this and may set the icon's visibility again from the
        // ability status.
        if (fromPage.equals("placeOrder")) {
            imgRight.setVisibility(View.GONE);//去掉客服
            adapter.setShowUnusedHeader(false);
        }
        loadCustomerList();
    }

    /**
     * Asks for customer-service data for key "GF015" with the current car type and company. A
     * non-null bean is stored for the click handler and sets the icon's visibility from that key's
     * status; a null result changes nothing.
     */
    public final void loadCustomerList() {
        List<String> destKeyList = new ArrayList<>();
        destKeyList.add("GF015");
        CustomerServiceHelper.fetchCustomerList("", carTypeId, carCompanyId, destKeyList, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean customerListBean) {
                if (customerListBean != null) {
                    customer = customerListBean;
                    imgRight.setVisibility(CustomerServiceHelper.getAbilityStatus("GF015", customerListBean));
                }
            }
        });

    }

    /**
     * Back finishes without setting a result. The service icon opens customer service for "GF015"
     * in the payment question scene, then reports the click with the order, card type and current
     * card ids.
     */
    @OnClick({R.id.img_Right,
            R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_Right:
                CustomerServiceHelper.showCustomerService(this, "GF015", customer, "?itemUseScenes=QUESTION_SCENE_PAYMENT");
                RentalEventReporter.getInstance().reportBillChooseTravelCardServiceClick(orderId, cardTypeId, cardId);
                break;
        }
    }

    /**
     * Copies both lists into new ones so a null list counts as empty. If both are empty, it shows
     * the no-data view and returns before reporting or touching cards. Otherwise it rebuilds
     * cards: outside placeOrder a synthetic row with user card id "-1" comes first, then the
     * available cards flagged usable, then the unavailable ones. For example, 2 available and 3
     * unavailable with fromPage "billManager" give 6 rows: -1, A1, A2, U1, U2, U3.
     */
    @Override
    public void setSelectTravelCardList(SelectTravelCardList travelCardList) {
        List<SelectTravelCardBean> unAvailable = travelCardList.getUnavailable();// 不可用
        List<SelectTravelCardBean> available = travelCardList.getAvailableList();//可用的
        List<SelectTravelCardBean> newUnAvailable = new ArrayList<>();
        List<SelectTravelCardBean> newAvailable = new ArrayList<>();
        if (unAvailable != null) {
            newUnAvailable.addAll(unAvailable);
        }
        if (available != null) {
            newAvailable.addAll(available);
        }
        if (newAvailable.size() == 0 && newUnAvailable.size() == 0) {//现在没数据 显示暂无数据
            setNoDataVisible();
            return;
        }
        // The show event fires only on this path, after the empty case has returned.
        sendCardIds(travelCardList);//只有有数据才上报
        cards.clear();
        if (!fromPage.equals("placeOrder")) {
            SelectTravelCardBean selectTravelCardBean = new SelectTravelCardBean();
            selectTravelCardBean.setUserCardId("-1");//特殊
            selectTravelCardBean.setCanUse(true);
            cards.add(selectTravelCardBean);
        }
        if (newAvailable.size() > 0) {
            //将可用标示插入进去
            for (SelectTravelCardBean available1 : newAvailable) {
                available1.setCanUse(true);
            }
            cards.addAll(newAvailable);
        }
        if (newUnAvailable.size() > 0) {
            // Flags only the first unavailable card, the one that starts the disabled group.
            SelectTravelCardBean firstCard = newUnAvailable.get(0);
            firstCard.setFirstDisable(true);
            cards.addAll(newUnAvailable);
        }
        // Passes the available count rather than cards.size(), with page 1, together with the
        // rebuilt list.
        cardListPresenter.onDataLoaded(newAvailable.size(), 1, cards);
    }

    @Override
    public void setNoDataVisible() {
        relaNodata.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the refresh indicator through the controller.
     */
    @Override
    public void cancelAnimation() {
        cardListPresenter.finishRefresh(2);
    }

    /**
     * Shows a progress dialog and repeats the request made in initViews; the reply comes back
     * through setSelectTravelCardList or setNoDataVisible.
     */
    @Override
    public void onRefresh() {
        showProgressDialog();
        presenter.loadTravelCards(orderId, carTypeId, startTime, endTime, bundleData, bundleDataExt, carCompanyId, AppPrefs.getCityCodeSelect());
    }

    /**
     * The whole list arrives in one request, so there is nothing more to page in.
     */
    @Override
    public void loadMoreData() {
        //do nothing
    }

    /**
     * Null rows and rows not marked usable are ignored, with trackListView still called before
     * each return. An empty or "-1" user card id returns "-1" as no card; any other id is reported
     * through sendCardUsage and returned. Both paths use result code 110 and then finish.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SelectTravelCardBean item = adapter.getItem(position);
        if (item == null) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        if (!item.isCanUse()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        if (TextUtils.isEmpty(item.getUserCardId()) || "-1".equals(item.getUserCardId())) {//无卡
            String userCardId = item.getUserCardId();
            Intent intent = new Intent();
            intent.putExtra(Constants.CARD_ID_TRAVEL, "-1");
            setResult(110, intent);
            RentalEventReporter.getInstance().reportBillChooseTravelCardUnuseItemClick(orderId);
            //上报不使用
        } else {
            String userCardId = item.getUserCardId();
            sendCardUsage(item);
            Intent intent = new Intent();
            intent.putExtra(Constants.CARD_ID_TRAVEL, userCardId);
            setResult(110, intent);
        }
        finish();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    //点击使用部分数据
    public final void sendCardUsage(SelectTravelCardBean item) {
        // Turns the card into the display strings used for reporting. Card type 1 gives the time
        // label with the remaining minutes, type 2 gives the count label with the remaining count,
        // and any other type leaves both empty. A null card reports nothing.
        if (item == null) return;
        String cardId = item.getCardId();
        String userCardId = item.getUserCardId();
        int cardType = item.getCardType();
        String cardTypeStr = "";
        String cardVal = "";
        if (cardType == 1) {
            cardTypeStr = getString(R.string.travel_card_bill_time_text);
            cardVal = String.format(ResourceUtils.getString(R.string.trip_card_time_text), item.getRemainderUseMinutes());
        } else if (cardType == 2) {
            cardTypeStr = getString(R.string.travel_card_bill_count_text);
            cardVal = String.format(ResourceUtils.getString(R.string.trip_card_count), item.getRemainderUseCount());
        }
        String balance = "";
        if (!TextUtils.isEmpty(item.getCardAmount())) {
            balance = item.getCardAmount();
        }
        String openCity = "";
        if (!TextUtils.isEmpty(item.getCityName())) {
            openCity = item.getCityName();
        }
        // 0 selects the no-free-deposit text; any other value selects the free-deposit text.
        String isFreeEle = item.getIsFreeDeposit() == 0 ? getString(R.string.travel_card_bill_not_freeDeposit_text) : getString(R.string.travel_card_bill_freeDeposit_text);
        String usefulRange = "";
        int mileage = item.getMileage();
        // -1 and 0 map to fixed strings; a positive value such as 150 becomes "150km".
        if (mileage == -1) {
            usefulRange = getString(R.string.travel_card_mileage_text);
        } else if (mileage == 0) {
            usefulRange = getString(R.string.travel_card_not_mileage_text_str);
        } else {
            usefulRange = item.getMileage() + "km";
        }
        long endTime = item.getEndTime();
        String time = getString(R.string.str_userful_time_to) + TimeUtils.formatDate(endTime);
        String isNotLimitDate = item.getIsSpecialDay() == 0 ? getString(R.string.travel_card_list_not_limit_text_str) : getString(R.string.travel_card_list_limit_text_str);
        String cardTypeName = item.getCardTypeName();
        // Sends the confirm-order item event for placeOrder and the bill-choose item event
        // otherwise.
        if (fromPage.equals("placeOrder")) {
            RentalEventReporter.getInstance().reportConfirmTravelCardItemClick(userCardId, balance, cardTypeStr,
                    cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);
        } else {
            RentalEventReporter.getInstance().reportBillChooseTravelCardItemClick(userCardId, balance, cardTypeStr,
                    cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);

        }
    }

    //点击选择是否使用旅行卡
    public final void sendCardSelection(SelectTravelCardBean item, boolean enable) {
        // Builds the same eleven values as sendCardUsage, then picks one of four events from
        // fromPage and enable. placeOrder with true sends the confirm rules event and with false
        // the confirm unuse-rules event; the bill-choose pair is used otherwise. A change to how a
        // value is built has to be made in both methods to keep the reports matching.
        if (item == null) return;
        String cardId = item.getCardId();
        String userCardId = item.getUserCardId();
        int cardType = item.getCardType();
        String cardTypeStr = "";
        String cardVal = "";
        if (cardType == 1) {
            cardTypeStr = getString(R.string.travel_card_bill_time_text);
            cardVal = String.format(ResourceUtils.getString(R.string.trip_card_time_text), item.getRemainderUseMinutes());
        } else if (cardType == 2) {
            cardTypeStr = getString(R.string.travel_card_bill_count_text);
            cardVal = String.format(ResourceUtils.getString(R.string.trip_card_count), item.getRemainderUseCount());
        }
        String balance = "";
        if (!TextUtils.isEmpty(item.getCardAmount())) {
            balance = item.getCardAmount();
        }
        String openCity = "";
        if (!TextUtils.isEmpty(item.getCityName())) {
            openCity = item.getCityName();
        }
        String isFreeEle = item.getIsFreeDeposit() == 0 ? getString(R.string.travel_card_bill_not_freeDeposit_text) : getString(R.string.travel_card_bill_freeDeposit_text);
        String usefulRange = "";
        int mileage = item.getMileage();
        if (mileage == -1) {
            usefulRange = getString(R.string.travel_card_mileage_text);
        } else if (mileage == 0) {
            usefulRange = getString(R.string.travel_card_not_mileage_text_str);
        } else {
            usefulRange = item.getMileage() + "km";
        }
        long endTime = item.getEndTime();
        String time = getString(R.string.str_userful_time_to) + TimeUtils.formatDate(endTime);
        String isNotLimitDate = item.getIsSpecialDay() == 0 ? getString(R.string.travel_card_list_not_limit_text_str) : getString(R.string.travel_card_list_limit_text_str);
        String cardTypeName = item.getCardTypeName();
        if (fromPage.equals("placeOrder")) {
            if (enable) {
                RentalEventReporter.getInstance().reportConfirmTravelCardRulesClick(userCardId, balance, cardTypeStr,
                        cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);
            } else {
                RentalEventReporter.getInstance().reportConfirmTravelCardUnuseRulesClick(userCardId, balance, cardTypeStr,
                        cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);
            }
        } else {
            if (enable) {
                RentalEventReporter.getInstance().reportBillChooseTravelCardRulesClick(userCardId, balance, cardTypeStr,
                        cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);
            } else {
                RentalEventReporter.getInstance().reportBillChooseTravelCardUnuseRulesClick(userCardId, balance, cardTypeStr,
                        cardId, isFreeEle, openCity, usefulRange, time, isNotLimitDate, cardTypeName, cardVal);

            }
        }
    }

    //上报展示
    public final void sendCardIds(SelectTravelCardList travelCardList) {
        // Reports the user card ids shown in each group as two JSON arrays, skipping empty ids.
        // For example, available ids "a" and "" with unavailable "b" send ["a"] and ["b"]. It
        // reads the presenter's lists rather than cards, so the synthetic "-1" row is never
        // included.
        if (travelCardList == null) return;
        List<SelectTravelCardBean> unAvailable = travelCardList.getUnavailable();// 不可用
        List<SelectTravelCardBean> available = travelCardList.getAvailableList();//可用的
        try {
            JSONArray unArray = new JSONArray();
            if (unAvailable != null && unAvailable.size() > 0) {

                String userCardId;
                for (SelectTravelCardBean cardBean : unAvailable) {
                    userCardId = cardBean.getUserCardId();
                    if (!TextUtils.isEmpty(userCardId)) {
                        unArray.put(userCardId);
                    }
                }
            }
            JSONArray avilableArray = new JSONArray();
            if (available != null && available.size() > 0) {
                String userCardId;
                for (SelectTravelCardBean cardBean : available) {
                    userCardId = cardBean.getUserCardId();
                    if (!TextUtils.isEmpty(userCardId)) {
                        avilableArray.put(userCardId);
                    }
                }
            }
            if (fromPage.equals("placeOrder")) {
                RentalEventReporter.getInstance().reportConfirmTravelCardShow(avilableArray, unArray);
            } else {
                RentalEventReporter.getInstance().reportBillChooseTravelCardShow(avilableArray, unArray);

            }
        } catch (Exception e) {
            // Any failure while building or sending the arrays is printed and swallowed, so the
            // list still displays.
            e.printStackTrace();
        }
    }

}
