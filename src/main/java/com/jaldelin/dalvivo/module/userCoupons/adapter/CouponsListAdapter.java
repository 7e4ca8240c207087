/*
 * Adapts a list of Coupons into coupon rows, building each row once with a ViewHolder and
 * rebinding it when the row view is reused. getView chooses the background from the power type and
 * fills either the deduction block (types "1" and "4") or the discount block (types "2" and "3").
 * It greys the text when a status description is present and shows the return-car row only when
 * the take-back switch is "1". Each coupon's isClick string, "details" or "noDetails", records
 * whether its conditions panel is open. The arrow click flips that string and writes the coupon
 * back into the list through replaceCoupon, while getView resets an open coupon to closed. One
 * animation field is shared by all rows.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.certification2.ReportEvents;

import app.common.TypefaceHolder;
import app.common.AppPrefs;

/**
 * Rows are inflated from R.layout.adapter_coupons_new, and all data is read and replaced through
 * getOriginList from the base adapter.
 */
public class CouponsListAdapter extends BaseMyAdapter<Coupons> {

    /**
     * Last rotation started by an arrow click in any row. Because it is shared, getView cancels
     * whichever rotation is current, not one tied to its own row.
     */
    public RotateAnimation arrowAnimation;
    /**
     * Used to start the detail activity. The back-car click does nothing when this is null.
     */
    public Context context;

    public CouponsListAdapter(Context context, List<Coupons> mData) {
        super(context, mData);
        this.context = context;
    }

    /**
     * Returns the first index of replaceText in allText, or -1 if it is absent; e.g. "save 20 now"
     * with "20" gives 5. String.valueOf turns a null replaceText into the text "null" rather than
     * throwing.
     */
    public final int indexOfText(String allText, String replaceText) {
        return allText.indexOf(String.valueOf(replaceText));
    }

    /**
     * Gives the exclusive end of a match that begins at start, or 0 when start is -1; e.g. start 5
     * with "20" gives 7.
     */
    public final int endOf(int start, String text) {
        if (start != -1) {
            return start + text.length();
        }
        return 0;
    }

    /**
     * Swaps in the given coupon at the slot whose coupon id equals its own. Entries that are null,
     * have no detail info, or have an empty id are skipped. A null argument does nothing, and if
     * no id matches, the list is left unchanged.
     */
    public void replaceCoupon(Coupons coupons) {
        if (coupons == null) {
            return;
        }
        // The "" + prefix turns a null id into the text "null", so it can only match an entry
        // whose id is literally "null".
        String tictetId = "" + coupons.getCouponDetailInfo().getCouponId();
        for (int i = 0; i < getOriginList().size(); i++) {
            Coupons tempCoupons = getOriginList().get(i);
            if (tempCoupons == null) {
                continue;
            }
            CouponDetailInfo couponDetailInfo = tempCoupons.getCouponDetailInfo();
            if (couponDetailInfo == null) {
                continue;
            }
            String tempId = couponDetailInfo.getCouponId();
            if (TextUtils.isEmpty(tempId)) {
                continue;
            }
            if (tictetId.equals(tempId)) {
                // Replacing in place keeps the list position. Because of the break, only the first
                // matching entry is replaced when ids repeat.
                getOriginList().set(i, coupons);
                break;
            }
        }
    }

