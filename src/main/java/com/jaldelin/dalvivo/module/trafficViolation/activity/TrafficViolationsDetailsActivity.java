/*
 * Shows the detail screen for one traffic violation, opened by a route that carries car, violation
 * and order ids. initData2 reads those ids from the intent and sets the fixed texts. initViews
 * creates the presenter and requests the record only when all three ids are present. The
 * presenter's getCalmetecDetail callback fills the views and stores the H5 URLs, the trip order id
 * and the order-type flags, and onViewClicked reads that stored state, so most buttons do nothing
 * until the matching value has arrived. The other view callbacks are empty, and the tracking
 * methods supply the page name.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.violation.contract.CalmetecContract;
import calmetec.CalmetecPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;
import app.common.AppPrefs;

/**
 * 违章详情页
 */
@Router("trafficViolationDetail/:carId/:calmetecId/:orderId")
public class TrafficViolationsDetailsActivity extends BaseActivity<CalmetecPresenter> implements CalmetecContract.CalmetecView, ScreenAutoTracker {
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.tv_date)
    public TypefaceTextView tvDate;
    @BindView(R.id.tv_location_violation)
    public TypefaceTextView tvLocationViolation;
    @BindView(R.id.tv_violations)
    public TypefaceTextView tvViolations;
    @BindView(R.id.tv_punishment)
    public TypefaceTextView tvPunishment;
    @BindView(R.id.tv_tag_xt)
    public TypefaceTextView tvTagXt;
    @BindView(R.id.tv_date_xc)
    public TypefaceTextView tvDateXc;
    @BindView(R.id.tv_plate_number_xc)
    public TypefaceTextView tvPlateNumberXc;
    @BindView(R.id.tv_tv_pick_car_address)
    public TypefaceTextView tvTvLanlaViaAddress;
    @BindView(R.id.tv_return_car_address)
    public TypefaceTextView tvReturnCarAddress;
    @BindView(R.id.tvd_img_car_bg)
    public ImageView imgCar;
    @BindView(R.id.ll_lyj)
    public LinearLayout llLyj;
    @BindView(R.id.tv_date_lyj)
    public TypefaceTextView tvDateLyj;
    @BindView(R.id.tv_amount_lyj)
    public TypefaceTextView tvAmountLyj;
    @BindView(R.id.tv_violations_lyj)
    public TypefaceTextView tvViolationsLyj;
    @BindView(R.id.tv_punishment_lyj)
    public TypefaceTextView tvPunishmentLyj;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    /**
     * Opens payH5Url. initData2 makes it INVISIBLE unless the intent type is 1, and
     * getCalmetecDetail then sets its visibility again from the URLs in the response.
     */
    @BindView(R.id.bdv_ll_sure)
    public LinearLayout llSure;
    /**
     * Shown only for performance statuses 04 and 06. On 04 its text ends with a highlighted
     * bank-card prompt, and tapping it opens refundCardH5Url.
     */
    @BindView(R.id.tv_reasons_failure_lyj)
    public TypefaceTextView tvReasonsFailure_lyj;
    /**
     * Overlay handed to the warm-prompt dialog; hideDialogLayer hides it again when that dialog is
     * dismissed.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;
    /**
     * Hidden when the intent type is 1; in every other case it stays as the layout sets it.
     */
    @BindView(R.id.diamond_view)
    public View diamondView;
    @BindView(R.id.dbv_tv_sure)
    public TypefaceTextView tvSure;
    @BindView(R.id.rl_auditFailLayout)
    public RelativeLayout auditFailLayout;
    @BindView(R.id.tv_reason)
    public TextView tv_reason;
    /**
     * Opens mySelfH5Url. Its visibility is set only by getCalmetecDetail.
     */
    @BindView(R.id.rl_confirm_traffic)
    public RelativeLayout rl_confirm_traffic;
    /**
     * Base URL for the not-recognized action. It is stored only when the detail has a non-empty
     * value, and tvRight is shown only in that case.
     */
    public String disapproval;
    // 代扣H5地址
    public String payH5Url;
    // 个人自述H5地址
    public String mySelfH5Url;
    // 退款失败前往填写银行卡详情
    public String refundCardH5Url;
    //订单编号
    public String orderId;
    //车辆编号
    public String carId;
    /**
     * Violation record id from the route. It must be non-empty, together with carId and orderId,
     * for initViews to send the query.
     */
    public String calmetecId;
    /**
     * Trip time from the detail response, passed on to the trip-detail screen. An empty value in a
     * later response keeps the earlier one.
     */
    public String orderTime;
    /**
     * Order id taken from the detail response, not from the route. The trip-detail tap does
     * nothing while this is empty.
     */
    public String recordOrderId;
    /**
     * True only when the response's orderSource is "6". It is recomputed on every response.
     */
    public boolean isDailyRent;
    /**
     * True only when orderSource is "5". It picks SolteRiaTripDetailsActivity over
     * MyTripDetailActivity.
     */
    public boolean isSolteRia;

    /**
     * Used as the dialog's dismiss listener. The dialog argument is ignored; the method only hides
     * the shared overlay.
     */
    private void hideDialogLayer(DialogInterface dialog) {
        mDialogLayer.setVisibility(View.GONE);
    }

    /**
     * Static so that it can be passed as a method reference to the dialog builder's confirm
     * handler.
     */
    public static void dismissDialog(DarkDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void initViews() {
        presenter = new CalmetecPresenter(this);
        // The ids are filled in initData2, so the query is sent only if initData2 has already run.
        // If any of the three ids is null or empty, no request is made and the page keeps its
        // layout defaults.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(carId) && !TextUtils.isEmpty(calmetecId)) {
            presenter.queryCalmetec(calmetecId, carId, orderId);
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        tvTitle.setText(ResourceUtils.getString(R.string.details_of_traffic_violations));
        tvRight.setText(ResourceUtils.getString(R.string.not_recognized));
        tvSure.setText(ResourceUtils.getString(R.string.platform_processing));
        // The ids come from intent extras, which the router fills from the path segments carId,
        // calmetecId and orderId.
        orderId = getIntent().getStringExtra("orderId");
        carId = getIntent().getStringExtra("carId");
        calmetecId = getIntent().getStringExtra("calmetecId");
        // A missing "type" extra reads as 0, which takes the else branch and makes the pay button
        // invisible.
        if (getIntent().getIntExtra("type", 0) == 1) {
            diamondView.setVisibility(View.GONE);
        } else {
            llSure.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_traffic_violations_details;
    }


    @OnClick({R.id.tvd_rl_deta, R.id.bdv_ll_sure, R.id.tv_Right, R.id.rl_back, R.id.traffic_banner_rl, R.id.tv_reasons_failure_lyj, R.id.tv_lyj_explain, R.id.rl_confirm_traffic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvd_rl_deta:
                // Each case throttles on its own view id, so fast repeat taps on one button are
                // dropped without blocking the other buttons.
                if (ThrottleGuard.shouldTrigger(R.id.tvd_rl_deta) && !TextUtils.isEmpty(recordOrderId)) {
                    Intent intent = null;
                    if (isSolteRia) {
                        intent = new Intent(TrafficViolationsDetailsActivity.this, SolteRiaTripDetailsActivity.class);
                        // The SolteRia screen gets the id under both "orderId" and "orderid".
                        // MyTripDetailActivity gets only "orderid" from the shared chain below.
                        intent.putExtra("orderId", recordOrderId);
                    } else {
                        intent = new Intent(TrafficViolationsDetailsActivity.this, MyTripDetailActivity.class);
                    }
                    // Both targets receive the trip time, the daily-rent flag and the string "0"
                    // as type.
                    intent.putExtra("orderid", recordOrderId)
                            .putExtra("orderid_trip_time", orderTime)
                            .putExtra("is_DailyRentNew", isDailyRent)
                            .putExtra("type", "0");
                    startActivity(intent);

                }
                break;
            case R.id.bdv_ll_sure:
                if (ThrottleGuard.shouldTrigger(R.id.bdv_ll_sure) && !TextUtils.isEmpty(payH5Url)) {
                    startActivity(new Intent(TrafficViolationsDetailsActivity.this, WebActivity.class)
                            .putExtra("url", payH5Url));
                }
                break;
            case R.id.tv_Right:
                if (ThrottleGuard.shouldTrigger(R.id.tv_Right) && !TextUtils.isEmpty(disapproval)) {
                    startActivity(new Intent(TrafficViolationsDetailsActivity.this, WebActivity.class)
                            .putExtra("url", disapproval + "?orderId=" + orderId));
                }
                break;
            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back)) {
                    this.finish();
                }
                break;
            case R.id.traffic_banner_rl:
                // Unlike the other cases, this one is not throttled, so each tap builds and shows
                // a new dialog. The content is formatted with the customer-service phone from
                // AppPrefs.
                DarkDialog dialog = new DarkDialog.Builder(this)
                        .title(ResourceUtils.getString(R.string.Warm_prompt))
                        .confirmText(getString(R.string.str_confirm))
                        .content(String.format(ResourceUtils.getString(R.string.illegal_information_dialog_txt), AppPrefs.getCustomServicePhone()))
                        .cancelable(false)
                        .dialogLayer(mDialogLayer)
                        .onDismiss(this::hideDialogLayer)
                        .onConfirm(TrafficViolationsDetailsActivity::dismissDialog)
                        .onClose(Dialog::dismiss)
                        .build();
                dialog.show();
                break;
            case R.id.tv_reasons_failure_lyj:
                if (ThrottleGuard.shouldTrigger(R.id.tv_reasons_failure_lyj) && !TextUtils.isEmpty(refundCardH5Url)) {
                    startActivity(new Intent(TrafficViolationsDetailsActivity.this, WebActivity.class)
                            .putExtra("url", refundCardH5Url));
                }
                break;
            case R.id.tv_lyj_explain:
                if (ThrottleGuard.shouldTrigger(R.id.tv_lyj_explain)) {
                    // The only web-free case: it opens PaymentViolationAmountActivity with "from"
                    // set to "explain", and it needs no value from the response.
                    startActivity(new Intent(TrafficViolationsDetailsActivity.this, PaymentViolationAmountActivity.class)
                            .putExtra("from", "explain"));
                }
                break;
            case R.id.rl_confirm_traffic:
                if (ThrottleGuard.shouldTrigger(R.id.rl_confirm_traffic) && !TextUtils.isEmpty(mySelfH5Url)) {
                    startActivity(new Intent(TrafficViolationsDetailsActivity.this, WebActivity.class)
                            .putExtra("url", mySelfH5Url));
                }
                break;
            default:
                break;
        }
    }

    /**
     * CalmetecView callbacks this screen does not use; only getCalmetecDetail fills the page.
     */
    @Override
    public void setData(CalmetecBean bean) {


    }

    @Override
    public void getQueryCalmetec(QueryCalmetecBean queryCalmetecBean) {


    }

    @Override
    public void getSerialNum(String serialNum) {


    }

    @Override
    public void getCalmetecDetail(CalmetecDetailBean calmetecDetailBean) {//违章详情
        String stuesName = "";
        // A null response changes nothing, so every view keeps its earlier or default state.
        if (calmetecDetailBean != null) {
            if (!TextUtils.isEmpty(calmetecDetailBean.getOrderTime())) {
                orderTime = calmetecDetailBean.getOrderTime();
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getOrderId())) {
                recordOrderId = calmetecDetailBean.getOrderId();
            }
            isDailyRent = TextUtils.equals("6", calmetecDetailBean.getOrderSource()) ? true : false;
            isSolteRia = TextUtils.equals("5", calmetecDetailBean.getOrderSource()) ? true : false;
            // There are four cases, one for each way the two URLs can be present or empty. When
            // both URLs are set, both buttons show. When only one is set, that button shows with
            // the n3c464c background and the other is hidden. When neither is set, both are
            // hidden.
            if (!TextUtils.isEmpty(calmetecDetailBean.getMySelfH5Url())
                    && !TextUtils.isEmpty(calmetecDetailBean.getPayH5Url())) {
                mySelfH5Url = calmetecDetailBean.getMySelfH5Url();
                payH5Url = calmetecDetailBean.getPayH5Url();
                llSure.setVisibility(View.VISIBLE);
                rl_confirm_traffic.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(calmetecDetailBean.getMySelfH5Url())
                    && TextUtils.isEmpty(calmetecDetailBean.getPayH5Url())) {
                mySelfH5Url = calmetecDetailBean.getMySelfH5Url();
                llSure.setVisibility(View.GONE);
                rl_confirm_traffic.setVisibility(View.VISIBLE);
                rl_confirm_traffic.setBackgroundColor(getResources().getColor(R.color.n3c464c));
            } else if (!TextUtils.isEmpty(calmetecDetailBean.getPayH5Url())
                    && TextUtils.isEmpty(calmetecDetailBean.getMySelfH5Url())) {
                payH5Url = calmetecDetailBean.getPayH5Url();
                rl_confirm_traffic.setVisibility(View.GONE);
                llSure.setVisibility(View.VISIBLE);
                llSure.setBackgroundColor(getResources().getColor(R.color.n3c464c));
            } else {
                rl_confirm_traffic.setVisibility(View.GONE);
                llSure.setVisibility(View.GONE);
            }
            // Stored only if the response has it. Otherwise the bank-card prompt tap does nothing.
            if (!TextUtils.isEmpty(calmetecDetailBean.getRefundCardH5Url())) {
                refundCardH5Url = calmetecDetailBean.getRefundCardH5Url();
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getDisapproval())) {
                disapproval = calmetecDetailBean.getDisapproval();
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getCalmetecDate())) {
                tvDate.setText(calmetecDetailBean.getCalmetecDate());
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getCalmetecAddress())) {
                tvLocationViolation.setText(String.format(ResourceUtils.getString(R.string.str_illegal_Places), calmetecDetailBean.getCalmetecAddress()));
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getContent())) {
                tvViolations.setText(String.format(ResourceUtils.getString(R.string.str_illegal_activities), calmetecDetailBean.getContent()));
            }
            // Three cases: fine and points, fine only, and points only. If both are empty,
            // tvPunishment keeps its earlier text. Each span range comes from indexOf on the
            // formatted text. For example, if the fine "200" starts at index 3 and the yuan marker
            // is at 6, then 0..3 gets the plain style and 3..6 the highlight style.
            if (!TextUtils.isEmpty(calmetecDetailBean.getDeductPoints()) && !TextUtils.isEmpty(calmetecDetailBean.getForfeit())) {
                String text = String.format(ResourceUtils.getString(R.string.str_punishment), calmetecDetailBean.getForfeit(), calmetecDetailBean.getDeductPoints());
                int indexFkEnd = text.indexOf(ResourceUtils.getString(R.string.yuan));
                int indexFF = text.indexOf(ResourceUtils.getString(R.string.daily_rent_min_text));
                int indexFkSatr = text.indexOf(calmetecDetailBean.getForfeit());
                // The points highlight starts one character after the first "记" and runs to the
                // first match of daily_rent_min_text. Each found index must follow the one before
                // it, or the span range is invalid.
                int indcxJfSatr = text.indexOf("记") + 1;
                SpannableString builder = new SpannableString(text);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style_141E25_size_12), 0, indexFkSatr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style17_1), indexFkSatr, indexFkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style_141E25_size_12), indexFkEnd, indcxJfSatr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style17_1), indcxJfSatr, indexFF, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPunishment.setText(builder, TextView.BufferType.SPANNABLE);
            } else if (!TextUtils.isEmpty(calmetecDetailBean.getForfeit()) && TextUtils.isEmpty(calmetecDetailBean.getDeductPoints())) {
                String text = String.format(ResourceUtils.getString(R.string.str_punishment1), calmetecDetailBean.getForfeit());
                int indexFkEnd = text.indexOf(ResourceUtils.getString(R.string.yuan));
                int indexFkSatr = text.indexOf(calmetecDetailBean.getForfeit());
                SpannableString builder = new SpannableString(text);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style_141E25_size_12), 0, indexFkSatr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style17_1), indexFkSatr, indexFkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPunishment.setText(builder, TextView.BufferType.SPANNABLE);
            } else if (!TextUtils.isEmpty(calmetecDetailBean.getDeductPoints()) && TextUtils.isEmpty(calmetecDetailBean.getForfeit())) {
                String text = String.format(ResourceUtils.getString(R.string.str_punishment2), calmetecDetailBean.getDeductPoints());
                int indexFF = text.indexOf(ResourceUtils.getString(R.string.daily_rent_min_text));
                int indcxJfSatr = text.indexOf(calmetecDetailBean.getDeductPoints());
                SpannableString builder = new SpannableString(text);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style_141E25_size_12), 0, indcxJfSatr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style17_1), indcxJfSatr, indexFF, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPunishment.setText(builder, TextView.BufferType.SPANNABLE);
            }
            // Trip start and end times are joined with "-", and only when both are present.
            if (!TextUtils.isEmpty(calmetecDetailBean.getStartTime()) && !TextUtils.isEmpty(calmetecDetailBean.getEndTime())) {
                tvDateXc.setText(calmetecDetailBean.getStartTime() + "-" + calmetecDetailBean.getEndTime());
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getPlateNum())) {
                tvPlateNumberXc.setText(calmetecDetailBean.getPlateNum());
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getTakeParking())) {
                tvTvLanlaViaAddress.setText(String.format(ResourceUtils.getString(R.string.str_take_parking), calmetecDetailBean.getTakeParking()));
            }
            if (!TextUtils.isEmpty(calmetecDetailBean.getReturnParking())) {
                tvReturnCarAddress.setText(String.format(ResourceUtils.getString(R.string.str_return_parking), calmetecDetailBean.getReturnParking()));
            }
            // The default placeholder image is used both while loading and on a load error. With
            // no URL, the image view is hidden.
            if (!TextUtils.isEmpty(calmetecDetailBean.getCarImg())) {
                GlideUtils.with(TrafficViolationsDetailsActivity.this)
                        .load(calmetecDetailBean.getCarImg())
                        .placeholder(R.drawable.img_placeholder_default)
                        .error(R.drawable.img_placeholder_default)
                        .into(imgCar);
            } else {
                imgCar.setVisibility(View.GONE);
            }
            // The performance block appears only when isHavePerformance is "1" and a status
            // description is present. Otherwise llLyj keeps its layout visibility.
            if ("1".equals(calmetecDetailBean.getIsHavePerformance()) && !TextUtils.isEmpty(calmetecDetailBean.getPerformanceStatusDesc())) {
                llLyj.setVisibility(View.VISIBLE);
                // 第三方支付时间
                if (!TextUtils.isEmpty(calmetecDetailBean.getThirdPayTime())) {
                    tvDateLyj.setText(String.format(ResourceUtils.getString(R.string.str_payment_timeg), calmetecDetailBean.getThirdPayTime()));
                }
                // 垫付金额
                if (!TextUtils.isEmpty(calmetecDetailBean.getPremiumMoney())) {
                    tvAmountLyj.setText(String.format(ResourceUtils.getString(R.string.str_payment_amount), calmetecDetailBean.getPremiumMoney()));
                }
                // 退款时间
                if (!TextUtils.isEmpty(calmetecDetailBean.getRefundTime())) {
                    tvViolationsLyj.setText(String.format(ResourceUtils.getString(R.string.str_refund_time), calmetecDetailBean.getRefundTime()));
                } else {
                    // With no refund time the row is hidden, not left with its old text.
                    tvViolationsLyj.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(calmetecDetailBean.getPerformanceStatus())) {
                    String status = calmetecDetailBean.getPerformanceStatus();
                    // Statuses outside the listed codes leave tvPunishmentLyj with its existing
                    // text. "01" includes the status description in its text, while "05" uses a
                    // fixed string.
                    switch (status) {
                        case "01"://01-退款完成
                            tvPunishmentLyj.setText(String.format(ResourceUtils.getString(R.string.str_refund_completion2), calmetecDetailBean.getPerformanceStatusDesc()));
                            break;
                        case "03"://03-退款中
                            tvPunishmentLyj.setText(ResourceUtils.getString(R.string.str_in_refund));
                            break;
                        case "04"://04-退款失败
                            tvPunishmentLyj.setText(ResourceUtils.getString(R.string.str_failure_of_refund));
                            tvReasonsFailure_lyj.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(calmetecDetailBean.getFailReason())) {
                                stuesName = ResourceUtils.getString(R.string.reasons_failure1);
                            } else {
                                stuesName = String.format(ResourceUtils.getString(R.string.reasons_failure), calmetecDetailBean.getFailReason());
                            }
                            // The highlight runs from the first match of the bank-card prompt text
                            // to the end of the string, and the text before it gets the size-12
                            // style. This relies on both failure-reason templates containing that
                            // prompt.
                            int indxContent = stuesName.indexOf(ResourceUtils.getString(R.string.fill_in_the_bank_card_refund));
                            SpannableString share;
                            share = new SpannableString(stuesName);
                            share.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this, R.style.style_size12), 0, indxContent, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            share.setSpan(new TextAppearanceSpan(TrafficViolationsDetailsActivity.this,
                                    R.style.style17_1), indxContent, share.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvReasonsFailure_lyj.setText(share, TextView.BufferType.SPANNABLE);
                            break;
                        case "05"://05-退款完成
                            tvPunishmentLyj.setText(ResourceUtils.getString(R.string.str_refund_completion));
                            break;
                        case "06"://06-自动扣款
                            tvPunishmentLyj.setText(ResourceUtils.getString(R.string.str_automatically_deducted));
                            // The check-time line is shown only when a check time is present.
                            // Otherwise tvReasonsFailure_lyj keeps its earlier visibility.
                            if (!TextUtils.isEmpty(calmetecDetailBean.getCheckTime())) {
                                tvReasonsFailure_lyj.setVisibility(View.VISIBLE);
                                tvReasonsFailure_lyj.setText(String.format(ResourceUtils.getString(R.string.str_automatically_deducted1), calmetecDetailBean.getCheckTime()));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Nothing in this method hides auditFailLayout, so an empty remark leaves it as it
            // already was.
            if (!TextUtils.isEmpty(calmetecDetailBean.getDenyRemark())) {
                auditFailLayout.setVisibility(View.VISIBLE);
                tv_reason.setText(String.format(ResourceUtils.getString(R.string.audit_info), calmetecDetailBean.getDenyRemark()));
            }

        }
    }

    @Override
    public String getScreenUrl() {
        // A null screen URL gives the tracking interface no URL for this screen.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies the tracking properties for this screen from PageNameApi, keyed by the page
        // code string.
        return PageNameApi.getPageName("grzx_jtwf_xqy");
    }
}
