/*
 * Shows one car's card: plate, image, model, seats, range, a fuel or battery gauge image, and a
 * price line whose values are coloured. onCreateView inflates and binds the layout, then reads the
 * car from the fragment arguments and fills the card. updateCarAmount later adds the refund line,
 * the restriction badge and the promotion icons from a second response, and stores the restriction
 * flag that onClick checks. All three paths call into the hosting HomeActivity or open WebActivity
 * with a URL built from the car's id.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestFragment;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.CarAmountRespBean;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.ImageLoader;
import app.common.StringUtils;

public class MainSelectCarFragment extends BaseRequestFragment {
    @BindView(R.id.select_car_item_num)
    TextView selectCarItemNum;
    @BindView(R.id.select_car_item_price)
    TextView selectCarItemPrice;
    @BindView(R.id.select_car_item_charge)
    RelativeLayout selectCarItemCharge;
    @BindView(R.id.select_car_item_distance)
    TextView selectCarItemDistance;
    @BindView(R.id.select_car_item_img)
    ImageView selectCarItemImg;
    @BindView(R.id.select_car_item_carversion)
    TextView selectCarItemCarversion;
    @BindView(R.id.select_car_item_seat)
    TextView selectCarItemSeat;


    private int argType;

    private Unbinder unbinder;
    private String carTag;
    /**
     * Set only from the fragment arguments; onClick reads its car id, so the web-page cases rely
     * on the arguments having carried a car.
     */
    private CarInfoRespBean carInfo;
    @BindView(R.id.select_car_item_type_iv)
    ImageView selectCarItemTypeIv;
    @BindView(R.id.select_car_item_funaward)
    TextView selectCarItemFunaward;
    @BindView(R.id.limit_txt)
    TextView limitTxt;
    @BindView(R.id.limit_layout)
    LinearLayout limitLayout;
    @BindView(R.id.main_selct_car_linParcel)
    LinearLayout linParcel;
    @BindView(R.id.select_car_item_funaward_llyt)
    LinearLayout selectCarItemFunawardLlyt;
    /**
     * Restriction flag copied from the latest updateCarAmount; it stays 0 until the first update,
     * so tapping the car image before then opens nothing.
     */
    private int carLimit;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        // When the fragment is not attached, no view is inflated and null is returned, so nothing
        // is bound and loadArguments does not run.
        if (isAdded()) {
            rootView = View.inflate(getActivity(), R.layout.main_select_car_item, null);
            // Binding must come before loadArguments, because bindCarInfo writes straight into the
            // bound views.
            unbinder = ButterKnife.bind(this, rootView);
            loadArguments();
        }
        return rootView;
    }

    @Override
    protected Unbinder getUnbinder() {
        // Returns the binder created in onCreateView, or null if onCreateView returned no view.
        return unbinder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Missing arguments or a missing car leave the card as inflated; the tag and type are stored
     * but the car is the only value that drives the display.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            carInfo =
                    arguments.getParcelable(AppConstants.KEY_CAR_INFO);
            carTag = arguments.getString(AppConstants.KEY_CAR_TAG);
            argType = arguments.getInt(AppConstants.KEY_TYPE);
            if(carInfo != null){
                bindCarInfo(carInfo);
            }
        }
    }

    /**
     * Picks gauge and type images by energy: 1 gives the battery set and the electric tag, 2 gives
     * the petrol set and the petrol tag; any other value leaves both images untouched while the
     * text fields are still filled.
     */
    private void bindCarInfo(CarInfoRespBean carInfo) {
        int b = carInfo.getBattery();
        int energy = carInfo.getEnergy();
        carInfo.getCarNightType();
        if (energy == 1) {
            // The level is bucketed by tens into ten images: 95 gives lv10, 75 gives lv8, 5 gives
            // lv1. A negative value matches no branch and keeps the previous background.
            if (b >= 90) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv10);
            } else if (b >= 80) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv9);
            } else if (b >= 70) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv8);
            } else if (b >= 60) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv7);
            } else if (b >= 50) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv6);
            } else if (b >= 40) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv5);
            } else if (b >= 30) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv4);
            } else if (b >= 20) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv3);
            } else if (b >= 10) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv2);
            } else if (b >= 0) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_battery_lv1);
            }
            selectCarItemTypeIv.setBackgroundResource(R.drawable.img_tag_evcar);
        } else if (energy == 2) {
            // Same ten-step bucketing as the battery branch, using the petrol images, so 42 gives
            // lv5.
            if (b >= 90) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv10);
            } else if (b >= 80) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv9);
            } else if (b >= 70) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv8);
            } else if (b >= 60) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv7);
            } else if (b >= 50) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv6);
            } else if (b >= 40) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv5);
            } else if (b >= 30) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv4);
            } else if (b >= 20) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv3);
            } else if (b >= 10) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv2);
            } else if (b >= 0) {
                selectCarItemCharge.setBackgroundResource(R.drawable.img_petrol_lv1);
            }
            selectCarItemTypeIv.setBackgroundResource(R.drawable.img_tag_petorlcar);
        }
        selectCarItemNum.setText(carInfo.getPlateNum());
        selectCarItemDistance.setText(carInfo.getEnmileage());
        ImageLoader.with(getContext())
                .load(carInfo.getCarImg())
                .dontAnimate()
                .into(selectCarItemImg);
        selectCarItemCarversion.setText(carInfo.getName());
        selectCarItemSeat.setText(carInfo.getSeats());
        // The cast assumes the host is HomeActivity; both panel refreshes run only for energy 1 or
        // 2.
        if (energy == 2) {
            ((HomeActivity) getActivity()).mainViewHelper.refreshCarPanel();
        } else if (energy == 1) {
            ((HomeActivity) getActivity()).mainViewHelper.refreshCarPanel();
        }
        if(energy == 1) {
            ((HomeActivity) getActivity()).mainViewHelper.refreshEnergyTip();
        } else if (energy == 2) {
            ((HomeActivity) getActivity()).mainViewHelper.refreshEnergyTip();
        }

        // Formats the price text from the pre-time and pre-mileage values, then colours each value
        // where it first appears in that formatted text.
        String priceStr = getContext().getResources()
                .getString(R.string.using_car_select_price, carInfo.getPreTime(),
                        carInfo.getPreMile());
        SpannableStringBuilder spanbUseRuleTip = new SpannableStringBuilder(priceStr);
        setColorSpan(priceStr, carInfo.getPreTime(), spanbUseRuleTip, R.color.n0db95f);
        setColorSpan(priceStr, carInfo.getPreMile(), spanbUseRuleTip, R.color.n0db95f);
        selectCarItemPrice.setText(spanbUseRuleTip);
    }

    // Colours the first occurrence of part inside text, if present
    private void setColorSpan(String text, String part, SpannableStringBuilder builder, int colorRes) {
        // An empty part is skipped, and a part absent from the text adds no span. Example: text
        // "use 15 min, 10 km" with part "15" colours the characters at indexes 4 to 5.
        if (!CheckLogicUtil.isEmpty(part)) {
            int index = text.indexOf(part);
            if (index != -1) {
                builder.setSpan(
                        new ForegroundColorSpan(AndroidUtils.getColor(getContext(), colorRes)),
                        index, index + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Fills the parts of the card that depend on the amount response; it can arrive after the view
     * is gone, hence the guard.
     */
    public void updateCarAmount(CarAmountRespBean bean){
        // Returns early when the fragment is detached or being removed, or its views were never
        // bound or have been cleared.
        if(isDetached()||isRemoving() || selectCarItemFunawardLlyt == null) return;
        // Parses the refund text, then truncates it: "12.8" shows as 12. Zero, negative or
        // unparsable values hide the refund row.
        double parkingFeeRefunded = StringUtils.parseDoubleSafe(bean.getParkingFeeRefunded());
        if(parkingFeeRefunded > 0){
            String funawardStr = getContext().getResources()
                    .getString(R.string.using_car_select_funaward, (int) parkingFeeRefunded);
            SpannableStringBuilder spanFunaward = new SpannableStringBuilder(funawardStr);
            // The same truncated number is searched for in the formatted text, so the coloured
            // span matches the digits shown.
            setColorSpan(funawardStr, String.valueOf((int) parkingFeeRefunded), spanFunaward, R.color.n0db95f);
            selectCarItemFunaward.setText(spanFunaward);
            selectCarItemFunawardLlyt.setVisibility(View.VISIBLE);
        }else{
            selectCarItemFunawardLlyt.setVisibility(View.GONE);
        }

        // Stored so onClick can decide later whether the car-image tap opens the restriction page.
        carLimit = bean.getCarLimit();

        //是否显示限行图标,0不显示限行，1显示限行
        limitLayout.setVisibility(bean.getCarLimit() == 1? View.VISIBLE : View.GONE);
        //显示限行说明
        limitTxt.setText(bean.getCarLimitDesc());
        // A null or empty card list leaves any icons from an earlier update in place; a non-empty
        // one replaces them all.
        if (!CheckLogicUtil.isEmpty(bean.getActivityCards())){
            // Cleared first so repeated updates do not pile up duplicate icons.
            linParcel.removeAllViews();
            for (int i = 0;i < bean.getActivityCards().size();i++){
                ImageView imageView = new ImageView(getActivity());
                // Loads each card image into a new view, showing the default sales icon while
                // loading and when loading fails.
                ImageLoader.with(getActivity()).load(bean.getActivityCards().get(i)).
                        placeholder(R.drawable.icon_sales_default).
                        error(R.drawable.icon_sales_default).into(imageView);
                // Each icon is a 10-dip square, centred vertically, with a 5-dip gap on its right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_5_dip), 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_10_dip);
                layoutParams.width = (int) getResources().getDimension(R.dimen.dimen_10_dip);
                imageView.setLayoutParams(layoutParams);
                linParcel.addView(imageView);
            }
        }
    }

    /**
     * One handler serves all three views; the view id selects the page to open.
     */
    @OnClick({R.id.select_car_item_rule, R.id.main_selct_car_linParcel,R.id.select_car_item_img_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_selct_car_linParcel:
                // The activity page is opened with the car id and type=0 as query parameters on
                // the activity URL constant.
                String url = AppConstants.WebUrls.CAR_ACTIVITY + "?carId=" + carInfo.getCarId() + "&type=0";
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("title","活动").putExtra("url",url));
                break;

            case R.id.select_car_item_rule:
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "https://h5.carshare.example/app/rules/reward.html");
                startActivity(intent);
                break;
            case R.id.select_car_item_img_layout:
                // Only a restricted car, flag 1 from the last amount update, opens the restriction
                // page; otherwise the tap is ignored.
                if(carLimit == 1) {
                    String limitUrl = AppConstants.WebUrls.CAR_LIMIT + "?carId=" + carInfo.getCarId();
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("title", "限行").putExtra("url", limitUrl));
                }
                break;
            default:
                break;
        }
    }

}
