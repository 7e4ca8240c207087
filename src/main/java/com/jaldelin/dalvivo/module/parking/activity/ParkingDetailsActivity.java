/*
 * Shows the details of one parking lot. It reads its mode and identifiers from the launching
 * Intent, binds its views, and asks the presenter for the lot's details on every resume. The
 * presenter's result comes back through setParkingInfo, which sets up a different group of rows
 * for each mode: "2", "3", or any other value. setParkingInfo also stores the over-limit fee URL
 * used by the tip icons and the picture URLs used by banner clicks. Inline spans are built from
 * one string resource plus the value to emphasise.
 */
package com.jaldelin.dalvivo.module.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.parking.contract.ParkingInfoContract;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.StartUpPresenter;
import app.common.SuccessCallback;
import app.common.ThrottleGuard;
import parking.presenter2.ParkingDetailsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.view.banner.RoundPictureBanner;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import listener.BannerClickListener;

import loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ParkingDetailsActivity extends BaseActivity<ParkingInfoContract.ParkingInfoPresenter> implements ParkingInfoContract.ParkingInfoView, BannerClickListener {
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public ImageView tvRight;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.banner)
    public RoundPictureBanner banner;
    @BindView(R.id.tvParkingName)
    public TextView tvParkingName;
    @BindView(R.id.tvParkingDesc)
    public TextView tvParkingDesc;
    @BindView(R.id.tvParkingAddress)
    public TextView tvParkingAddress;
    @BindView(R.id.tvParkingSupportTime)
    public TextView tvParkingSupportTime;
    @BindView(R.id.tvParkingCars)
    public TextView tvParkingCars;
    @BindView(R.id.tvParkingChargeCount)
    public TextView tvParkingChargeCount;
    @BindView(R.id.rlBanner)
    public RelativeLayout rlBanner;
    @BindView(R.id.tv_ParkingChargeCountSubscribe)
    public TextView tvParkingChargeCountSubscribe;
    @BindView(R.id.rlCharge)
    public RelativeLayout rlCharge;
    @BindView(R.id.rl_ChargeSubscribe)
    public RelativeLayout rlChargeSubscribe;
    @BindView(R.id.rlEntityParking)
    public RelativeLayout rlEntityParking;
    @BindView(R.id.rlThreeParking)
    public RelativeLayout rlThreeParking;
    @BindView(R.id.rlEntityParkingTwo)
    public RelativeLayout rlEntityParkingTwo;
    @BindView(R.id.rlEntityParkingThree)
    public RelativeLayout rlEntityParkingThree;
    @BindView(R.id.tvEntityNotSuper)
    public TextView tvEntityNotSuper;
    @BindView(R.id.tvThreeParking)
    public TextView tvThreeParking;
    @BindView(R.id.tvSuperFree)
    public TextView tvSuperFree;
    @BindView(R.id.tvSuperFreeThree)
    public TextView tvSuperFreeThree;
    @BindView(R.id.imgSuperTips)
    public ImageView imgSuperTips;
    @BindView(R.id.imgSuperTipsThree)
    public ImageView imgSuperTipsThree;
    @BindView(R.id.imgThreeParkingTips)
    public ImageView imgThreeParkingTips;

    @BindView(R.id.imgParking)
    public TextView imgParking;

    @BindView(R.id.rlParkingShowInfo)
    public RelativeLayout rlParkingShowInfo;

    @BindView(R.id.rlCanUseCarCount)
    public RelativeLayout rlCanUseCarCount;
    //包月下年运营时间
    @BindView(R.id.tvParkingSupportTimeSubscribeTime)
    public TextView tvParkingSupportTimeSubscribeTime;
    //当前停车
    @BindView(R.id.imgParkingTime)
    public ImageView imgParkingTime;
    //可用车位
    @BindView(R.id.rl_parkingCarCount)
    public RelativeLayout rl_parkingCarCount;
    //可用车位区分文字
    @BindView(R.id.tv_parkingCarCountText)
    public TextView tv_parkingCarCountText;
    @BindView(R.id.imgParkingCar)
    public ImageView imgParkingCar;
    //当前停车标签
    @BindView(R.id.imgParkingLabel)
    public ImageView imgParkingLabel;

    @BindView(R.id.rl_useTime)
    public RelativeLayout rl_useTime;

    @BindView(R.id.rl_subscribeTime)
    public RelativeLayout rl_subscribeTime;

    /**
     * Key for the detail request, sent to the presenter on each resume and to the page report. The
     * empty default stays if the Intent has no "bundle_data" extra.
     */
    public String bundleData = "";
    /**
     * Used only for the page report in initData2.
     */
    public String orderId = "";
    public String fromPagerId = "";
    /**
     * Set by setParkingInfo and read by the tip icon clicks. While it is null or empty, those
     * clicks do nothing.
     */
    public String exceedParkingUrl;
    /**
     * Holds the free-space count, clamped at zero, as text. It is rewritten each time the default
     * mode is laid out.
     */
    public String freeCarCountText="0";
    //界面区分
    public String pagerType = "1";
    //1 查看停车页面进来
    //2 包月停车页面进来
    //3 当前停车

   public List<String> bannerUrls;

    @Override
    public void initViews() {
        // Replaces the base class presenter, so loadParkingDetail in onResume goes to
        // ParkingDetailsPresenter with this activity as its view.
        presenter=new ParkingDetailsPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Each extra overwrites its default only when present, so a missing extra leaves "" or,
        // for pagerType, "1".
        if (getIntent().getStringExtra("bundle_data") != null){
            bundleData = getIntent().getStringExtra("bundle_data");
        }
        if (getIntent().getStringExtra("orderid") != null){
            orderId = getIntent().getStringExtra("orderid");
        }
        if (getIntent().getStringExtra("fromPagerId") != null){
            fromPagerId = getIntent().getStringExtra("fromPagerId");
        }
        if (getIntent().getStringExtra("fromPagerIdSubscribe") != null){
            pagerType = getIntent().getStringExtra("fromPagerIdSubscribe");
        }

        // Binding must run before tvTitle is used on the next line. Before binding, every bound
        // field is null.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.parking_details));
        // Reported after all three extras are read, so the report gets the Intent values, or ""
        // where one was missing.
        ReportEvents.reportParkingDetails(orderId,bundleData,fromPagerId);
    }

    public final String getFormattedString(int resourceId, String value) {
        // Fills the resource's format argument with value. Because value is a String,
        // String.valueOf turns a null into the text "null" rather than throwing.
        return String.format(getResources().getString(resourceId), String.valueOf(value));
    }

    public final int getSpanEnd(int spanStart, String value) {
        // Gives the exclusive end of a found value: start 5 with "12" gives 7. A start of -1,
        // meaning not found, gives 0.
        return spanStart != -1 ? spanStart + value.length() : 0;
    }

    public final int getIndexOfValue(String formattedString, String value) {
        // Returns the first occurrence only. If the same digits also appear earlier in the
        // resource text, the span lands on that earlier place.
        return formattedString.indexOf(String.valueOf(value));
    }


    public final void setBannerData(List<String> bannerData) {
        // Keeps its own ArrayList copy for OnBannerClick, whose cast to ArrayList depends on this
        // field being assigned here.
        bannerUrls=new ArrayList<>();
        bannerUrls.addAll(bannerData);
        banner.setImageLoader(new ParkingDetailsBannerLoader());
        banner.setImages(bannerData);

        // Items rotate every 3000 ms on their own. Style 1 is passed through to RoundPictureBanner
        // unchanged.
        banner.setBannerStyle(1);
        banner.setDelayTime(3000);
        banner.setAutoPlay(true);

        // Routes taps to OnBannerClick. start() runs only after the loader, images and options are
        // set.
        banner.setOnBannerListener(ParkingDetailsActivity.this);
        banner.start();
    }

    public final SpannableStringBuilder buildHighlightText(String formattedString, int startSpan, int endSpan,int sp) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb = new SpannableStringBuilder(formattedString);
        ColorStateList yellowColorStateList = ColorStateList.valueOf(AndroidUtils.getColor(R.color.n14DB4D));
        // The size argument of TextAppearanceSpan is in pixels, which is why callers pass
        // getDimensionPixelSize values rather than plain sp numbers.
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null,Typeface.BOLD, sp, yellowColorStateList,null);
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the span. So a
        // struck-through price appended later does not take the bold colour.
        ssb.setSpan(textAppearanceSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }



    public final SpannableStringBuilder buildStrikethroughText(String finalOriginalPriceText, int sp) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb = new SpannableStringBuilder(finalOriginalPriceText);
        //添加删除线
        StrikethroughSpan span = new StrikethroughSpan();
        // Strikes through the whole text. An empty text gets a 0..0 span and shows nothing, which
        // happens whenever no original price was built. The sp argument is not read.
        ssb.setSpan(span, 0, finalOriginalPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void OnBannerClick(int position, Object o) {
        // Opens the picture viewer at the tapped index, sent as a string: position 2 becomes "2".
        Intent intent = new Intent(this, ParkingLookPictureActivity.class);
        intent.putExtra("position", position + "");
        // The cast holds because setBannerData always assigns a new ArrayList before the banner
        // can report a click.
        intent.putStringArrayListExtra("listPath", (ArrayList<String>) bannerUrls);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not once in onCreate, so coming back from the picture or web
        // pages refreshes the details. Each reload calls setParkingInfo again.
        presenter.loadParkingDetail(bundleData);
    }

    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.imgSuperTips,R.id.imgSuperTipsThree,R.id.imgThreeParkingTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                // Throttled under the R.id.iv_service key, not tv_Right's own id.
                if(ThrottleGuard.shouldTrigger(R.id.iv_service)) {
                    // Opens the customer-service page at once when a URL is already stored, with
                    // the scene query added.
                    if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_SCHEDULE");
                        startActivity(intent);
                    } else {
                        // When no URL is stored yet, onSuccess reads AppPrefs again when it fires,
                        // so it uses the value present at that moment rather than the empty one
                        // checked above.
                        new StartUpPresenter(new SuccessCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(ParkingDetailsActivity.this, WebActivity.class);
                                intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_SCHEDULE");
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            case R.id.imgSuperTips:
            case R.id.imgSuperTipsThree:
                // Both tip icons open the same page, so they share one throttle key.
                if (ThrottleGuard.shouldTrigger(R.id.imgSuperTips)){
                    // Before setParkingInfo supplies a URL, or when the entity had none, a tap
                    // passes the throttle but opens nothing.
                    if (!TextUtils.isEmpty(exceedParkingUrl)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        // The page opens only once setParkingInfo has supplied exceedParkingUrl,
                        // which it loads.
                        intent.putExtra("url", exceedParkingUrl);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.imgThreeParkingTips:
                // This icon has its own throttle key, so it is not held back by a recent tap on
                // the other two tip icons.
                if (ThrottleGuard.shouldTrigger(R.id.imgThreeParkingTips)) {
                    if (!TextUtils.isEmpty(exceedParkingUrl)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", exceedParkingUrl);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setParkingInfo(ParkingDetailsInfoEntity parkingDetailsInfoEntity) {
        // A null URL in a later load leaves the previous URL in place instead of clearing it.
        if (parkingDetailsInfoEntity.getExceedParkingAmountUrl() != null){
            exceedParkingUrl = parkingDetailsInfoEntity.getExceedParkingAmountUrl();
        }

        if (parkingDetailsInfoEntity.getParkingName() != null) {
            tvParkingName.setText(parkingDetailsInfoEntity.getParkingName());
        }
        if (parkingDetailsInfoEntity.getParkingAddress() != null) {
            // Updated only for a non-null address. Otherwise whatever the view showed before is
            // kept.
            String addressText = String.format(getResources().getString(R.string.parking_address), parkingDetailsInfoEntity.getParkingAddress());
            tvParkingAddress.setText(addressText);
        }
        //这里排除description是空字符串的情况
        String str = parkingDetailsInfoEntity.getOfficialDesc();
        String descText = getResources().getString(R.string.parking_office_desc);
        String desc = "";
        // A null or empty description hides the row. Otherwise the text goes into the resource
        // format and the row is shown.
        if (str!=null&&!str.equals("")) {
            desc = String.format(descText, parkingDetailsInfoEntity.getOfficialDesc());
            tvParkingDesc.setVisibility(View.VISIBLE);
        }else {
            tvParkingDesc.setVisibility(View.GONE);
        }

        // Always set, even to "" when hidden, so a description from an earlier load does not stay
        // behind.
        tvParkingDesc.setText(desc);

        // Mode "2" swaps the charge row for its subscription twin and hides the count, free-space
        // and use-time rows in favour of the subscription time row.
        if (pagerType.equals("2")) {
            //包月 服务时间 显示业务时间
            if (parkingDetailsInfoEntity.getServiceStartTime() != null && parkingDetailsInfoEntity.getServiceEndTime() != null) {
                // Start "08:00" and end "22:00" give the argument " 08:00-22:00". The hours are
                // set only when both ends are present.
                String timerText = String.format(getResources().getString(R.string.business_hours), " " + parkingDetailsInfoEntity.getServiceStartTime() + "-" + parkingDetailsInfoEntity.getServiceEndTime());
                tvParkingSupportTimeSubscribeTime.setText(timerText);
            }

            rlCharge.setVisibility(View.GONE);
            rlChargeSubscribe.setVisibility(View.VISIBLE);

            String chargePileCount = "";
            // A missing pile count is treated as "0", which then hides the subscription charge row
            // just below.
            if(!CheckLogicUtil.isEmpty(parkingDetailsInfoEntity.getChargingPile())){
                chargePileCount = parkingDetailsInfoEntity.getChargingPile();
            }else {
                chargePileCount = "0";
            }
            String charText = getFormattedString(R.string.parking_space_chargingPiles , chargePileCount);
            tvParkingChargeCountSubscribe.setText(charText);
            // The row was made visible a few lines above, so a zero count overrides that here.
            if (chargePileCount.equals("0")) {
                rlChargeSubscribe.setVisibility(View.GONE);
            }

            rlParkingShowInfo.setVisibility(View.GONE);
            //包月没有可用车辆数
            rlCanUseCarCount.setVisibility(View.GONE);
            //可用车位
            rl_parkingCarCount.setVisibility(View.GONE);
            //使用时间标签
            rl_useTime.setVisibility(View.GONE);
            //包月时间标签
            rl_subscribeTime.setVisibility(View.VISIBLE);
            // Gives the label the mode "2" drawable. Its visibility is not changed in this branch.
            imgParkingLabel.setBackground(getResources().getDrawable(R.drawable.daily_rent_parking_detail));

        } else if(pagerType.equals("3")){
            // Mode "3" shows the current-parking label and the available-car row, and hides the
            // lot info row.
            imgParkingLabel.setBackground(getResources().getDrawable(R.drawable.icon_park_current));
            rlParkingShowInfo.setVisibility(View.GONE);
            //当前停车
            imgParkingLabel.setVisibility(View.VISIBLE);

            rlCanUseCarCount.setVisibility(View.VISIBLE);
            //可用车位
            rl_parkingCarCount.setVisibility(View.GONE);
            //使用时间标签
            rl_useTime.setVisibility(View.VISIBLE);
            //包月时间标签
            rl_subscribeTime.setVisibility(View.GONE);

            rlCharge.setVisibility(View.VISIBLE);
            rlChargeSubscribe.setVisibility(View.GONE);
        }else {
            // Any other pagerType, including the default "1", shows the lot info and the
            // free-space summary, which depend on parking kind and superStop.
            rlCharge.setVisibility(View.VISIBLE);
            rlChargeSubscribe.setVisibility(View.GONE);
            //可用车位
            rl_parkingCarCount.setVisibility(View.GONE);
            //时间标签
            rl_useTime.setVisibility(View.VISIBLE);
            rl_subscribeTime.setVisibility(View.GONE);
            rlParkingShowInfo.setVisibility(View.VISIBLE);
            rlCanUseCarCount.setVisibility(View.VISIBLE);
            String newSuperStopAmount = "";
            String discountRate = "";
            String discountAmountDesc = "";
            String originalPriceText = "";
            // A negative count from the server is shown as 0, so -3 gives "0" and takes the
            // zero-free branches below.
            int freeCarCount = parkingDetailsInfoEntity.freeCarCount;
            if (freeCarCount<0){
                freeCarCount = 0;
            }
            freeCarCountText = String.valueOf(freeCarCount);

            if (parkingDetailsInfoEntity.getNewParkingServiceFee() != null) {
                newSuperStopAmount = parkingDetailsInfoEntity.getNewParkingServiceFee();
            }

            // Kind 1 uses the three-parking row with the new service fee highlighted. All other
            // kinds use the entity-parking rows.
            if (parkingDetailsInfoEntity.getParkingKind() == 1) {
                tvThreeParking.setVisibility(View.VISIBLE);
                rlThreeParking.setVisibility(View.VISIBLE);
                rlEntityParking.setVisibility(View.GONE);
                rlEntityParkingTwo.setVisibility(View.GONE);
                String homeText = "";
                homeText = String.format(getResources().getString(R.string.three_parking_back_free), newSuperStopAmount);
                // Works out the span the same way as getIndexOfValue and getSpanEnd. A null fee
                // leaves "", so indexOf gives 0 and the span is empty.
                int index = homeText.indexOf(newSuperStopAmount);
                int endIndex = index != -1 ? index + newSuperStopAmount.length() : 0;
                int sp = getResources().getDimensionPixelSize(R.dimen.sp19);
                SpannableStringBuilder ssb = buildHighlightText(homeText, index, endIndex,sp);
                tvThreeParking.setText(ssb);

            } else {
                tvThreeParking.setVisibility(View.GONE);
                rlThreeParking.setVisibility(View.GONE);
                rlEntityParking.setVisibility(View.VISIBLE);
                // With superStop 1, the free count chooses between the row with spaces left and
                // the row with none. Other superStop values show only the highlighted count.
                if (parkingDetailsInfoEntity.getSuperStop() == 1) {
                    if (freeCarCount>0) {
                        rlEntityParkingTwo.setVisibility(View.GONE);
                        rlEntityParkingThree.setVisibility(View.VISIBLE);
                        // The count is formatted, then found again in the result so that only its
                        // digits get the bold 19-size style.
                        String homeText = getFormattedString(R.string.parking_space_count, String.valueOf(freeCarCount));
                        int index = getIndexOfValue(homeText, String.valueOf(freeCarCount));
                        int endIndex = getSpanEnd(index, String.valueOf(freeCarCount));
                        int sp = getResources().getDimensionPixelSize(R.dimen.sp19);
                        SpannableStringBuilder ssb = buildHighlightText(homeText, index, endIndex, sp);
                        tvEntityNotSuper.setText(ssb);

                        if (parkingDetailsInfoEntity.getDiscountRate() != null) {
                            discountRate = parkingDetailsInfoEntity.getDiscountRate();
                        }
                        // A rate of exactly "1" shows the discount description plus a
                        // struck-through original price. Any other rate shows the new super-stop
                        // amount with no struck price.
                        if (discountRate.equals("1")) {
                            if (parkingDetailsInfoEntity.getDiscountAmountDesc() != null) {
                                discountAmountDesc = parkingDetailsInfoEntity.getDiscountAmountDesc();
                            }
                            originalPriceText = getFormattedString(R.string.parking_space_original_price, parkingDetailsInfoEntity.getNewSuperStopAmount());
                        } else {
                            if (parkingDetailsInfoEntity.getNewSuperStopAmount() != null) {
                                discountAmountDesc = parkingDetailsInfoEntity.getNewSuperStopAmount();
                            }
                        }
                        // The shown amount is found in the formatted tips text and highlighted at
                        // the 11 dimension. This matches the 11sp text size set next.
                        String superFreeText = getFormattedString(R.string.parking_space_super_stop_tips, discountAmountDesc);
                        int superIndex = getIndexOfValue(superFreeText, discountAmountDesc);
                        int superEndIndex = getSpanEnd(superIndex, discountAmountDesc);
                        SpannableStringBuilder superSsb;
                        // setTextSize with no unit is in sp, unlike the pixel size given to the
                        // span.
                        tvSuperFreeThree.setTextSize(11.0f);
                        int sp11 = getResources().getDimensionPixelSize(R.dimen.sp11);
                        superSsb = buildHighlightText(superFreeText, superIndex, superEndIndex,sp11);
                        // The original price text follows the highlighted amount. It stays ""
                        // unless the rate was "1".
                        superSsb.append(buildStrikethroughText(originalPriceText,0));
                        tvSuperFreeThree.setText(superSsb);
                        imgParking.setVisibility(View.VISIBLE);
                        // The badge holds at most two characters: 12 shows "9+", 4 shows "4".
                        if(freeCarCount>9){
                            imgParking.setText("9+");
                        }else {
                            imgParking.setText(""+freeCarCount);
                        }
                    } else {
                        // With no free spaces, this shows the second entity row with the not-count
                        // text in a muted colour at 12sp.
                        rlEntityParkingTwo.setVisibility(View.VISIBLE);
                        rlEntityParkingThree.setVisibility(View.GONE);
                        String homeText = getFormattedString(R.string.parking_space_not_count, String.valueOf(freeCarCount));
                        int index = getIndexOfValue(homeText, String.valueOf(freeCarCount));
                        int endIndex = getSpanEnd(index, String.valueOf(freeCarCount));
                        int superStopTipsIndex = getSpanEnd(index, String.valueOf(freeCarCount));
                        // These colour and size changes stay on tvEntityNotSuper after this load,
                        // because the other branches never reset them.
                        tvEntityNotSuper.setTextColor(getResources().getColor(R.color.n818b94));
                        tvEntityNotSuper.setTextSize(12.0f);
                        int sp = getResources().getDimensionPixelSize(R.dimen.sp19);
                        SpannableStringBuilder ssb = buildHighlightText(homeText, index, endIndex,sp);
                        tvEntityNotSuper.setText(ssb);
                        if (parkingDetailsInfoEntity.getDiscountRate() != null) {
                            discountRate = parkingDetailsInfoEntity.getDiscountRate();
                        }
                        if (discountRate.equals("1")) {
                            if (parkingDetailsInfoEntity.getDiscountAmountDesc() != null) {
                                discountAmountDesc = parkingDetailsInfoEntity.getDiscountAmountDesc();
                            }
                            originalPriceText = getFormattedString(R.string.parking_space_original_price, parkingDetailsInfoEntity.getNewSuperStopAmount());
                        } else {
                            if (parkingDetailsInfoEntity.getNewSuperStopAmount() != null) {
                                discountAmountDesc = parkingDetailsInfoEntity.getNewSuperStopAmount();
                            }
                        }
                        // Uses the pay-amount resource instead of the tips one, highlighted at the
                        // 19 dimension and followed by the same optional struck price.
                        String superFreeText = getFormattedString(R.string.parking_space_pay_super_amount, discountAmountDesc);
                        int superIndex = getIndexOfValue(superFreeText, discountAmountDesc);
                        int superEndIndex = getSpanEnd(superIndex, discountAmountDesc);
                        SpannableStringBuilder superSsb;
                        tvSuperFree.setTextColor(getResources().getColor(R.color.nFF272828));
                        tvSuperFree.setTextSize(12.0f);
                        int sp19 = getResources().getDimensionPixelSize(R.dimen.sp19);
                        superSsb = buildHighlightText(superFreeText, superIndex, superEndIndex,sp19);
                        superSsb.append(buildStrikethroughText(originalPriceText,0));
                        tvSuperFree.setText(superSsb);
                        //无可用车位时隐藏
                        imgParking.setVisibility(View.GONE);
                    }
                } else {
                    // Only the count is shown here. The third entity row and the tips texts keep
                    // whatever state they had.
                    rlEntityParkingTwo.setVisibility(View.GONE);
                    String homeText = getFormattedString(R.string.parking_space_count, String.valueOf(freeCarCount));
                    int index = getIndexOfValue(homeText, String.valueOf(freeCarCount));
                    int endIndex = getSpanEnd(index, String.valueOf(freeCarCount));
                    int sp = getResources().getDimensionPixelSize(R.dimen.sp19);
                    SpannableStringBuilder ssb = buildHighlightText(homeText, index, endIndex,sp);
                    tvEntityNotSuper.setText(ssb);
                    // The badge text is updated, but its visibility is left as an earlier load set
                    // it.
                    if(freeCarCount>9){
                        imgParking.setText("9+");
                    }else {
                        imgParking.setText(""+freeCarCount);
                    }
                }
            }
        }



        // Runs for every mode, so in mode "2" the hours reach both the subscription time view and
        // this one.
        if (parkingDetailsInfoEntity.getServiceStartTime() != null && parkingDetailsInfoEntity.getServiceEndTime() != null) {
            String timerText = String.format(getResources().getString(R.string.business_hours), " " + parkingDetailsInfoEntity.getServiceStartTime() + "-" + parkingDetailsInfoEntity.getServiceEndTime());
            tvParkingSupportTime.setText(timerText);
        }
        // The available-car text is filled for every mode, even those that hid its row.
        String carsText = getFormattedString(R.string.parking_space_can_use_cars, parkingDetailsInfoEntity.getAvailableCarCount());
        tvParkingCars.setText(carsText);
        String chargePileCount = "";
        if(!CheckLogicUtil.isEmpty(parkingDetailsInfoEntity.getChargingPile())){
            chargePileCount = parkingDetailsInfoEntity.getChargingPile();
        }else {
            chargePileCount = "0";
        }

        String charText = getFormattedString(R.string.parking_space_chargingPiles , chargePileCount);
        tvParkingChargeCount.setText(charText);
        // INVISIBLE rather than GONE keeps the row's space in the layout. It applies in every
        // mode, after each branch has set rlCharge.
        if (chargePileCount.equals("0")) {
            rlCharge.setVisibility(View.INVISIBLE);
        }
       List<String> urls = parkingDetailsInfoEntity.getElectronicFenceUrl();
        // Only a non-empty list starts the banner. Otherwise the banner container is made visible
        // with no images set in this call.
        if (!CheckLogicUtil.isEmpty(urls)&&urls.size()>0){
            setBannerData(urls);
        }else{
            rlBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStatusBar() {
        // Applies the light status bar with a solid colour on every device except Oppo devices
        // below API 23, where the bar is left as it is.
        if (!RomUtils.isOppo() ||
                android.os.Build.VERSION.SDK_INT >= 23) {
            //设置状态栏浅色模式
            StatusBarUtil.setLightMode(this);
            //设置状态栏不透明，有背景色
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public int getLayoutId2() {
        // The layout that holds every id named in the @BindView fields.
        return R.layout.activity_parking_details;
    }


    /**
     * Inner class used by setBannerData to load each banner item into its ImageView.
     */
    public class ParkingDetailsBannerLoader extends BannerImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            // Each item is one of the URL strings passed to setBannerData, which is why the cast
            // to String holds.
            Glide.with(context)
                    .load((String)o)
                    .into(imageView);
        }
    }


}
