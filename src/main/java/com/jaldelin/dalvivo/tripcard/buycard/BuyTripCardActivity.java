/*
 * Shows the trip cards that can be bought, lets the user pick one and accept the purchase rules,
 * then creates an order and opens a payment screen for it. initData2 reads the intent extras and
 * wires the list adapter and the rules checkbox, while getGoodList asks the presenter for the
 * list, which comes back through onBuyInfo. A chosen card goes out through presenter.createOrder
 * and comes back through onOrderCreated. The fields cards, visibleCards, hiddenCards and expanded
 * are shared between onBuyInfo and the expand/collapse branch of onClick and must stay in step. A
 * local broadcast receiver, registered in initData2 and unregistered in onDestroy, reacts to
 * payment success and to login.
 */
package com.jaldelin.dalvivo.tripcard.buycard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.entity.TripCardOrder;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.tripcard.card.TripCardActivity;
import com.jaldelin.dalvivo.tripcard.cardhistory.TripCardHistoryActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.PayManager;
import app.common.ThrottleGuard;

/**
 * Serves as the view half of BuyCardContract for BuyCardPresenterImpl, and as a ScreenAutoTracker
 * it supplies page properties through getTrackProperties and getScreenUrl.
 */
public class BuyTripCardActivity extends BaseActivity<BuyCardPresenterImpl> implements BuyCardContract.BuyCardView,ScreenAutoTracker {

