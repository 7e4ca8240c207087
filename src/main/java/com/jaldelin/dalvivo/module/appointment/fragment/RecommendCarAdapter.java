/*
 * Binds each recommended car row of a RecyclerView: cover image, name, optional badge, a row of
 * description labels split from one pipe-separated string, day and month price texts, and two tag
 * flow layouts for month prices and activities. Price strings go through buildPriceText, which
 * gives digits and dots a custom typeface and a 14dp size. A per-bean open flag controls how many
 * lines both tag layouts may show; the show/hide control flips that flag and rebinds the row. Row
 * clicks go through notifyCarClick to the listener set by setOnCarClickListener, then to Sensors
 * click tracking.
 */
package com.jaldelin.dalvivo.module.appointment.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.view.TypefaceTextViewDefault;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.CustomTypefaceSpan;
import app.common.DebouncedClickListener2;
import common.StringUtils;
import app.common.TypefaceHolder;

public class RecommendCarAdapter extends RecycleViewCommonAdapter<HomeAtmBean.RecommendListBean> {

    /**
     * The Activity passed to the constructor, kept so bindTagList can create FlowAdapter instances
     * with it.
     */
    public final Context context;

    public RecommendCarAdapter(Activity context, List<HomeAtmBean.RecommendListBean> datas) {
        super(context, R.layout.home_item_recommend_car_list, datas);
        this.context = context;
    }

