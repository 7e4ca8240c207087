/*
 * Shows the pictures of one maintenance record as thumbnails, one image per cell.
 * SolteRiaMaintainAdapter creates it for each record row and registers an item click callback on
 * it. Binding loads the entry's thumbnail or falls back to pic_icon.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.MaintainPictureShowBean;

import java.util.List;

public class SolteRiaMaintainPicrureAdapter extends MyBaseAdapterRecyclerView<MaintainPictureShowBean, SolteRiaMaintainPicrureAdapter.ViewHolder> {

    /**
     * Context handed to GlideUtils for each thumbnail load.
     */
    public Context context;
    public boolean pictureMode;

    public SolteRiaMaintainPicrureAdapter(Context context, List<MaintainPictureShowBean> data, boolean pictureMode) {
        super(data);
        this.context = context;
        this.pictureMode = pictureMode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // All cells use one layout regardless of view type.
        return new ViewHolder(getInflater().inflate(R.layout.solteria_pick_car_maintain_picture_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is skipped, so the recycled cell keeps its previous image.
        MaintainPictureShowBean item = getItem(position);
        // With an empty thumbnail no load is started and the view shows pic_icon instead.
        // pic_icon is used as both the placeholder and the error image.
        if (item != null) {
            String thumbnail = item.getThumbnail();
            if (!TextUtils.isEmpty(thumbnail)) {
                GlideUtils.loadImage(context, thumbnail, holder.imgCar, R.drawable.pic_icon, R.drawable.pic_icon);
            } else {
                // Replacing the image here stops a recycled cell from showing another picture's
                // thumbnail.
                holder.imgCar.setImageResource(R.drawable.pic_icon);
            }
        }
    }

    /**
     * Holds the cell's image, filled through
     * SolteRiaMaintainPicrureAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_Car)
        public ImageView imgCar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
