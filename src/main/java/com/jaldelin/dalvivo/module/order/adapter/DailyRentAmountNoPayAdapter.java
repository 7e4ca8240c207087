/*
 * Renders NodeValueBean amount rows in a RecyclerView and picks the row layout by the displayType
 * fixed at construction. Mode 0 shows the plain name and value. Mode 1 colours the value and shows
 * an info icon with a web link. Mode 3 shows a large value with highlighted digits and dividers
 * between rows. Any other value shows a ¥-prefixed amount, an optional discount tag and a memo. In
 * modes 1, 3 and default, clicking a row that has a url opens WebActivity with it; in modes 3 and
 * default, a row with no url but child nodes goes to the OnNodeClickListener instead.
 */
package com.jaldelin.dalvivo.module.order.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.NodeValueBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.main.core.util.ColorRes;
import app.main.core.util.ColorSpan;
import app.base.common.util.DimenUtils;

import java.util.List;

public class DailyRentAmountNoPayAdapter extends MyBaseAdapterRecyclerView<NodeValueBean,DailyRentAmountNoPayAdapter.ViewHolder> {
    public int displayType;//显示类型
    /**
     * This listener may be null, in which case node-only clicks are just tracked.
     */
    public OnNodeClickListener listener;
    public String currentValue = "0";