    /**
     * Runs for every bind, including rebinds of recycled holders, so each view's state is set on
     * every call rather than only when it changes.
     */
    @Override
    public void convert(ViewHolder holder, HomeAtmBean.RecommendListBean bean, final int position) {
        holder.setImage(R.id.iv_car_cover, bean.getCarTypeImage(), R.drawable.img_bitmap_homepage, R.drawable.car_place_holder);
        holder.setText(R.id.tv_car_model_name, bean.getCarTypeName());

        // The badge is hidden when the recommendation title is null or empty; its text is still
        // set in that case.
        holder.setVisible(R.id.tv_car_sign, !TextUtils.isEmpty(bean.getRecomTitle()));
        holder.setText(R.id.tv_car_sign, bean.getRecomTitle());

        String carTypeDesc = bean.getCarTypeDesc();
        LinearLayoutCompat carTypeDescLayout = (LinearLayoutCompat) holder.getView(R.id.ll_car_desc);

        // The description is split on a literal pipe; Java's split drops trailing empty pieces,
        // and the loop skips any other empty ones, so "A||B|" yields two labels.
        String[] split = carTypeDesc.split("\\|");
        // Holders are reused across rows, so labels inflated for an earlier bean must be removed
        // before new ones are added.
        carTypeDescLayout.removeAllViews();
        for (String str : split) {
            if (!StringUtils.isEmptyString(str)) {
                View inflate = ViewUtil.getView(R.layout.car_type_text, carTypeDescLayout, false);
                TypefaceTextViewDefault tv = (TypefaceTextViewDefault)inflate.findViewById(R.id.car_type_item_desc);
                int padding = ViewUtil.dp2px(4);
                // getChildCount is read before addView, so only the first label has no left
                // padding; later labels get 4dp on both sides.
                tv.setPadding(carTypeDescLayout.getChildCount() == 0 ? 0 : padding, 0, padding, 0);
                tv.setText(str);
                carTypeDescLayout.addView(inflate);
            }
        }

        // buildPriceText returns an empty builder for a null or empty price, so the text is always
        // set and the container visibility alone decides whether the price shows.
        String dayUnitPriceDesc = bean.getDayUnitPriceDesc();
        SpannableStringBuilder priceSpan = buildPriceText(dayUnitPriceDesc);
        holder.setText(R.id.item_rent_day_text, priceSpan);
        holder.setVisible(R.id.item_rent_day_ll, !StringUtils.isEmptyString(dayUnitPriceDesc));

        String monthUnitPriceDesc = bean.getMonthUnitPriceDesc();
        SpannableStringBuilder monthPriceSpan = buildPriceText(monthUnitPriceDesc);
        holder.setText(R.id.item_rent_mouth_text, monthPriceSpan);
        holder.setVisible(R.id.item_rent_mount_ll, !StringUtils.isEmptyString(monthUnitPriceDesc));

        // One flag drives both tag layouts and the toggle label and icon, so expanding a row
        // expands both lists together.
        boolean isOpen = bean.isActivityOpen();
        List<String> monthUnitPriceList = bean.getMonthUnitPriceList();
        FlowLayoutNew monthTagFlowLayout = (FlowLayoutNew) holder.getView(R.id.fl_month_rent_list);
        // An open row passes -1 as the line limit, a closed row passes 1.
        monthTagFlowLayout.setMaxLines(isOpen ? -1 : 1);
        boolean isEmptyMonthPrice = StringUtils.isEmptyList(monthUnitPriceList);
        holder.setVisible(R.id.ll_month_rent_module, !isEmptyMonthPrice);
        // Tags are bound only when the list has entries; for an empty list the module is hidden
        // and the layout keeps whatever adapter it had before.
        if (!isEmptyMonthPrice) {
            bindTagList(monthUnitPriceList, monthTagFlowLayout);
        }

        List<String> activityList = bean.getActivityList();
        FlowLayoutNew activityTagFlowLayout = (FlowLayoutNew) holder.getView(R.id.fl_events_list);
        activityTagFlowLayout.setMaxLines(isOpen ? -1 : 1 - 0);
        boolean isEmptyActivity = StringUtils.isEmptyList(activityList);
        holder.setVisible(R.id.ll_events_module, !isEmptyActivity);
        if (!isEmptyActivity) {
            bindTagList(activityList, activityTagFlowLayout);
        }

        // The wrapper, the divider and the show/hide control all appear when at least one of the
        // two tag lists has entries; the divider takes View constants instead of a boolean.
        holder.setVisible(R.id.cl_activity_list_module, !isEmptyActivity || !isEmptyMonthPrice);
        holder.setVisible(R.id.atm_middle_line, !isEmptyActivity || !isEmptyMonthPrice ? View.VISIBLE : View.INVISIBLE);
        holder.setVisible(R.id.ll_show_hide_module, !isEmptyActivity || !isEmptyMonthPrice);
        holder.setText(R.id.tv_show_hide, isOpen ? R.string.home_appointment_tab_pack_up_char : R.string.home_appointment_tab_unfold_char);
        holder.setCompoundDrawables(R.id.tv_show_hide, null, null, ResourceUtils.getCompoundDrawables(isOpen ? R.drawable.atm_close : R.drawable.atm_open, 0, 0, 24, 24), null);
        // Flips the bean's open flag and rebinds only this row; position is the value captured
        // when this row was bound.
        holder.setOnClickListener(R.id.ll_show_hide_module, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View view) {
                bean.setActivityOpen(!bean.isActivityOpen());
                notifyItemChanged(position);
            }
        });

        // A click anywhere on the row root reports the bean and its bound position through
        // notifyCarClick.
        holder.setOnClickListener(R.id.atm_root, v -> {
            notifyCarClick(bean, position, v);
        });
    }

    /**
     * 构建价格文本，数字和小数点使用特殊字体与 14dp 字号
     *
     * @return SpannableStringBuilder
     */
    public final SpannableStringBuilder buildPriceText(String price) {

        // Each character becomes its own span piece. For "From 199.5/day", the characters 1, 9, 9,
        // '.', 5 each get the custom typeface and a 14dp size, and all other characters are
        // appended without spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(price)) {
            if (price.length() > 0) {
                for (int i = 0; i < price.length(); i++) {
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
                    if (Character.isDigit(price.charAt(i)) || price.charAt(i) == '.') {
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                        spannableStringBuilder1.append(price.charAt(i));
                        spannableStringBuilder1.setSpan(new CustomTypefaceSpan(TypefaceHolder.fzLtChjw), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableStringBuilder1);
                    } else {
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                        spannableStringBuilder1.append(price.charAt(i));
                        spannableStringBuilder.append(spannableStringBuilder1);
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * The listener is invoked without a null check, so setOnCarClickListener must have been called
     * before any row is clicked. Tracking runs after the listener returns.
     */
    @SensorsDataInstrumented
    private void notifyCarClick(HomeAtmBean.RecommendListBean bean, int position, View view) {
        carClickListener.onCarClick(bean, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives row clicks; set through setOnCarClickListener.
     */
    public OnCarClickListener carClickListener;

    public void setOnCarClickListener(OnCarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    public interface OnCarClickListener {
        void onCarClick(HomeAtmBean.RecommendListBean bean, int position);
    }

    /**
     * A new FlowAdapter is created on every bind; each string is written into the R.id.text view
     * of an item_atm_flow item.
     */
    public final void bindTagList(List<String> list, FlowLayoutNew flowLayoutNew) {
        flowLayoutNew.setAdapter(new FlowAdapter<String>(context, list, R.layout.item_atm_flow) {
            @Override
            public void bindViewHolder(int position, ViewHolder viewHolder, String s) {
                viewHolder.setText(R.id.text, s);
            }
        });
    }
}
