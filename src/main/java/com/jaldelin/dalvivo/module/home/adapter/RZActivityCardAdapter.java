/*
 * Shows DailyRentActivityPriceInfo entries as selectable price cards, each with a name, an
 * optional description with a divider line, and a price. getViewHolder inflates the card layout,
 * and the ViewHolder fills its view fields while it is built. onBindViewHolder then copies the
 * item at the position into those views and passes the formatted price through buildPriceSpans,
 * where each digit gets a custom typeface and a color style that follows the item's selection. The
 * constructor loads two fade animations from the Activity, and clearAnimations cancels them and
 * drops them.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentActivityPriceInfo;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.common.CustomTypefaceSpan;
import app.common.TypefaceHolder;

/**
 * 活动价格卡片列表适配器
 */
public class RZActivityCardAdapter extends MyBaseAdapterRecyclerView<DailyRentActivityPriceInfo, RZActivityCardAdapter.ViewHolder> {
    
    public static final int VIEW_TYPE_1 = 101;
    public static final int VIEW_TYPE_2 = 102;
    
    public String subtitle;
    public Animation fadeInAnimation, fadeOutAnimation;
    public Activity activity;
    /**
     * Overwritten on every bind, so this holds the item bound most recently, not the one that is
     * selected.
     */
    public DailyRentActivityPriceInfo currentItem;

    /**
     * 构造函数
     * @param datas 数据集
     */
    public RZActivityCardAdapter(Activity activity, List<DailyRentActivityPriceInfo> datas, String subtitle) {
        super(datas);
        this.activity = activity;
        this.subtitle = subtitle;
        // Both animations come from the Activity passed in, so the constructor needs a non-null
        // activity. The same activity is used again later for string lookup and text appearance
        // spans.
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_200);
        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in_200);
    }

    /**
     * Cancels each animation and sets it to null. The null checks make a second call do nothing.
     */
    public void clearAnimations() {
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
            fadeInAnimation = null;
        }

    }
    
    @Override
    public ViewHolder getViewHolder(int viewType) {
        View view = getInflater().inflate(R.layout.rz_activity_card_item, null);
        
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyRentActivityPriceInfo item = getItem(position);
        // Set before the null check; the code below reads currentItem, which is the same object as
        // item here.
        currentItem = item;
        // A null item returns without touching the holder, so a recycled holder keeps the content
        // it showed before.
        if (null != item) {
            //选中状态
            if(item.isSelected){
                // Both branches set all three views, so a recycled holder never keeps the selected
                // state of an earlier item.
                holder.rl_card.setSelected(true);
                holder.tv_price.setSelected(true);
                holder.tv_price_unit.setSelected(true);
            }else {
                holder.rl_card.setSelected(false);
                holder.tv_price.setSelected(false);
                holder.tv_price_unit.setSelected(false);
            }
            // 活动简介
            holder.tv_activity_name.setText(currentItem.getActivityIntroduc());
            
            // 显示详情
            if (!TextUtils.isEmpty(currentItem.getShowDesc())) {
                holder.tv_content_desc.setText(currentItem.getShowDesc());
                holder.iv_content_line.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text and hiding the line stops a recycled holder from showing an
                // earlier item's description.
                holder.tv_content_desc.setText(null);
                holder.iv_content_line.setVisibility(View.GONE);
            }

            // 价格
            String price = String.format(activity.getString(R.string.str_RMB1), currentItem.getDailyAvgPrice());
            // The item's own isSelected flag drives the digit style, so the price color changes
            // with the card's selected state.
            holder.tv_price.setText(buildPriceSpans(price, currentItem.isSelected));
        }
    }

    /**
     * Builds the price one character at a time. Each digit is wrapped with a typeface span and a
     * text appearance span; any other character is appended with no span. For example, with "12.5"
     * the characters 1, 2 and 5 are styled and the '.' keeps the TextView's own style. A null
     * string gives an empty builder.
     */
    public final SpannableStringBuilder buildPriceSpans(String priceStr, boolean isSelected) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (priceStr == null) {
            return builder;
        }

        for (int i = 0; i < priceStr.length(); i++) {
            char c = priceStr.charAt(i);

            // 如果是数字
            if (Character.isDigit(c)) {
                String digitStr = String.valueOf(c);
                SpannableStringBuilder digitBuilder = new SpannableStringBuilder(digitStr);

                // 应用自定义字体
                digitBuilder.setSpan(
                        new CustomTypefaceSpan(TypefaceHolder.fzLtChjw),
                        0,
                        digitStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // 应用颜色样式
                int span = isSelected ? R.style.style_02d644_size_18 : R.style.style_333333_size_18;
                // Chooses between the two styles based on isSelected. The span covers only this
                // one character.
                digitBuilder.setSpan(
                        new TextAppearanceSpan(activity, span),
                        0,
                        digitStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // Appending a Spanned to a SpannableStringBuilder keeps its spans, so each digit
                // keeps its styling in the combined text.
                builder.append(digitBuilder);
            } else {
                // 非数字的字符，直接添加
                builder.append(c);
            }
        }
        return builder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_card)
        public RelativeLayout rl_card;

        @BindView(R.id.tv_activity_name)
        public TypefaceTextView tv_activity_name;

        @BindView(R.id.tv_price)
        public TypefaceTextView tv_price;

        @BindView(R.id.tv_price_unit)
        public TypefaceTextView tv_price_unit;

        @BindView(R.id.tv_content_desc)
        public TypefaceTextView tv_content_desc;

        @BindView(R.id.iv_content_line)
        public ImageView iv_content_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            
            // 在构造函数中完成 ButterKnife 注入
            ButterKnife.bind(this, itemView);
        }
    }
}
