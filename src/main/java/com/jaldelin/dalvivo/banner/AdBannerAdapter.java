/*
 * Binds each AdBean into a page of a looping banner. The page image is loaded with Glide from the
 * ad's viewUrl with rounded corners. A debounced tap hands the page's position and ad to the
 * optional ItemClickListener. Binding is skipped when the adapter's context is not valid.
 */
package com.jaldelin.dalvivo.banner;

import android.view.View;
import android.widget.ImageView;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.banner.listener.ItemClickListener;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;

import java.util.List;

import app.common.DebouncedClickListener2;

/**
 * The app's own ad banners (their viewUrl images) for a banner dialog; a tapped page goes to the
 * item listener with its position and ad.
 */
public class AdBannerAdapter extends BannerImageAdapter<AdBean> {

    /**
     * May be null; taps are then ignored.
     */
    private final ItemClickListener<AdBean> itemClickListener;

    public AdBannerAdapter(List<AdBean> datas, ItemClickListener<AdBean> itemClickListener) {
        super(datas);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindView(ViewHolder holder, final AdBean data, final int position, int size) {
        // Returning here leaves the page without a click listener or an image request.
        if (!ViewUtil.isValidContext(getmContext())) {
            return;
        }
        holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data);
                }
            }
        });
        // A null ad loads an empty string, so the error drawable shows; the same drawable also
        // stands in while the image loads.
        GlideUtils.with(getmContext())
                .load(data == null ? "" : data.viewUrl)
                .placeholder(R.drawable.main_alert_dialog_default_bg)
                .error(R.drawable.main_alert_dialog_default_bg)
                .transform(new GlideRoundTransform(13)).into((ImageView) holder.getView(R.id.banner_img));
    }
}
