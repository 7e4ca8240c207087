/*
 * Shows a RecyclerView grid of PictureItemBean photo tiles. An item with a picture url loads that
 * image with rounded corners and gets a delete control, which reports the tile's position to an
 * optional OnDeleteListener. An item without a url shows a placeholder layout, whose icon and text
 * depend on whether the item has a description. The listener is read at click time, so
 * setDeleteListener may be called after construction.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import picture.PictureItemBean;

/**
 * 整租采集爱车照片
 */
public class CollectCarAdapter extends MyBaseAdapterRecyclerView<PictureItemBean, CollectCarAdapter.ViewHolder> {

    public Context context;
    /**
     * May stay null. Delete clicks then do nothing but the tracking call.
     */
    public CollectCarAdapter.OnDeleteListener deleteListener;

    public CollectCarAdapter(Context context, List<PictureItemBean> objects) {
        super(objects);
        this.context = context;
    }

    public void setDeleteListener(CollectCarAdapter.OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public CollectCarAdapter.ViewHolder getViewHolder(int viewType) {
        // Inflated without a parent, so the tile's root layout parameters are not applied from a
        // parent here.
        return new CollectCarAdapter.ViewHolder(getInflater().inflate(R.layout.collect_car_picture_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final CollectCarAdapter.ViewHolder holder, final int position) {

        // A null item leaves the holder exactly as it was last bound.
        PictureItemBean item = getItem(position);

        if (null != item) {
            String imgUrl = item.getPictureUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Loads with a rounded transform of radius 10. The same drawable serves as
                // placeholder while loading and as fallback on error.
                GlideUtils.with(context)
                        .load(imgUrl)
                        .transform(new GlideRoundTransform(10))
                        .placeholder(R.drawable.icon_picture_collect)
                        .error(R.drawable.icon_picture_collect)
                        .into(holder.imgCar);
                holder.imgCar.setVisibility(View.VISIBLE);
                // The listener captures the position this tile was bound at, and passes that
                // number to onDelete.
                holder.imgDeletePicture.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // Hides the empty-state views that a recycled tile may still show from an item
                // without a picture.
                holder.rlNoPictureShowLayout.setVisibility(View.GONE);
                holder.imgCameraPictureAdd.setVisibility(View.GONE);

            } else {

                holder.imgCar.setVisibility(View.GONE);

                holder.rlNoPictureShowLayout.setVisibility(View.VISIBLE);
                //描述可能为空，为空的话 隐藏
                String pictureDesc = item.getPictureDesc();

                // A non-empty description shows the camera icon and the text, and hides the add
                // icon. For an empty description only the add icon shows; the camera icon and the
                // text are hidden.
                if (!TextUtils.isEmpty(pictureDesc)) {
                    holder.tvCameraPictureDesc.setText(pictureDesc);
                    holder.imgCameraPictureAdd.setVisibility(View.GONE);
                    holder.imgCameraPicture.setVisibility(View.VISIBLE);
                    holder.tvCameraPictureDesc.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCameraPictureAdd.setVisibility(View.VISIBLE);
                    holder.imgCameraPicture.setVisibility(View.GONE);
                    holder.tvCameraPictureDesc.setVisibility(View.GONE);
                }
            }

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_Car)
        public ImageView imgCar;

        @BindView(R.id.img_cameraPicture)
        public ImageView imgCameraPicture;
        @BindView(R.id.tv_cameraPictureDesc)
        public TypefaceTextView tvCameraPictureDesc;
        @BindView(R.id.img_cameraPictureAdd)
        public ImageView imgCameraPictureAdd;
        @BindView(R.id.img_deletePicture)
        public ImageView imgDeletePicture;
        @BindView(R.id.rl_noPictureShowLayout)
        public RelativeLayout rlNoPictureShowLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback for delete taps on tiles that have a picture. It receives the bound position of the
     * tapped tile.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

}
