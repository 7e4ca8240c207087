/*
 * RecyclerView adapter for a promotion team list that draws each TeamPersonModel as an avatar, a
 * nickname, days joined and earnings. Every row uses ViewHolder1, whose fields ButterKnife fills
 * from whole_rent_promote_team_item. onBindViewHolder casts each holder to ViewHolder1 and hides
 * the divider on the first row only.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonModel;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SolteRiaPromoteCenterAdapter extends MyBaseAdapterRecyclerView<TeamPersonModel, SolteRiaPromoteCenterAdapter.PromoteViewHolderBase> {

    public Context context;

    public SolteRiaPromoteCenterAdapter(Context context, List<TeamPersonModel> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    public PromoteViewHolderBase getViewHolder(int viewType) {
        // Every view type gets this layout and a ViewHolder1, which keeps the casts in
        // onBindViewHolder valid; a null parent means the root's XML layout params are not
        // applied.
        View holderView = getInflater().inflate(R.layout.whole_rent_promote_team_item, null);
        return new ViewHolder1(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoteViewHolderBase holder, int position) {
        // The divider is hidden only at position 0 and set in both directions because holders are
        // reused.
        if (position == 0) {
            ((ViewHolder1) holder).tvLine.setVisibility(View.GONE);
        } else {
            ((ViewHolder1) holder).tvLine.setVisibility(View.VISIBLE);
        }
        TeamPersonModel personItemModel = getItem(position);
        // A null item leaves the holder showing whatever it was last bound to.
        if (null != personItemModel) {
            // The avatar URL is loaded through Glide with GlideCircleTransform applied before it
            // reaches imgPicture.
            String userPic = personItemModel.getHeadImg();
            // Blank fields clear the view, so a recycled holder does not keep an avatar,
            // name, days or earnings from an earlier row.
            if (!TextUtils.isEmpty(userPic))
                GlideUtils
                        .with(context)
                        .load(userPic)
                        .transform(new GlideCircleTransform())
                        .into(((ViewHolder1) holder).imgPicture);
            else
                ((ViewHolder1) holder).imgPicture.setImageDrawable(null);

            String name = personItemModel.getNickName();
            if (!TextUtils.isEmpty(name)) {
                ((ViewHolder1) holder).tvName.setText(name);
            } else {
                ((ViewHolder1) holder).tvName.setText("");
            }

            String joinDays = personItemModel.getDay();
            if (!TextUtils.isEmpty(joinDays)) {
                ((ViewHolder1) holder).tvJoinDays.setText(joinDays);
            } else {
                ((ViewHolder1) holder).tvJoinDays.setText("");
            }

            String tv_earn = personItemModel.getAmount();
            if (!TextUtils.isEmpty(tv_earn)) {
                // The amount is the format argument of the promote_earn_amount string resource, so
                // an amount of "12.5" fills that template's placeholder.
                String earn = context.getResources().getString(R.string.promote_earn_amount, tv_earn);
                ((ViewHolder1) holder).tvEarn.setText(earn);
            } else {
                ((ViewHolder1) holder).tvEarn.setText("");
            }

        }
    }

    /**
     * The adapter is declared with this base type, while getViewHolder returns ViewHolder1 for
     * every view type.
     */
    public abstract static class PromoteViewHolderBase extends RecyclerView.ViewHolder {

        public PromoteViewHolderBase(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its ids must
     * exist in whole_rent_promote_team_item for binding to succeed.
     */
    public class ViewHolder1 extends PromoteViewHolderBase {
        @BindView(R.id.tv_line)
        public TextView tvLine;
        @BindView(R.id.img_Picture)
        public ImageView imgPicture;
        @BindView(R.id.tv_name)
        public TypefaceTextView tvName;
        @BindView(R.id.tv_joinDays)
        public TypefaceTextView tvJoinDays;
        @BindView(R.id.tv_earn)
        public TypefaceTextView tvEarn;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields before the first onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