    /**
     * The first call for a row inflates it and attaches listeners. On reuse, only the tags are
     * pointed at the new coupon, because both listeners read their coupon from the clicked view's
     * tag rather than capturing it.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Coupons coupons = getOriginList().get(position);//数据
        CouponDetailInfo couponDetailInfo = coupons.getCouponDetailInfo();
        ViewHolder holder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.adapter_coupons_new, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

            // Tagging both clickable views with the coupon lets one listener instance serve
            // whichever coupon the row currently shows.
            holder.rlArrow.setTag(coupons);
            holder.rlConditionsBackCar.setTag(coupons);

            // Toggles the conditions panel. From "details", it fills the range text, shows the
            // panel, rotates the arrow 180 degrees and marks the coupon "noDetails". Otherwise it
            // hides the panel, removes the arrow's animation and marks the coupon "details". Both
            // paths write the changed coupon back with replaceCoupon.
            holder.rlArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Coupons coupons = (Coupons) v.getTag();
                    CouponDetailInfo couponDetailInfo = coupons.getCouponDetailInfo();

                    String isClick = coupons.getIsClick();
                    String backCarSwitch = "";
                    if (coupons.getTakeBackSwitch() != null) {
                        backCarSwitch = coupons.getTakeBackSwitch();
                    }
                    if (isClick.equals("details")) {//未加载条件
                        String couponsRange = "";
                        if (couponDetailInfo != null) {
                            couponsRange = couponDetailInfo.getMoreRemark();
                        }
                        holder.tvCouponsRange.setText(couponsRange);// 优惠券使用范围文字
                        holder.rlShowConditions.setVisibility(View.VISIBLE);

                        // Here only "1" shows and "0" hides the back-car row. Any other value,
                        // including the empty default, leaves its visibility as it was.
                        if ("1".equals(backCarSwitch)) {
                            holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                        }

                        if ("0".equals(backCarSwitch)) {
                            holder.rlConditionsBackCar.setVisibility(View.GONE);
                        }

                        coupons.setIsClick("noDetails");
                        v.setTag(coupons);

                        // Pivots at half width and half height, so the arrow turns about its
                        // centre. The rotation is kept in the shared field so the next getView can
                        // cancel it.
                        arrowAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        arrowAnimation.setFillAfter(true); //设置动画结束后的状态 true表示保持动画结束时的状态
                        arrowAnimation.setDuration(100); // 持续时间
                        arrowAnimation.setInterpolator(new AccelerateInterpolator());
                        holder.imgArrow.startAnimation(arrowAnimation);

                        replaceCoupon(coupons);
                    } else {
                        holder.rlShowConditions.setVisibility(View.GONE);

                        if ("1".equals(backCarSwitch)) {
                            holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                        } else {
                            holder.rlConditionsBackCar.setVisibility(View.GONE);
                        }

                        coupons.setIsClick("details");
                        v.setTag(coupons);

                        // Cancelling and clearing drops the held 180-degree end state, which
                        // returns the arrow to its unrotated image.
                        if (holder.imgArrow.getAnimation() != null) {
                            holder.imgArrow.getAnimation().cancel();
                            holder.imgArrow.clearAnimation();
                        }

                        replaceCoupon(coupons);
                    }

                }
            });


            // Reports the click, then opens H5CouponsDetailActivity for the tagged coupon. It
            // passes the coupon id in "bundle_data", or an empty string when the coupon has no
            // detail info, together with "fromId" set to "1".
            holder.rlConditionsBackCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context == null) {
                        return;
                    }
                    ReportEvents.reportUserLineDetailsClick();
                    Coupons coupon = (Coupons) v.getTag();
                    if (null != coupon) {
                        CouponDetailInfo couponDetailInfo = coupon.getCouponDetailInfo();
                        String ticketId = "";
                        if (null != couponDetailInfo){
                            ticketId = couponDetailInfo.getCouponId();
                        }
                        Intent couponsH5Intent = new Intent(context, H5CouponsDetailActivity.class);
                        couponsH5Intent.putExtra("bundle_data", ticketId);
                        couponsH5Intent.putExtra("fromId", "1");
                        context.startActivity(couponsH5Intent);
                    }
                }
            });
        } else {
            // Reused row: the holder was stored as the view's tag when the row was inflated.
            holder = (ViewHolder) view.getTag();

            holder.rlArrow.setTag(coupons);
            holder.rlConditionsBackCar.setTag(coupons);
        }

        // Power types 0, 1 and 2 each pick a background. Any other value keeps whatever background
        // the reused row already had.
        int ticketType = coupons.getPowerType(); //用来判断使用哪种动力类型的优惠券背景
        switch (ticketType) {
            case 0:
                holder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_defualt));
                break;
            case 1:
                holder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_energy));
                break;
            case 2:
                holder.couponsView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_conpons_oil));
                break;
            default:
                break;
        }

        if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(coupons.getLogoName())) {
            String gcLogoName = coupons.getLogoName();
        }
        // The type line is prefixed with the logo name when the AppPrefs switch is on and a logo
        // name exists, and otherwise with the all-platform string. It is hidden when there is no
        // use description.
        if (!TextUtils.isEmpty(coupons.getCouponUseDesc())) {
            holder.tvDiscountType.setVisibility(View.VISIBLE);
            if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(coupons.getLogoName())) {
                holder.tvDiscountType.setText(coupons.getLogoName() + coupons.getCouponUseDesc());
            } else {
                holder.tvDiscountType.setText(ResourceUtils.getString(R.string.all_platform_text) + coupons.getCouponUseDesc());
            }
        } else {
            holder.tvDiscountType.setVisibility(View.GONE);
        }

        // 按优惠券类型展示面额
        if (null != couponDetailInfo.getCouponType()) {
            // Type "1" shows the deduction block with a time value and a mileage value. When the
            // mileage is 0, the mileage field shows only its unit in the fzLtThjw typeface and its
            // label is blank. Otherwise it shows the number in markBlackItalic with the unit as
            // its label. A null type, or any type other than "1" to "4", leaves both blocks as the
            // reused row had them.
            if (couponDetailInfo.getCouponType().equals("1")) {
                holder.rlNoDeduction.setVisibility(View.GONE);
                holder.rlDeduction.setVisibility(View.VISIBLE);
                int distanceInKilometerNew = coupons.getDistanceInKilometerNew();// 优惠券面额
                String distanceInKilometerNewUnit = coupons.getDistanceInKilometerNewUnit();// 优惠券面额单位
                int timeInMinuteNew = coupons.getTimeInMinuteNew();
                String timeInMinuteNewUnit = coupons.getTimeInMinuteNewUnit();// 优惠券面额单位
                if (distanceInKilometerNew == 0) {
                    // 时间
                    holder.tvDeductionTime.setText(timeInMinuteNew + "");
                    holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                    holder.tvDeductionMileage.setText(distanceInKilometerNewUnit + "");
                    holder.tvDeductionMileage.setTypeface(TypefaceHolder.fzLtThjw);
                    holder.tvDeductionMileageLabel.setText("");
                } else {
                    holder.tvDeductionTime.setText(timeInMinuteNew + "");
                    holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                    holder.tvDeductionMileage.setText(distanceInKilometerNew + "");
                    holder.tvDeductionMileage.setTypeface(TypefaceHolder.markBlackItalic);
                    holder.tvDeductionMileageLabel.setText(distanceInKilometerNewUnit + "");
                }

                // Text size steps down by digit count. For time, 5 or more digits give 15 and
                // exactly 4 give 16; for mileage, 4 or more give 16. Shorter numbers keep the size
                // the row already had, so a reused row that showed 1200 stays at 16 when it then
                // shows 30.
                String timeInMinuteNewLabelChange = timeInMinuteNew + "";
                if (timeInMinuteNewLabelChange.length() >= 5) {
                    holder.tvDeductionTime.setTextSize(15);
                }
                if (timeInMinuteNewLabelChange.length() == 4) {
                    holder.tvDeductionTime.setText(timeInMinuteNewLabelChange);
                    holder.tvDeductionTime.setTextSize(16);
                }

                String distanceInKilometerNewLableChange = distanceInKilometerNew + "";
                if (distanceInKilometerNewLableChange.length() >= 5) {
                    holder.tvDeductionMileage.setTextSize(16);
                }

                if (distanceInKilometerNewLableChange.length() == 4) {
                    holder.tvDeductionMileage.setTextSize(16);
                }

            } else if (couponDetailInfo.getCouponType().equals("2")) {
                // Type "2" shows the discount block. The bottom margin is reset to 0 first because
                // a reused row may still carry the larger margin set for long descriptions below.
                holder.rlNoDeduction.setVisibility(View.VISIBLE);
                holder.rlDeduction.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvDiscountText.getLayoutParams();
                params.bottomMargin = 0;
                holder.tvDiscountText.setLayoutParams(params);

                if (couponDetailInfo.getUnitDesc() != null) {
                    String unitDesc = couponDetailInfo.getUnitDesc();// 优惠券折扣单位
                    if (!TextUtils.isEmpty(unitDesc)) {
                        // Only "元" shows the RMB label. Any other unit is shown as text in the
                        // unit label.
                        if (unitDesc.equals("元")) {
                            holder.imgRmbLabel.setVisibility(View.VISIBLE);
                            holder.tvDiscountTextLabel.setVisibility(View.GONE);
                        } else {
                            holder.imgRmbLabel.setVisibility(View.GONE);
                            holder.tvDiscountTextLabel.setVisibility(View.VISIBLE);
                            holder.tvDiscountTextLabel.setText(unitDesc);
                        }
                    }
                }

                // Size steps by description length: 5 or more characters give 21 plus a
                // dimen_4_dip bottom margin, 4 give 27, 3 give 29, and anything shorter gives 33.
                // For example, "8.5" has 3 characters and gets 29. The resize is skipped when
                // context is null, but the text is still set.
                if (couponDetailInfo.getDiscountDesc() != null) {
                    String discountDesc = couponDetailInfo.getDiscountDesc();// 优惠券折扣说明
                    // 当字符串长度不小于5的时候  字体和高度都有处理
                    if (discountDesc.length() >= 5) {
                        if (context != null) {
                            holder.tvDiscountText.setTextSize(21);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.tvDiscountText.getLayoutParams();
                            params1.bottomMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_4_dip);
                            holder.tvDiscountText.setLayoutParams(params1);
                        }
                    } else if(discountDesc.length() == 4){
                        if (context != null) {
                            holder.tvDiscountText.setTextSize(27);
                        }
                    } else if(discountDesc.length() == 3){
                        if (context != null) {
                            holder.tvDiscountText.setTextSize(29);
                        }
                    } else{
                        if (context != null) {
                            holder.tvDiscountText.setTextSize(33);
                        }
                    }
                    holder.tvDiscountText.setText(discountDesc);
                }
            } else if (couponDetailInfo.getCouponType().equals("3")) {
                // Type "3" also uses the discount block, always at size 33 with a 0 bottom margin.
                // When a unit is given, it shows the unit as the text label and hides the RMB
                // label.
                holder.rlNoDeduction.setVisibility(View.VISIBLE);
                holder.rlDeduction.setVisibility(View.GONE);
                holder.tvDiscountText.setTextSize(33);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tvDiscountText.getLayoutParams();
                params.bottomMargin = 0;
                holder.tvDiscountText.setLayoutParams(params);
                if (couponDetailInfo.getUnitDesc() != null) {
                    String unitDesc = couponDetailInfo.getUnitDesc();// 优惠券折扣单位
                    if (!TextUtils.isEmpty(unitDesc)) {
                        holder.imgRmbLabel.setVisibility(View.GONE);
                        holder.tvDiscountTextLabel.setVisibility(View.VISIBLE);
                        holder.tvDiscountTextLabel.setText(unitDesc);
                    }
                }

                if (couponDetailInfo.getDiscountDesc() != null) {
                    String discountDesc = couponDetailInfo.getDiscountDesc();// 优惠券折扣说明
                    holder.tvDiscountText.setText(discountDesc);
                }
            } else if (couponDetailInfo.getCouponType().equals("4")) {
                // Type "4" fills the deduction block the same way type "1" does, with the same
                // size steps.
                holder.rlNoDeduction.setVisibility(View.GONE);
                holder.rlDeduction.setVisibility(View.VISIBLE);

                int distanceInKilometerNew = coupons.getDistanceInKilometerNew();// 优惠券面额
                String distanceInKilometerNewUnit = coupons.getDistanceInKilometerNewUnit();// 优惠券面额单位
                int timeInMinuteNew = coupons.getTimeInMinuteNew();
                String timeInMinuteNewUnit = coupons.getTimeInMinuteNewUnit();// 优惠券面额单位

                if (distanceInKilometerNew == 0) {
                    // 时间
                    holder.tvDeductionTime.setText(timeInMinuteNew + "");
                    holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                    holder.tvDeductionMileage.setText(distanceInKilometerNewUnit + "");
                    holder.tvDeductionMileage.setTypeface(TypefaceHolder.fzLtThjw);
                    holder.tvDeductionMileageLabel.setText("");
                } else {
                    holder.tvDeductionTime.setText(timeInMinuteNew + "");
                    holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                    holder.tvDeductionMileage.setText(distanceInKilometerNew + "");
                    holder.tvDeductionMileage.setTypeface(TypefaceHolder.markBlackItalic);
                    holder.tvDeductionMileageLabel.setText(distanceInKilometerNewUnit + "");
                }

                String timeInMinuteNewLabelChange = timeInMinuteNew + "";
                if (timeInMinuteNewLabelChange.length() >= 5) {
                    holder.tvDeductionTime.setTextSize(15);
                }
                if (timeInMinuteNewLabelChange.length() == 4) {
                    holder.tvDeductionTime.setText(timeInMinuteNewLabelChange);
                    holder.tvDeductionTime.setTextSize(16);
                }

                String distanceInKilometerNewLableChange = distanceInKilometerNew + "";
                if (distanceInKilometerNewLableChange.length() >= 5) {
                    holder.tvDeductionMileage.setTextSize(16);
                }

                if (distanceInKilometerNewLableChange.length() == 4) {
                    holder.tvDeductionMileage.setTextSize(16);
                }
            }
        }

        // Each text below is set only when its value is non-null, so a null leaves the previous
        // coupon's text in a reused row.
        if (couponDetailInfo.getLowLimitMoneyDesc() != null) {
            holder.tvConditionsText.setText(couponDetailInfo.getLowLimitMoneyDesc());// 使用条件说明
        }

        if (couponDetailInfo.getCouponName() != null) {
            holder.tvDiscountDesc.setText(couponDetailInfo.getCouponName());// 优惠券名称
        }

        if (couponDetailInfo.getCutOffTimeDesc() != null) {
            holder.tvDiscountTime.setText(couponDetailInfo.getCutOffTimeDesc());// 优惠券截止时间
        }

        // A non-empty status marks the coupon as no longer usable: the arrow is hidden and made
        // unclickable, and the status replaces the use-role text. Both branches set colours on the
        // same fields and reset clickability and arrow visibility, so a reused row never keeps the
        // other state's look.
        String statusDesc = coupons.getCouponStatusDesc();// 优惠券状态

        if (!TextUtils.isEmpty(statusDesc)) {// 优惠券失效，所有文案都变灰
            holder.rlArrow.setClickable(false);
            holder.imgArrow.setVisibility(View.INVISIBLE);
            holder.tvUseRoleText.setText(statusDesc);// 优惠券状态说明

            holder.tvUseRoleText.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));

            holder.tvDiscountText.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvDeductionMileage.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvDeductionMileageLabel.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvDeductionTime.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvDeductionTimeLabel.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvConditionsText.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 使用条件文字颜色
            holder.tvDiscountTextLabel.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 优惠券折扣单位文字颜色
            holder.imgRmbLabel.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.tvDiscountTime.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 优惠券截止时间文字颜色
            holder.tvDiscountDesc.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 优惠券名称文字颜色
            holder.tvCouponsRange.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 优惠券使用范围文字颜色
            holder.tvConditionsDetailsBackCar.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));// 还车按钮文字颜色
            holder.tvUseRoleText.setTextColor(getContext().getResources().getColor(R.color.nA8B0B7));
            holder.img_conditionsPurple.setBackgroundResource(R.drawable.icon_next_page);// 展开的箭头颜色
        } else {
            holder.tvDiscountText.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvDeductionMileage.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvDeductionMileageLabel.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvDeductionTime.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvDeductionTimeLabel.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvConditionsText.setTextColor(getContext().getResources().getColor(R.color.n6417FF));// 使用条件文字颜色
            holder.tvDiscountTextLabel.setTextColor(getContext().getResources().getColor(R.color.n6417FF));// 优惠券折扣单位文字颜色
            holder.imgRmbLabel.setTextColor(getContext().getResources().getColor(R.color.n6417FF));
            holder.tvDiscountTime.setTextColor(getContext().getResources().getColor(R.color.n141E25));// 优惠券截止时间文字颜色
            holder.tvDiscountDesc.setTextColor(getContext().getResources().getColor(R.color.n272828));// 优惠券名称文字颜色
            holder.tvCouponsRange.setTextColor(getContext().getResources().getColor(R.color.n141E25));// 优惠券使用范围文字颜色
            holder.tvConditionsDetailsBackCar.setTextColor(getContext().getResources().getColor(R.color.n6417FF));// 还车按钮文字颜色
            holder.tvUseRoleText.setTextColor(getContext().getResources().getColor(R.color.n778690));
            holder.img_conditionsPurple.setBackgroundResource(R.drawable.icon_next_purple);// 展开的箭头颜色
            holder.rlArrow.setClickable(true);
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.tvUseRoleText.setText(ResourceUtils.getString(R.string.coupons_use_role));
        }

        // Here the back-car row follows the switch alone: "1" shows it, and anything else,
        // including null, hides it. The click handler, by contrast, acts only on "1" and "0".
        String backCarSwitch = "";
        if (coupons.getTakeBackSwitch() != null) {
            backCarSwitch = coupons.getTakeBackSwitch();
        }

        if ("1".equals(backCarSwitch)) {
            holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
        } else {
            holder.rlConditionsBackCar.setVisibility(View.GONE);
        }

        // Drops any arrow rotation before this row is shown, since a reused row may still show the
        // arrow turned for another coupon.
        if (arrowAnimation != null) {
            arrowAnimation.cancel();
        }
        holder.imgArrow.clearAnimation();


        String isClick = coupons.getIsClick();
        backCarSwitch = "";
        if (coupons.getTakeBackSwitch() != null) {
            backCarSwitch = coupons.getTakeBackSwitch();
        }

        // An open panel is closed on every rebind: the coupon goes back to "details" and is
        // written to the list, so scrolling away and back shows it collapsed. A coupon already at
        // "details" just has its panel hidden.
        if (isClick.equals("noDetails")) {// 未加载条件
            coupons.setIsClick("details");
            holder.rlShowConditions.setVisibility(View.GONE);

            if ("1".equals(backCarSwitch)) {
                holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
            } else {
                holder.rlConditionsBackCar.setVisibility(View.GONE);
            }

            if (arrowAnimation != null) {
                arrowAnimation.cancel();
            }
            replaceCoupon(coupons);
        } else {// 已加载条件
            holder.rlShowConditions.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns a copy of str in which the first occurrence of replace is styled with textSize (in
     * pixels, as TextAppearanceSpan takes it) and the given colour. For example, str "save 20 now"
     * with replace "20" styles indices 5 to 7. Only the style flags of dinAlternateBold are
     * applied, because the font family argument is null.
     */
    public final SpannableStringBuilder buildHighlight(String str, String replace, int textSize, int resIDColor) {
        int startIndex = indexOfText(str, replace);
        int endIndex = endOf(startIndex, replace);
        SpannableStringBuilder strStyle = new SpannableStringBuilder();
        String s = str;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(s);
        ColorStateList colorStateList = ColorStateList.valueOf(AndroidUtils.getColor(resIDColor));
        Typeface typeface = TypefaceHolder.dinAlternateBold;
        strBuilder.setSpan(new TextAppearanceSpan(null, typeface.getStyle(), textSize, colorStateList, null), startIndex, endIndex,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * Holds the row's views, bound through ButterKnife on construction. getView keeps one holder
     * per inflated row in that row's tag.
     */
    public class ViewHolder {
        /* 优惠券面额 start **/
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
        @BindView(R.id.tvDiscountType)
        public TypefaceTextView tvDiscountType;
        /* 优惠券面额 end **/

        /* 优惠券使用条件 start **/
        @BindView(R.id.tv_conditionsText)
        public TextView tvConditionsText;// 优惠券使用条件说明
        @BindView(R.id.tv_useRoleText)
        public TextView tvUseRoleText;
        /* 优惠券使用条件（点击查看优惠券使用条件）end **/

        /* 优惠券详情 start **/
        @BindView(R.id.imgArrow)
        public ImageView imgArrow;
        @BindView(R.id.rlArrow)
        public RelativeLayout rlArrow;
        /* 优惠券使用条件 end **/

        @BindView(R.id.rl_showConditions)
        public LinearLayout rlShowConditions;// 使用条件线性布局


        @BindView(R.id.couponsView)
        public RelativeLayout couponsView;// 整个优惠券布局

        @BindView(R.id.tvCouponsRange)
        public TextView tvCouponsRange;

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


        @BindView(R.id.tv_conditionsDetailsBackCar)
        public TypefaceTextView tvConditionsDetailsBackCar;

        @BindView(R.id.img_conditionsPurple)
        public ImageView img_conditionsPurple;

        @BindView(R.id.rl_conditionsBackCar)
        public RelativeLayout rlConditionsBackCar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
