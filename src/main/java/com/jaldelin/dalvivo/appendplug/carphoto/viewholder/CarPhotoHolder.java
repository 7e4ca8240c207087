/*
 * Holds the picture, caption and take-photo button of one car photo list row, so an adapter can
 * reach them through the getters without looking them up again on each bind.
 */
package com.jaldelin.dalvivo.appendplug.carphoto.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldelin.dalvivo.R;

public class CarPhotoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.use_car_item_pic)
    ImageView useCarItemPic;
    @BindView(R.id.use_car_item_txt)
    TextView useCarItemTxt;
    @BindView(R.id.use_car_item_take_photo)
    Button useCarItemTakePhoto;

    public CarPhotoHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView; each id must exist in the row layout or
        // binding fails here.
        ButterKnife.bind(this,itemView);
    }

    public ImageView getUseCarItemPic() {
        return useCarItemPic;
    }

    public TextView getUseCarItemTxt() {
        return useCarItemTxt;
    }

    public Button getUseCarItemTakePhoto() {
        return useCarItemTakePhoto;
    }
}
