/*
 * Shows one vehicle card. A Parcelable car record and a web address arrive in the fragment
 * arguments, and the card's views are filled from the record when the view is created. A network
 * request then fetches the red packet text and parking-fee refund for that car, and its answer
 * updates two more views. ButterKnife binds the views before the arguments are read, so every view
 * field is set by the time it is written. Three clickable views each open a WebActivity with the
 * address chosen for that view.
 */
package com.jaldelin.dalvivo.appendplug.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.net.response.NetBeanWrapper;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseRequestFragment;
import com.jaldelin.dalvivo.model.main.CarAmountRespBean;
import com.jaldelin.dalvivo.module.home.model.CarInfoRespBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.util.IntentKeys;

public class MainSelectCarFragment extends BaseRequestFragment {

    @BindView(R.id.select_car_item_charge)
    ImageView selectCarItemCharge;
    @BindView(R.id.select_car_item_distance)
    TextView selectCarItemDistance;
    @BindView(R.id.select_car_item_redpacket)
    TextView selectCarItemRedpacket;
    @BindView(R.id.select_car_item_favoured)
    TextView selectCarItemFavoured;
    @BindView(R.id.select_car_item_img)
    ImageView selectCarItemImg;
    @BindView(R.id.select_car_item_carversion)
    TextView selectCarItemCarversion;
    @BindView(R.id.select_car_item_seat)
    TextView selectCarItemSeat;
    @BindView(R.id.select_car_item_price)
    TextView selectCarItemPrice;
    @BindView(R.id.select_car_item_funaward)
    TextView selectCarItemFunaward;
    @BindView(R.id.select_car_item_funaward_llyt)
    LinearLayout selectCarItemFunawardLlyt;