    @BindView(R.id.tvRight)
    public TypefaceTextView mTvRight;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.cv_head)
    public View mCvHead;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.tv_check_more)
    public TextView mTvCheckMore;
    @BindView(R.id.lin_check_more)
    public View mLinCheckMore;
    @BindView(R.id.cb_buy_card_rules)
    public CheckBox mCbBuyCardRules;
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView mTvCommitBtn;
    @BindView(R.id.no_data_iv)
    public ImageView mNoDataIv;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_card_bg)
    public ImageView mIvCardBg;
    @BindView(R.id.cv_list)
    public View mCvList;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    @BindView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_buy_card_rules_click)
    public TypefaceTextView mTvBuyCardRulesClick;
    @BindView(R.id.lin_rule_line)
    public LinearLayout mLinRuleLine;
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_rules_tips)
    public LinearLayout mTvRulesTips;

    /**
     * Holds the full list from the last response, reordered so the card matching the cardId extra
     * comes first; while collapsed the adapter shows only part of it.
     */
    public List<MyTripCard> cards = new ArrayList<>();//查回来的次卡列表
    public BuyTripCardAdapter adapter;
    /**
     * Rebuilt from the tapped or submitted card's mileage before each analytics report: -1 and 0
     * get fixed labels, and any other value such as 150 becomes "150km".
     */
    public String mileageText = "";//里程
    public RequestManager glideManager;
    public PaySuccessBroadcastReceiver payReceiver;
    /**
     * The cardId extra names the card to pin at the top. sourceFor, carId and cityCode go to the
     * query, and cityCode goes to createOrder as well.
     */
    public String cardId;
    public String cityCode;
    public String sourceFor="";
    public String carId;


    @Override
    public void initViews() {
        // The presenter must exist before getGoodList runs, because getGoodList calls
        // this.presenter directly.
        this.presenter = new BuyCardPresenterImpl(this);
        getGoodList();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        registerPayReceiver();
        glideManager = GlideUtils.with(this);
        // The adapter starts with no data; rows arrive only through adapter.add in onBuyInfo and
        // onClick.
        adapter = new BuyTripCardAdapter(null);
        // getStringExtra returns null for a missing extra, so this can replace the "" initial
        // value with null.
        sourceFor=getIntent().getStringExtra("sourceFor");
        cardId=getIntent().getStringExtra("cardId");
        cityCode=getIntent().getStringExtra("cityCode");
        carId=getIntent().getStringExtra("carid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(BuyTripCardActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps at most one row selected: it reports the tap, clears any other selected row and
        // then marks the tapped one.
        adapter.setOnItemClickListener((data, pos) -> {
            if (data == null) {
                return;
            }
            switch (data.getMileage()) {
                case -1:
                    mileageText = "不限里程";
                    break;
                case 0:
                    mileageText = "不含里程";
                    break;
                default:
                    mileageText = data.getMileage() + "km";
                    break;
            }
            // The card id uses carCardId and falls back to cardId when that is empty, and the
            // amount uses totalAmount and falls back to cardAmount; the same fallbacks appear in
            // the commit report.
            PayManager.getInstance().reportBuyTravelCardSelectClick(data.getCarCardType() == 1 ? "时长卡" : "次卡", !TextUtils.isEmpty(data.getCarCardId()) ? data.getCarCardId() : data.getCardId(),
                    !TextUtils.isEmpty(data.getTotalAmount()) ? data.getTotalAmount() : data.getCardAmount(),
                    data.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",
                    data.getCityName(), mileageText, data.getValidity(),
                    data.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",
                    data.getCarTypeNames());
            // Stops after the first other selected row it clears, which is enough only because
            // this listener never lets two rows be selected at once.
            for (int i = 0; i < adapter.getData().size(); i++) {
                MyTripCard tripCard = adapter.getData().get(i);
                if (tripCard.isSelect() && i != pos) {
                    tripCard.setSelect(false);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            // Tapping the row that is already selected leaves it selected, so a tap never clears
            // the selection.
            if (!data.isSelect()) {
                data.setSelect(true);
                adapter.notifyItemChanged(pos);
            }
        });
        // The commit button starts unclickable and becomes clickable only when the rules checkbox
        // is checked.
        mTvCommitBtn.setClickable(false);
        mCbBuyCardRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The green background and clickability follow the checkbox state, and the
                    // commit handler checks the box again as well.
                    mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bt_return_car_green_select));
                    mTvCommitBtn.setClickable(true);
                } else {
                    mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
                    mTvCommitBtn.setClickable(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    public final void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.pay.success");
        filter.addAction("action.login");
        filter.addAction("action.close");
        payReceiver = new PaySuccessBroadcastReceiver();
        // Registers on the application context's LocalBroadcastManager, so only in-process
        // broadcasts for these actions reach the receiver.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(payReceiver, filter);

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_buy_trip_card;
    }

    @Override
    public void getGoodList() {
        // The answer comes back asynchronously in onBuyInfo; the login broadcast also calls this
        // to reload the list.
        this.presenter.queryBuyInfo(sourceFor,carId,cityCode);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("cxk_gm");
    }

    /**
     * Rebuilds the header, rules text and list from scratch on every call, so a reload after login
     * replaces the rows instead of appending to them.
     */
    @Override
    public void onBuyInfo(MyTripCardList myTripCardList) {
        if (myTripCardList != null) {
            // The banner theme is used only when the switch is "1" and an image URL is present.
            // Otherwise the default white title bar and dark text are restored.
            if (TextUtils.equals("1", myTripCardList.getActivitySwitch())
                    && !TextUtils.isEmpty(myTripCardList.getActivityUrl())) {
                if (!TextUtils.isEmpty(myTripCardList.getActivityColor())) {
                    setBgColor(myTripCardList.getActivityColor());
                }
                // INVISIBLE keeps the default header's space in the layout, whereas GONE would
                // collapse it under the banner image.
                mCvHead.setVisibility(View.INVISIBLE);
                mIvCardBg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(myTripCardList.getFontColor())) {
                    setTextColor(myTripCardList.getFontColor());
                }
                if (glideManager != null){
                    // If the banner image fails to load, Glide shows img_card_bitmap in its place.
                    glideManager.load(myTripCardList.getActivityUrl())
                            .error(R.drawable.img_card_bitmap)
                            .into(mIvCardBg);
                }
            } else {
                mCvHead.setVisibility(View.VISIBLE);
                mIvCardBg.setVisibility(View.GONE);
                mRlTitle.setBackgroundColor(ResourceUtils.getColor(R.color.white));
                // Removes any tint that setTextColor applied during an earlier themed response.
                mIvBack.clearColorFilter();
                mTvTitle.setTextColor(ResourceUtils.getColor(R.color.nFF272828));
                mTvRight.setTextColor(ResourceUtils.getColor(R.color.nFF272828));
            }
            if (!TextUtils.isEmpty(myTripCardList.getInstructions())) {
                // Html.fromHtml renders the instruction markup as styled text; with empty
                // instructions the previous rule text stays.
                mTvRule.setText(Html.fromHtml(myTripCardList.getInstructions()));
            }
            // All three lists are cleared first so that repeated responses do not leave stale or
            // duplicate cards behind.
            if (visibleCards != null) {
                visibleCards.clear();
            }
            if (hiddenCards.size() > 0) {
                hiddenCards.clear();
            }
            if (cards.size() > 0) {
                cards.clear();
                adapter.clear();
            }
            if (myTripCardList.getTripCardList() != null && myTripCardList.getTripCardList().size() > 0) {
                cards.addAll(myTripCardList.getTripCardList());
                // If cards come back as A, B, C and cardId matches C's carCardId, the list becomes
                // C, A, B, and C is then preselected below.
                if (!TextUtils.isEmpty(cardId)){
                    for (int i = 0; i < cards.size(); i++) {
                        if (cardId.equals(cards.get(i).getCarCardId())) {
                            MyTripCard tripCard=cards.get(i);
                            cards.remove(cards.get(i));
                            cards.add(0,tripCard);
                            break;
                        }
                    }
                }
            }
            if (cards.size() > 0) {
                mRlNoData.setVisibility(View.GONE);
                // Preselecting the first card means the commit button always has a selected card
                // whenever the list is not empty.
                cards.get(0).setSelect(true);
                // With 5 cards, cards 1 to 3 go to visibleCards and cards 4 and 5 to hiddenCards;
                // with 3 or fewer cards everything is visible and the "more" row is hidden.
                if (cards.size() > 3) {
                    visibleCards.addAll(cards.subList(0, 3));
                    hiddenCards.addAll(cards.subList(3, cards.size()));
                    mLinCheckMore.setVisibility(View.VISIBLE);
                    mIvMore.setRotation(0);
                    mTvCheckMore.setText(ResourceUtils.getString(R.string.look_more));
                    // Reset so that the next tap on the "more" row expands rather than collapses.
                    expanded = false;
                } else {
                    mLinCheckMore.setVisibility(View.GONE);
                    visibleCards.addAll(cards);
                }
                if (visibleCards.size() > 0) {
                    String carCardIds = null;
                    for (MyTripCard bean : visibleCards) {
                        if (TextUtils.isEmpty(carCardIds)) {
                            carCardIds = !TextUtils.isEmpty(bean.getCarCardId())?bean.getCarCardId():bean.getCardId() ;
                        } else {
                            carCardIds += "," + (!TextUtils.isEmpty(bean.getCarCardId())?bean.getCarCardId():bean.getCardId() );
                        }
                    }

                }
                // Only the visible part goes to the adapter; hiddenCards are appended later when
                // the list is expanded.
                adapter.add(visibleCards);
                mRlBottom.setVisibility(View.VISIBLE);
                // Posting runs the scroll after the new rows have been laid out, bringing the page
                // back to the top.
                mNestedScrollView.post(new Runnable() {
                    public void run() {
                        mNestedScrollView.smoothScrollTo(0, 0);
                    }
                });
            } else {
                showEmptyView();
            }
            // Reports that the rules were seen when the scroll reaches the bottom: with a 2000 px
            // child and an 800 px viewport, d is 1200, so the report fires at scrollY 1200. It
            // fires each time that exact position is hit.
            mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = v.getChildAt(0);
                    if (view != null) {
                        int d = view.getMeasuredHeight() - v.getHeight();
                        if (d == v.getScrollY()) {
                            LogUtil.e("=======滑动到底部========");
                            PayManager.getInstance().reportBuyRuleViewShow();
                        }
                    }
                }
            });
        } else {
            showEmptyView();
        }
    }

    /**
     * visibleCards holds the first three cards or fewer, hiddenCards holds the rest, and expanded
     * tells whether hiddenCards are currently in the adapter.
     */
    public List<MyTripCard> visibleCards = new ArrayList<>();
    public List<MyTripCard> hiddenCards = new ArrayList<>();
    public boolean expanded = false;

    @OnClick({R.id.rl_back, R.id.tvRight, R.id.lin_check_more,
            R.id.tv_buy_card_rules_click, R.id.tv_commit_btn})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every case ends at trackViewOnClick, including those that leave through break.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvRight:
                Intent intent = new Intent(this, TripCardHistoryActivity.class);
                intent.putExtra("type", "buy");
                startActivity(intent);
                break;
            case R.id.lin_check_more:
                // Expanding and collapsing run only when ThrottleGuard.shouldTrigger returns true
                // for this view id.
                if (ThrottleGuard.shouldTrigger(R.id.lin_check_more)) {
                    if (expanded) {
                        // change to collapse
                        mIvMore.setRotation(0);
                        mTvCheckMore.setText(ResourceUtils.getString(R.string.look_more));
                        expanded = false;
                        // Collapsing keeps adapter rows 0 to 2 and deselects every later row. If
                        // the selection was in a later row, row 0 is selected instead; for
                        // example, selecting the fifth card and then collapsing leaves the first
                        // card selected.
                        List<MyTripCard> currentList = adapter.getData();
                        List<MyTripCard> showList = new ArrayList<>();
                        boolean haveSelect = false;
                        if (currentList != null && currentList.size() > 0) {
                            for (int i = 0; i < currentList.size(); i++) {
                                MyTripCard bean = currentList.get(i);
                                if (i < 3) {
                                    if (bean.isSelect()) {
                                        haveSelect = true;
                                    }
                                    showList.add(bean);
                                } else {
                                    bean.setSelect(false);
                                }
                            }
                            if (showList.size() > 0) {
                                if (!haveSelect) {
                                    showList.get(0).setSelect(true);
                                }
                                adapter.clear();
                                adapter.add(showList);
                            }
                        }
                    } else {
                        // change to expand
                        if (hiddenCards == null || hiddenCards.size() <= 0) {
                            break;
                        }
                        mIvMore.setRotation(-90);
                        mTvCheckMore.setText(ResourceUtils.getString(R.string.take_up));
                        expanded = true;
                        // The hidden cards go after the visible rows. The report sends their ids
                        // joined by commas, such as "c4,c5", together with the total card count,
                        // such as 5.
                        adapter.add(hiddenCards);
                        if (cards != null) {
                            String carCardIds = null;
                            for (MyTripCard bean : hiddenCards) {
                                if (TextUtils.isEmpty(carCardIds)) {
                                    carCardIds = !TextUtils.isEmpty(bean.getCarCardId())?bean.getCarCardId():bean.getCardId();
                                } else {
                                    carCardIds += "," + (!TextUtils.isEmpty(bean.getCarCardId())?bean.getCarCardId():bean.getCardId() );
                                }
                            }
                            PayManager.getInstance().reportBuyTripCardListShow(carCardIds, cards.size());
                        }
                        PayManager.getInstance().reportBuyFoldClick();
                    }
                }
                break;
            case R.id.tv_buy_card_rules_click:
                float mLinRuleLineY;
                mLinRuleLineY = mLinRuleLine.getY();
                int mLinRuleLineYInt = (int) mLinRuleLineY;
                // getY is the rule line's offset inside its parent, so a line at 1500 px scrolls
                // the page to 1476, leaving 24 px above it.
                mNestedScrollView.smoothScrollTo(0, mLinRuleLineYInt - 24);
                break;
            case R.id.tv_commit_btn:
                if (ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    // Even if the button is clickable, no order is created unless the rules box is
                    // checked and the adapter has rows.
                    if (!mCbBuyCardRules.isChecked()) {
                        break;
                    }
                    if (adapter.getData() == null || !(adapter.getData().size() > 0)) {
                        break;
                    }
                    List<MyTripCard> currentList = adapter.getData();
                    // This local carId hides the field of the same name. It takes the selected
                    // card's carCardId, and if that is empty no report is sent and no order is
                    // created.
                    String carId = "";
                    MyTripCard currentSelectCard = null;
                    if (currentList != null && currentList.size() > 0) {
                        for (MyTripCard bean : currentList) {
                            if (bean.isSelect()) {
                                currentSelectCard = bean;
                                carId = bean.getCarCardId();
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(carId)) {
                        if (currentSelectCard != null) {
                            switch (currentSelectCard.getMileage()) {
                                case -1:
                                    mileageText = "不限里程";
                                    break;
                                case 0:
                                    mileageText = "不含里程";
                                    break;
                                default:
                                    mileageText = currentSelectCard.getMileage() + "km";
                                    break;
                            }
                            PayManager.getInstance().reportBuyCreateOrderClick(currentSelectCard.getCarCardType() == 1 ? "时长卡" : "次卡", !TextUtils.isEmpty(currentSelectCard.getCarCardId()) ? currentSelectCard.getCarCardId() : currentSelectCard.getCardId(),
                                    !TextUtils.isEmpty(currentSelectCard.getTotalAmount()) ? currentSelectCard.getTotalAmount() : currentSelectCard.getCardAmount(),
                                    currentSelectCard.getIsFreeDeposit() == 0 ? "不可免押" : "可免押",
                                    currentSelectCard.getCityName(), mileageText, currentSelectCard.getValidity(),
                                    currentSelectCard.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用",
                                    currentSelectCard.getCarTypeNames());
                        }
                        // The created order is delivered back through onOrderCreated.
                        this.presenter.createOrder(carId,cityCode);
                    }
                }

                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Glide's pending load into the banner view is cleared before the base teardown, and the
        // receiver is unregistered afterwards.
        if (glideManager != null && mIvCardBg != null) {
            glideManager.clear(mIvCardBg);
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(payReceiver);
    }

    @Override
    public void onOrderCreated(TripCardOrder tripCardOrder) {
        // A response with no order id is dropped silently; otherwise the payment screen gets the
        // id as "payid" and the type value 12.
        if (tripCardOrder != null && !TextUtils.isEmpty(tripCardOrder.getOrderId())) {
            Intent intent = new Intent(this, PaySelectDialogActivity.class);
            intent.putExtra("payid", tripCardOrder.getOrderId());
            intent.putExtra("type", 12);
            startActivity(intent);
        }
    }


    @Override
    public void onStop() {
        // Sends the leave report every time the page stops, which also happens when the payment or
        // history screen covers it.
        PayManager.getInstance().reportBuyLeave();
        super.onStop();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The catch
     * ignores it, so the title bar and status bar keep their previous colors.
     */
    public void setBgColor(String color) {
        try {
            int taskBarMainColor = Color.parseColor(color);
            mRlTitle.setBackgroundColor(taskBarMainColor);
            // oppo 6.0以下版本不设置状态栏颜色
            if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // Dark mode is set before the status bar takes the server color, and both steps are
            // skipped in the early return above.
            StatusBarUtil.setDarkMode(this);
            StatusBarUtil.setColorNoTranslucent(this, taskBarMainColor);
        } catch (Exception e) {
        }
    }
    /**
     * Tints the back arrow and colors both title texts; an unparsable color is ignored and leaves
     * them as they were.
     */
    public void setTextColor(String color) {
        try {
            int fontColor = Color.parseColor(color);
            mIvBack.setColorFilter(fontColor);
            mTvTitle.setTextColor(fontColor);
            mTvRight.setTextColor(fontColor);
        } catch (Exception e) {

        }
    }
    /**
     * Hides the bottom bar with the rules checkbox and commit button, so nothing can be ordered
     * from an empty list.
     */
    public final void showEmptyView() {
        mRlBottom.setVisibility(View.GONE);
        mRlNoData.setVisibility(View.VISIBLE);
        mTvNoData.setVisibility(View.VISIBLE);
    }

    public class PaySuccessBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands each broadcast to the analytics helper before the action is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    // After a successful payment, opens the card screen and closes this one, so
                    // going back does not return to the purchase page.
                    case "action.pay.success":
                        Intent intent2 = new Intent(BuyTripCardActivity.this, TripCardActivity.class);
                        startActivity(intent2);
                        finish();
                        break;
                    case "action.login":
                        // After login the list is queried again, and onBuyInfo then rebuilds it.
                        getGoodList();
                        break;
                }
            }
        }
    }

    @Override
    public String getScreenUrl() {
        // Returning null means no screen URL is supplied to the auto tracker; the page name comes
        // from getTrackProperties.
        return null;
    }
}
