/*
 * Fills each row of a coupons list from a PersonalCoupons item and reuses recycled row views
 * through a ViewHolder kept in the view's tag. getView sets the background, picks the layout for
 * the coupon kind given by getPart8, fills in the texts and their sizes, and collapses the
 * conditions panel. The arrow's click listener opens or closes that panel, stores the state in the
 * item's isClick string and writes the item back into the list through replaceCoupon. A click on
 * the return-car row opens H5CouponsDetailActivity with the coupon id. buildHighlightText, with
 * indexOfText and getMatchEnd, styles the first match of a substring inside a string.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.coupons.activity.H5CouponsDetailActivity;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponDetailInfo;
import com.jaldelin.dalvivo.module.userCoupons.model.Coupons;
import com.jaldelin.dalvivo.module.userCoupons.model.PersonalCoupons;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.certification2.ReportEvents;

import app.common.TypefaceHolder;

/**
 * The items come from getOriginList. The click handlers and getView change those items in place,
 * through setIsClick and replaceCoupon.
 */
public class CouponsListAdapterNew extends BaseMyAdapter<PersonalCoupons> {
    /**
     * Used to start the detail activity. The return-car click does nothing but tracking when it is
     * null, and the face-value branch skips its text sizing when it is null.
     */
    public Context context;
    /**
     * One field shared by every row. It holds the arrow rotation started most recently, so getView
     * can cancel it while binding any row.
     */
    public RotateAnimation animation;

