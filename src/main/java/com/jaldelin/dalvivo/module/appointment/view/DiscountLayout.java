/*
 * Shows one of three discount layouts, chosen by how many coupons updateCoupons receives: none,
 * one, or two and more. Each call clears the children, inflates the matching layout straight into
 * this view, loads up to two ad images, fills the coupon texts and attaches click listeners. Every
 * click, on an ad, the coupon entry or a coupon card, goes to the optional DiscountListener and is
 * then reported to the analytics auto-track helper. When no user token is stored the coupons are
 * dropped, so only the ad layout appears.
 */
package com.jaldelin.dalvivo.module.appointment.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.AtmAdCardItemBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;

public class DiscountLayout extends LinearLayout {
    /**
     * Read at click time by every listener, so it can be set or replaced after the views are
     * built; while null, clicks are only tracked.
     */
    public DiscountListener callback;

    public DiscountLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public DiscountLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DiscountLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DiscountLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    /**
     * Turns off clipping so children may draw past this layout's bounds and into its padding.
     */
    public final void initView(Context context, AttributeSet attrs) {
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Turns every hyphen into a dot, so 'a-b-c' shows as 'a.b.c'; null becomes an empty string.
     */
    public final String formatDate(String time) {
        if (time == null) {
            time = "";
        } else {
            try {
                time = time.replace("-", ".");
            } catch (Exception e) {
            }
        }
        return time;
    }

    /**
     * Builds the single-coupon layout. The ad slots and the entry link are wired before the null
     * checks, so they work even when the coupon or its detail is missing; in that case the coupon
     * texts keep whatever the layout defines.
     */
    public final void addOneCouponViews(CouponListNewBean.CouponNewBean couponNewBean, AtmAdCardItemBean adTop, AtmAdCardItemBean adBottom) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this layout itself, so the findViewById calls
        // below search all children; that is why updateCoupons removes the old children first, or
        // a duplicate id could resolve to an older view.
        View oneCouponLayout = inflater.inflate(R.layout.layout_discount_one_coupons, this, true);
        //Ad
        ImageView adIvTop = oneCouponLayout.findViewById(R.id.iv_ad_first);
        // Positions 0 and 1 are passed back in onAdClick to tell the top ad from the bottom one.
        loadAdImage(0, adIvTop, adTop);

        ImageView adIvBottom = oneCouponLayout.findViewById(R.id.iv_ad_second);
        loadAdImage(1, adIvBottom, adBottom);

        //enter
        View tvCouponEnter = oneCouponLayout.findViewById(R.id.tv_coupon_enter);
        // The entry link carries no coupon data, so it calls onCouponEnter with no arguments.
        tvCouponEnter.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCouponEnter();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (couponNewBean == null) return;
        CouponListNewBean.CouponDetailInfoBean couponDetailInfoBean = couponNewBean.getCouponDetailInfo();
        if (couponDetailInfoBean == null) return;
        //value
        TextView tvValue = oneCouponLayout.findViewById(R.id.tv_coupon_value);
        tvValue.setText(couponDetailInfoBean.getDiscountDesc());
        //value unit
        TextView tvValueUnit = oneCouponLayout.findViewById(R.id.tv_coupon_value_unit);
        String valueUnit = couponDetailInfoBean.getUnitDesc();
        tvValueUnit.setText(valueUnit);
        //title
        TextView tvTitle = oneCouponLayout.findViewById(R.id.tv_coupon_title);
        tvTitle.setText(couponDetailInfoBean.getCouponName());
        //date
        TextView tvCouponDate = oneCouponLayout.findViewById(R.id.tv_coupon_date);
        tvCouponDate.setText(formatDate(couponDetailInfoBean.getCutOffTimeDesc()));
        //click
        View.OnClickListener onCouponClick = v -> {
            if (callback != null) {
                callback.onCouponClick(0, couponNewBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View ivCouponContent = oneCouponLayout.findViewById(R.id.iv_coupon_content_top);
        ivCouponContent.setOnClickListener(onCouponClick);
        View ivCouponContentBottom = oneCouponLayout.findViewById(R.id.iv_coupon_content_bottom);
        ivCouponContentBottom.setOnClickListener(onCouponClick);
    }

    /**
     * Builds the two-coupon layout. Ads and the entry link are wired first. Each coupon is then
     * filled only if it and its detail are non-null, so a null second coupon leaves the first
     * filled and the second card with its layout defaults.
     */
    public final void addTwoCouponViews(CouponListNewBean.CouponNewBean couponNewBean1, CouponListNewBean.CouponNewBean couponNewBean2, AtmAdCardItemBean adTop, AtmAdCardItemBean adBottom) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_discount_two_coupons, this, true);

        //Ad
        ImageView adIvTop = layout.findViewById(R.id.iv_ad_first);
        loadAdImage(0, adIvTop, adTop);
        ImageView adIvBottom = layout.findViewById(R.id.iv_ad_second);
        loadAdImage(1, adIvBottom, adBottom);

        //enter
        View tvCouponEnter = layout.findViewById(R.id.tv_coupon_enter);
        tvCouponEnter.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCouponEnter();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (couponNewBean1 == null) return;
        CouponListNewBean.CouponDetailInfoBean couponDetailInfoBean1 = couponNewBean1.getCouponDetailInfo();
        if (couponDetailInfoBean1 == null) return;
        //coupon1
        //value
        TextView tvValue1 = layout.findViewById(R.id.tv_coupon_value_first);
        TextView tvValueUnit1 = layout.findViewById(R.id.tv_coupon_value_unit_first);
        LinearLayout llCouponValue1 = layout.findViewById(R.id.ll_coupon_value_first);
        setCouponValue(llCouponValue1, tvValue1, tvValueUnit1, couponDetailInfoBean1.getDiscountDesc(), couponDetailInfoBean1.getUnitDesc());
        //title
        TextView tvTitle1 = layout.findViewById(R.id.tv_coupon_title_first);
        tvTitle1.setText(couponDetailInfoBean1.getCouponName());
        //date
        TextView tvCouponDate1 = layout.findViewById(R.id.tv_coupon_date_first);
        tvCouponDate1.setText(formatDate(couponDetailInfoBean1.getCutOffTimeDesc()));
        //click
        View clCouponContent1 = layout.findViewById(R.id.cl_coupon_content_first);
        clCouponContent1.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCouponClick(0, couponNewBean1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (couponNewBean2 == null) return;
        CouponListNewBean.CouponDetailInfoBean couponDetailInfoBean2 = couponNewBean2.getCouponDetailInfo();
        if (couponDetailInfoBean2 == null) return;
        //coupon2
        //value
        TextView tvValue2 = layout.findViewById(R.id.tv_coupon_value_second);
        TextView tvValueUnit2 = layout.findViewById(R.id.tv_coupon_value_unit_second);
        LinearLayout llCouponValue2 = layout.findViewById(R.id.ll_coupon_value_second);
        setCouponValue(llCouponValue2, tvValue2, tvValueUnit2, couponDetailInfoBean2.getDiscountDesc(), couponDetailInfoBean2.getUnitDesc());
        //title
        TextView tvTitle2 = layout.findViewById(R.id.tv_coupon_title_second);
        tvTitle2.setText(couponDetailInfoBean2.getCouponName());
        //date
        TextView tvCouponDate2 = layout.findViewById(R.id.tv_coupon_date_second);
        tvCouponDate2.setText(formatDate(couponDetailInfoBean2.getCutOffTimeDesc()));
        //click
        View clCouponContent2 = layout.findViewById(R.id.cl_coupon_content_second);
        // The second card reports position 1, matching its place in the list given to
        // updateCoupons.
        clCouponContent2.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCouponClick(1, couponNewBean2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Used when there are no coupons to show; only the two ad slots are filled.
     */
    public final void addZeroCouponViews(AtmAdCardItemBean atmAdCardItemBeanTop, AtmAdCardItemBean atmAdCardItemBeanBottom) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_discount_zero_coupons, this, true);
        //Ad
        ImageView adIvTop = layout.findViewById(R.id.iv_ad_first);
        loadAdImage(0, adIvTop, atmAdCardItemBeanTop);
        ImageView adIvBottom = layout.findViewById(R.id.iv_ad_second);
        loadAdImage(1, adIvBottom, atmAdCardItemBeanBottom);
    }

    /**
     * Loads the ad's short image URL into iv with centre cropping and rounded corners. Without a
     * URL the image is cleared, so an old picture cannot linger. The click listener is set either
     * way, so tapping an empty slot still calls onAdClick with this position and a possibly null
     * bean.
     */
    public final void loadAdImage(int position, ImageView iv, AtmAdCardItemBean atmAdCardItemBean) {
        if (iv == null) return;
        String imgUrl = null;
        if (atmAdCardItemBean != null) {
            imgUrl = atmAdCardItemBean.getShortImgUrl();
        }
        if(!TextUtils.isEmpty(imgUrl)){
            GlideUtils.with(this.getContext())
                    .load(imgUrl)
                    .transform(new CenterCrop(), new GlideRoundTransform(12))
                    .into(iv);
        }else{
            iv.setImageDrawable(null);
        }
        iv.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClick(position, atmAdCardItemBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Writes value and unit, then picks a layout by the value's length after null becomes empty.
     * 'A' or '' (length up to 2) sits beside the unit at 24sp. 'ABCD' (length 3 or 4) sits beside
     * it at 13sp. 'ABCDE' (length 5 or more) stacks above the unit, centred, at 13sp. The unit's
     * text size is never changed here, and any null view makes it return without writing anything.
     */
    public final void setCouponValue(LinearLayout llContainer, TextView tvValue, TextView tvUnit, String value, String unit) {
        if (llContainer == null || tvValue == null || tvUnit == null) return;
        if (value == null) value = "";
        if (unit == null) unit = "";
        int valueSize = value.length();
        tvValue.setText(value);
        tvUnit.setText(unit);

        //根据字符数量设置不同的排版
        if (valueSize <= 2) {
            llContainer.setOrientation(LinearLayout.HORIZONTAL);
            llContainer.setGravity(Gravity.BOTTOM);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else if (valueSize < 5) {
            llContainer.setOrientation(LinearLayout.HORIZONTAL);
            llContainer.setGravity(Gravity.BOTTOM);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else {
            llContainer.setOrientation(LinearLayout.VERTICAL);
            llContainer.setGravity(Gravity.CENTER);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    /**
     * Rebuilds the content from scratch on every call. The first ad goes to the top slot and the
     * second to the bottom; further ads are ignored, and a missing one leaves its slot empty.
     */
    public void updateCoupons(ArrayList<CouponListNewBean.CouponNewBean> couponDataBeans, List<AtmAdCardItemBean> adCardItemBeans) {
        removeAllViews();
        /**广告坑位--若存在*/
        AtmAdCardItemBean adTop = null;
        AtmAdCardItemBean adBottom = null;
        if (adCardItemBeans != null && adCardItemBeans.size() > 0) {
            adTop = adCardItemBeans.get(0);
            if (adCardItemBeans.size() > 1) {
                adBottom = adCardItemBeans.get(1);
            }
        }

        //未登录时不展示优惠券
        if (TextUtils.isEmpty(AppPrefs.getUserToken()) && couponDataBeans != null) {
            // With no stored user token, the caller's own list is emptied, so it stays empty after
            // this returns and the zero-coupon layout is chosen below.
            couponDataBeans.clear();
        }

        // Three or more coupons fall into the last branch, which shows only the first two.
        if (couponDataBeans == null || couponDataBeans.size() == 0) {
            //无优惠券
            addZeroCouponViews(adTop, adBottom);
        } else if (couponDataBeans.size() == 1) {
            //单个优惠券
            addOneCouponViews(couponDataBeans.get(0), adTop, adBottom);
        } else {
            //两个或多个优惠券
            addTwoCouponViews(couponDataBeans.get(0), couponDataBeans.get(1), adTop, adBottom);
        }
    }

    public void setCallback(DiscountListener listener) {
        this.callback = listener;
    }

    /**
     * In onAdClick, position is 0 for the top ad and 1 for the bottom one; in onCouponClick it is
     * the coupon's card, 0 or 1, and the bean is passed as given.
     */
    public interface DiscountListener {
        void onAdClick(int position, AtmAdCardItemBean atmAdCardItemBean);

        void onCouponEnter();

        void onCouponClick(int position, CouponListNewBean.CouponNewBean couponNewBean);
    }

}
