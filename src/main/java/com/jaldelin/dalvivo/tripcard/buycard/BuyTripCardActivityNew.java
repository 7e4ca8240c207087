/*
 * Runs the trip-card purchase screen: it loads buy info for a city, shows the cards grouped by
 * sale tabs, and lets the user pick a card and accept the rules before placing an order. initData2
 * reads the intent extras and wires the views; getGoodList asks the presenter for data, and
 * onBuyInfo fills tabList and cardsByTab, picks a starting tab and refreshes the bottom summary.
 * selectedCard, ruleChecked and darkStatus are shared by the adapter callbacks, the listeners and
 * the title-bar code, and updateCardSummary must run after any of them changes so the commit
 * button stays correct. Commit leads to createOrder, then onOrderCreated opens the pay dialog, and
 * a local pay-success broadcast moves on to TripCardActivity and closes this page.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CarTabBean;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.TripCardOrder;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.model.CityEntity;
import com.jaldelin.dalvivo.tripcard.card.TripCardActivity;
import com.jaldelin.dalvivo.tripcard.cardhistory.TripCardHistoryActivity;
import com.jaldelin.dalvivo.ui.activity.CityListActivity;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;
import com.jaldelin.dalvivo.view.tablayout.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.NumberFormatConstants;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;
import common.StringUtils;
import app.common.ThrottleGuard;

import tabentity.CouponTabEntry;
import tabs.OnTabSelectListener;
import tabs.TabEntity;

@Router("buytripcard")
public class BuyTripCardActivityNew extends BaseActivityWithBaseLayout<BuyCardPresenterImpl> implements BuyCardContract.BuyCardView, ScreenAutoTracker {
    /**
     * Replaced in initData2 by the "sourceFor" intent extra, which is null when absent; it is
     * passed to the buy-info query and to every analytics report.
     */
    public String sourceFor = "";

    @BindView(R.id.travel_abl)
    public AppBarLayout appBarLayout;

    @BindView(R.id.travel_tab)
    public CommonTabLayout tabLayout;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Its content padding shrinks from 12dp to 0 as the app bar collapses; the offset listener in
     * initView does this.
     */
    @BindView(R.id.travel_tab_cv)
    public MyCardView travelTabCv;

    @BindView(R.id.top_bg)
    public ImageView topBg;

    @BindView(R.id.cb_buy_card_rules)
    public CheckBox ruleCheck;

    /**
     * Its Y position is the scroll target when the rules link is tapped.
     */
    @BindView(R.id.rule_tip)
    public View ruleTip;

    /**
     * 需要默认选中的分类索引
     */
    public int pendingTabIndex = -1;

    /**
     * Holds one CouponTabEntry per CarTabBean, in server order, with the bean attached as data; an
     * index here equals a tab position in tabLayout, and selectTab casts the data back to
     * CarTabBean.
     */
    public List<TabEntity> tabList = new ArrayList<>();

    /**
     * Keyed by tab code; each list holds every card that names that code, so one card can sit in
     * several lists.
     */
    public HashMap<String, List<MyTripCard>> cardsByTab = new HashMap<>();

    public RequestManager glideManager;

    /**
     * True while no activity background URL is set; the offset listener then keeps darkStatus on
     * at every scroll position.
     */
    public boolean topBgDefault = true;

    /**
     * When true, the back icon, titles and city name use dark colors and setStatusBar is told to
     * use the dark style; when false they use the server font color.
     */
    public boolean darkStatus = false;

    /**
     * 购卡信息
     */
    public MyTripCardList buyInfo;

    /**
     * Mirrors the rules checkbox; it is one of the three conditions that enable the commit button.
     */
    public boolean ruleChecked = false;

    /**
     * Set by a card tap, by the default pick in selectTab, or by the cardId extra; the city picker
     * clears it before reloading.
     */
    public MyTripCard selectedCard;

    /**
     * Registered in initData2 and unregistered in onDestroy.
     */
    public PaySuccessBroadcastReceiver paySuccessReceiver;

    /**
     * One-shot card to highlight, read from the intent and set to null after the first
     * populateTabsAndCards call, so a later reload does not move that card to the front again.
     */
    public String cardId;
    /**
     * Passed as-is to the buy-info query.
     */
    public String carId;
    /**
     * Sent with the query and with createOrder; the city picker replaces it.
     */
    public String cityCode;
    /**
     * Built in initView; trackTabExposure and cardSalesclick read its data inside try blocks, so
     * calls before it exists are swallowed.
     */
    public SelectableTripCardAdapter cardAdapter;


    @Override
    public void initViews() {
        // The presenter has to exist before getGoodList, which calls straight into it.
        presenter = new BuyCardPresenterImpl(this);
        getGoodList();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The base title bar is hidden because the layout draws its own common_title_bar, which
        // updateTitleBar styles.
        baseUiHelper.setTitleBarVisible(false);
        //注册支付广播
        registerPaySuccessReceiver();
        glideManager = GlideUtils.with(this);
        // getGoodList reads sourceFor, carId and cityCode, which these lines fill; a missing extra
        // leaves the field null.
        sourceFor = getIntent().getStringExtra("sourceFor");
        cardId = getIntent().getStringExtra("cardId");
        cityCode = getIntent().getStringExtra("cityCode");
        carId = getIntent().getStringExtra("carid");
        // Must run before showContent, which calls updateTitleBar and needs the status holders and
        // title views ready.
        initView();
        // 显示无数据页面
        showContent(false);
    }

    /**
     * 上报当前分类埋点
     */
    public final void trackTabExposure() {
        // An empty tabList makes tabList.get throw, and a null adapter throws too; both are
        // caught, so tracking never breaks tab switching.
        try {
            RentalEventReporter.getInstance().reportBuyCardTabExposure(buyInfo,
                    cardAdapter.getDatas(),
                    tabList.get(tabLayout.getCurrentTab()).getTabTitle(),
                    sourceFor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openCityList() {
        Intent intent = new Intent(this, CityListActivity.class);
        // The city list answers through ViewUtil.startActivityForResult and not onActivityResult.
        intent.putExtra("type", 5);
        ViewUtil.startActivityForResult(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    // If the picker returns without data, the following dereference throws and the
                    // catch ignores it, so city and cards stay as they were.
                    Intent data = result.getData();
                    CityEntity cityEntity = data.getParcelableExtra("cityEntity");
                    String cityP = cityEntity.getAreaCode();
                    if (!StringUtils.isEmptyString(cityP)) {
                        // Reloads only for a real change; when cityCode is still null from a
                        // missing extra, any picked city counts as a change.
                        if (! cityP.equals(cityCode)) {
                            cityCode = cityP;
                            // The selection is cleared and the summary refreshed before the query,
                            // so the commit button is disabled while the new city loads.
                            selectedCard = null;
                            updateCardSummary();
                            getGoodList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 寻找要展示的指定标签列表
     */
    public final void findDefaultTabIndex(List<CarTabBean> carTabList, List<String> tabCodeList) {
        // No break is taken, so the last tab that matches any of the card's codes wins. Example:
        // tabs [A, B, C] and card codes [C, A]: i=0 matches A (0), i=1 nothing, i=2 matches C,
        // result 2. With no match pendingTabIndex keeps its value, and a null tab code throws and
        // is caught, keeping any earlier match.
        try {
            for (int i = 0; i < carTabList.size(); i++) {
                String tabCode = carTabList.get(i).getCode();
                if (!StringUtils.isEmptyList(tabCodeList)) {
                    for (String localCode : tabCodeList) {
                        if (tabCode.equals(localCode)) {
                            pendingTabIndex = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播 支付成功回调
     */
    public final void registerPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts sent through LocalBroadcastManager with this action string reach the
        // receiver; it is registered on the application context.
        intentFilter.addAction("action.pay.success");
        paySuccessReceiver = new PaySuccessBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * Rebuilds tabList and cardsByTab from a response, and may move the card named by cardId to
     * the front and pick its tab. onBuyInfo calls it only when the card list is not empty.
     */
    public final void populateTabsAndCards(MyTripCardList data) {
        List<CarTabBean> carTabList = data.getCarTabList();
        cardsByTab.clear();
        List<MyTripCard> myTripCardList = data.getTripCardList();

        if (!StringUtils.isEmptyList(myTripCardList)) {
            // The cardId lookup runs only when there are cards; the one-shot reset below runs
            // either way.
            if (!TextUtils.isEmpty(cardId)) {
                // 根据外部传参定位
                for (int i = 0; i < myTripCardList.size(); i++) {
                    MyTripCard tripCard = myTripCardList.get(i);
                    String carCardId = tripCard.getCarCardId();
                    if (cardId.equals(carCardId)) {
                        // 移动到列表头部
                        MyTripCard highlightedCard = tripCard;
                        // The card is moved in the response list itself; being first there also
                        // puts it first in each of its tab lists, so selectTab with changeCard
                        // picks it again as the default.
                        myTripCardList.remove(highlightedCard);
                        myTripCardList.add(0, highlightedCard);

                        // 切换到新的标签
                        List<String> tabCodeList = highlightedCard.getTabCodeList();
                        // Sets pendingTabIndex, which onBuyInfo uses to pick the starting tab.
                        findDefaultTabIndex(carTabList, tabCodeList);
                        selectedCard = highlightedCard;
                        // Stops at the first card whose id matches.
                        break;
                    }
                }
            }
        }
        // 外部调用一次性参数
        cardId = null;

        // Content stays hidden here; selectTab shows it only when the chosen tab has cards.
        if (!StringUtils.isEmptyList(carTabList)) {
            showContent(false);
        }

        // 分类名称列表
        tabList.clear();
        // A response with cards but no tab list is treated as having no tabs, since onBuyInfo
        // only checks the card list.
        if (carTabList == null) {
            carTabList = new ArrayList<>();
        }
        // A tab without a code still gets an entry but no list, so selecting it shows no cards.
        for (CarTabBean bean : carTabList) {
            tabList.add(new CouponTabEntry(bean.getName()).withData(bean));

            // 分类编码
            String tabCode = bean.getCode();
            if (!StringUtils.isEmptyString(tabCode)) {
                cardsByTab.put(tabCode, new ArrayList<>());
            }
        }
        if (myTripCardList != null) {
            for (MyTripCard card : myTripCardList) {
                // A card lands in every list it names, while codes with no matching tab are
                // skipped. Example: tabs A and B, card codes [A, Z]: the card goes only into A.
                for (String tab : card.getTabCodeList()) {
                    List<MyTripCard> cards = cardsByTab.get(tab);
                    if (cards != null) {
                        cards.add(card);
                    }
                }
            }
        }
    }

    /**
     * 刷新底部购买面板
     */
    public final void updateCardSummary() {
        // Each view is hidden when its value is empty, so a cleared selection blanks the panel.
        viewHolder.setText(R.id.select_card_name, selectedCard != null? selectedCard.getCardName(): "");
        viewHolder.setVisible(R.id.select_card_name, selectedCard != null && !StringUtils.isEmptyString(selectedCard.getCardName()));

        String cardMoney = selectedCard != null? selectedCard.getTotalAmount(): "";
        // The amount is drawn with the number typeface, color nFF2F2F and size 16.
        viewHolder.setText(R.id.select_card_money, ViewUtil.changeNumberBuilder(cardMoney, NumberFormatConstants.NUMBER_TYPEFACE, R.color.nFF2F2F, 16));
        viewHolder.setVisible(R.id.select_card_money, selectedCard != null && !StringUtils.isEmptyString(selectedCard.getTotalAmount()));

        // Commit needs a card with a non-empty carCardId and the rules checked; this is what lets
        // onClick use selectedCard without a null check.
        viewHolder.setEnable(R.id.tv_commit_btn, selectedCard != null && !StringUtils.isEmptyString(selectedCard.getCarCardId()) && ruleChecked);
    }

    public final void selectTab(int tabIndex, boolean changeCard) {
        // The list is cleared first, so a tab with no cards or a bad index ends with an empty list
        // while visibility stays as it was.
        cardAdapter.clear();

        // 根据标签索引获取分类信息
        CarTabBean cardTabBean = null;
        try {
            if (!StringUtils.isEmptyList(tabList)
                    && tabList.size() > tabIndex) {
                // The cast relies on populateTabsAndCards attaching a CarTabBean to each entry; a
                // wrong type throws and is caught, leaving cardTabBean null.
                cardTabBean = (CarTabBean) ((CouponTabEntry) tabList.get(tabIndex)).getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cardTabBean != null && !StringUtils.isEmptyString(cardTabBean.getCode())) {
            List<MyTripCard> cards = cardsByTab.get(cardTabBean.getCode());
            // Only onBuyInfo passes true; tab taps pass false, so a user's pick survives tab
            // switches even when the new tab does not list that card.
            if (!StringUtils.isEmptyList(cards)
                    && changeCard) {
                // 默认选中第一张
                selectedCard = cards.get(0);
            }
            if (!StringUtils.isEmptyList(cards)) {
                // 刷新卡列表
                cardAdapter.replaceAll(cards);
                // 显示主要内容
                showContent(true);
            }
        }
        // Exposure is reported even when the tab turned out empty.
        trackTabExposure();
    }

    public final void updateTitleBar() {
        // Defaults: white theme text, #333333 text when dark, and a black back icon when dark.
        int themeColor = Color.parseColor("#ffffff");
        int blackColor = Color.parseColor("#333333");
        // The back icon tint in dark mode.
        int backIconDarkColor = Color.parseColor("black");

        // 主题色
        try {
            if (buyInfo != null
                    && !StringUtils.isEmptyString(buyInfo.getFontColor())) {
                // fontColor comes from the server; a string parseColor rejects throws and the
                // catch restores white.
                themeColor = Color.parseColor(buyInfo.getFontColor());
            }
        } catch (Exception e) {
            themeColor = Color.parseColor("#ffffff");
            e.printStackTrace();
        }

        String currentCityName = buyInfo != null ? buyInfo.getCurrentCityName() : "";

        // 动态调整占位高度
        viewHolder.getView(R.id.common_status_holder).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        // Both travel holders take the status-bar height plus 44dp, the title-bar height, so
        // content starts below the custom bar.
        viewHolder.getView(R.id.travel_status_holder_1).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this) + ViewUtil.dp2px(44.0F);
        viewHolder.getView(R.id.travel_status_holder_2).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this) + ViewUtil.dp2px(44.0F);
        viewHolder.setVisible(R.id.common_status_holder, true);

        // 更新状态栏
        setStatusBar();
        // 返回按钮
        ((ImageView) viewHolder.getView(R.id.common_back_icon)).setColorFilter(darkStatus? backIconDarkColor: themeColor);

        // 左侧标题
        viewHolder.setText(R.id.common_left_title, R.string.trip_card_text);
        viewHolder.setTextSize(R.id.common_left_title, 16.0F);
        viewHolder.setTypeface(NumberFormatConstants.NUMBER_TYPEFACE, R.id.common_left_title);
        viewHolder.setTextColor(R.id.common_left_title, darkStatus? blackColor: themeColor);

        // 城市名称
        updateCenterTitle(currentCityName, darkStatus, blackColor, themeColor);

        // 购卡履历
        viewHolder.setText(R.id.common_right_title, R.string.trip_card_history);
        viewHolder.setTextColor(R.id.common_right_title, darkStatus? blackColor: themeColor);
    }

    public final void updateTopBackground(String url) {
        // A null or empty URL picks the default background and forces darkStatus on. Example:
        // initView passes "", so the page starts with the default image and dark title colors.
        topBgDefault = StringUtils.isEmptyString(url);
        darkStatus = topBgDefault;
        if (!topBgDefault && glideManager != null) {
            // If loading fails, Glide shows img_card_bitmap.
            RequestBuilder<Drawable> requestBuilder = glideManager.load(url).error(R.drawable.img_card_bitmap);
            requestBuilder.into(topBg);
        }
        viewHolder.setVisible(R.id.top_bg_default, topBgDefault);
        viewHolder.setVisible(R.id.top_bg, !topBgDefault);

        // 强制恢复展开
        appBarLayout.setExpanded(true, true);
    }

    /**
     * Builds the buy-now analytics event. Mileage -1 gives the unlimited label, 0 the no-mileage
     * label, and any other value the number plus "km" (120 gives "120km"); card type 1 gives the
     * duration-card name, any other the count-card name. The id falls back to cardId when
     * carCardId is empty, and the amount to cardAmount when totalAmount is empty.
     */
    public final void trackBuyNow(MyTripCard selectedCard) {
        String limitMileage;
        if (selectedCard.getMileage() == -1) {
            limitMileage = "不限里程";
        } else if (selectedCard.getMileage() == 0) {
            limitMileage = "不含里程";
        } else {
            limitMileage = selectedCard.getMileage() + "km";
        }

        String title;
        if (selectedCard.getCarCardType() == 1) {
            title = "时长卡";
        } else {
            title = "次卡";
        }
        RentalEventReporter.getInstance().
                reportBuyCardBuyNow(
                        title, // 产品名称（时长卡、次卡）
                        !TextUtils.isEmpty(selectedCard.getCarCardId())
                                ? selectedCard.getCarCardId()
                                : selectedCard.getCardId(), // 产品id
                        !TextUtils.isEmpty(selectedCard.getTotalAmount())
                                ? selectedCard.getTotalAmount()
                                : selectedCard.getCardAmount(), // 金额
                        selectedCard.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",  // 是否免押(免押，不免押)
                        selectedCard.getCityName(), // 城市名称
                        limitMileage, // 公里数
                        selectedCard.getValidity(), // 时效
                        selectedCard.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",  // 节假日(可用，不可用)
                        selectedCard.getCarTypeNames() // 车型名称
                )
        ;
    }

    /**
     * Uses the same field mapping as trackBuyNow for the card-selected event, but returns quietly
     * on a null card.
     */
    public final void trackCardSelected(MyTripCard myTripCard) {
        if (myTripCard == null) {
            return;
        }

        String limitMileage;
        if (myTripCard.getMileage() == -1) {
            limitMileage = "不限里程";
        } else if (myTripCard.getMileage() == 0) {
            limitMileage = "不含里程";
        } else {
            limitMileage = myTripCard.getMileage() + "km";
        }

        String title;
        if (myTripCard.getCarCardType() == 1) {
            title = "时长卡";
        } else {
            title = "次卡";
        }
        RentalEventReporter.getInstance()
                .reportBuyCardSelected(
                        title, // 产品名称（时长卡、次卡）
                        !TextUtils.isEmpty(myTripCard.getCarCardId())
                                ? myTripCard.getCarCardId()
                                : myTripCard.getCardId(), // 产品id
                        !TextUtils.isEmpty(myTripCard.getTotalAmount())
                                ? myTripCard.getTotalAmount()
                                : myTripCard.getCardAmount(), // 金额
                        myTripCard.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",  // 是否免押(免押，不免押)
                        myTripCard.getCityName(), // 城市名称
                        limitMileage, // 公里数
                        myTripCard.getValidity(), // 时效
                        myTripCard.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",  // 节假日(可用，不可用)
                        myTripCard.getCarTypeNames() // 车型名称
                );
    }

    /**
     * 当前城市名称标题
     */
    public final void updateCenterTitle(String currentCityName, boolean darkStatus, int blackColor, int themeColor) {
        viewHolder.setText(R.id.common_center_title, currentCityName);
        // An empty city name hides the title, and the picker can then not be opened from it.
        viewHolder.setVisible(R.id.common_center_title, !StringUtils.isEmptyString(currentCityName));

        // The 24-by-24 arrow icon has a dark variant for darkStatus and a light one otherwise.
        Drawable drawable = ResourceUtils.getCompoundDrawables(
                darkStatus? R.drawable.travel_center_default: R.drawable.travel_center,
                24,
                24);
        viewHolder.setCompoundDrawables(R.id.common_center_title, null, null, drawable, null);
        ((TextView) viewHolder.getView(R.id.common_center_title)).setCompoundDrawablePadding(4);
        viewHolder.setTextColor(R.id.common_center_title, darkStatus? blackColor: themeColor);
    }

    /**
     * Switches between the card content and the no-data views. It always forces darkStatus on,
     * whatever the background, and redraws the title bar; the offset listener may switch it back
     * on a later scroll.
     */
    public final void showContent(boolean show) {
        viewHolder.setVisible(R.id.travel_content, show);
        viewHolder.setVisible(R.id.rl_no_data, ! show);
        viewHolder.setVisible(R.id.no_date_title_bg, ! show);
        // 需要显示黑色状态栏图标
        darkStatus = true;
        updateTitleBar();
    }

    /**
     * Reports a click with the page state; failures, such as a null adapter, are caught so the
     * click still goes through.
     */
    public void cardSalesclick(String eventLabel) {
        try {
            RentalEventReporter.getInstance().reportBuyCardSalesClick(
                    buyInfo,
                    cardAdapter.getDatas(),
                    selectedCard,
                    eventLabel,
                    sourceFor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGoodList() {
        // The response is handled in onBuyInfo, the contract callback that fills the page.
        presenter.queryBuyInfo(sourceFor, carId, cityCode);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Gives the analytics SDK this screen's page name through PageNameApi.
        return PageNameApi.getPageName("cxk_gm");
    }

    public final void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // offsetRatio runs from 0 when fully expanded to 1 when collapsed. Example: scroll
                // range 300 and offset -180 give 0.6, so padding is 12dp times 0.4 and the bar
                // alpha is 153; darkStatus2 stays false at exactly 0.6 unless topBgDefault is set.
                float offsetRatio = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                int padding = (int) (ViewUtil.dp2px(12.0F) * (1F - offsetRatio));
                boolean darkStatus2 = offsetRatio > 0.6 || topBgDefault;

                // The title bar is redrawn only when the dark flag flips, not on every scroll
                // frame.
                if (darkStatus != darkStatus2) {
                    darkStatus = darkStatus2;

                    // 更新标题栏颜色
                    updateTitleBar();
                }

                // tab左右边距动画效果
                travelTabCv.setContentPadding(padding, padding, 0, 0);

                // The title bar fades from clear to white as the bar collapses.
                viewHolder.setBackgroundColor(R.id.common_title_bar, Color.argb((int) (offsetRatio * 255), 255, 255, 255));
            }
        });

        // 标题栏颜色初始化
        updateTitleBar();
        // 背景初始化
        updateTopBackground("");
        // 卡信息汇总初始化
        updateCardSummary();

        // 初始化购卡列表
        cardAdapter = new SelectableTripCardAdapter(this, null) {
            @Override
            public String getSelectedCardId() {
                return selectedCard == null ? "" : selectedCard.getCarCardId();
            }

            @Override
            public void onCardSelected(MyTripCard tripCard) {
                selectedCard = tripCard;
                trackCardSelected(tripCard);

                // 刷新底部汇总
                updateCardSummary();

                // 埋点
                cardSalesclick("点击卡片");
            }
        };
        // 创建一个纵向的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cardAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Commit stays disabled until updateCardSummary finds a valid card with the rules checked.
        viewHolder.setEnable(R.id.tv_commit_btn, false);

        // The tab strip stays hidden until onBuyInfo finds at least one tab.
        viewHolder.setVisible(R.id.travel_tab_cv, false);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //tab滑动切换
                selectTab(position, false);

                // 埋点
                cardSalesclick("点击售卖分类");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 协议栏
        ruleCheck.setChecked(ruleChecked);
        ruleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ruleChecked = b;
                updateCardSummary();
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    @Override
    public void onBuyInfo(MyTripCardList data) {
        if (data != null) {
            // Saved before any view update, because updateTitleBar, the tracking calls and
            // cardSalesclick read it.
            buyInfo = data;

            // 活动开启并且配置链接则采用活动背景
            String topBgUrl = TextUtils.equals("1", data.getActivitySwitch())
                    && !TextUtils.isEmpty(data.getActivityUrl())
                    ? data.getActivityUrl()
                    : null;
            updateTopBackground(topBgUrl);

            // A response with tabs but no cards goes to the no-data view.
            if (! StringUtils.isEmptyList(data.getTripCardList())) {
                // 更新卡列表
                populateTabsAndCards(buyInfo);

                // 更新tab列表
                viewHolder.setVisible(R.id.travel_tab_cv, ! StringUtils.isEmptyList(tabList));
                if (StringUtils.isEmptyList(tabList)) {
                    // 没有标签不显示标签栏
                } else {
                    // 更新标签
                    tabLayout.setTabData(tabList);
                }

                // 设置默认标签
                if (pendingTabIndex > - 1
                        && tabLayout.getTabCount() > pendingTabIndex) {
                    // 设置当前标签
                    tabLayout.setCurrentTab(pendingTabIndex);
                } else {
                    // 设置当前标签
                    tabLayout.setCurrentTab(0);
                }
                // 进行一次异步tab渲染
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.refreshTabs();
                    }
                }, 50);

                // 筛选卡片
                selectTab(pendingTabIndex > 0 ? pendingTabIndex: 0, true);
                // 清除一次性参数
                pendingTabIndex = -1;

                // 更新标题栏
                updateTitleBar();

                // 绑定协议
                viewHolder.setText(R.id.tv_rule,  Html.fromHtml(data.getInstructions()));

                // 刷新底部结算栏
                updateCardSummary();
            } else {
                showContent(false);
            }
        } else {
            // A null response hides the tabs and shows the no-data view.
            viewHolder.setVisible(R.id.travel_tab_cv, false);
            // 显示异常页面
            showContent(false);
        }
    }

    @OnClick({R.id.common_back_icon,
            R.id.common_right_title,
            R.id.tv_commit_btn,
            R.id.tv_buy_card_rules_click,
            R.id.common_center_title,
            R.id.click_rule,
            R.id.cb_buy_card_rules})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch falls through to the SDK click tracking at the end.
        switch (v.getId()) {
            case R.id.click_rule:
                if (ruleCheck != null) {
                    // Toggling the box fires its change listener, which updates ruleChecked and
                    // the summary.
                    ruleCheck.setChecked(!ruleCheck.isChecked());
                }
                break;
            case R.id.common_back_icon:
                //返回
                cardSalesclick("点击返回");
                finish();
                break;
            case R.id.common_center_title:
                //切换城市
                cardSalesclick("点击城市");
                openCityList();
                break;
            case R.id.common_right_title:
                //购卡历史
                cardSalesclick("点击购卡历史");
                Intent intent = new Intent(BuyTripCardActivityNew.this, TripCardHistoryActivity.class);
                intent.putExtra("type", "buy");
                startActivity(intent);
                break;
            case R.id.tv_buy_card_rules_click:
                //点击查看文档说明
                float y = ruleTip.getY();
                // Scrolls so the rule tip sits 24 pixels below the top of the view.
                scrollView.smoothScrollTo(0, (int) y - 24);
                break;
            case R.id.tv_commit_btn:
                //提交订单
                if (ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    trackBuyNow(selectedCard);
                    //购买按钮底部点击事件
                    cardSalesclick("点击立即购买");
                    // A created order comes back through onOrderCreated.
                    presenter.createOrder(selectedCard.getCarCardId(), cityCode);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Clears the Glide request on the background image before the activity is torn down.
        if (glideManager != null && topBg != null) {
            glideManager.clear(topBg);
        }
        super.onDestroy();
        // Unregisters the receiver registered in initData2.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(paySuccessReceiver);
    }

    @Override
    public void onOrderCreated(TripCardOrder data) {
        // Without an order id nothing happens; the pay dialog gets the id and type 12.
        if (data != null && !TextUtils.isEmpty(data.getOrderId())) {
            //跳转到PaySelectDialogActivity
            Intent intent = new Intent(BuyTripCardActivityNew.this, PaySelectDialogActivity.class);
            intent.putExtra("payid", data.getOrderId());
            intent.putExtra("type", 12);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        // Page-stop tracking is reported before the base onStop.
        RentalEventReporter.getInstance().reportBuyCardPageStop();
        super.onStop();
    }

    @Override
    public void setStatusBar() {
        //根据状态栏字体颜色是否深色动态设置
        StatusBarUtil2.setStatusBarWhite(this, darkStatus);
    }

    /**
     * 支付成功回调
     */
    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook sees every broadcast, including the null cases below.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "action.pay.success":
                    // Payment success opens TripCardActivity and closes this page.
                    Intent intendNew = new Intent(BuyTripCardActivityNew.this, TripCardActivity.class);
                    startActivity(intendNew);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId2() {
        // Layout that holds every view id bound or styled in this class.
        return R.layout.activity_buy_trip_card_new;
    }

    @Override
    public String getScreenUrl() {
        // Returns null, giving the analytics SDK no screen URL.
        return null;
    }
}
