/*
 * Drives the parking screen's cross-area fee strip and a confirm dialog, using views bound from
 * the host layout. updateParkingPanel stores the latest details and hides the strip when the
 * trimmed fee is empty or "0". Otherwise it builds a styled fee text whose styles, size and top
 * margin depend on areaFence. Clicking the question icon opens the stored fee-rule URL in
 * WebActivity, so it does nothing until updateParkingPanel has run. A ParkingMapStrategy built in
 * the constructor serves as both map helper and marker loader, and onMapStatusChanged forwards to
 * its refreshFenceStyle.
 */
package com.jaldelin.dalvivo.module.parking.helper;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.helper.BaseHelper;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.module.parking.activity.ParkingActivity;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;
import com.jaldelin.dalvivo.module.parking.viewModel.ParkingDataModel;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.certification2.ReportEvents;

import app.parking2.ParkingMapStrategy;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.NumberFormatUtil2;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

public class ParkingUiHelper extends BaseHelper {
    @BindView(R.id.ccfr_tv_cost)
    public TypefaceTextView mTvCost;

    @BindView(R.id.ccfr_ll_cost)
    public LinearLayout mllCost;

    @BindView(R.id.ccfr_iv_cost)
    public ImageView mIvCost;

    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    public ParkingActivity activity;
    public ParkingDataModel dataModel;
    public ParkingMapStrategy mapHelper;
    public AMap map2;
    public ParkingBundleParams bundleParams;
    /**
     * Last details passed to updateParkingPanel; the click handler reads its rule URL from here,
     * and it stays null until the first update.
     */
    public ParkingDetailsInfoEntity detailsInfo;

    public ParkingUiHelper(ParkingActivity activity, View hostView, AMap map2, ParkingDataModel dataModel, ParkingBundleParams bundleParams) {
        super(activity);
        this.map2 = map2;
        this.activity = activity;
        this.dataModel = dataModel;
        this.bundleParams = bundleParams;
        // Views are bound from hostView here, before any update or click handler can touch them.
        ButterKnife.bind(this, hostView);
        this.mapHelper = new ParkingMapStrategy(activity, map2, dataModel, bundleParams);
    }

    @OnClick({R.id.ccfr_iv_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ccfr_iv_cost:
                // A tap acts only when ThrottleGuard.shouldTrigger allows this id and the stored
                // details carry a non-empty rule URL; otherwise nothing happens.
                if(ThrottleGuard.shouldTrigger(R.id.ccfr_iv_cost)){
                    if (detailsInfo != null) {
                        if (!TextUtils.isEmpty(detailsInfo.getSpanningAreaFeeRuleUrl())) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", detailsInfo.getSpanningAreaFeeRuleUrl());
                            startActivity(intent);
                            // Reported only after the web page is launched, with the activity's
                            // cityCode.
                            ReportEvents.reportUserCity203(AppPrefs.getUserId(),activity.cityCode);
                        }
                    }
                }
                // 埋点-用户-全局-点击跨区计费位置的icon
                break;
        }
    }

    public ParkingMapStrategy getMapHelper() {
        if (mapHelper == null) {
            // Rebuilds the strategy only if the field was set to null; otherwise the instance from
            // the constructor is returned.
            this.mapHelper = new ParkingMapStrategy(activity, map2, dataModel, bundleParams);
        }
        return mapHelper;
    }

    /** The map strategy, which also loads the markers; cancel() stops a load in progress. */
    public ParkingMapStrategy getMarkerLoader() {
        // Same instance as getMapHelper, so cancelling a load here affects the map helper as well.
        return getMapHelper();
    }

    public void updateParkingPanel(ParkingDetailsInfoEntity detailsInfo, int areaFence) {
        this.detailsInfo = detailsInfo;
        // detailsInfo must be non-null, since it is dereferenced at once.
        String spanningAreaFeeStr = detailsInfo.getSpanningAreaFee();
        spanningAreaFeeStr = NumberFormatUtil2.trimTrailingZeros(spanningAreaFeeStr);
        // The check runs on the trimmed value: the strip hides only when that value is empty or
        // exactly "0", and any other text shows it.
        if (TextUtils.isEmpty(spanningAreaFeeStr)
                || TextUtils.equals(spanningAreaFeeStr, "0")) {
            mllCost.setVisibility(View.GONE);
        } else {
            //显示
            mllCost.setVisibility(View.VISIBLE);
            String spanningAreaFeeStrText = String.format(getString2(R.string.cross_city_expenses),spanningAreaFeeStr);
            // Three spans split the text: the prefix before the fee, the fee up to the first yuan
            // string in the italic typeface, and the rest from the unit onward.
            int feeIndex = spanningAreaFeeStrText.indexOf(spanningAreaFeeStr);
            int yuanIndex = spanningAreaFeeStrText.indexOf(getString2(R.string.yuan));
            SpannableString spannableString = new SpannableString(spanningAreaFeeStrText);
            // Fresh wrap-content params replace the strip's layout params on every visible update,
            // in both branches.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // areaFence 1 uses the size_15 styles, 24sp text and a 20px top margin; any other
            // value uses the size_12 styles, 19sp text and a -2px top margin.
            if (areaFence == 1) {
                mTvCost.setTypeface(TypefaceHolder.fzLtChjw);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_272828_size_15), 0, feeIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), feeIndex, yuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_272828_size_15), yuanIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCost.setTextSize(24);
                params.setMargins(0, 20, 0, 0);
                mllCost.setLayoutParams(params);
            } else {
                mTvCost.setTypeface(TypefaceHolder.fzLtHjw);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_141E25_size_12), 0, feeIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), feeIndex, yuanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(activity, R.style.style_141E25_size_12), yuanIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCost.setTextSize(19);
                params.setMargins(0, -2, 0, 0);
                mllCost.setLayoutParams(params);
            }
            mTvCost.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
            mTvCost.setText(spannableString, TextView.BufferType.SPANNABLE);
            // The icon is shown only when a rule URL exists and hidden otherwise.
            if (!TextUtils.isEmpty(this.detailsInfo.getSpanningAreaFeeRuleUrl())) {
                // 显示ic question
                mIvCost.setVisibility(View.VISIBLE);
            } else {
                mIvCost.setVisibility(View.GONE);
            }
            // 埋点-用户-全局-显示跨区计费提示(曝光)
            ReportEvents.reportUserCity3202(AppPrefs.getUserId(),activity.cityCode);
        }
    }

    public void showRealTimeChangeDialog(String spaceName, RentTimeCallback callback) {
        // Confirm calls callback.onPicked before dismissing, and cancel only dismisses; outside
        // taps do not close the dialog and the close button is hidden. mDialogLayer is passed as
        // the top view.
        new DarkDialog.Builder(context)
                .setCancelVisible(true)
                .setCloseVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setMessage(context.getResources().getString(R.string.str_confirm))
                .setContent(String.format(ResourceUtils.getString(R.string.real_time_change_of_parking_space),  spaceName))
                .setTopView(mDialogLayer)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        callback.onPicked();
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    public void onMapStatusChanged() {
        // Reads the field directly rather than through getMapHelper.
        mapHelper.refreshFenceStyle();
    }
}
