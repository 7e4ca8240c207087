/*
 * Shows a list of image URLs, loading each one into its row through GlideUtils with a default
 * placeholder and error image. The list passed to the constructor is kept by reference, and
 * updateImages replaces its contents. A tap on a row reports its bind-time position to the
 * listener set through setListener and also records the click with the analytics helper.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MainActivityAdapter extends RecyclerView.Adapter<MainActivityAdapter.ViewHolder> {

    /**
     * Starts empty and is replaced by the constructor's list only when that list is not null, so a
     * null input gives an item count of 0.
     */
    public List<String> images = new ArrayList<>();
    public Context context;
    public OnImageClickListener listener;


    public MainActivityAdapter(Context context, List<String> data) {
        this.context = context;
        if(data!=null){
            images = data;
        }
    }

    @Override
    public MainActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        ViewHolder viewHolder;
        view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.item_image, null);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MainActivityAdapter.ViewHolder viewHolder, int i) {
        String mViewData = images.get(i);

        //利用Glide加载图片到holder
        GlideUtils.loadImage(context, mViewData, viewHolder.mIvImage, R.drawable.icon_sales_default, R.drawable.icon_sales_default);

        //点击图片时回调对应的位置
        viewHolder.itemView.setOnClickListener(view -> onItemViewClick(i, view));
    }

    /**
     * Reports the position captured when the row was bound. If no listener is set, only the click
     * tracking runs.
     */
    @SensorsDataInstrumented
    private void onItemViewClick(int i, View view) {
        if (listener != null) {
            listener.onImageClick(i);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void updateImages(List<String> data) {
        if (this.images != null && data != null && data.size()>0) {
            // The copy is taken before clearing because data may be the same list object as
            // images, such as the list given to the constructor; clearing first would then empty
            // the source. Null or empty input leaves the current images untouched.
            List<String> newImages = new ArrayList<>(data);
            images.clear();
            notifyDataSetChanged();
            images.addAll(newImages);
            notifyDataSetChanged();
        }
    }

    public interface OnImageClickListener {

        void onImageClick(int position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView mIvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
