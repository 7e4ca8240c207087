/*
 * Shows charging brands in a RecyclerView, each item being a logo image plus the brand name.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder, which work with
 * the concrete ReasonHolder. The list given to the constructor becomes the adapter's data. Taps on
 * a logo are reported to the base adapter's item listener when one is set.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.chargingbrand.bean.ChargingBrandBean;

import java.util.List;

public class QRChargingBrandAdapter extends BaseRecycleAdapter {
    public QRChargingBrandAdapter(Activity context, List<ChargingBrandBean> lists) {
        super(context);
        setList(lists);
    }

    /**
     * The position parameter actually receives the view type from onCreateViewHolder. Inflating
     * with the parent but attachToRoot false gives the item layout params from the RecyclerView
     * without adding it to the parent here.
     */
    public ReasonHolder createHolder(ViewGroup parent, int position) {
        return new ReasonHolder(getLayoutInflater().inflate(R.layout.activity_charging_brand_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(final ReasonHolder holder, int position) {
        // The base class returns items untyped, so this cast relies on the list holding only
        // ChargingBrandBean objects.
        final ChargingBrandBean item = (ChargingBrandBean) getItem(position);
        // The default background shows while the logo loads and also when loading fails. A
        // recycled holder therefore shows the placeholder rather than a previous brand's logo.
        Glide.with(getContext())
                .load(item.getLogoImgUrl())
                .placeholder(R.drawable.qr_charging_brand_item_default_bg)
                .error(R.drawable.qr_charging_brand_item_default_bg)
                .into(holder.charge_brand_stub_iv);
        holder.chargeBrandStubNameTv.setText(item.getStubBrandName());
        // Each bind replaces the previous listener. The position is read with getAdapterPosition
        // at tap time, so it follows later inserts or removals rather than the position bound
        // here.
        holder.charge_brand_stub_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ReasonHolder instances.
        bindHolder((ReasonHolder) holder, position);
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.charge_brand_stub_iv)
        ImageView charge_brand_stub_iv;
        @BindView(R.id.charge_brand_stub_name_tv)
        TextView chargeBrandStubNameTv;

        ReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
