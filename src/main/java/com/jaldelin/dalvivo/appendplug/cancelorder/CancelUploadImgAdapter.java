/*
 * Manages a row of photo slots: uploaded photos first, then one empty placeholder while fewer than
 * maxCount are filled. Tapping a placeholder forwards its position to the host's
 * RecycleItemClickListener. The host uploads the image and calls onUploadSuccess, which fills that
 * slot and adds a new placeholder if there is room. Deleting a photo removes its slot and restores
 * a placeholder when the row was full. countText always shows "filled/max".
 */
package com.jaldelin.dalvivo.appendplug.cancelorder;

import android.app.Activity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.dalvivo.framework.android.view.listener.RecycleItemClickListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBean;

import java.util.ArrayList;
import java.util.List;

public class CancelUploadImgAdapter extends BaseRecycleAdapter {

    private int maxCount;
    private TextView countText;

    public CancelUploadImgAdapter(Activity context, int maxCount, TextView countText) {
        super(context);
        this.countText = countText;
        this.maxCount = maxCount;
        // Starts with one empty slot, so the count text reads "0/max".
        List<CarPhotoBean> photoBeans = new ArrayList<>();
        photoBeans.add(createEmptyItem());
        setList(photoBeans);
        updateCountText();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UploadImgHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public UploadImgHolder createHolder(ViewGroup parent, int viewType) {
        return new UploadImgHolder(getLayoutInflater().inflate(R.layout.activity_cancel_reason_upload_item, parent, false));
    }

    public void bindHolder(UploadImgHolder holder, final int position) {
        final CarPhotoBean item = (CarPhotoBean) getItem(position);
        // isCameraPhoto marks a slot holding an uploaded photo. Only such slots show an image and
        // a delete control.
        if (item.isCameraPhoto()) {
            Glide.with(getContext()).load(item.getUrl()).dontAnimate()
                    .into(holder.uploadImageCamera);
            holder.uploadImageDel.setVisibility(View.VISIBLE);
        } else {
            holder.uploadImageCamera.setImageResource(R.drawable.icon_upload_img_bg);
            holder.uploadImageDel.setVisibility(View.GONE);
        }
        holder.uploadImageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is taken before removal. If it equals maxCount, the row had no
                // placeholder. Example with maxCount 3: [A, B, C], delete B gives [A, C, empty].
                int oldCount = getCameraPhotoCount();
                removeItem(position);
                if (oldCount == maxCount) addItem(createEmptyItem());
                updateCountText();
                // A full refresh is needed because each listener captured its position at bind
                // time, and positions shift after a removal.
                notifyDataSetChanged();
            }
        });
        holder.uploadImageCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isCameraPhoto()) {
                    // Only placeholders react. If the context does not implement
                    // RecycleItemClickListener, the tap is ignored.
                    if (getContext() instanceof RecycleItemClickListener)
                        ((RecycleItemClickListener) getContext()).onItemClick(v, position);
                }
            }
        });
    }

    private int getCameraPhotoCount() {
        return getCameraPhotos().size();
    }

    /**
     * Builds a new list of filled slots in display order, leaving out placeholders. It drives both
     * the count text and the photos sent with the request.
     */
    public List<CarPhotoBean> getCameraPhotos() {
        List<CarPhotoBean> cameraPhotos = new ArrayList<>();
        for (CarPhotoBean photoBean : (List<CarPhotoBean>) getOriginList()) {
            if (photoBean.isCameraPhoto()) cameraPhotos.add(photoBean);
        }
        return cameraPhotos;
    }

    public void onUploadSuccess(int position, String url, String path) {
        CarPhotoBean item = (CarPhotoBean) getItem(position);
        // url is the local file URI used for the preview. path is the server path sent when
        // cancelling.
        item.setUrl(url);
        item.setPath(path);
        item.setCameraPhoto(true);
        // Example with maxCount 3: filling slot 0 or 1 appends a placeholder, but filling slot 2
        // does not, so at most three slots exist. The caller must notify the adapter afterwards.
        if (position < maxCount - 1)
            addItem(createEmptyItem());
        updateCountText();
    }

    private CarPhotoBean createEmptyItem() {
        CarPhotoBean photoBean = new CarPhotoBean();
        photoBean.setCameraPhoto(false);
        return photoBean;
    }

    private void updateCountText() {
        // Formats upload_pic_txt with a string such as "2/3".
        if (countText != null)
            countText.setText(getContext().getString(R.string.upload_pic_txt,
                    getCameraPhotoCount() + "/" + maxCount
            ));
    }

    public static class UploadImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.upload_image_camera)
        AppCompatImageView uploadImageCamera;
        @BindView(R.id.upload_image_del)
        AppCompatImageView uploadImageDel;

        UploadImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
