/*
 * Shows a list of CarPhotoBean rows and writes each upload result into the bean of its row. The
 * screen sets the list, reads it back with getOriginList to collect the photos, and after an
 * upload calls updatePhoto. Neither setList nor updatePhoto redraws anything, so the caller must
 * notify the adapter itself. Taps on a row and on its take-photo button go to the same listener
 * with the row's current position.
 */
package com.jaldelin.dalvivo.appendplug.carphoto;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.carphoto.viewholder.CarPhotoHolder;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The car photos to take before or after using the car: each row shows the photo taken (or the
 * sample picture) with its label; tapping a row or its button asks the listener to take it.
 */
public class CarPhotoAdapter extends RecyclerView.Adapter<CarPhotoHolder> {
    private final RecycleItemClickListener listener;
    private List<CarPhotoBean> list = new ArrayList<>();

    public CarPhotoAdapter(RecycleItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<CarPhotoBean> list) {
        // Null becomes an empty list so getItemCount and onBindViewHolder never see null. The
        // given list is kept, not copied, so the screen and the adapter share one list.
        this.list = list == null ? new ArrayList<CarPhotoBean>() : list;
    }

    public List<CarPhotoBean> getOriginList() {
        return list;
    }

    /** The photo at this position was uploaded: keeps its url and the local file it came from. */
    public void updatePhoto(int position, String url, String path) {
        // Out-of-range positions are ignored, for example -1 (RecyclerView.NO_POSITION) taken from
        // a holder that is being removed.
        if (position < 0 || position >= list.size()) {
            return;
        }
        CarPhotoBean bean = list.get(position);
        bean.setUrl(url);
        bean.setPath(path);
        // Marks the bean as shot with the camera, so it no longer counts as showing only the
        // sample picture.
        bean.setCameraPhoto(true);
    }

    @NonNull
    @Override
    public CarPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_car_photo, parent, false);
        return new CarPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CarPhotoHolder holder, int position) {
        CarPhotoBean bean = list.get(position);
        holder.getUseCarItemTxt().setText(bean.getShowText());
        // A local file wins over the uploaded url, so a photo just taken appears without a
        // download. With neither, the pending Glide load is cleared first, so a recycled row
        // cannot later show the previous bean's photo over the sample image.
        if (!TextUtils.isEmpty(bean.getPath())) {
            Glide.with(holder.itemView.getContext()).load(bean.getPath()).into(holder.getUseCarItemPic());
        } else if (!TextUtils.isEmpty(bean.getUrl())) {
            Glide.with(holder.itemView.getContext()).load(bean.getUrl()).into(holder.getUseCarItemPic());
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.getUseCarItemPic());
            holder.getUseCarItemPic().setImageResource(bean.getDefaultPicRes());
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move; it is -1 while the row is being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.getUseCarItemTakePhoto().setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
