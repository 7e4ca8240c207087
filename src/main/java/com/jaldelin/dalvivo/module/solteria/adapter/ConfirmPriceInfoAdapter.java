/*
 * Shows a list of rent-plan rows for price confirmation, one CarRentPriceEntity per row.
 * onBindViewHolder rebuilds each row from its entity. The selection flag switches the top line,
 * the check mark, the amount notes and the total price. The text fields show the month count, the
 * rent, a per-month price with styled spans, and the deposit and insurance notes. The payload
 * overload falls back to this full bind only when no payloads are given. An insurance link, when
 * present, opens WebActivity with the URL and logs the click.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CarRentPriceEntity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jaldelin.dalvivo.analytics.EventTracker;
import app.main.core.util.ColorRes;
import app.main.core.util.ColorSpan;

import java.util.List;

public class ConfirmPriceInfoAdapter extends MyBaseAdapterRecyclerView<CarRentPriceEntity, ConfirmPriceInfoAdapter.ViewHolder> {

    /**
     * Used for string lookup, for text-appearance spans, and to start WebActivity from the
     * insurance link.
     */
    public Context context;

    public ConfirmPriceInfoAdapter(Context context, List<CarRentPriceEntity> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same row layout, inflated with no parent view.
        return new ViewHolder(getInflater().inflate(R.layout.solteria_confirm_price_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is skipped for a null or empty list or a null entity, so the recycled row keeps
        // whatever it showed from its last bind.
        List<CarRentPriceEntity> datas = getData();
        if (datas != null && datas.size() > 0) {
            CarRentPriceEntity data = datas.get(position);
            if (data != null) {
                if (data.isSelect()) {//是否选中
                    // The first row takes a corner-shaped drawable as its top line; every other
                    // row takes a plain background color.
                    if (position == 0) {
                        holder.imgTopLine.setBackground(ResourceUtils.getDrawable(R.drawable.bg_6417ff_corner));
                    } else {
                        holder.imgTopLine.setBackgroundColor(ResourceUtils.getColor(R.color.n6417FF));
                    }
                    // The amount notes and the total price are visible only on the selected row.
                    holder.ll_AmountDesc.setVisibility(View.VISIBLE);
                    holder.tvTotlePrice.setVisibility(View.VISIBLE);
                    holder.imgTopLine.setSelected(true);
                    holder.imgSelected.setSelected(true);
                } else {
                    if (position == 0) {
                        holder.imgTopLine.setBackground(ResourceUtils.getDrawable(R.drawable.bg_e4ecf2_top_corner));
                    } else {
                        holder.imgTopLine.setBackgroundColor(ResourceUtils.getColor(R.color.nE4ECF2));
                    }
                    holder.ll_AmountDesc.setVisibility(View.GONE);
                    holder.tvTotlePrice.setVisibility(View.GONE);
                    holder.imgSelected.setSelected(false);
                }

                String depositAmountDesc = data.getDepositAmountDesc();
                // An empty deposit or insurance note leaves the text already in that view
                // untouched.
                if (!TextUtils.isEmpty(depositAmountDesc)) {
                    String autoReturn = context.getString(R.string.auto_return);
                    // When the note contains the auto-return phrase, the text before it gets
                    // style_778690_size_12 and the phrase gets style_6417ff_size_12. For example,
                    // a 4-character phrase found at index 10 gives spans 0–10 and 10–14, and any
                    // text after 14 keeps the view's own style.
                    if (depositAmountDesc.contains(autoReturn)) {
                        int pos = depositAmountDesc.indexOf(autoReturn);
                        SpannableString descSpan = new SpannableString(depositAmountDesc);
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.style_778690_size_12);
                        descSpan.setSpan(textAppearanceSpan, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.style_6417ff_size_12);
                        descSpan.setSpan(textAppearanceSpan2, pos, autoReturn.length() + pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_DepositAmountDesc.setText(descSpan);
                    }else{
                        holder.tv_DepositAmountDesc.setText(depositAmountDesc);
                    }
                }
                String insuranceAmountDesc = data.getInsuranceAmountDesc();
                if (!TextUtils.isEmpty(insuranceAmountDesc)) {
                    holder.tv_insuranceAmountDesc.setText(insuranceAmountDesc);
                }

                String kind = data.getKind();
                if (!TextUtils.isEmpty(kind)) {
                    // The label is the raw kind value followed by the month_rent string. A kind of
                    // "1" also hides the per-month price line.
                    holder.tvRentMonth.setText(kind + ResourceUtils.getString(R.string.month_rent));
                    if (kind.equals("1")) {
                        holder.tvUnitPriceInfo.setVisibility(View.GONE);//1月也不显示单价
                    } else {
                        holder.tvUnitPriceInfo.setVisibility(View.VISIBLE);
                    }
                }
                final String insuranceUrl = data.getInsuranceUrl();
                // The link icon is shown only when an insurance URL is present. A new listener is
                // set on each bind, so the captured URL always belongs to the current row.
                if (!TextUtils.isEmpty(insuranceUrl)) {
                    holder.img_Link.setVisibility(View.VISIBLE);
                    holder.img_Link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", insuranceUrl);
                            context.startActivity(intent);
                            // Logs an app event with ids 120 and 12009, then reports the click to
                            // Sensors Analytics.
                            EventTracker.trackEvent(120, 12009, "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else{
                    holder.img_Link.setVisibility(View.GONE);
                }
                String rentAmount = data.getRentAmount();
                holder.tvRentPrice.setText(rentAmount + " ");

                String oneRentAmount = data.getOneRentAmount();
                // Fills the one_month template with the per-month amount. The index of the
                // daily_rent_month text splits the result: 0..pos gets the price color span and
                // pos..end gets style_778690_size_12. The formatted text must contain
                // daily_rent_month for pos to be a valid span index.
                String monthRent = String.format(ResourceUtils.getString(R.string.one_month), oneRentAmount) + " ";
                SpannableString descSpan = new SpannableString(monthRent);
                int pos = monthRent.indexOf(ResourceUtils.getString(R.string.daily_rent_month));
                descSpan.setSpan(new ColorSpan(ColorRes.priceStyle), 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.style_778690_size_12);
                descSpan.setSpan(textAppearanceSpan2, pos, monthRent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvUnitPriceInfo.setText(descSpan);

                String totalAmount = data.getTotalAmount();
                // The total is set only when non-empty. Its visibility is decided by the selection
                // branch above.
                if (!TextUtils.isEmpty(totalAmount)){
                    holder.tvTotlePrice.setText(totalAmount + " ");
                }
            }
        }
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The superclass handling runs first. A full bind follows only when the payload list is
        // empty, so an update that carries payloads sets none of the fields in the two-argument
        // method.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_TopLine)
        public ImageView imgTopLine;
        @BindView(R.id.img_Selected)
        public ImageView imgSelected;//选中状态
        @BindView(R.id.tv_RentMonth)
        public TypefaceTextView tvRentMonth;//月数
        @BindView(R.id.tv_RentPrice)
        public TypefaceTextView tvRentPrice;
        @BindView(R.id.tv_UnitPriceInfo)
        public TypefaceTextView tvUnitPriceInfo;
        @BindView(R.id.ll_PriceInfo)
        public LinearLayout llPriceInfo;
        @BindView(R.id.tv_TotlePrice)
        public TypefaceTextView tvTotlePrice;//总租金
        @BindView(R.id.ll_AmountDesc)
        public RelativeLayout ll_AmountDesc;
        @BindView(R.id.tv_DepositAmountDesc)
        public TypefaceTextView tv_DepositAmountDesc;
        @BindView(R.id.tv_insuranceAmountDesc)
        public TypefaceTextView tv_insuranceAmountDesc;//保险描述租金
        @BindView(R.id.img_Link)
        public ImageView img_Link;//保险详情链接


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