    public CouponsListAdapterNew(Context context, List<PersonalCoupons> originList) {
        super(context, originList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder;
        // Read before the reuse check so both branches can tag the clickable views with this row's
        // item.
        final PersonalCoupons personalCoupons = getOriginList().get(position);
        if (convertView == null) {//没有缓存ConvertView,那么就去new一个converView
            view = getLayoutInflater().inflate(R.layout.adapter_coupons_new, null);
            viewHolder = new ViewHolder(view);//创建ViewHolder
            view.setTag(viewHolder);//设置ViewHolder为该View的一个标签
            // The listeners below are attached only when a view is first created, so they must
            // read the item from these tags. The tags are reset on every bind (see the reuse
            // branch), which makes a recycled view act on the row it currently shows.
            viewHolder.rlArrow.setTag(personalCoupons);
            viewHolder.rlConditionsBackCar.setTag(personalCoupons);
            //控制箭头
            viewHolder.rlArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PersonalCoupons coupons = (PersonalCoupons) v.getTag();
                    String isClick = coupons.getIsClick();
                    String takeBackSwitch = coupons.getTakeBackSwitch() != null ? coupons.getTakeBackSwitch() : "";
                    // "details" means the panel is closed now, so this click opens it. Any other
                    // value closes it. isClick must not be null here.
                    if (isClick.equals("details")) {
                        viewHolder.tvCouponsRange.setText("" + coupons.getPart6());
                        viewHolder.rlShowConditions.setVisibility(View.VISIBLE);
                        // "1" shows the return-car row and "0" hides it. Any other value leaves
                        // the visibility set during binding.
                        if ("1".equals(takeBackSwitch)) {
                            viewHolder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                        }
                        if ("0".equals(takeBackSwitch)) {
                            viewHolder.rlConditionsBackCar.setVisibility(View.GONE);
                        }

                        coupons.setIsClick("noDetails");
                        v.setTag(coupons);
                        // Turns the arrow 180 degrees about its center in 100 ms. setFillAfter
                        // keeps it turned after the animation ends, until clearAnimation is called
                        // on close or on rebind.
                        animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setFillAfter(true);
                        animation.setDuration(100);
                        animation.setInterpolator(new AccelerateInterpolator());
                        viewHolder.imgArrow.startAnimation(animation);
                        // Writes the changed item back into the list, at the index whose getPart0
                        // matches.
                        replaceCoupon(coupons);
                    } else {
                        // Closing always hides the panel. The return-car row stays visible only
                        // for a switch of "1".
                        viewHolder.rlShowConditions.setVisibility(View.GONE);
                        if ("1".equals(takeBackSwitch)) {
                            viewHolder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.rlConditionsBackCar.setVisibility(View.GONE);
                        }
                        coupons.setIsClick("details");
                        v.setTag(coupons);
                        // Clearing the animation drops the kept 180-degree turn, so the arrow goes
                        // back to its resting direction.
                        Animation arrowAnimation = viewHolder.imgArrow.getAnimation();
                        if (arrowAnimation != null) {
                            arrowAnimation.cancel();
                            viewHolder.imgArrow.clearAnimation();
                        }
                        replaceCoupon(coupons);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //点击查看明细
            viewHolder.rlConditionsBackCar.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With no context nothing opens, but the click is still tracked.
                    if (context==null){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ReportEvents.reportUserLineDetailsClick();
                    // The tag holds this row's item, read here as a Coupons. The id is an empty
                    // string when the item has no CouponDetailInfo. It goes to the activity as
                    // "bundle_data", together with "fromId" set to "1".
                    Coupons coupons = (Coupons) v.getTag();
                    if (coupons != null) {
                        CouponDetailInfo couponDetailInfo = coupons.getCouponDetailInfo();
                        String couponId = "";
                        if (couponDetailInfo != null) {
                            couponId = couponDetailInfo.getCouponId();
                        }
                        Intent intent = new Intent(context, H5CouponsDetailActivity.class);
                        intent.putExtra("bundle_data", couponId);
                        intent.putExtra("fromId", "1");
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // A recycled view already has its holder and listeners, so only the tags need to point
            // at the new item.
            viewHolder = (ViewHolder) convertView.getTag();//重新获取ViewHolder
            view = convertView;
            viewHolder.rlArrow.setTag(personalCoupons);
            viewHolder.rlConditionsBackCar.setTag(personalCoupons);
        }

        //优惠券的背景
        int powerType = personalCoupons.getPowerType();
        // Only powerType values 1, 2 and 0 set a background. Any other value skips setBackground,
        // so a recycled row keeps the background of the row it showed before.
        switch (powerType) {
            case 1:
                viewHolder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_energy));
                break;
            case 2:
                viewHolder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_oil));
                break;
            case 0:
                viewHolder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_defualt));
                break;
            default:
                break;
        }

        //优惠券标签描述
        if (!TextUtils.isEmpty(personalCoupons.getCouponUseDesc())) {
            viewHolder.tvDiscountType.setVisibility(View.VISIBLE);
            viewHolder.tvDiscountType.setText(personalCoupons.getCouponUseDesc());
        } else {
            viewHolder.tvDiscountType.setVisibility(View.GONE);
        }

        //优惠券的变化
        if (personalCoupons.getPart8() != null) {
            if (personalCoupons.getPart8().equals("1")) {
                viewHolder.rlNoDeduction.setVisibility(View.GONE);
                viewHolder.rlDeduction.setVisibility(View.VISIBLE);
                int part1 = personalCoupons.getDistanceInKilometerNew();//抵扣里程数
                String part2 = personalCoupons.getDistanceInKilometerNewUnit();//里程的单位
                int part3 = personalCoupons.getTimeInMinuteNew();//抵扣时长
                String part4 = personalCoupons.getTimeInMinuteNewUnit();//时长的单位
                // When the mileage is 0, the large mileage view shows the unit string itself in
                // fzLtThjw, and the label is emptied. Otherwise the number is shown in
                // markBlackItalic and the unit goes into the label.
                if (part1 == 0) {//里程数为0
                    viewHolder.tvDeductionTime.setText("" + part3);
                    viewHolder.tvDeductionTimeLabel.setText("" + part4);
                    //硬里程的读取，单位存在字段里
                    viewHolder.tvDeductionMileage.setText("" + part2);
                    //设置字体
                    viewHolder.tvDeductionMileage.setTypeface(TypefaceHolder.fzLtThjw);
                    viewHolder.tvDeductionMileageLabel.setText("");
                } else {//里程数不为0
                    viewHolder.tvDeductionTime.setText("" + part3);
                    viewHolder.tvDeductionTimeLabel.setText("" + part4);
                    //软里程读取
                    viewHolder.tvDeductionMileage.setText("" + part1);
                    //设置字体
                    viewHolder.tvDeductionMileage.setTypeface(TypefaceHolder.markBlackItalic);
                    viewHolder.tvDeductionMileageLabel.setText("" + part2);
                }

                //处理硬编码时长过长溢出问题
                viewHolder.tvDeductionTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTimeTextSize);
                viewHolder.tvDeductionMileage.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultMileageTextSize);
                String time = "" + part3;
                // setTextSize with a bare number uses sp. For example, a part3 of 12000 (5
                // characters) gives 15sp, 1200 gives 16sp, and 120 keeps the default size.
                if (time.length() >= 5) {
                    viewHolder.tvDeductionTime.setTextSize(15);
                }
                if (time.length() == 4) {
                    viewHolder.tvDeductionTime.setText(time);
                    viewHolder.tvDeductionTime.setTextSize(16);
                }

                //处理硬编码里程过长溢出问题
                String distance = "" + part1;
                // Mileage values of 4 or more digits drop to 16sp. When part1 is 0 the string is
                // "0", so the unit text shown in its place keeps the default size.
                if (distance.length() >= 5) {
                    viewHolder.tvDeductionMileage.setTextSize(16);
                }
                if (distance.length() == 4) {
                    viewHolder.tvDeductionMileage.setTextSize(16);
                }
            } else if (personalCoupons.getPart8().equals("2")) {//面值类型优惠券
                viewHolder.rlNoDeduction.setVisibility(View.VISIBLE);
                viewHolder.rlDeduction.setVisibility(View.GONE);
                if (personalCoupons.getPart7() != null) {
                    String part2 = personalCoupons.getPart7();
                    if (!TextUtils.isEmpty(part2)) {
                        // The currency label is shown only for the unit "元". Any other non-empty
                        // unit changes neither label's visibility here.
                        if (part2.equals("元")) {
                            viewHolder.imgRmbLabel.setVisibility(View.VISIBLE);
                            viewHolder.tvDiscountTextLabel.setVisibility(View.GONE);
                        }
                    }
                }
                //金额值
                if (personalCoupons.getPart1() != null) {
                    String part1 = personalCoupons.getPart1();
                    // The amount text shrinks with its length: 5 characters give 21sp, 4 give 27sp
                    // and 3 give 29sp. For example, "100.5" gets 21sp. Other lengths keep whatever
                    // size the view already had.
                    if (part1.length() == 5) {
                        if (context != null) {
                            viewHolder.tvDiscountText.setTextSize(21);
                        }
                    } else if (part1.length() == 4) {
                        if (context != null) {
                            viewHolder.tvDiscountText.setTextSize(27);
                        }
                    } else if (part1.length() == 3) {
                        if (context != null) {
                            viewHolder.tvDiscountText.setTextSize(29);
                        }
                    }
                    viewHolder.tvDiscountText.setText(part1);
                }
            } else if (personalCoupons.getPart8().equals("3")) {//折扣类型卡券
                viewHolder.rlNoDeduction.setVisibility(View.VISIBLE);
                viewHolder.rlDeduction.setVisibility(View.GONE);
                if (personalCoupons.getPart7() != null) {
                    String part2 = personalCoupons.getPart7();
                    if (!TextUtils.isEmpty(part2)) {
                        // Any non-empty part7 hides the currency label and is shown as the
                        // discount label.
                        viewHolder.imgRmbLabel.setVisibility(View.GONE);
                        viewHolder.tvDiscountTextLabel.setVisibility(View.VISIBLE);
                        viewHolder.tvDiscountTextLabel.setText(part2);
                    }
                }

                if (personalCoupons.getPart1() != null) {
                    String part1 = personalCoupons.getPart1();
                    viewHolder.tvDiscountText.setText(part1);
                }
            }else if (personalCoupons.getPart8().equals("4")){//抵扣无门槛类型

                // Same layout and sizing rules as type "1" above.
                viewHolder.rlNoDeduction.setVisibility(View.GONE);
                viewHolder.rlDeduction.setVisibility(View.VISIBLE);
                //表示变成里程抵扣类型了
                int part1 = personalCoupons.getDistanceInKilometerNew();//抵扣里程数
                String part2 = personalCoupons.getDistanceInKilometerNewUnit();//里程的单位
                int part3 = personalCoupons.getTimeInMinuteNew();//抵扣时长
                String part4 = personalCoupons.getTimeInMinuteNewUnit();//时长的单位
                if (part1 == 0) {
                    viewHolder.tvDeductionTime.setText("" + part3);
                    viewHolder.tvDeductionTimeLabel.setText("" + part4);
                    viewHolder.tvDeductionMileage.setText("" + part2);
                    //设置字体
                    viewHolder.tvDeductionMileage.setTypeface(TypefaceHolder.fzLtThjw);
                    viewHolder.tvDeductionMileageLabel.setText("");
                } else {
                    viewHolder.tvDeductionTime.setText("" + part3);
                    viewHolder.tvDeductionTimeLabel.setText("" + part4);
                    viewHolder.tvDeductionMileage.setText("" + part1);
                    //设置字体
                    viewHolder.tvDeductionMileage.setTypeface(TypefaceHolder.markBlackItalic);
                    viewHolder.tvDeductionMileageLabel.setText("" + part2);
                }

                viewHolder.tvDeductionTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTimeTextSize);
                viewHolder.tvDeductionMileage.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultMileageTextSize);
                String time = "" + part3;
                if (time.length() >= 5) {
                    viewHolder.tvDeductionTime.setTextSize(15);
                }
                if (time.length() == 4) {
                    viewHolder.tvDeductionTime.setText(time);
                    viewHolder.tvDeductionTime.setTextSize(16);
                }


                String distance = "" + part1;
                if (distance.length() >= 5) {
                    viewHolder.tvDeductionMileage.setTextSize(16);
                }
                if (distance.length() == 4) {
                    viewHolder.tvDeductionMileage.setTextSize(16);
                }
            }
        }

        //优惠券使用条件
        if (personalCoupons.getPart5() != null) {
            viewHolder.tvConditionsText.setText(personalCoupons.getPart5());
        }

        //优惠券描述
        if (personalCoupons.getPart3() != null) {
            viewHolder.tvDiscountDesc.setText(personalCoupons.getPart3());
        }

        //优惠券使用时间限制
        if (personalCoupons.getPart4() != null) {
            viewHolder.tvDiscountTime.setText(personalCoupons.getPart4());
        }

        //关于还车的限制描述
        String takeBackSwitch = personalCoupons.getTakeBackSwitch() != null ? personalCoupons.getTakeBackSwitch() : "";
        if ("1".equals(takeBackSwitch)) {
            viewHolder.rlConditionsBackCar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlConditionsBackCar.setVisibility(View.GONE);
        }

        // Stops the shared rotation and clears this arrow, so a recycled row starts with the arrow
        // at rest.
        if (animation != null) {
            animation.cancel();
        }
        viewHolder.imgArrow.clearAnimation();
        // A rebound item that was open ("noDetails") is reset to "details" and closed. So an open
        // panel does not survive a rebind, for example after scrolling away and back. Both paths
        // hide the panel. isClick must not be null here.
        String isClick = personalCoupons.getIsClick();
        if (isClick.equals("noDetails")) {
            personalCoupons.setIsClick("details");
            viewHolder.rlShowConditions.setVisibility(View.GONE);
            if ("1".equals(takeBackSwitch)) {
                viewHolder.rlConditionsBackCar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlConditionsBackCar.setVisibility(View.GONE);
            }
            if (animation != null) {
                animation.cancel();
            }
            replaceCoupon(personalCoupons);
        } else {
            viewHolder.rlShowConditions.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the views of one adapter_coupons_new row. ButterKnife fills the fields, and the holder
     * is kept in the row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.tvCouponsRange)
        public TextView tvCouponsRange;
        @BindView(R.id.tv_conditionsDetailsBackCar)
        public TypefaceTextView tvConditionsDetailsBackCar;
        @BindView(R.id.rl_conditionsBackCar)
        public RelativeLayout rlConditionsBackCar;
        @BindView(R.id.rl_showConditions)
        public LinearLayout rlShowConditions;
        @BindView(R.id.tvDiscountDesc)
        public TypefaceTextView tvDiscountDesc;
        @BindView(R.id.tvDiscountTime)
        public TypefaceTextView tvDiscountTime;
        @BindView(R.id.img_rmbLabel)
        public TextView imgRmbLabel;
        @BindView(R.id.tv_discountText)
        public TypefaceTextView tvDiscountText;
        @BindView(R.id.tv_discountTextLabel)
        public TextView tvDiscountTextLabel;
        @BindView(R.id.rl_couponsDiscount)
        public RelativeLayout rlCouponsDiscount;
        @BindView(R.id.tv_conditionsText)
        public TextView tvConditionsText;
        @BindView(R.id.tv_useRoleText)
        public TextView tvUseRoleText;
        @BindView(R.id.imgArrow)
        public ImageView imgArrow;
        @BindView(R.id.rlArrow)
        public RelativeLayout rlArrow;
        @BindView(R.id.couponsView)
        public RelativeLayout couponsView;
        @BindView(R.id.rl_noDeduction)
        public RelativeLayout rlNoDeduction;
        @BindView(R.id.rl_Deduction)
        public RelativeLayout rlDeduction;
        @BindView(R.id.tv_deductionMileage)
        public TypefaceTextView tvDeductionMileage;
        @BindView(R.id.tv_deductionMileageLabel)
        public TypefaceTextView tvDeductionMileageLabel;
        @BindView(R.id.tv_deductionTime)
        public TypefaceTextView tvDeductionTime;
        @BindView(R.id.tv_deductionTimeLabel)
        public TypefaceTextView tvDeductionTimeLabel;
        @BindView(R.id.tvDiscountType)
        public TypefaceTextView tvDiscountType;

        /**
         * Pixel sizes read from the layout when the holder is made. getView restores them before
         * each shrink-to-fit step.
         */
        public float defaultTimeTextSize;
        public float defaultMileageTextSize;

        public ViewHolder(View view) {
            // The binding must come first, because the two size reads below need the fields to be
            // filled.
            ButterKnife.bind(this, view);
            defaultTimeTextSize = tvDeductionTime.getTextSize();
            defaultMileageTextSize = tvDeductionMileage.getTextSize();
        }
    }

    /**
     * 用传入的优惠券替换列表中编号相同的优惠券
     */
    public void replaceCoupon(PersonalCoupons personalCoupons) {
        for (int i = 0; i < getOriginList().size(); i++) {
            if (personalCoupons.getPart0().equals(getOriginList().get(i).getPart0())) {
                getOriginList().set(i, personalCoupons);
                return;
            }
        }
    }

    /**
     * Returns a copy of string in which the first match of textConstants uses textSize in pixels,
     * the color looked up by AndroidUtils.getColor, and the style of dinAlternateBold. For
     * example, string "满100可用" with textConstants "100" gives start 1 and end 4. textConstants
     * needs to occur in string, because a missing match gives start -1 and end 0.
     */
    public final SpannableStringBuilder buildHighlightText(String string, String textConstants, int textSize, int color) {
        int start = indexOfText(string, textConstants);
        int end = getMatchEnd(start, textConstants);
        SpannableStringBuilder priceType = new SpannableStringBuilder();
        priceType = new SpannableStringBuilder(string);
        ColorStateList colorStateList = ColorStateList.valueOf(AndroidUtils.getColor(color));

        priceType.setSpan(
                new TextAppearanceSpan(null, TypefaceHolder.dinAlternateBold.getStyle(), textSize, colorStateList, null),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return priceType;
    }

    /**
     * Returns the index of the first match, or -1 when there is none.
     */
    public final int indexOfText(String text, String textConstants) {
        return text.indexOf(String.valueOf(textConstants));
    }

    /**
     * Gives the index just after the match. A start of -1 maps to 0.
     */
    public final int getMatchEnd(int matchStart, String textConstants) {
        return matchStart != -1 ? matchStart + textConstants.length() : 0;
    }
}
