/*
 * Shows the user's trip cards as swipeable pager pages, keeps a details panel below in sync with
 * the selected page, and lets a card be shared to WeChat. initViews creates the presenter and asks
 * it for cards, and results arrive through onDataResult, which rebuilds the adapter, binds the
 * first card and sets the page counter. Page changes rebind the details from the shared tripCards
 * list. transfer hands a card to the presenter, and onShare opens a dialog whose two actions send
 * a web-page message to a chat or to the timeline. Cards are reloaded in onRestart, and the WeChat
 * API set up in initData2 is released in onDestroy.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.MyTripCardList;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.tripcard.buycard.BuyTripCardActivityNew;
import com.jaldelin.dalvivo.tripcard.cardhistory.TripCardHistoryActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import app.ui.callback.DialogActions;

import app.common.CustomTypefaceSpan;
import app.common.DebouncedClickListener2;
import app.common.ThrottleGuard;
import common.StringUtils;
import app.common.AppPrefs;
import app.common.ScalePageTransformer;
import app.common.BitmapUtil;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

import adapter.TripCardPagerAdapter;
import wechat.WeChatConfig;

/**
 * @desc：行程卡Activity
 */
@Router("mytripcard")
public class TripCardActivity extends BaseActivityWithBaseLayout<TripCardPresenterImpl> implements TripCardContract.TripCardView {
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.rl_no_data)
    public View mRlNoData;
    @BindView(R.id.no_data_iv)
    public ImageView mNoDataIv;
    @BindView(R.id.tv_go_to_use)
    public TypefaceTextView mTvGoToUse;
    @BindView(R.id.tv_suit_business)
    public TypefaceTextView mTvSuitBusiness;
    @BindView(R.id.tv_effective_time)
    public TypefaceTextView mTvEffectiveTime;
    @BindView(R.id.tv_use_instructions)
    public TypefaceTextView mTvUseInstructions;
    @BindView(R.id.tv_applicable_conditions)
    public TypefaceTextView mTvApplicableConditions;
    @BindView(R.id.tv_current_position)
    public TypefaceTextView mTvCurrentPosition;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.lin_go_and_buy)
    public LinearLayout mLinGoAndBuy;
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView mTvCommitBtn;
    @BindView(R.id.tv_buy_more)
    public TypefaceTextView mTvBuyMore;
    @BindView(R.id.lin_suit_business)
    public LinearLayout mLinSuitBusiness;

    /**
     * Backing list for the pager, replaced on every non-null result; onPageSelected indexes into
     * it by page position, so it must stay the same list the adapter was given.
     */
    public List<MyTripCard> tripCards;
    /**
     * Rebuilt on each non-empty load; the previous instance is cleared first in onDataResult.
     */
    public TripCardPagerAdapter cardAdapter;
    /**
     * Last full response, read by the buy-limit check and for the share title, description and
     * picture; it stays null until the first non-null result, and until then the buy buttons and
     * sharing do nothing.
     */
    public MyTripCardList cardListInfo;
    /**
     * Created in initData2 and used by sendWeChatMessage; unregistered, detached and nulled in
     * onDestroy.
     */
    public IWXAPI wxApi;
    /**
     * Analytics labels overwritten by both bindCardDetails and onShare; the share dialog callbacks
     * read these fields when tapped, not when the dialog opened.
     */
    public String mileageText = "";
    public String remainderText = "";
    /**
     * Kept so sendWeChatMessage can dismiss the dialog once a message has been sent.
     */
    public SharedCardDialog shareDialog;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_trip_card;
    }


    @Override
    public void initViews() {
        // The presenter has to exist before loadTripCards here and before onRestart or transfer
        // use it.
        presenter = new TripCardPresenterImpl(this);
        presenter.loadTripCards();

    }

    @Override
    public void initData2(Bundle bundle) {

        // The same app id is passed to createWXAPI and registerApp; the application context is
        // used rather than this activity.
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this), true);
        wxApi.registerApp(WeChatConfig.getAppId(this));
        // The right-hand title text opens the purchase history screen and reports an analytics
        // click.
        baseUiHelper.setTitle(R.string.travel_card).setRightText(R.string.trip_card_history).setRightTextClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(TripCardActivity.this, TripCardHistoryActivity.class);
                startActivity(intent);
                // 神策埋点 行程卡购买记录点击
                RentalEventReporter.getInstance().reportMyTravelCardBuyHistoryClick();
            }
        });
        // The no-data view starts visible and is hidden only when onDataResult receives at least
        // one card.
        mRlNoData.setVisibility(View.VISIBLE);
        mViewpager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops parent views from intercepting the gesture so horizontal swipes reach the
                // pager; returning false leaves the event to the pager's own handling.
                mViewpager.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // 监听viewPager 滚动
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so it maps straight onto tripCards; a null entry
                // skips the rebind and leaves the previous card's details on screen.
                MyTripCard card = tripCards.get(i);
                if (card != null) {
                    bindCardDetails(card);
                }
                // The counter is shown 1-based: selecting the third of five pages shows "3 / 5".
                // It is only updated with more than one card, matching when onDataResult makes it
                // visible.
                if (tripCards.size() > 1) {
                    showPagePosition(i + 1, tripCards.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 判断HomeActivity是否已在页面栈中
        List<Activity> allActivity = AppManager.getAppManager().getAllActivity();
        // Set when any activity in the managed stack is a HomeActivity; the loop keeps scanning
        // after a match but only the true or false result matters.
        boolean users = false;
        if (allActivity != null && allActivity.size() > 0) {
            for (Activity activity : allActivity) {
                if (activity instanceof HomeActivity) {
                    users = true;
                }
            }
        }

        // 根据HomeActivity是否存在,切换底下按钮
        if (users) {
            // With HomeActivity present, the go-to-use and buy-more pair is shown; otherwise only
            // the single commit button, which leads into the same purchase flow as buy-more.
            mLinGoAndBuy.setVisibility(View.VISIBLE);
            mTvCommitBtn.setVisibility(View.GONE);
        } else {
            mTvCommitBtn.setVisibility(View.VISIBLE);
            mLinGoAndBuy.setVisibility(View.GONE);
        }
    }

    /**
     * 行程卡详细信息绑定
     */
    public final void bindCardDetails(MyTripCard card) {
        // 屏蔽适用企业
        if (AppPrefs.isShowLimitCompany() && !TextUtils.isEmpty(card.getLimitCompany())) {
            // The company row appears only when the preference allows it and the card names a
            // company; otherwise it is hidden so no value from an earlier card stays visible.
            mLinSuitBusiness.setVisibility(View.VISIBLE);
            mTvSuitBusiness.setText(card.getLimitCompany());
        } else {
            mLinSuitBusiness.setVisibility(View.GONE);
        }

        // Empty HTML fields are set to an empty string rather than skipped, so text from the
        // previously bound card is always overwritten.
        mTvEffectiveTime.setText(StringUtils.isEmptyString(card.getValidityDesc()) ? "" : Html.fromHtml(card.getValidityDesc()));
        mTvUseInstructions.setText(StringUtils.isEmptyString(card.getDirections()) ? "" : Html.fromHtml(card.getDirections()));
        mTvApplicableConditions.setText(StringUtils.isEmptyString(card.getCarTypeNames()) ? "" : Html.fromHtml(card.getCarTypeNames()));

        // 是否展示适用行程类型
        viewHolder.setText(R.id.tv_business_type, StringUtils.isEmptyString(card.getBusinessTypeDescFont()) ? "" : Html.fromHtml(card.getBusinessTypeDescFont()));
        // The business type row, reached through the base layout's viewHolder, is hidden whenever
        // its text is empty.
        viewHolder.setVisible(R.id.tv_business_type_ll, !StringUtils.isEmptyString(card.getBusinessTypeDescFont()));

        // 神策埋点返回参数
        switch (card.getMileage()) {
            // Mileage 0 and -1 get fixed labels and any other value gets a km suffix, e.g. 120
            // becomes "120km"; the result only feeds the analytics event below.
            case 0:
                mileageText = "不含里程";
                break;
            case -1:
                mileageText = "不限里程";
                break;
            default:
                mileageText = card.getMileage() + "km";
        }
        // Card type 1 reports remaining minutes, e.g. 90 minutes left; any other type reports
        // remaining uses instead.
        if (card.getCarCardType() == 1) {
            remainderText = "剩余" + card.getRemainderUseMinutes() + "分钟";
        } else {
            remainderText = "剩余" + card.getRemainderUseCount() + "次";
        }
        // 神策埋点 当前行程卡信息
        RentalEventReporter.getInstance().reportMyTravelCardDetailShow(
                (card.getCarCardType() == 1 ? "时长卡" : "次卡"),
                (TextUtils.isEmpty(card.getCarCardId()) ? card.getCardId() : card.getCarCardId()),
                (card.getUserCardId()),
                (TextUtils.isEmpty(card.getTotalAmount()) ? card.getCardAmount() : card.getTotalAmount()),
                (card.getIsFreeDeposit() == 0 ? "不可免押" : "可免押"),
                card.getCityName(),
                mileageText,
                card.getValidity(),
                (card.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用"),
                card.getCarTypeNames(),
                remainderText
        );
    }

    /**
     * 显示当前页码和行程卡总数
     */
    public final void showPagePosition(int currentPosition, int totalCount) {
        // For showPagePosition(2, 5) the first part is "2 " in a dark colour and one typeface, the
        // second "/ 5" in grey and another, together reading "2 / 5".
        String start = currentPosition + " ";
        String end = "/ " + totalCount;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder span1 = new SpannableStringBuilder(start);
        span1.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n141E25)), 0, start.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span1.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtZhjw), 0, start.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(span1);
        SpannableStringBuilder span2 = new SpannableStringBuilder(end);
        span2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.n778690)), 0, end.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span2.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtHjw), 0, end.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(span2);
        mTvCurrentPosition.setText(builder);
    }

    @Override
    public void onDataResult(MyTripCardList cardList) {
        // A null result is ignored, leaving the current pages, list and details untouched.
        if (cardList == null) {
            return;
        }
        // 更新adapter
        if (cardAdapter != null) {
            // The old adapter is cleared before the list is swapped; if the new list is empty, the
            // pager keeps this cleared adapter behind the no-data view.
            cardAdapter.clear();
        }
        cardListInfo = cardList;
        // Replaced even when the new list is null or empty, so later page callbacks never read the
        // old cards.
        tripCards = cardList.getMyTripCardList();

        if (tripCards != null && tripCards.size() > 0) {
            cardAdapter = new TripCardPagerAdapter(TripCardActivity.this);
            // The transformer is given the card count and is set before the adapter is attached.
            mViewpager.setPageTransformer(false, new ScalePageTransformer(TripCardActivity.this, tripCards.size()));
            mViewpager.setAdapter(cardAdapter);
            cardAdapter.setData(tripCards);
            // The first page's details and counter are bound explicitly here, since attaching an
            // adapter does not by itself call onPageSelected.
            MyTripCard myTripCard = tripCards.get(0);
            bindCardDetails(myTripCard);
            showPagePosition(1, tripCards.size());
            mRlNoData.setVisibility(View.GONE);
            // The counter is shown only for two or more cards; a single card hides it.
            if (tripCards.size() > 1) {
                mTvCurrentPosition.setVisibility(View.VISIBLE);
            } else {
                mTvCurrentPosition.setVisibility(View.GONE);
            }
            // 神策埋点 行程卡展现
            myTravelCardShow(tripCards.size());
        } else {
            // An empty or missing list shows the no-data view and reports a count of 0.
            mRlNoData.setVisibility(View.VISIBLE);
            mTvCurrentPosition.setVisibility(View.GONE);
            // 神策埋点 行程卡展现
            myTravelCardShow(0);
        }

        // 使用说明,获取一次,没有的话不显示
        if (!TextUtils.isEmpty(cardList.getInstructions())) {
            // Set only when the response has instructions; an empty value leaves whatever text was
            // there before.
            mTvRule.setText(Html.fromHtml(cardList.getInstructions()));

        }
    }


    /**
     * Both buy buttons and the go-to-use button share this handler.
     */
    @OnClick({R.id.tv_go_to_use, R.id.tv_commit_btn, R.id.tv_buy_more})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_go_to_use://去用车
                // Opens the home screen with the "tab" extra set to "0".
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("tab", "0");
                startActivity(intent);
                break;
            case R.id.tv_buy_more: // 购买更多
            case R.id.tv_commit_btn:
                // Both buy buttons are throttled under the commit button's id, so a tap on one
                // also throttles the other.
                if (ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    // 神策埋点　购买更多当前点击
                    RentalEventReporter.getInstance().reportMyTravelCardBuyMoreClick();
                    // Purchase is blocked once the held cards reach the maximum, unless the
                    // maximum is 0: max 3 holding 3 shows the tip, max 0 holding 10 opens the
                    // purchase screen.
                    if (cardListInfo != null) {
                        //校验行程卡购买是否超过最大
                        if (cardListInfo.getMyTripCardList() != null
                                && cardListInfo.getMyTripCardList().size() >= cardListInfo.getBuyMaxNum()
                                && cardListInfo.getBuyMaxNum() != 0
                        ) {
                            showToast(ResourceUtils.getString(R.string.show_card_max_tips));
                        } else {
                            startActivity(new Intent(this, BuyTripCardActivityNew.class));
                        }
                    }

                }
                break;
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Cards are reloaded each time the screen comes back into view, so changes made on other
        // screens appear.
        presenter.loadTripCards();
    }

    /**
     * 转让方法
     */
    public void transfer(MyTripCard card) {
        // A card without a user card id cannot be transferred; the presenter is not called.
        if (TextUtils.isEmpty(card.getUserCardId())) {
            return;
        }
        presenter.shareTripCard(card);
    }


    @Override
    public void onShare(final MyTripCard card) {
        // A null card ends here with no analytics event and no dialog.
        if (card == null) {
            return;
        }


        // The labels are recomputed for the card being shared, because the fields may still hold
        // another card's values from bindCardDetails.
        switch (card.getMileage()) {
            case 0:
                mileageText = "不含里程";
                break;
            case -1:
                mileageText = "不限里程";
                break;
            default:
                mileageText = card.getMileage() + "km";
        }
        if (card.getCarCardType() == 1) {
            remainderText = "剩余" + card.getRemainderUseMinutes() + "分钟";
        } else {
            remainderText = "剩余" + card.getRemainderUseCount() + "次";
        }
        // 神策埋点 行程卡转让点击
        RentalEventReporter.getInstance().reportMyTravelCardTransferClick(
                (card.getCarCardType() == 1 ? "时长卡" : "次卡"),
                (TextUtils.isEmpty(card.getCarCardId()) ? card.getCardId() : card.getCarCardId()),
                (card.getUserCardId()),
                (TextUtils.isEmpty(card.getTotalAmount()) ? card.getCardAmount() : card.getTotalAmount()),
                (card.getIsFreeDeposit() == 0 ? "不可免押" : "可免押"),
                card.getCityName(),
                mileageText,
                card.getValidity(),
                (card.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用"),
                card.getCarTypeNames(),
                remainderText
        );

        // The dismiss action sends to a chat session and the confirm action to the timeline; each
        // reports its analytics event whether or not WeChat is installed.
        shareDialog = new SharedCardDialog(this, new DialogActions() {
            @Override
            public void onDismiss() {
                // 判断是否安装微信
                if (isWeChatAvailable()) {
                    shareCardToWeChat(SendMessageToWX.Req.WXSceneSession, card);
                } else {
                    //noinspection deprecation
                    DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                }
                // 神策埋点 行程卡转让微信好友-点击发送
                RentalEventReporter.getInstance().reportMyTravelCardSendWeChatClick(
                        (card.getCarCardType() == 1 ? "时长卡" : "次卡"),
                        (TextUtils.isEmpty(card.getCarCardId()) ? card.getCardId() : card.getCarCardId()),
                        (card.getUserCardId()),
                        (TextUtils.isEmpty(card.getTotalAmount()) ? card.getCardAmount() : card.getTotalAmount()),
                        (card.getIsFreeDeposit() == 0 ? "不可免押" : "可免押"),
                        card.getCityName(),
                        mileageText,
                        card.getValidity(),
                        (card.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用"),
                        card.getCarTypeNames(),
                        remainderText,
                        "微信好友"
                );
            }

            @Override
            public void onConfirm() {
                // 判断是否安装微信
                if (isWeChatAvailable()) {
                    shareCardToWeChat(SendMessageToWX.Req.WXSceneTimeline, card);
                } else {
                    //noinspection deprecation
                    DialogUtil.ToastMessage(getResources().getString(R.string.please_install_wechat));
                }
                // 神策埋点 行程卡转让朋友圈-点击发送
                RentalEventReporter.getInstance().reportMyTravelCardSendWeChatClick(
                        (card.getCarCardType() == 1 ? "时长卡" : "次卡"),
                        (TextUtils.isEmpty(card.getCarCardId()) ? card.getCardId() : card.getCarCardId()),
                        (card.getUserCardId()),
                        (TextUtils.isEmpty(card.getTotalAmount()) ? card.getCardAmount() : card.getTotalAmount()),
                        (card.getIsFreeDeposit() == 0 ? "不可免押" : "可免押"),
                        card.getCityName(),
                        mileageText,
                        card.getValidity(),
                        (card.getIsSpecialDay() == 1 ? "节假日可用" : "节假日不可用"),
                        card.getCarTypeNames(),
                        remainderText,
                        "朋友圈"
                );
            }
        });
        shareDialog.show();

    }

    /**
     * 判断用户是否安装微信客户端
     */
    public static boolean isWeChatAvailable() {
        // Scans every installed package for the WeChat package name; a null list or no match gives
        // false. Being static, it uses the application's package manager.
        final PackageManager packageManager = DalviVoApp.getMyApplication().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 分享链接到微信好友或者朋友圈
    // 第二个参数:scene发送时选择;0 发送到微信好友;1 发送到微信朋友圈;2 发送到微信收藏
    public final void shareCardToWeChat(final int scene, final MyTripCard card) {
        // Sharing needs the response for its title, description and picture, so nothing is sent
        // before the first result; the link itself comes from the card.
        if (cardListInfo == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = card.getShareUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        // Fallback title and description are used whenever the response leaves these fields empty.
        msg.title = TextUtils.isEmpty(cardListInfo.getShareTitle()) ? "送你一张GoFun出行卡" : cardListInfo.getShareTitle();
        msg.description = TextUtils.isEmpty(cardListInfo.getShareContent()) ? "现在领取，享GoFun畅行无忧" : cardListInfo.getShareContent();
        // Without a share picture the bundled icon is scaled to 150 by 150 and sent at once; with
        // one, the image is loaded first and the same icon is used if loading fails, so one of the
        // two paths sends.
        if (TextUtils.isEmpty(cardListInfo.getSharePicture())) {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
            Bitmap thumbbmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            sendWeChatMessage(thumbbmp, scene, msg);
        } else {
            GlideUtils.with(this)
                    .asBitmap()
                    .load(cardListInfo.getSharePicture())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                            sendWeChatMessage(thumb, scene, msg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                            Bitmap thumbbmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                            sendWeChatMessage(thumbbmp, scene, msg);
                        }
                    });
        }
    }

    public final void sendWeChatMessage(Bitmap thumbbmp, int scene, WXMediaMessage msg) {
        // The thumbnail is converted to PNG bytes for the message.
        msg.thumbData = BitmapUtil.bitmapToPng(thumbbmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        /**
         * 发送到聊天界面　——　WXSceneSession
         * 发送到朋友圈　　——　WXSceneTimeline
         * 添加到微信收藏　——　WXSceneFavorite
         */
        req.scene = scene;
        // The dialog is dismissed only after the request has been handed to the API, and only if
        // it is still showing.
        wxApi.sendReq(req);
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * The card count is reported as a string, e.g. 0 for an empty list.
     */
    public void myTravelCardShow(int count) {
        // 神策埋点 行程卡展现
        RentalEventReporter.getInstance().reportMyTravelCardShow(String.valueOf(count));
    }


    @Override
    public void onStop() {
        // 神策埋点  行程卡离开
        RentalEventReporter.getInstance().reportMyTravelCardLeave();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered and detached once, then nulled so a second pass skips this block.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }
}
