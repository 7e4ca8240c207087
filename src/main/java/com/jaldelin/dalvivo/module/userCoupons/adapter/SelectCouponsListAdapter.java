/*
 * Builds the rows of a coupon-picking list from a list of SelectCoupons. getView returns a plain
 * "do not use a coupon" row for position 0 when that item's getPart9() is empty. Every other
 * position gets a coupon card whose content depends on getPart8(), getPowerType() and getStatus(),
 * and whose check mark depends on whether selectedId matches. Each card's arrow opens or closes a
 * details panel. That open or closed state is kept in the model through setIsClick and written
 * back into the adapter's list by replaceCoupon, keyed by getPart0(). setSelectedId supplies the
 * id used for the check marks. highlightText is a standalone helper that styles one substring.
 */
package com.jaldelin.dalvivo.module.userCoupons.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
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
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCoupons;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;
import common.StringUtils;
import app.common.TypefaceHolder;

/**
 * Rows come from getOriginList(), which replaceCoupon also updates in place.
 */
public class SelectCouponsListAdapter extends BaseMyAdapter<SelectCoupons> {
    /**
     * Compared with each row's getPart9(). On the no-coupon row, the value "-1" marks it as
     * chosen, and an empty value makes it the default choice.
     */
    public String selectedId = "";
    /**
     * A single animation shared by all rows. It holds only the most recently started flip, so
     * collapsing cancels the animation attached to that row's own arrow instead.
     */
    public RotateAnimation arrowAnimation;
    /**
     * Kept separately from the base adapter's context. The detail-screen listener and the
     * face-value sizing check it for null before use.
     */
    public Context context;

