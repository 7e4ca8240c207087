/*
 * Shows a list of TakeCarPicsBean items as single-image rows. getViewHolder inflates one layout
 * for every view type, and onBindViewHolder first resets the image to a placeholder and then loads
 * the item's thumbnail over it.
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

public class SolteRiaCarPictureDetailsAdapter extends MyBaseAdapterRecyclerView<TakeCarPicsBean, SolteRiaCarPictureDetailsAdapter.ViewHolder> {

    public Context context;

    public boolean showLogo;


    public SolteRiaCarPictureDetailsAdapter(Context ctx, List<TakeCarPicsBean> data, boolean showLogo) {
        super(data);
        context = ctx;
        this.showLogo = showLogo;
    }


    @Override
    public SolteRiaCarPictureDetailsAdapter.ViewHolder getViewHolder(int viewType) {
        // Every view type yields the same holder, so this adapter has only one row kind.
        return new ViewHolder(getInflater().inflate(R.layout.solteria_pick_car_picture_details_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SolteRiaCarPictureDetailsAdapter.ViewHolder holder, int position) {

        TakeCarPicsBean takeCarPicsBean = getItem(position);
        // A null item or an empty thumbnail URL skips the load. The row then shows the
        // placeholder set below.
        holder.imgCar.setImageResource(R.drawable.pic_icon);
        if (takeCarPicsBean != null) {
            String carImgUrl = takeCarPicsBean.getCarTthumbPics();

            if (!TextUtils.isEmpty(carImgUrl)) {
                // pic_icon is passed for both extra image arguments, matching the placeholder set
                // above.
                GlideUtils.loadImage(context, carImgUrl, holder.imgCar, R.drawable.pic_icon, R.drawable.pic_icon);
            }
        }


    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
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