    /**
     * Returned by ButterKnife.bind in onCreateView and handed to the base class through
     * getUnbinder; it stays null until onCreateView has run.
     */
    private Unbinder unbinder;
    private CarInfoRespBean carInfo;
    /**
     * Address for the favoured (night offer) page, read from the arguments; when it is null or
     * empty, tapping that view does nothing.
     */
    private String url;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container argument is not used here.
        View view = View.inflate(getActivity(), R.layout.main_select_car_item, null);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because bindCarInfo writes straight into the bound view fields.
        loadArguments();
        return view;
    }

    @Override
    protected Unbinder getUnbinder() {
        return this.unbinder;
    }

    /**
     * The car is bound and the remote amount request is sent only when a car record is present,
     * while the URL is read whenever arguments exist. With no arguments at all, the views keep
     * their layout defaults.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.carInfo = arguments.getParcelable(IntentKeys.CAR_INFO);
            if (carInfo != null) {
                bindCarInfo(carInfo);
                //拉取车下优惠
                loadCarAmount(carInfo.getParkingIDs(), carInfo.getCarId());
            }
            this.url = arguments.getString(IntentKeys.FAVOURED_URL);
        }
    }

    /**
     * Copies the record into the views. The battery icon is picked by the first threshold the
     * level reaches: 95 gives lv4, 75 gives lv3, 45 gives lv2, and 44 or below (negatives too)
     * gives lv1.
     */
    private void bindCarInfo(CarInfoRespBean carInfo) {
        //电量图片
        int battery = carInfo.getBattery();
        if (battery >= 90) {
            selectCarItemCharge.setBackgroundResource(R.drawable.icon_battery_lv4);
        } else if (battery >= 70) {
            selectCarItemCharge.setBackgroundResource(R.drawable.icon_battery_lv3);
        } else if (battery >= 45) {
            selectCarItemCharge.setBackgroundResource(R.drawable.icon_battery_lv2);
        } else {
            selectCarItemCharge.setBackgroundResource(R.drawable.icon_battery_lv1);
        }
        //续航里程
        selectCarItemDistance.setText(carInfo.getEnmileage());

        //车辆图片
        Glide.with(getContext()).load(carInfo.getCarImg()).dontAnimate().into(selectCarItemImg);
        //车系型号
        selectCarItemCarversion.setText(carInfo.getName());
        //几座
        selectCarItemSeat.setText(carInfo.getSeats());
        //夜间优惠
        selectCarItemFavoured.setVisibility(carInfo.getCarNightType() == 1 ? View.VISIBLE : View.GONE);
        //价格
        String text = this.getContext().getResources().getString(R.string.using_car_select_price,carInfo.getPreTime() , carInfo.getPreMile());
        // The price string is formatted from a resource template with the time price and mileage
        // price. Each of the two values is then coloured where it first appears in the finished
        // text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        highlightText(text, carInfo.getPreTime(), stringBuilder,R.color.n0db95f);
        highlightText(text, carInfo.getPreMile(), stringBuilder,R.color.n0db95f);
        selectCarItemPrice.setText(stringBuilder);
    }


    /**
     * Colours the first match of word in dist by setting a span over the same index range of
     * message, so dist must be the text message was built from. Empty words and words not found
     * are left uncoloured. If word also appears earlier in the template, or both prices are equal,
     * that first match is the one coloured. For example, "0.5" at index 3 gives a span from 3 to
     * 6.
     */
    private void highlightText(String dist, String word, SpannableStringBuilder message, int color) {
        if (!CheckLogicUtil.isEmpty(word)){
            int frontPos = dist.indexOf(word);
            if (frontPos!=-1) {
                int rearPos = frontPos + word.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the coloured
                // range.
                message.setSpan(new ForegroundColorSpan(AndroidUtils.getColor(this.getContext(),color)), frontPos, rearPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    /**
     * Sends the request for this car's extras, using the parking IDs and car id from the record.
     * Failures at the transport level go to the base class's default error listener.
     */
    private void loadCarAmount(String parkingIDs, String carId) {
        ApiClient.getCarAmount(getActivity(), parkingIDs, carId,
                new Response.Listener<NetBeanWrapper<CarAmountRespBean>>() {
                    @Override
                    public void onResponse(NetBeanWrapper<CarAmountRespBean> carAmountRespBeanNetBeanWrapper) {
                        // When the wrapper check reports an error, nothing on the card is changed.
                        if(checkBeanWrapperError(carAmountRespBeanNetBeanWrapper)){
                            return;
                        }
                        CarAmountRespBean carAmountRespBean = carAmountRespBeanNetBeanWrapper.getModelData();
                        // The answer can arrive after the fragment has left or its views were
                        // unbound (unbind nulls the fields), so the views are touched only while
                        // the fragment is attached and a bound view is still set.
                        if(!isDetached() && !isRemoving() && selectCarItemRedpacket != null){
                            if (CheckLogicUtil.isEmpty(carAmountRespBean.getRedPacketInfo())){
                                selectCarItemRedpacket.setVisibility(View.GONE);
                            }else{
                                selectCarItemRedpacket.setVisibility(View.VISIBLE);
                                selectCarItemRedpacket.setText(carAmountRespBean.getRedPacketInfo());

                            }
                            // A refund of zero or below hides the refund row. INVISIBLE keeps its
                            // space in the layout, unlike the GONE used for the red packet text.
                            if (carAmountRespBean.getParkingFeeRefunded()>0){
                                selectCarItemFunaward.setText(getString(R.string.using_car_select_funaward,carAmountRespBean.getParkingFeeRefunded()));
                                selectCarItemFunawardLlyt.setVisibility(View.VISIBLE);
                            }else{
                                selectCarItemFunawardLlyt.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                }, getDefaultErrorListener());
    }



    /**
     * One handler serves all three clickable views; the click forwarding in the binding class
     * calls it with the tapped view.
     */
    @OnClick({R.id.select_car_item_redpacket, R.id.select_car_item_favoured, R.id.select_car_item_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_car_item_redpacket:
                Intent jumpWeb = new Intent(getContext(), WebActivity.class);
                jumpWeb.putExtra("url", "https://h5.carshare.example/app/rules/funRules/redCar.html");
                startActivity(jumpWeb);
                break;
            case R.id.select_car_item_favoured:
                // Only the favoured view depends on the argument URL, and it also sends a true
                // flag under the FAVOURED_URL key. The other two views open fixed addresses.
                if (!CheckLogicUtil.isEmpty(url)) {
                    jumpWeb = new Intent(getContext(), WebActivity.class);
                    jumpWeb.putExtra("url",url);
                    jumpWeb.putExtra(IntentKeys.FAVOURED_URL, true);
                    startActivity(jumpWeb);
                }

                break;
            case R.id.select_car_item_rule:
                jumpWeb = new Intent(getContext(), WebActivity.class);
                jumpWeb.putExtra("url", "https://h5.carshare.example/app/rules/funRules/reward.html");
                startActivity(jumpWeb);
                break;
            default:
                break;
        }
    }
}
