/*
 * Binds the order-placing screen's views into DiscountPlaceOrderActivity, after
 * MapActivity_ViewBinding has bound the map part through super. The two-argument constructor
 * resolves each id under source into a target field. It gives five views a debouncing click
 * listener that calls target.onViewClicked, and also holds those five here so unbind can detach
 * them. unbind works only once: it nulls the target fields, removes the listeners, then lets the
 * parent clear its own bindings.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.jaldelin.dalvivo.view.marqueeview.MarqueeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscountPlaceOrderActivity_ViewBinding extends MapActivity_ViewBinding {
    /**
     * Bound activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    public DiscountPlaceOrderActivity target;

    /**
     * Views carrying click listeners. img_back, map and rl_bottomLayout have no field in the
     * target, so these are the only references unbind has to them.
     */
    public View urpTvSureView;//点击事件赋值
    public View ivServiceView;//点击事件赋值
    public View imgBackView;//点击事件赋值
    public View mapView;//点击事件赋值
    public View bottomLayoutView;//点击事件赋值

    @UiThread
    public DiscountPlaceOrderActivity_ViewBinding(DiscountPlaceOrderActivity target) {
        // Searches the whole window from its decor view; the layout has to be in place already, or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DiscountPlaceOrderActivity target = this.target;
        // Guards the listener removals below, which would otherwise run on null views during a
        // second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.mIvCharge = null;
        target.tvRange = null;
        target.tvCarName = null;
        target.tvPrice = null;
        target.ivCar = null;
        target.tvCarEnergy = null;
        target.tvPlateNumber = null;
        target.tvPlateNumberTitle = null;
        target.linCarPlatNum = null;
        target.tv_desc = null;
        target.urpTvSure = null;
        target.txt1 = null;
        target.img1 = null;
        target.txt2 = null;
        target.img2 = null;
        target.txt3 = null;
        target.img3 = null;
        target.ovaRl2 = null;
        target.ovaRl3 = null;
        target.txtLl2 = null;
        target.txtLl3 = null;
        target.ova4 = null;
        target.timeRl = null;
        target.arrivedTime = null;
        target.ova3 = null;
        target.tvPriceBack = null;
        target.llDiscountRedLayout = null;
        target.timeUnit = null;
        target.iv_operator = null;
        target.tv_operator = null;
        target.ll_operator = null;
        target.ivService = null;
        target.mLinRemind = null;
        target.mMarqueeViewRemind = null;
        target.iv_arrow_remind = null;
        target.imgAgree = null;
        target.mTvIntro = null;

        // Clearing the listeners drops the anonymous objects that capture target, so the views
        // stop referencing the activity through them.
        urpTvSureView.setOnClickListener(null);
        urpTvSureView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        mapView.setOnClickListener(null);
        mapView = null;
        bottomLayoutView.setOnClickListener(null);
        bottomLayoutView = null;

        // The parent is cleared last, the reverse of the constructor's order.
        super.unbind();
    }

    @UiThread
    public DiscountPlaceOrderActivity_ViewBinding(final DiscountPlaceOrderActivity target, View source) {
        // super binds the map screen's views before any of the lookups below.
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view has a different class, so a layout mismatch shows up at bind time.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypefaceTextView.class);
        target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TypefaceTextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'tvCarName'", TypefaceTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TypefaceTextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        // This lookup requires the view with id tv_carEnergy to be an ImageView.
        target.tvCarEnergy = Utils.findRequiredViewAsType(source, R.id.tv_carEnergy, "field 'tvCarEnergy'", ImageView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TypefaceTextView.class);
        target.tvPlateNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_title, "field 'tvPlateNumberTitle'", TypefaceTextView.class);
        target.linCarPlatNum = Utils.findRequiredViewAsType(source, R.id.lin_CarPlatNum, "field 'linCarPlatNum'", LinearLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TypefaceTextView.class);
        View view;
        // Fetched as a plain View first because it is both a field and a click source; castView
        // then checks its class.
        view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onViewClicked'");
        target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TypefaceTextView.class);
        urpTvSureView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // All five listeners call the same onViewClicked with the clicked view, so the
                // target has to tell them apart from v.
                target.onViewClicked(v);

            }
        });

        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.ovaRl2 = Utils.findRequiredViewAsType(source, R.id.ovaRl2, "field 'ovaRl2'", RelativeLayout.class);
        target.ovaRl3 = Utils.findRequiredViewAsType(source, R.id.ovaRl3, "field 'ovaRl3'", RelativeLayout.class);
        target.txtLl2 = Utils.findRequiredViewAsType(source, R.id.txtLl2, "field 'txtLl2'", LinearLayout.class);
        target.txtLl3 = Utils.findRequiredViewAsType(source, R.id.txtLl3, "field 'txtLl3'", LinearLayout.class);
        // ova4 is fetched without a type check, so any View class in the layout is accepted; the
        // same holds for ova3, mLinRemind and iv_arrow_remind below.
        target.ova4 = Utils.findRequiredView(source, R.id.ova4, "field 'ova4'");
        // Field and id differ here: timeRl comes from time_pop. Likewise ll_operator comes from
        // rl_operator and must be a LinearLayout, and imgAgree comes from imgArgee and must be a
        // CheckBox.
        target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_pop, "field 'timeRl'", RelativeLayout.class);
        target.arrivedTime = Utils.findRequiredViewAsType(source, R.id.arrived_time, "field 'arrivedTime'", TextView.class);
        target.ova3 = Utils.findRequiredView(source, R.id.ova3, "field 'ova3'");
        target.tvPriceBack = Utils.findRequiredViewAsType(source, R.id.tv_priceBack, "field 'tvPriceBack'", TypefaceTextView.class);
        target.llDiscountRedLayout = Utils.findRequiredViewAsType(source, R.id.ll_discountRedLayout, "field 'llDiscountRedLayout'", LinearLayout.class);
        target.timeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'timeUnit'", TextView.class);
        target.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", CircleImageView.class);
        target.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
        target.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        target.mLinRemind = Utils.findRequiredView(source, R.id.lin_remind, "field 'mLinRemind'");
        target.mMarqueeViewRemind = Utils.findRequiredViewAsType(source, R.id.marqueeView_remind, "field 'mMarqueeViewRemind'", MarqueeView.class);
        target.iv_arrow_remind = Utils.findRequiredView(source, R.id.iv_arrow_remind, "field 'iv_arrow_remind'");
        target.imgAgree = Utils.findRequiredViewAsType(source, R.id.imgArgee, "field 'imgAgree'", CheckBox.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_Intro, "field 'mTvIntro'", TextView.class);
        // From here the views are bound only for clicks, so the description names just the method,
        // which is the text reported if the id is missing.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.map, "method 'onViewClicked'");
        mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        // Last click binding; the rl_bottomLayout view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_bottomLayout, "method 'onViewClicked'");
        bottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

    }
}
