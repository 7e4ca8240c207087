/*
 * Fills a RecyclerView of vehicle inspection photos with two kinds of row: a picture tile and an
 * add tile, chosen per item by its isAdd flag. getItemViewType maps each item to 0 or 1, and
 * getViewHolder inflates the matching layout. onBindViewHolder then fills the holder's views from
 * the item. Deletion does not happen here: a tap on a tile's delete icon only passes its position
 * to the OnDeleteListener given at construction.
 */
package com.jaldelin.dalvivo.module.homeDelivery.checkCar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.activity.CheckCarImgActivity;
import com.jaldelin.dalvivo.module.homeDelivery.checkCar.model.DeliveryCarPicBean;
import com.jaldelin.dalvivo.ui.view.AllRoundedImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CheckCarImgAdapter extends MyBaseAdapterRecyclerView<DeliveryCarPicBean.CarBasicPicturesBean, CheckCarImgAdapter.CarImgViewHolder> {
    /**
     * Used as the Glide context for every image load and clear in onBindViewHolder.
     */
    public CheckCarImgActivity checkCarActivity;
    public OnDeleteListener deleteListener;
    /**
     * Only chooses the label text of the add tile; picture tiles ignore it.
     */
    public boolean isDamage;

    public CheckCarImgAdapter(CheckCarImgActivity checkCarActivity, List<DeliveryCarPicBean.CarBasicPicturesBean> data, boolean isDamage, OnDeleteListener deleteListener) {
        super(data);
        this.checkCarActivity = checkCarActivity;
        this.deleteListener = deleteListener;
        this.isDamage = isDamage;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, two photos followed by an add entry give types 0, 0, 1; a null item also
        // falls through to 0.
        DeliveryCarPicBean.CarBasicPicturesBean carBasicPicturesBean = getItem(position);
        if (carBasicPicturesBean != null) {
            if (!carBasicPicturesBean.isAdd()) return 0;
            else return 1;
        }
        return 0;
    }

    @Override
    public CarImgViewHolder getViewHolder(int viewType) {
        // Any type other than 0 gets the add layout, so these values must stay in step with
        // getItemViewType.
        if (viewType == 0)
            return new ViewHolder1(getInflater().inflate(R.layout.check_car_img_item, null));
        return new ViewHolder2(getInflater().inflate(R.layout.check_car_img_add_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CarImgViewHolder holder, final int position) {
        DeliveryCarPicBean.CarBasicPicturesBean carBasicPicturesBean = getItem(position);
        if (holder instanceof ViewHolder1) {
            if (carBasicPicturesBean != null) {
                if (!TextUtils.isEmpty(carBasicPicturesBean.getCarPic())) {
                    // A value containing http goes through GlideUtils with a placeholder drawable;
                    // any other non-empty value is handed to Glide as is, without a placeholder.
                    if (carBasicPicturesBean.getCarPic().contains("http")) {
                        GlideUtils.loadImage(checkCarActivity, carBasicPicturesBean.getCarPic(), ((ViewHolder1) holder).mImgCar, R.drawable.img_bitmap_homepage);
                    } else {
                        Glide.with(checkCarActivity).load(carBasicPicturesBean.getCarPic()).into(((ViewHolder1) holder).mImgCar);
                    }
                } else {
                    // Cancelling the pending request and clearing the drawable keeps a reused
                    // holder from showing the previous item's photo.
                    Glide.with(checkCarActivity).clear(((ViewHolder1) holder).mImgCar);
                    ((ViewHolder1) holder).mImgCar.setImageDrawable(null);
                }
                // With no description the whole label background is hidden, not just left with
                // empty text.
                if (TextUtils.isEmpty(carBasicPicturesBean.getDesc())) {
                    ((ViewHolder1) holder).mLlCarTypeBg.setVisibility(View.GONE);
                } else {
                    ((ViewHolder1) holder).mLlCarTypeBg.setVisibility(View.VISIBLE);
                    ((ViewHolder1) holder).mTvCarType.setText(carBasicPicturesBean.getDesc());
                }
                // An uploadBy of exactly 1 hides the delete icon; every other value, including the
                // default 0, shows it.
                if (carBasicPicturesBean.getUploadBy() == 1) {
                    ((ViewHolder1) holder).mImgDelete.setVisibility(View.GONE);
                } else {
                    ((ViewHolder1) holder).mImgDelete.setVisibility(View.VISIBLE);
                }
                ((ViewHolder1) holder).mImgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Passes the position this holder was bound with, then records the click
                        // with the SensorsData helper; a null listener only skips the callback.
                        if (deleteListener!=null)deleteListener.onDeleteClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (holder instanceof ViewHolder2) {
            if (carBasicPicturesBean != null) {
                // Visibility is set back to VISIBLE explicitly; for a null item nothing is rebound
                // and the holder keeps its earlier state.
                holder.itemView.setVisibility(View.VISIBLE);
                if(isDamage){
                    ((ViewHolder2) holder).mTvCarType.setText(ResourceUtils.getString(R.string.vehicle_damage_photos));
                }else {
                    ((ViewHolder2) holder).mTvCarType.setText(ResourceUtils.getString(R.string.supplementary_vehicle_condition_photos));
                }
            }
        }
    }

    public class ViewHolder1 extends CarImgViewHolder {
        @BindView(R.id.img_Car)
        public AllRoundedImageView mImgCar;
        @BindView(R.id.tv_carType)
        public TypefaceTextView mTvCarType;
        @BindView(R.id.img_delete)
        public ImageView mImgDelete;
        @BindView(R.id.ll_carType_bg)
        public LinearLayout mLlCarTypeBg;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder2 extends CarImgViewHolder {
        @BindView(R.id.rela_add_car_img)
        public RelativeLayout mRelaAddCarImg;
        @BindView(R.id.tv_car_type_text)
        public TypefaceTextView mTvCarType;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static abstract class CarImgViewHolder extends RecyclerView.ViewHolder {
        public CarImgViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The callback receives an adapter position, not the item itself.
     */
    public interface OnDeleteListener {
        void onDeleteClick(int position);
    }
}
