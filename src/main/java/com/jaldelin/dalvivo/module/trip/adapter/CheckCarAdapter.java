/*
 * Shows car pictures in a RecyclerView list, each row an image with a description. getViewHolder
 * inflates the row and onBindViewHolder fills it from the item at that position. A picture URL is
 * loaded with Glide, and the default car icon is used when the URL is empty. A tap on a picture
 * goes to the listener set through setListener, which receives the image view, the item and its
 * position.
 */
package com.jaldelin.dalvivo.module.trip.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.trip.model.CarPicturesBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CheckCarAdapter  extends MyBaseAdapterRecyclerView<CarPicturesBean, CheckCarAdapter.ViewHolder> {

    /**
     * May stay null; a picture tap is then only reported to the click tracking.
     */
    public OnPictureClickListener listener;

    public CheckCarAdapter(List<CarPicturesBean> items) {
        super(items);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // With a null parent the root's layout attributes from the XML are not applied, and
        // RecyclerView gives the row default layout parameters.
        return new ViewHolder(getInflater().inflate(R.layout.item_check_car, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarPicturesBean carPicture = getItem(position);
        // A null item shows the default icon, empty text and no click listener.
        if (carPicture != null) {
            // Clearing first cancels any Glide request still pending on this reused view, so an
            // image from an earlier item cannot replace the default icon later.
            if (TextUtils.isEmpty(carPicture.getUrl())){
                GlideUtils.with(getContext()).clear(holder.mIvPhoto);
                holder.mIvPhoto.setImageResource(R.drawable.icon_car_default);
            }else {
                // The request uses a 2000 ms timeout and shows the default icon as the placeholder
                // until the picture arrives.
                GlideUtils.with(getContext())
                        .load(carPicture.getUrl())
                        .timeout(2000)
                        .placeholder(R.drawable.icon_car_default)
                        .into(holder.mIvPhoto);
            }
            holder.mTvDescribe.setText(TextUtils.isEmpty(carPicture.getDesc()) ? "" : carPicture.getDesc());
            // A new listener is set on every bind. It holds this item and the position from this
            // bind, replacing whatever a reused row carried before.
            holder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPictureClick(holder.mIvPhoto,carPicture,position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            GlideUtils.with(getContext()).clear(holder.mIvPhoto);
            holder.mIvPhoto.setImageResource(R.drawable.icon_car_default);
            holder.mTvDescribe.setText("");
            holder.mIvPhoto.setOnClickListener(null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        public ImageView mIvPhoto;
        @BindView(R.id.tv_describe)
        public TextView mTvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    public interface OnPictureClickListener {
        void onPictureClick(View view, CarPicturesBean carPicture, int position);
    }
}