    public DailyRentAmountNoPayAdapter(List<NodeValueBean> dataList,int displayType,OnNodeClickListener listener) {
        super(dataList);
        this.displayType = displayType;
        this.listener = listener;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * The name is set in every mode; the rest of the row depends on displayType, and click
     * handlers start WebActivity from the adapter's getContext() with the item url in the "url"
     * extra.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holderMain, int position) {

        // getViewHolder inflates without a parent, so the XML root's layout params are not
        // applied; setting them here makes each row fill the width and wrap its height.
        holderMain.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        final NodeValueBean item = getItem(position);
        holderMain.mTvAmountName.setText(item.getName());
        switch (displayType){
            case 0:
                // Mode 0 hides the divider, removes any compound drawable and shows the raw value
                // text.
                holderMain.line.setVisibility(View.GONE);
                holderMain.mTvAmountName.setCompoundDrawables(null, null, null, null);
                holderMain.mTvAmountDetail.setText(item.getValue());
                break;
            case 1:
                holderMain.line.setVisibility(View.GONE);
                // Mode 1 draws the value in the nA1216C colour with the application typeface.
                holderMain.mTvAmountDetail.setTextColor(ResourceUtils.getColor(R.color.nA1216C));
                holderMain.mTvAmountDetail.setTypeface(DalviVoApp.getMyApplication().typeFace);
                holderMain.mTvAmountDetail.setText(item.getValue());
                Drawable iconDrawable = ResourceUtils.getDrawable(R.drawable.img_btn_info);
                // setCompoundDrawables uses the drawable's existing bounds, so a 15dp square is
                // set first; the icon appears only when the url is non-empty.
                iconDrawable.setBounds(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(15));
                holderMain.mTvAmountName.setCompoundDrawables(null, null, CheckLogicUtil.isEmpty(item.getUrl()) ? null : iconDrawable, null);
                if (!CheckLogicUtil.isEmpty(item.getUrl())) {
                    holderMain.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", item.getUrl());
                            getContext().startActivity(intent);
                            // The click is reported to the Sensors analytics helper after the web
                            // page is launched.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else {
                    // Clearing the listener stops a recycled holder from keeping a previous item's
                    // link.
                    holderMain.itemView.setOnClickListener(null);
                }
                break;
            // There is no case 2, so displayType 2 falls through to the default branch.
            case 3:
                holderMain.mTvAmountDetail.setTextSize(19);
                // The divider shows under every row except the last; with 4 items, positions 0 to
                // 2 show it and position 3 hides it.
                if (position != getItemCount() - 1) {
                    holderMain.line.setVisibility(View.VISIBLE);
                } else {
                    holderMain.line.setVisibility(View.GONE);
                }
                String value = item.getValue();
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                if(!TextUtils.isEmpty(value) && value.length() > 0){
                    // The value is rebuilt character by character: digits and '.' are copied with
                    // the highlight ColorSpan, and every other character is preceded by a space,
                    // with both characters styled as style_price. For example, "8.5h" becomes a
                    // highlighted "8.5" followed by a styled " h".
                    for (int i = 0 ; i < value.length(); i ++){
                        if(Character.isDigit(value.charAt(i)) || value.charAt(i) == '.'){
                            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                            spannableStringBuilder1.append(value.charAt(i)+"");
                            spannableStringBuilder1.setSpan(new ColorSpan(ColorRes.highlight),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.append(spannableStringBuilder1);
                        }else {
                            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                            spannableStringBuilder2.append(" "+ value.charAt(i));
                            // The span runs from 0 to 2 so it covers both the inserted space and
                            // the character.
                            spannableStringBuilder2.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(),R.style.style_price),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.append(spannableStringBuilder2);
                        }
                    }
                }
                // An empty or null value leaves the builder empty, which clears the previous text.
                holderMain.mTvAmountDetail.setText(spannableString);
                Drawable iconDrawable2 = ResourceUtils.getDrawable(R.drawable.img_btn_info);
                iconDrawable2.setBounds(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(15));
                // The icon and click are enabled when CheckLogicUtil reports a non-empty url or
                // getNode() has at least one entry; the same test decides the listener on the next
                // line.
                holderMain.mTvAmountName.setCompoundDrawables(null, null, CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0) ? null : iconDrawable2, null);
                if (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) {
                    holderMain.itemView.setOnClickListener(null);
                } else {
                    holderMain.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // A url takes precedence; the node listener is called only when the
                            // url is empty.
                            if(!TextUtils.isEmpty(item.getUrl())){
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("url", item.getUrl());
                                getContext().startActivity(intent);
                            }else {
                                if(listener != null){
                                    listener.onNodeClick(item);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
            default:
                // This branch handles every displayType except 0, 1 and 3.
                holderMain.line.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getValue())) {
                    // When the value is empty the previous text is cleared, so a recycled
                    // holder does not keep an older amount.
                    holderMain.mTvAmountDetail.setText("¥" + item.getValue());
                } else {
                    holderMain.mTvAmountDetail.setText("");
                }

                // A non-empty tag is split and coloured one of two ways and shown in rlDiscount;
                // an empty tag hides rlDiscount.
                String preferentialTag = item.getPreferentialTag();
                if (!TextUtils.isEmpty(preferentialTag)) {
                    SpannableStringBuilder textSpan = new SpannableStringBuilder();
                    // With 折 present, the text before the first 折 is highlighted and one 折 is
                    // appended in the normal colour; anything after the first 折 is dropped. For
                    // example, "8.5折ab" becomes a highlighted "8.5" plus a normal "折".
                    if (preferentialTag.contains("折")) {
                        String content1 = "";
                        for (int i = 0; i < preferentialTag.length(); i++) {
                            if (!String.valueOf(preferentialTag.charAt(i)).equals("折")) {
                                content1 += preferentialTag.charAt(i);
                            } else {
                                break;
                            }
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(content1);
                        spannableStringBuilder.setSpan(new ColorSpan(ColorRes.highlight),
                                0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpan.append(spannableStringBuilder);

                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                        spannableStringBuilder1.append("折");
                        spannableStringBuilder1.setSpan(new ColorSpan(ColorRes.normal),
                                0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpan.append(spannableStringBuilder1);

                        holderMain.tvDiscountText.setText(textSpan);

                    } else {
                        // Without 折, the tag splits at the first ¥: content1 holds everything
                        // before it, and content2 holds that ¥ and everything after it.
                        String content1 = "";
                        String content2 = "";
                        for (int i = 0; i < preferentialTag.length(); i++) {
                            if (!String.valueOf(preferentialTag.charAt(i)).equals("¥")) {
                                content1 += preferentialTag.charAt(i);
                            } else {
                                break;
                            }
                        }
                        boolean isYuan = false;
                        // isYuan stays true once set, so content2 collects from the first ¥ to the
                        // end. For example, "save ¥10" gives a normal "save " and a highlighted
                        // "¥10"; if there is no ¥, content2 is empty and the whole tag is shown in
                        // the normal colour.
                        for (int i = 0; i < preferentialTag.length(); i++) {
                            if (String.valueOf(preferentialTag.charAt(i)).equals("¥")) {
                                isYuan = true;
                            }
                            if (isYuan) {
                                content2 += preferentialTag.charAt(i);
                            }
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(content1);
                        spannableStringBuilder.setSpan(new ColorSpan(ColorRes.normal),
                                0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpan.append(spannableStringBuilder);

                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                        spannableStringBuilder1.append(content2);
                        spannableStringBuilder1.setSpan(new ColorSpan(ColorRes.highlight),
                                0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpan.append(spannableStringBuilder1);

                        holderMain.tvDiscountText.setText(textSpan);

                    }
                    holderMain.rlDiscount.setVisibility(View.VISIBLE);
                } else {
                    holderMain.rlDiscount.setVisibility(View.GONE);
                }


                // The memo is shown only when non-empty; otherwise the view is hidden and keeps
                // its old text.
                String startMemo = item.getStartMemo();
                if (!TextUtils.isEmpty(startMemo)) {
                    holderMain.tvCostFreeDesc.setText(startMemo);
                    holderMain.tvCostFreeDesc.setVisibility(View.VISIBLE);
                } else {
                    holderMain.tvCostFreeDesc.setVisibility(View.GONE);
                }

                Drawable iconDrawable3 = ResourceUtils.getDrawable(R.drawable.img_btn_info);
                iconDrawable3.setBounds(0, 0, DimenUtils.dp2px(15), DimenUtils.dp2px(15));
                // The default branch uses the same icon and click rule as mode 3: a url or a
                // non-empty node list enables both.
                holderMain.mTvAmountName.setCompoundDrawables(null, null, CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0) ? null : iconDrawable3, null);
                if (CheckLogicUtil.isEmpty(item.getUrl()) && (item.getNode() == null || item.getNode().size() <= 0)) {
                    holderMain.itemView.setOnClickListener(null);
                } else {
                    holderMain.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // As in mode 3, a non-empty url opens WebActivity, and only an empty
                            // url routes the click to the listener.
                            if(!TextUtils.isEmpty(item.getUrl())){
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtra("url", item.getUrl());
                                getContext().startActivity(intent);
                            }else {
                                if(listener != null){
                                    listener.onNodeClick(item);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
        }

    }

    public void onValueChanged(String value){

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_name)
        public TextView mTvAmountName;
        @BindView(R.id.tv_amount_detail)
        public TextView mTvAmountDetail;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.rl_discount)
        public RelativeLayout rlDiscount;
        @BindView(R.id.tv_discountText)
        public TypefaceTextView tvDiscountText;
        @BindView(R.id.tv_costFreeDesc)
        public TypefaceTextView tvCostFreeDesc;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public DailyRentAmountNoPayAdapter.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored; every row uses item_daily_rent_amount, inflated without a parent
        // view.
        return new DailyRentAmountNoPayAdapter.ViewHolder(getInflater().inflate(R.layout.item_daily_rent_amount, null));
    }

    /**
     * The listener receives the clicked item when a row in mode 3 or the default mode has child
     * nodes but no url.
     */
    public interface OnNodeClickListener{
        void onNodeClick(NodeValueBean node);
    }

}
