/*
 * Shows a grid or list of picked images followed by an "add" tile, choosing the layout per item
 * from `ImgData.getType()`. Type 1 items load their URL into a rounded image with a delete button.
 * Type 0 items show the add-button layout with no binding of their own. A delete tap reports the
 * row's position through `OnIndexChangedListener` and leaves it to the receiver to remove the
 * item.
 */
package com.jaldelin.dalvivo.module.satisfied.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.satisfied.model.ImgData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.OnIndexChangedListener;

public class SatisfiedAddImgAdapter extends RecycleViewMultiItemTypeAdapter<ImgData> {

    /**
     * Optional; null means delete taps are tracked but not reported.
     */
    public OnIndexChangedListener listener;

    public void setListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    public SatisfiedAddImgAdapter(Context cxt) {
        // Both delegates are registered here, so a type 0 or 1 item always has a layout. An item
        // of any other type matches neither delegate.
        super(cxt, null);
        addImageDelegate();
        addAddButtonDelegate();
    }

    public final void addAddButtonDelegate() {
        addItemViewDelegate(new ItemViewDelegate<ImgData>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_satisfied_add_button;
            }

            @Override
            public boolean isForViewType(ImgData item, int position) {
                // Type 0 is the add tile; its `convert` binds nothing because its layout is
                // static.
                return item.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, final ImgData imgData, final int position) {

            }
        });
    }

    public final void addImageDelegate() {
        addItemViewDelegate(new ItemViewDelegate<ImgData>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_satisfied_add_img;
            }

            @Override
            public boolean isForViewType(ImgData item, int position) {
                // Type 1 is an already-chosen image.
                return item.getType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, final ImgData imgData, final int position) {
                ImageView imageView = holder.getView(R.id.iv_img);
                ((RequestBuilder) GlideUtils.with(mContext).load(imgData.getImgUrl()).transform(new GlideRoundTransform(6))).into(imageView);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Sends the position captured when this row was bound, so it is valid
                            // only until the list changes and the row is rebound.
                            listener.onIndexChanged(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
    }
}