    public SelectCouponsListAdapter(Context context, List<SelectCoupons> itemList) {
        super(context, itemList);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertView1 = null;
        SelectCoupons selectCoupons = getOriginList().get(position);
        String part94 = "";
        if (null != selectCoupons) {
            part94 = selectCoupons.getPart9();
        }
        // Position 0 with an empty getPart9() gets the no-coupon layout. A null item also lands
        // here, because part94 then stays empty.
        if (0 == position && TextUtils.equals(part94, "")) {
            /**不使用 优惠券*/
            View view = getLayoutInflater().inflate(R.layout.adapter_coupons_unuse,
                    null);
            ImageView imgUnusRight = (ImageView) view
                    .findViewById(R.id.imgUnSelect);
            // If StringUtils.isEmptyString reports selectedId as empty, this row is checked by
            // default. Otherwise, because getPart9() is empty on this row, only "-1" checks it.
            if (!StringUtils.isEmptyString(selectedId)) {
                if (selectedId.equals(selectCoupons.getPart9()) || selectedId.equals("-1")) {
                    imgUnusRight.setBackgroundResource(R.drawable.icon_selected);
                }
            } else {
                imgUnusRight.setBackgroundResource(R.drawable.icon_selected);
            }
            convertView1 = view;
        } else {
            View view = getLayoutInflater().inflate(R.layout.adapter_coupons_select_, null);

            ViewHolder holder = new ViewHolder(view);

            view.setTag(holder);

            /**箭头*/
            holder.rlArrow.setTag(selectCoupons);

            // Both click targets carry the model in their tag, and the listeners read it from
            // there rather than from the variable captured in getView.
            holder.rlConditionsBackCar.setTag(selectCoupons);

            /**点击箭头事件*/
            holder.rlArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // getIsClick() "details" means the panel is closed and this click opens it;
                    // any other value closes it.
                    SelectCoupons selectCoupons = (SelectCoupons) v.getTag();
                    if (null != selectCoupons) {
                        String click = selectCoupons.getIsClick();
                        String is_show = "";

                        /**回车指标*/
                        if (selectCoupons.getTakeBackSwitch() != null) {
                            is_show = selectCoupons.getTakeBackSwitch();
                        }
                        if (click.equals("details")) {
                            /**优惠券使用范围*/
                            holder.tvCouponsRange.setText(selectCoupons.getPart6() + "");
                            holder.rlShowConditions.setVisibility(View.VISIBLE);

                            /**回车指标*/
                            if ("1".equals(is_show)) {
                                holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                            }
                            // When opening, only "1" and "0" change the back-car row. Any other
                            // getTakeBackSwitch() value leaves it as getView set it.
                            if ("0".equals(is_show)) {
                                holder.rlConditionsBackCar.setVisibility(View.GONE);
                            }
                            // Switching to "noDetails" makes the next click take the closing
                            // branch.
                            selectCoupons.setIsClick("noDetails");
                            v.setTag(selectCoupons);
                            // Turns the arrow 180 degrees about its centre in 100 ms, and
                            // setFillAfter holds the end pose. Closing clears the arrow's
                            // animation, which drops that pose and returns the arrow to 0 degrees.
                            arrowAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            arrowAnimation.setFillAfter(true);
                            arrowAnimation.setDuration(100);
                            arrowAnimation.setInterpolator(new AccelerateInterpolator());
                            holder.imgArrow.startAnimation(arrowAnimation);
                            // Writes the changed model back into the list entry with the same
                            // getPart0(), so the state is still there if getView runs again.
                            replaceCoupon(selectCoupons);
                        } else {
                            // Closing branch. Unlike opening, any getTakeBackSwitch() value other
                            // than "1" hides the back-car row here.
                            holder.rlShowConditions.setVisibility(View.GONE);
                            if ("1".equals(is_show)) {
                                holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                            } else {
                                holder.rlConditionsBackCar.setVisibility(View.GONE);
                            }
                            selectCoupons.setIsClick("details");
                            v.setTag(selectCoupons);
                            if (holder.imgArrow.getAnimation() != null) {
                                holder.imgArrow.getAnimation().cancel();
                                holder.imgArrow.clearAnimation();
                            }
                            replaceCoupon(selectCoupons);
                        }
                    }
                    // Tracking runs on every click, including when the tag holds no model.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            /**回车指标点击事件*/
            holder.rlConditionsBackCar.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With a null context only the tracking call runs. A null tag still opens the
                    // detail screen, with an empty coupon id.
                    if (null != context) {
                        SelectCoupons selectCoupons = (SelectCoupons) v.getTag();
                        String couponId = "";
                        if (selectCoupons != null) {
                            couponId = selectCoupons.getPart0();
                        }
                        Intent couponDetails = new Intent(context, H5CouponsDetailActivity.class);
                        couponDetails.putExtra("bundle_data", couponId);
                        couponDetails.putExtra("fromId", "2");
                        context.startActivity(couponDetails);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 判断优惠券的power_type类型
            int powerType = selectCoupons.getPowerType();
            // Types 0, 1 and 2 each pick a card background; any other value keeps the layout's own
            // background.
            switch (powerType) {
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


            /**服务类型 （1、时长代金券，2、金额代金券，3、折扣券，4、送时长金额代金券）*/
            if (selectCoupons.getPart8() != null) {
                // Types "1" and "4" show the time/mileage block and hide the amount block, while
                // "2" and "3" do the reverse. A null or unlisted getPart8() leaves both blocks as
                // the layout sets them.
                if (selectCoupons.getPart8().equals("1")) {
                    holder.rlNoDeduction.setVisibility(View.GONE);
                    holder.rlDeduction.setVisibility(View.VISIBLE);
                    int distanceInKilometerNew = selectCoupons.getDistanceInKilometerNew();
                    String distanceInKilometerNewUnit = selectCoupons.getDistanceInKilometerNewUnit();
                    int timeInMinuteNew = selectCoupons.getTimeInMinuteNew();
                    String timeInMinuteNewUnit = selectCoupons.getTimeInMinuteNewUnit();
                    // With zero mileage, the mileage view shows only the unit string in the
                    // fzLtThjw typeface and its label is blanked. Otherwise the number goes in the
                    // mileage view in markBlackItalic, with the unit as its label. For example,
                    // distance 12 with unit U shows "12" with label "U".
                    if (distanceInKilometerNew == 0) {
                        holder.tvDeductionTime.setText(timeInMinuteNew + "");
                        holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                        holder.tvDeductionMileage.setText(distanceInKilometerNewUnit + " ");
                        holder.tvDeductionMileage.setTypeface(TypefaceHolder.fzLtThjw);
                        holder.tvDeductionMileageLabel.setText("");
                    } else {
                        holder.tvDeductionTime.setText(timeInMinuteNew + "");
                        holder.tvDeductionTimeLabel.setText(timeInMinuteNewUnit + "");
                        holder.tvDeductionMileage.setText(distanceInKilometerNew + "");
                        holder.tvDeductionMileage.setTypeface(TypefaceHolder.markBlackItalic);
                        holder.tvDeductionMileageLabel.setText(distanceInKilometerNewUnit + "");
                    }

                    // Shrinks long numbers by digit count. For example, 1200 has four characters
                    // and gets size 16, 12345 gets 15, and three characters or fewer keep the
                    // layout size. A minus sign counts as a character.
                    String timeInMinuteNewStr = timeInMinuteNew + "";
                    if (timeInMinuteNewStr.length() >= 5) {
                        holder.tvDeductionTime.setTextSize(15);
                    }
                    if (timeInMinuteNewStr.length() == 4) {
                        holder.tvDeductionTime.setText(timeInMinuteNewStr);
                        holder.tvDeductionTime.setTextSize(16);
                    }

                    // Any mileage of four or more characters is set to size 16, so 1000 and 10000
                    // look alike. At zero the view holds the unit string, but this check still
                    // measures "0".
                    String distanceInKilometerNewStr = distanceInKilometerNew + "";
                    if (distanceInKilometerNewStr.length() >= 5) {
                        holder.tvDeductionMileage.setTextSize(16);
                    }
                    if (distanceInKilometerNewStr.length() == 4) {
                        holder.tvDeductionMileage.setTextSize(16);
                    }


                } else if (selectCoupons.getPart8().equals("2")) {
                    holder.rlNoDeduction.setVisibility(View.VISIBLE);
                    holder.rlDeduction.setVisibility(View.GONE);

                    // The params object is changed in place and then set again so the layout
                    // applies the new margin. The bottom margin is zeroed here and raised again
                    // only for a face value of five or more characters.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvDiscountText.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    holder.tvDiscountText.setLayoutParams(layoutParams);

                    /**代金券额面值标签*/
                    if (selectCoupons.getPart7() != null) {
                        String part7 = selectCoupons.getPart7();
                        // A non-null getPart7() always shows the imgRmbLabel view; only a
                        // non-empty one also hides tvDiscountTextLabel.
                        holder.imgRmbLabel.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(part7)) {
                            holder.imgRmbLabel.setVisibility(View.VISIBLE);
                            holder.tvDiscountTextLabel.setVisibility(View.GONE);
                        }
                    }

                    /**优惠券面值*/
                    if (selectCoupons.getPart1() != null) {
                        String part1 = selectCoupons.getPart1();
                        // Text size falls as the face-value string grows: "5" or "50" get 33,
                        // "500" gets 29, "5000" gets 27, and "50000" gets 21 plus the dimen_4_dip
                        // bottom margin. A null context skips only the sizing; the text is still
                        // set.
                        if (part1.length() >= 5) {
                            if (context != null) {
                                holder.tvDiscountText.setTextSize(21);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.tvDiscountText.getLayoutParams();
                                layoutParams1.bottomMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_4_dip);
                                holder.tvDiscountText.setLayoutParams(layoutParams1);
                            }
                        } else if (part1.length() == 4) {
                            if (context != null) {
                                holder.tvDiscountText.setTextSize(27);
                            }
                        } else if (part1.length() == 3) {
                            if (context != null) {
                                holder.tvDiscountText.setTextSize(29);
                            }
                        } else {
                            if (context != null) {
                                holder.tvDiscountText.setTextSize(33);
                            }
                        }
                        holder.tvDiscountText.setText(part1);
                    }
                } else if (selectCoupons.getPart8().equals("3")) {
                    holder.rlNoDeduction.setVisibility(View.VISIBLE);
                    holder.rlDeduction.setVisibility(View.GONE);
                    /**代金券额面值标签*/
                    if (selectCoupons.getPart7() != null) {
                        String part7 = selectCoupons.getPart7();
                        // For type "3", a non-empty getPart7() swaps the imgRmbLabel view for
                        // tvDiscountTextLabel showing that text. An empty or null one leaves both
                        // views as laid out.
                        if (!TextUtils.isEmpty(part7)) {
                            holder.imgRmbLabel.setVisibility(View.GONE);
                            holder.tvDiscountTextLabel.setVisibility(View.VISIBLE);
                            holder.tvDiscountTextLabel.setText(part7);
                        }
                    }

                    /**优惠券面值*/
                    if (selectCoupons.getPart1() != null) {
                        String part1 = selectCoupons.getPart1();
                        holder.tvDiscountText.setText(part1);
                    }
                } else if (selectCoupons.getPart8().equals("4")) {
                    holder.rlNoDeduction.setVisibility(View.GONE);
                    holder.rlDeduction.setVisibility(View.VISIBLE);
                    // Same as the "1" branch, except that with zero mileage the unit string is
                    // shown without a trailing space.
                    int distanceInKilometerNew = selectCoupons.getDistanceInKilometerNew();
                    String distanceInKilometerNewUnit = selectCoupons.getDistanceInKilometerNewUnit();
                    int timeInMinuteNew = selectCoupons.getTimeInMinuteNew();
                    String timeInMinuteNewUnit = selectCoupons.getTimeInMinuteNewUnit();
                    if (distanceInKilometerNew == 0) {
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

                    String timeInMinuteNewStr = timeInMinuteNew + "";
                    if (timeInMinuteNewStr.length() >= 5) {
                        holder.tvDeductionTime.setTextSize(15);
                    }
                    if (timeInMinuteNewStr.length() == 4) {
                        holder.tvDeductionTime.setText(timeInMinuteNewStr);
                        holder.tvDeductionTime.setTextSize(16);
                    }

                    String distanceInKilometerNewStr = distanceInKilometerNew + "";
                    if (distanceInKilometerNewStr.length() >= 5) {
                        holder.tvDeductionMileage.setTextSize(16);
                    }
                    if (distanceInKilometerNewStr.length() == 4) {
                        holder.tvDeductionMileage.setTextSize(16);
                    }
                }
            }

            /**优惠券使用条件(文案)*/
            if (selectCoupons.getPart5() != null) {
                holder.tvConditionsText.setText(selectCoupons.getPart5());
            }

            if (selectCoupons.getPart3() != null) {
                holder.tvDiscountDesc.setText(selectCoupons.getPart3());
            }

            if (selectCoupons.getPart4() != null) {
                holder.tvDiscountTime.setText(selectCoupons.getPart4());
            }

            // tvDiscountType appears only when getCouponUseDesc() is non-empty. The description is
            // prefixed with getLogoName() when AppPrefs.isGcSwitch() is on and a logo name exists,
            // and otherwise with a fixed prefix string.
            if (!TextUtils.isEmpty(selectCoupons.getCouponUseDesc())) {
                holder.tvDiscountType.setVisibility(View.VISIBLE);
                if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(selectCoupons.getLogoName())) {
                    holder.tvDiscountType.setText(selectCoupons.getLogoName() + selectCoupons.getCouponUseDesc());
                } else {
                    holder.tvDiscountType.setText("全平台" + selectCoupons.getCouponUseDesc());
                }
            } else {
                holder.tvDiscountType.setVisibility(View.GONE);
            }

            /**回车指标*/
            String is_show = "";
            if (selectCoupons.getTakeBackSwitch() != null) {
                is_show = selectCoupons.getTakeBackSwitch();
            }
            // Initial back-car visibility: only "1" shows it; null, "0" and any other value hide
            // it.
            if ("1".equals(is_show)) {
                holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
            } else {
                holder.rlConditionsBackCar.setVisibility(View.GONE);
            }

            /**是否是首次优惠券*/
            boolean firstDisable = selectCoupons.isFirstDisable();
            // This is only ever shown, never hidden, so a false flag relies on the freshly
            // inflated layout.
            if (firstDisable) {
                holder.rlCouponsTips.setVisibility(View.VISIBLE);
            }

            /**查看优惠券角色使用详情*/
            holder.rlLookRoleDetails.setVisibility(View.VISIBLE);

            // Default arrow icon, which disabled coupons swap below.
            holder.imgGoInto.setBackground(ResourceUtils.getDrawable(R.drawable.icon_next_purple));
            /**status为0时的置灰样式*/
            int status = selectCoupons.getStatus();
            // Status 0 greys every text view with n9dafbd, swaps the arrow icon and hides the
            // check mark, so such a row never shows as selected.
            if (status == 0) {
                holder.imgGoInto.setBackground(ResourceUtils.getDrawable(R.drawable.icon_next_page));
                holder.tvDiscountText.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDeductionMileage.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDeductionMileageLabel.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDeductionTime.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDeductionTimeLabel.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));

                holder.tvConditionsText.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDiscountTextLabel.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.imgRmbLabel.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));


                holder.tvDiscountTime.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvDiscountDesc.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvCouponsRange.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvConditionsDetailsBackCar.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.tvUseRoleText.setTextColor(getContext().getResources().getColor(R.color.n9dafbd));
                holder.imgSelect.setVisibility(View.GONE);
            }


            // getPart9() + "" turns a null id into the text "null" before comparing. On a status 0
            // row the background is still set, but the view is GONE.
            if (selectedId.equals(selectCoupons.getPart9() + "")) {
                holder.imgSelect.setBackgroundResource(R.drawable.icon_selected);
            }

            /**显示当前点击的优惠券详情箭头*/
            String click = selectCoupons.getIsClick();
            String part102 = "";
            if (selectCoupons.getTakeBackSwitch() != null) {
                part102 = selectCoupons.getTakeBackSwitch();
            }

            // A model left in "noDetails" (open) is reset to "details" and drawn closed, so an
            // open panel does not survive getView running again. The reset is stored back through
            // replaceCoupon.
            if (click.equals("noDetails")) {
                selectCoupons.setIsClick("details");
                holder.rlShowConditions.setVisibility(View.GONE);

                /**回车指标*/
                if ("1".equals(part102)) {
                    holder.rlConditionsBackCar.setVisibility(View.VISIBLE);
                } else {
                    holder.rlConditionsBackCar.setVisibility(View.GONE);
                }

                if (null != holder.imgArrow.getAnimation()) {
                    holder.imgArrow.getAnimation().cancel();
                }
                replaceCoupon(selectCoupons);
            }
            convertView1 = view;
        }

        return convertView1;
    }

    /**
     * Returns the exclusive end of a match: the start plus the length of ss, or 0 when mIndex is
     * -1. For example, start 5 with "20" gives 7.
     */
    public final int getMatchEnd(int mIndex, String ss) {
        int end = 0;
        if (mIndex != -1) {
            int length = ss.length();
            end = mIndex + length;
        }
        return end;
    }

    /**
     * Returns the position of the first occurrence of mString in mEditText, or -1. String.valueOf
     * turns a null mString into "null", and that text is searched instead.
     */
    public final int findIndex(String mEditText, String mString) {
        String ss = String.valueOf(mString);
        int index = -1;
        // mEditText中包含ss的索引的位置
        index = mEditText.indexOf(ss);
        return index;
    }

    /**
     * Copies editText into a SpannableStringBuilder and styles the first occurrence of item. The
     * span uses the dinAlternateBold style, the colour colorId, and highLightTextMatchStyleId as
     * the text size in pixels. For "Save 20 now" and "20" the span covers 5 to 7. item must occur
     * in editText, because otherwise the start is -1, which setSpan rejects.
     */
    public final SpannableStringBuilder highlightText(String editText, String item,
                                                      int highLightTextMatchStyleId, int colorId) {
        int mIndex = findIndex(editText, item);
        int mEnd = getMatchEnd(mIndex, item);
        SpannableStringBuilder mSpannable = new SpannableStringBuilder();
        mSpannable = new SpannableStringBuilder(editText);
        ColorStateList colors = ColorStateList.valueOf(AndroidUtils.getColor(colorId));
        TextAppearanceSpan highlight_textTextAppearanceSpan = new TextAppearanceSpan(null,
                TypefaceHolder.dinAlternateBold.getStyle(), highLightTextMatchStyleId,
                colors, null);
        mSpannable.setSpan(highlight_textTextAppearanceSpan, mIndex, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannable;
    }

    /**
     * Replaces the first list entry whose getPart0() equals the given coupon's, then stops. When
     * nothing matches the list is unchanged, and with duplicate getPart0() values only the first
     * entry is updated.
     */
    public void replaceCoupon(SelectCoupons selectCoupons) {
        for (int i = 0; i < getOriginList().size(); i++) {
            if (selectCoupons.getPart0().equals(getOriginList().get(i).getPart0())) {
                getOriginList().set(i, selectCoupons);
                break;
            }
        }
    }

    /**
     * Takes effect on later getView calls; this method does not redraw the list.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Row view lookups, filled through SelectCouponsListAdapter$ViewHolder_ViewBinding. Each field
     * must match a lookup there and a view of the same type in adapter_coupons_select_.
     */
    public static class ViewHolder {
        @BindView(R.id.imgSelect)
        public ImageView imgSelect;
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
        @BindView(R.id.tvDiscountType)
        public TypefaceTextView tvDiscountType;
        @BindView(R.id.tvDiscountTime)
        public TypefaceTextView tvDiscountTime;
        @BindView(R.id.img_rmbLabel)
        public TypefaceTextView imgRmbLabel;
        @BindView(R.id.tv_discountText)
        public TextView tvDiscountText;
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
        @BindView(R.id.rlCouponsTips)
        public RelativeLayout rlCouponsTips;
        @BindView(R.id.rl_lookRoleDetails)
        public RelativeLayout rlLookRoleDetails;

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

        @BindView(R.id.img_goInto)
        public ImageView imgGoInto;


        /**
         * Binds immediately, so creating a holder on a view that lacks any listed id throws.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
