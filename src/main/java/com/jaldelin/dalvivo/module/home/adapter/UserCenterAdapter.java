/*
 * Lists user-center entries in a RecyclerView, one icon and label row per UserCenterBean, with the
 * icon loaded through GlideUtils from the bean's icon value.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.UserCenterBean;

import java.util.List;

public class UserCenterAdapter extends MyBaseAdapterRecyclerView<UserCenterBean, UserCenterAdapter.ViewHolder> {

    public UserCenterAdapter(List<UserCenterBean> dataItems) {
        super(dataItems);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        View view = getInflater().inflate(R.layout.item_user_center, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Items are inflated with a null parent, so their XML layout params are not applied.
        // Setting params on each bind makes a row span the full width and wrap its height.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The result of getItem is dereferenced directly, so every position must hold a non-null
        // bean.
        UserCenterBean data = getItem(position);
        // The icon and name are only loaded when non-empty; otherwise the recycled holder's old image
        // or text is cleared.
        if (!CheckLogicUtil.isEmpty(data.getIcon())){
            GlideUtils.loadImage(getContext(),data.getIcon(),holder.mLeft);
        } else {
            holder.mLeft.setImageDrawable(null);
        }
        if (!CheckLogicUtil.isEmpty(data.getName())){
            holder.mValue.setText(data.getName());
        } else {
            holder.mValue.setText("");
        }
    }


    /**
     * This class is static, so holders keep no adapter reference. ButterKnife.bind fills mLeft and
     * mValue from the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left)
        public ImageView mLeft;
        @BindView(R.id.value)
        public TextView mValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
