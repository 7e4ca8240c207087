/*
 * Shows a list of car picture thumbnails in a RecyclerView, one image per row. Every row uses the
 * same layout, and binding sets only the image: either the entry's thumbnail or pic_icon.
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
import com.jaldelin.dalvivo.module.solteria.model.TakeCarPicsBean;

import java.util.List;

public class SolteRiaLanlaViaAdapter extends MyBaseAdapterRecyclerView<TakeCarPicsBean, SolteRiaLanlaViaAdapter.ViewHolder> {

    /**
     * Context handed to GlideUtils for each load.
     */
    public Context context;
    public boolean pictureMode;

    public SolteRiaLanlaViaAdapter(Context context, List<TakeCarPicsBean> data, boolean pictureMode) {
        super(data);
        this.context = context;
        this.pictureMode = pictureMode;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The view type is ignored; all rows inflate one layout.
        return new ViewHolder(getInflater().inflate(R.layout.solteria_pick_car_picture_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns without touching the image, so a recycled row keeps its old
        // picture.
        TakeCarPicsBean carPictureDetail = getItem(position);
        // Loads only when the thumbnail URL is non-empty; otherwise pic_icon is shown. pic_icon
        // is used as both the placeholder and the error image.
        if (carPictureDetail != null) {
            String picture = carPictureDetail.getCarTthumbPics();
            if (!TextUtils.isEmpty(picture)) {
                GlideUtils.loadImage(context, picture, holder.imgCar, R.drawable.pic_icon, R.drawable.pic_icon);
            } else {
                // Setting pic_icon here replaces any image left from the row's earlier use.
                holder.imgCar.setImageResource(R.drawable.pic_icon);
            }
        }
    }

    /**
     * Holds the row's single image, filled by ButterKnife through
     * SolteRiaLanlaViaAdapter$ViewHolder_ViewBinding.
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
